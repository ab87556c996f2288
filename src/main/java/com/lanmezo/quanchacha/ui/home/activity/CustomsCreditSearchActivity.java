/*
 * Search screen for customs import and export credit records. Each edit of ed_content goes through
 * the text watcher: it resets PAGE and stores the keyword, then either shows the idle panel or
 * calls getList, whose server reply reaches getCustomsCreditSearch and the shared list display.
 * Pressing the keyboard search action saves the text as a local history record of type dbType and
 * reloads the recent-search chips. Tapping a chip puts its text back in the box, which starts a
 * search. getList depends on map, which getData creates, and initListener needs ed_content to be
 * assigned first.
 */
package com.lanmezo.quanchacha.ui.home.activity;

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
import com.lanmezo.quanchacha.bean.quick.CourtAnnouncementBean;
import com.lanmezo.quanchacha.bean.user.BrowseBean;
import com.lanmezo.quanchacha.gen.bean.SearchHistoryBean;
import com.lanmezo.quanchacha.gen.up.DbController;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.home.adapter.CustomsCreditSearchAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.HistoryAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.SearchLabelAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 中国海关进出口信用信息搜索
 */
public class CustomsCreditSearchActivity extends BaseSmartListActivity {

    private CustomsCreditSearchAdapter adapter;
    private EditText ed_content;
    private NestedScrollView lin_noSearch;
    private LinearLayout lin_number;
    private TextView tv_number;
    private RelativeLayout rel_refresh;

    private SearchLabelAdapter latelyAdapter;
    private HistoryAdapter historyAdapter;

    /**
     * One map is reused for every request; getList overwrites the same three keys each time, so
     * earlier keywords never linger.
     */
    private Map<String, Object> map;

    /**
     * Set in getData; it handles reading, inserting and deleting the local search-history records.
     */
    private DbController dbController;
    // search history type used for this page
    private final int dbType = 12;
    private LinearLayout ll_lately;
    private LinearLayout ll_history;
    /**
     * Latest box text; getList sends it and the adapter receives it through setKeyword.
     */
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customs_credit_search;
    }

    @Override
    protected void initView() {
        findRefresh();
        setNoRefresh(1);
        lin_noSearch = findViewById(R.id.lin_noSearch);
        lin_number = findViewById(R.id.lin_number);
        tv_number = findViewById(R.id.tv_number);
        rel_refresh = findViewById(R.id.rel_refresh);

        ll_lately = findViewById(R.id.ll_lately);
        ll_history = findViewById(R.id.ll_history);

        FlowTagLayout flow_layout = findViewById(R.id.flow_layout);
        // Picking a recent chip copies its text into the box and moves the cursor to the end;
        // setText fires the text watcher, so this also starts a search.
        flow_layout.setAdapter(latelyAdapter = new SearchLabelAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                ed_content.setText(latelyAdapter.getData().get(position).getContent());
                ed_content.setSelection(ed_content.getText().toString().length());
            }
        }));

        RecyclerView recycle_history = findViewById(R.id.recycle_history);
        recycle_history.setLayoutManager(new LinearLayoutManager(activity));
        recycle_history.setAdapter(historyAdapter = new HistoryAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {

            }
        }));

        // The chip listener above reads ed_content only when a chip is clicked, so assigning it
        // here is in time; initListener below needs it set already.
        ed_content = findViewById(R.id.ed_content);
        ImageView iv_empty = findViewById(R.id.iv_empty);
        initListener(iv_empty);


        iv_empty.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);

        findViewById(R.id.iv_lately).setOnClickListener(this);
        findViewById(R.id.del_history).setOnClickListener(this);
    }

    @Override
    protected void getData() {
        map = new HashMap<>();
        dbController = DbController.getInstance();
        getLatelySearchData();
        isHaveToken();
    }

    @Override
    protected void getList() {
        // PAGE was reset to 1 by the text watcher, so each new keyword is fetched from its first
        // page.
        map.put("page_index", PAGE);
        map.put("page_size", SIZE);
        map.put("search_key", keyword);
        mPresenter.getCustomsCreditSearch(map);
    }

    @Override
    public void getCustomsCreditSearch(BaseModel<BaseListModel<CourtAnnouncementBean>> body) {
        showListData(body, tv_number);
    }

    public void getLatelySearchData() {
        // Only records saved with this page's dbType are returned.
        List<SearchHistoryBean> searchHistoryBeans = dbController.querySearchHistory(dbType);
        // The recent section is hidden when no records exist, but the adapter still gets the list
        // so stale chips are replaced.
        ll_lately.setVisibility(ToolUtils.isList(searchHistoryBeans) ? View.VISIBLE : View.GONE);
        latelyAdapter.setData(searchHistoryBeans);
    }

    @Override
    public void getBrowselist(BaseModel<BaseListModel<BrowseBean>> body) {
        // With no data list the history section keeps its current state.
        if (body.getResult().getDataList() == null) return;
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
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_lately:
                // Deletes every record of this page's type, then reloads so the recent section
                // hides.
                dbController.delSearchHistory(dbType);
                getLatelySearchData();
                break;
            case R.id.del_history:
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
        return adapter = new CustomsCreditSearchAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                // The result's _source id is passed on; the details screen reads it with a default
                // of 0.
                int ids = adapter.getChoseData(position).get_source().getId();
                startActivity(new Intent(activity, CustomsCreditSearchDetailsActivity.class).putExtra(ConantPalmer.ID, ids));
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
        // Focus is requested first so the delayed keyboard request below has a focused view to
        // target.
        ed_content.requestFocus();

        // The keyboard is shown after 200 ms rather than at once, while the screen is still being
        // set up.
        new Handler(getMainLooper()).postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(ed_content, 0);
        }, 200);

        // Only the search action is handled, and false is returned in every case. The search
        // itself already runs from the text watcher, so this step only records non-empty text in
        // history and refreshes the chips.
        ed_content.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ToolUtils.closeSoft(activity);
                String content = v.getText().toString();
                if (TextUtils.isEmpty(content)) return false;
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
                // Every edit starts paging again from the first page.
                PAGE = 1;
                keyword = "" + str.toString();
                adapter.setKeyword(keyword);
                // Empty text hides the results, the count and the clear icon and shows the idle
                // panel. Otherwise the panel hides and a request is made, so typing "abc" sends
                // three requests, one per character.
                if (TextUtils.isEmpty(keyword)) {
                    rel_refresh.setVisibility(View.GONE);
                    lin_number.setVisibility(View.GONE);
                    iv_empty.setVisibility(View.GONE);
                    lin_noSearch.setVisibility(View.VISIBLE);

                } else {
                    lin_noSearch.setVisibility(View.GONE);
                    iv_empty.setVisibility(View.VISIBLE);
                    rel_refresh.setVisibility(View.VISIBLE);
                    lin_number.setVisibility(View.VISIBLE);
                    getList();
                }
            }
        });
    }
}
