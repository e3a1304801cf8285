package com.evrizo.drawing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;

import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;

/**
 * The doodle view of DoodleActivity, which tells its DoodleListener what the user does.
 */
public class CustomDoodleView extends DoodleView {

    public interface DoodleListener {
        /**
         * True once a brush stroke is drawn.
         */
        void onDrawingStateChanged(boolean isDrawing);

        /**
         * True once an eraser stroke is made.
         */
        void onEditStateChanged(boolean isEditing);

        /**
         * A tap in edit mode hides the tools, the next shows them.
         */
        void onToolbarToggled(boolean hidden);
    }

    private DoodleListener listener;
    private boolean toolbarHidden;

    public CustomDoodleView(Context context, Bitmap bitmap, IDoodleListener doodleListener) {
        super(context, bitmap, doodleListener);
    }

    public void setListener(DoodleListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            if (isEditMode()) {
                toolbarHidden = !toolbarHidden;
                listener.onToolbarToggled(toolbarHidden);
            } else if (getPen() == DoodlePen.ERASER) {
                listener.onEditStateChanged(true);
            } else {
                listener.onDrawingStateChanged(true);
            }
        }
        return handled;
    }
}
