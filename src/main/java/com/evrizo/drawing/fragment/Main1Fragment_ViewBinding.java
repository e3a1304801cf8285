package com.evrizo.drawing.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.hnunon.mgkakg.aaan.R;

public class Main1Fragment_ViewBinding implements Unbinder {

    /**
     * Binds the three lists by id. Clicks on view_top go to onClick, which stores the view and
     * shows an interstitial.
     */
    public Main1Fragment_ViewBinding(Main1Fragment fragment, View view) {
        fragment.btn_list = c.c(view, R.id.btn_list, "field 'btn_list'", RecyclerView.class);
        fragment.list = c.c(view, R.id.list, "field 'list'", RecyclerView.class);
        fragment.fl = c.c(view, R.id.fl, "field 'fl'", FrameLayout.class);
        c.b(view, R.id.view_top, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                fragment.onClick(view);
            }
        });
    }
}
