/*
 * Runs the launch screen: it reads remote ad settings into static fields on AdConfig and
 * AdActivity, sets up analytics and the ad SDK, and can show a full-screen splash ad before it
 * opens MainActivity and closes itself. initData picks one of two config fetches. Both fetches end
 * in proceedAfterConfig, either after a response or once retries run out. proceedAfterConfig waits
 * 500 ms and then calls checkAndInitAd. That method either goes straight to goToMain or, once the
 * SDK is ready and splash ads are enabled, calls loadSplashAd, whose failure and close callbacks
 * also end in goToMain.
 */
package com.evrizo.drawing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.hnunon.mgkakg.aaan.R;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.evrizo.drawing.MainActivity;
import com.evrizo.drawing.ad.AdActivity;
import com.evrizo.drawing.ad.AdConfig;
import com.evrizo.drawing.ad.AdPrefs;
import com.evrizo.drawing.ad.ScreenUtils;
import com.evrizo.drawing.base.BaseActivity;
import com.evrizo.drawing.entity.AdConfigModel;

import java.util.Map;

import io.reactivex.rxjava3.observers.DisposableObserver;
import l.f.i.r;
import l.f.i.t;

/**
 * 自动跳转主页面的启动页
 */
public class LauncherActivity extends BaseActivity {

    /**
     * Bound by LauncherActivity_ViewBinding. loadSplashAd makes it visible and gives it to the ad
     * to draw into, and goToMain empties it.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * 配置重试
     */
    private int retryCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        // When the launch intent only brought an existing task to the front, this instance closes
        // at once instead of running the config and ad flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Resets AdActivity's static ad timing and enable flag so each launch through this path
        // starts with a fresh ad state.
        AdActivity.adLoadTime = 0;
        AdActivity.lastAdShowTime = 0;
        AdActivity.adEnabled = true;

