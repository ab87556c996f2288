/*
 * Vertical notice ticker built on ViewFlipper. startWithList replaces all children with one
 * single-line TextView per entry. When there are two or more entries it flips every 3 s, sliding
 * each row upward. A click on a row reports its index and view to whichever listener is set when
 * the click happens, so the listener may be set before or after the list.
 */
package com.lanmezo.quanchacha.ui.marqueeview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 上下滚动的公告栏：startWithList 设置内容并开始每 3 秒翻一条，点击当前条目回调 OnItemClickListener
 */
public class MarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3000 ms between flips, so each 500 ms slide finishes well before the next one starts.
        setFlipInterval(3000);
        // The incoming row starts one of its own heights below and rises to rest, and the outgoing
        // row rises one height out of view, so the text scrolls upward.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Offsets are fractions of the view's own height, so the slide fits any bar size.
     */
    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void startWithList(List<? extends CharSequence> list) {
        // Stopping and clearing first lets callers pass new data again without old rows piling up
        // or an old timer still running.
        stopFlipping();
        removeAllViews();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Copied into a final local so each click lambda reports its own index. For example,
            // the third row reports 2.
            final int position = i;
            TextView textView = new TextView(getContext());
            textView.setText(list.get(i));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // With a single row there is nothing to flip to, so that row simply stays in place.
        if (list.size() > 1) {
            startFlipping();
        }
    }
}
