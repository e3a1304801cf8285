package com.evrizo.drawing.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.c;

import com.hnunon.mgkakg.aaan.R;

public class LauncherActivity_ViewBinding implements Unbinder {
    public LauncherActivity_ViewBinding(LauncherActivity launcherActivity, View view) {
        launcherActivity.mSplashContainer = c.c(view, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    public void unbind() {
    }
}
