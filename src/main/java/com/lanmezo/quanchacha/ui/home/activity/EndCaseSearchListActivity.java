/*
 * Runs a paged search for cases by a name and a card number passed in through the intent, and
 * lists the results. getData stores both search values and creates the request map. getList then
 * refills that map with the search values plus the current PAGE and SIZE and asks the presenter.
 * The getEndCaseSearch callback hands the response and the count view to showListData, and the
 * rows appear in a vertical list built by getAdapter.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.quick.EndCaseBean;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.details.clickl.BaseInfoOnAdapterListener;
import com.lanmezo.quanchacha.ui.home.adapter.EndCaseSearchListAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.util.HashMap;
import java.util.Map;

public class EndCaseSearchListActivity extends BaseSmartListActivity {
    private String name;
    private String party_card_num;
    private Map<String, Object> map;
    private EndCaseSearchListAdapter adapter;
    private TextView tv_number;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_end_case_search_list;
    }

    @Override
    protected void initView() {
        findTopBar();
        findRefresh();
        setNoRefresh(1);
        setTopTitle("终本案件");
        tv_number = findViewById(R.id.tv_number);
    }

    @Override
    protected void getData() {
       // The name comes under ConantPalmer.DATA and the card number under ConantPalmer.DATA_BEAN.
       // Either may be null, and each is sent as given.
       name = getIntent().getStringExtra(ConantPalmer.DATA);
       party_card_num = getIntent().getStringExtra(ConantPalmer.DATA_BEAN);
        // getList writes into this map, so the map has to exist before getList is first called.
        // Reusing it means each request overwrites the same four keys.
        map =new HashMap<>();
        getList();
    }

    @Override
    protected void getList() {
        map.put("name",name);
        map.put("party_card_num",party_card_num);
        // PAGE and SIZE are read on every call, so the request carries whatever page and size
        // values are held at that moment.
        map.put("page_index",PAGE);
        map.put("page_size",SIZE);
        mPresenter.getEndCaseSearch(map);
    }

    @Override
    public void getEndCaseSearch(BaseModel<BaseListModel<EndCaseBean>> body) {
        showListData(body,tv_number);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        adapter = new EndCaseSearchListAdapter(activity, new BaseInfoOnAdapterListener(activity){
            @Override
            public void onItemClickListener(View v, int pos) {

                EndCaseBean endCase = adapter.getChoseData(pos);
                String id = endCase.get_source().getId();

            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
