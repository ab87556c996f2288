/*
 * Runs an advanced company search form in which each change to a choice re-runs the search and
 * shows the match count on the confirm button. Each tag group, dialog, date picker and edit text
 * rewrites one part of two shared beans: search_key, which marks the text fields the keyword is
 * matched in, and filter, which holds the filter conditions. onConfigs then puts both into a
 * request map and calls the presenter's advancedSearch. The reply comes back through
 * advancedSearch, which stores the total under the "intclean" setting and updates tv_config. Both
 * beans are also written back to the host AdvancedActivity, and a tap on tv_config passes them to
 * SearchResultActivity.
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

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.CityJsonBean;
import com.lanmezo.quanchacha.bean.IndustryJsonBean;
import com.lanmezo.quanchacha.bean.MinMaxBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.model.PagingBean;
import com.lanmezo.quanchacha.bean.search.AdvancedBean;
import com.lanmezo.quanchacha.bean.search.NewIndustryJsonBean;
import com.lanmezo.quanchacha.bean.search.NewSearchAreaBean;
import com.lanmezo.quanchacha.bean.search.ReceiveBean;
import com.lanmezo.quanchacha.bean.search.SearchAreaBean;
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.search.SearchFragmentModel;
import com.lanmezo.quanchacha.bean.search.SearchModel;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPFragment;
import com.lanmezo.quanchacha.ui.pop.adapter.SearchAdvancedLabelAdapter;
import com.lanmezo.quanchacha.ui.pop.advanced.AdvancedAddressDialog;
import com.lanmezo.quanchacha.ui.pop.advanced.AdvancedIndustryDialog;
import com.lanmezo.quanchacha.ui.pop.advanced.AdvancedNewOnlyDialog;
import com.lanmezo.quanchacha.ui.search.AdvancedActivity;
import com.lanmezo.quanchacha.ui.search.SearchResultActivity;
import com.lanmezo.quanchacha.ui.search.adapter.AdvancedSearchAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.AdvancedSingleSearchAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.DataUtils;
import com.lanmezo.quanchacha.utils.JsonUtils;
import com.lanmezo.quanchacha.utils.PickerViewUtils;
import com.lanmezo.quanchacha.utils.StorageUtil;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every selection handler mutates search_key or filter in place and then calls onConfigs, so the
 * last query always reflects the latest UI state.
 */
public class AdvancedFragment extends BaseMVPFragment {
    private EditText ed_keyword;
    private LinearLayout ll_fanwei;
    private TextView tv_industry;
    private TextView tv_area;
    private TextView tv_newindustry;
    private TextView tv_config;
    private SearchFragmentModel searchFragmentModel1 = new SearchFragmentModel();
    /**
     * Request body for the presenter. It is created in initData and cleared and refilled on each
     * onConfigs, so initData must run before any handler that reaches onConfigs.
     */
    private Map<String, Object> map;
    /**
     * Shared with the host activity: read in initData and getInIt, and written back after every
     * onConfigs, so the activity and the fragment see the same beans.
     */
    private SearchFragmentModel searchFragmentModel;
    /**
     * A non-empty field means "search the keyword in this field". It becomes null after setClear,
     * and onConfigs recreates it when a keyword is typed.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    /**
     * Replaced in initData by the host bean's filter, which may be null. For that reason every
     * handler below recreates it on demand before writing.
     */
    private SearchFiltrateBean filter = new SearchFiltrateBean();
    private SearchAdvancedLabelAdapter scopeAdapter;
    private SearchAdvancedLabelAdapter registerAdapter;
    private SearchAdvancedLabelAdapter ageLimitAdapter;
    private SearchAdvancedLabelAdapter enterpriseAdapter;
    private SearchAdvancedLabelAdapter capitalTypeAdapter;
    private SearchAdvancedLabelAdapter organizationAdapter;
    private SearchAdvancedLabelAdapter registeredCapitalAdapter;
    private TextView tv_min_year;
    private TextView tv_max_year;
    private LinearLayout lin_price;
    private EditText ed_min_price;
    private EditText ed_max_price;
    private AdvancedSearchAdapter advancedAdapter;
    private AdvancedSingleSearchAdapter advancedSingleAdapter;
    private RecyclerView recyclerView_check;
    private RecyclerView recyclerView_single;

