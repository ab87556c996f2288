/*
 * Shows news search results for the keyword shared by the search screen, and a hot-search list
 * while no keyword is set. Keywords arrive as EventBus events with code 3; initData turns the
 * keyword, the current PAGE and any filter confirmed in SearchHelpNews into a request map, and
 * getNewsSearch takes the reply and fills or extends NewsAdapter. Search-history events with code
 * 4 are stored through the same SearchHelpNews, but only when their type equals this fragment's
 * type. initViews must run before any of this, since it creates the adapters, the helper and the
 * map that the handlers and callbacks use.
 */
package com.lanmezo.quanchacha.ui.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.HotSearchBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.bean.model.PagingBean;
import com.lanmezo.quanchacha.bean.search.NewsBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.gen.bean.SearchHistoryBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartRefreshFragment;
import com.lanmezo.quanchacha.ui.search.SearchActivity;
import com.lanmezo.quanchacha.ui.search.SearchNewsDetailsActivity;
import com.lanmezo.quanchacha.ui.search.adapter.NewsAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.SearchHotAdapter;
import com.lanmezo.quanchacha.ui.search.assist.SearchHelpNews;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class NewsFragment extends BaseSmartRefreshFragment {
    private SearchHotAdapter searchHotAdapter;
    /**
     * Compared with SearchHistoryBean.getType() in handleEvent and passed to SearchHelpNews, so
     * this fragment stores only history entries of its own type.
     */
    private final int type = 6;
    private NewsAdapter newsAdapter;
    private TextView tv_news_num;
    private String keyword;
    private Map<String, Object> map;
    private TextView tv_empty;
    private LinearLayout lin_noSearch;
    private LinearLayout lin_search;
    private LinearLayout ll_type;
    private SearchHelpNews searchHelp;
    /**
     * Null until the user confirms a filter; while it is null, initData sends no type or
     * new_emotional keys.
     */
    private SearchFiltrateBean filtrateBean;

    public static NewsFragment newInstance(Bundle bundle) {
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xinwen;
    }

    @Override
    public void initViews() {

        setFresfresh(findView(R.id.refreshLayout));
        setNoRefresh(3);

        lin_noSearch = findView(R.id.lin_noSearch);
        RecyclerView recycle_hot = findView(R.id.recycle_hot);
        recycle_hot.setLayoutManager(new LinearLayoutManager(activity));
        recycle_hot.setAdapter(searchHotAdapter = new SearchHotAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // Tapping a hot keyword hands it to the host, which must be a SearchActivity for
                // the cast to succeed.
                HotSearchBean choseData = searchHotAdapter.getChoseData(pos);
                ((SearchActivity) activity).setKeyword(choseData.getKeyword());
            }
        }));
        lin_search = findView(R.id.lin_search);
        ll_type = findView(R.id.ll_type);
        tv_news_num = findView(R.id.tv_news_num);
        RecyclerView recycle_new = findView(R.id.recycle_new);
        recycle_new.setLayoutManager(new LinearLayoutManager(activity));
        recycle_new.setAdapter(newsAdapter = new NewsAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                NewsBean choseData = newsAdapter.getChoseData(pos);
                // The detail screen receives only the id taken from the item's _source.
                startActivity(new Intent(activity, SearchNewsDetailsActivity.class).putExtra(ConantPalmer.ID, choseData.get_source().getId()));
            }
        }));

        tv_empty = findView(R.id.tv_empty);
        searchHelp = new SearchHelpNews(activity, dbController, type, new OnSelectListenerImpl<SearchFiltrateBean>() {
            @Override
            public void onConfig(SearchFiltrateBean bean) {
                // Resetting PAGE makes getNewsSearch replace the list instead of appending the
                // filtered results to the old ones.
                PAGE = 1;
                filtrateBean = bean;
                initData();
            }
        });
        searchHelp.initView(contView);
        searchHelp.getDbData();


        map = new HashMap<>();
        mPresenter.hotSearchList(3, 8);

    }

    @Override
    public void hotSearchList(BaseModel<BasePageModel<HotSearchBean>> body) {
        searchHotAdapter.setData(body.getData().getRecords());
    }

    /**
     * MAIN delivery runs the handler on the main thread, so it can change view visibility
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        if (event.getCode() == 3) {
            keyword = event.getData();
            PAGE = 1;
            // An empty keyword switches back to the hot-search view; initData then sends nothing,
            // because it skips empty keywords.
            if (TextUtils.isEmpty(keyword)) {
                setNoRefresh(3);
                lin_search.setVisibility(View.GONE);
                ll_type.setVisibility(View.GONE);
                lin_noSearch.setVisibility(View.VISIBLE);
            }

            // When the fragment is not visible, no request is sent here; only isFirstLoad is set.
            if (isVisible) {
                initData();
            } else {
                isFirstLoad = true;
            }
        }
    }

    /**
     * ASYNC delivery runs the handler on a background thread, so the history insert stays off the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void handleEvent(Event<SearchHistoryBean> event) {
        if (event.getCode() == 4) {
            SearchHistoryBean bean = event.getData();
            if (bean.getType() == type) {
                searchHelp.insertSearchHistory(bean);
            }
        }
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(keyword)) {
            setNoRefresh(1);
            lin_noSearch.setVisibility(View.GONE);
            lin_search.setVisibility(View.VISIBLE);
            ll_type.setVisibility(View.VISIBLE);

            // The same map is reused for every request, so it is cleared first to drop type and
            // new_emotional keys left by an earlier filter.
            map.clear();
            map.put("search_key", keyword);
            map.put("page_index", PAGE);
            map.put("page_size", SIZE);
            if (filtrateBean != null) {
                map.put("type", filtrateBean.getType());
                map.put("new_emotional", filtrateBean.getNew_emotional());
            }
            mPresenter.getNewsSearch(map);
        }
    }

    @Override
    public void getNewsSearch(BaseModel<BaseListModel<NewsBean>> body) {

        BaseListModel<NewsBean> result = body.getResult();
        PagingBean paging = result.getPaging();
        // Ceiling division of total records by SIZE: with 45 records and a SIZE of 10, (45 + 9) /
        // 10 = 5 pages; 0 records gives 0 pages.
        pages = (paging.getTotalRecords() + SIZE - 1) / SIZE;

        tv_news_num.setText(String.valueOf(result.getPaging().getTotalRecords()));

        List<NewsBean> dataList = result.getDataList();

        if (ToolUtils.isList(dataList)) {
            tv_empty.setVisibility(View.GONE);
        } else {
            // An empty result clears every row and shows the empty label, whichever page was
            // requested.
            newsAdapter.setData(null);
            tv_empty.setVisibility(View.VISIBLE);
            return;
        }
        newsAdapter.setKeyWord(keyword);
        // Page 1 replaces the adapter contents; later pages are appended to them.
        if (PAGE == 1) {
            newsAdapter.setData(dataList);
        } else {
            newsAdapter.setMoreData(dataList);
        }
    }


}
