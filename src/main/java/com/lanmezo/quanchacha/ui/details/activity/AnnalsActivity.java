/*
 * Lists a company's annual reports and opens one report's details on tap. getData sends the
 * company id from the launching intent to the presenter, and the list handed to
 * getAnnualReportlist fills the adapter built in initView, so initView must run before that
 * response arrives.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.company.CompanyBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.details.adapter.AnnalsAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.util.List;

public class AnnalsActivity extends BaseMVPActivity {

    private AnnalsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_annals;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("企业年报");

        RecyclerView recycle = findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        // The listener reads the adapter field only when a row is tapped, after it has been
        // assigned. It passes the report year as TITLE and the report id as ID, which
        // AnnalsDetailsActivity reads as a string and parses with Long.parseLong.
        adapter = new AnnalsAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                CompanyBean choseData = adapter.getChoseData(pos);
                startActivity(new Intent(activity, AnnalsDetailsActivity.class)
                        .putExtra(ConantPalmer.TITLE, choseData.getReport_year())
                        .putExtra(ConantPalmer.ID, choseData.getId()));
            }
        });
        recycle.setAdapter(adapter);
    }

    @Override
    protected void getData() {
        // Falls back to 0 when the intent carries no ID extra.
        long id = getIntent().getLongExtra(ConantPalmer.ID, 0);
        mPresenter.getAnnualReportlist(id);
    }

    @Override
    public void getAnnualReportlist(BaseModel<List<CompanyBean>> body) {
        adapter.setData(body.getResult());
    }
}
