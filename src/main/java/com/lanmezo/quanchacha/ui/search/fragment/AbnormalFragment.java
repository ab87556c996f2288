/*
 * Builds an advanced company-search filter page in which chip groups and a min/max headcount pair
 * edit the shared filter and search_key beans, after which onConfigs normalises search_key, writes
 * both beans back into the host AdvancedActivity's model and asks the presenter for a result
 * count. The advancedSearch callback shows that count on tv_config, keeps it in totalRecords and
 * stores it under the "intclean" setting, which getInIt reads back later. initViews must run
 * before initData, because initData fills the adapters that initViews creates and builds the
 * adapter lists that setClear iterates. The host activity must be an AdvancedActivity, since
 * several methods cast to it. Tapping tv_config opens SearchResultActivity with the current beans,
 * and tv_cancel resets every selection.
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
import com.lanmezo.quanchacha.ui.base.BaseMVPFragment;
import com.lanmezo.quanchacha.ui.details.activity.SearchAdvancedScroll;
import com.lanmezo.quanchacha.ui.pop.adapter.SearchAdvancedLabelAdapter;
import com.lanmezo.quanchacha.ui.search.AdvancedActivity;
import com.lanmezo.quanchacha.ui.search.SearchResultActivity;
import com.lanmezo.quanchacha.ui.search.adapter.AdvancedSearchSingleLabelAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.DataUtils;
import com.lanmezo.quanchacha.utils.StorageUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AbnormalFragment extends BaseMVPFragment {

    public static AbnormalFragment newInstance(Bundle bundle) {
        AbnormalFragment fragment = new AbnormalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows the latest count and opens the result list when tapped; its background and text switch
     * between the counted and "?" states.
     */
    private TextView tv_config;
    private EditText ed_min_person, ed_max_person;
    private LinearLayout lin_person;
    private TextView tv_lin_person;
    private SearchFragmentModel searchFragmentModel;
    /**
     * Both beans start empty but are replaced in initData by the host model's beans, which may be
     * null; each listener recreates filter when it is missing.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    private SearchFiltrateBean filter = new SearchFiltrateBean();
    private SearchAdvancedScroll scroll;

    /**
     * Upload names of the selected options from the nine single-choice groups, rebuilt by filtrate
     * and passed to filter.setF.
     */
    private final List<String> filterKeys = new ArrayList<>();

    private SearchAdvancedLabelAdapter contributorsAdapter, searchAdvancedLabelAdapter, rongziadapter,
            shangshiadapter;
    private AdvancedSearchSingleLabelAdapter adapterlistarray, adapternashui, adapternashuiren,
            adapterjianzhu, adapterbiangeng, adaptershijiao, adaptergaoxin, adapterjinchuko, adapterphone;

    /**
     * Shared by all nine single-choice groups, so it holds beans from every group that has been
     * tapped, not only the group being handled.
     */
    List<AdvancedBean> list = new ArrayList<>();

    /**
     * Count from the last reply; zero (also used when the reply has no paging) makes a tap on
     * tv_config do nothing.
     */
    private int totalRecords;

    private SearchFragmentModel searchFragmentModel1 = new SearchFragmentModel();

    /**
     * Insured headcount ranges, filled either from the chosen chips or from the two edit fields,
     * never from both at once.
     */
    private final List<MinMaxBean> minMaxInsuredPerNumList = new ArrayList<>();

    private final List<String> company_tag = new ArrayList<>();
    private final List<String> financing_info = new ArrayList<>();
    private final List<String> listed_status = new ArrayList<>();
    /**
     * Both adapter lists stay null until the delayed task in initData builds them.
     */
    private List<AdvancedSearchSingleLabelAdapter> listrecycler;
    private List<SearchAdvancedLabelAdapter> adapterList;
    /**
     * Request parameters reused by every count request; created in initData, so onConfigs must not
     * run before it.
     */
    private Map<String, Object> map;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_abnormal;
    }

    @Override
    public void initViews() {
        tv_config = findView(R.id.tv_config);
        scroll = new SearchAdvancedScroll(activity);

        scroll.initView(contView);
        scroll.initData(new DataUtils());

        //参保人数
        FlowTagLayout flow_contributors_in = findView(R.id.flow_contributors_in);
        lin_person = findView(R.id.lin_person);
        ed_min_person = findView(R.id.ed_min_person);
        ed_max_person = findView(R.id.ed_max_person);
        tv_lin_person = findView(R.id.tv_lin_person);
        // Any exception during setup is only logged, and initListener at the end of this block is
        // then skipped as well.
        try {
            flow_contributors_in.setAdapter(contributorsAdapter = new SearchAdvancedLabelAdapter(activity, 1,
                    new OnAdapterClickListenerImpl() {
                        @Override
                        public void onItemClickListener(View v, int pos) {

                            // Picking a chip wipes the custom range fields; the emptied fields
                            // fire the text watchers, but setPerson returns early on empty text,
                            // so no custom range is added back.
                            clearPerson();

                            minMaxInsuredPerNumList.clear();

                            List<AdvancedBean> choseData = contributorsAdapter.getChoseData();
                            for (int i = 0; i < choseData.size(); i++) {
                                AdvancedBean bean = choseData.get(i);
                                // Each chip id maps to one range, and several chosen chips give
                                // several ranges; for example ids 2 and 4 give (1,49) and
                                // (100,499). Ids outside 1 to 8 add nothing.
                                switch (bean.getId()) {
                                    case 1:
                                        minMaxInsuredPerNumList.add(new MinMaxBean(0, 0));
                                        break;
                                    case 2:
                                        minMaxInsuredPerNumList.add(new MinMaxBean(1, 49));
                                        break;
                                    case 3:
                                        minMaxInsuredPerNumList.add(new MinMaxBean(50, 99));
                                        break;
                                    case 4:
                                        minMaxInsuredPerNumList.add(new MinMaxBean(100, 499));
                                        break;
                                    case 5:
                                        minMaxInsuredPerNumList.add(new MinMaxBean(500, 999));
                                        break;
                                    case 6:
                                        minMaxInsuredPerNumList.add(new MinMaxBean(1000, 4999));
                                        break;
                                    case 7:
                                        minMaxInsuredPerNumList.add(new MinMaxBean(5000, 9999));
                                        break;
                                    case 8:
                                        minMaxInsuredPerNumList.add(new MinMaxBean(10000, 999999));
                                        break;
                                    default:
                                        break;
                                }
                            }
                            if (filter == null) {
                                filter = new SearchFiltrateBean();
                            }
                            // When ToolUtils.isList rejects the list, the headcount condition is
                            // cleared to null rather than sent as an empty list.
                            if (ToolUtils.isList(minMaxInsuredPerNumList)) {
                                filter.setInsured_pernum(minMaxInsuredPerNumList);
                            } else {
                                filter.setInsured_pernum(null);
                            }

                            onConfigs();
                        }
                    }));
            //科技限制
            FlowTagLayout flowTagLayout = findView(R.id.flow_kejiLimit);
            flowTagLayout.setAdapter(searchAdvancedLabelAdapter = new SearchAdvancedLabelAdapter(activity, 1, new
                    OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View v, int pos) {
                    if (filter == null) {
                        filter = new SearchFiltrateBean();
                    }
                    // The four SearchAdvancedLabelAdapter groups write lists of option names
                    // straight onto filter, whereas the single-choice groups further down go
                    // through filtrate and upload names.
                    List<AdvancedBean> list = searchAdvancedLabelAdapter.getChoseData();
                    company_tag.clear();
                    for (AdvancedBean bean : list) {
                        // Only beans still flagged as selected are kept, so the tag list is
                        // rebuilt from scratch on every tap.
                        if (bean.isSelect()) {
                            company_tag.add(bean.getName());
                        }
                    }
                    filter.setCompany_tag(company_tag);
                    onConfigs();
                }
            }));
            //融资情况
            FlowTagLayout flow_rongzi = findView(R.id.flow_rongziLimit);
            flow_rongzi.setAdapter(rongziadapter = new SearchAdvancedLabelAdapter(activity, 1, new
                    OnAdapterClickListenerImpl() {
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
            }));

            //上市情况
            FlowTagLayout flow_shangshi = findView(R.id.flow_shagnshi);
            flow_shangshi.setAdapter(shangshiadapter = new SearchAdvancedLabelAdapter(activity, 1, new
                    OnAdapterClickListenerImpl() {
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
                        Log.e(TAG, "onItemClickListener: " + bean.getName());
                    }
                    filter.setListed_status(listed_status);
                    onConfigs();
                }
            }));
