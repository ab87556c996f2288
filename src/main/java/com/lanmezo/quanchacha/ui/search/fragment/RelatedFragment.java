/*
 * Drives an advanced company-search filter panel: six tag groups, plus a custom founding-date
 * range and a custom registered-capital range, each rebuild one part of the shared filter bean.
 * Every change goes through onConfigs, which puts filter and search_key into the request map,
 * hands them to the hosting AdvancedActivity and asks the presenter for a fresh count. The
 * advancedSearch callback stores that count and shows it on the confirm button, and save opens
 * SearchResultActivity with the same two beans. initViews must run before initData, because
 * initData fills the adapters that initViews creates. Tag choices and the custom range for the
 * same field clear each other, so each range list is fed by one source at a time.
 */
package com.lanmezo.quanchacha.ui.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.MinMaxBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.model.PagingBean;
import com.lanmezo.quanchacha.bean.search.AdvancedBean;
import com.lanmezo.quanchacha.bean.search.ReceiveBean;
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.search.SearchFragmentModel;
import com.lanmezo.quanchacha.bean.search.SearchModel;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPFragment;
import com.lanmezo.quanchacha.ui.details.activity.EnterpriseScroll;
import com.lanmezo.quanchacha.ui.pop.adapter.SearchAdvancedLabelAdapter;
import com.lanmezo.quanchacha.ui.search.AdvancedActivity;
import com.lanmezo.quanchacha.ui.search.SearchResultActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.DataUtils;
import com.lanmezo.quanchacha.utils.PickerViewUtils;
import com.lanmezo.quanchacha.utils.StorageUtil;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelatedFragment extends BaseMVPFragment  {

    private EditText ed_keyword;
    private TextView tv_config;
    private LinearLayout ll_year;
    private TextView tv_min_year;
    private TextView tv_max_year;
    private TextView tv_year_lin;
    private LinearLayout lin_price;
    private TextView tv_price_lin;
    private EditText ed_min_price;
    private EditText ed_max_price;

    private EnterpriseScroll scroll;
    /**
     * Holds all six tag adapters so setClear can reset every group in one loop; it is only filled
     * inside the delayed block in initData.
     */
    private List<SearchAdvancedLabelAdapter> adapterList;
    private SearchAdvancedLabelAdapter ageLimitAdapter;
    private SearchAdvancedLabelAdapter enterpriseAdapter;
    private SearchAdvancedLabelAdapter organizationAdapter;
    private SearchAdvancedLabelAdapter registerAdapter;
    private SearchAdvancedLabelAdapter registeredCapitalAdapter;
    private SearchAdvancedLabelAdapter capitalTypeAdapter;

    /**
     * Founding-date ranges for the filter, rebuilt either from the business-term tags or from the
     * two custom date pickers, one source at a time.
     */
    private final List<MinMaxBean> minMaxYearList = new ArrayList<>();
    /**
     * Registered-capital bands, rebuilt either from the capital tags or from the two custom amount
     * fields, one source at a time.
     */
    private final List<MinMaxBean> minMaxRegCapitalList = new ArrayList<>();
    /**
     * These four lists hold the display names of the chosen tags in each string-valued group,
     * refilled from scratch by the matching click handler.
     */
    private final List<String> reg_status = new ArrayList<>();
    private final List<String> company_org_type = new ArrayList<>();
    private final List<String> capital_type = new ArrayList<>();
    private final List<String> institution = new ArrayList<>();

    /**
     * Count from the latest advancedSearch reply; zero, which is also used when the reply has no
     * paging, keeps the confirm button from opening results.
     */
    private int totalRecords;
    private String keyword;
    /**
     * Request body for mPresenter.advancedSearch, keyed by filter, search_key and page_size; it is
     * created in initData, so onConfigs relies on initData having run.
     */
    private  Map<String, Object> map;
    /**
     * searchFragmentModel is the bean read from the hosting activity; searchFragmentModel1 is the
     * one written back to the activity on every onConfigs call.
     */
    private  SearchFragmentModel searchFragmentModel;
    private  SearchFragmentModel searchFragmentModel1=new SearchFragmentModel();

    /**
     * Keyword part and filter part of the query; initData replaces these starting beans with the
     * activity's, which may be null, so each handler recreates filter before writing to it.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    private SearchFiltrateBean filter = new SearchFiltrateBean();

    public static RelatedFragment newInstance(Bundle bundle) {
        RelatedFragment fragment = new RelatedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_related;
    }

    @Override
    public void initViews() {
        scroll = new EnterpriseScroll(activity);
        scroll.initView(contView);
        scroll.initData(new DataUtils());
        ed_keyword = findView(R.id.ed_keyword);
        tv_config = findView(R.id.tv_config);
        //成立年份
        ll_year = findView(R.id.ll_year);
        tv_min_year = findView(R.id.tv_min_year);
        tv_max_year = findView(R.id.tv_max_year);
        tv_year_lin = findView(R.id.tv_year_lin);
        //经营时限
        FlowTagLayout flow_ageLimit = findView(R.id.flow_ageLimit);
        //注册资本
        FlowTagLayout flow_registeredCapital = findView(R.id.flow_registeredCapital);
        lin_price = findView(R.id.lin_price);
        tv_price_lin = findView(R.id.tv_price_lin);
        ed_min_price = findView(R.id.ed_min_price);
        ed_max_price = findView(R.id.ed_max_price);
        // Listeners go on before the adapters exist; they only touch the year, price and button
        // views looked up above.
        initListener();

        //经营时限
        ageLimitAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int id) {
                // Choosing a business-term tag cancels any custom date range; clearYear only
                // resets the pickers' text and colours, and the list is emptied on the next line.
                clearYear();
                minMaxYearList.clear();
                List<AdvancedBean> choseData = ageLimitAdapter.getChoseData();
                for (int i = 0; i < choseData.size(); i++) {
                    AdvancedBean advancedBean = choseData.get(i);
                    // Each tag id maps to a window whose ends come from getTimeLater with offsets
                    // of minus multiples of 365 days from today in yyyy-MM-dd form; e.g. id 3
                    // gives the pair (offset -1095, offset -730). Id 6 runs from 1900-01-01 to
                    // offset -3650. The third MinMaxBean argument is always the id minus one, and
                    // ids outside 1 to 6 add nothing.
                    switch (advancedBean.getId()) {
                        case 1:
                            String now0 = TimeUtil.getTime("yyyy-MM-dd");
                            String before0 = TimeUtil.getTimeLater(now0, "yyyy-MM-dd", -1 * 365);
                            minMaxYearList.add(new MinMaxBean(before0, now0, 0));
                            break;
                        case 2:
                            String now1 = TimeUtil.getTime("yyyy-MM-dd");
                            String before1 = TimeUtil.getTimeLater(now1, "yyyy-MM-dd", -1 * 365);
                            String before2 = TimeUtil.getTimeLater(now1, "yyyy-MM-dd", -2 * 365);
                            minMaxYearList.add(new MinMaxBean(before2, before1, 1));
                            break;
                        case 3:
                            String now2 = TimeUtil.getTime("yyyy-MM-dd");
                            String before3 = TimeUtil.getTimeLater(now2, "yyyy-MM-dd", -2 * 365);
                            String before4 = TimeUtil.getTimeLater(now2, "yyyy-MM-dd", -3 * 365);
                            minMaxYearList.add(new MinMaxBean(before4, before3, 2));
                            break;
                        case 4:
                            String now3 = TimeUtil.getTime("yyyy-MM-dd");
                            String before5 = TimeUtil.getTimeLater(now3, "yyyy-MM-dd", -3 * 365);
                            String before6 = TimeUtil.getTimeLater(now3, "yyyy-MM-dd", -5 * 365);
                            minMaxYearList.add(new MinMaxBean(before6, before5, 3));
                            break;
                        case 5:
                            String now4 = TimeUtil.getTime("yyyy-MM-dd");
                            String before7 = TimeUtil.getTimeLater(now4, "yyyy-MM-dd", -5 * 365);
                            String before8 = TimeUtil.getTimeLater(now4, "yyyy-MM-dd", -10 * 365);
                            minMaxYearList.add(new MinMaxBean(before8, before7, 4));
                            break;
                        case 6:
                            String now5 = TimeUtil.getTime("yyyy-MM-dd");
                            String before9 = TimeUtil.getTimeLater(now5, "yyyy-MM-dd", -10 * 365);
                            minMaxYearList.add(new MinMaxBean("1900-01-01", before9, 5));
                            break;
                    }
                }
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                // An empty selection sets the field to null instead of an empty list.
                if (ToolUtils.isList(minMaxYearList)) {
                    filter.setEstiblish_time(minMaxYearList);
                } else {
                    filter.setEstiblish_time(null);
                }
                onConfigs();
            }
        });
        flow_ageLimit.setAdapter(ageLimitAdapter);
        //注册状态
        FlowTagLayout flow_register = findView(R.id.flow_register);
        registerAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int id) {
                // Stores the tag names themselves, not their ids; an empty selection leaves an
                // empty list in the filter, unlike the two range groups, which set theirs to null.
                List<AdvancedBean> list = registerAdapter.getChoseData();
                reg_status.clear();
                for (int i = 0; i < list.size(); i++) {
                    String s = list.get(i).getName();
                    reg_status.add(s);
                }
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                filter.setReg_status(reg_status);
                onConfigs();
            }
        });
        flow_register.setAdapter(registerAdapter);
        //注册资本
        registeredCapitalAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int id) {
                // Picking capital tags clears the custom amount fields; emptying their text fires
                // MyTextWatcher, but setPrice returns early on empty text, so no extra query
                // starts from here.
                clearPrice();
                minMaxRegCapitalList.clear();
                List<AdvancedBean> choseData = registeredCapitalAdapter.getChoseData();
                for (int i = 0; i < choseData.size(); i++) {
                    AdvancedBean advancedBean = choseData.get(i);
                    // Ids map to fixed capital bands, e.g. id 3 adds 2000000 to 5000000 and id 6
                    // adds 50000000 to 999999999; ids outside 1 to 6 add nothing.
                    switch (advancedBean.getId()) {
                        case 1:
                            minMaxRegCapitalList.add(new MinMaxBean(0, 1000000));
                            break;
                        case 2:
                            minMaxRegCapitalList.add(new MinMaxBean(1000000, 2000000));
                            break;
                        case 3:
                            minMaxRegCapitalList.add(new MinMaxBean(2000000, 5000000));
                            break;
                        case 4:
                            minMaxRegCapitalList.add(new MinMaxBean(5000000, 10000000));
                            break;
                        case 5:
                            minMaxRegCapitalList.add(new MinMaxBean(10000000, 50000000));
                            break;
                        case 6:
                            minMaxRegCapitalList.add(new MinMaxBean(50000000, 999999999));
                            break;
                    }
                }
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                if (ToolUtils.isList(minMaxRegCapitalList)) {
                    filter.setReg_capital(minMaxRegCapitalList);
                } else {
                    filter.setReg_capital(null);
                }
                onConfigs();
            }
        });
        flow_registeredCapital.setAdapter(registeredCapitalAdapter);
        //认缴注册资本
        FlowTagLayout flow_capitalType = findView(R.id.flow_capitalType);
        capitalTypeAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int id) {
                // Same name-copy pattern as registration status, feeding capital_type.
                List<AdvancedBean> list = capitalTypeAdapter.getChoseData();
                capital_type.clear();
                for (int i = 0; i < list.size(); i++) {
                    String s = list.get(i).getName();
                    capital_type.add(s);
                }
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                filter.setCapital_type(capital_type);
                onConfigs();
            }
        });
        flow_capitalType.setAdapter(capitalTypeAdapter);
        //企业类型
        FlowTagLayout flow_type_enterprise = findView(R.id.flow_type_enterprise);
        enterpriseAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int id) {
                // Same name-copy pattern, feeding company_org_type.
                List<AdvancedBean> list = enterpriseAdapter.getChoseData();
                company_org_type.clear();
                for (int i = 0; i < list.size(); i++) {
                    String s = list.get(i).getName();
                    company_org_type.add(s);
                }
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                filter.setCompany_org_type(company_org_type);
                onConfigs();
            }
        });
        flow_type_enterprise.setAdapter(enterpriseAdapter);
        //机构类型
        FlowTagLayout flow_type_organization = findView(R.id.flow_type_organization);
        organizationAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int id) {
                // Same name-copy pattern, feeding institution.
                List<AdvancedBean> list = organizationAdapter.getChoseData();
                institution.clear();
                for (int i = 0; i < list.size(); i++) {
                    AdvancedBean advancedBean = list.get(i);
                    String s = advancedBean.getName();
                    institution.add(s);
                }
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                filter.setInstitution(institution);
                onConfigs();
            }
        });
        flow_type_organization.setAdapter(organizationAdapter);
    }

    @Override
    public void initData() {
        // A new map on each call, so no page_size entry from earlier onConfigs calls survives.
        map = new HashMap<>();
        // The cast requires the host to be AdvancedActivity; its bean supplies the starting
        // keyword and filter, and both may be null.
        searchFragmentModel=((AdvancedActivity)activity).getBean();
        Log.e(TAG, "initViews: "+searchFragmentModel );
        SearchFiltrateBean searchFiltrateBean=searchFragmentModel.getSearch_key();
        SearchFiltrateBean filter1=searchFragmentModel.getFilter();
        search_key = searchFiltrateBean;
        filter = filter1;
        map.put("filter", filter);
        map.put("search_key", search_key);
        // Runs the first count query with the inherited conditions before any tag options are
        // shown.
        mPresenter.advancedSearch(map);
        ((AdvancedActivity)activity).setBean(searchFragmentModel);
        Log.e(TAG, "testerGaojisuosou: "+map.toString());
        // Tag option lists are loaded 50 ms later on the main thread; until that block runs, the
        // adapters hold no options and adapterList is still null.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            //经营时限
            ageLimitAdapter.setData(DataUtils.getAgeLimitList_high());
            //认缴注册资本
            capitalTypeAdapter.setData(DataUtils.getCapitalList());
            //机构类型
            organizationAdapter.setData(DataUtils.getOrganizationList_high());
            //注册状态
            registerAdapter.setData(DataUtils.getList_1());
            //注册资本
            registeredCapitalAdapter.setData(DataUtils.getRegisteredCapitalList_high());
            //企业类型
            enterpriseAdapter.setData(DataUtils.getTypeEnterpriseList_high());

            // Collected so setClear can clear the selection of every group in one loop.
            adapterList = new ArrayList<>();
            adapterList.add(ageLimitAdapter);
            adapterList.add(registerAdapter);
            adapterList.add(registeredCapitalAdapter);
            adapterList.add(capitalTypeAdapter);
            adapterList.add(organizationAdapter);
            adapterList.add(enterpriseAdapter);
        }, 50);
    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Cancel resets every condition and then re-runs the count with nothing set.
                setClear();
                break;
            case R.id.tv_config:
                // Confirm does nothing while the last count is zero or not yet received, or when
                // both query parts are null.
                if (totalRecords == 0 || (filter == null && search_key == null)) {
                    return;
                }
                save();
                break;
            case R.id.tv_min_year:  //成立年份
                // Each picker writes one end of the custom range as yyyy-MM-dd; setYear only acts
                // once both ends hold text.
                PickerViewUtils.newInstance().initTimePicker_YTD(activity, new OnSelectListenerImpl() {
                    @Override
                    public void onTimeSelect(String time) {
                        tv_min_year.setText(TimeUtil.getTime(time, "yyyy-MM-dd"));
                        setYear();
                    }
                });
                break;
            case R.id.tv_max_year:
                PickerViewUtils.newInstance().initTimePicker_YTD(activity, new OnSelectListenerImpl() {
                    @Override
                    public void onTimeSelect(String time) {
                        tv_max_year.setText(TimeUtil.getTime(time, "yyyy-MM-dd"));
                        setYear();
                    }
                });
                break;
        }
    }

    //按当前搜索条件打开搜索结果页
    private void save() {
        // Packs the current search_key and filter into a SearchModel passed as the
        // ConantPalmer.DATA extra; the null check repeats the condition already tested in
        // onViewClick.
        SearchModel searchModel = new SearchModel();
        searchModel.setSearch_key(search_key);
        searchModel.setFilter(filter);
        Log.e(TAG, "save: "+searchModel);
        if (search_key != null || filter != null) {
            startActivity(new Intent(activity, SearchResultActivity.class)
                    .putExtra(ConantPalmer.DATA, searchModel));
        }
    }


    /**
     * Central step after any change: when filter exists it goes into the map with page_size 0 and
     * into searchFragmentModel; both parts then go into searchFragmentModel1, which becomes the
     * activity's bean, and the presenter is asked for a new count.
     */
    private void onConfigs() {
        Log.e(TAG, "testerGaojisuosou: "+keyword);
        if (filter != null) {
            map.put("page_size", 0);
            searchFragmentModel.setFilter(filter);
            map.put("filter", filter);
            ReceiveBean receiveBean = new ReceiveBean();
            receiveBean.setConditions(filter);
            receiveBean.setSearch_key(search_key);
            Log.e(TAG, "onConfigs: "+receiveBean );
        }
        // Written even when filter is null, so after setClear the activity receives cleared
        // conditions.
        searchFragmentModel1.setFilter(filter);
        searchFragmentModel1.setSearch_key(search_key);
        ((AdvancedActivity)activity).setBean(searchFragmentModel1);
        Log.e(TAG, "testerGaojisuosou: "+map.toString());
        mPresenter.advancedSearch(map);
    }

    //获取本地的搜索条件回显
    public void getInIt(){
        // Reads the last count that advancedSearch saved under the intclean key; when one is
        // present, the button shows it, and filter and search_key are reloaded from the activity's
        // bean, replacing this fragment's copies.
        String s=StorageUtil.getSetting(activity,"intclean");
        if(s!=null&&s!=""){
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 " + s + " 家企业");
            searchFragmentModel=((AdvancedActivity)activity).getBean();
            Log.e(TAG, "initViews: "+searchFragmentModel );
            filter=searchFragmentModel.getFilter();
            search_key=searchFragmentModel.getSearch_key();
        }else{
            // With no stored count, the button falls back to a question mark and the inactive
            // background.
            tv_config.setText("查看 ? 家企业");
            tv_config.setBackgroundResource(R.drawable.round_tv_config);
        }

    }

    @Override
    public void advancedSearch(BaseModel<BaseListModel<SearchBean>> model) {
        // A reply without paging counts as zero results, which also disables confirm.
        PagingBean paging = model.getResult().getPaging();
        totalRecords = paging != null ? paging.getTotalRecords() : 0;
        Log.e(TAG, "搜索数量: " + totalRecords);
        if (paging != null) {
            // The count is saved before retMsg is checked, so getInIt can show it later; the
            // 000001 branch below removes it again.
            StorageUtil.saveSetting(activity,"intclean",""+paging.getTotalRecords());
        }
        // For retMsg 000001 the stored count is dropped and the button shows a question mark on
        // the active background; with paging it shows the real total. Both of these branches call
        // refreshPages on the activity, and the third branch does not.
        if(model.getRetMsg().equals("000001")){
            StorageUtil.cleanSetting(activity,"intclean");
            ((AdvancedActivity)activity).refreshPages();
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 " + "?" + " 家企业");
        } else if (paging != null) {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 " + paging.getTotalRecords() + " 家企业");
            ((AdvancedActivity)activity).refreshPages();
        } else {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 " +"?"  + " 家企业");
        }
    }

    /**
     * Resets every condition: nulls both query parts, clears all tag selections, lists and custom
     * fields, and sets both map entries to null before onConfigs re-runs the count with no
     * conditions. It walks adapterList, which exists only after initData's delayed block.
     */
    public  void  setClear(){
        search_key=null;
        filter=null;
        for (int i = 0; i < adapterList.size(); i++) {
            adapterList.get(i).clearData();
        }
        minMaxYearList.clear();
        minMaxRegCapitalList.clear();
        company_org_type.clear();
        reg_status.clear();
        institution.clear();
        capital_type.clear();
        // Emptying the custom fields fires the text watchers, but setPrice returns on empty text,
        // so only the onConfigs call below queries.
        clearPrice();
        clearYear();
        tv_config.setText("查看 ? 家企业");
        tv_config.setBackgroundResource(R.drawable.round_tv_config);
        map.put("filter", null);
        map.put("search_key", null);
        onConfigs();
    }
    private void initListener() {
        // The fragment itself is the click listener for these views, and onViewClick switches on
        // their ids.
        tv_min_year.setOnClickListener(this);
        tv_max_year.setOnClickListener(this);
        tv_config.setOnClickListener(this);
        findView(R.id.tv_cancel).setOnClickListener(this);
        // Each watcher remembers which field it watches, and both fields end up calling setPrice.
        ed_min_price.addTextChangedListener(new MyTextWatcher(ed_min_price.getId()));
        ed_max_price.addTextChangedListener(new MyTextWatcher(ed_max_price.getId()));
    }

    //自定义成立年份
    private void setYear() {
        String year_min = tv_min_year.getText().toString();
        String year_max = tv_max_year.getText().toString();
        // Needs both ends before it acts; it then deselects the business-term tags, shows the
        // range as active in white, and replaces the range list with the single picked pair, taken
        // as entered.
        if (TextUtils.isEmpty(year_min) || TextUtils.isEmpty(year_max)) {
            return;
        }
        ageLimitAdapter.clearData();
        ll_year.setBackgroundResource(R.drawable.round_appcolor_3);
        tv_year_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.white));
        tv_min_year.setTextColor(ToolUtils.showColor(activity, R.color.white));
        tv_max_year.setTextColor(ToolUtils.showColor(activity, R.color.white));
        minMaxYearList.clear();
        minMaxYearList.add(new MinMaxBean(year_min, year_max));
        if (filter == null) {
            filter = new SearchFiltrateBean();
        }
        filter.setEstiblish_time(minMaxYearList);
        onConfigs();
    }

    //清空年份条件
    private void clearYear() {
        // Restores the grey inactive look and empties both dates; it leaves minMaxYearList and the
        // filter alone, so each caller clears or rebuilds those itself.
        ll_year.setBackgroundResource(R.drawable.round_hui_3);
        tv_year_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.color666666));
        tv_min_year.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        tv_max_year.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        tv_min_year.setText("");
        tv_max_year.setText("");
    }

    //自定义注册资本
    private void setPrice() {
        // Runs only when both amounts are present and ToolUtils.toCapital parses both; a
        // NumberFormatException returns with the list and filter unchanged.
        String min_price = ed_min_price.getText().toString();
        String max_price = ed_max_price.getText().toString();

        if (TextUtils.isEmpty(min_price) || TextUtils.isEmpty(max_price) ) {
            return;
        }
        int min;
        int max;
        try {
            min = ToolUtils.toCapital(min_price);
            max = ToolUtils.toCapital(max_price);
        } catch (NumberFormatException e) {
            return;
        }
        // On success the capital tags are deselected, the custom fields turn white, and the single
        // custom band replaces the list.
        registeredCapitalAdapter.clearData();
        lin_price.setBackgroundResource(R.drawable.round_appcolor_3);
        tv_price_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.white));
        ed_min_price.setTextColor(ToolUtils.showColor(activity, R.color.white));
        ed_max_price.setTextColor(ToolUtils.showColor(activity, R.color.white));
        minMaxRegCapitalList.clear();
        minMaxRegCapitalList.add(new MinMaxBean(min, max));
        if (filter == null) {
            filter = new SearchFiltrateBean();
        }
        filter.setReg_capital(minMaxRegCapitalList);
        onConfigs();
    }

    //清空金额条件
    private void clearPrice() {
        // Restores the grey inactive look and empties both amounts; it leaves minMaxRegCapitalList
        // and the filter alone, so each caller handles those itself.
        lin_price.setBackgroundResource(R.drawable.round_hui_3);
        tv_price_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.color666666));
        ed_min_price.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        ed_max_price.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        ed_min_price.setText("");
        ed_max_price.setText("");
    }

    /**
     * Only afterTextChanged acts; the view id given at construction tells which amount field
     * changed.
     */
    class MyTextWatcher implements TextWatcher {

        int mViewId;

        MyTextWatcher(int viewId) {
            this.mViewId = viewId;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // For the minimum field the trimmed text is checked first; the maximum field goes
            // straight to setPrice, which has its own check that both fields hold text.
            if (mViewId == ed_min_price.getId()) {
                String txt = ed_min_price.getText().toString().trim();
                if (txt == null || txt == "") {
                    return;
                }
                setPrice();
            } else if (mViewId == ed_max_price.getId()) {
                setPrice();
            }
        }
    }
}
