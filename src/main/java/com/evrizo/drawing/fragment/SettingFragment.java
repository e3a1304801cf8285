/*
 * Settings screen that shows a banner ad and routes taps on feedback, the two privacy-related
 * entries and a personalization switch. The switch icon is drawn from
 * AdPrefs.isPersonalizedEnabled, and each tap flips that stored flag, swaps the icon and shows a
 * toast, so the icon and the preference stay in step. Unlike the other screens, its initView does
 * not call super.initView.
 */
package com.evrizo.drawing.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnunon.mgkakg.aaan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.evrizo.drawing.activity.FeedbackActivity;
import com.evrizo.drawing.activity.PrivacyActivity;
import com.evrizo.drawing.ad.AdFragment;
import com.evrizo.drawing.ad.AdPrefs;

public class SettingFragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.fl)
    FrameLayout fl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的");
        showBannerAd(fl);
        // The icon is chosen from the stored preference each time the view is built, so it
        // reflects the last toggle.
        qib_user_notice.setImageResource(AdPrefs.isPersonalizedEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        // The switch is visible only when the channel string resource equals one of three listed
        // values. For any other channel it is GONE and cannot be tapped.
        qib_user_notice.setVisibility(("vivo".equals(getString(R.string.channel)) || "xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel))) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.qib_user_notice, R.id.layoutPrivacy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy:
                // PrivacyActivity gets 1 here and 0 for layoutPrivacy, and this number is the only
                // thing that tells the two entries apart.
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.qib_user_notice:
                // The branch reads the preference, not the icon. For example, if the flag is true,
                // the icon becomes the closed one, the flag is set to false and the "closed" toast
                // appears.
                if (AdPrefs.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdPrefs.setPersonalizedEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdPrefs.setPersonalizedEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
        }
    }
}
