/*
 * Connects three filter bars in a search layout (region, industry and advanced) to popup windows,
 * and merges the selected region, industry code and advanced options into one SearchFiltrateBean
 * that is reported to the listener. The bars are bound only when the constructor's type is 0, 1 or
 * 2. City and industry data are read from raw resources on the first click and reused after that.
 * A bar's text and icon show the selected state while its popup is open. initView must be called
 * before any click or setDataNumber, since it creates the views and windows those use.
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

public class LabelSearchHelp implements View.OnClickListener {

    /**
     * Region and industry picks report the shared filter with pos 2. Advanced-window results are
     * passed on with their own pos.
     */
    private final OnSelectListener<SearchFiltrateBean> listener;
    /**
     * Types 0, 1 and 2 all get the same three bars; any other value leaves every view and window
     * unset.
     */
    private final int type;
    private final Activity activity;
    // 适用于绑定控件
    private LinearLayout ll_filtrate,ll_industry,ll_nationwide,ll_lately;

    private TextView tv_filtrate,tv_industry,tv_nationwide;

    private ImageView iv_filtrate,iv_industry,iv_nationwide;
    /**
     * Written by the region and industry callbacks, and replaced by the advanced window's bean
     * when that bean arrives with pos 2.
     */
    private SearchFiltrateBean filter;
    private List<SearchAreaBean> areaBeanList;//  省市区
    /**
     * A single instance is reused, so its province code and id list are overwritten on every
     * region pick.
     */
    private SearchAreaBean searchAreaBean;//省市区
    private List<Integer> ccList;//  市区
    private List<String> primInduCode;//  行业
    private List<CityJsonBean> cityJsonList;//  城市数据
    /**
     * Stays null until the first industry click loads it.
     */
    private List<IndustryJsonBean> industryJsonList;// 行业数据


    //适用于setData
    private AddressPopClientWindow addressPopWindow;// 地域
    private IndustryPopClientWindow industryPopClientWindow;// 行业
    private SearchAdvancedWindow searchAdvancedWindow;// 高级搜索
    private SearchLabelAdapter adapter;// 最近搜索适配器


    public LabelSearchHelp(Activity activity,int type,OnSelectListener<SearchFiltrateBean> listener){//所属页面的类型
        this.activity = activity;
        this.type = type;
        this.listener=listener;

    }

    /**
     * Fresh state objects are created here, so calling initView again forgets every earlier
     * selection.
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
        if (type == 0||type==1||type==2) {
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

                    // Both lists are rebuilt rather than appended to, so only the latest region
                    // counts. The filter shares these list objects.
                    areaBeanList.clear();
                    ccList.clear();
                    searchAreaBean.setPr(PID);
                    // An area id takes priority over a city id, and zero means none. For example,
                    // cityID 12 with areaID 34 stores only 34.
                    if(areaID!=0){
                        ccList.add(areaID);
                    } else if(cityID!=0) {
                        ccList.add(cityID);
                    }
                    searchAreaBean.setCc(ccList);

                    // A region entry is kept only when a province code or an id exists. If neither
                    // exists, the filter holds an empty list, meaning no region limit.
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

                    // A non-null code replaces the list's single element. A null code removes the
                    // industry condition by setting it to null.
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
        // This condition matches the one above, so the advanced bar exists exactly when the region
        // and industry bars do.
        if(type==0||type==1||type==2){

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
                    // The pos 2 bean inherits the current region and industry, then becomes the
                    // shared filter that later picks update. Other pos values are forwarded
                    // without touching it.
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
     * This needs the advanced window, which initView creates only for types 0, 1 and 2.
     */
    public void setDataNumber(String num){
        searchAdvancedWindow.setDataNumber(num);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The first region click loads the data and shows the popup in getCityData; later
            // clicks show the popup straight away with the stored list.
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
            // The advanced window needs no loaded data, so it opens at once without closing the
            // keyboard.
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
        // The parse runs on the calling thread. Storing the list lets onClick skip this read on
        // later clicks.
        cityJsonList = JsonUtils.readCityJsonBean(activity,R.raw.city);
        addressPopWindow.setData(cityJsonList);
        addressPopWindow.showPop(ll_nationwide);

        showQiYeSearchLay(1, true);
    }

    /**
     * 得到行业数据
     */
    private void getIndustryData() {
        // The industry list is read and stored the same way as the city list, and the popup then
        // opens with the selected state set.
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
