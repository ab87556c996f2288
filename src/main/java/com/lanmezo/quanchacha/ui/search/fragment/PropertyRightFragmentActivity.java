/*
 * Builds the property-rights page of the advanced company search: one multi-select patent-type tag
 * group and eight single-label tag groups, where each tap rewrites the shared filter and asks
 * again for the match count. initData takes filter and search_key from the host MainActivity's
 * SearchFragmentModel. The tag callbacks then edit them, directly or through filtrate. onConfigs
 * normalises them, stores them back on the host and calls the presenter's advancedSearch. The
 * presenter answers through advancedSearch(body), which caches the total under "intclean" and
 * relabels the confirm button. Confirm opens SearchResultActivity with the current conditions;
 * cancel clears every tag group and queries again.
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
import com.lanmezo.quanchacha.ui.details.activity.ProRightScroll;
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
 * 高级搜索 产权所有权
 */
public class PropertyRightFragmentActivity extends BaseMVPFragment {
    private ProRightScroll scroll;
    private TextView tv_config;
    private SearchFragmentModel searchFragmentModel1 = new SearchFragmentModel();
    /**
     * Both beans start empty so the callbacks have an object to work on, but initData replaces
     * them with the host model's beans, which may be null.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    private SearchFiltrateBean filter = new SearchFiltrateBean();
    //查询数据
    private Map<String, Object> map;
    /**
     * The model shared with MainActivity through getBean and setBean; onConfigs and filtrate
     * dereference it, so initData must have set it first.
     */
    private SearchFragmentModel searchFragmentModel;
    /**
     * Count from the last response that carried paging; while it is 0 the confirm button does
     * nothing.
     */
    private int totalRecords;

    /**
     * Upload names of chosen single-label tags, merged with names already in the host filter's F
     * list; filtrate passes it to filter.setF.
     */
    private final List<String> selectedNames = new ArrayList<>();
    /**
     * Collects the chosen beans of all eight single-label adapters; each tap removes and re-adds
     * the tapped adapter's chosen beans so each stays in once, by AdvancedBean equality.
     */
    List<AdvancedBean> list = new ArrayList<>();
    /**
     * Rebuilt from scratch on every patent-tag tap and handed to filter.setPatent_type.
     */
    private final List<String> patent_type = new ArrayList<>();//专利
    /**
     * The eight single-label adapters, filled only by the delayed block in initData; setClear
     * walks it together with adapterList.
     */
    private List<AdvancedSearchSingleLabelAdapter> listrecycler;
    private List<SearchAdvancedLabelAdapter> adapterList;
    private SearchAdvancedLabelAdapter zhuanliadapter;
    private AdvancedSearchSingleLabelAdapter adaptershangbiao;
    private AdvancedSearchSingleLabelAdapter adapterzhuanlixinxi;
    private AdvancedSearchSingleLabelAdapter adapterzuopin;
    private AdvancedSearchSingleLabelAdapter adapterruanjian;
    private AdvancedSearchSingleLabelAdapter adapterguanfang;
    private AdvancedSearchSingleLabelAdapter adapterweb;
    private AdvancedSearchSingleLabelAdapter adapteryingyong;
    private AdvancedSearchSingleLabelAdapter adapterxiaochengxu;

    public static PropertyRightFragmentActivity newInstance(Bundle arguments) {
        PropertyRightFragmentActivity fragment = new PropertyRightFragmentActivity();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_property_right;
    }


