/*
 * Runs the global-search page. Without a keyword it shows ll_one: a tag group of search types and
 * a two-column hot list. With a keyword it switches to ll_two and ll_type, which hold the result
 * list. Keywords arrive as EventBus events with code 3, which the @BindEventBus mark subscribes
 * this fragment to, and are kept in keyword. initData applies the switch once the page is visible.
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
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartRefreshFragment;
import com.lanmezo.quanchacha.ui.search.adapter.EvaluateLableAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.QuanQIuAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.SearchHotAdapter;
import com.lanmezo.quanchacha.utils.DataUtils;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全球搜索
 */
@BindEventBus
public class QuanQiuFragment extends BaseSmartRefreshFragment {
    private EvaluateLableAdapter adapter;
    //搜索关键字
    private String keyword;
    private FlowTagLayout flow_layout;
    private LinearLayout ll_one;
    private LinearLayout ll_two;
    private LinearLayout ll_type;
    private QuanQIuAdapter quanQIuAdapter;
    private RecyclerView recycle;
    private RecyclerView recycle_hot;
    private SearchHotAdapter searchHotAdapter;

    public static QuanQiuFragment newInstance(Bundle arguments) {
        QuanQiuFragment fragment = new QuanQiuFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quanqiu;
    }

    @Override
    public void initViews() {
        // The refresh layout is handed to the base class, which owns refresh behaviour.
        setFresfresh((SmartRefreshLayout) findView(R.id.refreshLayout));
        setNoRefresh(1);
        ll_one = findView(R.id.ll_one);
        flow_layout = findView(R.id.flow_layout);
        adapter = new EvaluateLableAdapter(activity, 2, new OnAdapterClickListenerImpl());
        flow_layout.setAdapter(adapter);
        // The tag group is filled at once from DataUtils.getSearchTypeList.
        adapter.setData(DataUtils.getSearchTypeList());

        recycle_hot = findView(R.id.recycle_hot);
        // Hot searches are laid out in two columns.
        recycle_hot.setLayoutManager(new GridLayoutManager(activity, 2));
        searchHotAdapter = new SearchHotAdapter(activity, new OnAdapterClickListenerImpl());
        recycle_hot.setAdapter(searchHotAdapter);

        ll_two = findView(R.id.ll_two);
        ll_type = findView(R.id.ll_type);
        recycle = findView(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        quanQIuAdapter = new QuanQIuAdapter(activity, new OnAdapterClickListenerImpl());
        recycle.setAdapter(quanQIuAdapter);
    }

    @Override
    public void initData() {
        // Only a non-empty keyword switches to the results layout here; handleEvents restores the
        // initial layout for an empty one.
        if (!TextUtils.isEmpty(keyword)) {
            ll_one.setVisibility(View.GONE);
            ll_two.setVisibility(View.VISIBLE);
            ll_type.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        // Reset on every event, whatever its code.
        isFirstLoad = true;
        if (event.getCode() == 3) {
            keyword = event.getData();
            // An empty keyword brings the initial layout back at once, even when the page is not
            // visible.
            if (TextUtils.isEmpty(keyword)) {
                ll_one.setVisibility(View.VISIBLE);
                ll_two.setVisibility(View.GONE);
                ll_type.setVisibility(View.GONE);
            }
        }
        // A non-empty keyword switches the layout only if the page is visible now; otherwise a
        // later initData call does it.
        if (isVisible) {
            initData();
        }
    }
}
