/*
 * Paged list of ranking entries for one person, filtered by type and year. getData reads the
 * person id as a string and calls getList, which sends it along with the current type, year, PAGE
 * and SIZE. The result comes back through getHumanRankingList to showListData. The two popups
 * built in initType set type or year, reset PAGE to 1 and reload, so every filter change starts
 * from the first page.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.personne.RankingListBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.details.adapter.OnTheListAdapter;
import com.lanmezo.quanchacha.ui.pop.AListPopWindow;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.util.HashMap;
import java.util.Map;

/**
 * desc   : 上榜记录
 */
public class OnTheListActivity extends BaseSmartListActivity {

    private OnTheListAdapter adapter;
    /**
     * type and year are null and are sent as null until a popup choice sets them.
     */
    private String id, type, year;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_on_the_list;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("上榜记录");
        // initType runs before findRefresh; both popups are attached to inflate, at positions 1
        // and 2.
        initType();
        findRefresh();
    }

    @Override
    protected void getData() {
        id = getIntent().getStringExtra(ConantPalmer.ID);
        getList();
    }

    @Override
    protected void getList() {
        // A new map per call means each request reflects the current filters and page.
        Map<String, Object> map = new HashMap<>();
        map.put("human_pid", id);
        map.put("type", type);
        map.put("year", year);
        map.put("page_index", PAGE);
        map.put("page_size", SIZE);
        mPresenter.getHumanRankingList(map);
    }

    @Override
    public void getHumanRankingList(BaseModel<BaseListModel<RankingListBean>> body) {
        showListData(body);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter gets a plain OnAdapterClickListenerImpl with no method overridden here.
        adapter = new OnTheListAdapter(activity, new OnAdapterClickListenerImpl());
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    private void initType() {
        // The key string chooses which option set this popup offers. The chosen CommonType's id
        // becomes the request's type value.
        AListPopWindow typePopWindow = new AListPopWindow(activity, "onTheListType", new OnSelectListenerImpl<CommonType>() {
            @Override
            public void onConfig(CommonType bean) {
                type = bean.getId();
                // PAGE is reset before reloading so the filtered list starts at page 1, not at the
                // last page loaded.
                PAGE = 1;
                getList();
            }
        });
        typePopWindow.setView(inflate, 1);
        // Works the same way as the type popup, but writes year instead.
        AListPopWindow yearPopWindow = new AListPopWindow(activity, "onTheListYear", new OnSelectListenerImpl<CommonType>() {
            @Override
            public void onConfig(CommonType bean) {
                year = bean.getId();
                // PAGE is reset here for the same reason as the type change.
                PAGE = 1;
                getList();
            }
        });
        yearPopWindow.setView(inflate, 2);
    }
}
