/*
 * Hosts a two-pane property filter inside AdvancedActivity: the left list of group titles and the
 * right list of options scroll in step, with the current group's title highlighted in blue. Option
 * taps reported by the right adapter are merged into selectedNames, which becomes the filter's F
 * list. Each change is sent through the presenter's advancedSearch, and the reply updates the
 * count shown on the confirm button. Confirming opens SearchResultActivity with the current filter
 * and search key. The request map is created in initData and later written by onConfigs, so
 * selections depend on initData having run first.
 */
package com.lanmezo.quanchacha.ui.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.model.PagingBean;
import com.lanmezo.quanchacha.bean.search.AdvancedBean;
import com.lanmezo.quanchacha.bean.search.ReceiveBean;
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.search.SearchFragmentModel;
import com.lanmezo.quanchacha.bean.search.SearchModel;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPFragment;
import com.lanmezo.quanchacha.ui.search.AdvancedActivity;
import com.lanmezo.quanchacha.ui.search.SearchResultActivity;
import com.lanmezo.quanchacha.ui.search.adapter.PripertyLeftAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.PripertyRightAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.DataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

//财产信息
public class PropertyFragment extends BaseMVPFragment {

    /**
     * Bean read from the host activity in initData; onConfigs writes the current filter back into
     * it.
     */
    private SearchFragmentModel searchFragmentModel;
    private int totalRecords;
    /**
     * Separate bean handed to the activity through setBean, carrying this fragment's filter and
     * search key.
     */
    private SearchFragmentModel searchFragmentModel1 = new SearchFragmentModel();
    /**
     * Request parameters for advancedSearch: "filter", plus "page_size" set to 0 once onConfigs
     * runs with a non-null filter.
     */
    private Map<String, Object> map;

    private TextView tv_config, tv_search;
    private RecyclerView recy_left;
    private RecyclerView recy_right;
    private PripertyLeftAdapter pripertyLeftAdapter;
    private PripertyRightAdapter pripertyRightAdapter;
    private LinearLayoutManager leftLayoutManager;
    private LinearLayoutManager rightLayoutManager;
    /**
     * First holds an adapter position of the right list, then is turned into an index among the
     * left list's visible children.
     */
    private int rightPosition;
    /**
     * Text of the last highlighted left item; static, so it is shared by every instance. While it
     * is empty, leftDeHighlightAll changes nothing.
     */
    private static String currentSpec = "";
    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    private SearchFiltrateBean filter = new SearchFiltrateBean();
    /**
     * Upload names of all chosen options across groups, kept in the order they were added.
     */
    private final List<String> selectedNames = new ArrayList<>();
    List<AdvancedBean> list = new ArrayList<>();

    public static PropertyFragment newInstance(Bundle args) {
        PropertyFragment fragment = new PropertyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_property;
    }

