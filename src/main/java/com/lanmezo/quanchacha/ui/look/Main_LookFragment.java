/*
 * Builds an advanced company search form. Tag groups, text fields, date pickers and three picker
 * dialogs each write the user's choice into one of two SearchFiltrateBean objects: search_key
 * holds the keyword and the fields it is matched against, and filter holds every other condition.
 * Each change ends in onConfigs, which rebuilds the request map from both beans and passes it to
 * mPresenter.advancedSearch. The reply comes back through advancedSearch, which shows the match
 * count on tv_config. Tapping tv_config sends both beans to SearchResultActivity, and tv_cancel
 * resets everything through setClear. initViews creates the adapters and handlers, and initData
 * fills them after a short delay.
 */
package com.lanmezo.quanchacha.ui.look;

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
import com.lanmezo.quanchacha.ui.base.BaseMVPFragment;
import com.lanmezo.quanchacha.ui.details.activity.SearchAdvancedScrollOnly;
import com.lanmezo.quanchacha.ui.pop.adapter.SearchAdvancedLabelAdapter;
import com.lanmezo.quanchacha.ui.pop.advanced.AdvancedAddressDialog;
import com.lanmezo.quanchacha.ui.pop.advanced.AdvancedIndustryDialog;
import com.lanmezo.quanchacha.ui.pop.advanced.AdvancedNewOnlyDialog;
import com.lanmezo.quanchacha.ui.search.SearchResultActivity;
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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * activity, contView, mPresenter, PAGE, SIZE, TAG and findView are used here but not declared in
 * this class, so they come from BaseMVPFragment or its supertypes. initViews, initData,
 * advancedSearch and onViewClick override its methods.
 */
public class Main_LookFragment extends BaseMVPFragment {

    /**
     * Factory that attaches the given bundle as the fragment's arguments before returning the new
     * instance.
     */
    public static Main_LookFragment newInstance(Bundle bundle) {
        Main_LookFragment fragment = new Main_LookFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Layout resource for the fragment. Every id passed to findView in initViews and
        // initListener is looked up in it.
        return R.layout.fragment_main__look;
    }

    /**
     * One watcher instance is made for each EditText, and it remembers the id of the field it is
     * attached to. That lets one class route text changes from five fields to the matching
     * handler.
     */
    class MyTextWatcher implements TextWatcher{

        /**
         * Id of the watched view, compared against the current field ids in afterTextChanged.
         */
        int mViewId;

        MyTextWatcher(int viewId){
            mViewId = viewId;
        }

        /**
         * Only afterTextChanged does any work. The other two callbacks are required by TextWatcher
         * and are left empty.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            //  搜索
            if (mViewId == ed_keyword.getId()) {
                // keyword is stored before onConfigs runs because onConfigs reads the field rather
                // than taking the text as an argument. As a result, every edit of the keyword box,
                // including clearing it, sends a new count request.
                keyword = s.toString();
                onConfigs();
            }  else if (mViewId == ed_min_price.getId()) {
                // Both capital boxes go through setPrice, which acts only once both hold text.
                // Typing the first bound alone changes nothing in filter.
                setPrice();
            } else if (mViewId == ed_max_price.getId()) {
                setPrice();
            } else if (mViewId == ed_min_person.getId()) {
                // The two headcount boxes work the same way through setPerson, which also waits
                // for both fields.
                setPerson();
            } else if (mViewId == ed_max_person.getId()) {
                setPerson();
            }


        }
    }

    /**
     * Both list views are looked up in initListener rather than with the other views in initViews.
     * That is why initListener has to run before their adapters are set.
     */
    private RecyclerView recyclerView_check;
    private RecyclerView recyclerView_single;

    private EditText ed_keyword;
    private TextView tv_industry,tv_area,tv_newindustry,tv_config;

    private LinearLayout ll_year;
    private TextView tv_min_year,tv_max_year,tv_year_lin;

    private SearchAdvancedLabelAdapter ageLimitAdapter; //成立年限
    private SearchAdvancedLabelAdapter scopeAdapter; //查询范围
    private SearchAdvancedLabelAdapter registerAdapter; //注册状态
    private SearchAdvancedLabelAdapter registeredCapitalAdapter; // 注册资本
    private SearchAdvancedLabelAdapter capitalTypeAdapter; // 资本种类
    private SearchAdvancedLabelAdapter enterpriseAdapter; //企业类型
    private SearchAdvancedLabelAdapter organizationAdapter; //机构类型
    private SearchAdvancedLabelAdapter contributorsAdapter; // 参保人数

    private LinearLayout lin_price;
    private TextView tv_price_lin;
    private EditText ed_min_price, ed_max_price;

    private LinearLayout lin_person;
    private TextView tv_lin_person;
    private EditText ed_min_person,ed_max_person;


    /**
     * Adapters for the two grouped lists. advancedAdapter reports child clicks by group position,
     * and its qualification group feeds filter.
     */
    private AdvancedSearchAdapter advancedAdapter;
    private AdvancedSingleSearchAdapter advancedSingleAdapter;


    /**
     * Built on the fragment's root view at the very start of initViews.
     */
    private SearchAdvancedScrollOnly scroll;
    //地址，行业弹窗
    private AdvancedAddressDialog addressDialog;
    /**
     * Parsed from a raw JSON resource when the area dialog is first created, then kept in this
     * field.
     */
    private List <CityJsonBean> cityList;
    private AdvancedIndustryDialog industryDialog;
    /**
     * Parsed from the industry raw resource the first time the industry dialog is built.
     */
    private List<IndustryJsonBean> industryJsonList;


    private AdvancedNewOnlyDialog newPersonDialog; //新行业弹窗
    /**
     * Starts as an empty list. showNew reads the raw JSON into it whenever ToolUtils.isList does
     * not accept the current value.
     */
    private List<NewIndustryJsonBean> newIndustryJsonBeanList = new ArrayList<>();

    /**
     * Request parameters. onConfigs clears and refills this one map on every call, and initData
     * replaces it with a new HashMap.
     */
    private Map<String, Object> map = new HashMap<>();

    /**
     * Holds the keyword and the marks for which fields it is matched against. setClear sets it to
     * null, and it is recreated by the scope handler or by onConfigs when a keyword exists.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    /**
     * Holds every condition other than the keyword. It starts non-null and setClear sets it to
     * null. Each handler that writes to it first recreates it when null, so those writers never
     * see null.
     */
    private SearchFiltrateBean filter = new SearchFiltrateBean();

