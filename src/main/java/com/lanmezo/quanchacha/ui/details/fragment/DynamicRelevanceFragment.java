/*
 * Lists a company's related dynamics page by page with pull-to-refresh, narrowed by either a
 * horizontal chip row or a two-level popup opened from tv_more. initViews reads the company id and
 * builds the chips. initData requests the popup statistics and the first page, and the presenter
 * replies through getCompanyDynamicsStatistics and getCompanyDynamics. Both filters store their
 * choice in dynamics_type and type_value and reload through getDynamicList from page 1. A chip
 * choice also resets the popup, and a popup choice clears the chips, so only one filter is in
 * effect.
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

// 关联动态
public class DynamicRelevanceFragment extends BaseSmartListFragment {

    private TextView tv_more;
    private CompanyDynamicAdapter adapter;
    private RecyclerView recycle_landscape;
    private DynamicAdapter dynamicAdapter;
    private DynamicPopClientWindow dynamicPopClientWindow;
    private LinearLayout lin_new;
    private LinearLayout lin_type;
    /**
     * Last statistics reply, null until getCompanyDynamicsStatistics runs; it is passed to the
     * popup each time the popup opens.
     */
    private DynamicTypeBean result;
    /**
     * Taken from the arguments under ConantPalmer.ID and left at 0 without arguments; sent as "id"
     * with both requests.
     */
    private long companyId;
    /**
     * Filters attached to each list request. They start null, so the first page from initData is
     * requested with null values; later filter changes set them to chosen values or to empty
     * strings meaning no filter.
     */
    private String dynamics_type;
    private String type_value;

    public static DynamicRelevanceFragment newInstance(Bundle bundle) {
        DynamicRelevanceFragment fragment = new DynamicRelevanceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_oneself;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            companyId = getArguments().getLong(ConantPalmer.ID);
        }
        findRefresh();
        recycle_landscape = findView(R.id.recycle_landscape);
        recycle_landscape.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The callback reads lin_new and tv_more, which are assigned below; it only fires on a
        // tap, after initViews has finished.
        dynamicAdapter = new DynamicAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int position) {
                List<CommonType> selectList = dynamicAdapter.getSelectList();
                // Only the first selected chip is used, with path as dynamics_type and root_id as
                // type_value. The popup label returns to the neutral "全部类型", and clearData resets
                // the popup's own state so it does not keep showing an earlier choice.
                if (ToolUtils.isList(selectList)) {
                    lin_new.setVisibility(View.GONE);
                    dynamics_type = selectList.get(0).getPath();
                    type_value = selectList.get(0).getRoot_id();
                    tv_more.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
                    tv_more.setText("全部类型");
                    // the popup only exists once it has been opened
                    if (dynamicPopClientWindow != null) {
                        dynamicPopClientWindow.clearData();
                    }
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
        lin_new = findView(R.id.lin_new);
        lin_type = findView(R.id.lin_type);
        tv_more = findView(R.id.tv_more);
        tv_more.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", companyId);
        params.put("type", "0");
        mPresenter.getCompanyDynamicsStatistics(params);//公司动态筛选项
        getDynamicList();
    }

    @Override
    public void getCompanyDynamicsStatistics(BaseModel<DynamicTypeBean> body) {//公司动态筛选项
        result = body.getResult();
        if (result != null) {
            // Posts event code 23 with the total count on the event bus, and only when the reply
            // carries a result.
            EventBusUtils.sendEvent(new Event<>(23, result.getTotalCount()));
        }
    }

    /**
     * Filter changes call this so paging starts over at page 1.
     */
    public void getDynamicList() {
        PAGE = 1;
        getDynamic();
    }

    /**
     * Sends PAGE unchanged, so a fresh query depends on getDynamicList having reset it.
     */
    public void getDynamic() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "0");
        params.put("id", companyId);
        params.put("dynamics_type", dynamics_type);
        params.put("type_value", type_value);
        params.put("page_index", PAGE);
        params.put("page_size", SIZE);
        mPresenter.getCompanyDynamics(params);//公司动态列表查询
    }

    @Override
    public void getCompanyDynamics(BaseModel<BaseListModel<DynamicBean>> body) {//公司动态列表查询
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
        if (v.getId() == R.id.tv_more) {
            // Created on the first tap and reused afterwards; showPop and setData run on every
            // tap, so the popup always receives the current result.
            if (dynamicPopClientWindow == null) {
                dynamicPopClientWindow = new DynamicPopClientWindow(activity, new OnSelectListenerImpl<ItemStatisticsBean>() {
                    @Override
                    public void onConfig(ItemStatisticsBean leftBean, ItemStatisticsBean rightBean) {
                        lin_new.setVisibility(View.GONE);
                        // A popup choice clears the chip row so the chip filter no longer applies.
                        dynamicAdapter.setClear();
                        tv_more.setTextColor(leftBean.getItem().equals("全部类型") ? ToolUtils.showColor(activity, R.color.color_333333) : ToolUtils.showColor(activity, R.color.appColor));
                        // Example: left "全部类型" empties both filters; left "A" with right "全部"
                        // sends "A" with an empty type_value and labels tv_more "A"; left "A" with
                        // right "B" sends "A" and "B" and labels it "B". Any choice other than all
                        // types turns the label appColor.
                        if (leftBean.getItem().equals("全部类型")) {
                            tv_more.setText("全部类型");
                            dynamics_type = "";
                            type_value = "";
                        } else {
                            dynamics_type = leftBean.getItem();
                            type_value = rightBean.getItem();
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
            dynamicPopClientWindow.setData(result);
        }
    }

    /**
     * The adapter is stored so the click callback can fetch the tapped row from it.
     */
    @Override
    protected RecyclerView.Adapter getAdapter() {
        adapter = new CompanyDynamicAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                DynamicBean dynamicBean = adapter.getChoseData(position);
                // Only "新闻" items open SearchNewsDetailsActivity, carrying the item's data id
                // under ConantPalmer.ID; the other listed cases and any unlisted type do nothing.
                switch (dynamicBean.getDynamics_type()) {
                    case "工商"://工商
                        break;
                    case "经营"://经营
                        break;
                    case "新闻"://新闻
                        startActivity(new Intent(activity, SearchNewsDetailsActivity.class).putExtra(ConantPalmer.ID, dynamicBean.getData().getId()));
                        break;
                    case "风险"://风险

                        break;
                }
            }
        });
        return adapter;
    }

    /**
     * Vertical layout for the main list; only the chip row is horizontal.
     */
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

}
