/*
 * Drives the combined search results screen inside a search activity. With no keyword it shows hot
 * searches, the logged-in user's browse history and nearby automatic-customer labels; with a
 * keyword it fills one section per result category. A keyword arrives as an event bus message with
 * code 3, and initData starts a chain of presenter requests. In that chain each callback, on
 * return code 000000, rebuilds the shared map field and fires the next request, so sections fill
 * in a fixed order: companies, label market, customer labels, people, risk, news, intellectual
 * property, financing. The export button opens an email dialog for VIP users, and for others a
 * plan-and-payment dialog that leads to aliPay or wxPay.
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
import com.lanmezo.quanchacha.bean.IntellectualBean;
import com.lanmezo.quanchacha.bean.MapLocationBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.bean.model.PagingBean;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.AutomaticSearchBean;
import com.lanmezo.quanchacha.bean.search.LabelMarketBean;
import com.lanmezo.quanchacha.bean.search.NewsBean;
import com.lanmezo.quanchacha.bean.search.ReceiveBean;
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.search.SearchFinancingBean;
import com.lanmezo.quanchacha.bean.search.SearchLabelBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
import com.lanmezo.quanchacha.bean.search.SearchRenBean;
import com.lanmezo.quanchacha.bean.search.SearchRiskBean;
import com.lanmezo.quanchacha.bean.user.BrowseBean;
import com.lanmezo.quanchacha.bean.user.CollectBean;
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
import com.lanmezo.quanchacha.ui.details.PersonnelDetailsActivity;
import com.lanmezo.quanchacha.ui.home.activity.AutomaticActivity;
import com.lanmezo.quanchacha.ui.home.activity.CopyrightDetailsActivity;
import com.lanmezo.quanchacha.ui.home.activity.LabelMarketActivity;
import com.lanmezo.quanchacha.ui.home.adapter.AutoCustLabelAdapter;
import com.lanmezo.quanchacha.ui.home.adapter.LabelMarketAdapter;
import com.lanmezo.quanchacha.ui.mine.HistoryActivity;
import com.lanmezo.quanchacha.ui.mine.OpenVIPActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.GiveVipDayAdapter;
import com.lanmezo.quanchacha.ui.mine.adapter.PayAdapter;
import com.lanmezo.quanchacha.ui.search.LabelActivity;
import com.lanmezo.quanchacha.ui.search.SearchActivity;
import com.lanmezo.quanchacha.ui.search.SearchNewsDetailsActivity;
import com.lanmezo.quanchacha.ui.search.adapter.CoustmoerAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.CoustmoerAdapterOnly;
import com.lanmezo.quanchacha.ui.search.adapter.FinancingAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.HistoryAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.IntellectualPropertyAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.NewsAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.RenAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.RiskVAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.SearchHotAdapter;
import com.lanmezo.quanchacha.ui.search.assist.SearchHelpCustomer;
import com.lanmezo.quanchacha.utils.AliMapLocation;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.PermissionUtils;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.SysUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.UniAppConfig;
import com.lanmezo.quanchacha.utils.VipUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class ComprehensiveFragment extends BaseSmartRefreshFragment {
    /**
     * Search type owned by this fragment. handleEvent stores only history records whose type
     * equals this 0, and SearchHelpCustomer is built with the same 0.
     */
    private final int type = 0;
    /**
     * Section containers. Each result section is shown only when its callback returns a non-empty
     * list and is hidden otherwise.
     */
    private LinearLayout lin_noSearch, lin_search, ll_type, ll_history, ll_keyuan, ll_chanyelian, ll_zhishi, ll_rongzi, ll_xinwen, ll_fengxian;
    private LinearLayout ll_personnel, ll_personnel_label;
    private SearchHotAdapter searchHotAdapter;
    /**
     * Shared request map used by most presenter calls. Each request builder clears it before
     * filling it, so a request has to be sent before the next builder runs. The chained callbacks
     * also rely on keyword and filtrateBean still holding the current search.
     */
    private Map<String, Object> map;
    private RenAdapter renAdapter;
    private RecyclerView recycle_vip, recycle_pay;
    private AutoCustLabelAdapter autoCustLabelAdapter;
    private TextView vip_intent, tv_more, tv_config;
    private RiskVAdapter riskVAdapter;
    private NewsAdapter newsAdapter;
    private IntellectualPropertyAdapter intellectualPropertyAdapter;
    private FinancingAdapter financingAdapter;
    private CoustmoerAdapter coustmoerAdapter;
    private LabelMarketAdapter labelMarketAdapter;
    private CoustmoerAdapterOnly companyAdapter;
    private SearchHelpCustomer searchHelp;
    private HistoryAdapter historyAdapter;
    /**
     * Count labels. Each one is set from the paging total of its section's response, not from the
     * size of the returned page.
     */
    private TextView tv_empty, tv_enterprise_num, tv_person_num, tv_fengxian_num, ll_personnel_label_num, ll_keyuan_num, tv_xinwen, tv_chanyelian_num, tv_zhishi, tv_rongzi;
    /**
     * Company total from the latest advancedSearch. The tv_export_label click refuses to claim
     * data while it is 0 and otherwise sends it as count.
     */
    private int totalRecords;
    private int followPos;
    private List<String> listpro;
    private UserBean userBean;
    /**
     * Replaced in initViews by AliMapLocation's last fix. A null value or a latitude of 0 means
     * the automatic customer request is skipped.
     */
    private MapLocationBean locationBean = new MapLocationBean();
    /**
     * Radius string placed into SearchLocation for the automatic customer request.
     */
    private String distance = "1KM";
    /**
     * Index of the plan last tapped in the VIP dialog. SpendMoney reads the plan at this index
     * from data, and the default 0 matches qwdVipParamSelectList marking item 0 as selected.
     */
    private int selectPos;
    private String keyword;
    List<AutomaticSearchBean> cistList;
    /**
     * Plans from qwdVipParamSelectList. SpendMoney reads the chosen plan from this list, so paying
     * depends on that response having arrived.
     */
    private List<VipBean> data;
    private GiveVipDayAdapter giveVipDayAdapter;
    private PayAdapter payAdapter;
    private TextView text_fengxian;
    /**
     * Search-field bean reused across requests. initData sets company_name and clears portray,
     * getLabelMarket sets both to keyword, and the export dialog rewrites five flag fields, so its
     * contents depend on which step last touched it.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    private List<LabelMarketBean> dataList;
    private List<SearchBean> dataCouust;
    /**
     * The VIP plan dialog. tv_config listeners dismiss it before opening the export dialog, while
     * showEditDialog builds its own local dialog instead.
     */
    Dialog normalDialog;
    /**
     * Price of the plan last tapped in the VIP dialog. A value of 0 for a non-VIP user limits the
     * export page_size to 10.
     */
    private double realAmount;
    /**
     * Filter chosen through SearchHelpCustomer. It is sent whole as filter to the company and
     * label searches, and the risk, news and intellectual property requests copy single fields
     * from it.
     */
    private SearchFiltrateBean filtrateBean = new SearchFiltrateBean();
    /**
     * Request for claiming the current company results. initData records search key, filter and
     * keyword in receiveBean so the claim button resends the same query.
     */
    private Map<String, Object> receiveMap = new HashMap<>();
    private ReceiveBean receiveBean = new ReceiveBean();

    /**
     * The bundle goes straight to setArguments; this class never reads its arguments back.
     */
    public static ComprehensiveFragment newInstance(Bundle map) {
        ComprehensiveFragment fragment = new ComprehensiveFragment();
        fragment.setArguments(map);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comprehensive;
    }

    @Override
    public void initViews() {
        // Hands the refresh layout to the base class. setNoRefresh later receives 1 when a keyword
        // search runs and 3 when the keyword is cleared.
        setFresfresh(findView(R.id.refreshLayout));
        lin_noSearch = findView(R.id.lin_noSearch);
        tv_more = findView(R.id.tv_more);
        ll_history = findView(R.id.ll_history);
        // Each category heading asks SearchActivity to switch to its tab; onViewClick lists the
        // index each heading passes.
        findView(R.id.text_label).setOnClickListener(this);
        findView(R.id.text_personnel).setOnClickListener(this);
        findView(R.id.text_fengxian).setOnClickListener(this);
        findView(R.id.text_xinwen).setOnClickListener(this);
        findView(R.id.text_zhishi).setOnClickListener(this);
        findView(R.id.text_rongzi).setOnClickListener(this);
        findView(R.id.text_keyuan).setOnClickListener(this);
        findView(R.id.text_chanyelian).setOnClickListener(this);
        // Requests location permission with request code 1 and, when granted, starts
        // AliMapLocation updates. The automatic customer block further down reads the last fix
        // during this same call, so it only sends its request when a fix with a nonzero latitude
        // already exists.
        PermissionUtils.newInstance()
                .requestPermission(activity, ConantPalmer.LOCATION, 1, code -> {
                    Log.e("dev", "开启定位: ");
                    AliMapLocation.getSingleton().startLocationTenTime();
                });
        findView(R.id.del_history).setOnClickListener(this);
        findView(R.id.tv_export).setOnClickListener(this);
        findView(R.id.tv_export_label).setOnClickListener(this);
        ll_fengxian = findView(R.id.ll_fengxian);
        ll_xinwen = findView(R.id.ll_xinwen);
        tv_xinwen = findView(R.id.tv_xinwen);
        ll_zhishi = findView(R.id.ll_zhishi);
        tv_zhishi = findView(R.id.tv_zhishi);
        ll_rongzi = findView(R.id.ll_rongzi);
        tv_rongzi = findView(R.id.tv_rongzi);
        ll_keyuan = findView(R.id.ll_keyuan);
        ll_chanyelian = findView(R.id.ll_chanyelian);
        ll_keyuan_num = findView(R.id.ll_keyuan_num);
        tv_fengxian_num = findView(R.id.tv_fengxian_num);
        tv_chanyelian_num = findView(R.id.tv_chanyelian_num);
        // Cached once for the company name used below. Most request builders fetch a fresh
        // UserBean from ConantPalmer instead.
        userBean = ConantPalmer.getUserBean();
//----------------------------------------初始化 浏览历史--------------------------------------------------------------
        RecyclerView recycle_history = findView(R.id.recycle_history);
        recycle_history.setLayoutManager(new LinearLayoutManager(activity));
        // History rows open company details. scan_id is stored as a string and converted with
        // ToolUtils.getLongValue.
        recycle_history.setAdapter(historyAdapter = new HistoryAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                BrowseBean choseData = historyAdapter.getChoseData(pos);
                String scan_id = choseData.getScan_id();
                CompanyDetailsActivity.startDetailsActivity(activity, ToolUtils.getLongValue(scan_id));
            }
        }));

