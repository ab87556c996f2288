/*
 * Runs an advanced company-search screen. Chip groups, dialogs, date pickers and text fields each
 * write into one of two shared request beans: search_key, which says which text fields a keyword
 * is matched against, and filter, which holds the structured conditions. Every change ends in
 * onConfigs, which packs both beans into map and asks the presenter for a count; the
 * advancedSearch callback stores that total in totalRecords and shows it on the confirm button.
 * Confirm opens SearchResultActivity with both beans once a non-zero total has arrived, and cancel
 * resets every selection. initView must run before getData, because getData uses the recycler
 * views found in initListener, and the adapters only get their options in a delayed block at the
 * end of getData.
 */
package com.lanmezo.quanchacha.ui.search;

import android.content.Intent;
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

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.lanmezo.quanchacha.bean.search.SearchModel;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.details.activity.SearchAdvancedScrollOnly;
import com.lanmezo.quanchacha.ui.pop.adapter.SearchAdvancedLabelAdapter;
import com.lanmezo.quanchacha.ui.pop.advanced.AdvancedAddressDialog;
import com.lanmezo.quanchacha.ui.pop.advanced.AdvancedIndustryDialog;
import com.lanmezo.quanchacha.ui.pop.advanced.AdvancedNewOnlyDialog;
import com.lanmezo.quanchacha.ui.search.adapter.AdvancedSearchAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.AdvancedSearchSingleLabelAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.AdvancedSingleSearchAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.DataUtils;
import com.lanmezo.quanchacha.utils.JsonUtils;
import com.lanmezo.quanchacha.utils.PickerViewUtils;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Uses mPresenter, activity, inflate and TAG, which are not declared in this class and so come
 * from its supertypes; view clicks registered with this activity arrive in the onViewClick
 * override.
 */
public class SearchAdvancedActivity extends BaseMVPActivity {
    /**
     * Framed rows for the custom year, capital and insured-person ranges; their backgrounds switch
     * between highlighted and grey styling as a custom range is applied or cleared.
     */
    private LinearLayout ll_year,lin_price,lin_person;
    /**
     * tv_config is the confirm button whose label shows the latest count; tv_industry, tv_area and
     * tv_newindustry show the text reported by their dialogs' onContent callbacks.
     */
    private TextView tv_industry,tv_area,tv_newindustry,tv_config, tv_min_year, tv_max_year,
            tv_year_lin,tv_price_lin,tv_lin_person;
    /**
     * Each of these fields gets a MyTextWatcher in initListener, so an edit takes effect as soon
     * as the text changes, without a separate confirm step.
     */
    private EditText ed_keyword,ed_min_price,ed_max_price,ed_min_person,ed_max_person;
    /**
     * Marks which text fields the keyword applies to: with no keyword a chosen field holds "1",
     * and onConfigs replaces that marker with the keyword once one is typed. setClear sets it to
     * null, and handlers recreate it when needed.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    /**
     * Latest total reported by advancedSearch; onViewClick refuses to open results while it is
     * zero.
     */
    private int totalRecords;
    /**
     * Structured conditions sent alongside search_key. setClear sets it to null, which is why
     * every handler checks it and recreates it before writing.
     */
    private SearchFiltrateBean filter = new SearchFiltrateBean();

    /**
     * Each dialog is built on first use and then kept, so later openings reuse the same instance
     * and the data it was given.
     */
    private AdvancedAddressDialog addressDialog;
    private AdvancedIndustryDialog industryDialog;
    private AdvancedNewOnlyDialog newPersonDialog;
    /**
     * Parsed from raw JSON resources the first time the matching dialog is built, then reused for
     * that dialog.
     */
    private List<CityJsonBean> cityList;
    private List<IndustryJsonBean> industryJsonList;

    /**
     * Found in initListener rather than with the other findViewById calls, so getData depends on
     * initView having finished.
     */
    private RecyclerView recyclerView_check,recyclerView_single;
    private AdvancedSingleSearchAdapter advancedSingleAdapter;
    private AdvancedSearchAdapter advancedAdapter;

    /**
     * Range lists for establishment date, registered capital and insured headcount. Each is
     * cleared and refilled either from the preset chips or from one custom range, so only one of
     * the two sources feeds it at a time.
     */
    private final List<MinMaxBean> minMaxYearList = new ArrayList<>();
    private final List<MinMaxBean> minMaxRegCapitalList = new ArrayList<>();
    private final List<MinMaxBean> minMaxInsuredPerNumList = new ArrayList<>();

    /**
     * Upload names of the single-label items currently selected; filtrate maintains it and sends
     * it as filter's F list.
     */
    private final List<String> selectedUploadNames = new ArrayList<>();
    /**
     * Name lists that the chip handlers clear and refill on every click, so each mirrors its
     * group's current choice.
     */
    private final List<String> capital_type = new ArrayList<>();
    private final List<String> institution = new ArrayList<>();
    private final List<String> company_org_type = new ArrayList<>();

    private final List<String> reg_status = new ArrayList<>();
    private final List<String> company_tag = new ArrayList<>();
    private final List<String> financing_info = new ArrayList<>();

    private final List<String> listed_status = new ArrayList<>();
    private final List<String> patent_type = new ArrayList<>();
    private final List<String> qualification_certificate = new ArrayList<>();
    /**
     * Multi-choice chip adapters created with mode 1; each click handler reads getChoseData and
     * rewrites one part of filter or search_key.
     */
    private SearchAdvancedLabelAdapter ageLimitAdapter,
            scopeAdapter, registerAdapter, registeredCapitalAdapter, capitalTypeAdapter,
            enterpriseAdapter, organizationAdapter, contributorsAdapter, searchAdvancedLabelAdapter,
            rongziadapter ,shangshiadapter , zhuanliadapter;
    /**
     * Single-label adapters created with mode 3; all twenty-five feed the shared list field and
     * filtrate rather than a filter field of their own.
     */
    private AdvancedSearchSingleLabelAdapter adapterlistarray,adapterphone,adaptertelephone,adapteryouxiang,adaptershijiao,adapterguanfang,adapterweb,
            adapternashui,adaptershangbiao,adapterzhuanlixinxi,adapterzuopin,adapterruanjian,adaptergaoxin,adapterjinchuko,adapternashuiren,adapteryingyong,
            adapterxiaochengxu,adapterjianzhu,adapterbiangeng,adapterjingying,adapterhuanbao,adapterxingzheng,adapterdongchan,adaptershixin,adapterqingsuan;

    /**
     * Options for newPersonDialog, read from R.raw.newindustry when that dialog is first built.
     */
    private List<NewIndustryJsonBean> newIndustryJsonBeanList = new ArrayList<>();


    /**
     * Filled in getData's delayed block and read only by setClear, to reset every single-label
     * group.
     */
    private List<AdvancedSearchSingleLabelAdapter> listrecycler;

    /**
     * The twelve multi-choice chip adapters, gathered in the same delayed block so setClear can
     * clear their selections in one loop.
     */
    private List<SearchAdvancedLabelAdapter> adapterList;

    /**
     * Latest text of ed_keyword, set by MyTextWatcher; it stays null until the keyword watcher
     * first runs.
     */
    private String keyword;

    /**
     * Request parameters reused across calls; getData creates the map and onConfigs clears it
     * before each rebuild.
     */
    private Map<String,Object> map;