//            分支机构
            FlowTagLayout flow_fenzhi = findView(R.id.flow_fenzhi);
            flow_fenzhi.setAdapter(adapterlistarray = new AdvancedSearchSingleLabelAdapter(activity, 3, new
                    OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View v, int pos) {
                    List<AdvancedBean> choseData = adapterlistarray.getChoseData();
                    // Removing and then adding the chosen beans moves them to the end of the
                    // shared list without leaving duplicates behind.
                    list.removeAll(choseData);
                    list.addAll(choseData);
                    filtrate(list);
                }

                @Override
                public void onChildListener(int parentPos, int pos) {
                    super.onChildListener(parentPos, pos);

                }
            }));

//            纳税信用
            FlowTagLayout flow_nashui = findView(R.id.flow_nashui);
            flow_nashui.setAdapter(adapternashui = new AdvancedSearchSingleLabelAdapter(activity, 3, new
                    OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View v, int pos) {

                    List<AdvancedBean> choseData = adapternashui.getChoseData();
                    list.removeAll(choseData);
                    list.addAll(choseData);
                    filtrate(list);
                }
            }));

            //一般纳税人资格
            FlowTagLayout flow_nashuiren = findView(R.id.flow_nashuiren);
            flow_nashuiren.setAdapter(adapternashuiren = new AdvancedSearchSingleLabelAdapter(activity, 3, new
                    OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View v, int pos) {

                    List<AdvancedBean> choseData = adapternashuiren.getChoseData();
                    list.removeAll(choseData);
                    list.addAll(choseData);
                    filtrate(list);
                }
            }));

            //资质证书
            FlowTagLayout flow_jianzhu = findView(R.id.flow_jianzhu);
            flow_jianzhu.setAdapter(adapterjianzhu = new AdvancedSearchSingleLabelAdapter(activity, 3, new
                    OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View v, int pos) {

                    List<AdvancedBean> choseData = adapterjianzhu.getChoseData();
                    list.removeAll(choseData);
                    list.addAll(choseData);
                    filtrate(list);
                }
            }));

            //信息变更
            FlowTagLayout flow_biangeng = findView(R.id.flow_biangeng);
            flow_biangeng.setAdapter(adapterbiangeng = new AdvancedSearchSingleLabelAdapter(activity, 3, new
                    OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View v, int pos) {

                    List<AdvancedBean> choseData = adapterbiangeng.getChoseData();
                    list.removeAll(choseData);
                    list.addAll(choseData);
                    filtrate(list);
                }
            }));

