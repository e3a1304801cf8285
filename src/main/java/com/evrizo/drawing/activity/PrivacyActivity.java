/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the type extra.
 * The page address comes from the server under a key for the chosen document. A 200 response loads
 * the server URL plus "m/" plus the returned page path; any other code or an error loads a bundled
 * HTML asset instead. After each page load, two JavaScript calls insert the company and app names,
 * and a loading dialog covers the fetch.
 */
package com.evrizo.drawing.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.hnunon.mgkakg.aaan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;
import com.evrizo.drawing.base.BaseActivity;
import com.evrizo.drawing.entity.ChannelIdConfig;
import com.evrizo.drawing.entity.PolicyInfoModel;

import io.reactivex.rxjava3.observers.DisposableObserver;
import l.f.i.r;
import l.f.i.t;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * type 0 opens the privacy policy, and any other value opens the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initData() {
        int type = getIntent().getIntExtra("type", 0);
        
        WebSettings webSettings = webView.getSettings();
        // JavaScript has to be on for the evaluateJavascript calls in onPageFinished to run in the
        // page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished load, whether the page came from the server or an
                // asset. It calls the page functions setCompany and textModify with the company
                // and app names wrapped in single quotes, and both results are ignored.
                super.onPageFinished(view, url);
                // 设置公司名称
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {}
                });
                // 设置应用名称
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {}
                });
            }
        });

        // The title and the loader are picked together, and any type other than 0 takes the
        // agreement branch.
        if (type == 0) {  // Privacy Policy
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {  // User Agreement
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }

        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    /**
     * Asks for the policy page under the app's privacy key plus the channel ID from
     * ChannelIdConfig. The loading dialog is dismissed in onComplete after a normal response and
     * in onError after a failure, which also falls back to the bundled privacy_policy.html.
     */
    private void loadPrivacyPolicy() {
        showLoadingDialog("加载中...");
        t request = r.q("api/getPolicyInfo");
        request.t("umengid", "com.hnunon.mgkakg.aaan");
        request.t("channelId", ChannelIdConfig.getValue());

        f_2 observable = request.b(PolicyInfoModel.class).to(h_2.c(this));
        observable.c(new DisposableObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel response) {
                System.out.println("onNext: " + response);
                if (response.getCode() == 200) {
                    // For example, a returned page path of "p/1" loads server_url followed by
                    // "m/p/1".
                    webView.loadUrl(getString(R.string.server_url) + "m/" + response.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                System.out.println("onError: " + throwable.getMessage());
                dismissLoadingDialog();
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }
        });
    }

    /**
     * Same flow as loadPrivacyPolicy, except the key ends in .UserRule and the fallback asset is
     * user_agreement.html.
     */
    private void loadUserAgreement() {
        showLoadingDialog("加载中...");
        t request = r.q("api/getPolicyInfo");
        request.t("umengid", "com.hnunon.mgkakg.aaan.UserRule");
        request.t("channelId", ChannelIdConfig.getValue());

        f_2 observable = request.b(PolicyInfoModel.class).to(h_2.c(this));
        observable.c(new DisposableObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel response) {
                System.out.println("onNext: " + response);
                if (response.getCode() == 200) {
                    webView.loadUrl(getString(R.string.server_url) + "m/" + response.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/user_agreement.html");
                }
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                System.out.println("onError: " + throwable.getMessage());
                dismissLoadingDialog();

                // Falls back to the bundled agreement so the screen still shows text when the
                // request fails.
                webView.loadUrl("file:///android_asset/user_agreement.html");
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }
}
