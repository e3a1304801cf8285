package com.evrizo.drawing.view;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.activity.EditImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The undo and redo history of the image editor, with the panel that holds its buttons.
 */
public class RedoUndoController {

    private final EditImageActivity activity;
    private final List<Bitmap> states = new ArrayList<>();
    private int current = -1;
    private boolean recordEnabled = true;

    public RedoUndoController(EditImageActivity activity, LinearLayout panel) {
        this.activity = activity;
        panel.findViewById(R.id.undo_btn).setOnClickListener(v -> undo());
        panel.findViewById(R.id.redo_btn).setOnClickListener(v -> redo());
    }

    public void setRecordEnabled(boolean enabled) {
        recordEnabled = enabled;
    }

    /**
     * Records a state after the current one, dropping the states that could be redone.
     */
    public void push(Bitmap bitmap) {
        if (!recordEnabled) return;
        states.subList(current + 1, states.size()).clear();
        states.add(bitmap);
        current = states.size() - 1;
    }

    public void undo() {
        if (current > 0) {
            activity.updateBitmap(states.get(--current), false);
        }
    }

    public void redo() {
        if (current < states.size() - 1) {
            activity.updateBitmap(states.get(++current), false);
        }
    }

    public void release() {
        states.clear();
        current = -1;
    }
}
