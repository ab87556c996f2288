/*
 * Lists a company's historical business registration records. The company id is read in initView,
 * getData asks the presenter for history with type code "1", and the reply's data list goes
 * straight into the adapter.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.company.HistoryBusinessInformationBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.details.adapter.HistoryBusinessInformationAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;

public class HistoryBusinessInformationActivity extends BaseMVPActivity {

    private HistoryBusinessInformationAdapter adapter;
    private long companyId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_business_information;
    }

    @Override
    protected void initView() {
        // The id is read here, before getData sends the request; a missing extra gives 0.
        companyId = getIntent().getLongExtra(ConantPalmer.ID, 0);

        findTopBar();
        setTopTitle("历史工商信息");

        RecyclerView recycle = findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        recycle.setAdapter(adapter = new HistoryBusinessInformationAdapter(activity, new OnAdapterClickListenerImpl()));
    }

    @Override
    protected void getData() {
        // The code "1" selects this screen's record kind. The legal representative screen sends
        // "2" to the same call and reuses this layout and adapter.
        mPresenter.getHistoryCompanyIc(companyId, "1");
    }

    @Override
    public void getHistoryCompanyIc(BaseModel<BaseListModel<HistoryBusinessInformationBean>> body) {
        // Replaces the list contents with the result's data list each time a reply arrives.
        adapter.setData(body.getResult().getDataList());
    }
}
