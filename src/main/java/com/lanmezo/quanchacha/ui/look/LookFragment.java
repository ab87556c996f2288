/*
 * Builds the lookup screen: a horizontal strip of boss dynamics on top, a list of hot topics
 * below, and three shortcut buttons. initViews wires the strip adapter and the clicks, then calls
 * initData, which requests the trends once and the first topic page through getList. The presenter
 * answers through getBossTrendsList, which fills the strip, and getHotTopicList, which hands the
 * page to the base class's showListData. Taps on strip items, topic rows and shortcuts are dropped
 * whenever isLogin() returns true.
 */
package com.lanmezo.quanchacha.ui.look;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.boss.BossBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.personne.PersonnelNameIdBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListFragment;
import com.lanmezo.quanchacha.ui.details.PersonnelDetailsActivity;
import com.lanmezo.quanchacha.ui.find.activity.TopicDetailsActivity;
import com.lanmezo.quanchacha.ui.look.adapter.LookAdapter;
import com.lanmezo.quanchacha.ui.look.adapter.LookDynamicAdapter;
import com.lanmezo.quanchacha.ui.search.SearchActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.UniAppConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查一查界面
 */
public class LookFragment extends BaseSmartListFragment {
    /**
     * Holds the horizontal strip of boss dynamics, which is separate from the topic list adapter
     * returned by getAdapter.
     */
    private RecyclerView recycle_across;
    /**
     * Assigned inside getAdapter, so it is null until getAdapter runs; the row click handlers read
     * it back to find the tapped bean.
     */
    private LookAdapter adapter;
    private LookDynamicAdapter lookDynamicAdapter;


    public static LookFragment newInstance(Bundle bundle) {
        LookFragment fragment = new LookFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_look;
    }

    @Override
    public void initViews() {
        findRefresh();
        recycle_across = findView(R.id.recycle_across);
        recycle_across.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        lookDynamicAdapter = new LookDynamicAdapter(activity, new OnAdapterClickListenerImpl() {

            @Override
            public void onItemClickListener(View v, int position) {
                if (isLogin()) return;

                BossBean data = lookDynamicAdapter.getChoseData(position);
                // Opens the person's details using the trend's human pid, with INDEX fixed at 0.
                startActivity(new Intent(activity, PersonnelDetailsActivity.class)
                        .putExtra(ConantPalmer.ID, data.getHuman_pid())
                        .putExtra(ConantPalmer.INDEX, 0));
            }
        });
        recycle_across.setAdapter(lookDynamicAdapter);
        findView(R.id.ll_radar).setOnClickListener(this);
        findView(R.id.ll_deadbeat).setOnClickListener(this);
        findView(R.id.lin_search).setOnClickListener(this);
        // Called here so both requests go out once the views exist; the trends request uses PAGE
        // with a fixed page size of 10, not the list's SIZE.
        initData();
    }

    @Override
    protected void getList() {
        // PAGE and SIZE are base-class paging fields, so the page requested follows whatever
        // values the base class has set; type "0" is sent as a string.
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", PAGE);
        map.put("page_size", SIZE);
        map.put("type", "0");
        mPresenter.getHotTopicList(map);
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", PAGE);
        map.put("page_size", 10);
        mPresenter.getBossTrendsList(map);
        getList();
    }

    /**
     * 老板动态
     * @param body
     */
    @Override
    public void getBossTrendsList(BaseModel<BaseListModel<BossBean>> body) {
        // Base handling runs first, then the strip's data is replaced with the returned list;
        // getResult() must be non-null here.
        super.getBossTrendsList(body);
        lookDynamicAdapter.setData(body.getResult().getDataList());

    }

    /**
     * 热门话题
     * @param body
     */
    @Override
    public void getHotTopicList(BaseModel<BaseListModel<BossBean>> body) {
        // Hands the topic page to the base class's showListData instead of setting the adapter's
        // data directly.
        showListData(body);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // A new LookAdapter is created on each call and stored in the field that the click
        // handlers read.
        adapter = new LookAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                if (isLogin()) return;
                // Only rows with at least one linked person open details, and the first person's
                // id is used; a topic with two linked people opens the first one.
                List<PersonnelNameIdBean> human_list =
                        adapter.getChoseData(position).getHuman_list();
                if (ToolUtils.isList(human_list))
                    PersonnelDetailsActivity.startDetailsActivity(activity, adapter.getChoseData(position).getHuman_list().get(0).getId());
            }

            @Override
            public void onChoseListener(int position) {
                // Topic taps skip the isLogin() check that row taps make, and they pass the whole
                // bean to the topic details screen.
                BossBean bean = adapter.getChoseData(position);
                startActivity(new Intent(activity, TopicDetailsActivity.class).putExtra(ConantPalmer.DATA, bean)
                );
            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {

        // canScrollVertically returns false, so this list never scrolls vertically through its own
        // gesture handling.
        return new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
    }

    @Override
    protected void onViewClick(View v) {
        // The base click handling runs before the isLogin() gate, so that gate never blocks it.
        super.onViewClick(v);
        if (isLogin()) return;
        switch (v.getId()) {
            case R.id.ll_radar:
                //雷达
                UniAppConfig.startApp(activity,UniAppConfig.NETWORKING_RADAR);

                break;
            case R.id.ll_deadbeat:
                //失信搜索
                UniAppConfig.startApp(activity,UniAppConfig.SEARCH_DEADBEAT);

                break;
            case R.id.lin_search:
                // Search opens with the extra "typeonly" set to the string "2".
                startActivity(new Intent(activity, SearchActivity.class)
                        .putExtra("typeonly","2"));
                break;


        }

    }

}
