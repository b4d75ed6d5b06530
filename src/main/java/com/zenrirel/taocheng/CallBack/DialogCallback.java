/*
 * Extends StringCallback so that a ProgressDialog is shown when a request starts and is closed in
 * onAfter, which receives either the parsed result or the exception.
 */
package com.zenrirel.taocheng.CallBack;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lzy.okgo.request.BaseRequest;

/**
 * 请求时显示加载对话框，结束后关闭
 */
public abstract class DialogCallback<T> extends StringCallback<T> {
    private ProgressDialog dialog;

    public DialogCallback(Activity activity) {
        // The dialog is bound to the given activity's window, so the callback must be created
        // while that activity is alive.
        dialog = new ProgressDialog(activity);
        // Touches outside the dialog do not close it, but it stays cancelable, so the back key
        // still can.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("请求网络中...");
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onAfter(T t, Exception e) {
        super.onAfter(t, e);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
