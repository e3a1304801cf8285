/*
 * Looks up the top bar and the PhotoView by id in the inflated root and assigns them to the
 * activity's fields, casting each to its declared type. unbind leaves both fields set.
 */
package com.evrizo.drawing.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.hnunon.mgkakg.aaan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class RandomImgActivity_ViewBinding implements Unbinder {
    public RandomImgActivity_ViewBinding(RandomImgActivity target, View root) {
        target.topbar = Utils.findRequiredViewAsType(root, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.pv = Utils.findRequiredViewAsType(root, R.id.pv, "field 'pv'", PhotoView.class);
    }

    @Override
    public void unbind() {
    }
}
