/*
 * Shows the companies in one received customer packet, named by the "api" and "contains1" intent
 * extras, and lets the user filter them by portrait labels, follow companies, claim the packet and
 * export its data. getData and getList send the paged request. getCustPacketDeil fills the adapter
 * and then asks for follow status, which qwdFollowSearchFollow applies to the same page. The
 * tabList and tabListtwo fields are shared by the tab strip, the label dialog and the request.
 * Exports go by email or into the phone's contacts, and non-VIP users first get a plan dialog.
 * That dialog checks a coupon, then pays through the Alipay SDK or the wxPay path, and success on
 * either path finishes the activity.
 */
package com.lanmezo.quanchacha.ui.home.fragment.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.AutomaticSearchBean;
import com.lanmezo.quanchacha.bean.search.ReceiveBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
import com.lanmezo.quanchacha.bean.user.BusinessCodeBean;
import com.lanmezo.quanchacha.bean.user.CollectBean;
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
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.home.activity.NavigationActivity;
import com.lanmezo.quanchacha.ui.home.adapter.AuatoTopAdapter;
import com.lanmezo.quanchacha.ui.home.adapter.AuatoTopOneAdapter;
import com.lanmezo.quanchacha.ui.home.adapter.AutomaticCompanyAdapter;
import com.lanmezo.quanchacha.ui.home.adapter.RemoLabelOneAdapter;
import com.lanmezo.quanchacha.ui.home.fragment.ContactPhoneBean;
import com.lanmezo.quanchacha.ui.home.fragment.ThreadUtils;
import com.lanmezo.quanchacha.ui.home.fragment.mylabel.PopReomcBean;
import com.lanmezo.quanchacha.ui.mine.OpenVIPActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.GiveVipDayAdapter;
import com.lanmezo.quanchacha.ui.mine.adapter.PayAdapter;
import com.lanmezo.quanchacha.ui.search.assist.LabeAutomaticlSearchHelp;
import com.lanmezo.quanchacha.utils.AliMapLocation;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.EditTextUtil;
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

/**
 * Description:领取到的详情类
 */

