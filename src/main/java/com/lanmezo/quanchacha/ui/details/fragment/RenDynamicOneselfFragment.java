/*
 * Lists one person's own dynamics as a paged, pull-to-refresh list that can be filtered by type in
 * two ways: a horizontal row of type chips and a popup opened from tv_more. initData first asks
 * for per-type statistics, then loads page 1. The statistics are cached in result for the popup,
 * and their total is posted as event 23 for the parent's tab title. Both filter paths write
 * dynamics_type and type_value, reset the other path's selection, and call getDynamicList to
 * restart paging. Tapping a news item opens its details page.
 */
package com.lanmezo.quanchacha.ui.details.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.company.DynamicBean;
import com.lanmezo.quanchacha.bean.company.DynamicTypeBean;
import com.lanmezo.quanchacha.bean.company.ItemStatisticsBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListFragment;
import com.lanmezo.quanchacha.ui.find.adapter.DynamicAdapter;
import com.lanmezo.quanchacha.ui.home.adapter.CompanyDynamicAdapter;
import com.lanmezo.quanchacha.ui.pop.DynamicPopClientWindow;
import com.lanmezo.quanchacha.ui.search.SearchNewsDetailsActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.DataUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 相关人员自身动态
 */
public class RenDynamicOneselfFragment extends BaseSmartListFragment {

