/*
 * List whose height is capped at half the value from ScreenUtil.getScreenHeight. onMeasure
 * replaces the parent's height spec with an AT_MOST spec of that size, so the list wraps its
 * content up to the cap and scrolls internally beyond it. For example, a 2000 px screen gives a
 * 1000 px cap, whatever height the parent requested.
 */
package com.lanmezo.quanchacha.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.utils.ScreenUtil;

/**
 * 最高为屏幕一半的列表，超出部分在列表内滚动
 */
public class MaxHeightRecyclerView extends RecyclerView {

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxHeight = ScreenUtil.getScreenHeight(getContext()) / 2;
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
