/*
 * Base activity that wires a caller-supplied SmartRefreshLayout to page-based reloading.
 * Pull-to-refresh sets the inherited PAGE to 1 and load-more advances it, and both then call the
 * getList hook. It keeps no list or adapter state, so subclasses load and show data themselves,
 * using PAGE and the inherited pages bound. closeRefresh stops the header or footer according to
 * PAGE and runs on every showProgress and hideProgress.
 */
package com.lanmezo.quanchacha.ui.base;

import androidx.annotation.NonNull;

import com.lanmezo.quanchacha.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseSmartRefreshActivity extends BaseMVPActivity {
    protected SmartRefreshLayout refreshLayout;

    /**
     * The layout is stored first so that the null checks in setNoRefresh and closeRefresh pass
     * from here on.
     */
    protected void setFresfresh(SmartRefreshLayout refresh) {
        this.refreshLayout = refresh;
        refresh.setRefreshHeader(new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onrefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onloadMore();
            }
        });
    }

    /**
     * @param refreshType 1 关闭下拉刷新，2 关闭加载更多，其他值两者都关闭
     */
    protected void setNoRefresh(int refreshType) {
        // Before setFresfresh this does nothing, and it only disables gestures, never re-enabling
        // either one.
        if (refreshLayout != null) {

            if (refreshType == 1) {
                refreshLayout.setEnableRefresh(false);
            } else if (refreshType == 2) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * 加载更多
     */
    protected void onloadMore() {
        // With pages = 2, load-more on page 2 makes PAGE 3, which stops the footer and shows the
        // no-data toast instead of making a request.
        PAGE++;
        if (PAGE > pages) {
            closeRefresh();
            ToastUtils.showNoData(activity);
        } else {
            getList();
        }
    }

    /**
     * Empty hook for subclasses to fetch the current PAGE.
     */
    protected void getList() {

    }

    @Override
    public void showProgress() {
        super.showProgress();
        closeRefresh();
    }

    @Override
    public void hideProgress(String type) {
        super.hideProgress(type);
        closeRefresh();
    }


    /**
     * 刷新
     */
    protected void onrefresh() {
        PAGE = 1;
        getList();
    }


    protected void closeRefresh() {
        if (refreshLayout != null) {
            if (PAGE == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }
}
