/*
 * Lists the competitors of the company whose id arrives in the "company" bundle extra, using the
 * paged refresh list from BaseSmartListActivity. Both initView and getData send that id to the
 * presenter's getCompetitive. The reply fills the adapter and shows the competitor count. Tapping
 * a row opens CompanyDetailsActivity for that competitor's id. getCompetitive writes into the
 * adapter that getAdapter creates.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.company.CompetivtiveBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.home.adapter.CompetitiveProductsAdapter;

import java.util.HashMap;
import java.util.Map;

public class CompetitiveProductsActivity extends BaseSmartListActivity {
    /**
     * Request parameters reused by both calls; company_id is their only key and is overwritten
     * each time.
     */
    private Map<String, Object> map = new HashMap<>();
    private CompetitiveProductsAdapter competitiveProductsAdapter;
    private long company_id;//传过来的companyId
    private TextView tv_enterprise_num;
    private LinearLayout ll_num;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_competitive_products;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("竞品");
        findRefresh();
        ll_num = findViewById(R.id.ll_num);
        tv_enterprise_num = findViewById(R.id.tv_enterprise_num);
        // Needs a "company" bundle in the intent; getLong returns 0 when company_id is absent from
        // it.
        company_id = getIntent().getBundleExtra("company").getLong("company_id");
        map.put("company_id", company_id);
        mPresenter.getCompetitive(map);
        Log.e(TAG, "initView: " + company_id);
    }

    @Override
    protected void getData() {
        map.put("company_id", company_id);
        mPresenter.getCompetitive(map);
    }

    @Override
    public void getCompetitive(BaseModel<CompetivtiveBean> result) {
        if (result.getResult() == null) return;
        ll_num.setVisibility(View.VISIBLE);
        CompetivtiveBean competing = result.getResult();
        // The count shown is the size of this reply's list, not a running total across pages.
        tv_enterprise_num.setText("" + competing.getCompeting().size());
        // On page 1 the list is replaced; any other page appends, e.g. page 2's competitors are
        // added after page 1's rows.
        if (PAGE == 1) competitiveProductsAdapter.setData(competing.getCompeting());
        else competitiveProductsAdapter.setMoreData(competing.getCompeting());
        Log.e(TAG, "getCompetitive: " + competing.getCompeting().size());
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        competitiveProductsAdapter = new CompetitiveProductsAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Looks up the clicked item by its position in the adapter's current data, so the
                // id opened matches the row tapped.
                CompetivtiveBean.Competing bean = competitiveProductsAdapter.getChoseData(position);
                Log.e(TAG, "onChildListener:+dianji " + bean.getCompetitor_company_id());
                CompanyDetailsActivity.startDetailsActivity(CompetitiveProductsActivity.this.activity, bean.getCompetitor_company_id());
            }
        });
        return competitiveProductsAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
