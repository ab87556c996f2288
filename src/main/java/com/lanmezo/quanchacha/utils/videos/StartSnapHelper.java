/*
 * Snaps a RecyclerView so the chosen item's leading edge lines up with the list's start padding.
 * findSnapView picks the item through findStartView for a LinearLayoutManager and falls back to
 * LinearSnapHelper's centre-based choice otherwise. calculateDistanceToFinalSnap returns how far
 * to scroll to bring that item's decorated start to the padded start. OrientationHelpers are
 * cached and rebuilt when the layout manager changes.
 */
package com.lanmezo.quanchacha.utils.videos;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滑动停止后让条目顶端（横向时左端）对齐列表起点
 */
public class StartSnapHelper extends LinearSnapHelper {

    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // Index 0 holds the horizontal distance and index 1 the vertical one. An axis the layout
        // manager cannot scroll stays 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = getHorizontalHelper(layoutManager);
            // For example, a decorated start of 40 with 16 px start padding gives 24, so the list
            // scrolls 24 px forward.
            out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        if (layoutManager.canScrollVertically()) {
            OrientationHelper helper = getVerticalHelper(layoutManager);
            out[1] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        // The horizontal helper is used whenever horizontal scrolling is possible.
        OrientationHelper helper = layoutManager.canScrollHorizontally()
                ? getHorizontalHelper(layoutManager) : getVerticalHelper(layoutManager);
        return findStartView((LinearLayoutManager) layoutManager, helper);
    }

    /**
     * 第一个可见条目露出超过一半时对齐它，否则对齐下一个；已滑到末尾时不再对齐
     */
    private View findStartView(LinearLayoutManager layoutManager, OrientationHelper helper) {
        int first = layoutManager.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        // Returning null means no snap, so the last items can rest fully in view without being
        // pulled back.
        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            return null;
        }
        View firstView = layoutManager.findViewByPosition(first);
        if (firstView == null) {
            return null;
        }
        // The decorated end serves as the visible length of the first item. For a 300 px item
        // whose end sits at 160, 160 >= 150 and that item is snapped. With its end at 120, the
        // next item is snapped.
        int visible = helper.getDecoratedEnd(firstView);
        if (visible >= helper.getDecoratedMeasurement(firstView) / 2 && visible > 0) {
            return firstView;
        }
        // Can be null if the next position is not laid out, which cancels the snap.
        return layoutManager.findViewByPosition(first + 1);
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        // Recreated when the RecyclerView's layout manager is swapped, so offsets are never
        // measured against a stale one.
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
