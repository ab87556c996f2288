/*
 * Shows one topic's header image and text above a list of news items linked to that topic, and
 * opens NewsDetailsActivity for a tapped item. The topic arrives as a BossBean in the DATA extra.
 * Its topic_id is kept in id, and getData sends that id to the presenter's getNewsList, whose
 * result goes to the base class's showListData. The base list activity gets the adapter and layout
 * manager through getAdapter and getLayoutManager.
 */
package com.lanmezo.quanchacha.ui.find.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.boss.BossBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.news.HomeNewsBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.find.adapter.TopicDetailsAdapter;
import com.lanmezo.quanchacha.ui.home.activity.NewsDetailsActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.GlideUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 话题详情
 */

public class TopicDetailsActivity extends BaseSmartListActivity {

    private ImageView iv_image;
    private TextView tv_topic;

    private TopicDetailsAdapter adapter;
    private int id;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_details;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("话题详情");

        findRefresh();

        iv_image = findViewById(R.id.iv_image);
        tv_topic = findViewById(R.id.tv_topic);

        BossBean topicBean = (BossBean) getIntent().getSerializableExtra(ConantPalmer.DATA);
        if (topicBean != null) {
            // If the extra is missing, id stays 0, the header keeps its layout defaults, and
            // getData still sends the request with id 0.
            id = topicBean.getTopic_id();
            GlideUtils.loadImage(activity, topicBean.getTopic_image(), iv_image);
            tv_topic.setText(topicBean.getTopic());
        }
        // This relies on getAdapter having already run, so that the field holds the adapter
        // created there.
        recycle.setAdapter(adapter);
    }

    @Override
    protected void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        mPresenter.getNewsList(params);
    }

    @Override
    public void getNewsList(BaseModel<BaseListModel<HomeNewsBean>> body) {
        showListData(body);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter is stored in the field as it is returned so the click callback can look up
        // the tapped row through adapter.getChoseData(pos).
        return adapter = new TopicDetailsAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                HomeNewsBean homeNewsBean = adapter.getChoseData(pos);
                // Only the news item's id is passed, under ConantPalmer.ID.
                startActivity(new Intent(activity, NewsDetailsActivity.class).
                        putExtra(ConantPalmer.ID, homeNewsBean.getId()));
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // canScrollVertically returns false, so the news list does not scroll vertically by
        // itself.
        return new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {//滑动控制
                return false;
            }
        };
    }
}
