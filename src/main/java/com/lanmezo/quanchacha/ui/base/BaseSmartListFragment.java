/*
 * Base fragment that pairs a SmartRefreshLayout with a RecyclerView for paged lists.
 * Pull-to-refresh resets the inherited PAGE to 1 and load-more increments it, and both end in the
 * getList hook that subclasses override to load data. The reply comes back through showListDataMy
 * or showListData. These record the page count in pages, replace the adapter data on page 1 or
 * append it on later pages, and toggle the empty-text view. closeRefresh stops the spinner
 * whenever progress is shown or hidden, picking header or footer from PAGE. findRefresh must run
 * first, because the other methods use the views it binds.
 */
package com.lanmezo.quanchacha.ui.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.bean.model.PagingBean;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public abstract class BaseSmartListFragment extends BaseMVPFragment {
    protected SmartRefreshLayout refresh;
    /**
     * Bound in findRefresh from getAdapter, so subclasses must return a BaseRecyclerAdapter there.
     */
    private BaseRecyclerAdapter adapter;
    protected RecyclerView recycle;
    private TextView tv_empty;


    /**
     * 绑定智能刷新
     */
    protected void findRefresh() {
        // The layout must contain refreshLayout, recycle and tv_empty; recycle is used right away,
        // so it has to be present.
        refresh = findView(R.id.refreshLayout);
        recycle = findView(R.id.recycle);
        tv_empty = findView(R.id.tv_empty);
        recycle.setLayoutManager(getLayoutManager());
        // The cast throws ClassCastException if getAdapter returns any other adapter type.
        adapter = (BaseRecyclerAdapter) getAdapter();
        recycle.setAdapter(adapter);
        refresh.setRefreshHeader(new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Scale));
        refresh.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Scale));
        // Both listeners route into overridable methods, so the gesture and a direct call follow
        // the same paging path.
        refresh.setOnRefreshListener(new OnRefreshListener() {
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
        if (refresh != null) {

            // These calls only disable gestures; nothing in this class turns either one back on.
            if (refreshType == 1) {
                refresh.setEnableRefresh(false);
            } else if (refreshType == 2) {
                refresh.setEnableLoadMore(false);
            } else {
                refresh.setEnableRefresh(false);
                refresh.setEnableLoadMore(false);
            }
        }
    }

    /**
     * 是否显示占空页面
     *
     * @param isShow
     */
    protected void setGone(boolean isShow) {
        if (tv_empty == null) {
            return;
        }
        // Only the first page decides the empty view, so an empty later page leaves its visibility
        // as it was.
        if (PAGE == 1) {
            if (isShow) {
                tv_empty.setVisibility(View.VISIBLE);
            } else {
                tv_empty.setVisibility(View.GONE);
            }
        }
    }

    protected abstract RecyclerView.Adapter getAdapter();

    protected abstract RecyclerView.LayoutManager getLayoutManager();


    /**
     * 加载更多
     */
    protected void onloadMore() {
        // PAGE is advanced before the check and not rolled back. For example, with pages = 3 a
        // pull on page 3 makes PAGE 4, so closeRefresh sees PAGE > 1 and finishes the footer, and
        // the toast reports no more data.
        PAGE++;
        if (PAGE > pages) {
            closeRefresh();
            ToastUtils.showNoData(activity);
        } else {
            getList();
        }

    }

    /**
     * Empty hook; subclasses override it to load the current PAGE.
     */
    protected void getList() {
    }

    /**
     * 刷新
     */
    protected void onrefresh() {
        PAGE = 1;
        getList();

    }

    /**
     * 自动刷新
     */
    protected void onRefresh() {
        // Starts the header animation, whose refresh listener then calls onrefresh; refresh must
        // already be set by findRefresh.
        refresh.autoRefresh();
    }


    /**
     * Handles the BasePageModel shape, where the server supplies the page count directly.
     */
    protected <T> void showListDataMy(BaseModel<BasePageModel<T>> body) {
        BasePageModel<T> result = body.getData();
        if (result != null) {
            pages = result.getPages();
            List<T> list = result.getRecords();
            if (PAGE == 1) {
                adapter.setData(list);
            } else {
                adapter.setMoreData(list);
            }
            // The empty view is shown when ToolUtils.isList rejects the list, and this only acts
            // on page 1 (see setGone).
            setGone(!ToolUtils.isList(list));
        } else {
            // With no data on page 1 the list is cleared and the empty view is shown.
            if (PAGE == 1) {
                adapter.setData(null);
            }
            setGone(true);
        }
    }

    /**
     * Unlike showListDataMy, a null result changes nothing here, so the adapter and the empty view
     * keep their state.
     */
    protected <T> void showListData(BaseModel<BaseListModel<T>> body) {
        BaseListModel<T> result = body.getResult();
        if (result != null) {
            PagingBean paging = result.getPaging();
            if (paging != null)
                pages = (paging.getTotalRecords() + SIZE - 1) / SIZE;
            List<T> list = result.getDataList();
            if (PAGE == 1) {
                adapter.setData(list);
            } else {
                adapter.setMoreData(list);
            }
            setGone(!ToolUtils.isList(list));
        }
    }


    @Override
    public void showProgress() {
        super.showProgress();
        // The spinner is finished both when progress starts and when it ends, so the pull
        // animation does not run alongside the base progress display.
        closeRefresh();
    }

    @Override
    public void hideProgress(String type) {
        super.hideProgress(type);
        closeRefresh();
    }

    protected void closeRefresh() {
        if (refresh != null) {
            // PAGE tells which gesture is pending: page 1 came from refresh, and any later page
            // from load-more.
            if (PAGE == 1) {
                refresh.finishRefresh();
            } else {
                refresh.finishLoadMore();
            }
        }
    }

}
