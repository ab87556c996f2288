/*
 * Runs the court announcement search screen. Each edit of the input field restarts at page 1,
 * stores the text as the keyword, and then does one of two things: with text, it asks the
 * presenter for a page of results; when empty, it hides the results and shows the recent-search
 * panel. The keyboard's search action only saves the entered text as a recent search of this
 * screen's type in the local database and reloads that list. Every getList call reuses the one
 * parameter map built in getData, so getData must run before the first text change. Tapping a
 * result opens the detail screen with that item's id.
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
import com.lanmezo.quanchacha.bean.quick.CourtAnnouncementBean;
import com.lanmezo.quanchacha.bean.user.BrowseBean;
import com.lanmezo.quanchacha.gen.bean.SearchHistoryBean;
import com.lanmezo.quanchacha.gen.up.DbController;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.home.adapter.CourtAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.HistoryAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.SearchLabelAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//法院公告
public class CourtAnnouncementActivity extends BaseSmartListActivity {

    /**
     * Assigned in initView before initListener runs, because the listeners set up there read and
     * watch this field.
     */
    private EditText ed_content;

    /**
     * Rebuilt on every text change by joining with an empty string, so once set it is never null;
     * it is sent as search_key and also handed to the adapter.
     */
    private String keyword;//关键字


    /**
     * 最近搜索记录的类型：法院公告
     */
    private final int dbType = 10;
    private CourtAdapter adapter;
    private DbController dbController;
    private TextView tv_number;
    private LinearLayout lin_number;
    private RelativeLayout rel_refresh;
    private NestedScrollView lin_noSearch;
    /**
     * Shared request parameters; each getList call overwrites the same three keys, so only the
     * latest page, size and keyword are sent.
     */
    private Map<String, Object> map;
    private SearchLabelAdapter latelyAdapter;
    private LinearLayout ll_history;
    private LinearLayout ll_lately;
    private HistoryAdapter historyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_court_announcement;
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
        // Copying a label's text into the input fires the text watcher, so tapping a recent search
        // runs that search; the cursor is then moved to the end of the text.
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

        ed_content = findViewById(R.id.ed_content);
        ImageView iv_empty = findViewById(R.id.iv_empty);
        // Needs ed_content already looked up on the line above, and receives the clear icon so the
        // watcher can show or hide it.
        initListener(iv_empty);
        iv_empty.setOnClickListener(this);//清除按钮

        findViewById(R.id.tv_cancel).setOnClickListener(this);//返回按钮
        findViewById(R.id.iv_lately).setOnClickListener(this);//清除最近搜索
        findViewById(R.id.del_history).setOnClickListener(this);//删除历史
    }

    @Override
    protected void getData() {
        map = new HashMap<>();

        // Must be set before getLatelySearchData, which queries it for the saved searches.
        dbController = DbController.getInstance();
        //查询最近搜索
        getLatelySearchData();
        isHaveToken();
    }

    @Override
    protected void getList() {
        // Depends on map from getData; the text watcher resets PAGE to 1 before each new keyword.
        map.put("page_index", PAGE);
        map.put("page_size", SIZE);
        map.put("search_key", keyword);
        mPresenter.getCourtAnnouncementSearch(map);
    }

    @Override
    public void getCourtAnnouncementSearch(BaseModel<BaseListModel<CourtAnnouncementBean>> body) {
        // Hands the response and the count label to the shared list handling of the base class.
        showListData(body, tv_number);
    }

    /**
     * 获得最近在搜索
     */
    public void getLatelySearchData() {
        List<SearchHistoryBean> searchHistoryBeans = dbController.querySearchHistory(dbType);
        // The recent-search block is visible only when ToolUtils.isList accepts the query result;
        // the adapter receives the list either way.
        ll_lately.setVisibility(ToolUtils.isList(searchHistoryBeans) ? View.VISIBLE : View.GONE);
        latelyAdapter.setData(searchHistoryBeans);
    }

    @Override
    public void getBrowselist(BaseModel<BaseListModel<BrowseBean>> body) {
        // A null server list returns early, leaving the history block and adapter as they were.
        if (body.getResult().getDataList() == null) return;

        List<BrowseBean> dataList = body.getResult().getDataList();
        ll_history.setVisibility(ToolUtils.isList(dataList) ? View.VISIBLE : View.GONE);
        historyAdapter.setData(dataList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_empty://清除按钮
                ed_content.setText("");
                break;

            case R.id.tv_cancel://返回按钮
                finish();
                break;

            case R.id.iv_lately://清除最近搜索
                // Removes only records of this screen's type (10), then requeries so the block is
                // hidden when nothing remains.
                dbController.delSearchHistory(dbType);
                getLatelySearchData();
                break;

            case R.id.del_history://删除历史
                PopUtils.newIntence().showHintTwainDialog(activity, "删除历史", "确定要删除浏览历史？", "取消", "删除",
                        new OnSelectListenerImpl<Object>() {
                            @Override
                            public void onConfig() {
                            }
                        });
                break;
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter = new CourtAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                // The tapped position is resolved through the adapter's getChoseData; the id goes
                // under ConantPalmer.ID, which the detail screen reads with a default of 0.
                int id = adapter.getChoseData(position).get_source().getId();
                startActivity(new Intent(activity, CourtAnnouncementDetailsActivity.class)
                        .putExtra(ConantPalmer.ID, id));
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    /**
     * 监听搜索
     */
    private void initListener(ImageView iv_empty) {
        //自动弹出键盘
        ed_content.setFocusable(true);
        ed_content.setFocusableInTouchMode(true);
        ed_content.requestFocus();
        // Waits 200 ms after requesting focus before asking the input method service to show the
        // keyboard for the field.
        new Handler(getMainLooper()).postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(ed_content, 0);
        }, 200);


        // Only the search action is handled; empty text returns before anything is saved, and
        // every path returns false so the event is not consumed.
        ed_content.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //关闭键盘
                ToolUtils.closeSoft(activity);
                String content = v.getText().toString();
                if (TextUtils.isEmpty(content)) return false;
                //插入最近搜索
                SearchHistoryBean bean = new SearchHistoryBean();
                bean.setContent(content);
                bean.setType(dbType);
                dbController.insertSearchHistory(bean);

                // Reloads the recent-search labels so the newly saved text appears at once.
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
                // Restarting at page 1 makes results for a changed keyword begin from the first
                // page rather than continue the old paging.
                PAGE = 1;
                keyword = "" + str.toString();
                // Relies on adapter having been created by getAdapter before the user types.
                adapter.setKeyword(keyword);
                // Empty text, such as after the clear icon is tapped, hides the results, the count
                // and the clear icon and shows the recent-search panel; otherwise those are
                // reversed and a request is sent, so typing "abc" sends three requests with keys
                // "a", "ab" and "abc".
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
