/*
 * Glide loads each image URL string into the img view of the item_draw layout. DrawAdapter uses
 * the same row layout for icon resources.
 */
package com.evrizo.drawing.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hnunon.mgkakg.aaan.R;

public class UrlImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UrlImageAdapter() {
        // No data is passed to the base adapter here, so the URLs are supplied later.
        super(R.layout.item_draw);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The ic_launcher resource is the placeholder of every load.
        Glide.with(getContext())
                .load(item)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img));
    }
}
