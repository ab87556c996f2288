/*
 * Shows a company's change history in two sections, a list of change records and a list of legal
 * representatives, each hidden when empty. getData reads the company id and sends a request with
 * the current change_item filter. The reply fills both lists and rebuilds a type picker from the
 * returned group items, with an all-items entry first. Picking a type stores its parameter in
 * change_item and requests again, so the filter lives in that field between calls.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.ChangeBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.other.TypeBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.details.adapter.HistoryChangeAdapter;
import com.lanmezo.quanchacha.ui.pop.AListPopWindows;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoricalAlterationActivity extends BaseMVPActivity {

    private HistoryChangeAdapter historyChangeAdapter;
    private HistoryShareholdersAdapter historyShareholdersAdapter;

    private LinearLayout lin_shareholder, lin_alteration;

    private long id;
    /**
     * The empty string is the filter sent with the first request.
     */
    private String change_item = "";
    private List<TypeBean> groupItems;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_historical_alteration;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("历史变更");

        lin_shareholder = findViewById(R.id.lin_shareholder);
        lin_alteration = findViewById(R.id.lin_alteration);

        RecyclerView recycle_shareholder = findViewById(R.id.recycle_shareholder);
        // Vertical scrolling is turned off for this list and the change list, so neither list ever
        // scrolls by itself.
        recycle_shareholder.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycle_shareholder.setAdapter(historyShareholdersAdapter = new HistoryShareholdersAdapter(activity, new OnAdapterClickListenerImpl()));

        RecyclerView recycle_change = findViewById(R.id.recycle_change);
        recycle_change.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycle_change.setAdapter(historyChangeAdapter = new HistoryChangeAdapter(activity, new OnAdapterClickListenerImpl()));

    }

    @Override
    protected void getData() {
        // A missing extra gives company_id 0.
        id = getIntent().getLongExtra(ConantPalmer.ID, 0);
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("company_id", id);
        map.put("change_item", change_item);
        mPresenter.getChangeInfo(map);
    }

    @Override
    public void getChangeInfo(BaseModel<BaseListModel<ChangeBean>> body) {
        BaseListModel<ChangeBean> result = body.getResult();
        // A null result leaves everything unchanged, including the picker.
        if (result == null) return;

        List<ChangeBean> dataList = result.getDataList();
        historyChangeAdapter.setData(dataList);
        // Each section is shown only when ToolUtils.isList accepts its list, and is removed from
        // layout otherwise.
        lin_alteration.setVisibility(ToolUtils.isList(dataList) ? View.VISIBLE : View.GONE);

        List<ChangeBean> legal_representative = result.getLegal_representative();
        historyShareholdersAdapter.setData(legal_representative);
        lin_shareholder.setVisibility(ToolUtils.isList(legal_representative) ? View.VISIBLE : View.GONE);

        groupItems = result.getGroupItems();
        // Null group items become an empty list so the all-items entry can still go in at index 0.
        // For example, with two returned groups the picker shows three rows.
        if (groupItems == null) {
            groupItems = new ArrayList<>();
        }
        groupItems.add(0, new TypeBean("全部项目"));

        // This runs on every non-null reply, including replies to filter changes, so a new picker
        // is built each time.
        initType();
    }

    /**
     * 初始化类型
     */
    private void initType() {
        AListPopWindows typePopWindow = new AListPopWindows(activity, groupItems, new OnSelectListenerImpl<TypeBean>() {
            @Override
            public void onConfig(TypeBean bean) {
                // The chosen bean's parameter becomes the filter, and getList sends it at once
                // with the same company id.
                change_item = bean.getParameter();
                getList();
            }
        });

        typePopWindow.setView(inflate, 1);


    }
}
