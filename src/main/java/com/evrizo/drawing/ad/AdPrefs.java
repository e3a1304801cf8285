/*
 * Starts the ad SDK with the app id and the stored personalised-ads choice, and reads and writes
 * that choice in the "ad_prefs" preferences.
 */
package com.evrizo.drawing.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.evrizo.drawing.App;

/**
 * Starts the ad SDK and keeps the user's personalised-ads choice.
 */
public class AdPrefs {

    private static final String KEY_PERSONALIZED = "personalized";

    /**
     * The choice is read once, when init runs, so a later setPersonalizedEnabled only reaches the
     * SDK on the next init.
     */
    public static void init(TTAdSdk.InitCallback callback) {
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(AdConfig.appId)
                .personalized(isPersonalizedEnabled())
                .build();
        TTAdSdk.init(App.getContext(), config, callback);
    }

    public static TTAdManager getManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * On until the user turns it off.
     */
    public static boolean isPersonalizedEnabled() {
        // Until anything has been stored, the value is true.
        return prefs().getBoolean(KEY_PERSONALIZED, true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        // apply writes to disk asynchronously, but the next read sees the new value at once.
        prefs().edit().putBoolean(KEY_PERSONALIZED, enabled).apply();
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
    }
}
