package com.evrizo.drawing.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hnunon.mgkakg.aaan.R;

public class UrlImageAdapter extends h.a.a.a.a.a<String, BaseViewHolder> {

    public UrlImageAdapter() {
        // Starts with no data; items are used directly as image sources.
        super(R.layout.item_draw);
    }

    @Override
    protected void i(BaseViewHolder helper, String item) {
        // The ic_launcher resource is passed to Q for every load.
        com.bumptech.glide.b.u(p())
                .r(item)
                .Q(R.mipmap.ic_launcher)
                .p0((ImageView) helper.findView(R.id.img));
    }
}
