/*
 * Shows the policy search screen: search-type tags, a two-column grid of hot searches and a list
 * for results. The hot searches are requested once in initViews and come back in hotSearchList. A
 * code-3 event carries a keyword. An empty keyword shows the first panel right away; a non-empty
 * one switches to the second panel and the type panel when initData runs. Events are handled on
 * the main thread.
 */
package com.lanmezo.quanchacha.ui.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.HotSearchBean;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartRefreshFragment;
import com.lanmezo.quanchacha.ui.search.adapter.EvaluateLableAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.SearchHotAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.ZhengCeAdapter;
import com.lanmezo.quanchacha.utils.DataUtils;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 政策
 */
@BindEventBus
public class ZhengCeFragment extends BaseSmartRefreshFragment {

    private FlowTagLayout flow_layout;
    private EvaluateLableAdapter adapter;
    private RecyclerView recycle_hot;
    private SearchHotAdapter searchHotAdapter;
    private ZhengCeAdapter zhengCeAdapter;
    private LinearLayout ll_one,ll_two,ll_type;
    private RecyclerView recycle;
    /**
     * Set only by code-3 events; initData reads it to pick which panels to show.
     */
    private String keyword;

    public static ZhengCeFragment newInstance(Bundle bundle) {
        ZhengCeFragment fragment = new ZhengCeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zhengce;
    }

    @Override
    public void initViews() {
        setFresfresh((SmartRefreshLayout) findView(R.id.refreshLayout));
        setNoRefresh(1);

        ll_one=findView(R.id.ll_one);

        flow_layout= findView(R.id.flow_layout);
        adapter=new EvaluateLableAdapter(activity,2,new OnAdapterClickListenerImpl());
        flow_layout.setAdapter(adapter);
        adapter.setData(DataUtils.getSearchTypeList());

        recycle_hot= findView(R.id.recycle_hot);
        recycle_hot.setLayoutManager(new GridLayoutManager(activity,2));
        searchHotAdapter=new SearchHotAdapter(activity,new OnAdapterClickListenerImpl());
        recycle_hot.setAdapter(searchHotAdapter);

        ll_two=findView(R.id.ll_two);
        ll_type=findView(R.id.ll_type);

        recycle= findView(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        zhengCeAdapter=new ZhengCeAdapter(activity,new OnAdapterClickListenerImpl());
        recycle.setAdapter(zhengCeAdapter);


        // The response arrives in hotSearchList below, which fills the grid.
        mPresenter.hotSearchList(6,10);
    }




    @Override
    public void hotSearchList(BaseModel<BasePageModel<HotSearchBean>> value) {
        // Relies on getData() being non-null; the records replace the grid's data.
        searchHotAdapter.setData(value.getData().getRecords());
    }

    @Override
    public void initData() {
        // Only switches toward the result panels. Switching back for an empty keyword is done in
        // handleEvents.
        if(!TextUtils.isEmpty(keyword)){
            ll_one.setVisibility(View.GONE);
            ll_two.setVisibility(View.VISIBLE);
            ll_type.setVisibility(View.VISIBLE);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        // Reset on every event, whatever its code.
        isFirstLoad=true;
        if(event.getCode()==3){
            keyword=event.getData();
            if (TextUtils.isEmpty(keyword)) {
                ll_one.setVisibility(View.VISIBLE);
                ll_two.setVisibility(View.GONE);
                ll_type.setVisibility(View.GONE);
            }

        }

        // When the fragment is not visible, a non-empty keyword waits for the next initData call
        // before the panels change.
        if(isVisible){
            initData();
        }
    }

}
