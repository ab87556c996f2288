/*
 * Searches the app's built-in feature catalogue from inside the search screen. With no keyword it
 * shows saved search history (type 12) and hot searches. With a keyword it lists the features
 * whose names contain that keyword, along with their count. Keywords arrive as code 3 events on
 * the main thread. History saves arrive as code 4 events on a background thread, which remove
 * duplicates, write to the local database, and then refresh the history tags on the UI thread.
 * Tapping a feature opens a screen, starts a UniAppConfig target, opens a web page or shows a
 * toast, chosen by its display name.
 */
package com.lanmezo.quanchacha.ui.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.HotSearchBean;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.gen.bean.SearchHistoryBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartRefreshFragment;
import com.lanmezo.quanchacha.ui.home.activity.CopyrightSearchActivity;
import com.lanmezo.quanchacha.ui.home.activity.DistributionActivity;
import com.lanmezo.quanchacha.ui.home.activity.NearbyCompanyActivity;
import com.lanmezo.quanchacha.ui.home.activity.NewlyIncreaseCompanyActivity;
import com.lanmezo.quanchacha.ui.home.adapter.AllServiceTwoAdapter;
import com.lanmezo.quanchacha.ui.mine.InvoiceRiseActivity;
import com.lanmezo.quanchacha.ui.search.SearchActivity;
import com.lanmezo.quanchacha.ui.search.SearchAdvancedActivity;
import com.lanmezo.quanchacha.ui.search.adapter.SearchHotAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.SearchLabelAdapter;
import com.lanmezo.quanchacha.utils.DataUtils;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.UniAppConfig;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Both subscriber methods below take Event. Because of type erasure, each one receives every
 * posted Event, and only the code check decides which payload type it may treat the data as.
 */
@BindEventBus
public class GongNengFragment extends BaseSmartRefreshFragment {

    /**
     * Category tag for this tab's history rows. querySearchHistory filters by it, and handleEvent
     * ignores beans with any other type, so these rows stay apart from rows such as the type 7
     * ones of IntellectualPropertyFragment.
     */
    private final int type = 12;
    private LinearLayout lin_search;
    private LinearLayout ll_lately;
    private LinearLayout lin_noSearch;
    private FlowTagLayout flow_layout;
    private SearchLabelAdapter adapter;
    private RecyclerView recycle_hot;
    private RecyclerView recycle;
    private String keyword;
    private TextView tv_number;
    /**
     * Filtered subset shown in the feature grid. It is reused across searches and cleared before
     * each filter pass.
     */
    private List<CommonType> serviceList = new ArrayList<>();
    /**
     * Full catalogue from DataUtils, assigned at the end of initViews. initData iterates it, so a
     * keyword search needs initViews to have run first.
     */
    private List<CommonType> allServiceList;
    private AllServiceTwoAdapter serviceAdapter;
    private SearchHotAdapter searchHotAdapter;


    public static GongNengFragment newInstance(Bundle bundle) {
        GongNengFragment fragment = new GongNengFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gongneng;
    }

