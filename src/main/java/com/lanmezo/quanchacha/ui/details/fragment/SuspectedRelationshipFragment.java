/*
 * Shows a list of companies inside the company details screen and opens the details screen of
 * whichever company row is tapped. The base list fragment gets the adapter and layout manager
 * through getAdapter and getLayoutManager, and initViews binds the refresh view and then calls
 * setNoRefresh(1); initData does nothing here.
 */
package com.lanmezo.quanchacha.ui.details.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListFragment;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.details.adapter.SuspectedRelationshipAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

//疑似关联Fragment
public class SuspectedRelationshipFragment extends BaseSmartListFragment {

    private SuspectedRelationshipAdapter adapter;

    public static SuspectedRelationshipFragment newInstance(Bundle bundle) {
        SuspectedRelationshipFragment fragment = new SuspectedRelationshipFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_job_analysis;
    }

    @Override
    public void initViews() {
        findRefresh();
        setNoRefresh(1);
    }

    @Override
    public void initData() {

    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The new adapter is stored in the field as it is returned because the click callback
        // reads rows back through adapter.getChoseData(pos), and a row can only be tapped after
        // this assignment has finished.
        return adapter = new SuspectedRelationshipAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // The row's id goes through ToolUtils.getLongValue so CompanyDetailsActivity
                // receives it as a long.
                CompanyDetailsActivity.startDetailsActivity(activity, ToolUtils.getLongValue(adapter.getChoseData(pos).getId()));
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

}
