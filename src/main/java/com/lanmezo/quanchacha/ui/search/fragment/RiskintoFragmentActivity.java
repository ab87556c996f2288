/*
 * Drives a risk-filter panel with six tag groups. Each tap rebuilds the filter's list of upload
 * names and asks the presenter for a matching company count. The count comes back in
 * advancedSearch, which caches it under "intclean" and shows it on the confirm button. Confirm
 * then opens SearchResultActivity with the current search key and filter. The conditions are
 * shared with the hosting MainActivity through getBean/setBean, so every change is written back
 * there before a new count request.
 */
package com.lanmezo.quanchacha.ui.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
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

public class RiskintoFragmentActivity extends BaseMVPFragment {

    private TextView tv_config;
    private SearchFragmentModel searchFragmentModel;
    private List<AdvancedSearchSingleLabelAdapter> listrecycler;
    /**
     * Last count from advancedSearch, or 0 when the response has no paging. Confirm does nothing
     * while this is 0, which includes the time before any response.
     */
    private int totalRecords;
    /**
     * Request body for mPresenter.advancedSearch, holding "filter", "search_key" and, after the
     * first tap, "page_size". It is created only in initData, so onConfigs needs initData to have
     * run first.
     */
    private Map<String,Object> map;





    /**
     * These start as fresh beans, but initData replaces search_key and filter with the values from
     * MainActivity's bean, which may be null.
     */
    private SearchFragmentModel searchFragmentModel1=new SearchFragmentModel();
    private SearchFiltrateBean search_key=new SearchFiltrateBean();
    private SearchFiltrateBean filter=new SearchFiltrateBean();
    /**
     * Shared by all six groups. A tap moves the tapped group's current choices to its end, keeping
     * one copy of each, and passes the whole list to filtrate(). Nothing in this class clears it.
     */
    private List<AdvancedBean> list=new ArrayList<>();

    /*******异常信息*******/
    private AdvancedSearchSingleLabelAdapter adapterjingying;
    /*******行政处罚*******/
    private AdvancedSearchSingleLabelAdapter adapterxingzheng;
    /*******失信人*******/
    private AdvancedSearchSingleLabelAdapter adaptershixin;
    /*******环保处罚*******/
    private AdvancedSearchSingleLabelAdapter adapterhuanbao;

    /*******清算注销*******/
    private AdvancedSearchSingleLabelAdapter adapterqingsuan;
    /*******动产抵押*******/
    private AdvancedSearchSingleLabelAdapter adapterdongchan;



    /**
     * Upload names sent as the filter's F list. filtrate reseeds this list from the stored filter
     * whenever one exists, then edits it.
     */
    private final List<String> selectedNames = new ArrayList<>();

    public static RiskintoFragmentActivity newInstance(Bundle bundle) {
        RiskintoFragmentActivity fragment = new RiskintoFragmentActivity();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_riskinto;
    }

