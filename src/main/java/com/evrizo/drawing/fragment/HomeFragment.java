/*
 * Shows a two-column grid of articles under a banner ad and opens the tapped article's detail
 * screen only after an interstitial ad is dismissed. A tap stores the chosen item in
 * selectedArticle and asks for the interstitial. The onAdDismissed override then reads that field
 * to launch the detail activity.
 */
package com.evrizo.drawing.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.activity.ArticleDetailActivity;
import com.evrizo.drawing.ad.AdFragment;
import com.evrizo.drawing.adapter.ArticleAdapter;
import com.evrizo.drawing.decoration.GridSpacingDecoration;
import com.evrizo.drawing.entity.ArticleModel;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class HomeFragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.fl)
    FrameLayout fl;

    /**
     * Set by a grid tap and read when the ad closes. Nothing here clears it, so it keeps the last
     * tapped article.
     */
    private ArticleModel selectedArticle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        super.initView();
        showBannerAd(fl);
        setupList();
    }

    private void setupList() {
        list.setLayoutManager(new GridLayoutManager(context, 2));
        // The span count of 2 matches the grid's two columns. The two spacing values, 13dp and
        // 9dp, are converted to pixels for the device's screen density.
        list.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(context, 13), QMUIDisplayHelper.dp2px(context, 9)));
        ArticleAdapter adapter = new ArticleAdapter();
        list.setAdapter(adapter);
        adapter.setList(ArticleModel.getHome());
        adapter.setOnItemClickListener((baseAdapter, view, position) -> onArticleSelected(adapter, baseAdapter, view, position));
    }

    private void onArticleSelected(ArticleAdapter adapter, BaseQuickAdapter baseAdapter, View view, int position) {
        // 记录所选文章
        selectedArticle = adapter.getItem(position);
        showInterstitialAd();
    }

    @Override
    protected void onAdDismissed() {
        super.onAdDismissed();
        // Posting to the list's message queue runs the launch after the current ad callback has
        // returned, rather than inside it.
        list.post(new Runnable() {
            @Override
            public void run() {
                ArticleDetailActivity.start(context, selectedArticle);
            }
        });
    }
}
