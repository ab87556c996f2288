/*
 * Scrolls itself continuously by reposting pollTask every 16 ms while running is true. startRoll
 * clears any pending task before starting, so only one chain of ticks runs at a time. stopRoll
 * clears both the flag and the queue, and detaching from the window removes pending ticks.
 */
package com.lanmezo.quanchacha.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动向上滚动的列表：startRoll 开始，stopRoll 停止
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long TIME_AUTO_POLL = 16;
    private static final int STEP = 2;
    /**
     * The flag each tick checks before scrolling and rescheduling itself.
     */
    private boolean running;

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // A tick that runs after stopRoll sees running false and ends the chain.
            if (running) {
                // 2 px per 16 ms tick is about 125 px per second. RecyclerView ignores the offset
                // for an axis its layout manager cannot scroll.
                scrollBy(STEP, STEP);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRoll() {
        if (running) {
            stopRoll();
        }
        running = true;
        postDelayed(pollTask, TIME_AUTO_POLL);
    }

    public void stopRoll() {
        running = false;
        removeCallbacks(pollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending ticks are dropped but running is left as it was, so scrolling resumes only
        // through another startRoll.
        removeCallbacks(pollTask);
    }
}
