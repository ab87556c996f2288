/*
 * Shows a paged list of branch companies for the company id passed in the Intent. getData asks the
 * presenter for the list, the getECIBigNodePagingInfo callback hands the response to the base
 * class's showListData, and tapping a row opens that company's details page.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.company.CompanyBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.details.adapter.BranchListAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;

public class BranchActivity extends BaseSmartListActivity {

    private BranchListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branch;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("分支机构");
        findRefresh();
        setNoRefresh(1);
    }

    @Override
    protected void getData() {
        // Falls back to 0 when the Intent carries no id, and requests the list with that value.
        long branch_id = getIntent().getLongExtra(ConantPalmer.ID, 0);
        mPresenter.getECIBigNodePagingInfo(branch_id);
    }

    @Override
    public void getECIBigNodePagingInfo(BaseModel<BaseListModel<CompanyBean>> baseModel) {
        showListData(baseModel);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter is created here and kept in the field, because the click handler needs it to
        // look up the tapped row.
        adapter = new BranchListAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                CompanyBean choseData = adapter.getChoseData(position);
                // The row's id is converted with ToolUtils.getLongValue before it is passed as the
                // company id to open.
                CompanyDetailsActivity.startDetailsActivity(activity, ToolUtils.getLongValue(choseData.getId()));
            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

}
