/*
 * Drives the financing-event search screen's recent-search history and its type and year dropdowns
 * for one search type. initView creates one shared SearchFiltrateBean, both AListPopWindows and
 * the history adapter. Each dropdown pick writes its field into the shared filter and reports the
 * whole filter, so a type pick still carries the earlier year pick and the reverse. setTypeData
 * and setYearData fill the dropdowns from statistics groups; initView must run before them and
 * before the history methods.
 */
package com.lanmezo.quanchacha.ui.search.assist;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.search.SearchFinancingStatisticsBean;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.gen.bean.SearchHistoryBean;
import com.lanmezo.quanchacha.gen.up.DbController;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListener;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.pop.AListPopWindow;
import com.lanmezo.quanchacha.ui.search.adapter.SearchLabelAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：融资事件
 */
public class SearchHelpFinancing implements View.OnClickListener {

    private final int type;
    private final Activity activity;
    private final DbController dbController;
    private final OnSelectListener<SearchFiltrateBean> listener;
    /**
     * Shared by both dropdown callbacks; created once in initView and never replaced, so choices
     * accumulate.
     */
    private SearchFiltrateBean filter;
    private SearchLabelAdapter adapter;
    private AListPopWindow typePopWindow;
    private AListPopWindow yearPopWindow;

    public SearchHelpFinancing(Activity activity, DbController dbController, int type, OnSelectListener<SearchFiltrateBean> listener) {
        this.activity = activity;
        this.dbController = dbController;
        this.type = type;
        this.listener = listener;
    }


    private LinearLayout ll_lately;//最近搜索
    private FlowTagLayout flow_layout;//最近搜索


    public void initView(View contView) {
        filter = new SearchFiltrateBean();
        ll_lately = contView.findViewById(R.id.ll_lately);
        flow_layout = contView.findViewById(R.id.flow_layout);
        adapter = new SearchLabelAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                SearchHistoryBean searchHistoryBean = adapter.getData().get(pos);
                // Opens a stored query by posting it as an event with code 5 through EventBusUtils
                // rather than calling the listener.
                EventBusUtils.sendEvent(new Event(5, searchHistoryBean));
            }
        });
        flow_layout.setAdapter(adapter);
        contView.findViewById(R.id.iv_lately).setOnClickListener(this);

        //类别
        typePopWindow = new AListPopWindow(activity, "searchHelpFinancingType", new OnSelectListenerImpl<CommonType>() {
            @Override
            public void onConfig(CommonType bean) {
                // The chosen item's id becomes search_index, and the whole filter, including any
                // year already chosen, is reported.
                filter.setSearch_index(bean.getId());
                listener.onConfig(filter);
            }
        });
        typePopWindow.setView(contView, 1);


        //年份
        yearPopWindow = new AListPopWindow(activity, "searchHelpFinancingYear", new OnSelectListenerImpl<CommonType>() {

            @Override
            public void onConfig(CommonType bean) {
                // yearPopWindow carries the year choices and writes pub_year.
                filter.setPub_year(bean.getId());
                listener.onConfig(filter);
            }
        });
        yearPopWindow.setView(contView, 2);


    }

    public void getDbData() {
        // Shows the recent-search section only when ToolUtils.isList accepts this type's history;
        // the adapter receives the list in either case.
        List<SearchHistoryBean> searchHistoryBeans = dbController.querySearchHistory(type);
        if (ToolUtils.isList(searchHistoryBeans)) {
            ll_lately.setVisibility(View.VISIBLE);
        } else {
            ll_lately.setVisibility(View.GONE);
        }
        adapter.setData(searchHistoryBeans);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_lately:
                // Clears this type's history, then re-queries so the empty section hides.
                dbController.delSearchHistory(type);
                getDbData();
                break;
            default:
                break;
        }
    }

    //插入下搜索记录
    public void insertSearchHistory(SearchHistoryBean data) {
        // Deleting every entry with matching content before the insert keeps one record per query
        // text.
        List<SearchHistoryBean> searchHistoryBeans = dbController.querySearchHistory(type);
        for (int i = 0; i < searchHistoryBeans.size(); i++) {
            SearchHistoryBean bean = searchHistoryBeans.get(i);
            if (bean.getContent().equals(data.getContent())) {
                dbController.delSearchHistory(bean);
            }
        }
        dbController.insertSearchHistory(data);
        // Posted to the UI thread because the refresh updates views.
        activity.runOnUiThread(this::getDbData);
    }

    public void setTypeData(List<SearchFinancingStatisticsBean.SearchTypeGroupBean> data) {
        // The all-types entry always comes first, even when data is null or empty: keys X and Y
        // give three entries, all types, X and Y. Each key is passed as both constructor
        // arguments.
        List<CommonType> typeList = new ArrayList<>();
        typeList.add(new CommonType("全部类型", ""));
        if (ToolUtils.isList(data)) {
            for (SearchFinancingStatisticsBean.SearchTypeGroupBean bean : data) {
                typeList.add(new CommonType(bean.getKey(), bean.getKey()));
            }
        }
        typePopWindow.setData(typeList);
    }


    public void setYearData(List<SearchFinancingStatisticsBean.YearGroupBean> data) {
        // Same layout as setTypeData, with the all-years entry first and each year group's string
        // key passed as both arguments.
        List<CommonType> yearList = new ArrayList<>();
        yearList.add(new CommonType("全部年份", ""));
        if (ToolUtils.isList(data)) {
            for (SearchFinancingStatisticsBean.YearGroupBean bean : data) {
                yearList.add(new CommonType(bean.getKey_as_string(), bean.getKey_as_string()));
            }
        }
        yearPopWindow.setData(yearList);
    }
}