    private String personnelId;
    private RecyclerView recycle_landscape;
    private DynamicAdapter dynamicAdapter;
    private CompanyDynamicAdapter adapter;
    /**
     * Type filter sent with every list request. Together with type_value it starts as null and
     * becomes empty when a filter is cleared.
     */
    private String dynamics_type;
    private String type_value;
    private LinearLayout lin_new;
    private LinearLayout lin_type;
    private TextView tv_more;
    private DynamicPopClientWindow dynamicPopClientWindow;
    /**
     * Statistics from getCompanyDynamicsStatistics, null until that response arrives. They are
     * handed to the popup each time it opens.
     */
    private DynamicTypeBean result;
    public static RenDynamicOneselfFragment newInstance(Bundle bundle) {
        RenDynamicOneselfFragment fragment = new RenDynamicOneselfFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_oneself;
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            personnelId = getArguments().getString(ConantPalmer.IDS);
        }
        findRefresh();
        recycle_landscape = findView(R.id.recycle_landscape);
        recycle_landscape.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The listener only fires on a tap, after initViews has finished, so lin_new and tv_more,
        // found further down, are already set.
        dynamicAdapter = new DynamicAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int position) {
                List<CommonType> selectList = dynamicAdapter.getSelectList();
                if (ToolUtils.isList(selectList)) {
                    lin_new.setVisibility(View.GONE);
                    // Only the first selected chip is used: its path becomes dynamics_type and its
                    // root_id becomes type_value. The popup's label and selection are reset so
                    // that only one filter appears active.
                    dynamics_type = selectList.get(0).getPath();
                    type_value = selectList.get(0).getRoot_id();
                    tv_more.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
                    tv_more.setText("全部类型");
                    if (dynamicPopClientWindow != null) {
                        dynamicPopClientWindow.clearData();
                    }
                } else {
                    // With no chip selected, both filters clear and lin_new shows again.
                    lin_new.setVisibility(View.VISIBLE);
                    dynamics_type = "";
                    type_value = "";
                }
                getDynamicList();
            }
        });
        recycle_landscape.setAdapter(dynamicAdapter);
        dynamicAdapter.setData(DataUtils.getDynamicDetailsTypeList());
        lin_new = findView(R.id.lin_new);
        lin_type = findView(R.id.lin_type);
        tv_more = findView(R.id.tv_more);
        tv_more.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Map<String, Object> requestParams = new HashMap<>();
        // The statistics request uses the same personnelId as the dynamics list.
        requestParams.put("id", personnelId);
        // The statistics call sends type "0", while list requests send "1".
        requestParams.put("type", "0");
        mPresenter.getCompanyDynamicsStatistics(requestParams);
        getDynamicList();
    }

    @Override
    public void getCompanyDynamicsStatistics(BaseModel<DynamicTypeBean> baseModel) {
        result = baseModel.getResult();
        if (result != null) {
            // Event code 23 is what RenDynamicDetailsFragment.handleEvent listens for. A null
            // result sends nothing, so the tab title stays unchanged.
            EventBusUtils.sendEvent(new Event<>(23, result.getTotalCount()));
        }
    }

    public void getDynamicList() {
        // Every filter change comes through here so that results restart at page 1. getDynamic
        // sends whatever PAGE holds.
        PAGE = 1;
        getDynamic();
    }

    public void getDynamic() {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("type", "1");//1是自身动态
        requestParams.put("id", personnelId);
        // Before any filter is chosen these fields are null, so the first request puts null values
        // under both keys.
        requestParams.put("dynamics_type", dynamics_type);
        requestParams.put("type_value", type_value);
        requestParams.put("page_index", PAGE);
        requestParams.put("page_size", SIZE);
        mPresenter.getCompanyDynamics(requestParams);
    }


    @Override
    public void getCompanyDynamics(BaseModel<BaseListModel<DynamicBean>> baseModel) {
        // Paging and display of the returned list are handled by the base class's showListData.
        showListData(baseModel);
    }

    @Override
    protected void getList() {
        super.getList();
        // Runs the base behaviour and then closes the refresh indicator.
        closeRefresh();
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_more:
                // Created once and reused, so its selection survives between openings and the chip
                // listener can clear it.
                if (dynamicPopClientWindow == null) {
                    dynamicPopClientWindow = new DynamicPopClientWindow(activity, new OnSelectListenerImpl<ItemStatisticsBean>() {
                        @Override
                        public void onConfig(ItemStatisticsBean leftBean, ItemStatisticsBean rightBean) {
                            lin_new.setVisibility(View.GONE);
                            // Choosing in the popup clears any chip selection, keeping the two
                            // filters exclusive.
                            dynamicAdapter.setClear();
                            tv_more.setTextColor(ToolUtils.showColor(activity, leftBean.getItem().equals("全部类型") ? R.color.color_333333 : R.color.appColor));
                            if (leftBean.getItem().equals("全部类型")) {
                                tv_more.setText("全部类型");
                                dynamics_type = "";
                                type_value = "";
                            } else {
                                dynamics_type = leftBean.getItem();
                                type_value = rightBean.getItem();
                                // Example: left "风险" with right "全部" sends dynamics_type "风险" and
                                // an empty type_value, and the label shows "风险". A specific right
                                // item is sent as type_value and shown as the label.
                                if (type_value.equals("全部")) {
                                    tv_more.setText(leftBean.getItem());
                                    type_value = "";
                                } else {
                                    tv_more.setText(rightBean.getItem());
                                }
                            }
                            getDynamicList();
                        }
                    });
                }

                dynamicPopClientWindow.showPop(lin_type);
                // result is passed again on every opening, so statistics that arrived after the
                // popup was created still reach it.
                dynamicPopClientWindow.setData(result);
                break;
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        adapter = new CompanyDynamicAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                DynamicBean dataBean = adapter.getChoseData(position);
                // Only "新闻" items navigate, passing the item's data id under ConantPalmer.ID; the
                // other listed types do nothing on tap.
                switch (dataBean.getDynamics_type()) {//动态类型---新闻,经营,风险,工商
                    case "新闻":
                        startActivity(new Intent(activity, SearchNewsDetailsActivity.class).putExtra(ConantPalmer.ID, dataBean.getData().getId()));
                        break;
                    case "经营":
                        break;
                    case "风险":
                        break;
                    case "工商":
                        break;
                }
            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // The main dynamics list scrolls vertically, unlike the horizontal chip row.
        return new LinearLayoutManager(activity);
    }
}
