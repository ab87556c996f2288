package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x's refresh container: a FrameLayout around the list. A pull
 * down while the list is at its top, or autoRefresh(), calls the refresh listener; scrolling the
 * list to its end, or a pull up there, calls the load-more listener. The header and footer show
 * until finishRefresh() / finishLoadMore().
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private View header;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private RecyclerView list;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshHeader(View view) {
        header = replace(header, view, Gravity.TOP);
    }

    public void setRefreshFooter(View view) {
        footer = replace(footer, view, Gravity.BOTTOM);
    }

    private View replace(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    /**
     * Starts a refresh as a pull would; false when refresh is off or one is already running.
     */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        refreshing = true;
        show(header, true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    private void loadMore() {
        if (!enableLoadMore || refreshing || loading) {
            return;
        }
        loading = true;
        show(footer, true);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    public void finishRefresh() {
        refreshing = false;
        show(header, false);
    }

    public void finishLoadMore() {
        loading = false;
        show(footer, false);
    }

    private void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (list == null) {
            list = findList(this);
            if (list != null) {
                // Scrolling down onto the last row loads the next page.
                list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            loadMore();
                        }
                    }
                });
            }
        }
    }

    private static RecyclerView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Watches each gesture without taking it from the list: a pull down at the top refreshes, a
     * pull up at the end loads more.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 4;
            View scroller = list != null ? list : this;
            if (dy > slop && !scroller.canScrollVertically(-1)) {
                autoRefresh();
            } else if (dy < -slop && !scroller.canScrollVertically(1)) {
                loadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
