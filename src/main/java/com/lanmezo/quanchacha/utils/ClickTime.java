/*
 * Makes a view unclickable from the moment the timer object is built and clickable again in
 * onFinish, so double taps are blocked for the countdown length once start() is called.
 */
package com.lanmezo.quanchacha.utils;

import android.os.CountDownTimer;
import android.view.View;

/**
 * 防重复点击：点击后 view 不可点，计时结束后恢复
 */
public class ClickTime extends CountDownTimer {

    private final View view;

    public ClickTime(View view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        // Clickability is switched off at construction, not on start, so the view is blocked even
        // before the countdown runs.
        view.setClickable(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Only the clickable flag is restored; the enabled state and appearance are never touched.
        view.setClickable(true);
    }
}
