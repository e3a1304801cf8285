package com.evrizo.drawing;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.base.BaseActivity;
import com.evrizo.drawing.fragment.HomeFragment;
import com.evrizo.drawing.fragment.Main1Fragment;
import com.evrizo.drawing.fragment.SettingFragment;
import com.evrizo.drawing.fragment.Tab2Frament;
import com.evrizo.drawing.fragment.Tab3Frament;

/**
 * The main screen: a bottom bar of five tabs, each showing its fragment, one at a time.
 */
public class MainActivity extends BaseActivity {

    private static final int[] TABS = {R.id.tab_home, R.id.tab_theme, R.id.tab_draw, R.id.tab_video, R.id.tab_mine};
    private final Fragment[] fragments = new Fragment[TABS.length];
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        int shown = 0;
        for (int i = 0; i < TABS.length; i++) {
            int index = i;
            findViewById(TABS[i]).setOnClickListener(v -> showTab(index));
            // After the activity is recreated the fragment manager brings back the tabs' fragments,
            // with all but the shown one hidden.
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (fragments[i] != null && !fragments[i].isHidden()) shown = i;
        }
        showTab(shown);
    }

    /**
     * Hides the fragment shown before and shows the one of this tab, made on its first use.
     */
    private void showTab(int index) {
        if (index == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != -1) {
            transaction.hide(fragments[current]);
            findViewById(TABS[current]).setSelected(false);
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.fragment_container, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        findViewById(TABS[index]).setSelected(true);
        current = index;
        transaction.commit();
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new Main1Fragment();
            case 2:
                return new Tab2Frament();
            case 3:
                return new Tab3Frament();
            default:
                return new SettingFragment();
        }
    }
}