    /**
     * Built on the inflated layout in initView and given a DataUtils instance there.
     */
    private SearchAdvancedScrollOnly scroll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_advanced;
    }


    /**
     * Rebuilds the request map from search_key, keyword and filter, then asks the presenter for a
     * new count. The confirm label is not updated here; advancedSearch does that with the reply.
     * map is created in getData, so a call that comes before getData would fail on map.clear.
     */
    private void onConfigs() {
        map.clear();
        Log.e(TAG, "haowxGaojisuosou: "+keyword );
        // When search_key exists, the keyword is folded into whichever fields are flagged.
        // company_name is set straight to the keyword whenever one is present, whether or not it
        // was flagged.
        if (search_key!=null) {
            if (!TextUtils.isEmpty(keyword)) {
                search_key.setCompany_name(TextUtils.isEmpty(keyword)?null:keyword);
                // A flagged field, holding "1" or an earlier keyword, is replaced by the keyword,
                // and an empty one becomes null. After this runs, a flagged field holds the
                // keyword and no longer holds "1".
                search_key.setReg_location(!TextUtils.isEmpty(search_key.getReg_location())? keyword:null);
                search_key.setBusiness_scope(!TextUtils.isEmpty(search_key.getBusiness_scope())? keyword:null);
                search_key.setBrand(!TextUtils.isEmpty(search_key.getBrand())? keyword:null);
                search_key.setLegal_person(!TextUtils.isEmpty(search_key.getLegal_person())? keyword:null);
                search_key.setExecutivex(!TextUtils.isEmpty(search_key.getExecutivex())? keyword:null);
            } else {
                // Without a keyword the flagged fields are set back to "1", and empty ones are
                // cleared to null.
                search_key.setCompany_name(ToolUtils.getString(search_key.getCompany_name()).equals("1")? "1":null);
                search_key.setReg_location(!TextUtils.isEmpty(search_key.getReg_location())? "1":null);
                search_key.setBusiness_scope(!TextUtils.isEmpty(search_key.getBusiness_scope())? "1":null);
                search_key.setBrand(!TextUtils.isEmpty(search_key.getBrand())? "1":null);
                search_key.setLegal_person(!TextUtils.isEmpty(search_key.getLegal_person())? "1":null);
                search_key.setExecutivex(!TextUtils.isEmpty(search_key.getExecutivex())? "1":null);
            }
            // page_size is sent as 0; advancedSearch reads only the paging total from the reply.
            map.put("page_size", 0);
            map.put("search_key", search_key);
        }else if(!TextUtils.isEmpty(keyword)){
            search_key=new SearchFiltrateBean();
            search_key.setCompany_name(this.keyword);
            map.put("page_size", 0);
            map.put("search_key", search_key);
        }


        // filter goes into the map whenever it exists, even with no condition set, so a plain
        // keyword search still carries the filter bean.
        if (filter!=null){
            map.put("page_size", 0);
            map.put("filter", filter);
            ReceiveBean receiveBean=new ReceiveBean();
            receiveBean.setConditions(filter);
            receiveBean.setSearch_key(search_key);
            Log.e(TAG, "onConfigs: "+receiveBean );
        }

        Log.e(TAG, "haowxGaojisuosou: "+map.toString() );


        mPresenter.advancedSearch(map);
    }

    @Override
    public void advancedSearch(BaseModel<BaseListModel<SearchBean>> data) {
        PagingBean paging = data.getResult().getPaging();
        // A missing paging block counts as zero, which keeps the confirm button from opening
        // results.
        totalRecords=paging!=null?paging.getTotalRecords():0;
        Log.e(TAG, "搜索数量: " + totalRecords);

        if (data.getRetMsg().equals("000001")){
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 ? 家企业");
        }
        // The label finally shown depends only on paging. Example: paging with 42 total records
        // puts 42 in the label; with no paging the label shows a question mark in place of the
        // number.
        if (paging != null) {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 " + paging.getTotalRecords() + " 家企业");
        } else {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 ? 家企业");
        }
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("高级搜索");

        // The scroll helper receives the inflated layout and a DataUtils instance before any of
        // the view lookups below.
        scroll = new SearchAdvancedScrollOnly(activity);
        scroll.initView(inflate);

        scroll.initData(new DataUtils());
        ed_keyword = findViewById(R.id.ed_keyword);
        tv_industry = findViewById(R.id.tv_industry);
        tv_area = findViewById(R.id.tv_area);
        tv_newindustry=findViewById(R.id.tv_newindustry);
        tv_config = findViewById(R.id.tv_config);
        ll_year=findViewById(R.id.ll_year);
        tv_min_year=findViewById(R.id.tv_min_year);
        tv_max_year=findViewById(R.id.tv_max_year);
        tv_year_lin=findViewById(R.id.tv_year_lin);
        FlowTagLayout flow_ageLimit = findViewById(R.id.flow_ageLimit);
        FlowTagLayout flow_registeredCapital = findViewById(R.id.flow_registeredCapital);
        lin_price=findViewById(R.id.lin_price);
        tv_price_lin=findViewById(R.id.tv_price_lin);
        ed_min_price=findViewById(R.id.ed_min_price);
        ed_max_price=findViewById(R.id.ed_max_price);
        FlowTagLayout flow_contributors_in = findViewById(R.id.flow_contributors_in);
        lin_person=findViewById(R.id.lin_person);
        ed_min_person=findViewById(R.id.ed_min_person);
        ed_max_person=findViewById(R.id.ed_max_person);
        tv_lin_person=findViewById(R.id.tv_lin_person);


        // Preset establishment-age chips. A click first clears any custom date range, then turns
        // every chosen chip into a window of dates counted back from today, so the presets and the
        // custom pickers never apply together.
        flow_ageLimit.setAdapter(ageLimitAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                clearYear();
                minMaxYearList.clear();
                List<AdvancedBean> choseData = ageLimitAdapter.getChoseData();
                for (int j = 0; j < choseData.size(); j++) {
                    AdvancedBean advancedBean = choseData.get(j);
                    // In each MinMaxBean the older date comes first and the newer one second.
                    // Example: id 2 gives a window from 730 days ago up to 365 days ago; id 4
                    // gives 1825 days ago up to 1095 days ago.
                    switch (advancedBean.getId()) {
                        case 1:
                            // Despite its name, min holds today and is passed as the upper bound,
                            // with the date 365 days earlier as the lower bound.
                            String min = TimeUtil.getTime("yyyy-MM-dd");
                            String max = TimeUtil.getTimeLater(min, "yyyy-MM-dd", -365);
                            minMaxYearList.add(new MinMaxBean(max, min));
                            break;
                        case 2:
                            String min1 = TimeUtil.getTime("yyyy-MM-dd");
                            String max2 = TimeUtil.getTimeLater(min1, "yyyy-MM-dd", -365);
                            String max1 = TimeUtil.getTimeLater(min1, "yyyy-MM-dd", -730);
                            minMaxYearList.add(new MinMaxBean(max1, max2));
                            break;
                        case 3:
                            String min2 = TimeUtil.getTime("yyyy-MM-dd");
                            String max3 = TimeUtil.getTimeLater(min2, "yyyy-MM-dd", -730);
                            String max4 = TimeUtil.getTimeLater(min2, "yyyy-MM-dd", -1095);
                            minMaxYearList.add(new MinMaxBean(max4, max3));
                            break;
                        case 4:
                            String min3 = TimeUtil.getTime("yyyy-MM-dd");
                            String max5 = TimeUtil.getTimeLater(min3, "yyyy-MM-dd", -1095);
                            String max6 = TimeUtil.getTimeLater(min3, "yyyy-MM-dd", -1825);
                            minMaxYearList.add(new MinMaxBean(max6, max5));
                            break;
                        case 5:
                            String min4 = TimeUtil.getTime("yyyy-MM-dd");
                            String max7 = TimeUtil.getTimeLater(min4, "yyyy-MM-dd", -1825);
                            String max8 = TimeUtil.getTimeLater(min4, "yyyy-MM-dd", -3650);
                            minMaxYearList.add(new MinMaxBean(max8, max7));
                            break;
                        case 6:
                            String min5 = TimeUtil.getTime("yyyy-MM-dd");
                            String max9 = TimeUtil.getTimeLater(min5, "yyyy-MM-dd", -3650);
                            // The oldest bucket has a fixed lower date written into the code and
                            // an upper bound 3650 days before today.
                            minMaxYearList.add(new MinMaxBean("1900-01-01", max9));
                            break;
                    }
                }
                // filter is null after setClear, so it is recreated here before being written; the
                // later handlers repeat this check for the same reason.
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }

                // When ToolUtils.isList rejects the rebuilt list, null is stored rather than the
                // list itself.
                if (ToolUtils.isList(minMaxYearList)) {
                    filter.setEstiblish_time(minMaxYearList);
                } else {
                    filter.setEstiblish_time(null);
                }
                onConfigs();


            }
        })
        );


        FlowTagLayout flow_scope = findViewById(R.id.flow_scope);


        // Chooses which text fields the keyword applies to. All six fields are reset to null
        // first, then each chosen chip marks its field with "1", and onConfigs later swaps that
        // marker for the typed keyword.
        flow_scope.setAdapter(scopeAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {

            @Override
            public void onItemClickListener(View v, int pos) {

                if (search_key == null) {
                    search_key = new SearchFiltrateBean();
                }
                search_key.setCompany_name(null);
                search_key.setReg_location(null);
                search_key.setBusiness_scope(null);
                search_key.setBrand(null);
                search_key.setLegal_person(null);
                search_key.setExecutivex(null);
                List<AdvancedBean> choseData = scopeAdapter.getChoseData();
                for (int j = 0; j < choseData.size(); j++) {
                    AdvancedBean advancedBean = choseData.get(j);
                    // Chips are matched on their upload name. Example: choosing the brand and
                    // legal_person chips leaves brand and legal_person at "1" and the other four
                    // fields null.
                    switch (advancedBean.getUploadName()) {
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
                        // The upload name executives maps to the setter spelled setExecutivex.
                        case "executives":
                            search_key.setExecutivex("1");
                            break;

                        // An unmatched upload name marks company_name and sets the other five
                        // fields to empty strings, overwriting any marks made by chips earlier in
                        // the same loop; onConfigs turns those empty strings into null.
                        default:
                            search_key.setCompany_name("1");
                            search_key.setReg_location("");
                            search_key.setBusiness_scope("");
                            search_key.setBrand("");
                            search_key.setBrand("");
                            search_key.setLegal_person("");
                            search_key.setExecutivex("");
                    }
                }
                onConfigs();
            }
        }));

        FlowTagLayout flow_register = findViewById(R.id.flow_register);
        // Registration-status chips send each item's display name, not its id or upload name; the
        // list is rebuilt from scratch on each click.
        flow_register.setAdapter(registerAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> chosen = registerAdapter.getChoseData();
                reg_status.clear();
                for (int j = 0; j < chosen.size(); j++) {
                    String name = chosen.get(j).getName();
                    reg_status.add(name);
                }
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                filter.setReg_status(reg_status);
                onConfigs();
            }
        }));

        // Preset registered-capital brackets. A click clears the typed custom range first, so only
        // one of the two sources is active. Example: choosing chips 1 and 3 sends the brackets 0
        // to 1000000 and 2000000 to 5000000.
        flow_registeredCapital.setAdapter(registeredCapitalAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // clearPrice empties both capital fields, which runs their watchers; setPrice then
                // sees empty text and returns without touching filter, so the preset list built
                // below is what gets sent.
                clearPrice();
                minMaxRegCapitalList.clear();
                List<AdvancedBean> choseData = registeredCapitalAdapter.getChoseData();
                for (int j = 0; j < choseData.size(); j++) {
                    AdvancedBean advancedBean = choseData.get(j);
                    switch (advancedBean.getId()){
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
        })
        );

        FlowTagLayout flow_capitalType = findViewById(R.id.flow_capitalType);
        // Capital-type chips also send display names, using the same rebuild pattern as the
        // registration-status group.
        flow_capitalType.setAdapter(capitalTypeAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> chosen = capitalTypeAdapter.getChoseData();
                capital_type.clear();
                for (int j = 0; j < chosen.size(); j++) {
                    String name = chosen.get(j).getName();
                    capital_type.add(name);
                }
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                filter.setCapital_type(capital_type);
                onConfigs();
            }

        })
        );

        FlowTagLayout flow_type_enterprise = findViewById(R.id.flow_type_enterprise);

        // Company-type chips fill company_org_type; the same list object is cleared and refilled
        // on each click rather than replaced.
        flow_type_enterprise.setAdapter(enterpriseAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {

            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> chosen = enterpriseAdapter.getChoseData();
                company_org_type.clear();
                for (int j = 0; j < chosen.size(); j++) {
                    String name = chosen.get(j).getName();
                    company_org_type.add(name);
                }
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                filter.setCompany_org_type(company_org_type);
                onConfigs();
            }
        })
        );

        FlowTagLayout flow_type_organization = findViewById(R.id.flow_type_organization);
        // Organization chips fill the list that is sent as institution.
        flow_type_organization.setAdapter(organizationAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {

            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> chosen = organizationAdapter.getChoseData();
                institution.clear();
                for (int j = 0; j < chosen.size(); j++) {
                    String name = chosen.get(j).getName();
                    institution.add(name);
                }

                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                filter.setInstitution(institution);
                onConfigs();
            }
        })
        );


        FlowTagLayout  flowTagLayout=findViewById(R.id.flow_kejiLimit);
        // Unlike the groups above, this handler and the next three also check isSelect on each
        // returned item, so only items marked selected become company tags.
        flowTagLayout.setAdapter(searchAdvancedLabelAdapter=new SearchAdvancedLabelAdapter(activity,1,new OnAdapterClickListenerImpl(){

            @Override
            public void onItemClickListener(View v, int pos) {
                if (filter==null){
                    filter=new SearchFiltrateBean();
                }
                List<AdvancedBean> list = searchAdvancedLabelAdapter.getChoseData();
                company_tag.clear();
                for (AdvancedBean advancedBean:list){
                    if (advancedBean.isSelect()){
                        company_tag.add(advancedBean.getName());
                    }
                }
                filter.setCompany_tag(company_tag);
                onConfigs();
            }
        }));

        FlowTagLayout flow_rongzi=findViewById(R.id.flow_rongziLimit);
        // Financing chips follow the tag group's pattern and fill financing_info.
        flow_rongzi.setAdapter(rongziadapter=new SearchAdvancedLabelAdapter(activity,1,new OnAdapterClickListenerImpl(){


            @Override
            public void onItemClickListener(View v, int pos) {
                if (filter==null){
                    filter=new SearchFiltrateBean();
                }

                List<AdvancedBean> list = rongziadapter.getChoseData();
                financing_info.clear();
                for (AdvancedBean advancedBean:list){
                    if (advancedBean.isSelect()){
                        financing_info.add(advancedBean.getName());
                    }
                }

                filter.setFinancing_info(financing_info);
                onConfigs();

            }
        }));


        FlowTagLayout flow_shangshi=findViewById(R.id.flow_shagnshi);
        // Listing-status chips log every returned item, selected or not, but only the selected
        // ones enter listed_status.
        flow_shangshi.setAdapter(shangshiadapter=new SearchAdvancedLabelAdapter(activity,1,new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                if (filter==null){
                    filter=new SearchFiltrateBean();
                }
                List<AdvancedBean> list = shangshiadapter.getChoseData();
                listed_status.clear();
                for (AdvancedBean advancedBean:list){
                    if (advancedBean.isSelect()){
                        listed_status.add(advancedBean.getName());
                    }
                    Log.e(TAG, "onItemClickListener: "+advancedBean.getName() );
                }
                filter.setListed_status(listed_status);
                onConfigs();
            }
        }));

        FlowTagLayout flow_zhuanli=findViewById(R.id.flow_zhuanli);
        // Patent-type chips follow the same selected-only pattern, filling patent_type.
        flow_zhuanli.setAdapter(zhuanliadapter=new SearchAdvancedLabelAdapter(activity,1,new OnAdapterClickListenerImpl(){
            @Override
            public void onItemClickListener(View v, int pos) {
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                List<AdvancedBean> list = zhuanliadapter.getChoseData();
                patent_type.clear();
                for (AdvancedBean advancedBean : list) {
                    if (advancedBean.isSelect()) {
                        patent_type.add(advancedBean.getName());
                    }
                }
                filter.setPatent_type(patent_type);
                onConfigs();
            }
        }));




        FlowTagLayout flow_fenzhi=findViewById(R.id.flow_fenzhi);
        // The single-label groups (mode 3) all append their chosen items to the shared field list.
        // filtrate then keeps only the items still selected, so a later deselection drops them.
        flow_fenzhi.setAdapter(adapterlistarray=new AdvancedSearchSingleLabelAdapter(activity,3,new OnAdapterClickListenerImpl(){
            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> list = adapterlistarray.getChoseData();
                // The chosen items go into the activity-wide list shared by all twenty-five
                // groups, so filtrate sees the selections from every group at once.
                SearchAdvancedActivity.this.list.addAll(list);
                filtrate(SearchAdvancedActivity.this.list);
            }

            @Override
            public void onChildListener(int parentPos, int pos) {
                super.onChildListener(parentPos, pos);

            }

        }));

        FlowTagLayout flow_phone=findViewById(R.id.flow_phone);
        flow_phone.setAdapter(adapterphone=new AdvancedSearchSingleLabelAdapter(activity,3,new OnAdapterClickListenerImpl(){

            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> list = adapterphone.getChoseData();
                SearchAdvancedActivity.this.list.addAll(list);
                filtrate(SearchAdvancedActivity.this.list);
            }
        }));

        FlowTagLayout flow_telephone=findViewById(R.id.flow_telephone);
        flow_telephone.setAdapter(adaptertelephone=new AdvancedSearchSingleLabelAdapter(activity,3,new OnAdapterClickListenerImpl(){

            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> list = adaptertelephone.getChoseData();
                SearchAdvancedActivity.this.list.addAll(list);
                filtrate(SearchAdvancedActivity.this.list);
            }
        }));

        FlowTagLayout flow_youxiang=findViewById(R.id.flow_youxiang);
        flow_youxiang.setAdapter(adapteryouxiang=new AdvancedSearchSingleLabelAdapter(activity,3,new OnAdapterClickListenerImpl(){

            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> list = adapteryouxiang.getChoseData();
                SearchAdvancedActivity.this.list.addAll(list);
                filtrate(SearchAdvancedActivity.this.list);
            }
        }));
        FlowTagLayout flow_shijiao=findViewById(R.id.flow_shijiao);
        flow_shijiao.setAdapter(adaptershijiao=new AdvancedSearchSingleLabelAdapter(activity,3,new OnAdapterClickListenerImpl(){

            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> list = adaptershijiao.getChoseData();
                SearchAdvancedActivity.this.list.addAll(list);
                filtrate(SearchAdvancedActivity.this.list);
            }
        }));
        FlowTagLayout flow_guanfnag=findViewById(R.id.flow_guanfang);
        flow_guanfnag.setAdapter(adapterguanfang=new AdvancedSearchSingleLabelAdapter(activity,3,new OnAdapterClickListenerImpl(){

            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> list = adapterguanfang.getChoseData();
                SearchAdvancedActivity.this.list.addAll(list);
                filtrate(SearchAdvancedActivity.this.list);
            }
        }));
        FlowTagLayout flow_web=findViewById(R.id.flow_web);
        flow_web.setAdapter(adapterweb=new AdvancedSearchSingleLabelAdapter(activity,3,new OnAdapterClickListenerImpl(){

            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> list = adapterweb.getChoseData();
                SearchAdvancedActivity.this.list.addAll(list);
                filtrate(SearchAdvancedActivity.this.list);
            }
        }));
        FlowTagLayout flow_nashui=findViewById(R.id.flow_nashui);
        flow_nashui.setAdapter(adapternashui=new AdvancedSearchSingleLabelAdapter(activity,3,new OnAdapterClickListenerImpl(){

            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> list = adapternashui.getChoseData();
                SearchAdvancedActivity.this.list.addAll(list);
                filtrate(SearchAdvancedActivity.this.list);
            }
        }));

        FlowTagLayout flow_shangbiao=findViewById(R.id.flow_shangbiao);
        flow_shangbiao.setAdapter(adaptershangbiao=new AdvancedSearchSingleLabelAdapter(activity,3,new OnAdapterClickListenerImpl(){

            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> list = adaptershangbiao.getChoseData();
                SearchAdvancedActivity.this.list.addAll(list);
                filtrate(SearchAdvancedActivity.this.list);
            }
        }));
        FlowTagLayout flow_zhuanlixinxi=findViewById(R.id.flow_zhuanlixinxi);
        flow_zhuanlixinxi.setAdapter(adapterzhuanlixinxi=new AdvancedSearchSingleLabelAdapter(activity,3,new OnAdapterClickListenerImpl(){

            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> list = adapterzhuanlixinxi.getChoseData();
                SearchAdvancedActivity.this.list.addAll(list);
                filtrate(SearchAdvancedActivity.this.list);
            }
        }));
        FlowTagLayout flow_zuopin=findViewById(R.id.flow_zuopinruanzhu);
        flow_zuopin.setAdapter(adapterzuopin=new AdvancedSearchSingleLabelAdapter(activity,3,new OnAdapterClickListenerImpl(){

            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> list = adapterzuopin.getChoseData();
                SearchAdvancedActivity.this.list.addAll(list);
                filtrate(SearchAdvancedActivity.this.list);
            }
        }));
        FlowTagLayout flow_ruanjian=findViewById(R.id.flow_ruanjian);
        flow_ruanjian.setAdapter(adapterruanjian=new AdvancedSearchSingleLabelAdapter(activity,3,new OnAdapterClickListenerImpl(){

            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> list = adapterruanjian.getChoseData();
                SearchAdvancedActivity.this.list.addAll(list);
                filtrate(SearchAdvancedActivity.this.list);
            }
        }));
        FlowTagLayout flow_gaoxin=findViewById(R.id.flow_gaoxin);
        flow_gaoxin.setAdapter(adaptergaoxin=new AdvancedSearchSingleLabelAdapter(activity,3,new OnAdapterClickListenerImpl(){

            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> list = adaptergaoxin.getChoseData();
                SearchAdvancedActivity.this.list.addAll(list);
                filtrate(SearchAdvancedActivity.this.list);
            }
        }));
        FlowTagLayout flow_jinchu=findViewById(R.id.flow_jinchu);
        flow_jinchu.setAdapter(adapterjinchuko=new AdvancedSearchSingleLabelAdapter(activity,3,new OnAdapterClickListenerImpl(){

            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> list = adapterjinchuko.getChoseData();
                SearchAdvancedActivity.this.list.addAll(list);
                filtrate(SearchAdvancedActivity.this.list);
            }
        }));
        FlowTagLayout flow_nashuiren=findViewById(R.id.flow_nashuiren);
        flow_nashuiren.setAdapter(adapternashuiren=new AdvancedSearchSingleLabelAdapter(activity,3,new OnAdapterClickListenerImpl(){

            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> list = adapternashuiren.getChoseData();
                SearchAdvancedActivity.this.list.addAll(list);
                filtrate(SearchAdvancedActivity.this.list);
            }
        }));
        FlowTagLayout flow_yingyong=findViewById(R.id.flow_yingyong);
        flow_yingyong.setAdapter(adapteryingyong=new AdvancedSearchSingleLabelAdapter(activity,3,new OnAdapterClickListenerImpl(){

            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> list = adapteryingyong.getChoseData();
                SearchAdvancedActivity.this.list.addAll(list);
                filtrate(SearchAdvancedActivity.this.list);
            }
        }));

        FlowTagLayout flow_xiaochengxu=findViewById(R.id.flow_xiaochengxu);
        flow_xiaochengxu.setAdapter(adapterxiaochengxu=new AdvancedSearchSingleLabelAdapter(activity,3,new OnAdapterClickListenerImpl(){

            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> list = adapterxiaochengxu.getChoseData();
                SearchAdvancedActivity.this.list.addAll(list);
                filtrate(SearchAdvancedActivity.this.list);
            }
        }));
        FlowTagLayout flow_jianzhu=findViewById(R.id.flow_jianzhu);
        flow_jianzhu.setAdapter(adapterjianzhu=new AdvancedSearchSingleLabelAdapter(activity,3,new OnAdapterClickListenerImpl(){

            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> list = adapterjianzhu.getChoseData();
                SearchAdvancedActivity.this.list.addAll(list);
                filtrate(SearchAdvancedActivity.this.list);
            }
        }));
        FlowTagLayout flow_biangeng=findViewById(R.id.flow_biangeng);
        flow_biangeng.setAdapter(adapterbiangeng=new AdvancedSearchSingleLabelAdapter(activity,3,new OnAdapterClickListenerImpl(){

            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> list = adapterbiangeng.getChoseData();
                SearchAdvancedActivity.this.list.addAll(list);
                filtrate(SearchAdvancedActivity.this.list);
            }
        }));
        FlowTagLayout flow_jingying=findViewById(R.id.flow_jingying);
        flow_jingying.setAdapter(adapterjingying=new AdvancedSearchSingleLabelAdapter(activity,3,new OnAdapterClickListenerImpl(){

            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> list = adapterjingying.getChoseData();
                SearchAdvancedActivity.this.list.addAll(list);
                filtrate(SearchAdvancedActivity.this.list);
            }
        }));
        FlowTagLayout flow_huanbao=findViewById(R.id.flow_huanbao);
        flow_huanbao.setAdapter(adapterhuanbao=new AdvancedSearchSingleLabelAdapter(activity,3,new OnAdapterClickListenerImpl(){

            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> list = adapterhuanbao.getChoseData();
                SearchAdvancedActivity.this.list.addAll(list);
                filtrate(SearchAdvancedActivity.this.list);
            }
        }));


        FlowTagLayout flow_xingzheng=findViewById(R.id.flow_xingzheng);
        flow_xingzheng.setAdapter(adapterxingzheng=new AdvancedSearchSingleLabelAdapter(activity,3,new OnAdapterClickListenerImpl(){

            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> list = adapterxingzheng.getChoseData();
                SearchAdvancedActivity.this.list.addAll(list);
                filtrate(SearchAdvancedActivity.this.list);
            }
        }));
        FlowTagLayout flow_dongchan=findViewById(R.id.flow_dongchan);
        flow_dongchan.setAdapter(adapterdongchan=new AdvancedSearchSingleLabelAdapter(activity,3,new OnAdapterClickListenerImpl(){

            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> list = adapterdongchan.getChoseData();
                SearchAdvancedActivity.this.list.addAll(list);
                filtrate(SearchAdvancedActivity.this.list);
            }
        }));
        FlowTagLayout flow_shixin=findViewById(R.id.flow_shixin);
        flow_shixin.setAdapter(adaptershixin=new AdvancedSearchSingleLabelAdapter(activity,3,new OnAdapterClickListenerImpl(){

            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> list = adaptershixin.getChoseData();
                SearchAdvancedActivity.this.list.addAll(list);
                filtrate(SearchAdvancedActivity.this.list);
            }
        }));
        FlowTagLayout flow_qingsun=findViewById(R.id.flow_qingsuan);
        flow_qingsun.setAdapter(adapterqingsuan=new AdvancedSearchSingleLabelAdapter(activity,3,new OnAdapterClickListenerImpl(){

            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> list = adapterqingsuan.getChoseData();
                SearchAdvancedActivity.this.list.addAll(list);
                filtrate(SearchAdvancedActivity.this.list);
            }
        }));






        // Preset insured-headcount brackets; a click clears the typed range first. Bracket 1 is
        // exactly zero people. Example: choosing chips 1 and 2 sends 0 to 0 and 1 to 49.
        flow_contributors_in.setAdapter(contributorsAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // clearPerson empties both headcount fields; their watchers run setPerson, which
                // returns at once on the empty text.
                clearPerson();
                minMaxInsuredPerNumList.clear();
                List<AdvancedBean> choseData = contributorsAdapter.getChoseData();
                for (int j = 0; j < choseData.size(); j++) {
                    AdvancedBean advancedBean = choseData.get(j);
                    switch (advancedBean.getId()){

                        case 1:
                            minMaxInsuredPerNumList.add(new MinMaxBean(0,0));
                            break;
                        case 2:
                            minMaxInsuredPerNumList.add(new MinMaxBean(1,49));

                            break;
                        case 3:
                            minMaxInsuredPerNumList.add(new MinMaxBean(50,99));
                            break;

                        case 4:
                            minMaxInsuredPerNumList.add(new MinMaxBean(100,499));
                            break;
                        case 5:
                            minMaxInsuredPerNumList.add(new MinMaxBean(500,999));
                            break;
                        case 6:
                            minMaxInsuredPerNumList.add(new MinMaxBean(1000,4999));
                            break;
                        case 7:
                            minMaxInsuredPerNumList.add(new MinMaxBean(5000,9999));
                            break;
                        case 8:
                            minMaxInsuredPerNumList.add(new MinMaxBean(10000,999999));
                            break;
                    }
                }

                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                if (ToolUtils.isList(minMaxInsuredPerNumList)) {
                    filter.setInsured_pernum(minMaxInsuredPerNumList);
                } else {
                    filter.setInsured_pernum(null);
                }

                onConfigs();
            }
        }));

        // Besides the click and text listeners, initListener also finds the two recycler views
        // that getData needs.
        initListener();
    }



    @Override
    protected void getData() {


        // Must exist before any call to onConfigs, since every handler ends in one.
        map = new HashMap<>();


        // Nested check list: a child click reports its parent position, and the parent's name
        // decides which filter field is rebuilt.
        recyclerView_check.setAdapter(advancedAdapter = new AdvancedSearchAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onChildListener(int parentPos, int pos) {
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                AdvancedBean choseData = advancedAdapter.getChoseData(parentPos);
                List<AdvancedBean> list = choseData.getList();

                // Only the group named 资质证书 is handled, filling qualification_certificate with its
                // selected children; for any other parent name the filter is left unchanged, but
                // onConfigs still sends a count request.
                switch (choseData.getName()){
                    case "资质证书":
                        qualification_certificate.clear();
                        for (AdvancedBean advancedBean:list){
                            if (advancedBean.isSelect()){
                                qualification_certificate.add(advancedBean.getName());
                            }
                        }
                        filter.setQualification_certificate(qualification_certificate);
                        break;
                }
                onConfigs();
            }
        }));

        recyclerView_single.setAdapter(advancedSingleAdapter = new AdvancedSingleSearchAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onChildListener(int parentPos, int pos) {
                AdvancedBean choseData = advancedSingleAdapter.getChoseData(parentPos);
                List<AdvancedBean> list = choseData.getList();
                Log.e(TAG, "分支1: " + list);
                switch (choseData.getName()) {

                }
            }
        }));


        // The block runs on the main thread 50 ms after this method returns, and only then are
        // options set on every adapter.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ageLimitAdapter.setData(DataUtils.getAgeLimitList_high());

            scopeAdapter.setData(DataUtils.getScopeList_high());

            registerAdapter.setData(DataUtils.getList_1());

            registeredCapitalAdapter.setData(DataUtils.getRegisteredCapitalList_high());

            capitalTypeAdapter.setData(DataUtils.getCapitalList());

            enterpriseAdapter.setData(DataUtils.getTypeEnterpriseList_high());

            organizationAdapter.setData(DataUtils.getOrganizationList_high());

            contributorsAdapter.setData(DataUtils.getContributorsList_high());

            advancedAdapter.setData(DataUtils.getAdvancedData_high());

            rongziadapter.setData(DataUtils.getFinancingList_high());

            shangshiadapter.setData(DataUtils.getAppearList_high());

            zhuanliadapter.setData(DataUtils.getPatentTypeList_high());

            advancedSingleAdapter.setData(DataUtils.getAdvancedDataSingle_high());

            searchAdvancedLabelAdapter.setData(DataUtils.getList_12());


            adapterlistarray.setData(DataUtils.getBranchList_high());
            adapterphone.setData(DataUtils.getPhoneList_high());
            adaptertelephone.setData(DataUtils.getCellPhoneList_high());
            adapteryouxiang.setData(DataUtils.getEmailList_high());
            adaptershijiao.setData(DataUtils.getCapitalList_high());
            adapterguanfang.setData(DataUtils.getWebsiteList_high());
            adapternashui.setData(DataUtils.getCreditList_high());
            adapterweb.setData(DataUtils.getWebsiteIcp_high());
            adaptershangbiao.setData(DataUtils.getTmInfoList_high());
            adapterzhuanlixinxi.setData(DataUtils.getPatentList_high());
            adapterzuopin.setData(DataUtils.getCopyrightList_high());
            adapterruanjian.setData(DataUtils.getSoftwareList_high());
            adaptergaoxin.setData(DataUtils.getTechnologyList_high());
            adapterjinchuko.setData(DataUtils.getImportList_high());
            adapternashuiren.setData(DataUtils.getGeneralList_high());
            adapteryingyong.setData(DataUtils.getAppList_high());
            adapterxiaochengxu.setData(DataUtils.getSmallList_high());
            adapterjianzhu.setData(DataUtils.getConstructionList_high());
            adapterbiangeng.setData(DataUtils.getChangeInfoList_high());
            adapterjingying.setData(DataUtils.getAbnormalList_high());
            adapterhuanbao.setData(DataUtils.getEnvironmentalList_high());
            adapterxingzheng.setData(DataUtils.getAdministrativeList_high());
            adapterdongchan.setData(DataUtils.getChattelList_high());
            adaptershixin.setData(DataUtils.getInformationList_high());
            adapterqingsuan.setData(DataUtils.getAccountingList_high());


            // The two adapter lists are created here for setClear to walk; they stay null until
            // this block has run.
            listrecycler=new ArrayList<>();
            adapterList=new ArrayList<>();

            listrecycler.add(adapterlistarray);
            listrecycler.add(adapterphone);
            listrecycler.add(adaptertelephone);
            listrecycler.add(adapteryouxiang);
            listrecycler.add(adaptershijiao);
            listrecycler.add(adapterguanfang);
            listrecycler.add(adapterweb);
            listrecycler.add(adapternashui);
            listrecycler.add(adaptershangbiao);
            listrecycler.add(adapterzhuanlixinxi);
            listrecycler.add(adapterzuopin);
            listrecycler.add(adapterruanjian);
            listrecycler.add(adaptergaoxin);
            listrecycler.add(adapterjinchuko);
            listrecycler.add(adapternashuiren);
            listrecycler.add(adapteryingyong);
            listrecycler.add(adapterxiaochengxu);
            listrecycler.add(adapterjianzhu);
            listrecycler.add(adapterbiangeng);
            listrecycler.add(adapterjingying);
            listrecycler.add(adapterhuanbao);
            listrecycler.add(adapterxingzheng);
            listrecycler.add(adapterdongchan);
            listrecycler.add(adaptershixin);
            listrecycler.add(adapterqingsuan);

            adapterList.add(rongziadapter);
            adapterList.add(shangshiadapter);
            adapterList.add(zhuanliadapter);
            adapterList.add(ageLimitAdapter);
            adapterList.add(scopeAdapter);
            adapterList.add(registerAdapter);
            adapterList.add(registeredCapitalAdapter);
            adapterList.add(capitalTypeAdapter);
            adapterList.add(enterpriseAdapter);
            adapterList.add(organizationAdapter);
            adapterList.add(contributorsAdapter);
            adapterList.add(searchAdvancedLabelAdapter);
        }, 50L);
    }
    /**
     * Shared by all single-label groups: their handlers append the chosen items here, and filtrate
     * prunes the unselected ones at its end.
     */
    List<AdvancedBean> list = new ArrayList<>();
    /**
     * Merges the single-label selections into selectedUploadNames and sends them as filter's F
     * list. A name whose item appears in chosenList is removed first, whether or not that item is
     * still selected, and added back only for selected items. Example: names a and b, with
     * chosenList holding a deselected and c selected, leaves b and c.
     */
    private void filtrate(List<AdvancedBean> chosenList){
        Log.e(TAG, "filtrate1: "+chosenList);
        // Exceptions are caught and ignored, so after a failure selectedUploadNames may be half
        // updated and no count is requested, yet the pruning after the block still runs.
        try {
        if (filter == null) {
            filter = new SearchFiltrateBean();
        }
        // 首先移除已选择且在list中的元素
        Iterator<String> iterator = selectedUploadNames.iterator();
        while (iterator.hasNext()) {
            String uploadName = iterator.next();
            boolean foundInList = false;
            for (AdvancedBean chosenItem : chosenList) {
                if (!uploadName.equals(chosenItem.getUploadName())) {
                    continue;
                }
                foundInList = true;
                break;
            }
            if (foundInList) {
                iterator.remove();
            }
        }

        // 然后添加新选择的元素
        for (AdvancedBean chosenItem : chosenList) {
            // an item without an upload name aborts the update
            chosenItem.getUploadName().equals(chosenItem.getUploadName());
            // Items with an empty upload name are skipped, so they never reach the F list.
            if (chosenItem.isSelect() && !TextUtils.isEmpty(chosenItem.getUploadName())) {
                selectedUploadNames.add(chosenItem.getUploadName());
            }
        }
            Log.e(TAG, "filtrate2: " + selectedUploadNames);
            filter.setF(selectedUploadNames);
            onConfigs();
        }catch (Exception e){

        }
        // Leaves only items still marked selected, so a deselected item stays in the shared list
        // only until the end of the pass that sees it.
        Iterator<AdvancedBean> chosenIterator = list.iterator();
        while (chosenIterator.hasNext()) {
            if (!chosenIterator.next().isSelect()) chosenIterator.remove();
        }


    }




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

            case R.id.tv_config:
                // Opens results only after a non-zero count has arrived. setClear leaves
                // totalRecords unchanged but nulls both beans, so confirm does nothing after a
                // clear until a new selection recreates one of them.
                if(totalRecords!=0&&(filter != null||search_key!=null)){
                    save();
                }
                break;
            case R.id.tv_cancel:
                setClear();
                break;


            case R.id.tv_max_year:
                // The picker's time string is reformatted to yyyy-MM-dd before it is shown;
                // setYear acts only once both ends of the range are filled.
                PickerViewUtils.newInstance().initTimePicker_YTD(activity, new OnSelectListenerImpl() {
                    @Override
                    public void onTimeSelect(String time) {
                        tv_max_year.setText(TimeUtil.getTime(time, "yyyy-MM-dd"));
                        setYear();
                    }
                });
                break;

            case R.id.tv_min_year:
                PickerViewUtils.newInstance().initTimePicker_YTD(activity, new OnSelectListenerImpl() {
                    @Override
                    public void onTimeSelect(String time) {
                        tv_min_year.setText(TimeUtil.getTime(time, "yyyy-MM-dd"));
                        setYear();
                    }
                });
                break;
        }
    }

    /**
     * Packs the current beans into a SearchModel and passes it as the DATA extra. Either bean may
     * be null here, because the guard requires only one of them.
     */
    private void save() {
        SearchModel searchModel=new SearchModel();
        searchModel.setSearch_key(search_key);
        searchModel.setFilter(filter);

        Log.e(TAG, "save: "+searchModel );

        if (search_key!= null|| filter != null) {
            startActivity(new Intent(activity, SearchResultActivity.class)
                    .putExtra(ConantPalmer.DATA, searchModel));
        }
    }
    /**
     * Builds the industry dialog on first use, giving it the list read from R.raw.industry when
     * the cached list is not usable; later calls just show the same dialog again. Its confirm
     * callback replaces the primary-industry codes in filter and requests a new count.
     */
    private void showIndustry() {
        if (industryDialog==null){
            industryDialog = new AdvancedIndustryDialog(activity, new OnSelectListenerImpl<List<String>>() {


                @Override
                public void onContent(String content) {
                    tv_industry.setText(content);
                }

                @Override
                public void onConfig(List<String> industryList) {

                    if (filter == null) {
                        filter = new SearchFiltrateBean();
                    }
                    filter.setPrimInduCode(industryList);

                    onConfigs();
                }
            }
            );

            if (!ToolUtils.isList(industryJsonList)){
                industryJsonList = JsonUtils.readIndustryJsonBean(activity, R.raw.industry);
            }
            industryDialog.setData(industryJsonList);

        }
        industryDialog.show();

    }

    /**
     * Builds the area dialog on first use from R.raw.city and reuses it afterwards; its confirm
     * callback writes the chosen areas to filter's province list and requests a new count.
     */
    private void showArea() {
        if (addressDialog==null){
            addressDialog=new AdvancedAddressDialog(activity,new OnSelectListenerImpl<List<SearchAreaBean>>() {
                @Override
                public void onContent(String content) {
                    tv_area.setText(content);
                }

                @Override
                public void onConfig(List<SearchAreaBean> list) {

                    if (filter == null) {
                        filter = new SearchFiltrateBean();
                    }
                    filter.setProvince(list);
                    onConfigs();
                }
            }
            );
            if (!ToolUtils.isList(cityList)){
                cityList=JsonUtils.readCityJsonBean(activity, R.raw.city);
            }
            addressDialog.setData(cityList);
        }
        addressDialog.show();
    }

    /**
     * Builds the third dialog on first use from R.raw.newindustry; its confirm callback writes the
     * result to filter's newprovince list, and onContent sets tv_newindustry's label.
     */
    private void showNew() {
        if (newPersonDialog==null){
            newPersonDialog = new AdvancedNewOnlyDialog(activity,new OnSelectListenerImpl<List<NewSearchAreaBean>>(){

                @Override
                public void onContent(String content) {
                    tv_newindustry.setText(content);
                }

                @Override
                public void onConfig(List<NewSearchAreaBean> data) {
                    if (filter == null) {
                        filter = new SearchFiltrateBean();
                    }
                    filter.setNewprovince(data);
                    onConfigs();
                }
            });
            if (!ToolUtils.isList(newIndustryJsonBeanList)){
                newIndustryJsonBeanList=JsonUtils.readNewJsonBean(activity,R.raw.newindustry);
            }
            newPersonDialog.setData(newIndustryJsonBeanList);
        }
        newPersonDialog.show();
    }

    /**
     * Resets every selection: both beans go to null, all chip and list adapters clear, every
     * backing list empties, and the custom range rows return to grey with empty text. Emptying
     * ed_keyword runs its watcher, so onConfigs then runs with both beans null and sends a request
     * with an empty map.
     */
    private void setClear() {
        search_key = null;
        filter = null;
        for (int i=0;i<adapterList.size();i++){
            adapterList.get(i).clearData();
        }
        for (int i=0;i<listrecycler.size();i++){
            listrecycler.get(i).clearData();
        }

        advancedAdapter.setClear();
        advancedSingleAdapter.setClear();
        minMaxYearList.clear();
        minMaxRegCapitalList.clear();
        minMaxInsuredPerNumList.clear();
        selectedUploadNames.clear();
        list.clear();
        capital_type.clear();
        institution.clear();
        company_org_type.clear();
        reg_status.clear();
        company_tag.clear();
        financing_info.clear();
        listed_status.clear();
        patent_type.clear();
        qualification_certificate.clear();
        ed_keyword.setText("");
        // These clears empty watched edit fields, whose watchers run setPrice and setPerson; both
        // return at once on the empty text, so no filter is recreated here.
        clearPerson();
        clearPrice();
        clearYear();
        tv_industry.setText("");
        tv_area.setText("");
        tv_newindustry.setText("");
        // Restores the placeholder label and the neutral button background.
        tv_config.setText("查看 ? 家企业");
        tv_config.setBackgroundResource(R.drawable.round_tv_config);

        // A new count request goes out from here only if a bean was recreated during the resets
        // above.
        if (search_key==null&&filter==null){
            return;
        }
        onConfigs();

    }
    /**
     * Applies a custom date range once both pickers hold a value, replacing any preset chips.
     * Example: two picked yyyy-MM-dd strings become one MinMaxBean in min, max order; the two
     * dates are not compared here, so they are sent in whatever order they were picked.
     */
    private void setYear() {
        String min = tv_min_year.getText().toString();
        String max = tv_max_year.getText().toString();
        if (!TextUtils.isEmpty(min)&&!TextUtils.isEmpty(max)){
            // Clearing the preset chips keeps the two sources of the establishment range from
            // applying together.
            ageLimitAdapter.clearData();
            ll_year.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_year_lin.setBackgroundColor(ToolUtils.showColor(activity,R.color.white));
            tv_min_year.setTextColor(ToolUtils.showColor(activity,R.color.white));
            tv_max_year.setTextColor(ToolUtils.showColor(activity,R.color.white));
            minMaxYearList.clear();
            minMaxYearList.add(new MinMaxBean(min,max));
            if (filter == null) {
                filter = new SearchFiltrateBean();
            }
            filter.setEstiblish_time(minMaxYearList);
            onConfigs();
        }


    }
    /**
     * Returns the custom date row to grey styling and empties both pickers; filter is not touched,
     * so each caller rewrites or clears the establishment range itself.
     */
    private void clearYear() {
        ll_year.setBackgroundResource(R.drawable.round_hui_3);
        tv_year_lin.setBackgroundColor(ToolUtils.showColor(activity,R.color.color666666));
        tv_min_year.setTextColor(ToolUtils.showColor(activity,R.color.color_333333));
        tv_max_year.setTextColor(ToolUtils.showColor(activity,R.color.color_333333));
        tv_min_year.setText("");
        tv_max_year.setText("");
    }

    /**
     * Applies a typed capital range once both fields hold text. Both values go through
     * ToolUtils.toCapital; if either throws NumberFormatException, the method returns before
     * changing styling or filter, leaving the previous capital condition in place.
     */
    private void setPrice() {
        String min = ed_min_price.getText().toString();
        String max = ed_max_price.getText().toString();
        if (!TextUtils.isEmpty(min)&&!TextUtils.isEmpty(max)){
            int minCapital;
            int maxCapital;
            try {
                minCapital = ToolUtils.toCapital(min);
                maxCapital = ToolUtils.toCapital(max);
            } catch (NumberFormatException e) {
                return;
            }
            // Clears the preset capital chips so the typed range is the only capital condition.
            registeredCapitalAdapter.clearData();
            lin_price.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_price_lin.setBackgroundColor(ToolUtils.showColor(activity,R.color.white));
            ed_min_price.setTextColor(ToolUtils.showColor(activity,R.color.white));
            ed_max_price.setTextColor(ToolUtils.showColor(activity,R.color.white));
            minMaxRegCapitalList.clear();
            // Decimals are rounded and results are held within the int range.
            minMaxRegCapitalList.add(new MinMaxBean(minCapital, maxCapital));
            if (filter == null) {
                filter = new SearchFiltrateBean();
            }
            filter.setReg_capital(minMaxRegCapitalList);
            onConfigs();
        }


    }
    /**
     * Resets the capital row's styling and text. Both fields have watchers, so each setText here
     * runs setPrice, which returns at once because a field is now empty.
     */
    private void clearPrice() {
        lin_price.setBackgroundResource(R.drawable.round_hui_3);
        tv_price_lin.setBackgroundColor(ToolUtils.showColor(activity,R.color.color666666));
        ed_min_price.setTextColor(ToolUtils.showColor(activity,R.color.color_333333));
        ed_max_price.setTextColor(ToolUtils.showColor(activity,R.color.color_333333));
        ed_min_price.setText("");
        ed_max_price.setText("");
    }

    /**
     * Applies a typed insured-headcount range once both fields hold text. Unlike setPrice, the raw
     * strings go into MinMaxBean without conversion. Example: entering 10 and 200 gives one bean
     * holding those two strings, replacing any preset brackets.
     */
    private void setPerson() {
        String min = ed_min_person.getText().toString();
        String max = ed_max_person.getText().toString();

        if (!TextUtils.isEmpty(min)&&!TextUtils.isEmpty(max)){
            contributorsAdapter.clearData();
            lin_person.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_lin_person.setBackgroundColor(ToolUtils.showColor(activity,R.color.white));
            ed_min_person.setTextColor(ToolUtils.showColor(activity,R.color.white));
            ed_max_person.setTextColor(ToolUtils.showColor(activity,R.color.white));
            minMaxInsuredPerNumList.clear();
            minMaxInsuredPerNumList.add(new MinMaxBean(min,max));
            if (filter == null) {
                filter = new SearchFiltrateBean();
            }
            filter.setInsured_pernum(minMaxInsuredPerNumList);
            onConfigs();
        }

    }
    /**
     * Resets the headcount row's styling and empties both fields; the watchers this triggers find
     * empty text and do nothing.
     */
    private void clearPerson() {
        lin_person.setBackgroundResource(R.drawable.round_hui_3);
        tv_lin_person.setBackgroundColor(ToolUtils.showColor(activity,R.color.color666666));
        ed_min_person.setTextColor(ToolUtils.showColor(activity,R.color.color_333333));
        ed_max_person.setTextColor(ToolUtils.showColor(activity,R.color.color_333333));
        ed_min_person.setText("");
        ed_max_person.setText("");
    }

    /**
     * Registers this activity as click listener for the dialog, picker, confirm and cancel views,
     * sets up the two recycler views and attaches a MyTextWatcher to each edit field. It is called
     * at the end of initView, so both recycler views exist before getData uses them.
     */
    private void initListener(){
        tv_industry.setOnClickListener(this);
        tv_area.setOnClickListener(this);
        tv_newindustry.setOnClickListener(this);
        tv_min_year.setOnClickListener(this);
        tv_max_year.setOnClickListener(this);
        tv_config.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        recyclerView_check=findViewById(R.id.recyclerView_check);
        // Vertical scrolling is turned off so the list does not scroll on its own and moves with
        // the surrounding page.
        recyclerView_check.setLayoutManager(new LinearLayoutManager(activity){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView_single=findViewById(R.id.recyclerView_single);
        recyclerView_single.setLayoutManager(new LinearLayoutManager(activity){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


        ed_keyword.addTextChangedListener(new MyTextWatcher(ed_keyword.getId()));
        ed_min_price.addTextChangedListener(new MyTextWatcher(ed_min_price.getId()));
        ed_max_price.addTextChangedListener(new MyTextWatcher(ed_max_price.getId()));
        ed_min_person.addTextChangedListener(new MyTextWatcher(ed_min_person.getId()));
        ed_max_person.addTextChangedListener(new MyTextWatcher(ed_max_person.getId()));
    }
    /**
     * Routes text changes by the id of the field it was created for; only afterTextChanged does
     * any work, so every keystroke or setText on a watched field runs the matching handler.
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
            // Every keyword change stores the text and sends a count request at once.
            if (mViewId == ed_keyword.getId()) {
                keyword = s.toString();
                onConfigs();
            } else if (mViewId == ed_min_price.getId()) {
                String keyword = ed_min_price.getText().toString().trim();
                if (keyword!=null&&keyword!="") {
                    setPrice();
                }
            }else if (mViewId == ed_max_price.getId()) {
                setPrice();
            } else if (mViewId == ed_min_person.getId()) {
                setPerson();
            } else if (mViewId == ed_max_person.getId()) {
                setPerson();
            }
        }
    }


}
