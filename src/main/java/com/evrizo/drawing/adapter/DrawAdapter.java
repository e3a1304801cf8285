/*
 * Binds caller-supplied Tab2Model items to the item_draw row layout, setting each item's icon
 * resource on the img view. The binding matches AddAdapter's but uses another row layout.
 */
package com.evrizo.drawing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.entity.Tab2Model;

import java.util.List;

public class DrawAdapter extends BaseQuickAdapter<Tab2Model, BaseViewHolder> {

    public DrawAdapter(List<Tab2Model> data) {
        super(R.layout.item_draw, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tab2Model item) {
        helper.setImageResource(R.id.img, item.icon);
    }
}
