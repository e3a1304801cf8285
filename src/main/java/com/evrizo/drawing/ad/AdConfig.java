/*
 * Process-wide ad settings held in static fields and read by AdActivity and AdFragment to decide
 * whether, and which, ads to request. The per-type ad ids have setters so they can be filled in at
 * runtime. adsSuppressed stops every ad entry point in those classes. Those classes test adMode
 * for the values 0, 2, 4 and 5.
 */
package com.evrizo.drawing.ad;

import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.App;

public class AdConfig {

    public static String appId = "YOUR_APP_KEY";
    public static boolean adsEnabled = true;
    public static boolean splashAdEnabled = true;
    public static int adMode = 1;
    public static boolean adsSuppressed = false;

    private static String configType = "1";
    private static String videoAdId = "";
    private static String splashAdId = "";
    private static String feedAdId = "";
    private static String nativeAdId = "";
    private static String rewardAdId = "";

    public static String getConfigType() { return configType; }

    public static String getVideoAdId() { return videoAdId; }
    public static String getSplashAdId() { return splashAdId; }
    public static String getFeedAdId() { return feedAdId; }
    public static String getNativeAdId() { return nativeAdId; }
    public static String getRewardAdId() { return rewardAdId; }

    /**
     * Reads the channel string resource on every call through App.getContext(), so the application
     * context must already be available. Any value other than "huawei" counts as false.
     */
    public static boolean isHuaweiChannel() {
        String channel = App.getContext().getString(R.string.channel);
        return "huawei".equals(channel);
    }

    public static void setConfigType(String t) { configType = t; }
    public static void setVideoAdId(String id) { videoAdId = id; }
    public static void setSplashAdId(String id) { splashAdId = id; }
    public static void setFeedAdId(String id) { feedAdId = id; }
    public static void setNativeAdId(String id) { nativeAdId = id; }
    public static void setRewardAdId(String id) { rewardAdId = id; }
}
