/*
 * Posts the typed feedback together with the package name, and ends the screen when the server's
 * JSON reply carries code 200. A rejected reply and a failed request both leave the screen open
 * and show the same tip next to the text field.
 */
package com.evrizo.drawing.activity;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.hnunon.mgkakg.aaan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.h_2;
import com.evrizo.drawing.base.BaseActivity;

import l.f.i.r;
import l.f.i.t;

/**
 * The user's feedback: a text and a submit button that posts it to the app's server.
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
            // Text made only of spaces counts as empty, but a non-blank text is sent untrimmed, as
            // typed.
            if (content.getText().toString().trim().isEmpty()) {
                showToast("请输入反馈内容");
            } else {
                t request = r.q("api/addFeedback");
                // The package name goes in the "key" field, so the server can tell which app the
                // feedback came from.
                request.t("key", getPackageName());
                request.t("content", content.getText().toString());
                // The reply is read as a Gson JsonObject; the first handler gets the parsed body
                // and the second gets any error.
                request.b(JsonObject.class).to(h_2.c(this)).a(response -> {
                    // Only code 200 counts as a success; every other code shows the failure tip,
                    // and the user can then submit again.
                    if (response.get("code").getAsInt() == 200) {
                        showToast("感谢您的反馈");
                        finish();
                    } else {
                        showInfoTip(content, "提交失败，请稍后再试");
                    }
                }, throwable -> showInfoTip(content, "提交失败，请稍后再试"));
            }
        });
    }
}
