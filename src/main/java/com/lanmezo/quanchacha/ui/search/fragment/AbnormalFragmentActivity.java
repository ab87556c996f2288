/*
 * Drives an advanced company search screen. Staff-size, tag, financing and listing chips, nine
 * single-choice groups and a typed min/max staff range each write into a SearchFiltrateBean
 * filter, and onConfigs then sends the filter and search_key to the presenter to get a
 * matching-company count. The count comes back in advancedSearch, which stores it under the
 * "intclean" setting and shows it on tv_config, and tapping tv_config opens SearchResultActivity
 * with the current conditions. The filter and search_key are read from MainActivity's bean in
 * initData and written back on every change. initViews must run before initData, because the
 * delayed task in initData fills the adapters and builds the two adapter lists that setClear
 * walks.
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

import com.lanmezo.quanchacha.MainActivity;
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

/**
 * 高级搜索页面
 */
public class AbnormalFragmentActivity extends BaseMVPFragment  {

    /**
     * Confirm button: its text shows the latest company count (or "?"), and tapping it opens the
     * result page when the count is non-zero.
     */
    private TextView tv_config;

    /**
     * Both beans start empty, but initData and getInIt replace them with the ones returned by
     * MainActivity's getBean, so the fragment works on the shared search state.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    private SearchFiltrateBean filter = new SearchFiltrateBean();
    /**
     * Kept across filtrate calls. filtrate refills it from the global F, and setClear empties it.
     */
    private final List<String> selectedUploadNames = new ArrayList<>();
    /**
     * Collects the items chosen in the nine single-choice groups; each click in any of them
     * appends that adapter's chosen items here and passes the whole list to filtrate.
     */
    List<AdvancedBean> list = new ArrayList<>();
    private SearchFragmentModel searchFragmentModel1 = new SearchFragmentModel();
    /**
     * Staff-size ranges sent as insured_pernum. They come either from the chips or from the typed
     * min/max fields, never both, because a chip click clears the typed fields and a complete
     * typed range clears the chips.
     */
    private final List<MinMaxBean> minMaxInsuredPerNumList = new ArrayList<>();
    private final List<String> company_tag = new ArrayList<>();//标签
    private final List<String> financing_info = new ArrayList<>();//融资信息
    private final List<String> listed_status = new ArrayList<>();//上市企业
    private EditText ed_min_person,ed_max_person;
    private TextView tv_lin_person;
    private LinearLayout lin_person;
    /**
     * Count from the last advancedSearch response, or 0 when it had no paging; tv_config only
     * opens results while this is non-zero.
     */
    private int totalRecords;
    private SearchAdvancedScroll scroll;
    /**
     * Request parameters, created in initData and reused by every onConfigs call, so keys put
     * earlier stay in it until overwritten.
     */
    private Map<String, Object> map;
    private SearchFragmentModel searchFragmentModel;


    /**
     * Standard fragment factory: the bundle becomes the fragment's arguments.
     */
    public static AbnormalFragmentActivity newInstance(Bundle bundle) {
        AbnormalFragmentActivity fragment = new AbnormalFragmentActivity();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_abnormal;
    }