//---------------------------------------初始化 搜索热门--------------------------------------------------------------------------------------------------------------------------------------------
        RecyclerView recycle_hot = findView(R.id.recycle_hot);
        recycle_hot.setLayoutManager(new GridLayoutManager(activity, 2));
        // Tapping a hot search hands its keyword to the host through a cast, so the host activity
        // must be a SearchActivity, as it must for every goPhone call in onViewClick.
        searchHotAdapter = new SearchHotAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                HotSearchBean hotSearchBean = searchHotAdapter.getChoseData(pos);
                ((SearchActivity) activity).setKeyword(hotSearchBean.getKeyword());
            }
        });
        RecyclerView recycle_cust_label = findView(R.id.recycle_cust_label);
        recycle_cust_label.setLayoutManager(new LinearLayoutManager(activity));
        // Every automatic-customer row opens AutomaticActivity, whichever position was tapped.
        recycle_cust_label.setAdapter(autoCustLabelAdapter = new AutoCustLabelAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                startActivity(new Intent(activity, AutomaticActivity.class));
            }
        }));
        recycle_hot.setAdapter(searchHotAdapter);
//--------------------------------------------初始化 搜索结果--------------------------------------------------------------------------------------------------------------
        lin_search = findView(R.id.lin_search);
        ll_type = findView(R.id.ll_type);
        ll_personnel = findView(R.id.ll_personnel);
        ll_personnel_label = findView(R.id.ll_personnel_label);
        tv_person_num = findView(R.id.tv_person_num);
        ll_personnel_label_num = findView(R.id.ll_personnel_label_num);
        RecyclerView recycle_label = findView(R.id.recycle_label);
        recycle_label.setLayoutManager(new LinearLayoutManager(activity));
        // Company results. A tap opens details only when isLogin() returns false, and onLogin
        // calls isLogin() just for its side effect.
        recycle_label.setAdapter(companyAdapter = new CoustmoerAdapterOnly(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onPersonnelDetails(long id, String name) {
                startPersonnelDetails(id, name);
            }

            @Override
            public void onItemClickListener(View v, int pos) {
                if (isLogin()) return;
                SearchBean searchBean = companyAdapter.getData().get(pos);
                SearchBean.SourceBean sourceBean = searchBean.get_source();
                long company_id = sourceBean.getCompany_id();

                CompanyDetailsActivity.startDetailsActivity(activity, company_id);
            }

            @Override
            public void onLogin() {
                isLogin();
            }
        }));
        RecyclerView rect_chanye = findView(R.id.recycle_chanyelian);
        rect_chanye.setLayoutManager(new LinearLayoutManager(activity));
        // A label market tap sends getuserlabel for the tapped key with location 0,0, radius 1KM
        // and type 5, then opens LabelActivity without waiting for a reply. The map here is local,
        // so the shared map field is not disturbed. Integer.parseInt throws NumberFormatException
        // if the stored user id is not numeric.
        rect_chanye.setAdapter(labelMarketAdapter = new LabelMarketAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                LabelMarketBean item = dataList.get(pos);
                Map<String, Object> map = new HashMap<>();
                UserBean userBean = ConantPalmer.getUserBean();
                map.put("user_id", Integer.parseInt(userBean.getUserId()));
                map.put("label", item.getKey());
                map.put("location", new SearchLocation(0.0, 0.0, "1KM"));
                map.put("type", 5);
                mPresenter.getuserlabel(map);
                startActivity(new Intent(activity, LabelActivity.class)
                        .putExtra("titleonly", item.getKey())
                        .putExtra("type", "0"));
            }
        }));
        RecyclerView recycle_personnel = findView(R.id.recycle_ren);
        recycle_personnel.setLayoutManager(new LinearLayoutManager(activity));
        // People results. A tap opens person details by source id, and a long press copies the
        // person's name to the clipboard.
        recycle_personnel.setAdapter(renAdapter = new RenAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                SearchRenBean searchRenBean = renAdapter.getChoseData(pos);
                SearchRenBean.SourceBean source = searchRenBean.get_source();
                PersonnelDetailsActivity.startDetailsActivity(activity, source.getId());
            }

            @Override
            public void onItemLongClickListener(View v, int pos) {
                SearchRenBean searchRenBean = renAdapter.getChoseData(pos);
                SearchRenBean.SourceBean source = searchRenBean.get_source();
                String name = source.getName();
                SysUtil.CopyToClipboard(activity, name);
            }

            @Override
            public void onChildListener(int parentPos, int pos) {
                SearchRenBean searchRenBean = renAdapter.getChoseData(pos);
                SearchRenBean.SourceBean source = searchRenBean.get_source();
                List<SearchRenBean.SourceBean.PartnerBean> partnerList = source.getPartner();
                SearchRenBean.SourceBean.PartnerBean putnerBean = partnerList.get(parentPos);
                startPersonnelDetails(putnerBean.getCompany_id(), putnerBean.getHuman_name());
            }
        }));
        RecyclerView recycler_fengxian = findView(R.id.recycle_fengxian);
        recycler_fengxian.setLayoutManager(new LinearLayoutManager(activity));
        // RiskVAdapter decides which detail page to open for the tapped source.
        recycler_fengxian.setAdapter(riskVAdapter = new RiskVAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                SearchRiskBean searchRiskBean = riskVAdapter.getChoseData(pos);
                riskVAdapter.startDetails(searchRiskBean.get_source());
            }
        }));
        RecyclerView recycle_new = findView(R.id.recycle_xinwei);
        recycle_new.setLayoutManager(new LinearLayoutManager(activity));
        recycle_new.setAdapter(newsAdapter = new NewsAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                NewsBean newsBean = newsAdapter.getChoseData(pos);
                startActivity(new Intent(activity, SearchNewsDetailsActivity.class).putExtra(ConantPalmer.ID, newsBean.get_source().getId()));
            }
        }));
        RecyclerView recycle = findView(R.id.recycle_zhishi);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        recycle.setAdapter(intellectualPropertyAdapter = new IntellectualPropertyAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                IntellectualBean intellectualBean = intellectualPropertyAdapter.getChoseData(pos);
                IntellectualBean.SourceBean intellBean = intellectualBean.get_source();
                int tag = intellBean.getTag();
                switch (tag) {
                    case 0:
                        String brdId = intellectualPropertyAdapter.getChoseData(pos).get_source().getId();
                        UniAppConfig.startAppId(activity, UniAppConfig.BRAND_DETAIL, brdId);
                        Log.e(TAG, "onItemClickListener: " + brdId);
                        break;
                    case 1:
                        Log.e(TAG, "onItemClickListener: " + intellectualPropertyAdapter.getChoseData(pos).get_source().getId());
                        UniAppConfig.startAppId(activity, UniAppConfig.PATENT_LIST_DETAIL, intellectualPropertyAdapter.getChoseData(pos).get_source().getId());
                        break;
                    case 2:
                    case 3:
                        startActivity(new Intent(activity, CopyrightDetailsActivity.class)
                                .putExtra(ConantPalmer.DATA, (Serializable) intellectualPropertyAdapter.getChoseData(pos))
                                .putExtra(ConantPalmer.TYPE, 1));
                        break;

                }
            }
        }));
        RecyclerView recycle_rongzi = findView(R.id.recycle_rongzi);
        recycle_rongzi.setLayoutManager(new LinearLayoutManager(activity));
        recycle_rongzi.setAdapter(financingAdapter = new FinancingAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                SearchFinancingBean searchFinancingBean = financingAdapter.getChoseData(pos);
                SearchFinancingBean.DataBean rongBean = searchFinancingBean.getData();
                // The id string is converted with Integer.valueOf, which throws
                // NumberFormatException for a non-numeric id.
                UniAppConfig.startAppId(activity, UniAppConfig.FINANCING_EVENTS_DETAIL, Integer.valueOf(rongBean.getId()));
            }
        }));
        RecyclerView recycle_keyuan = findView(R.id.recycle_keyuan);
        recycle_keyuan.setLayoutManager(new LinearLayoutManager(activity));
        // Customer label results. A tap needs login and opens company details by company id, and a
        // long press copies the company name.
        recycle_keyuan.setAdapter(coustmoerAdapter = new CoustmoerAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onPersonnelDetails(long id, String name) {
                startPersonnelDetails(id, name);
            }

            @Override
            public void onItemClickListener(View v, int pos) {
                if (isLogin()) return;
                SearchLabelBean.Datalist datalist = coustmoerAdapter.getData().get(pos);
                SearchLabelBean.Datalist.SourceCusList sourceHumantBean = datalist.get_source();

                CompanyDetailsActivity.startDetailsActivity(activity, sourceHumantBean.getCompany_id());
            }

            @Override
            public void onItemLongClickListener(View v, int pos) {
                SearchLabelBean.Datalist datalist = coustmoerAdapter.getChoseData(pos);
                SearchLabelBean.Datalist.SourceCusList sourceBean = datalist.get_source();
                SysUtil.CopyToClipboard(activity, sourceBean.getCompany_name());
            }

            @Override
            public void onLogin() {
                isLogin();
            }
        }));
        RecyclerView recycle_company = findView(R.id.recycle_qiye);
        recycle_company.setLayoutManager(new LinearLayoutManager(activity));

        tv_empty = findView(R.id.tv_empty);
        tv_enterprise_num = findView(R.id.tv_enterprise_num);

        tv_more.setOnClickListener(this);
        // Filter helper tied to search type 0 and the local database. Confirming a filter resets
        // PAGE to 1 and reruns initData, so the new filter flows down the whole result chain.
        searchHelp = new SearchHelpCustomer(activity, dbController, 0, new OnSelectListenerImpl<SearchFiltrateBean>() {
            @Override
            public void onConfig(SearchFiltrateBean data, int pos) {
                PAGE = 1;
                // pos 1 carries the search-field bean, which must not replace the filter.
                if (pos != 1) filtrateBean = data;
                Log.e(TAG, "dev--couse---onConfig: " + filtrateBean);
                initData();
            }
        });
        // Binds the helper to this fragment's root view, then loads stored search history from the
        // database.
        searchHelp.initView(contView);
        searchHelp.getDbData();
        map = new HashMap<>();
        // Hot searches load whether or not the user is logged in.
        mPresenter.hotSearchList(0, 10);
        if (isHaveToken()) {//如果已登录获取 浏览历史，自动客户
            getInIt("1", "2");
            // A fresh MapLocationBean with latitude 0 counts as having no fix. SearchLocation
            // takes longitude first, then latitude, then the radius.
            locationBean = AliMapLocation.getMapLocationBean();
            if (locationBean != null && locationBean.getLat() != 0) {
                map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                map.put("page_index", PAGE);
                map.put("page_size", 20);
                // company_name is only added when the user has one, so a missing name is left out
                // rather than sent as null.
                if (userBean.getCompanyName() != null) {
                    map.put("company_name", userBean.getCompanyName());
                }
                Log.e(TAG, "dev---custz-自动客户: " + map);
                mPresenter.getAutomatCompany(map);
            }

        }
    }

    /**
     * Requests browse history with the shared map: type goes out as itype, flag as flag, and SIZE
     * and PAGE come from the base class. It is called with "1", "2" at startup and after login.
     */
    public void getInIt(String type, String flag) {
        map.clear();
        UserBean userBean = ConantPalmer.getUserBean();
        map.put("user_id", Integer.parseInt(userBean.getUserId()));
        map.put("itype", type);
        map.put("flag", flag);
        map.put("page_size", SIZE);
        map.put("page_index", PAGE);
        mPresenter.getBrowselist(map);
    }

    @Override
    public void qwdFollowSaveFollow(BaseModel<CollectBean> body) {
        if (body.getData() != null) {
            SearchBean search = companyAdapter.getChoseData(followPos);
            SearchBean.SourceBean source = search.get_source();
            source.setCompany_id(body.getData().getId());
        }
    }

    @Override
    public void getLabelMarket(BaseModel<BaseListModel<LabelMarketBean>> body) {
        if (body == null) return;
        dataList = body.getResult().getDataList();
        if (body.getRetCode().equals("000000")) {
            map.clear();
            map.put("page_size", 5);
            search_key.setPortray(keyword);
            search_key.setCompany_name(keyword);
            map.put("search_key", search_key);
            map.put("filter", filtrateBean);
            Log.e(TAG, "dev-------map:111111 " + map);
            mPresenter.getSearchLabel(map);
        }
        Log.e(TAG, "dev---bodygetLabelMarket: " + dataList);
        ll_chanyelian.setVisibility(ToolUtils.isList(dataList) ? View.VISIBLE : View.GONE);
        tv_chanyelian_num.setText(String.valueOf(body.getResult().getPaging().getTotalRecords()));
        labelMarketAdapter.setData(dataList);
    }

    @Override
    public void getsearchLabel(BaseModel<SearchLabelBean> body) {
        if (body.getResult() == null) return;
        SearchLabelBean data = body.getResult();
        if (body.getRetCode().equals("000000")) {
            map.clear();
            map.put("page_size", 5);
            map.put("search_key", keyword);
            mPresenter.getHumanSearch(map);
        }
        listpro = new ArrayList<>();
        Log.e(TAG, "dev-------data: " + body.getResult());

        ll_keyuan.setVisibility(ToolUtils.isList(data.getDatalist()) ? View.VISIBLE : View.GONE);
        ll_keyuan_num.setText(String.valueOf(body.getResult().getPaging().getTotalRecords()));
        coustmoerAdapter.setData(data.getDatalist());
    }

    @Override
    public void searchHumanSearch(BaseModel<BaseListModel<SearchRenBean>> body) {
        BaseListModel<SearchRenBean> baseListModel = body.getResult();

        if (body.getRetCode().equals("000000")) {
            Log.e(TAG, "searchHumanSearch: ");
            map.clear();
            map.put("search_key", keyword);
            map.put("page_size", 5);
            map.put("type", "new");
            if (filtrateBean != null) {
                map.put("search_index", filtrateBean.getSearch_index());
                map.put("province", filtrateBean.getRisk_province());
                map.put("pub_year", filtrateBean.getPub_year());
            }
            mPresenter.getRiskSearch(map);
        }
        PagingBean paging = baseListModel.getPaging();
        // Ceiling division of the total by SIZE. With a SIZE of 10, 25 records give (25 + 9) / 10
        // = 3 pages and 30 records also give 3. Every later section callback overwrites pages, so
        // the last callback to arrive sets it.
        pages = (paging.getTotalRecords() + SIZE - 1) / SIZE;
        ll_personnel.setVisibility(ToolUtils.isList(baseListModel.getDataList()) ? View.VISIBLE : View.GONE);
        Log.e(TAG, "数量人员: " + baseListModel.getPaging().getTotalRecords());
        tv_person_num.setText(String.valueOf(baseListModel.getPaging().getTotalRecords()));
        List<SearchRenBean> searchBeanList = baseListModel.getDataList();
        renAdapter.setData(searchBeanList);
        if (!ToolUtils.isList(searchBeanList)) {
            tv_empty.setVisibility(View.GONE);
            renAdapter.setData(null);
            return;
        }
        tv_empty.setVisibility(View.GONE);

    }

    @Override
    public void getRiskSearch(BaseModel<BaseListModel<SearchRiskBean>> body) {
        BaseListModel<SearchRiskBean> baseListModel = body.getResult();

        if (body.getRetCode().equals("000000")) {
            map.clear();
            map.put("search_key", keyword);
            map.put("page_size", 5);
            if (filtrateBean != null) {
                map.put("type", filtrateBean.getType());
                map.put("new_emotional", filtrateBean.getNew_emotional());
            }
            mPresenter.getNewsSearch(map);
        }
        PagingBean paging = baseListModel.getPaging();
        pages = (paging.getTotalRecords() + SIZE - 1) / SIZE;
        Log.e(TAG, "数量风险: " + baseListModel.getPaging().getTotalRecords());
        tv_fengxian_num.setText(String.valueOf(baseListModel.getPaging().getTotalRecords()));
        ll_fengxian.setVisibility(ToolUtils.isList(baseListModel.getDataList()) ? View.VISIBLE : View.GONE);
        List<SearchRiskBean> searchBeanList = baseListModel.getDataList();
        if (!ToolUtils.isList(searchBeanList)) {
            riskVAdapter.setData(null);
            tv_empty.setVisibility(View.GONE);
            return;
        }
        tv_empty.setVisibility(View.GONE);
        // The keyword is passed to the adapter along with the rows, so the list can use it when
        // showing the results.
        riskVAdapter.setKeyWord(keyword);
        riskVAdapter.setData(searchBeanList);
    }

    @Override
    public void getNewsSearch(BaseModel<BaseListModel<NewsBean>> body) {
        BaseListModel<NewsBean> baseListModel = body.getResult();
        if (body.getRetCode().equals("000000")) {
            map.clear();
            map.put("search_key", keyword);
            map.put("page_size", 5);
            if (filtrateBean != null) {
                map.put("search_index", filtrateBean.getSearch_index());
                map.put("pub_year", filtrateBean.getPub_year());
            }
            mPresenter.getIntellectualSearch(map);
        }
        PagingBean paging = baseListModel.getPaging();
        pages = (paging.getTotalRecords() + SIZE - 1) / SIZE;
        ll_xinwen.setVisibility(ToolUtils.isList(baseListModel.getDataList()) ? View.VISIBLE : View.GONE);
        Log.e(TAG, "数量新闻: " + baseListModel.getPaging().getTotalRecords());
        tv_xinwen.setText(String.valueOf(baseListModel.getPaging().getTotalRecords()));
        List<NewsBean> searchBeanList = baseListModel.getDataList();
        if (!ToolUtils.isList(searchBeanList)) {
            newsAdapter.setData(null);
            tv_empty.setVisibility(View.GONE);
            return;
        }
        tv_empty.setVisibility(View.GONE);
        newsAdapter.setKeyWord(keyword);
        newsAdapter.setData(searchBeanList);
    }

    @Override
    public void getIntellectualSearch(BaseModel<BaseListModel<IntellectualBean>> body) {
        BaseListModel<IntellectualBean> baseListModel = body.getResult();
        if (body.getRetCode().equals("000000")) {
            map.clear();
            map.put("search_key", keyword);
            // The seventh link fires two requests from one map. The statistics call goes out with
            // search_key only. Then page_size and the non-empty filter keys are added,
            // search_index as search_type and pub_year as year, before the financing search is
            // sent.
            mPresenter.geInvestmentFinancingSearchStatistics(map);
            map.put("page_size", 5);
            if (filtrateBean != null) {
                if (!TextUtils.isEmpty(filtrateBean.getSearch_index())) {
                    map.put("search_type", filtrateBean.getSearch_index());
                }
                if (!TextUtils.isEmpty(filtrateBean.getPub_year())) {
                    map.put("year", filtrateBean.getPub_year());
                }
            }
            mPresenter.getInvestmentFinancingSearch(map);
        }
        PagingBean paging = baseListModel.getPaging();
        pages = (paging.getTotalRecords() + SIZE - 1) / SIZE;
        ll_zhishi.setVisibility(ToolUtils.isList(baseListModel.getDataList()) ? View.VISIBLE : View.GONE);
        Log.e(TAG, "数量知识产权: " + baseListModel.getPaging().getTotalRecords());
        tv_zhishi.setText(String.valueOf(baseListModel.getPaging().getTotalRecords()));
        List<IntellectualBean> searchBeanList = baseListModel.getDataList();
        if (!ToolUtils.isList(searchBeanList)) {
            intellectualPropertyAdapter.setData(null);
            tv_empty.setVisibility(View.GONE);
            return;
        }
        tv_empty.setVisibility(View.GONE);
        intellectualPropertyAdapter.setData(searchBeanList);
    }

    @Override
    public void getInvestmentFinancingSearch(BaseModel<BaseListModel<SearchFinancingBean>> body) {
        BaseListModel<SearchFinancingBean> baseListModel = body.getResult();
        PagingBean paging = baseListModel.getPaging();
        pages = (paging.getTotalRecords() + SIZE - 1) / SIZE;
        ll_rongzi.setVisibility(ToolUtils.isList(baseListModel.getDataList()) ? View.VISIBLE : View.GONE);
        Log.e(TAG, "数量投融资: " + baseListModel.getPaging().getTotalRecords());
        tv_rongzi.setText(String.valueOf(baseListModel.getPaging().getTotalRecords()));
        List<SearchFinancingBean> searchBeanList = baseListModel.getDataList();
        if (!ToolUtils.isList(searchBeanList)) {
            financingAdapter.setData(null);
            tv_empty.setVisibility(View.GONE);
            return;
        }
        financingAdapter.setKeyWord(keyword);
        tv_empty.setVisibility(View.GONE);
        financingAdapter.setData(searchBeanList);

    }

    @Override
    public void hotSearchList(BaseModel<BasePageModel<HotSearchBean>> data) {
        // Reads the rows through getData().getRecords(), unlike the search callbacks, which use
        // getResult().
        List<HotSearchBean> records = data.getData().getRecords();
        Log.e(TAG, "dev_cust_热门搜索: " + records);
        searchHotAdapter.setData(records);
    }

    @Override
    public void getBrowselist(BaseModel<BaseListModel<BrowseBean>> body) {
        // A null list returns early and leaves the section as it was. The "more" link appears only
        // when the page holds 20 or more entries.
        if (body.getResult().getDataList() == null) return;
        List<BrowseBean> list = body.getResult().getDataList();
        if (ToolUtils.isList(list)) {
            ll_history.setVisibility(View.VISIBLE);
            tv_more.setVisibility(list.size() >= 20 ? View.VISIBLE : View.GONE);
        } else {
            ll_history.setVisibility(View.GONE);
        }
        historyAdapter.setData(list);
    }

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
            if (isVisible) {
                initData();
            } else {
                isFirstLoad = true;
            }
        }
        // Code 18 carries a payment result string. "0" shows success, sends event 19 and finishes
        // the host activity; "-1" shows failure; any other value shows cancel.
        if (code == 18) {
            if (event.getData().equals("0")) {
                ToastUtils.show("支付成功");
                EventBusUtils.sendEvent(new Event<>(19, ""));
                activity.finish();//关闭当前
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
            SearchHistoryBean historyBean = event.getData();
            if (historyBean.getType() == type) {
                searchHelp.insertSearchHistory(historyBean);
            }
        }
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(keyword)) {
            setNoRefresh(1);
            lin_noSearch.setVisibility(View.GONE);
            lin_search.setVisibility(View.VISIBLE);
            ll_type.setVisibility(View.VISIBLE);
            map.clear();
            map.put("page_index", PAGE);
            map.put("page_size", null);
            map.put("page_size", 5);
            search_key.setCompany_name(keyword);
            // portray is cleared because getLabelMarket sets it on this same bean. Without this,
            // the previous chain's portray would go out with the company search.
            search_key.setPortray(null);
            map.put("search_key", search_key);
            map.put("filter", filtrateBean);
            Log.e(TAG, "dev-------map:111111 " + map);
            companyAdapter.setKeyWord(keyword);
            receiveBean.setSearch_key(search_key);
            receiveBean.setConditions(filtrateBean);
            receiveBean.setCompany_name(keyword);
            mPresenter.advancedSearch(map);
        }
    }

    @Override
    public void getReceive(BaseModel body) {
        if (body.getRetCode().equals("000000")) {
            com.lanmezo.quanchacha.utils.ToastUtils.showToast("领取成功、请到数据包下拉刷新查看");
        }
    }

    @Override
    public void getAutomatCompany(BaseModel<BaseListModel<AutomaticSearchBean>> body) {
        if (body.getResult() == null) {
            return;
        }
        cistList = body.getResult().getDataList();
        autoCustLabelAdapter.setData(cistList);
        Log.e(TAG, "dev---cust--自动客户: " + cistList);
    }

    @Override
    public void advancedSearch(BaseModel<BaseListModel<SearchBean>> body) {
        if (body.getResult() == null) return;
        dataCouust = body.getResult().getDataList();
        if (body.getRetCode().equals("000000")) {
            map.clear();
            map.put("page_size", 5);
            map.put("search_key", keyword);
            mPresenter.getLabelMarket(map);
        }
        PagingBean paging = body.getResult().getPaging();
        totalRecords = paging.getTotalRecords();
        Log.e(TAG, "数量企业=: " + paging.getTotalRecords());
        Log.e(TAG, "搜索数量: " + paging.getTotalRecords());
        Log.e(TAG, "数量: " + dataCouust);
        ll_personnel_label.setVisibility(ToolUtils.isList(dataCouust) ? View.VISIBLE : View.GONE);
        ll_personnel_label_num.setText(String.valueOf(totalRecords));
        companyAdapter.setData(dataCouust);
    }

    /**
     * Export dialog. Cancel calls onClose and dismisses. Confirm needs a non-empty email; when a
     * keyword exists it sends getDataExport, then calls onConfig and dismisses. Without a keyword
     * nothing is exported, yet the dialog still closes.
     */
    public void showEditDialog(Activity activity, String title, OnSelectListenerImpl<String> iClick) {
        Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_call_send, null);
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        dia_title.setText(title);
        EditText ed_content = inflate.findViewById(R.id.ed_content);
        TextView dia_can = inflate.findViewById(R.id.dia_can), dia_con = inflate.findViewById(R.id.dia_con), dia_web = inflate.findViewById(R.id.dia_web);
        dia_web.setOnClickListener(v -> ToolUtils.startWeb(activity, "https://www.company.example/#/"));
        dia_can.setOnClickListener(v -> {
            if (iClick != null) iClick.onClose();
            normalDialog.dismiss();
        });
        dia_con.setOnClickListener(v -> {
            String content = ed_content.getText().toString();
            if (TextUtils.isEmpty(content)) {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请完善信息");
                return;
            }
            if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(keyword)) {
                setNoRefresh(1);
                lin_noSearch.setVisibility(View.GONE);
                lin_search.setVisibility(View.VISIBLE);
                ll_type.setVisibility(View.VISIBLE);
                map.clear();
                map.put("page_index", 1);
                UserBean userBean = ConantPalmer.getUserBean();
                // Page size is 10 rows when the last tapped plan is free and the user is not VIP,
                // and 6000 otherwise. For example, a VIP user always gets 6000, and a non-VIP user
                // who tapped a priced plan also gets 6000.
                if (realAmount == 0 && !userBean.isVip()) {
                    map.put("page_size", 10);
                } else {
                    map.put("page_size", 6000);
                }

                // Each of these five fields works as a flag. A stored "1" is replaced by the
                // keyword, and any other value becomes null.
                search_key.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals("1") ? keyword : null);
                search_key.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals("1") ? keyword : null);
                search_key.setBrand(ToolUtils.getString(search_key.getBrand()).equals("1") ? keyword : null);
                search_key.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals("1") ? keyword : null);
                search_key.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals("1") ? keyword : null);
                map.put("search_key", search_key);
                Log.e(TAG, "dev-------mapshowEditDialog:111111 " + map);
                map.put("filter", filtrateBean);
                map.put("user_id", Integer.parseInt(userBean.getUserId()));
                map.put("email_address", content);
                Log.e(TAG, "dev-------mapshowEditDialog:111111 " + map);
                mPresenter.getDataExport(map);
            }
            if (iClick != null) iClick.onConfig(content);
            normalDialog.dismiss();
        });
        // Window setup: no decor padding, 45% dim behind, centered and full width. Touches outside
        // the dialog do not close it.
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.45f;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    /**
     * Plan and payment dialog. The plan list is first filled from VipUtil and later replaced when
     * qwdVipParamSelectList answers. The pay list decides which payment call SpendMoney makes.
     */
    public void showVipDialog(Activity activity) {
        normalDialog = new Dialog(activity, R.style.infoDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_open_vip, null);
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.55f;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        tv_config = inflate.findViewById(R.id.tv_config);
        vip_intent = inflate.findViewById(R.id.vip_intent);

        recycle_vip = inflate.findViewById(R.id.recycle_vip);
        recycle_vip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recycle_vip.setAdapter(giveVipDayAdapter = new GiveVipDayAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            // A tap records selectPos and realAmount, then rebinds tv_config for the tapped plan.
            @Override
            public void onItemClickListener(View v, int pos) {
                Log.e(TAG, "dev---onItemClickListener: " + pos);
                selectPos = pos;
                giveVipDayAdapter.setSelect(pos);
                VipBean item = giveVipDayAdapter.getChoseData(pos);
                realAmount = item.getRealAmount();
                Log.e(TAG, "dev---onItemClickListener: " + realAmount);
                // A free plan binds the button to the export dialog. A paid plan binds the button
                // to SpendMoney.
                if (realAmount == 0) {
                    tv_config.setText("立即导出");
                    tv_config.setOnClickListener(vone -> {
                        normalDialog.dismiss();
                        showEditDialog(activity, "导出数据", new OnSelectListenerImpl<>());
                    });
                } else {
                    tv_config.setText("立即支付 ￥" + item.getRealAmount());
                    tv_config.setOnClickListener(vone -> {
                        SpendMoney();
                    });
                }
            }
        }));
        giveVipDayAdapter.setData(VipUtil.getVipList());

        recycle_pay = inflate.findViewById(R.id.recycle_pay);
        recycle_pay.setLayoutManager(new GridLayoutManager(activity, 2));
        // The pay adapter keeps the selection itself, and SpendMoney reads it back through
        // getSelectList.
        recycle_pay.setAdapter(payAdapter = new PayAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                payAdapter.setSelect(pos);
                Log.e(TAG, "dev----vip---onItemClickListener: " + pos);
                CommonType selectList = payAdapter.getChoseData(pos);
                Log.e(TAG, "dev----vip---onItemClickListener: " + selectList.getContent() + selectList.getName());
            }
        }));
        vip_intent.setOnClickListener(v -> {
            startActivity(new Intent(activity, OpenVIPActivity.class));
        });
        payAdapter.setData(VipUtil.getPayList());
        // The close icon and outside touches both dismiss this dialog, unlike the export dialog.
        inflate.findViewById(R.id.iv_close).setOnClickListener(v -> normalDialog.dismiss());
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    @Override
    public void getDataExport(BaseModel boby) {
        if (boby.getResult() == null && boby.getRetCode().equals("000000")) {
            com.lanmezo.quanchacha.utils.ToastUtils.showToast("导出成功注意查收");
        }
    }

    @Override
    public void qwdVipParamSelectList(BaseModel<List<VipBean>> body) {
        data = body.getData();
        if (ToolUtils.isList(data)) {
            VipBean bean = data.get(0);
            bean.setSelect(true);
            if (bean.getRealAmount() == 0) {
                tv_config.setText("立即导出");
                tv_config.setOnClickListener(vone -> {
                    normalDialog.dismiss();
                    showEditDialog(activity, "导出数据", new OnSelectListenerImpl<>());
                });
            } else {
                tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(bean.getRealAmount()));
                tv_config.setOnClickListener(vone -> SpendMoney());
            }
        }
        giveVipDayAdapter.setData(data);
    }

    /**
     * Builds the order from the plan at selectPos. The title is a fixed prefix plus the plan
     * remark, and order and pay amount both equal the plan price. A VipOrderBean adds day count,
     * VIP type 0, one person and the user id. Selected pay content "0" goes to aliPay, any other
     * value to wxPay.
     */
    public void SpendMoney() {
        Map<String, Object> map = new HashMap<>();
        map.put("title", "全查查" + data.get(selectPos).getRemark());
        double price = data.get(selectPos).getRealAmount();
        map.put("orderAmount", price);
        map.put("payAmount", price);
        map.put("orderType", "0");
        VipOrderBean purchaseInfoBean = new VipOrderBean();
        // oldAmount is the price formatted by getFormatter and parsed back to an int by
        // getIntValue.
        purchaseInfoBean.setOldAmount(ToolUtils.getIntValue(ToolUtils.getFormatter(price)));
        purchaseInfoBean.setDayCount(data.get(selectPos).getTimeLimit());
        purchaseInfoBean.setVipType(0);
        purchaseInfoBean.setPersonCount(1);
        purchaseInfoBean.setVipParam(data.get(selectPos).getRemark());
        purchaseInfoBean.setUserId(ConantPalmer.getUserBean().getUserId());
        map.put("qwdVipOrder", purchaseInfoBean);

        CommonType model = payAdapter.getSelectList();
        if (model.getContent().equals("0")) {//支付宝
            mPresenter.aliPay(map);
        } else {
            mPresenter.wxPay(map);
        }
    }

    @Override
    public void aliPay(BaseModel<OrderFormBean> body) {
        payZFB(body.getData().getParam());
    }

    @Override
    public void wxPay(BaseModel<OrderFormBean> body) {
        OrderFormBean bean = body.getData();
        if (bean != null) {
            ThrPay thrPay = new ThrPay();
            thrPay.setNonceStr(bean.getNoncestr());
            thrPay.setPartnerId(bean.getPartnerid());
            thrPay.setPrepayId(bean.getPrepayid());
            thrPay.setSign(bean.getSign());
            thrPay.setTimeStamp(bean.getTimestamp());
            WXUtils.getInstance().pay(activity, thrPay);
        }
    }

    /**
     * Bound to the main looper so payZFB's worker thread can hand the result back for toasts and
     * finishing the activity. Message 1 is the only one handled. resultStatus 9000 is treated as
     * success, 6001 as cancel and everything else as failure.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.d("payMess", "payCode :" + resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功");
                        EventBusUtils.sendEvent(new Event<>(19, ""));
                        activity.finish();//关闭当前
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.show("支付取消");
                    } else {
                        ToastUtils.show("支付失败");
                    }
                    break;
                }
            }
        }
    };

    /**
     * PayTask.payV2 blocks until the payment flow ends, so it runs on a new thread. Its second
     * argument, true, asks the SDK to show its loading indicator.
     */
    public void payZFB(String orderInfo) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_more:
                startActivity(new Intent(activity, HistoryActivity.class)
                        .putExtra(ConantPalmer.TYPE, 0));
                break;
            case R.id.del_history:
                // After confirmation, deletes the ids the history adapter reports as selected.
                PopUtils.newIntence().showHintTwainDialog(activity, "删除历史", "确定要删除浏览历史？", "取消", "删除", new OnSelectListenerImpl<Object>() {
                    @Override
                    public void onConfig() {
                        getDel(historyAdapter.getSelect());
                    }
                });
                break;
            case R.id.text_label:
                ((SearchActivity) (activity)).goPhone(2);
                break;
            case R.id.text_personnel:
                ((SearchActivity) (activity)).goPhone(3);
                break;
            case R.id.text_fengxian:
                ((SearchActivity) (activity)).goPhone(4);
                break;
            case R.id.text_xinwen:
                ((SearchActivity) (activity)).goPhone(5);
                break;
            case R.id.text_zhishi:
                ((SearchActivity) (activity)).goPhone(6);
                break;
            case R.id.text_rongzi:
                ((SearchActivity) (activity)).goPhone(7);
                break;
            case R.id.text_keyuan:
                ((SearchActivity) (activity)).goPhone(1);
                break;
            // VIP users go straight to the email dialog. Others first request the plan list and
            // open the plan dialog, whose button that response then rebinds.
            case R.id.tv_export:
                UserBean userBean = ConantPalmer.getUserBean();
                if (userBean.isVip()) {
                    showEditDialog(activity, "导出数据", new OnSelectListenerImpl<>());
                } else {
                    mPresenter.qwdVipParamSelectList(0);
                    showVipDialog(activity);
                }
                break;
            case R.id.tv_export_label:
                UserBean userBean1 = ConantPalmer.getUserBean();
                // A claim is sent only for a nonzero company total. It carries the query stored by
                // initData, the API path and the count.
                if (totalRecords != 0) {
                    receiveMap.put("conditions", receiveBean);
                    receiveMap.put("user_id", Integer.parseInt(userBean1.getUserId()));
                    receiveMap.put("api", "/search/customerSearch");
                    receiveMap.put("count", totalRecords);
                    mPresenter.getReceive(receiveMap);
                } else {
                    com.lanmezo.quanchacha.utils.ToastUtils.showToast("查询数量为0不可领取，请重新查询");
                }
                break;
            case R.id.text_chanyelian:
                startActivity(new Intent(activity, LabelMarketActivity.class)
                        .putExtra("keyword", keyword));
                break;
        }
    }

    @Override
    public void getBroDel(BaseModel body) {
        if (body.getRetCode().equals("000000")) {
            historyAdapter.setData(null);
        }
    }

    /**
     * Sends the chosen history ids in the shared map, which is cleared first like the other
     * request builders.
     */
    public void getDel(List<Integer> list) {
        map.clear();
        UserBean userBean = ConantPalmer.getUserBean();
        map.put("user_id", Integer.parseInt(userBean.getUserId()));
        map.put("id", list);
        mPresenter.getBroDel(map);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (requestCode == ConantPalmer.LOGIN) {
            getInIt("1", "2");
            PAGE = 1;
            initData();
        }
    }
}
