package com.evrizo.drawing.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.util.ColorPalette;

public class ButtonAdapter extends h.a.a.a.a.a<Integer, BaseViewHolder> {

    /**
     * Defaults to 0 until setSelectedValue is called.
     */
    private int selectedValue;

    public ButtonAdapter() {
        super(R.layout.item_btn, ColorPalette.getButtonImages());
    }

    @Override
    protected void i(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.img, item);
        // The cover is selected only where y(item) equals selectedValue.
        helper.getView(R.id.cover).setSelected(y(item) == selectedValue);
    }

    public void setSelectedValue(int selectedValue) {
        this.selectedValue = selectedValue;
        // Every row is rebound, because any row's cover state may change.
        notifyDataSetChanged();
    }
}
