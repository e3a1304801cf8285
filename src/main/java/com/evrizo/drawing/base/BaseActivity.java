/*
 * Common base for screens. onCreate picks the status bar style from isImmersive and plays the
 * push_left enter animation. It then runs initBeforeLayout, sets the layout from getLayoutId,
 * binds views with ButterKnife and calls initData. It keeps a loading dialog that shows until
 * dismissed and a tip dialog for info, error and success messages that closes after a second.
 * onDestroy releases both along with any EventBus registration, and finish plays the back
 * animation.
 */
package com.evrizo.drawing.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.hnunon.mgkakg.aaan.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends com.qmuiteam.qmui.arch.b {

    /**
     * Both hold this activity and are set in onCreate before initBeforeLayout, so subclasses can
     * use them in every init hook.
     */
    protected Context context;
    protected BaseActivity activity;
    private QMUITipDialog loadingDialog;
    /**
     * Shared by showInfoTip, showErrorTip and showSuccessTip; a new tip overwrites the field
     * without closing the previous one, so each delayed dismissTip acts on the newest tip.
     */
    private QMUITipDialog tipDialog;

    /**
     * 初始化当前Activity的布局
     *
     * @return 布局控件id
     */
    protected abstract int getLayoutId();

    /**
     * 隐藏加载Dialog
     */
    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 初始化一些内容,在加载布局文件之前的回调
     */
    protected void initBeforeLayout() {

    }

    /**
     * 初始化当前Activity的内容
     */
    protected abstract void initData();

    /**
     * 是否开启沉浸式状态栏
     */
    public boolean isImmersive() {
        return false;
    }


    /**
     * 显示信息提示对话框
     */
    protected void showInfoTip(View view, String message) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(message);
        tipDialog = builder.create();
        tipDialog.show();
        // After 1000 ms, dismissTip closes whichever tip the field then holds, but only if it is
        // still showing.
        view.postDelayed(() -> dismissTip(), 1000L);
    }

    /**
     * 隐藏提示对话框
     */
    private void dismissTip() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * 显示加载Dialog
     */
    protected void showLoadingDialog(String message) {
        // Each call builds a new dialog, so one still showing is dismissed first.
        dismissLoadingDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(message);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /**
     * 显示错误提示对话框
     */
    protected void showErrorTip(View view, String message) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(message);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), 1000L);
    }

    /**
     * 显示成功提示对话框
     */
    protected void showSuccessTip(View view, String message) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(message);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), 1000L);
    }

    /**
     * toast提示
     *
     * @param content 提示内容
     */
    protected void showToast(String content) {
        Toast.makeText(activity, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * 当通过系统权限页面返回时执行该方法
     */
    protected void turnSystemPermissionBack() {
        // The default only writes a marker line to standard output.
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the back_enter and back_exit animations replace the default
        // closing transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 triggers the hook; every other result goes to super alone.
        if (requestCode == 1025) {
            turnSystemPermissionBack();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isImmersive choice is made before the layout is set; subclasses override isImmersive
        // to pick translucent.
        if (isImmersive()) {
            QMUIStatusBarHelper.translucent(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        context = this;
        activity = this;
        // push_left_in and push_left_out form the opening transition, paired with the back
        // animations in finish.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // Order matters: initBeforeLayout, then setContentView, then ButterKnife.bind, and initData
        // last, after views exist.
        initBeforeLayout();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        // The isRegistered check limits unregistering to activities that registered themselves,
        // and no events are delivered to this activity once teardown starts.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Both dialogs are cancelled and their fields cleared so neither outlives the activity;
        // the null checks cover screens that never showed one.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }


}
