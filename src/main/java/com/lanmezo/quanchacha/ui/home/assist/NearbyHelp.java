/*
 * Drives the filter bar of a nearby-company list, which has an industry dropdown, a distance list
 * and an advanced-filter popup. Industry and advanced choices are merged into one
 * SearchFiltrateBean held in filter and sent to the listener with type 0. A distance choice is
 * sent as a separate bean with type 1. initView must run before any click or setDataNumber call,
 * because it looks up the bar views and creates the popups. While a popup is open its label and
 * arrow are marked selected, and the popup's close callback clears the mark.
 */
package com.lanmezo.quanchacha.ui.home.assist;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.IndustryJsonBean;
import com.lanmezo.quanchacha.bean.MapLocationBean;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
import com.lanmezo.quanchacha.intef.OnSelectListener;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.pop.AListPopWindow;
import com.lanmezo.quanchacha.ui.pop.IndustryPopClientWindow;
import com.lanmezo.quanchacha.ui.pop.NearCompanyMoreScreenPop;
import com.lanmezo.quanchacha.utils.AliMapLocation;
import com.lanmezo.quanchacha.utils.JsonUtils;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class NearbyHelp implements View.OnClickListener {

    private final Activity activity;
    private final OnSelectListener<SearchFiltrateBean> listener;

    private LinearLayout ll_industry;
    private TextView tv_industry;
    private ImageView iv_industry;
    private IndustryPopClientWindow industryPopClientWindow;
    private List<IndustryJsonBean> industryJsonList;

    private LinearLayout ll_filtrate;
    private TextView tv_filtrate;
    private ImageView iv_filtrate;
    private NearCompanyMoreScreenPop searchAdvancedWindow;

    /**
     * Cleared and refilled on each industry choice, so it holds at most one code.
     */
    private List<String> primInduCode;
    /**
     * Current combined criteria. The whole object is replaced when the advanced popup confirms.
     */
    private SearchFiltrateBean filter;

    public NearbyHelp(Activity activity, OnSelectListener<SearchFiltrateBean> listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void initView(View contView) {
        // initView creates a fresh filter and code list each time it runs, so calling it again
        // drops earlier choices.
        filter = new SearchFiltrateBean();
        primInduCode = new ArrayList<>();
        // 行业查询
        ll_industry = contView.findViewById(R.id.ll_industry);
        tv_industry = contView.findViewById(R.id.tv_industry);
        iv_industry = contView.findViewById(R.id.iv_industry);
        ll_industry.setOnClickListener(this);
        //一级分类的
        industryPopClientWindow = new IndustryPopClientWindow(activity, new OnSelectListenerImpl<SearchFiltrateBean>() {
            @Override
            public void onClose() {
                showQiYeSearchLay(1, false);
            }

            @Override
            public void onChoseData(String name, String code) {
                tv_industry.setText(MyTextUtils.getStartEnd(name));
                // A null code clears the industry criterion; otherwise the chosen code replaces
                // any earlier one. The whole filter is then resent with type 0.
                if (code != null) {
                    primInduCode.clear();
                    primInduCode.add(code);
                    filter.setPrimInduCode(primInduCode);
                } else {
                    filter.setPrimInduCode(null);
                }
                listener.onConfig(filter, 0);
            }
        });

        //距离筛选
        AListPopWindow aListPopWindow = new AListPopWindow(activity, "nearbyCompanyDistance", new OnSelectListenerImpl<CommonType>() {
            @Override
            public void onConfig(CommonType bean) {
                // Distance is not merged into filter. A new bean holding only the device
                // longitude, latitude and the chosen option id is sent with type 1. Without a
                // location fix, the bean goes out with no location.
                SearchFiltrateBean distanceBean = new SearchFiltrateBean();
                MapLocationBean mapLocationBean = AliMapLocation.getMapLocationBean();
                if (mapLocationBean != null) {
                    distanceBean.setLocation(new SearchLocation(mapLocationBean.getLon(), mapLocationBean.getLat(), bean.getId()));
                }
                listener.onConfig(distanceBean, 1);
            }
        });
        aListPopWindow.setView(contView, 1);
        // 高级筛选
        ll_filtrate = contView.findViewById(R.id.ll_filtrate);
        tv_filtrate = contView.findViewById(R.id.tv_filtrate);
        iv_filtrate = contView.findViewById(R.id.iv_filtrate);
        ll_filtrate.setOnClickListener(this);
        searchAdvancedWindow = new NearCompanyMoreScreenPop(activity, new OnSelectListenerImpl<SearchFiltrateBean>() {
            @Override
            public void onClose() {
                showQiYeSearchLay(3, false);
            }

            @Override
            public void onConfig(SearchFiltrateBean bean) {
                // The popup's bean takes over the current industry code and filter's location
                // before replacing filter. Later industry choices therefore write into this new
                // bean.
                bean.setPrimInduCode(filter.getPrimInduCode());
                bean.setLocation(filter.getLocation());
                filter = bean;
                listener.onConfig(filter, 0);
            }
        });
    }


    /**
     * Forwards the text to the advanced popup, which exists only after initView.
     */
    public void setDataNumber(String number) {
        searchAdvancedWindow.setDataNumber(number);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_filtrate://高级筛选
                searchAdvancedWindow.showPop(ll_filtrate);
                showQiYeSearchLay(3, true);
                break;
            case R.id.ll_industry://行业
                ToolUtils.closeSoft(activity);
                // The keyboard is closed before the dropdown opens. The industry list is read from
                // the raw resource on the first open and reused afterwards; if it comes back
                // empty, it is read again on the next click.
                if (!ToolUtils.isList(industryJsonList)) {
                    getIndustryData();
                } else {
                    industryPopClientWindow.showPop(ll_industry);
                    showQiYeSearchLay(1, true);
                }
                break;
            default:
                break;
        }
    }

    //获取行业
    private void getIndustryData() {
        industryJsonList = JsonUtils.readIndustryJsonBean(activity, R.raw.industry);
        industryPopClientWindow.setData(industryJsonList);
        industryPopClientWindow.showPop(ll_industry);
        showQiYeSearchLay(1, true);
    }

    /**
     * type 1 marks the industry item and 3 the advanced item; any other value changes nothing.
     */
    private void showQiYeSearchLay(int type, boolean isShow) {
        if (type == 1) {
            tv_industry.setSelected(isShow);
            iv_industry.setSelected(isShow);
        } else if (type == 3) {
            tv_filtrate.setSelected(isShow);
            iv_filtrate.setSelected(isShow);
        }
    }
}
