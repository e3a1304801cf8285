package com.evrizo.drawing.view.wallpaper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list that shows one page at a time and tells its PhotoAdapter each page that
 * becomes the current one.
 */
public class SlidingRecyclerView extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private int current = NO_POSITION;

    public SlidingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    /**
     * Goes to the page, which becomes the current one.
     */
    public void moveToPosition(int position) {
        scrollToPosition(position);
        select(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && snapHelper.findSnapView(getLayoutManager()) != null) {
            select(getChildAdapterPosition(snapHelper.findSnapView(getLayoutManager())));
        }
    }

    private void select(int position) {
        if (position != current) {
            current = position;
            ((PhotoAdapter<?>) getAdapter()).onItemClick(position, getLayoutManager().findViewByPosition(position));
        }
    }
}
