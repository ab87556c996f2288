/*
 * Runs a keyword search over judicial sales and lists the paged results, with province and year
 * popups that narrow the search. Each text change resets the page and both filters and calls
 * getList, which builds the request map and passes it to the presenter. The response callback
 * fills the list and, for unfiltered searches only, rebuilds the popup options from the returned
 * aggregates. Submitting with the keyboard's search action stores the text in the local search
 * history under dbType, shown as tags that refill the field when tapped. getData must have created
 * map before the first getList call.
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
import com.lanmezo.quanchacha.ui.home.adapter.JudicialSaleAdapter;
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

public class JudicialSaleSearchActivity extends BaseSmartListActivity {

    private HistoryAdapter historyAdapter;
    private EditText ed_content;
    private LinearLayout lin_number, ll_type, ll_lately, ll_history;
    private TextView tv_number;
    private JudicialSaleAdapter adapter;
    private DbController dbController;
    private SearchLabelAdapter latelyAdapter;
    private String keyword, start_year, province;
    private AListPopWindows provincePop, yearPop;
    /**
     * Type under which this screen's entries are stored in, queried from and deleted from the
     * search history table.
     */
    private final int dbType = 13;
    private NestedScrollView lin_noSearch;
    private RelativeLayout rel_refresh;
    /**
     * Request parameters, created in getData and then cleared and refilled on every getList call.
     */
    private Map<String, Object> map;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_judicial_sale_search;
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
        // Tapping a recent-search tag sets the field text, which fires the text watcher and starts
        // a new search; the cursor is then moved to the end.
        latelyAdapter = new SearchLabelAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                ed_content.setText(latelyAdapter.getData().get(pos).getContent());
                ed_content.setSelection(ed_content.getText().toString().length());
            }
        });
        flow_layout.setAdapter(latelyAdapter);

        RecyclerView recycle_history = findViewById(R.id.recycle_history);
        recycle_history.setLayoutManager(new LinearLayoutManager(activity));
        historyAdapter = new HistoryAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
            }
        });
        recycle_history.setAdapter(historyAdapter);

        ed_content = findViewById(R.id.ed_content);
        ImageView iv_empty = findViewById(R.id.iv_empty);
        initListener(iv_empty);

        // These four views are all handled by onClick below.
        iv_empty.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.iv_lately).setOnClickListener(this);
        findViewById(R.id.del_history).setOnClickListener(this);

        provincePop = new AListPopWindows(activity, null, new OnSelectListenerImpl<TypeBean>() {
            @Override
            public void onConfig(TypeBean bean) {
                province = ToolUtils.getString(bean.getParameter());
                // The 全国 option means no province, so it is stored as empty and getList leaves
                // province out of the request; the page is reset so the narrowed search starts
                // from page 1.
                if (province.equals("全国")) {
                    province = "";
                }
                PAGE = 1;
                getList();
            }
        });
        provincePop.setView(inflate, 1);
        yearPop = new AListPopWindows(activity, null, new OnSelectListenerImpl<TypeBean>() {
            @Override
            public void onConfig(TypeBean bean) {
                start_year = ToolUtils.getString(bean.getKey_name());
                // 年份不限 is likewise turned into an empty year, so start_year is left out of the
                // request.
                if (start_year.equals("年份不限")) {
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
        // map must exist before any getList call, including the one the text watcher makes.
        map = new HashMap<>();
        dbController = DbController.getInstance();
        getLatelySearchData();
        isHaveToken();
    }

    @Override
    protected void getList() {
        // The map is reused, so clearing it drops a province or year left over from an earlier
        // request, and empty filters are never added. Example: keyword "x" with both filters empty
        // sends only page_index, page_size and search_key.
        map.clear();
        map.put("page_index", PAGE);
        map.put("page_size", SIZE);
        map.put("search_key", keyword);
        if (!TextUtils.isEmpty(start_year)) {
            map.put("start_year", start_year);
        }
        if (!TextUtils.isEmpty(province)) {
            map.put("province", province);
        }
        mPresenter.getJudicialSaleSearch(map);
    }

    @Override
    public void getJudicialSaleSearch(BaseModel<BaseListModel<CourtAnnouncementBean>> body) {
        showListData(body, tv_number);
        AggsBean aggs = body.getResult().getAggs();
        // Options are rebuilt only when neither filter is set, so a filtered response, whose
        // aggregates cover only the narrowed results, does not shrink the popup lists; the text
        // watcher clears both filters, so each new keyword rebuilds them.
        if (aggs != null && TextUtils.isEmpty(start_year) && TextUtils.isEmpty(province)) {
            List<AggsBean.YearGroupBean.BucketsBean> buckets = aggs.getYear_group().getBuckets();
            List<TypeBean> yearList = new ArrayList<>();
            // The first option carries the label that the year popup's onConfig turns back into no
            // year filter.
            yearList.add(new TypeBean("年份不限", ""));
            for (AggsBean.YearGroupBean.BucketsBean bean : buckets) {
                yearList.add(new TypeBean(bean.getKey_as_string(), bean.getKey()));
            }
            yearPop.setData(yearList);

            // Province buckets come from getProvinceGroup on the result rather than from aggs;
            // when ToolUtils.isList rejects them, only 全国 is offered.
            List<ProvinceTypeBean> provinceGroup = body.getResult().getProvinceGroup();
            List<TypeBean> provinceList = new ArrayList<>();
            provinceList.add(new TypeBean("全国", "全国"));
            if (ToolUtils.isList(provinceGroup)) {
                for (ProvinceTypeBean bean : provinceGroup) {
                    provinceList.add(new TypeBean(bean.getKey_as_string(), bean.getKey()));
                }
            }
            provincePop.setData(provinceList);
        }
    }

    public void getLatelySearchData() {
        List<SearchHistoryBean> searchHistoryBeans = dbController.querySearchHistory(dbType);
        // The recent section is hidden when the history for dbType has no entries.
        ll_lately.setVisibility(ToolUtils.isList(searchHistoryBeans) ? View.VISIBLE : View.GONE);
        latelyAdapter.setData(searchHistoryBeans);
    }

    @Override
    public void getBrowselist(BaseModel<BaseListModel<BrowseBean>> body) {
        // A null list returns early and leaves the section's visibility as it was, while an empty
        // list hides it.
        if (body.getResult().getDataList() == null) {
            return;
        }
        List<BrowseBean> dataList = body.getResult().getDataList();
        ll_history.setVisibility(ToolUtils.isList(dataList) ? View.VISIBLE : View.GONE);
        historyAdapter.setData(dataList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_empty:
                ed_content.setText("");
                break;
            case R.id.del_history:
                PopUtils.newIntence().showHintTwainDialog(activity, "删除历史", "确定要删除浏览历史？", "取消", "删除", new OnSelectListenerImpl<Object>() {
                    @Override
                    public void onConfig() {
                    }
                });
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_lately:
                // Clears the stored searches for dbType, then reloads so the section's visibility
                // follows the new state.
                dbController.delSearchHistory(dbType);
                getLatelySearchData();
                break;
            default:
                break;
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Assigning the field inside the return keeps adapter available to the click callback and
        // to the text watcher's setKeyword call.
        return adapter = new JudicialSaleAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // The details screen receives the id of the tapped result's _source.
                startActivity(new Intent(activity, JudicialSaleSearchDetailsActivity.class)
                        .putExtra(ConantPalmer.ID, adapter.getChoseData(pos).get_source().getId()));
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
        // The field takes focus while the screen is built, so the keyboard shown 200 ms later
        // opens for it.
        ed_content.requestFocus();
        //延时弹出软键盘
        new Handler(getMainLooper()).postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(ed_content, 0);
        }, 200);

        // The search action only records history, because the text watcher has already sent the
        // request. Empty text is not stored, and false is returned in every branch, so the
        // editor's default action handling still runs.
        ed_content.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ToolUtils.closeSoft(activity);
                String content = v.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    return false;
                }
                SearchHistoryBean bean = new SearchHistoryBean();
                bean.setContent(content);
                bean.setType(dbType);
                dbController.insertSearchHistory(bean);
                getLatelySearchData();
            }
            return false;
        });

        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable str) {
                // Any edit starts over with page 1, both filters cleared and the popup labels
                // reset, so the next response is unfiltered and refreshes the popup options.
                PAGE = 1;
                keyword = "" + str.toString();
                adapter.setKeyword(keyword);
                province = "";
                start_year = "";
                provincePop.setTextContent("全国");
                yearPop.setTextContent("全部年份");
                // Empty text hides the result panels and the clear button and shows the no-search
                // view without sending a request.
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
