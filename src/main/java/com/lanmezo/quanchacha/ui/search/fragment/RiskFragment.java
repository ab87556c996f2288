/*
 * Shows risk search results inside the search screen, with a hot-search list that fills the screen
 * until a keyword arrives. Tapping a hot-search item hands its keyword back to SearchActivity, and
 * a later event with code 3 stores it in keyword. initData then builds a request map from the
 * keyword, PAGE, SIZE, searchType and any SearchHelpRisk filter, and getRiskSearch fills the
 * vertical list. Confirming a filter resets to page 1 and reloads. Events with code 4 and type 5
 * are saved as search history.
 */
package com.lanmezo.quanchacha.ui.search.fragment;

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
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.search.SearchRiskBean;
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.gen.bean.SearchHistoryBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartRefreshFragment;
import com.lanmezo.quanchacha.ui.search.SearchActivity;
import com.lanmezo.quanchacha.ui.search.adapter.FengXianHAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.RiskVAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.SearchHotAdapter;
import com.lanmezo.quanchacha.ui.search.assist.SearchHelpRisk;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 风险
 */
@BindEventBus
public class RiskFragment extends BaseSmartRefreshFragment {
    /**
     * Creates the fragment and attaches the given bundle as its arguments.
     */
    public static RiskFragment newInstance(Bundle bundle) {
        RiskFragment fragment = new RiskFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fengxian;
    }

    private LinearLayout lin_noSearch, lin_search, ll_type;
    private LinearLayout ll_top;
    private SearchHotAdapter searchHotAdapter;
    private FengXianHAdapter fengXianHAdapter;
    private RiskVAdapter riskVAdapter;
    private TextView tv_risk_num;
    private SearchHelpRisk searchHelp;
    /**
     * The value 5 identifies this column in two places: it is passed to SearchHelpRisk, and
     * handleEvent uses it to pick out history events meant for this fragment.
     */
    private final int type = 5;//风险栏目传5
    private TextView tv_atPresent_risk, tv_history_risk;
    /**
     * Sent as the "type" parameter of every risk search request built in initData.
     */
    private String searchType = "new";//new-当前
    private TextView tv_empty;
    /**
     * Holds 0 for the current tab and 1 for the history tab; setLayout styles the two tab buttons
     * from it.
     */
    private int topIndex = 0;

