/*
 * Drives a "get verification code" button. While the timer ticks, it keeps the button disabled and
 * shows the seconds left. On finish it restores the button with a retry label.
 */
package com.lanmezo.quanchacha.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时：计时中按钮不可点并显示剩余秒数
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView textView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The button is disabled from the first tick rather than in the constructor, and is set
        // again on every tick.
        textView.setClickable(false);
        textView.setEnabled(false);
        // Integer division floors the seconds, so 59999 ms left shows as 59.
        textView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取");
        textView.setClickable(true);
        textView.setEnabled(true);
    }
}
