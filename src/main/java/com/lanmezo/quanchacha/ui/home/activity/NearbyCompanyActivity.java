/*
 * Lists companies around a point and lets the user switch between a paged list and a map fragment.
 * The point is either a target passed in the launching intent or the device location. getData
 * builds the first request and getList rebuilds it from the keyword, filter and location choice.
 * getSearchNearCompany routes each reply by page size: 200 means a map request, and anything else
 * is a list page. Both paths then ask qwdFollowSearchFollow for follow status, and its callback
 * marks followed companies before refreshing the adapter or map. VIP users export directly; others
 * see a package dialog where a free package leads to export and a paid one leads to a discount
 * lookup and an Alipay or WXUtils payment.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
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

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.MapLocationBean;
import com.lanmezo.quanchacha.bean.NavigationBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.model.PagingBean;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.ReceiveBean;
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
import com.lanmezo.quanchacha.bean.user.BusinessCodeBean;
import com.lanmezo.quanchacha.bean.user.CollectBean;
import com.lanmezo.quanchacha.bean.user.OrderFormBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.bean.user.VipBean;
import com.lanmezo.quanchacha.bean.user.VipOrderBean;
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.third.PayResult;
import com.lanmezo.quanchacha.third.ThrPay;
import com.lanmezo.quanchacha.third.WXUtils;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.home.adapter.NearbyCompanyAdapter;
import com.lanmezo.quanchacha.ui.home.assist.NearbyHelp;
import com.lanmezo.quanchacha.ui.home.fragment.NearbyCompanyFragment;
import com.lanmezo.quanchacha.ui.mine.OpenVIPActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.GiveVipDayAdapter;
import com.lanmezo.quanchacha.ui.mine.adapter.PayAdapter;
import com.lanmezo.quanchacha.utils.AliMapLocation;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.EditTextUtil;
import com.lanmezo.quanchacha.utils.PermissionUtils;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.VipUtil;
import com.lanmezo.quanchacha.view.OnEditorActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 附近企业
 */
@BindEventBus
public class NearbyCompanyActivity extends BaseSmartListActivity {

