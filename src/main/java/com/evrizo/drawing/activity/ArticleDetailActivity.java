/*
 * Opens one article: start packs the ArticleModel into the intent as a Serializable extra, and
 * initData reads it back and fills the top bar, the title, author and text views and the picture.
 * The text is read from the assets in one blocking call while the screen is built.
 */
package com.evrizo.drawing.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hnunon.mgkakg.aaan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.evrizo.drawing.base.BaseActivity;
import com.evrizo.drawing.entity.ArticleModel;
import com.evrizo.drawing.util.AssetReader;

/**
 * One article: its title, author, picture and the text of its asset file.
 */
public class ArticleDetailActivity extends BaseActivity {

    public static void start(Context context, ArticleModel article) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        // This uses the Serializable overload of putExtra, and the cast in initData depends on the
        // same extra key.
        intent.putExtra("article", article);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initData() {
        // Without this extra the result is null and the next line throws, so the screen should
        // only be opened through start.
        ArticleModel article = (ArticleModel) getIntent().getSerializableExtra("article");
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(article.title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText(article.title);
        ((TextView) findViewById(R.id.author)).setText(article.author);
        ((TextView) findViewById(R.id.content)).setText(AssetReader.readText(article.filePath));
        // The launcher icon stays in place while Glide loads the picture.
        Glide.with(this).load(article.img).placeholder(R.mipmap.ic_launcher).into((ImageView) findViewById(R.id.img));
    }
}
