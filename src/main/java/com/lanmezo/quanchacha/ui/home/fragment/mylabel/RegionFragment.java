/*
 * Shows a paged list of companies matched to the user's own company, their province, a typed
 * keyword, the chosen search fields and filters, and the chosen portrait labels. From that list
 * the user can follow companies, send the current conditions to a receive request, export results
 * by email, or buy a VIP package so export is allowed. initData and getList build each search
 * request in the shared map field and pass it to the presenter. Its callbacks, first
 * getAutomatCompany and then getFocus, fill the adapter and mark the companies the user already
 * follows. Payment goes from SpendMoney to aliPay or wxPay, and both results come back on the main
 * thread, through mHandler or handleEvents.
 */
package com.lanmezo.quanchacha.ui.home.fragment.mylabel;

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
import com.lanmezo.quanchacha.bean.CityJsonBean;
import com.lanmezo.quanchacha.bean.MapLocationBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.AutomaticSearchBean;
import com.lanmezo.quanchacha.bean.search.ReceiveBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
import com.lanmezo.quanchacha.bean.user.BusinessCodeBean;
import com.lanmezo.quanchacha.bean.user.CollectBean;
import com.lanmezo.quanchacha.bean.user.FollowBean;
import com.lanmezo.quanchacha.bean.user.OrderFormBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.bean.user.VipBean;
import com.lanmezo.quanchacha.bean.user.VipOrderBean;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.third.PayResult;
import com.lanmezo.quanchacha.third.ThrPay;
import com.lanmezo.quanchacha.third.WXUtils;
import com.lanmezo.quanchacha.ui.base.BaseSmartListFragment;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.home.activity.NavigationActivity;
import com.lanmezo.quanchacha.ui.home.adapter.AuatoTopAdapter;
import com.lanmezo.quanchacha.ui.home.adapter.AuatoTopOneAdapter;
import com.lanmezo.quanchacha.ui.home.adapter.AutomaticCompanyAdapter;
import com.lanmezo.quanchacha.ui.home.adapter.RemoLabelOneAdapter;
import com.lanmezo.quanchacha.ui.home.fragment.ContactPhoneBean;
import com.lanmezo.quanchacha.ui.mine.OpenVIPActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.GiveVipDayAdapter;
import com.lanmezo.quanchacha.ui.mine.adapter.PayAdapter;
import com.lanmezo.quanchacha.ui.search.assist.LabeAutomaticlSearchHelp;
import com.lanmezo.quanchacha.utils.AliMapLocation;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.EditTextUtil;
import com.lanmezo.quanchacha.utils.JsonUtils;
import com.lanmezo.quanchacha.utils.PermissionUtils;
import com.lanmezo.quanchacha.utils.StorageUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.VipUtil;
import com.lanmezo.quanchacha.view.OnEditorActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegionFragment extends BaseSmartListFragment {
    /**
     * Value read from the "centen" setting in initViews; it becomes the name of the first label
     * tab and the first entry of tabListtwo.
     */
    private String lastSearchText;
    private MapLocationBean locationBean = new MapLocationBean();
    private SearchLocation location = new SearchLocation();
    /**
     * Radius string that every SearchLocation in this class is built with, together with the
     * current longitude and latitude.
     */
    private String distance = "0.5km";
    /**
     * One request map shared by the search, export, follow and focus-list requests. Response
     * handlers such as getAutomatCompany clear it and refill it for their next request, so every
     * builder of a search request starts with a new HashMap.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Body of the receive request; it is rebuilt with the same four keys each time the receive tab
     * is tapped.
     */
    private Map<String, Object> receiveMap = new HashMap<>();
    /**
     * Holds only the page most recently returned by getAutomatCompany. getFocus marks followed
     * companies in this list alone.
     */
    private List<AutomaticSearchBean> dataList;
    /**
     * Province code looked up from the raw city table by province name. When no name matches, the
     * previous value is kept.
     */
    private String provinceId;
    private AutomaticCompanyAdapter automaticCompanyAdapter;
    /**
     * Holds flags that say which fields the keyword searches in, plus company_name set from the
     * keyword box. initData, getList and showEditDialog only read the flags to build a new
     * SearchFiltrateBean; they never change these flags.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    /**
     * Filter conditions from the search helper; they are sent as "filter" and copied into
     * receiveBean.
     */
    private SearchFiltrateBean filtrateBean = new SearchFiltrateBean();
    private UserBean userBean;
    private LabeAutomaticlSearchHelp labeAutomaticlSearchHelp;
    private String keyword;
    private int type = 0;
    private String companyName;
    private String userId;
    private int followPos;
    private List<ContactPhoneBean> contactPhoneBeanList = new ArrayList<>();

    /**
     * Label names, kept index-aligned with tabList. Every add and every remove touches both lists
     * at the same position, because this list is what gets sent as "portray".
     */
    private List<String> tabListtwo = new ArrayList<>();
    /**
     * Chosen label objects shown by both label adapters. Duplicates are refused through
     * List.contains before an add.
     */
    private List<CommonType> tabList;
    private ImageView recom_quanbu;
    /**
     * The VIP dialog keeps this field so that callbacks set up later, such as the free-package
     * button in qwdVipParamSelectList, can dismiss it. The other dialogs use locals of the same
     * name.
     */
    Dialog normalDialog;
    private ImageView tv_image;

    private ImageView iv_close;
    private AuatoTopAdapter auatoTopAdapter;
    private LinearLayout ll_type;
    private TextView tv_enterprise_num;
    private TextView tv_export;
    private TextView tv_export_label;
    private TextView tv_config;
    private LinearLayout tv_code;
    private AuatoTopOneAdapter onauatoTopAdapter;
    private RecyclerView recycle_top_biaoqian;
    private RecyclerView rectclerviewonle;
    private RemoLabelOneAdapter remoLabelAdapter;
    /**
     * Recommended labels from getdiaglabel. showDialog passes whatever list this field holds at
     * the moment it opens.
     */
    private List<PopReomcBean> popReomcBeanList = new ArrayList<>();

    private GiveVipDayAdapter giveVipDayAdapter;
    private RecyclerView recycle_vip;
    /**
     * Id of the selected VIP package, sent as pay_id when a discount code is checked.
     */
    private int paid;
    /**
     * Real amount of the selected package. getBusinss shows it as the undiscounted price, and
     * SpendMoney sets it again from data.
     */
    private double price;
    /**
     * Packages returned by qwdVipParamSelectList. SpendMoney reads the entry at selectPos from
     * this list.
     */
    private List<VipBean> data;
    private int selectPos;
    /**
     * Handler bound to the main looper, so the payment result posted from payZFB's background
     * thread can update the UI. Only messages with what 1 are handled.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // msg.obj is the Map<String, String> returned by PayTask.payV2, which payZFB
                // posts.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                Log.d("payMess", "payCode :" + resultStatus);
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    ToastUtils.show("支付成功");
                    // On success, event 19 is posted and the host activity finishes. The code-18
                    // branch in handleEvents does the same.
                    EventBusUtils.sendEvent(new Event<String>(19, ""));
                    activity.finish();
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.show("支付取消");
                } else {
                    ToastUtils.show("支付失败");
                }
            }
        }
    };
    private RecyclerView recycle_pay;
    private EditText ed_key;
    /**
     * Last discount code typed in ed_key, trimmed. A package change in the VIP dialog checks it
     * again.
     */
    private String trim;
    /**
     * Discount from the last valid code check, reset to 0 by any code whose length is not 6.
     * SpendMoney subtracts it from the order amount.
     */
    private int discount_amount;
    private PayAdapter payAdapter;
    private TextView item_fk_phone;
    private TextView item_fk_yw;
    private TextView item_qi_name;
    private TextView item_qi_yw;
    private TextView item_fk_desc;
    private TextView item_fk_bq;
    private TextView item_qi_hy;
    private TextView item_qi_bq;
    private TextView item_close;
    private EditText ed_keyword;
    private TextView textview_only;


    /**
     * Standard fragment factory: the bundle is attached as the arguments, so the system can
     * recreate the fragment with them.
     */
    public static RegionFragment newInstance(Bundle bundle) {
        RegionFragment fragment = new RegionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    private TextView vip_intent;



    /**
     * Layout that holds the list, the label tabs, the keyword box and the export and receive
     * controls.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_region_dafhaj;
    }

    /**
     * Binds the views, asks for location permission, seeds the label tabs and wires the clicks.
     * The last steps use automaticCompanyAdapter, which is assigned in getAdapter, so the base
     * class must already have created it by then.
     */
    @Override
    public void initViews() {
        findRefresh();
        initListener();

        // Location updates start only from the permission callback with request code 1. Searches
        // made before a fix read their location from AliMapLocation.
        PermissionUtils.newInstance().requestPermission(activity, ConantPalmer.LOCATION, 1, code -> {
            Log.e("dbg", "开启定位: ");
            //开启定位
            AliMapLocation.getSingleton().startLocationTenTime();
        });

        ll_type = findView(R.id.ll_type);
        tv_enterprise_num = findView(R.id.tv_enterprise_num);
        tv_export = findView(R.id.tv_export);
        tv_export_label = findView(R.id.tv_export_label);
        recom_quanbu = findView(R.id.recom_quanbu);
        // The receive request sends the conditions last stored in receiveBean together with the
        // total count from the latest search. A total of 0 is rejected with a toast, so no request
        // is sent.
        tv_export_label.setOnClickListener(v -> {
            if (totalRecords != 0) {
                receiveMap.put("conditions", receiveBean);
                receiveMap.put("user_id", Integer.parseInt(userBean.getUserId()));
                receiveMap.put("api", "search/AutoCustomer");
                receiveMap.put("count", totalRecords);
                mPresenter.getReceive(receiveMap);
            } else {
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("查询数量为0不可领取,请重新查询");
            }

        });
        // The helper calls back with pos 1 for the search-field flags and with any other pos for
        // the filter. Either change resets PAGE to 1 and reloads through initData, so the list
        // starts again from the first page.
        labeAutomaticlSearchHelp = new LabeAutomaticlSearchHelp(activity, type, new OnSelectListenerImpl<SearchFiltrateBean>() {
            @Override
            public void onConfig(SearchFiltrateBean bean, int pos) {
                if (pos == 1) {
                    search_key = bean;
                } else {
                    filtrateBean = bean;
                }
                PAGE = 1;
                initData();
                Log.e(TAG, "dbg---: " + filtrateBean.toString());
            }
        });
        // The helper's views are found inside contView, so contView must be inflated before this
        // call.
        labeAutomaticlSearchHelp.initView(contView);
        tabList = new ArrayList<>();

        lastSearchText = StorageUtil.getSetting(activity, "centen");
        if (!TextUtils.isEmpty(lastSearchText)) {
            tabList.add(new CommonType("AI(" + lastSearchText + ")自动客户"));
        } else {
            tabList.add(new CommonType("AI自动客户"));
        }
        // Keeps tabListtwo aligned with the single entry just added to tabList.
        tabListtwo.add(lastSearchText);
        RecyclerView recyclerview_only = findView(R.id.recyclerview_only);
        recyclerview_only.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // Tapping a tab removes that index from both label lists. The size check guards against an
        // empty list, while pos comes from the adapter's current data.
        recyclerview_only.setAdapter(auatoTopAdapter = new AuatoTopAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                Log.e(TAG, "onItemClickListener: ");
                CommonType label = auatoTopAdapter.getChoseData(pos);
                if (tabList.size() > 0) {
                    tabList.remove(pos);
                    tabListtwo.remove(pos);
                    auatoTopAdapter.setData(tabList);
                    auatoTopAdapter.notifyDataSetChanged();
                }
            }
        }));
        Log.e(TAG, "initViews: " + tabList.toString());
        auatoTopAdapter.setData(tabList);
        auatoTopAdapter.notifyDataSetChanged();

        // VIP users go straight to the export dialog. Others first send the package-list request,
        // then open the VIP dialog, whose views that request's handler fills.
        tv_export.setOnClickListener(v -> {
            UserBean unique1 = ConantPalmer.getUserBean();
            if (unique1.isVip()) {
                showEditDialog(activity, "导出数据", new OnSelectListenerImpl<>());
            } else {
                mPresenter.qwdVipParamSelectList(0);
                showVipDialog(activity);
            }

        });


        // Read again here so the label and follow requests use the user id as it is at view
        // creation.
        userBean = ConantPalmer.getUserBean();
        if (userBean.getUserId() != null) {
            userId = userBean.getUserId();
        }
        automaticCompanyAdapter.setOnclickItem(new AutomaticCompanyAdapter.OnclickItem() {
            @Override
            public void onItem(CommonType label) {


                Log.e("labelTag", "onItem: '" + label.toString());

                // A label already in tabList is refused. Otherwise the label is sent to the server
                // with the current location and then added to both local lists.
                if (tabList.contains(label)) {
                    com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "不可重复添加");
                } else {
                    map.clear();
                    map.put("user_id", Integer.parseInt(userId));
                    map.put("label", label.getName());
                    map.put("type", 1);
                    // Longitude and latitude come from locationBean as it stands now, which may be
                    // the empty MapLocationBean set up at construction.
                    map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                    mPresenter.getuserlabel(map);
                    tabList.add(label);
                    tabListtwo.add(label.getName());
                    auatoTopAdapter.setData(tabList);
                    auatoTopAdapter.notifyDataSetChanged();

                }

            }
        });
        // Opens the recommended-label dialog built by showDialog.
        recom_quanbu.setOnClickListener(v -> {
            showDialog(activity);
        });

    }

    /**
     * Lets the host replace the stored location. initData and getList overwrite it with
     * AliMapLocation's latest value when they run.
     */
    public void setLocationBean(MapLocationBean mapLocationBean) {
        locationBean = mapLocationBean;
    }

    /**
     * Wires the keyword box: each text change stores the trimmed text as keyword and as
     * search_key's company_name, then calls onrefresh.
     */
    private void initListener() {
        findView(R.id.lin_search).setOnClickListener(this);
        ed_keyword = findView(R.id.ed_keyword);
        // The editor-action callback is empty, so searches are started by text changes alone.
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
                // 获取编辑框内容
                keyword = s.toString().trim();
                // search_key's company_name gets the trimmed text as well, while its field flags
                // stay as they are.
                search_key.setCompany_name(s.toString().trim());
                onrefresh();
            }
        });
        ImageView iv_empty = findView(R.id.iv_empty);
        EditTextUtil.setEditImage(ed_keyword, iv_empty);
    }

    /**
     * Builds the first-page search request, but only when the user has a company name that is
     * neither "" nor " ". It also asks for the recommended labels on every call.
     */
    @Override
    public void initData() {
        // A new map here, because the previous response may have filled the shared map with
        // focus-list keys.
        map = new HashMap<>();
        mPresenter.getdiaglabel();

        UserBean user = ConantPalmer.getUserBean();
        if (user.getCompanyName() != null) {
            companyName = user.getCompanyName();
        }
        // Without a usable company name no search is sent, and the list keeps its current content.
        if (user.getCompanyName() != null && !"".equals(user.getCompanyName()) && !" ".equals(user.getCompanyName())) {

            if (keyword == "" && keyword == null) {
                locationBean = AliMapLocation.getMapLocationBean();
                if (locationBean != null && locationBean.getLat() != 0) {
                    map.put("source_pr", provinceId);
                    map.put("page_index", PAGE);
                    map.put("page_size", 5);

                    Log.e(TAG, "dbg-------map:222111 " + filtrateBean);
                    map.put("user_id", Integer.parseInt(user.getUserId()));
                    Log.e(TAG, "dbg--222--getData: " + map);
                    mPresenter.getAutomatCompany(map);
                }
            } else {


                // The type bar is shown and the map is rebuilt from empty, so keys from a previous
                // request do not leak into this one.
                ll_type.setVisibility(View.VISIBLE);
                map.clear();

                locationBean = AliMapLocation.getMapLocationBean();

                //reg_location--注册地
                //business_scope--经营范围
                //brand--品牌
                //LegalPerson--法人
                //Executive--高管
                List<CityJsonBean> cityList = JsonUtils.readCityJsonBean(activity, R.raw.city);
                // Scans the whole city table, so if several entries share the province name, the
                // last match sets provinceId.
                for (CityJsonBean city : cityList) {
                    String name = city.getName();
                    if (name.equals(locationBean.getProvince())) {
                        provinceId = city.getBase();
                        Log.e(TAG, "dbg--handleEvent: " + provinceId);
                    }
                }

                // Five results per page. getAutomatCompany sends the same page size when it
                // repeats a request.
                map.put("page_index", PAGE);
                map.put("page_size", 5);
                map.put("company_name", companyName);

                // Each search_key field whose flag is "1" is sent as the keyword, and every other
                // field as null. For example, with reg_location "1" and brand unset, a keyword of
                // "abc" sends reg_location "abc" and brand null. search_key keeps its flags.
                SearchFiltrateBean keyBean = new SearchFiltrateBean(keyword);
                keyBean.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals("1") ? keyword : null);
                keyBean.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals("1") ? keyword : null);
                keyBean.setBrand(ToolUtils.getString(search_key.getBrand()).equals("1") ? keyword : null);
                keyBean.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals("1") ? keyword : null);
                keyBean.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals("1") ? keyword : null);
                // The province code found above, or the earlier one if no name matched.
                map.put("source_pr", provinceId);
                map.put("search_key", keyBean);
                Log.e(TAG, "dbg-------map:222111 " + map);
                map.put("filter", filtrateBean);
                Log.e(TAG, "dbg-------map:222111 " + filtrateBean);
                map.put("user_id", Integer.parseInt(user.getUserId()));


                // receiveBean is updated from the same conditions as this search, so a later tap
                // on the receive tab claims exactly what is shown.
                receiveBean.setConditions(filtrateBean);
                receiveBean.setSearch_key(keyBean);
                receiveBean.setCompany_name(companyName);
                receiveBean.setPortray(tabListtwo);
                receiveBean.setSource_pr(provinceId);
                mPresenter.getAutomatCompany(map);
            }
        }
    }

    /**
     * Builds the request for the current PAGE. Unlike initData, it always sends the label names as
     * "portray", sends company_name only when it is known, and does not check the user's company
     * name.
     */
    @Override
    protected void getList() {
        // A new map for the same reason as in initData: earlier responses reuse and clear the
        // shared map.
        map = new HashMap<>();

        List<CityJsonBean> cityList = JsonUtils.readCityJsonBean(activity, R.raw.city);
        // The province is matched against locationBean as it was before this call. The location
        // read below only affects later calls.
        for (CityJsonBean city : cityList) {
            String name = city.getName();
            if (name.equals(locationBean.getProvince())) {
                provinceId = city.getBase();
            }
        }
        if (keyword == "" && keyword == null) {
            locationBean = AliMapLocation.getMapLocationBean();
            if (locationBean != null && locationBean.getLat() != 0) {
                map.put("user_id", Integer.parseInt(userBean.getUserId()));
                map.put("page_index", PAGE);
                map.put("page_size", 5);
                map.put("portray", tabListtwo);
                map.put("source_pr", provinceId);
                map.put("company_name", companyName);
                mPresenter.getAutomatCompany(map);
            }
        } else {
            ll_type.setVisibility(View.VISIBLE);
            map.clear();
            locationBean = AliMapLocation.getMapLocationBean();

            map.put("page_index", PAGE);
            map.put("page_size", 5);

            // A null company name is left out instead of being sent as null.
            if (companyName != null) {
                map.put("company_name", companyName);
            }
            // tabListtwo itself is put into the map, so later label changes show in any map still
            // holding it.
            map.put("portray", tabListtwo);

            SearchFiltrateBean keyBean = new SearchFiltrateBean(keyword);
            keyBean.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals("1") ? keyword : null);
            keyBean.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals("1") ? keyword : null);
            keyBean.setBrand(ToolUtils.getString(search_key.getBrand()).equals("1") ? keyword : null);
            keyBean.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals("1") ? keyword : null);
            keyBean.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals("1") ? keyword : null);
            map.put("source_pr", provinceId);
            map.put("search_key", keyBean);
            map.put("filter", filtrateBean);
            map.put("user_id", Integer.parseInt(userBean.getUserId()));
            // Same receiveBean update as in initData, so the receive tab follows whichever request
            // ran last.
            receiveBean.setConditions(filtrateBean);
            receiveBean.setSearch_key(keyBean);
            receiveBean.setCompany_name(companyName);
            receiveBean.setPortray(tabListtwo);
            receiveBean.setSource_pr(provinceId);
            mPresenter.getAutomatCompany(map);
        }
    }

    /**
     * Opens a centered dialog with the chosen labels in a 3-column grid and the recommended labels
     * in a vertical list. Changes made here go to tabList and tabListtwo and are mirrored into the
     * main tab adapter.
     */
    public void showDialog(Activity activity) {
        Dialog normalDialog = new Dialog(activity, R.style.infoDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_recom_label, null);
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.55f;
        lp.gravity = Gravity.CENTER;
        // FILL_PARENT makes the dialog span the screen width; dimAmount 0.55 darkens what lies
        // behind it.
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);

        iv_close = inflate.findViewById(R.id.iv_close);

        recycle_top_biaoqian = inflate.findViewById(R.id.recycle_top_biaoqian);
        rectclerviewonle = inflate.findViewById(R.id.rectclerviewonle);
        recycle_top_biaoqian.setLayoutManager(new GridLayoutManager(activity, 3));
        // Tapping a chosen label removes that index from both lists and gives the list to both
        // adapters. Only the main adapter is notified here.
        onauatoTopAdapter = new AuatoTopOneAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                CommonType label = onauatoTopAdapter.getChoseData(pos);
                // No size check here: pos comes from the grid, which shows tabList itself.
                tabList.remove(pos);
                tabListtwo.remove(pos);
                onauatoTopAdapter.setData(tabList);
                auatoTopAdapter.setData(tabList);
                auatoTopAdapter.notifyDataSetChanged();
            }
        });
        recycle_top_biaoqian.setAdapter(onauatoTopAdapter);
        onauatoTopAdapter.setData(tabList);
        inflate.findViewById(R.id.iv_close).setOnClickListener(v -> {
            normalDialog.dismiss();
        });

        rectclerviewonle.setLayoutManager(new LinearLayoutManager(activity));
        // The plain item click only reads the name. Adding a label is handled by the
        // setOnclickItemOne callback below.
        remoLabelAdapter = new RemoLabelOneAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                String name = remoLabelAdapter.getData().get(pos).getName();
            }
        });
        rectclerviewonle.setAdapter(remoLabelAdapter);
        // Shows the recommended labels stored by the last getdiaglabel response. Before one
        // arrives, this is the empty list set at construction.
        remoLabelAdapter.setData(popReomcBeanList);
        remoLabelAdapter.setOnclickItemOne(new RemoLabelOneAdapter.OnclickItemOne() {
            @Override
            public void onItem(CommonType label) {
                Log.e(TAG, "onItem: " + label.toString());

                // Same duplicate rule as the main list's label click, but no getuserlabel request
                // is sent from this dialog.
                if (tabList.contains(label)) {
                    com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "不可重复添加");
                } else {
                    tabList.add(label);
                    tabListtwo.add(label.getName());
                    onauatoTopAdapter.setData(tabList);
                    auatoTopAdapter.setData(tabList);
                    onauatoTopAdapter.notifyDataSetChanged();
                    auatoTopAdapter.notifyDataSetChanged();

                }
            }
        });
        // Tapping outside closes this dialog. The export dialogs below do not allow that.
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    /**
     * 先得到自己对应的标签
     */
    @Override
    public void getdiaglabel(BaseModel<BaseListModel<PopReomcBean>> body) {
        // A null result leaves the earlier recommended labels in place. Otherwise the returned
        // list replaces them, for the next showDialog.
        if (body.getResult() == null) {
            return;
        }
        popReomcBeanList = body.getResult().getDataList();

    }

    @Override
    public void getuserlabel(BaseModel body) {
        body.getRetCode().equals("000000");
    }

    /**
     * Total matching companies from the latest search. It is the count sent by the receive
     * request, and 0 blocks that request.
     */
    private int totalRecords;
    /**
     * Conditions of the latest search, filled by initData and getList, and sent as "conditions"
     * when results are received.
     */
    private ReceiveBean receiveBean = new ReceiveBean();

    /**
     * Only retCode "000000" shows the confirmation toast; any other code gives no feedback.
     */
    @Override
    public void getReceive(BaseModel body) {
        String retCode = body.getRetCode();
        if (retCode.equals("000000")) {
            com.lanmezo.quanchacha.utils.ToastUtils.showToast("领取成功、请到数据包下拉刷新查看");
        }
    }

    /**
     * Prompts for text and, when it is not empty, stops the refresh, shows the type bar and
     * replaces the shared map with only a companyName entry. It sends no request itself and hands
     * the text to iClick.onConfig.
     */
    public void showEditConpanameDialog(Activity activity, String name, OnSelectListenerImpl<String> iClick) {
        Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_call_send, null);
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        dia_title.setText(name);
        EditText ed_content = inflate.findViewById(R.id.ed_content);
        TextView dia_can = inflate.findViewById(R.id.dia_can);
        TextView dia_con = inflate.findViewById(R.id.dia_con);

        dia_can.setOnClickListener(v -> {
            if (iClick != null) iClick.onClose();
            normalDialog.dismiss();
        });

        dia_con.setOnClickListener(v -> {

            String content = ed_content.getText().toString();
            // Empty input shows a toast and keeps the dialog open, so neither onConfig nor dismiss
            // runs.
            if (TextUtils.isEmpty(content)) {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请完善信息");
                return;
            }
            if (!TextUtils.isEmpty(content)) {
                setNoRefresh(1);
                map = new HashMap<>();
                ll_type.setVisibility(View.VISIBLE);
                map.clear();
                map.put("companyName", content);
            }


            // iClick is optional; both buttons check it for null before calling back.
            if (iClick != null) iClick.onConfig(content);
            normalDialog.dismiss();
        });
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.45f;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        // Only the two buttons close this dialog, because touches outside are ignored.
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(inflate);
        normalDialog.show();

    }

    /**
     * Prompts for an email address and sends an export request with the current keyword,
     * search-field flags, filter and location. The web link opens a fixed page through
     * ToolUtils.startWeb.
     */
    public void showEditDialog(Activity activity, String name, OnSelectListenerImpl<String> iClick) {
        Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_call_send, null);
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        dia_title.setText(name);
        EditText ed_content = inflate.findViewById(R.id.ed_content);
        TextView dia_can = inflate.findViewById(R.id.dia_can);
        TextView dia_con = inflate.findViewById(R.id.dia_con);
        TextView dia_web = inflate.findViewById(R.id.dia_web);
        dia_web.setOnClickListener(v -> {
            ToolUtils.startWeb(activity,"https://www.portal.example/#/");
        });

        dia_can.setOnClickListener(v -> {
            if (iClick != null) iClick.onClose();
            normalDialog.dismiss();
        });
        dia_con.setOnClickListener(v -> {
            String content = ed_content.getText().toString();
            // An empty address shows a toast and leaves the dialog open, so no export request is
            // sent.
            if (TextUtils.isEmpty(content)) {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请完善信息");
                return;
            }
            if (!TextUtils.isEmpty(content)) {
                setNoRefresh(1);
                map = new HashMap<>();
                ll_type.setVisibility(View.VISIBLE);
                map.clear();
                if (keyword == "" && keyword == null) {
                    locationBean = AliMapLocation.getMapLocationBean();
                    if (locationBean != null && locationBean.getLat() != 0) {
                        map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                        map.put("page_index", PAGE);
                        map.put("page_size", 100);
                        map.put("company_name", companyName);
                        map.put("email_address", content);
                        Log.e(TAG, "dbg--222--getData: " + map);
                        mPresenter.getLabelDataExport(map);
                    }
                } else {
                    // This path always exports from page 1 and reads the location fresh, so it
                    // does not depend on the list's current PAGE.
                    locationBean = AliMapLocation.getMapLocationBean();
                    map.put("page_index", 1);
                    UserBean unique = ConantPalmer.getUserBean();
                    // Export size depends on package and VIP state. With realAmount 0.0 and a
                    // non-VIP user, page_size is 10; if either the chosen package has a price or
                    // the user is VIP, it is 6000. realAmount is 0.0 until a package is tapped in
                    // the VIP dialog.
                    if (realAmount == 0 && !unique.isVip()){
                        map.put("page_size", 10);
                    }else {
                        map.put("page_size", 6000);
                    }

                    map.put("user_id", Integer.parseInt(unique.getUserId()));
                    map.put("email_address", content);
                    map.put("company_name", companyName);

                    SearchFiltrateBean keyBean = new SearchFiltrateBean(keyword);
                    // Reads longitude and latitude from the location fetched just above.
                    map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                    // The same flag rule as initData: fields flagged "1" carry the keyword and the
                    // rest are sent as null.
                    keyBean.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals("1") ? keyword : null);
                    keyBean.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals("1") ? keyword : null);
                    keyBean.setBrand(ToolUtils.getString(search_key.getBrand()).equals("1") ? keyword : null);
                    keyBean.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals("1") ? keyword : null);
                    keyBean.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals("1") ? keyword : null);
                    map.put("search_key", keyBean);
                    Log.e(TAG, "dbg-------map:222111 " + map);
                    // filtrateBean goes in as the same object the list search uses, so the export
                    // follows the filter now shown.
                    map.put("filter", filtrateBean);
                    mPresenter.getLabelDataExport(map);
                }
            }


            // The callback runs after the request is sent and before the dialog closes.
            if (iClick != null) iClick.onConfig(content);
            normalDialog.dismiss();
        });
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.45f;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(inflate);
        normalDialog.show();

    }

    /**
     * Opens the VIP purchase dialog with a package list, a payment-method grid and an optional
     * discount code. Its views are stored in fields, because getBusinss, getBusinsscode and
     * qwdVipParamSelectList later write into tv_config and giveVipDayAdapter.
     */
    public void showVipDialog(Activity activity) {
        // Assigned to the field, not a local, so the package callbacks can dismiss this exact
        // dialog.
        normalDialog = new Dialog(activity, R.style.infoDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_open_vip, null);
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.55f;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        // tv_config is replaced each time the dialog opens. Handlers that write to it reach the
        // latest dialog's button.
        tv_config = inflate.findViewById(R.id.tv_config);
        vip_intent = inflate.findViewById(R.id.vip_intent);
        tv_code = inflate.findViewById(R.id.tv_code);
        tv_image = inflate.findViewById(R.id.tv_image);

        ed_key = inflate.findViewById(R.id.ed_key);

        // Every edit checks the code again with the selected package. Any length other than 6
        // resets the discount and shows the full price.
        ed_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                trim = s.toString().trim();
                getBusinss(trim, paid, 1, price);
            }
        });

        // The code box shows only after this tap; before that no code can be typed.
        tv_code.setOnClickListener(v -> {

            ed_key.setVisibility(View.VISIBLE);
            tv_image.setSelected(true);
        });

        recycle_vip = inflate.findViewById(R.id.recycle_vip);
        recycle_vip.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // A tap stores the package's id and amount and rebinds the pay button. For a paid package
        // it also checks the stored code again, so the shown discount matches the new package.
        giveVipDayAdapter = new GiveVipDayAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // selectPos chooses the shown entry that SpendMoney charges for, so it must
                // index the same list the adapter shows.
                selectPos = pos;
                giveVipDayAdapter.setSelect(pos);
                VipBean vipBean = giveVipDayAdapter.getChoseData(pos);

                // realAmount is also what showEditDialog uses to choose the export size.
                realAmount = vipBean.getRealAmount();
                paid = vipBean.getId();
                price = vipBean.getRealAmount();
                // A free package binds the button to the export dialog, a paid one to payment.
                if (vipBean.getRealAmount() == 0) {
                    tv_config.setText("立即导出");
                    tv_config.setOnClickListener(vone -> {
                        normalDialog.dismiss();
                        showEditDialog(activity, "导出数据", new OnSelectListenerImpl<>());
                    });
                } else {
                    tv_config.setText("立即支付 ￥" + vipBean.getRealAmount());
                    tv_config.setOnClickListener(vone -> {
                        SpendMoney();
                    });
                    getBusinss(trim, paid, 1, price);
                }
            }
        });
        recycle_vip.setAdapter(giveVipDayAdapter);
        // VipUtil's local list is shown until qwdVipParamSelectList replaces it with the server
        // list.
        giveVipDayAdapter.setData(VipUtil.getVipList());

        // The payment grid has 2 columns. SpendMoney reads the selected method from payAdapter
        // when paying.
        recycle_pay = inflate.findViewById(R.id.recycle_pay);
        recycle_pay.setLayoutManager(new GridLayoutManager(activity, 2));
        // Tapping a method only marks it selected; the choice is read later, when paying.
        payAdapter = new PayAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                payAdapter.setSelect(pos);
                CommonType data = payAdapter.getChoseData(pos);
                Log.e(TAG, "dbg----vip---onItemClickListener: " + data.getContent() + data.getName());
            }
        });
        // Opens the full VIP screen in place of paying in this dialog.
        vip_intent.setOnClickListener(v -> {
            startActivity(new Intent(activity, OpenVIPActivity.class));
        });
        recycle_pay.setAdapter(payAdapter);
        // The payment methods come from VipUtil.getPayList. SpendMoney sends content "0" to aliPay
        // and any other content to wxPay.
        payAdapter.setData(VipUtil.getPayList());


        inflate.findViewById(R.id.iv_close).setOnClickListener(v -> {
            normalDialog.dismiss();
        });
        // Tapping outside closes the VIP dialog and leaves the selected package and discount in
        // the fields.
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    /**
     * Checks a discount code against the server, or resets the price label when the code is
     * unusable. Only a non-null 6-character code is sent. For example "12345" resets
     * discount_amount to 0, while "123456" sends a getBusinsscode request.
     */
    public void getBusinss(String business_code, int pay_id, int pack_code, double amount) {
        // The reset branch shows the field price, not the amount argument; both come from the same
        // selected package.
        if (null == business_code || "" == business_code || business_code.length() != 6) {
            discount_amount = 0;
            tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(price));
        } else {
            // A local map, so this request does not touch the shared search map.
            Map<String, Object> map = new HashMap<>();
            UserBean unique2 = ConantPalmer.getUserBean();
            map.put("user_id", Integer.parseInt(unique2.getUserId()));
            map.put("business_code", business_code);
            map.put("pay_id", pay_id);
            map.put("pack_code", pack_code);
            // The amount is cut to an int before sending, so 99.9 is sent as 99.
            map.put("amount", new Double(amount).intValue());
            mPresenter.getBusinsscode(map);
        }
    }

    /**
     * Real amount of the last package tapped in the VIP dialog; 0.0 until one is tapped.
     */
    private double realAmount;

    /**
     * On retCode "000000" with a result, this stores the discount and shows the discounted price.
     * For example amount 100 with discount 20 shows a saving of 20 and a price of 80. Other codes
     * leave the label and the earlier discount as they are.
     */
    @Override
    public void getBusinsscode(BaseModel<BusinessCodeBean> body) {
        if (body.getRetCode().equals("000000")) {
            if (body.getResult() == null) return;
            BusinessCodeBean data = body.getResult();
            discount_amount = data.getDiscount_amount();
            // Both values are cut to int before subtracting, so amount 99.5 with discount 20 shows
            // 79.
            tv_config.setText("已优惠" + discount_amount + "￥立即支付 ￥" + ToolUtils.getFormatter(data.getAmount().intValue() - data.getDiscount_amount().intValue()));

        }
    }

    /**
     * Builds the order from the package at selectPos in data and the current discount, then sends
     * it to aliPay or wxPay according to the selected method. data must already hold the server
     * package list.
     */
    public void SpendMoney() {
        Map<String, Object> map = new HashMap<String, Object>();
        // The title is built from a fixed prefix, the package remark and "VIP".
        map.put("title", "示例" + data.get(selectPos).getRemark() + "VIP");
        price = data.get(selectPos).getRealAmount();
        Double acount = price;
        map.put("orderAmount", acount);
        // payAmount is the order amount minus the discount, so 99.0 with discount_amount 20 gives
        // 79.0.
        map.put("payAmount", acount - discount_amount);
        map.put("orderType", "0");
        VipOrderBean vipOrder = new VipOrderBean();
        // oldAmount is the full amount formatted and turned into an int, not the discounted one.
        vipOrder.setOldAmount(ToolUtils.getIntValue(ToolUtils.getFormatter(acount)));
        vipOrder.setDayCount(data.get(selectPos).getTimeLimit());
        vipOrder.setVipType(0);
        vipOrder.setPersonCount(1);
        vipOrder.setVipParam(data.get(selectPos).getRemark());
        vipOrder.setUserId(ConantPalmer.getUserBean().getUserId());
        map.put("qwdVipOrder", vipOrder);
        // Content "0" goes to aliPay; any other content goes to wxPay.
        CommonType type = payAdapter.getSelectList();
        if (type.getContent().equals("0"))
            mPresenter.aliPay(map);
        else
            mPresenter.wxPay(map);
    }

    /**
     * Hands the order string from the response straight to payZFB.
     */
    @Override
    public void aliPay(BaseModel<OrderFormBean> body) {
        payZFB(body.getData().getParam());
    }

    /**
     * Copies the signed order fields into ThrPay and starts payment through WXUtils. A null data
     * object starts nothing. The result arrives later as event 18 in handleEvents.
     */
    @Override
    public void wxPay(BaseModel<OrderFormBean> body) {
        OrderFormBean data = body.getData();
        if (data != null) {
            ThrPay thrPay = new ThrPay();
            thrPay.setNonceStr(data.getNoncestr());
            thrPay.setPartnerId(data.getPartnerid());
            thrPay.setPrepayId(data.getPrepayid());
            thrPay.setSign(data.getSign());
            thrPay.setTimeStamp(data.getTimestamp());
            WXUtils.getInstance().pay(activity, thrPay);
        }
    }

    //支付宝支付
    public void payZFB(String orderInfo) {
        // PayTask.payV2 blocks until the payment finishes, so it runs on its own thread. The
        // result is posted as message what 1 to mHandler, which handles it on the main thread.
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

    /**
     * Marks the first server package as selected, stores its id and price, and binds the pay
     * button like a package tap does. It then replaces the dialog's list with the server list.
     * This writes into views created by showVipDialog.
     */
    @Override
    public void qwdVipParamSelectList(BaseModel<List<VipBean>> body) {
        data = body.getData();
        // An empty or missing list skips the selection, but the adapter below is still given data.
        if (ToolUtils.isList(data)) {
            VipBean vipBean = data.get(0);
            vipBean.setSelect(true);
            paid = vipBean.getId();
            price = vipBean.getRealAmount();
            // A free first package turns the button into an export shortcut that closes the VIP
            // dialog and opens the email export dialog.
            if (vipBean.getRealAmount() == 0) {
                tv_config.setText("立即导出");
                tv_config.setOnClickListener(vone -> {
                    normalDialog.dismiss();
                    showEditDialog(activity, "导出数据", new OnSelectListenerImpl<>());
                });

            } else {
                tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(vipBean.getRealAmount()));
                tv_config.setOnClickListener(vone -> {
                    SpendMoney();
                });
            }

        }
        // From here on the shown list and data are the same list, so selectPos from a tap indexes
        // data correctly in SpendMoney.
        giveVipDayAdapter.setData(data);

    }

    /**
     * Receives events on the main thread through EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        switch (event.getCode()) {
            // Data "0" is success, which posts event 19 and finishes the host activity, the same
            // as the Alipay success path. "-1" is failure, and any other value is treated as
            // cancel.
            case 18://微信支付回调
                if (event.getData().equals("0")) {
                    ToastUtils.show("支付成功");
                    EventBusUtils.sendEvent(new Event<String>(19, ""));
                    activity.finish();
                } else if (event.getData().equals("-1")) {
                    ToastUtils.show("支付失败");
                } else {
                    ToastUtils.show("支付取消");
                }
                break;
            // Code 3 is only logged.
            case 3:
                String inform = event.getData();
                Log.e(TAG, "dbg--xinxi : " + inform);
                break;
        }
    }


    /**
     * Feedback only when the result is null: "000000" and "100014" each show their own toast, and
     * any other code is silent.
     */
    @Override
    public void getLabelDataExport(BaseModel body) {
        if (body.getResult() == null){
            if (body.getRetCode().equals("000000")) {
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("导出成功注意查收");
            }
            if (body.getRetCode().equals("100014")) {
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("今日用户导出已达上线");
            }
        }

    }

    /**
     * Shows one page of search results: page 1 replaces the adapter data and later pages are
     * appended. It then records the total for the receive tab and the page count, and asks for the
     * user's followed companies so getFocus can mark them.
     */
    @Override
    public void getAutomatCompany(BaseModel<BaseListModel<AutomaticSearchBean>> body) {
        // For "SYS011", the request is sent again with province, page index and page size added to
        // the current map, and the method still goes on to read this response.
        if (body.getRetCode().equals("SYS011")) {
            map.put("source_pr", provinceId);
            map.put("page_index", PAGE);
            map.put("page_size", 5);
            mPresenter.getAutomatCompany(map);
        }
        Log.e(TAG, "dbg--getAutomatCompany: " + body.getResult().getDataList());
        BaseListModel<AutomaticSearchBean> result = body.getResult();

        // dataList is overwritten just below with the page's own list, so getFocus only sees this
        // page.
        dataList = new ArrayList<>();
        List<AutomaticSearchBean> resultList = result.getDataList();

        // The total drives the receive tab's zero check and the count label.
        totalRecords = result.getPaging().getTotalRecords();
        tv_enterprise_num.setText(String.valueOf(result.getPaging().getTotalRecords()));
        this.dataList = result.getDataList();
        Log.e(TAG, "dbg--111--getAutomatCompany: " + resultList);
        // The adapter is filled before the null check below, so a null page still reaches setData
        // or setMoreData.
        if (PAGE == 1) {
            automaticCompanyAdapter.setData(result.getDataList());
        } else {
            automaticCompanyAdapter.setMoreData(result.getDataList());
        }
        // A null page stops here, so no focus request is sent and pages stays as it was.
        if (resultList == null) return;
        List<String> idList = new ArrayList<>();

        if (this.dataList != null && this.dataList.size() > 0)
            for (int i = 0; i < this.dataList.size(); i++) {
                AutomaticSearchBean bean = this.dataList.get(i);
                AutomaticSearchBean.SourceBean sourceBean = bean.get_source();
                long company_id = sourceBean.getCompany_id();
                idList.add(String.valueOf(company_id));
            }
        // The shared map is cleared and refilled for the focus-list request, which is why the
        // search builders start from a new map.
        map.clear();
        map.put("user_id", Integer.parseInt(userBean.getUserId()));
        map.put("itype", "1");
        map.put("flag", "2");
        map.put("page_size", SIZE);
        mPresenter.getFocus(map);
        // Rounds the page count up. For example 23 records with SIZE 10 gives (23 + 9) / 10 = 3
        // pages.
        pages = (result.getPaging().getTotalRecords() + SIZE - 1) / SIZE;
    }

    /**
     * Only code 200 shows the toast; other codes are silent.
     */
    @Override
    public void qwdFollowSaveFollow(BaseModel<CollectBean> body) {
        if ((body.getCode() == 200)) {
            com.lanmezo.quanchacha.utils.ToastUtils.showToast("领取成功");
        }
    }


    /**
     * Marks companies on the current page that appear in the user's followed list, then redraws. A
     * null followed list returns early and leaves every attention flag as it is.
     */
    @Override
    public void getFocus(BaseModel<BaseListModel<FollowBean>> body) {
        if (body.getResult().getDataList() == null) {
            return;
        }
        List<FollowBean> data = body.getResult().getDataList();
        // Company ids are compared as strings with each data_id, for example company 1024 matches
        // data_id "1024". Each company is checked against every followed entry.
        for (int i = 0; i < dataList.size(); i++) {
            AutomaticSearchBean automaticSearchBean = dataList.get(i);
            AutomaticSearchBean.SourceBean sourceBean = automaticSearchBean.get_source();
            long company_id = sourceBean.getCompany_id();
            for (int j = 0; j < data.size(); j++) {
                FollowBean collectBean = data.get(j);
                if (String.valueOf(company_id).equals(collectBean.getData_id())) {
                    sourceBean.setAttention(true);
                }
            }
        }
        // The adapter is set again after flagging so the attention state shows. Later pages were
        // already appended by getAutomatCompany, so they are only redrawn.
        if (PAGE == 1) {
            automaticCompanyAdapter.setData(dataList);
            MyItemTouchCallback myItemTouchCallback = new MyItemTouchCallback(automaticCompanyAdapter, dataList);
        } else {
            automaticCompanyAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Creates the list adapter and stores it in automaticCompanyAdapter, which initViews and the
     * response handlers use. Its callbacks open company details, open navigation, toggle
     * following, and open personnel details.
     */
    @Override
    protected RecyclerView.Adapter getAdapter() {
        return automaticCompanyAdapter = new AutomaticCompanyAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // The adapter's getChoseData gives the company at pos; its company_id opens the
                // details screen.
                AutomaticSearchBean bean = automaticCompanyAdapter.getChoseData(pos);
                AutomaticSearchBean.SourceBean sourceBean = bean.get_source();
                CompanyDetailsActivity.startDetailsActivity(activity, sourceBean.getCompany_id());
            }

            @Override
            public void onChoseListener(int pos) {
                // The whole bean is passed in the intent under ConantPalmer.DATA.
                AutomaticSearchBean bean = automaticCompanyAdapter.getChoseData(pos);
                Intent intent = new Intent(activity, NavigationActivity.class).putExtra(ConantPalmer.DATA, bean);
                startActivity(intent);

            }

            @Override
            public void onTypeListener(int type, int pos) {

                // Stored so the row position is still known when the follow request completes.
                followPos = pos;
                AutomaticSearchBean bean = automaticCompanyAdapter.getChoseData(pos);
                AutomaticSearchBean.SourceBean sourceBean = bean.get_source();
                // Passed as the payload to notifyItemChanged, so the adapter can rebind only the
                // attention view.
                Integer id = R.id.tv_attention;
                // Type 1 sends a follow request with the company id, name and image. Any other
                // type sends an unfollow request with the bean's own id. In both cases the flag
                // flips at once, before the server answers.
                if (type == 1) {
                    map.clear();
                    map.put("user_id", Integer.parseInt(userBean.getUserId()));
                    map.put("itype", "1");
                    map.put("name", sourceBean.getCompany_name());
                    map.put("focuson_id", String.valueOf(sourceBean.getCompany_id()));
                    map.put("flag", "0");
                    map.put("img", sourceBean.getCompany_image());
                    // Uses the shared map after clearing it, so any search keys it held are lost.
                    mPresenter.getFocusAdd(map);
                    sourceBean.setAttention(!sourceBean.isAttention());
                    automaticCompanyAdapter.notifyItemChanged(pos, id);
                } else {
                    // The unfollow request uses a local map, so the shared map is left untouched
                    // on this path.
                    List<Long> listId = new ArrayList<>();
                    listId.add(sourceBean.getId());
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", listId);
                    map.put("user_id", Integer.parseInt(userBean.getUserId()));
                    mPresenter.getFocusDel(map);
                    sourceBean.setAttention(!sourceBean.isAttention());
                    automaticCompanyAdapter.notifyItemChanged(pos, id);
                }
            }

            @Override
            public void onPersonnelDetails(long companyId, String personnelName) {
                // Delegates to startPersonnelDetails with the company id and person name from the
                // row.
                startPersonnelDetails(companyId, personnelName);
            }
        });
    }

    /**
     * Opens a bottom dialog from the pop_long_item layout and keeps its text views in the item_*
     * fields. Tapping the content view or outside it closes the dialog.
     */
    public void showLongDialog(Activity activity) {
        Dialog normalDialog = new Dialog(activity, R.style.infoDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_long_item, null);
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.5f;
        // Gravity BOTTOM with full width makes the dialog sit at the bottom edge across the
        // screen.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        item_fk_phone = inflate.findViewById(R.id.item_fk_phone);
        item_fk_yw = inflate.findViewById(R.id.item_fk_yw);
        item_fk_desc = inflate.findViewById(R.id.item_fk_desc);
        item_fk_bq = inflate.findViewById(R.id.item_fk_bq);
        item_qi_name = inflate.findViewById(R.id.item_qi_name);
        item_qi_yw = inflate.findViewById(R.id.item_qi_yw);
        item_qi_hy = inflate.findViewById(R.id.item_qi_hy);
        item_qi_bq = inflate.findViewById(R.id.item_qi_bq);
        item_close = inflate.findViewById(R.id.item_close);

        // The listener is on the root view, so a tap anywhere on the dialog content closes it.
        inflate.setOnClickListener(v -> {
            normalDialog.dismiss();
        });
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }


    /**
     * The result list is a vertical LinearLayoutManager.
     */
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
