package com.evrizo.drawing.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.hnunon.mgkakg.aaan.R;

public class Tab2Frament_ViewBinding implements Unbinder {

    /**
     * Binds list and fl by id. qib_refresh, menu1 and menu2 all call onClick, which records the
     * view so that onAdDismissed can switch on its id.
     */
    public Tab2Frament_ViewBinding(Tab2Frament fragment, View view) {
        fragment.list = c.c(view, R.id.list, "field 'list'", RecyclerView.class);
        fragment.fl = c.c(view, R.id.fl, "field 'fl'", FrameLayout.class);
        c.b(view, R.id.qib_refresh, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                fragment.onClick(view);
            }
        });
        c.b(view, R.id.menu1, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                fragment.onClick(view);
            }
        });
        c.b(view, R.id.menu2, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                fragment.onClick(view);
            }
        });
    }
}
