/*
 * Runs a company search screen: a keyword from event code 3, or a filter change from
 * SearchHelpCustomer_Supp, makes initData send a keyword search and a five-row advanced search
 * through mPresenter. The search reply fills the portrait-tag strip and the company list; with a
 * token it first requests the follow list so getFocus can mark followed rows before they are
 * shown. It also shows browse history, hot searches and location-based automatic customers,
 * toggles follows, and exports results by email. Non-VIP users get a plan dialog first, free or
 * paid through Alipay or WXUtils. One shared map is cleared and refilled for most requests, and
 * PAGE, keyword, search_key, filtrateBean and dataList carry state from a request to its reply.
 */
package com.lanmezo.quanchacha.ui.search.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.HotSearchBean;
import com.lanmezo.quanchacha.bean.MapLocationBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.bean.model.PagingBean;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.AutomaticSearchBean;
import com.lanmezo.quanchacha.bean.search.ReceiveBean;
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.search.SearchLabelBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
import com.lanmezo.quanchacha.bean.user.BrowseBean;
import com.lanmezo.quanchacha.bean.user.CollectBean;
import com.lanmezo.quanchacha.bean.user.FollowBean;
import com.lanmezo.quanchacha.bean.user.OrderFormBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.bean.user.VipBean;
import com.lanmezo.quanchacha.bean.user.VipOrderBean;
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.gen.bean.SearchHistoryBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.third.PayResult;
import com.lanmezo.quanchacha.third.ThrPay;
import com.lanmezo.quanchacha.third.WXUtils;
import com.lanmezo.quanchacha.ui.base.BaseSmartRefreshFragment;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.home.activity.AutomaticActivity;
import com.lanmezo.quanchacha.ui.home.adapter.AutoCustLabelAdapter;
import com.lanmezo.quanchacha.ui.mine.HistoryActivity;
import com.lanmezo.quanchacha.ui.mine.OpenVIPActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.GiveVipDayAdapter;
import com.lanmezo.quanchacha.ui.mine.adapter.PayAdapter;
import com.lanmezo.quanchacha.ui.search.SearchActivity;
import com.lanmezo.quanchacha.ui.search.adapter.CoustmoerAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.CoustmoerOnlyAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.CustLabelTopAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.HistoryAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.SearchHotAdapter;
import com.lanmezo.quanchacha.ui.search.assist.SearchHelpCustomer_Supp;
import com.lanmezo.quanchacha.utils.AliMapLocation;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.PermissionUtils;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.VipUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most mPresenter calls are answered by an overridden method of the same or a similar name below.
 * Fields such as followPos, selectPos and dataList are written when a request is made and read
 * again when its reply is handled.
 */
@BindEventBus
public class Customer_SupplierFragment extends BaseSmartRefreshFragment {

