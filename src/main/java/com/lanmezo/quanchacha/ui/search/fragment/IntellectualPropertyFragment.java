/*
 * Runs a paged intellectual property search for the keyword typed in the host search screen and
 * lists the results. While no keyword is set, it shows hot searches and a filter and history
 * helper. Keyword changes arrive as code 3 events, and history saves arrive as code 4 events that
 * the helper stores on a background thread. Filter confirmations come back through the helper's
 * onConfig. Each of these paths sets PAGE and calls initData, which rebuilds the request map and
 * asks the presenter. getIntellectualSearch then computes the page count and either replaces or
 * appends adapter rows.
 */
package com.lanmezo.quanchacha.ui.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.HotSearchBean;
import com.lanmezo.quanchacha.bean.IntellectualBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.bean.model.PagingBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.gen.bean.SearchHistoryBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartRefreshFragment;
import com.lanmezo.quanchacha.ui.home.activity.CopyrightDetailsActivity;
import com.lanmezo.quanchacha.ui.search.SearchActivity;
import com.lanmezo.quanchacha.ui.search.adapter.IntellectualPropertyAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.SearchHotAdapter;
import com.lanmezo.quanchacha.ui.search.assist.SearchHelpIntellectualProperty;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.UniAppConfig;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class IntellectualPropertyFragment extends BaseSmartRefreshFragment {

    /**
     * History type for this tab. It is handed to the search helper and used to ignore history
     * beans of other types.
     */
    private final int type = 7;
    private SearchHotAdapter searchHotAdapter;
    private LinearLayout ll_one;
    private LinearLayout ll_two;
    private LinearLayout ll_type;
    private TextView tv_risk_num;
    private IntellectualPropertyAdapter intellectualPropertyAdapter;
    private SearchHelpIntellectualProperty searchHelp;
    private TextView tv_empty;
    /**
     * Request parameters, created in initViews and cleared before every request. Filter values are
     * re-added from filtrateBean each time rather than carried over.
     */
    private Map<String, Object> map;
    private String keyword;
    /**
     * Last filter confirmed in the helper. It stays null until the first confirmation and is kept
     * across keyword changes.
     */
    private SearchFiltrateBean filtrateBean;

    public static IntellectualPropertyFragment newInstance(Bundle bundle) {
        IntellectualPropertyFragment fragment = new IntellectualPropertyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zhishi;
    }

    @Override
    public void initViews() {
        setFresfresh(findView(R.id.refreshLayout));
        setNoRefresh(3);

        ll_one = findView(R.id.ll_one);
        //热门搜索
        RecyclerView recycle_hot = findView(R.id.recycle_hot);
        recycle_hot.setLayoutManager(new GridLayoutManager(activity, 2));
        searchHotAdapter = new SearchHotAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                HotSearchBean bean = searchHotAdapter.getChoseData(position);
                ((SearchActivity) activity).setKeyword(bean.getKeyword());
            }
        });
        recycle_hot.setAdapter(searchHotAdapter);

        tv_risk_num = findView(R.id.tv_risk_num);

        ll_two = findView(R.id.ll_two);
        ll_type = findView(R.id.ll_type);
        RecyclerView recycle = findView(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        intellectualPropertyAdapter = new IntellectualPropertyAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                IntellectualBean.SourceBean bean = intellectualPropertyAdapter.getChoseData(position).get_source();
                // Rows are routed by their source tag. Any tag outside 0 to 3 matches no case, and
                // the tap does nothing.
                switch (bean.getTag()) {
                    case 0://商标详情
                        String id = intellectualPropertyAdapter.getChoseData(position).get_source().getId();
                        UniAppConfig.startAppId(activity, UniAppConfig.BRAND_DETAIL, id);
                        Log.e(TAG, "onItemClickListener: " + id);
                        break;
                    case 1://专利详情
                        UniAppConfig.startAppId(activity, UniAppConfig.PATENT_LIST_DETAIL, intellectualPropertyAdapter.getChoseData(position).get_source().getId());
                        break;
                    case 2:
                    case 3://著作权详情
                        // Tags 2 and 3 share this branch. The whole result bean is passed as a
                        // Serializable extra together with TYPE 1, so the cast requires
                        // IntellectualBean to implement Serializable.
                        startActivity(new Intent(activity, CopyrightDetailsActivity.class)
                                .putExtra(ConantPalmer.DATA, (Serializable) intellectualPropertyAdapter.getChoseData(position))
                                .putExtra(ConantPalmer.TYPE, 1));
                        break;
                }

            }
        });
        recycle.setAdapter(intellectualPropertyAdapter);

        tv_empty = findView(R.id.tv_empty);

        //筛选
        searchHelp = new SearchHelpIntellectualProperty(activity, dbController, type, new OnSelectListenerImpl<SearchFiltrateBean>() {
            @Override
            public void onConfig(SearchFiltrateBean bean) {
                PAGE = 1;
                filtrateBean = bean;
                initData();
            }
        });
        searchHelp.initView(contView);

        searchHelp.getDbData();

        map = new HashMap<>();
        mPresenter.hotSearchList(4, 10);
    }

    @Override
    public void hotSearchList(BaseModel<BasePageModel<HotSearchBean>> body) {
        searchHotAdapter.setData(body.getData().getRecords());
    }

    //主线程 刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        if (event.getCode() == 3) {
            keyword = event.getData();
            // A new keyword always restarts at page 1, so its first response replaces the rows
            // instead of appending to the old keyword's results.
            PAGE = 1;
            // An empty keyword restores the hot panel and hides the results and type bar. initData
            // skips empty keywords, so no request is sent.
            if (TextUtils.isEmpty(keyword)) {
                ll_one.setVisibility(View.VISIBLE);
                ll_two.setVisibility(View.GONE);
                ll_type.setVisibility(View.GONE);
                setNoRefresh(3);
            }
            if (isVisible) {
                initData();
            } else
                isFirstLoad = true;
        }
    }

    //异步线程 操作数据库
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void handleEvent(Event<SearchHistoryBean> event) {
        // Only beans of this tab's type are passed on, and the helper's database work runs on this
        // background thread.
        if (event.getCode() == 4) {
            SearchHistoryBean bean = event.getData();
            if (bean.getType().equals(type))
                searchHelp.insertSearchHistory(bean);
        }
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(keyword)) {
            setNoRefresh(1);
            ll_one.setVisibility(View.GONE);
            ll_two.setVisibility(View.VISIBLE);
            ll_type.setVisibility(View.VISIBLE);
            // Example request: keyword 专利 on page 1 sends search_key 专利, page_index 1 and
            // page_size SIZE, plus search_index and pub_year once a filter exists.
            map.clear();
            map.put("search_key", keyword);
            map.put("page_index", PAGE);
            map.put("page_size", SIZE);
            if (null != filtrateBean) {
                map.put("search_index", filtrateBean.getSearch_index());
                map.put("pub_year", filtrateBean.getPub_year());
            }

            mPresenter.getIntellectualSearch(map);
        }
    }

    @Override
    public void getIntellectualSearch(BaseModel<BaseListModel<IntellectualBean>> body) {
        BaseListModel<IntellectualBean> data = body.getResult();
        PagingBean paging = data.getPaging();
        // Ceiling division gives the page count. With 25 records and a SIZE of 10, (25 + 9) / 10
        // yields 3 pages, and 0 records yield 0.
        pages = (paging.getTotalRecords() + SIZE - 1) / SIZE;

        tv_risk_num.setText(String.valueOf(data.getPaging().getTotalRecords()));

        List<IntellectualBean> list = data.getDataList();
        // An empty list clears the rows and shows the empty label, returning before the keyword or
        // paging branch is reached.
        if (!ToolUtils.isList(list)) {
            intellectualPropertyAdapter.setData(null);
            tv_empty.setVisibility(View.VISIBLE);
            return;
        }
        tv_empty.setVisibility(View.GONE);
        // The adapter is given the current keyword before its rows are set.
        intellectualPropertyAdapter.setKeyWord(keyword);
        // Page 1 replaces the rows; any later page is appended to what is already shown.
        if (PAGE == 1)
            intellectualPropertyAdapter.setData(list);
        else
            intellectualPropertyAdapter.setMoreData(list);
    }

}
