/*
 * Places children left to right and starts a new row when the next child would pass the available
 * width. The children come from a ListAdapter: setAdapter moves the observer to the new adapter
 * and rebuilds every child view, and any data change rebuilds them again. onMeasure and onLayout
 * apply the same break rule to measured sizes plus margins and skip GONE children, so rows break
 * at the same children when the laid-out width equals the measured one. The layout-params
 * overrides give every child MarginLayoutParams, which both passes cast to.
 */
package com.lanmezo.quanchacha.view.taglayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * 流式标签布局：子 View 由 Adapter 提供，一行放不下时换行；Adapter 数据变化时重新生成
 */
public class FlowTagLayout extends ViewGroup {

    private ListAdapter mAdapter;
    /**
     * Both notifications rebuild everything, since the layout keeps no per-position state to
     * update.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering keeps later changes in the old adapter from rebuilding this layout.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        reloadData();
    }

    private void reloadData() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // A null convertView means each rebuild creates fresh views; the old ones were removed
            // at the start.
            View child = mAdapter.getView(i, null, this);
            addView(child);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width sets no limit, so every child stays in one row.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int maxLineWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Used width and height are 0, so each child is measured against the whole spec, not
            // the space left in its row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test puts a child wider than the row on its own row instead of
            // leaving an empty row before it. With 300 available and children 120, 120 and 100
            // wide, the third gives 340 > 300, so row one closes at 240 and the third starts row
            // two.
            if (lineWidth > 0 && lineWidth + childWidth > available) {
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Closes the last open row; with no visible children both stay 0 and only the padding
        // counts.
        maxLineWidth = Math.max(maxLineWidth, lineWidth);
        totalHeight += lineHeight;
        // EXACTLY takes the given size. Otherwise the width is the widest row plus padding, capped
        // at the given size under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : maxLineWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This is the right limit in local coordinates; since x starts at the left padding, x +
        // childWidth > available is the same test as onMeasure's against the width minus both
        // paddings.
        int available = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // As in onMeasure, a row that is still empty always takes the child.
            if (x > getPaddingLeft() && x + childWidth > available) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes ViewGroup.addView convert them through
        // generateLayoutParams(LayoutParams), so the casts in onMeasure and onLayout hold.
        return p instanceof MarginLayoutParams;
    }
}
