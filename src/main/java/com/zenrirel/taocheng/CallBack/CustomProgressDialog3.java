/*
 * A plain Dialog that adds no layout or behaviour beyond the context constructor.
 */
package com.zenrirel.taocheng.CallBack;

import android.app.Dialog;
import android.content.Context;

/**
 * 首页预留的加载对话框
 */
public class CustomProgressDialog3 extends Dialog {
    public CustomProgressDialog3(Context context) {
        super(context);
    }
}
