/*
 * Video page. launch packs a title and a raw id into the Intent, and initPlayer reads them back to
 * set the top bar title. initPlayer then configures the NiceVideoPlayer with a
 * TxVideoPlayerController and starts playback at once. Back presses and onDestroy pass through the
 * player before the activity's own handling.
 */
package com.evrizo.drawing.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.hnunon.mgkakg.aaan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;
import com.evrizo.drawing.ad.AdActivity;

public class SimplePlayer extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initData() {
        initPlayer();
    }

    private void initPlayer() {
        // The keys "title" and "rawId" must match those written in launch. A missing extra yields
        // null.
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");

        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        videoPlayer.setPlayerType(222);
        videoPlayer.l(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so the base class teardown, including AdActivity's EventBus
        // unregistration, comes after it.
        f_2.a().b();
        super.onDestroy();
    }

    // Back press hook of the base activity: a full-screen player is left first.
    @Override
    protected void t() {
        if (videoPlayer != null && videoPlayer.b()) {
            videoPlayer.c();
        } else {
            super.t();
        }
    }

    public static void launch(Context context, String title,String rawId) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("rawId", rawId);
        context.startActivity(intent);
    }

}
