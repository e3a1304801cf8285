/*
 * Fragment counterpart of AdActivity with the same suppression and channel checks. Its banner has
 * no interval check and goes through showFragmentBanner. Ads attach to the host activity through
 * requireActivity, which throws if the fragment is not attached. The pending interstitial
 * requester is stored in AdActivity.pendingAdClassName, which activities share, so an AdCloseEvent
 * resumes whichever class requested last.
 */
package com.evrizo.drawing.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import com.evrizo.drawing.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdFragment extends BaseFragment {
    private boolean adDialogShowing = false;

    protected void showBannerAd(ViewGroup container) {
        if (AdConfig.adsSuppressed) {
            return;
        }
        AdManager mgr = AdManager.getInstance();
        mgr.attach(requireActivity());
        mgr.showFragmentBanner(container);
    }

    protected void showInterstitialAd() {
        if (AdConfig.adsSuppressed) {
            onAdDismissed();
            return;
        }
        // Writing this shared field means a later request from any activity or fragment replaces
        // this one. Only the most recent requester then receives onAdDismissed.
        AdActivity.pendingAdClassName = this.getClass().getName();
        if (AdConfig.adMode == 2 || !AdConfig.isHuaweiChannel()) {
            AdManager mgr = AdManager.getInstance();
            mgr.attach(requireActivity());
            mgr.showInterstitial();
        } else {
            onAdDismissed();
        }
    }

    protected void onAdDismissed() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        String clazz = this.getClass().getName();
        if (clazz.equals(AdActivity.pendingAdClassName)) {
            AdActivity.pendingAdClassName = null;
            onAdDismissed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }
}
