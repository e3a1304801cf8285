/*
 * Shows the palette colours in a six-column grid with the initial colour selected, then hands the
 * tapped colour to the listener and closes. Both setters must be called before the view is
 * created, because onCreateView reads their values. The listener is a plain field, so it is null
 * in an instance that was never given one, and a pick then only closes the dialog.
 */
package com.evrizo.drawing.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.adapter.ColorPickerAdapter;
import com.evrizo.drawing.util.ColorPalette;

/**
 * A dialog of the palette colours; a pick is handed to the listener and closes it.
 */
public class ColorPickerDialog extends DialogFragment {

    public interface ColorPickListener {
        void onColorPicked(int color);
    }

    /**
     * Stays 0 if no colour is set; no palette colour is 0, because even black carries full alpha.
     */
    private int initialColor;
    private ColorPickListener listener;

    public void setInitialColor(int color) {
        initialColor = color;
    }

    public void setOnColorPickListener(ColorPickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_color_picker, container, false);
        RecyclerView recycler = view.findViewById(R.id.recycler_color);
        // Six columns lay out the twelve palette colours in two rows.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 6));
        ColorPickerAdapter adapter = new ColorPickerAdapter();
        // indexOf compares the boxed values, so Color.RED gives 2, and a colour that is not in the
        // palette gives -1.
        adapter.selectPosition(ColorPalette.getColors().indexOf(initialColor));
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            if (listener != null) {
                // getItem returns the colour int of the tapped cell, taken from the same palette
                // order that indexOf used above.
                listener.onColorPicked(adapter.getItem(position));
            }
            // The dialog closes after every pick, whether or not a listener is set.
            dismiss();
        });
        recycler.setAdapter(adapter);
        return view;
    }
}
