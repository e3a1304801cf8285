/*
 * Shows ColorModel items in the item_piexl layout, painting each row's iv view with the item's
 * mColor value. No data list is passed at construction.
 */
package com.evrizo.drawing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.entity.ColorModel;

public class PixelAdapter extends BaseQuickAdapter<ColorModel, BaseViewHolder> {

    public PixelAdapter() {
        super(R.layout.item_piexl);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColorModel item) {
        helper.setBackgroundColor(R.id.iv, item.mColor);
    }
}
