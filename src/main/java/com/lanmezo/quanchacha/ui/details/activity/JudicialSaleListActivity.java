/*
 * Paged list of judicial auctions tied to one company. getData reads the company id and calls
 * getList, which overrides the base class hook and sends page_index, page_size and id to the
 * presenter. The reply comes back through getJudicialSaleList, where showListData fills the list
 * and updates tv_number. Tapping a row opens the auction details screen with that item's id.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.quick.CourtAnnouncementListBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.adapter.JudicialSaleListAdapter;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.home.activity.JudicialSaleSearchDetailsActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.util.HashMap;
import java.util.Map;

/**
 * desc   : 司法拍卖 详情列表
 */
public class JudicialSaleListActivity extends BaseSmartListActivity {

    private TextView tv_number;
    private JudicialSaleListAdapter adapter;
    /**
     * Set once in getData and sent as "id" on every page request.
     */
    private long companyId;
    /**
     * Replaced with a fresh map on each getList call rather than reused.
     */
    private Map<String, Object> map;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_judicial_sale_list;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("司法拍卖");
        findRefresh();
        tv_number = findViewById(R.id.tv_number);
    }

    @Override
    protected void getData() {
        // A missing extra gives 0, which is still sent as the company id.
        companyId = getIntent().getLongExtra(ConantPalmer.ID, 0);
        getList();
    }

    @Override
    public void getJudicialSaleList(BaseModel<BaseListModel<CourtAnnouncementListBean>> body) {
        // Passing tv_number lets the shared showListData update the count label together with the
        // rows.
        showListData(body, tv_number);
    }

    @Override
    protected void getList() {
        // PAGE and SIZE are read at call time, so each request carries whatever page the base
        // class currently holds.
        map = new HashMap<>();
        map.put("page_index", PAGE);
        map.put("page_size", SIZE);
        //公司id
        map.put("id", companyId);
        mPresenter.getJudicialSaleList(map);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        adapter = new JudicialSaleListAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int pos) {
                // The tapped item's id is passed to the auction details screen under
                // ConantPalmer.ID.
                startActivity(new Intent(activity, JudicialSaleSearchDetailsActivity.class)
                        .putExtra(ConantPalmer.ID, adapter.getChoseData(pos).getId()));
            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
