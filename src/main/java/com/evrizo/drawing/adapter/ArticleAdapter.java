/*
 * Shows ArticleModel items in the item_home row layout. Glide loads each item's img into the img
 * view, and its title goes into the title view.
 */
package com.evrizo.drawing.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.entity.ArticleModel;

public class ArticleAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public ArticleAdapter() {
        // No data list is passed to the base adapter here, so items are supplied later through the
        // base adapter.
        super(R.layout.item_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        // The ic_launcher resource is the placeholder of each image load.
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img));

        helper.setText(R.id.title, item.title);
    }
}
