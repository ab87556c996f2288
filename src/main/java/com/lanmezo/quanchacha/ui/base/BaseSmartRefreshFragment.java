/*
 * Base fragment that drives a SmartRefreshLayout for paged screens and reloads through the
 * inherited initData. Refresh resets PAGE to 1, load-more advances it, and both call initData. The
 * reply is passed, with the caller's adapter, to showListData or showListDataS. These replace its
 * items on page 1 or append them on later pages, and update the pages bound that load-more checks.
 * There is no empty view here, and setNoRefresh remembers the last type it applied.
 */
package com.lanmezo.quanchacha.ui.base;

import androidx.annotation.NonNull;

import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.bean.model.PagingBean;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public abstract class BaseSmartRefreshFragment extends BaseMVPFragment {
    protected SmartRefreshLayout refreshLayout;
    /**
     * Last type applied by setNoRefresh to the refresh layout.
     */
    private int lastRefreshType;
    /**
     * True once setNoRefresh has reached the layout; it stops the zero default of lastRefreshType
     * from matching a first call with type 0.
     */
    private boolean refreshTypeApplied;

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
     * 加载更多
     */
    protected void onloadMore() {
        // With pages = 3, load-more on page 3 makes PAGE 4, which is kept; the footer is finished
        // and the no-data toast shown instead of a request.
        PAGE++;
        if (PAGE > pages) {
            closeRefresh();
            ToastUtils.showNoData(activity);
        } else {
            initData();
        }
    }

    /**
     * @param refreshType 1 关闭下拉刷新，2 关闭加载更多，其他值两者都关闭
     */
    protected void setNoRefresh(int refreshType) {
        // A repeated type is skipped. The type is stored only once it has been applied to the layout.
        if (refreshTypeApplied && lastRefreshType == refreshType) {
            return;
        }
        if (refreshLayout != null) {
            lastRefreshType = refreshType;
            refreshTypeApplied = true;

            // Type 1 also turns load-more back on, while type 2 leaves refresh as it was. For
            // example, calling 3 then 1 ends with only load-more enabled.
            if (refreshType == 1) {
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(true);
            } else if (refreshType == 2) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(false);
            }
        }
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
        initData();
    }

    protected <T> void showListData(BaseModel<BasePageModel<T>> body, BaseRecyclerAdapter adapter) {
        // Only code 200 fills the adapter. For any other code the server message is toasted only
        // past page 1, so a failed first page stays silent here.
        if (body.getCode() == 200) {
            BasePageModel<T> result = body.getData();
            // A null data part with code 200 leaves the adapter and pages unchanged.
            if (result != null) {
                pages = result.getPages();
                List<T> list = result.getList();
                if (PAGE == 1) {
                    adapter.setData(list);
                } else {
                    adapter.setMoreData(list);
                }

            }
        } else if (PAGE > 1) {
            ToastUtils.showShort(activity, body.getMessage());
        }
    }


    /**
     * Reads the getResult shape and skips the code check done in showListData.
     */
    protected <T> void showListDataS(BaseModel<BaseListModel<T>> body, BaseRecyclerAdapter adapter) {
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
        }
    }

    protected void closeRefresh() {
        if (refreshLayout != null) {
            // Page 1 means the pending gesture was refresh, and any later page means load-more.
            if (PAGE == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }
}