    /**
     * These range lists are final and reused. Each handler clears and refills the same list object
     * before passing it to filter, and setClear empties them.
     */
    private final List<MinMaxBean> minMaxYearList = new ArrayList<>();//注册年限时间
    private final List<MinMaxBean> minMaxRegCapitalList = new ArrayList<>();// 注册资本
    private final List<MinMaxBean> minMaxInsuredPerNumList = new ArrayList<>();// 参保人数

    /**
     * Upload names of the currently selected single-label items. filtrate maintains this list and
     * sends it as filter's F field.
     */
    private final List<String> selectedUploadNames = new ArrayList<>(); //选择的 上传名称

    /**
     * Name lists for the multi-select tag groups. Each click handler clears its list and refills
     * it from the adapter's chosen items, so a list always reflects one group's current selection.
     */
    private final List<String> capital_type = new ArrayList<>();// 资本种类
    private final List<String> institution = new ArrayList<>();// 机构类型
    private final List<String> company_org_type = new ArrayList<>();// 企业类型
    private final List<String> reg_status = new ArrayList<>();// 注册状态
    private final List<String> company_tag = new ArrayList<>();// 科技标签
    private final List<String> financing_info = new ArrayList<>();// 融资信息
    private final List<String> listed_status = new ArrayList<>();// 上市信息
    private final List<String> patent_type = new ArrayList<>();// 专利信息
    private final List<String> qualification_certificate = new ArrayList<>();// 资质证书

    /**
     * Current text of the keyword box, updated by its watcher. It is null until the first edit.
     */
    private String keyword;

    /**
     * Multi-select label adapters that setClear resets. The list is filled only in initData's
     * delayed task.
     */
    private List<SearchAdvancedLabelAdapter> adapterList = new ArrayList<>();

    private SearchAdvancedLabelAdapter searchAdvancedLabelAdapter; //科技

    private SearchAdvancedLabelAdapter rongziadapter; //融资信息
    private SearchAdvancedLabelAdapter shangshiadapter;//上市状态
    private SearchAdvancedLabelAdapter zhuanliadapter;//专利
    //分支机构
    private AdvancedSearchSingleLabelAdapter adapterlistarray;
    //联系方式
    private AdvancedSearchSingleLabelAdapter adapterphone;
    private AdvancedSearchSingleLabelAdapter adaptertelephone;
    private AdvancedSearchSingleLabelAdapter adapteryouxiang;
    private AdvancedSearchSingleLabelAdapter adaptershijiao;
    private AdvancedSearchSingleLabelAdapter adapterguanfang;
    private AdvancedSearchSingleLabelAdapter adapterweb;
    //资信信息
    private AdvancedSearchSingleLabelAdapter adapternashui;
    private AdvancedSearchSingleLabelAdapter adaptershangbiao;
    private AdvancedSearchSingleLabelAdapter adapterzhuanlixinxi;
    private AdvancedSearchSingleLabelAdapter adapterzuopin;
    private AdvancedSearchSingleLabelAdapter adapterruanjian;
    //科技信息
    private AdvancedSearchSingleLabelAdapter adaptergaoxin;

    //公司特征
    private AdvancedSearchSingleLabelAdapter adapterjinchuko;
    private AdvancedSearchSingleLabelAdapter adapternashuiren;
    private AdvancedSearchSingleLabelAdapter adapteryingyong;
    private AdvancedSearchSingleLabelAdapter adapterxiaochengxu;
    private AdvancedSearchSingleLabelAdapter adapterjianzhu;
    //经营风险
    private AdvancedSearchSingleLabelAdapter adapterbiangeng;
    private AdvancedSearchSingleLabelAdapter adapterjingying;
    private AdvancedSearchSingleLabelAdapter adapterhuanbao;
    private AdvancedSearchSingleLabelAdapter adapterxingzheng;
    private AdvancedSearchSingleLabelAdapter adapterdongchan;
    //其他信息
    private AdvancedSearchSingleLabelAdapter adaptershixin;
    private AdvancedSearchSingleLabelAdapter adapterqingsuan;

    /**
     * Single-label adapters that setClear resets. The list is also filled in initData's delayed
     * task.
     */
    private List<AdvancedSearchSingleLabelAdapter>listrecycler = new ArrayList<>();

    /**
     * Count from the last response that had paging data, and 0 until one arrives. The tv_config
     * click checks it before opening the results.
     */
    private int totalRecords; //搜索结果总数

    /**
     * Receives a paged search result and turns it into the text of the tv_config button. For
     * example, a total of 128 gives "查看 128 家企业" on the highlighted background.
     */
    @Override
    public void advancedSearch(BaseModel<BaseListModel<SearchBean>> body) {
        PagingBean paging = body.getResult().getPaging();
        // Without paging data the button shows a question mark in place of the count, while
        // totalRecords and the background keep their previous values.
        if (paging != null) {
            totalRecords = paging.getTotalRecords();
            Log.e(TAG, "搜索数量: " +paging.getTotalRecords());
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 " + paging.getTotalRecords() + " 家企业");
        } else {
            tv_config.setText("查看 ？家企业");
        }
    }

