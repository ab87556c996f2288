/*
 * Lists label-market entries in a pull-to-refresh list and lets the user filter them by keyword.
 * Each edit of the search box stores the trimmed text in keyword and calls onrefresh. Both getData
 * and getList send that keyword, with a fixed page size of 100, through the shared map to the
 * presenter. Results replace the adapter's data on page 1 and are appended on later pages. Tapping
 * an entry reports the chosen label for the current user to the presenter and opens LabelActivity
 * for that label.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.search.LabelMarketBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.home.adapter.LabelMarketAdapter;
import com.lanmezo.quanchacha.ui.search.LabelActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.EditTextUtil;
import com.lanmezo.quanchacha.view.OnEditorActionListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabelMarketActivity extends BaseSmartListActivity {

    /**
     * Request parameters reused for every list load; each load overwrites search_key and
     * page_size, so any other key put here would stay in later requests.
     */
    private Map<String, Object> map = new HashMap<>();
    private EditText ed_keyword;
    private String keyword;
    private LabelMarketAdapter labelMarketAdapter;
    private List<LabelMarketBean> dataList;
    private UserBean userBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label_market;
    }

    @Override
    protected void initView() {
        findTopBar();
        findRefresh();
        setTopTitle("客户包");
        Intent intent = getIntent();

        // Must run before the hint is set, because initListener is what binds ed_keyword; swapping
        // the two would leave the field null.
        initListener();
        // The passed keyword is only shown as a hint, not as typed text, but it is still stored in
        // keyword and sent by the first load.
        keyword = intent.getStringExtra("keyword");
        if (keyword != null) {
            ed_keyword.setHint(keyword);
        }
    }

    private void initListener() {
        findViewById(R.id.lin_search).setOnClickListener(this);
        ed_keyword = findViewById(R.id.ed_keyword);

        //搜索确定按钮的实现
        ed_keyword.setOnEditorActionListener(new OnEditorActionListener(activity) {
            @Override
            public void onEditorActionListener(String content) {
            }
        });

        //编辑内容变化中...
        ed_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change to the text refreshes the list, so typing "abc" sends three
                // requests with search_key "a", "ab" and "abc".
                keyword = s.toString().trim();
                onrefresh();
                Log.e(TAG, "devlog-----输入内容: " + keyword);
            }
        });

        ImageView iv_empty = findViewById(R.id.iv_empty);
        // Links the clear icon to the search box.
        EditTextUtil.setEditImage(ed_keyword, iv_empty);
    }

    @Override
    protected void getData() {
        // keyword is null when no extra was passed and nothing has been typed, and that null goes
        // into the map as it is.
        map.put("search_key", keyword);
        map.put("page_size", 100);
        Log.e(TAG, "devlog--阐述--getData: " + map);
        mPresenter.getLabelMarket(map);
    }

    @Override
    protected void getList() {
        map.put("search_key", keyword);
        map.put("page_size", 100);
        Log.e(TAG, "devlog--阐述---getlist--getData: " + map);
        mPresenter.getLabelMarket(map);
    }

    @Override
    public void getLabelMarket(BaseModel<BaseListModel<LabelMarketBean>> body) {
        if (body ==null) return;
        dataList = body.getResult().getDataList();

        Log.e(TAG, "devlog---bodygetLabelMarket: " + dataList);


        // PAGE comes from the base list activity; page 1 means a fresh load, so the adapter's data
        // is replaced, and any other page is appended.
        if (PAGE == 1) {
            labelMarketAdapter.setData(dataList);
        } else {
            labelMarketAdapter.setMoreData(dataList);
        }
    }


    @Override
    public void getuserlabel(BaseModel body) {

        // Only the code "000000" is logged as success; every other code is ignored here.
        if (body.getRetCode().equals("000000")) {
            Log.e(TAG, "getuserlabel: "+"提交成功");
        }


    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        labelMarketAdapter = new LabelMarketAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // Entry behind the tapped row; its key is both reported and passed on to the next
                // screen.
                LabelMarketBean labelMarketBean = labelMarketAdapter.getChoseData(pos);

                // A local map that shadows the field, so these report parameters never mix with
                // the list search parameters.
                Map<String,Object> map = new HashMap<>();
                userBean = ConantPalmer.getUserBean();
                // The stored user id is a string and is parsed to int, so a non-numeric id throws
                // here before any request is sent.
                map.put("user_id", Integer.parseInt(userBean.getUserId()));
                map.put("label", labelMarketBean.getKey());
                // Fixed values: zero coordinates with a "1KM" radius, and type 5.
                map.put("location", new SearchLocation(0, 0, "1KM"));
                map.put("type", 5);
                // The report is sent and the next screen opens at once without waiting for the
                // reply; getuserlabel only logs the outcome.
                mPresenter.getuserlabel(map);
                // LabelActivity receives the label key as "titleonly" and the type as the string
                // "0".
                startActivity(new Intent(activity, LabelActivity.class).putExtra("titleonly", labelMarketBean.getKey())
                        .putExtra("type", "0"));

            }

            @Override
            public void onChoseListener(int pos) {

            }

            @Override
            public void onTypeListener(int type, int pos) {

            }

            @Override
            public void onPersonnelDetails(long id, String name) {
                // Delegates to the base activity's personnel-details screen with the id and name
                // from the adapter.
                startPersonnelDetails(id, name);
            }
        });
        return labelMarketAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