    /**
     * Tag used to look up the map fragment in the fragment manager, so showMap and hideMap add it
     * only once and afterwards just show or hide it.
     */
    private String fragmentTag = "NearbyCompanyFragment";
    private NearbyHelp nearbyHelp;
    private NearbyCompanyAdapter adapter;
    private LinearLayout lin_list;
    private TextView tv_number;
    private TextView tv_empty;
    private TextView tv_export;
    private TextView tv_export_label;
    /**
     * Adapter position of the last follow or unfollow tap; qwdFollowSaveFollow reads it to store
     * the returned follow id on that row.
     */
    private int followPos;
    /**
     * Total hit count from the last list reply; the claim button refuses to send while it is 0.
     */
    private int totalRecords;
    /**
     * Location choice from NearbyHelp (callback type other than 0); when it carries a location,
     * getList uses that instead of the default radius around the target or device.
     */
    private SearchFiltrateBean locationSelectBean;
    private String keyword;
    private NearbyCompanyFragment mNearbyCompanyFragment;
    /**
     * Current list page from the last list reply; it is handed to the adapter only after follow
     * status has been merged in.
     */
    private List<SearchBean> dataList;
    /**
     * Results of the 200-item map request made while requestType is 1; once filled, clickSearch
     * reuses them instead of querying again.
     */
    private List<SearchBean> myMapList;
    /**
     * Results of a 200-item request made while requestType is 2, filled and marked the same way as
     * myMapList.
     */
    private List<SearchBean> otherMapList;
    private SearchLocation location;
    /**
     * Target read from the intent extra; whenever it is non-null its coordinates take precedence
     * over the device location in every request builder.
     */
    private NavigationBean companyBean;
    /**
     * Tells reply handlers which list a response belongs to: 0 for the paged list, 1 for the map
     * list, 2 for otherMapList. clickSearch sets it to 1 and every list reply resets it to 0.
     */
    private int requestType;
    /**
     * Shared request body, created in getData and cleared by each builder before refilling, so
     * getList, clickSearch and the export dialog depend on getData having run first.
     */
    private Map<String, Object> map;
    private EditText ed_keyword;
    private SearchFiltrateBean filtrateBean;
    /**
     * Search key used only by the export request; it persists across exports and its fields are
     * rewritten each time.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    /**
     * Default radius for list, claim and export requests; the map request uses "1km" instead.
     */
    private String distance = "0.5km";
    private Map<String, Object> receiveMap = new HashMap<>();
    /**
     * Conditions sent with a claim; getData fills in only its location, so a claim carries the
     * base radius and not the current keyword or filter.
     */
    private ReceiveBean receiveBean = new ReceiveBean();
    /**
     * Device location, read from AliMapLocation in getData or delivered by the event with code 9.
     */
    private MapLocationBean locationBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_cnterprise;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("附近企业");
        // The target is read before the permission flow, because the GPS check and the location
        // request below both depend on whether it exists.
        companyBean = (NavigationBean) getIntent().getSerializableExtra(ConantPalmer.DATA);
        // With the GPS provider on, location permission is requested. Only when no target came
        // with the intent is permission requested again and AliMapLocation started, and the device
        // location then arrives later through handleEvent.
        if (ConantPalmer.getGpsStatus(activity)) {
            PermissionUtils.newInstance().requestPermission(activity, ConantPalmer.LOCATION, 1, codeonly -> {
                companyBean = (NavigationBean) getIntent().getSerializableExtra(ConantPalmer.DATA);
                if (companyBean == null) {
                    PermissionUtils.newInstance().requestPermission(activity, ConantPalmer.LOCATION, 1, codeone -> {
                        AliMapLocation.getSingleton().startLocationTenTime();
                    });
                }
            });
        } else {
            // With location off, a two-button dialog is shown, and its confirm action opens the
            // system location settings in a new task.
            PopUtils.newIntence().showHintTwainDialog(activity, "请前往设置页面，打开定位", "取消", "去设置", new OnSelectListenerImpl() {
                @Override
                public void onConfig() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                }
            });
        }
        findRefresh();
        setNoRefresh(1);
        setSearch(R.mipmap.ditu);
        lin_list = findViewById(R.id.ll_list);
        tv_number = findViewById(R.id.tv_number);
        tv_empty = findViewById(R.id.tv_empty);
        tv_export = findViewById(R.id.tv_export);
        tv_export_label = findViewById(R.id.tv_export_label);
        // NearbyHelp reports a filter (type 0) or a location choice (any other type), and either
        // one restarts paging at page 1.
        nearbyHelp = new NearbyHelp(activity, new OnSelectListenerImpl<SearchFiltrateBean>() {
            @Override
            public void onConfig(SearchFiltrateBean searchFiltrateBean, int type) {
                if (type == 0) {
                    filtrateBean = searchFiltrateBean;
                } else {
                    locationSelectBean = searchFiltrateBean;
                }
                PAGE = 1;
                getList();
            }
        });
        nearbyHelp.initView(inflate);
        initListener();
        // VIP users open the email dialog directly. Others trigger a package request whose reply,
        // in qwdVipParamSelectList, writes into the views that showVipDialog creates just after.
        tv_export.setOnClickListener(v -> {
            UserBean userBean = ConantPalmer.getUserBean();
            if (userBean.isVip()) {
                showEditDialog(activity, "导出数据", new OnSelectListenerImpl<>());
            } else {
                mPresenter.qwdVipParamSelectList(0);
                showVipDialog(activity);
            }
        });
        // A claim sends the current total count with the base location conditions under the api
        // name "search/NearCompany"; the user id string must parse as an int.
        tv_export_label.setOnClickListener(v -> {
            UserBean userBean = ConantPalmer.getUserBean();
            if (totalRecords != 0) {
                receiveMap.put("conditions", receiveBean);
                receiveMap.put("user_id", Integer.parseInt(userBean.getUserId()));
                receiveMap.put("api", "search/NearCompany");
                receiveMap.put("count", totalRecords);
                mPresenter.getReceive(receiveMap);
            } else {
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("查询数量为0不可领取，请重新查询");
            }
        });
    }

    /**
     * Rebuilds the paged request for page PAGE. For example, with keyword "abc", no target, a
     * device location and no location choice, it sends company_name "abc", the device point with
     * 0.5km, and the current filter. With neither a target nor a device location, nothing is sent.
     */
    @Override
    protected void getList() {
        map.clear();
        // The keyword narrows only company_name here; the export request spreads it over other
        // fields.
        if (!TextUtils.isEmpty(keyword)) {
            SearchFiltrateBean search_key = new SearchFiltrateBean();
            search_key.setCompany_name(keyword);
            map.put("search_key", search_key);
        }
        map.put("page_index", PAGE);
        map.put("page_size", SIZE);
        if (companyBean != null) {
            // Without a location choice, or when the choice carries no location, the search falls
            // back to the target point with the default radius.
            if (locationSelectBean == null) {
                map.put("location", new SearchLocation(companyBean.getLon(), companyBean.getLat(), distance));
            } else {
                SearchLocation location = locationSelectBean.getLocation();
                if (location != null) {
                    map.put("location", location);
                } else {
                    map.put("location", new SearchLocation(companyBean.getLon(), companyBean.getLat(), distance));
                }
            }
            map.put("filter", filtrateBean);
            Log.e(TAG, "getData4: " + map);
            mPresenter.getSearchNearCompany(map);
        } else {
            // The same fallback applies around the device location when no target exists.
            if (locationBean != null) {
                if (locationSelectBean == null) {
                    map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                } else {
                    SearchLocation location = locationSelectBean.getLocation();
                    if (location != null) {
                        map.put("location", location);
                    } else {
                        map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                    }
                }
                map.put("filter", filtrateBean);
                Log.e(TAG, "getData3: " + map);
                mPresenter.getSearchNearCompany(map);
            }
        }

    }

    /**
     * First load: replaces the shared map and requests page PAGE around the target or device point
     * at the default radius, also storing that point as the claim conditions.
     */
    @Override
    protected void getData() {
        map = new HashMap<>();
        if (companyBean != null) {
            map.put("location", new SearchLocation(companyBean.getLon(), companyBean.getLat(), distance));
            map.put("page_index", PAGE);
            map.put("page_size", SIZE);
            Log.e(TAG, "getData1: " + map);
            receiveBean.setLocation(new SearchLocation(companyBean.getLon(), companyBean.getLat(), distance));
            mPresenter.getSearchNearCompany(map);
        } else {
            locationBean = AliMapLocation.getMapLocationBean();
            Log.e(TAG, "haowx---getData---locationBean: " + locationBean);
            // A device location with latitude 0 counts as not ready; loading then waits for
            // handleEvent, which calls getData again while the list is still empty.
            if (locationBean != null && locationBean.getLat() != 0) {
                map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                map.put("page_index", PAGE);
                map.put("page_size", SIZE);
                receiveBean.setLocation(new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                Log.e(TAG, "getData2: " + map);
                mPresenter.getSearchNearCompany(map);
            }
        }
    }

    /**
     * Only return code "000000" produces feedback; other codes pass silently.
     */
    @Override
    public void getReceive(BaseModel body) {
        if (body.getRetCode().equals("000000")) {
            com.lanmezo.quanchacha.utils.ToastUtils.showToast("领取成功、请到数据包下拉刷新查看");
        }
    }

    /**
     * Handles both map and list replies; a null result is ignored without touching views or
     * requestType.
     */
    @Override
    public void getSearchNearCompany(BaseModel<BaseListModel<SearchBean>> body) {
        BaseListModel<SearchBean> result = body.getResult();
        if (result == null) {
            return;
        }
        PagingBean paging = result.getPaging();
        // A page size of 200 is used only by clickSearch, so it marks a map reply. The ids are
        // collected for the follow-status lookup, and the map itself is shown once that reply
        // arrives.
        if (paging.getPage_size() == 200) {
            List<String> idList = new ArrayList<>();
            if (requestType == 1) {
                myMapList = result.getDataList();
                for (int i = 0; i < myMapList.size(); i++) {
                    SearchBean data = myMapList.get(i);
                    SearchBean.SourceBean source = data.get_source();
                    idList.add(String.valueOf(source.getCompany_id()));
                }
            } else if (requestType == 2) {
                otherMapList = result.getDataList();
                for (int i = 0; i < otherMapList.size(); i++) {
                    SearchBean data = otherMapList.get(i);
                    SearchBean.SourceBean source = data.get_source();
                    idList.add(String.valueOf(source.getCompany_id()));
                }
            }
            map.clear();
            // The ids travel as the List's toString form, for example "[12, 34]".
            map.put("dataIds", idList.toString());
            map.put("type", 1);
            mPresenter.qwdFollowSearchFollow(map);
        } else {
            requestType = 0;
            // This is ceiling division; for example, with SIZE 20 and 45 records, (45 + 19) / 20
            // gives 3 pages.
            pages = (paging.getTotalRecords() + SIZE - 1) / SIZE;
            totalRecords = paging.getTotalRecords();
            nearbyHelp.setDataNumber(String.valueOf(paging.getTotalRecords()));
            tv_number.setText(String.valueOf(paging.getTotalRecords()));
            List<String> idList = new ArrayList<>();
            dataList = result.getDataList();
            // An empty page clears the adapter and skips the follow lookup, so
            // qwdFollowSearchFollow never runs for it.
            if (!ToolUtils.isList(dataList)) {
                tv_empty.setVisibility(View.VISIBLE);
                adapter.setData(null);
            } else {
                tv_empty.setVisibility(View.GONE);
                for (int i = 0; i < dataList.size(); i++) {
                    SearchBean data = dataList.get(i);
                    SearchBean.SourceBean source = data.get_source();
                    idList.add(String.valueOf(source.getCompany_id()));
                }
                // The shared map is reused for the follow lookup, so the next list request depends
                // on getList clearing it again.
                map.clear();
                map.put("dataIds", idList.toString());
                map.put("type", 1);
                mPresenter.qwdFollowSearchFollow(map);
            }
        }
    }

    /**
     * Merges follow status into the list named by requestType. For a map reply it also shows the
     * map, which must happen after marking so the fragment sees followed companies.
     */
    @Override
    public void qwdFollowSearchFollow(BaseModel<List<CollectBean>> body) {
        List<CollectBean> data = body.getData();
        if (requestType == 0) {
            setSelect(data, dataList);
        } else if (requestType == 1) {
            setSelect(data, myMapList);
            showMap();
        } else if (requestType == 2) {
            setSelect(data, otherMapList);
        }
        // The list adapter is refreshed only for list requests. Page 1 replaces the list, and
        // later pages append to it.
        if (requestType != 0) {
            return;
        }
        if (PAGE == 1) {
            adapter.setData(dataList);
        } else {
            adapter.setMoreData(dataList);
        }
    }

    /**
     * Marks each company whose id, as a string, equals a follow record's dataId, for example
     * company_id 123 against dataId "123". It sets attention and copies the follow id needed for
     * unfollowing. Entries without a match keep whatever flag they already had.
     */
    private void setSelect(List<CollectBean> data, List<SearchBean> dataList) {
        if (dataList == null) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            SearchBean searchBean = dataList.get(i);
            SearchBean.SourceBean source = searchBean.get_source();
            long company_id = source.getCompany_id();
            for (int j = 0; j < data.size(); j++) {
                CollectBean collectBean = data.get(j);
                if ((String.valueOf(company_id)).equals(collectBean.getDataId())) {
                    source.setAttention(true);
                    source.setId(collectBean.getId());
                }
            }
        }
    }

    Dialog normalDialog;

    /**
     * Builds a dialog asking for an email address. On confirm it builds and sends the export
     * request through the shared map, then calls the listener and closes the dialog.
     */
    public void showEditDialog(Activity activity, String name, OnSelectListenerImpl<String> iClick) {
        // This local dialog shadows the normalDialog field, so only the listeners inside this
        // method can close it.
        Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_call_send, null);
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        dia_title.setText(name);
        final EditText ed_content = inflate.findViewById(R.id.ed_content);
        TextView dia_can = inflate.findViewById(R.id.dia_can);
        TextView dia_con = inflate.findViewById(R.id.dia_con);
        TextView dia_web = inflate.findViewById(R.id.dia_web);
        //打开链接
        dia_web.setOnClickListener(v -> ToolUtils.startWeb(activity, "https://www.company.example/#/"));
        dia_can.setOnClickListener((View v) -> {
            if (null != iClick) {
                iClick.onClose();
            }
            normalDialog.dismiss();
        });
        // An empty address shows a toast and leaves the dialog open.
        dia_con.setOnClickListener((View v) -> {
            String content = ed_content.getText().toString();
            if (TextUtils.isEmpty(content)) {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请完善信息");
                return;
            }
            if (!TextUtils.isEmpty(content)) {
                setNoRefresh(1);
                map.clear();
                map.put("page_index", 1);
                UserBean userBean = ConantPalmer.getUserBean();
                // A non-VIP user whose chosen package costs 0, or who has chosen none, exports 10
                // rows; everyone else exports 6000. realAmount is set only when a package is
                // clicked.
                if (realAmount == 0 && !userBean.isVip()) {
                    map.put("page_size", 10);
                } else {
                    map.put("page_size", 6000);
                }
                map.put("user_id", Integer.parseInt(userBean.getUserId()));
                // The intent target's coordinates are used when present; otherwise the device
                // location, so locationBean must be set before exporting.
                if (companyBean != null) {
                    map.put("location", new SearchLocation(companyBean.getLon(), companyBean.getLat(), distance));
                } else {
                    map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                }
                // portray always gets the keyword. Each other field keeps the keyword only if its
                // current value reads "1" and is otherwise set to null.
                search_key.setPortray(keyword);
                search_key.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals("1") ? keyword : null);
                search_key.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals("1") ? keyword : null);
                search_key.setBrand(ToolUtils.getString(search_key.getBrand()).equals("1") ? keyword : null);
                search_key.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals("1") ? keyword : null);
                search_key.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals("1") ? keyword : null);
                map.put("search_key", search_key);
                Log.e(TAG, "haowx-------mapshowEditDialog:111111 " + map);
                map.put("filter", filtrateBean);
                map.put("email_address", content);
                Log.e(TAG, "haowx-------mapshowEditDialog:111111 " + map);
                mPresenter.getDataExport(map);
            }

            if (null != iClick) {
                iClick.onConfig(content);
            }
            normalDialog.dismiss();
        });
        //获取Window对象设置大小
        Window window = normalDialog.getWindow();
        // The window is made full width, centred and dimmed, and it ignores outside touches so the
        // email entry is not lost by accident.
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
     * Package list from the server; SpendMoney indexes it with selectPos, so it must be loaded
     * before paying.
     */
    private List<VipBean> data;
    private GiveVipDayAdapter giveVipDayAdapter;
    private PayAdapter payAdapter;
    private TextView tv_config;
    private TextView vip_intent;
    private RecyclerView recycle_vip;
    private RecyclerView recycle_pay;
    private LinearLayout tv_code;
    private EditText ed_key;
    private String trim;
    /**
     * Amount of the selected package; SpendMoney also overwrites it from data.
     */
    private double price;
    /**
     * Id of the selected package, sent as pay_id in the discount lookup.
     */
    private int paid;
    /**
     * Discount from the last successful code lookup; it is reset to 0 when the code is not 6
     * characters and subtracted from the price in SpendMoney.
     */
    private int discount_amount;
    private int selectPos;
    /**
     * Real amount of the package last clicked in the dialog; the export dialog uses it to choose
     * the row limit.
     */
    private double realAmount;
    private ImageView tv_image;

    /**
     * Shows the package dialog and stores it in the normalDialog field so the package and close
     * callbacks can dismiss it. The package list starts from VipUtil and is replaced by the server
     * list.
     */
    public void showVipDialog(Activity activity) {
        normalDialog = new Dialog(activity, R.style.infoDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_open_vip, null);
        //获取Window对象设置大小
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
        tv_code = inflate.findViewById(R.id.tv_code);
        tv_image = inflate.findViewById(R.id.tv_image);
        ed_key = inflate.findViewById(R.id.ed_key);
        // Each edit of the code field stores the trimmed text and re-runs the discount lookup for
        // the current package.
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
        // Tapping the code row reveals the input and marks its icon selected.
        tv_code.setOnClickListener(v -> {
            ed_key.setVisibility(View.VISIBLE);
            tv_image.setSelected(true);
        });
        recycle_vip = inflate.findViewById(R.id.recycle_vip);
        recycle_vip.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // A package tap records its position, id and amounts. A free package turns the button into
        // "export now" and skips the discount lookup; a paid one binds the button to SpendMoney.
        giveVipDayAdapter = new GiveVipDayAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                selectPos = pos;
                giveVipDayAdapter.setSelect(pos);
                VipBean choseData = giveVipDayAdapter.getChoseData(pos);
                realAmount = choseData.getRealAmount();
                paid = choseData.getId();
                price = choseData.getRealAmount();
                // A free package binds the button to the export dialog. A paid package binds the
                // button to SpendMoney.
                if (choseData.getRealAmount() == 0) {
                    tv_config.setText("立即导出");
                    tv_config.setOnClickListener(vone -> {
                        normalDialog.dismiss();
                        showEditDialog(activity, "导出数据", new OnSelectListenerImpl<>());
                    });
                    return;
                } else {
                    tv_config.setText("立即支付 ￥" + choseData.getRealAmount());
                    tv_config.setOnClickListener(vone -> {
                        SpendMoney();
                    });
                }
                // The discount is re-queried whenever a paid package is chosen, because it depends
                // on pay_id and amount.
                getBusinss(trim, paid, 1, price);

            }
        });
        recycle_vip.setAdapter(giveVipDayAdapter);
        giveVipDayAdapter.setData(VipUtil.getVipList());

        recycle_pay = inflate.findViewById(R.id.recycle_pay);
        recycle_pay.setLayoutManager(new GridLayoutManager(activity, 2));
        // The pay-method choice is read later by SpendMoney through getSelectList; content "0"
        // selects Alipay.
        payAdapter = new PayAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                payAdapter.setSelect(pos);
                CommonType choseData = payAdapter.getChoseData(pos);
                Log.e(TAG, "haowx----vip---onItemClickListener: " + choseData.getContent() + choseData.getName());
            }
        });
        vip_intent.setOnClickListener(v -> {
            startActivity(new Intent(activity, OpenVIPActivity.class));
        });
        recycle_pay.setAdapter(payAdapter);
        payAdapter.setData(VipUtil.getPayList());

        inflate.findViewById(R.id.iv_close).setOnClickListener(v -> normalDialog.dismiss());
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    @Override
    public void getDataExport(BaseModel boby) {
        if (boby.getResult() == null) {
            if (boby.getRetCode().equals("000000")) {
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("导出成功注意查收");
            }
            if (boby.getRetCode().equals("100014")) {
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("今日用户导出已达上线");
            }
        }
    }


    /**
     * Preselects the first package and binds the button accordingly: export for a free package,
     * SpendMoney with the formatted price for a paid one. The adapter then gets the server list,
     * even when it is empty.
     */
    @Override
    public void qwdVipParamSelectList(BaseModel<List<VipBean>> body) {
        data = body.getData();
        if (ToolUtils.isList(data)) {
            VipBean vipBean = data.get(0);
            vipBean.setSelect(true);
            paid = vipBean.getId();
            price = vipBean.getRealAmount();
            if (vipBean.getRealAmount() == 0) {
                tv_config.setText("立即导出");
                tv_config.setOnClickListener(vone -> {
                    normalDialog.dismiss();
                    showEditDialog(activity, "导出数据", new OnSelectListenerImpl<>());
                });
            } else {
                tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(vipBean.getRealAmount()));
                selectPos = 0;
                tv_config.setOnClickListener(vone -> {
                    SpendMoney();
                });
            }
        }
        giveVipDayAdapter.setData(data);
    }

    /**
     * A code that is null, empty or not exactly 6 characters resets the discount and shows the
     * full price. For example, "12345" shows price unchanged, while a 6-character code sends a
     * lookup with amount truncated to int, so 99.9 is sent as 99.
     */
    public void getBusinss(String business_code, int pay_id, int pack_code, double amount) {
        if (business_code == null || business_code == "" || business_code.length() != 6) {
            discount_amount = 0;
            tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(price));
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", Integer.parseInt(ConantPalmer.getUserBean().getUserId()));
            map.put("business_code", business_code);
            map.put("pay_id", pay_id);
            map.put("pack_code", pack_code);
            map.put("amount", new Double(amount).intValue());
            mPresenter.getBusinsscode(map);
        }
    }

    /**
     * On return code "000000" with a result, the label shows the discount and amount minus
     * discount. For example, amount 100 and discount 20 display 80 through getFormatter.
     */
    @Override
    public void getBusinsscode(BaseModel<BusinessCodeBean> body) {
        if (body.getRetCode().equals("000000")) {
            if (body.getResult() == null) {
                return;
            }
            BusinessCodeBean result = body.getResult();
            discount_amount = result.getDiscount_amount();
            tv_config.setText("已优惠" + discount_amount + "￥立即支付 ￥" + ToolUtils.getFormatter(result.getAmount().intValue() - result.getDiscount_amount().intValue()));
        }
    }

    /**
     * Builds the order for the package at selectPos and sends it to Alipay or to WXUtils depending
     * on the chosen pay method. For example, a 99.0 package with discount 20 gives orderAmount
     * 99.0 and payAmount 79.0.
     */
    public void SpendMoney() {
        Map<String, Object> map = new HashMap<>();
        map.put("title", "全查查" + data.get(selectPos).getRemark() + "VIP");
        // This assignment also resets price to the selected package amount before the discount is
        // subtracted.
        map.put("orderAmount", price = data.get(selectPos).getRealAmount());
        map.put("payAmount", price - discount_amount);
        map.put("orderType", "0");
        VipOrderBean qwdVipOrder = new VipOrderBean();
        qwdVipOrder.setOldAmount(ToolUtils.getIntValue(ToolUtils.getFormatter(price)));
        qwdVipOrder.setDayCount(data.get(selectPos).getTimeLimit());
        qwdVipOrder.setVipType(0);
        qwdVipOrder.setPersonCount(1);
        qwdVipOrder.setVipParam(data.get(selectPos).getRemark());
        qwdVipOrder.setUserId(ConantPalmer.getUserBean().getUserId());
        map.put("qwdVipOrder", qwdVipOrder);
        CommonType selectList = payAdapter.getSelectList();
        if (selectList.getContent().equals("0")) {
            mPresenter.aliPay(map);
        } else {
            mPresenter.wxPay(map);
        }
    }

    @Override
    public void aliPay(BaseModel<OrderFormBean> body) {
        // The server's signed order string goes straight to the Alipay SDK.
        payZFB(body.getData().getParam());
    }


    /**
     * Copies the server's prepay fields into ThrPay for WXUtils; the outcome comes back later as
     * the event with code 18 in handleEvents.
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

    /**
     * PayTask.payV2 runs on a new thread, and its result map is posted to mHandler on the main
     * looper as message what 1, where the UI can be updated.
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

    /**
     * Turns the Alipay result map into feedback. On success it broadcasts event 19 and closes the
     * activity, status "6001" is shown as cancelled, and anything else as failed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                Log.d("payMess", "payCode :" + resultStatus);
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.show("支付成功");
                    EventBusUtils.sendEvent(new Event<>(19, ""));
                    activity.finish();
                } else {
                    if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.show("支付取消");
                    } else {
                        ToastUtils.show("支付失败");
                    }
                }
            }
        }
    };

    /**
     * Creates the list adapter and keeps a reference to it, which getSearchNearCompany,
     * qwdFollowSearchFollow and the follow callbacks all use.
     */
    @Override
    protected RecyclerView.Adapter getAdapter() {
        adapter = new NearbyCompanyAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                SearchBean chose = adapter.getChoseData(pos);
                SearchBean.SourceBean source = chose.get_source();
                // A row tap opens company details by id; the chosen-item callback opens
                // NavigationActivity with the whole SearchBean.
                CompanyDetailsActivity.startDetailsActivity(activity, source.getCompany_id());
            }

            @Override
            public void onChoseListener(int pos) {
                SearchBean data = adapter.getChoseData(pos);
                startActivity(new Intent(activity, NavigationActivity.class).putExtra(ConantPalmer.DATA, data));
            }

            @Override
            public void onTypeListener(int type, int pos) {
                // Type 1 follows the company by name, id and image, and the reply stores the new
                // follow id. Any other type unfollows using the id from setSelect or
                // qwdFollowSaveFollow.
                followPos = pos;
                SearchBean bean = adapter.getChoseData(pos);
                SearchBean.SourceBean source = bean.get_source();
                if (type == 1) {
                    map.clear();
                    map.put("type", 1);
                    map.put("name", source.getCompany_name());
                    map.put("dataId", source.getCompany_id());
                    map.put("img", source.getCompany_image());
                    mPresenter.qwdFollowSaveFollow(map);
                } else {
                    List<Long> listId = new ArrayList<>();
                    listId.add(source.getId());
                    mPresenter.qwdFollowDeleteFollow(listId);
                }
            }

            @Override
            public void onPersonnelDetails(long id, String name) {
                startPersonnelDetails(id, name);
            }
        });
        return adapter;
    }

    /**
     * Saves the new follow id on the tapped row so that a later unfollow on it can send that id.
     */
    @Override
    public void qwdFollowSaveFollow(BaseModel<CollectBean> body) {
        if (body.getData() != null) {
            SearchBean item = adapter.getChoseData(followPos);
            SearchBean.SourceBean source = item.get_source();
            source.setId(body.getData().getId());
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    protected void clickSearch() {
        // With the list visible, this opens the map. Cached map results are reused; otherwise up
        // to 200 companies within 1km are requested. The page size of 200 is what routes the
        // response to the map branch. The map is cleared first and carries the current keyword
        // and filter. Without a target or a device location, nothing is requested.
        if (lin_list.getVisibility() == View.VISIBLE) {
            ToolUtils.closeSoft(activity);
            requestType = 1;
            if (ToolUtils.isList(myMapList)) {
                showMap();
            } else if (companyBean != null || locationBean != null) {
                showProgress(true);
                map.clear();
                if (!TextUtils.isEmpty(keyword)) {
                    SearchFiltrateBean search_key = new SearchFiltrateBean();
                    search_key.setCompany_name(keyword);
                    map.put("search_key", search_key);
                }
                map.put("page_index", 1);
                map.put("filter", filtrateBean);
                if (companyBean != null) {
                    map.put("location", new SearchLocation(companyBean.getLon(), companyBean.getLat(), "1km"));
                } else {
                    map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), "1km"));
                }
                map.put("page_size", 200);
                mPresenter.getSearchNearCompany(map);
            }
        } else {
            // With the map showing, returning to the list requires GPS on. The icon and list come
            // back at once, and the fragment is hidden after a 100 ms delay.
            if (getGpsStatus(activity)) {
                setSearch(R.mipmap.ditu);
                lin_list.setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(() -> hideMap(), 100);
            } else {
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("定位未开启");
            }
        }
    }

    /**
     * 定位开关是否打开
     */
    public static boolean getGpsStatus(Context ctx) {
        // Only the GPS provider is checked, so network-only location counts as off.
        LocationManager locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        //定位是否开启
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Hides the list, adds the map fragment on first use or shows the existing one, and switches
     * the toolbar icon to the list icon.
     */
    private void showMap() {
        lin_list.setVisibility(View.GONE);
        if (mNearbyCompanyFragment == null) {
            mNearbyCompanyFragment = new NearbyCompanyFragment();
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added under fragmentTag only the first time. Later calls just show the
        // existing instance.
        if (getSupportFragmentManager().findFragmentByTag(fragmentTag) == null) {
            fragmentTransaction.add(R.id.frame_layout, mNearbyCompanyFragment, fragmentTag)
                    .show(mNearbyCompanyFragment)
                    .commit();
        } else {
            fragmentTransaction
                    .show(mNearbyCompanyFragment)
                    .commit();
        }
        setSearch(R.mipmap.liebiao);
    }

    /**
     * Shows the list and hides the map fragment, adding it hidden under fragmentTag if it was
     * never added.
     */
    private void hideMap() {
        lin_list.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (mNearbyCompanyFragment == null) {
            mNearbyCompanyFragment = new NearbyCompanyFragment();
        }
        if (getSupportFragmentManager().findFragmentByTag(fragmentTag) == null) {
            fragmentTransaction.add(R.id.frame_layout, mNearbyCompanyFragment, fragmentTag)
                    .hide(mNearbyCompanyFragment)
                    .commit();
        } else {
            fragmentTransaction
                    .hide(mNearbyCompanyFragment)
                    .commit();
        }
    }

    /**
     * Results are forwarded to the map fragment so it receives activity results started on its
     * behalf.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (mNearbyCompanyFragment != null) {
            mNearbyCompanyFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    private void initListener() {
        ed_keyword = findViewById(R.id.ed_keyword);
        ed_keyword.setOnEditorActionListener(new OnEditorActionListener(activity) {
            @Override
            public void onEditorActionListener(String content) {
            }
        });
        // Every text change resets to page 1, passes the keyword to the adapter for display and
        // reloads, so each keystroke sends a request.
        ed_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                PAGE = 1;
                keyword = s.toString();
                adapter.setKeyword(keyword);
                getList();
            }
        });
        // Pairs the keyword field with its clear icon through EditTextUtil.
        ImageView iv_empty = findViewById(R.id.iv_empty);
        EditTextUtil.setEditImage(ed_keyword, iv_empty);
    }

    /**
     * Handles the WXUtils payment outcome sent as event code 18: "0" takes the same success path
     * as Alipay, "-1" shows failure, and anything else shows cancelled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        if (event.getCode() == 18) {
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
     * Event code 9 delivers the device location. It is stored, passed to the map fragment if one
     * exists, and used to load the first page only while no list data has arrived yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Event<MapLocationBean> event) {
        if (event.getCode() == 9) {
            locationBean = event.getData();
            if (mNearbyCompanyFragment != null) {
                mNearbyCompanyFragment.setLocationBean(locationBean);
                mNearbyCompanyFragment.startMe();
            }
            if (!ToolUtils.isList(dataList)) {
                getData();
            }
        }
    }
}
