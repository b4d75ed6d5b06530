/*
 * Wraps a CountDownTimer. The setters store the duration, the step and the listener; start builds
 * and starts a fresh timer from those values; cancel stops the last timer started.
 */
package com.zenrirel.taocheng.mainshopping.reservation.pay.util;

import android.os.CountDownTimer;

/**
 * 倒计时：从 totalTime 毫秒开始，每 intervalTime 毫秒在主线程回调剩余时间，结束时回调 onFinish。
 */
public class DownTimer {
    private long totalTime;
    private long intervalTime;
    private TimeListener listener;
    private CountDownTimer timer;

    public interface TimeListener {
        void onFinish();

        void onInterval(long remainTime);
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setTimerLiener(TimeListener listener) {
        this.listener = listener;
    }

    public void start() {
        // totalTime and intervalTime are captured here, so setters called after start only affect
        // the next start. The listener is read at each callback, so it may be swapped or cleared
        // at any time.
        timer = new CountDownTimer(totalTime, intervalTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onInterval(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();
    }

    /** Stops a started countdown: no more calls of the listener. */
    public void cancel() {
        // Before any start, timer is null and this does nothing.
        if (timer != null) {
            timer.cancel();
        }
    }
}
