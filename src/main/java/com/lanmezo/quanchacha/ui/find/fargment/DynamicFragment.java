/*
 * Shows a fixed set of dynamic-type entries from DataUtils in a four-column grid, while the
 * vertical list below it uses the adapter and linear layout returned by the getAdapter and
 * getLayoutManager overrides. Arguments arrive through the Bundle given to newInstance. getList
 * defers to the base class and then calls closeRefresh; no request or response handling lives in
 * this class.
 */
package com.lanmezo.quanchacha.ui.find.fargment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListFragment;
import com.lanmezo.quanchacha.ui.find.adapter.DynamicAdapter;
import com.lanmezo.quanchacha.ui.find.adapter.DynamicVerticalAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.DataUtils;

/**
 * 最新动态选择 fragment
 */
public class DynamicFragment extends BaseSmartListFragment {

    private RecyclerView recycle_landscape;
    private DynamicAdapter dynamicAdapter;
    /**
     * Assigned only inside getAdapter, so it stays null until that override has run.
     */
    private DynamicVerticalAdapter adapter;

    public static DynamicFragment newInstance(Bundle bundle) {
        DynamicFragment fragment = new DynamicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // Needs arguments set through newInstance; without them getArguments() returns null and
        // this line throws a NullPointerException.
        int type = getArguments().getInt(ConantPalmer.TYPE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic_;
    }

    @Override
    public void initViews() {
        findRefresh();
        onrefresh();
        setNoRefresh(2);


        recycle_landscape = findView(R.id.recycle_landscape);
        // Four spans per row, so for example ten entries lay out as rows of 4, 4 and 2.
        recycle_landscape.setLayoutManager(new GridLayoutManager(activity, 4));
        dynamicAdapter = new DynamicAdapter(activity, new OnAdapterClickListenerImpl());
        recycle_landscape.setAdapter(dynamicAdapter);
        // Grid content is a local list from DataUtils, not a server response, so it is set once
        // here and never paged.
        dynamicAdapter.setData(DataUtils.getDynamicTypeList());


    }

    @Override
    protected void getList() {
        super.getList();
        // closeRefresh runs right after super.getList returns, not from any response callback.
        closeRefresh();
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {

        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter = new DynamicVerticalAdapter(activity, new OnAdapterClickListenerImpl());
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
