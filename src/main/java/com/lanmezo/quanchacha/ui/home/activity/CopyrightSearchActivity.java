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
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.quick.CopyrightSearchBean;
import com.lanmezo.quanchacha.bean.user.BrowseBean;
import com.lanmezo.quanchacha.gen.bean.SearchHistoryBean;
import com.lanmezo.quanchacha.gen.up.DbController;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.home.adapter.CopyrightSearchAdapter;
import com.lanmezo.quanchacha.ui.pop.AListPopWindow;
import com.lanmezo.quanchacha.ui.search.adapter.HistoryAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.SearchLabelAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CopyrightSearchActivity extends BaseSmartListActivity {
    /**
     * Key under which this screen's searches are stored, queried and deleted in DbController.
     */
    private final int dbType = 14;
    private EditText ed_content;
    private String keyword;

    private LinearLayout ll_lately, ll_history, lin_number, ll_type;
    private NestedScrollView lin_noSearch;
    private TextView tv_number;
    private RelativeLayout rel_refresh;

    private DbController dbController;

    private CopyrightSearchAdapter adapter;
    private SearchLabelAdapter latelyAdapter;
    private HistoryAdapter historyAdapter;
    /**
     * Created in getData; getList clears and refills it on every request.
     */
    private Map<String, Object> map;

    /**
     * Id of the type chosen in the popup; it stays null until a choice is made and is sent as
     * search_index after that.
     */
    private String search_index;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copyright;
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
        flow_layout.setAdapter(latelyAdapter = new SearchLabelAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Setting the tag text triggers afterTextChanged, which runs the search; the
                // cursor is then moved to the end of the text.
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

        initListener(iv_empty);

        iv_empty.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.iv_lately).setOnClickListener(this);
        findViewById(R.id.del_history).setOnClickListener(this);

        // A choice in the popup restarts paging at 1, so the filtered results replace the current
        // list.
        AListPopWindow provincePop = new AListPopWindow(activity, "searchCopyright", new OnSelectListenerImpl<CommonType>() {
            @Override
            public void onConfig(CommonType bean) {
                search_index = bean.getId();
                PAGE = 1;
                getList();
            }
        });
        provincePop.setView(inflate, 1);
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
        // Cleared first so that only the keys set below are sent with this request.
        map.clear();
        map.put("page_index", PAGE);
        map.put("page_size", SIZE);
        map.put("search_key", keyword);
        // search_index is added only after a type has been picked, so searches made before that go
        // without it.
        if (!TextUtils.isEmpty(search_index)) {
            map.put("search_index", search_index);
        }
        mPresenter.getCopyrightSearch(map);
    }

    @Override
    public void getCopyrightSearch(BaseModel<BaseListModel<CopyrightSearchBean>> result) {
        showListData(result, tv_number);
    }

    /**
     * 获取本地搜索历史
     */
    public void getLatelySearchData() {
        List<SearchHistoryBean> data = dbController.querySearchHistory(dbType);
        // The recent-search section is hidden when the query returns no entries.
        ll_lately.setVisibility(ToolUtils.isList(data) ? View.VISIBLE : View.GONE);
        latelyAdapter.setData(data);
    }

    /**
     * 浏览历史
     */
    @Override
    public void getBrowselist(BaseModel<BaseListModel<BrowseBean>> baseListModelBaseModel) {
        // A missing list leaves the browse history section unchanged.
        if (baseListModelBaseModel.getResult().getDataList() == null) return;
        List<BrowseBean> data = baseListModelBaseModel.getResult().getDataList();
        ll_history.setVisibility(ToolUtils.isList(data) ? View.VISIBLE : View.GONE);
        historyAdapter.setData(data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_empty:
                // Clearing the text fires afterTextChanged with an empty keyword, which hides the
                // results and shows the no-search panel.
                ed_content.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_lately:
                // Deletes every stored search of this dbType, then queries again so the now empty
                // section is hidden.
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
            default:
                break;
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        adapter = new CopyrightSearchAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                startActivity(new Intent(activity, CopyrightDetailsActivity.class)
                        .putExtra(ConantPalmer.DATA, (Serializable) adapter.getChoseData(position))
                        .putExtra(ConantPalmer.TYPE, 2));
            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    /**
     * 输入框焦点、软键盘及输入监听
     *
     * @param iv_empty 一键清除图标
     */
    private void initListener(ImageView iv_empty) {
        ed_content.setFocusable(true);
        ed_content.setFocusableInTouchMode(true);
        ed_content.requestFocus();
        // Asks for the keyboard 200 ms later on the main looper rather than right after
        // requestFocus.
        new Handler(getMainLooper()).postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(ed_content, 0);
        }, 200);

        ed_content.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is handled, and returning false keeps the editor's default
            // handling. The query itself already runs from the text watcher, so this branch only
            // records it in history.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ToolUtils.closeSoft(activity);
                String content = v.getText().toString();
                // Empty queries are not stored in the history.
                if (TextUtils.isEmpty(content)) {
                    return false;
                }

                SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
                searchHistoryBean.setContent(content);
                searchHistoryBean.setType(dbType);
                dbController.insertSearchHistory(searchHistoryBean);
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
                // Runs on every edit, so each keystroke restarts from page 1 and, for non-empty
                // text, sends a new request.
                PAGE = 1;
                keyword = str + "";
                adapter.setKeyword(keyword);
                // Empty text hides the result list, the count and the type filter and shows the
                // no-search panel; non-empty text does the reverse and runs the query.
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
