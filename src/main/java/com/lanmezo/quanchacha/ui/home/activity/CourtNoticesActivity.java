/*
 * A search screen for court hearing notices. Each edit to the search box resets paging and both
 * filters, then either shows the history panel (empty text) or requests page 1 through getList.
 * Pressing the keyboard search key saves the query to the local database under type 11 and
 * refreshes the recent-search labels. Each response goes through getCourtNoticesSearch, which
 * shows the list and, only while no filter is set, rebuilds the year and province pop-up options.
 * Picking an option stores that filter and reloads page 1, and tapping a result opens the detail
 * screen with that item's id.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.other.ProvinceTypeBean;
import com.lanmezo.quanchacha.bean.other.TypeBean;
import com.lanmezo.quanchacha.bean.quick.AggsBean;
import com.lanmezo.quanchacha.bean.quick.CourtAnnouncementBean;
import com.lanmezo.quanchacha.bean.user.BrowseBean;
import com.lanmezo.quanchacha.gen.bean.SearchHistoryBean;
import com.lanmezo.quanchacha.gen.up.DbController;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.home.adapter.CourtNoticesAdapter;
import com.lanmezo.quanchacha.ui.pop.AListPopWindows;
import com.lanmezo.quanchacha.ui.search.adapter.HistoryAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.SearchLabelAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
*@des 开庭公告
*/
public class CourtNoticesActivity extends BaseSmartListActivity {
    /**
     * Created in getAdapter; the text watcher pushes each new keyword into it, and the item click
     * reads the chosen row back from it.
     */
    private CourtNoticesAdapter adapter;
    private EditText ed_content;
    private SearchLabelAdapter latelyAdapter;
    private LinearLayout lin_number;
    private TextView tv_number;
    private NestedScrollView lin_noSearch;
    private RelativeLayout rel_refresh;
    /**
     * Request parameters, created in getData and cleared and refilled on every getList call.
     */
    private Map<String, Object> map;
    private LinearLayout ll_type;
    private AListPopWindows provincePop, yearPop;
    /** 1、创建数据库控制器 */
    private DbController dbController;
    /** 搜索内容 */
    private String keyword;
    /** 搜索类别*/
    private final int dbType = 11;
    /** 最近搜索、浏览历史布局 */
    private LinearLayout ll_lately, ll_history;
    private HistoryAdapter historyAdapter;

