/*
 * Drives the customer search tab. Before a keyword exists it shows browsing history, hot searches
 * and, when a location fix is available, an automatic customer list; a code-3 event sets the
 * keyword and initData() sends a label search and a five-row advanced search whose results fill
 * the company list, the portrait tag strip and the label preview. For a signed-in user the company
 * rows are shown only after getFocus() marks the ones already followed. Export either opens an
 * email dialog directly or first shows a VIP plan dialog that can pay through Alipay (worker
 * thread plus main-thread Handler) or WeChat. Most requests share the one `map` field, which each
 * caller clears and refills just before its presenter call, so the map only ever holds the latest
 * request.
 */
package com.lanmezo.quanchacha.ui.search.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.lanmezo.quanchacha.bean.user.BusinessCodeBean;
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
import com.lanmezo.quanchacha.ui.search.assist.SearchHelpCustomer;
import com.lanmezo.quanchacha.utils.AliMapLocation;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.PermissionUtils;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.VipUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户
 */
@BindEventBus
public class CustomerFragment extends BaseSmartRefreshFragment {
    private SearchHotAdapter searchHotAdapter;
    private HistoryAdapter historyAdapter;
    /**
     * Sections switched between the idle layout (lin_noSearch) and the result layout (lin_search,
     * ll_type); the person and label sections are shown or hidden by the result callbacks.
     */
    private LinearLayout lin_search,lin_noSearch,ll_type,ll_personnel,ll_personnel_label,ll_history;
    private TextView  tv_more,tv_empty,tv_enterprise_num,tv_person_num,ll_personnel_label_num;
    /**
     * Current search text. While it is empty, initData() sends nothing and the idle layout stays
     * visible.
     */
    private String keyword;
    /**
     * Request map shared by getInIt, getDel, initData, the portrait tag click, getsearchLabel and
     * the export dialog. It is created at the end of initViews(), so none of those may run before
     * then.
     */
    private Map<String, Object> map;


    private CoustmoerAdapter companyAdapter;
    private CustLabelTopAdapter labelcompanyAdapter;
    private AutoCustLabelAdapter autoCustLabelAdapter;
    private CoustmoerOnlyAdapter coustmoerOnlyAdapter;
    /**
     * Portrait tags from the latest label response, rebuilt on every response so a tap position in
     * coustmoerOnlyAdapter indexes the tags currently shown.
     */
    private List<String> listpro;

    /**
     * Company rows of the latest label response; getFocus() walks this list to mark followed
     * companies before handing it to companyAdapter.
     */
    private List<SearchLabelBean.Datalist> dataList;
    /**
     * Row whose follow button was last pressed; qwdFollowSaveFollow writes the returned record id
     * back into that row.
     */
    private int followPos;
    private SearchHelpCustomer searchHelp;
    /**
     * History type handled by this tab: handleEvent stores only search-history records whose type
     * equals 1.
     */
    private final int type=1;
    private UserBean userBean;
    private MapLocationBean locationBean=new MapLocationBean();
    /**
     * Radius sent with the location when the automatic customer list is requested.
     */
    private String distance="1KM";
    /**
     * Search-field bean reused across requests. Each optional field is treated as a switch: it
     * gets the keyword only when it currently holds "1".
     */
    private SearchFiltrateBean search_key=new SearchFiltrateBean();
    /**
     * Filter picked in the search helper; it replaces this bean only for callbacks whose pos is
     * not 1.
     */
    private SearchFiltrateBean filtrateBean=new SearchFiltrateBean();
    List<AutomaticSearchBean> cistList;
    private List<SearchBean> dataCouust;
    /**
     * Conditions of the last keyword search, kept so the claim request under tv_export_label can
     * replay them.
     */
    private ReceiveBean receiveBean = new ReceiveBean();
    private Map<String,Object> receiveMap=new HashMap<>();

    /**
     * Builds the fragment and attaches the given arguments bundle.
     */
    public static CustomerFragment newInstance(Bundle bundle) {
        CustomerFragment customerFragment = new CustomerFragment();
        customerFragment.setArguments(bundle);
        return customerFragment;
    }

