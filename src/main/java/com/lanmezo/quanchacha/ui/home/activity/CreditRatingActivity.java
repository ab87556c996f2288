/*
 * A paged list of credit evaluations for one company. The name comes from the "comname" intent
 * extra, and when that extra is missing getData sends no request, so the list stays empty. Each
 * response either replaces the list (PAGE 1) or is appended to it, and an empty first page hides
 * the header and shows the empty hint.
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
import com.lanmezo.quanchacha.bean.company.CreditRatingBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.home.adapter.CreditRatingAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
*@des 信用评价页面
*/
public class CreditRatingActivity extends BaseSmartListActivity {
    /** 入参 */
    private Map<String, Object> map = new HashMap<>();
    /** 适配器 */
    private CreditRatingAdapter creditRatingAdapter;
    /** 企业数量和在页面没有数据的时候标题隐藏 */
    private LinearLayout ll_lean;
    /** 传过来的企业名称 */
    private String company_name;
    /** 显示企业数量和空数据提示 */
    private TextView tv_enterprise_num, tv_empty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_rating;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("信用评价");
        findRefresh();
        setNoRefresh(1);
        ll_lean = findViewById(R.id.ll_lean);
        tv_enterprise_num = findViewById(R.id.tv_enterprise_num);
        tv_empty = findViewById(R.id.tv_empty);

        /** 获取企业名称 */
        company_name = getIntent().getStringExtra("comname");

    }

    @Override
    protected void getData() {
        // Without a company name nothing is requested.
        if (company_name != null) {
            map.put("company_name", company_name);
            mPresenter.getCreditRating(map);
        }
    }

    @Override
    public void getCreditRating(BaseModel<BaseListModel<CreditRatingBean>> boby) {
        // A null result returns before any view is changed, leaving the previous list and header
        // state in place.
        if (boby.getResult() == null) return;
        List<CreditRatingBean> data = boby.getResult().getDataList();

        // The header is hidden and the empty hint shown when the first page has no data.
        boolean noData = PAGE == 1 && data.isEmpty();
        tv_empty.setVisibility(noData ? View.VISIBLE : View.GONE);
        ll_lean.setVisibility(noData ? View.GONE : View.VISIBLE);
        Log.e(TAG, "getCreditRating: "+data);
        // Shows the size of this response only, e.g. a second page holding 10 items shows 10, not
        // the running total.
        tv_enterprise_num.setText(data.size()+"");

        // Page 1 replaces the adapter contents and later pages are appended, e.g. pages 1 and 2
        // with 10 items each leave 20 rows.
        if (PAGE == 1) {
            creditRatingAdapter.setData(data);
        } else {
            creditRatingAdapter.setMoreData(data);
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The click listener overrides nothing, so tapping a row has no effect here.
        return creditRatingAdapter = new CreditRatingAdapter(activity, new OnAdapterClickListenerImpl() {
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
