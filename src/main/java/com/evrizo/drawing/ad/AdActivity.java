/*
 * Base activity that gates ads and reports when an interstitial closes. The timing fields are
 * static, so one banner request holds off banners in every subclass for the whole interval.
 * showInterstitialAd records the requester's class name in pendingAdClassName. When an
 * AdCloseEvent arrives over EventBus, only the instance of that class runs onAdDismissed.
 */
package com.evrizo.drawing.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evrizo.drawing.base.BaseActivity;

public abstract class AdActivity extends BaseActivity {
    public static boolean adEnabled = true;
    public static long adLoadTime = 0;
    /**
     * One hour: 60 * 60 * 1000 = 3,600,000 ms.
     */
    public static long adIntervalMillis = 60 * 60 * 1000;
    public static long lastAdShowTime = 0;
    public static String pendingAdClassName;

    protected boolean adPending = false;

    /**
     * Skipped when adMode is 0, or on the huawei channel when adMode is 4. Otherwise it sets
     * adPending, which adDialogClose clears, and asks AdManager for the dialog ad.
     */
    private void preloadAd() {
        if (AdConfig.adMode == 0) return;
        if (AdConfig.isHuaweiChannel() && AdConfig.adMode == 4) return;
        adPending = true;
        AdManager mgr = AdManager.getInstance();
        mgr.attach(this);
        mgr.showDialogAd();
    }

    private void loadBannerAd(ViewGroup container) {
        if (AdConfig.isHuaweiChannel() && AdConfig.adMode == 5) return;
        AdManager mgr = AdManager.getInstance();
        mgr.attach(this);
        mgr.showBanner(container);
    }

    // Ads are shown at most once per adIntervalMillis.
    protected void showBannerAdsIfDue(ViewGroup normalContainer, ViewGroup largeContainer) {
        if (AdConfig.adsSuppressed) return;
        // With lastAdShowTime at 0 and a one-hour interval, the first call is due. The timestamp
        // is updated before loading, so a failed load still holds off the next interval.
        boolean due = System.currentTimeMillis() - lastAdShowTime >= adIntervalMillis;
        if (due) {
            lastAdShowTime = System.currentTimeMillis();
            preloadAd();
            // The large container is filled only when adMode is not 0. The normal container is
            // requested regardless, subject only to loadBannerAd's huawei mode-5 check.
            if (AdConfig.adMode != 0) {
                loadBannerAd(largeContainer);
            }
            loadBannerAd(normalContainer);
        }
    }

    protected void showBannerAdIfDue(ViewGroup container) {
        if (AdConfig.adsSuppressed) return;
        boolean due = System.currentTimeMillis() - lastAdShowTime >= adIntervalMillis;
        if (due) {
            lastAdShowTime = System.currentTimeMillis();
            preloadAd();
            loadBannerAd(container);
        }
    }

    protected void showInterstitialAd() {
        if (AdConfig.adsSuppressed) {
            // Callers continue their flow from onAdDismissed, so each path that shows no ad calls
            // it directly.
            onAdDismissed();
            return;
        }
        pendingAdClassName = this.getClass().getName();
        // On the huawei channel the interstitial shows only in adMode 2; on other channels it
        // always shows.
        if (AdConfig.adMode == 2 || !AdConfig.isHuaweiChannel()) {
            AdManager mgr = AdManager.getInstance();
            mgr.attach(this);
            mgr.showInterstitial();
        } else {
            onAdDismissed();
        }
    }

    protected void onAdDismissed() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        String clazz = this.getClass().getName();
        // The event reaches every registered ad screen. Matching the class name and then clearing
        // it lets only the requester resume, and only once.
        if (clazz.equals(pendingAdClassName)) {
            pendingAdClassName = null;
            onAdDismissed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adPending) {
            adPending = false;
        }
    }
}