    /**
     * Active filters; an empty or null value means the parameter is left out of the request, and
     * every text change resets both to empty.
     */
    private String province,start_year;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_court_notices;
    }

    @Override
    protected void initView() {
        findRefresh();
        setNoRefresh(1);
        lin_noSearch = findViewById(R.id.lin_noSearch);
        lin_number = findViewById(R.id.lin_number);
        tv_number = findViewById(R.id.tv_number);
        ll_type = findViewById(R.id.ll_type);
        rel_refresh = findViewById(R.id.rel_refresh);

        ll_lately = findViewById(R.id.ll_lately);
        ll_history = findViewById(R.id.ll_history);
        FlowTagLayout flow_layout = findViewById(R.id.flow_layout);
        //搜索历史标签
        flow_layout.setAdapter(latelyAdapter = new SearchLabelAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                ed_content.setText(latelyAdapter.getData().get(position).getContent());
                ed_content.setSelection(ed_content.getText().toString().length());
            }
        }));

        //查询历史
        RecyclerView recycle_history = findViewById(R.id.recycle_history);
        recycle_history.setLayoutManager(new LinearLayoutManager(activity));
        recycle_history.setAdapter(historyAdapter = new HistoryAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {

            }
        }));

        // Must be assigned before initListener below, which registers listeners on this field; the
        // label click above reads it only later, when tapped.
        ed_content = findViewById(R.id.ed_content);

        ImageView iv_empty = findViewById(R.id.iv_empty);
        initListener(iv_empty);
        iv_empty.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.iv_lately).setOnClickListener(this);
        findViewById(R.id.del_history).setOnClickListener(this);

        // Choosing "全国" (all regions) stores an empty province, so getList sends no province
        // parameter; any other choice is sent as-is and the list restarts from page 1.
        provincePop = new AListPopWindows(activity, null, new OnSelectListenerImpl<TypeBean>() {
            @Override
            public void onConfig(TypeBean typeBean) {
                province = ToolUtils.getString(typeBean.getParameter());
                if (province.equals("全国")){
                    province = "";
                }
                PAGE = 1;
                getList();
            }
        });
        provincePop.setView(inflate, 1);

        // Choosing "年份不限" (no year limit) clears start_year so no year parameter is sent;
        // otherwise the chosen key name becomes the year filter.
        yearPop = new AListPopWindows(activity, null, new OnSelectListenerImpl<TypeBean>() {
            @Override
            public void onConfig(TypeBean typeBean) {
                start_year = ToolUtils.getString(typeBean.getKey_name());
                if (start_year.equals("年份不限")){
                    start_year = "";
                }
                PAGE = 1;
                getList();
            }
        });
        yearPop.setView(inflate, 2);
    }

    @Override
    protected void getData() {
        map = new HashMap<String, Object>();
        /** 2、获取数据库控制器的唯一实例 */
        dbController = DbController.getInstance();
        // Loads the saved searches of type 11 so the recent-search section appears on first
        // display.
        getLatelySearchData();
        isHaveToken();
    }

    @Override
    protected void getList() {
        // Clearing first drops filters from the previous call, e.g. keyword "abc" with start_year
        // "2020" and an empty province gives page_index, page_size, search_key and start_year
        // only.
        map.clear();
        map.put("page_index", PAGE);
        map.put("page_size", SIZE);
        map.put("search_key", keyword);
        if (!TextUtils.isEmpty(start_year)){
            map.put("start_year", start_year);
        }
        if (!TextUtils.isEmpty(province)){
            map.put("province", province);
        }
        mPresenter.getCourtNoticesSearch(map);
    }

    @Override
    public void getCourtNoticesSearch(BaseModel<BaseListModel<CourtAnnouncementBean>> body) {
        showListData(body, tv_number);
        AggsBean aggs = body.getResult().getAggs();
        // The pop-up options are rebuilt only from an unfiltered response, so once a year or
        // province is chosen the lists keep the full set built before filtering; a response with
        // no aggregations leaves them unchanged.
        if (null == aggs || !TextUtils.isEmpty(start_year) || !TextUtils.isEmpty(province)){
            return;
        }

        List<AggsBean.YearGroupBean.BucketsBean> buckets = aggs.getYear_group().getBuckets();
        List<TypeBean> yearList = new ArrayList<>();
        for (AggsBean.YearGroupBean.BucketsBean bucketBean : buckets) {
            yearList.add(new TypeBean(bucketBean.getKey_as_string(), bucketBean.getKey()));
        }
        // The "no year limit" entry is always inserted at index 0, ahead of the server's year
        // buckets.
        yearList.add(0, new TypeBean("年份不限", ""));
        yearPop.setData(yearList);

        List<ProvinceTypeBean> province_groups = body.getResult().getProvinceGroup();
        List<TypeBean> provinceList = new ArrayList<>();
        // With no province groups the list still gets the "全国" entry, so the pop-up always has at
        // least that choice.
        if (ToolUtils.isList(province_groups)){
            for (ProvinceTypeBean provinceTypeBean : province_groups) {
                provinceList.add(new TypeBean(provinceTypeBean.getKey_as_string(), provinceTypeBean.getKey()));
            }
        }
        provinceList.add(0, new TypeBean("全国", "全国"));
        provincePop.setData(provinceList);
    }

    /** 获取搜索记录 */
    public void getLatelySearchData() {
        List<SearchHistoryBean> historyBeans = dbController.querySearchHistory(dbType);
        // The section is hidden when the query returns no rows, e.g. right after the history is
        // cleared.
        ll_lately.setVisibility(ToolUtils.isList(historyBeans) ? View.VISIBLE : View.GONE);
        latelyAdapter.setData(historyBeans);
    }

    @Override
    public void getBrowselist(BaseModel<BaseListModel<BrowseBean>> body) {
        List<BrowseBean> list = body.getResult().getDataList();
        // A null list returns before the visibility change, leaving the section as it was.
        if (list == null) return;
        ll_history.setVisibility(ToolUtils.isList(list) ? View.VISIBLE : View.GONE);
        historyAdapter.setData(list);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_empty:
                //清空当前的输入框
                ed_content.setText("");
                break;
            case R.id.tv_cancel:
                //退出当前页
                finish();
                break;
            case R.id.iv_lately:
                //清空搜索记录
                dbController.delSearchHistory(dbType);
                getLatelySearchData();
                break;
            case R.id.del_history:
                //清空搜索历史
                PopUtils.newIntence().showHintTwainDialog(activity, "删除历史", "确定要删除浏览历史？", "取消", "删除", new OnSelectListenerImpl<Object>() {
                    @Override
                    public void onConfig() {
                    }
                });
                break;

        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter = new CourtNoticesAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                // The id comes from the row's source record and is read on the detail screen under
                // the same ConantPalmer.ID key.
                startActivity(new Intent(activity, CourtNoticesDetailsActivity.class).putExtra(ConantPalmer.ID, adapter.getChoseData(position).get_source().getId()));
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }


    private void initListener(ImageView iv_empty) {
        ed_content.setFocusable(true);
        ed_content.setFocusableInTouchMode(true);
        ed_content.requestFocus();
        // 200毫秒后 调用系统弹出键盘功能
        Handler handler = new Handler(getMainLooper());
        handler.postDelayed(() -> {
            InputMethodManager inputManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(ed_content, 0);
        }, 200);
        //键盘上搜索按钮的监听
        ed_content.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is handled; it returns false in every case, so the IME's
            // default action handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ToolUtils.closeSoft(activity);
                String content = v.getText().toString();
                // An empty query is not saved; the search itself has already been run by the text
                // watcher, so this step only records history.
                if (TextUtils.isEmpty(content)) {
                    return false;
                }
                SearchHistoryBean historyBean = new SearchHistoryBean();
                historyBean.setContent(content);
                historyBean.setType(dbType);
                dbController.insertSearchHistory(historyBean);
                getLatelySearchData();
            }
            return false;
        });
        //监听输入框的变化
        ed_content.addTextChangedListener(new  TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable str) {
                // Every change starts a fresh search: page 1, new highlight keyword, both filters
                // cleared and both pop-up labels reset.
                PAGE = 1;
                keyword = str + "";
                adapter.setKeyword(keyword);
                province = "";
                start_year = "";
                provincePop.setTextContent("全国");
                yearPop.setTextContent("全部年份");
                // Empty text hides the results, count, filter bar and clear button and shows the
                // history panel; any other text does the reverse and requests data.
                if (TextUtils.isEmpty(keyword)) {
                    rel_refresh.setVisibility(View.GONE);
                    lin_number.setVisibility(View.GONE);
                    ll_type.setVisibility(View.GONE);
                    iv_empty.setVisibility(View.GONE);
                    lin_noSearch.setVisibility(View.VISIBLE);
                } else {
                    lin_noSearch.setVisibility(View.GONE);
                    iv_empty.setVisibility(View.VISIBLE);
                    rel_refresh.setVisibility(View.VISIBLE);
                    lin_number.setVisibility(View.VISIBLE);
                    ll_type.setVisibility(View.VISIBLE);
                    getList();
                }
            }
        });
    }

}
