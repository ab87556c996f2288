/*
 * Runs an advanced company search screen. Chip groups, three picker dialogs, a keyword box and
 * custom year and capital ranges each rewrite part of two shared request beans: search_key says
 * which fields the keyword matches, and filter holds the conditions. After a change, onConfigs
 * rebuilds the shared map and asks the presenter for a count. advancedSearch then writes that
 * count onto the query button and into the stored "intclean" setting. The beans are pushed to
 * MainActivity through setBean and read back by getInIt. initData must run before any change
 * handler, because it creates map and fetches searchFragmentModel.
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

import com.lanmezo.quanchacha.MainActivity;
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
 *@desc :高级搜索
 */

public class AdvancedFragmentActivity extends BaseMVPFragment {

    private SearchFragmentModel searchFragmentModel1 = new SearchFragmentModel();
    private TextView tv_industry, tv_area;
    private TextView tv_newindustry;

    /**
     * The industry, city and new-industry lists are read from raw JSON resources the first time
     * their dialog opens, and are reused after that.
     */
    private List<IndustryJsonBean> industryJsonList;
    private List<CityJsonBean> cityList;
    private EditText ed_keyword;
    /**
     * Shared with MainActivity. initData and getInIt read it from the host, and onConfigs writes
     * it back after each change, so other pages see the same conditions.
     */
    private SearchFragmentModel searchFragmentModel;
    private List<NewIndustryJsonBean> newIndustryJsonBeanList = new ArrayList<>();
    /**
     * Request parameters for the count query. initData creates the map, and each onConfigs clears
     * and refills it, so onConfigs cannot work before initData has run.
     */
    private Map<String, Object> map;
    /**
     * Total from the latest count response. Zero, which includes a null result, stops the query
     * button from opening results.
     */
    private int totalRecords;

    /**
     * Standard fragment factory: the bundle becomes the fragment's arguments.
     */
    public static AdvancedFragmentActivity newInstance(Bundle bundle) {
        AdvancedFragmentActivity fragment = new AdvancedFragmentActivity();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_advanced;
    }

    /**
     * Built only inside the delayed post in initData. setClear walks it to untick every chip
     * group, so it is null until that post has run.
     */
    private List<SearchAdvancedLabelAdapter> adapterList;
    private AdvancedSearchAdapter advancedAdapter;
    private AdvancedSingleSearchAdapter advancedSingleAdapter;
    private RecyclerView recyclerView_check, recyclerView_single;

    /**
     * One adapter per chip group. Each click listener reads getChoseData and rebuilds its part of
     * filter or search_key from scratch, so the request always mirrors exactly the chips that are
     * ticked, not the last tap.
     */
    private SearchAdvancedLabelAdapter ageLimitAdapter, scopeAdapter, registerAdapter, registeredCapitalAdapter, enterpriseAdapter, organizationAdapter, capitalTypeAdapter;
    private AdvancedIndustryDialog industryDialog;

    private AdvancedAddressDialog addressDialog;
    private AdvancedNewOnlyDialog newPersonDialog;
    /**
     * 高级字段
     */
    private EditText ed_min_price, ed_max_price;
    /**
     * Custom capital range controls. setPrice switches them to the highlighted style and
     * clearPrice puts back the grey style.
     */
    private LinearLayout lin_price;
    /**
     * ll_fanwei is made visible only when onConfigs sees a keyword, and setClear hides it again.
     */
    private LinearLayout ll_year, ll_fanwei;
    private TextView tv_min_year, tv_max_year, tv_year_lin, tv_price_lin;
    private TextView tv_config;

    /**
     * Binds the views and wires the click and text listeners, then attaches the seven chip
     * adapters. The chip data arrives later from initData's delayed post.
     */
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
        tv_year_lin = findView(R.id.tv_year_lin);
        FlowTagLayout flow_ageLimit = findView(R.id.flow_ageLimit);
        FlowTagLayout flow_registeredCapital = findView(R.id.flow_registeredCapital);
        lin_price = findView(R.id.lin_price);
        tv_price_lin = findView(R.id.tv_price_lin);
        ed_min_price = findView(R.id.ed_min_price);
        ed_max_price = findView(R.id.ed_max_price);
        initListener();

