/*
 * Shows a paged list of companies near the user's location, narrowed by chosen labels, a search
 * keyword and filter choices, and lets the user follow companies, send feedback on them, claim or
 * export the results and buy a VIP plan. initData and getList build a request from shared fields
 * (keyword, search_key, filtrateBean, tabListtwo, locationBean, companyName) and hand it to
 * mPresenter; overrides with matching names, such as getAutomatCompany and getFocus, take replies
 * of the matching shapes and fill the adapter. The same fields are copied into receiveBean, which
 * the label export sends later. Dialogs store their views in fields that later callbacks update,
 * so a dialog has to be built before the callback that writes to it.
 */
package com.lanmezo.quanchacha.ui.home.fragment.mylabel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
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
import com.lanmezo.quanchacha.bean.search.DataPacketBean;
import com.lanmezo.quanchacha.bean.search.ReceiveBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
import com.lanmezo.quanchacha.bean.user.BusinessCodeBean;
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
import com.lanmezo.quanchacha.ui.home.fragment.ThreadUtils;
import com.lanmezo.quanchacha.ui.mine.NiceNameActivity;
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
 * PAGE, SIZE, pages, activity, mPresenter, contView and TAG are not declared here; they come from
 * BaseSmartListFragment or its supertypes, as do findRefresh, onrefresh and setNoRefresh.
 */
public class RecomFragment extends BaseSmartListFragment {
    /**
     * Passed to LabeAutomaticlSearchHelp in initViews. Nothing in this class assigns it, because
     * the parameters named type in the callbacks shadow it, so the helper gets 0.
     */
    private int type = 0;


    private RecyclerView recycle_top_biaoqian;

    private AutomaticCompanyAdapter automaticCompanyAdapter;
    private AuatoTopAdapter auatoTopAdapter;
    private AuatoTopOneAdapter onauatoTopAdapter;
    private RecyclerView rectclerviewonle;
    private RemoLabelOneAdapter remoLabelAdapter;
    private TextView ed_company;
    private ImageView iv_close;
    private GiveVipDayAdapter giveVipDayAdapter;
    private Dialog longPressDialog;
    /**
     * Price of the selected VIP plan. A plan tap, qwdVipParamSelectList and SpendMoney write it,
     * and getBusinss shows it when no discount code applies.
     */
    private double price;
    private int followPos;
    /**
     * Labels in the top strip and in the label dialog. Entry 0 is the default AI label built in
     * initViews, and the strip refuses to remove it. Every later entry also has its name in
     * tabListtwo.
     */
    private List<CommonType> tabList;
    /**
     * Stored setting read once in initViews. When it is present, it is embedded in the default
     * label; for example, a stored value X gives the label AI(X)自动客户.
     */
    private String lastSearchText;
    private RecyclerView recycle_pay;
    private PayAdapter payAdapter;
    /**
     * Id of the selected VIP plan. getBusinss sends it as pay_id when a discount code is checked.
     */
    private int paid;
    /**
     * Index into data of the tapped plan. SpendMoney reads data.get(selectPos), and the starting
     * value 0 matches the plan that qwdVipParamSelectList preselects.
     */
    private int selectPos;
    /**
     * Real amount of the last tapped plan. It starts at 0.0, and showEditDialog limits a non-VIP
     * keyword export to 10 rows while it is 0.
     */
    private double realAmount;
    private LinearLayout tv_code;
    private ImageView tv_image;
    private EditText ed_key;
    /**
     * Last trimmed text from the discount code box. A later plan tap reuses it, so the same code
     * is checked again against the new price.
     */
    private String trim;
    private TextView tv_config;
    private TextView item_close;

    /**
     * Discount from the last accepted code, which SpendMoney subtracts from price. getBusinss
     * resets it to 0 whenever the entered code is not six characters long.
     */
    private int discount_amount;

    public static RecomFragment newInstance(Bundle bundle) {
        RecomFragment fragment = new RecomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter is kept in automaticCompanyAdapter because initViews sets its label callback
        // and every reply callback fills it, so it must exist before those run.
        return automaticCompanyAdapter = new AutomaticCompanyAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // A tap opens the details screen using the row's company id.
                AutomaticSearchBean automaticSearchBean = automaticCompanyAdapter.getChoseData(pos);
                AutomaticSearchBean.SourceBean sourceBean = automaticSearchBean.get_source();
                CompanyDetailsActivity.startDetailsActivity(activity, sourceBean.getCompany_id());
            }

            @Override
            public void onItemLongClickListener(View v, int pos) {
                AutomaticSearchBean automaticSearchBean = automaticCompanyAdapter.getChoseData(pos);
                long company_id = automaticSearchBean.get_source().getCompany_id();
                showLongDialog(activity, company_id);
            }

            @Override
            public void onChoseListener(int pos) {
                AutomaticSearchBean company = automaticCompanyAdapter.getChoseData(pos);
                // The whole row bean travels as the DATA extra, so AutomaticSearchBean must be a
                // type an Intent can carry.
                startActivity(new Intent(activity, NavigationActivity.class).putExtra(ConantPalmer.DATA, company));
            }

            @Override
            public void onTypeListener(int type, int pos) {
                // A type of 1 follows the company, and any other value unfollows it. Both branches
                // flip attention and redraw the row right after handing off the request, without
                // waiting for a reply; the R.id.tv_attention payload lets the adapter redraw just
                // part of the row.
                followPos = pos;
                AutomaticSearchBean automaticSearchBean = automaticCompanyAdapter.getChoseData(pos);
                AutomaticSearchBean.SourceBean sourceBean = automaticSearchBean.get_source();
                if (type == 1) {
                    //关注
                    map.clear();
                    // Clearing the shared map first drops the keys of whatever request last used
                    // it. user_id is parsed to an int, so a non-numeric id throws
                    // NumberFormatException.
                    map.put("user_id", Integer.parseInt(userBean.getUserId()));
                    map.put("itype", "1");
                    map.put("name", sourceBean.getCompany_name());
                    map.put("focuson_id", String.valueOf(sourceBean.getCompany_id()));
                    map.put("flag", "0");
                    map.put("img", sourceBean.getCompany_image());
                    mPresenter.getFocusAdd(map);
                    sourceBean.setAttention(!sourceBean.isAttention());
                    automaticCompanyAdapter.notifyItemChanged(pos, R.id.tv_attention);
                } else {
                    //取消
                    List<Long> ids = new ArrayList<>();
                    // Unfollowing sends the row's record id from getId, not the company id used
                    // when following, in a one-element list. The local map leaves the shared field
                    // untouched.
                    ids.add(sourceBean.getId());
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", ids);
                    map.put("user_id", Integer.parseInt(userBean.getUserId()));
                    mPresenter.getFocusDel(map);
                    sourceBean.setAttention(!sourceBean.isAttention());
                    automaticCompanyAdapter.notifyItemChanged(pos, R.id.tv_attention);
                }

            }

