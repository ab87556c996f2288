/*
 * Lists the companies related to one person in one of three relation types. The person is named by
 * a string id and the relation by an int type argument. initData turns both into a request map for
 * getHumanRelationCompanyList, and the reply goes to showListData. Tapping a row does nothing,
 * while tapping a person inside a row opens that person's details.
 */
package com.lanmezo.quanchacha.ui.details.fragment;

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
import com.lanmezo.quanchacha.ui.details.adapter.RenRelevanceQiYeAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.util.HashMap;
import java.util.Map;

public class RenAffiliatedEnterpriseFragment extends BaseSmartListFragment {

    private RenRelevanceQiYeAdapter adapter;
    private int type;
    private String id;

    public static RenAffiliatedEnterpriseFragment newInstance(Bundle args) {
        RenAffiliatedEnterpriseFragment fragment = new RenAffiliatedEnterpriseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Reuses the job analysis layout.
        return R.layout.fragment_job_analysis;
    }

    @Override
    public void initViews() {
        findRefresh();
        setNoRefresh(1);
    }

    @Override
    public void initData() {
        // Without arguments, no request is made.
        if (getArguments() != null) {
            type = getArguments().getInt(ConantPalmer.TYPE);
            // Read as a String here, unlike the long ids read by the sibling fragments.
            id = getArguments().getString(ConantPalmer.ID);
            Map<String, Object> map = new HashMap<>();

            // Types 0, 1 and 2 map to the same digit as a string, so type 2 sends "2"; any other
            // value sends no type key at all. A missing TYPE argument reads as 0 and sends "0".
            switch (type) {
                case 0:
                    map.put("type", "0");
                    break;
                case 1:
                    map.put("type", "1");
                    break;
                case 2:
                    map.put("type", "2");
                    break;
            }
            map.put("human_pid", id);
            mPresenter.getHumanRelationCompanyList(map);
        }
    }

    @Override
    public void getHumanRelationCompanyList(BaseModel<BaseListModel<CompanyBean>> result) {
        showListData(result);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        adapter = new RenRelevanceQiYeAdapter(activity, new OnAdapterClickListenerImpl() {
            // Row taps are ignored; only the person link inside a row navigates.
            @Override
            public void onItemClickListener(View view, int position) {
            }

            @Override
            public void onPersonnelDetails(long id, String name) {
                startPersonnelDetails(id, name);
            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
