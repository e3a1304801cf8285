/*
 * Lists the Integer image resources from ColorPalette.getButtonImages() in the item_btn layout.
 * One row is marked as chosen by setting the selected state of its cover view.
 */
package com.evrizo.drawing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.util.ColorPalette;

public class ButtonAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Defaults to 0 until setSelectedPosition is called.
     */
    private int selectedPosition;

    public ButtonAdapter() {
        super(R.layout.item_btn, ColorPalette.getButtonImages());
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.img, item);
        // The cover is selected only where getItemPosition(item) equals selectedPosition.
        helper.getView(R.id.cover).setSelected(getItemPosition(item) == selectedPosition);
    }

    /**
     * Stores the index and redraws every row through notifyDataSetChanged, so the old and new
     * covers both recompute their selected state; an index outside the list leaves no cover
     * selected.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
