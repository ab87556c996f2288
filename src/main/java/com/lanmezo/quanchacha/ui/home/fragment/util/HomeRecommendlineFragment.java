/*
 * Loads a page of companies near the device's location, sending page index, page size, a
 * SearchLocation with a fixed "0.5KM" radius and an empty company name to the presenter's
 * getAutomatCompany. Its response handler stores the page in dataList, sets the page count and
 * sends two more requests through the shared map: a news count request from showData and a
 * received-records request for the logged-in user. getRece and getFocus then mark matching
 * companies as attention and push dataList to the adapter, which replaces on page 1 and appends or
 * refreshes on later pages. A code 9 location event reloads the list, and adapter clicks open
 * company details or toggle a follow.
 */
package com.lanmezo.quanchacha.ui.home.fragment.util;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.MapLocationBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.model.PagingBean;
import com.lanmezo.quanchacha.bean.news.HomeNewsBean;
import com.lanmezo.quanchacha.bean.search.AutomaticSearchBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
import com.lanmezo.quanchacha.bean.user.CollectBean;
import com.lanmezo.quanchacha.bean.user.FollowBean;
import com.lanmezo.quanchacha.bean.user.FollowInputBean;
import com.lanmezo.quanchacha.bean.user.NewsCountBean;
import com.lanmezo.quanchacha.bean.user.RecevienBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListFragment;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.home.adapter.RecommendAdapter;
import com.lanmezo.quanchacha.utils.AliMapLocation;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.PermissionUtils;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 首页推荐
public class HomeRecommendlineFragment extends BaseSmartListFragment {

    /**
     * One parameter map reused for every presenter request; each request clears and refills it,
     * and showData and getAutomatCompany both rewrite it while handling one response.
     */
    private Map<String, Object> map;
    private MapLocationBean locationBean = new MapLocationBean();
    private List<HomeNewsBean> list = new ArrayList<>();
    private RecommendAdapter recommendAdapter;
    /**
     * Current page from the last search response; getFocus and getRece set attention flags on its
     * entries in place.
     */
    private List<AutomaticSearchBean> dataList;
    /**
     * Search radius sent with every location search in getList.
     */
    private String distance = "0.5KM";
    private UserBean userBean;
    private int type;
    /**
     * Adapter position of the last follow toggle, recorded in onTypeListener.
     */
    private int followPos;

    public static HomeRecommendlineFragment newInstance(Bundle bundle) {
        HomeRecommendlineFragment fragment = new HomeRecommendlineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_headline;
    }

    @Override
    public void initViews() {
        findRefresh();
        userBean = ConantPalmer.getUserBean();
        // Asks for the location permission with request code 1; the callback starts location
        // updates through AliMapLocation.
        PermissionUtils.newInstance().requestPermission(activity, ConantPalmer.LOCATION , 1, code -> {
            Log.e("LocationLog","开启定位: " );
            AliMapLocation.getSingleton().startLocationTime(2);
        });
    }

    @Override
    public void initData() {
        getList();
    }

    @Override
    protected void getList() {
        map = new HashMap<>();
        map.clear();
        // PAGE and SIZE come from the base list fragment, so a refresh or load-more that changes
        // PAGE before calling getList selects the page fetched.
        map.put("page_index", PAGE);
        map.put("page_size", SIZE);
        // Takes the latest cached fix; a null bean or a latitude of 0 counts as not located yet.
        locationBean = AliMapLocation.getMapLocationBean();
        if (locationBean == null || locationBean.getLat() == 0) {
            // 定位信息为空
            AliMapLocation.getSingleton().startLocationTime(2);
            if (locationBean == null) {
                // Falls back to an empty bean so the coordinates below can be read without a null
                // check.
                locationBean = new MapLocationBean();
            }
            map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
            map.put("company_name", "");
            mPresenter.getAutomatCompany(map);
        } else {
            // Same request as the branch above; the two branches differ only in the location
            // restart.
            map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
            map.put("company_name", "");
            mPresenter.getAutomatCompany(map);
        }
    }

