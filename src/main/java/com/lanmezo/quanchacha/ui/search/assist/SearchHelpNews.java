/*
 * Drives the recent-search tag panel and two dropdown filters on the news search screen. initView
 * has to run first, because it creates the filter bean, finds the history container and builds the
 * adapter that onClick and getDbData use. Tapping a history tag posts event code 5 with that
 * entry. Picking an option in either popup writes its id into one shared SearchFiltrateBean and
 * passes the whole bean to the listener. History rows are read, written and cleared through
 * DbController, always scoped by the type given to the constructor.
 */
package com.lanmezo.quanchacha.ui.search.assist;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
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

import java.util.List;

/**
 * @ Description 新闻舆情
 */
public class SearchHelpNews implements View.OnClickListener {

    private final Activity activity;
    private final DbController dbController;
    /**
     * Scopes every history query, delete and insert in this class, so each screen keeps its own
     * history.
     */
    private final int type;
    private OnSelectListener listener;
    private LinearLayout ll_lately;
    private SearchLabelAdapter adapter;
    /**
     * A single instance gathers both popup choices, so after picking a type and then an emotion
     * the listener receives a bean holding both ids.
     */
    private SearchFiltrateBean filter;

    public SearchHelpNews(Activity activity, DbController dbController, int type, OnSelectListener listener) {
        this.activity = activity;
        this.dbController = dbController;
        this.type = type;
        this.listener = listener;
    }

    public void initView(View contView) {
        filter = new SearchFiltrateBean();
        ll_lately = contView.findViewById(R.id.ll_lately);
        FlowTagLayout flow_layout = contView.findViewById(R.id.flow_layout);
        // The adapter field is assigned inside the call so the click callback can read it later;
        // pos indexes the adapter's current data list.
        flow_layout.setAdapter(adapter = new SearchLabelAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                SearchHistoryBean searchHistoryBean = adapter.getData().get(pos);
                // Subscribers must match code 5; the tapped history bean is the payload.
                EventBusUtils.sendEvent(new Event<>(5, searchHistoryBean));
            }
        }));
        contView.findViewById(R.id.iv_lately).setOnClickListener(this);
        // Picking here sets the type id; the emotion popup below sets new_emotional on the same
        // bean.
        new AListPopWindow(activity, SearchType.SEARCH_HELP_NEWS_TYPE, new OnSelectListenerImpl<CommonType>() {
            @Override
            public void onConfig(CommonType bean) {
                filter.setType(bean.getId());
                listener.onConfig(filter);
            }
        }).setView(contView, 1);
        new AListPopWindow(activity, SearchType.SEARCH_HELP_NEWS_EMOTION, new OnSelectListenerImpl<CommonType>() {
            @Override
            public void onConfig(CommonType bean) {
                filter.setNew_emotional(bean.getId());
                listener.onConfig(filter);
            }
        }).setView(contView, 2);

    }

    @Override
    public void onClick(View v) {
        // Only the clear icon is handled: it deletes all rows of this type, then reloads, which
        // hides the container.
        if (R.id.iv_lately == v.getId()) {
            dbController.delSearchHistory(type);
            getDbData();
        }
    }

    // 插入数据
    public void insertSearchHistory(SearchHistoryBean data) {
        // Removes every stored row whose content equals the new one before inserting. For example,
        // with "abc" and "xyz" stored, inserting "abc" deletes the old "abc" row, so only one
        // "abc" remains, as the newest insert.
        List<SearchHistoryBean> searchHistoryBeans = dbController.querySearchHistory(type);
        for (int i = 0; i < searchHistoryBeans.size(); i++) {
            SearchHistoryBean bean = searchHistoryBeans.get(i);
            if (bean.getContent().equals(data.getContent())) {
                dbController.delSearchHistory(bean);
            }
        }
        dbController.insertSearchHistory(data);
        // The reload changes views, so it is posted to the UI thread; this lets callers run the
        // insert from another thread.
        activity.runOnUiThread(this::getDbData);
    }

    // 加载数据库数据
    public void getDbData() {
        List<SearchHistoryBean> searchHistoryBeans = dbController.querySearchHistory(type);
        // Visibility follows the isList check on the fresh query, and the adapter gets the list in
        // both cases.
        if (ToolUtils.isList(searchHistoryBeans)) {
            ll_lately.setVisibility(View.VISIBLE);
        } else {
            ll_lately.setVisibility(View.GONE);
        }
        adapter.setData(searchHistoryBeans);
    }


}
