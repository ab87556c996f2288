/*
 * Drives the filter bar of a newly-registered-company list, which has an industry dropdown and an
 * advanced-filter popup opened from their bar items. Both choices are merged into one
 * SearchFiltrateBean kept in filter and resent whole to the listener with type 0. initView must
 * run before clicks or setDataNumber, since it looks up the views and builds the popups. Each
 * popup's close callback clears the selected look of its label and arrow.
 */
package com.lanmezo.quanchacha.ui.home.assist;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.IndustryJsonBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.intef.OnSelectListener;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.pop.IndustryPopClientWindow;
import com.lanmezo.quanchacha.ui.pop.NewlyCompanyMoreScreenPop;
import com.lanmezo.quanchacha.utils.JsonUtils;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class NewlyCompanyHelp implements View.OnClickListener {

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
    private NewlyCompanyMoreScreenPop searchAdvancedWindow;

    /**
     * Cleared and refilled on each industry choice, so it holds at most one code.
     */
    private List<String> primInduCode;
    private SearchFiltrateBean filter;

    public NewlyCompanyHelp(Activity activity, OnSelectListener<SearchFiltrateBean> listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void initView(View contView) {
        // A fresh filter and code list are made on each initView call, so earlier choices are
        // dropped.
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
                // A null code removes the industry criterion; otherwise the chosen code replaces
                // the previous one. The full filter is then sent with type 0.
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

        // 高级筛选
        ll_filtrate = contView.findViewById(R.id.ll_filtrate);
        tv_filtrate = contView.findViewById(R.id.tv_filtrate);
        iv_filtrate = contView.findViewById(R.id.iv_filtrate);
        ll_filtrate.setOnClickListener(this);
        searchAdvancedWindow = new NewlyCompanyMoreScreenPop(activity, new OnSelectListenerImpl<SearchFiltrateBean>() {
            @Override
            public void onClose() {
                showQiYeSearchLay(3, false);
            }

            @Override
            public void onConfig(SearchFiltrateBean bean) {
                // Nothing in this class sets a location, so the copied location is whatever filter
                // already holds. The new bean then becomes filter and receives later industry
                // choices.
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
                // Industry data is read from the raw resource on first use and reused while the
                // list is non-empty.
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
     * type 1 toggles the industry item and 3 the advanced item; other values do nothing.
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