//             实缴信息
            FlowTagLayout flow_shijiao = findView(R.id.flow_shijiao);
            flow_shijiao.setAdapter(adaptershijiao = new AdvancedSearchSingleLabelAdapter(activity, 3, new
                    OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View v, int pos) {

                    List<AdvancedBean> choseData = adaptershijiao.getChoseData();
                    list.removeAll(choseData);
                    list.addAll(choseData);
                    filtrate(list);
                }
            }));

//           高新技术
            FlowTagLayout flow_gaoxin = findView(R.id.flow_gaoxin);
            flow_gaoxin.setAdapter(adaptergaoxin = new AdvancedSearchSingleLabelAdapter(activity, 3, new
                    OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View v, int pos) {

                    List<AdvancedBean> choseData = adaptergaoxin.getChoseData();
                    list.removeAll(choseData);
                    list.addAll(choseData);
                    filtrate(list);
                }
            }));

//            进出口信息
            FlowTagLayout flow_jinchu = findView(R.id.flow_jinchu);
            flow_jinchu.setAdapter(adapterjinchuko = new AdvancedSearchSingleLabelAdapter(activity, 3, new
                    OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View v, int pos) {

                    List<AdvancedBean> choseData = adapterjinchuko.getChoseData();
                    list.removeAll(choseData);
                    list.addAll(choseData);
                    filtrate(list);
                }
            }));

