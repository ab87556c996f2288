/*
 * Loads hot company topics from the presenter four at a time with type "1" and passes each
 * response to showListData. initData starts the first load, and getList reads the page number from
 * the base class's PAGE, so paging state lives there. Tapping a row opens TopicDetailsActivity
 * with that row's BossBean, and the config callback opens HotSearchListActivity with TYPE 1.
 */
package com.lanmezo.quanchacha.ui.find.fargment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.boss.BossBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListFragment;
import com.lanmezo.quanchacha.ui.find.activity.HotSearchListActivity;
import com.lanmezo.quanchacha.ui.find.activity.TopicDetailsActivity;
import com.lanmezo.quanchacha.ui.find.adapter.HotSearchCompanyAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.util.HashMap;
import java.util.Map;

public class HotSearchCompanyFragment extends BaseSmartListFragment {

    public static HotSearchCompanyFragment newInstance(Bundle bundle) {
        HotSearchCompanyFragment fragment = new HotSearchCompanyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_hot_company;
    }

    @Override
    public void initViews() {
        findRefresh();
        setNoRefresh(2);
    }

    @Override
    public void initData() {
        getList();
    }


    @Override
    protected void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", PAGE);
        // Each request asks for four rows of the page given by PAGE, so with PAGE 2 the server is
        // asked for rows five to eight.
        map.put("page_size", 4);
        // Sent as the string "1", while the TYPE extra for HotSearchListActivity below is the int
        // 1.
        map.put("type", "1");
        mPresenter.getHotTopicList(map);
    }

    @Override
    public void getHotTopicList(BaseModel<BaseListModel<BossBean>> body) {
        showListData(body);
    }

    /**
     * Set inside getAdapter; the click handlers read this field, so they depend on that assignment
     * having happened.
     */
    private HotSearchCompanyAdapter adapter;

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter = new HotSearchCompanyAdapter(activity, new OnAdapterClickListenerImpl() {

            @Override
            public void onItemClickListener(View view, int position) {
                // Looks up the tapped row by its adapter position, so it reflects whatever data
                // the adapter holds at tap time.
                BossBean bossBean = adapter.getChoseData(position);
                startActivity(new Intent(activity, TopicDetailsActivity.class).putExtra(ConantPalmer.DATA, bossBean));
            }

            @Override
            public void onConfigListener(int position) {
                startActivity(new Intent(activity, HotSearchListActivity.class).putExtra(ConantPalmer.TYPE,1));
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
