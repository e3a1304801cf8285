package com.evrizo.drawing.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.entity.ColorModel;

public class PixelAdapter extends h.a.a.a.a.a<ColorModel, BaseViewHolder> {

    public PixelAdapter() {
        // Starts with no data.
        super(R.layout.item_piexl);
    }

    @Override
    protected void i(BaseViewHolder helper, ColorModel item) {
        // Each cell's background is taken directly from item.mColor.
        helper.setBackgroundColor(R.id.iv, item.mColor);
    }
}