            @Override
            public void onPersonnelDetails(long id, String companyName) {

                startPersonnelDetails(id, companyName);

            }

        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recom;
    }

    @Override
    public void initViews() {
        // findRefresh and initListener run first. The callbacks registered below use the views
        // looked up here and the userId captured further down.
        findRefresh();
        initListener();

        // Location is requested with request code 1, and AliMapLocation starts only inside the
        // grant callback. Until getMapLocationBean returns a bean with a non-zero latitude,
        // searches without a keyword send nothing.
        PermissionUtils.newInstance().requestPermission(activity, ConantPalmer.LOCATION, 1, code -> {
            Log.e("devuser", "开启定位: ");
            AliMapLocation.getSingleton().startLocationTenTime();
        });
        ll_type = findView(R.id.ll_type);
        tv_enterprise_num = findView(R.id.tv_enterprise_num);
        tv_export = findView(R.id.tv_export);
        tv_export_label = findView(R.id.tv_export_label);
        tv_export_phone = findView(R.id.tv_export_phone);

        recom_quanbu = findView(R.id.recom_quanbu);

        // When the stored "gome" setting is "1", only the contact export stays visible; otherwise
        // (also when nothing is stored yet) only the data and label exports do.
        String gome = StorageUtil.getSetting(activity, "gome");
        if ("1".equals(gome)) {
            tv_export.setVisibility(View.GONE);
            tv_export_label.setVisibility(View.GONE);
        } else {
            tv_export_phone.setVisibility(View.GONE);
        }
        tv_export_label.setOnClickListener(v -> {
            // Claiming needs a non-zero totalRecords from the last search reply. receiveBean
            // carries the conditions gathered by the last initData or getList, and count asks for
            // that full total.
            if (totalRecords != 0) {
                //领取
                receiveMap.put("conditions", receiveBean);
                receiveMap.put("user_id", Integer.parseInt(userBean.getUserId()));
                receiveMap.put("api", "search/AutoCustomer");
                receiveMap.put("count", totalRecords);
                mPresenter.getReceive(receiveMap);
            } else {
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("查询数量为0不可领取，请重新查询");
            }


        });

        //条件筛选
        labeAutomaticlSearchHelp = new LabeAutomaticlSearchHelp(activity, type, new OnSelectListenerImpl<SearchFiltrateBean>() {
            @Override
            public void onConfig(SearchFiltrateBean filtrate, int type) {
                Log.e(TAG, "devuser---------onConfig: " + type);
                // A type of 1 replaces the search_key markers, and any other type replaces the
                // filter. Either way paging restarts at 1 and initData reloads, so the new first
                // page replaces the list.
                if (type == 1) {
                    search_key = filtrate;
                } else {
                    filtrateBean = filtrate;
                }
                PAGE = 1;
                initData();
                Log.e(TAG, "devuser---: " + filtrateBean.toString());

            }

        });
        // The helper builds its filter views inside contView, so that view must already be
        // inflated.
        labeAutomaticlSearchHelp.initView(contView);

        //自动客户选择标签
        tabList = new ArrayList<>();
        lastSearchText = StorageUtil.getSetting(activity, "centen");
        Log.e(TAG, "initsp: " + lastSearchText + tabList.size());
        if (!TextUtils.isEmpty(lastSearchText)) {
            tabList.add(new CommonType("AI(" + lastSearchText + ")自动客户"));
        } else {
            tabList.add(new CommonType("AI自动客户"));
        }

        RecyclerView recyclerview_only = findView(R.id.recyclerview_only);
        recyclerview_only.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The field is set here. getList, the claim button and the row callbacks read it, so it
        // must be set before they run; userId is captured once for the label callback below.
        userBean = ConantPalmer.getUserBean();
        String userId = userBean.getUserId();

        recyclerview_only.setAdapter(auatoTopAdapter = new AuatoTopAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                Log.e(TAG, "onItemClickListener: ");
                CommonType label = auatoTopAdapter.getChoseData(pos);
                // Position 0 holds the default label and is refused. Any other tap removes the
                // label from tabListtwo by name and from tabList by position.
                if (pos != 0) {
                    tabListtwo.remove(label.getName());
                    tabList.remove(pos);
                } else {
                    com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "默认不可删除");
                }
                auatoTopAdapter.setData(tabList);
                auatoTopAdapter.notifyDataSetChanged();
            }

        }));
        auatoTopAdapter.setData(tabList);
        auatoTopAdapter.notifyDataSetChanged();
        tv_export.setOnClickListener(v -> {
            UserBean userBean2 = ConantPalmer.getUserBean();
            // VIP users go straight to the export dialog. Others trigger the plan request with
            // argument 0 and open the purchase dialog in the same click; qwdVipParamSelectList
            // later writes to that dialog's tv_config and giveVipDayAdapter.
            if (userBean2.isVip()) {
                showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());
            } else {
                mPresenter.qwdVipParamSelectList(0);
                showVipDialog(activity);
            }

        });
        tv_export_phone.setOnClickListener(v -> {

            // The dialog opens only once the permission is granted; after granting, the user taps
            // again.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_CONTACTS}, 1);
                return;
            }

            showPhoneDialog(activity, "导出通讯录", new OnSelectListenerImpl<String>());
        });

        // A label tapped inside a company row is added only when tabList holds no equal entry, as
        // judged by CommonType.equals. Adding also reports the label with type 1 and the current
        // location through getuserlabel, reusing the shared map.
        automaticCompanyAdapter.setOnclickItem(new AutomaticCompanyAdapter.OnclickItem() {
            @Override
            public void onItem(CommonType item) {
                Log.e("tester", "onItem: '" + userBean);
                if (tabList.contains(item)) {
                    com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "不可重复添加");
                } else {
                    tabList.add(item);
                    Log.e(TAG, "onItem: " + item.getName());
                    map.clear();
                    map.put("user_id", Integer.parseInt(userId));
                    map.put("label", item.getName());
                    map.put("type", 1);
                    map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                    mPresenter.getuserlabel(map);
                    tabListtwo.add(item.getName());
                    auatoTopAdapter.setData(tabList);
                    auatoTopAdapter.notifyDataSetChanged();
                }

            }
        });
        recom_quanbu.setOnClickListener(v -> {
            showDialog(activity);
        });
    }

    /**
     * Each text change stores the trimmed text both as keyword and as search_key's company name,
     * then refreshes, so every keystroke starts a new query.
     */
    private void initListener() {
        findView(R.id.lin_search).setOnClickListener(this);
        ed_keyword = findView(R.id.ed_keyword);
        ed_keyword.setOnEditorActionListener(new OnEditorActionListener(activity) {
            @Override
            public void onEditorActionListener(String key) {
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
                keyword = s.toString().trim();
                search_key.setCompany_name(s.toString().trim());
                onrefresh();
            }
        });
        ImageView iv_empty = findView(R.id.iv_empty);
        EditTextUtil.setEditImage(ed_keyword, iv_empty);
    }

    @Override
    public void initData() {
        // A fresh map keeps keys from earlier requests out. The popup label list for showDialog is
        // requested on every load.
        map = new HashMap<>();
        mPresenter.getdiaglabel();

        // This local userBean shadows the field. The search runs only when the profile's company
        // name is non-null and is neither empty nor a single space; two spaces still pass.
        UserBean userBean = ConantPalmer.getUserBean();
        if (userBean.getCompanyName() != null) {
            companyName = userBean.getCompanyName();
        }

        if (!(userBean.getCompanyName() == null || "".equals(userBean.getCompanyName()) || " ".equals(userBean.getCompanyName()))) {
            //获取定位

            if (TextUtils.isEmpty(keyword)) {

                // Without a keyword the request needs a location whose latitude is not 0.0;
                // otherwise nothing is sent and the list keeps its rows. This branch asks for 5
                // rows and sends no label list.
                locationBean = AliMapLocation.getMapLocationBean();
                if (locationBean != null && locationBean.getLat() != 0.0) {
                    map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                    map.put("page_index", PAGE);
                    map.put("page_size", 5);
                    map.put("user_id", Integer.parseInt(userBean.getUserId()));

                    if (companyName == null && companyName == "" && companyName == " ") {
                        startActivityForResult(new Intent(activity, NiceNameActivity.class).putExtra(ConantPalmer.TYPE, 4), 1);
                    } else {
                        map.put("company_name", companyName);
                    }
                    // receiveBean is updated along with each request, so a later claim covers the
                    // search now on screen.
                    receiveBean.setLocation(new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                    mPresenter.getAutomatCompany(map);
                }
            } else {
                // With a keyword the type row is hidden. This branch reads the location without
                // the null and 0.0 checks, so getMapLocationBean must return a bean here.
                ll_type.setVisibility(View.GONE);
                map.clear();
                locationBean = AliMapLocation.getMapLocationBean();
                map.put("page_index", PAGE);
                map.put("page_size", 5);
                map.put("company_name", companyName);
                SearchFiltrateBean keyBean = new SearchFiltrateBean(keyword);
                map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                // A search_key field holding "1" marks that field as searched. It is sent as the
                // keyword, and any other value is sent as null. The values go into a copy, so
                // search_key keeps its markers for every later keyword request.
                keyBean.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals("1") ? keyword : null);
                keyBean.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals("1") ? keyword : null);
                keyBean.setBrand(ToolUtils.getString(search_key.getBrand()).equals("1") ? keyword : null);
                keyBean.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals("1") ? keyword : null);
                keyBean.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals("1") ? keyword : null);
                map.put("search_key", keyBean);
                map.put("user_id", Integer.parseInt(userBean.getUserId()));
                map.put("filter", filtrateBean);
                // The filter, the keyword copy and tabListtwo go both into the request and into
                // receiveBean for a later claim.
                receiveBean.setConditions(filtrateBean);
                receiveBean.setSearch_key(keyBean);
                receiveBean.setCompany_name(companyName);
                receiveBean.setPortray(tabListtwo);
                receiveBean.setLocation(new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                mPresenter.getAutomatCompany(map);

            }

        }

    }

    /**
     * getList has the same two branches as initData, but both requests also carry tabListtwo as
     * portray, and the company name is not checked again. In the keyword branch company_name is
     * left out while companyName is null.
     */
    @Override
    protected void getList() {
        map = new HashMap<>();
        if (TextUtils.isEmpty(keyword)) {
            //获取定位
            locationBean = AliMapLocation.getMapLocationBean();
            if (locationBean != null && locationBean.getLat() != 0.0) {
                map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                map.put("page_index", PAGE);
                map.put("page_size", 5);
                map.put("portray", tabListtwo);
                map.put("user_id", Integer.parseInt(userBean.getUserId()));
                receiveBean.setLocation(new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                receiveBean.setPortray(tabListtwo);
                map.put("company_name", companyName);
                mPresenter.getAutomatCompany(map);
            }
        } else {
            ll_type.setVisibility(View.GONE);
            map.clear();
            locationBean = AliMapLocation.getMapLocationBean();
            map.put("page_index", PAGE);
            map.put("page_size", 5);
            if (companyName != null) {
                map.put("company_name", companyName);
            }

            map.put("portray", tabListtwo);
            SearchFiltrateBean keyBean = new SearchFiltrateBean(keyword);
            map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
            keyBean.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals("1") ? keyword : null);
            keyBean.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals("1") ? keyword : null);
            keyBean.setBrand(ToolUtils.getString(search_key.getBrand()).equals("1") ? keyword : null);
            keyBean.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals("1") ? keyword : null);
            keyBean.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals("1") ? keyword : null);
            map.put("search_key", keyBean);
            map.put("filter", filtrateBean);
            receiveBean.setConditions(filtrateBean);
            receiveBean.setSearch_key(keyBean);
            receiveBean.setCompany_name(companyName);
            receiveBean.setPortray(tabListtwo);
            map.put("user_id", Integer.parseInt(userBean.getUserId()));
            receiveBean.setLocation(new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
            mPresenter.getAutomatCompany(map);
        }

    }


    /**
     * The label dialog is built anew each time it opens. It holds a three-column grid of the
     * chosen labels and a list of recommended groups from popReomcBeanList. Both views share
     * tabList with the top strip, so each change refreshes both adapters.
     */
    public void showDialog(Activity activity) {
        Dialog normalDialog = new Dialog(activity, R.style.infoDialog);

        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_recom_label, null);


        Window win = normalDialog.getWindow();
        // Zeroing the decor padding lets the MATCH_PARENT width reach the screen edges, and the
        // window dims what lies behind it.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = win.getAttributes();
        wl.dimAmount = 0.55f;
        //设置窗口出现的位置
        wl.gravity = Gravity.CENTER;
        //设置宽度全屏
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        win.setAttributes(wl);

        iv_close = inflate.findViewById(R.id.iv_close);
        ed_company = inflate.findViewById(R.id.ed_company);
        recycle_top_biaoqian = inflate.findViewById(R.id.recycle_top_biaoqian);
        rectclerviewonle = inflate.findViewById(R.id.rectclerviewonle);

        recycle_top_biaoqian.setLayoutManager(new GridLayoutManager(activity, 3));

        recycle_top_biaoqian.setAdapter(onauatoTopAdapter = new AuatoTopOneAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // A tap removes the label by name from tabListtwo and by position from tabList,
                // then redraws the top strip.
                CommonType label = onauatoTopAdapter.getChoseData(pos);
                tabListtwo.remove(label.getName());
                tabList.remove(pos);
                onauatoTopAdapter.setData(tabList);
                auatoTopAdapter.setData(tabList);
                auatoTopAdapter.notifyDataSetChanged();
            }
        }));
        onauatoTopAdapter.setData(tabList);

        inflate.findViewById(R.id.iv_close).setOnClickListener(v -> {

            normalDialog.dismiss();
        });

        rectclerviewonle.setLayoutManager(new LinearLayoutManager(activity));

        rectclerviewonle.setAdapter(remoLabelAdapter = new RemoLabelOneAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                String values = remoLabelAdapter.getData().get(pos).getValues().toString();
            }
        }));
        remoLabelAdapter.setData(popReomcBeanList);
        // Adding from the recommended list changes only the local lists and both adapters. Unlike
        // the row callback in initViews, it sends no getuserlabel request.
        remoLabelAdapter.setOnclickItemOne(new RemoLabelOneAdapter.OnclickItemOne() {
            @Override
            public void onItem(CommonType item) {
                if (tabList.contains(item)) {
                    com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "不可重复添加");
                } else {
                    tabList.add(item);
                    tabListtwo.add(item.getName());
                    onauatoTopAdapter.setData(tabList);
                    auatoTopAdapter.setData(tabList);
                    onauatoTopAdapter.notifyDataSetChanged();
                    auatoTopAdapter.notifyDataSetChanged();
                }

            }
        });

        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(inflate);
        normalDialog.show();

    }

    @Override
    public void getDataPacket(BaseModel<BaseListModel<DataPacketBean>> body) {
        // A null data list ends here. Otherwise the list is kept, handed to receiveLabelFragment
        // and posted as an event with code 34 for other subscribers.
        if (body.getResult().getDataList() == null) return;

        list = body.getResult().getDataList();
        receiveLabelFragment.setDatePacket(list);
        EventBusUtils.sendEvent(new Event<>(34, list));
        Log.e(TAG, "getDataPacket:" + list);
    }

    //弹窗标签列表
    @Override
    public void getdiaglabel(BaseModel<BaseListModel<PopReomcBean>> body) {
        // A null result leaves popReomcBeanList as it was. A non-null result replaces it, even
        // when its data list is null.
        if (body.getResult() == null) return;
        popReomcBeanList = body.getResult().getDataList();

    }


    @Override
    public void getReceive(BaseModel body) {
        // Only ret code 000000 gives feedback; any other code is silent.
        if (body.getRetCode().equals("000000")) {
            com.lanmezo.quanchacha.utils.ToastUtils.showToast("领取成功、请到数据包下拉刷新查看");
        }
    }

    /**
     * Last location read from AliMapLocation. It starts as an empty bean; initData, getList and
     * the export dialogs replace it, and the result may be null.
     */
    private MapLocationBean locationBean = new MapLocationBean();
    private SearchLocation location = new SearchLocation();
    /**
     * Search radius, sent as this string with every location.
     */
    private String distance = "0.5km";

    /**
     * Set from the profile in initData and sent as company_name. It keeps its last value when the
     * profile name is null.
     */
    private String companyName;
    private UserBean userBean;
    private String userid;
    private NavigationBean companyBean = new NavigationBean();
    /**
     * Shared request map. initData, getList and the export dialogs replace it with a new map,
     * while the follow, label, feedback and follow-list paths clear it in place. A request built
     * in it therefore shares the object with any later clear.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Reused for every claim; each claim overwrites the same four keys.
     */
    private Map<String, Object> receiveMap = new HashMap<>();

    //搜索框
    private String keyword;
    /**
     * Markers from the filter helper: a field set to "1" makes that field searched with the
     * keyword. Its company name is also overwritten on every keystroke.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    private ImageView recom_quanbu;

    private EditText ed_keyword;
    private LinearLayout ll_type;
    private TextView tv_enterprise_num;
    private TextView tv_export;
    private TextView tv_export_label;
    private TextView tv_export_phone;
    //标签筛选
    private SearchFiltrateBean filtrateBean = new SearchFiltrateBean();
    private LabeAutomaticlSearchHelp labeAutomaticlSearchHelp;
    private List<AutomaticSearchBean> dataList;
    /**
     * Total from the last search reply. It is shown as the result count and used as the claim
     * count, and zero blocks claiming.
     */
    private int totalRecords;
    /**
     * Holds the VIP dialog so the plan callbacks can dismiss it before opening the export dialog.
     * The other dialog methods use locals with the same name.
     */
    Dialog normalDialog;

    /**
     * Bottom sheet of feedback options for one company. Each option calls setClickLong with a key
     * and a number: important with 3, 2 or 1, feedback with 1, 3, 2 or 4, and no_like with 1 to 4.
     * A tap on the sheet's root view also dismisses it.
     */
    public void showLongDialog(Activity activity, long company_id) {

        longPressDialog = new Dialog(activity, R.style.infoDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_long_item, null);


        Window win = longPressDialog.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = win.getAttributes();
        wl.dimAmount = 0.5f;
        //设置窗口出现的位置
        wl.gravity = Gravity.BOTTOM;
        //设置宽度全屏
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        win.setAttributes(wl);

        inflate.findViewById(R.id.item_lp).setOnClickListener(v -> {
            //客户属性
            setClickLong("important", 3, company_id);
        });
        inflate.findViewById(R.id.item_lb).setOnClickListener(v -> {
            //客户属性
            setClickLong("important", 2, company_id);
        });
        inflate.findViewById(R.id.item_fk).setOnClickListener(v -> {
            setClickLong("important", 1, company_id);
        });
        inflate.findViewById(R.id.item_fk_phone).setOnClickListener(v -> {
            setClickLong("feedback", 1, company_id);
        });
        inflate.findViewById(R.id.item_fk_yw).setOnClickListener(v -> {
            setClickLong("feedback", 3, company_id);
        });
        inflate.findViewById(R.id.item_fk_desc).setOnClickListener(v -> {
            setClickLong("feedback", 2, company_id);
        });
        inflate.findViewById(R.id.item_fk_bq).setOnClickListener(v -> {
            setClickLong("feedback", 4, company_id);
        });
        inflate.findViewById(R.id.item_qi_name).setOnClickListener(v -> {
            setClickLong("no_like", 1, company_id);
        });
        inflate.findViewById(R.id.item_qi_yw).setOnClickListener(v -> {
            setClickLong("no_like", 2, company_id);
        });
        inflate.findViewById(R.id.item_qi_hy).setOnClickListener(v -> {
            setClickLong("no_like", 3, company_id);
        });
        inflate.findViewById(R.id.item_qi_bq).setOnClickListener(v -> {
            setClickLong("no_like", 4, company_id);
        });


        item_close = inflate.findViewById(R.id.item_close);
        inflate.setOnClickListener(v -> {

            longPressDialog.dismiss();
        });

        longPressDialog.setCanceledOnTouchOutside(true);
        longPressDialog.setContentView(inflate);
        longPressDialog.show();

    }

    /**
     * Sends one feedback pair for the company; for example, key feedback with 3 gives company_id,
     * user_id and feedback set to 3. The shared map is cleared even when the user id is null, but
     * then nothing is sent and the sheet stays open.
     */
    public void setClickLong(String key, int values, long company_id) {
        map.clear();
        if (userBean.getUserId() != null) {
            map.put("company_id", company_id);
            map.put("user_id", Integer.parseInt(userBean.getUserId()));
            map.put(key, values);
            mPresenter.getClickLong(map);
            Log.e(TAG, "setClickLong: " + map);
            longPressDialog.dismiss();
        }

    }


    @Override
    public void getClickLong(BaseModel success) {
        if (success.getRetCode().equals("000000")) {
            com.lanmezo.quanchacha.utils.ToastUtils.showToast("提交成功");
        }
    }


    @Override
    public void getuserlabel(BaseModel body) {
        if (body.getRetCode().equals("000000")) {

        }

    }

    /**
     * Contacts are written only when the reply carries a data list. That list replaces
     * contactPhoneBeanList, which the write loop reads.
     */
    @Override
    public void getPhoneAutomatCompany(BaseModel<BaseListModel<ContactPhoneBean>> model) {//导出通讯录回调
        if (model.getResult().getDataList() == null) return;
        contactPhoneBeanList = model.getResult().getDataList();
        if (contactPhoneBeanList != null) {
            writeContactAndriod();
        }
    }

    /**
     * Companies from the last contact export reply, read by the background write loop.
     */
    private List<ContactPhoneBean> contactPhoneBeanList = new ArrayList<>();

    //获取搜索列表
    @Override
    public void getAutomatCompany(BaseModel<BaseListModel<AutomaticSearchBean>> automaticSearchBeanBaseModel) {
        // The total goes to tv_enterprise_num. Page 1 replaces the rows and later pages append to
        // them, before the follow state is known.
        BaseListModel<AutomaticSearchBean> result = automaticSearchBeanBaseModel.getResult();
        dataList = new ArrayList<>();
        List<AutomaticSearchBean> resultList = result.getDataList();
        totalRecords = result.getPaging().getTotalRecords();
        tv_enterprise_num.setText(String.valueOf(totalRecords));
        dataList = result.getDataList();
        if (PAGE == 1) {
            automaticCompanyAdapter.setData(result.getDataList());
        } else {
            automaticCompanyAdapter.setMoreData(result.getDataList());
        }


        if (resultList != null) {
            List<String> idList = new ArrayList<>();
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    AutomaticSearchBean automaticSearchBean = dataList.get(i);
                    AutomaticSearchBean.SourceBean sourceBean = automaticSearchBean.get_source();
                    idList.add(String.valueOf(sourceBean.getCompany_id()));
                }
            }
            // The shared map is cleared for the follow-list request (itype 1, flag 2, SIZE per
            // page), so the search keys are gone once this reply arrives. getFocus then marks
            // followed rows.
            map.clear();
            map.put("user_id", Integer.parseInt(userBean.getUserId()));
            map.put("itype", "1");
            map.put("flag", "2");
            map.put("page_size", SIZE);
            mPresenter.getFocus(map);

            // The page count rounds up; for example, 23 records with a SIZE of 10 give (23 + 9) /
            // 10 = 3.
            pages = (automaticSearchBeanBaseModel.getResult().getPaging().getTotalRecords() + SIZE - 1) / SIZE;

        }

    }

    /**
     * Each row of dataList, the last page received, is compared with the followed list by matching
     * the company id as text against getData_id. A match only ever sets attention to true, so rows
     * without a match keep the value they arrived with.
     */
    @Override
    public void getFocus(BaseModel<BaseListModel<FollowBean>> body) {
        if (body.getResult().getDataList() == null) return;
        List<FollowBean> followList = body.getResult().getDataList();
        for (int i = 0; i < dataList.size(); i++) {
            AutomaticSearchBean automaticSearchBean = dataList.get(i);
            AutomaticSearchBean.SourceBean sourceBean = automaticSearchBean.get_source();
            long company_id = sourceBean.getCompany_id();
            for (int j = 0; j < followList.size(); j++) {
                FollowBean followBean = followList.get(j);
                if (String.valueOf(company_id).equals(followBean.getData_id())) {
                    sourceBean.setAttention(true);
                }
            }
        }
        // Page 1 replaces the adapter data. Later pages were already appended by
        // getAutomatCompany, so they are only redrawn.
        if (PAGE == 1) {
            automaticCompanyAdapter.setData(dataList);
        } else {
            automaticCompanyAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Names of the added labels, sent as portray and stored in receiveBean. It never holds the
     * default label, because only adds and removals of other entries touch it.
     */
    private List<String> tabListtwo = new ArrayList<>();
    /**
     * Recommended labels from getdiaglabel. The list is empty until that reply arrives, so
     * showDialog shows no recommendations when it is opened before then.
     */
    private List<PopReomcBean> popReomcBeanList = new ArrayList<>();

    /**
     * Asks for a company name. Empty text keeps the dialog open with a prompt. Otherwise
     * refreshing is switched off through setNoRefresh(1), the shared map is replaced with one
     * holding only companyName, and the listener's onConfig gets the text. The dialog sends no
     * request itself, and a touch outside does not close it.
     */
    public void showEditConpanameDialog(Activity activity, String title, OnSelectListenerImpl<String> onSelectListener) {
        Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_call_send, null);
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        dia_title.setText(title);
        EditText ed_content = inflate.findViewById(R.id.ed_content);
        TextView dia_can = inflate.findViewById(R.id.dia_can);
        TextView dia_con = inflate.findViewById(R.id.dia_con);
        dia_can.setOnClickListener(v -> {
            if (onSelectListener != null) onSelectListener.onClose();
            normalDialog.dismiss();
        });
        dia_con.setOnClickListener(v -> {
            String key_ward = ed_content.getText().toString();
            if (TextUtils.isEmpty(key_ward)) {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请完善信息");
                return;
            }
            if (!TextUtils.isEmpty(key_ward)) {
                setNoRefresh(1);
                map = new HashMap<>();
                ll_type.setVisibility(View.GONE);
                map.clear();
                map.put("companyName", key_ward);
            }
            if (onSelectListener != null) onSelectListener.onConfig(key_ward);

            normalDialog.dismiss();
        });


        Window win = normalDialog.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = win.getAttributes();
        wl.dimAmount = 0.45f;
        //设置窗口出现的位置
        wl.gravity = Gravity.CENTER;
        //设置宽度全屏
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        win.setAttributes(wl);
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    /**
     * Conditions of the latest search. initData and getList rebuild it field by field, and a claim
     * sends it whole.
     */
    private ReceiveBean receiveBean = new ReceiveBean();
    private List<DataPacketBean> list = new ArrayList<>();

    private ReceiveLabelFragment receiveLabelFragment = new ReceiveLabelFragment();

    //写入通讯录
    private void writeContactAndriod() {
        // The inserts run inside ThreadUtils.runInThread and reach the content resolver through
        // activity. For each company, an empty raw contact is inserted and its id taken from the
        // returned URI; then a name row, a mobile phone row and a work email row are linked to
        // that id.
        ThreadUtils.runInThread(new Runnable() {
            @Override
            public void run() {
                int i = 0;
                for (ContactPhoneBean contactPhoneBean : contactPhoneBeanList) {

                    ContentValues values = new ContentValues();
                    //第一步:根据插入一个空值,得到contactid
                    Uri rawContactUri = activity.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
                    // A null URI stops the whole loop; contacts already written remain.
                    if (rawContactUri == null) break;
                    long contactid = ContentUris.parseId(rawContactUri);

                    //第二步:根据contactid把要插入的值访问
                    //插入数据库姓名
                    values.clear();
                    //插入的是联系人的con_id
                    values.put(ContactsContract.Data.RAW_CONTACT_ID, contactid);
                    //插入哪个列(列名)
                    values.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/name");   //data2说我是一个名字
                    // For the name mime type, data2 is the given-name column, so the company name
                    // is stored as the contact's given name.
                    values.put("data2", contactPhoneBean.getCompany_name());
                    //插入数据
                    activity.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);

                    //插入phone1
                    values.clear();
                    values.put(ContactsContract.Data.RAW_CONTACT_ID, contactid);
                    values.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/phone_v2");
                    // Only the first number is written. Each company needs at least one, because
                    // get(0) on an empty list throws.
                    values.put("data1", contactPhoneBean.getPhone().get(0));
                    // For the phone_v2 mime type, data2 is the number type.
                    values.put("data2", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
                    activity.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);

                    //插入邮箱
                    values.clear();
                    values.put(ContactsContract.Data.RAW_CONTACT_ID, contactid);
                    values.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/email_v2");
                    // For the email_v2 mime type, data2 is the email type. No address column is set,
                    // so the row carries only the type.
                    values.put("data2", ContactsContract.CommonDataKinds.Email.TYPE_WORK);
                    activity.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
                    i++;
                }
            }
        });

    }


    /**
     * Asks how many contacts to export and requests them; getPhoneAutomatCompany writes the reply
     * to the address book. Without a keyword, a location with a non-zero latitude is required, or
     * no request is made but the dialog still closes. With a keyword, the search_key markers and
     * the filter are added as in getList.
     */
    public void showPhoneDialog(Activity activity, String title, OnSelectListenerImpl<String> onSelectListener) {
        Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_call_phone, null);
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        dia_title.setText(title);
        EditText ed_content = inflate.findViewById(R.id.ed_content);
        TextView dia_can = inflate.findViewById(R.id.dia_can);
        TextView dia_con = inflate.findViewById(R.id.dia_con);
        dia_can.setOnClickListener(v -> {
            if (onSelectListener != null) onSelectListener.onClose();
            normalDialog.dismiss();
        });
        dia_con.setOnClickListener(v -> {
            String key_ward = ed_content.getText().toString();
            if (TextUtils.isEmpty(key_ward)) {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请完善信息");
                return;
            }
            int page_size;
            try {
                // Text that is not an integer, such as 20a, keeps the dialog open with the same
                // prompt as empty input, while 50 asks for 50 contacts. A negative number parses
                // and is sent as entered.
                page_size = Integer.parseInt(key_ward);
            } catch (NumberFormatException e) {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请完善信息");
                return;
            }
            if (!TextUtils.isEmpty(key_ward)) {
                setNoRefresh(1);
                map = new HashMap<>();
                ll_type.setVisibility(View.GONE);
                map.clear();
                if (TextUtils.isEmpty(keyword)) {
                    locationBean = AliMapLocation.getMapLocationBean();
                    if (locationBean != null && locationBean.getLat() != 0.0) {
                        map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                        // PAGE is the list's current page, so after scrolling to page 3 the export
                        // asks for page 3 at the chosen size.
                        map.put("page_index", PAGE);
                        // The entered text, parsed above, becomes the page size, that is, how many
                        // contacts are requested.
                        map.put("page_size", page_size);
                        map.put("company_name", companyName);
                        mPresenter.getPhoneAutomatCompany(map);
                    }

                } else {
                    locationBean = AliMapLocation.getMapLocationBean();
                    map.put("page_index", PAGE);
                    map.put("page_size", page_size);
                    map.put("company_name", companyName);
                    SearchFiltrateBean keyBean = new SearchFiltrateBean(keyword);
                    map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                    keyBean.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals("1") ? keyword : null);
                    keyBean.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals("1") ? keyword : null);
                    keyBean.setBrand(ToolUtils.getString(search_key.getBrand()).equals("1") ? keyword : null);
                    keyBean.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals("1") ? keyword : null);
                    keyBean.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals("1") ? keyword : null);
                    map.put("search_key", keyBean);
                    map.put("filter", filtrateBean);
                    mPresenter.getPhoneAutomatCompany(map);
                }
            }
            if (onSelectListener != null) onSelectListener.onConfig(key_ward);

            normalDialog.dismiss();
        });


        Window win = normalDialog.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = win.getAttributes();
        wl.dimAmount = 0.45f;
        //设置窗口出现的位置
        wl.gravity = Gravity.CENTER;
        //设置宽度全屏
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        win.setAttributes(wl);
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    /**
     * Asks for an email address and requests an export sent to it. Without a keyword it asks for
     * 100 rows from page 1; with a keyword the row count depends on VIP state and the last tapped
     * plan. The extra text view opens a web page through ToolUtils.startWeb.
     */
    public void showEditDialog(Activity activity, String title, OnSelectListenerImpl<String> onSelectListener) {
        Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_call_send, null);
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        dia_title.setText(title);
        EditText ed_content = inflate.findViewById(R.id.ed_content);
        TextView dia_can = inflate.findViewById(R.id.dia_can);
        TextView dia_con = inflate.findViewById(R.id.dia_con);
        TextView dia_web = inflate.findViewById(R.id.dia_web);

        dia_web.setOnClickListener(v -> {
            ToolUtils.startWeb(activity, "https://www.vendor.example/#/");
        });
        dia_can.setOnClickListener(v -> {
            if (onSelectListener != null) onSelectListener.onClose();
            normalDialog.dismiss();
        });
        dia_con.setOnClickListener(v -> {
            String key_ward = ed_content.getText().toString();
            if (TextUtils.isEmpty(key_ward)) {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请完善信息");
                return;
            }
            if (!TextUtils.isEmpty(key_ward)) {
                setNoRefresh(1);
                map = new HashMap<>();
                ll_type.setVisibility(View.GONE);
                map.clear();
                if (TextUtils.isEmpty(keyword)) {
                    locationBean = AliMapLocation.getMapLocationBean();
                    if (locationBean != null && locationBean.getLat() != 0.0) {
                        map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                        map.put("page_index", 1);
                        map.put("page_size", 100);
                        map.put("company_name", companyName);
                        map.put("email_address", key_ward);
                        mPresenter.getLabelDataExport(map);
                    }

                } else {
                    locationBean = AliMapLocation.getMapLocationBean();
                    map.put("page_index", 1);
                    UserBean userBean1 = ConantPalmer.getUserBean();
                    // Example: a non-VIP user whose last tapped plan cost 0.0, or who tapped none,
                    // gets 10 rows; the same user after tapping a paid plan, or any VIP user, gets
                    // 6000.
                    if (realAmount == 0 && !userBean1.isVip()) {
                        map.put("page_size", 10);
                    } else {
                        map.put("page_size", 6000);
                    }
                    map.put("user_id", Integer.parseInt(userBean1.getUserId()));
                    map.put("email_address", key_ward);
                    map.put("company_name", companyName);
                    SearchFiltrateBean keyBean = new SearchFiltrateBean(keyword);
                    map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                    keyBean.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals("1") ? keyword : null);
                    keyBean.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals("1") ? keyword : null);
                    keyBean.setBrand(ToolUtils.getString(search_key.getBrand()).equals("1") ? keyword : null);
                    keyBean.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals("1") ? keyword : null);
                    keyBean.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals("1") ? keyword : null);
                    map.put("search_key", keyBean);
                    map.put("filter", filtrateBean);
                    mPresenter.getLabelDataExport(map);
                }
            }
            if (onSelectListener != null) onSelectListener.onConfig(key_ward);

            normalDialog.dismiss();
        });


        Window win = normalDialog.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = win.getAttributes();
        wl.dimAmount = 0.45f;
        //设置窗口出现的位置
        wl.gravity = Gravity.CENTER;
        //设置宽度全屏
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        win.setAttributes(wl);
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    private TextView vip_intent;

    private RecyclerView recycle_vip;
    /**
     * Plan list from qwdVipParamSelectList. SpendMoney indexes it with selectPos, so a purchase
     * needs that reply first.
     */
    private List<VipBean> data;

    /**
     * Builds the purchase dialog and keeps its views in fields for later callbacks. The plan list
     * starts from VipUtil.getVipList and is replaced when qwdVipParamSelectList arrives, and the
     * payment methods come from VipUtil.getPayList. Tapping tv_code reveals the discount code box.
     */
    public void showVipDialog(Activity activity) {
        normalDialog = new Dialog(activity, R.style.infoDialog);

        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_open_vip, null);

        Window win = normalDialog.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = win.getAttributes();
        wl.dimAmount = 0.55f;
        //设置窗口出现的位置
        wl.gravity = Gravity.CENTER;
        //设置宽度全屏
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        win.setAttributes(wl);

        tv_config = inflate.findViewById(R.id.tv_config);
        vip_intent = inflate.findViewById(R.id.vip_intent);
        tv_code = inflate.findViewById(R.id.tv_code);
        tv_image = inflate.findViewById(R.id.tv_image);
        ed_key = inflate.findViewById(R.id.ed_key);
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
                // Every edit checks the code against the selected plan and its price; pack_code is
                // 1 on every path here.
                getBusinss(trim, paid, 1, price);
            }
        });
        tv_code.setOnClickListener(v -> {
            ed_key.setVisibility(View.VISIBLE);
            tv_image.setSelected(true);

        });

        recycle_vip = inflate.findViewById(R.id.recycle_vip);
        recycle_vip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));


        recycle_vip.setAdapter(giveVipDayAdapter = new GiveVipDayAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // selectPos, realAmount, paid and price all move to the tapped plan, so SpendMoney
                // and the export limit see the same choice.
                selectPos = pos;
                giveVipDayAdapter.setSelect(pos);
                VipBean vipBean = giveVipDayAdapter.getChoseData(pos);
                realAmount = vipBean.getRealAmount();
                paid = vipBean.getId();
                price = vipBean.getRealAmount();

                // A free plan binds the button to the export dialog. A paid plan binds it to
                // SpendMoney and re-checks the entered code against the new price.
                if (vipBean.getRealAmount() == 0) {
                    tv_config.setText("立即导出");
                    tv_config.setOnClickListener(vone -> {
                        normalDialog.dismiss();
                        showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());
                    });
                } else {
                    tv_config.setText("立即支付 ￥" + vipBean.getRealAmount());
                    tv_config.setOnClickListener(vone -> SpendMoney());
                    getBusinss(trim, paid, 1, price);
                }
            }
        }));
        giveVipDayAdapter.setData(VipUtil.getVipList());

        recycle_pay = inflate.findViewById(R.id.recycle_pay);
        recycle_pay.setLayoutManager(new GridLayoutManager(activity, 2));

        recycle_pay.setAdapter(payAdapter = new PayAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // SpendMoney reads the selected payment method later through getSelectList.
                payAdapter.setSelect(pos);
                CommonType commonTypes = payAdapter.getChoseData(pos);
                Log.e(TAG, "devuser----vip---onItemClickListener: " + commonTypes.getContent() + commonTypes.getName());
            }
        }));

        vip_intent.setOnClickListener(vone -> startActivity(new Intent(activity, OpenVIPActivity.class)));

        payAdapter.setData(VipUtil.getPayList());
        inflate.findViewById(R.id.iv_close).setOnClickListener(v -> {
            normalDialog.dismiss();
        });
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(inflate);
        normalDialog.show();

    }


    /**
     * Only a code of exactly six characters is sent for checking, with the amount cut to an int;
     * for example, 99.9 is sent as 99. Any other length, including null, resets discount_amount
     * and shows the full price, so deleting one character from a valid code removes the discount.
     */
    public void getBusinss(String business_code, int pay_id, int pack_code, double amount) {

        if (!(business_code != null && business_code != "" && business_code.length() == 6)) {
            discount_amount = 0;
            tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(price));
        } else {

            Map<String, Object> map = new HashMap<>();
            map.put("user_id", Integer.parseInt(ConantPalmer.getUserBean().getUserId()));
            map.put("business_code", business_code);
            map.put("pay_id", pay_id);
            map.put("pack_code", pack_code);
            map.put("amount", (new Double(amount)).intValue());
            mPresenter.getBusinsscode(map);
        }

    }


    @Override
    public void getBusinsscode(BaseModel<BusinessCodeBean> s) {
        if (s.getRetCode().equals("000000")) {
            if (s.getResult() == null) return;
            BusinessCodeBean result = s.getResult();
            discount_amount = result.getDiscount_amount();
            tv_config.setText("已优惠" + discount_amount + "￥立即支付 ￥" + ToolUtils.getFormatter(result.getAmount().intValue() - result.getDiscount_amount().intValue()));

        }
    }


    /**
     * Builds the order for the plan at data[selectPos]. orderAmount is its real amount, and
     * payAmount is that amount minus discount_amount; for example, 99.0 and 20 give 79.0. A
     * payment method with content "0" goes through aliPay, and any other through wxPay.
     */
    public void SpendMoney() {
        //下单参数
        Map<String, Object> map = new HashMap<>();
        map.put("title", "示例应用" + data.get(selectPos).getRemark() + "VIP");
        map.put("orderAmount", price = data.get(selectPos).getRealAmount());
        map.put("payAmount", price - discount_amount);
        map.put("orderType", "0");

        VipOrderBean bean = new VipOrderBean();
        // The old amount is formatted by ToolUtils and converted back to an int before it goes
        // into the order bean.
        bean.setOldAmount(ToolUtils.getIntValue(ToolUtils.getFormatter(price)));
        bean.setDayCount(data.get(selectPos).getTimeLimit());
        bean.setVipType(0);
        bean.setPersonCount(1);
        bean.setVipParam(data.get(selectPos).getRemark());
        bean.setUserId(ConantPalmer.getUserBean().getUserId());
        map.put("qwdVipOrder", bean);

        CommonType typeone = payAdapter.getSelectList();
        if (typeone.getContent().equals("0")) {
            mPresenter.aliPay(map);
        } else {
            mPresenter.wxPay(map);
        }


    }


    @Override
    public void aliPay(BaseModel<OrderFormBean> formBeanBaseModel) {
        // The order string from the reply's data is handed to payZFB, which runs the payment away
        // from the main thread.
        String param = formBeanBaseModel.getData().getParam();
        payZFB(param);

    }

    @Override
    public void wxPay(BaseModel<OrderFormBean> pay) {
        // A reply without data is ignored. Otherwise the signed fields are copied into ThrPay and
        // passed to WXUtils with the activity.
        OrderFormBean data = pay.getData();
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
     * Bound to the main looper, so the result sent from payZFB's thread can update the UI. Only
     * message 1 is handled: 9000 posts event 19 and closes the activity after the toast, 6001
     * shows the cancel toast, and anything else shows the failure toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.d("payMess", "payCode :" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功");
                        EventBusUtils.sendEvent(new Event<String>(19, ""));
                        activity.finish();

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.show("支付取消");
                    } else {
                        ToastUtils.show("支付失败");
                    }
                    break;
            }
        }
    };

    /**
     * PayTask.payV2 blocks until the payment flow ends, so it runs on a new thread. Its result map
     * comes back through mHandler as message 1.
     */
    public void payZFB(final String paramUrl) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(paramUrl, true);

            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void qwdVipParamSelectList(BaseModel<List<VipBean>> pay) {
        data = pay.getData();
        if (ToolUtils.isList(data)) {
            VipBean vipBean = data.get(0);
            paid = vipBean.getId();

            price = vipBean.getRealAmount();
            vipBean.setSelect(true);
            if (vipBean.getRealAmount() == 0) {
                tv_config.setText("立即导出");
                tv_config.setOnClickListener(vone -> {
                    normalDialog.dismiss();
                    showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());

                });
            } else {
                tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(vipBean.getRealAmount()));
                tv_config.setOnClickListener(vone -> SpendMoney());
            }
        }
        giveVipDayAdapter.setData(data);
    }

    /**
     * EventBus delivers these on the main thread. Code 18 carries a payment result: "0" is handled
     * as success (toast, event 19, activity closed), "-1" as failure, and any other text as
     * cancelled; other codes are ignored.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        if (event.getCode() == 18) {
            if (event.getData().equals("0")) {
                ToastUtils.show("支付成功");
                EventBusUtils.sendEvent(new Event<String>(19, ""));
                activity.finish();
            } else if (event.getData().equals("-1")) {
                ToastUtils.show("支付失败");
            } else {
                ToastUtils.show("支付取消");
            }
        }
    }



    @Override
    public void getLabelDataExport(BaseModel succes) {
        if (succes.getResult() == null) {
            if (succes.getRetCode().equals("000000")) {
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("导出成功注意查收");
            }
            if (succes.getRetCode().equals("100014")) {
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("今日用户导出已达上线");
            }

        }
    }


}
