package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt): a loaded banner or pop-up ad. The
 * stand-in never fills one.
 */
public interface TTNativeExpressAd {

    View getExpressAdView();

    void showInteractionExpressAd(Activity activity);

    void setDismissListener(Runnable onDismiss);
}
