/*
 * Common base for fragments built on QMUIFragment. N inflates the layout from getLayoutId, binds
 * it with ButterKnife and calls initView, while Y runs initData once per instance. Like
 * BaseActivity, it keeps a loading dialog and sends results with request code 1025 to
 * turnSystemPermissionBack. In onDestroy it unregisters from EventBus and cancels its dialogs.
 */
package com.evrizo.drawing.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {

    protected Context context;
    protected FragmentActivity activity;
    /**
     * Set to false after the first initData call in Y, so later Y calls on the same instance skip
     * it.
     */
    private boolean needInit = true;
    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    @Override
    protected View N() {
        activity = getActivity();
        context = getContext();
        // Inflated with a null parent, so no parent layout params are applied to the root view.
        View rootView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * 初始化当前Fragment的布局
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
     * 初始化当前Fragment的布局控件
     */
    protected void initView() {

    }

    @Override
    protected void Y(View view) {
        super.Y(view);
        if (needInit) {
            initData();
            needInit = false;
        }
    }

    /**
     * 初始化当前Fragment的内容
     */
    protected void initData() {

    }

    /**
     * 显示加载Dialog
     */
    protected void showLoadingDialog(String message) {
        // Each call builds a new dialog, so one still showing is dismissed first.
        dismissLoadingDialog();
        // getActivity supplies the dialog context, so the fragment must be attached when this
        // runs.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(message);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /**
     * 当通过系统权限页面返回时执行该方法
     */
    protected void turnSystemPermissionBack() {
        // The default only writes a marker line to standard output.
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025) {
            turnSystemPermissionBack();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Both dialogs are cancelled and their fields cleared so neither outlives the fragment.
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