    /**
     * Total hits reported by the last advanced search; a claim is sent only while it is nonzero.
     */
    private int totalRecords;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_conpany;
    }

    @Override
    public void initViews() {
        // The idle state uses refresh mode 3; initData() switches to mode 1 once a keyword exists,
        // and an empty keyword event switches back to 3.
        setFresfresh(findView(R.id.refreshLayout));
        setNoRefresh(3);
        lin_noSearch=findView(R.id.lin_noSearch);
        tv_more=findView(R.id.tv_more);
        ll_history=findView(R.id.ll_history);
        // Asks for location permission, and the callback starts location updates. The fix is read
        // later in this method, so on a first launch it may still be missing, and in that case the
        // automatic customer request is skipped.
        PermissionUtils.newInstance().requestPermission(activity, ConantPalmer.LOCATION, 1, code -> {
            Log.e("trace", "开启定位: " );
            AliMapLocation.getSingleton().startLocationTenTime();
        });
        //删除历史
        findView(R.id.del_history).setOnClickListener(this);
        //导出数据
        findView(R.id.tv_export).setOnClickListener(this);
        //导出数据和标签
        findView(R.id.tv_export_label).setOnClickListener(this);
        // Cached user, used by the follow callbacks. Integer.parseInt on its id throws
        // NumberFormatException if the id is not numeric.
        userBean = ConantPalmer.getUserBean();
        RecyclerView recycle_history = findView(R.id.recycle_history);
        recycle_history.setLayoutManager(new LinearLayoutManager(activity));
        // Tapping a history row opens company details, with the row's scan_id converted to a long
        // by ToolUtils.getLongValue.
        recycle_history.setAdapter(historyAdapter = new HistoryAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                BrowseBean choseData = historyAdapter.getChoseData(pos);
                String scan_id = choseData.getScan_id();
                CompanyDetailsActivity.startDetailsActivity(activity,ToolUtils.getLongValue(scan_id));
            }
        }));

        RecyclerView recycle_hot = findView(R.id.recycle_hot);
        recycle_hot.setLayoutManager(new GridLayoutManager(activity,2));
        searchHotAdapter = new SearchHotAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // Hot search taps hand the keyword back to the host, which requires the host
                // activity to be a SearchActivity; any other host makes this cast throw
                // ClassCastException.
                HotSearchBean choseData = searchHotAdapter.getChoseData(pos);
                ((SearchActivity)activity).setKeyword(choseData.getKeyword());
            }
        });
        RecyclerView recycle_cust_label = findView(R.id.recycle_cust_label);
        recycle_cust_label.setLayoutManager(new LinearLayoutManager(activity));
        recycle_cust_label.setAdapter(autoCustLabelAdapter = new AutoCustLabelAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // Every automatic-customer row opens the same AutomaticActivity; the position is
                // not used.
                startActivity(new Intent(activity, AutomaticActivity.class));
            }
        }));

        recycle_hot.setAdapter(searchHotAdapter);

