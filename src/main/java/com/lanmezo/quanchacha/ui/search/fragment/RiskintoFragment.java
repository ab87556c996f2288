/*
 * Lets the user pick risk filters in six tag groups and shows a live count of matching companies
 * on the confirm button, inside an AdvancedActivity host. initData takes the filter and search key
 * from the activity's shared SearchFragmentModel, sends a first count request, and fills the six
 * adapters 50 ms later. A tag click merges that group's choices into the shared list, filtrate
 * rebuilds selectedTags into filter, and onConfigs normalizes search_key, writes both back to the
 * activity and sends a new request. The advancedSearch(body) override takes the reply, keeps the
 * total in totalRecords and in the "intclean" setting, and relabels the button. Confirm opens
 * SearchResultActivity only after a nonzero count, and cancel resets every group.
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

public class RiskintoFragment extends BaseMVPFragment{

    private SearchFragmentModel searchFragmentModel1 = new SearchFragmentModel();

    private AdvancedSearchSingleLabelAdapter adapterjingying;
    private AdvancedSearchSingleLabelAdapter adapterhuanbao;
    private AdvancedSearchSingleLabelAdapter adapterxingzheng;
    private AdvancedSearchSingleLabelAdapter adapterdongchan;
    private AdvancedSearchSingleLabelAdapter adaptershixin;
    private AdvancedSearchSingleLabelAdapter adapterqingsuan;

    /**
     * The two halves of every request body; initData and getInIt replace them with the objects
     * that the activity's SearchFragmentModel returns, and setClear sets both to null.
     */
    private SearchFiltrateBean search_key=new SearchFiltrateBean();
    private SearchFiltrateBean filter=new SearchFiltrateBean();
    /**
     * Every tag click in any of the six groups puts that group's chosen items here without
     * repeats, and the whole list goes to filtrate.
     */
    private List<AdvancedBean> list=new ArrayList<>();
    private final List<String> selectedTags = new ArrayList<>();//保存当前选中tag，用来筛选数据使用
    /**
     * Request body for the presenter, created in initData with "filter" and "search_key";
     * onConfigs also puts "page_size" as 0 and overwrites both keys each time.
     */
    private Map<String, Object> map;
    private TextView tv_config;
    private SearchFragmentModel searchFragmentModel;
    /**
     * Holds the six adapters in group order so that setClear can clear them in one loop; it is
     * built only inside the delayed runnable in initData.
     */
    private List<AdvancedSearchSingleLabelAdapter> listrecycler;
    /**
     * Total from the last reply, or 0 when that reply had no paging; confirm does nothing while it
     * is 0.
     */
    private int totalRecords;

    public static RiskintoFragment newInstance(Bundle bundle) {
        RiskintoFragment fragment = new RiskintoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_riskinto;
    }

    @Override
    public void initViews() {
        // Cancel and confirm both go to onViewClick through this fragment's click listener.
        findView(R.id.tv_cancel).setOnClickListener(this);
        tv_config = findView(R.id.tv_config);
        tv_config.setOnClickListener(this);

        //经营异常
        FlowTagLayout flowTagLayout = findView(R.id.flow_jingying);
        // Each group's click handler follows the same steps: it puts the adapter's chosen items
        // into the shared list without repeats and runs filtrate, which starts a new count search.
        adapterjingying = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View itemView, int position) {
                List<AdvancedBean> choseData = adapterjingying.getChoseData();
                list.removeAll(choseData);
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flowTagLayout.setAdapter(adapterjingying);

        //环保
        FlowTagLayout flowTagLayouts = findView(R.id.flow_huanbao);
        adapterhuanbao = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View itemView, int position) {
                List<AdvancedBean> choseData = adapterhuanbao.getChoseData();
                list.removeAll(choseData);
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flowTagLayouts.setAdapter(adapterhuanbao);

        //行政
        FlowTagLayout flowTagLayoutsxingzheng = findView(R.id.flow_xingzheng);
        adapterxingzheng = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View itemView, int position) {
                List<AdvancedBean> choseData = adapterxingzheng.getChoseData();
                list.removeAll(choseData);
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flowTagLayoutsxingzheng.setAdapter(adapterxingzheng);

        //动产抵押
        FlowTagLayout flowTagLayoutsdongchan = findView(R.id.flow_dongchan);
        adapterdongchan = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View itemView, int position) {
                List<AdvancedBean> choseData = adapterdongchan.getChoseData();
                list.removeAll(choseData);
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flowTagLayoutsdongchan.setAdapter(adapterdongchan);

        //失信老赖
        FlowTagLayout flowTagLayoutsshixin = findView(R.id.flow_shixin);
        adaptershixin = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View itemView, int position) {
                List<AdvancedBean> choseData = adaptershixin.getChoseData();
                list.removeAll(choseData);
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flowTagLayoutsshixin.setAdapter(adaptershixin);

        //被清算
        FlowTagLayout flowTagLayoutqingsun = findView(R.id.flow_qingsuan);
        adapterqingsuan = new AdvancedSearchSingleLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View itemView, int position) {
                List<AdvancedBean> choseData = adapterqingsuan.getChoseData();
                list.removeAll(choseData);
                list.addAll(choseData);
                filtrate(list);
            }
        });
        flowTagLayoutqingsun.setAdapter(adapterqingsuan);
    }

    @Override
    public void initData() {
            map = new HashMap<>();
            // The cast assumes the host is AdvancedActivity; any other host throws
            // ClassCastException here and in every later cast.
            searchFragmentModel = ((AdvancedActivity) activity).getBean();
            Log.e(TAG, "initViews: " + searchFragmentModel);

            SearchFiltrateBean search_key1 = searchFragmentModel.getSearch_key();
            // This local shadows the field, so the next lines copy it into this.filter and put the
            // same object in the map.
            SearchFiltrateBean filter = searchFragmentModel.getFilter();
            search_key = search_key1;
            this.filter = filter;

            map.put("filter", filter);
            map.put("search_key", search_key);

            // Asks for a count with whatever the activity already holds, so the button shows a
            // number before any tag is tapped.
            mPresenter.advancedSearch(map);

            ((AdvancedActivity) activity).setBean(searchFragmentModel);
            Log.e(TAG, "debugGaojisuosou: " + map.toString());

            // The tag lists reach the adapters only after 50 ms on the main thread, and
            // listrecycler does not exist until this runnable runs.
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
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                //重置
                setClear();
                break;

            case R.id.tv_config:
                // Example: if the last reply gave 0 records, the tap is ignored; with 12 records
                // and a non-null filter or key, save opens the results screen.
                if (totalRecords != 0) {
                    if (filter != null || this.search_key != null) {
                        save();
                    }
                }
                break;
        }
    }

    /**
     * Rebuilds selectedTags from three sources in order: tags already saved in the model's filter,
     * minus every tag named in list, plus the names in list that are now selected. Trace: saved f
     * = [A, B], list holds A (selected) and C (unselected); merging gives [A, B], removal gives
     * [B], re-adding gives [B, A], and C stays out. Because list keeps deselected items too,
     * untapping a tag removes it here.
     */
    private void filtrate(List<AdvancedBean> list) {
        Log.e(TAG, "filtrate1: "+list);
       try {
            if (searchFragmentModel.getFilter()!=null && searchFragmentModel.getFilter().getF()!=null) {
                // Iterates over a copy of the saved tags and skips any already present, so
                // repeated calls don't add duplicates.
                for (String saved : new ArrayList<>(searchFragmentModel.getFilter().getF())) {
                    if (!selectedTags.contains(saved)) {
                        selectedTags.add(saved);
                    }
                }
            }

           // After cancel sets filter to null, the next tap starts from a new empty
           // SearchFiltrateBean.
           if (filter == null) {
               filter = new SearchFiltrateBean();
           }
           Iterator<String> iterator = selectedTags.iterator();
           while (iterator.hasNext()) {
               String tag = iterator.next();
               boolean remove = false;
               for (AdvancedBean bean : list) {
                   if (tag.equals(bean.getUploadName())) {
                       remove = true;
                       break;
                   }
               }
               // Removing through the iterator is what lets the loop drop items while it walks
               // selectedTags.
               if (remove) {
                   iterator.remove();
               }
           }
           for (AdvancedBean items : list) {
               if (items.getUploadName().equals(items.getUploadName())) {
                   // Only selected items with a non-empty upload name go back in, so an empty name
                   // is never sent as a tag.
                   if (items.isSelect() && !TextUtils.isEmpty(items.getUploadName())) {
                       selectedTags.add(items.getUploadName());
                   }
               }
           }
           Log.e(TAG, "filtrate2: "+selectedTags);
           // filter gets selectedTags as its f value, then onConfigs sends the request for the new
           // count.
           filter.setF(selectedTags);
           onConfigs();
       }catch (Exception e){
       }
    }

    /**
     * Packs the current search_key and filter into a SearchModel and passes it under
     * ConantPalmer.DATA to the results screen.
     */
    private void save() {
        SearchModel searchModel = new SearchModel();
        searchModel.setSearch_key(search_key);
        searchModel.setFilter(filter);
        Log.e(TAG, "save: " + searchModel);
        if (this.search_key != null || filter != null) {
            startActivity(new Intent(activity, SearchResultActivity.class).putExtra(ConantPalmer.DATA, searchModel));
        }
    }

    /**
     * Rewrites search_key before each request, then stores both halves in the activity's model and
     * asks for a new count.
     */
    private void onConfigs() {
        if (search_key != null) {
            // With no company name, each other key field becomes "1" if it had text and null if
            // empty; example: brand "abc" and legal_person "" give brand "1" and legal_person
            // null.
            if (TextUtils.isEmpty(search_key.getCompany_name())) {
                search_key.setReg_location(!TextUtils.isEmpty(search_key.getReg_location()) ? "1" : null);
                search_key.setBusiness_scope(!TextUtils.isEmpty(search_key.getBusiness_scope()) ? "1" : null);
                search_key.setBrand(!TextUtils.isEmpty(search_key.getBrand()) ? "1" : null);
                search_key.setLegal_person(!TextUtils.isEmpty(search_key.getLegal_person()) ? "1" : null);
                search_key.setExecutivex(!TextUtils.isEmpty(search_key.getExecutivex()) ? "1" : null);
            } else {
                search_key.setCompany_name(TextUtils.isEmpty(search_key.getCompany_name()) ? null : search_key.getCompany_name());
                // With a company name, each non-empty field takes that name; example: company_name
                // "X" and brand "1" give brand "X", while an empty executivex becomes null.
                search_key.setReg_location(!TextUtils.isEmpty(search_key.getReg_location()) ? search_key.getCompany_name() : null);
                search_key.setBusiness_scope(!TextUtils.isEmpty(search_key.getBusiness_scope()) ? search_key.getCompany_name() : null);
                search_key.setBrand(!TextUtils.isEmpty(search_key.getBrand()) ? search_key.getCompany_name() : null);
                search_key.setLegal_person(!TextUtils.isEmpty(search_key.getLegal_person()) ? search_key.getCompany_name() : null);
                search_key.setExecutivex(!TextUtils.isEmpty(search_key.getExecutivex()) ? search_key.getCompany_name() : null);
            }

            map.put("page_size", 0);
            map.put("search_key", search_key);

        }
        if (filter != null) {

            map.put("page_size", 0);
            map.put("filter", filter);
            map.put("search_key", search_key);
            // The ReceiveBean is built from filter and search_key and only logged; it is not sent.
            ReceiveBean receiveBean = new ReceiveBean();
            receiveBean.setConditions(filter);
            receiveBean.setSearch_key(search_key);
            Log.e(TAG, "onConfigs: " + receiveBean);
        }

        // The activity's model gets the new values before the request goes out.
        searchFragmentModel.setFilter(filter);
        searchFragmentModel.setSearch_key(search_key);

        ((AdvancedActivity) activity).setBean(searchFragmentModel);
        Log.e(TAG, "debugGaojisuosou: " + map.toString());
        mPresenter.advancedSearch(map);
    }

    /**
     * Relabels the button from the stored "intclean" count and, if one exists, reloads filter and
     * search_key from the activity's model; no stored count gives "?" and the other background.
     */
    public void getInIt() {
        String intclean = StorageUtil.getSetting(activity, "intclean");
        Log.e(TAG, "getInIt: " + intclean);
        // advancedSearch stores "" + totalRecords, so a saved "0" counts as present and shows "查看
        // 0 家企业".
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
    @Override
    public void advancedSearch(BaseModel<BaseListModel<SearchBean>> body) {
        // getResult() must not be null; a null paging gives a total of 0.
        PagingBean paging = body.getResult().getPaging();
        totalRecords = paging != null ? paging.getTotalRecords() : 0;
        Log.e(TAG, "搜索数量: " + totalRecords);
        // The count is saved before retMsg is checked, and the check below may clear it again.
        StorageUtil.saveSetting(activity, "intclean", "" + totalRecords);
        // When retMsg equals this code, the saved count is cleared and the button shows "?", while
        // totalRecords keeps the value set above.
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
     * Sets both halves to null, clears each adapter's choices and selectedTags, resets the button
     * to "?" and writes the empty state to the activity's model.
     */
    private void setClear() {
        search_key=null;
        filter=null;
        // listrecycler is assigned only in initData's delayed runnable, so this loop needs that
        // runnable to have run.
        for (int i = 0; i < listrecycler.size(); i++) {
            listrecycler.get(i).clearData();
        }
        selectedTags.clear();
        tv_config.setText("查看 ? 家企业");
        tv_config.setBackgroundResource(R.drawable.round_tv_config);
        searchFragmentModel.setFilter(filter);
        searchFragmentModel.setSearch_key(search_key);
        ((AdvancedActivity) activity).setBean(searchFragmentModel);
        if (search_key!=null&&filter!=null) {
            onConfigs();
        }
    }


}
