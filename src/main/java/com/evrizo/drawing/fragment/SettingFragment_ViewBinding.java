/*
 * Assigns SettingFragment's top bar, switch image and banner frame from required views by id and
 * sends taps on four views to the single viewClick method. viewClick tells them apart by view id.
 * Every listener is a debouncing one, so a quick double tap on the switch toggles the preference
 * once rather than twice.
 */
package com.evrizo.drawing.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnunon.mgkakg.aaan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {

    public SettingFragment_ViewBinding(SettingFragment fragment, View view) {
        fragment.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // The switch view is fetched once and used both as a field and as a click source. The cast
        // to ImageView therefore comes after the lookup, and a view of another type under that id
        // fails at the cast.
        View qib_user_notice = Utils.findRequiredView(view, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        fragment.qib_user_notice = Utils.castView(qib_user_notice, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        qib_user_notice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.viewClick(view);
            }
        });
        fragment.fl = Utils.findRequiredViewAsType(view, R.id.fl, "field 'fl'", FrameLayout.class);
        // feedback, policy and layoutPrivacy get only click handlers and no fields, since
        // viewClick needs nothing from them but their ids.
        Utils.findRequiredView(view, R.id.feedback, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.viewClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.policy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.viewClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.layoutPrivacy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.viewClick(view);
            }
        });
    }

    public void unbind() {
    }
}
