package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for QMUI's arch activity (module not served): an AppCompatActivity whose back press
 * goes through the hook t().
 */
public class b extends AppCompatActivity {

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
