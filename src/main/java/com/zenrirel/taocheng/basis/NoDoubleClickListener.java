/*
 * Runs onNoDoubleClick only when at least 1000 ms of elapsedRealtime have passed since the last
 * click that was handled. Each listener instance keeps its own timer, so every view needs its own
 * instance.
 */
package com.zenrirel.taocheng.basis;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击：一秒内的第二次点击不处理
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * The timer starts one delay in the past, so the first click passes even when elapsedRealtime
     * is small. For example, 500 - (-1000) = 1500, which is at least 1000.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        // Clicks at 0 and 999 ms: the second is dropped. A click at 1000 ms passes. Dropped clicks
        // do not restart the timer.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
