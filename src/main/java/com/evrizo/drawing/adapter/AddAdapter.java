/*
 * Binds a caller-supplied list of Tab2Model items to the item_add row layout. Each row shows the
 * item's icon resource in its img view.
 */
package com.evrizo.drawing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.entity.Tab2Model;

import java.util.List;

public class AddAdapter extends BaseQuickAdapter<Tab2Model, BaseViewHolder> {

    public AddAdapter(List<Tab2Model> data) {
        super(R.layout.item_add, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tab2Model item) {
        helper.setImageResource(R.id.img, item.icon);
    }
}
