/*
 * Lists a company's general-taxpayer records. The company name from the "comname" extra is sent as
 * company_name, and getGeneralt shows the returned list with its count. Refresh and paging views
 * come from BaseSmartListActivity, while getAdapter supplies the adapter that getGeneralt fills.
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
import com.lanmezo.quanchacha.bean.company.GeneraltBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.home.adapter.GeneraltAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一般纳税人
 */
public class GeneralTaxpayerActivity extends BaseSmartListActivity {
    private Map<String, Object> map=new HashMap<>();
    private LinearLayout ll_lean;//是否有数据
    private GeneraltAdapter generaltAdapter; //适配器对象
    private TextView tv_enterprise_num;//数字
    private TextView tv_empty;
    private String company_name;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_general_taxpayer;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("一般纳税人");
        findRefresh();
        setNoRefresh(1);
        ll_lean = findViewById(R.id.ll_lean);
        tv_enterprise_num=findViewById(R.id.tv_enterprise_num);
        tv_empty=findViewById(R.id.tv_empty);
        company_name=getIntent().getStringExtra("comname");
    }

    @Override
    protected void getData() {
        //获取一般纳税人信息
        if(company_name!=null){
            map.put("company_name",company_name);
            mPresenter.getCreditRating(map);
        }
    }

    /**
     * 一般纳税人
     */
    @Override
    public void getGeneralt(BaseModel<BaseListModel<GeneraltBean>> body) {
        // A missing result leaves the screen unchanged.
        if(body.getResult()==null) return;
        List<GeneraltBean> taxpayerList = body.getResult().getDataList();
        // Any result shows the list area and hides the empty text, even when the returned list is
        // empty.
        ll_lean.setVisibility(View.VISIBLE);
        tv_empty.setVisibility(View.GONE);
        // The count is the size of this response's list only, e.g. a second page of 10 rows shows
        // 10.
        tv_enterprise_num.setText(""+taxpayerList.size());

        // Page 1 replaces the rows; any later page is appended to them.
        if (PAGE == 1 ) {
            generaltAdapter.setData(taxpayerList);
        } else {
            generaltAdapter.setMoreData(taxpayerList);
        }
        Log.e(TAG, "getGeneralt: "+taxpayerList );
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // generaltAdapter is assigned only here, so getGeneralt relies on this method having run
        // first.
        generaltAdapter=new GeneraltAdapter(activity, new OnAdapterClickListenerImpl());
        return generaltAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
