/*
 * Subclasses the library's pull-to-refresh header without changing it, so the app has its own
 * header type.
 */
package com.zenrirel.taocheng.CallBack;

import android.content.Context;

import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

/**
 * 下拉刷新的头部
 */
public class SinaRefreshViews extends SinaRefreshView {
    public SinaRefreshViews(Context context) {
        super(context);
    }
}
