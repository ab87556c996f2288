/*
 * Runs the filter bar and recent-search tags of a search screen. initView sets up the region and
 * industry dropdowns for type 0 to 3, and the advanced filter dropdown only for type 1 to 3. Each
 * dropdown updates one shared SearchFiltrateBean and hands it to the caller's listener. City and
 * industry lists are read from raw JSON the first time their dropdown opens, then kept in fields.
 * Search history for this type is stored through DbController and shown as tags by getDbData.
 * initView must run before any other method, because it creates the filter, the lists, the adapter
 * and the windows they all use.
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

public class SearchHelp implements View.OnClickListener {


    /**
     * Used to read raw resources, hide the keyboard and post history refreshes to the UI thread.
     */
    private final Activity activity;
    private final OnSelectListener<SearchFiltrateBean> listener;
    private ImageView iv_filtrate;
    private LinearLayout ll_filtrate;

    private SearchAdvancedWindow searchAdvancedWindow;
    private ImageView iv_industry;
    private LinearLayout ll_industry;

    private IndustryPopClientWindow industryPopClientWindow;
    private ImageView iv_nationwide;
    private LinearLayout ll_nationwide;
    private AddressPopClientWindow addressPopWindow;
    private TextView tv_filtrate;
    private TextView tv_industry;
    private TextView tv_nationwide;

    /**
     * One area object is reused for every region choice, so areaBeanList holds it either once or
     * not at all.
     */
    private SearchAreaBean searchAreaBean;
    private List<SearchAreaBean> areaBeanList;
    private SearchFiltrateBean filter;
    /**
     * City codes for the area object; cleared and refilled on each region choice, so it holds zero
     * or one entry.
     */
    private List<Integer> ccList;
    private List<String> primInduCode;
    /**
     * Stays null until the region dropdown is first opened; getCityData then fills it from
     * R.raw.city.
     */
    private List<CityJsonBean> cityJsonList;
    private List<IndustryJsonBean> industryJsonList;

    private SearchLabelAdapter adapter;
    private LinearLayout ll_lately;

    private final DbController dbController;
    /**
     * Chooses which dropdowns initView wires up, and which history rows are queried, deleted and
     * shown.
     */
    private final int type;

    public SearchHelp(Activity activity, DbController dbController, int type, OnSelectListener<SearchFiltrateBean> listener) {
        this.activity = activity;
        this.dbController = dbController;
        this.type = type;
        this.listener = listener;
    }

    public void initView(View contView) {
        filter = new SearchFiltrateBean();
        searchAreaBean = new SearchAreaBean();
        areaBeanList = new ArrayList<>();
        ccList = new ArrayList<>();
        primInduCode = new ArrayList<>();
        ll_lately = contView.findViewById(R.id.ll_lately);
        FlowTagLayout flow_layout = contView.findViewById(R.id.flow_layout);
        // The adapter is assigned inside the call so the click callback can later read its current
        // data; tapping a tag posts event code 5 carrying that history entry.
        flow_layout.setAdapter(adapter = new SearchLabelAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                SearchHistoryBean searchHistoryBean = adapter.getData().get(pos);
                EventBusUtils.sendEvent(new Event<>(5, searchHistoryBean));
            }
        }));
        contView.findViewById(R.id.iv_lately).setOnClickListener(this);


        // Region and industry dropdowns exist only for these types; for any other type their views
        // and windows stay null.
        if (type == 0 || type == 1 || type == 2 || type == 3) {
            /**
             * 全国
             */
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
                public void onChoseData(String s, String cityid, int thisPosition, int thisSecondPosition) {
                    Log.e("=====", s + " - " + cityid + " - " + thisPosition + " - " + thisSecondPosition);
                    tv_nationwide.setText(MyTextUtils.getStartEnd(s));

                    areaBeanList.clear();
                    ccList.clear();
                    // The area object is added to the list only if it carries a cityid or at least
                    // one city code, so a cleared region sends no area entry.
                    searchAreaBean.setPr(cityid);
                    if (thisSecondPosition != 0) {
                        ccList.add(thisSecondPosition);
                    } else {
                        if (thisPosition != 0) {
                            ccList.add(thisPosition);
                        }
                    }
                    searchAreaBean.setCc(ccList);
                    if (!TextUtils.isEmpty(cityid) || ToolUtils.isList(ccList)) {
                        areaBeanList.add(searchAreaBean);
                    }

                    filter.setProvince(areaBeanList);
                    // Code 2 marks a changed filter; the whole filter goes to the caller, not only
                    // the region part.
                    listener.onConfig(filter, 2);
                }
            });

            /**
             * 行业
             */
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
                public void onChoseData(String s, String code) {
                    Log.e("=====", s + " - " + code);
                    tv_industry.setText(MyTextUtils.getStartEnd(s));
                    // A null code clears the industry filter; otherwise the list is replaced by
                    // that single code.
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

        // The advanced filter exists only for type 1 to 3. For type 0, ll_filtrate gets no click
        // handler and searchAdvancedWindow stays null.
        if (type == 1 || type == 2 || type == 3) {
            /**
             * 筛选
             */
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
                public void onConfig(SearchFiltrateBean bean, int pos) {
                    // For code 2 the window's bean becomes the new filter but keeps the region and
                    // industry already chosen here, so later region or industry choices build on
                    // it. Other codes go to the caller without changing filter.
                    if (pos == 2) {
                        bean.setPrimInduCode(filter.getPrimInduCode());
                        bean.setProvince(filter.getProvince());
                        filter = bean;
                    }
                    listener.onConfig(bean, pos);
                }
            });

        }
    }

    /**
     * Passes the result count to the advanced window; that window exists only when type is 1, 2 or
     * 3.
     */
    public void setDataNumber(String number) {
        searchAdvancedWindow.setDataNumber(number);
    }

    /**
     * Reloads history for this type, hides the recent section when the list is empty, and always
     * hands the list to the adapter so the tags match the database.
     */
    public void getDbData() {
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
                // Deletes all history of this type, then reloads so the empty section is hidden.
                dbController.delSearchHistory(type);
                getDbData();
                break;
            case R.id.ll_industry:
                ToolUtils.closeSoft(activity);
                // The first open reads the JSON through getIndustryData. Later opens reuse the
                // kept list, unless the read gave an empty list, in which case the file is read
                // again.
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
            case R.id.ll_filtrate:
                // The filter window needs no data loading, so it opens at once.
                searchAdvancedWindow.showPop(ll_filtrate);
                showQiYeSearchLay(3, true);
                break;
        }
    }

    /**
     * Reads, caches and hands the city list to the window, then opens it and highlights the region
     * tab, matching the cached branch in onClick.
     */
    private void getCityData() {
        cityJsonList = JsonUtils.readCityJsonBean(activity, R.raw.city);
        addressPopWindow.setData(cityJsonList);
        addressPopWindow.showPop(ll_nationwide);
        showQiYeSearchLay(1, true);
    }


    private void getIndustryData() {
        industryJsonList = JsonUtils.readIndustryJsonBean(activity, R.raw.industry);
        industryPopClientWindow.setData(industryJsonList);
        industryPopClientWindow.showPop(ll_industry);
        showQiYeSearchLay(2, true);
    }


    /**
     * Deletes stored entries whose content equals the new one before inserting, so a repeated
     * search shows up once. The refresh is posted to the UI thread because getDbData changes views
     * and this method may be called off that thread.
     */
    public void insertSearchHistory(SearchHistoryBean data) {
        List<SearchHistoryBean> searchHistoryBeans = dbController.querySearchHistory(type);
        for (int i = 0; i < searchHistoryBeans.size(); i++) {
            SearchHistoryBean bean = searchHistoryBeans.get(i);
            if (bean.getContent().equals(data.getContent())) {
                dbController.delSearchHistory(bean);
            }
        }
        dbController.insertSearchHistory(data);
        activity.runOnUiThread(this::getDbData);
    }

    /**
     * Tab 1 is region, 2 industry and 3 filter. Each tab is highlighted while its window is open
     * and reset by that window's onClose; any other tab value does nothing.
     */
    private void showQiYeSearchLay(int tab, boolean visible) {
        if (tab == 1) {
            tv_nationwide.setSelected(visible);
            iv_nationwide.setSelected(visible);
        } else if (tab == 2) {
            tv_industry.setSelected(visible);
            iv_industry.setSelected(visible);
        } else if (tab == 3) {
            tv_filtrate.setSelected(visible);
            iv_filtrate.setSelected(visible);
        }
    }
}
