/*
 * Shows a ranked hot-search list whose kind comes from the TYPE intent extra. initView reads the
 * type, sets the title, and builds a list that does not scroll by itself along with its adapter.
 * getData asks the presenter for up to 100 entries of that type, and the getHotTopicList callback
 * passes the result rows to the adapter. Tapping a row opens TopicDetailsActivity with that row's
 * BossBean.
 */
package com.lanmezo.quanchacha.ui.find.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.boss.BossBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.find.adapter.HotSearchListAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 热搜榜
 */

public class HotSearchListActivity extends BaseMVPActivity {

    private RecyclerView recycle;
    private HotSearchListAdapter adapter;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_search_list;
    }

    @Override
    protected void initView() {
        // The type defaults to 0 when the extra is missing. 0 falls into the person-list title
        // branch and is also sent to the request as "0".
        type = getIntent().getIntExtra(ConantPalmer.TYPE, 0);

        findTopBar();
        if (type == 1) {
            setTopTitle("企业热搜榜");
        } else {
            setTopTitle("人物热搜榜");
        }

        recycle = findViewById(R.id.recycle);
        // canScrollVertically returns false, so this RecyclerView never scrolls vertically by
        // itself.
        recycle.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {//滑动控制
                return false;
            }
        });

        // The adapter also receives the type.
        adapter = new HotSearchListAdapter(activity, type, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                BossBean bossBean = adapter.getChoseData(pos);
                startActivity(new Intent(activity, TopicDetailsActivity.class).
                        putExtra(ConantPalmer.DATA, bossBean));
            }
        });
        recycle.setAdapter(adapter);
    }

    @Override
    protected void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", PAGE);
        // A page size of 100 fetches the whole ranking in one request, since the list loads
        // nothing further.
        params.put("page_size", 100);
        // The type is sent as text, for example "1" for the company list.
        params.put("type", String.valueOf(type));
        mPresenter.getHotTopicList(params);
    }

    @Override
    public void getHotTopicList(BaseModel<BaseListModel<BossBean>> body) {
        List<BossBean> dataList = body.getResult().getDataList();
        adapter.setData(dataList);
    }
}
