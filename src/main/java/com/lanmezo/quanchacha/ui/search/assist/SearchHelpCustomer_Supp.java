/*
 * Drives the search filter bar and the recent-search history for one search type. initView binds
 * the views, builds the region, industry and advanced-filter pop windows, and creates one shared
 * SearchFiltrateBean that each window's callback updates before reporting it to the listener.
 * Clicking a bar item hides the keyboard, parses the region or industry JSON from a raw resource
 * the first time, opens the window and marks its title selected; each window's onClose clears that
 * mark. History rows come from DbController by type, and tapping one posts an event through
 * EventBusUtils. initView must run before any other method, since it creates the adapter, views
 * and windows they use.
 */
package com.lanmezo.quanchacha.ui.search.assist;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.CityJsonBean;
import com.lanmezo.quanchacha.bean.IndustryJsonBean;
import com.lanmezo.quanchacha.bean.search.SearchAreaBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.gen.bean.SearchHistoryBean;
import com.lanmezo.quanchacha.gen.up.DbController;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListener;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.pop.AddressPopClientWindow;
import com.lanmezo.quanchacha.ui.pop.IndustryPopClientWindow;
import com.lanmezo.quanchacha.ui.pop.SearchAdvancedWindow;
import com.lanmezo.quanchacha.ui.search.adapter.SearchLabelAdapter;
import com.lanmezo.quanchacha.utils.JsonUtils;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchHelpCustomer_Supp implements View.OnClickListener {

    /**
     * Search category passed to every history query and delete; only the values 0, 1 and 2 make
     * initView create the region, industry and advanced-filter views and windows.
     */
    private final int type;
    private final Activity activity;
    private final DbController dbController;
    private SearchLabelAdapter adapter;
    private IndustryPopClientWindow industryPopClientWindow;
    private AddressPopClientWindow addressPopWindow;
    private SearchAdvancedWindow searchAdvancedWindow;
    private final OnSelectListener<SearchFiltrateBean> listener;
    /**
     * Filter sent to the listener; the region and industry callbacks edit it in place, while the
     * advanced window's status-2 callback replaces it with its own bean.
     */
    private SearchFiltrateBean filter;
    /**
     * Single region entry reused on every region pick: its province and code list are overwritten,
     * and the same object is added to areaBeanList again rather than a copy.
     */
    private SearchAreaBean searchAreaBean;
    /**
     * Parsed region and industry data; while ToolUtils.isList rejects a list, each click on that
     * item parses the raw JSON again before showing the window.
     */
    private List<CityJsonBean> cityJsonList;
    private List<IndustryJsonBean> industryJsonList;
    private List<SearchAreaBean> areaBeanList;
    /**
     * Holds at most one region code: the area when non-zero, otherwise the city.
     */
    private List<Integer> ccList;
    private List<String> primInduCode;

    public SearchHelpCustomer_Supp(Activity activity, DbController dbController, int type, OnSelectListener<SearchFiltrateBean> listener) {
        this.activity = activity;
        this.dbController = dbController;
        this.type = type;
        this.listener = listener;
    }


    private LinearLayout ll_lately;//最近搜索
    private FlowTagLayout flow_layout;//最近搜索
    private LinearLayout ll_nationwide;
    private TextView tv_nationwide;
    private ImageView iv_nationwide;
    private LinearLayout ll_industry;
    private TextView tv_industry;
    private ImageView iv_industry;
    private LinearLayout ll_filtrate;
    private TextView tv_filtrate;
    private ImageView iv_filtrate;


    public void initView(View contView) {
        filter = new SearchFiltrateBean();
        searchAreaBean = new SearchAreaBean();
        areaBeanList = new ArrayList<>();
        ccList = new ArrayList<>();
        primInduCode = new ArrayList<>();
        ll_lately = contView.findViewById(R.id.ll_lately);
        flow_layout = contView.findViewById(R.id.flow_layout);
        adapter = new SearchLabelAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // The position indexes the adapter's current data, which getDbData replaces after
                // each query.
                SearchHistoryBean searchHistoryBean = adapter.getData().get(pos);
                EventBusUtils.sendEvent(new Event(5, searchHistoryBean));
            }
        });
        flow_layout.setAdapter(adapter);
        contView.findViewById(R.id.iv_lately).setOnClickListener(this);


        if (type == 0 || type == 1 || type == 2) {
            //全国
            ll_nationwide = contView.findViewById(R.id.ll_nationwide);
            tv_nationwide = contView.findViewById(R.id.tv_nationwide);
            iv_nationwide = contView.findViewById(R.id.iv_nationwide);
            ll_nationwide.setOnClickListener(this);
            addressPopWindow = new AddressPopClientWindow(activity, new OnSelectListenerImpl() {
                @Override
                public void onClose() {
                    showQiYeSearchLay(1, false);
                }

                @Override
                public void onChoseData(String text, String province, int cityId, int areaId) {
                    Log.e("=====", text + " - " + province + " - " + cityId + " - " + areaId);
                    tv_nationwide.setText(MyTextUtils.getStartEnd(text));
                    areaBeanList.clear();
                    ccList.clear();
                    searchAreaBean.setPr(province);
                    // areaId wins over cityId, and zero means not chosen: cityId 310 with areaId 0
                    // gives the code list [310]; an empty province with both ids 0 leaves the
                    // region list empty, so the filter carries no region.
                    if (areaId != 0) {
                        ccList.add(areaId);
                    } else if (cityId != 0) {
                        ccList.add(cityId);
                    }
                    searchAreaBean.setCc(ccList);
                    // Only a non-empty province or code list adds the entry, so clearing the
                    // region sends an empty list instead of a blank entry.
                    if (!TextUtils.isEmpty(province) || ToolUtils.isList(ccList)) {
                        areaBeanList.add(searchAreaBean);
                    }
                    filter.setProvince(areaBeanList);
                    // Reports with status 2, the same status on which the advanced window's
                    // callback merges and stores its bean.
                    listener.onConfig(filter, 2);
                }
            });


            //行业
            ll_industry = contView.findViewById(R.id.ll_industry);
            tv_industry = contView.findViewById(R.id.tv_industry);
            iv_industry = contView.findViewById(R.id.iv_industry);
            ll_industry.setOnClickListener(this);
            industryPopClientWindow = new IndustryPopClientWindow(activity, new OnSelectListenerImpl() {

                @Override
                public void onClose() {
                    showQiYeSearchLay(2, false);
                }

                @Override
                public void onChoseData(String text, String code) {
                    Log.e("=====", text + " - " + code);
                    tv_industry.setText(MyTextUtils.getStartEnd(text));
                    // A null code clears the industry filter; otherwise the list holds only the
                    // latest code.
                    if (code != null) {
                        primInduCode.clear();
                        primInduCode.add(code);
                        filter.setPrimInduCode(primInduCode);
                    } else {
                        filter.setPrimInduCode(null);
                    }
                    listener.onConfig(filter, 2);
                }


            });
        }

        //更多条件
        if (type == 0 || type == 1 || type == 2) {
            ll_filtrate = contView.findViewById(R.id.ll_filtrate);
            tv_filtrate = contView.findViewById(R.id.tv_filtrate);
            iv_filtrate = contView.findViewById(R.id.iv_filtrate);
            ll_filtrate.setOnClickListener(this);
            searchAdvancedWindow = new SearchAdvancedWindow(activity, new OnSelectListenerImpl<SearchFiltrateBean>() {
                @Override

                public void onClose() {
                    showQiYeSearchLay(3, false);
                }

                @Override
                public void onConfig(SearchFiltrateBean bean, int status) {
                    // On status 2 the advanced bean takes over the region and industry already
                    // chosen, so replacing filter keeps them; other statuses are passed on and
                    // leave filter unchanged.
                    if (status == 2) {
                        bean.setPrimInduCode(filter.getPrimInduCode());
                        bean.setProvince(filter.getProvince());
                        filter = bean;
                    }
                    listener.onConfig(bean, status);
                }
            });
        }
    }

    public void setDataNumber(String number) {
        // Only usable for types 0 to 2, since searchAdvancedWindow is created only then.
        searchAdvancedWindow.setDataNumber(number);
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
                // Deletes all history of this type, then re-queries so the section hides.
                dbController.delSearchHistory(type);
                getDbData();
                break;
            case R.id.ll_filtrate:
                searchAdvancedWindow.showPop(ll_filtrate);
                showQiYeSearchLay(3, true);
                break;
            case R.id.ll_industry:
                ToolUtils.closeSoft(activity);
                // The first click parses the industry JSON and opens the window through
                // getIndustryData; later clicks reuse the cached list.
                if (!ToolUtils.isList(industryJsonList)) {
                    getIndustryData();
                } else {
                    industryPopClientWindow.showPop(ll_industry);
                    showQiYeSearchLay(2, true);
                }
                break;
            case R.id.ll_nationwide:
                ToolUtils.closeSoft(activity);
                if (!ToolUtils.isList(cityJsonList)) {
                    getCityData();
                } else {
                    addressPopWindow.showPop(ll_nationwide);
                    showQiYeSearchLay(1, true);
                }
                break;
            default:
                break;
        }
    }

    private void getCityData() {
        // Parses, caches and feeds the region list, then opens the window and marks its title,
        // matching the cached branch in onClick.
        List<CityJsonBean> textsBeanList = JsonUtils.readCityJsonBean(activity, R.raw.city);
        cityJsonList = textsBeanList;
        addressPopWindow.setData(textsBeanList);
        addressPopWindow.showPop(ll_nationwide);
        showQiYeSearchLay(1, true);
    }

    private void getIndustryData() {
        List<IndustryJsonBean> textsBeanList = JsonUtils.readIndustryJsonBean(activity, R.raw.industry);
        industryJsonList = textsBeanList;
        industryPopClientWindow.setData(textsBeanList);
        industryPopClientWindow.showPop(ll_industry);
        showQiYeSearchLay(2, true);
    }

    //插入下搜索记录
    public void insertSearchHistory(SearchHistoryBean data) {
        // Removes every stored entry of this type whose content equals the new one before
        // inserting, so a repeated query is stored once: history [a, b, a] plus a new a leaves b
        // and the new a.
        List<SearchHistoryBean> searchHistoryBeans = dbController.querySearchHistory(type);
        for (int i = 0; i < searchHistoryBeans.size(); i++) {
            SearchHistoryBean bean = searchHistoryBeans.get(i);
            if (bean.getContent().equals(data.getContent())) {
                dbController.delSearchHistory(bean);
            }
        }
        dbController.insertSearchHistory(data);
        // The refresh updates views, so it is posted to the UI thread; this lets callers run the
        // database work on another thread.
        activity.runOnUiThread(this::getDbData);
    }

    /**
     * Index 1, 2 and 3 select the region, industry and more-filters title text and icon; any other
     * index does nothing. Opening passes true and each window's onClose passes false.
     */
    private void showQiYeSearchLay(int index, boolean isShow) {
        if (index == 1) {
            /*  切换全国标题样式 */
            tv_nationwide.setSelected(isShow);
            iv_nationwide.setSelected(isShow);
        } else if (index == 2) {
            // 切换行业标题样式
            tv_industry.setSelected(isShow);
            iv_industry.setSelected(isShow);
        } else if (index == 3) {
            // 切换更多标题样式
            tv_filtrate.setSelected(isShow);
            iv_filtrate.setSelected(isShow);
        }
    }
}
