/*
 * Base for adapters that highlight one item. Subclasses set the first selectedPosition and read it
 * in convert, and selectPosition moves the selection and redraws only the two affected rows.
 */
package com.evrizo.drawing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class SelectableAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    protected int selectedPosition;

    public SelectableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 选中一个值
     *
     * @param position 待选中值的下标
     */
    public boolean selectPosition(int position) {
        if (position >= getItemCount() || position < 0) {
            return false;
        }
        if (selectedPosition == position) {
            return false;
        }
        // Example: moving from 2 to 5 redraws row 2 to clear its mark and row 5 to show it, and
        // the method returns true.
        int last = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(last);
        notifyItemChanged(selectedPosition);
        return true;
    }
}
