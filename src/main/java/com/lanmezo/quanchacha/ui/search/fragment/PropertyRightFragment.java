/*
 * Collects advanced-search conditions from nine tag groups and asks for a fresh result count after
 * every change. It shows that count on the confirm button and opens SearchResultActivity when the
 * button is pressed. Each tag click rebuilds either patent_type or selectedFilters into filter,
 * then onConfigs normalises search_key, writes both into the request map and into the
 * SearchFragmentModel shared with AdvancedActivity, and calls mPresenter.advancedSearch. The
 * presenter answers through advancedSearch, which stores the count under the "intclean" setting
 * for getInIt. initViews must run before initData, whose delayed post fills the adapters and the
 * two adapter lists that setClear walks.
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

public class PropertyRightFragment extends BaseMVPFragment {

    /**
     * Confirm button; its text and background are switched between a known count and the "?" state
     * by advancedSearch, getInIt and setClear.
     */
    private TextView tv_config;
    private AdvancedSearchSingleLabelAdapter adaptershangbiao;
    private SearchAdvancedLabelAdapter zhuanliadapter;
    private AdvancedSearchSingleLabelAdapter adapterzhuanlixinxi;
    private AdvancedSearchSingleLabelAdapter adapterzuopin;
    private AdvancedSearchSingleLabelAdapter adapterruanjian;
    private AdvancedSearchSingleLabelAdapter adapterguanfang;
    private AdvancedSearchSingleLabelAdapter adapteryingyong;
    private AdvancedSearchSingleLabelAdapter adapterxiaochengxu;
    private AdvancedSearchSingleLabelAdapter adapterweb;
    /**
     * Request parameters reused by every advancedSearch call; keys are overwritten in place, so a
     * key such as "page_size" stays in the map once put.
     */
    private Map<String, Object> map;
    private ProRightScroll scroll;
    private SearchFragmentModel searchFragmentModel1 = new SearchFragmentModel();
    /**
     * Shared with AdvancedActivity through getBean and setBean; onConfigs writes the current
     * filter and search_key back into it after each change.
     */
    private SearchFragmentModel searchFragmentModel;
    /**
     * Replaced in initData by whatever the shared model returns, which may be null, so later code
     * checks for null before use.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    private SearchFiltrateBean filter = new SearchFiltrateBean();//传递的参
    /**
     * Count from the latest advancedSearch response; while it is zero the confirm click does
     * nothing.
     */
    private int totalRecords;
    /**
     * Upload names of the selected tags from the eight single-label groups; filtrate rebuilds it
     * and hands it to filter.setF.
     */
    private final List<String> selectedFilters = new ArrayList<>();
    /**
     * Chosen beans gathered from all eight single-label adapters; filtrate scans the whole list,
     * so a click in one group also reconsiders the others.
     */
    List<AdvancedBean> list = new ArrayList<>();
    /**
     * Names of the selected beans in the zhuanli group, rebuilt from scratch on each click in that
     * group.
     */
    private final List<String> patent_type = new ArrayList<>();
    /**
     * Both lists stay null until the delayed post in initData runs.
     */
    private List<AdvancedSearchSingleLabelAdapter> listrecycler;
    private List<SearchAdvancedLabelAdapter> adapterList;

    public static PropertyRightFragment newInstance(Bundle bundle) {
        PropertyRightFragment fragment = new PropertyRightFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_property_right;
    }

    @Override
    public void initViews() {
        tv_config = findView(R.id.tv_config);
        findView(R.id.tv_cancel).setOnClickListener(this);
        tv_config.setOnClickListener(this);
        // The scroll helper is bound to the inflated content view before it receives its data.
        scroll = new ProRightScroll(activity);
        scroll.initView(contView);
        scroll.initData(new DataUtils());

        FlowTagLayout flow_zhuanli = findView(R.id.flow_zhuanli);
        // Clicking a zhuanli tag recreates filter if initData left it null, then rebuilds
        // patent_type from every bean whose isSelect is true. For example, three beans with the
        // first and third selected give a two-name list. It then requests a new count through
        // onConfigs.
        zhuanliadapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int pos) {
                if (filter == null) {
                    filter = new SearchFiltrateBean();
                }
                // This local list shadows the field of the same name and holds only this adapter's
                // chosen data.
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

        FlowTagLayout flow_shangbiao = findView(R.id.flow_shangbiao);
        adaptershangbiao = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int pos) {
                // The chosen beans are moved to the end of the shared list without being
                // duplicated: list [A,B] with chosen [B,C] becomes [A] after removeAll and [A,B,C]
                // after addAll. The same pattern repeats for the seven groups below.
                List<AdvancedBean> chosen = adaptershangbiao.getChoseData();
                list.removeAll(chosen);
                list.addAll(chosen);
                filtrate(list);
            }
        });
        flow_shangbiao.setAdapter(adaptershangbiao);

        FlowTagLayout flow_zhuanlixinxi = findView(R.id.flow_zhuanlixinxi);
        adapterzhuanlixinxi = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int pos) {
                List<AdvancedBean> chosen = adapterzhuanlixinxi.getChoseData();
                list.removeAll(chosen);
                list.addAll(chosen);
                filtrate(list);
            }
        });
        flow_zhuanlixinxi.setAdapter(adapterzhuanlixinxi);


        FlowTagLayout flow_zuopin = findView(R.id.flow_zuopinruanzhu);
        adapterzuopin = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int pos) {
                List<AdvancedBean> chosen = adapterzuopin.getChoseData();
                list.removeAll(chosen);
                list.addAll(chosen);
                filtrate(list);
            }
        });
        flow_zuopin.setAdapter(adapterzuopin);

        FlowTagLayout flow_ruanjian = findView(R.id.flow_ruanjian);
        adapterruanjian = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int pos) {
                List<AdvancedBean> chosen = adapterruanjian.getChoseData();
                list.removeAll(chosen);
                list.addAll(chosen);
                filtrate(list);
            }
        });
        flow_ruanjian.setAdapter(adapterruanjian);
        FlowTagLayout flow_guanfnag = findView(R.id.flow_guanfang);
        adapterguanfang = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int pos) {
                List<AdvancedBean> chosen = adapterguanfang.getChoseData();
                list.removeAll(chosen);
                list.addAll(chosen);
                filtrate(list);

            }
        });
        flow_guanfnag.setAdapter(adapterguanfang);

        FlowTagLayout flow_web = findView(R.id.flow_web);
        adapterweb = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int pos) {
                List<AdvancedBean> chosen = adapterweb.getChoseData();
                list.removeAll(chosen);
                list.addAll(chosen);
                filtrate(list);
            }
        });
        flow_web.setAdapter(adapterweb);
        FlowTagLayout flow_yingyong = findView(R.id.flow_yingyong);
        adapteryingyong = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int pos) {
                List<AdvancedBean> chosen = adapteryingyong.getChoseData();
                list.removeAll(chosen);
                list.addAll(chosen);
                filtrate(list);
            }
        });
        flow_yingyong.setAdapter(adapteryingyong);
        FlowTagLayout flow_xiaochengxu = findView(R.id.flow_xiaochengxu);
        adapterxiaochengxu = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int pos) {
                List<AdvancedBean> chosen = adapterxiaochengxu.getChoseData();
                list.removeAll(chosen);
                list.addAll(chosen);
                filtrate(list);
            }
        });
        flow_xiaochengxu.setAdapter(adapterxiaochengxu);


    }

    @Override
    public void initData() {
        // onConfigs puts into this map, so no tag click may reach onConfigs before initData has
        // run.
        map = new HashMap<>();
        // The cast requires the host activity to be AdvancedActivity; any other host throws
        // ClassCastException here.
        searchFragmentModel = ((AdvancedActivity) activity).getBean();
        Log.e(TAG, "initViews: " + searchFragmentModel);
        SearchFiltrateBean filter1 = searchFragmentModel.getFilter();
        SearchFiltrateBean search_key1 = searchFragmentModel.getSearch_key();
        search_key = search_key1;
        filter = filter1;
        map.put("filter", filter);
        map.put("search_key", search_key);
        // First count request, made with the conditions restored from the shared model before the
        // user changes any tag.
        mPresenter.advancedSearch(map);

        ((AdvancedActivity) activity).setBean(searchFragmentModel);
        // Tag data is loaded 50 ms later on the main looper, after the adapters built in initViews
        // are attached. setClear uses adapterList and listrecycler, so it needs this post to have
        // run.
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
            adapterList = new ArrayList<>();
            // adapterList holds only the zhuanli adapter and listrecycler the other eight,
            // matching the two adapter types.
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


    }

    /**
     * Packs search_key and filter into a SearchModel passed as the ConantPalmer.DATA extra;
     * navigation is skipped only when both are null.
     */
    private void save() {
        SearchModel filtrateBean = new SearchModel();
        filtrateBean.setSearch_key(search_key);
        filtrateBean.setFilter(filter);
        Log.e(TAG, "save: " + filtrateBean);
        if (search_key == null && filter == null) {
            return;
        } else {
            startActivity(new Intent(activity, SearchResultActivity.class).putExtra(ConantPalmer.DATA, filtrateBean));
        }
    }

    /**
     * Normalises search_key before each request. With no company name, each of the five other key
     * fields becomes "1" if it had text and null otherwise: reg_location "x" and brand "" give "1"
     * and null. With a company name such as "Acme", each non-empty field is replaced by "Acme" and
     * empty ones become null.
     */
    private void onConfigs() {
        if (search_key != null) {

            if (TextUtils.isEmpty(search_key.getCompany_name())) {
                search_key.setReg_location(!TextUtils.isEmpty(search_key.getReg_location()) ? "1" : null);
                search_key.setBusiness_scope(!TextUtils.isEmpty(search_key.getBusiness_scope()) ? "1" : null);
                search_key.setBrand(!TextUtils.isEmpty(search_key.getBrand()) ? "1" : null);
                search_key.setLegal_person(!TextUtils.isEmpty(search_key.getLegal_person()) ? "1" : null);
                search_key.setExecutivex(!TextUtils.isEmpty(search_key.getExecutivex()) ? "1" : null);
            } else {
                search_key.setCompany_name(TextUtils.isEmpty(search_key.getCompany_name()) ? null : search_key.getCompany_name());
                search_key.setReg_location(!TextUtils.isEmpty(search_key.getReg_location()) ? search_key.getCompany_name() : null);
                search_key.setBusiness_scope(!TextUtils.isEmpty(search_key.getBusiness_scope()) ? search_key.getCompany_name() : null);
                search_key.setBrand(!TextUtils.isEmpty(search_key.getBrand()) ? search_key.getCompany_name() : null);
                search_key.setLegal_person(!TextUtils.isEmpty(search_key.getLegal_person()) ? search_key.getCompany_name() : null);
                search_key.setExecutivex(!TextUtils.isEmpty(search_key.getExecutivex()) ? search_key.getCompany_name() : null);
            }
            // Sets the page size for the count request; both the search_key and filter branches
            // put the same value.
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
        // Writes the normalised conditions back so AdvancedActivity holds the latest state before
        // the count request goes out.
        searchFragmentModel.setFilter(filter);
        searchFragmentModel.setSearch_key(search_key);
        ((AdvancedActivity) activity).setBean(searchFragmentModel);
        Log.e(TAG, "haowxGaojisuosou: " + map.toString());

        // The response arrives in advancedSearch, which updates the button and the cached count.
        mPresenter.advancedSearch(map);
    }

    /**
     * Restores the button from the cached "intclean" count. When a count exists, it also reloads
     * filter and search_key from the shared model, so later clicks build on the activity's current
     * conditions. It does not change totalRecords, so the confirm check still uses the last
     * response this fragment received.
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


    /**
     * Takes the count from paging, or 0 when paging is null, and caches it as a string before
     * looking at the message. For example, a total of 42 is saved as "42" and shown on the button.
     * When retMsg equals "000001", the cache is cleared again and the label shows "?", while
     * totalRecords keeps its value. body.getResult() and getRetMsg() must be non-null here.
     */
    @Override
    public void advancedSearch(BaseModel<BaseListModel<SearchBean>> body) {
        PagingBean paging = body.getResult().getPaging();
        totalRecords = paging != null ? paging.getTotalRecords() : 0;
        Log.e(TAG, "搜索数量: " + totalRecords);
        StorageUtil.saveSetting(activity, "intclean", "" + totalRecords);
        if (body.getRetMsg().equals("000001")) {
            StorageUtil.cleanSetting(activity, "intclean");
            ((AdvancedActivity) activity).refreshPages();
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 ? 家企业");

        } else if (paging != null) {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 " + paging.getTotalRecords() + " 家企业");
            ((AdvancedActivity) activity).refreshPages();
        } else {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 ? 家企业");
        }

    }

    /**
     * Cancel clears every selection. Confirm navigates only after a response has set a nonzero
     * totalRecords and at least one of filter or search_key exists.
     */
    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                setClear();
                break;
            case R.id.tv_config:
                if (totalRecords == 0) {
                    return;
                }
                if (filter != null || search_key != null) {
                    save();
                }
                break;
        }
    }

    /**
     * Clears the selection state held by both adapter lists and empties patent_type and
     * selectedFilters. The field list is not emptied, so beans from earlier clicks are still
     * scanned by the next filtrate. A new count is requested only when both search_key and filter
     * are non-null; otherwise the button simply stays in the "?" state.
     */
    private void setClear() {
        for (int i = 0; i < adapterList.size(); i++) {
            adapterList.get(i).clearData();
        }
        for (int i = 0; i < listrecycler.size(); i++) {
            listrecycler.get(i).clearData();
        }

        patent_type.clear();
        selectedFilters.clear();
        tv_config.setText("查看 ? 家企业");
        tv_config.setBackgroundResource(R.drawable.round_tv_config);
        if (search_key != null && filter != null) {
            onConfigs();
            return;
        }

    }

    /**
     * Rebuilds selectedFilters from the shared filter's F list and the given beans, then stores it
     * with setF and requests a count. The check skips the merge when the shared list is
     * selectedFilters itself, which would otherwise double every entry. Any exception is logged,
     * and onConfigs is then not reached, so that click sends no request.
     */
    private void filtrate(List<AdvancedBean> list1) {
        Log.e(TAG, "filtrate1: " + list1);
        try {
            SearchFiltrateBean sharedFilter = searchFragmentModel.getFilter();
            if (sharedFilter != null && sharedFilter.getF() != null && sharedFilter.getF() != selectedFilters)
                selectedFilters.addAll(sharedFilter.getF());
            if (filter == null) {
                filter = new SearchFiltrateBean();
            }
            //选项已经移除
            for (Iterator<String> iterator = selectedFilters.iterator(); iterator.hasNext(); ) {
                String uploadName = iterator.next();
                Iterator<AdvancedBean> infoValuesIterator = list1.iterator();

                while (infoValuesIterator.hasNext()) {
                    AdvancedBean advancedBean = infoValuesIterator.next();

                    if (uploadName.equals(advancedBean.getUploadName())) {
                        iterator.remove();
                        break;
                    }
                }
            }

            // Adds back the upload names of the beans that are selected and have a non-empty name.
            // Continuing the example, a selected c turns ["b"] into ["b","c"].
            for (Iterator<AdvancedBean> iterator = list1.iterator(); iterator.hasNext(); ) {
                AdvancedBean advancedBean = iterator.next();
                if (advancedBean.getUploadName().equals(advancedBean.getUploadName())) {
                    if (advancedBean.isSelect()&&!TextUtils.isEmpty(advancedBean.getUploadName())) {
                        selectedFilters.add(advancedBean.getUploadName());
                    }
                }
            }
            Log.e(TAG, "filtrate2: " + selectedFilters);

            filter.setF(selectedFilters);
            onConfigs();
        } catch (Exception e) {
            Log.e(TAG, "filtrate: ", e);
        }

    }

}
