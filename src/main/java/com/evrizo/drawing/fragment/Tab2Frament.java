/*
 * Shows four drawing models in a two-column grid plus three action views, and every tap waits for
 * an interstitial ad to close. A grid tap stores the model's pos in selectedPos, and an action tap
 * stores the view in clickedView. The onAdDismissed override then posts a task that acts on one of
 * them and resets both. Grid taps take priority. The actions reshuffle the grid, open a doodle
 * screen for a result with request code 100, or open the image editor.
 */
package com.evrizo.drawing.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import butterknife.OnClick;

import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.activity.DoodleActivity;
import com.evrizo.drawing.activity.DoodleActivityTwo;
import com.evrizo.drawing.activity.EditImageActivity;
import com.evrizo.drawing.ad.AdFragment;
import com.evrizo.drawing.adapter.DrawAdapter;
import com.evrizo.drawing.decoration.GridSpacingDecoration;
import com.evrizo.drawing.util.ColorPalette;
import com.evrizo.drawing.entity.Tab2Model;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.Collections;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.fl)
    FrameLayout fl;

    /**
     * -1 means no grid tap is waiting. Any other value is the model's own pos field, not its
     * adapter position.
     */
    private int selectedPos = -1;
    private View clickedView;
    private DrawAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        super.initView();
        showBannerAd(fl);
        setupList();
    }

    private void setupList() {
        list.setLayoutManager(new GridLayoutManager(context, 2));
        list.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(context, 13), QMUIDisplayHelper.dp2px(context, 11)));
        // The grid starts with the first four models in the order ColorPalette returns them, so
        // that list must hold at least four.
        adapter = new DrawAdapter(ColorPalette.getModels().subList(0, 4));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> onItemSelected(baseAdapter, view, position));
    }

    private void onItemSelected(BaseQuickAdapter baseAdapter, View view, int position) {
        Tab2Model model = adapter.getItem(position);
        // Storing the model's pos keeps a reshuffled grid correct. If slot 0 holds the model whose
        // pos is 3, tapping slot 0 passes 3, not 0.
        selectedPos = model.pos;
        showInterstitialAd();
    }

    @Override
    protected void onAdDismissed() {
        super.onAdDismissed();
        list.post(new Runnable() {
            @Override
            public void run() {
                if (selectedPos != -1) {
                    DoodleActivity.Companion.start(context, selectedPos);
                } else if (clickedView != null) {
                    switch (clickedView.getId()) {
                        case R.id.qib_refresh:
                            // Shuffles the list that getModels returns, in place, then shows its
                            // first four, so each refresh can show a different set of four.
                            ArrayList<Tab2Model> models = ColorPalette.getModels();
                            Collections.shuffle(models);
                            adapter.setList(models.subList(0, 4));
                            break;
                        case R.id.menu1:
                            cn.hzw.doodle.g_2 param = new cn.hzw.doodle.g_2();
                            param.g = false;
                            param.i = 6;
                            param.l = Color.RED;
                            param.m = true;
                            DoodleActivityTwo.startForResult(activity, param, 100);
                            break;
                        case R.id.menu2:
                            startActivity(new Intent(context, EditImageActivity.class));
                            break;
                    }
                }
                // Both fields are reset after every dismissal, so each tap triggers at most one
                // action.
                selectedPos = -1;
                clickedView = null;
            }
        });
    }

    @OnClick({R.id.qib_refresh, R.id.menu1, R.id.menu2})
    public void onClick(View view) {
        clickedView = view;
        showInterstitialAd();
    }
}
