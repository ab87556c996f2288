/*
 * Shows the announcements tab of the search screen, which only switches between a hot-search panel
 * and a result panel based on the keyword. The keyword comes from an EventBus event with code 3;
 * handleEvents stores it, and initData reveals the result and type panels when it is non-empty.
 * The lists are built in initViews with adapters whose click listeners are the default
 * OnAdapterClickListenerImpl, and no request is sent from this fragment.
 */
package com.lanmezo.quanchacha.ui.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartRefreshFragment;
import com.lanmezo.quanchacha.ui.search.adapter.EvaluateLableAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.GongGaoAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.SearchHotAdapter;
import com.lanmezo.quanchacha.utils.DataUtils;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公告
 */
@BindEventBus
public class GongGaoFragment extends BaseSmartRefreshFragment {

    private LinearLayout ll_one, ll_two, ll_type;
    private FlowTagLayout flow_layout;
    private EvaluateLableAdapter adapter;

    private RecyclerView recycle_hot, recycle;
    private SearchHotAdapter searchHotAdapter;
    private GongGaoAdapter gongGaoAdapter;

    private String keyword;
    public static GongGaoFragment newInstance(Bundle bundle) {
        GongGaoFragment fragment = new GongGaoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gongao;
    }

    @Override
    public void initViews() {
        setFresfresh(findView(R.id.refreshLayout));
        setNoRefresh(1);
        ll_one = findView(R.id.ll_one);
        flow_layout = findView(R.id.flow_layout);
        // The tag adapter, constructed with 2, is filled with DataUtils.getSearchTypeList() for
        // the flow layout.
        adapter = new EvaluateLableAdapter(activity, 2,new OnAdapterClickListenerImpl());
        flow_layout.setAdapter(adapter);
        adapter.setData(DataUtils.getSearchTypeList());
        recycle_hot = findView(R.id.recycle_hot);
        recycle_hot.setLayoutManager(new LinearLayoutManager(activity));
        searchHotAdapter = new SearchHotAdapter(activity,new OnAdapterClickListenerImpl());
        recycle_hot.setAdapter(searchHotAdapter);

        ll_two = findView(R.id.ll_two);
        ll_type = findView(R.id.ll_type);
        recycle = findView(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        gongGaoAdapter = new GongGaoAdapter(activity,new OnAdapterClickListenerImpl());
        recycle.setAdapter(gongGaoAdapter);
    }

    /**
     * Only shows the result panels for a non-empty keyword; the empty case is handled in
     * handleEvents, so calling this with no keyword changes nothing.
     */
    @Override
    public void initData() {
        if (!TextUtils.isEmpty(keyword)){
            ll_one.setVisibility(View.GONE);
            ll_two.setVisibility(View.VISIBLE);
            ll_type.setVisibility(View.VISIBLE);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        // isFirstLoad is set for every event before its code is checked, whatever that code is;
        // initData then runs at once only while the fragment is visible.
        isFirstLoad = true;
        if (event.getCode() == 3) {
            keyword = event.getData();
            if (TextUtils.isEmpty(keyword)){
                ll_one.setVisibility(View.VISIBLE);
                ll_two.setVisibility(View.GONE);
                ll_type.setVisibility(View.GONE);
            }
        }
        if (isVisible){
            initData();
        }
    }
}