    @Override
    public void initViews() {
        // SearchAdvancedScrollOnly is created and bound to contView before any other view lookup.
        scroll = new SearchAdvancedScrollOnly(activity);
        scroll.initView(contView);

        //搜索框
        ed_keyword = findView(R.id.ed_keyword);
        tv_industry = findView(R.id.tv_industry);
        tv_area = findView(R.id.tv_area);
        tv_newindustry = findView(R.id.tv_newindustry);
        tv_config = findView(R.id.tv_config);

        //注册年限
        ll_year = findView(R.id.ll_year);
        tv_min_year = findView(R.id.tv_min_year);
        tv_max_year = findView(R.id.tv_max_year);
        tv_year_lin = findView(R.id.tv_year_lin);
        //注册年限
        FlowTagLayout flow_ageLimit = findView(R.id.flow_ageLimit);


        //注册资本
        FlowTagLayout flow_registeredCapital = findView(R.id.flow_registeredCapital);
        lin_price = findView(R.id.lin_price);
        tv_price_lin = findView(R.id.tv_price_lin);
        ed_min_price = findView(R.id.ed_min_price);
        ed_max_price = findView(R.id.ed_max_price);

        //参保人数
        FlowTagLayout flow_contributors_in = findView(R.id.flow_contributors_in);
        lin_person = findView(R.id.lin_person);
        ed_min_person = findView(R.id.ed_min_person);
        ed_max_person = findView(R.id.ed_max_person);
        tv_lin_person = findView(R.id.tv_lin_person);


        // Founding-age tags in a type 1 label adapter. Each click rebuilds minMaxYearList from
        // every chosen tag, so choosing several tags sends several date ranges.
        ageLimitAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // A tag choice replaces any custom date range. clearYear resets the two date
                // labels and their style. Those are TextViews without watchers, so this step sends
                // no request of its own.
                clearYear();
                minMaxYearList.clear();
                List<AdvancedBean> choseData = ageLimitAdapter.getChoseData();
                for (int i = 0; i < choseData.size(); i++) {
                    AdvancedBean bean = choseData.get(i);
                    switch (bean.getId()) {
                        // Range from today's date moved by offset -365 up to today, both as
                        // yyyy-MM-dd strings built by TimeUtil.
                        case 1:
                            //  1年内
                            String max1 = TimeUtil.getTime("yyyy-MM-dd");
                            String min1 = TimeUtil.getTimeLater(max1, "yyyy-MM-dd", -365);
                            minMaxYearList.add(new MinMaxBean(min1, max1));
                            break;
                        // Case 2 sends the span between offset -730 and offset -365 from today, so
                        // it does not overlap case 1. Cases 3 to 5 follow the same pattern with
                        // the offset pairs -1095/-730, -1825/-1095 and -3650/-1825.
                        case 2:
                            //  2年内
                            String max2 = TimeUtil.getTime("yyyy-MM-dd");
                            String min2 = TimeUtil.getTimeLater(max2, "yyyy-MM-dd", -365);
                            String yaer2 = TimeUtil.getTimeLater(max2, "yyyy-MM-dd", -730);
                            minMaxYearList.add(new MinMaxBean(yaer2, min2));
                            break;
                        case 3:
                            //  3年内
                            String max3 = TimeUtil.getTime("yyyy-MM-dd");
                            String min3 = TimeUtil.getTimeLater(max3, "yyyy-MM-dd", -730);
                            String yaer3 = TimeUtil.getTimeLater(max3, "yyyy-MM-dd", -1095);
                            minMaxYearList.add(new MinMaxBean(yaer3, min3));
                            break;
                        case 4:
                            //  3-5年内
                            String max4 = TimeUtil.getTime("yyyy-MM-dd");
                            String min4 = TimeUtil.getTimeLater(max4, "yyyy-MM-dd", -1095);
                            String yaer4 = TimeUtil.getTimeLater(max4, "yyyy-MM-dd", -1825);
                            minMaxYearList.add(new MinMaxBean(yaer4, min4));
                            break;
                        case 5:
                            //  5-10年内
                            String max5 = TimeUtil.getTime("yyyy-MM-dd");
                            String min5 = TimeUtil.getTimeLater(max5, "yyyy-MM-dd", -1825);
                            String yaer5 = TimeUtil.getTimeLater(max5, "yyyy-MM-dd", -3650);
                            minMaxYearList.add(new MinMaxBean(yaer5, min5));
                            break;
                        // The oldest tag has a fixed lower bound of 1900-01-01 and ends at offset
                        // -3650 from today.
                        case 6:
                            //10年以上
                            String max6 = TimeUtil.getTime("yyyy-MM-dd");
                            String min6 = "1900-01-01";
                            String yaer6 = TimeUtil.getTimeLater(max6, "yyyy-MM-dd", -3650);
                            minMaxYearList.add(new MinMaxBean(min6, yaer6));
                            break;
                    }
                }
                // filter is null after setClear, so it is recreated before writing.
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                // The list is written only when ToolUtils.isList accepts it. Otherwise the
                // founding-time field is set to null instead.
                if (ToolUtils.isList(minMaxYearList)) {
                    filter.setEstiblish_time(minMaxYearList);
                } else {
                    filter.setEstiblish_time(null);
                }
                onConfigs();
            }
        });
        flow_ageLimit.setAdapter(ageLimitAdapter);

        FlowTagLayout flow_scope = findView(R.id.flow_scope);
        // 查询范围
        scopeAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                if (search_key == null) {
                    search_key = new SearchFiltrateBean();
                }
                // All six marks are reset first, so a deselected tag leaves its field null. The
                // loop then sets "1" for each tag still chosen; for example, choosing brand and
                // legal_person leaves only those two marked.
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
                            //企业名称
                            search_key.setCompany_name("1");
                            break;
                        case "reg_location":
                            //注册地址
                            search_key.setReg_location("1");
                            break;
                        case "business_scope":
                            //经营范围
                            search_key.setBusiness_scope("1");
                            break;
                        case "brand":
                            //品牌名称
                            search_key.setBrand("1");
                            break;
                        case "legal_person":
                            //法定代表人
                            search_key.setLegal_person("1");
                            break;
                        case "executivex":
                            //高管
                            search_key.setExecutivex("1");
                            break;
                        // An upload name outside the six known ones marks company name and sets
                        // the other five to empty strings, which onConfigs treats as unmarked.
                        // Marks set earlier in the same loop are overwritten by this case.
                        default:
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
        });
        flow_scope.setAdapter(scopeAdapter);

        // 注册状态
        FlowTagLayout flow_register = findView(R.id.flow_register);
        // Registration-status tags. The display names of the chosen items, not their upload names,
        // are collected and sent.
        registerAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> list = registerAdapter.getChoseData();
                // The list is cleared before it is refilled. With nothing chosen, the empty list
                // is still written to filter, unlike the range groups, which write null.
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
            public void onItemClickListener(View v, int pos) {
                // Clearing the typed price range comes first. Its watcher then finds empty fields
                // and leaves minMaxRegCapitalList alone, so the preset tags chosen below are the
                // only capital ranges sent.
                clearPrice();
                minMaxRegCapitalList.clear();
                List<AdvancedBean> choseData = registeredCapitalAdapter.getChoseData();
                for (int i = 0; i < choseData.size(); i++) {
                    AdvancedBean bean = choseData.get(i);
                    // Preset capital ranges in yuan; for example, tag 2 becomes the pair 1000000
                    // and 2000000. Each chosen tag adds one range.
                    switch (bean.getId()) {
                        case 1:
                            //  100万内
                            minMaxRegCapitalList.add(new MinMaxBean(0, 1000000));
                            break;
                        case 2:
                            //  100-200万
                            minMaxRegCapitalList.add(new MinMaxBean(1000000, 2000000));
                            break;
                        case 3:
                            //  200-500万
                            minMaxRegCapitalList.add(new MinMaxBean(2000000, 5000000));
                            break;
                        case 4:
                            //  500-1千万
                            minMaxRegCapitalList.add(new MinMaxBean(5000000, 10000000));
                            break;
                        case 5:
                            //  1-5千万
                            minMaxRegCapitalList.add(new MinMaxBean(10000000, 50000000));
                            break;
                        case 6:
                            //5千万以上
                            minMaxRegCapitalList.add(new MinMaxBean(50000000, 1316124912));
                            break;
                    }
                }
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                // Same rule as the founding-age list: the list is written when isList accepts it,
                // otherwise null.
                if (ToolUtils.isList(minMaxRegCapitalList)) {

                    filter.setReg_capital(minMaxRegCapitalList);
                } else {

                    filter.setReg_capital(null);
                }
                onConfigs();
            }
        });
        flow_registeredCapital.setAdapter(registeredCapitalAdapter);

        //资本种类
        FlowTagLayout flow_capitalType = findView(R.id.flow_capitalType);
        // Capital-type tags follow the registration-status pattern: names of the chosen items,
        // always written as a list, even an empty one.
        capitalTypeAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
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

        // 企业类型
        FlowTagLayout flow_type_enterprise = findView(R.id.flow_type_enterprise);
        // Company-type tags, handled the same way, with names written to company_org_type.
        enterpriseAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = enterpriseAdapter.getChoseData();
                company_org_type.clear();
                for (int i = 0; i < choseData.size(); i++) {
                    company_org_type.add(choseData.get(i).getName());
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
        // Institution-type tags, again collecting the chosen items' names into institution.
        organizationAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = organizationAdapter.getChoseData();
                institution.clear();
                for (int i = 0; i < choseData.size(); i++) {
                    String name = choseData.get(i).getName();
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


        FlowTagLayout flowTagLayout = findView(R.id.flow_kejiLimit);
        // Company-tag group. Besides taking getChoseData, it keeps only items whose isSelect is
        // true, so a returned item that is not flagged as selected is left out.
        searchAdvancedLabelAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                List<AdvancedBean> list = searchAdvancedLabelAdapter.getChoseData();
                company_tag.clear();
                for (AdvancedBean bean : list) {
                    if (bean.isSelect()) {
                        company_tag.add(bean.getName());
                    }
                }
                filter.setCompany_tag(company_tag);
                onConfigs();
            }
        });
        flowTagLayout.setAdapter(searchAdvancedLabelAdapter);


        //融资信息
        FlowTagLayout flow_rongzi = findView(R.id.flow_rongziLimit);
        // The financing, listing and patent groups repeat the company-tag pattern, each with its
        // own name list and filter field.
        rongziadapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                List<AdvancedBean> list = rongziadapter.getChoseData();
                financing_info.clear();
                for (AdvancedBean bean : list) {
                    if (bean.isSelect()) {
                        financing_info.add(bean.getName());
                    }
                }
                filter.setFinancing_info(financing_info);
                onConfigs();
            }
        });
        flow_rongzi.setAdapter(rongziadapter);

        //上市信息
        FlowTagLayout flow_shangshi = findView(R.id.flow_shagnshi);
        shangshiadapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                List<AdvancedBean> list = shangshiadapter.getChoseData();
                listed_status.clear();
                for (AdvancedBean bean : list) {
                    if (bean.isSelect()) {
                        listed_status.add(bean.getName());
                    }
                    // Logs every returned item, selected or not.
                    Log.e(TAG, "onItemClickListener: " + bean.getName());
                }
                filter.setListed_status(listed_status);
                onConfigs();
            }
        });
        flow_shangshi.setAdapter(shangshiadapter);
        //专利信息

        FlowTagLayout flow_zhuanli = findView(R.id.flow_zhuanli);
        zhuanliadapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                List<AdvancedBean> list = zhuanliadapter.getChoseData();
                patent_type.clear();
                for (AdvancedBean bean : list) {
                    if (bean.isSelect()) {
                        patent_type.add(bean.getName());
                    }
                }
                filter.setPatent_type(patent_type);
                onConfigs();
            }
        });
        flow_zhuanli.setAdapter(zhuanliadapter);
        //分支机构
        FlowTagLayout flow_fenzhi = findView(R.id.flow_fenzhi);
        // Single-label groups (adapter type 3) do not write filter directly. Each click appends
        // the group's chosen items to the shared list field and lets filtrate turn the accumulated
        // items into upload names.
        adapterlistarray = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = adapterlistarray.getChoseData();
                // list here is the fragment field, not a local variable, so picks from every
                // single-label group collect in one place.
                list.addAll(choseData);
                filtrate(list);
            }

            // Child clicks are passed to the default implementation unchanged.
            @Override
            public void onChildListener(int parentPos, int pos) {
                super.onChildListener(parentPos, pos);
            }
        });
        flow_fenzhi.setAdapter(adapterlistarray);
        //电话
        FlowTagLayout flow_phone = findView(R.id.flow_phone);
        // The single-label groups below, covering contacts, capital, websites, credit,
        // intellectual property, technology, trade, risk and other information, all use this
        // handler shape. They differ only in which adapter they read.
        adapterphone = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = adapterphone.getChoseData();
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_phone.setAdapter(adapterphone);
        //手机
        FlowTagLayout flow_telephone = findView(R.id.flow_telephone);
        adaptertelephone = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = adaptertelephone.getChoseData();
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_telephone.setAdapter(adaptertelephone);
        //邮箱
        FlowTagLayout flow_youxiang = findView(R.id.flow_youxiang);
        adapteryouxiang = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = adapteryouxiang.getChoseData();
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_youxiang.setAdapter(adapteryouxiang);
        //实缴资本
        FlowTagLayout flow_shijiao = findView(R.id.flow_shijiao);
        adaptershijiao = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = adaptershijiao.getChoseData();
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_shijiao.setAdapter(adaptershijiao);
        //官方
        FlowTagLayout flow_guanfang = findView(R.id.flow_guanfang);
        adapterguanfang = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = adapterguanfang.getChoseData();
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_guanfang.setAdapter(adapterguanfang);
        //网站
        FlowTagLayout flow_web = findView(R.id.flow_web);
        adapterweb = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = adapterweb.getChoseData();
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_web.setAdapter(adapterweb);
        //纳税
        FlowTagLayout flow_nashui = findView(R.id.flow_nashui);
        adapternashui = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = adapternashui.getChoseData();
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_nashui.setAdapter(adapternashui);
        //商标
        FlowTagLayout flow_shangbiao = findView(R.id.flow_shangbiao);
        adaptershangbiao = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = adaptershangbiao.getChoseData();
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_shangbiao.setAdapter(adaptershangbiao);
        //专利信息
        FlowTagLayout flow_zhuanlixinxi = findView(R.id.flow_zhuanlixinxi);
        adapterzhuanlixinxi = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = adapterzhuanlixinxi.getChoseData();
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_zhuanlixinxi.setAdapter(adapterzhuanlixinxi);


        //作品著作权
        FlowTagLayout flow_zuopin = findView(R.id.flow_zuopinruanzhu);
        adapterzuopin = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = adapterzuopin.getChoseData();
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_zuopin.setAdapter(adapterzuopin);
        //软件著作权
        FlowTagLayout flow_ruanjian = findView(R.id.flow_ruanjian);
        adapterruanjian = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = adapterruanjian.getChoseData();
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_ruanjian.setAdapter(adapterruanjian);
        //高新技术
        FlowTagLayout flow_gaoxin = findView(R.id.flow_gaoxin);
        adaptergaoxin = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = adaptergaoxin.getChoseData();
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_gaoxin.setAdapter(adaptergaoxin);
        //进出口
        FlowTagLayout flow_jinchu = findView(R.id.flow_jinchu);
        adapterjinchuko = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = adapterjinchuko.getChoseData();
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_jinchu.setAdapter(adapterjinchuko);
        //纳税人
        FlowTagLayout flow_nashuiren = findView(R.id.flow_nashuiren);
        adapternashuiren = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = adapternashuiren.getChoseData();
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_nashuiren.setAdapter(adapternashuiren);
        //应用
        FlowTagLayout flow_yingyong = findView(R.id.flow_yingyong);
        adapteryingyong = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = adapteryingyong.getChoseData();
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_yingyong.setAdapter(adapteryingyong);
        //小程序
        FlowTagLayout flow_xiaochengxu = findView(R.id.flow_xiaochengxu);
        adapterxiaochengxu = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = adapterxiaochengxu.getChoseData();
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_xiaochengxu.setAdapter(adapterxiaochengxu);
        //施工
        FlowTagLayout flow_jianzhu = findView(R.id.flow_jianzhu);
        adapterjianzhu = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = adapterjianzhu.getChoseData();
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_jianzhu.setAdapter(adapterjianzhu);
        //变更信息
        FlowTagLayout flow_biangeng = findView(R.id.flow_biangeng);
        adapterbiangeng = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = adapterbiangeng.getChoseData();
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_biangeng.setAdapter(adapterbiangeng);
        //经营异常
        FlowTagLayout flow_jingying = findView(R.id.flow_jingying);
        adapterjingying = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = adapterjingying.getChoseData();
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_jingying.setAdapter(adapterjingying);
        //环保
        FlowTagLayout flow_huanbao = findView(R.id.flow_huanbao);
        adapterhuanbao = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = adapterhuanbao.getChoseData();
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_huanbao.setAdapter(adapterhuanbao);
        //行政
        FlowTagLayout flow_xingzheng = findView(R.id.flow_xingzheng);
        adapterxingzheng = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = adapterxingzheng.getChoseData();
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_xingzheng.setAdapter(adapterxingzheng);
        //动产
        FlowTagLayout flow_dongchan = findView(R.id.flow_dongchan);
        adapterdongchan  = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = adapterdongchan.getChoseData();
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_dongchan.setAdapter(adapterdongchan);
        //失信
        FlowTagLayout flow_shixin = findView(R.id.flow_shixin);
        adaptershixin = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = adaptershixin.getChoseData();
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_shixin.setAdapter(adaptershixin);
        //清算
        FlowTagLayout flow_qingsun = findView(R.id.flow_qingsuan);
        adapterqingsuan = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = adapterqingsuan.getChoseData();
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_qingsun.setAdapter(adapterqingsuan);


        // 参保人数
        flow_contributors_in.setAdapter(contributorsAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // Clearing the typed headcount fires those fields' watchers, which find empty text
                // and leave minMaxInsuredPerNumList alone. Only the preset ranges chosen below are
                // then sent.
                clearPerson();
                minMaxInsuredPerNumList.clear();
                List<AdvancedBean> choseData = contributorsAdapter.getChoseData();
                for (int i = 0; i < choseData.size(); i++) {
                    AdvancedBean bean = choseData.get(i);
                    switch (bean.getId()) {
                        // Tag 1 is the pair 0 and 0, so it matches a headcount of zero only. The
                        // other tags are bands such as 50 and 99 for tag 3.
                        case 1:
                            //  0
                            minMaxInsuredPerNumList.add(new MinMaxBean(0, 0));
                            break;
                        case 2:
                            //  1-49人
                            minMaxInsuredPerNumList.add(new MinMaxBean(1, 49));
                            break;
                        case 3:
                            //  50-99人
                            minMaxInsuredPerNumList.add(new MinMaxBean(50, 99));
                            break;
                        case 4:
                            //  100-499人
                            minMaxInsuredPerNumList.add(new MinMaxBean(100, 499));
                            break;
                        case 5:
                            //  500-999人
                            minMaxInsuredPerNumList.add(new MinMaxBean(500, 999));
                            break;
                        case 6:
                            //  1000-4999人
                            minMaxInsuredPerNumList.add(new MinMaxBean(1000, 4999));
                            break;
                        case 7:
                            //  5000-9999人
                            minMaxInsuredPerNumList.add(new MinMaxBean(5000, 9999));
                            break;
                        case 8:
                            //  10000人以上
                            minMaxInsuredPerNumList.add(new MinMaxBean(10000, 999999));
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

        // initListener assigns recyclerView_check and recyclerView_single, so it has to run here.
        // The two setAdapter calls that follow would otherwise dereference null fields.
        initListener();

        // 资质证书
        recyclerView_check.setAdapter(advancedAdapter = new AdvancedSearchAdapter(activity, new OnAdapterClickListenerImpl() {

            // Grouped list callback. parentPos picks the group, and all of that group's children
            // are read again on each click.
            @Override
            public void onChildListener(int parentPos, int pos) {
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                AdvancedBean choseData = advancedAdapter.getChoseData(parentPos);
                List<AdvancedBean> list = choseData.getList();

                String name = choseData.getName();
                // Only the group named 资质证书 updates filter. A click in any other group still sends
                // a request through onConfigs, with filter unchanged.
                switch (name) {
                    case "资质证书":
                        qualification_certificate.clear();
                        for (AdvancedBean bean : list) {
                            if (bean.isSelect()) {
                                qualification_certificate.add(bean.getName());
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
                choseData.getList();
                Objects.requireNonNull(choseData.getName());
            }
        }));
    }

    @Override
    public void initData() {
        // A fresh map replaces the one from the field initializer. onConfigs clears it again on
        // every call.
        map = new HashMap<>();
        // Every adapter receives its tag data only after this 50 ms delay on the main looper, and
        // adapterList and listrecycler are only filled here too. Until the runnable has run,
        // both are the empty lists from their declarations, so a clear before then resets none
        // of the label groups.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Log.e(TAG, "dev---initData: " + adapterList);
            // Each adapter gets its tag list from a matching DataUtils getter. The adapters were
            // built in initViews, which must have run before this delayed task.
            ageLimitAdapter.setData(DataUtils.getAgeLimitList_high());
            scopeAdapter.setData(DataUtils.getScopeList_high());
            registerAdapter.setData(DataUtils.getList_1());
            registeredCapitalAdapter.setData(DataUtils.getRegisteredCapitalList_high());
            capitalTypeAdapter.setData(DataUtils.getCapitalList());
            enterpriseAdapter.setData(DataUtils.getTypeEnterpriseList_high());
            organizationAdapter.setData(DataUtils.getOrganizationList_high());
            contributorsAdapter.setData(DataUtils.getContributorsList_high());
            // The two grouped lists get nested data; their groups are read back later through
            // getChoseData(parentPos).
            advancedAdapter.setData(DataUtils.getAdvancedData_high());
            advancedSingleAdapter.setData(DataUtils.getAdvancedDataSingle_high());
            rongziadapter.setData(DataUtils.getFinancingList_high());
            shangshiadapter.setData(DataUtils.getAppearList_high());
            zhuanliadapter.setData(DataUtils.getPatentTypeList_high());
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

            // Both lists are rebuilt from scratch each time initData runs. They hold the label
            // adapters that setClear resets.
            listrecycler =new  ArrayList<>();
            adapterList = new ArrayList<>();
            // Order in either list only affects the order in which setClear resets the adapters.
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
            // The multi-select label adapters, including the founding-age, capital and headcount
            // groups whose ranges feed filter.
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
            Log.e(TAG, "dev---initData: " + adapterList);
        }, 50);
    }

    /**
     * This one list is shared by every single-label tag group. Each click on any of those groups
     * appends that group's chosen items to it, and that whole list goes to filtrate. Items
     * therefore build up across clicks and groups, and filtrate keeps each item only once.
     */
    List<AdvancedBean> list = new ArrayList<>();
    /**
     * Turns the accumulated single-label items into selectedUploadNames and sends a new request.
     * The parameter is the shared list field, so the deduplication below rewrites that field in
     * place.
     */
    private void filtrate(List<AdvancedBean> list) {
        Log.e(TAG, "filtrate1: "+list );

        // Any exception here is logged. filter keeps whatever was written before the failure,
        // and onConfigs is not called for that click.
        try {
            if (filter == null) {
                filter = new SearchFiltrateBean();
            }
            // Copying through a LinkedHashSet drops repeated items and keeps their first-seen
            // order. Clearing and refilling the same list keeps the shared field in step with that
            // result.
            List<AdvancedBean> unique = new ArrayList<>(new LinkedHashSet<>(list));
            list.clear();
            list.addAll(unique);
            // Each upload name that belongs to an item now in list is removed, whether that item
            // is selected or not, and the next loop adds back only selected ones. Example: names
            // [phone, email], list holds email unselected and web selected, so email is dropped
            // and web added, giving [phone, web].
            Iterator<String> iterator = selectedUploadNames.iterator();
            while (iterator.hasNext()) {
                String uploadName = iterator.next();
                boolean found = false;
                for (AdvancedBean bean : list) {
                    if (uploadName.equals(bean.getUploadName())) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    iterator.remove();
                }
            }

            // 将选中项的上传名称加入列表
            for (AdvancedBean bean : list) {
                // Items with an empty upload name are skipped, so they never reach the request.
                if (bean.isSelect()&&(!TextUtils.isEmpty(bean.getUploadName()))) {
                    selectedUploadNames.add(bean.getUploadName());
                }
            }
            Log.e(TAG, "filtrate2: "+selectedUploadNames );

            // The full set of names goes out as filter's F field, and the count request follows.
            filter.setF(selectedUploadNames);
            onConfigs();
        }catch (Exception e){
            Log.e(TAG, "filtrate: ", e);
        }
    }

    /**
     * Builds the request parameters from keyword, search_key and filter and sends them. It runs
     * after every change, so tv_config's count follows the current conditions.
     */
    private void onConfigs() {

        // Starting from an empty map means a condition removed since the last call does not stay
        // in the request.
        map.clear();
        map.put("page_index", PAGE);
        map.put("page_size", SIZE);

        Log.e(TAG, "devGaojisuosou: " + keyword);

        // When a keyword is present, each marked field (holding "1" or an earlier keyword) is
        // replaced by the keyword itself, and unmarked fields become null. Company name always
        // takes the keyword.
        if (search_key != null) {
            if (keyword != null && !keyword.isEmpty()) {
                search_key.setCompany_name(TextUtils.isEmpty(keyword) ? null : keyword);
                search_key.setReg_location(!TextUtils.isEmpty(search_key.getReg_location()) ? keyword : null);
                search_key.setBusiness_scope(!TextUtils.isEmpty(search_key.getBusiness_scope()) ? keyword : null);
                search_key.setBrand(!TextUtils.isEmpty(search_key.getBrand()) ? keyword : null);
                search_key.setLegal_person(!TextUtils.isEmpty(search_key.getLegal_person()) ? keyword : null);
                search_key.setExecutivex(!TextUtils.isEmpty(search_key.getExecutivex()) ? keyword : null);
            } else {
                // 无关键词时只保留已选中的查询范围标记
                search_key.setReg_location(!TextUtils.isEmpty(search_key.getReg_location()) ? "1" : null);
                search_key.setBusiness_scope(!TextUtils.isEmpty(search_key.getBusiness_scope()) ? "1" : null);
                search_key.setBrand(!TextUtils.isEmpty(search_key.getBrand()) ? "1" : null);
                search_key.setLegal_person(!TextUtils.isEmpty(search_key.getLegal_person()) ? "1" : null);
                search_key.setExecutivex(!TextUtils.isEmpty(search_key.getExecutivex()) ? "1" : null);
            }
            // Whenever search_key or filter goes into the map, page_size is overwritten with 0.
            // SIZE stays only when neither is present.
            map.put("page_size", 0);
            map.put("search_key", search_key);
        } else if (!TextUtils.isEmpty(keyword)) {
            // search_key is null only after setClear. A keyword typed after that creates a new
            // bean with just the company name set, so the other five fields stay unmarked.
            search_key = new SearchFiltrateBean();

            search_key.setCompany_name(keyword);
            map.put("page_size", 0);
            map.put("search_key", search_key);
        }

        if (filter != null) {
            map.put("page_size", 0);
            ReceiveBean receiveBean = new ReceiveBean();
            receiveBean.setConditions(filter);
            receiveBean.setSearch_key(search_key);
            // filter is added to the map under its own key, next to search_key.
            map.put("filter", filter);
        }

        Log.e(TAG, "devGaojisuosou: " + map.toString());

        // Each call sends one request with no debounce here, so each keystroke in the keyword box
        // sends its own request.
        mPresenter.advancedSearch(map);
    }

    /**
     * Handles taps on the views registered in initListener. tv_cancel is found by id there and is
     * not kept in a field.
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
            case R.id.tv_min_year:
                //选择时间
                PickerViewUtils.newInstance().initTimePicker_YTD(activity, new OnSelectListenerImpl() {
                    @Override
                    public void onTimeSelect(String time) {
                        // The picked time is reformatted to yyyy-MM-dd before display, and setYear
                        // then reads that text back from the label.
                        tv_min_year.setText(TimeUtil.getTime(time, "yyyy-MM-dd"));
                        setYear();
                    }
                });
                break;
            case R.id.tv_max_year:
                //选择时间
                PickerViewUtils.newInstance().initTimePicker_YTD(activity, new OnSelectListenerImpl() {
                    @Override
                    public void onTimeSelect(String time) {
                        // Same flow for the upper date; setYear still needs both labels filled.
                        tv_max_year.setText(TimeUtil.getTime(time, "yyyy-MM-dd"));
                        setYear();
                    }
                });
                break;

            case R.id.tv_cancel:
                //清空
                setClear();
                break;
            case R.id.tv_config:
                //查看
                if (totalRecords != 0 && filter != null || search_key != null) {
                    // && binds tighter than ||, so results open when a count has arrived and
                    // filter exists. They also open whenever search_key is non-null, whatever the
                    // count.
                    save();
                }
                break;
        }
    }

    // 搜索数据
    private void save() {
        // Both beans travel in one SearchModel under the ConantPalmer.DATA extra, and either may
        // be null after setClear.
        SearchModel searchModel = new SearchModel();
        searchModel.setSearch_key(search_key);
        searchModel.setFilter(filter);
        startActivity(new Intent(activity, SearchResultActivity.class).putExtra(ConantPalmer.DATA, searchModel));
    }

    //新行业
    private void showNew() {
        // The dialog is built once and reused, so its callback and data are fixed when it is first
        // shown. Later taps only show it again.
        if (newPersonDialog == null) {
            newPersonDialog = new AdvancedNewOnlyDialog(activity, new OnSelectListenerImpl<List<NewSearchAreaBean>>() {
                @Override
                public void onContent(String content) {
                    tv_newindustry.setText(content);
                }

                @Override
                public void onConfig(List<NewSearchAreaBean> list) {
                    if (filter == null) {
                        filter = new SearchFiltrateBean();
                    }
                    // Confirming writes the picked regions to filter and refreshes the count.
                    // onContent only updates the label text.
                    filter.setNewprovince(list);
                    onConfigs();
                }
            });
            // The raw resource is parsed only when ToolUtils.isList does not accept the cached
            // list, and the result is kept in the field.
            if (!ToolUtils.isList(newIndustryJsonBeanList)){
                newIndustryJsonBeanList = JsonUtils.readNewJsonBean(activity, R.raw.newindustry);
            }
            newPersonDialog.setData(newIndustryJsonBeanList);
        }
        newPersonDialog.show();
    }

    // 行业
    private void showIndustry() {
        // Built once, like the other dialogs. Later taps reuse the same instance and data.
        if (industryDialog == null) {
            industryDialog = new AdvancedIndustryDialog(activity, new OnSelectListenerImpl<List<String>>() {
                @Override
                public void onContent(String content) {
                    tv_industry.setText(content);
                }

                @Override
                public void onConfig(List<String> strings) {
                    if (filter == null) {
                        filter = new SearchFiltrateBean();
                    }
                    // Industry codes picked in the dialog go into filter as strings, followed by a
                    // new count request.
                    filter.setPrimInduCode(strings);
                    onConfigs();
                }
            });
            if (!ToolUtils.isList(industryJsonList)){
                industryJsonList = JsonUtils.readIndustryJsonBean(activity, R.raw.industry);
            }
            industryDialog.setData(industryJsonList);
        }
        industryDialog.show();
    }

    // 地址
    private void showArea() {
        // The area dialog is also created lazily, on the first tap of tv_area.
        if (addressDialog == null) {
            addressDialog = new AdvancedAddressDialog(activity, new OnSelectListenerImpl<List<SearchAreaBean>>() {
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
            });
            // City data is read from the raw resource only when the cached list is not accepted.
            if (!ToolUtils.isList(cityList)){
                cityList = JsonUtils.readCityJsonBean(activity, R.raw.city); // 读取Json数据
            }
            addressDialog.setData(cityList);
        }
        addressDialog.show();
    }

    // 清空搜索
    private void setClear() {
        // Dropping both beans first means the keyword watcher triggered below has nothing to send
        // except the paging values.
        search_key = null;
        filter = null;
        // The label adapters in adapterList and the single-label groups in listrecycler are
        // cleared, and so is the list those groups share, so no old pick comes back.
        for (int i = 0; i < adapterList.size(); i++) {
            adapterList.get(i).clearData();
        }
        for (int i = 0; i < listrecycler.size(); i++) {
            listrecycler.get(i).clearData();
        }
        list.clear();
        // The grouped adapters are reset through their own setClear methods.
        advancedAdapter.setClear();
        advancedSingleAdapter.setClear();

        // These lists are final, so they are emptied in place.
        minMaxYearList.clear();
        minMaxRegCapitalList.clear();
        minMaxInsuredPerNumList.clear();
        selectedUploadNames.clear();
        capital_type.clear();
        institution.clear();
        company_org_type.clear();
        reg_status.clear();
        company_tag.clear();
        financing_info.clear();
        listed_status.clear();
        patent_type.clear();
        qualification_certificate.clear();

        // Emptying the box fires the keyword watcher, which sets keyword to empty and calls
        // onConfigs. Since both beans were nulled above, that request carries only page_index and
        // page_size.
        ed_keyword.setText("");

        // These empty the typed ranges and restore the grey style. The capital and headcount
        // watchers fire but find empty fields and return.
        clearPerson();
        clearPrice();
        clearYear();

        search_key = null;
        filter = null;

        // Only the labels are blanked; the dialog objects stay in their fields for reuse.
        tv_industry.setText("");
        tv_area.setText("");
        tv_newindustry.setText("");
        // The button returns to its unknown-count text and default background until the next
        // response arrives.
        tv_config.setText("查看 ？家企业");
        tv_config.setBackgroundResource(R.drawable.round_tv_config);
        if (search_key != null && filter != null) {
            onConfigs();
            return;
        }
    }

    //注册年限
    private void setYear() {
        // Runs after either date is picked, and nothing happens until both labels hold text.
        String minYear = tv_min_year.getText().toString();
        String maxYear = tv_max_year.getText().toString();
        if (!TextUtils.isEmpty(minYear) && !TextUtils.isEmpty(maxYear)) {
            // A custom range replaces any founding-age tags, and the highlighted style shows that
            // the typed range is in use.
            ageLimitAdapter.clearData();
            ll_year.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_year_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.white));
            tv_min_year.setTextColor(ToolUtils.showColor(activity, R.color.white));
            tv_max_year.setTextColor(ToolUtils.showColor(activity, R.color.white));
            minMaxYearList.clear();
            // Exactly one range is sent, taken straight from the label text, for example
            // 2010-01-01 and 2015-06-30.
            minMaxYearList.add(new MinMaxBean(minYear, maxYear));

            if (filter == null) {
                filter = new SearchFiltrateBean();
            }
            filter.setEstiblish_time(minMaxYearList);
            onConfigs();
        }
    }

    /**
     * Restores the grey idle style and empties both labels. It runs when an age tag is chosen and
     * on reset.
     */
    private void clearYear() {
        ll_year.setBackgroundResource(R.drawable.round_hui_3);
        tv_year_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.color666666));
        tv_min_year.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        tv_max_year.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        tv_min_year.setText("");
        tv_max_year.setText("");
    }

    // 注册资本
    private void setPrice() {
        // Runs on every edit of either capital box, called through the watcher.
        String minprice = ed_min_price.getText().toString();
        String maxprice = ed_max_price.getText().toString();
        if (!TextUtils.isEmpty(minprice) && !TextUtils.isEmpty(maxprice)) {
            int minCapital;
            int maxCapital;
            // Text that ToolUtils.toCapital cannot parse ends the method before any state changes,
            // so the tags, style and filter keep their previous values.
            try {
                minCapital = ToolUtils.toCapital(minprice);
                maxCapital = ToolUtils.toCapital(maxprice);
            } catch (NumberFormatException e) {
                return;
            }
            // Valid typed bounds replace any preset capital tags.
            registeredCapitalAdapter.clearData();
            lin_price.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_price_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.white));
            ed_min_price.setTextColor(ToolUtils.showColor(activity, R.color.white));
            ed_max_price.setTextColor(ToolUtils.showColor(activity, R.color.white));

            minMaxRegCapitalList.clear();
            // Input is read in units of 10,000 yuan. For example, 50 and 200 become 500000 and
            // 2000000, the same scale as the preset tags. Decimals are rounded and results are
            // held within the int range.
            minMaxRegCapitalList.add(new MinMaxBean(minCapital, maxCapital));
            if (filter == null) {
                filter = new SearchFiltrateBean();
            }
            filter.setReg_capital(minMaxRegCapitalList);
            onConfigs();
        }
    }

    /**
     * Setting empty text fires both capital watchers. setPrice then sees empty fields and returns,
     * so clearing sends no request.
     */
    private void clearPrice() {
        lin_price.setBackgroundResource(R.drawable.round_hui_3);
        tv_price_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.color666666));
        ed_min_price.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        ed_max_price.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        ed_min_price.setText("");
        ed_max_price.setText("");
    }

    // 参保人数
    private void setPerson() {
        // Same flow as setPrice, except that the text goes to MinMaxBean as strings without
        // parsing.
        String minperson = ed_min_person.getText().toString();
        String maxperson = ed_max_person.getText().toString();

        if (!TextUtils.isEmpty(minperson) && !TextUtils.isEmpty(maxperson)) {
            contributorsAdapter.clearData();
            lin_person.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_lin_person.setBackgroundColor(ToolUtils.showColor(activity, R.color.white));
            ed_min_person.setTextColor(ToolUtils.showColor(activity, R.color.white));
            ed_max_person.setTextColor(ToolUtils.showColor(activity, R.color.white));
            minMaxInsuredPerNumList.clear();
            // One typed range replaces all preset headcount bands, for example 20 and 80 sent as
            // text.
            minMaxInsuredPerNumList.add(new MinMaxBean(minperson, maxperson));
            if (filter == null) {
                filter = new SearchFiltrateBean();
            }
            filter.setInsured_pernum(minMaxInsuredPerNumList);
            onConfigs();
        }
    }

    /**
     * Clears the headcount boxes and their style. The watchers fire, and setPerson returns because
     * the text is empty.
     */
    private void clearPerson() {
        lin_person.setBackgroundResource(R.drawable.round_hui_3);
        tv_lin_person.setBackgroundColor(ToolUtils.showColor(activity, R.color.color666666));
        ed_min_person.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        ed_max_person.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        ed_min_person.setText("");
        ed_max_person.setText("");
    }

    /**
     * Registers click handlers, finds and sets up the two grouped lists, and attaches one
     * MyTextWatcher to each input. It must run after initViews has found the views it uses.
     */
    private void initListener() {
        tv_industry.setOnClickListener(this);
        tv_area.setOnClickListener(this);
        tv_newindustry.setOnClickListener(this);
        tv_min_year.setOnClickListener(this);
        tv_max_year.setOnClickListener(this);
        tv_config.setOnClickListener(this);

        findView(R.id.tv_cancel).setOnClickListener(this);

        recyclerView_check = findView(R.id.recyclerView_check);
        // Vertical scrolling is turned off for both lists, so they do not scroll on their own.
        recyclerView_check.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        recyclerView_single = findView(R.id.recyclerView_single);
        recyclerView_single.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Watchers are added last, once every field they touch exists, and each one is keyed to
        // its own view's id.
        ed_keyword.addTextChangedListener(new MyTextWatcher(ed_keyword.getId()));

        ed_min_price.addTextChangedListener(new MyTextWatcher(ed_min_price.getId()));
        ed_max_price.addTextChangedListener(new MyTextWatcher(ed_max_price.getId()));

        ed_min_person.addTextChangedListener(new MyTextWatcher(ed_min_person.getId()));
        ed_max_person.addTextChangedListener(new MyTextWatcher(ed_max_person.getId()));
    }
}
