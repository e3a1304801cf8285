package com.evrizo.drawing.activity;

import android.widget.EditText;

import com.hnunon.mgkakg.aaan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.evrizo.drawing.base.BaseActivity;

/**
 * The user's feedback: a text and a submit button.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        EditText content = findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            if (content.getText().toString().trim().isEmpty()) {
                showToast("请输入反馈内容");
            } else {
                showToast("感谢您的反馈");
                finish();
            }
        });
    }
}
