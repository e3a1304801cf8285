/*
 * Keeps, in a single shared instance, the activity given to attach last, and uses it for every ad
 * request and for showing popups. Each request makes a fresh TTAdNative from that activity and a
 * slot sized to the screen width in dp. The popup methods post their close event both when loading
 * fails and when the ad is dismissed, so code waiting on EventBus hears back in both cases;
 * banners instead replace the contents of the container they are given.
 */
package com.evrizo.drawing.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Asks the ad SDK for the ads of AdActivity and AdFragment, with the ids in AdConfig, for the
 * activity attached last.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();
    /**
     * attach must be called before any show method, because this reference is read both for the
     * request and for showing the popup. Calling attach again replaces it.
     */
    private Activity activity;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    /**
     * AdDialogCloseEvent follows once it closes or cannot be filled.
     */
    public void showDialogAd() {
        // The dialog ad uses the reward id and the interstitial uses the video id; both go through
        // showPopup and differ only in the id and the event they post.
        showPopup(AdConfig.getRewardAdId(), new AdDialogCloseEvent());
    }

    /**
     * AdCloseEvent follows once it closes or cannot be filled.
     */
    public void showInterstitial() {
        showPopup(AdConfig.getVideoAdId(), new AdCloseEvent());
    }

    public void showBanner(ViewGroup container) {
        adNative().loadBannerExpressAd(slot(AdConfig.getFeedAdId()), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // On failure the container is emptied, so a banner shown there before disappears
                // too.
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // The container is cleared before the new view is added, so repeated calls leave
                // one banner rather than a stack of them.
                container.removeAllViews();
                // Only the first ad of the list is shown.
                container.addView(ads.get(0).getExpressAdView());
            }
        });
    }

    public void showFragmentBanner(ViewGroup container) {
        showBanner(container);
    }

    private void showPopup(String codeId, Object closeEvent) {
        adNative().loadInteractionExpressAd(slot(codeId), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                EventBus.getDefault().post(closeEvent);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // The dismiss listener is set before the ad is shown, so closing it posts the
                // event.
                ads.get(0).setDismissListener(() -> EventBus.getDefault().post(closeEvent));
                ads.get(0).showInteractionExpressAd(activity);
            }
        });
    }

    private TTAdNative adNative() {
        return AdPrefs.getManager().createAdNative(activity);
    }

    private AdSlot slot(String codeId) {
        // The accepted width is the screen width in dp, for example 1080 px at density 3 gives 360
        // dp; the height is passed as 0.
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidthDp(activity), 0)
                .build();
    }
}