    @Override
    public void initViews() {
        setFresfresh(findView(R.id.refreshLayout));
        setNoRefresh(3);

        lin_noSearch = findView(R.id.lin_noSearch);
        //标签
        flow_layout = findView(R.id.flow_layout);
        adapter = new SearchLabelAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Reads the tapped entry from the adapter's current data, which getDbData replaces
                // after every history insert.
                SearchHistoryBean bean = adapter.getData().get(position);
                //开始查询
                EventBusUtils.sendEvent(new Event<>(5, bean));

            }
        });
        flow_layout.setAdapter(adapter);
        ll_lately = contView.findViewById(R.id.ll_lately);

        //热门搜索
        recycle_hot = findView(R.id.recycle_hot);
        // Two columns of hot keywords. Tapping one pushes its keyword into the host screen, so the
        // host activity must be a SearchActivity or the cast throws.
        recycle_hot.setLayoutManager(new GridLayoutManager(activity, 2));
        searchHotAdapter = new SearchHotAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                HotSearchBean bean = searchHotAdapter.getChoseData(position);
                ((SearchActivity) activity).setKeyword(bean.getKeyword());
            }
        });
        recycle_hot.setAdapter(searchHotAdapter);

        lin_search = findView(R.id.lin_search);
        tv_number = findView(R.id.tv_number);
        recycle = findView(R.id.recycle);
        // Four-column grid holding the features whose names matched the keyword.
        recycle.setLayoutManager(new GridLayoutManager(activity, 4));
        serviceAdapter = new AllServiceTwoAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                CommonType bean = serviceAdapter.getChoseData(position);
                // Dispatch is by display name, so a catalogue entry whose name has no case here
                // does nothing when tapped, and renaming an entry detaches it from its action.
                switch (bean.getName()) {
                    // Entries like this one only show a toast with their own name; no screen is
                    // opened.
                    case "风控管家":
                        ToastUtils.showShort(activity, bean.getName());
                        break;
                    case "查老赖":
                        ToastUtils.showShort(activity, bean.getName());
                        break;
                    case "查商标":
                        // Entries of this kind pass a UniAppConfig constant to startApp, while
                        // others start native activities with plain Intents.
                        UniAppConfig.startApp(activity, UniAppConfig.SEARCH_BRAND);
                        break;
                    case "招标查查":
                        UniAppConfig.startApp(activity, UniAppConfig.SEARCH_BIDDING);
                        break;
                    case "查专利":
                        UniAppConfig.startApp(activity, UniAppConfig.SEARCH_PATENT);
                        break;
                    case "裁判文书":
                        UniAppConfig.startApp(activity, UniAppConfig.SEARCH_WRIT);
                        break;
                    case "查著作权":
                        startActivity(new Intent(activity, CopyrightSearchActivity.class));
                        break;
                    case "发票抬头":
                        startActivity(new Intent(activity, InvoiceRiseActivity.class));
                        break;
                    case "终本案件":
                        ToastUtils.showShort(activity, bean.getName());
                        break;
                    case "开庭公告":
                        ToastUtils.showShort(activity, bean.getName());
                        break;
                    case "司法拍卖":
                        ToastUtils.showShort(activity, bean.getName());
                        break;
                    case "进出口信用":
                        ToastUtils.showShort(activity, bean.getName());
                        break;
                    case "法院公告":
                        ToastUtils.showShort(activity, bean.getName());
                        break;
                    case "被执行人":
                        ToastUtils.showShort(activity, bean.getName());
                        break;
                    case "失信信息":
                        ToastUtils.showShort(activity, bean.getName());
                        break;
                    case "查案件":
                        ToastUtils.showShort(activity, bean.getName());
                        break;
                    case "新增企业":
                        startActivity(new Intent(activity, NewlyIncreaseCompanyActivity.class));
                        break;
                    case "高级搜索":
                        startActivity(new Intent(activity, SearchAdvancedActivity.class));
                        break;
                    case "人脉雷达":
                        UniAppConfig.startApp(activity, UniAppConfig.NETWORKING_RADAR);
                        break;
                    case "抢客户":
                        startActivity(new Intent(activity, DistributionActivity.class));
                        break;
                    case "行政处罚":
                        UniAppConfig.startApp(activity, UniAppConfig.ADMINISTRATIVE_PENALTY_LIST);
                        break;
                    case "附近企业":
                        startActivity(new Intent(activity, NearbyCompanyActivity.class));
                        break;
                    case "科技型企业":
                        ToastUtils.showShort(activity, bean.getName());
                        break;
                    case "上市公司":
                        ToastUtils.showShort(activity, bean.getName());
                        break;
                    case "融资事件":
                        ToastUtils.showShort(activity, bean.getName());
                        break;
                    case "合作通道":
                        ToastUtils.showShort(activity, bean.getName());
                        break;
                    case "定制数据":
                        ToastUtils.showShort(activity, bean.getName());
                        break;
                    case "接口API":
                        ToolUtils.startWeb(activity, "https://portal.example/#/Api");
                        break;
                }
            }
        });
        recycle.setAdapter(serviceAdapter);

        // Loads saved history up front, so the recent section is already shown or hidden before
        // any keyword arrives. Hot searches come back asynchronously through hotSearchList.
        getDbData();
        mPresenter.hotSearchList(2, 8);
        allServiceList = DataUtils.getServiceList();
    }

    /**
     * Reloads this tab's history from the database. It shows the recent section only when
     * ToolUtils.isList accepts the result.
     */
    public void getDbData() {
        List<SearchHistoryBean> historyBeanList = dbController.querySearchHistory(type);
        if (ToolUtils.isList(historyBeanList)) {
            ll_lately.setVisibility(View.VISIBLE);
        } else {
            ll_lately.setVisibility(View.GONE);
        }
        // The adapter receives the list even when it is empty, which replaces tags left from an
        // earlier load.
        adapter.setData(historyBeanList);
    }

    @Override
    public void hotSearchList(BaseModel<BasePageModel<HotSearchBean>> model) {
        // Replaces the hot list with the records of the returned page.
        searchHotAdapter.setData(model.getData().getRecords());
    }

    //主线程 刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        // Code 3 carries the current keyword from the search box. Because handleEvent also
        // subscribes to Event, this method sees code 4 events too, and this check keeps their
        // SearchHistoryBean payload from being assigned to a String.
        if (event.getCode() == 3) {
            keyword = event.getData();
            // An empty keyword switches back to the history and hot panel here, because initData
            // does nothing when the keyword is empty.
            if (TextUtils.isEmpty(keyword)) {
                lin_search.setVisibility(View.GONE);
                lin_noSearch.setVisibility(View.VISIBLE);
            }
            // Only a visible fragment filters immediately. A hidden one keeps the keyword in the
            // field and sets isFirstLoad, and initData reads that stored keyword whenever it later
            // runs.
            if (isVisible) {
                initData();
            } else
                isFirstLoad = true;
        }
    }

    @Override
    public void initData() {
        // Example: the keyword 企业 would keep entries named 新增企业 or 附近企业 and drop 查商标. Matching is
        // a plain String.contains substring test, and the count label shows the number of kept
        // entries.
        if (!TextUtils.isEmpty(keyword)) {
            lin_noSearch.setVisibility(View.GONE);
            lin_search.setVisibility(View.VISIBLE);

            // Cleared first so results from the previous keyword do not pile up in the shared
            // list.
            serviceList.clear();
            for (CommonType bean : allServiceList) {
                String name = bean.getName();
                if (name.contains(keyword)) {
                    serviceList.add(bean);
                }
            }
            tv_number.setText(String.valueOf(serviceList.size()));
            serviceAdapter.setData(serviceList);
        }
    }

    //异步线程 操作数据库
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void handleEvent(Event<SearchHistoryBean> event) {
        // Runs on a background thread, so the query, deletes and insert stay off the main thread.
        // Only beans tagged with this fragment's type are stored.
        if (event.getCode() == 4) {
            SearchHistoryBean bean = event.getData();
            if (bean.getType().equals(type))
                insertSearchHistory(bean);
        }
    }

    /**
     * Deletes every stored row of this type whose content equals the new bean's, then inserts the
     * bean. Searching the same keyword twice therefore leaves one entry instead of duplicates.
     */
    public void insertSearchHistory(SearchHistoryBean bean) {
        List<SearchHistoryBean> historyBeanList = dbController.querySearchHistory(type);
        for (int i = 0; i < historyBeanList.size(); i++) {
            SearchHistoryBean data = historyBeanList.get(i);
            if (data.getContent().equals(bean.getContent())) {
                dbController.delSearchHistory(data);
            }
        }
        dbController.insertSearchHistory(bean);
        // This method is reached from the async handler, so the view refresh is posted to the UI
        // thread rather than touching ll_lately or the adapter from the background thread.
        activity.runOnUiThread(this::getDbData);
    }

}
