package com.evrizo.drawing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.drawing.ad.AdActivity;
import com.evrizo.drawing.ad.AdConfig;
import com.evrizo.drawing.entity.VideoModel;
import com.evrizo.drawing.util.AssetReader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hnunon.mgkakg.aaan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Waits for the app's background work and posted messages, and taps list items.
 */
public final class TestSupport {

    /**
     * The ad settings as at a first start, and a new EventBus: Robolectric destroys no activity
     * after a test, so the screens of earlier tests would still get its events.
     */
    public static void resetAds() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        AdConfig.adsSuppressed = false;
        AdConfig.adMode = 1;
        AdActivity.pendingAdClassName = null;
        AdActivity.lastAdShowTime = 0;
        AdActivity.adIntervalMillis = 60 * 60 * 1000;
    }

    /**
     * Runs posted work, also delayed work, until the condition holds or five seconds have passed.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
    }

    /**
     * The next activity the given one starts, waiting for it.
     */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Taps the tab of the main screen and returns the view of the fragment it shows.
     */
    public static View openTab(MainActivity main, int tab, Class<? extends Fragment> type) {
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        return null;
    }

    /**
     * Grants the storage permission the save and download buttons ask for.
     */
    public static void grantAllFilesAccess() {
        ShadowEnvironment.addExternalDir("storage");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * A finger stroke over the view, from the first point to the second.
     */
    public static void stroke(View view, float x1, float y1, float x2, float y2) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    public static List<VideoModel> comics(String asset) {
        return new Gson().fromJson(AssetReader.readText(asset), new TypeToken<List<VideoModel>>() {}.getType());
    }

    /**
     * The title in the screen's top bar.
     */
    public static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    /**
     * The texts shown in the view and its children.
     */
    public static String allText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(allText(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /**
     * Clicks the view under root that shows the text.
     */
    public static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The picture saved last into the folder.
     */
    public static Bitmap newestPicture(String folder) throws IOException {
        File newest = null;
        for (File file : new File(folder).listFiles()) {
            if (newest == null || file.lastModified() >= newest.lastModified()) newest = file;
        }
        byte[] png = Files.readAllBytes(newest.toPath());
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    public static void tapItem(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