    @Override
    public void getAutomatCompany(BaseModel<BaseListModel<AutomaticSearchBean>> body) {
        // A response without a data list returns here, leaving the adapter, pages and dataList as
        // they were.
        if (body.getResult().getDataList() == null) {
            return;
        }
        // showData runs first and sends the news count request, then the map is cleared again
        // below for getRece, so the two requests leave in this order.
        showData(body);
        dataList = body.getResult().getDataList();
        setGone(!ToolUtils.isList(dataList));
        PagingBean paging = body.getResult().getPaging();
        if (dataList != null) {
            List<String> idList = new ArrayList<>();
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    AutomaticSearchBean automaticSearchBean = dataList.get(i);
                    AutomaticSearchBean.SourceBean source = automaticSearchBean.get_source();
                    idList.add(String.valueOf(source.getCompany_id()));
                }
            }
            try {
                map.clear();
                // A null userBean or a non-numeric user id throws here; the catch logs it and
                // getRece is not requested, so attention flags stay unset.
                map.put("user_id", Integer.parseInt(userBean.getUserId()));
                map.put("itype", "1");
                map.put("page_size", SIZE);
                map.put("flag", "2");
                Log.e(TAG, "rece: +-----");
                mPresenter.getRece(map);
            } catch (Exception e) {
                Log.e(TAG, "userid: 请登录");
            }
        }
        if (paging != null) {
            int totalRecords = paging.getTotalRecords();
            // Ceiling division of records by page size: 45 records with SIZE 10 gives (45 + 9) /
            // 10 = 5 pages, and 40 records gives 4.
            pages = (totalRecords + SIZE - 1) / SIZE;
            // Page 1 replaces the adapter contents; later pages are appended to what is already
            // shown.
            if (PAGE == 1) {
                recommendAdapter.setData(dataList);
            } else {
                recommendAdapter.setMoreData(dataList);
            }
        }
    }

    @Override
    public void getFocus(BaseModel<BaseListModel<FollowBean>> body) {
        try {
            if (body.getResult() == null) {
                return;
            }
            List<FollowBean> data = body.getResult().getDataList();
            if (data == null) data = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                AutomaticSearchBean automaticSearchBean = dataList.get(i);
                AutomaticSearchBean.SourceBean source = automaticSearchBean.get_source();
                long company_id = source.getCompany_id();
                for (int j = 0; j < data.size(); j++) {
                    FollowBean collectBean = data.get(j);
                    if (String.valueOf(company_id).equals(collectBean.getData_id())) {
                        source.setAttention(true);
                    }
                }
            }
            if (PAGE == 1) {
                recommendAdapter.setData(dataList);
            } else {
                recommendAdapter.setMoreData(dataList);
            }
        } catch (Exception e) {
            Log.e(TAG, "userid: 请登录");
        }
    }

    /**
     * Same matching as getFocus, but against received records, and then the first page is pushed
     * to the adapter again while later pages, already appended, are refreshed in place.
     */
    @Override
    public void getRece(BaseModel<BaseListModel<RecevienBean>> body) {
        try {
            if (body.getResult() == null) {
                return;
            }
            List<RecevienBean> data = body.getResult().getDataList();
            Log.e(TAG, "getRece: " + data);
            // A null data list from the response throws inside this loop and ends in the catch
            // below, so the adapter is not touched.
            for (int i = 0; i < dataList.size(); i++) {
                AutomaticSearchBean automaticSearchBean = dataList.get(i);
                AutomaticSearchBean.SourceBean source = automaticSearchBean.get_source();
                long company_id = source.getCompany_id();
                for (int j = 0; j < data.size(); j++) {
                    RecevienBean collectBean = data.get(j);
                    if (String.valueOf(company_id).equals(collectBean.getData_id())) {
                        source.setAttention(true);
                    }
                }
            }
            // Page 1 is handed over again so the new flags show; on later pages the entries were
            // already appended in getAutomatCompany, so a full refresh is enough.
            if (PAGE == 1) {
                recommendAdapter.setData(dataList);
            } else {
                recommendAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.e(TAG, "userid: 请登录");
        }
    }

    @Override
    public void qwdFollowSaveFollow(BaseModel<CollectBean> body) {
        // The response is not applied: onTypeListener has already flipped the attention flag and
        // refreshed the row before the request returned.
        body.getCode();
    }

    @Override
    public void getReceAdd(BaseModel<FollowInputBean> body) {
        if (body.getResult() == null) {
            return;
        }
        // The success toast shows only when the response carries a result.
        ToastUtils.showToast("领取成功");
    }

    /**
     * Computes pages the same way as getAutomatCompany and reassigns dataList, then requests news
     * counts with type 0 for the ids of every entry. These ids come from get_source().getId(), not
     * the company id. An empty page returns before the shared map is touched.
     */
    private void showData(BaseModel<BaseListModel<AutomaticSearchBean>> body) {
        BaseListModel<AutomaticSearchBean> result = body.getResult();
        PagingBean paging = result.getPaging();
        if (paging != null) {
            int totalRecords = paging.getTotalRecords();
            pages = (totalRecords + SIZE - 1) / SIZE;
        }
        dataList = result.getDataList();
        setGone(!ToolUtils.isList(dataList));

        if (!ToolUtils.isList(dataList)) {
            return;
        }
        map.clear();

        List<String> idList = new ArrayList<>();
        for (AutomaticSearchBean bean : dataList) {
            idList.add(String.valueOf(bean.get_source().getId()));
        }
        map.put("dataIds", idList);
        map.put("type", 0);
        mPresenter.qwdNewsCountSearch(map);
    }

    // 主题EventBus接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Event<MapLocationBean> message) {
        if (message.getCode() == 9) {
            // getList reads AliMapLocation.getMapLocationBean() again and overwrites this field,
            // so the event's bean only decides whether a reload happens.
            locationBean = message.getData();
            Log.e(TAG, "handleEvent: " + locationBean);
            if (locationBean != null) {
                getList();
            }
        }
    }

    //设置定位信息
    public void setLocationBean(MapLocationBean mLocationBean) {
        this.locationBean = mLocationBean;
    }

    @Override
    public void qwdNewsCountSearch(BaseModel<List<NewsCountBean>> body) {
        List<NewsCountBean> data = body.getData();

        for (HomeNewsBean bean : list) {
            String id = String.valueOf(bean.getId());
            for (NewsCountBean countBean : data) {
                if (countBean.getDataId().equals(id)) {
                    bean.setCount(countBean.getCount());
                    bean.setFabulousCount(countBean.getFabulousCount());
                }
            }
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        recommendAdapter = new RecommendAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // The detail screen opens only when isLogin() returns false; otherwise the login
                // prompt toast shows.
                if (!isLogin()) {
                    AutomaticSearchBean automaticSearchBean = recommendAdapter.getChoseData(pos);
                    AutomaticSearchBean.SourceBean source = automaticSearchBean.get_source();
                    Log.e(TAG, "onItemClickListener111: " + source.getCompany_id());
                    CompanyDetailsActivity.startDetailsActivity(activity, source.getCompany_id());
                } else {
                    ToastUtils.showToast("请登录后再继续使用");
                }
            }

            @Override
            public void onTypeListener(int type, int pos) {
                if (!isLogin()) {
                    // The same isLogin() check as item clicks guards following.
                    followPos = pos;
                    AutomaticSearchBean automaticSearchBean = recommendAdapter.getChoseData(pos);
                    AutomaticSearchBean.SourceBean source = automaticSearchBean.get_source();
                    // Type 1 saves a follow with the company id, name and image. Any other type
                    // deletes by the source's id, not its company id. Both branches flip the flag
                    // locally and refresh only the attention view, without waiting for the
                    // response.
                    if (type == 1) {
                        map.clear();
                        map.put("type", 1);
                        map.put("name", source.getCompany_name());
                        map.put("dataId", source.getCompany_id());
                        map.put("img", source.getCompany_image());
                        mPresenter.qwdFollowSaveFollow(map);
                        source.setAttention(!source.isAttention());
                        recommendAdapter.notifyItemChanged(pos, R.id.tv_attention);
                    } else {
                        List<Long> listId = new ArrayList<>();
                        listId.add(source.getId());
                        mPresenter.qwdFollowDeleteFollow(listId);
                        source.setAttention(!source.isAttention());
                        recommendAdapter.notifyItemChanged(pos, R.id.tv_attention);
                    }
                } else {
                    ToastUtils.showToast("请登录后再继续使用");
                }
            }
        });
        return recommendAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

}
