/*
 * Shows the colors from ColorPalette.getColors() as swatches in item_graffiti_color, painting each
 * v_item background with the color value. The qiv2_item marker appears on the selected swatch,
 * which starts at index 0.
 */
package com.evrizo.drawing.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.util.ColorPalette;

public class ColorPickerAdapter extends SelectableAdapter<Integer, BaseViewHolder> {

    public ColorPickerAdapter() {
        super(R.layout.item_graffiti_color, ColorPalette.getColors());
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setBackgroundColor(R.id.v_item,item);
        // The marker shows only on the item where getItemPosition(item) equals selectedPosition.
        helper.setVisible(R.id.qiv2_item,getItemPosition(item)==selectedPosition);
    }
}