public class ReceivedDeilActivity extends BaseSmartListActivity {
    /**
     * Adapter for the horizontal tab strip. It and onauatoTopAdapter, the grid inside showDialog,
     * are both handed the same tabList, so an edit in either place must refresh both.
     */
    private AuatoTopAdapter auatoTopAdapter;
    private AuatoTopOneAdapter onauatoTopAdapter;
    /**
     * Holds the latest page from getCustPacketDeil, replaced on each response.
     * qwdFollowSearchFollow sets attention flags on these items, so it only ever marks the page
     * that arrived last.
     */
    private List<AutomaticSearchBean> dataList;
    /**
     * Total number of matching records from the paging block. It is shown in tv_enterprise_num and
     * sent as "count" when the packet is claimed.
     */
    private int totalRecords;
    /**
     * Both values come from intent extras and are sent unchanged with every list request and
     * copied into receiveBean. A missing extra arrives as null.
     */
    private String api, contains1;
    private ImageView iv_close, tv_image;
    private TextView tv_enterprise_num, tv_export, tv_export_label, tv_export_phone, vip_intent, textview_only, item_fk_phone, item_fk_yw, item_fk_desc, item_fk_bq, item_qi_name, item_qi_yw, item_qi_hy, item_qi_bq, item_close, tv_config;
    /**
     * Replaced from AliMapLocation in getData and in the export dialogs. Its lon and lat, together
     * with distance, build every SearchLocation sent from here.
     */
    private MapLocationBean locationBean = new MapLocationBean();
    private SearchLocation location = new SearchLocation();
    /**
     * Search radius string placed in every SearchLocation this activity builds.
     */
    private String distance = "0.5km";
    private NavigationBean companyBean = new NavigationBean();
    private RecyclerView recycle_top_biaoqian, rectclerviewonle, recycle_vip, recycle_pay;
    private LabeAutomaticlSearchHelp labeAutomaticlSearchHelp;
    /**
     * Shared request map. getData and the dialogs swap in a new map, but getList adds its keys to
     * whatever map is current without clearing it, so keys an export dialog left behind are sent
     * again with the next list request.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Reused for each claim. Every key is overwritten on each tap, so nothing from an earlier
     * claim survives.
     */
    private Map<String, Object> receiveMap = new HashMap<>();
    /**
     * Filled by LabeAutomaticlSearchHelp's onConfig when it reports 1. Each field of this bean
     * acts as a flag: a value of "1" makes the export dialogs copy the keyword into that field of
     * the search.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    /**
     * Filled by onConfig for any value other than 1, and sent as "filter" by the export dialogs
     * when a keyword is set.
     */
    private SearchFiltrateBean filtrateBean = new SearchFiltrateBean();
    /**
     * keyword is the trimmed search text. companyName is updated from the stored user in getData
     * only when the user's company name is non-null.
     */
    private String keyword, companyName;
    private AutomaticCompanyAdapter automaticCompanyAdapter;
    /**
     * Entry 0 is always the default "AI" tab, which no handler lets the user remove. tabListtwo
     * holds only the names of labels added through the click handlers, while tabList also holds
     * the adapter's company_protty entries. That is why removals from tabListtwo go by name and
     * not by index.
     */
    private List<CommonType> tabList;
    private LinearLayout ll_type, tv_code;
    /**
     * Passed to LabeAutomaticlSearchHelp. Nothing in this class changes it from 0.
     */
    private int type = 0;
    /**
     * trim is the current coupon text from ed_key. lastSearchText is read from the "centen"
     * setting and shown in the default tab's title.
     */
    private String trim, lastSearchText;
    /**
     * Position of the item whose follow button was pressed last. It is written here and read
     * nowhere in this class.
     */
    private int followPos;
    private RemoLabelOneAdapter remoLabelAdapter;
    /**
     * Replaced by getPhoneAutomatCompany and read by the background loop in writeContactAndriod.
     */
    private List<ContactPhoneBean> contactPhoneBeanList = new ArrayList<>();
    private UserBean userBean;
    private String userid;
    private EditText ed_keyword, ed_key;
    private List<String> tabListtwo = new ArrayList<>();
    private List<String> company_protty = new ArrayList<>();
    private List<PopReomcBean> popReomcBeanList = new ArrayList<>();
    /**
     * Plan list from qwdVipParamSelectList. SpendMoney indexes it with selectPos, so paying needs
     * this response to have arrived first.
     */
    private List<VipBean> data;
    private ReceiveBean receiveBean = new ReceiveBean();
    /**
     * paid is the chosen plan id and selectPos its index in data. discount_amount comes from a
     * coupon response and falls back to 0 whenever the code is not 6 characters long.
     */
    private int paid, discount_amount, selectPos;
    /**
     * Both are set from the chosen plan's real amount. realAmount is set only by a plan click, and
     * while it is 0 a non-VIP keyword export asks for just 10 rows.
     */
    private double price, realAmount;
    private GiveVipDayAdapter giveVipDayAdapter;
    private PayAdapter payAdapter;
    /**
     * Holds only the VIP dialog. The other dialogs use a local variable of the same name, so the
     * lambdas that dismiss this field always close the VIP dialog.
     */
    Dialog normalDialog;
    private ImageView recom_quanbu;
    /**
     * Reused for the follow-status search and for saving a follow. It is cleared before each use.
     */
    HashMap<String, Object> followMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        // Layout that supplies every view looked up by id in initView.
        return R.layout.activity_received_deil;
    }

    @Override
    protected void initView() {
        findRefresh();
        findTopBar();
        Intent intent = getIntent();
        // Read before any request is built, because getData and getList send these values as they
        // are.
        api = intent.getStringExtra("api");
        contains1 = intent.getStringExtra("contains1");
        // Asks for the recommended labels up front. getdiaglabel stores them, and showDialog binds
        // whatever list is current when it opens.
        mPresenter.getdiaglabel();
        Log.e(TAG, "initView数据包详情: " + api + contains1);
        initListener();
        // The callback starts AliMapLocation updates. Later requests read its latest position
        // through getMapLocationBean.
        PermissionUtils.newInstance().requestPermission(activity, ConantPalmer.LOCATION, 1, code -> {
            //定位激活
            Log.e("haowx", "开启定位: ");
            AliMapLocation.getSingleton().startLocationTenTime();
        });

        ll_type = findViewById(R.id.ll_type);
        tv_enterprise_num = findViewById(R.id.tv_enterprise_num);
        tv_export = findViewById(R.id.tv_export);
        tv_export_label = findViewById(R.id.tv_export_label);
        tv_export_phone = findViewById(R.id.tv_export_phone);
        recom_quanbu = findViewById(R.id.recom_quanbu);
        // With the "gome" setting equal to "1", only the contacts export button stays visible. Any
        // other value hides it and keeps the email and claim buttons.
        String sp = StorageUtil.getSetting(activity, "gome");
        if (sp.equals("1")) {
            tv_export.setVisibility(View.GONE);
            tv_export_label.setVisibility(View.GONE);
        } else {
            tv_export_phone.setVisibility(View.GONE);
        }
        // Claims the packet. receiveBean carries the api, contains and filters last set by getData
        // or getList, and totalRecords comes from the last list response. userBean is assigned
        // further down in initView, before any tap can arrive. getReceive handles the reply.
        tv_export_label.setOnClickListener(v -> {
            receiveMap.put("conditions", receiveBean);
            receiveMap.put("user_id", Integer.parseInt(userBean.getUserId()));
            receiveMap.put("api", "appuserinfo/CustomerPacketDetail");
            receiveMap.put("count", totalRecords);
            mPresenter.getReceive(receiveMap);
        });
        // onConfig stores the bean in search_key when i is 1 and in filtrateBean otherwise, then
        // reloads from page 1. getData does not send either bean; they reach the server only
        // through the export dialogs.
        labeAutomaticlSearchHelp = new LabeAutomaticlSearchHelp(activity, type, new OnSelectListenerImpl<SearchFiltrateBean>() {
            @Override
            public void onConfig(SearchFiltrateBean key, int i) {
                Log.e(TAG, "haowx---------onConfig: " + i);
                if (i == 1) {
                    search_key = key;
                } else {
                    filtrateBean = key;
                }
                PAGE = 1;
                getData();
                Log.e(TAG, "haowx---: " + filtrateBean.toString());
            }
        });
        labeAutomaticlSearchHelp.initView(inflate);
        // The strip always starts with a single default tab. Its title includes the stored search
        // text when there is one, so a stored "咖啡" gives "AI(咖啡)自动客户".
        tabList = new ArrayList<>();
        tabList.clear();
        tabListtwo.clear();
        lastSearchText = StorageUtil.getSetting(activity, "centen");
        Log.e(TAG, "sp: " + lastSearchText + tabList.size());
        lastSearchText = StorageUtil.getSetting(activity, "centen");
        Log.e(TAG, "sp: " + lastSearchText);
        if (TextUtils.isEmpty(lastSearchText)) {
            tabList.add(new CommonType("AI自动客户"));
        } else {
            tabList.add(new CommonType("AI(" + lastSearchText + ")自动客户"));
        }
        //人群画像数组数据
        RecyclerView recyclerview_only = findViewById(R.id.recyclerview_only);
        recyclerview_only.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        // userid must be set before a label is added, because the add handler parses it with
        // Integer.parseInt.
        userBean = ConantPalmer.getUserBean();
        userid = userBean.getUserId();
        // A tap on position 0 only shows a toast. Any other tab is removed from tabList by index
        // and from tabListtwo by name. No new request is sent, so the list updates on the next
        // search.
        recyclerview_only.setAdapter(auatoTopAdapter = new AuatoTopAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                Log.e(TAG, "onItemClickListener: ");
                CommonType data = auatoTopAdapter.getChoseData(position);
                //删除添加的数据
                if (position != 0) {
                    tabList.remove(position);
                    tabListtwo.remove(data.getName());
                } else {
                    com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "默认不可删除");
                }
                auatoTopAdapter.setData(tabList);
                auatoTopAdapter.notifyDataSetChanged();
            }
        }));
        auatoTopAdapter.setData(tabList);
        company_protty.clear();
        // Each name the adapter reports is appended as a tab, but none is added to tabListtwo, so
        // these tabs never go into the "portray" filter.
        company_protty = automaticCompanyAdapter.getCompany_protty();
        if (company_protty != null) {
            Log.e("haowx", "initViews: " + company_protty.size());
            for (String strkey : company_protty) {
                tabList.add(new CommonType(strkey));
            }
        }
        auatoTopAdapter.notifyDataSetChanged();
        //导出数据
        tv_export.setOnClickListener(v -> {
            //拿到本地存储用户数据
            UserBean userBean = ConantPalmer.getUserBean();
            if (userBean.isVip()) {
                showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());
            } else {
                //非会员先开通会员
                mPresenter.qwdVipParamSelectList(0);
                showVipDialog(activity);
            }
        });
        //导出数据通讯录
        tv_export_phone.setOnClickListener(v -> {
            //权限
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_CONTACTS}, 1);
                return;
            }
            showPhoneDialog(activity, "导出通讯录", new OnSelectListenerImpl<String>());
        });
        //添加标签数据
        automaticCompanyAdapter.setOnclickItem(new AutomaticCompanyAdapter.OnclickItem() {
            @Override
            public void onItem(CommonType label) {
                Log.e("uasCheng", "onItem: '" + userBean);
                if (tabList.contains(label)) {
                    com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "不可重复添加");
                } else {
                    tabList.add(label);
                    Log.e(TAG, "onItem: " + label.getName());
                    map.clear();
                    map.put("user_id", Integer.parseInt(userid));
                    map.put("label", label.getName());
                    map.put("type", 1);
                    map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                    mPresenter.getuserlabel(map);
                    map.clear();
                    tabListtwo.add(label.getName());
                    auatoTopAdapter.setData(tabList);
                    auatoTopAdapter.notifyDataSetChanged();
                }
            }
        });
        recom_quanbu.setOnClickListener(v -> {
            // Opens the label editing dialog over the current tab list.
            showDialog(activity);
        });
    }

    private void initListener() {
        // The search row's click goes to the activity's own onClick.
        findViewById(R.id.lin_search).setOnClickListener(this);
        ed_keyword = findViewById(R.id.ed_keyword);
        //回车键，获取输入的值
        ed_keyword.setOnEditorActionListener(new OnEditorActionListener(activity) {
            @Override
            public void onEditorActionListener(String keyword) {
            }
        });
        ed_keyword.addTextChangedListener(new TextWatcher() {//监听输入内容
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            //获得edittext中的内容
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit trims the text and stores it both as keyword and as the company name
                // in search_key. It then reloads from page 1, so each keystroke sends one list
                // request.
                keyword = s.toString().trim();
                search_key.setCompany_name(s.toString().trim());
                PAGE = 1;
                getList();
                Log.e(TAG, "haowx-----输入内容: " + keyword);
            }
        });
        //如果有内容 显示x号 可以点击 清除内容
        ImageView iv_empty = findViewById(R.id.iv_empty);
        // EditTextUtil links iv_empty to the field, giving a clear icon while there is text.
        EditTextUtil.setEditImage(ed_keyword, iv_empty);
    }

    @Override
    protected void getData() {
        // getData sends a request only when the stored company name is non-null, not "" and not a
        // single space. For "" or " " nothing is requested and ll_type stays visible. The page
        // size is fixed at 5, and receiveBean keeps api and contains for a later claim.
        map = new HashMap<>();
        UserBean userBean = ConantPalmer.getUserBean();
        if (userBean.getCompanyName() != null) {
            companyName = userBean.getCompanyName();
        }
        if (userBean.getCompanyName() != null && !"".equals(userBean.getCompanyName()) && !" ".equals(userBean.getCompanyName())) {
            ll_type.setVisibility(View.GONE);
            map.clear();
            // Refreshed here but not sent by this request. Later label adds and exports read it.
            locationBean = AliMapLocation.getMapLocationBean();
            map.put("page_index", PAGE);
            map.put("page_size", 5);
            map.put("api", api);
            map.put("contains", contains1);
            receiveBean.setApi(api);
            receiveBean.setContains(contains1);
            mPresenter.getCustPacketDeil(map);
        }
    }

    @Override
    protected void getList() {
        {
            // Unlike getData, this adds the keyword and the tabListtwo label names to the current
            // map without clearing it. The list object itself is stored as "portray".
            map.put("page_index", PAGE);
            map.put("page_size", 5);
            map.put("api", api);
            map.put("company_name", keyword);
            map.put("portray", tabListtwo);
            map.put("contains", contains1);
            receiveBean.setApi(api);
            receiveBean.setContains(contains1);
            receiveBean.setPortray(tabListtwo);
            receiveBean.setCompany_name(keyword);

            mPresenter.getCustPacketDeil(map);
        }
    }

    /**
     * The local normalDialog shadows the field, so this dialog never replaces the VIP dialog
     * reference. The grid shows tabList in 3 columns, refuses to remove position 0 and keeps
     * tabListtwo in step by name.
     */
    public void showDialog(Activity activity) {
        Dialog normalDialog = new Dialog(activity, R.style.infoDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_recom_label, null);
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dims what lies behind to 0.55 and shows the dialog centered at full screen width.
        lp.dimAmount = 0.55f;       //黑暗度
        lp.gravity = Gravity.CENTER;  //显示的位置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽度
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        iv_close = inflate.findViewById(R.id.iv_close);
        recycle_top_biaoqian = inflate.findViewById(R.id.recycle_top_biaoqian);
        rectclerviewonle = inflate.findViewById(R.id.rectclerviewonle);
        //头部标签数据
        recycle_top_biaoqian.setLayoutManager(new GridLayoutManager(activity, 3));
        recycle_top_biaoqian.setAdapter(onauatoTopAdapter = new AuatoTopOneAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                CommonType data = onauatoTopAdapter.getChoseData(position);
                if (position == 0) {
                    com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "默认不可删除");
                    return;
                }
                tabList.remove(position);
                tabListtwo.remove(data.getName());
                onauatoTopAdapter.setData(tabList);
                auatoTopAdapter.setData(tabList);
                auatoTopAdapter.notifyDataSetChanged();
            }
        }));
        onauatoTopAdapter.setData(tabList);
        //点击X号关闭弹窗
        inflate.findViewById(R.id.iv_close).setOnClickListener(v -> {
            normalDialog.dismiss();
        });
        //返回的标签
        rectclerviewonle.setLayoutManager(new LinearLayoutManager(activity));
        rectclerviewonle.setAdapter(remoLabelAdapter = new RemoLabelOneAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                PopReomcBean data = remoLabelAdapter.getData().get(position);
                String number_status = data.getValues().get(position);
            }
        }));
        remoLabelAdapter.setData(popReomcBeanList);
        // A picked label is refused when tabList already contains it. Otherwise it is added to
        // both lists and both tab adapters are refreshed. Unlike the company-list add, this does
        // not report the label to the server.
        remoLabelAdapter.setOnclickItemOne(new RemoLabelOneAdapter.OnclickItemOne() {
            @Override
            public void onItem(CommonType label) {
                Log.e(TAG, "onItem: " + label.toString());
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
        // Touching outside closes the dialog. The tab changes made here persist, because they were
        // applied to the shared lists directly.
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    //返回的数据
    @Override
    public void getdiaglabel(BaseModel<BaseListModel<PopReomcBean>> body) {
        // A response with no result leaves the previous list in place.
        if (body.getResult() == null) {
            return;
        }
        // Replaces the field's reference instead of filling the adapter, so only a later
        // showDialog call picks up the new list.
        popReomcBeanList = body.getResult().getDataList();
        Log.e(TAG, "haowx --- 标签--getdiaglabel: " + body.getResult().getDataList());
        Log.e(TAG, "haowx --popReomcBeanList- 标签--getdiaglabel: " + popReomcBeanList);
    }

    @Override
    public void getReceive(BaseModel body) {
        // Only retCode "000000" shows the claim toast. Any other code passes silently.
        if (body.getRetCode().equals("000000")) {
            com.lanmezo.quanchacha.utils.ToastUtils.showToast("领取成功");
        }
    }

    //当没有数据时候提示弹窗输入
    public void showEditConpanameDialog(Activity activity, String content, final OnSelectListenerImpl<String> iClick) {
        // Only a non-empty entry passes the confirm button. The dialog then turns off refresh
        // through setNoRefresh, hides ll_type and resets the shared map to a single "companyName"
        // entry. It sends no request itself and hands the text to iClick.onConfig before closing.
        Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_call_send, null);
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        dia_title.setText(content);
        EditText ed_content = inflate.findViewById(R.id.ed_content);
        TextView dia_can = inflate.findViewById(R.id.dia_can);
        TextView dia_con = inflate.findViewById(R.id.dia_con);
        dia_can.setOnClickListener((view -> {
            if (iClick != null)
                iClick.onClose();
            normalDialog.dismiss();
        }));
        dia_con.setOnClickListener((view -> {
            String data = ed_content.getText().toString();
            if (TextUtils.isEmpty(data)){
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity,"请完善信息");
                return;
            }
            if (!TextUtils.isEmpty(data)) {
                setNoRefresh(1);
                map = new HashMap<>();
                ll_type.setVisibility(View.GONE);
                map.clear();
                map.put("companyName", data);
            }
            if (iClick != null)
                iClick.onConfig(data);
            normalDialog.dismiss();
        }));
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.45f;       //黑暗度
        lp.gravity = Gravity.CENTER;  //显示的位置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽度
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }


    //开新的子线程写入通讯录
    private void writeContactAndriod() {
        ThreadUtils.runInThread(new Runnable() {
            @Override
            public void run() {
                int num = 0;
                for (ContactPhoneBean contactPhoneBean : contactPhoneBeanList) {
                    //生成ContentValues对象
                    ContentValues values = new ContentValues();
                    //先向raw_contacts表插入一条空记录，从而得到id，因为要根据id插入值
                    Uri rawContactUri = activity.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
                    long rawContactId = ContentUris.parseId(rawContactUri);
                    //在values内添加数据
                    values.clear();
                    values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                    values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
                    // The company name goes in as the contact's given name.
                    values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, contactPhoneBean.getCompany_name());
                    activity.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
                    //往上面row_contacts添加的数据下添加电话号码，所以位置一样RAW_CONTACT_ID
                    // 插入data表
                    values.clear();
                    values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                    values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                    // Only the first number of each entry is stored, marked as a mobile number.
                    values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, contactPhoneBean.getPhone().get(0));
                    values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
                    activity.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
                    // 在data表内插入邮件信息
                    values.clear();
                    // Adds a work-type email row to the same raw contact. No address value is put
                    // into it.
                    values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);//添加给那个raw_contact
                    values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);//插入邮件类型
                    values.put(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK);
                    activity.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
                    num++;
                }
            }
        });
    }


    //当没有数据时候提示弹窗输入(业务联系人电话)
    public void showPhoneDialog(Activity activity, String content, final OnSelectListenerImpl<String> iClick) {
        // The entry must parse as an int and becomes the export's page size, so "50" asks for 50
        // contacts. Text that is empty or not a number shows the same toast and keeps the dialog
        // open.
        Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_call_phone, null);
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        dia_title.setText(content);
        EditText ed_content = inflate.findViewById(R.id.ed_content);
        TextView dia_can = inflate.findViewById(R.id.dia_can);
        TextView dia_con = inflate.findViewById(R.id.dia_con);
        dia_can.setOnClickListener((view -> {
            if (iClick != null)
                iClick.onClose();
            normalDialog.dismiss();
        }));
        dia_con.setOnClickListener((view -> {
            String data = ed_content.getText().toString();
            if (TextUtils.isEmpty(data)){
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity,"请完善信息");
                return;
            }
            int page_size;
            try {
                page_size = Integer.parseInt(data);
            } catch (NumberFormatException e) {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity,"请完善信息");
                return;
            }
            if (!TextUtils.isEmpty(data)) {
                setNoRefresh(1);
                map = new HashMap<>();
                ll_type.setVisibility(View.GONE);
                map.clear();
                // With no keyword, the request is sent only when a location with a nonzero
                // latitude is known. Otherwise nothing is requested, yet the dialog still closes.
                if (TextUtils.isEmpty(keyword)) {
                    locationBean = AliMapLocation.getMapLocationBean();
                    if (locationBean != null && locationBean.getLat() != 0.0) {
                        map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                        map.put("page_index", PAGE);
                        map.put("page_size", page_size);
                        map.put("company_name", companyName);
                        Log.e(TAG, "haowx--222--getPhoneAutomatCompany: " + map);
                        mPresenter.getPhoneAutomatCompany(map);
                    }
                } else {
                    locationBean = AliMapLocation.getMapLocationBean();
                    map.put("page_index", PAGE);
                    map.put("page_size", page_size);
                    map.put("company_name", companyName);
                    // With a keyword set, a field of keyBean gets the keyword only where
                    // search_key holds "1" for it. For example, keyword "茶" with business_scope
                    // "1" and brand unset gives business_scope "茶" and brand null.
                    SearchFiltrateBean keyBean = new SearchFiltrateBean(keyword);
                    map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                    keyBean.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals("1") ? keyword : null);
                    keyBean.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals("1") ? keyword : null);
                    keyBean.setBrand(ToolUtils.getString(search_key.getBrand()).equals("1") ? keyword : null);
                    keyBean.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals("1") ? keyword : null);
                    keyBean.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals("1") ? keyword : null);
                    map.put("search_key", keyBean);
                    Log.e(TAG, "haowx-------getPhoneAutomatCompany:222111 " + map);
                    map.put("filter", filtrateBean);
                    mPresenter.getPhoneAutomatCompany(map);
                }
            }
            // iClick here is a plain OnSelectListenerImpl created by the caller. The request has
            // already been sent when it runs.
            if (iClick != null)
                iClick.onConfig(data);
            normalDialog.dismiss();
        }));
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.45f;       //黑暗度
        lp.gravity = Gravity.CENTER;  //显示的位置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽度
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    //导出数据时弹窗输入邮箱
    public void showEditDialog(Activity activity, String content, final OnSelectListenerImpl<String> iClick) {
        // Asks for an email address and starts a server-side export to it. dia_web opens a web
        // page in the browser. The confirm button requires non-empty text.
        Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_call_send, null);
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        dia_title.setText(content);
        EditText ed_content = inflate.findViewById(R.id.ed_content);
        TextView dia_can = inflate.findViewById(R.id.dia_can);
        TextView dia_con = inflate.findViewById(R.id.dia_con);
        TextView dia_web = inflate.findViewById(R.id.dia_web);
        dia_web.setOnClickListener((view -> {
            ToolUtils.startWeb(activity, "https://www.company.example/#/");
        }));
        dia_can.setOnClickListener((view -> {
            if (iClick != null)
                iClick.onClose();
            normalDialog.dismiss();
        }));
        dia_con.setOnClickListener((view -> {
            String data = ed_content.getText().toString();
            if (TextUtils.isEmpty(data)){
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity,"请完善信息");
                return;
            }
            if (!TextUtils.isEmpty(data)) {
                setNoRefresh(1);
                map = new HashMap<>();
                ll_type.setVisibility(View.GONE);
                map.clear();
                // With no keyword, page 1 holding 100 rows is exported, and only when the location
                // has a nonzero latitude.
                if (TextUtils.isEmpty(keyword)) {
                    locationBean = AliMapLocation.getMapLocationBean();
                    if (locationBean != null && locationBean.getLat() != 0.0) {
                        map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                        map.put("page_index", 1);
                        map.put("page_size", 100);
                        map.put("company_name", companyName);
                        map.put("email_address", data);
                        Log.e(TAG, "haowx--222--getData: " + map);
                        mPresenter.getLabelDataExport(map);
                    }
                } else {
                    locationBean = AliMapLocation.getMapLocationBean();
                    map.put("page_index", 1);
                    UserBean userBean = ConantPalmer.getUserBean();
                    // A non-VIP user whose chosen plan's realAmount is 0 gets 10 rows, and
                    // everyone else gets 6000. For example, a non-VIP user who tapped a free
                    // plan's "立即导出" exports 10 rows, while a VIP user exports 6000.
                    if (realAmount == 0 && !userBean.isVip()) {
                        map.put("page_size", 10);
                    } else {
                        map.put("page_size", 6000);
                    }
                    map.put("user_id", Integer.parseInt(userBean.getUserId()));
                    map.put("email_address", data);
                    map.put("company_name", companyName);
                    // keyBean is built the same way as in the contacts export, so the search
                    // fields that get the keyword are those flagged "1" in search_key.
                    SearchFiltrateBean keyBean = new SearchFiltrateBean(keyword);
                    map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                    keyBean.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals("1") ? keyword : null);
                    keyBean.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals("1") ? keyword : null);
                    keyBean.setBrand(ToolUtils.getString(search_key.getBrand()).equals("1") ? keyword : null);
                    keyBean.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals("1") ? keyword : null);
                    keyBean.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals("1") ? keyword : null);
                    map.put("search_key", keyBean);
                    Log.e(TAG, "haowx-------map:222111 " + map);
                    map.put("filter", filtrateBean);
                    mPresenter.getLabelDataExport(map);
                }
            }
            if (iClick != null)
                iClick.onConfig(data);
            normalDialog.dismiss();
        }));
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.45f;       //黑暗度
        lp.gravity = Gravity.CENTER;  //显示的位置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽度
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    @Override
    public void getLabelDataExport(BaseModel body) {
        // Shows the toast only when the result is null and retCode is "000000". Any other reply
        // shows nothing.
        if (body.getResult() == null && body.getRetCode().equals("000000")) {
            com.lanmezo.quanchacha.utils.ToastUtils.showToast("导出成功注意查收");
        }
    }

    @Override
    public void getuserlabel(BaseModel body) {
        // Success is logged only. A failed label report has no visible effect, and the tab stays
        // added.
        if (body.getRetCode().equals("000000")) {
            Log.e(TAG, "getuserlabel: 提交成功");
        }
    }

    //手机通讯录
    @Override
    public void getPhoneAutomatCompany(BaseModel<BaseListModel<ContactPhoneBean>> body) {
        // A reply with no data list stops here. result itself is expected to be present.
        if (body.getResult().getDataList() == null) {
            return;
        }
        // The new list replaces any earlier one and is written to the contacts at once. The same
        // contacts are inserted again if the export is repeated.
        contactPhoneBeanList = body.getResult().getDataList();
        Log.e(TAG, "haowx---getPhoneAutomatCompany: " + contactPhoneBeanList.toString());
        if (contactPhoneBeanList != null) {
            writeContactAndriod();
        }
    }

    @Override
    public void getCustPacketDeil(BaseModel<BaseListModel<AutomaticSearchBean>> body) {
        // result and its paging are expected to be non-null. The total is shown right away, and
        // pages is ceil(total / SIZE): with SIZE 10 and 23 records, (23 + 9) / 10 gives 3.
        BaseListModel<AutomaticSearchBean> result = body.getResult();
        Log.e(TAG, "haowx--getCustPacketDeil: " + body.getResult().getDataList());
        dataList = new ArrayList<>();
        List<AutomaticSearchBean> resultList = result.getDataList();
        totalRecords = result.getPaging().getTotalRecords();
        tv_enterprise_num.setText(String.valueOf(totalRecords));
        this.dataList = result.getDataList();
        Log.e(TAG, "haowx--111--getCustPacketDeil: " + this.dataList);
        pages = (result.getPaging().getTotalRecords() + SIZE - 1) / SIZE;
        // Page 1 replaces the adapter's items and any later page is appended, matching the PAGE
        // resets done by searches and filters.
        if (PAGE == 1) {
            automaticCompanyAdapter.setData(result.getDataList());
        } else {
            automaticCompanyAdapter.setMoreData(result.getDataList());
        }
        // Collects the company ids of this page and asks which of them the user follows.
        // List.toString sends them as text such as "[101, 102]".
        if (resultList != null) {
            List<String> companyIds = new ArrayList<>();
            if (this.dataList != null && this.dataList.size() > 0) {
                for (int i = 0; i < this.dataList.size(); i++) {
                    AutomaticSearchBean automaticSearchBean = this.dataList.get(i);
                    AutomaticSearchBean.SourceBean source = automaticSearchBean.get_source();
                    long id = source.getCompany_id();
                    companyIds.add(String.valueOf(id));
                }
            }
            followMap.clear();
            //关注
            followMap.put("dataIds", companyIds.toString());
            followMap.put("type", 1);
            mPresenter.qwdFollowSearchFollow(followMap);
            pages = (result.getPaging().getTotalRecords() + SIZE - 1) / SIZE;
        }
    }

    //关注返回的数据
    @Override
    public void qwdFollowSearchFollow(BaseModel<List<CollectBean>> body) {
        // Only the latest page in dataList is checked. A match of company id to dataId sets
        // attention true, and nothing here sets it back to false.
        List<CollectBean> data = body.getData();
        if (dataList == null) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            AutomaticSearchBean automaticSearchBean = dataList.get(i);
            AutomaticSearchBean.SourceBean source = automaticSearchBean.get_source();
            long company_id = source.getCompany_id();
            for (int j = 0; j < data.size(); j++) {
                CollectBean collectBean = data.get(j);
                if (String.valueOf(company_id).equals(collectBean.getDataId())) {
                    source.setAttention(true);
                }
            }
        }
        // Page 1 rebinds the list. Later pages were already appended by getCustPacketDeil, so a
        // redraw is enough to show the flags.
        if (PAGE == 1) {
            automaticCompanyAdapter.setData(dataList);
        } else {
            automaticCompanyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The base class asks for this adapter, and its click handlers connect the company list to
        // details, navigation and follow actions.
        automaticCompanyAdapter = new AutomaticCompanyAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                AutomaticSearchBean choseData = automaticCompanyAdapter.getChoseData(position);
                AutomaticSearchBean.SourceBean source = choseData.get_source();
                // Opens the details screen for the tapped company's id.
                CompanyDetailsActivity.startDetailsActivity(activity, source.getCompany_id());
            }
            //长按操作事件
            @Override
            public void onItemLongClickListener(View v, int position) {
                Log.e(TAG, "haowx--长按--onItemLongClickListener: "+position);
                showLongDialog(activity);
            }
            //导航
            @Override
            public void onChoseListener(int position) {
                AutomaticSearchBean choseData = automaticCompanyAdapter.getChoseData(position);
                // Passes the whole item to NavigationActivity under ConantPalmer.DATA.
                startActivity(new Intent(activity, NavigationActivity.class).putExtra(ConantPalmer.DATA, choseData));
            }


            @Override
            public void onTypeListener(int id, int position) {
                // id 1 saves a follow keyed by company_id, and any other id deletes the follow by
                // the source's own getId value. In both cases the attention flag is flipped
                // locally before the server replies. The item is then redrawn with
                // R.id.tv_attention as the change payload.
                followPos = position;
                AutomaticSearchBean choseData = automaticCompanyAdapter.getChoseData(position);
                AutomaticSearchBean.SourceBean source = choseData.get_source();
                int idClick = R.id.tv_attention;
                if (id == 1) {//关注
                    followMap.clear();
                    followMap.put("type", 1);
                    followMap.put("name", source.getCompany_name());
                    followMap.put("dataId", source.getCompany_id());
                    followMap.put("img", source.getCompany_image());
                    mPresenter.qwdFollowSaveFollow(followMap);
                    source.setAttention(!source.isAttention());
                    automaticCompanyAdapter.notifyItemChanged(position, idClick);
                } else {//取关
                    List<Long> idList = new ArrayList<>();
                    idList.add(source.getId());
                    mPresenter.qwdFollowDeleteFollow(idList);
                    source.setAttention(!source.isAttention());
                    automaticCompanyAdapter.notifyItemChanged(position, idClick);
                }
            }

            //点击查看人员详情
            @Override
            public void onPersonnelDetails(long id, String surname) {
                startPersonnelDetails(id, surname);
            }
        });
        return automaticCompanyAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Vertical list for the company results.
        return new LinearLayoutManager(activity);
    }

    public void showLongDialog(Activity activity) {
        // Bottom-anchored dialog dimmed to 0.5. The item_* fields are bound to its views.
        Dialog normalDialog = new Dialog(activity, R.style.infoDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_long_item, null);
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.5f;       //黑暗度
        lp.gravity = Gravity.BOTTOM;  //显示的位置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽度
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
        //点击弹窗任意区域关闭弹窗
        inflate.setOnClickListener((view -> {
            normalDialog.dismiss();
        }));
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    //默认会员弹窗
    public void showVipDialog(Activity activity) {
        // Assigned to the field rather than a local so the plan callbacks and
        // qwdVipParamSelectList can dismiss this dialog.
        normalDialog = new Dialog(activity, R.style.infoDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_open_vip, null);
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.55f;       //黑暗度
        lp.gravity = Gravity.CENTER;  //显示的位置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽度
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        tv_config = inflate.findViewById(R.id.tv_config);
        vip_intent = inflate.findViewById(R.id.vip_intent);
        tv_code = inflate.findViewById(R.id.tv_code);
        tv_image = inflate.findViewById(R.id.tv_image);
        ed_key = inflate.findViewById(R.id.ed_key);
        // Each edit of the coupon field rechecks it against the selected plan's id and price
        // through getBusinss.
        ed_key.addTextChangedListener(new TextWatcher() {//监听输入内容
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            //获得edittext中的内容
            @Override
            public void afterTextChanged(Editable s) {
                trim = s.toString().trim();
                getBusinss(trim,paid,1,price);
            }
        });
        // The coupon field becomes visible only after tv_code is tapped, which also marks tv_image
        // as selected.
        tv_code.setOnClickListener(v -> {
            ed_key.setVisibility(View.VISIBLE);
            tv_image.setSelected(true);
        });
        recycle_vip = inflate.findViewById(R.id.recycle_vip);
        recycle_vip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // A plan tap records its index, id and amount. A free plan turns the button into "立即导出",
        // which closes this dialog and opens the email export, and returns without checking the
        // coupon. A paid plan turns it into a pay button that calls SpendMoney, and the coupon is
        // then rechecked.
        giveVipDayAdapter = new GiveVipDayAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                selectPos = position;
                giveVipDayAdapter.setSelect(position);
                VipBean choseData = giveVipDayAdapter.getChoseData(position);
                realAmount = choseData.getRealAmount();
                paid = choseData.getId();
                price = choseData.getRealAmount();
                if (choseData.getRealAmount() == 0){
                    tv_config.setText("立即导出");
                    tv_config.setOnClickListener(vone -> {
                        normalDialog.dismiss();
                        showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());
                    });
                    return;
                }else {
                    tv_config.setText("立即支付 ￥" + choseData.getRealAmount());
                    tv_config.setOnClickListener(vone -> SpendMoney());
                }
                getBusinss(trim,paid,1,price);
            }
        });
        recycle_vip.setAdapter(giveVipDayAdapter);
        // Starts with VipUtil's plan list, which qwdVipParamSelectList later replaces with the
        // server list that SpendMoney reads.
        giveVipDayAdapter.setData(VipUtil.getVipList());


        recycle_pay = inflate.findViewById(R.id.recycle_pay);
        recycle_pay.setLayoutManager(new GridLayoutManager(activity, 2));
        // Pay method grid in 2 columns. SpendMoney reads its selection to choose between aliPay
        // and wxPay.
        payAdapter = new PayAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                payAdapter.setSelect(position);
                CommonType choseData = payAdapter.getChoseData(position);
                Log.e(TAG, "haowx----vip---onItemClickListener: "+choseData.getContent()+choseData.getName());
            }
        });
        vip_intent.setOnClickListener((view -> {
            startActivity(new Intent(activity, OpenVIPActivity.class));
        }));
        recycle_pay.setAdapter(payAdapter);
        payAdapter.setData(VipUtil.getPayList());

        inflate.findViewById(R.id.iv_close).setOnClickListener((view) -> {
            normalDialog.dismiss();
        });
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }
    //优惠券businesscode
    public void getBusinss(String business_code,int pay_id,int pack_code,double amount) {
        // Only a 6-character code sends a check. The amount is cut to an int, so 19.9 is sent as
        // 19. Any other code, such as the 4-character "AB12", resets the discount to 0 and shows
        // the undiscounted price.
        if (business_code != null && business_code != "" && business_code.length() == 6) {
            Map<String, Object> map1111 = new HashMap<>();
            UserBean userBean = ConantPalmer.getUserBean();
            int userId = Integer.parseInt(userBean.getUserId());
            map1111.put("user_id", userId);
            map1111.put("business_code", business_code);
            map1111.put("pay_id", pay_id);
            map1111.put("pack_code", pack_code);
            int intvalue = new Double(amount).intValue();
            map1111.put("amount", intvalue);
            mPresenter.getBusinsscode(map1111);
        } else {
            discount_amount = 0;
            tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(price));
        }
    }

    //优惠券businesscode返回数据
    @Override
    public void getBusinsscode(BaseModel<BusinessCodeBean> body) {
        // On "000000" with a result, the discount is stored for SpendMoney and the button shows
        // the reduced price. Both values are cut to ints, so amount 99 and discount 10 show 89.
        // Any other reply leaves the previous text and discount.
        if (body.getRetCode().equals("000000")) {
            if (body.getResult() == null){
                return;
            }
            BusinessCodeBean businessCodeBean = body.getResult();
            discount_amount = businessCodeBean.getDiscount_amount();
            tv_config.setText("已优惠" + businessCodeBean.getDiscount_amount() + "￥立即支付 ￥" + ToolUtils.getFormatter(businessCodeBean.getAmount().intValue() - businessCodeBean.getDiscount_amount().intValue()));
        }
    }

    //调取接口进行支付会员
    public void SpendMoney(){
        Map<String, Object> map = new HashMap<>();
        // data.get(selectPos) needs the server plan list. payAmount subtracts the stored coupon
        // discount, so a price of 99.0 with discount 10 gives 89.0.
        map.put("title", "全查查" + data.get(selectPos).getRemark() + "VIP");
        price = data.get(selectPos).getRealAmount();
        map.put("orderAmount", price);
        map.put("payAmount", price - discount_amount);
        map.put("orderType", "0");
        VipOrderBean vipOrderBean = new VipOrderBean();
        // The old amount is formatted by ToolUtils and then turned back into an int for the order
        // bean.
        vipOrderBean.setOldAmount(ToolUtils.getIntValue(ToolUtils.getFormatter(price)));
        vipOrderBean.setDayCount(data.get(selectPos).getTimeLimit());
        vipOrderBean.setVipType(0);
        vipOrderBean.setPersonCount(1);
        vipOrderBean.setVipParam(data.get(selectPos).getRemark());
        vipOrderBean.setUserId(ConantPalmer.getUserBean().getUserId());
        map.put("qwdVipOrder", vipOrderBean);
        // A pay method whose content is "0" goes to aliPay, and any other value goes to wxPay. A
        // selection must exist.
        CommonType selectList = payAdapter.getSelectList();
        if(selectList.getContent().equals("0")) {
            mPresenter.aliPay(map);
        }else {
            mPresenter.wxPay(map);
        }
    }

    @Override
    public void aliPay(BaseModel<OrderFormBean> body) {
        // Hands the server's signed order parameter to payZFB.
        payZFB(body.getData().getParam());
    }

    @Override
    public void wxPay(BaseModel<OrderFormBean> body) {
        OrderFormBean orderFormBean = body.getData();
        // The server order fields are copied into ThrPay for WXUtils. A null order sends nothing.
        if (orderFormBean != null) {
            ThrPay thr = new ThrPay();
            thr.setNonceStr(orderFormBean.getNoncestr());
            thr.setPartnerId(orderFormBean.getPartnerid());
            thr.setPrepayId(orderFormBean.getPrepayid());
            thr.setSign(orderFormBean.getSign());
            thr.setTimeStamp(orderFormBean.getTimestamp());
            WXUtils.getInstance().pay(activity, thr);
        }
    }

    /**
     * Bound to the main looper so payment results can show toasts and finish the activity. Only
     * what 1, posted by payZFB, is handled.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.d("payMess", "payCode :" + resultStatus);
                    // Success shows a toast, sends event 19 with empty data and finishes the
                    // activity, the same as event 18 with data "0" below. "6001" means cancel, and
                    // every other status counts as failure.
                    if (TextUtils.equals(resultStatus, "9000")) {//支付成功
                        ToastUtils.show("支付成功");
                        //通知支付成功
                        EventBusUtils.sendEvent(new Event<String>(19,""));
                        activity.finish();
                    } else {
                        if (TextUtils.equals(resultStatus, "6001")) {//支付取消
                            ToastUtils.show("支付取消");
                        } else {//支付失败
                            ToastUtils.show("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public void payZFB(final String orderInfo) {
        // PayTask.payV2 blocks until the payment finishes, so it runs on a new thread. The result
        // map goes back to mHandler as what 1.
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

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //vip参数
    @Override
    public void qwdVipParamSelectList(BaseModel<List<VipBean>> body) {
        // The first plan is preselected, and its id and price fill paid and price. realAmount and
        // selectPos stay as they were, so SpendMoney uses index 0 until another plan is tapped.
        data = body.getData();
        if (ToolUtils.isList(data)) {
            VipBean vipBean = data.get(0);
            vipBean.setSelect(true);
            paid = vipBean.getId();
            price = vipBean.getRealAmount();
            // The button for the preselected plan follows the same free-or-pay rule as a plan tap.
            if (vipBean.getRealAmount() == 0){
                tv_config.setText("立即导出");
                tv_config.setOnClickListener(vone -> {
                    normalDialog.dismiss();
                    showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());
                });
            }else {
                tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(vipBean.getRealAmount()));
                tv_config.setOnClickListener(vone -> SpendMoney());
            }
        }
        // The adapter always gets the server list, replacing VipUtil's list.
        giveVipDayAdapter.setData(data);
    }

    /**
     * EventBus delivers this on the main thread. Only code 18 is handled: data "0" means success,
     * "-1" means failure, and anything else counts as a cancel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        switch (event.getCode()) {
            case 18:
                if(event.getData().equals("0")) {
                    ToastUtils.show("支付成功");
                    EventBusUtils.sendEvent(new Event<String>(19,""));
                    activity.finish();
                }else if(event.getData().equals("-1")){
                    ToastUtils.show("支付失败");
                }else {
                    ToastUtils.show("支付取消");
                }
                break;
        }
    }


}
