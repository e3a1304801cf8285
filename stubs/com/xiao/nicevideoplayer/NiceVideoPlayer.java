package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * Stand-in for NiceVideoPlayer (a video renderer, not rebuilt): holds its source, controller and
 * play and full-screen state, and renders nothing.
 */
public class NiceVideoPlayer extends FrameLayout {

    private String url;
    private boolean playing;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The renderer's engine choice; this stand-in renders nothing, so it keeps none.
     */
    public void setPlayerType(int playerType) {
    }

    /**
     * Sets the source.
     */
    public void l(String url, Map<String, String> headers) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setController(TxVideoPlayerController controller) {
        removeAllViews();
        addView(controller);
        controller.setPlayer(this);
    }

    public void start() {
        playing = true;
        f_2.a().c(this);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void release() {
        playing = false;
    }

    public void enterFullScreen() {
        fullScreen = true;
    }

    /**
     * Whether it is full screen.
     */
    public boolean b() {
        return fullScreen;
    }

    /**
     * Leaves full screen; true when it was full screen.
     */
    public boolean c() {
        boolean was = fullScreen;
        fullScreen = false;
        return was;
    }
}