//客户标签
        lin_search=findView(R.id.lin_search);
        ll_type=findView(R.id.ll_type);
        ll_personnel=findView(R.id.ll_personnel);
        ll_personnel_label=findView(R.id.ll_personnel_label);
        tv_person_num=findView(R.id.tv_person_num);
        ll_personnel_label_num=findView(R.id.ll_personnel_label_num);
        RecyclerView recycle_label = findView(R.id.recycle_label);
        recycle_label.setLayoutManager(new LinearLayoutManager(activity));
        // List filled by advancedSearch with at most five preview rows.
        recycle_label.setAdapter(labelcompanyAdapter = new CustLabelTopAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onPersonnelDetails(long id,String name) {
                startPersonnelDetails(id,name);
            }
            @Override
            public void onItemClickListener(View v, int pos) {
                // Opening details stops here whenever isLogin() returns true.
                if(isLogin())return;
                SearchBean  company = labelcompanyAdapter.getChoseData(pos);
                SearchBean.SourceBean source = company.get_source();

                long company_id = source.getCompany_id();

                CompanyDetailsActivity.startDetailsActivity(activity,company_id);
            }

            @Override
            public void onTypeListener(int type, int pos) {
                followPos = pos;
                SearchBean choseData = labelcompanyAdapter.getChoseData(pos);
                SearchBean.SourceBean source = choseData.get_source();
                // The parameter named type shadows the field of the same name: 1 sends a follow
                // with data_id set to the company id, and any other value sends an unfollow with
                // the row's record id wrapped in a list.
                if (type == 1) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("user_id", Integer.parseInt(userBean.getUserId()));
                    map.put("itype", "1");
                    map.put("name",source.getCompany_name());
                    map.put("data_id", source.getCompany_id());
                    map.put("flag", "0");
                    mPresenter.getFocusAdd(map);
                } else {
                    List<Long> listId = new ArrayList<>();
                    listId.add(source.getId());

                    Map<String, Object> map = new HashMap<>();
                    map.put("id", listId);
                    map.put("user_id", Integer.parseInt(userBean.getUserId()));
                    mPresenter.getFocusDel(map);
                }
            }
        }));
        //人群画像
        RecyclerView recycle_personnel = findView(R.id.recycle_ren);
        recycle_personnel.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.HORIZONTAL,false));
        // Tapping a portrait tag broadcasts event 24 with the tag, makes it the keyword and sends
        // a label search for page 1 with 10 rows. Because the map is cleared first, this request
        // carries no filter and no company name, only the portrait on search_key.
        recycle_personnel.setAdapter(coustmoerOnlyAdapter = new CoustmoerOnlyAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                String name = listpro.get(pos);
                EventBusUtils.sendEvent(new Event<>(24,name));
                Log.e(TAG, "trace--------EventBusUtils: "+  name);
                keyword = listpro.get(pos);
                map.clear();
                map.put("page_index", 1);
                map.put("page_size", 10);
                search_key.setPortray(listpro.get(pos));
                map.put("search_key", search_key);
                mPresenter.getSearchLabel(map);

                Log.e(TAG, "trace--------onItemClickListener: "+ name +"\n"+map);
            }
        }));
        //关联企业
        RecyclerView recycle_company = findView(R.id.recycle_qiye);
        recycle_company.setLayoutManager(new LinearLayoutManager(activity));
        // Main company list, filled by getsearchLabel without a token and by getFocus with one.
        recycle_company.setAdapter(companyAdapter = new CoustmoerAdapter(activity,type, new OnAdapterClickListenerImpl() {
            @Override
            public void onPersonnelDetails(long id,String name) {
                startPersonnelDetails(id,name);
            }

            @Override
            public void onItemClickListener(View v, int pos) {
                if(isLogin())return;
              SearchLabelBean.Datalist   company = companyAdapter.getData().get(pos);
              SearchLabelBean.Datalist.Source source = company.get_source();

                long company_id = source.getCompany_id();

                CompanyDetailsActivity.startDetailsActivity(activity,company_id);
            }
            @Override
            public void onTypeListener(int type,int pos) {
                // Unlike the label list, the follow request here sends focuson_id as a string and
                // adds the company image.
                followPos = pos;
                SearchLabelBean.Datalist  choseData = companyAdapter.getChoseData(pos);
                SearchLabelBean.Datalist.Source source = choseData.get_source();
                Log.e(TAG, "trace------ get_source"+source.toString());
                if (type == 1) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("user_id", Integer.parseInt(userBean.getUserId()));
                    map.put("itype", "1");
                    map.put("name",source.getCompany_name());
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
                    mPresenter.getFocusDel(map);
                }
            }

            @Override
            public void onLogin() {
                // Returns as soon as isLogin() returns true; the callback has no other effect.
                if(isLogin())return;
            }
        }));

        tv_empty=findView(R.id.tv_empty);
        tv_enterprise_num=findView(R.id.tv_enterprise_num);

        tv_more.setOnClickListener(this);

        //帮助类初始化
        searchHelp = new SearchHelpCustomer( activity, dbController,1, new OnSelectListenerImpl<SearchFiltrateBean>() {
            @Override
            public void onConfig(SearchFiltrateBean body, int pos) {
                PAGE=1;
                // pos 1 carries the search-field bean, which must not replace the filter.
                if (pos != 1) filtrateBean = body;
                Log.e(TAG, "trace--couse---onConfig: "+ filtrateBean);
                initData();
            }
        });
        // The helper needs its views bound from contView before it loads its stored search
        // history.
        searchHelp.initView(contView);

        searchHelp.getDbData();

        // The map must exist before getInIt() below, which clears and fills it.
        map = new HashMap<>();
        mPresenter.hotSearchList(10,10);
        if (isHaveToken()) {
            // History is loaded only with a token; itype "1" and flag "2" are the same values used
            // after a login result.
            getInIt("1","2");
            locationBean = AliMapLocation.getMapLocationBean();
            // A latitude of 0 is treated as "no fix yet", so the automatic customer request is
            // skipped.
            if (locationBean != null && locationBean.getLat() != 0) {
                //圆心是locationBean.getLon(),locationBean.getLat(),
                SearchLocation location = new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance);
                map.put("location", location);
                map.put("page_index", PAGE);
                map.put("page_size", 20);
                // company_name is sent only when the user has one, so the server receives either
                // the name or no key at all.
                if(userBean.getCompanyName() != null) map.put("company_name", userBean.getCompanyName());


                Log.e(TAG, "trace---custz-自动客户: "+ map );
                mPresenter.getAutomatCompany(map);
            }
        }
    }

    /**
     * 历史
     */
    public void getInIt(String itype, String flag){
            // Clears the shared map and requests one page of browsing history using the base class
            // PAGE and SIZE, so it must not run while another request is still being built in the
            // map.
            map.clear();
        UserBean userBean = ConantPalmer.getUserBean();
            map.put("user_id", Integer.parseInt(userBean.getUserId()));
            map.put("itype",itype);
            map.put("flag",flag);
            map.put("page_size",SIZE);
            map.put("page_index",PAGE);
            mPresenter.getBrowselist(map);
    }

    @Override
    public void qwdFollowSaveFollow(BaseModel<CollectBean> body) {
        // A null payload leaves the row unchanged. Otherwise the new record id is stored so that a
        // later unfollow on this screen sends the record id instead of the company id. This relies
        // on followPos still pointing at the same row.
        if (body.getData() != null) {
            SearchLabelBean.Datalist.Source source = companyAdapter.getChoseData(followPos).get_source();
            source.setId(body.getData().getId());
        }
    }

    @Override
    public void hotSearchList(BaseModel<BasePageModel<HotSearchBean>> body) {
        // There is no null check on getData(), so an empty payload throws here.
        List<HotSearchBean> records = body.getData().getRecords();
        Log.e(TAG, "trace_cust_热门搜索: "+ records );
        searchHotAdapter.setData(records);

    }
    /**
     * 历史记录
     */
    @Override
    public void getBrowselist(BaseModel<BaseListModel<BrowseBean>> body) {
        // A null list returns before the adapter is touched, so the old rows stay visible. tv_more
        // appears only when a page holds at least 20 entries: 20 rows show it, 19 hide it.
        if (body.getResult().getDataList() == null) return;
        List<BrowseBean> dataList = body.getResult().getDataList();
       if (ToolUtils.isList(dataList)) {
           ll_history.setVisibility(View.VISIBLE);
           tv_more.setVisibility(dataList.size()>=20?View.VISIBLE:View.GONE);
       }else {
           ll_history.setVisibility(View.GONE);

       }  historyAdapter.setData(dataList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        // Code 3 carries a new keyword and restarts paging. An empty keyword restores the idle
        // layout. A hidden fragment only sets isFirstLoad, so the search runs when the base class
        // next loads it.
        int code = event.getCode();

        if (code == 3) {
            keyword = event.getData();
             PAGE=1;
            if (TextUtils.isEmpty(keyword)){
                setNoRefresh(3);
                lin_noSearch.setVisibility(View.VISIBLE);
                lin_search.setVisibility(View.GONE);
                ll_type.setVisibility(View.GONE);
            }
            if (isVisible) {
                initData();

            } else {
                isFirstLoad = true;
            }
        }
        // Code 18 carries a payment outcome as a string: "0" reports success, sends event 19 and
        // closes the host activity, "-1" reports failure, and anything else is shown as cancelled.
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
     * 更新历史数据
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void handleEvent(Event<SearchHistoryBean> event) {
        // Runs on a background thread (ThreadMode.ASYNC), so insertSearchHistory executes off the
        // main thread. Code 4 records of other types are ignored.
        Log.e(TAG, "handleEvent: ");
        if (event.getCode() == 4) {
           SearchHistoryBean data = event.getData();
            if (data.getType() == type) {
                searchHelp.insertSearchHistory(data);
            }
        }
    }

    @Override
    public void initData() {
        // Sends two requests built from the same map and search_key: a label search with the
        // filter and the portrait set, then an advanced search with the portrait cleared and
        // page_size replaced by 5.
        if (!TextUtils.isEmpty(keyword)) {
            setNoRefresh(1);
            lin_noSearch.setVisibility(View.GONE);
            lin_search.setVisibility(View.VISIBLE);
            ll_type.setVisibility(View.VISIBLE);

                //搜索集合
                map.clear();
                map.put("page_index", PAGE);
                map.put("page_size", SIZE);
                search_key.setPortray(keyword);

                search_key.setCompany_name(keyword);
                // If a field holds "1" it receives the keyword, otherwise it becomes null. Once it
                // holds the keyword it no longer reads "1" (unless the keyword is literally "1"),
                // so the next call clears it unless the helper sets it back to "1".
                search_key.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals("1")?keyword:null);
                search_key.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals("1")?keyword:null);
                search_key.setBrand(ToolUtils.getString(search_key.getBrand()).equals("1")?keyword:null);
                search_key.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals("1")?keyword:null);
                search_key.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals("1")?keyword:null);
                map.put("search_key", search_key);
                map.put("filter", filtrateBean);
                Log.e(TAG, "trace-------map:111111 " + map);
                companyAdapter.setKeyWord(keyword);
                labelcompanyAdapter.setKeyWord(keyword);
                // Snapshot of the current search used later by the claim request under
                // tv_export_label.
                receiveBean.setSearch_key(search_key);
                receiveBean.setConditions(filtrateBean);
                receiveBean.setCompany_name(keyword);
                mPresenter.getSearchLabel(map);
                // After the label search has been sent, portray is cleared on the shared bean and
                // page_size ends at 5 for the advanced search.
                search_key.setPortray(null);
                map.put("page_size",null);
                map.put("page_size",5);
                mPresenter.advancedSearch(map);
        }
    }

    @Override
    public void getReceive(BaseModel body) {
        // Only the success code "000000" shows a message; other codes are silent.
        if (body.getRetCode().equals("000000")) {
            com.lanmezo.quanchacha.utils.ToastUtils.showToast("领取成功、请到数据包下拉刷新查看");
        }
    }

    @Override
    public void getAutomatCompany(BaseModel<BaseListModel<AutomaticSearchBean>> body) {
        // A null result keeps the previous automatic customer rows.
        if (body.getResult()== null) return;
       cistList = body.getResult().getDataList();
       autoCustLabelAdapter.setData(cistList);
        Log.e(TAG, "trace---cust--自动客户: "+ cistList );

    }

    @Override
    public void advancedSearch(BaseModel<BaseListModel<SearchBean>> body) {
        // totalRecords keeps the full server count even though only five rows are requested. The
        // label section is hidden when no rows come back, while the count label still shows the
        // total.
        if (body.getResult() == null) return;
        dataCouust=body.getResult().getDataList();
        PagingBean paging = body.getResult().getPaging();
        totalRecords = paging.getTotalRecords();
        Log.e(TAG, "搜索数量: "+paging.getTotalRecords() );
        Log.e(TAG, "搜索数量: "+dataCouust );
        ll_personnel_label.setVisibility(ToolUtils.isList(dataCouust)?View.VISIBLE:View.GONE);
        ll_personnel_label_num.setText(String.valueOf(paging.getTotalRecords()));
        labelcompanyAdapter.setData(dataCouust);
    }

    @Override
    public void getsearchLabel(BaseModel<SearchLabelBean> body) {
        // A null result leaves every list unchanged. Otherwise the portrait tags, the hit count
        // shown here and in the helper, and the page count are refreshed before the company rows
        // are handled.
        if (body.getResult() == null){
        return;
        }
        SearchLabelBean data = body.getResult();
        listpro = new ArrayList<>();
        //人群画像 标签
        Log.e(TAG, "trace-------data: "+ String.valueOf(body.getResult()) );
        // Visibility of the portrait section follows the company rows, not the tag list itself.
        ll_personnel.setVisibility(ToolUtils.isList(data.getDatalist())? View.VISIBLE:View.GONE);
        tv_person_num.setText(String.valueOf(data.getPortray_aggregation().size()));
        coustmoerOnlyAdapter.setData(data.getPortray_aggregation());
        listpro.addAll(data.getPortray_aggregation());
        //客户
        if (PAGE == 1) companyAdapter.setData(data.getDatalist());
        PagingBean paging = data.getPaging();
        // Ceiling division. For example, with 45 hits and a SIZE of 10, (45 + 9) / 10 gives 5
        // pages.
        pages = (paging.getTotalRecords() + SIZE - 1) / SIZE;
        tv_enterprise_num.setText(String.valueOf(data.getPaging().getTotalRecords()));
        searchHelp.setDataNumber(String.valueOf(data.getPaging().getTotalRecords()));
          List<String> idList = new ArrayList<>();
        dataList = data.getDatalist();
        // No rows clears the company list and shows the empty label.
        if (!ToolUtils.isList(dataList)) {
            tv_empty.setVisibility(View.VISIBLE);
            companyAdapter.setData(null);
        }else {
            tv_empty.setVisibility(View.GONE);
            if (isHaveToken()) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.size() < 0)return;
                    if (dataList == null) return;
                    SearchLabelBean.Datalist datalistDTO = dataList.get(i);
                    if (datalistDTO == null) return;
                    SearchLabelBean.Datalist.Source source = datalistDTO.get_source();
                    if (source != null) {
                        idList.add(String.valueOf(source.getCompany_id())); }
                    }
                // The shared map is reused for the follow-list request, so the search parameters
                // are gone until initData() rebuilds them.
                map.clear();
                map.put("user_id", Integer.parseInt(userBean.getUserId()));
                map.put("itype", "1");
                map.put("flag", "2");
                map.put("page_size", SIZE);
                mPresenter.getFocus(map);
            } else {
                // Without a token no follow data is fetched, so later pages are appended directly.
                if (PAGE == 1) companyAdapter.setData(dataList);
                else companyAdapter.setMoreData(dataList);
            }
        }
    }

    /**
     * Dialog field used by the VIP dialog and its callbacks; showEditDialog declares its own local
     * dialog and never touches this field.
     */
    Dialog normalDialog;
    /**
     * Shows an email dialog whose confirm button sends a full data export for the current keyword
     * to the entered address, then reports the text to iClick and closes the dialog.
     */
    public void showEditDialog(Activity activity, String title, OnSelectListenerImpl<String> iClick) {
        Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_call_send, null);
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        dia_title.setText(title);
        EditText ed_content = inflate.findViewById(R.id.ed_content);
        TextView dia_can = inflate.findViewById(R.id.dia_can);
        TextView dia_con = inflate.findViewById(R.id.dia_con);

        TextView dia_web = inflate.findViewById(R.id.dia_web);
        dia_web.setOnClickListener(v -> ToolUtils.startWeb(activity,"https://www.appsite.example/#/"));
        dia_can.setOnClickListener(v -> {
            if (iClick != null) {
                iClick.onClose();
            }
            normalDialog.dismiss();
        });
        dia_con.setOnClickListener(v -> {
            String content = ed_content.getText().toString();
            // Empty input shows a toast and keeps the dialog open.
            if (TextUtils.isEmpty(content)) {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请完善信息");
                return;
            }
            // With no keyword nothing is exported, but the listener is still called and the dialog
            // closes.
            if (!TextUtils.isEmpty(content)&&!TextUtils.isEmpty(keyword)) {
                setNoRefresh(1);
                lin_noSearch.setVisibility(View.GONE);
                lin_search.setVisibility(View.VISIBLE);
                ll_type.setVisibility(View.VISIBLE);

                //搜索集合
                map.clear();
                map.put("page_index", 1);
                UserBean userBean = ConantPalmer.getUserBean();

                // A free plan (realAmount 0) for a non-VIP user exports 10 rows; any paid
                // selection or VIP status exports up to 6000. realAmount stays 0 until a plan row
                // is tapped.
                if(realAmount == 0 && !userBean.isVip())
                    map.put("page_size", 10);
                else
                    map.put("page_size", 6000);

                search_key.setPortray(keyword);

                // The same "1"-switch rule as in initData(). company_name is not set here, so it
                // keeps whatever value the last search left.
                search_key.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals("1")?keyword:null);
                search_key.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals("1")?keyword:null);
                search_key.setBrand(ToolUtils.getString(search_key.getBrand()).equals("1")?keyword:null);
                search_key.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals("1")?keyword:null);
                search_key.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals("1")?keyword:null);
                map.put("search_key", search_key);
                Log.e(TAG, "trace-------mapshowEditDialog:111111 " + map);
                map.put("filter", filtrateBean);
                map.put("user_id", Integer.parseInt(userBean.getUserId()));
                map.put("email_address", content);
                Log.e(TAG, "trace-------mapshowEditDialog:111111 " + map);
                mPresenter.getDataExport(map);
            }

            // The listener is called for every non-empty confirmation, whether or not an export
            // was sent.
            if (iClick != null) {
                iClick.onConfig(content);
            }
            normalDialog.dismiss();
        });
        //获取Dialog的窗体
        Window dialogWindow = normalDialog.getWindow();
        // Removes decor padding and applies a 45% dim so the full-width dialog sits centred;
        // outside touches do not close it.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //设置Dialog居中显示
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.45f;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setAttributes(lp);
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }


    private TextView vip_intent, tv_config;
    private ImageView tv_image;
    private LinearLayout tv_code;
    /**
     * Discount returned for a valid code. It is reset to 0 whenever the code is not six characters
     * and is subtracted from the price in SpendMoney().
     */
    private int discount_amount;

    /**
     * 开通会员
     */
    public void showVipDialog(Activity activity) {
        // Stored in the field so that the plan, close and export callbacks can dismiss this
        // dialog.
        normalDialog = new Dialog(activity, R.style.infoDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_open_vip, null);
        //获取Dialog的窗体
        Window dialogWindow = normalDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //设置Dialog居中显示
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.55f;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setAttributes(lp);
        tv_config = inflate.findViewById(R.id.tv_config);
        vip_intent = inflate.findViewById(R.id.vip_intent);
        tv_code = inflate.findViewById(R.id.tv_code);
        tv_image = inflate.findViewById(R.id.tv_image);
        ed_key = inflate.findViewById(R.id.ed_key);

        // The code input stays hidden until the code row is tapped.
        tv_code.setOnClickListener(v -> {
            ed_key.setVisibility(View.VISIBLE);
            tv_image.setSelected(true);
        });
        ed_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit stores the trimmed text and rechecks it, so a discount is requested
                // each time the text reaches exactly six characters.
                trim = s.toString().trim();
                getBusinss(trim, paid, 1, price);

            }
        });

        //会员
        recycle_vip = inflate.findViewById(R.id.recycle_vip);
        recycle_vip.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        giveVipDayAdapter = new GiveVipDayAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                Log.e(TAG, "trace---onItemClickListener: " + pos);
                // Records the chosen plan's index, id and price. A free plan turns the button into
                // an export that closes this dialog and opens the email dialog; a paid plan turns
                // it into payment and rechecks any entered code against the new plan.
                selectPos = pos;
                giveVipDayAdapter.setSelect(pos);
                VipBean choseData = giveVipDayAdapter.getChoseData(pos);

                //更改选中状态
                realAmount = choseData.getRealAmount();
                paid = choseData.getId();
                price = choseData.getRealAmount();
                Log.e(TAG, "trace---onItemClickListener: " + realAmount);
                if (realAmount == 0) {
                    tv_config.setText("立即导出");
                    tv_config.setOnClickListener(vone -> {
                        normalDialog.dismiss();
                        showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());
                    });
                }else {
                    tv_config.setText("立即支付 ￥" + choseData.getRealAmount());
                    tv_config.setOnClickListener(vone -> {
                        SpendMoney();
                    });
                    getBusinss(trim, paid, 1, price);
                }
            }

        });
        recycle_vip.setAdapter(giveVipDayAdapter);
        // Local plan list shown until qwdVipParamSelectList replaces it with server data.
        giveVipDayAdapter.setData(VipUtil.getVipList());
        //支付
        recycle_pay = inflate.findViewById(R.id.recycle_pay);
        recycle_pay.setLayoutManager(new GridLayoutManager(activity, 2));
        // The selection made here is read back through getSelectList() when paying.
        payAdapter = new PayAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                payAdapter.setSelect(pos);
                Log.e(TAG, "trace----vip---onItemClickListener: " + pos);
                CommonType choseData = payAdapter.getChoseData(pos);
                Log.e(TAG, "trace----vip---onItemClickListener: " + choseData.getContent() + choseData.getName());
            }
        });
        vip_intent.setOnClickListener(v -> {
            startActivity(new Intent(activity, OpenVIPActivity.class));
        });
        recycle_pay.setAdapter(payAdapter);
        payAdapter.setData(VipUtil.getPayList());
        inflate.findViewById(R.id.iv_close).setOnClickListener(v -> {
            normalDialog.dismiss();
        });
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    private RecyclerView recycle_vip, recycle_pay;
    private GiveVipDayAdapter giveVipDayAdapter;
    private PayAdapter payAdapter;
    /**
     * Server plan list. SpendMoney() indexes it with selectPos, so it must be loaded before the
     * pay button is used.
     */
    private List<VipBean> data;


    private int paid;
    private EditText ed_key;
    private double realAmount;
    private double price;

    private int selectPos;

    private String trim;


    @Override
    public void getDataExport(BaseModel boby) {//全部导出回调
        if(boby.getResult() == null){
            if (boby.getRetCode().equals("000000")) {
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("导出成功注意查收");
            }
            if (boby.getRetCode().equals("100014")){
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("今日用户导出已达上线");
            }
        }
    }

    @Override
    public void qwdVipParamSelectList(BaseModel<List<VipBean>> body) {
        // Preselects the first plan and copies its id and price. selectPos is not changed here, so
        // it matches that first row only while no other row has been tapped.
        data = body.getData();
        //更新会员列表数据
        if (ToolUtils.isList(data)) {
            //默认选择第一条
            VipBean data1 = data.get(0);
            data1.setSelect(true);
            paid = data1.getId();  //支付会员id
            price = data1.getRealAmount(); //会员价格
            if(data1.getRealAmount() == 0){
                tv_config.setText("立即导出");
                tv_config.setOnClickListener(vone -> {
                    normalDialog.dismiss();
                    showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());
                });
            }else {
                tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(data1.getRealAmount()));
                tv_config.setOnClickListener(vone -> SpendMoney());
            }
        }
        giveVipDayAdapter.setData(data);
    }
    /**
     *
     * @param business_code -- 优惠码
     * @param pay_id -- 会员套餐id
     * @param pack_code -- 套餐类型
     * @param amount -- 总价格
     */
    public void getBusinss(String business_code,int pay_id,int pack_code,double amount){
        // Only a six-character code triggers a request. The amount is truncated to an int, so 99.9
        // is sent as 99. Any other length clears the discount and shows the undiscounted price.
        if (business_code != null && business_code != "" && business_code.length() == 6) {
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", Integer.parseInt(ConantPalmer.getUserBean().getUserId()));
            map.put("business_code", business_code);
            map.put("pay_id", pay_id);
            map.put("pack_code", pack_code);
            map.put("amount", new Double(amount).intValue());
            mPresenter.getBusinsscode(map);
        } else {
            discount_amount = 0;
            tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(price));
        }
    }
    @Override
    public void getBusinsscode(BaseModel<BusinessCodeBean> body) {
        // The label shows the server amount minus the discount, for example an amount of 199 with
        // a discount of 20 shows 179.
        if (body.getRetCode().equals("000000")) {
            if ( body.getResult() == null) return;
            BusinessCodeBean result = body.getResult();
            discount_amount = result.getDiscount_amount();
            tv_config.setText("已优惠" + discount_amount + "￥" + "立即支付 ￥" + ToolUtils.getFormatter(result.getAmount().intValue() - result.getDiscount_amount()));
        }
    }


    /**
     * Builds the order from the selected plan: orderAmount is the plan price and payAmount
     * subtracts any discount, for example 199.0 - 20 = 179.0. A pay type whose content is "0" goes
     * to Alipay, any other to WeChat, so payAdapter must have a selection.
     */
    public void SpendMoney() {

        Map<String, Object> map = new HashMap<>();
        map.put("title", "全查查" + data.get(selectPos).getRemark());
        price = data.get(selectPos).getRealAmount();
        map.put("orderAmount", price);
        map.put("payAmount", price - discount_amount);
        map.put("orderType", "0");
        VipOrderBean vipOrderBean = new VipOrderBean();
        vipOrderBean.setOldAmount(ToolUtils.getIntValue(ToolUtils.getFormatter(price)));
        vipOrderBean.setDayCount(data.get(selectPos).getTimeLimit());
        vipOrderBean.setVipType(0);
        vipOrderBean.setPersonCount(1);
        vipOrderBean.setVipParam(data.get(selectPos).getRemark());
        vipOrderBean.setUserId(ConantPalmer.getUserBean().getUserId());
        map.put("qwdVipOrder",vipOrderBean);
        CommonType selectList = payAdapter.getSelectList();
        if (selectList.getContent().equals("0")) {
            mPresenter.aliPay(map);
        } else {
            mPresenter.wxPay(map);
        }
    }

    @Override
    public void aliPay(BaseModel<OrderFormBean> body) {
        // No null check: an empty payload throws before Alipay starts.
        payZFB(body.getData().getParam());  //支付宝
    }

    @Override
    public void wxPay(BaseModel<OrderFormBean> body) {

        // Copies the prepay fields from the order into ThrPay and starts WeChat payment; a null
        // order does nothing.
        OrderFormBean data = body.getData();
        if (data == null) return;
        ThrPay thrPay = new ThrPay();
        thrPay.setNonceStr(data.getNoncestr());
        thrPay.setPartnerId(data.getPartnerid());
        thrPay.setPrepayId(data.getPrepayid());
        thrPay.setSign(data.getSign());
        thrPay.setTimeStamp(data.getTimestamp());
        WXUtils.getInstance().pay(activity, thrPay);
    }
    /**
     * Bound to the main looper so that toasts and finish() after an Alipay result run on the UI
     * thread. Message 1 carries the result map, and other messages are ignored.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.d("payMess", "payCode :" +resultStatus );

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功");
                        EventBusUtils.sendEvent(new Event<>(19, ""));
                        activity.finish();
                    } else if(TextUtils.equals(resultStatus, "6001")){
                        ToastUtils.show("支付取消");
                    } else {
                        ToastUtils.show("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * payV2 blocks until the user finishes in Alipay, so it runs on a new thread and posts the
     * result to mHandler as message 1.
     */
    public void payZFB(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void getFocus(BaseModel<BaseListModel<FollowBean>> body) {

        // Marks each row whose company id, as a string, equals a follow record's data_id (company
        // 123 matches "123") and stores that record's id for unfollowing. The cost is rows times
        // follow records. dataList must come from a preceding label response.
        if (body.getResult() == null) return;
        List<FollowBean> data = body.getResult().getDataList();
        if (data == null) data = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            SearchLabelBean.Datalist dataDTO = dataList.get(i);
            SearchLabelBean.Datalist.Source dataSource = dataDTO.get_source();
            long company_id = dataSource.getCompany_id();
             for (int j = 0; j < data.size(); j++) {
              FollowBean followBean = data.get(j);
            if (String.valueOf(company_id).equals(followBean.getData_id())) {
                             //记下已收藏id
                            dataDTO.get_source().setAttention(true);
                            dataDTO.get_source().setId(followBean.getId());
                        }
            }
        }
        if (PAGE == 1) companyAdapter.setData(dataList);
        else companyAdapter.setMoreData(dataList);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {

            // After confirmation, deletes the history ids currently selected in historyAdapter.
            case R.id.del_history:
                PopUtils.newIntence().showHintTwainDialog(activity, "删除历史", "确定要删除浏览历史？", "取消", "删除", new OnSelectListenerImpl<Object>() {
                    @Override
                    public void onConfig() {
                        getDel(historyAdapter.getSelect());
                    }
                });
                break;
            case R.id.tv_export:
                UserBean userBean = ConantPalmer.getUserBean();
                // VIP users go straight to the email export dialog. Others first request the plan
                // list, then open the plan dialog, which is filled when that list returns.
                if (userBean.isVip()) {
                    showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());
                } else {
                    mPresenter.qwdVipParamSelectList(0);
                    showVipDialog(activity);
                }
                break;
            case R.id.tv_export_label:
                UserBean userBeans = ConantPalmer.getUserBean();
                // A claim replays the last search conditions for the customer search path together
                // with the total hit count; a count of zero only shows a message.
                if (totalRecords != 0) {
                    receiveMap.put("conditions",receiveBean);
                    receiveMap.put("user_id",Integer.parseInt(userBeans.getUserId()));
                    receiveMap.put("api","/search/customerSearch");
                    receiveMap.put("count",totalRecords);
                    mPresenter.getReceive(receiveMap);
                }else com.lanmezo.quanchacha.utils.ToastUtils.showToast("查询数量为0不可领取，请重新查询");
                break;
            case R.id.tv_more://历史全部
                Intent intent = new Intent(activity, HistoryActivity.class);
                // Opens the full history screen with type 0.
                intent.putExtra(ConantPalmer.TYPE, 0);
                startActivity(intent);
                break;
        }
    }

    /**
     * Reuses the shared map for the delete request, so no other request may be mid-build when it
     * runs.
     */
    public void getDel(List<Integer> list) {
        map.clear();
        UserBean userBean = ConantPalmer.getUserBean();
        map.put("user_id", Integer.parseInt(userBean.getUserId()));
        map.put("id", list);
        mPresenter.getBroDel(map);
    }
    /**
     * 删除列表
     */
    @Override
    public void getBroDel(BaseModel body) {
        // On success the whole history list is cleared, not only the deleted ids.
        if (body.getRetCode().equals("000000")) {
            historyAdapter.setData(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent returns early, even for the login request code.
        if (data == null) return;
        // After login returns, history is reloaded and the search reruns from page 1.
        if (requestCode == ConantPalmer.LOGIN) {
            getInIt("1","2");
            PAGE = 1;
            initData();
        }
    }
}
