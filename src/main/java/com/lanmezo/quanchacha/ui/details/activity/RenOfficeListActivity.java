/*
 * Lists one person's work history. getData reads the person id from the intent and asks the
 * presenter for that history, and the presenter answers through getHumanWorksList. The base list
 * activity then shows the rows in a RenOfficeAdapter with a vertical linear layout.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.ExperienceBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.details.adapter.RenOfficeAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.util.HashMap;
import java.util.Map;

/**
 * desc   : 任职履历
 */
public class RenOfficeListActivity extends BaseSmartListActivity {

    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_education;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("任职履历");
        findRefresh();
        setNoRefresh(3);
    }

    @Override
    protected void getData() {
        // The id is sent as human_pid; if the extra is missing, null goes into the request map.
        id = getIntent().getStringExtra(ConantPalmer.ID);
        Map<String, Object> map = new HashMap<>();
        map.put("human_pid", id);
        mPresenter.getHumanWorksList(map);
    }

    @Override
    public void getHumanWorksList(BaseModel<BaseListModel<ExperienceBean>> body) {
        showListData(body);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The listener overrides nothing, so row events get only what OnAdapterClickListenerImpl
        // itself does.
        return new RenOfficeAdapter(activity, new OnAdapterClickListenerImpl());
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
