/*
 * Shows a paged list of job entries for the long id passed in the arguments under ConantPalmer.ID,
 * and opens JobAnalysisDetailsActivity for a tapped entry. getList and initData send the same
 * request, so loading any page repeats it with the current PAGE and SIZE.
 */
package com.lanmezo.quanchacha.ui.details.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.company.CompanyBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListFragment;
import com.lanmezo.quanchacha.ui.details.activity.JobAnalysisDetailsActivity;
import com.lanmezo.quanchacha.ui.details.adapter.JobAnalysisAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;

public class JobAnalysisFragment extends BaseSmartListFragment {

    private JobAnalysisAdapter adapter;

    public static JobAnalysisFragment newInstance(Bundle args) {
        JobAnalysisFragment fragment = new JobAnalysisFragment();
        fragment.setArguments(args);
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
    protected void getList() {
        // Delegates to initData, which reads the id again and asks for the current PAGE, since
        // PAGE is not reset here.
        initData();
    }

    @Override
    public void initData() {
        long id = getArguments().getLong(ConantPalmer.ID);
        mPresenter.getJobList(id, PAGE, SIZE);
    }

    @Override
    public void getJobList(BaseModel<BaseListModel<CompanyBean>> result) {
        // Rows arrive as CompanyBean items, and the reply is handed to showListData unchanged.
        showListData(result);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        adapter = new JobAnalysisAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Passes the tapped row's own id, not a company id, to the details screen under
                // ConantPalmer.ID.
                CompanyBean data = adapter.getChoseData(position);
                startActivity(new Intent(activity, JobAnalysisDetailsActivity.class)
                        .putExtra(ConantPalmer.ID, data.getId()));
            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
