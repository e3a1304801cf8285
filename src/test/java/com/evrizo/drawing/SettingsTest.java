/*
 * Covers the settings screens reached from the main screen's tab_mine tab and from
 * SettingActivity: the privacy and agreement pages, the personalised-recommendation toggle, the
 * top-bar back arrow and feedback submission. Each test starts from reset ad state with the local
 * server on port 18080 running. Tests that stop the server restart it in finally, because
 * TestServer keeps one server for the JVM and later tests expect it up. Screens opened by a click
 * are taken from the intent recorded by nextStarted and built by Robolectric, which records starts
 * instead of launching them.
 */
package com.evrizo.drawing;

import static com.evrizo.drawing.TestSupport.nextStarted;
import static com.evrizo.drawing.TestSupport.title;
import static com.evrizo.drawing.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;


import com.evrizo.drawing.activity.FeedbackActivity;
import com.evrizo.drawing.activity.PrivacyActivity;
import com.evrizo.drawing.activity.SettingActivity;
import com.evrizo.drawing.ad.AdPrefs;
import com.evrizo.drawing.fragment.SettingFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hnunon.mgkakg.aaan.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * A fresh main activity per test. settings is the root view of its SettingFragment.
     */
    private MainActivity main;
    private View settings;

    @Before
    public void setUp() throws Exception {
        // Resets the global EventBus and ad fields so screens left from earlier tests in the same
        // JVM do not react.
        TestSupport.resetAds();
        TestServer.ensureStarted();
        main = Robolectric.setupActivity(MainActivity.class);
        settings = TestSupport.openTab(main, R.id.tab_mine, SettingFragment.class);
    }

    /**
     * Opens the policy page the view leads to and waits for the page it loads.
     */
    private String openPage(View entry, String expectedTitle) throws InterruptedException {
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The page is built from the recorded intent, so it sees exactly what the settings screen
        // passed.
        Intent intent = nextStarted(main);
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        assertEquals(expectedTitle, title(page));
        WebView web = page.findViewById(R.id.webView);
        // Polls until a URL has been loaded and the latest dialog has closed. waitUntil returns
        // silently after its 100 rounds, so a timeout surfaces in the assert below.
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void policyPagesComeFromTheServerOrTheBundle() throws Exception {
        // With the server up, both entries load pages under its /m/ path.
        assertEquals("http://127.0.0.1:18080/m/privacy.html", openPage(settings.findViewById(R.id.layoutPrivacy), "隐私政策"));
        assertEquals("http://127.0.0.1:18080/m/agreement.html", openPage(settings.findViewById(R.id.policy), "用户协议"));
        // With the server stopped, the same entries must fall back to HTML files in the app's
        // assets.
        TestServer.stop();
        try {
            assertEquals("file:///android_asset/privacy_policy.html", openPage(settings.findViewById(R.id.layoutPrivacy), "隐私政策"));
            assertEquals("file:///android_asset/user_agreement.html", openPage(settings.findViewById(R.id.policy), "用户协议"));
        } finally {
            // Restarted even if an assert failed, since stop cleared the running flag and other
            // tests need the server.
            TestServer.ensureStarted();
        }
    }

    /**
     * Flips the toggle off and on, checking the stored preference, the icon resource and the toast
     * after each click. It requires the setting enabled at the start and leaves it enabled.
     */
    private static void toggleTwice(View screen) {
        ImageView toggle = screen.findViewById(R.id.qib_user_notice);
        assertTrue(AdPrefs.isPersonalizedEnabled());
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdPrefs.isPersonalizedEnabled());
        // getCreatedFromResId tells which drawable resource the ImageView shows now.
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdPrefs.isPersonalizedEnabled());
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topBarBackArrowIsDrawnDark() {
        View back = Robolectric.setupActivity(SettingActivity.class).findViewById(R.id.qmui_topbar_item_left_back);
        // Draws the back button offscreen at its laid-out size so its pixels can be inspected.
        Bitmap bitmap = Bitmap.createBitmap(back.getWidth(), back.getHeight(), Bitmap.Config.ARGB_8888);
        back.draw(new Canvas(bitmap));
        int dark = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int pixel = bitmap.getPixel(x, y);
                // A pixel counts if it is more than half opaque with red below 128: an opaque
                // 0xFF333333 counts, while white or transparent pixels do not.
                if (Color.alpha(pixel) > 128 && Color.red(pixel) < 128) dark++;
            }
        }
        // More than 20 such pixels means a dark arrow is drawn; a white arrow would give none.
        assertTrue(dark > 20);
    }

    @Test
    public void personalisedRecommendationsToggleOnBothScreens() {
        // The top bar here belongs to the fragment view, which TestSupport.title cannot read since
        // it takes an activity.
        assertEquals("我的", ((com.qmuiteam.qmui.widget.QMUITopBarLayout) settings.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        toggleTwice(settings);
        // toggleTwice left the preference enabled, so the activity's toggle starts from the state
        // it asserts.
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        assertEquals("我的", title(activity));
        toggleTwice(activity.getWindow().getDecorView());
    }

    /**
     * Each call builds a new FeedbackActivity from the same intent, fills in the text and presses
     * submit, leaving the outcome to the caller.
     */
    private Activity submitFeedback(Intent intent, String text) {
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        ((EditText) feedback.findViewById(R.id.et_content)).setText(text);
        feedback.findViewById(R.id.btn_submit).performClick();
        return feedback;
    }

    @Test
    public void feedbackIsPostedToTheServer() throws Exception {
        settings.findViewById(R.id.feedback).performClick();
        Intent intent = nextStarted(main);
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        // A single space is refused like empty input, with a toast, and the screen stays open.
        assertFalse(submitFeedback(intent, " ").isFinishing());
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // One Chinese and one English text check that both kinds of content reach the server
        // unchanged.
        String[] texts = {"请加一个橡皮擦大小滑杆", "Saving to album fails on my phone"};
        for (String text : texts) {
            Activity feedback = submitFeedback(intent, text);
            // Success finishes the screen only after the server replies, so the test polls for it.
            waitUntil(feedback::isFinishing);
            assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        }
        List<String> lines = Files.readAllLines(Paths.get("stubs/server-data/feedback.txt"));
        for (int i = 0; i < 2; i++) {
            // lines.size() - 2 + i picks the second-to-last line for i = 0 and the last for i = 1,
            // so the file must hold the two posts in order.
            JsonObject line = JsonParser.parseString(lines.get(lines.size() - 2 + i)).getAsJsonObject();
            assertEquals(texts[i], line.get("content").getAsString());
            // Each stored entry must also carry the app's package name under key.
            assertEquals("com.hnunon.mgkakg.aaan", line.get("key").getAsString());
        }

        // With the server down the post fails. A tip dialog reports it, the screen stays open, and
        // the typed text is kept.
        TestServer.stop();
        try {
            Activity feedback = submitFeedback(intent, texts[0]);
            // The failure dialog appears only after the request errors out, so the test waits for
            // a QMUITipDialog.
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof QMUITipDialog);
            assertTrue(TestSupport.allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交失败"));
            assertFalse(feedback.isFinishing());
            assertEquals(texts[0], ((EditText) feedback.findViewById(R.id.et_content)).getText().toString());
        } finally {
            TestServer.ensureStarted();
        }
    }
}
