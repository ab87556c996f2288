/*
 * Paged list of daily monitoring entries. getList sends only the current page number to the
 * presenter; the presenter answers through monitorDaily, which passes the body to the base class's
 * showListData. The adapter uses a plain OnAdapterClickListenerImpl, so rows have no click
 * handling of their own here.
 */
package com.lanmezo.quanchacha.ui.home.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.MonitorDailyBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListFragment;
import com.lanmezo.quanchacha.ui.home.adapter.HomeDailyAdapter;

/**
* 每日监控
* */
public class HomeDailyFragment extends BaseSmartListFragment {

    private HomeDailyAdapter adapter;

    public static HomeDailyFragment newInstance(Bundle bundle) {
        HomeDailyFragment fragment = new HomeDailyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dayily;
    }

    @Override
    public void initViews() {
        findRefresh();
    }

    @Override
    public void initData() {
        // The first request is sent as soon as data setup starts; the base class calls getList
        // again for later pages or refreshes.
        getList();
    }

    @Override
    protected void getList() {
        // Unlike the other lists, no page size is sent, only PAGE.
        mPresenter.monitorDaily(PAGE);
    }

    @Override
    public void monitorDaily(BaseModel<BaseListModel<MonitorDailyBean>> body) {
        showListData(body);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        adapter = new HomeDailyAdapter(activity, new OnAdapterClickListenerImpl());
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
