/*
 * Cycles a list of one-line strings through a TextSwitcher. setDataSource copies the list and
 * shows the first item without animation. startPlay posts nextTask, which moves the index on,
 * slides the next text in and posts itself again every INTERVAL ms. The playing flag and the
 * posted task are shared state, and detaching clears both, so startPlay must be called again after
 * the view is reattached.
 */
package com.lanmezo.quanchacha.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 上下轮播的单行文字：setDataSource 设置内容，startPlay 开始每 3 秒向上切换一条
 */
public class VerticalScrollTextView extends TextSwitcher {

    private static final long INTERVAL = 3000;
    private final List<String> dataList = new ArrayList<>();
    private int index;
    private boolean playing;

    private final Runnable nextTask = new Runnable() {
        @Override
        public void run() {
            // Ends the chain once playback has stopped or the list has been emptied after the task
            // was posted.
            if (!playing || dataList.isEmpty()) {
                return;
            }
            // Wraps to 0 after the last item; with 3 items the index goes 1, 2, 0, 1.
            index = (index + 1) % dataList.size();
            setText(dataList.get(index));
            postDelayed(this, INTERVAL);
        }
    };

    public VerticalScrollTextView(Context context) {
        this(context, null);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(Color.parseColor("#333333"));
            return textView;
        });
        // The new text enters from one own-height below and the old text leaves one own-height
        // upward, each over 500 ms.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setDataSource(List<String> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        index = 0;
        if (!dataList.isEmpty()) {
            // When the list is empty, nothing is set, so the previous text stays on screen.
            setCurrentText(dataList.get(0));
        }
    }

    public void startPlay() {
        // Dropping any pending task first keeps repeated calls from running two chains. With one
        // item or none, nothing is posted because there is nothing to switch to.
        removeCallbacks(nextTask);
        playing = true;
        if (dataList.size() > 1) {
            postDelayed(nextTask, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        playing = false;
        removeCallbacks(nextTask);
    }
}
