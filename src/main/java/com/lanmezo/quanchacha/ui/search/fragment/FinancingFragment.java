/*
 * Shows the investment and financing tab of the search screen. With no keyword it lists hot
 * searches, and tapping one sets the keyword on SearchActivity. With a keyword it requests search
 * statistics and a page of results. The keyword arrives as an EventBus event with code 3:
 * handleEvents stores it and resets PAGE, and initData builds one shared request map for both
 * presenter calls. Filter choices from SearchHelpFinancing reset paging and reload, and the two
 * presenter callbacks fill the filter options and the result list. Search history events with code
 * 4 are saved through the same helper.
 */
package com.lanmezo.quanchacha.ui.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.HotSearchBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.bean.model.PagingBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.search.SearchFinancingBean;
import com.lanmezo.quanchacha.bean.search.SearchFinancingStatisticsBean;
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.gen.bean.SearchHistoryBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartRefreshFragment;
import com.lanmezo.quanchacha.ui.search.SearchActivity;
import com.lanmezo.quanchacha.ui.search.adapter.FinancingAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.SearchHotAdapter;
import com.lanmezo.quanchacha.ui.search.assist.SearchHelpFinancing;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.UniAppConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 投融资
 */
@BindEventBus
public class FinancingFragment extends BaseSmartRefreshFragment {

    private LinearLayout ll_one, ll_two, ll_type;
    private TextView tv_empty,tv_number;

    private SearchHotAdapter searchHotAdapter;
    private FinancingAdapter financingAdapter;

    private String keyword;

    /**
     * Category code of this tab; it is passed to SearchHelpFinancing and compared against incoming
     * SearchHistoryBean types so only this tab's history is stored.
     */
    private final int type = 8;
    private SearchHelpFinancing searchHelp;

    /**
     * Last filter choice from SearchHelpFinancing; it stays null until the user confirms one, and
     * while null no search_type or year is sent.
     */
    private SearchFiltrateBean filtrateBean;
    /**
     * Request parameters reused by every initData call; they are cleared first so values from a
     * previous keyword or filter do not linger.
     */
    private Map<String, Object> map;
    public static FinancingFragment newInstance(Bundle bundle) {
        FinancingFragment fragment = new FinancingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rongzi;
    }