    /**
     * The bundle only becomes the fragment's arguments. initData takes its starting state from the
     * host activity instead.
     */
    public static AdvancedFragment newInstance(Bundle data) {
        AdvancedFragment fragment = new AdvancedFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_advanced;
    }
    private TextView tv_year_lin;//注册年份布局
    private LinearLayout ll_year;//注册年限输入框的总布局
    private TextView tv_price_lin;//注册资本布局
    @Override
    public void initViews() {
        ed_keyword = findView(R.id.ed_keyword);
        ll_fanwei = findView(R.id.ll_fanwei);
        tv_industry = findView(R.id.tv_industry);
        tv_area = findView(R.id.tv_area);
        tv_newindustry = findView(R.id.tv_newindustry);
        tv_config = findView(R.id.tv_config);
        ll_year = findView(R.id.ll_year);
        tv_min_year = findView(R.id.tv_min_year);
        tv_max_year = findView(R.id.tv_max_year);
        tv_year_lin=findView(R.id.tv_year_lin);
        FlowTagLayout flow_ageLimit = findView(R.id.flow_ageLimit);//注册年限
        FlowTagLayout flow_registeredCapital = findView(R.id.flow_registeredCapital);//注册资本
        lin_price = findView(R.id.lin_price);
        tv_price_lin=findView(R.id.tv_price_lin);
        ed_min_price = findView(R.id.ed_min_price);
        ed_max_price = findView(R.id.ed_max_price);

        // Needs the views found above, because it attaches click and text listeners to them.
        initListener();
        // Rebuilds minMaxYearList from scratch out of all currently chosen tags on each tap, so
        // deselecting a tag drops its window. Each tag id from 1 to 6 maps to a date window
        // counted back from today, and the third MinMaxBean argument is id minus 1. For example,
        // id 3 gives a start of today minus 1095 days and an end of today minus 730 days.
        ageLimitAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                // Resets the custom date pickers so a tag window and a typed range are never both
                // shown as active. setYear does the opposite by clearing these tags.
                clearYear();
                minMaxYearList.clear();
                List<AdvancedBean> list = ageLimitAdapter.getChoseData();
                for (int i = 0; i < list.size(); i++) {
                    AdvancedBean advancedBean = list.get(i);
                    switch (advancedBean.getId()) {
                        case 1:
                            String time2 = TimeUtil.getTime("yyyy-MM-dd");
                            // Both ends of each window come from the same "today" string, so the
                            // windows for ids 1 to 5 join end to start without gaps: 0 to 365, 365
                            // to 730, 730 to 1095, 1095 to 1825, and 1825 to 3650 days back.
                            String ed1 = TimeUtil.getTimeLater(time2, "yyyy-MM-dd", -365);
                            minMaxYearList.add(new MinMaxBean(ed1, time2, 0));
                            break;
                        case 2:
                            String time3 = TimeUtil.getTime("yyyy-MM-dd");
                            String ed2 = TimeUtil.getTimeLater(time3, "yyyy-MM-dd", -365);
                            String s2 = TimeUtil.getTimeLater(time3, "yyyy-MM-dd", -730);
                            minMaxYearList.add(new MinMaxBean(s2, ed2, 1));
                            break;
                        case 3:
                            String time4 = TimeUtil.getTime("yyyy-MM-dd");
                            String ed3 = TimeUtil.getTimeLater(time4, "yyyy-MM-dd", -730);
                            String s3 = TimeUtil.getTimeLater(time4, "yyyy-MM-dd", -1095);
                            minMaxYearList.add(new MinMaxBean(s3, ed3, 2));
                            break;
                        case 4:
                            String time5 = TimeUtil.getTime("yyyy-MM-dd");
                            String ed4 = TimeUtil.getTimeLater(time5, "yyyy-MM-dd", -1095);
                            String s4 = TimeUtil.getTimeLater(time5, "yyyy-MM-dd", -1825);
                            minMaxYearList.add(new MinMaxBean(s4, ed4, 3));
                            break;
                        case 5:
                            String time6 = TimeUtil.getTime("yyyy-MM-dd");
                            String ed5 = TimeUtil.getTimeLater(time6, "yyyy-MM-dd", -1825);
                            String s5 = TimeUtil.getTimeLater(time6, "yyyy-MM-dd", -3650);
                            minMaxYearList.add(new MinMaxBean(s5, ed5, 4));
                            break;
                        case 6:
                            String time7 = TimeUtil.getTime("yyyy-MM-dd");
                            String ed6 = TimeUtil.getTimeLater(time7, "yyyy-MM-dd", -3650);
                            // The oldest bucket has no real lower limit, so the fixed start date
                            // covers everything registered more than 3650 days ago.
                            minMaxYearList.add(new MinMaxBean("1900-01-01", ed6, 5));
                            break;

                    }
                }
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                // An empty list is sent as null, so having no tag selected removes the
                // establishment-time condition instead of sending an empty range list.
                if (ToolUtils.isList(minMaxYearList)) {
                    filter.setEstiblish_time(minMaxYearList);
                } else {
                    filter.setEstiblish_time(null);
                }
                onConfigs();
            }
        });
        flow_ageLimit.setAdapter(ageLimitAdapter);

        FlowTagLayout flow_scope = findView(R.id.flow_scope);//查找范围
        // Resets all six scope fields to null and then flags each chosen tag with "1". onConfigs
        // later swaps these flags for the keyword.
        scopeAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                if (search_key == null) {
                    search_key = new SearchFiltrateBean();
                }
                search_key.setCompany_name(null);
                search_key.setReg_location(null);
                search_key.setBusiness_scope(null);
                search_key.setBrand(null);
                search_key.setLegal_person(null);
                search_key.setExecutivex(null);
                List<AdvancedBean> list = scopeAdapter.getChoseData();
                for (int i = 0; i < list.size(); i++) {
                    AdvancedBean advancedBean = list.get(i);
                    // The default label sits in the middle, but Java still runs it only when no
                    // case matches. In that case company_name gets "1" and the other fields get
                    // "", which onConfigs treats as unflagged because TextUtils.isEmpty is true
                    // for "".
                    switch (advancedBean.getUploadName()) {
                        case "company_name":
                            search_key.setCompany_name("1");
                            break;
                        default:
                            search_key.setCompany_name("1");
                            search_key.setReg_location("");
                            search_key.setBusiness_scope("");
                            search_key.setBrand("");
                            search_key.setBrand("");
                            search_key.setLegal_person("");
                            search_key.setExecutivex("");
                            break;
                        case "legal_person":
                            search_key.setLegal_person("1");
                            break;
                        case "brand":
                            search_key.setBrand("1");
                            break;
                        case "business_scope":
                            search_key.setBusiness_scope("1");
                            break;
                        case "reg_location":
                            search_key.setReg_location("1");
                            break;
                        case "executives":
                            search_key.setExecutivex("1");
                            break;

                    }
                }
                onConfigs();
            }
        });
        flow_scope.setAdapter(scopeAdapter);

        FlowTagLayout flow_register = findView(R.id.flow_register);//注册状态
        // Collects the display names of the chosen status tags. The same reg_status list instance
        // is handed to filter every time, so later clears of reg_status also empty what filter
        // holds.
        registerAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                List<AdvancedBean> list = registerAdapter.getChoseData();
                reg_status.clear();
                for (int i = 0; i < list.size(); i++) {
                    reg_status.add(list.get(i).getName());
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
            public void onItemClickListener(View v, int position) {
                // Empties the typed capital range so the tag ranges alone apply. The text watchers
                // fire on this reset, but setPrice returns at its empty check.
                clearPrice();
                minMaxRegCapitalList.clear();
                List<AdvancedBean> list = registeredCapitalAdapter.getChoseData();
                for (int i = 0; i < list.size(); i++) {
                    AdvancedBean advancedBean = list.get(i);
                    switch (advancedBean.getId()) {
                        case 1:
                            minMaxRegCapitalList.add(new MinMaxBean(0,1000000));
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
                            minMaxRegCapitalList.add(new MinMaxBean(50000000,999999999));
                            break;

                    }
                }

                // As with the year tags, an empty selection becomes null, not an empty list, so
                // the capital condition disappears.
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

        FlowTagLayout flow_type_enterprise = findView(R.id.flow_type_enterprise);//企业类型
        // Same pattern as the status group: names of chosen tags go into the reused
        // company_org_type list, which filter keeps by reference.
        enterpriseAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                List<AdvancedBean> list = enterpriseAdapter.getChoseData();
                company_org_type.clear();
                for (int i = 0; i < list.size(); i++) {
                    company_org_type.add(list.get(i).getName());
                }

                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                filter.setCompany_org_type(company_org_type);
                onConfigs();
            }
        });
        flow_type_enterprise.setAdapter(enterpriseAdapter);

        FlowTagLayout flow_capitalType = findView(R.id.flow_capitalType);
        // Chosen capital-type names are sent as filter's capital_type list, and the list instance
        // is reused between taps.
        capitalTypeAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                List<AdvancedBean> list = capitalTypeAdapter.getChoseData();
                capital_type.clear();
                for (int i = 0; i < list.size(); i++) {
                    capital_type.add(list.get(i).getName());
                }
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                filter.setCapital_type(capital_type);
                onConfigs();
            }
        });
        flow_capitalType.setAdapter(capitalTypeAdapter);

        FlowTagLayout flow_type_organization = findView(R.id.flow_type_organization);
        // Chosen institution names are collected the same way and set on filter before the count
        // is refreshed.
        organizationAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                List<AdvancedBean> list = organizationAdapter.getChoseData();
                institution.clear();
                for (int i = 0; i < list.size(); i++) {
                    String name = list.get(i).getName();
                    institution.add(name);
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
    private List<CityJsonBean> cityList;
    private List<IndustryJsonBean> industryJsonList;
    private List<NewIndustryJsonBean> newIndustryJsonBeanList = new ArrayList<>();
    private AdvancedIndustryDialog industryDialog;
    @Override
    public void initData() {
        // The map must exist before the first query. Later calls reuse it through map.clear() in
        // onConfigs.
        map = new HashMap<>();
        //第一次进入页面进行的查询操作，，后面都是请求自己
        searchFragmentModel = ((AdvancedActivity) activity).getBean();
        Log.e(TAG, "initViews: " + searchFragmentModel);
        filter = searchFragmentModel.getFilter();
        map.put("filter", filter);
        mPresenter.advancedSearch(map);
        ((AdvancedActivity) activity).setBean(searchFragmentModel);
        // The tag data and adapterList are assigned only inside this block, 50 ms after initData.
        // setClear walks adapterList, so it depends on this having run.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ageLimitAdapter.setData(DataUtils.getAgeLimitList_high());
            scopeAdapter.setData(DataUtils.getScopeList_high());
            registerAdapter.setData(DataUtils.getList_1());
            registeredCapitalAdapter.setData(DataUtils.getRegisteredCapitalList_high());
            enterpriseAdapter.setData(DataUtils.getTypeEnterpriseList_high());
            organizationAdapter.setData(DataUtils.getOrganizationList_high());
            capitalTypeAdapter.setData(DataUtils.getCapitalList());


            adapterList = new ArrayList<>();
            adapterList.add(ageLimitAdapter);
            adapterList.add(scopeAdapter);
            adapterList.add(registerAdapter);
            adapterList.add(registeredCapitalAdapter);
            adapterList.add(organizationAdapter);
            adapterList.add(enterpriseAdapter);
            adapterList.add(capitalTypeAdapter);
        }, 50);

    }

    /**
     * Holds every tag adapter so setClear can clear them all in one loop. The order here does not
     * matter.
     */
    private List<SearchAdvancedLabelAdapter> adapterList;//为了清空操作
    //注册年份
    private final List<MinMaxBean> minMaxYearList = new ArrayList<>();
    //注册资本
    private final List<MinMaxBean> minMaxRegCapitalList = new ArrayList<>();
    //注册状态
    private final List<String> reg_status = new ArrayList<>();
    //企业类型
    private final List<String> company_org_type = new ArrayList<>();
    //资本类型
    private final List<String> capital_type = new ArrayList<>();
    //机构类型
    private final List<String> institution = new ArrayList<>();

    /**
     * The fragment is registered as the click listener in initListener, and clicks are routed here
     * by view id.
     */
    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_industry:
                showIndustry();
                break;
            case R.id.tv_area:
                showArea();
                break;
            case R.id.tv_newindustry:
                showNew();
                break;
            case R.id.tv_cancel:
                setClear();
                break;
            case R.id.tv_max_year:
                // Each picker fills its own end of the range and then calls setYear, which waits
                // until both ends are set before building the condition.
                PickerViewUtils.newInstance().initTimePicker_YTD(activity, new OnSelectListenerImpl() {
                    @Override
                    public void onTimeSelect(String date) {
                        tv_max_year.setText(TimeUtil.getTime(date, "yyyy-MM-dd"));
                        setYear();
                    }
                });
                break;
            case R.id.tv_min_year:
                PickerViewUtils.newInstance().initTimePicker_YTD(activity, new OnSelectListenerImpl() {
                    @Override
                    public void onTimeSelect(String date) {
                        tv_min_year.setText(TimeUtil.getTime(date, "yyyy-MM-dd"));
                        setYear();
                    }
                });
                break;
            case R.id.tv_config:
                // The search is only opened when the last count was non-zero and at least one bean
                // exists. A count of 0 comes from an empty reply or missing paging.
                if (totalRecords == 0 || (filter == null && search_key == null)) {
                    return;
                }
                save();
                break;


        }
    }

    /**
     * Packs the current search_key and filter into a SearchModel and passes it as the
     * ConantPalmer.DATA extra. Either bean may be null on its own.
     */
    private void save() {
        SearchModel model = new SearchModel();
        model.setSearch_key(search_key);
        model.setFilter(filter);
        Log.e(TAG, "save: " + model);

        if (search_key != null || filter != null) {
            startActivity(new Intent(activity, SearchResultActivity.class).putExtra(ConantPalmer.DATA, model));
        }
    }

    /**
     * The dialog is built once and reused, so it keeps its previous selection when shown again.
     * onContent shows the chosen text, and onConfig stores the codes as primInduCode and re-runs
     * the count.
     */
    private void showIndustry() {
        if (industryDialog == null) {
            industryDialog = new AdvancedIndustryDialog(activity, new OnSelectListenerImpl<List<String>>() {
                @Override
                public void onContent(String content) {
                    tv_industry.setText(content);
                }
                @Override
                public void onConfig(List<String> codes) {
                    if (filter == null) {
                        filter = new SearchFiltrateBean();
                    }
                    filter.setPrimInduCode(codes);
                    onConfigs();
                }
            });

            // The raw JSON is parsed only while the list is null or empty, which avoids re-reading
            // the resource on later openings.
            if (!ToolUtils.isList(industryJsonList)) {
                industryJsonList = JsonUtils.readIndustryJsonBean(activity, R.raw.industry);
            }
            industryDialog.setData(industryJsonList);
        }
        industryDialog.show();
    }

    private AdvancedAddressDialog addressDialog;

    /**
     * Same lazy pattern as showIndustry. The chosen area beans go into filter's province field,
     * and the label shows the dialog's text.
     */
    private void showArea() {
        if (addressDialog == null) {
            addressDialog = new AdvancedAddressDialog(activity, new OnSelectListenerImpl<List<SearchAreaBean>>() {
                @Override
                public void onContent(String content) {
                    tv_area.setText(content);
                }
                @Override
                public void onConfig(List<SearchAreaBean> areaCodes) {
                    if (filter == null) {
                        filter = new SearchFiltrateBean();
                    }
                    filter.setProvince(areaCodes);
                    onConfigs();
                }
            });

            if (!ToolUtils.isList(cityList)) {
                cityList = JsonUtils.readCityJsonBean(activity, R.raw.city);
            }
            addressDialog.setData(cityList);
        }
        addressDialog.show();
    }

    private AdvancedNewOnlyDialog newPersonDialog;

    /**
     * Same lazy pattern again, with the chosen beans stored in filter's newprovince field.
     */
    private void showNew() {
        if (newPersonDialog == null) {
            newPersonDialog = new AdvancedNewOnlyDialog(activity, new OnSelectListenerImpl<List<NewSearchAreaBean>>() {
                @Override
                public void onContent(String content) {
                    tv_newindustry.setText(content);
                }

                @Override
                public void onConfig(List<NewSearchAreaBean> code) {
                    if (filter == null) {
                        filter = new SearchFiltrateBean();
                    }
                    filter.setNewprovince(code);
                    onConfigs();
                }
            });
            // The field starts as an empty list, not null, so this check is what triggers the
            // first read from the raw resource.
            if (!ToolUtils.isList(newIndustryJsonBeanList)) {
                newIndustryJsonBeanList = JsonUtils.readNewJsonBean(activity, R.raw.newindustry);
            }
            newPersonDialog.setData(newIndustryJsonBeanList);
        }
        newPersonDialog.show();
    }

    //点击搜索操作
    private String keyword;

    //高级搜索
    private void onConfigs() {
        // Clearing first ensures no key survives from an earlier call. For example, search_key is
        // not sent again once both beans are null. Every branch that adds a key also sets
        // page_size to 0.
        map.clear();
        Log.e(TAG, "testerGaojisuosou: " + keyword);
        // A non-empty scope field is a flag set by the scope tags ("1", or the keyword once
        // applied). With a keyword present, company_name always takes the keyword, each flagged
        // field is replaced by the keyword, and every unflagged field becomes null.
        if (search_key != null && !TextUtils.isEmpty(keyword)) {
            // The scope tag area is only made visible once a keyword exists. setClear hides it
            // again.
            ll_fanwei.setVisibility(View.VISIBLE);
            search_key.setCompany_name(TextUtils.isEmpty(keyword) ? null : keyword);
            search_key.setReg_location(!TextUtils.isEmpty(search_key.getReg_location()) ? keyword : null);
            search_key.setBusiness_scope(!TextUtils.isEmpty(search_key.getBusiness_scope()) ? keyword : null);
            search_key.setBrand(!TextUtils.isEmpty(search_key.getBrand()) ? keyword : null);
            search_key.setLegal_person(!TextUtils.isEmpty(search_key.getLegal_person()) ? keyword : null);
            search_key.setExecutivex(!TextUtils.isEmpty(search_key.getExecutivex()) ? keyword : null);
            map.put("page_size", 0);
            map.put("search_key", search_key);

        } else if (search_key != null) {
            // Without a keyword, the flagged fields go back to "1" and unflagged ones go to null.
            // For example, after typing "abc" with brand flagged, brand holds "abc", and deleting
            // the text turns it back into "1". company_name is left unchanged here.
            search_key.setReg_location(!TextUtils.isEmpty(search_key.getReg_location()) ? "1" : null);
            search_key.setBusiness_scope(!TextUtils.isEmpty(search_key.getBusiness_scope()) ? "1" : null);
            search_key.setBrand(!TextUtils.isEmpty(search_key.getBrand()) ? "1" : null);
            search_key.setLegal_person(!TextUtils.isEmpty(search_key.getLegal_person()) ? "1" : null);
            search_key.setExecutivex(!TextUtils.isEmpty(search_key.getExecutivex()) ? "1" : null);
            map.put("page_size", 0);
            map.put("search_key", search_key);
        } else if (!TextUtils.isEmpty(keyword)) {
            // A keyword with no scope bean yet starts a new one that searches the company name
            // only.
            ll_fanwei.setVisibility(View.VISIBLE);
            search_key = new SearchFiltrateBean();
            search_key.setCompany_name(keyword);
            map.put("page_size", 0);
            map.put("search_key", search_key);
        }
        // The ReceiveBean built here is only logged and is not added to the request.
        if (filter != null) {
            map.put("page_size", 0);
            map.put("filter", filter);
            ReceiveBean bean = new ReceiveBean();
            bean.setConditions(filter);
            bean.setSearch_key(search_key);
            Log.e(TAG, "onConfigs: " + bean);
        }
        // Writes the possibly recreated beans back to the host, so getInIt and the activity read
        // the same objects used for this query.
        searchFragmentModel.setFilter(filter);
        searchFragmentModel.setSearch_key(search_key);
        ((AdvancedActivity) activity).setBean(searchFragmentModel);
        Log.e(TAG, "testerGaojisuosou: " + map.toString());
        mPresenter.advancedSearch(map);
    }

    /**
     * Restores the button from the stored count. If "intclean" exists, it shows that number and
     * re-reads both beans from the host. Otherwise it shows "?" with the inactive background.
     */
    public void getInIt() {
        String intclean = StorageUtil.getSetting(activity, "intclean");
        if (intclean != null) {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);

            tv_config.setText("查看 " + intclean + " 家企业");
            searchFragmentModel = ((AdvancedActivity) activity).getBean();
            Log.e(TAG, "initViews: " + searchFragmentModel);
            filter = searchFragmentModel.getFilter();
            search_key = searchFragmentModel.getSearch_key();
        } else {
            tv_config.setText("查看 ? 家企业");
            tv_config.setBackgroundResource(R.drawable.round_tv_config);
        }

    }

    private int totalRecords;//搜索到多少个数量

    /**
     * Stores the count shown on the button and read again by getInIt and the tv_config check. A
     * null result resets the count to 0, removes the stored setting and refreshes the host pages.
     */
    @Override
    public void advancedSearch(BaseModel<BaseListModel<SearchBean>> body) {
        if (body.getResult() == null) {
            totalRecords = 0;
            StorageUtil.cleanSetting(activity, "intclean");
            ((AdvancedActivity) activity).refreshPages();
            return;
        }
        PagingBean paging = body.getResult().getPaging();
        Log.e(TAG, "搜索数量: " + (paging == null ? 0 : paging.getTotalRecords()));
        // Missing paging counts as 0. The value is saved as a string, for example 120 becomes
        // "120".
        totalRecords = paging == null ? 0 : paging.getTotalRecords();
        StorageUtil.saveSetting(activity, "intclean", totalRecords + "");
        // When the reply carries this message code, the count is hidden behind "?" even though
        // totalRecords was already saved.
        if (body.getRetMsg().equals("000001")) {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 ? 家企业");

        } else if (paging != null) {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            // Only this branch and the null-result branch ask the host to refresh its pages.
            tv_config.setText("查看 " + paging.getTotalRecords() + " 家企业");
            ((AdvancedActivity) activity).refreshPages();

        } else {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 ? 家企业");
        }


    }

    //清空
    public void setClear() {
        search_key = null;
        filter = null;
        for (int i = 0; i < adapterList.size(); i++) {
            adapterList.get(i).clearData();
        }
        // These lists are the same instances filter held, so clearing them also empties any
        // condition lists still referenced elsewhere.
        minMaxYearList.clear();//注册年份
        minMaxRegCapitalList.clear();//注册资本
        institution.clear();
        capital_type.clear();
        company_org_type.clear();
        reg_status.clear();
        ed_keyword.setText("");

        ll_fanwei.setVisibility(View.GONE);
        clearPrice();
        clearYear();
        tv_industry.setText("");
        tv_area.setText("");
        tv_newindustry.setText("");
        tv_config.setText("查看 ? 家企业");
        tv_config.setBackgroundResource(R.drawable.round_tv_config);
        if (search_key != null && filter != null) {
            onConfigs();
        }


    }

    /**
     * tv_cancel is looked up only here because no field keeps it. All three edit texts share one
     * watcher class, told apart by view id.
     */
    private void initListener() {
        tv_industry.setOnClickListener(this);
        tv_area.setOnClickListener(this);
        tv_newindustry.setOnClickListener(this);
        tv_min_year.setOnClickListener(this);
        tv_max_year.setOnClickListener(this);
        //查找企业
        tv_config.setOnClickListener(this);
        findView(R.id.tv_cancel).setOnClickListener(this);
        ed_keyword.addTextChangedListener(new MyTextWatcher(ed_keyword.getId()));
        ed_min_price.addTextChangedListener(new MyTextWatcher(ed_min_price.getId()));
        ed_max_price.addTextChangedListener(new MyTextWatcher(ed_max_price.getId()));
    }

    /**
     * 监听编辑框的数值
     */
    class MyTextWatcher implements TextWatcher {
        /**
         * Id of the edit text this watcher belongs to. afterTextChanged compares it with each
         * field's id to choose the action.
         */
        int mViewId;

        MyTextWatcher(int viewId) {
            mViewId = viewId;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every keystroke in the keyword box triggers a new count query through onConfigs.
            if (mViewId == ed_keyword.getId()) {
                keyword = s.toString();
                onConfigs();
            } else if (mViewId == ed_min_price.getId()) {
                String trim = ed_min_price.getText().toString().trim();
                if (trim == null || trim == "") {
                    return;
                } else {
                    setPrice();

                }

            } else if (mViewId == ed_max_price.getId()) {
                // A change to the maximum goes straight to setPrice, which itself returns while
                // either field is empty.
                setPrice();


            }


        }

    }

    //注册年份
    private void setYear() {
        // Both dates must be set. With only one end chosen, nothing is sent and filter keeps its
        // previous establishment-time value.
        String year_min = tv_min_year.getText().toString();
        String year_max = tv_max_year.getText().toString();

        if (TextUtils.isEmpty(year_min) || TextUtils.isEmpty(year_max)) {
            return;

        }
        // Clears the age tags so only the custom range is shown as active, just as a tag tap
        // clears the custom dates.
        ageLimitAdapter.clearData();

        ll_year.setBackgroundResource(R.drawable.round_appcolor_3);
        tv_year_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.white));
        tv_min_year.setTextColor(ToolUtils.showColor(activity, R.color.white));
        tv_max_year.setTextColor(ToolUtils.showColor(activity, R.color.white));

        // The custom range replaces any tag windows with a single MinMaxBean built from the two
        // "yyyy-MM-dd" strings.
        minMaxYearList.clear();
        minMaxYearList.add(new MinMaxBean(year_min, year_max));
        if (filter == null) {
            filter = new SearchFiltrateBean();
        }
        filter.setEstiblish_time(minMaxYearList);

        onConfigs();
    }

    /**
     * Only restores the grey look and empties the date fields. It does not touch minMaxYearList or
     * filter, so callers update those themselves.
     */
    private void clearYear() {
        ll_year.setBackgroundResource(R.drawable.round_hui_3);
        tv_year_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.color666666));
        tv_min_year.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        tv_max_year.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        tv_min_year.setText("");
        tv_max_year.setText("");

    }

    //注册资本
    private void setPrice() {
        // Both fields must hold text. For example, a minimum of "5" with an empty maximum returns
        // here and nothing is sent.
        String min_price = ed_min_price.getText().toString();
        String max_price = ed_max_price.getText().toString();
        if (TextUtils.isEmpty(min_price) || TextUtils.isEmpty(max_price)) {
            return;
        }
        int min;
        int max;
        // Text that ToolUtils.toCapital cannot parse leaves the previous capital condition
        // unchanged instead of failing.
        try {
            min = ToolUtils.toCapital(min_price);
            max = ToolUtils.toCapital(max_price);
        } catch (NumberFormatException e) {
            return;
        }
        // Clears the capital tags so only the typed range is active, then styles the range box as
        // selected.
        registeredCapitalAdapter.clearData();
        lin_price.setBackgroundResource(R.drawable.round_appcolor_3);
        tv_price_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.white));
        ed_min_price.setTextColor(ToolUtils.showColor(activity, R.color.white));
        ed_max_price.setTextColor(ToolUtils.showColor(activity, R.color.white));

        // The typed range replaces all tag ranges with one MinMaxBean built from the converted
        // values.
        minMaxRegCapitalList.clear();
        minMaxRegCapitalList.add(new MinMaxBean(min, max));

        if (filter == null) {
            filter = new SearchFiltrateBean();
        }
        filter.setReg_capital(minMaxRegCapitalList);
        onConfigs();
    }

    /**
     * Resets the range box to its grey look and empties both edit texts. It does not change
     * minMaxRegCapitalList or filter, so callers update those separately.
     */
    private void clearPrice() {
        lin_price.setBackgroundResource(R.drawable.round_hui_3);
        tv_price_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.color666666));
        ed_min_price.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        ed_max_price.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        ed_min_price.setText("");
        ed_max_price.setText("");

    }

}
