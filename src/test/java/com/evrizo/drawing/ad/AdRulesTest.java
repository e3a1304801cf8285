/*
 * Robolectric tests of the rules AdActivity follows when asking for ads: how often a screen with
 * banners asks, what adMode 0 and suppressed ads change, and which activity a close event reaches.
 * The ad state is static and shared across activities, so each test starts from
 * TestSupport.resetAds(). Events posted on the default EventBus are counted by this test's
 * subscribers. Banner containers are checked by their child count.
 */
package com.evrizo.drawing.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.evrizo.drawing.TestSupport;
import com.evrizo.drawing.activity.DoodleActivity;
import com.hnunon.mgkakg.aaan.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

    /**
     * A minimal AdActivity that counts onAdDismissed calls, so a test can see when the dismissal
     * hook ran and how often.
     */
    public static class Probe extends AdActivity {
        int dismissed;

        @Override
        protected int getLayoutId() {
            return R.layout.activity_start;
        }

        @Override
        protected void initData() {
        }

        @Override
        protected void onAdDismissed() {
            dismissed++;
        }
    }

    /**
     * The test expects a close meant for Probe not to reach this subclass, so the match must be on
     * the exact class name, not on instanceof.
     */
    public static class OtherProbe extends Probe {
    }

    private int dialogCloses;
    private int closes;
    private FrameLayout normal;
    private FrameLayout large;

    @Subscribe
    public void onDialogClose(AdDialogCloseEvent event) {
        dialogCloses++;
    }

    @Subscribe
    public void onClose(AdCloseEvent event) {
        closes++;
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAds();
        // Registers this test so the two subscriber methods count each event posted while it runs.
        EventBus.getDefault().register(this);
    }

    /**
     * Each container gets one placeholder child first: 0 children afterwards means the call
     * emptied it for an ad; 1 means it was left alone.
     */
    private Probe showBanners() {
        Probe probe = Robolectric.setupActivity(Probe.class);
        normal = new FrameLayout(probe);
        normal.addView(new View(probe));
        large = new FrameLayout(probe);
        large.addView(new View(probe));
        probe.showBannerAdsIfDue(normal, large);
        return probe;
    }

    @Test
    public void bannerScreenAsksOncePerInterval() {
        long before = System.currentTimeMillis();
        Robolectric.setupActivity(DoodleActivity.class);
        long shown = AdActivity.lastAdShowTime;
        assertTrue(shown >= before);
        assertEquals(1, dialogCloses);

        // A second DoodleActivity inside the interval leaves both the time stamp and the dialog
        // count unchanged.
        Robolectric.setupActivity(DoodleActivity.class);
        assertEquals(shown, AdActivity.lastAdShowTime);
        assertEquals(1, dialogCloses);

        // Thirty minutes back is still inside the interval, so the banners keep their placeholder
        // and no dialog event follows.
        AdActivity.lastAdShowTime = System.currentTimeMillis() - 30 * 60 * 1000;
        showBanners();
        assertEquals(1, normal.getChildCount());
        assertEquals(1, dialogCloses);

        // Sixty-one minutes back is past the interval, so both containers are emptied and one more
        // AdDialogCloseEvent arrives, making 2.
        AdActivity.lastAdShowTime = System.currentTimeMillis() - 61 * 60 * 1000;
        showBanners();
        // Nothing fills, yet the time is stamped: the next check waits out the interval.
        assertTrue(AdActivity.lastAdShowTime >= before);
        assertEquals(0, normal.getChildCount());
        assertEquals(0, large.getChildCount());
        assertEquals(2, dialogCloses);
    }

    @Test
    public void adModeZeroSkipsTheDialogAdAndTheLargeBanner() {
        // With adMode 0 only the normal container is emptied; the large one keeps its child, and
        // no dialog event follows.
        AdConfig.adMode = 0;
        showBanners();
        assertEquals(0, dialogCloses);
        assertEquals(1, large.getChildCount());
        assertEquals(0, normal.getChildCount());
    }

    @Test
    public void suppressedAdsAskForNothing() {
        // With ads suppressed, no time is stamped and the banners are left alone. The interstitial
        // goes straight to onAdDismissed, with no AdCloseEvent and nothing left pending.
        AdConfig.adsSuppressed = true;
        Probe probe = showBanners();
        assertEquals(0, AdActivity.lastAdShowTime);
        assertEquals(1, normal.getChildCount());
        probe.showInterstitialAd();
        assertEquals(1, probe.dismissed);
        assertEquals(0, closes);
        assertNull(AdActivity.pendingAdClassName);
    }

    @Test
    public void closeEventReachesOnlyTheWaitingClassOnce() {
        Probe probe = Robolectric.setupActivity(Probe.class);
        OtherProbe other = Robolectric.setupActivity(OtherProbe.class);
        AdActivity.pendingAdClassName = Probe.class.getName();
        EventBus.getDefault().post(new AdCloseEvent());
        // The first post clears the pending name, so this second one dismisses nothing and Probe's
        // count stays at 1.
        EventBus.getDefault().post(new AdCloseEvent());
        assertEquals(1, probe.dismissed);
        assertEquals(0, other.dismissed);

        // Although nothing fills, OtherProbe's own request still ends in its onAdDismissed, while
        // Probe's count is untouched.
        other.showInterstitialAd();
        assertEquals(1, other.dismissed);
        assertEquals(1, probe.dismissed);
    }
}
