/*
 * Shows a caller-supplied list of image resource ids in item_model. The chosen one is marked with
 * the v_item view, using the selection kept by SelectableAdapter.
 */
package com.evrizo.drawing.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hnunon.mgkakg.aaan.R;

import java.util.List;

public class ModelAdapter extends SelectableAdapter<Integer, BaseViewHolder> {




    public ModelAdapter(List<Integer> data) {
        super(R.layout.item_model, data);
         // Starting at -1 means no item is marked until selectPosition is called.
         selectedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item, item);
        // The marker shows only on the item where getItemPosition(item) equals selectedPosition.
        helper.setVisible(R.id.v_item, getItemPosition(item) == selectedPosition);
    }

}
