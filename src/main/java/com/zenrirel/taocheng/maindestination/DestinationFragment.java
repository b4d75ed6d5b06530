/*
 * Fragment screen that inflates fragment_destination in its lazy create hook and logs when it
 * becomes visible or hidden. Each override calls the LazyFragment version before its own step.
 */
package com.zenrirel.taocheng.maindestination;

import android.os.Bundle;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.LazyFragment;

public class DestinationFragment extends LazyFragment {
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        //打开页面
        setContentView(R.layout.fragment_destination);
      LogUtils.e("初始化");
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        LogUtils.e("可见");
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        LogUtils.e("不可见");
    }
}
