/*
 * Shows an entity's controllers as two stacked lists, one of controlling companies and one of
 * controlling people. initView builds both RecyclerViews and their adapters. getData then reads
 * the id extra and asks the presenter for holder data, and the presenter's callback
 * getRealControlHolder fills both adapters from that one result. Only taps on person rows are
 * handled here; they open the personnel details screen with that person's id and name.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.company.RealControlHolderBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.details.adapter.ControlComAdapter;
import com.lanmezo.quanchacha.ui.details.adapter.ControlManAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.util.HashMap;
import java.util.Map;

public class ControlPersonActivity extends BaseMVPActivity {

    private ControlComAdapter comAdapter;
    private ControlManAdapter manAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_control_person;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("实际控制人");

        RecyclerView recycle_com = findViewById(R.id.recycle_com);
        recycle_com.setLayoutManager(new LinearLayoutManager(activity));
        // The company list gets a listener with no overrides here, so this screen adds no handling
        // for its rows.
        recycle_com.setAdapter(comAdapter = new ControlComAdapter(activity, new OnAdapterClickListenerImpl()));

        RecyclerView recycle_man = findViewById(R.id.recycle_man);
        recycle_man.setLayoutManager(new LinearLayoutManager(activity));
        recycle_man.setAdapter(manAdapter = new ControlManAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onPersonnelDetails(long id, String name) {
                startPersonnelDetails(id, name);
            }
        }));
    }

    @Override
    protected void getData() {
        // A missing extra defaults to 0, and the request is still sent with investor_id 0.
        long id = getIntent().getLongExtra(ConantPalmer.ID, 0);
        Map<String, Object> map = new HashMap<>();
        map.put("investor_id", id);
        // Investor_type is fixed at 1 for every request from this screen.
        map.put("Investor_type", 1);
        mPresenter.getRealControlHolder(map);
    }

    @Override
    public void getRealControlHolder(BaseModel<RealControlHolderBean> body) {
        RealControlHolderBean result = body.getResult();
        // A null result leaves both lists as they were. The adapters are assigned in initView,
        // which must run before this callback.
        if (result!=null) {
            comAdapter.setData(result.getControl_com());
            manAdapter.setData(result.getControl_man());
        }
    }

}
