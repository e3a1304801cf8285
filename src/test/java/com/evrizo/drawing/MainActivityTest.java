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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsFragmentAlone() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        int[] tabs = {R.id.tab_home, R.id.tab_theme, R.id.tab_draw, R.id.tab_video, R.id.tab_mine, R.id.tab_home};
        Class<?>[] shown = {HomeFragment.class, Main1Fragment.class, Tab2Frament.class, Tab3Frament.class,
                SettingFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            List<Fragment> visible = new ArrayList<>();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) visible.add(fragment);
            }
            assertEquals(1, visible.size());
            assertEquals(shown[i], visible.get(0).getClass());
            assertTrue(activity.findViewById(tabs[i]).isSelected());
        }
    }
}
