package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for NiceVideoPlayer's controller (not rebuilt): shows the title and a full-screen
 * button.
 */
public class TxVideoPlayerController extends LinearLayout {

    private final TextView title;
    private final TextView fullScreen;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = new TextView(context);
        fullScreen = new TextView(context);
        fullScreen.setText("全屏");
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        fullScreen.setPadding(padding, padding, padding, padding);
        // The title takes the room left, so the button stands apart at the right edge.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(fullScreen);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    void setPlayer(NiceVideoPlayer player) {
        fullScreen.setOnClickListener(v -> player.enterFullScreen());
    }
}