    @Override
    public void initViews() {
        tv_config = findView(R.id.tv_config);
        View tvCancel = findView(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        tv_config.setOnClickListener(this);
        // The scroll helper is bound to this fragment's content view and given a fresh DataUtils.
        scroll = new ProRightScroll(activity);
        scroll.initView(contView);
        scroll.initData(new DataUtils());
        //专利相关
        FlowTagLayout flow_zhuanli = findView(R.id.flow_zhuanli);
        // Patent-type callback: recreates filter if it is null, then collects the name of every
        // selected bean into patent_type and queries again through onConfigs.
        zhuanliadapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View clickView, int pos) {
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                List<AdvancedBean> list = zhuanliadapter.getChoseData();
                // Cleared first because the loop below rebuilds it from all chosen data, not from
                // the single tapped tag.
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

        FlowTagLayout flow_shangbiao = findView(R.id.flow_shangbiao);
        // Trademark group; the seven groups below follow the same pattern: merge this adapter's
        // chosen beans into list, then let filtrate recompute the F names from it.
        adaptershangbiao = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View clickView, int pos) {

                List<AdvancedBean> choseData = adaptershangbiao.getChoseData();
                // removeAll before addAll keeps one entry per bean. A bean that was tapped off
                // comes back with isSelect false, so filtrate drops its name.
                list.removeAll(choseData);
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_shangbiao.setAdapter(adaptershangbiao);

        //专利信息
        FlowTagLayout flow_zhuanlixinxi = findView(R.id.flow_zhuanlixinxi);
        adapterzhuanlixinxi = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View clickView, int pos) {
                List<AdvancedBean> choseData = adapterzhuanlixinxi.getChoseData();
                list.removeAll(choseData);
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_zhuanlixinxi.setAdapter(adapterzhuanlixinxi);

        FlowTagLayout flow_zuopin = findView(R.id.flow_zuopinruanzhu);
        adapterzuopin = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View clickView, int pos) {
                List<AdvancedBean> choseData = adapterzuopin.getChoseData();
                list.removeAll(choseData);
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_zuopin.setAdapter(adapterzuopin);

        FlowTagLayout flow_ruanjian = findView(R.id.flow_ruanjian);
        adapterruanjian = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View clickView, int pos) {
                List<AdvancedBean> choseData = adapterruanjian.getChoseData();
                list.removeAll(choseData);
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_ruanjian.setAdapter(adapterruanjian);

        FlowTagLayout flow_guanfnag = findView(R.id.flow_guanfang);
        adapterguanfang = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View clickView, int pos) {
                List<AdvancedBean> choseData = adapterguanfang.getChoseData();
                list.removeAll(choseData);
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_guanfnag.setAdapter(adapterguanfang);

        FlowTagLayout flow_web = findView(R.id.flow_web);
        adapterweb = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View clickView, int pos) {
                List<AdvancedBean> choseData = adapterweb.getChoseData();
                list.removeAll(choseData);
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_web.setAdapter(adapterweb);


        FlowTagLayout flow_yingyong = findView(R.id.flow_yingyong);
        adapteryingyong = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View clickView, int pos) {
                List<AdvancedBean> choseData = adapteryingyong.getChoseData();
                list.removeAll(choseData);
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_yingyong.setAdapter(adapteryingyong);

        FlowTagLayout flow_xiaochengxu = findView(R.id.flow_xiaochengxu);
        adapterxiaochengxu = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View clickView, int pos) {
                List<AdvancedBean> choseData = adapterxiaochengxu.getChoseData();
                list.removeAll(choseData);
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flow_xiaochengxu.setAdapter(adapterxiaochengxu);

    }

    @Override
    public void initData() {
        // Anything thrown here, such as a host that is not MainActivity or a null model, is only
        // logged.
        try {
            map = new HashMap<String, Object>();
            searchFragmentModel = ((MainActivity) activity).getBean();
            Log.e(TAG, "initViews: " + searchFragmentModel);
            SearchFiltrateBean filter = searchFragmentModel.getFilter();
            SearchFiltrateBean search_key = searchFragmentModel.getSearch_key();
            // The fields now point at the host model's own beans, so later edits change the
            // objects the host holds.
            this.search_key = search_key;
            this.filter = filter;
            map.put("filter", filter);
            map.put("search_key", search_key);
            //网络请求
            mPresenter.advancedSearch(map);
            ((MainActivity) activity).setBean(searchFragmentModel);

            // Tag data and the adapter lists are filled 50 ms later on the main looper; until then
            // adapterList and listrecycler stay null.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {


                zhuanliadapter.setData(DataUtils.getPatentTypeList_high());
                adaptershangbiao.setData(DataUtils.getTmInfoList_high());
                adapterzhuanlixinxi.setData(DataUtils.getPatentList_high());
                adapterzuopin.setData(DataUtils.getCopyrightList_high());
                adapterruanjian.setData(DataUtils.getSoftwareList_high());
                adapterguanfang.setData(DataUtils.getWebsiteList_high());
                adapterweb.setData(DataUtils.getWebsiteIcp_high());
                adapteryingyong.setData(DataUtils.getAppList_high());
                adapterxiaochengxu.setData(DataUtils.getSmallList_high());
                listrecycler = new ArrayList<>();


                // adapterList holds only the multi-select patent adapter; listrecycler holds the
                // eight single-label ones.
                adapterList = new ArrayList<>();
                adapterList.add(zhuanliadapter);
                listrecycler.add(adaptershangbiao);
                listrecycler.add(adapterzhuanlixinxi);
                listrecycler.add(adapterzuopin);
                listrecycler.add(adapterruanjian);
                listrecycler.add(adapterguanfang);
                listrecycler.add(adapterweb);
                listrecycler.add(adapteryingyong);
                listrecycler.add(adapterxiaochengxu);
            }, 50);
        } catch (Exception ex) {
            Log.e(TAG, "高级搜索: " + ex.getMessage());
        }
    }

    /**
     * 带上搜索条件打开搜索结果页
     */
    private void save() {
        // Packs the current search_key and filter into one SearchModel passed as the
        // ConantPalmer.DATA extra.
        SearchModel searchModel = new SearchModel();
        searchModel.setSearch_key(search_key);
        searchModel.setFilter(filter);
        Log.e(TAG, "save: " + searchModel);
        // Opens results only when at least one bean exists; onViewClick checks the same before
        // calling.
        if (search_key != null || filter != null) {
            startActivity(new Intent(activity, SearchResultActivity.class).putExtra(ConantPalmer.DATA, searchModel));
        }
    }

    /**
     * Normalises search_key, publishes both beans to the host and asks for a new count. With an
     * empty company name, each non-empty field becomes "1" and each empty one null: reg_location
     * "x" gives "1", brand "" gives null. With company name "ABC", each non-empty field is
     * replaced by "ABC".
     */
    private void onConfigs() {
        if (search_key != null) {
            if (search_key.getCompany_name() == null || search_key.getCompany_name().equals("")) {
                search_key.setReg_location(!TextUtils.isEmpty(search_key.getReg_location()) ? "1" : null);
                search_key.setBusiness_scope(!TextUtils.isEmpty(search_key.getBusiness_scope()) ? "1" : null);
                search_key.setBrand(!TextUtils.isEmpty(search_key.getBrand()) ? "1" : null);
                search_key.setLegal_person(!TextUtils.isEmpty(search_key.getLegal_person()) ? "1" : null);
                search_key.setExecutivex(!TextUtils.isEmpty(search_key.getExecutivex()) ? "1" : null);
            } else {
                // In this branch the name is already non-empty, so it is set back to itself.
                search_key.setCompany_name(TextUtils.isEmpty(search_key.getCompany_name()) ? null : search_key.getCompany_name());
                search_key.setReg_location(!TextUtils.isEmpty(search_key.getReg_location()) ? search_key.getCompany_name() : null);
                search_key.setBusiness_scope(!TextUtils.isEmpty(search_key.getBusiness_scope()) ? search_key.getCompany_name() : null);
                search_key.setBrand(!TextUtils.isEmpty(search_key.getBrand()) ? search_key.getCompany_name() : null);
                search_key.setLegal_person(!TextUtils.isEmpty(search_key.getLegal_person()) ? search_key.getCompany_name() : null);
                search_key.setExecutivex(!TextUtils.isEmpty(search_key.getExecutivex()) ? search_key.getCompany_name() : null);
            }
            // page_size is sent as 0 whenever either bean is present.
            map.put("page_size", 0);
            map.put("search_key", search_key);
        }
        if (filter != null) {
            map.put("page_size", 0);
            map.put("filter", filter);
            map.put("search_key", search_key);
            // The ReceiveBean is built only for the log line below.
            ReceiveBean receiveBean =new ReceiveBean();
            receiveBean.setConditions(filter);
            receiveBean.setSearch_key(search_key);
            Log.e(TAG, "onConfigs: "+receiveBean );
        }

        // Written back to the host so its other pages share the same conditions; this throws if
        // searchFragmentModel was never set.
        searchFragmentModel.setFilter(filter);
        searchFragmentModel.setSearch_key(search_key);
        ((MainActivity) activity).setBean(searchFragmentModel);
        Log.e(TAG, "zhangsGaojisuosou: " + map.toString());
        // The request goes out even when both beans are null, carrying whatever keys map already
        // has.
        mPresenter.advancedSearch(map);
    }

    /**
     * Shows the cached count from "intclean" on the confirm button. When a count exists, it also
     * reloads filter and search_key from the host model; otherwise it shows "?" with the
     * round_tv_config background.
     */
    public void getInIt() {
        String intclean = StorageUtil.getSetting(activity, "intclean");
        if (intclean != null) {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 " + intclean + " 家企业");
            searchFragmentModel = ((MainActivity) activity).getBean();
            Log.e(TAG, "initViews: " + searchFragmentModel);
            this.filter = searchFragmentModel.getFilter();
            this.search_key = searchFragmentModel.getSearch_key();
        } else {
            tv_config.setText("查看 ? 家企业");
            tv_config.setBackgroundResource(R.drawable.round_tv_config);
        }
    }


    @Override
    public void advancedSearch(BaseModel<BaseListModel<SearchBean>> body) {
        // getResult() is dereferenced unchecked; paging itself may be null.
        PagingBean paging = body.getResult().getPaging();
        if (paging != null) {
            Log.e(TAG, "搜索数量: " + paging.getTotalRecords());
            // Updated only when paging is present, so a response without paging keeps the previous
            // count. A total of 12 is saved as the text "12".
            totalRecords = paging.getTotalRecords();
            StorageUtil.saveSetting(activity, "intclean", totalRecords + "");
        }
        // For this retMsg the cached count is dropped and the label shows "?".
        if (body.getRetMsg().equals("000001")) {
            StorageUtil.cleanSetting(activity, "intclean");
            ((MainActivity) activity).refreshPages();
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 ? 家企业");

        } else if (paging != null) {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 " + paging.getTotalRecords() + " 家企业");
            ((MainActivity) activity).refreshPages();
        } else {
            // No paging and no special retMsg: the count is unknown, but totalRecords keeps its
            // old value.
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 ? 家企业");
        }

    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.tv_cancel:
                setClear();
                break;
            case R.id.tv_config:
                // A count of 0 means no response with paging yet, or no matching companies, so
                // there is nothing to open.
                if (totalRecords == 0) {
                    return;
                }
                if (filter == null && search_key == null) {
                    return;
                }
                save();
                break;
            default:
                break;
        }
    }

    /**
     * @description :点击清除
     */
    private void setClear() {
        // Empties every tag group and the name lists, resets the label, then queries again with
        // the cleared conditions.
        try {
            for (int i = 0; i < adapterList.size(); i++) {
                adapterList.get(i).clearData();
            }
            for (int i = 0; i < listrecycler.size(); i++) {
                listrecycler.get(i).clearData();
            }

            patent_type.clear();
            selectedNames.clear();


            tv_config.setText("查看 ? 家企业");
            tv_config.setBackgroundResource(R.drawable.round_tv_config);

            // A new query is sent only when both beans exist; otherwise the page just stays reset.
            if (search_key == null || filter == null) {
                return;
            }
            onConfigs();
        } catch (Exception ex) {
            Log.e(TAG, "高级搜索: " + ex.getMessage());
        }
    }

    /**
     * Recomputes filter's F list from the tapped beans in three steps: merge the host's existing F
     * names, drop every name matching any bean in list, then add back the names of selected beans.
     */
    private void filtrate(List<AdvancedBean> list) {
        Log.e(TAG, "filtrate1: " + list);
        try {
            if (searchFragmentModel.getFilter() != null && searchFragmentModel.getFilter().getF() != null) {
                // Iterating over a copy means adding to selectedNames cannot disturb the loop,
                // even if the F list and selectedNames are the same list.
                for (String name : new ArrayList<>(searchFragmentModel.getFilter().getF())) {
                    if (!selectedNames.contains(name)) {
                        selectedNames.add(name);
                    }
                }
            }

            if (filter == null) {
                filter = new SearchFiltrateBean();
            }

            // Removes a name when any bean in list has it, selected or not; iterator.remove allows
            // removal during the loop. With selectedNames [a, b], a selected and c unselected in
            // list, this leaves [b].
            Iterator<String> iterator = selectedNames.iterator();
            while (iterator.hasNext()) {
                String selectedName = iterator.next();
                for (AdvancedBean bean : list) {
                    if (selectedName.equals(bean.getUploadName())) {
                        iterator.remove();
                        break;
                    }
                }
            }

            // Adds back selected beans with a non-empty upload name; in the example above the
            // result is [b, a].
            for (AdvancedBean bean : list) {
                boolean isSelect = bean.isSelect();
                if (isSelect && !TextUtils.isEmpty(bean.getUploadName())) {
                    selectedNames.add(bean.getUploadName());
                }
            }

            Log.e(TAG, "filtrate2: " + selectedNames);
            filter.setF(selectedNames);
            onConfigs();
        } catch (Exception ex) {
            Log.e(TAG, "高级搜索: " + ex.getMessage());
        }


    }

}