        flow_ageLimit.setAdapter(ageLimitAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // A preset age chip replaces any custom picked dates. The picker texts and
                // highlight are reset first, then the list is rebuilt from every ticked chip, so
                // several buckets can be sent together.
                clearYear();
                minMaxYearList.clear();
                List<AdvancedBean> choseData = ageLimitAdapter.getChoseData();
                for (int i = 0; i < choseData.size(); i++) {
                    AdvancedBean bean = choseData.get(i);
                    // Each id maps to a window counted back from today in steps of 365 days. For
                    // id 3 (2-3 years), max is today shifted by -730 days and min is today shifted
                    // by -1095 days, so min is the older date. The third MinMaxBean argument is
                    // the bucket index, 0 to 5.
                    switch (bean.getId()) {
                        case 1://一年内
                            String max = TimeUtil.getTime("yyyy-MM-dd");
                            String min = TimeUtil.getTimeLater(max, "yyyy-MM-dd", -365);
                            minMaxYearList.add(new MinMaxBean(min, max, 0));

                            break;
                        case 2://1—2年
                            String time = TimeUtil.getTime("yyyy-MM-dd");
                            String max1 = TimeUtil.getTimeLater(time, "yyyy-MM-dd", -365);
                            String min1 = TimeUtil.getTimeLater(time, "yyyy-MM-dd", -365 * 2);
                            minMaxYearList.add(new MinMaxBean(min1, max1, 1));
                            break;
                        case 3://2-3年
                            String time2 = TimeUtil.getTime("yyyy-MM-dd");
                            String max2 = TimeUtil.getTimeLater(time2, "yyyy-MM-dd", -365 * 2);
                            String min2 = TimeUtil.getTimeLater(time2, "yyyy-MM-dd", -365 * 3);
                            minMaxYearList.add(new MinMaxBean(min2, max2, 2));
                            break;
                        case 4://3-5年
                            String time3 = TimeUtil.getTime("yyyy-MM-dd");
                            String max3 = TimeUtil.getTimeLater(time3, "yyyy-MM-dd", -365 * 3);
                            String min3 = TimeUtil.getTimeLater(time3, "yyyy-MM-dd", -365 * 5);
                            minMaxYearList.add(new MinMaxBean(min3, max3, 3));
                            break;
                        case 5://5-10年
                            String time4 = TimeUtil.getTime("yyyy-MM-dd");
                            String max4 = TimeUtil.getTimeLater(time4, "yyyy-MM-dd", -365 * 5);
                            String min4 = TimeUtil.getTimeLater(time4, "yyyy-MM-dd", -365 * 10);
                            minMaxYearList.add(new MinMaxBean(min4, max4, 4));
                            break;
                        case 6://10年以上
                            String time5 = TimeUtil.getTime("yyyy-MM-dd");
                            String max5 = TimeUtil.getTimeLater(time5, "yyyy-MM-dd", -365 * 10);
                            // The open-ended bucket of more than 10 years uses a fixed early date
                            // as its lower bound.
                            String min5 = "1900-01-01";
                            minMaxYearList.add(new MinMaxBean(min5, max5, 5));
                            break;
                        default:
                            break;

                    }
                }
                // setClear can leave filter null, so it is recreated here. An empty selection
                // sends null for estiblish_time rather than an empty list.
                if (filter == null) filter = new SearchFiltrateBean();
                if (ToolUtils.isList(minMaxYearList)) {
                    filter.setEstiblish_time(minMaxYearList);
                } else {
                    filter.setEstiblish_time(null);
                }
                onConfigs();
            }

        }));

        FlowTagLayout flow_scope = findView(R.id.flow_scope);
        flow_scope.setAdapter(scopeAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // search_key is null after setClear, so a fresh bean is made before the scope
                // flags are written.
                if (search_key == null) {
                    search_key = new SearchFiltrateBean();
                }
                // All six scope fields are reset, then only the ticked ones get the "1" marker.
                // onConfigs later turns any non-empty field into the keyword, so the value in each
                // field acts as its on/off flag.
                search_key.setCompany_name(null);
                search_key.setReg_location(null);
                search_key.setBusiness_scope(null);
                search_key.setBrand(null);
                search_key.setLegal_person(null);
                search_key.setExecutivex(null);
                List<AdvancedBean> choseData = scopeAdapter.getChoseData();
                for (int i = 0; i < choseData.size(); i++) {
                    AdvancedBean bean = choseData.get(i);
                    String uploadName = bean.getUploadName();
                    switch (uploadName) {
                        case "company_name":
                            search_key.setCompany_name("1");
                            break;
                        case "reg_location":
                            search_key.setReg_location("1");
                            break;
                        case "business_scope":
                            search_key.setBusiness_scope("1");
                            break;
                        case "brand":
                            search_key.setBrand("1");
                            break;
                        case "legal_person":
                            search_key.setLegal_person("1");
                            break;
                        case "executives":
                            search_key.setExecutivex("1");
                            break;
                        //就是默认查询公司名称
                        default:
                            // An upload name the switch does not know falls back to company name
                            // only. The other fields become empty strings, which onConfigs treats
                            // as unset and turns into null.
                            search_key.setCompany_name("1");
                            search_key.setReg_location("");
                            search_key.setBusiness_scope("");
                            search_key.setBrand("");
                            search_key.setBrand("");
                            search_key.setLegal_person("");
                            search_key.setExecutivex("");
                            break;
                    }
                }
                onConfigs();
            }

        }));

        FlowTagLayout flow_register = findView(R.id.flow_register);
        flow_register.setAdapter(registerAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                //有筛选条件调用一次接口
                List<AdvancedBean> list = registerAdapter.getChoseData();
                // Registration statuses are sent by their display names. The same final list is
                // cleared, refilled and set on filter each time, and an empty selection sends an
                // empty list, not null.
                reg_status.clear();
                for (int i = 0; i < list.size(); i++) {
                    reg_status.add(list.get(i).getName());
                }
                if (filter == null) filter = new SearchFiltrateBean();
                filter.setReg_status(reg_status);
                onConfigs();
            }
        }));

        flow_registeredCapital.setAdapter(registeredCapitalAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // Picking a preset capital chip wipes the custom range first. clearPrice empties
                // both price boxes and so fires the text watchers, but setPrice returns at once
                // while either box is empty, so no custom range is added back.
                clearPrice();
                minMaxRegCapitalList.clear();
                List<AdvancedBean> choseData = registeredCapitalAdapter.getChoseData();
                for (int i = 0; i < choseData.size(); i++) {
                    AdvancedBean bean = choseData.get(i);
                    // Amounts are in whole units: id 2 (100-200万) becomes 1000000 to 2000000. The
                    // top bucket uses 999999999 as its upper bound.
                    switch (bean.getId()) {
                        case 1://0-100万
                            minMaxRegCapitalList.add(new MinMaxBean(0, 1000000));
                            break;
                        case 2://100-200万
                            minMaxRegCapitalList.add(new MinMaxBean(1000000, 2000000));
                            break;
                        case 3://200-500万
                            minMaxRegCapitalList.add(new MinMaxBean(2000000, 5000000));
                            break;
                        case 4://500-1000万
                            minMaxRegCapitalList.add(new MinMaxBean(5000000, 10000000));

                            break;
                        case 5://1000-5000万
                            minMaxRegCapitalList.add(new MinMaxBean(10000000, 50000000));
                            break;
                        case 6://5000万以上
                            minMaxRegCapitalList.add(new MinMaxBean(50000000, 999999999));
                            break;
                        default:
                            break;

                    }
                }
                if (filter == null) filter = new SearchFiltrateBean();
                // An empty capital selection sends null, not an empty list.
                if (ToolUtils.isList(minMaxRegCapitalList)) {
                    filter.setReg_capital(minMaxRegCapitalList);
                } else {
                    filter.setReg_capital(null);
                }
                onConfigs();
            }
        }));

        FlowTagLayout flow_type_enterprise = findView(R.id.flow_type_enterprise);
        flow_type_enterprise.setAdapter(enterpriseAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = enterpriseAdapter.getChoseData();
                // Company types here, and the capital and institution groups below, share one
                // pattern: clear the backing list, add each ticked chip's name, set the list on
                // filter and query again.
                company_org_type.clear();
                for (int i = 0; i < choseData.size(); i++) {
                    company_org_type.add(choseData.get(i).getName());
                }
                if (filter == null) filter = new SearchFiltrateBean();
                filter.setCompany_org_type(company_org_type);
                onConfigs();
            }

        }));

        FlowTagLayout flow_capitalType = findView(R.id.flow_capitalType);
        flow_capitalType.setAdapter(capitalTypeAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = capitalTypeAdapter.getChoseData();
                capital_type.clear();
                for (int i = 0; i < choseData.size(); i++) {
                    capital_type.add(choseData.get(i).getName());
                }
                if (filter == null) filter = new SearchFiltrateBean();
                filter.setCapital_type(capital_type);
                onConfigs();
            }
        }));

        FlowTagLayout flow_type_organization = findView(R.id.flow_type_organization);
        flow_type_organization.setAdapter(organizationAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = organizationAdapter.getChoseData();

                institution.clear();
                for (int i = 0; i < choseData.size(); i++) {
                    String name = choseData.get(i).getName();
                    institution.add(name);
                }
                if (filter == null) filter = new SearchFiltrateBean();
                filter.setInstitution(institution);
                onConfigs();
            }
        }));
    }

    /**
     * Takes the shared model from MainActivity, adopts its filter and sends one count query with
     * only that filter. Any exception, such as a ClassCastException when the host is not
     * MainActivity, is logged and swallowed, and the steps after it are skipped.
     */
    @Override
    public void initData() {
        try {

            map = new HashMap<>();
            searchFragmentModel = ((MainActivity) activity).getBean();
            Log.e(TAG, "initViews: " + searchFragmentModel);
            filter = searchFragmentModel.getFilter();
            map.put("filter", filter);
            // This first request carries only the stored filter. search_key is not merged until
            // onConfigs runs.
            mPresenter.advancedSearch(map);
            ((MainActivity) activity).setBean(searchFragmentModel);
            // The chip data is set, and adapterList is built, 50 ms later on the main thread.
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
                // adapterList order differs from the order the data is set in, but setClear clears
                // every entry, so the order has no effect there.
                adapterList.add(organizationAdapter);
                adapterList.add(enterpriseAdapter);
                adapterList.add(capitalTypeAdapter);
            }, 50);



        } catch (Exception e) {
            Log.e(TAG, "高级搜索: " + e.getMessage());
        }
    }

    /**
     * Routes every click registered in initListener. Picker and dialog callbacks feed back into
     * filter through onConfigs.
     */
    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_industry://现有行业
                showIndustry();
                break;
            case R.id.tv_area://区域
                showArea();
                break;
            case R.id.tv_newindustry://新目录 行业
                showNew();
                break;
            case R.id.tv_config://查询
                // The query is ignored while the last count is zero, or when both beans are null,
                // as after setClear.
                if (totalRecords == 0 || (filter == null && search_key == null))
                    return;
                save();
                break;
            case R.id.tv_cancel://清空
                setClear();
                break;
            case R.id.tv_min_year://最小年限
                // Each picked date is reformatted to yyyy-MM-dd. setYear does nothing until both
                // ends hold text.
                PickerViewUtils.newInstance().initTimePicker_YTD(activity, new OnSelectListenerImpl() {
                    @Override
                    public void onTimeSelect(String time) {
                        tv_min_year.setText(TimeUtil.getTime(time, "yyyy-MM-dd"));
                        setYear();
                    }
                });
                break;
            case R.id.tv_max_year://最大年限
                PickerViewUtils.newInstance().initTimePicker_YTD(activity, new OnSelectListenerImpl() {
                    @Override
                    public void onTimeSelect(String time) {
                        tv_max_year.setText(TimeUtil.getTime(time, "yyyy-MM-dd"));
                        setYear();
                    }
                });
                break;
            default:
                break;

        }

    }

    /**
     * Packs both beans into a SearchModel and opens the result list. Either bean may be null, but
     * not both.
     */
    private void save() {

        SearchModel searchModel = new SearchModel();
        searchModel.setSearch_key(search_key);
        searchModel.setFilter(filter);
        Log.e(TAG, "save: " + searchModel);
        if (null == search_key && null == filter)
            return;
        startActivity(new Intent(activity, SearchResultActivity.class).putExtra(ConantPalmer.DATA, searchModel));

    }

    /**
     * The dialog and its industry data are built on the first open and reused afterwards.
     * onContent shows the chosen text on the label, and onConfig stores the chosen codes as
     * primInduCode and queries again.
     */
    private void showIndustry() {

        if (industryDialog == null) {
            industryDialog = new AdvancedIndustryDialog(activity, new OnSelectListenerImpl<List<String>>() {
                @Override
                public void onContent(String content) {
                    tv_industry.setText(content);
                }

                @Override
                public void onConfig(List<String> industryList) {
                    if(filter==null)filter=new SearchFiltrateBean();
                    filter.setPrimInduCode(industryList);
                    onConfigs();
                }
            });
            // The JSON is parsed only when no list is cached yet.
            if (!ToolUtils.isList(industryJsonList))
                industryJsonList = JsonUtils.readIndustryJsonBean(activity, R.raw.industry);

            industryDialog.setData(industryJsonList);
        }
        industryDialog.show();
    }

    /**
     * Follows the same lazy pattern as showIndustry. It loads the city JSON, and the chosen areas
     * are stored on filter as province.
     */
    private void showArea() {

        if (addressDialog == null) {
            addressDialog = new AdvancedAddressDialog(activity, new OnSelectListenerImpl<List<SearchAreaBean>>() {
                @Override
                public void onContent(String content) {
                    tv_area.setText(content);

                }

                @Override
                public void onConfig(List<SearchAreaBean> searchAreaBeans) {
                    if (filter == null) filter = new SearchFiltrateBean();
                    filter.setProvince(searchAreaBeans);
                    onConfigs();
                }
            });
            if (!ToolUtils.isList(cityList))
                cityList = JsonUtils.readCityJsonBean(activity, R.raw.city);
            addressDialog.setData(cityList);
        }

        addressDialog.show();
    }

    /**
     * Follows the same lazy pattern. It loads the new-industry JSON, and the chosen entries go to
     * filter as newprovince.
     */
    private void showNew() {

        if (newPersonDialog == null) {
            newPersonDialog = new AdvancedNewOnlyDialog(activity, new OnSelectListenerImpl<List<NewSearchAreaBean>>() {
                @Override
                public void onContent(String content) {
                    tv_newindustry.setText(content);
                }

                @Override
                public void onConfig(List<NewSearchAreaBean> searchAreaBeans) {
                    if (filter == null) filter = new SearchFiltrateBean();
                    filter.setNewprovince(searchAreaBeans);
                    onConfigs();
                }
            });
            if (!ToolUtils.isList(newIndustryJsonBeanList))
                newIndustryJsonBeanList = JsonUtils.readNewJsonBean(activity, R.raw.newindustry);
            newPersonDialog.setData(newIndustryJsonBeanList);
        }
        newPersonDialog.show();


    }

    /**
     * The two request beans every handler edits. Both start empty, setClear nulls them, and the
     * next edit that needs one recreates it.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    private SearchFiltrateBean filter = new SearchFiltrateBean();
    //filter参数
    private final List<MinMaxBean> minMaxYearList = new ArrayList<>();
    /**
     * The backing lists are final and cleared in place, so filter keeps the same list objects from
     * one edit to the next.
     */
    private final List<MinMaxBean> minMaxRegCapitalList = new ArrayList<>();
    private final List<String> reg_status = new ArrayList<>();
    private final List<String> company_org_type = new ArrayList<>();
    private final List<String> capital_type = new ArrayList<>();
    private final List<String> institution = new ArrayList<>();

    /**
     * Latest text of the keyword box. Only the keyword watcher sets it.
     */
    private String keyword;

    /**
     * Central re-query. It merges keyword into search_key, adds filter when present, writes both
     * beans back to MainActivity and asks the presenter for a count. With no keyword and a null
     * search_key, search_key is left out of the map, and with both beans null the map goes out
     * empty.
     */
    private void onConfigs() {
        //传参 请求接口
        map.clear();
        Log.e(TAG, "demoGaojisuosou: " + keyword);
        // With a keyword, company_name always carries it. The other fields carry it only when
        // their scope field is set and are nulled otherwise.
        if (null != search_key && !TextUtils.isEmpty(keyword)) {
            //search_key 参数
            ll_fanwei.setVisibility(View.VISIBLE);
            search_key.setCompany_name(TextUtils.isEmpty(keyword) ? null : keyword);
            // Example: brand is ticked ("1") and the keyword is "abc". brand becomes "abc" and
            // reg_location stays null. On the next keystroke brand is still non-empty, so it takes
            // the new keyword.
            search_key.setReg_location(!TextUtils.isEmpty(search_key.getReg_location()) ? keyword : null);
            search_key.setBusiness_scope(!TextUtils.isEmpty(search_key.getBusiness_scope()) ? keyword : null);
            search_key.setBrand(!TextUtils.isEmpty(search_key.getBrand()) ? keyword : null);
            search_key.setLegal_person(!TextUtils.isEmpty(search_key.getLegal_person()) ? keyword : null);
            search_key.setExecutivex(!TextUtils.isEmpty(search_key.getExecutivex()) ? keyword : null);
            // page_size 0 goes into the map with whichever part is added.
            map.put("page_size", 0);
            map.put("search_key", search_key);

        } else {
            // Without a keyword, every set scope field is kept as a "1" marker and empty scope
            // fields are dropped to null.
            if (null != search_key && TextUtils.isEmpty(keyword)) {
                // Example: if brand held "abc" and the keyword is then deleted, brand goes back to
                // "1" so the flag survives. company_name is not changed in this branch.
                search_key.setReg_location(!TextUtils.isEmpty(search_key.getReg_location()) ? "1" : null);
                search_key.setBusiness_scope(!TextUtils.isEmpty(search_key.getBusiness_scope()) ? "1" : null);
                search_key.setBrand(!TextUtils.isEmpty(search_key.getBrand()) ? "1" : null);
                search_key.setLegal_person(!TextUtils.isEmpty(search_key.getLegal_person()) ? "1" : null);
                search_key.setExecutivex(!TextUtils.isEmpty(search_key.getExecutivex()) ? "1" : null);

                map.put("page_size", 0);
                map.put("search_key", search_key);
            } else if (!TextUtils.isEmpty(keyword)) {
                ll_fanwei.setVisibility(View.VISIBLE);
                search_key = new SearchFiltrateBean();
                search_key.setCompany_name(keyword);
                map.put("page_size", 0);
                map.put("search_key", search_key);
            }
        }

        // When filter is present, it is added next to search_key under its own key.
        if (null != filter) {
            map.put("page_size", 0);
            map.put("filter", filter);
            ReceiveBean receiveBean = new ReceiveBean();
            receiveBean.setConditions(filter);
            receiveBean.setSearch_key(search_key);
            Log.e(TAG, "onConfigs: " + receiveBean);
        }

        // Both beans are written back to the shared model even when null, so MainActivity holds
        // the latest state.
        searchFragmentModel.setFilter(filter);
        searchFragmentModel.setSearch_key(search_key);
        ((MainActivity) activity).setBean(searchFragmentModel);
        Log.e(TAG, "demoGaojisuosou: " + map.toString());
        mPresenter.advancedSearch(map);
    }

    /**
     * Restores the query button and beans after a count has been stored. If "intclean" exists, its
     * value is shown and both beans are reloaded from MainActivity. Otherwise the button shows a
     * question mark in its default style.
     */
    public void getInIt() {
        String intclean = StorageUtil.getSetting(activity, "intclean");
        if (intclean != null) {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 " + intclean + " 家企业");
            searchFragmentModel = ((MainActivity) activity).getBean();
            Log.e(TAG, "initViews: " + searchFragmentModel);
            filter = searchFragmentModel.getFilter();
            search_key = searchFragmentModel.getSearch_key();
        } else {
            tv_config.setText("查看 ? 家企业");
            tv_config.setBackgroundResource(R.drawable.round_tv_config);
        }
    }

    /**
     * Presenter callback for the count query. A null result zeroes totalRecords, removes the
     * stored count and refreshes MainActivity. Otherwise the paging total, or 0 when paging is
     * missing, is stored as a string under "intclean".
     */
    @Override
    public void advancedSearch(BaseModel<BaseListModel<SearchBean>> body) {

        if (body.getResult() == null) {
            totalRecords = 0;
            StorageUtil.cleanSetting(activity, "intclean");
            ((MainActivity) activity).refreshPages();
            return;
        }

        PagingBean paging = body.getResult().getPaging();
        totalRecords = paging != null ? paging.getTotalRecords() : 0;
        Log.e(TAG, "搜索数量: " + totalRecords);

        StorageUtil.saveSetting(activity, "intclean", totalRecords + "");//存储改变value值

        // When the return message equals this fixed code, the button shows a question mark even
        // though the count was stored. Only the paging branch refreshes MainActivity's pages.
        if (body.getRetMsg().equals("000001")) {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 ? 家企业");
        } else if (paging != null) {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 " + paging.getTotalRecords() + " 家企业");
            ((MainActivity) activity).refreshPages();
        } else {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 ? 家企业");
        }
    }

    /**
     * Resets every input and nulls both beans. Emptying the keyword box fires its watcher, which
     * runs onConfigs with both beans already null. If adapterList is still null, the loop throws,
     * and the catch logs it and skips the remaining resets.
     */
    public void setClear() {
        try {
            search_key = null;
            filter = null;
            for (int i = 0; i < adapterList.size(); i++) {
                adapterList.get(i).clearData();
            }
            minMaxYearList.clear();
            minMaxRegCapitalList.clear();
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
            if (null != search_key && null != filter) {
                onConfigs();
            }
        } catch (Exception e) {
            Log.e(TAG, "高级搜索: " + e.getMessage());
        }

    }

    /**
     * All registered clicks go through onViewClick. Each edit box gets its own watcher, tagged
     * with its view id, so MyTextWatcher can tell them apart.
     */
    private void initListener() {

        tv_industry.setOnClickListener(this);
        tv_area.setOnClickListener(this);
        tv_newindustry.setOnClickListener(this);
        tv_min_year.setOnClickListener(this);
        tv_max_year.setOnClickListener(this);
        tv_config.setOnClickListener(this);
        findView(R.id.tv_cancel).setOnClickListener(this);

        //对输入框添加内容改变的监听事件
        ed_keyword.addTextChangedListener(new MyTextWatcher(ed_keyword.getId()));
        ed_min_price.addTextChangedListener(new MyTextWatcher(ed_min_price.getId()));
        ed_max_price.addTextChangedListener(new MyTextWatcher(ed_max_price.getId()));
    }

    /**
     * Runs after either date is picked. Only when both are set does the custom range replace the
     * age chips: the chips are cleared, the box is highlighted, and filter gets a single range
     * with no bucket index.
     */
    private void setYear() {
        String min = tv_min_year.getText().toString();
        String max = tv_max_year.getText().toString();
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            ageLimitAdapter.clearData();
            ll_year.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_year_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.white));
            tv_min_year.setTextColor(ToolUtils.showColor(activity, R.color.white));
            tv_max_year.setTextColor(ToolUtils.showColor(activity, R.color.white));
            minMaxYearList.clear();
            minMaxYearList.add(new MinMaxBean(min, max));
            if (filter == null) filter = new SearchFiltrateBean();
            filter.setEstiblish_time(minMaxYearList);
            onConfigs();
        }
    }

    /**
     * Puts back the grey style and empties both date texts. It does not touch filter, so callers
     * rebuild estiblish_time themselves.
     */
    private void clearYear() {
        ll_year.setBackgroundResource(R.drawable.round_hui_3);
        tv_year_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.color666666));
        tv_min_year.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        tv_max_year.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        tv_min_year.setText("");
        tv_max_year.setText("");
    }

    /**
     * Both boxes must be non-empty and convertible by ToolUtils.toCapital. A NumberFormatException
     * returns before anything changes, so filter and the chips keep their earlier state.
     */
    private void setPrice() {
        String min = ed_min_price.getText().toString();
        String max = ed_max_price.getText().toString();
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            int minCapital;
            int maxCapital;
            try {
                minCapital = ToolUtils.toCapital(min);
                maxCapital = ToolUtils.toCapital(max);
            } catch (NumberFormatException e) {
                return;
            }
            // A valid custom range replaces the preset capital chips: they are unticked and the
            // list is rebuilt with this single range.
            registeredCapitalAdapter.clearData();
            lin_price.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_price_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.white));
            ed_min_price.setTextColor(ToolUtils.showColor(activity, R.color.white));
            ed_max_price.setTextColor(ToolUtils.showColor(activity, R.color.white));
            minMaxRegCapitalList.clear();

            // Amounts are typed in units of ten thousand and sent as whole units, so 100 becomes
            // 1,000,000. That lines up with the preset 100-200万 chip, which is 1000000 to 2000000.
            minMaxRegCapitalList.add(new MinMaxBean(minCapital, maxCapital));

            if (filter == null) filter = new SearchFiltrateBean();
            filter.setReg_capital(minMaxRegCapitalList);
            onConfigs();
        }
    }

    /**
     * Puts back the grey style and empties both boxes. Like clearYear, it leaves filter alone.
     */
    private void clearPrice() {
        lin_price.setBackgroundResource(R.drawable.round_hui_3);
        tv_price_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.color666666));
        ed_min_price.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        ed_max_price.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        ed_min_price.setText("");
        ed_max_price.setText("");
    }

    /**
     * One watcher class for three boxes, which dispatches on the view id it was built with.
     * Keyword edits query again at once, while price edits go through setPrice, which waits until
     * both ends are filled.
     */
    class MyTextWatcher implements TextWatcher {
        int mViewId;

        MyTextWatcher(int id) {
            mViewId = id;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (mViewId == ed_keyword.getId()) {
                keyword = s.toString();
                onConfigs();
            } else if (mViewId == ed_min_price.getId()) {
                String trim = ed_min_price.getText().toString().trim();
                if (trim != null && trim != "") {
                    setPrice();
                }
            } else if (mViewId == ed_max_price.getId()) {
                // Edits to the max box call setPrice directly. It returns early while either box
                // is empty.
                setPrice();
            }

        }
    }

}
