/*
 * Binds PixelArtActivity's pixel grid, top bar and palette list by id; the palette field
 * recycler_color is looked up under recycler_graffiti_color. Each lookup fails on a missing or
 * wrongly typed view, and unbind clears nothing.
 */
package com.evrizo.drawing.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hnunon.mgkakg.aaan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PixelArtActivity_ViewBinding implements Unbinder {
    public PixelArtActivity_ViewBinding(PixelArtActivity pixelArtActivity, View view) {
        pixelArtActivity.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        pixelArtActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        pixelArtActivity.recycler_color = Utils.findRequiredViewAsType(view, R.id.recycler_graffiti_color, "field 'recycler_color'", RecyclerView.class);
    }

    public void unbind() {
    }
}
