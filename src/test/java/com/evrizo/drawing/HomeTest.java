/*
 * Robolectric tests of the home article list and the interstitial shown before an article opens.
 * The test instance subscribes to the default EventBus in setUp and counts AdCloseEvent posts. The
 * count tells whether an ad was shown and closed before the article started. Ads are reset before
 * each test, and one test turns them off through AdConfig.
 */
package com.evrizo.drawing;

import static com.evrizo.drawing.TestSupport.nextStarted;
import static com.evrizo.drawing.TestSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.drawing.activity.ArticleDetailActivity;
import com.evrizo.drawing.ad.AdCloseEvent;
import com.evrizo.drawing.ad.AdConfig;
import com.evrizo.drawing.util.AssetReader;
import com.hnunon.mgkakg.aaan.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private int closeEvents;

    @Subscribe
    public void onClose(AdCloseEvent event) {
        closeEvents++;
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAds();
        EventBus.getDefault().register(this);
    }

    private Intent tapThirdArticle() throws InterruptedException {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.list);
        // The home list holds 17 articles.
        assertEquals(17, list.getAdapter().getItemCount());
        tapItem(list, 2);
        return nextStarted(main);
    }

    @Test
    public void tapWaitsForTheInterstitialThenOpensTheArticle() throws Exception {
        Intent intent = tapThirdArticle();
        // Exactly one close event means the article started only after one ad had closed.
        assertEquals(1, closeEvents);
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        assertEquals("灌篮高手", ((TextView) article.findViewById(R.id.title)).getText().toString());
        // The third item's text comes from home/3.txt; the length check below keeps two empty
        // texts from passing.
        assertEquals(AssetReader.readText("home/3.txt"), ((TextView) article.findViewById(R.id.content)).getText().toString());
        assertTrue(((TextView) article.findViewById(R.id.content)).getText().length() > 0);
    }

    @Test
    public void suppressedAdsOpenTheArticleWithoutAsking() throws Exception {
        AdConfig.adsSuppressed = true;
        Intent intent = tapThirdArticle();
        // With ads off no close event is posted, yet the article still opens.
        assertEquals(0, closeEvents);
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
    }
}
