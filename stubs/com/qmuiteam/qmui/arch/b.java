package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.skin.QMUISkinManager;

/**
 * Stand-in for QMUI's arch activity (module not served): an AppCompatActivity whose back press
 * goes through the hook t(), and whose views are skinned by QMUI's default skin manager while it is
 * started (that tints the top bar's icons).
 */
public class b extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
        QMUISkinManager.defaultInstance(this).register(this);
    }

    @Override
    protected void onStop() {
        QMUISkinManager.defaultInstance(this).unRegister(this);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        t();
    }

    /**
     * Back press hook; by default the normal back press.
     */
    protected void t() {
        super.onBackPressed();
    }
}
