/*
 * Builds an advanced company search from a keyword, tag groups, typed ranges, and industry and
 * area dialogs. After most changes it sends the whole query to the presenter so the confirm button
 * can show a match count. Each listener updates one of two shared request objects: search_key says
 * where the keyword is matched, and filter holds everything else. Each listener then calls
 * onConfigs, which rebuilds the parameter map from those two objects. For establishment date,
 * registered capital and headcount, tags and typed ranges exclude each other, so choosing one side
 * clears the other. State is restored from an intent extra or the database, or defaults are
 * loaded, and tv_config packs it all back into a result for the caller.
 */
package com.lanmezo.quanchacha.ui.search;

import android.app.Activity;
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
import com.lanmezo.quanchacha.bean.sales.SalesPhoneNumBean;
import com.lanmezo.quanchacha.bean.search.AdvancedBean;
import com.lanmezo.quanchacha.bean.search.AdvancedSearchDataSaveBean;
import com.lanmezo.quanchacha.bean.search.SearchAreaBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.search.SearchModel;
import com.lanmezo.quanchacha.gen.up.DbController;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.pop.adapter.SearchAdvancedLabelAdapter;
import com.lanmezo.quanchacha.ui.pop.advanced.AdvancedAddressDialog;
import com.lanmezo.quanchacha.ui.pop.advanced.AdvancedIndustryDialog;
import com.lanmezo.quanchacha.ui.search.adapter.AdvancedSearchAdapter;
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
 * 在线查找高级搜索
 */
public class SearchAdvancedSeekActivity extends BaseMVPActivity {
    /**
     * Labels filled by the industry and area dialogs; save stores their text as shown.
     */
    private TextView tv_industry, tv_area;
    private EditText ed_keyword;
    /**
     * Shows the match count set in getHighSearchPhone and, when tapped, saves and closes the
     * screen.
     */
    private TextView tv_config;
    /**
     * ll_year, lin_price and lin_person frame the custom range inputs. Their background and text
     * colours switch to the highlighted style when a custom range is active and back to grey when
     * it is cleared.
     */
    private LinearLayout ll_year;
    private TextView tv_min_year, tv_max_year, tv_year_lin;
    private LinearLayout lin_price;
    private TextView tv_price_lin;
    private EditText ed_min_price, ed_max_price;
    private LinearLayout lin_person;
    private EditText ed_min_person, ed_max_person;
    private TextView tv_lin_person;
    private RecyclerView recyclerView_check;
    private RecyclerView recyclerView_single;

    /*选择日期*/
    private final List<MinMaxBean> minMaxYearList = new ArrayList<>();
    /**
     * minMaxRegCapitalList holds the registered capital ranges, from tags or the typed fields.
     * minMaxInsuredPerNumList holds the headcount ranges.
     */
    private final List<MinMaxBean> minMaxRegCapitalList = new ArrayList<>();
    private final List<MinMaxBean> minMaxInsuredPerNumList = new ArrayList<>();
    /**
     * Upload names of the selected items across the groups of advancedSingleAdapter. filtrate
     * keeps it in step and hands it to filter.setF, and setClear empties it.
     */
    private final List<String> selectedFilterNames = new ArrayList<>();
    /*集合*/
    private SearchAdvancedLabelAdapter ageLimitAdapter;
    /**
     * One label adapter per tag group. Each is built in initView with its click listener and
     * filled by the delayed task in getData.
     */
    private SearchAdvancedLabelAdapter scopeAdapter;
    private SearchAdvancedLabelAdapter registeredCapitalAdapter;
    private SearchAdvancedLabelAdapter capitalTypeAdapter;
    private SearchAdvancedLabelAdapter enterpriseAdapter;
    private SearchAdvancedLabelAdapter organizationAdapter;
    private SearchAdvancedLabelAdapter contributorsAdapter;
    private SearchAdvancedLabelAdapter registerAdapter;

    /**
     * Reused selection lists. Each click on its group clears the list and refills it from the
     * chosen tags before handing it to filter, so one list object serves each group while the
     * screen is open.
     */
    private final List<String> capital_type = new ArrayList<>();//实缴资本
    private final List<String> institution = new ArrayList<>();//组织机构
    private final List<String> company_org_type = new ArrayList<>();//企业类型
    private final List<String> reg_status = new ArrayList<>();//登记状态
    private final List<String> company_tag = new ArrayList<>();//科技型企业
    private final List<String> financing_info = new ArrayList<>();//融资信息
    private final List<String> listed_status = new ArrayList<>();//上市状态
    private final List<String> patent_type = new ArrayList<>();//专利类型
    private final List<String> qualification_certificate = new ArrayList<>();//资质证书

    /**
     * advancedAdapter holds groups handled by name in getData; advancedSingleAdapter holds the
     * groups routed to filtrate.
     */
    private AdvancedSearchAdapter advancedAdapter;
    private AdvancedSingleSearchAdapter advancedSingleAdapter;

