/*
 * Searches a label market by the text typed into ed_keyword and shows up to 100 matching labels
 * per request through LabelMarketAdapter. initViews sends the first request, and every later edit
 * of the field resends it through initData, reusing the shared map field. getLabelMarket replaces
 * or appends adapter data depending on PAGE. Tapping a label sends a getuserlabel request for the
 * current user and opens LabelActivity at once, and person taps go to startPersonnelDetails.
 */
package com.lanmezo.quanchacha.ui.find.fargment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.lanmezo.quanchacha.ui.base.BaseSmartListFragment;
import com.lanmezo.quanchacha.ui.home.adapter.LabelMarketAdapter;
import com.lanmezo.quanchacha.ui.search.LabelActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.EditTextUtil;
import com.lanmezo.quanchacha.view.OnEditorActionListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Main_FindFragment extends BaseSmartListFragment {

    /**
     * Shared by initViews and initData; put overwrites the same two keys, so each request carries
     * only the latest search_key and page_size.
     */
    private Map<String, Object> map = new HashMap<>();
    private EditText ed_keyword;
    /**
     * Null until the field first changes, so the first request sends a null search_key, which
     * HashMap accepts.
     */
    private String keyword;
    private LabelMarketAdapter labelMarketAdapter;
    private List<LabelMarketBean> dataList;



    public static Main_FindFragment newInstance(Bundle bundle) {
        Main_FindFragment fragment = new Main_FindFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_main__find;
    }

    @Override
    public void initViews() {
        findRefresh();
        initListener();
        map.put("search_key", keyword);
        map.put("page_size", 100);
        // Initial load is sent here; later loads come from the text watcher.
        mPresenter.getLabelMarket(map);
    }


    private void initListener() {
        ed_keyword = findView(R.id.ed_keyword);
        ed_keyword.setOnEditorActionListener(new OnEditorActionListener(activity) {
            @Override
            public void onEditorActionListener(String content) {
            }
        });

        ed_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed before use, so "  ab " searches "ab" and text of only spaces becomes an
                // empty key.
                keyword = s.toString().trim();
                // Every change to the text, such as each typed character, sends a new request.
                initData();
            }
        });
        ImageView iv_empty = findView(R.id.iv_empty);
        // iv_empty is found here and handed to EditTextUtil together with the field.
        EditTextUtil.setEditImage(ed_keyword, iv_empty);
    }

    @Override
    public void initData() {
        map.put("search_key", keyword);
        map.put("page_size", 100);
        mPresenter.getLabelMarket(map);
    }


    @Override
    public void getLabelMarket(BaseModel<BaseListModel<LabelMarketBean>> body) {
        // A null data list leaves the adapter unchanged; getResult() itself must not be null or
        // this throws.
        if (body.getResult().getDataList() == null) {
            return;
        }
        dataList = body.getResult().getDataList();
        // PAGE 1 replaces the adapter data and later pages append to it, so the click handler
        // reads the row from the adapter.
        if (PAGE == 1) {
            // labelMarketAdapter is assigned in getAdapter, which must have run before the first
            // response arrives.
            labelMarketAdapter.setData(dataList);
        } else {
            labelMarketAdapter.setMoreData(dataList);
        }
    }

    @Override
    public void getuserlabel(BaseModel body) {
        if (body.getRetCode().equals("000000")) {

        }
    }


    @Override
    protected RecyclerView.Adapter getAdapter() {
        return labelMarketAdapter = new LabelMarketAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                LabelMarketBean labelMarketBean = labelMarketAdapter.getChoseData(position);
                // Local map shadows the field, so the search parameters stay untouched by a tap.
                Map<String, Object> map = new HashMap<String, Object>();
                UserBean userBean = ConantPalmer.getUserBean();
                // The user id is stored as a string; a non-numeric value throws
                // NumberFormatException here, so neither the request nor LabelActivity happens.
                map.put("user_id", Integer.parseInt(userBean.getUserId()));
                map.put("label", labelMarketBean.getKey());
                map.put("location", new SearchLocation(0.00, 0.00, "1KM"));
                map.put("type", 5);
                mPresenter.getuserlabel(map);
                // Opened without waiting for the getuserlabel response, passing the label key as
                // titleonly and type as the string "0".
                startActivity(new Intent(activity, LabelActivity.class)
                        .putExtra("titleonly",labelMarketBean.getKey())
                        .putExtra("type", "0"));
            }

            @Override
            public void onPersonnelDetails(long id, String name) {
                // Row person taps pass their id and name straight to the base class's
                // startPersonnelDetails.
                startPersonnelDetails(id, name);
            }
        });
    }
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
