/*
 * Assigns Main1Fragment's two lists and banner frame from required views by id and routes clicks
 * on view_top to its onClick method. The click listener debounces, so a second tap arriving in
 * quick succession is dropped instead of requesting another interstitial.
 */
package com.evrizo.drawing.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnunon.mgkakg.aaan.R;

public class Main1Fragment_ViewBinding implements Unbinder {

    public Main1Fragment_ViewBinding(Main1Fragment fragment, View view) {
        fragment.btn_list = Utils.findRequiredViewAsType(view, R.id.btn_list, "field 'btn_list'", RecyclerView.class);
        fragment.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        fragment.fl = Utils.findRequiredViewAsType(view, R.id.fl, "field 'fl'", FrameLayout.class);
        // view_top gets only a click handler and no field, because onClick receives the view as
        // its argument.
        Utils.findRequiredView(view, R.id.view_top, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
    }

    public void unbind() {
    }
}
