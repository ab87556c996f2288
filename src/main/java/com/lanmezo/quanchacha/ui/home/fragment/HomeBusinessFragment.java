/*
 * Paged list of business news items loaded through the presenter. initData creates the request map
 * and asks for the first page; getList fills the map with the current PAGE and SIZE and calls the
 * presenter, whose reply arrives in getHomepageBusinessNewsList and is handed to the base class's
 * showListData. Tapping a row opens FlashDetailsActivity with that item's id.
 */
package com.lanmezo.quanchacha.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.news.HomeNewsBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListFragment;
import com.lanmezo.quanchacha.ui.home.activity.FlashDetailsActivity;
import com.lanmezo.quanchacha.ui.home.adapter.HomeBusinessAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.util.HashMap;
import java.util.Map;

public class HomeBusinessFragment extends BaseSmartListFragment {

    private HomeBusinessAdapter adapter;
    /**
     * Request parameters; created once in initData and reused on every page request.
     */
    private Map<String, Object> map;

    public static HomeBusinessFragment newInstance(Bundle bundle) {
        HomeBusinessFragment fragment = new HomeBusinessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_business;
    }

    @Override
    public void initViews() {
        findRefresh();
    }

    @Override
    public void initData() {
        // Must run before getList, which writes into this map.
        map = new HashMap<>();
        getList();
    }

    @Override
    protected void getList() {
        // put replaces the previous values, so each later call sends only the current page and
        // size.
        map.put("page_index", PAGE);//请求的页码
        map.put("page_size", SIZE);
        mPresenter.getHomepageBusinessNewsList(map);
    }

    @Override
    public void getHomepageBusinessNewsList(BaseModel<BaseListModel<HomeNewsBean>> body) {
        showListData(body);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        adapter = new HomeBusinessAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // Looks up the tapped item by adapter position; its id is passed on as the
                // ConantPalmer.ID extra.
                HomeNewsBean news = adapter.getChoseData(pos);
                //跳转快讯详情
                startActivity(new Intent(activity, FlashDetailsActivity.class).putExtra(ConantPalmer.ID, news.getId()));
            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

}
