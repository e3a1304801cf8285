/*
 * Settings screen with a back button, links to the privacy and policy pages, a feedback entry and
 * a toggle for personalized recommendations. The toggle's icon follows
 * AdPrefs.isPersonalizedEnabled when the screen opens and after each click. The toggle is visible
 * only when the channel string resource equals "vivo".
 */
package com.evrizo.drawing.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnunon.mgkakg.aaan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.evrizo.drawing.ad.AdPrefs;
import com.evrizo.drawing.base.BaseActivity;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initData() {
        topBar.setTitle("我的");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        // The icon is set from the stored preference so the screen opens showing the current
        // state. The click handler below must keep the same pairing of icon and state.
        if (AdPrefs.isPersonalizedEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        if ("vivo".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @OnClick({R.id.qib_user_notice, R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View view) {
        switch (view.getId()) {
            // Both privacy entries open PrivacyActivity and differ only in the int argument: 0 for
            // layoutPrivacy and 1 for policy.
            case R.id.layoutPrivacy:
                PrivacyActivity.start(activity, 0);
                break;
            case R.id.policy:
                PrivacyActivity.start(activity, 1);
                break;
            case R.id.feedback:
                startActivity(new Intent(activity, FeedbackActivity.class));
                break;
            case R.id.qib_user_notice:
                // Flips the stored flag. When it is on, the icon switches to the closed one, false
                // is saved and a toast is shown; when it is off, the reverse happens.
                if (AdPrefs.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdPrefs.setPersonalizedEnabled(false);
                    Toast.makeText(activity, "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdPrefs.setPersonalizedEnabled(true);
                    Toast.makeText(activity, "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

}
