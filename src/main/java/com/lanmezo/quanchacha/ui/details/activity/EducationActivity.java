/*
 * Lists a person's education history using the shared paged-list base class. The base class asks
 * for an adapter and a layout manager, getData sends the person id to the presenter, and the
 * presenter's reply goes straight to showListData.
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
import com.lanmezo.quanchacha.ui.details.adapter.EducationAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.util.HashMap;
import java.util.Map;

public class EducationActivity extends BaseSmartListActivity {

    private EducationAdapter educationAdapter;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_education;
    }

    @Override
    protected void initView() {

        findTopBar();
        setTopTitle("教育经历");

        findRefresh();
        setNoRefresh(3);
    }

    @Override
    protected void getData() {
        // The id comes in as a String extra, while sibling screens read a long. A missing extra
        // gives null, which is still put into the request map as human_pid.
        id = getIntent().getStringExtra(ConantPalmer.ID);
        Map<String, Object> map = new HashMap<>();
        map.put("human_pid", id);
        mPresenter.getHumanEducationList(map);
    }

    @Override
    public void getHumanEducationList(BaseModel<BaseListModel<ExperienceBean>> body) {
        // Paging, the empty state and adapter updates are all left to the base class.
        showListData(body);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter is kept in a field and the same instance is returned to the base class.
        return educationAdapter = new EducationAdapter(activity, new OnAdapterClickListenerImpl());
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
