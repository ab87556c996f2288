/*
 * Lists the companies linked to one person, filtered by a horizontal row of count chips above the
 * list. initData first requests the per-relation counts and then the unfiltered list. The counts
 * response builds the chips, and a chip tap requests the list again with that chip's id as "type".
 * A single HashMap is shared by every request and is cleared and refilled before each one.
 */
package com.lanmezo.quanchacha.ui.details.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.CompanyCountBean;
import com.lanmezo.quanchacha.bean.company.CompanyBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListFragment;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.details.adapter.RelationCompanyCountAdapter;
import com.lanmezo.quanchacha.ui.details.adapter.RenRelevanceQiYeAdapter;
import com.lanmezo.quanchacha.utils.BitmapUtils;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RenEnterpriseFragment extends BaseSmartListFragment {

    /**
     * Created in initData only when arguments exist. Chips, whose listener uses this map, appear
     * only after the counts response, which initData triggers.
     */
    private Map<String, Object> map;
    private RenRelevanceQiYeAdapter adapter;
    //关联公司统计
    private RelationCompanyCountAdapter countAdapter;
    private String id;
    private NestedScrollView scrollView;

    public static RenEnterpriseFragment newInstance(Bundle args) {
        RenEnterpriseFragment fragment = new RenEnterpriseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ren_enterprise;
    }

    @Override
    public void initViews() {
        findRefresh();
        setNoRefresh(1);

        scrollView = findView(R.id.scrollView);
        RecyclerView recycle_count = findView(R.id.recycle_count);
        recycle_count.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        countAdapter = new RelationCompanyCountAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int pos) {
                // A chip tap resets PAGE and sends the chip's id as type: "对外投资" sends "1", and
                // "全部" sends an empty type, the same as the first load.
                PAGE = 1;
                map.clear();
                map.put("human_pid", id);
                map.put("type", countAdapter.getChoseData(pos).getId());
                mPresenter.getHumanRelationCompanyList(map);
            }
        });
        recycle_count.setAdapter(countAdapter);
    }

    @Override
    public void initData() {

        Bundle arguments = getArguments();
        // Without arguments, no request is sent and map stays null.
        if (arguments == null) return;

        id = arguments.getString(ConantPalmer.ID);
        map = new HashMap<>();
        map.put("human_pid", id);
        mPresenter.getHumanRelationCompanyCount(map);// 请求统计数量

        // The same map is refilled for the list request; an empty type asks for every relation.
        map.clear();
        map.put("human_pid", id);
        map.put("type", "");

        mPresenter.getHumanRelationCompanyList(map);
    }

    @Override
    public void getHumanRelationCompanyCount(BaseModel<CompanyCountBean> body) {
        CompanyCountBean result = body.getResult();
        List<CommonType> list = new ArrayList<>();
        // Each label appends its count to the name. Only "全部" starts selected, and the ids "",
        // "0", "1" and "2" are what the chip listener sends as type.
        list.add(new CommonType("全部 " + result.getTotal_count(), "", true));
        list.add(new CommonType("法定代表人 " + result.getFr_count(), "0", false));
        list.add(new CommonType("对外投资 " + result.getTz_count(), "1", false));
        list.add(new CommonType("在外任职 " + result.getRz_count(), "2", false));
        countAdapter.setData(list);
    }

    @Override
    public void getHumanRelationCompanyList(BaseModel<BaseListModel<CompanyBean>> body) {
        showListData(body);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        adapter = new RenRelevanceQiYeAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                CompanyBean bean = adapter.getChoseData(pos);
                // The bean's id is converted with ToolUtils.getLongValue before company details
                // open.
                CompanyDetailsActivity.startDetailsActivity(activity, ToolUtils.getLongValue(bean.getId()));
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

    /**
     * Renders scrollView into one bitmap through BitmapUtils.
     */
    public Bitmap screenShot() {
        // 获取长图
        return BitmapUtils.getBitmapByView(scrollView);
    }
}