        // A config type of "1" or an empty native ad ID sends the flow to fetchAppConfig, which
        // fills in the ad unit IDs. Otherwise fetchAdConfig only refreshes the switches for the
        // known config type.
        if ("1".equals(AdConfig.getConfigType()) || TextUtils.isEmpty(AdConfig.getNativeAdId())) {
            fetchAppConfig();
        } else {
            fetchAdConfig();
        }
    }

    /**
     * Last step of every path: starts MainActivity, clears any splash ad views and finishes with
     * no exit animation (see finish). Several callbacks lead here, so it checks the container for
     * null before using it.
     */
    private void goToMain() {
        startActivity(new Intent(this,MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }
    /**
     * Requests the config entry keyed by the current config type and turns the returned map into
     * ad switches. Every outcome ends in proceedAfterConfig, either from onNext or after the
     * retries in onError.
     */
    private void fetchAdConfig() {
        t request = r.q("api/queryConfigByKey");
        request.t("key", AdConfig.getConfigType());
        f_2 observable = request.b(AdConfigModel.class).to(h_2.c(this));
        observable.c(new DisposableObserver<AdConfigModel>() {

            @Override
            public void onNext(AdConfigModel response) {
                int code = response.getCode();
                if (code == 200) {
                    Map<String, String> obj = response.getObj();
                    if (obj != null) {
                        // Ads are suppressed when status is "0" and the entry keyed by this
                        // build's channel string equals "1.1", ignoring case. A closeAd of 1 also
                        // suppresses them, but nothing in this branch turns suppression back off.
                        if ("0".equals(obj.get("status"))
                                && "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                            AdConfig.adsSuppressed = true;
                        }
                        if (response.getCloseAd() == 1) {
                            AdConfig.adsSuppressed = true; // 关闭广告
                        }
                        // The vacation value is the default mode. An adMode entry of "1" through
                        // "5" overrides it, and any other or missing entry keeps the default; for
                        // example, vacation 0 with adMode "7" gives 0.
                        AdConfig.adMode = response.getVacation();
                        String adMode = obj.get("adMode");
                        if ("1".equals(adMode)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(adMode)) {
                            AdConfig.adMode = 2;
                        } else if ("3".equals(adMode)) {
                            AdConfig.adMode = 3;
                        } else if ("4".equals(adMode)) {
                            AdConfig.adMode = 4;
                        } else if ("5".equals(adMode)) {
                            AdConfig.adMode = 5;
                        }
                        String adDelay = obj.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                // adDelay is in minutes, so "3" becomes 3 * 60 * 1000 = 180000 ms.
                                // A non-numeric value is logged and the previous interval stays.
                                AdActivity.adIntervalMillis = Integer.parseInt(adDelay) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // && binds tighter than ||. Splash ads are therefore on whenever the
                        // channel check in AdConfig is false, and otherwise only when zol is empty
                        // and adMode is not 3. For example, on a matching channel with zol set,
                        // splash ads are off.
                        if (TextUtils.isEmpty(obj.get("zol")) && AdConfig.adMode != 3 || !AdConfig.isHuaweiChannel()) {
                            AdConfig.splashAdEnabled = true;
                        } else {
                            AdConfig.splashAdEnabled = false;
                        }
                    } else {
                        // Unlike the branch above, this assignment can also clear the flag: any
                        // closeAd other than 1 sets adsSuppressed to false.
                        AdConfig.adsSuppressed = response.getCloseAd() == 1; // 关闭广告
                    }
                } else {
                    // The same assignment applies to a non-200 code, so only closeAd decides
                    // suppression on this path.
                    AdConfig.adsSuppressed = response.getCloseAd() == 1; // 关闭广告
                }
                proceedAfterConfig();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                // retryCount starts at 1, so errors at counts 1 and 2 each start another request,
                // and the third consecutive error moves on. That makes at most three requests. The
                // counter is shared with fetchAppConfig, but each launch starts only one of the
                // two fetches.
                if (retryCount <= 2) {
                    retryCount++;
                    fetchAdConfig();
                } else {
                    proceedAfterConfig();
                }
            }
        });
    }

    /**
     * An empty native ad ID forces suppression whatever the fetched config said, so checkAndInitAd
     * skips SDK setup. The 500 ms post keeps the launch screen up briefly before the next step.
     */
    private void proceedAfterConfig() {
        if (TextUtils.isEmpty(AdConfig.getNativeAdId())) {
            AdConfig.adsSuppressed = true;
        }
        // 延迟0.5s
        new Handler().postDelayed(() -> checkAndInitAd(), 500);
    }

    /**
     * Starts analytics with AdConfig.appId and this build's channel string. checkAndInitAd calls
     * it only when ads are not suppressed.
     */
    private void initUmengSdk() {
        UMConfigure.init(this, AdConfig.appId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(
                MobclickAgent.PageMode.AUTO);
    }

    /**
     * Chooses between going straight to main and setting up the ad SDK. If the SDK is not
     * initialized yet, AdPrefs.init reports back through the callback: failure suppresses ads and
     * moves on, and success shows a splash ad only when splashAdEnabled. If the SDK is already
     * initialized, the same choice is made directly.
     */
    private void checkAndInitAd() {
        if (!AdConfig.adsSuppressed) {
            initUmengSdk();
            Log.i("广告TAG", "开始初始化");
            if (!TTAdSdk.isInitSuccess()) {
                AdPrefs.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        AdConfig.adsSuppressed = true;
                        // The init callbacks post goToMain with runOnUiThread because it starts an
                        // activity and touches views.
                        runOnUiThread(() -> goToMain());
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        if (AdConfig.splashAdEnabled) {
                            loadSplashAd();
                        } else {
                            runOnUiThread(() -> goToMain());
                        }
                    }
                });
            } else {
                Log.i("广告TAG", "初始化成功1");
                if (AdConfig.splashAdEnabled) {
                    loadSplashAd();// 加载开屏信息流
                } else {
                    goToMain();
                }
            }
        } else {
            goToMain();
        }
    }

    //加载开屏信息流
    private void loadSplashAd() {
        // The image size is in pixels and the express view size in dp. Both cover the full screen
        // so the ad can fill the container.
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        float expressViewWidth = ScreenUtils.getScreenWidthDp(this);
        float expressViewHeight = ScreenUtils.pxToDp(this, screenHeight);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getNativeAdId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .build();
        // The final 3500 is the load timeout given to the SDK. Load failure, render failure and
        // closing the ad all lead to goToMain. A successful load alone does nothing, because
        // showing waits for onSplashRenderSuccess.
        AdPrefs.getManager().createAdNative(this)
                .loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
                    @Override
                    public void onSplashLoadSuccess() {
                    }

                    @Override
                    public void onSplashLoadFail(CSJAdError error) {
                        goToMain();
                    }

                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd ad) {
                        // A null ad is ignored and the container stays hidden.
                        if (ad == null) {
                            return;
                        }
                        // The container becomes visible only once a rendered ad is there to draw
                        // into it.
                        mSplashContainer.setVisibility(View.VISIBLE);
                        ad.showSplashView(mSplashContainer);
                        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                            @Override
                            public void onSplashAdShow(CSJSplashAd ad) {
                                Log.d("广告TAG", "onAdShow");
                            }

                            @Override
                            public void onSplashAdClick(CSJSplashAd ad) {
                                Log.d("广告TAG", "onAdClicked");
                            }

                            @Override
                            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                                goToMain();
                            }
                        });
                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                        goToMain();
                    }
                }, 3500);
    }

    /**
     * Fetches the config under the app's own fixed key. Unlike fetchAdConfig, it stores the config
     * type and five ad unit IDs from the map before applying the same closeAd, mode, delay and
     * splash rules. It shares retryCount and ends in proceedAfterConfig the same way.
     */
    private void fetchAppConfig() {
        t request = r.q("api/queryConfigByKey");
        request.t("key", "com.hnunon.mgkakg.aaan");
        f_2 observable = request.b(AdConfigModel.class).to(h_2.c(this));
        observable.c(new DisposableObserver<AdConfigModel>() {

            @Override
            public void onNext(AdConfigModel response) {
                int code = response.getCode();
                if (code == 200) {
                    Map<String, String> obj = response.getObj();
                    if (obj != null) {
                        // These setters run before proceedAfterConfig, which reads the native ad
                        // ID. If that ID is still empty afterwards, ads end up suppressed.
                        AdConfig.setConfigType(obj.get("appName"));
                        AdConfig.setNativeAdId(obj.get("huawei"));
                        AdConfig.setRewardAdId(obj.get("vivo"));
                        AdConfig.setSplashAdId(obj.get("xiaomi"));
                        AdConfig.setVideoAdId(obj.get("oppo"));
                        AdConfig.setFeedAdId(obj.get("three"));

                        if (response.getCloseAd() == 1) {
                            AdConfig.adsSuppressed = true; // 关闭广告
                        }
                        AdConfig.adMode = response.getVacation();
                        String adMode = obj.get("adMode");
                        if ("1".equals(adMode)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(adMode)) {
                            AdConfig.adMode = 2;
                        } else if ("3".equals(adMode)) {
                            AdConfig.adMode = 3;
                        } else if ("4".equals(adMode)) {
                            AdConfig.adMode = 4;
                        } else if ("5".equals(adMode)) {
                            AdConfig.adMode = 5;
                        }
                        String adDelay = obj.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                AdActivity.adIntervalMillis = Integer.parseInt(adDelay) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // Uses the same splash rule as fetchAdConfig, with the same operator
                        // precedence.
                        if (TextUtils.isEmpty(obj.get("zol")) && AdConfig.adMode != 3 || !AdConfig.isHuaweiChannel()) {
                            AdConfig.splashAdEnabled = true;
                        } else {
                            AdConfig.splashAdEnabled = false;
                        }
                    } else {
                        AdConfig.adsSuppressed = response.getCloseAd() == 1; // 关闭广告
                    }
                } else {
                    AdConfig.adsSuppressed = response.getCloseAd() == 1; // 关闭广告
                }
                proceedAfterConfig();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                // Retries under the same limit as fetchAdConfig, three requests at most, then
                // carries on with whatever AdConfig already holds.
                if (retryCount <= 2) {
                    retryCount++;
                    fetchAppConfig();
                } else {
                    proceedAfterConfig();
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 turns off the exit transition, so moving to MainActivity has no animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Title removal and full screen are set ahead of super.onCreate so the window feature is
        // requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
    }
}
