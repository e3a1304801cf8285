/*
 * Tests the video tab. The hot list loads, and an item opens SimplePlayer playing its URL, where
 * back presses first leave full screen. A category icon opens MoreActivity listing the comics of
 * its asset file. Closing the main screen while the tab's list is still being read must cause no
 * uncaught exception. play builds the player from the recorded intent and checks its title, URL
 * and that playback started. Ad state is reset before each test, and no server is started here.
 */
package com.evrizo.drawing;

import static com.evrizo.drawing.TestSupport.nextStarted;
import static com.evrizo.drawing.TestSupport.tapItem;
import static com.evrizo.drawing.TestSupport.title;
import static com.evrizo.drawing.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.drawing.activity.MoreActivity;
import com.evrizo.drawing.activity.SimplePlayer;
import com.evrizo.drawing.adapter.VideoAdapter;
import com.evrizo.drawing.entity.VideoModel;
import com.evrizo.drawing.fragment.Tab3Frament;
import com.hnunon.mgkakg.aaan.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    private MainActivity main;
    private View tab;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAds();
        main = Robolectric.setupActivity(MainActivity.class);
        tab = TestSupport.openTab(main, R.id.tab_video, Tab3Frament.class);
    }

    /**
     * Plays the item of the list the way a tap does, and checks the player got it.
     */
    private SimplePlayer play(Intent intent, VideoModel item) {
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, intent).setup().get();
        assertEquals(item.getTitle(), title(player));
        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        assertEquals(item.getUrl(), video.getUrl());
        assertTrue(video.isPlaying());
        return player;
    }

    @Test
    public void hotItemPlaysAndBackLeavesFullScreenFirst() throws Exception {
        RecyclerView hot = tab.findViewById(R.id.list2);
        // Waits for the background load, then expects exactly 10 hot items.
        waitUntil(() -> hot.getAdapter().getItemCount() > 0);
        assertEquals(10, hot.getAdapter().getItemCount());
        // The item is read from the adapter before the tap, so the player is compared with what
        // the list showed.
        VideoModel fourth = ((VideoAdapter) hot.getAdapter()).getItem(3);
        tapItem(hot, 3);
        SimplePlayer player = play(nextStarted(main), fourth);

        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        // Clicks the player's 全屏 control by its text, so the first back press has a full-screen
        // state to leave.
        TestSupport.clickText(video, "全屏");
        // The first back press must leave the screen open, and the second must finish it.
        player.onBackPressed();
        assertFalse(video.b());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void categoryIconListsItsComics() throws Exception {
        // Icon 1 of the category row must open the 奇幻异界 category.
        tapItem(tab.findViewById(R.id.list1), 1);
        Intent category = nextStarted(main);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, category).setup().get();
        assertEquals("奇幻异界", title(more));
        RecyclerView list = more.findViewById(R.id.list);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        VideoAdapter adapter = (VideoAdapter) list.getAdapter();
        // Count and first title are compared with the same JSON asset read through AssetReader and
        // Gson, so the screen must list that asset unfiltered and in order.
        assertEquals(TestSupport.comics("奇幻异界漫画.json").size(), adapter.getItemCount());
        assertEquals(TestSupport.comics("奇幻异界漫画.json").get(0).getTitle(), adapter.getItem(0).getTitle());
        tapItem(list, 0);
        // The player here is started from MoreActivity, not from the main screen.
        play(nextStarted(more), adapter.getItem(0));
    }

    @Test
    public void closingTheScreenWhileTheListIsReadLeavesNoCrash() throws Exception {
        // Uncaught exceptions from any thread, including the one reading the list, are collected
        // here instead of ending the run.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
            RecyclerView hot;
            // The list's asset is read only once the screen is closed.
            synchronized (App.getContext().getAssets()) {
                hot = TestSupport.openTab(closed.get(), R.id.tab_video, Tab3Frament.class).findViewById(R.id.list2);
                closed.pause().stop().destroy();
            }
            // Stops on the first crash or once items have reached the adapter, and otherwise gives
            // up after waitUntil's rounds.
            waitUntil(() -> !crashes.isEmpty() || hot.getAdapter().getItemCount() > 0);
            // Comparing with an empty list prints any caught exceptions in the failure message.
            assertEquals(List.of(), crashes);
        } finally {
            // Restores the previous handler so later tests are unaffected.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
