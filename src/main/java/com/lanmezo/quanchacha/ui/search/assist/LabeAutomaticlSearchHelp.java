/*
 * Connects up to three filter bars in a search layout (region, industry and advanced) to their
 * popup windows, and merges the user's choices into one SearchFiltrateBean that is reported to the
 * listener. The constructor's type decides which bars initView binds. City and industry lists are
 * read from raw resources on the first click and kept for later clicks. Each bar's text and icon
 * are marked selected while its popup is open and unselected when that popup closes. initView must
 * run before onClick or setDataNumber, because both use fields that initView sets.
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
import com.lanmezo.quanchacha.intef.OnSelectListener;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.pop.AddressPopClientWindow;
import com.lanmezo.quanchacha.ui.pop.IndustryPopClientWindow;
import com.lanmezo.quanchacha.ui.pop.SearchAdvancedWindow;
import com.lanmezo.quanchacha.ui.search.adapter.SearchLabelAdapter;
import com.lanmezo.quanchacha.utils.JsonUtils;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class LabeAutomaticlSearchHelp implements View.OnClickListener {

    /**
     * Region and industry selections call onConfig with pos 2; the advanced window's calls are
     * passed on with whatever pos it sends.
     */
    private final OnSelectListener<SearchFiltrateBean> listener;
    /**
     * A type of 0 binds all three bars and 1 binds region and industry only; any other value binds
     * no views.
     */
    private final int type;
    private final Activity activity;
    // 适用于绑定控件
    private LinearLayout ll_filtrate,ll_industry,ll_nationwide,ll_lately;

    private TextView tv_filtrate,tv_industry,tv_nationwide;

    private ImageView iv_filtrate,iv_industry,iv_nationwide;
    /**
     * Shared result. The region and industry callbacks write into it, and the advanced callback
     * may replace it with its own bean.
     */
    private SearchFiltrateBean filter;
    /**
     * Holds at most one entry, which is the reused searchAreaBean.
     */
    private List<SearchAreaBean> areaBeanList;//  省市区
    private SearchAreaBean searchAreaBean;//省市区
    /**
     * Holds at most one id, either an area or a city, and is reused across selections.
     */
    private List<Integer> ccList;//  市区
    private List<String> primInduCode;//  行业
    /**
     * Stays null until the first region click reads it.
     */
    private List<CityJsonBean> cityJsonList;//  城市数据
    private List<IndustryJsonBean> industryJsonList;// 行业数据


    //适用于setData
    private AddressPopClientWindow addressPopWindow;// 地域
    private IndustryPopClientWindow industryPopClientWindow;// 行业
    private SearchAdvancedWindow searchAdvancedWindow;// 高级搜索
    private SearchLabelAdapter adapter;// 最近搜索适配器


    public LabeAutomaticlSearchHelp(Activity activity, int type, OnSelectListener<SearchFiltrateBean> listener){//所属页面的类型
        this.activity = activity;
        this.type = type;
        this.listener=listener;

    }

    /**
     * Each call replaces all selection state with fresh empty objects, so earlier choices are
     * dropped.
     */
    public void initView(View contView) {
        filter=new SearchFiltrateBean();
        //=======================绑定控件===========================
        //地域
        searchAreaBean=new SearchAreaBean();
        areaBeanList=new ArrayList<>();
        ccList = new ArrayList<>();
        //行业
        primInduCode = new ArrayList<>();
        if (type == 0 || type == 1) {
            ll_nationwide = contView.findViewById(R.id.ll_nationwide);
            tv_nationwide = contView.findViewById(R.id.tv_nationwide);
            iv_nationwide = contView.findViewById(R.id.iv_nationwide);
            ll_nationwide.setOnClickListener(this);
            addressPopWindow=new AddressPopClientWindow(activity, new OnSelectListenerImpl() {
                @Override
                public void onClose() {
                    showQiYeSearchLay(1, false);
                }
                /**
                 * 位置
                 *
                 * @param name
                 * @param cityID
                 * @param areaID
                 */
                @Override
                public void onChoseData(String name,String PID,int cityID, int areaID) {
                    Log.e("=====", name + " - " +PID+ " - " + cityID + " - " + areaID);
                    tv_nationwide.setText(MyTextUtils.getStartEnd(name));

                    // Clearing before rebuilding makes each pick replace the previous region. The
                    // filter keeps references to these same reused lists.
                    areaBeanList.clear();
                    ccList.clear();
                    searchAreaBean.setPr(PID);
                    // The most specific id wins. For example, cityID 5 with areaID 0 gives ccList
                    // [5], while both ids at 0 leave only the province code.
                    if(areaID!=0){
                        ccList.add(areaID);
                    } else if(cityID!=0) {
                        ccList.add(cityID);
                    }
                    searchAreaBean.setCc(ccList);

                    // An entry is added only when a province code or an id exists. An empty PID
                    // with both ids at 0 leaves the filter with an empty province list.
                    if(!TextUtils.isEmpty(PID)||ToolUtils.isList(ccList)){
                        areaBeanList.add(searchAreaBean);
                    }

                    filter.setProvince(areaBeanList);

                    listener.onConfig(filter,2);
                }
            });
            //==== 行业
            ll_industry = contView.findViewById(R.id.ll_industry);
            tv_industry = contView.findViewById(R.id.tv_industry);
            iv_industry = contView.findViewById(R.id.iv_industry);
            ll_industry.setOnClickListener(this);

            industryPopClientWindow=new IndustryPopClientWindow(activity, new OnSelectListenerImpl() {
                @Override
                public void onClose() {
                    showQiYeSearchLay(2, false);
                }
                /**
                 * 行业
                 *
                 * @param name
                 * @param code
                 */
                @Override
                public void onChoseData(String name, String code) {
                    Log.e("=====", name + " - " + code);
                    tv_industry.setText(MyTextUtils.getStartEnd(name));

                    // A null code clears the industry filter. Otherwise a one-element list
                    // replaces the previous code.
                    if(code!=null){
                        primInduCode.clear();
                        primInduCode.add(code);
                        filter.setPrimInduCode(primInduCode);
                    }else{
                        filter.setPrimInduCode(null);
                    }

                    listener.onConfig(filter,2);
                }
            });

        }
        // The advanced bar is bound only for type 0.
        if(type==0){//搜索分类

            //高级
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
                public void onConfig(SearchFiltrateBean bean,int pos) {
                    // With pos 2, the incoming bean takes over the current region and industry and
                    // becomes the shared filter, so later bar picks write into it. Other pos
                    // values leave the filter unchanged.
                    if(pos==2){
                        bean.setPrimInduCode(filter.getPrimInduCode());
                        bean.setProvince(filter.getProvince());
                        filter=bean;
                    }

                    listener.onConfig(bean,pos);
                }
            });
        }
    }

    /**
     * searchAdvancedWindow is created only when initView ran with type 0.
     */
    public void setDataNumber(String num){
        searchAdvancedWindow.setDataNumber(num);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The keyboard is hidden before the popup opens. The first open goes through
            // getCityData, which also shows the popup; later opens reuse the stored list.
            case R.id.ll_nationwide:
                ToolUtils.closeSoft(activity);
                if (!ToolUtils.isList(cityJsonList)) {
                    getCityData();
                } else {
                    addressPopWindow .showPop(ll_nationwide);
                    showQiYeSearchLay(1, true);
                }
                break;
            case R.id.ll_industry:
                ToolUtils.closeSoft(activity);
                if (!ToolUtils.isList(industryJsonList)) {
                    getIndustryData();
                } else {
                    industryPopClientWindow.showPop(ll_industry);
                    showQiYeSearchLay(2, true);
                }
                break;
            // Unlike the other two bars, this one does not close the keyboard.
            case R.id.ll_filtrate:
                searchAdvancedWindow.showPop(ll_filtrate);
                showQiYeSearchLay(3, true);
                break;
        }
    }

    //========================== 省、市 数据 ==========================
    /**
     * 得到省市数据
     */
    private void getCityData() {
        // The raw resource is parsed on the calling thread. The result is stored so that later
        // clicks skip this read.
        cityJsonList = JsonUtils.readCityJsonBean(activity,R.raw.city);
        addressPopWindow.setData(cityJsonList);
        addressPopWindow.showPop(ll_nationwide);

        showQiYeSearchLay(1, true);
    }

    /**
     * 得到行业数据
     */
    private void getIndustryData() {
        // This mirrors getCityData. The list passed to setData is also stored to guard later
        // clicks.
        industryJsonList = JsonUtils.readIndustryJsonBean(activity,R.raw.industry);
        industryPopClientWindow.setData(industryJsonList);
        industryPopClientWindow.showPop(ll_industry);

        showQiYeSearchLay(2, true);
    }


    /**
     * @param type 1地域  2行业 3高级
     */
    private void showQiYeSearchLay(int type, boolean selected) {
        if (type == 1) {
            tv_nationwide.setSelected(selected);
            iv_nationwide.setSelected(selected);
        } else if (type == 2) {
            tv_industry.setSelected(selected);
            iv_industry.setSelected(selected);
        } else if (type == 3) {
            tv_filtrate.setSelected(selected);
            iv_filtrate.setSelected(selected);
        }
    }

}