    @Override
    public void initViews() {
        setFresfresh(findView(R.id.refreshLayout));
        setNoRefresh(1);
        ll_one = findView(R.id.ll_one);
        RecyclerView recycle_hot = findView(R.id.recycle_hot);
        recycle_hot.setLayoutManager(new GridLayoutManager(activity,2));
        searchHotAdapter = new SearchHotAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                HotSearchBean choseData = searchHotAdapter.getChoseData(pos);
                ((SearchActivity)activity).setKeyword(choseData.getKeyword());
            }
        });
        recycle_hot.setAdapter(searchHotAdapter);

        ll_two = findView(R.id.ll_two);
        ll_type = findView(R.id.ll_type);
        RecyclerView recycle = findView(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        financingAdapter = new FinancingAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                SearchFinancingBean choseData = financingAdapter.getChoseData(pos);
                SearchFinancingBean.DataBean data = choseData.getData();
                UniAppConfig.startAppId(activity, UniAppConfig.FINANCING_EVENTS_DETAIL, data.getId());
            }
        });
        recycle.setAdapter(financingAdapter);
        tv_empty = findView(R.id.tv_empty);
        tv_number = findView(R.id.tv_number);
        // Confirming a filter restarts at page 1 so the result callback replaces the list rather
        // than appending to it.
        searchHelp = new SearchHelpFinancing(activity, dbController, type,new OnSelectListenerImpl<SearchFiltrateBean>() {

            @Override
            public void onConfig(SearchFiltrateBean data) {
                PAGE = 1;
                filtrateBean = data;
                initData();
            }
        });
        searchHelp.initView(contView);
        searchHelp.getDbData();
        map = new HashMap<>();
        mPresenter.hotSearchList(5,10);
    }

    /**
     * Fills the hot-search grid with the records of the page requested at the end of initViews.
     */
    @Override
    public void hotSearchList(BaseModel<BasePageModel<HotSearchBean>> body) {
        searchHotAdapter.setData(body.getData().getRecords());
    }

    /**
     * Code 3 carries the search keyword. An empty keyword switches back to the hot-search panel,
     * and initData then sends nothing because it only works with a non-empty keyword. While the
     * fragment is hidden, the load is deferred by setting isFirstLoad instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        if (event.getCode() == 3) {
            keyword = event.getData();
            PAGE = 1;
            if (TextUtils.isEmpty(keyword)){
                setNoRefresh(3);
                ll_one.setVisibility(View.VISIBLE);
                ll_two.setVisibility(View.GONE);
                ll_type.setVisibility(View.GONE);
            }
            if (isVisible){
                initData();
            }else {
                isFirstLoad = true;

            }

        }
    }

    /**
     * Runs off the main thread and only touches the history store, not views; beans whose type
     * differs from this tab's are ignored.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void handleEvent(Event<SearchHistoryBean> event) {
        if (event.getCode() == 4) {
            SearchHistoryBean bean = event.getData();
            if (bean.getType() == type) {
                searchHelp.insertSearchHistory(bean);
            }
        }
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(keyword)) {
            setNoRefresh(1);
            ll_one.setVisibility(View.GONE);
            ll_two.setVisibility(View.VISIBLE);
            ll_type.setVisibility(View.VISIBLE);
            // search_key is added before the statistics call and the paging and filter keys after
            // it, so at call time the statistics request sees the map holding only the keyword.
            map.clear();
            map.put("search_key", keyword);
            mPresenter.geInvestmentFinancingSearchStatistics(map);
            map.put("page_index", PAGE);
            map.put("page_size",SIZE);
            if (filtrateBean != null){
                if(!TextUtils.isEmpty(filtrateBean.getSearch_index())){
                    map.put("search_type", filtrateBean.getSearch_index());
                }
                if (!TextUtils.isEmpty(filtrateBean.getPub_year())) {
                    map.put("year", filtrateBean.getPub_year());
                }
            }
            mPresenter.getInvestmentFinancingSearch(map);
        }
    }

    @Override
    public void getInvestmentFinancingSearchStatistics(BaseModel<SearchFinancingStatisticsBean> body) {
        SearchFinancingStatisticsBean result = body.getResult();
        if (result != null) {
            searchHelp.setTypeData(result.getSearchTypeGroup());
            searchHelp.setYearData(result.getYearGroup());
        }
    }

    @Override
    public void getInvestmentFinancingSearch(BaseModel<BaseListModel<SearchFinancingBean>> body) {
        BaseListModel<SearchFinancingBean> result = body.getResult();
        PagingBean paging=result.getPaging();
        // Ceiling division of total records by page size: for example, 45 records with SIZE 10
        // gives (45 + 9) / 10 = 5 pages, and 0 records gives 0.
        pages=(paging.getTotalRecords()+SIZE-1)/SIZE;
        tv_number.setText(String.valueOf(result.getPaging().getTotalRecords()));
        List<SearchFinancingBean> dataList = result.getDataList();
        // With no rows the list is cleared and the empty view shown; the total count above has
        // already been updated either way.
        if (!ToolUtils.isList(dataList)) {
            financingAdapter.setData(null);
            tv_empty.setVisibility(View.VISIBLE);
            return;
        }
        financingAdapter.setKeyWord(keyword);
        tv_empty.setVisibility(View.GONE);
        // Page 1 replaces the adapter contents; later pages append to them.
        if (PAGE == 1) {
            financingAdapter.setData(dataList);
        } else {
            financingAdapter.setMoreData(dataList);
        }
    }
}