    @Override
    public void initViews() {
        setFresfresh(findView(R.id.refreshLayout));
        // Uses mode 3 while no keyword is set; initData switches to mode 1 once a keyword exists.
        setNoRefresh(3);
        lin_noSearch = findView(R.id.lin_noSearch);
        RecyclerView recycle_hot = findView(R.id.recycle_hot);
        recycle_hot.setLayoutManager(new LinearLayoutManager(activity));
        recycle_hot.setAdapter(searchHotAdapter = new SearchHotAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                HotSearchBean choseData = searchHotAdapter.getChoseData(pos);
                ((SearchActivity) activity).setKeyword(choseData.getKeyword());
            }
        }));

        ll_top = findView(R.id.ll_top);
        lin_search = findView(R.id.lin_search);
        ll_type = findView(R.id.ll_type);
        tv_risk_num = findView(R.id.tv_risk_num);
        RecyclerView recycle_h = findView(R.id.recycle_h);
        recycle_h.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recycle_h.setAdapter(fengXianHAdapter = new FengXianHAdapter(activity, new OnAdapterClickListenerImpl() {
        }));
        //风险事件
        RecyclerView recycle_v = findView(R.id.recycle_v);
        recycle_v.setLayoutManager(new LinearLayoutManager(activity));
        // Tapping a risk row opens details through the adapter, using the row's get_source()
        // value.
        recycle_v.setAdapter(riskVAdapter = new RiskVAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                SearchRiskBean choseData = riskVAdapter.getChoseData(pos);
                riskVAdapter.startDetails(choseData.get_source());
            }
        }));

        tv_empty = findView(R.id.tv_empty);
        tv_atPresent_risk = findView(R.id.tv_atPresent_risk);
        tv_history_risk = findView(R.id.tv_history_risk);
        tv_atPresent_risk.setOnClickListener(this);
        tv_history_risk.setOnClickListener(this);

        // The filter callback restarts paging at 1 and keeps the chosen filter, which initData
        // adds to every later request.
        searchHelp = new SearchHelpRisk(activity, dbController, type, new OnSelectListenerImpl<SearchFiltrateBean>() {
            @Override
            public void onConfig(SearchFiltrateBean searchFiltrateBean) {
                PAGE = 1;
                filtrateBean = searchFiltrateBean;
                // The top bar shows only when both search_index and pub_year are empty; setting
                // either one hides it.
                if (TextUtils.isEmpty(filtrateBean.getSearch_index()) && TextUtils.isEmpty(filtrateBean.getPub_year())) {
                    ll_top.setVisibility(View.VISIBLE);
                } else {
                    ll_top.setVisibility(View.GONE);
                }
                initData();
            }
        });
        // Binds the filter views inside the fragment's root view, then loads the locally stored
        // data through dbController.
        searchHelp.initView(contView);
        searchHelp.getDbData();

        map = new HashMap<>();

        // Requests the hot-search list with the arguments 2 and 8; the result arrives in
        // hotSearchList.
        mPresenter.hotSearchList(2, 8);
    }

    @Override
    public void hotSearchList(BaseModel<BasePageModel<HotSearchBean>> body) {
        searchHotAdapter.setData(body.getData().getRecords());
    }

    private String keyword;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        int code = event.getCode();
        // Code 3 carries a new keyword and always restarts at page 1. An empty keyword puts back
        // the no-search layout. initData is still called when visible but sends nothing without a
        // keyword. When the fragment is not visible, it sets isFirstLoad instead of requesting
        // now.
        if (code == 3) {
            this.keyword = event.getData();
            this.PAGE = 1;
            if (TextUtils.isEmpty(keyword)) {
                setNoRefresh(3);
                lin_search.setVisibility(View.GONE);
                ll_type.setVisibility(View.GONE);
                lin_noSearch.setVisibility(View.VISIBLE);
            }
            if (isVisible) {
                initData();
            } else {
                isFirstLoad = true;
            }
        }
    }

    /*
    事件传递，请在每个栏目单独注册，且接受type数据不要冲突
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void handleEvent(Event<SearchHistoryBean> event) {
        // This subscriber uses ThreadMode.ASYNC, so insertSearchHistory runs off the main thread.
        // Only events whose history type equals 5 are stored here, which keeps other columns'
        // history out.
        int code = event.getCode();
        if (code == 4) {
            SearchHistoryBean searchHistoryBean = event.getData();
            if (searchHistoryBean.getType() == type) {
                searchHelp.insertSearchHistory(searchHistoryBean);
            }
        }
    }

    @Override
    public void initData() {
        // Does nothing without a keyword. With one, it switches to the result layout before
        // sending the request.
        if (!TextUtils.isEmpty(keyword)) {
            setNoRefresh(1);
            lin_noSearch.setVisibility(View.GONE);
            lin_search.setVisibility(View.VISIBLE);
            ll_type.setVisibility(View.VISIBLE);

            // The map is reused for every request, so it is cleared first. Filter keys are added
            // only after a filter has been confirmed at least once.
            map.clear();
            map.put("search_key", keyword);
            map.put("page_index", PAGE);
            map.put("page_size", SIZE);
            map.put("type", searchType);
            if (filtrateBean != null) {
                map.put("search_index", filtrateBean.getSearch_index());
                map.put("province", filtrateBean.getRisk_province());
                map.put("pub_year", filtrateBean.getPub_year());
            }
            mPresenter.getRiskSearch(map);
        }
    }

    @Override
    public void getRiskSearch(BaseModel<BaseListModel<SearchRiskBean>> body) {
        BaseListModel<SearchRiskBean> model = body.getResult();
        PagingBean paging = model.getPaging();
        // The page count is the ceiling of total records over SIZE. For example, 45 records with a
        // SIZE of 20 give (45 + 19) / 20 = 3 pages.
        pages = (paging.getTotalRecords() + SIZE - 1) / SIZE;
        tv_risk_num.setText(String.valueOf(model.getPaging().getTotalRecords()));

        List<SearchRiskBean> dataList = model.getDataList();
        // An empty or missing data list clears the adapter and shows the empty view, then returns
        // without updating the keyword highlight.
        if (!ToolUtils.isList(dataList)) {
            riskVAdapter.setData(null);
            tv_empty.setVisibility(View.VISIBLE);
            return;
        }
        tv_empty.setVisibility(View.GONE);
        riskVAdapter.setKeyWord(keyword);
        // Page 1 replaces the list, and any later page is appended to it.
        if (PAGE == 1) {
            riskVAdapter.setData(dataList);
        } else {
            riskVAdapter.setMoreData(dataList);
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_atPresent_risk://当前
                // Tapping the tab that is already selected returns early, so the buttons are not
                // styled again.
                if (topIndex == 0) {
                    return;
                }
                topIndex = 0;
                setLayout();
                break;
            case R.id.tv_history_risk://历史
                if (topIndex == 1) {
                    return;
                }
                topIndex = 1;
                setLayout();
                break;
        }
    }

    /**
     * The selected tab gets appColor text on round_qianlan_3. The other tab gets color_333333 text
     * on round_hui_3.
     */
    private void setLayout() {
        if (topIndex == 0) {
            tv_atPresent_risk.setTextColor(ToolUtils.showColor(activity, R.color.appColor));
            tv_atPresent_risk.setBackgroundResource(R.drawable.round_qianlan_3);
            tv_history_risk.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
            tv_history_risk.setBackgroundResource(R.drawable.round_hui_3);

        } else {
            tv_history_risk.setTextColor(ToolUtils.showColor(activity, R.color.appColor));
            tv_history_risk.setBackgroundResource(R.drawable.round_qianlan_3);
            tv_atPresent_risk.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
            tv_atPresent_risk.setBackgroundResource(R.drawable.round_hui_3);
        }
    }

    /**
     * Stays null until the first filter confirmation, and initData checks for that before reading
     * filter fields.
     */
    private SearchFiltrateBean filtrateBean;
    /**
     * Created in initViews, which initData depends on once a keyword is set, since it clears and
     * fills this map.
     */
    private Map<String, Object> map;
}
