/*
 * Lists the companies controlled by an entity whose display name comes in the DATA extra and whose
 * id comes in the ID extra. getData asks the presenter for holdings, and getHoldingCompany fills
 * the list, the count and the empty state. The adapter that getAdapter builds routes three kinds
 * of tap: the chain view, the company details, and the legal person's details.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.company.ComControlBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.details.PersonnelDetailsActivity;
import com.lanmezo.quanchacha.ui.details.adapter.ControlEnterpriseAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.List;

/**
 * 控制企业
 */
public class ControlEnterpriseActivity extends BaseSmartListActivity {
    /**
     * Set only when results exist, so an empty reply leaves its earlier text in place.
     */
    private TextView tv_count;

    private ControlEnterpriseAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_control_enterprise;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("控制企业");
        findRefresh();
        TextView tv_name = findViewById(R.id.tv_name);
        tv_name.setText(getIntent().getStringExtra(ConantPalmer.DATA));
        tv_count = findViewById(R.id.tv_count);
    }


    @Override
    protected void getData() {
        // A missing ID extra sends 0 to the presenter.
        long id = getIntent().getLongExtra(ConantPalmer.ID, 0L);
        mPresenter.getHoldingCompany(id);
    }

    @Override
    public void getHoldingCompany(BaseModel<ComControlBean> body) {
        // body.getResult() must be non-null; setGone receives true when the list is null or empty.
        List<ComControlBean.ControlComBean> result = body.getResult().getControl_com();
        adapter.setData(result);
        if (ToolUtils.isList(result)) {
            tv_count.setText(String.valueOf(result.size()));
        }
        setGone(!ToolUtils.isList(result));
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Assigning the field here lets the callbacks and getHoldingCompany reach the adapter, so
        // this must run before any results arrive.
        return adapter = new ControlEnterpriseAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int pos) {
                ComControlBean.ControlComBean choseData = adapter.getChoseData(pos);
                // Passes the whole bean, which ControlChainActivity reads back from the DATA
                // extra.
                startActivity(new Intent(activity, ControlChainActivity.class).putExtra(ConantPalmer.DATA, choseData));
            }

            @Override
            public void onItemClickListener(View v, int pos) {
                ComControlBean.ControlComBean controlComBean = adapter.getChoseData(pos);
                String id = controlComBean.getId();
                // The company id is a string and is converted with ToolUtils.getLongValue before
                // opening the company details.
                CompanyDetailsActivity.startDetailsActivity(activity, ToolUtils.getLongValue(id));
            }

            @Override
            public void onConfigListener(int pos) {
                ComControlBean.ControlComBean controlComBean = adapter.getChoseData(pos);
                // company_detail must be non-null here; its legal person id opens that person's
                // details page.
                ComControlBean.ControlComBean.CompanyDetailBean company_detail = controlComBean.getCompany_detail();
                PersonnelDetailsActivity.startDetailsActivity(activity, company_detail.getLegal_person_id());
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