    @Override
    public void initViews() {
        // Both views route their clicks to onViewClick: tv_cancel resets the panel and tv_config
        // confirms it.
        findView(R.id.tv_cancel).setOnClickListener(this);
        tv_config = findView(R.id.tv_config);
        tv_config.setOnClickListener(this);

        FlowTagLayout flow_jingying = findView(R.id.flow_jingying);
        // The five groups below repeat this callback, each reading its own adapter's current
        // choices.
        adapterjingying = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> chosen = adapterjingying.getChoseData();
                list.removeAll(chosen);
                list.addAll(chosen);
                filtrate(list);
            }
        });
        flow_jingying.setAdapter(adapterjingying);

        FlowTagLayout flow_huanbao = findView(R.id.flow_huanbao);
        adapterhuanbao = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> chosen = adapterhuanbao.getChoseData();
                list.removeAll(chosen);
                list.addAll(chosen);
                filtrate(list);
            }
        });
        flow_huanbao.setAdapter(adapterhuanbao);


        FlowTagLayout flow_xingzheng = findView(R.id.flow_xingzheng);
        adapterxingzheng = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> chosen = adapterxingzheng.getChoseData();
                list.removeAll(chosen);
                list.addAll(chosen);
                filtrate(list);
            }
        });
        flow_xingzheng.setAdapter(adapterxingzheng);


        FlowTagLayout flow_dongchan = findView(R.id.flow_dongchan);
        adapterdongchan = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> chosen = adapterdongchan.getChoseData();
                list.removeAll(chosen);
                list.addAll(chosen);
                filtrate(list);
            }
        });
        flow_dongchan.setAdapter(adapterdongchan);


        FlowTagLayout flow_shixin = findView(R.id.flow_shixin);
        adaptershixin = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> chosen = adaptershixin.getChoseData();
                list.removeAll(chosen);
                list.addAll(chosen);
                filtrate(list);
            }
        });
        flow_shixin.setAdapter(adaptershixin);

        FlowTagLayout flow_qingsun = findView(R.id.flow_qingsuan);
        adapterqingsuan = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> chosen = adapterqingsuan.getChoseData();
                list.removeAll(chosen);
                list.addAll(chosen);
                filtrate(list);
            }
        });
        flow_qingsun.setAdapter(adapterqingsuan);

    }

    @Override
    public void initData() {
        try {
            map=new HashMap<>();
            // The host must be MainActivity. Any exception here, such as a null bean, is caught
            // below before the delayed task is posted. The tag groups then stay empty and
            // listrecycler stays null.
            searchFragmentModel = ((MainActivity) activity).getBean();
            Log.e(TAG, "initViews: " + searchFragmentModel);
            search_key = searchFragmentModel.getSearch_key();

            filter = searchFragmentModel.getFilter();
            map.put("filter",filter);
            map.put("search_key",search_key);
            // First count request, made with the stored conditions only; no page_size key has been
            // added yet.
            mPresenter.advancedSearch(map);
            ((MainActivity) activity).setBean(searchFragmentModel);
            Log.e(TAG, "devuserGaojisuosou: " + map.toString());
            // Fills the tag groups and builds listrecycler 50 ms later on the main looper.
            // setClear walks listrecycler, so a reset needs this task to have run.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {

                adapterjingying.setData(DataUtils.getAbnormalList_high());
                adapterhuanbao.setData(DataUtils.getEnvironmentalList_high());
                adapterxingzheng.setData(DataUtils.getAdministrativeList_high());
                adapterdongchan.setData(DataUtils.getChattelList_high());
                adaptershixin.setData(DataUtils.getInformationList_high());
                adapterqingsuan.setData(DataUtils.getAccountingList_high());



                listrecycler = new ArrayList<>();

                listrecycler.add(adapterjingying);

                listrecycler.add(adapterhuanbao);

                listrecycler.add(adapterxingzheng);

                listrecycler.add(adapterdongchan);

                listrecycler.add(adaptershixin);

                listrecycler.add(adapterqingsuan);

            }, 50);
        } catch (Exception e) {
            Log.e(TAG, "高级搜索: " + e.getMessage());
        }

    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.tv_cancel://重置
                setClear();
                break;
            case R.id.tv_config://确定
                // Confirm is ignored until a response has reported a nonzero count.
                if (totalRecords == 0 ) {
                    return;
                }
                if (filter != null || search_key != null) {
                    save();
                } else {
                    return;
                }
                break;
        }
    }


    private void filtrate(List<AdvancedBean> list) {
        Log.e(TAG, "filtrate1: " + list);
        try {
            // If the bean has no filter, only the tapped choices are used.
            if(searchFragmentModel.getFilter()!=null&&searchFragmentModel.getFilter().getF()!=null){
                // Copying before the clear keeps the stored names intact when the stored list is
                // this same selectedNames object.
                List<String> storedNames = new ArrayList<>(searchFragmentModel.getFilter().getF());
                selectedNames.clear();
                selectedNames.addAll(storedNames);
            }
            if (filter == null) {
                filter = new SearchFiltrateBean();
            }
            // Removes every stored name that matches any bean in list, whether selected or not, so
            // that the loop below can re-add only the selected ones. Example: stored [a, b], list
            // has a unselected and c selected → [b] → [b, c].
            Iterator<String> iterator = selectedNames.iterator();
            while (iterator.hasNext()) {
                String uploadName = iterator.next();  // 获取元素
                for (AdvancedBean advancedBean : list) {
                    if (uploadName.equals(advancedBean.getUploadName())) {
                        iterator.remove();  // 使用迭代器删除元素
                        break;
                    }
                }
            }
            for (AdvancedBean advancedBean : list) {
                // Null and empty upload names are skipped, so such tags never reach the filter.
                if (advancedBean.getUploadName() != null) {
                    if (advancedBean.isSelect()) {
                        if (!TextUtils.isEmpty(advancedBean.getUploadName())) {
                            selectedNames.add(advancedBean.getUploadName());
                        }
                    }
                }
            }
            Log.e(TAG, "filtrate2: "+selectedNames );
            // The filter now holds selectedNames itself. onConfigs stores this filter in the
            // shared bean, so the next call copies it back at the top of this method.
            filter.setF(selectedNames);
            onConfigs();
        } catch (Exception e) {
            Log.e(TAG, "filtrate: " + e.getMessage());
        }
    }


    private void save() {

        SearchModel searchModel = new SearchModel();
        searchModel.setSearch_key(search_key);
        searchModel.setFilter(filter);
        Log.e(TAG, "save: " + searchModel);
        if ( search_key != null || filter != null) {
            startActivity(new Intent(activity, SearchResultActivity.class).putExtra(ConantPalmer.DATA, searchModel));
        }
    }

    /**
     * 更新筛选条件并重新查询企业数量
     */
    private void onConfigs() {


        if (search_key != null) {
            // With a company name, each of the five other fields that is non-empty takes the
            // company name, and empty ones become null. Example: name "X", brand "1", reg_location
            // "" gives brand "X" and reg_location null.
            if (search_key.getCompany_name() != null && search_key.getCompany_name() != "") {
                search_key.setCompany_name(TextUtils.isEmpty(search_key.getCompany_name()) ? null : search_key.getCompany_name());
                search_key.setReg_location(!TextUtils.isEmpty(search_key.getReg_location()) ? search_key.getCompany_name() : null);
                search_key.setBusiness_scope(!TextUtils.isEmpty(search_key.getBusiness_scope())  ? search_key.getCompany_name() : null);
                search_key.setBrand(!TextUtils.isEmpty(search_key.getBrand())  ? search_key.getCompany_name() : null);
                search_key.setLegal_person(!TextUtils.isEmpty(search_key.getLegal_person())  ? search_key.getCompany_name() : null);
                search_key.setExecutivex(!TextUtils.isEmpty(search_key.getExecutivex()) ? search_key.getCompany_name() : null);
            } else {
                // Without a company name, each non-empty field becomes "1" and each empty one
                // becomes null; the company name itself is left unchanged.
                search_key.setReg_location(!TextUtils.isEmpty(search_key.getReg_location()) ? "1" : null);
                search_key.setBusiness_scope(!TextUtils.isEmpty(search_key.getBusiness_scope())  ? "1" : null);
                search_key.setBrand(!TextUtils.isEmpty(search_key.getBrand())  ? "1" : null);
                search_key.setLegal_person(!TextUtils.isEmpty(search_key.getLegal_person()) ? "1" : null);
                search_key.setExecutivex(!TextUtils.isEmpty(search_key.getExecutivex())  ? "1" : null);
            }


            // A count request is sent with page_size 0 alongside the conditions.
            map.put("page_size",0);
            map.put("search_key", search_key);
        }
        if (filter != null) {
            map.put("page_size",0);
            map.put("filter", filter);
            map.put("search_key",search_key );
            ReceiveBean receiveBean = new ReceiveBean();
            receiveBean.setConditions(filter);
            receiveBean.setSearch_key(search_key);
            Log.e(TAG, "onConfigs: " + receiveBean);

        }



       // Publishes the updated conditions to MainActivity before the request, so pages refreshed
       // by advancedSearch read the current state.
       searchFragmentModel.setFilter(filter);
       searchFragmentModel.setSearch_key(search_key);
       ((MainActivity) activity).setBean(searchFragmentModel);
       Log.e(TAG, "devuserGaojisuosou: " + map.toString());
       mPresenter.advancedSearch(map);
    }

    /**
     * Restores the button from the cached "intclean" count. When a count exists, it also reloads
     * filter and search_key from MainActivity's bean. Without one, it shows "?" and the unselected
     * background.
     */
    public void getInIt() {
        String intclean = StorageUtil.getSetting(activity, "intclean");
        Log.e(TAG, "getInIt: "+intclean );
        if(intclean!=null){
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 " + intclean + " 家企业");

            searchFragmentModel = ((MainActivity) activity).getBean();
            Log.e(TAG, "initViews: " + searchFragmentModel);
            filter = searchFragmentModel.getFilter();
            search_key = searchFragmentModel.getSearch_key();

        }else{
            tv_config.setText("查看 ? 家企业");
            tv_config.setBackgroundResource(R.drawable.round_tv_config);
        }

    }


    @Override
    public void advancedSearch(BaseModel<BaseListModel<SearchBean>> value) {
        // Relies on getResult() being non-null; only paging may be missing.
        PagingBean paging = value.getResult().getPaging();
        Log.e(TAG, "搜索数量: " + (paging != null ? paging.getTotalRecords() : 0));
        totalRecords = paging != null ? paging.getTotalRecords() : 0;
        // The count is cached before the message check, so the "000001" branch removes it
        // immediately after saving it. totalRecords keeps the count either way.
        StorageUtil.saveSetting(activity, "intclean", totalRecords + "");

        // On this message the cache is dropped and the button shows "?", but other pages are still
        // refreshed.
        if (value.getRetMsg().equals("000001")) {
            StorageUtil.cleanSetting(activity, "intclean");
            ((MainActivity) activity).refreshPages();
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 " + "? 家企业");

        } else if (paging != null) {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 " + paging.getTotalRecords() + " 家企业");
            ((MainActivity) activity).refreshPages();
        } else {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 " + "? 家企业");
        }
    }


    /**
     * Clears the conditions locally, in MainActivity's bean and in the cache, then deselects every
     * tag group. totalRecords is not reset. A confirm afterwards is therefore stopped by the null
     * check on filter and search_key, not by the count check.
     */
    private void setClear() {
        try {
            search_key=null;
            filter=null;
            searchFragmentModel.setFilter(filter);
            searchFragmentModel.setSearch_key(search_key);
            ((MainActivity) activity).setBean(searchFragmentModel);
            StorageUtil.cleanSetting(activity, "intclean");

            // Needs listrecycler from the delayed task in initData. Before that task runs, this
            // throws and is caught below, and the button text and background below are left
            // unchanged.
            for(int i=0;i<listrecycler.size();i++){
                listrecycler.get(i).clearData();
            }
            selectedNames.clear();
            tv_config.setText("查看 ? 家企业");
            tv_config.setBackgroundResource(R.drawable.round_tv_config);

            if(search_key!=null&&filter!=null){
                onConfigs();
            }

        } catch (Exception e) {
            Log.e(TAG, "高级搜索: " + e.getMessage());
        }
    }

}
