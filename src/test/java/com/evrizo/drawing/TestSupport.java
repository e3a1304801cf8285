package com.evrizo.drawing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.drawing.ad.AdActivity;
import com.evrizo.drawing.ad.AdConfig;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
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
     * Grants the storage permission the save and download buttons ask for.
     */
    public static void grantAllFilesAccess() {
        ShadowEnvironment.addExternalDir("storage");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    public static void tapItem(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
