/*
 * Shows four menu icons in a two-column grid and a vertical list of videos parsed from a JSON
 * asset, and defers both kinds of tap until an interstitial ad closes. An icon tap stores its
 * position in selectedIndex, and a video tap stores the item in selectedVideo. The onAdDismissed
 * override then posts handleSelection, which opens the more screen or the player and clears both
 * fields. Videos are read and parsed on a plain background thread, and only the step posted to the
 * UI thread touches the adapter.
 */
package com.evrizo.drawing.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.activity.MoreActivity;
import com.evrizo.drawing.activity.SimplePlayer;
import com.evrizo.drawing.ad.AdFragment;
import com.evrizo.drawing.adapter.Tab3Adapter;
import com.evrizo.drawing.adapter.VideoAdapter;
import com.evrizo.drawing.decoration.GridSpacingDecoration;
import com.evrizo.drawing.util.AssetReader;
import com.evrizo.drawing.entity.VideoModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.Arrays;
import java.util.List;

public class Tab3Frament extends AdFragment {
    /**
     * The order matters because the tapped position is passed to MoreActivity.start as the index.
     */
    private static final Integer[] icons = {
            R.mipmap.tab3_menu1,
            R.mipmap.tab3_menu2,
            R.mipmap.tab3_menu3,
            R.mipmap.tab3_menu4
    };
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.fl)
    FrameLayout fl;

    /**
     * -1 means no icon tap is waiting. Otherwise it holds the tapped position, 0 to 3.
     */
    private int selectedIndex = -1;
    private VideoModel selectedVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        super.initView();
        showBannerAd(fl);

        setupIconList();
        setupVideoList();
    }

    private void setupIconList() {
        list1.setLayoutManager(new GridLayoutManager(context, 2));
        list1.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(context, 12), QMUIDisplayHelper.dp2px(context, 11)));
        BaseQuickAdapter iconAdapter = new Tab3Adapter();
        list1.setAdapter(iconAdapter);
        iconAdapter.setOnItemClickListener((baseAdapter, view, position) -> onIconSelected(baseAdapter, view, position));
        // Arrays.asList keeps the icons in array order, so tapping the third icon passes index 2
        // on to MoreActivity.
        iconAdapter.setList(Arrays.asList(icons));
    }

    private void setupVideoList() {
        // A single-column vertical list for the videos.
        list2.setLayoutManager(new LinearLayoutManager(getContext()));
        VideoAdapter videoAdapter = new VideoAdapter();
        list2.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener((baseAdapter, view, position) -> onVideoSelected(videoAdapter, baseAdapter, view, position));

        // Parsing runs off the main thread so that initView returns at once. The list stays empty
        // until loadVideos posts its data back.
        new Thread(() -> loadVideos(videoAdapter)).start();
    }

    @Override
    protected void onAdDismissed() {
        super.onAdDismissed();

        list1.post(() -> handleSelection());
    }

    private void handleSelection() {
        // If both an icon and a video were recorded, only the icon is acted on.
        if (selectedIndex != -1) {
            MoreActivity.start(context, selectedIndex);
        } else if (selectedVideo != null) {
            SimplePlayer.launch(context, selectedVideo.getTitle(), selectedVideo.getUrl());
        }

        // Both fields are cleared after every dismissal, so each tap opens a screen at most once.
        selectedIndex = -1;
        selectedVideo = null;
    }

    private void onIconSelected(BaseQuickAdapter baseAdapter, View view, int position) {
        selectedIndex = position;
        showInterstitialAd();
    }

    private void onVideoSelected(VideoAdapter videoAdapter, BaseQuickAdapter baseAdapter, View view, int position) {
        selectedVideo = videoAdapter.getItem(position);
        showInterstitialAd();
    }

    private void loadVideos(VideoAdapter videoAdapter) {
        Gson gson = new Gson();
        // The asset is read whole as text, and the TypeToken gives Gson the generic
        // List<VideoModel> type, which a plain class literal cannot express.
        String json = AssetReader.readText("热门漫画.json");
        List<VideoModel> videos = gson.fromJson(
                json,
                new TypeToken<List<VideoModel>>() {
                }.getType()
        );

        // The adapter is touched only on the UI thread, and only the first ten parsed videos are
        // shown. The activity kept from creation is used, as the fragment may be detached by now.
        activity.runOnUiThread(() -> {
            videoAdapter.setList(videos.subList(0, 10));
        });
    }

}
