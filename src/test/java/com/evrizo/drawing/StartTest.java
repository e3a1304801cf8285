/*
 * Walks the app's start as a user makes it: the consent dialog on StartActivity, then
 * LauncherActivity, then MainActivity with a fragment in its container, and writes a PNG of the
 * main screen. Each screen is built from the intent the previous one recorded, because Robolectric
 * does not launch started activities. main runs this class through JUnit and exits the process
 * with 0 on success and 1 otherwise.
 */
package com.evrizo.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.evrizo.drawing.TestSupport.nextStarted;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evrizo.drawing.activity.LauncherActivity;
import com.evrizo.drawing.activity.StartActivity;
import com.evrizo.drawing.ad.AdConfig;
import com.hnunon.mgkakg.aaan.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The app's start as a user makes it: also the runner of the start command (main).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(StartTest.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void startGoesThroughConsentAndConfigToMain() throws Exception {
        // Started before the first screen so every request on the start path finds the server.
        TestServer.ensureStarted();
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        System.out.println("screen: StartActivity");
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_agree).performClick();

        // Agreeing must lead to LauncherActivity, and nextStarted polls until that start is
        // recorded.
        Intent launch = nextStarted(start);
        assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());
        System.out.println("screen: LauncherActivity");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();

        Intent main = nextStarted(launcher);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The native ad id is checked only once the launcher has moved on to MainActivity.
        assertEquals("900000001", AdConfig.getNativeAdId());
        System.out.println("screen: MainActivity");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Idles so the fragment transaction posted at creation is committed before the container
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));

        View screen = activity.getWindow().getDecorView();
        // Draws the whole decor view into a bitmap of its laid-out size. PNG is lossless, so the
        // quality value 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/main-screen.png");
    }
}
