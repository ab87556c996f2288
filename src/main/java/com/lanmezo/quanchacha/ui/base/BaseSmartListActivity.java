/*
 * Gives activities a paged list inside a SmartRefreshLayout. findRefresh must run once the layout
 * is inflated, because it assigns refresh, recycle, tv_empty and the adapter that later calls rely
 * on. Pulling down sets PAGE to 1 and pulling up advances it. Both end in getList, which
 * subclasses override to issue the request. The response handlers set pages, replace the rows on
 * page 1 or append them on later pages, and toggle the empty view. Progress callbacks stop
 * whichever refresh animation PAGE indicates.
 */
package com.lanmezo.quanchacha.ui.base;

import android.view.View;
import android.widget.TextView;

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

public abstract class BaseSmartListActivity extends BaseMVPActivity {

    protected SmartRefreshLayout refresh;
    private TextView tv_empty;
    /**
     * Held as a raw type so any subclass adapter fits. The cast in findRefresh throws
     * ClassCastException if getAdapter returns an adapter that does not extend
     * BaseRecyclerAdapter.
     */
    private BaseRecyclerAdapter adapter;
    protected RecyclerView recycle;

    /**
     * 实例化需要刷新的list
     */
    protected void findRefresh() {
        refresh = findViewById(R.id.refreshLayout);
        recycle = findViewById(R.id.recycle);
        tv_empty = findViewById(R.id.tv_empty);

        recycle.setLayoutManager(getLayoutManager());
        adapter = (BaseRecyclerAdapter) getAdapter();
        recycle.setAdapter(adapter);

        refresh.setRefreshHeader(new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Scale));
        refresh.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Scale));
        //下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onrefresh();
            }
        });
        //上拉加载
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                onloadMore();
            }
        });

    }

    /**
     * 设置禁止上拉或者下拉刷新
     *
     * @param index 1只可以上拉，2只可以下拉，其余全禁止
     */
    protected void setNoRefresh(int index) {
        // Calls made before findRefresh do nothing, because refresh is still null. For example,
        // index 0 or 3 disables both directions.
        if (refresh != null) {
            if (index == 1) {
                refresh.setEnableRefresh(false);
            } else if (index == 2) {
                refresh.setEnableLoadMore(false);
            } else {
                refresh.setEnableRefresh(false);
                refresh.setEnableLoadMore(false);
            }
        }
    }

    /**
     * 设置默认刷新
     */
    protected void startRefresh() {

    }

    /**
     * 设置无数据界面
     */
    protected void setGone(boolean isShow) {
        if (tv_empty != null) {
            // Acts only on the first page. An empty later page leaves both the earlier rows and
            // the empty view as they are.
            if (PAGE == 1) {
                if (isShow) {
                    tv_empty.setVisibility(View.VISIBLE);
                } else {
                    tv_empty.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 上拉加载刷新
     */
    protected void onloadMore() {
        // PAGE advances before the check. With pages = 3 and PAGE = 3, PAGE becomes 4, which
        // exceeds 3, so the animation stops and a no-more-data toast appears. PAGE stays at 4, and
        // each further pull increments it again until onrefresh resets it to 1.
        PAGE++;
        if (PAGE > pages) {
            closeRefresh();
            ToastUtils.showNoData(activity);
        } else {
            getList();
        }
    }

    /**
     * 加载数据刷新
     */
    protected void getList() {

    }

    /**
     * 刷新adapter
     */
    protected void onRefresh() {
        // Starts the pull-down animation, which fires the refresh listener and so reaches
        // onrefresh. This method differs from onrefresh only in letter case.
        refresh.autoRefresh();
    }

    /**
     * 刷新adapter
     */
    protected void onrefresh() {
        // Resetting PAGE to 1 makes the response handlers replace the rows instead of appending
        // and lets closeRefresh finish the pull-down animation.
        PAGE = 1;
        getList();
    }

    /**
     * 是否无数据状态
     */
    protected <T> void showListDataMy(BaseModel<BasePageModel<T>> body) {
        // Takes the page count directly from the server's pages field. No computation from a
        // record total happens here.
        BasePageModel<T> basePageModel = body.getData();
        if (basePageModel != null) {
            //总页数
            pages = basePageModel.getPages();
            //列表数据
            List<T> records = basePageModel.getRecords();
            if (PAGE == 1) {
                adapter.setData(records);
            } else {
                adapter.setMoreData(records);
            }
            // Runs for every page, but setGone only acts while PAGE is 1.
            setGone(!ToolUtils.isList(records));
        }
    }

    /**
     * 是否无数据状态
     */
    protected <T> void showListData(BaseModel<BaseListModel<T>> body) {
        showListData(body, null);
    }

    /**
     * 是否无数据状态
     */
    protected <T> void showListData(BaseModel<BaseListModel<T>> body, TextView tv) {
        BaseListModel<T> listModel = body.getResult();
        if (listModel != null) {
            PagingBean paging = listModel.getPaging();
            if (paging != null) {
                if (tv != null)
                    tv.setText(String.valueOf(paging.getTotalRecords()));
                // Ceiling division. For example, 45 records with SIZE 20 gives (45 + 19) / 20 = 3
                // pages. When paging is null, pages keeps its previous value.
                pages = (paging.getTotalRecords() + SIZE - 1) / SIZE;
            }
            List<T> records = listModel.getDataList();
            if (PAGE == 1) {
                adapter.setData(records);
            } else {
                adapter.setMoreData(records);
            }
            setGone(!ToolUtils.isList(records));
        }
    }

    @Override
    public void showProgress() {
        super.showProgress();
        // Stops the refresh or load-more animation when a request starts and again when it ends.
        // Which animation stops depends on PAGE.
        closeRefresh();
    }

    @Override
    public void hideProgress(String interFaceName) {
        super.hideProgress(interFaceName);
        closeRefresh();
    }

    protected void closeRefresh() {
        if (refresh != null) {
            // PAGE 1 means the pending action was a pull-down refresh. Any higher page was a
            // load-more.
            if (PAGE == 1) {
                refresh.finishRefresh();
            } else {
                refresh.finishLoadMore();
            }
        }
    }

    protected abstract RecyclerView.Adapter getAdapter();

    protected abstract RecyclerView.LayoutManager getLayoutManager();

}
