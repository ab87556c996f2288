/*
 * Paged news list whose source depends on the TYPE argument: 0 loads the recommend list, any other
 * value loads the sale list. Each page takes two requests. showData stores the page, updates the
 * page count and the empty view, then asks for counts of the page's ids. qwdNewsCountSearch copies
 * those counts into the stored beans and then replaces or extends the adapter data. The list field
 * and the request map are shared between these steps.
 */
package com.lanmezo.quanchacha.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.model.PagingBean;
import com.lanmezo.quanchacha.bean.news.HomeNewsBean;
import com.lanmezo.quanchacha.bean.user.NewsCountBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListFragment;
import com.lanmezo.quanchacha.ui.home.activity.ArticleDetailsActivity;
import com.lanmezo.quanchacha.ui.home.activity.NewsVideoActivity;
import com.lanmezo.quanchacha.ui.home.adapter.HomeHeadlineAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeHeadlineFragment extends BaseSmartListFragment {

    private HomeHeadlineAdapter adapter;
    /**
     * Holds the current page between showData and the count reply that fills in its counts.
     */
    private List<HomeNewsBean> list;
    private Map<String, Object> map;
    /**
     * List source taken from the arguments; also forwarded to the detail screens.
     */
    private int type;

    public static HomeHeadlineFragment newInstance(Bundle bundle) {
        HomeHeadlineFragment headlineFragment = new HomeHeadlineFragment();
        headlineFragment.setArguments(bundle);
        return headlineFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_headline;
    }

    @Override
    public void initViews() {
        findRefresh();
    }

    @Override
    public void initData() {
        map = new HashMap<>();
        getList();
    }

    @Override
    protected void getList() {
        // Read on every request; a missing TYPE key gives 0 through Bundle.getInt, which selects
        // the recommend list.
        type = getArguments().getInt(ConantPalmer.TYPE);
        // Cleared because showData leaves dataIds and type keys in the same map for the count
        // request.
        map.clear();
        map.put("page_index", PAGE);//请求的页码
        map.put("page_size", SIZE);
        if (type == 0) {
            mPresenter.getHomepageRecommendList(map);
        } else {
            mPresenter.getHomepageSaleList(map);
        }


    }

    @Override
    public void getHomepageRecommendList(BaseModel<BaseListModel<HomeNewsBean>> body) {
        showData(body);
    }

    @Override
    public void getHomepageSaleList(BaseModel<BaseListModel<HomeNewsBean>> body) {
        showData(body);
    }

    /**
     * 处理结果和空布局
     */
    private void showData(BaseModel<BaseListModel<HomeNewsBean>> body) {
        BaseListModel<HomeNewsBean> listModel = body.getResult();
        PagingBean paging = listModel.getPaging();
        if (paging != null) {
            // Ceiling division gives the total page count: 25 records with SIZE 10 gives (25 + 9)
            // / 10 = 3, and 20 records gives 29 / 10 = 2.
            pages = (paging.getTotalRecords() + SIZE - 1) / SIZE;
        }
        list = listModel.getDataList();
        setGone(!ToolUtils.isList(list));
        // An empty page stops here, so no count request is sent and the adapter is not changed.
        if (!ToolUtils.isList(list)) return;
        // The map is reused for the count request, so the paging keys are removed first.
        map.clear();
        List<String> strings = new ArrayList<>();
        // Ids are sent as strings because the reply is matched on its string dataId.
        for (HomeNewsBean news : list) {
            strings.add(String.valueOf(news.getId()));
        }
        map.put("dataIds", strings);
        map.put("type", 0);
        mPresenter.qwdNewsCountSearch(map);
    }

    @Override
    public void qwdNewsCountSearch(BaseModel<List<NewsCountBean>> body) {
        List<NewsCountBean> listCount = body.getData();
        // Nested loop matches each bean to a count by id; if several counts share an id, the last
        // one wins.
        for (HomeNewsBean news : list) {
            String id = String.valueOf(news.getId());
            for (NewsCountBean newsCountBean : listCount) {
                if (newsCountBean.getDataId().equals(id)) {
                    news.setCount(newsCountBean.getCount());
                    news.setFabulousCount(newsCountBean.getFabulousCount());
                }
            }
        }
        // Page 1 replaces the adapter's data; any later page is appended to it.
        if (PAGE == 1) {
            adapter.setData(list);
        } else {
            adapter.setMoreData(list);
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        adapter = new HomeHeadlineAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                HomeNewsBean news = adapter.getChoseData(pos);
                // Item types 0 and 1 open the article screen and 2 opens the video screen; any
                // other type does nothing on tap.
                if (news.getType() == 0 || news.getType() == 1) {//跳转文章或者新闻页面
                    // The extra TYPE passed on is this fragment's list type, not the item's own
                    // type.
                    startActivity(new Intent(activity, ArticleDetailsActivity.class).putExtra(ConantPalmer.ID, news.getId()).putExtra(ConantPalmer.TYPE, type));
                } else if (news.getType() == 2) {//视频页面
                    startActivity(new Intent(activity, NewsVideoActivity.class).putExtra(ConantPalmer.ID, news.getId()).putExtra(ConantPalmer.TYPE, type));
                }
            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
