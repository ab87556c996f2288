/*
 * A smooth scroller for linear lists that brings the target item to the start edge of the list.
 */
package com.lanmezo.quanchacha.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Description:线性布局smoothScrollToPosition时将目标项滚动到顶部
 */
public class TopSmoothScroller extends LinearSmoothScroller {
    public TopSmoothScroller(Context context) {
        super(context);
    }
    @Override
    protected int getHorizontalSnapPreference() {
        // In horizontal lists, SNAP_TO_START lines up the target's start edge with the list's
        // start edge.
        return SNAP_TO_START;
    }
    @Override
    protected int getVerticalSnapPreference() {
        // In vertical lists, the target's top lines up with the list's top.
        return SNAP_TO_START;
    }
}
