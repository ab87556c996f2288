/*
 * Lists the partners of one person. getData sends the person id from the launching intent to the
 * presenter under the key "human_pid". The presenter's getRelationHumanList callback hands the
 * response to the base class's showListData, which fills the adapter built in getAdapter. Tapping
 * a row opens the person details screen for that row's related person.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.personne.GetRelationHumanBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.details.PersonnelDetailsActivity;
import com.lanmezo.quanchacha.ui.details.adapter.RenPartnerAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 合作伙伴
 */
public class RenPartnerActivity extends BaseSmartListActivity {
    /**
     * Kept as a field because the click listener created in getAdapter must read the tapped row
     * back from the same adapter instance that the base list shows.
     */
    private RenPartnerAdapter adapter;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_personnel;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("合作伙伴");
        findRefresh();
        setNoRefresh(1);
    }

    @Override
    protected void getData() {
        // The id comes from the intent on every load, so a reload always requests the same person.
        id = getIntent().getStringExtra(ConantPalmer.ID);
        Map<String, Object> map = new HashMap<>();
        map.put("human_pid", id);
        mPresenter.getRelationHumanList(map);
    }

    @Override
    public void getRelationHumanList(BaseModel<BaseListModel<GetRelationHumanBean>> body) {
        showListData(body);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter = new RenPartnerAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // pos is the adapter position of the tapped row, so getChoseData returns the entry
                // shown there.
                String relationHumanPid = adapter.getChoseData(pos).getRelationHumanPid();
                PersonnelDetailsActivity.startDetailsActivity(activity, relationHumanPid);
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
