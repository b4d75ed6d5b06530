/*
 * Counts down on a button: each tick disables it and shows the seconds left, and the finish
 * re-enables it unless its activity is finishing.
 */
package com.zenrirel.taocheng.tool;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 验证码倒计时：计时中按钮不可点，显示剩余秒数；结束后恢复为"重新获取验证码"
 */
public class TimeCountUtil extends CountDownTimer {
    private Activity activity;
    private Button button;

    public TimeCountUtil(Activity activity, long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Rounds up to whole seconds, so 59001 ms left shows 60.
        button.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        if (activity.isFinishing()) {
            return;
        }
        button.setText("重新获取验证码");
        button.setEnabled(true);
    }
}