//            电话号码
            FlowTagLayout flow_phone = findView(R.id.flow_phone);
            flow_phone.setAdapter(adapterphone = new AdvancedSearchSingleLabelAdapter(activity, 3, new
                    OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View v, int pos) {

                    List<AdvancedBean> choseData = adapterphone.getChoseData();
                    list.removeAll(choseData);
                    list.addAll(choseData);
                    filtrate(list);
                }
            }));

            initListener();
        } catch (Exception e) {
            Log.e(TAG, "高级搜索: " + e.getMessage());
        }
    }

    @Override
    public void initData() {
        try {
            map = new HashMap<>();
            searchFragmentModel = ((AdvancedActivity) activity).getBean();
            Log.e(TAG, "initViews: " + searchFragmentModel);
            SearchFiltrateBean filter = searchFragmentModel.getFilter();
            SearchFiltrateBean search_key = searchFragmentModel.getSearch_key();

            this.filter = filter;
            this.search_key = search_key;

            map.put("filter", filter);
            map.put("search_key", search_key);
            // A count request is sent at once with the beans taken from the host, before the chips
            // have any data.
            mPresenter.advancedSearch(map);
            ((AdvancedActivity) activity).setBean(searchFragmentModel);

            // The chip data and the adapter lists are set up on the main thread 50 ms later; until
            // this runs, adapterList and listrecycler are still null.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {

                contributorsAdapter.setData(DataUtils.getContributorsList_high());
                searchAdvancedLabelAdapter.setData(DataUtils.getList_12());
                rongziadapter.setData(DataUtils.getFinancingList_high()); //融资状态
                shangshiadapter.setData(DataUtils.getAppearList_high());

                adapterlistarray.setData(DataUtils.getBranchList_high());//分支机构
                adapternashui.setData(DataUtils.getCreditList_high());// 纳税人信用等级
                adapternashuiren.setData(DataUtils.getGeneralList_high());//一般纳税人资格
                adapterjianzhu.setData(DataUtils.getConstructionList_high());//建筑资质
                adapterbiangeng.setData(DataUtils.getChangeInfoList_high());//信息变更
                adaptershijiao.setData(DataUtils.getCapitalList_high());//实缴信息
                adaptergaoxin.setData(DataUtils.getTechnologyList_high());//高新技术
                adapterjinchuko.setData(DataUtils.getImportList_high());//进出口企业
                adapterphone.setData(DataUtils.getPhone_high());//电话信息

                listrecycler = new ArrayList<>();
                adapterList = new ArrayList<>();
                // Multi-choice adapters go in adapterList and single-choice ones in listrecycler;
                // setClear clears both sets.
                adapterList.add(contributorsAdapter);
                adapterList.add(searchAdvancedLabelAdapter);
                adapterList.add(rongziadapter);
                adapterList.add(shangshiadapter);

                listrecycler.add(adapterlistarray);
                listrecycler.add(adapternashui);
                listrecycler.add(adapternashuiren);
                listrecycler.add(adapterjianzhu);
                listrecycler.add(adapterbiangeng);
                listrecycler.add(adaptershijiao);
                listrecycler.add(adaptergaoxin);
                listrecycler.add(adapterjinchuko);
                listrecycler.add(adapterphone);
            }, 50);
        } catch (Exception e) {
            Log.e(TAG, "高级搜索: " + e.getMessage());
        }
    }

    /**
     * Packs the current search_key and filter into a SearchModel and starts SearchResultActivity
     * with it under ConantPalmer.DATA, provided at least one bean exists.
     */
    private void save() {
        SearchModel searchModel = new SearchModel();
        searchModel.setSearch_key(search_key);
        searchModel.setFilter(filter);
        Log.e(TAG, "save: " + searchModel);

        if (search_key != null || filter != null) {
            startActivity(new Intent(activity, SearchResultActivity.class).putExtra(ConantPalmer.DATA, searchModel));
        }
    }


    //定制更新
    private void onConfigs() {
        // Recomputes search_key before every count request: with no company name, each of the
        // other five key fields becomes "1" if it had text and null otherwise; with a name, each
        // non-empty field is replaced by that name.
        if (search_key != null) {
            if (TextUtils.isEmpty(search_key.getCompany_name())) {
                // For example, with an empty company name, reg_location "x" and brand null,
                // reg_location becomes "1" and brand stays null.
                search_key.setReg_location(!TextUtils.isEmpty(search_key.getReg_location()) ? "1" : null);
                search_key.setBusiness_scope(!TextUtils.isEmpty(search_key.getBusiness_scope()) ? "1" : null);
                search_key.setBrand(!TextUtils.isEmpty(search_key.getBrand()) ? "1" : null);
                search_key.setLegal_person(!TextUtils.isEmpty(search_key.getLegal_person()) ? "1" : null);
                search_key.setExecutivex(!TextUtils.isEmpty(search_key.getExecutivex()) ? "1" : null);
            } else {
                search_key.setCompany_name(TextUtils.isEmpty(search_key.getCompany_name()) ? null : search_key.getCompany_name());
                // For example, company name "abc", brand "x" and legal_person "" give brand "abc"
                // and legal_person null.
                search_key.setReg_location(!TextUtils.isEmpty(search_key.getReg_location()) ? search_key.getCompany_name
                        () : null);
                search_key.setBusiness_scope(!TextUtils.isEmpty(search_key.getBusiness_scope()) ? search_key.getCompany_name
                        () : null);
                search_key.setBrand(!TextUtils.isEmpty(search_key.getBrand()) ? search_key.getCompany_name() : null);
                search_key.setLegal_person(!TextUtils.isEmpty(search_key.getLegal_person()) ? search_key.getCompany_name
                        () : null);
                search_key.setExecutivex(!TextUtils.isEmpty(search_key.getExecutivex()) ? search_key.getCompany_name
                        () : null);
            }
            // page_size is always sent as 0 on this path.
            map.put("page_size", 0);
            map.put("search_key", search_key);
        }
        if (filter != null) {
            map.put("page_size", 0);
            map.put("filter", filter);
            map.put("search_key", search_key);

            ReceiveBean receiveBean = new ReceiveBean();
            receiveBean.setConditions(filter);
            receiveBean.setSearch_key(search_key);
            Log.e(TAG, "onConfigs: " + receiveBean);
        }
        // Writing both beans back to the host keeps its model in step, so getInIt and the host's
        // other pages read the same selection.
        searchFragmentModel.setFilter(filter);
        searchFragmentModel.setSearch_key(search_key);
        ((AdvancedActivity) activity).setBean(searchFragmentModel);
        Log.e(TAG, "queryGaojisuosou: " + map.toString());
        mPresenter.advancedSearch(map);
    }

    /**
     * 读取保存的企业数量
     */

    public void getInIt() {
        // The count saved by advancedSearch decides whether the button shows a number; when one is
        // stored, filter and search_key are reloaded from the host model.
        String intclean = StorageUtil.getSetting(activity, "intclean");
        if (intclean != null) {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 " + intclean + " 家企业");
            searchFragmentModel = ((AdvancedActivity) activity).getBean();
            Log.e(TAG, "initViews: " + searchFragmentModel);
            this.filter = searchFragmentModel.getFilter();

            this.search_key = searchFragmentModel.getSearch_key();
        } else {
            tv_config.setText("查看 ? 家企业");
            tv_config.setBackgroundResource(R.drawable.round_tv_config);
        }
    }

    //搜索企业数量
    @Override
    public void advancedSearch(BaseModel<BaseListModel<SearchBean>> body) {
        // Reads the paging block of the reply, so the reply must carry a result.
        PagingBean paging = body.getResult().getPaging();
        totalRecords = paging != null ? paging.getTotalRecords() : 0;
        Log.e(TAG, "搜索数量: " + totalRecords);
        // The count is stored before the message check, so the branch below has to remove it
        // again.
        StorageUtil.saveSetting(activity, "intclean", "" + totalRecords);
        // When the message equals this code, the stored count is dropped, the host pages are
        // refreshed and the button shows "?" instead of a number.
        if (body.getRetMsg().equals("000001")) {
            StorageUtil.cleanSetting(activity, "intclean");
            ((AdvancedActivity) activity).refreshPages();
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 ? 家企业");
            return;
        }

        // When paging is present, the returned total is shown.
        if (paging != null) {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 " + paging.getTotalRecords() + " 家企业");
            ((AdvancedActivity) activity).refreshPages();
        } else {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 ? 家企业");
        }
    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_config:
                // A tap only leads to the result page when the last count was non-zero and at
                // least one of the beans exists.
                if (totalRecords == 0) return;

                if (filter == null && search_key == null) {
                    return;
                }
                save();
                break;
            case R.id.tv_cancel:
                setClear();
                break;
        }
    }


    public void setClear() {
        try {
            // Clears the selections of every chip group, then the lists that hold filter values,
            // then the custom range fields, and resets the button to "?".
            for (int i = 0; i < adapterList.size(); i++) {
                adapterList.get(i).clearData();
            }
            for (int i = 0; i < listrecycler.size(); i++) {
                listrecycler.get(i).clearData();
            }
            minMaxInsuredPerNumList.clear();
            filterKeys.clear();
            company_tag.clear();
            financing_info.clear();
            listed_status.clear();
            clearPerson();
            tv_config.setText("查看 ? 家企业");
            tv_config.setBackgroundResource(R.drawable.round_tv_config);
            // A new count is requested only when both beans exist; otherwise the page stays in its
            // reset state with no request.
            if (search_key == null || filter == null) {
                return;
            }
            onConfigs();
        } catch (Exception e) {
            Log.e(TAG, "高级搜索: " + e.getMessage());
        }
    }

    /* 筛选工作*/
    private void filtrate(List<AdvancedBean> list) {
        Log.e(TAG, "filtrate1: " + list);
        try {

            // The host's filter keys are merged in only when they are a different list object;
            // once filter.setF(filterKeys) has gone back to the host, the same object comes back
            // and is not added to itself.
            if (searchFragmentModel.getFilter() != null && searchFragmentModel.getFilter().getF() != null
                    && searchFragmentModel.getFilter().getF() != filterKeys) {
                filterKeys.addAll(searchFragmentModel.getFilter().getF());
            }

            if (filter == null) {
                filter = new SearchFiltrateBean();
            }
//                    先删除一次
            for (Iterator<String> iterator = filterKeys.iterator(); iterator.hasNext(); ) {
                String uploadName = iterator.next();
                for (AdvancedBean bean : list) {
                    if (uploadName.equals(bean.getUploadName())) {
                        iterator.remove();
                        break;
                    }
                }
            }
            //匹配数据是否相等
            for (AdvancedBean bean : list) {
                if (bean.getUploadName().equals(bean.getUploadName())) {
                }
                if (bean.isSelect() && !TextUtils.isEmpty(bean.getUploadName())) {
                    filterKeys.add(bean.getUploadName());
                }

            }
            Log.e(TAG, "filtrate2: " + filterKeys);
            filter.setF(filterKeys);
            onConfigs();
        } catch (Exception e) {

        }

    }

    /**
     * Turns the two edit fields into one custom headcount range, replacing any chip choice, and
     * reruns the count.
     */
    private void setPerson() {
        String min = ed_min_person.getText().toString();
        String max = ed_max_person.getText().toString();
        // Nothing happens until both fields hold text, so typing only a minimum leaves the earlier
        // range in place.
        if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) return;

        // Clears the headcount chips so that chip ranges and the custom range are never combined.
        contributorsAdapter.clearData();

        lin_person.setBackgroundResource(R.drawable.round_appcolor_3);
        tv_lin_person.setBackgroundColor(ToolUtils.showColor(activity, R.color.white));

        ed_min_person.setTextColor(ToolUtils.showColor(activity, R.color.white));
        ed_max_person.setTextColor(ToolUtils.showColor(activity, R.color.white));

        minMaxInsuredPerNumList.clear();
        // The range keeps the raw field text as given; the text is not parsed to numbers here.
        minMaxInsuredPerNumList.add(new MinMaxBean(min, max));

        // Like the chip listeners, this path creates filter when it is missing.
        if (filter == null) {
            filter = new SearchFiltrateBean();
        }
        filter.setInsured_pernum(minMaxInsuredPerNumList);
        onConfigs();
    }

    /**
     * Restores the idle look of the range box and empties both fields; the emptied fields fire the
     * watchers, which stop at setPerson's empty check.
     */
    private void clearPerson() {
        lin_person.setBackgroundResource(R.drawable.round_hui_3);
        ed_min_person.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        ed_max_person.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));

        ed_min_person.setText("");
        ed_max_person.setText("");
    }

    private void initListener() {
        tv_config.setOnClickListener(this);
        findView(R.id.tv_cancel).setOnClickListener(this);
        // Each watcher is keyed by the view id of its field, and an edit in either field rebuilds
        // the range from both.
        ed_min_person.addTextChangedListener(new MyTextWatcher(ed_min_person.getId()));
        ed_max_person.addTextChangedListener(new MyTextWatcher(ed_max_person.getId()));
    }

    /**
     * Reacts only after the text has changed; the before and on-change callbacks do nothing.
     */
    class MyTextWatcher implements TextWatcher {
        int mViewId;

        MyTextWatcher(int viewId) {
            mViewId = viewId;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Both fields lead to the same setPerson call, which reads both fields again.
            if (mViewId == ed_min_person.getId()) {
                setPerson();
            } else if (mViewId == ed_max_person.getId()) {
                setPerson();
            }
        }
    }
}
