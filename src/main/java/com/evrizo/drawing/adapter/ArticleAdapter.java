package com.evrizo.drawing.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.entity.ArticleModel;

public class ArticleAdapter extends h.a.a.a.a.a<ArticleModel, BaseViewHolder> {

    public ArticleAdapter() {
        // Starts with no data; each item supplies its image source and title.
        super(R.layout.item_home);
    }

    @Override
    protected void i(BaseViewHolder helper, ArticleModel item) {
        // The ic_launcher resource is passed to Q for each image load.
        com.bumptech.glide.b.u(p())
                .r(item.img)
                .Q(R.mipmap.ic_launcher)
                .p0((ImageView) helper.findView(R.id.img));

        helper.setText(R.id.title, item.title);
    }
}