    private LinearLayout ll_type, ll_personnel, ll_personnel_label, lin_search;
    private LinearLayout lin_noSearch, ll_history;
    private TextView tv_more;
    private RecyclerView recycle_pay;
    private PayAdapter payAdapter;
    private CoustmoerOnlyAdapter coustmoerOnlyAdapter;
    private GiveVipDayAdapter giveVipDayAdapter;
    /**
     * Index of the plan last tapped in the VIP dialog. SpendMoney reads data at this index, so it
     * stays 0, the first plan, until a plan is tapped.
     */
    private int selectPos;
    private List<String> listpro;        //人脉标签
    /**
     * Row index of the last follow toggle in the company list. qwdFollowSaveFollow writes the
     * returned record id back into the row at this index.
     */
    private int followPos;
    private String keyword;
    private TextView tv_person_num;
    private TextView tv_empty, vip_intent;
    private TextView tv_enterprise_num;
    /**
     * Amount of the plan last tapped in the VIP dialog. In showEditDialog, a 0 here for a non-VIP
     * user caps an export at 10 rows instead of 6000.
     */
    private double realAmount;
    private UserBean userBean;
    private RecyclerView recycle_vip;
    /**
     * handleEvent stores only search-history beans whose type equals 2, and the same 2 is passed
     * to SearchHelpCustomer_Supp.
     */
    private final int type = 2;
    List<AutomaticSearchBean> cistList;
    private Dialog normalDialog;
    /**
     * Shared request map, created in initViews and cleared before most reuse. A request built
     * without a clear keeps the previous request's entries.
     */
    private Map<String, Object> map;
    /**
     * Body of the receive request in onViewClick. It is never cleared, so each press overwrites
     * the same four keys.
     */
    private Map<String, Object> receiveMap = new HashMap<>();
    private MapLocationBean locationBean = new MapLocationBean();    // 定位信息
    /**
     * Radius string sent with the device location in the automatic-customer request.
     */
    private String distance = "1KM";    // 距离
    private TextView tv_config;
    private HistoryAdapter historyAdapter;
    private SearchHelpCustomer_Supp searchHelp;
    /**
     * Filter chosen in SearchHelpCustomer_Supp. It is sent as "filter" in searches and exports,
     * and as conditions in receiveBean.
     */
    private SearchFiltrateBean filtrateBean = new SearchFiltrateBean();
    /**
     * Keyword field object. The same instance goes into the search map, the export map and
     * receiveBean, so a change to it shows in all three.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();    //关键字对象
    private SearchHotAdapter searchHotAdapter;          //热门搜索
    /**
     * Total record count of the last search result. A zero here blocks the receive request in
     * onViewClick.
     */
    private int totalRecords;
    private AutoCustLabelAdapter autoCustLabelAdapter;
    private CustLabelTopAdapter labelcompanyAdapter;
    private CoustmoerAdapter companyAdapter;      //企业列表
    private List<SearchBean> dataCouust;
    private List<VipBean> data;
    /**
     * Company rows of the last search result. getFocus walks this list, so getsearchLabel must set
     * it before the follow-list reply is handled.
     */
    private List<SearchLabelBean.Datalist> dataList;
    /**
     * Creates the fragment and stores the bundle through setArguments, which Android keeps when it
     * recreates the fragment.
     */
    public static Customer_SupplierFragment newInstance(Bundle bundle) {
        Customer_SupplierFragment fragment = new Customer_SupplierFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Conditions filled by initData from search_key, filtrateBean and the keyword, and sent as
     * "conditions" by the receive button.
     */
    private ReceiveBean receiveBean = new ReceiveBean();                //数据导出接收
    @Override
    public int getLayoutId() {
        return R.layout.fragment_supplier;
    }

    @Override
    public void initViews() {
        // Binds the base class's refresh layout. Mode 3 stays until a keyword search runs, when
        // initData switches to mode 1.
        setFresfresh((SmartRefreshLayout) findView(R.id.refreshLayout));
        setNoRefresh(3);
        lin_noSearch = findView(R.id.lin_noSearch);
        tv_more = findView(R.id.tv_more);
        ll_history = findView(R.id.ll_history);
         // Location permission is asked with request code 1, and AliMapLocation is started only
         // from the grant callback.
         PermissionUtils.newInstance().requestPermission(activity, ConantPalmer.LOCATION, 1, u -> {
             Log.e("dev", "开启定位: ");
             AliMapLocation.getSingleton().startLocationTenTime();
        });
        findView(R.id.del_history).setOnClickListener(this);
        findView(R.id.tv_export).setOnClickListener(this);     //导出
        findView(R.id.tv_export_label).setOnClickListener(this);
        userBean = ConantPalmer.getUserBean();
        RecyclerView recycle_history = findView(R.id.recycle_history);
        recycle_history.setLayoutManager(new LinearLayoutManager(activity));
        // A history row opens company details, with the row's scan id turned into a long by
        // ToolUtils.
        recycle_history.setAdapter(historyAdapter = new HistoryAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                String scanId = historyAdapter.getChoseData(pos).getScan_id();
                CompanyDetailsActivity.startDetailsActivity(activity, ToolUtils.getLongValue(scanId));
            }
        }));
        RecyclerView recycle_hot = findView(R.id.recycle_hot);
        recycle_hot.setLayoutManager(new GridLayoutManager(activity, 2));
        // A hot-search tap hands its keyword to the host activity. The cast throws
        // ClassCastException under any host but SearchActivity.
        searchHotAdapter = new SearchHotAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                HotSearchBean data = searchHotAdapter.getChoseData(pos);
                ((SearchActivity) activity).setKeyword(data.getKeyword());
            }
        });
        RecyclerView recycle_cust_label = findView(R.id.recycle_cust_label);
        recycle_cust_label.setLayoutManager(new LinearLayoutManager(activity));
        // Any automatic-customer row opens AutomaticActivity; the tapped position is not used.
        recycle_cust_label.setAdapter(autoCustLabelAdapter = new AutoCustLabelAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                startActivity(new Intent(activity, AutomaticActivity.class));
            }
        }));
        recycle_hot.setAdapter(searchHotAdapter);
        lin_search = findView(R.id.lin_search);
        ll_type = findView(R.id.ll_type);
        ll_personnel = findView(R.id.ll_personnel);
        ll_personnel_label = findView(R.id.ll_personnel_label);
        tv_person_num = findView(R.id.tv_person_num);
        RecyclerView recycle_personnel = findView(R.id.recycle_ren);
        recycle_personnel.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recycle_personnel.setAdapter(coustmoerOnlyAdapter = new CoustmoerOnlyAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // A portrait-tag tap searches by that tag. It broadcasts event 24 with the tag,
                // makes the tag the keyword and requests page 1 of 10 rows with search_key's
                // portray set to it. The filter is not sent, and search_key's other fields keep
                // their earlier values. listpro indexes line up with the strip because
                // getsearchLabel fills both from portray_aggregation.
                String name = listpro.get(pos);
                EventBusUtils.sendEvent(new Event<>(24, name));
                Log.e(TAG, "dev--------EventBusUtils: "+name );
                keyword = listpro.get(pos);
                map.clear();
                map.put("page_index", 1);
                map.put("page_size", 10);
                search_key.setPortray(listpro.get(pos));
                map.put("search_key", search_key);
                mPresenter.getSearchLabel(map);
                Log.e(TAG, "dev--------onItemClickListener: "+name+"\n"+map );
            }
        }));
        RecyclerView recycle_company = findView(R.id.recycle_qiye);
        recycle_company.setLayoutManager(new LinearLayoutManager(activity));
        recycle_company.setAdapter(companyAdapter = new CoustmoerAdapter(activity,1, new OnAdapterClickListenerImpl() {
            @Override
            public void onPersonnelDetails(long id,String name) {
                startPersonnelDetails(id,name);
            }

            @Override
            public void onItemClickListener(View v, int pos) {
                // Opening details stops when isLogin() returns true.
                if (isLogin()) return;
                long companyId = companyAdapter.getData().get(pos).get_source().getCompany_id();
                CompanyDetailsActivity.startDetailsActivity(activity, companyId);
            }

            @Override
            public void onTypeListener(int type, int pos) {
                // followPos is kept so the follow-save reply can find this row again.
                followPos = pos;
                SearchLabelBean.Datalist datalistDTO = companyAdapter.getChoseData(pos);
                SearchLabelBean.Datalist.Source source = datalistDTO.get_source();
                Log.e(TAG, "dev------ get_source" +source.toString());
                // Type 1 follows the company: the row's name, company id and image are sent with
                // itype 1 and flag 0. user_id comes from Integer.parseInt, so a non-numeric stored
                // id throws NumberFormatException.
                if (type == 1) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("user_id", Integer.parseInt(userBean.getUserId()));
                    map.put("itype", "1");
                    map.put("name", source.getCompany_name());
                    map.put("focuson_id", String.valueOf(source.getCompany_id()));
                    map.put("img", source.getCompanyimage());
                    map.put("flag", "0");
                    mPresenter.getFocusAdd(map);
                } else {
                    List<Long> listId = new ArrayList<>();
                    // A row followed on this screen has no record id yet; its company id is sent, as
                    // before.
                    listId.add(source.getId() != 0 ? source.getId() : source.getCompany_id());
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", listId);
                    map.put("user_id", Integer.parseInt(userBean.getUserId()));
                    mPresenter.getFocusDel(map);//取消关注
                }
            }

            @Override
            public void onLogin() {
                isLogin();
            }
        }));
        tv_empty = findView(R.id.tv_empty);
        tv_enterprise_num = findView(R.id.tv_enterprise_num);
        tv_more.setOnClickListener(this);
        // Filter panel helper. Its onConfig resets to page 1 and reruns initData with the current
        // filter.
        searchHelp = new SearchHelpCustomer_Supp(activity, dbController, 2, new OnSelectListenerImpl<SearchFiltrateBean>() {
            @Override
            public void onConfig(SearchFiltrateBean data, int pos) {
                PAGE = 1;
                // pos 1 carries the search-field bean, which must not replace the filter.
                if (pos != 1) filtrateBean = data;
                Log.e(TAG, "dev--couse---onConfig: "+filtrateBean );
                initData();
            }
        });
        // The helper binds its views inside the fragment's root view, then loads local search
        // history through dbController.
        searchHelp.initView(contView);
        searchHelp.getDbData();
        // map must exist before getInIt below and before any portrait-tag tap, because both clear
        // it.
        map = new HashMap<>();
        mPresenter.hotSearchList(11, 10);
        // Browse history (itype 1, flag 2) and automatic customers are requested only when a token
        // exists.
        if (isHaveToken()) {
            getInIt("1", "2");
        }
        // 获取自动客户
        if (isHaveToken()) {
            // getInIt has just filled map and it is not cleared here, so this request also carries
            // user_id, itype and flag; page_size 20 replaces SIZE. The request is skipped while
            // the stored location is null or its latitude is 0.
            locationBean = AliMapLocation.getMapLocationBean();
            if (locationBean!= null && locationBean.getLat()!= 0) {
                // SearchLocation takes longitude first, then latitude, then the distance string,
                // e.g. "1KM".
                map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                map.put("page_index", PAGE);
                map.put("page_size",20);
                if (userBean.getCompanyName()!=null){
                    map.put("company_name", userBean.getCompanyName());
                }
                Log.e(TAG, "dev---custz-自动客户: "+map );
                mPresenter.getAutomatCompany(map);
            }
        }
    }

    /**
     * Requests a page of browse history using the base class's PAGE and SIZE. As elsewhere, the
     * user id is parsed to an int.
     */
    public void getInIt(String itype, String flag) {
        map.clear();
        UserBean userBean = ConantPalmer.getUserBean();
        map.put("user_id", Integer.parseInt(userBean.getUserId()));
        map.put("itype", itype);
        map.put("flag", flag);
        map.put("page_size", SIZE);
        map.put("page_index", PAGE);
        mPresenter.getBrowselist(map);
    }

    @Override
    public void getReceive(BaseModel body) {
        // Only the "000000" code shows the success toast; any other code is silent.
        if (body.getRetCode().equals("000000")) {
            com.lanmezo.quanchacha.utils.ToastUtils.showToast("领取成功、请到数据包下拉刷新查看");
        }
    }

    @Override
    public void qwdFollowSaveFollow(BaseModel<CollectBean> body) {
        // A null data payload leaves the row unchanged.
        if (body.getData() != null) {
            SearchLabelBean.Datalist.Source source = companyAdapter.getChoseData(followPos).get_source();
            // As in getFocus, the row picked at followPos now carries the follow record id in id.
            source.setId(body.getData().getId());
        }
    }

    @Override
    public void hotSearchList(BaseModel<BasePageModel<HotSearchBean>> body) {
        // Fills the two-column hot-search grid with the records of the returned page.
        List<HotSearchBean> hotList = body.getData().getRecords();
        Log.e(TAG, "dev_cust_热门搜索: "+hotList );
        searchHotAdapter.setData(hotList);
    }

    @Override
    public void getBrowselist(BaseModel<BaseListModel<BrowseBean>> body) {
        // A null list returns and leaves the history panel as it was. An empty list hides the
        // panel and clears the adapter.
        if (body.getResult().getDataList() == null) {
            return;
        }
        List<BrowseBean> browseList = body.getResult().getDataList();
        if (ToolUtils.isList(browseList)) {
            ll_history.setVisibility(View.VISIBLE);
            // The "more" link appears only when 20 or more rows come back: 20 rows shows it, 19
            // hides it.
            tv_more.setVisibility(browseList.size() >= 20 ? View.VISIBLE : View.GONE);
        } else {
            ll_history.setVisibility(View.GONE);
        }
        historyAdapter.setData(browseList);
    }

    /**
     * Code 3 carries a new keyword and restarts paging at 1. An empty keyword resets the screen to
     * the no-search panel, and since initData skips empty keywords, no request follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        int code = event.getCode();
        if (code == 3) {
            keyword = event.getData();
            PAGE = 1;
            if (TextUtils.isEmpty(keyword)) {
                setNoRefresh(3);
                lin_noSearch.setVisibility(View.VISIBLE);
                lin_search.setVisibility(View.GONE);
                ll_type.setVisibility(View.GONE);
            }
            // While the fragment is hidden, isFirstLoad is set instead of searching, leaving the
            // load to the base class.
            if (isVisible) {
                initData();
            } else {
                isFirstLoad = true;
            }
        }
        // Code 18 carries a payment result string. "0" shows success, sends event 19 and finishes
        // the activity, as the Alipay handler does. "-1" shows failure, and any other value shows
        // cancellation.
        if (code == 18) {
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

    /**
     * ThreadMode.ASYNC runs this on an EventBus background thread, which keeps the history insert
     * off the main thread. Code 4 beans of any other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void handleEvent(Event<SearchHistoryBean> event) {
        Log.e(TAG, "handleEvent: " );
        if (event.getCode() == 4) {
            SearchHistoryBean bean = event.getData();
            if (bean.getType() == type) {
                searchHelp.insertSearchHistory(bean);
            }
        }
    }

    @Override
    public void initData() {
        // Does nothing for an empty keyword. Otherwise it shows the results panel and sends two
        // requests from the same map. getSearchLabel goes first, with portray and company name set
        // to the keyword. advancedSearch follows, with portray cleared and page_size 5.
        if (!TextUtils.isEmpty(keyword)) {
            setNoRefresh(1);
            lin_noSearch.setVisibility(View.GONE);
            lin_search.setVisibility(View.VISIBLE);
            ll_type.setVisibility(View.VISIBLE);
            map.clear();
            //高级搜索提交数据
            map.put("page_index", PAGE);
            map.put("page_size", SIZE);
            search_key.setPortray(keyword);//画像标签
            search_key.setCompany_name(keyword);//公司名称
            // A search_key field whose value is "1" is replaced by the keyword, and any other
            // value becomes null. For example, reg_location "1" with keyword "tea" becomes "tea",
            // and a null reg_location stays null.
            search_key.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals("1")? keyword : null);
            search_key.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals("1")?keyword:null);

            search_key.setBrand(ToolUtils.getString(search_key.getBrand()).equals("1")?keyword:null);
            search_key.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals("1")?keyword:null);
            search_key.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals("1")?keyword:null);
            map.put("search_key", search_key);
            map.put("filter", filtrateBean);
            Log.e(TAG, "dev-------map:111111 "+map );
            companyAdapter.setKeyWord(keyword);
            //开疆拓土
            receiveBean.setSearch_key(search_key);
            // receiveBean holds the same search_key and filtrateBean objects, so later edits to
            // them also change what the receive button sends.
            receiveBean.setConditions(filtrateBean);
            receiveBean.setCompany_name(keyword);
            mPresenter.getSearchLabel(map);  //关键字搜索
            // The portray change lands on the search_key object the map already holds.
            search_key.setPortray(null);//将画像字段置空在搜索一次有关人员信息的企业
            // page_size is set to null and then to 5, so advancedSearch gets 5 with page_index
            // unchanged.
            map.put("page_size", null);
            map.put("page_size", 5);
            mPresenter.advancedSearch(map);
        }
    }
    //自动客户
    @Override
    public void getAutomatCompany(BaseModel<BaseListModel<AutomaticSearchBean>> body) {
        // A null result leaves the automatic-customer list unchanged; a null data list is passed
        // to the adapter as it is.
        if (body.getResult()==null){
            return;
        }
        cistList = body.getResult().getDataList();
        autoCustLabelAdapter.setData(cistList);
        Log.e(TAG, "dev---cust--自动客户: "+cistList );
     }

    @Override
    public void getsearchLabel(BaseModel<SearchLabelBean> body) {
        // Handles replies to both keyword and portrait-tag searches. The tag strip and listpro are
        // rebuilt from portray_aggregation each time, and they must match because tag taps index
        // listpro by position.
        if (body.getResult()==null){
            return;
        }
        SearchLabelBean data = body.getResult();
        listpro = new ArrayList<>();
        Log.e(TAG, "dev-------data: "+String.valueOf(body.getResult()) );
        // The people panel shows when the company list is non-empty, while the count beside it is
        // the number of portrait tags.
        ll_personnel.setVisibility(ToolUtils.isList(data.getDatalist()) ? View.VISIBLE : View.GONE);
        tv_person_num.setText(String.valueOf(data.getPortray_aggregation().size()));
        coustmoerOnlyAdapter.setData(data.getPortray_aggregation());//人员
        listpro.addAll(data.getPortray_aggregation());      //人脉搜索标签
        // On page 1 the rows are shown at once; with a token they are shown again after getFocus
        // marks the followed ones.
        if (PAGE == 1) companyAdapter.setData(data.getDatalist());//企业列表
        PagingBean paging = data.getPaging();
        // Ceiling division gives the page count. For example, 25 records with a SIZE of 10 gives
        // (25 + 9) / 10 = 3 pages, and 0 records gives 0.
        pages = (paging.getTotalRecords() + SIZE - 1) / SIZE;
        totalRecords = paging.getTotalRecords();
        tv_enterprise_num.setText(String.valueOf(data.getPaging().getTotalRecords()));
        searchHelp.setDataNumber(String.valueOf(data.getPaging().getTotalRecords()));
        List<String> idList = new ArrayList<>();
        dataList = data.getDatalist();
        // An empty or null list shows the empty text, clears the adapter and skips the follow
        // request.
        if (!ToolUtils.isList(dataList)) {
            tv_empty.setVisibility(View.VISIBLE);
            companyAdapter.setData(null);
            return;
        }
        tv_empty.setVisibility(View.GONE);
        // With a token, the rows are shown only after the follow list comes back. A null row
        // returns from the method, so no follow request is sent.
        if (isHaveToken()) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.size()>=0){
                    if (dataList!=null){
                        SearchLabelBean.Datalist datalist = dataList.get(i);
                        if (datalist == null){
                            return;
                        }
                        SearchLabelBean.Datalist.Source source = datalist.get_source();
                        if (source != null){
                            idList.add(String.valueOf(source.getCompany_id()));
                        }
                    }
                }
            }
            // map is cleared before the follow request, which asks for itype 1, flag 2 follows
            // with page_size SIZE and no page_index.
            map.clear();
            map.put("user_id", Integer.parseInt(userBean.getUserId()));
            map.put("itype", "1");
            map.put("flag", "2");
            map.put("page_size", SIZE);
            mPresenter.getFocus(map);
        } else {
            // Without a token no follow marks are needed, so page 1 replaces the list and later
            // pages append.
            if (PAGE == 1) companyAdapter.setData(dataList);
            else companyAdapter.setMoreData(dataList);
        }
    }

    /**
     * Builds an email-entry dialog. On confirm with an email and a non-empty keyword, it sends an
     * export request built like initData's search map plus the email. It then passes the text to
     * iClick and dismisses. search_key still holds the company name that initData set.
     */
    public void showEditDialog(Activity activity, String name, OnSelectListenerImpl<String> iClick) {
        final Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_call_send, null);
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        dia_title.setText(name);
        EditText ed_content = inflate.findViewById(R.id.ed_content);
        //取消按钮
        TextView dia_can = inflate.findViewById(R.id.dia_can);
        //确定按钮，并实现点击事件
        TextView dia_con = inflate.findViewById(R.id.dia_con);
        //跳转网页查看积分
        TextView dia_web = inflate.findViewById(R.id.dia_web);
        dia_web.setOnClickListener(v -> ToolUtils.startWeb(activity, "https://www.company.example/#/"));
        dia_can.setOnClickListener(v -> {
            if (iClick != null)
                iClick.onClose();
            normalDialog.dismiss();
        });
        dia_con.setOnClickListener(v -> {
            String content = ed_content.getText().toString();
            // An empty entry shows a prompt and keeps the dialog open.
            if (TextUtils.isEmpty(content)) {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请完善信息");
                return;
            }
            if (!TextUtils.isEmpty(content)) {
                // With an empty keyword nothing is exported, but the dialog still closes and
                // iClick still gets the text.
                if (!TextUtils.isEmpty(keyword)) {
                    setNoRefresh(1);
                    lin_noSearch.setVisibility(View.GONE);
                    lin_search.setVisibility(View.VISIBLE);
                    ll_type.setVisibility(View.VISIBLE);
                    map.clear();
                    //高级搜索提交数据
                    map.put("page_index", 1);
                    UserBean userBean = ConantPalmer.getUserBean();
                    // A non-VIP user on a zero-amount plan exports 10 rows. A VIP user, or a
                    // non-zero amount, allows 6000.
                    if (realAmount==0 && !userBean.isVip()){
                        map.put("page_size", 10);
                    }else {
                        map.put("page_size", 6000);
                    }
                    search_key.setPortray(keyword);//画像标签
                    search_key.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals("1")? keyword : null);
                    search_key.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals("1")?keyword:null);
                    search_key.setBrand(ToolUtils.getString(search_key.getBrand()).equals("1")?keyword:null);
                    search_key.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals("1")?keyword:null);
                    search_key.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals("1")?keyword:null);
                    map.put("search_key", search_key);
                    Log.e(TAG, "dev-------mapshowEditDialog:111111 "+map );
                    map.put("filter", filtrateBean);
                    map.put("email_address",content);
                    Log.e(TAG, "dev-------mapshowEditDialog:111111 "+map );
                    mPresenter.getDataExport(map);//导出数据
                }
            }

            // iClick may be null. Every caller passes an OnSelectListenerImpl that overrides
            // nothing.
            if (iClick != null) {
                iClick.onConfig(content);
            }
            normalDialog.dismiss();
        });
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.45f;
        lp.gravity = Gravity.CENTER;
        // The dialog spans the full screen width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    /**
     * Builds the plan and payment dialog and stores it in normalDialog so click handlers can
     * dismiss it. tv_config, giveVipDayAdapter and payAdapter are created here, so this must run
     * before qwdVipParamSelectList's reply is handled and before SpendMoney.
     */
    public void showVipDialog(Activity activity) {
        normalDialog = new Dialog(activity, R.style.infoDialog);
        View vipView = LayoutInflater.from(activity).inflate(R.layout.pop_open_vip, null);
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.55f;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        tv_config = vipView.findViewById(R.id.tv_config);
        vip_intent = vipView.findViewById(R.id.vip_intent);
        recycle_vip = vipView.findViewById(R.id.recycle_vip);
        recycle_vip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // A plan tap saves its index and amount for SpendMoney and showEditDialog, then rebinds
        // tv_config.
        recycle_vip.setAdapter(giveVipDayAdapter = new GiveVipDayAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                selectPos = pos;
                giveVipDayAdapter.setSelect(pos);
                VipBean data = giveVipDayAdapter.getChoseData(pos);
                realAmount = data.getRealAmount();
                // A zero amount binds tv_config to the export dialog, any other to SpendMoney.
                if (data.getRealAmount() == 0.0) {
                    tv_config.setText("立即导出");
                    tv_config.setOnClickListener(u -> {
                        normalDialog.dismiss();
                        showEditDialog(activity, "导出数据", new OnSelectListenerImpl());
                    });
                } else {
                    tv_config.setText("立即支付 ￥" + data.getRealAmount());
                    tv_config.setOnClickListener(u -> {
                        SpendMoney();
                    });
                }
            }
        }));
        // Local plan list, shown until qwdVipParamSelectList replaces it with the server list.
        giveVipDayAdapter.setData(VipUtil.getVipList());//获取vip规则列表
        recycle_pay = vipView.findViewById(R.id.recycle_pay);
        recycle_pay.setLayoutManager(new GridLayoutManager(activity, 2));
        // Tapping a pay method only marks it selected; SpendMoney reads the selection from the
        // adapter.
        recycle_pay.setAdapter(payAdapter = new PayAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                payAdapter.setSelect(pos);
                Log.e(TAG, "dev----vip---onItemClickListener: "+pos );
                CommonType list = payAdapter.getChoseData(pos);
                Log.e(TAG, "dev----vip---onItemClickListener: "+list.getContent() +list.getName());
            }
        }));
        vip_intent.setOnClickListener(u -> {
            startActivity(new Intent(activity, OpenVIPActivity.class));
        });
        payAdapter.setData(VipUtil.getPayList());//获取支付方式
        vipView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            normalDialog.dismiss();
        });
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(vipView);
        normalDialog.show();
    }

    @Override
    public void getDataExport(BaseModel boby) {
        if (boby.getResult()==null){
            if (boby.getRetCode().equals("000000"))
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("导出成功注意查收");
            if (boby.getRetCode().equals("100014")){
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("今日用户导出已达上线");
            }
        }
    }

    @Override
    public void qwdVipParamSelectList(BaseModel<List<VipBean>> body) {
        data = body.getData();
        if (ToolUtils.isList(data)) {
            // The first plan's amount picks the button: 0 opens the export dialog, and any other
            // value shows the formatted price and pays.
            VipBean vipBean = data.get(0);
            vipBean.setSelect(true);
            if (vipBean.getRealAmount() == 0.0) {
                tv_config.setText("立即导出");
                tv_config.setOnClickListener(u -> {
                    normalDialog.dismiss();
                    showEditDialog(activity, "导出数据", new OnSelectListenerImpl() {
                    });
                });
            } else {
                tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(vipBean.getRealAmount()));
                tv_config.setOnClickListener(u -> SpendMoney());
            }
        }
        giveVipDayAdapter.setData(data);//下滑列表年
    }
    //支付列表选择目录
    public void SpendMoney() {
        // Builds a VIP order for the plan at selectPos. It goes to aliPay when the selected pay
        // method's content is "0", otherwise to wxPay. data must already hold the server plan
        // list.
        Map<String, Object> map = new HashMap<>();
        map.put("title", "全查查" + data.get(selectPos).getRemark());
        double price = data.get(selectPos).getRealAmount();
        map.put("orderAmount", price);
        map.put("payAmount", price);
        map.put("orderType", "0");
        VipOrderBean orderBean = new VipOrderBean();
        // oldAmount is the price formatted by ToolUtils and read back as an int.
        orderBean.setOldAmount(ToolUtils.getIntValue(ToolUtils.getFormatter(price)));
        orderBean.setDayCount(data.get(selectPos).getTimeLimit());
        orderBean.setVipType(0);
        orderBean.setPersonCount(1);
        orderBean.setVipParam(data.get(selectPos).getRemark());
        orderBean.setUserId(ConantPalmer.getUserBean().getUserId());
        map.put("qwdVipOrder", orderBean);
        //导出数据支付接口
        CommonType list = payAdapter.getSelectList();
        if (list.getContent().equals("0"))
            mPresenter.aliPay(map);
        else
            mPresenter.wxPay(map);
    }

    @Override
    public void aliPay(BaseModel<OrderFormBean> body) {
        // The order string from the reply is handed straight to payZFB.
        payZFB(body.getData().getParam());
    }

    @Override
    public void wxPay(BaseModel<OrderFormBean> body) {
        // A null form skips payment without a message. Otherwise the five signed fields are copied
        // into ThrPay for WXUtils.
        OrderFormBean form = body.getData();
        if (form != null) {
            ThrPay order = new ThrPay();
            order.setNonceStr(form.getNoncestr());
            order.setPartnerId(form.getPartnerid());
            order.setPrepayId(form.getPrepayid());
            order.setSign(form.getSign());
            order.setTimeStamp(form.getTimestamp());
            WXUtils.getInstance().pay(activity, order);
        }
    }

    @Override
    public void getFocus(BaseModel<BaseListModel<FollowBean>> body) {       //关注列表

        // Reply to the follow list requested in getsearchLabel. Each row whose company id, as a
        // string, equals a follow's data_id is marked followed; e.g. company_id 123 matches
        // data_id "123". The rows are then shown.
        if (body.getResult()==null){
            return;
        }
        List<FollowBean> data = body.getResult().getDataList();
        if (data == null) data = new ArrayList<>();
         // Compares every row with every follow: 10 rows and 20 follows make 200 comparisons.
         for (int i = 0; i < dataList.size(); i++) {
            SearchLabelBean.Datalist searchBean = dataList.get(i);
            SearchLabelBean.Datalist.Source source = searchBean.get_source();
            long company_id = source.getCompany_id();
            for (int j = 0; j < data.size(); j++) {
                FollowBean followBean = data.get(j);
                if (String.valueOf(company_id).equals(followBean.getData_id())) {
                    source.setAttention(true);
                    // After a match, id holds the follow record id, and company_id stays the
                    // company's. The unfollow branch in onTypeListener sends id.
                    source.setId(followBean.getId());
                }
            }
         }
        // Page 1 replaces the list, and later pages append.
        if (PAGE == 1) companyAdapter.setData(dataList);
        else companyAdapter.setMoreData(dataList);
    }

    /**
     * Bound to the main looper, so the pay result posted from the worker thread can show toasts
     * and finish the activity.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // "9000" shows success, sends event 19 and finishes the activity. "6001" shows
                    // cancellation, and anything else shows failure.
                    String resultStatus = payResult.getResultStatus();
                    Log.d("payMess", "payCode :" + resultStatus);

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功");

                        EventBusUtils.sendEvent(new Event<>(19, ""));
                        activity.finish();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.show("支付取消");
                    } else {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.show("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its result map
     * to mHandler as message 1. The true argument lets the SDK show its loading view.
     */
    public void payZFB(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.del_history:
                // Deletion runs only after confirmation, with the ids selected in the history
                // adapter.
                PopUtils.newIntence().showHintTwainDialog(activity, "删除历史", "确定要删除浏览历史？", "取消", "删除", new OnSelectListenerImpl<Object>() {
                    @Override
                    public void onConfig() {
                        getDel(historyAdapter.getSelect());
                    }
                });
                break;
            case R.id.tv_export:
                UserBean userBean1 = ConantPalmer.getUserBean(); //导出客户列表数据
                // VIP users go straight to the email dialog. Others trigger the plan-list request
                // and open the plan dialog, which the reply then fills.
                if (userBean1.isVip()) {
                    showEditDialog(activity, "导出数据", new OnSelectListenerImpl() {
                    });
                } else {
                    mPresenter.qwdVipParamSelectList(0);
                    showVipDialog(activity);
                }
                break;
            case R.id.tv_export_label:
                UserBean userBean = ConantPalmer.getUserBean(); //导出客户列表数据
                // When the last search found no records, a prompt is shown instead. Otherwise the
                // request sends receiveBean with the count of all matching records.
                if (totalRecords != 0) {
                    receiveMap.put("conditions", receiveBean);
                    receiveMap.put("user_id", Integer.parseInt(userBean.getUserId()));
                    receiveMap.put("api", "/search/customerSearch");
                    receiveMap.put("count", totalRecords);
                    mPresenter.getReceive(receiveMap);
                } else
                    com.lanmezo.quanchacha.utils.ToastUtils.showToast("查询数量为0不可领取，请重新查询");
                break;
            case R.id.tv_more:
                startActivity(new Intent(activity, HistoryActivity.class).putExtra(ConantPalmer.TYPE,0));
                break;
        }
    }

    //删除浏览历史
    public void getDel(List<Integer> list) {
        // Clears map and sends the user id with the given history ids.
        map.clear();
        UserBean userBean = ConantPalmer.getUserBean();
        map.put("user_id", Integer.parseInt(userBean.getUserId()));
        map.put("id", list);
        mPresenter.getBroDel(map);
    }

    @Override
    public void getBroDel(BaseModel body) {
        // On "000000" the whole history list is cleared on screen, not only the deleted rows.
        if (body.getRetCode().equals("000000"))
            historyAdapter.setData(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent returns early, even for the login request code.
        if (data == null) return;
        // After login, history reloads and the keyword search restarts from page 1.
        if (requestCode == ConantPalmer.LOGIN) {
            getInIt("1", "2");
            PAGE = 1;
            initData();
        }
    }
}