    @Override
    public void initViews() {
        tv_config = findView(R.id.tv_config);
        // The scroll helper is bound to the inflated content view and given a fresh DataUtils
        // before any chip group is set up.
        scroll = new SearchAdvancedScroll(activity);
        scroll.initView(contView);
        scroll.initData(new DataUtils());

        FlowTagLayout flow_contributors_in = findView(R.id.flow_contributors_in);//人员规模
        lin_person = findView(R.id.lin_person);
        ed_min_person = findView(R.id.ed_min_person);
        ed_max_person = findView(R.id.ed_max_person);
        tv_lin_person = findView(R.id.tv_lin_person);
        try {
            // Staff-size chips: each click rebuilds the range list from every chip currently
            // chosen, not just the clicked one. For example, chosen ids 2 and 4 give the ranges
            // 1–49 and 100–499.
            contributorsAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View v, int pos) {
                    // Typed min/max is reset so it cannot coexist with chip ranges. Emptying the
                    // fields fires the text watchers, but setPerson does nothing while either
                    // field is empty.
                    clearPerson();
                    minMaxInsuredPerNumList.clear();
                    List<AdvancedBean> choseData = contributorsAdapter.getChoseData();

                    for (int i = 0; i < choseData.size(); i++) {
                        AdvancedBean bean = choseData.get(i);
                        // Chip id to staff range; id 1 means exactly zero and id 8 is capped at
                        // 999999. Ids outside 1–8 add no range.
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
                        }
                    }

                    if (filter == null) {
                        filter = new SearchFiltrateBean();
                    }

                    // When ToolUtils.isList does not accept the list, the field is set to null
                    // rather than to an empty list.
                    if (ToolUtils.isList(minMaxInsuredPerNumList)) {
                        filter.setInsured_pernum(minMaxInsuredPerNumList);
                    } else {
                        filter.setInsured_pernum(null);
                    }
                    onConfigs();
                }
            });
            flow_contributors_in.setAdapter(contributorsAdapter);//人员规模
            FlowTagLayout flowTagLayout = findView(R.id.flow_kejiLimit);//标签
            // Tag chips: company_tag is emptied and refilled with the names of the chosen items
            // that are still selected, then handed to the filter.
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
            FlowTagLayout flow_rongzi = findView(R.id.flow_rongziLimit);//融资
            // Financing chips, built the same way as the tag chips but filling financing_info.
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

            FlowTagLayout flow_shangshi = findView(R.id.flow_shagnshi);//上市企业
            // Listing-status chips, built the same way but filling listed_status; every chosen
            // item's name is logged, selected or not.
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
                        Log.e(TAG, "onItemClickListener: " + bean.getName());
                    }
                    filter.setListed_status(listed_status);

                    onConfigs();

                }

            });
            flow_shangshi.setAdapter(shangshiadapter);
            FlowTagLayout flow_fenzhi = findView(R.id.flow_fenzhi);//分支
            // First of nine single-choice groups, all built the same way: a click appends the
            // adapter's chosen items to the shared list and recomputes the F names in filtrate.
            // Mode 3 is passed to every one of these adapters.
            adapterlistarray = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {

                @Override
                public void onItemClickListener(View v, int pos) {
                    List<AdvancedBean> choseData = adapterlistarray.getChoseData();
                    list.addAll(choseData);
                    filtrate(list);
                }

                @Override
                public void onChildListener(int i, int j) {
                    super.onChildListener(i, j);
                }
            });

            flow_fenzhi.setAdapter(adapterlistarray);

            FlowTagLayout flow_nashui = findView(R.id.flow_nashui);//纳税
            adapternashui = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {

                @Override
                public void onItemClickListener(View v, int pos) {
                    List<AdvancedBean> choseData = adapternashui.getChoseData();
                    list.addAll(choseData);
                    filtrate(list);
                }
            });

            flow_nashui.setAdapter(adapternashui);

            FlowTagLayout flow_nashuiren = findView(R.id.flow_nashuiren);//纳税人
            adapternashuiren = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {

                @Override
                public void onItemClickListener(View v, int pos) {
                    List<AdvancedBean> choseData = adapternashuiren.getChoseData();
                    list.addAll(choseData);
                    filtrate(list);
                }
            });
            flow_nashuiren.setAdapter(adapternashuiren);


            FlowTagLayout flow_jianzhu = findView(R.id.flow_jianzhu);//建筑资质
            adapterjianzhu = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {

                @Override
                public void onItemClickListener(View v, int pos) {

                    List<AdvancedBean> choseData = adapterjianzhu.getChoseData();
                    list.addAll(choseData);
                    filtrate(list);
                }
            });
            flow_jianzhu.setAdapter(adapterjianzhu);


            FlowTagLayout flow_biangeng = findView(R.id.flow_biangeng);//工商信息变更
            adapterbiangeng = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {

                @Override
                public void onItemClickListener(View v, int pos) {
                    List<AdvancedBean> choseData = adapterbiangeng.getChoseData();
                    list.addAll(choseData);
                    filtrate(list);
                }
            });
            flow_biangeng.setAdapter(adapterbiangeng);

            FlowTagLayout flow_shijiao = findView(R.id.flow_shijiao);//实缴资本
            adaptershijiao = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {

                @Override
                public void onItemClickListener(View v, int pos) {
                    List<AdvancedBean> choseData = adaptershijiao.getChoseData();
                    list.addAll(choseData);
                    filtrate(list);
                }
            });
            flow_shijiao.setAdapter(adaptershijiao);

            FlowTagLayout flow_gaoxin = findView(R.id.flow_gaoxin);//高新
            adaptergaoxin = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {

                @Override
                public void onItemClickListener(View v, int pos) {
                    List<AdvancedBean> choseData = adaptergaoxin.getChoseData();
                    list.addAll(choseData);
                    filtrate(list);
                }

            });
            flow_gaoxin.setAdapter(adaptergaoxin);

            FlowTagLayout flow_jinchu = findView(R.id.flow_jinchu);//进出口
            adapterjinchuko = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {

                @Override
                public void onItemClickListener(View v, int pos) {
                    List<AdvancedBean> choseData = adapterjinchuko.getChoseData();
                    list.addAll(choseData);
                    filtrate(list);
                }
            });
            flow_jinchu.setAdapter(adapterjinchuko);

            FlowTagLayout flow_phone = findView(R.id.flow_phone);//电话号码数量
            adapterphone = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {

                @Override
                public void onItemClickListener(View v, int pos) {
                    List<AdvancedBean> choseData = adapterphone.getChoseData();

                    list.addAll(choseData);
                    filtrate(list);
                }
            });
            flow_phone.setAdapter(adapterphone);

            initListener();
        } catch (Exception e) {
            Log.e(TAG, "高级搜索: " + e.getMessage());
        }


    }


    /**
     * Sends one request straight away with the filter and search_key held by MainActivity, so the
     * button shows a count before the user picks anything.
     */
    @Override
    public void initData() {

        try {
            map = new HashMap<>();
            // The host must be MainActivity; any other host throws here, and the catch below only
            // logs the message.
            searchFragmentModel = ((MainActivity) activity).getBean();
            Log.e(TAG, "initViews: " + searchFragmentModel);
            SearchFiltrateBean filter1 = searchFragmentModel.getFilter();
            SearchFiltrateBean search_key1 = searchFragmentModel.getSearch_key();
            filter = filter1;
            search_key = search_key1;
            map.put("filter", filter1);
            map.put("search_key", search_key);
            mPresenter.advancedSearch(map);//先请求一次，获取企业数量
            ((MainActivity) activity).setBean(searchFragmentModel);
            //高级搜索延迟加载
            new Handler(Looper.getMainLooper()).postDelayed(() -> {

                contributorsAdapter.setData(DataUtils.getContributorsList_high());
                searchAdvancedLabelAdapter.setData(DataUtils.getList_12());
                rongziadapter.setData(DataUtils.getFinancingList_high());
                shangshiadapter.setData(DataUtils.getAppearList_high());
                adapterlistarray.setData(DataUtils.getBranchList_high());
                adapternashui.setData(DataUtils.getCreditList_high());
                adapternashuiren.setData(DataUtils.getGeneralList_high());
                adapterjianzhu.setData(DataUtils.getConstructionList_high());
                adapterbiangeng.setData(DataUtils.getChangeInfoList_high());
                adaptershijiao.setData(DataUtils.getCapitalList_high());
                adaptergaoxin.setData(DataUtils.getTechnologyList_high());
                adapterjinchuko.setData(DataUtils.getImportList_high());
                adapterphone.setData(DataUtils.getPhone_high());
                // These two lists exist only so that setClear can call clearData on every adapter.
                listrecycler = new ArrayList<>();//清除时使用
                adapterList = new ArrayList<>();
                adapterList.add(contributorsAdapter);//人员规模
                adapterList.add(searchAdvancedLabelAdapter);//标签
                adapterList.add(rongziadapter);//融资
                adapterList.add(shangshiadapter);//上市

                listrecycler.add(adapterlistarray);//分支机构
                listrecycler.add(adapternashui);//纳税
                listrecycler.add(adapternashuiren);//纳税人
                listrecycler.add(adapterjianzhu);//建筑
                listrecycler.add(adapterbiangeng);//变更
                listrecycler.add(adaptershijiao);//实缴资本
                listrecycler.add(adaptergaoxin);//高新
                listrecycler.add(adapterjinchuko);//进出口
                listrecycler.add(adapterphone);//电话号码
            }, 50);


        } catch (Exception e) {
            Log.e(TAG, "高级搜索: " + e.getMessage());
        }


    }

    /**
     * Created in initViews. contributorsAdapter and the tag, financing and listing adapters allow
     * multiple choices; the nine below feed filtrate.
     */
    private SearchAdvancedLabelAdapter shangshiadapter, rongziadapter, contributorsAdapter, searchAdvancedLabelAdapter;
    private List<SearchAdvancedLabelAdapter> adapterList;//清除时使用
    private AdvancedSearchSingleLabelAdapter adapterlistarray, adapternashui, adapternashuiren, adapterjianzhu, adapterbiangeng, adaptershijiao, adaptergaoxin, adapterjinchuko, adapterphone;
    private List<AdvancedSearchSingleLabelAdapter> listrecycler;

    /**
     * Packs the current search_key and filter into a SearchModel and opens SearchResultActivity
     * with it under ConantPalmer.DATA. Nothing opens when both are null.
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


    /**
     * Rebuilds the request from search_key and filter, writes both back to MainActivity, and asks
     * the presenter for a new count. Each chip change, typed range and clear ends here.
     */
    private void onConfigs() {
        if (search_key != null) {//全局搜索
            // With no company name, every other non-empty search_key field becomes the marker "1"
            // and every empty one becomes null. With a name, each non-empty field is replaced by
            // the name itself. For example, name "abc" with brand "x" and legal_person "" gives
            // brand "abc" and legal_person null.
            if (TextUtils.isEmpty(search_key.getCompany_name())) {
                //企业地址
                search_key.setReg_location(!TextUtils.isEmpty(search_key.getReg_location()) ? "1" : null);
                //企业经营范围
                search_key.setBusiness_scope(!TextUtils.isEmpty(search_key.getBusiness_scope()) ? "1" : null);
                //品牌
                search_key.setBrand(!TextUtils.isEmpty(search_key.getBrand()) ? "1" : null);
                //法人
                search_key.setLegal_person(!TextUtils.isEmpty(search_key.getLegal_person()) ? "1" : null);
                //人员信息
                search_key.setExecutivex(!TextUtils.isEmpty(search_key.getExecutivex()) ? "1" : null);
            } else {

                //公司名称
                search_key.setCompany_name(TextUtils.isEmpty(search_key.getCompany_name()) ? null : search_key.getCompany_name());
                //企业地址
                search_key.setReg_location(!TextUtils.isEmpty(search_key.getReg_location()) ? search_key.getCompany_name() : null);
                //企业经营范围
                search_key.setBusiness_scope(!TextUtils.isEmpty(search_key.getBusiness_scope()) ? search_key.getCompany_name() : null);
                //品牌
                search_key.setBrand(!TextUtils.isEmpty(search_key.getBrand()) ? search_key.getCompany_name() : null);
                //法人
                search_key.setLegal_person(!TextUtils.isEmpty(search_key.getLegal_person()) ? search_key.getCompany_name() : null);
                //人员信息
                search_key.setExecutivex(!TextUtils.isEmpty(search_key.getExecutivex()) ? search_key.getCompany_name() : null);
            }

            // Both branches put page_size 0 and the current search_key, so a request goes out even
            // when only one of the two beans exists.
            map.put("page_size", 0);
            map.put("search_key", search_key);
        }
        if (filter != null) {//高级搜索
            map.put("page_size", 0);
            map.put("filter", filter);
            map.put("search_key", search_key);
            ReceiveBean receiveBean = new ReceiveBean();
            receiveBean.setConditions(filter);
            receiveBean.setSearch_key(search_key);
            Log.e(TAG, "onConfigs: " + receiveBean);
        }
        // Written back even when filter or search_key is null, so MainActivity's bean always
        // mirrors what this fragment last sent.
        searchFragmentModel.setFilter(filter);
        searchFragmentModel.setSearch_key(search_key);
        ((MainActivity) activity).setBean(searchFragmentModel);
        Log.e(TAG, "haowxGaojisuosou: " + map.toString());
        mPresenter.advancedSearch(map);
    }


    /**
     * Restores the button from the stored "intclean" count. When a count is stored, filter and
     * search_key are also reloaded from MainActivity's bean; otherwise the button shows "?" with
     * the idle background.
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
     * Presenter callback for the count request. totalRecords takes the paging total, or 0 when
     * paging is absent, and a present paging is also saved as "intclean" for getInIt.
     */
    @Override
    public void advancedSearch(BaseModel<BaseListModel<SearchBean>> body) {
        PagingBean paging = body.getResult().getPaging();
        totalRecords = paging != null ? paging.getTotalRecords() : 0;
        Log.e(TAG, "搜索数量: " + totalRecords);
        if (paging != null) {
            StorageUtil.saveSetting(activity, "intclean", totalRecords + "");
        }
        // When retMsg equals the code checked here, the count just saved is removed and the button
        // shows "?". The saved setting is cleared even though totalRecords still holds the total,
        // so a later tap can still open results.
        if (body.getRetMsg().equals("000001")) {  //返回值
            StorageUtil.cleanSetting(activity, "intclean");
            ((MainActivity) activity).refreshPages();
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 ? 家企业");//全局搜索
        } else if (paging != null) {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 " + paging.getTotalRecords() + " 家企业");//全局搜索

            ((MainActivity) activity).refreshPages();
        } else {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 ? 家企业");//全局搜索
        }
    }


    /**
     * tv_cancel resets every condition. tv_config opens results only after a non-zero count, so a
     * tap after a response with no paging, where totalRecords is 0, does nothing.
     */
    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {

            case R.id.tv_cancel:
                setClear();
                break;
            case R.id.tv_config://保存

                if (totalRecords != 0) {
                    if (filter != null || search_key != null) {
                        save();
                    }

                }
                break;

        }

    }


    /**
     * Clears every adapter's selection, the kept name and range lists, the typed staff range and
     * the button state. The filter bean itself is not replaced here. A new count is requested only
     * when both search_key and filter exist.
     */
    public void setClear() {

        try {
            // Both adapter lists are built in the delayed task of initData; if they are still
            // null, the exception is only logged.
            for (int i = 0; i < adapterList.size(); i++) {
                adapterList.get(i).clearData();
            }

            for (int i = 0; i < listrecycler.size(); i++) {
                listrecycler.get(i).clearData();
            }
            minMaxInsuredPerNumList.clear();
            selectedUploadNames.clear();
            company_tag.clear();//标签信息
            financing_info.clear();//是否融资
            listed_status.clear();//是否上市
            clearPerson();
            tv_config.setText("查看 ? 家企业");//全局搜索
            tv_config.setBackgroundResource(R.drawable.round_tv_config);
            if (search_key != null && filter != null) {
                onConfigs();
            }
        } catch (Exception e) {
            Log.e(TAG, "高级搜索: " + e.getMessage());
        }

    }


    /**
     * Recomputes the F name list. Start from MainActivity's F when it has one, otherwise from the
     * names kept from the last call. Drop every name that matches an item in list, selected or
     * not, then add the upload name of each selected item not already present. For example, global
     * F [a, b] with item a unselected and item c selected gives [b, c].
     */
    private void filtrate(List<AdvancedBean> list) {
        Log.e(TAG, "filtrate1: " + list);
        try {
            if (filter == null) {
                filter = new SearchFiltrateBean();
            }
            // Building on the global F keeps names set outside this fragment. The copy is taken
            // before clearing, so clearing selectedUploadNames cannot empty the source.
            if (searchFragmentModel.getFilter() != null && searchFragmentModel.getFilter().getF() != null) {//获取全局的数据，在全局的数据基础上操作
                List<String> globalNames = new ArrayList<>(searchFragmentModel.getFilter().getF());
                selectedUploadNames.clear();
                selectedUploadNames.addAll(globalNames);
            }
            Iterator<String> it = selectedUploadNames.iterator();
            while (it.hasNext()) {
                String uploadName = it.next();
                for (AdvancedBean bean : list) {
                    // The iterator's own remove is used because removing through the list while
                    // iterating would throw ConcurrentModificationException.
                    if (uploadName.equals(bean.getUploadName())) {
                        it.remove();
                        break;
                    }
                }
            }
            for (AdvancedBean bean : list) {
                // Items with an empty upload name are never added, and contains stops duplicates
                // when several items share a name.
                if (bean.isSelect() && !TextUtils.isEmpty(bean.getUploadName()) && !selectedUploadNames.contains(bean.getUploadName())) {
                    selectedUploadNames.add(bean.getUploadName());
                }
            }

            Log.e(TAG, "filtrate2: " + selectedUploadNames);
            filter.setF(selectedUploadNames);
            onConfigs();
        } catch (Exception e) {
        }

    }

    /**
     * Applies the typed staff range only when both fields have text; for example, min "10" with
     * max "" changes nothing. A complete range clears the chip selection, highlights the range box
     * and becomes the single insured_pernum entry.
     */
    private void setPerson() {
        String min = ed_min_person.getText().toString();
        String max = ed_max_person.getText().toString();
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            contributorsAdapter.clearData();
            lin_person.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_lin_person.setBackgroundColor(ToolUtils.showColor(activity, R.color.white));
            ed_min_person.setTextColor(ToolUtils.showColor(activity, R.color.white));
            ed_max_person.setTextColor(ToolUtils.showColor(activity, R.color.white));
            minMaxInsuredPerNumList.clear();
            // The raw strings go into MinMaxBean unchanged; nothing here checks that they are
            // numbers or that min is not above max.
            minMaxInsuredPerNumList.add(new MinMaxBean(min, max));
            if (filter == null) {
                filter = new SearchFiltrateBean();
            }
            filter.setInsured_pernum(minMaxInsuredPerNumList);
            onConfigs();
        }
    }

    /**
     * Restores the range box to its idle look and empties both fields. The emptying fires
     * afterTextChanged, which reaches setPerson and returns early.
     */
    private void clearPerson() {
        lin_person.setBackgroundResource(R.drawable.round_hui_3);
        ed_min_person.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        ed_max_person.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        ed_min_person.setText("");
        ed_max_person.setText("");
    }

    /**
     * Wires the confirm and cancel clicks to this fragment and makes both range fields call
     * setPerson after each edit.
     */
    private void initListener() {
        tv_config.setOnClickListener(this);
        findView(R.id.tv_cancel).setOnClickListener(this);
        ed_min_person.addTextChangedListener(new MyTextWatcher(ed_min_person.getId()));
        ed_max_person.addTextChangedListener(new MyTextWatcher(ed_max_person.getId()));
    }

    /**
     * Watches one range field. Both branches call setPerson, so once both fields have text, every
     * keystroke in either one sends a new count request.
     */
    class MyTextWatcher implements TextWatcher {
        int mViewId;

        MyTextWatcher(int id) {
            mViewId = id;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }


        public void afterTextChanged(Editable s) {// 输入文本之后调用
            if (mViewId == ed_min_person.getId()) {
                setPerson();
            } else if (mViewId == ed_max_person.getId()) {
                setPerson();
            }
        }
    }




}
