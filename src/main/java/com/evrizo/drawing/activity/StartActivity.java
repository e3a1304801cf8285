/*
 * Launch screen that either shows a splash ad or goes straight to LauncherActivity. When
 * SplashAdHelper reports that an ad was shown, its callbacks decide: onContinue opens
 * LauncherActivity, and onExit only closes. When no ad was shown, LauncherActivity opens at once.
 * Every path calls finish, so this screen does not stay on the back stack.
 */
package com.evrizo.drawing.activity;

import android.content.Intent;

import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.base.BaseActivity;
import com.evrizo.drawing.view.SplashAdHelper;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initData() {
        boolean shown = SplashAdHelper.showIfNeeded(this, new SplashAdHelper.Callback() {
            @Override
            public void onContinue() {
                Intent intent = new Intent(StartActivity.this, LauncherActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onExit() {
                finish();
            }
        });
        if (!shown) {
            Intent i = new Intent(this, LauncherActivity.class);
            startActivity(i);
            finish();
        }
    }
}
