/*
 * Shows a paged list of one company's own dynamics, filtered by a pair of values, dynamics_type
 * and type_value. The filter can be set from a horizontal row of type chips or from a popup opened
 * by tv_more. Each of the two paths clears the other's display and reloads from page 1. initData
 * asks for statistics, whose total is posted as event 23 to the parent screen and whose result
 * also fills the popup, and then asks for the first page. Tapping a news item opens
 * SearchNewsDetailsActivity.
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
 * 说明: 动态
 */
public class CompanyDynamicOneselfFragment extends BaseSmartListFragment {


    private LinearLayout lin_type;
    private TextView tv_more;
    private long companyId;
    private CompanyDynamicAdapter adapter;
    private DynamicPopClientWindow dynamicPopClientWindow;
    private RecyclerView recycle_landscape;
    private DynamicAdapter dynamicAdapter;
    private LinearLayout lin_new;
    /**
     * dynamics_type and type_value are null until a filter is chosen, so the first load sends
     * null. Clearing a filter sets them to empty strings.
     */
    private String dynamics_type;
    private String type_value;
    /**
     * Latest statistics, handed to the popup each time it opens; null until
     * getCompanyDynamicsStatistics runs.
     */
    private DynamicTypeBean result;

    public static CompanyDynamicOneselfFragment newInstance(Bundle bundle){
        CompanyDynamicOneselfFragment fragment = new CompanyDynamicOneselfFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_oneself;
    }

    @Override
    public void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, companyId stays 0.
            companyId = getArguments().getLong(ConantPalmer.ID);
        }
        findRefresh();
        recycle_landscape = findView(R.id.recycle_landscape);
        recycle_landscape.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // When a chip is selected, the first selected entry supplies the filter from its path and
        // root_id, lin_new is hidden and tv_more goes back to the neutral "全部类型" label. When
        // nothing is selected, lin_new is shown and the filter is cleared. Either way the list
        // reloads from page 1.
        dynamicAdapter = new DynamicAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int position) {
                List<CommonType> selectList = dynamicAdapter.getSelectList();
                if (ToolUtils.isList(selectList)) {
                    lin_new.setVisibility(View.GONE);
                    dynamics_type = selectList.get(0).getPath();
                    type_value = selectList.get(0).getRoot_id();
                    tv_more.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
                    tv_more.setText("全部类型");
                } else {
                    lin_new.setVisibility(View.VISIBLE);
                    dynamics_type = "";
                    type_value = "";
                }
                getDynamicList();
            }
        });
        recycle_landscape.setAdapter(dynamicAdapter);
        dynamicAdapter.setData(DataUtils.getDynamicDetailsTypeList());
        // These lookups run after the adapter is created, but the chip callback reads them only on
        // a tap, by which time they are set.
        lin_new = findView(R.id.lin_new);
        lin_type = findView(R.id.lin_type);
        tv_more = findView(R.id.tv_more);
        tv_more.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Map<String,Object> map=new HashMap<>();
        map.put("id",companyId);
        // Statistics and list requests both send type "0".
        map.put("type","0");
        mPresenter.getCompanyDynamicsStatistics(map);
        getDynamicList();
    }


    @Override
    public void getCompanyDynamicsStatistics(BaseModel<DynamicTypeBean> body) {
        result = body.getResult();
        if (result != null) {
            // Event 23 carries the total count to CompanyDynamicDetailsFragment, which shows it in
            // the first tab's title.
            EventBusUtils.sendEvent(new Event<>(23,result.getTotalCount()));
        }
    }


    public void getDynamicList() {
        // Resetting PAGE to 1 makes every filter change start from the first page; getDynamic on
        // its own uses whatever PAGE currently holds.
        PAGE = 1;
        getDynamic();
    }

    public void getDynamic() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "0");
        map.put("id", companyId);
        map.put("dynamics_type", dynamics_type);
        map.put("type_value", type_value);
        // PAGE and SIZE are fields of BaseSmartListFragment.
        map.put("page_index", PAGE);
        map.put("page_size", SIZE);
        mPresenter.getCompanyDynamics(map);
    }

    @Override
    public void getCompanyDynamics(BaseModel<BaseListModel<DynamicBean>> body) {
        showListData(body);
    }

    @Override
    protected void getList() {
        super.getList();
        // Stops the refresh indicator after the base class has handled the list request.
        closeRefresh();
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_more:
                // The popup is created on the first tap only and reused after that; its listener
                // writes straight into this fragment's filter fields.
                if (dynamicPopClientWindow == null) {
                    dynamicPopClientWindow = new DynamicPopClientWindow(activity, new OnSelectListenerImpl<ItemStatisticsBean>() {
                        @Override
                        public void onConfig(ItemStatisticsBean leftBean, ItemStatisticsBean rightBean) {
                            lin_new.setVisibility(View.GONE);
                            // A popup choice clears the chip selection and hides lin_new, so only
                            // one filter source is active at a time.
                            dynamicAdapter.setClear();
                            // Neutral color for "全部类型", app color for any real filter.
                            tv_more.setTextColor(ToolUtils.showColor(activity, leftBean.getItem().equals("全部类型") ? R.color.color_333333 : R.color.appColor));
                            if (leftBean.getItem().equals("全部类型")) {
                                tv_more.setText("全部类型");
                                dynamics_type = "";
                                type_value = "";
                            } else {
                                dynamics_type = leftBean.getItem();
                                type_value = rightBean.getItem();

                                // If the right-hand choice is "全部", only the category filters. For
                                // example, left "A" with right "全部" gives dynamics_type "A",
                                // type_value "" and the label "A". Left "A" with right "B" gives
                                // type_value "B" and the label "B".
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
                // Passes the stored statistics, which are still null if the statistics response
                // has not arrived.
                dynamicPopClientWindow.setData(result);

                break;

        }
    }



    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Each call builds a new adapter and stores it in the field, which the click callback uses
        // to find the tapped item.
        adapter = new CompanyDynamicAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View child, int position) {
                DynamicBean dynamicBean = adapter.getChoseData(position);
                String dynamics_type = dynamicBean.getDynamics_type();
                // Only items of type "新闻" respond to taps, opening the news detail with the item's
                // data id; other types are ignored.
                switch (dynamics_type) {

                    case "新闻":
                        startActivity(new Intent(activity, SearchNewsDetailsActivity.class).putExtra(ConantPalmer.ID, dynamicBean.getData().getId()));
                        break;

                }
            }
        });
        return adapter;
    }


    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Vertical list, unlike the horizontal chip row.
        return new LinearLayoutManager(activity);
    }


}
