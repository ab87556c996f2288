/*
 * Loads hot person topics four per page with type "0" and passes each response to showListData,
 * with PAGE from the base class choosing the page. Rows open TopicDetailsActivity with their
 * BossBean. The chose callback opens PersonnelDetailsActivity for a person in the row. The config
 * callback opens HotSearchListActivity with TYPE 0. Apart from the type value, the extra and the
 * chose handler, the request and list setup match the company fragment.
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
import com.lanmezo.quanchacha.ui.details.PersonnelDetailsActivity;
import com.lanmezo.quanchacha.ui.find.activity.HotSearchListActivity;
import com.lanmezo.quanchacha.ui.find.activity.TopicDetailsActivity;
import com.lanmezo.quanchacha.ui.find.adapter.HotSearchPersonAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.util.HashMap;
import java.util.Map;

public class HotSearchPersonFragment extends BaseSmartListFragment {

    public static HotSearchPersonFragment newInstance(Bundle bundle) {
        HotSearchPersonFragment fragment = new HotSearchPersonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_hot_person;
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
        // Four rows per request; PAGE 1 asks for rows one to four.
        map.put("page_size", 4);
        // String "0" picks person topics here, and the matching TYPE extra below is the int 0.
        map.put("type", "0");
        mPresenter.getHotTopicList(map);
    }

    @Override
    public void getHotTopicList(BaseModel<BaseListModel<BossBean>> body) {
        // Whole response body goes to showListData in the base class.
        showListData(body);
    }

    /**
     * Written by getAdapter and read by all three click handlers below.
     */
    private HotSearchPersonAdapter adapter;

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter = new HotSearchPersonAdapter(activity, new OnAdapterClickListenerImpl() {

            @Override
            public void onItemClickListener(View view, int position) {
                BossBean bossBean = adapter.getChoseData(position);
                // The BossBean is put into the Intent as an extra, so its class must be one that
                // Intent.putExtra accepts.
                startActivity(new Intent(activity, TopicDetailsActivity.class).putExtra(ConantPalmer.DATA, bossBean));
            }

            @Override
            public void onChoseListener(int position) {
                // Row data is taken from the adapter at tap time, not from a cached list.
                BossBean bossBean = adapter.getChoseData(position);
                // Only the first person in human_list is opened. An empty list throws before any
                // screen opens.
                PersonnelDetailsActivity.startDetailsActivity(activity, bossBean.getHuman_list().get(0).getId());
            }

            @Override
            public void onConfigListener(int position) {
                // Opens the full list with TYPE 0, the same value used as the request type above.
                startActivity(new Intent(activity, HotSearchListActivity.class).putExtra(ConantPalmer.TYPE,0));
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
