/*
 * Sets up the free doodle screen: startForResult passes the pen parameters as a Serializable
 * extra, and initData builds the top bar and then, after the canvas container has been laid out, a
 * white bitmap of the container's size with a DoodleView over it. The listener's onReady applies
 * the pen, shape, size and colour, and its onSaved writes the finished bitmap to App's save folder
 * and ends the screen with RESULT_OK. Leaving with the back button sets no result, so the caller
 * then gets RESULT_CANCELED.
 */
package com.evrizo.drawing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.hnunon.mgkakg.aaan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.evrizo.drawing.App;
import com.evrizo.drawing.base.BaseActivity;
import com.evrizo.drawing.util.BitmapProcessor;

import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.g_2;

/**
 * The free doodle: a blank canvas drawn on with the pen of the given parameters; saving writes
 * the picture and returns RESULT_OK.
 */
public class DoodleActivityTwo extends BaseActivity {

    /**
     * Assigned only inside the posted runnable, after the container's first layout, so it is null
     * until then.
     */
    private DoodleView doodleView;

    public static void startForResult(Activity activity, g_2 params, int requestCode) {
        Intent intent = new Intent(activity, DoodleActivityTwo.class);
        intent.putExtra("params", params);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doodle_two;
    }

    @Override
    protected void initData() {
        g_2 params = (g_2) getIntent().getSerializableExtra("params");
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("自由画");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The button reaches doodleView through the field when it is tapped, so it works once the
        // posted runnable has assigned it.
        topBar.addRightTextButton("保存", R.id.top_bar_left_text).setOnClickListener(v -> doodleView.g());
        FrameLayout canvas = findViewById(R.id.fl_doodle);
        // The blank bitmap takes the canvas's size, known once it is laid out.
        canvas.post(() -> {
            // Bitmap.createBitmap throws when the width or height is 0, which is why the size is
            // read after the container is laid out rather than directly in initData.
            Bitmap blank = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
            // A new ARGB_8888 bitmap starts fully transparent, so filling it with white gives the
            // saved picture a white background.
            blank.eraseColor(Color.WHITE);
            doodleView = new DoodleView(this, blank, new IDoodleListener() {
                @Override
                public void onSaved(IDoodle doodle, Bitmap bitmap, Runnable callback) {
                    // The save folder is made on first use, under the shared Pictures folder.
                    BitmapProcessor.save(DoodleActivityTwo.this, bitmap, App.getContext().getSavePath());
                    // Only this path sets RESULT_OK, so the caller sees a success only after the
                    // picture has been written.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onReady(IDoodle doodle) {
                    doodle.setPen(DoodlePen.BRUSH);
                    doodle.setShape(DoodleShape.HAND_WRITE);
                    doodle.setSize(params.i);
                    doodle.setColor(new DoodleColor(params.l));
                    doodle.setEditMode(false);
                }
            });
            canvas.addView(doodleView);
        });
    }
}
