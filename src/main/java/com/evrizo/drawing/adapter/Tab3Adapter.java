package com.evrizo.drawing.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hnunon.mgkakg.aaan.R;

public class Tab3Adapter extends h.a.a.a.a.a<Integer, BaseViewHolder> {

    public Tab3Adapter() {
        // Starts with no data; items must be drawable resource ids.
        super(R.layout.item_tab3);
    }

    @Override
    protected void i(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.img, item);
    }
}
