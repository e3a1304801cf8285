/*
 * Drives the main screen's bottom tabs and checks that each tap leaves exactly one visible
 * fragment, of the expected class, with a single instance of that class in the fragment manager,
 * and the tapped tab selected. The shared helper taps, drains the main looper, then counts visible
 * fragments and copies. The test walks all five tabs and back to the first. It then recreates the
 * activity on the video tab to check that restoring neither duplicates fragments nor changes the
 * selection.
 */
package com.evrizo.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.evrizo.drawing.fragment.HomeFragment;
import com.evrizo.drawing.fragment.Main1Fragment;
import com.evrizo.drawing.fragment.SettingFragment;
import com.evrizo.drawing.fragment.Tab2Frament;
import com.evrizo.drawing.fragment.Tab3Frament;
import com.hnunon.mgkakg.aaan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Taps the tab unless it is -1, and checks that only its fragment shows, once in the manager.
     */
    private static void assertShownAlone(MainActivity activity, int tab, Class<?> type) {
        // -1 skips the tap, so the helper can inspect the state the activity restored on its own
        // after recreation.
        if (tab != -1) activity.findViewById(tab).performClick();
        // A click posts fragment transactions, and idling the main looper commits them before the
        // fragments are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> visible = new ArrayList<>();
        int copies = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) visible.add(fragment);
            // Counts every instance, visible or hidden, so a second copy left hidden still fails
            // the check below.
            if (type.isInstance(fragment)) copies++;
        }
        assertEquals(1, visible.size());
        assertEquals(type, visible.get(0).getClass());
        assertEquals(1, copies);
    }

    @Test
    public void eachTabShowsItsFragmentAlone() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Ending on tab_home again means that a second HomeFragment added on the return would make
        // copies 2 and fail.
        int[] tabs = {R.id.tab_home, R.id.tab_theme, R.id.tab_draw, R.id.tab_video, R.id.tab_mine, R.id.tab_home};
        // Parallel to tabs: shown[i] is the fragment class expected after tapping tabs[i].
        Class<?>[] shown = {HomeFragment.class, Main1Fragment.class, Tab2Frament.class, Tab3Frament.class,
                SettingFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            assertShownAlone(controller.get(), tabs[i], shown[i]);
            assertTrue(controller.get().findViewById(tabs[i]).isSelected());
        }
        // Recreated (rotation, dark mode): the restored fragments come back one at a time.
        controller.get().findViewById(R.id.tab_video).performClick();
        // recreate() rebuilds the activity from its saved state, and controller.get() then returns
        // the new instance.
        controller.recreate();
        // Right after recreation the video fragment must be the one shown, alone and not
        // duplicated.
        assertShownAlone(controller.get(), -1, Tab3Frament.class);
        assertTrue(controller.get().findViewById(R.id.tab_video).isSelected());
        assertShownAlone(controller.get(), R.id.tab_home, HomeFragment.class);
        assertShownAlone(controller.get(), R.id.tab_mine, SettingFragment.class);
    }
}
