/*
 * Lists the comics of one category. The int given to start picks both the title from categoryNames
 * and the asset file from comicFiles. The file is read and parsed on a background thread, and the
 * result is handed to the list adapter on the UI thread. Tapping a row opens SimplePlayer with
 * that entry's title and URL.
 */
package com.evrizo.drawing.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.hnunon.mgkakg.aaan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.evrizo.drawing.ad.AdActivity;
import com.evrizo.drawing.adapter.VideoAdapter;
import com.evrizo.drawing.util.AssetReader;
import com.evrizo.drawing.entity.VideoModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MoreActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Indexed in step with categoryNames, so the type extra must be 0 to 3 or both lookups throw.
     */
    private static final String[] comicFiles = {
        "都市漫画.json", "奇幻异界漫画.json", "古风漫画.json", "游戏竞技漫画.json"
    };
    private static final String[] categoryNames = {
        "都市言情", "奇幻异界", "古风恋爱", "游戏竞技"
    };

    private VideoAdapter adapter;

    /**
     * type is the category index that initData reads back, and it must be in range for both
     * arrays.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initData() {
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new VideoAdapter();
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        // A missing extra defaults to 0, the first category.
        int categoryIndex = getIntent().getIntExtra("type", 0);
        topbar.setTitle(categoryNames[categoryIndex]);

        // Reading and parsing the asset happen off the main thread. Only showList runs back on it.
        new Thread(() -> loadComics(categoryIndex)).start();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the adapter field, not the parameter of the same name, to get the tapped
        // VideoModel.
        VideoModel model = this.adapter.getItem(position);
        SimplePlayer.launch(context, model.getTitle(), model.getUrl());
    }

    private void loadComics(int categoryIndex) {
        String json = AssetReader.readText(comicFiles[categoryIndex]);
        Gson gson = new Gson();
        List<VideoModel> comics = gson.fromJson(json,
            new TypeToken<List<VideoModel>>() {}.getType());
        // Adapter updates must happen on the UI thread, hence runOnUiThread.
        runOnUiThread(() -> showList(comics));
    }

    private void showList(List<VideoModel> comics) {
        adapter.setList(comics);
    }
}
