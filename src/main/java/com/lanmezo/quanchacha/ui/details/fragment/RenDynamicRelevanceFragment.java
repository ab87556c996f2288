/*
 * Shows a paged feed of dynamics for one company, filtered either by a horizontal row of
 * first-level type chips or by a two-level type popup. initData requests type statistics and the
 * first page. The statistics are kept for the popup, and their total is posted over EventBus. Chip
 * taps and popup choices both set dynamics_type and type_value and call getDynamicList, which
 * restarts at page one. Each filter source clears the other, so only one is active at a time.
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
 * 法人动态-关联
 */
public class RenDynamicRelevanceFragment extends BaseSmartListFragment {
    private long companyId;

    /**
     * Both filters start null, so the first request sends null for them. When a filter is cleared,
     * they become empty strings instead.
     */
    private String dynamics_type;//查询动态类型
    private String type_value;//二級类型请求值

    // 一级类型
    private RecyclerView recycle_landscape;
    private DynamicAdapter dynamicAdapter;
    // 动态列表
    private CompanyDynamicAdapter adapter;
    /**
     * Hidden when a chip or popup type is chosen, and shown again only when the chip selection
     * becomes empty.
     */
    private LinearLayout lin_new;
    // 类型弹窗的锚点
    private LinearLayout lin_type;
    private TextView tv_more;
    /**
     * Holds the last statistics response, or null until one arrives. It is handed to the popup
     * each time the popup opens.
     */
    private DynamicTypeBean result;
    /**
     * Created on the first tv_more click and reused after that. A chip tap clears it only if it
     * already exists.
     */
    private DynamicPopClientWindow dynamicPopClientWindow;

    public static RenDynamicRelevanceFragment newInstance(Bundle args) {
        RenDynamicRelevanceFragment fragment = new RenDynamicRelevanceFragment();
        fragment.setArguments(args);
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
            companyId = getArguments().getLong(ConantPalmer.ID);
        }

        findRefresh();
        recycle_landscape = findView(R.id.recycle_landscape);
        recycle_landscape.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        dynamicAdapter = new DynamicAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int pos) {
                // The selection is read after the tap, so an empty list means the last chip was
                // deselected. Only the first selected entry counts: its path becomes dynamics_type
                // and its root id becomes type_value, and tv_more is reset to the neutral label.
                List<CommonType> list = dynamicAdapter.getSelectList();
                if (ToolUtils.isList(list)) {
                    lin_new.setVisibility(View.GONE);
                    dynamics_type = list.get(0).getPath();
                    type_value = list.get(0).getRoot_id();
                    tv_more.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
                    tv_more.setText("全部类型");
                    if (dynamicPopClientWindow != null) {
                        dynamicPopClientWindow.clearData();
                    }
                } else {
                    // With no chip selected, both filters become empty strings and the feed
                    // reloads unfiltered.
                    lin_new.setVisibility(View.VISIBLE);
                    dynamics_type = "";
                    type_value = "";
                }
                getDynamicList();
            }
        });
        recycle_landscape.setAdapter(dynamicAdapter);
        dynamicAdapter.setData(DataUtils.getDynamicDetailsTypeList());


        // These views are looked up after the chip listener is built, which works because the
        // listener only touches them when a chip is tapped.
        lin_new = findView(R.id.lin_new);
        lin_type = findView(R.id.lin_type);
        tv_more = findView(R.id.tv_more);
        tv_more.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", companyId);
        map.put("type", "0");
        mPresenter.getCompanyDynamicsStatistics(map);

        getDynamicList();
    }

    @Override
    public void getCompanyDynamicsStatistics(BaseModel<DynamicTypeBean> body) {
        // result is overwritten even with null, but event 23 carrying getTotalCount is posted only
        // for a non-null result.
        result = body.getResult();
        // 通过EventBus传递总条数
        if (result != null) {
            EventBusUtils.sendEvent(new Event<Object>(23, result.getTotalCount()));
        }
    }

    public void getDynamicList() {
        // Resetting PAGE makes every filter change start again from the first page; getDynamic on
        // its own sends whatever PAGE currently holds.
        PAGE = 1;
        getDynamic();
    }

    public void getDynamic() {
        // Builds a new map on each call, using PAGE and SIZE from the base class.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "0");
        map.put("id", companyId);
        map.put("dynamics_type", dynamics_type);//查询动态类型
        map.put("type_value", type_value);//二級类型请求值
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
        closeRefresh();
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_more:
                if (dynamicPopClientWindow == null) {
                    dynamicPopClientWindow = new DynamicPopClientWindow(activity, new OnSelectListenerImpl<ItemStatisticsBean>() {
                        @Override
                        public void onConfig(ItemStatisticsBean item, ItemStatisticsBean subitem) {
                            // Any popup choice hides lin_new and clears the chip selection. "全部类型"
                            // clears both filters and uses the neutral colour. Any other item
                            // becomes dynamics_type, its subitem becomes type_value, and tv_more
                            // is drawn in appColor.
                            lin_new.setVisibility(View.GONE);
                            dynamicAdapter.setClear();
                            tv_more.setTextColor(ToolUtils.showColor(activity,
                                    item.getItem().equals("全部类型") ? R.color.color_333333 : R.color.appColor));
                            if (item.getItem().equals("全部类型")) {
                                tv_more.setText("全部类型");
                                dynamics_type = "";
                                type_value = "";
                            } else {
                                dynamics_type = item.getItem();
                                type_value = subitem.getItem();
                                // The subitem "全部" means all subtypes, so type_value is sent empty
                                // and the label shows the first-level item. Any other subitem
                                // becomes the label itself.
                                if (type_value.equals("全部")) {
                                    tv_more.setText(item.getItem());
                                    type_value = "";
                                } else {
                                    tv_more.setText(subitem.getItem());
                                }
                            }
                            getDynamicList();
                        }
                    });
                }
                // setData runs after showPop on every click, so the popup gets the latest
                // statistics, which are still null if that response has not arrived.
                dynamicPopClientWindow.showPop(lin_type);
                dynamicPopClientWindow.setData(result);
                break;
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        adapter = new CompanyDynamicAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                DynamicBean data = adapter.getChoseData(pos);
                // Only "新闻" opens a screen, passing the item's data id; the other cases and
                // unlisted types do nothing.
                switch (data.getDynamics_type()) {
                    case "新闻":
                        startActivity(new Intent(activity, SearchNewsDetailsActivity.class).putExtra(ConantPalmer.ID, data.getData().getId()));
                        break;
                    case "工商":
                        break;
                    case "风险":
                        break;
                    case "经营":
                        break;
                }
            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

}