    @Override
    public void initViews() {
        tv_config = findView(R.id.tv_config);
        recy_left = findView(R.id.recy_left);
        recy_right = findView(R.id.recy_right);
        leftLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recy_left.setLayoutManager(leftLayoutManager);
        pripertyLeftAdapter = new PripertyLeftAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Brings the tapped group to the top of the right list. getChildAt counts visible
                // children, not adapter positions, so the position is made relative to the first
                // visible item, e.g. tap 7 with first visible 5 gives child 2.
                rightLayoutManager.scrollToPositionWithOffset(position, 0);
                rightPosition = position - leftLayoutManager.findFirstVisibleItemPosition();
                // Every visible left child is reset to black before the tapped one is coloured.
                for (int i = leftLayoutManager.findFirstVisibleItemPosition(); i <= leftLayoutManager.findLastVisibleItemPosition(); i++) {
                    leftDeHighlight(i - leftLayoutManager.findFirstVisibleItemPosition());
                }
                leftHighlight(rightPosition);
            }
        });
        recy_left.setAdapter(pripertyLeftAdapter);
        pripertyLeftAdapter.setData(DataUtils.getproList());
        // Scrolling reuses child views, so colours are reapplied by comparing each visible text
        // with currentSpec.
        recy_left.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                leftDeHighlightAll();
            }
        });
        ((SimpleItemAnimator) recy_left.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recy_right.getItemAnimator()).setSupportsChangeAnimations(false);
        rightLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recy_right.setLayoutManager(rightLayoutManager);
        pripertyRightAdapter = new PripertyRightAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                super.onItemClickListener(view, position);

            }
        });
        recy_right.setAdapter(pripertyRightAdapter);
        pripertyRightAdapter.setData(DataUtils.getpirightList());
        pripertyRightAdapter.setOnclickItemOne(new PripertyRightAdapter.OnclickItemOne() {
            @Override
            public void onItem(List<AdvancedBean> selectedOptions) {
                list.addAll(selectedOptions);
                filtrate(selectedOptions);
            }
        });
        recy_right.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The middle of the visible range counts as the current group, e.g. first 3 and
                // last 9 give 6. At either end of the list the first visible item is used instead.
                rightPosition = (rightLayoutManager.findFirstVisibleItemPosition() + rightLayoutManager.findLastVisibleItemPosition()) / 2;
                if (!recy_right.canScrollVertically(-1)) {
                    rightPosition = rightLayoutManager.findFirstVisibleItemPosition();
                }
                if (!recy_right.canScrollVertically(1)) {
                    rightPosition = rightLayoutManager.findFirstVisibleItemPosition();
                }
                // leftSlide needs the adapter position, so it runs before the value is converted
                // to a child index.
                leftSlide(rightPosition);
                rightPosition = rightPosition - leftLayoutManager.findFirstVisibleItemPosition();
                // Only a change of group recolours the list: leftHighlight records the new
                // currentSpec, then leftDeHighlightAll recolours every other visible child.
                if (lastPosition != rightPosition) {
                    leftHighlight(rightPosition);
                    leftDeHighlightAll();
                }
                lastPosition = rightPosition;
            }
        });
    }

    private void leftDeHighlightAll() {
        int position;
        View view;
        for (int i = leftLayoutManager.findFirstVisibleItemPosition(); i <= leftLayoutManager.findLastVisibleItemPosition(); i++) {
            // Child index of adapter position i, which is what getChildAt expects.
            position = i - leftLayoutManager.findFirstVisibleItemPosition();
            view = leftLayoutManager.getChildAt(position);
            if (view == null || "".equals(currentSpec)) {
                continue;
            }
            TextView textView = (TextView) view;
            if (!textView.getText().toString().equals(currentSpec)) {
                leftDeHighlight(position);
            } else {
                leftHighlight(position);
            }
        }
    }

    private int lastPosition = -1;

    //高亮显示
    private void leftHighlight(int position) {
        // position is a child index; when no child exists there, the call does nothing and
        // currentSpec keeps its old value.
        if (recy_left.getChildAt(position) != null) {
            TextView chlidOne = (TextView) recy_left.getChildAt(position);
            currentSpec = chlidOne.getText().toString();
            chlidOne.setTextColor(getResources().getColor(R.color.APPbule));
        }
    }

    //取消高亮显示
    private void leftDeHighlight(int position) {
        if (recy_left.getChildAt(position) != null) {
            TextView tv_search_leftlist_item = (TextView) recy_left.getChildAt(position);
            tv_search_leftlist_item.setTextColor(getResources().getColor(R.color.black));
        }
    }

    //左侧联动滚动
    private void leftSlide(int rightPosition) {
        // The left list scrolls only when the target is not completely visible, and then puts it
        // at the top.
        if (rightPosition < leftLayoutManager.findFirstCompletelyVisibleItemPosition() || rightPosition > leftLayoutManager.findLastCompletelyVisibleItemPosition()) {
            leftLayoutManager.scrollToPositionWithOffset(rightPosition, 0);
        }
    }


    @Override
    public void initData() {
        map = new HashMap<>();
        // The cast requires AdvancedActivity as host; the filter it holds is the starting point
        // for the first count request.
        searchFragmentModel = ((AdvancedActivity) activity).getBean();
        Log.e(TAG, "initViews: " + searchFragmentModel);
        filter = searchFragmentModel.getFilter();
        map.put("filter", filter);
        // The result arrives in advancedSearch(BaseModel), which sets totalRecords and the button
        // text.
        mPresenter.advancedSearch(map);
        ((AdvancedActivity) activity).setBean(searchFragmentModel1);
        Log.e(TAG, "haowxGaojisuosou: " + map.toString());
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
        }, 50);
    }

    /**
     * The search key and filter are bundled into a SearchModel, passed under ConantPalmer.DATA.
     */
    private void save() {
        SearchModel searchModel = new SearchModel();
        searchModel.setSearch_key(search_key);
        searchModel.setFilter(filter);
        Log.e(TAG, "save: " + searchModel);
        if (search_key != null || filter != null) {
            startActivity(new Intent(activity, SearchResultActivity.class).putExtra(ConantPalmer.DATA, searchModel));
        }
    }

    private void onConfigs() {
        // After setClear, filter is null and "filter" has been removed from map, so the request
        // goes out without it.
        if (filter != null) {
            map.put("page_size", 0);
            searchFragmentModel.setFilter(filter);
            map.put("filter", filter);
            // The ReceiveBean is built only to be logged.
            ReceiveBean receiveBean = new ReceiveBean();
            receiveBean.setConditions(filter);
            receiveBean.setSearch_key(search_key);
            Log.e(TAG, "onConfigs: " + receiveBean);
        }
        // Runs whether or not filter is null, so the activity always gets the current filter and
        // search key, nulls included.
        searchFragmentModel1.setFilter(filter);
        searchFragmentModel1.setSearch_key(search_key);
        ((AdvancedActivity) activity).setBean(searchFragmentModel1);
        Log.e(TAG, "haowxGaojisuosou: " + map.toString());
        mPresenter.advancedSearch(map);
    }

    @Override
    public void advancedSearch(BaseModel<BaseListModel<SearchBean>> body) {
        // Missing paging gives a count of 0, which keeps the confirm tap in onViewClick from
        // opening results.
        PagingBean paging = body.getResult().getPaging();
        totalRecords = paging != null ? paging.getTotalRecords() : 0;
        Log.e(TAG, "搜索数量: " + totalRecords);
        // With this retMsg the button shows "?" even when paging is present.
        if (body.getRetMsg().equals("000001")) {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 ? 家企业");
        } else if (paging != null) {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 " + paging.getTotalRecords() + " 家企业");
        } else {
            tv_config.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_config.setText("查看 ? 家企业");
        }
    }


    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.tv_config:
                // Results open only when the latest response reported a non-zero count and a
                // filter or search key is set.
                if (totalRecords != 0 && (filter != null || search_key != null)) {
                    save();
                }
                break;
            case R.id.tv_cancel:
                setClear();
                break;
        }
    }

    private void setClear() {
        // Clearing nulls both values, restores the idle button style, then re-queries without a
        // filter.
        search_key = null;
        filter = null;
        selectedNames.clear();
        tv_config.setText("查看 ? 家企业");
        tv_config.setBackgroundResource(R.drawable.round_tv_config);
        map.remove("filter");
        onConfigs();
    }

    private void filtrate(List<AdvancedBean> list) {
        Log.e(TAG, "filtrate1: " + list);
        try {
            // Recreated lazily, since setClear leaves it null.
            if (filter == null) filter = new SearchFiltrateBean();

            // 移除当前list中已有的已选项，再按选中状态重新加入
            Iterator<String> iterator = selectedNames.iterator();
            while (iterator.hasNext()) {
                String name = iterator.next();
                for (AdvancedBean item : list) {
                    if (name.equals(item.getUploadName())) {
                        iterator.remove();
                        break;
                    }
                }
            }
            for (AdvancedBean blean : list) {
                blean.getUploadName().equals(blean.getUploadName());
                if (blean.isSelect()) {
                    // Options with an empty upload name are never added.
                    if (!TextUtils.isEmpty(blean.getUploadName())) {
                        selectedNames.add(blean.getUploadName());
                    }
                }
            }
            Log.e(TAG, "filtrate2: " + selectedNames);

            // The whole accumulated list becomes F, and onConfigs then sends it in a new count
            // request.
            filter.setF(selectedNames);
            onConfigs();
        } catch (Exception e) {
        }
    }
}
