/*
 * Fills a three-column image grid from a row of genre buttons and defers taps on a grid image or
 * on the top view until an interstitial ad closes. A tap records its target in selectedTheme or
 * pendingView and requests the ad. The onAdDismissed override then posts handlePendingClick, which
 * acts on whichever field is set and clears both. A grid image takes priority over a top-view tap.
 * A top-view tap shows a loading dialog for one second before it opens the random-image screen.
 */
package com.evrizo.drawing.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import butterknife.OnClick;

import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.activity.RandomImgActivity;
import com.evrizo.drawing.ad.AdFragment;
import com.evrizo.drawing.adapter.ButtonAdapter;
import com.evrizo.drawing.adapter.UrlImageAdapter;
import com.evrizo.drawing.decoration.GridSpacingDecoration;
import com.evrizo.drawing.util.ImageRepository;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class Main1Fragment extends AdFragment {
    /**
     * Grid item chosen before the ad, or null when no grid tap is waiting.
     */
    private String selectedTheme;
    /**
     * View tapped before the ad. Only its being non-null is checked.
     */
    private View pendingView;

    @BindView(R.id.btn_list)
    RecyclerView btn_list;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.fl)
    FrameLayout fl;

    /**
     * Indexed by the tapped button position in onButtonSelected. Index 0 is the genre loaded when
     * the screen first opens.
     */
    private static final String[] genres = {"浪漫", "日漫", "游戏", "二次元"};

    private UrlImageAdapter themeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main1;
    }

    @Override
    protected void initView() {
        super.initView();

        showBannerAd(fl);
        setupList();
        setupButtons();
    }

    private void setupList() {
        list.setLayoutManager(new GridLayoutManager(context, 3));
        list.addItemDecoration(new GridSpacingDecoration(3, QMUIDisplayHelper.dp2px(context, 11), QMUIDisplayHelper.dp2px(context, 11)));
        themeAdapter = new UrlImageAdapter();
        list.setAdapter(themeAdapter);
        themeAdapter.setOnItemClickListener((baseAdapter, view, position) -> onThemeSelected(baseAdapter, view, position));
        // The grid starts with genre 0 so that it agrees with button 0, which setupButtons marks
        // as selected.
        themeAdapter.setList(ImageRepository.getImages(genres[0]));
    }

    private void setupButtons() {
        btn_list.setLayoutManager(new GridLayoutManager(context, 4));
        // Four columns for the four genres, with spacing values of 0dp and 6dp converted to
        // pixels.
        btn_list.addItemDecoration(new GridSpacingDecoration(4, QMUIDisplayHelper.dp2px(context, 0), QMUIDisplayHelper.dp2px(context, 6)));
        ButtonAdapter btnAdapter = new ButtonAdapter();
        btn_list.setAdapter(btnAdapter);
        btnAdapter.setSelectedPosition(0);
        btnAdapter.setOnItemClickListener((baseAdapter, view, position) -> onButtonSelected(btnAdapter, baseAdapter, view, position));
    }

    @Override
    protected void onAdDismissed() {
        super.onAdDismissed();
        list.post(() -> handlePendingClick());
    }

    private void handlePendingClick() {
        // If both a grid tap and a top-view tap were recorded before the same dismissal, only the
        // grid item is acted on.
        if (selectedTheme != null) {
            f.a.a.a builder = f.a.a.a.l();
            builder.F(requireContext());
            builder.G(selectedTheme);
            builder.H(true);
            builder.I(true);
            builder.J();
        } else if (pendingView != null) {
            showLoadingDialog("生成中");
            // The one-second delay keeps the loading dialog on screen until openRandomImage
            // dismisses it.
            list.postDelayed(() -> openRandomImage(), 1000);
        }

        // Both fields are cleared after every dismissal, so each recorded tap is acted on once. A
        // dismissal with nothing recorded does nothing.
        selectedTheme = null;
        pendingView = null;
    }

    @OnClick({R.id.view_top})
    public void onClick(View view) {
        pendingView = view;
        showInterstitialAd();
    }

    private void onButtonSelected(ButtonAdapter buttonAdapter, BaseQuickAdapter baseAdapter, View view, int position) {
        // Moves the selection highlight first, then swaps the grid to that genre's images. Any
        // theme already recorded is left as it is.
        buttonAdapter.setSelectedPosition(position);
        themeAdapter.setList(ImageRepository.getImages(genres[position]));
    }

    private void onThemeSelected(BaseQuickAdapter baseAdapter, View view, int position) {
        // Adapter items are strings, stored unchanged for the builder calls made after the ad.
        selectedTheme = themeAdapter.getItem(position);
        showInterstitialAd();
    }

    private void openRandomImage() {
        dismissLoadingDialog();
        // The screen may have been closed during the delay.
        if (!isAdded()) {
            return;
        }

        Intent intent = new Intent(context, RandomImgActivity.class);
        startActivity(intent);
    }
}