    /**
     * Dialogs are created on first open and then reused, so their data is set only once.
     */
    private AdvancedIndustryDialog industryDialog;
    private AdvancedAddressDialog addressDialog;
    /**
     * Restored from the saved bean when present, otherwise read from raw JSON on the first dialog
     * open.
     */
    private List<IndustryJsonBean> industryJsonList;
    private List<CityJsonBean> cityList;
    /**
     * Request parameters. Created in getData and cleared and rebuilt by every onConfigs call, so
     * nothing from an older request survives.
     */
    private Map<String, Object> map;//配置数据
    /**
     * Says in which fields the keyword is matched. It is null until the keyword or a scope tag
     * needs it, and setClear sets it back to null.
     */
    private SearchFiltrateBean search_key;
    /**
     * Holds every non-keyword condition. Whichever listener first needs it creates it.
     */
    private SearchFiltrateBean filter;
    /**
     * Mirrors ed_keyword through MyTextWatcher; save stores this field, not the widget text.
     */
    private String keyword;
    /**
     * Tag adapters that setClear empties together; filled only once the delayed task in getData
     * has run.
     */
    private List<SearchAdvancedLabelAdapter> adapterList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_advanced;
    }

    /**
     * Needs map from getData. Page index and size go in first on every call. When search_key is
     * null, it is created only for a non-empty keyword, so an empty keyword with no scope tags
     * sends no search_key at all. filter is sent only once some listener has created it.
     */
    private void onConfigs() {
        map.clear();
        map.put("page_index", PAGE);
        map.put("page_size", SIZE);

        if (search_key != null) {
            search_key.setCompany_name(TextUtils.isEmpty(keyword) ? null : keyword);
            // A field set to "1" by a scope tag is a flag meaning "match the keyword here too". A
            // flagged field, or one chosen in the scope tags, gets the keyword, and any other
            // becomes null. Company name ignores
            // the flag and always gets the keyword, or null when the keyword is empty.
            search_key.setReg_location(scopeValue(search_key.getReg_location(), "reg_location"));
            search_key.setBusiness_scope(scopeValue(search_key.getBusiness_scope(), "business_scope"));
            search_key.setBrand(scopeValue(search_key.getBrand(), "brand"));
            search_key.setLegal_person(scopeValue(search_key.getLegal_person(), "legal_person"));
            search_key.setExecutivex(scopeValue(search_key.getExecutivex(), "executivex"));
            map.put("search_key", search_key);
        } else {
            if (!TextUtils.isEmpty(keyword)) {
                search_key = new SearchFiltrateBean();
                search_key.setCompany_name(keyword);
                map.put("search_key", search_key);
            }
        }

        if (filter != null) {
            map.put("filter", filter);
        }

        // A request goes out on every call, so each tag click or keystroke in a watched field
        // issues one request.
        mPresenter.getHighSearchPhone(map);
    }

    /**
     * Returns the keyword when the field holds the "1" flag or its upload name is among the chosen
     * scope tags, and null otherwise. Because onConfigs writes the result back, the flag lasts
     * only until the next call unless the keyword is itself "1"; after that, the chosen state of
     * scopeAdapter keeps a field matched. Example: with "brand" chosen and keyword "abc", the
     * brand becomes "abc", and the next call returns "abc" again through the tag check.
     */
    private String scopeValue(String value, String uploadName) {
        boolean chosen = "1".equals(value);
        for (AdvancedBean advancedBean : scopeAdapter.getChoseData()) {
            if (uploadName.equals(advancedBean.getUploadName())) chosen = true;
        }
        return chosen ? keyword : null;
    }

    /**
     * Reads the total record count from the paging block of the response. The number is shown only
     * when the stored user bean's isShow is true; otherwise the button hides it behind a question
     * mark.
     */
    @Override
    public void getHighSearchPhone(BaseModel<BaseListModel<SalesPhoneNumBean>> body) {
        PagingBean paging = body.getResult().getPaging();
        boolean show = ConantPalmer.getUserBean().isShow();
        if (show)
            tv_config.setText("查看 " + paging.getTotalRecords() + " 家企业");
        else tv_config.setText("查看？家企业");
    }

    /**
     * Finds the views and gives each tag group a click listener. Each listener rebuilds its part
     * of filter or search_key from the adapter's whole current selection, not just the tapped tag,
     * then calls onConfigs. initListener, called at the end, finds the two RecyclerViews that
     * getData fills.
     */
    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("高级搜索");
        ed_keyword = findViewById(R.id.ed_keyword);
        tv_industry = findViewById(R.id.tv_industry);
        tv_area = findViewById(R.id.tv_area);
        tv_config = findViewById(R.id.tv_config);
        ll_year = findViewById(R.id.ll_year);
        tv_min_year = findViewById(R.id.tv_min_year);
        tv_max_year = findViewById(R.id.tv_max_year);
        tv_year_lin = findViewById(R.id.tv_year_lin);
        FlowTagLayout flow_ageLimit = findViewById(R.id.flow_ageLimit);
        FlowTagLayout flow_registeredCapital = findViewById(R.id.flow_registeredCapital);
        lin_price = findViewById(R.id.lin_price);
        tv_price_lin = findViewById(R.id.tv_price_lin);
        ed_min_price = findViewById(R.id.ed_min_price);
        ed_max_price = findViewById(R.id.ed_max_price);
        FlowTagLayout flow_contributors_in = findViewById(R.id.flow_contributors_in);
        lin_person = findViewById(R.id.lin_person);
        ed_min_person = findViewById(R.id.ed_min_person);
        ed_max_person = findViewById(R.id.ed_max_person);
        tv_lin_person = findViewById(R.id.tv_lin_person);
        // Establishment-age tags. clearYear first blanks the custom date range so tags and custom
        // dates do not both apply. Each chosen tag id then becomes one date window counted back in
        // days from today. Example: tag "3" gives min = today minus 1095 days and max = today
        // minus 730 days. Ids outside "1" to "6" add nothing.
        flow_ageLimit.setAdapter(ageLimitAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                clearYear();
                minMaxYearList.clear();
                List<AdvancedBean> choseData = ageLimitAdapter.getChoseData();
                for (int i = 0; i < choseData.size(); i++) {
                    AdvancedBean advancedBean = choseData.get(i);
                    // Concatenating with "" turns the id into its string form so it can be matched
                    // against these text cases.
                    switch (advancedBean.getId() + "") {
                        // Tag "1" runs from 365 days ago up to today; each later tag starts where
                        // the previous one ended.
                        case "1": {
                            String max = TimeUtil.getTime("yyyy-MM-dd");
                            String min = TimeUtil.getTimeLater(max, "yyyy-MM-dd", -365);
                            minMaxYearList.add(new MinMaxBean(min, max));
                            break;
                        }
                        case "2": {
                            String time = TimeUtil.getTime("yyyy-MM-dd");
                            String max = TimeUtil.getTimeLater(time, "yyyy-MM-dd", -365);
                            String min = TimeUtil.getTimeLater(time, "yyyy-MM-dd", -730);
                            minMaxYearList.add(new MinMaxBean(min, max));
                            break;
                        }
                        case "3": {
                            String time = TimeUtil.getTime("yyyy-MM-dd");
                            String max = TimeUtil.getTimeLater(time, "yyyy-MM-dd", -730);
                            String min = TimeUtil.getTimeLater(time, "yyyy-MM-dd", -1095);
                            minMaxYearList.add(new MinMaxBean(min, max));
                            break;
                        }
                        case "4": {
                            String time = TimeUtil.getTime("yyyy-MM-dd");
                            String max = TimeUtil.getTimeLater(time, "yyyy-MM-dd", -1095);
                            String min = TimeUtil.getTimeLater(time, "yyyy-MM-dd", -1825);
                            minMaxYearList.add(new MinMaxBean(min, max));
                            break;
                        }
                        case "5": {
                            String time = TimeUtil.getTime("yyyy-MM-dd");
                            String max = TimeUtil.getTimeLater(time, "yyyy-MM-dd", -1825);
                            String min = TimeUtil.getTimeLater(time, "yyyy-MM-dd", -3650);
                            minMaxYearList.add(new MinMaxBean(min, max));
                            break;
                        }
                        // Tag "6" has no lower bound in days; it runs from the fixed start
                        // 1900-01-01 up to 3650 days ago.
                        case "6": {
                            String time = TimeUtil.getTime("yyyy-MM-dd");
                            String max = TimeUtil.getTimeLater(time, "yyyy-MM-dd", -3650);
                            String min = "1900-01-01";
                            minMaxYearList.add(new MinMaxBean(min, max));
                            break;
                        }
                    }
                }

                // The filter is created on demand here, as in every other listener, because it
                // stays null until a first condition is set.
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                // If ToolUtils.isList rejects the rebuilt list, the establish-time condition is
                // set to null instead of keeping the old windows.
                if (ToolUtils.isList(minMaxYearList))
                    filter.setEstiblish_time(minMaxYearList);
                else filter.setEstiblish_time(null);
                onConfigs();
            }
        }));
        FlowTagLayout flow_scope = findViewById(R.id.flow_scope);
        // Scope tags. Each chosen field of search_key gets the "1" flag, which scopeValue in
        // onConfigs turns into the keyword. Deselected tags are not touched here; they drop out
        // because onConfigs recomputes every field from the flag and the current selection.
        flow_scope.setAdapter(scopeAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                if (search_key == null) {
                    search_key = new SearchFiltrateBean();
                }
                List<AdvancedBean> choseData = scopeAdapter.getChoseData();
                for (int i = 0; i < choseData.size(); i++) {
                    AdvancedBean advancedBean = choseData.get(i);
                    String flag = advancedBean.getUploadName();
                    switch (flag) {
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
                        case "executivex":
                            search_key.setExecutivex("1");
                            break;
                        // An upload name matching no case flags the company name and sets the
                        // other fields to an empty string. That string is not the flag, so in
                        // onConfigs those fields get the keyword only if their own tag is chosen.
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
        }));
        FlowTagLayout flow_register = findViewById(R.id.flow_register);
        // Registration-status tags. reg_status is rebuilt from the names of the chosen tags;
        // unlike the range groups, an empty selection still sets an empty list rather than null.
        flow_register.setAdapter(registerAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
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
        }));
        // Registered-capital tags. clearPrice blanks the typed fields first. Their watchers then
        // call setPrice, which does nothing while both fields are empty, so the tag list built
        // next is not replaced.
        flow_registeredCapital.setAdapter(registeredCapitalAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                clearPrice();
                minMaxRegCapitalList.clear();
                List<AdvancedBean> choseData = registeredCapitalAdapter.getChoseData();
                for (int i = 0; i < choseData.size(); i++) {
                    AdvancedBean advancedBean = choseData.get(i);
                    switch (advancedBean.getId() + "") {
                        // Bounds are multiples of 10000: tag "1" is 0 to 1,000,000, tag "4" is
                        // 5,000,000 to 10,000,000, and every product stays well inside int range.
                        case "1": {
                            int min = 0;
                            int max = 100 * 10000;
                            minMaxRegCapitalList.add(new MinMaxBean(min, max));
                            break;
                        }
                        case "2": {
                            int min = 100 * 10000;
                            int max = 200 * 10000;
                            minMaxRegCapitalList.add(new MinMaxBean(min, max));
                            break;
                        }
                        case "3": {
                            int min = 200 * 10000;
                            int max = 500 * 10000;
                            minMaxRegCapitalList.add(new MinMaxBean(min, max));
                            break;
                        }
                        case "4": {
                            int min = 500 * 10000;
                            int max = 1000 * 10000;
                            minMaxRegCapitalList.add(new MinMaxBean(min, max));
                            break;
                        }
                        case "5": {
                            int min = 1000 * 10000;
                            int max = 5000 * 10000;
                            minMaxRegCapitalList.add(new MinMaxBean(min, max));
                            break;
                        }
                        // Tag "6" starts at 50,000,000 and stops at the cap 999,999,999.
                        case "6": {
                            Log.e(TAG, "onItemClickListener22: ");
                            int min = 5000 * 10000;
                            int max = 999999999;
                            minMaxRegCapitalList.add(new MinMaxBean(min, max));
                            break;
                        }
                    }
                }
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                // As with the other range groups, ToolUtils.isList decides whether the list is
                // sent or the condition is set to null.
                if (ToolUtils.isList(minMaxRegCapitalList)) {
                    filter.setReg_capital(minMaxRegCapitalList);
                    Log.e(TAG, "onItemClickListener11: "+filter.getReg_capital() );
                }
                else filter.setReg_capital(null);
                onConfigs();
            }
        }));
        FlowTagLayout flow_capitalType = findViewById(R.id.flow_capitalType);
        // Capital type tags follow the same pattern as registration status: the chosen names
        // replace capital_type, and an empty list is still set.
        flow_capitalType.setAdapter(capitalTypeAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = capitalTypeAdapter.getChoseData();
                capital_type.clear();
                for (int i = 0; i < choseData.size(); i++) {
                    capital_type.add(choseData.get(i).getName());
                }
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                filter.setCapital_type(capital_type);
                onConfigs();
            }
        }));
        FlowTagLayout flow_type_enterprise = findViewById(R.id.flow_type_enterprise);
        // Enterprise type tags fill company_org_type the same way.
        flow_type_enterprise.setAdapter(enterpriseAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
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
        }));
        FlowTagLayout flow_type_organization = findViewById(R.id.flow_type_organization);
        // Organization tags fill institution the same way.
        flow_type_organization.setAdapter(organizationAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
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
        }));
        // Headcount tags. clearPerson blanks the typed fields, and their watchers reach setPerson,
        // which does nothing while both are empty. Each tag id then maps to a fixed pair.
        flow_contributors_in.setAdapter(contributorsAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                clearPerson();
                minMaxInsuredPerNumList.clear();
                List<AdvancedBean> choseData = contributorsAdapter.getChoseData();
                for (int i = 0; i < choseData.size(); i++) {
                    AdvancedBean advancedBean = choseData.get(i);
                    switch (advancedBean.getId() + "") {
                        // Tag "1" sends min and max both 0. The pairs then run 1 to 49, 50 to 99
                        // and so on, and tag "8" ends at 999999.
                        case "1": {
                            minMaxInsuredPerNumList.add(new MinMaxBean(0, 0));
                            break;
                        }
                        case "2": {
                            minMaxInsuredPerNumList.add(new MinMaxBean(1, 49));
                            break;
                        }
                        case "3": {
                            minMaxInsuredPerNumList.add(new MinMaxBean(50, 99));
                            break;
                        }
                        case "4": {
                            minMaxInsuredPerNumList.add(new MinMaxBean(100, 499));
                            break;
                        }
                        case "5": {
                            minMaxInsuredPerNumList.add(new MinMaxBean(500, 999));
                            break;
                        }
                        case "6": {
                            minMaxInsuredPerNumList.add(new MinMaxBean(1000, 4999));
                            break;
                        }
                        case "7": {
                            minMaxInsuredPerNumList.add(new MinMaxBean(5000, 9999));
                            break;
                        }
                        case "8": {
                            minMaxInsuredPerNumList.add(new MinMaxBean(10000, 999999));
                            break;
                        }
                    }
                }
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                if (ToolUtils.isList(minMaxInsuredPerNumList))
                    filter.setInsured_pernum(minMaxInsuredPerNumList);
                else filter.setInsured_pernum(null);
                onConfigs();
            }
        }));
        initListener();
    }

    /**
     * Creates map, so no listener may call onConfigs before this runs. It also needs
     * recyclerView_check and recyclerView_single, which initListener finds at the end of initView.
     */
    @Override
    protected void getData() {
        map = new HashMap<>();
        // A child click looks up its group by parentPos and rebuilds the matching list from every
        // isSelect item in that group, so the list mirrors the group's full selection. A group
        // name not in the cases changes nothing, but a request is still sent.
        recyclerView_check.setAdapter(advancedAdapter = new AdvancedSearchAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onChildListener(int parentPos, int pos) {
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                AdvancedBean choseData = advancedAdapter.getChoseData(parentPos);
                List<AdvancedBean> list = choseData.getList();
                String name = choseData.getName();
                switch (name) {
                    case "科技型企业": {
                        company_tag.clear();
                        for (AdvancedBean advancedBean : list) {
                            if (advancedBean.isSelect())
                                company_tag.add(advancedBean.getName());
                        }
                        filter.setCompany_tag(company_tag);
                        break;
                    }
                    case "融资信息": {
                        financing_info.clear();
                        for (AdvancedBean advancedBean : list) {
                            if (advancedBean.isSelect())
                                financing_info.add(advancedBean.getName());
                        }
                        filter.setFinancing_info(financing_info);
                        break;
                    }
                    case "上市状态": {
                        listed_status.clear();
                        for (AdvancedBean advancedBean : list) {
                            if (advancedBean.isSelect())
                                listed_status.add(advancedBean.getName());
                        }
                        filter.setListed_status(listed_status);
                        break;
                    }
                    case "专利类型": {
                        patent_type.clear();
                        for (AdvancedBean advancedBean : list) {
                            if (advancedBean.isSelect())
                                patent_type.add(advancedBean.getName());
                        }
                        filter.setPatent_type(patent_type);
                        break;
                    }
                    case "资质证书": {
                        qualification_certificate.clear();
                        for (AdvancedBean advancedBean : list) {
                            if (advancedBean.isSelect())
                                qualification_certificate.add(advancedBean.getName());
                        }
                        filter.setQualification_certificate(qualification_certificate);
                        break;
                    }
                }
                onConfigs();
            }
        }));
        // Groups of advancedSingleAdapter. Every listed group name passes that group's items to
        // filtrate; any other name is ignored and sends no request.
        recyclerView_single.setAdapter(advancedSingleAdapter = new AdvancedSingleSearchAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onChildListener(int parentPos, int pos) {
                AdvancedBean choseData = advancedSingleAdapter.getChoseData(parentPos);
                List<AdvancedBean> list = choseData.getList();
                String name = choseData.getName();
                switch (name) {
                    case "手机号码":
                    case "网址检测":
                    case "分支机构":
                    case "联系电话":
                    case "空号过滤":
                    case "联系邮箱":
                    case "实缴资本":
                    case "官网信息":
                    case "备案网站检测":
                    case "纳税信用":
                    case "商标信息":
                    case "专利信息":
                    case "作品著作权信息":
                    case "软件著作权信息":
                    case "高新技术企业":
                    case "投招标":
                    case "进出口信用":
                    case "一般纳税人":
                    case "APP应用":
                    case "小程序":
                    case "建筑资质":
                    case "变更信息":
                    case "清算信息":
                    case "环保处罚":
                    case "行政处罚":
                    case "动产抵押":
                    case "经营异常":
                    case "失信信息": {
                        filtrate(list);
                    }
                    break;
                }
            }
        }));
        // Restores state on the main thread 50 ms later. The saved bean comes from the intent
        // extra first and from the database second. If neither exists, the adapters get the
        // defaults from DataUtils.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            AdvancedSearchDataSaveBean advancedSearchDataSaveBean = (AdvancedSearchDataSaveBean) getIntent().getSerializableExtra(ConantPalmer.DATA_BEAN);
            if (advancedSearchDataSaveBean == null)
                advancedSearchDataSaveBean = DbController.getInstance().queryAdvancedSaveBean();
            if (advancedSearchDataSaveBean != null) {
                SearchModel searchModel = advancedSearchDataSaveBean.getSearchModel();
                // search_key and filter are restored before the widgets are filled. Setting
                // ed_keyword and the range fields fires their watchers, which call onConfigs and
                // would otherwise send requests without the restored conditions.
                if (searchModel != null) {
                    search_key = searchModel.getSearch_key();
                    filter = searchModel.getFilter();
                }
                ed_keyword.setText(advancedSearchDataSaveBean.getKeyword());
                tv_industry.setText(advancedSearchDataSaveBean.getIndustry());
                industryJsonList = advancedSearchDataSaveBean.getIndustryJsonList();
                cityList = advancedSearchDataSaveBean.getCityList();
                tv_area.setText(advancedSearchDataSaveBean.getAddress());
                tv_min_year.setText(advancedSearchDataSaveBean.getMinYear());
                tv_max_year.setText(advancedSearchDataSaveBean.getMaxYear());
                // Acts only when both restored dates are non-empty; it then marks the custom range
                // active and sends it.
                setYear();
                ed_min_price.setText(advancedSearchDataSaveBean.getMinPrice());
                ed_max_price.setText(advancedSearchDataSaveBean.getMaxPrice());
                ed_min_person.setText(advancedSearchDataSaveBean.getMinPerson());
                ed_max_person.setText(advancedSearchDataSaveBean.getMaxPerson());

                // Each adapter gets back the list that save stored from its getData.
                ageLimitAdapter.setData(advancedSearchDataSaveBean.getAgeLimitList_high());
                scopeAdapter.setData(advancedSearchDataSaveBean.getScopeList_high());
                registerAdapter.setData(advancedSearchDataSaveBean.getRegisterList_high());
                registeredCapitalAdapter.setData(advancedSearchDataSaveBean.getRegisteredCapitalList_high());
                capitalTypeAdapter.setData(advancedSearchDataSaveBean.getCapitalTypeList_high());
                enterpriseAdapter.setData(advancedSearchDataSaveBean.getEnterpriseList_high());
                organizationAdapter.setData(advancedSearchDataSaveBean.getOrganizationList_high());
                contributorsAdapter.setData(advancedSearchDataSaveBean.getContributorsList_high());
                advancedAdapter.setData(advancedSearchDataSaveBean.getAdvancedDataList_high());
                advancedSingleAdapter.setData(advancedSearchDataSaveBean.getAdvancedDataSingleList_high());
            } else {
                /*加载Adapter数据*/
                ageLimitAdapter.setData(DataUtils.getAgeLimitList_high());
                scopeAdapter.setData(DataUtils.getScopeList_high());
                registerAdapter.setData(DataUtils.getList_1());
                registeredCapitalAdapter.setData(DataUtils.getRegisteredCapitalList_high());
                capitalTypeAdapter.setData(DataUtils.getCapitalList());
                enterpriseAdapter.setData(DataUtils.getTypeEnterpriseList_high());
                organizationAdapter.setData(DataUtils.getOrganizationList_high());
                contributorsAdapter.setData(DataUtils.getContributorsList_high());
                advancedAdapter.setData(DataUtils.getAdvancedData_high());
                advancedSingleAdapter.setData(DataUtils.getAdvancedDataSingle_high());
            }

            // setClear relies on this list, so clearing works only after this task has run.
            adapterList = new ArrayList<>();
            adapterList.add(ageLimitAdapter);
            adapterList.add(scopeAdapter);
            adapterList.add(registerAdapter);
            adapterList.add(registeredCapitalAdapter);
            adapterList.add(capitalTypeAdapter);
            adapterList.add(enterpriseAdapter);
            adapterList.add(organizationAdapter);
            adapterList.add(contributorsAdapter);
        }, 50);
    }

    /**
     * Keeps selectedFilterNames as the union of selections across all groups, while only the
     * clicked group's part changes. On first use it seeds the list from every group's selected
     * items. It then removes each name belonging to the clicked group and adds back that group's
     * selected ones. Example: names [a1, b1], group B switched from b1 to b2: b1 is removed and b2
     * added, giving [a1, b2] with a1 untouched.
     */
    private void filtrate(List<AdvancedBean> list) {
        if (filter == null) {
            filter = new SearchFiltrateBean();
        }
        if (selectedFilterNames.isEmpty()) {
            for (AdvancedBean group : advancedSingleAdapter.getData()) {
                for (AdvancedBean advancedBean : group.getList()) {
                    if (advancedBean.isSelect() && !TextUtils.isEmpty(advancedBean.getUploadName()))
                        selectedFilterNames.add(advancedBean.getUploadName());
                }
            }
        }
        Iterator<String> iterator = selectedFilterNames.iterator();
        while (iterator.hasNext()) {
            String name = iterator.next();
            for (AdvancedBean advancedBean : list) {
                if (name.equals(advancedBean.getUploadName())) {
                    iterator.remove(); // 安全地移除元素
                }
            }
        }
        // Selected items with an empty upload name are skipped, so they never reach filter.
        for (AdvancedBean advancedBean : list) {
            if (advancedBean.isSelect()) {
                if (!TextUtils.isEmpty(advancedBean.getUploadName())) {
                    selectedFilterNames.add(advancedBean.getUploadName());
                }
            }
        }
        // setF gets the shared selectedFilterNames list on every call, and then a request is sent.
        filter.setF(selectedFilterNames);
        onConfigs();
    }

    /**
     * tv_config saves and finishes, and tv_cancel clears every condition. Each date field opens a
     * picker whose result, formatted as yyyy-MM-dd, goes through setYear, which acts only once
     * both ends are set.
     */
    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_config://保存
                save();
                break;
            case R.id.tv_cancel:
                setClear();
                break;
            case R.id.tv_industry://行业选择
                showIndustry();
                break;
            case R.id.tv_area://地区选择
                showArea();
                break;
            case R.id.tv_min_year: {//日期选择
                PickerViewUtils.newInstance().initTimePicker_YTD(activity, new OnSelectListenerImpl() {
                    @Override
                    public void onTimeSelect(String time) {
                        tv_min_year.setText(TimeUtil.getTime(time, "yyyy-MM-dd"));
                        setYear();
                    }
                });
                break;
            }
            case R.id.tv_max_year: {//日期选择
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
    }

    /**
     * Packs the widget texts, keyword, dialog data, every adapter's full list, and the current
     * search_key and filter into one bean. The bean is returned as RESULT_OK under
     * ConantPalmer.DATA_BEAN. getData reads the same extra key, so a caller that passes the bean
     * back restores this screen.
     */
    private void save() {
        AdvancedSearchDataSaveBean advancedSearchDataSaveBean = new AdvancedSearchDataSaveBean();
        // Taken from the field kept by MyTextWatcher, which stays null until ed_keyword has
        // changed at least once.
        advancedSearchDataSaveBean.setKeyword(keyword);//关键词
        advancedSearchDataSaveBean.setIndustry(tv_industry.getText().toString());//选择行业
        advancedSearchDataSaveBean.setIndustryJsonList(industryJsonList);
        advancedSearchDataSaveBean.setAddress(tv_area.getText().toString());//选择地区
        advancedSearchDataSaveBean.setCityList(cityList);
        advancedSearchDataSaveBean.setMinYear(tv_min_year.getText().toString());
        advancedSearchDataSaveBean.setMaxYear(tv_max_year.getText().toString());
        advancedSearchDataSaveBean.setMinPrice(ed_min_price.getText().toString());
        advancedSearchDataSaveBean.setMaxPrice(ed_max_price.getText().toString());
        advancedSearchDataSaveBean.setMinPerson(ed_min_person.getText().toString());
        advancedSearchDataSaveBean.setMaxPerson(ed_max_person.getText().toString());

        advancedSearchDataSaveBean.setAgeLimitList_high(ageLimitAdapter.getData());
        advancedSearchDataSaveBean.setScopeList_high(scopeAdapter.getData());
        advancedSearchDataSaveBean.setRegisterList_high(registerAdapter.getData());
        advancedSearchDataSaveBean.setRegisteredCapitalList_high(registeredCapitalAdapter.getData());
        advancedSearchDataSaveBean.setCapitalTypeList_high(capitalTypeAdapter.getData());
        advancedSearchDataSaveBean.setEnterpriseList_high(enterpriseAdapter.getData());
        advancedSearchDataSaveBean.setOrganizationList_high(organizationAdapter.getData());
        advancedSearchDataSaveBean.setContributorsList_high(contributorsAdapter.getData());
        advancedSearchDataSaveBean.setAdvancedDataList_high(advancedAdapter.getData());
        advancedSearchDataSaveBean.setAdvancedDataSingleList_high(advancedSingleAdapter.getData());
        SearchModel searchModel = new SearchModel();
        searchModel.setSearch_key(search_key);
        searchModel.setFilter(filter);
        advancedSearchDataSaveBean.setSearchModel(searchModel);

        Intent intent = new Intent();
        intent.putExtra(ConantPalmer.DATA_BEAN, advancedSearchDataSaveBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /*行业*/
    private void showIndustry() {
        // Built only on first open. onContent sets the label, and onConfig puts the chosen
        // industry codes into filter and sends a request; later opens reuse the same dialog and
        // data.
        if (industryDialog == null) {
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
            });
            // Uses the restored industry list when present, otherwise reads the raw industry JSON
            // resource.
            if (!ToolUtils.isList(industryJsonList))
                industryJsonList = JsonUtils.readIndustryJsonBean(activity, R.raw.industry);
            industryDialog.setData(industryJsonList);
        }
        industryDialog.show();
    }

    /*地区*/
    private void showArea() {
        // Same lazy pattern as the industry dialog: onContent sets the area label, and onConfig
        // stores the chosen areas as the province list of filter and sends a request.
        if (addressDialog == null) {
            addressDialog = new AdvancedAddressDialog(activity, new OnSelectListenerImpl<List<SearchAreaBean>>() {
                @Override
                public void onContent(String content) {
                    tv_area.setText(content);
                }

                @Override
                public void onConfig(List<SearchAreaBean> searchAreaBeans) {
                    if (filter == null) {
                        filter = new SearchFiltrateBean();
                    }
                    filter.setProvince(searchAreaBeans);
                    onConfigs();
                }
            });
            // Uses the restored city list first, otherwise reads the raw city JSON resource.
            if (!ToolUtils.isList(cityList))
                cityList = JsonUtils.readCityJsonBean(activity, R.raw.city);
            addressDialog.setData(cityList);
        }
        addressDialog.show();
    }

    /*清楚数据*/
    private void setClear() {
        // Needs adapterList from the delayed task in getData. Clears every tag adapter, both group
        // adapters and every selection list, then the inputs.
        for (int i = 0; i < adapterList.size(); i++) {
            adapterList.get(i).clearData();
        }
        advancedAdapter.setClear();
        advancedSingleAdapter.setClear();

        minMaxYearList.clear();
        minMaxRegCapitalList.clear();
        minMaxInsuredPerNumList.clear();
        selectedFilterNames.clear();

        capital_type.clear();
        institution.clear();
        company_org_type.clear();
        reg_status.clear();
        company_tag.clear();
        financing_info.clear();
        listed_status.clear();
        patent_type.clear();
        qualification_certificate.clear();
        // Clearing ed_keyword fires its watcher, which sets keyword to "" and calls onConfigs
        // while search_key and filter still exist. clearPerson and clearPrice fire watchers that
        // stop on empty text.
        ed_keyword.setText("");
        clearPerson();
        clearPrice();
        clearYear();
        // Both request objects are dropped before the last onConfigs, so with the keyword empty
        // that request carries only page index and size.
        search_key = null;
        filter = null;
        onConfigs();
    }

    /*成立*/
    private void setYear() {
        // Applies the custom date range only when both ends are chosen. It then clears the age
        // tags, highlights the range box and replaces minMaxYearList with the single pair, so tags
        // and custom dates are not combined.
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
            if (filter == null) {
                filter = new SearchFiltrateBean();
            }
            filter.setEstiblish_time(minMaxYearList);
            onConfigs();
        }
    }

    /**
     * Returns the date box to grey and empties both date labels. These are plain TextViews with no
     * watcher, so this sends nothing by itself.
     */
    private void clearYear() {
        ll_year.setBackgroundResource(R.drawable.round_hui_3);
        tv_year_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.color666666));
        tv_min_year.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        tv_max_year.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));

        tv_min_year.setText("");
        tv_max_year.setText("");
    }

    /*注册资本*/
    private void setPrice() {
        // Called by the watchers of both price fields on every change. It does nothing until both
        // hold text; then it clears the capital tags and sends the typed pair, texts unchanged, as
        // the only range.
        String min = ed_min_price.getText().toString();
        String max = ed_max_price.getText().toString();
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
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
    }

    /**
     * Resets colours and empties both fields. Each setText fires the watcher, which reaches
     * setPrice and stops there because the fields are empty.
     */
    private void clearPrice() {
        lin_price.setBackgroundResource(R.drawable.round_hui_3);
        tv_price_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.color666666));
        ed_min_price.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        ed_max_price.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        ed_min_price.setText("");
        ed_max_price.setText("");
    }

    /*企业团队*/
    private void setPerson() {
        // Same rule as setPrice for the headcount fields: both ends must be non-empty, then the
        // headcount tags are cleared and the typed pair replaces minMaxInsuredPerNumList.
        String min = ed_min_person.getText().toString();
        String max = ed_max_person.getText().toString();
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            contributorsAdapter.clearData();
            lin_person.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_lin_person.setBackgroundColor(ToolUtils.showColor(activity, R.color.white));
            ed_min_person.setTextColor(ToolUtils.showColor(activity, R.color.white));
            ed_max_person.setTextColor(ToolUtils.showColor(activity, R.color.white));
            minMaxInsuredPerNumList.clear();
            minMaxInsuredPerNumList.add(new MinMaxBean(min, max));
            if (filter == null) {
                filter = new SearchFiltrateBean();
            }
            filter.setInsured_pernum(minMaxInsuredPerNumList);
            onConfigs();
        }
    }

    /**
     * Grey style and empty fields; the watcher calls this causes end in the empty check of
     * setPerson.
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
     * Registers this activity as click handler for the views onViewClick handles, finds the two
     * RecyclerViews, and attaches one MyTextWatcher to each EditText.
     */
    private void initListener() {
        tv_industry.setOnClickListener(this);
        tv_area.setOnClickListener(this);
        tv_min_year.setOnClickListener(this);
        tv_max_year.setOnClickListener(this);
        tv_config.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        recyclerView_check = findViewById(R.id.recyclerView_check);
        // Both group lists have vertical scrolling turned off in their own layout managers.
        recyclerView_check.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView_single = findViewById(R.id.recyclerView_single);
        recyclerView_single.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Each watcher keeps its field's id so afterTextChanged can tell which field changed.
        ed_keyword.addTextChangedListener(new MyTextWatcher(ed_keyword.getId()));
        ed_min_price.addTextChangedListener(new MyTextWatcher(ed_min_price.getId()));
        ed_max_price.addTextChangedListener(new MyTextWatcher(ed_max_price.getId()));
        ed_min_person.addTextChangedListener(new MyTextWatcher(ed_min_person.getId()));
        ed_max_person.addTextChangedListener(new MyTextWatcher(ed_max_person.getId()));
    }

    //用来动态判断文本到底输入到那个输入框里面
    class MyTextWatcher implements TextWatcher {
        /**
         * Id of the watched EditText, compared with each field's id in afterTextChanged, so the
         * five fields need distinct ids.
         */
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
            // The keyword field updates keyword and sends a request at once. Either price field
            // goes to setPrice and either headcount field to setPerson, and both check that their
            // pair is complete.
            if (mViewId == ed_keyword.getId()) {
                keyword = s.toString();
                onConfigs();
            } else if (mViewId == ed_min_price.getId()) {
                setPrice();
            } else if (mViewId == ed_max_price.getId()) {
                setPrice();
            } else if (mViewId == ed_min_person.getId()) {
                setPerson();
            } else if (mViewId == ed_max_person.getId()) {
                setPerson();
            }
        }
    }
}
