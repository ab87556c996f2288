/*
 * Lists label-market results for a search keyword and reacts to bus events. initViews sends a
 * first request with page size 50 and the current keyword, which stays null until a code 3 event
 * sets it. Later code 3 events set the keyword and reset PAGE to 1, then reload through initData
 * with page size 100. getLabelMarket receives the presenter's reply and replaces or extends the
 * adapter's rows. Tapping a row fires a getuserlabel request and opens LabelActivity for that
 * label. Code 18 events report a payment result.
 */
package com.lanmezo.quanchacha.ui.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.search.LabelMarketBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.gen.bean.SearchHistoryBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartRefreshFragment;
import com.lanmezo.quanchacha.ui.home.adapter.LabelMarketAdapter;
import com.lanmezo.quanchacha.ui.search.LabelActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class Customer_SupplierOnylFragment extends BaseSmartRefreshFragment {
    private String keyword;

    private List<LabelMarketBean> dataList;

    /**
     * Reused for every list request; search_key and page_size are overwritten each time, so any
     * other key put here would persist into later requests.
     */
    private Map<String, Object> map = new HashMap<>();
    private LabelMarketAdapter labelMarketAdapter;

    public static Customer_SupplierOnylFragment newInstance(Bundle bundle) {
        Customer_SupplierOnylFragment fragment = new Customer_SupplierOnylFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    private SearchFiltrateBean filtrateBean = new SearchFiltrateBean();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supplieronly;
    }

    @Override
    public void initViews() {
        setFresfresh((SmartRefreshLayout) findView(R.id.refreshLayout));
        setNoRefresh(3);
        map.put("search_key", keyword);
        // The first load asks for 50 rows; initData later asks for 100.
        map.put("page_size", 50);
        Log.e(TAG, "dbg--阐述--getData: " + map);
        mPresenter.getLabelMarket(map);
        findView(R.id.del_history).setOnClickListener(this);
        findView(R.id.tv_export).setOnClickListener(this);
        findView(R.id.tv_export_label).setOnClickListener(this);

        //标签关联人
        RecyclerView recycle_personnel = findView(R.id.recycle_ren);
        recycle_personnel.setLayoutManager(new LinearLayoutManager(activity));
        recycle_personnel.setAdapter(labelMarketAdapter = new LabelMarketAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // This local map shadows the field, so label clicks never alter the list request's
                // parameters.
                LabelMarketBean labelMarketBean = labelMarketAdapter.getChoseData(pos);
                Map<String, Object> map = new HashMap<>();
                UserBean user = ConantPalmer.getUserBean();
                // parseInt throws NumberFormatException if the stored user id is not numeric.
                map.put("user_id", Integer.parseInt(user.getUserId()));
                map.put("label", labelMarketBean.getKey());
                map.put("location", new SearchLocation(0.0, 0.0, "1KM"));
                map.put("type", 5);
                mPresenter.getuserlabel(map);

                // LabelActivity starts right after the request is issued, with the label key as
                // titleonly and type as the string "0".
                Intent intent = new Intent(activity, LabelActivity.class);
                intent.putExtra("titleonly", labelMarketBean.getKey());
                intent.putExtra("type", "0");
                startActivity(intent);
            }

            @Override
            public void onPersonnelDetails(long id, String name) {
                startPersonnelDetails(id, name);
            }


        }));

    }

    @Override
    public void getLabelMarket(BaseModel<BaseListModel<LabelMarketBean>> body) {
        // A null list leaves the adapter as it was; only the list is checked, not the result
        // object.
        if (body.getResult().getDataList() == null) {
            return;
        }
        dataList = body.getResult().getDataList();
        Log.e(TAG, "dbg---bodygetLabelMarket: " + dataList);
        // Page 1 replaces the rows and later pages append them; because handleEvents resets PAGE
        // to 1, a new keyword replaces the old results.
        if (PAGE == 1) {
            labelMarketAdapter.setData(dataList);
        } else {
            labelMarketAdapter.setMoreData(dataList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        int code = event.getCode();
        // Code 3 carries a new keyword from the search box.
        if (code == 3) {
            keyword = event.getData();
            PAGE = 1;
            Log.e(TAG, "handleEvents333: " + keyword);
            // With an empty keyword, initData sends nothing, so the previous results remain on
            // screen.
            if (TextUtils.isEmpty(keyword)) {
                setNoRefresh(3);
            }
            // When visible, the list reloads at once; otherwise isFirstLoad is set and onrefresh
            // is called.
            if (isVisible) {
                initData();
            } else {
                isFirstLoad = true;
                onrefresh();
            }
        }
        if (code == 18) {
            // "0" means success: show a toast, post code 19 with an empty string and close the
            // host activity. "-1" means failure, and any other value is treated as cancelled.
            if (event.getData().equals("0")) {
                ToastUtils.show("支付成功");
                EventBusUtils.sendEvent(new Event<>(19, ""));
                activity.finish();
            } else if (event.getData().equals("-1")) {
                ToastUtils.show("支付失败");

            } else {
                ToastUtils.show("支付取消");
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void handleEvent(Event<SearchHistoryBean> event) {
        Log.e(TAG, "handleEvent: ");
        if (event.getCode() == 4) {
            SearchHistoryBean data = event.getData();
        }
    }

    @Override
    public void initData() {
        // Requests run only for a non-empty keyword, with page size 100 on the shared map.
        if (!TextUtils.isEmpty(keyword)) {
            setNoRefresh(1);
            map.put("search_key", keyword);
            map.put("page_size", 100);
            Log.e(TAG, "dbg--阐述--getData: " + map);
            mPresenter.getLabelMarket(map);
        }
    }

}
