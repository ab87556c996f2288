/*
 * Shows a paged list of companies for the business name passed in the "getname" intent extra,
 * loading pages through the presenter with the base class's PAGE and SIZE. Typing in the search
 * box and choices from LabelSearchHelp both rebuild the request and reload. The same conditions
 * are copied into receiveBean, so the receive button can submit them with the total record count.
 * Export asks VIP users for an email address; other users first see a plan dialog, where a free
 * plan leads to the email dialog and a paid plan places an Alipay or WeChat order. A successful
 * payment, reported by the main-thread Handler or by an EventBus event with code 18, posts event
 * 19 and finishes the activity.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import android.view.ViewGroup;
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
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.FabirDeilListBean;
import com.lanmezo.quanchacha.bean.search.ReceiveBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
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
import com.lanmezo.quanchacha.ui.home.adapter.FabricListAdapter;
import com.lanmezo.quanchacha.ui.mine.OpenVIPActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.GiveVipDayAdapter;
import com.lanmezo.quanchacha.ui.mine.adapter.PayAdapter;
import com.lanmezo.quanchacha.ui.search.assist.LabelSearchHelp;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.EditTextUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.VipUtil;
import com.lanmezo.quanchacha.view.OnEditorActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FabricDeilListActivity extends BaseSmartListActivity {

    /**
     * Created in getAdapter; the follow callbacks also read rows from it by position.
     */
    private FabricListAdapter fabricListAdapter;
    private EditText ed_keyword;
    private TextView tv_enterprise_num, tv_empty, tv_export, tv_export_label;
    /**
     * keyword is the trimmed text of ed_keyword and stays null until the first edit; getname is
     * used both as the title and as the "business" request value.
     */
    private String keyword, getname;
    private LabelSearchHelp labelSearchHelp;
    private LinearLayout ll_type;

    /**
     * Replaced as a whole when LabelSearchHelp reports flag 1; before every request its five field
     * values are then rewritten from keyword and the mark flags.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    /**
     * Each flag is true only when the matching field of the last flag-1 selection was the string
     * "1".
     */
    private boolean markRegLocation, markBusinessScope, markBrand, markLegalPerson, markExecutivex;
    /**
     * Filter conditions from any LabelSearchHelp callback whose flag is not 1; sent as "filter"
     * and copied into receiveBean.
     */
    private SearchFiltrateBean filtrateBean = new SearchFiltrateBean();
    /**
     * Mirror of the current listing conditions, refreshed on every getData and getList, and sent
     * by the receive button.
     */
    private ReceiveBean receiveBean = new ReceiveBean();
    /**
     * Row of the last follow toggle, read back in qwdFollowSaveFollow.
     */
    private int followPos;
    /**
     * Captured once in initView and used by the receive button; the export button reads a fresh
     * bean on each click instead.
     */
    private UserBean userBean;
    private GiveVipDayAdapter giveVipDayAdapter;
    private PayAdapter payAdapter;
    private RecyclerView recycle_vip, recycle_pay;
    private TextView tv_config, vip_intent;
    /**
     * Holds the VIP plan dialog only; showEditDialog keeps its own local dialog, so dismissing one
     * does not touch the other.
     */
    Dialog normalDialog;
    /**
     * Index into data of the chosen plan; it starts at 0, which is the plan preselected in
     * qwdVipParamSelectList.
     */
    private int selectPos;
    /**
     * Plan list from qwdVipParamSelectList; SpendMoney indexes it with selectPos.
     */
    private List<VipBean> data;
    /**
     * Price of the last clicked plan; any non-zero value raises the export page size to 6000.
     */
    private double realAmount;
    /**
     * Request map shared by the listing, follow and export paths; the follow path clears it, so
     * each listing request builds a new one.
     */
    private Map<String, Object> map;
    private Map<String, Object> receiveMap = new HashMap<>();
    /**
     * Total from the last list response; a value of 0 blocks the receive request.
     */
    private int totalRecords;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fabric_deil_list;
    }

    @Override
    protected void initView() {
        findTopBar();
        ll_type = findViewById(R.id.ll_type);
        tv_enterprise_num = findViewById(R.id.tv_enterprise_num);
        tv_empty = findViewById(R.id.tv_empty);
        tv_export = findViewById(R.id.tv_export);
        tv_export_label = findViewById(R.id.tv_export_label);
        findRefresh();
        // Read before setTopTitle and getData, because both the title and the "business" request
        // value come from it.
        getname = getIntent().getStringExtra("getname");
        setTopTitle(getname);
        initListener();
        //初始化搜索帮助类
        labelSearchHelp = new LabelSearchHelp(activity, 0, new OnSelectListenerImpl<SearchFiltrateBean>() {
            @Override
            public void onConfig(SearchFiltrateBean data, int flag) {
                Log.e(TAG, "devlog---------onConfig: "+flag );
                if (flag == 1) {
                    search_key = data;
                    // Example: reg_location "1" and brand "0" make markRegLocation true and
                    // markBrand false, so the next request sends keyword as reg_location and null
                    // as brand.
                    markRegLocation = ToolUtils.getString(data.getReg_location()).equals("1");
                    markBusinessScope = ToolUtils.getString(data.getBusiness_scope()).equals("1");
                    markBrand = ToolUtils.getString(data.getBrand()).equals("1");
                    markLegalPerson = ToolUtils.getString(data.getLegal_person()).equals("1");
                    markExecutivex = ToolUtils.getString(data.getExecutivex()).equals("1");
                } else {
                    filtrateBean = data;
                }
                PAGE = 1;
                getData();
                Log.e(TAG, "devlog---: "+filtrateBean.toString() );
            }
        });
        labelSearchHelp.initView(inflate);
        // VIP users go straight to the email dialog. Other users request the plan list and open
        // the plan dialog; the response handler writes to tv_config and giveVipDayAdapter, which
        // showVipDialog creates.
        tv_export.setOnClickListener(v -> {
            UserBean userBean = ConantPalmer.getUserBean();
            if (userBean.isVip()) {
                showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());
            } else {
                mPresenter.qwdVipParamSelectList(0);
                showVipDialog(activity);
            }
        });
        userBean = ConantPalmer.getUserBean();
        // The map is cleared on each click, so it never keeps keys from an earlier receive.
        tv_export_label.setOnClickListener(v -> {
            receiveMap.clear();
            // A total of 0 only shows a toast and sends no request.
            if (totalRecords != 0) {
                receiveMap.put("conditions", receiveBean);
                // The user id string must parse as a decimal int, or Integer.parseInt throws
                // NumberFormatException.
                receiveMap.put("user_id", Integer.parseInt(userBean.getUserId()));
                receiveMap.put("api", "search/IndustrialchainSearch");
                receiveMap.put("count", totalRecords);
                mPresenter.getReceive(receiveMap);
            } else {
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("查询数量为0不可领取，请重新查询");
            }
        });
    }

    private void initListener() {
        findViewById(R.id.lin_search).setOnClickListener(this);
        ed_keyword = findViewById(R.id.ed_keyword);
        // The action-key handler is empty; searching is driven only by the text watcher below.
        ed_keyword.setOnEditorActionListener(new OnEditorActionListener(activity) {
            @Override
            public void onEditorActionListener(String keyword) {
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
                // Each edit trims the text, stores it as keyword and company name, and reloads
                // through onrefresh, so every keystroke triggers a request. Example: "  abc "
                // becomes "abc".
                search_key.setCompany_name(s.toString().trim());
                keyword = s.toString().trim();
                onrefresh();
                Log.e(TAG, "devlog-----输入内容: "+keyword );
            }
        });
        ImageView iv_empty = findViewById(R.id.iv_empty);
        EditTextUtil.setEditImage(ed_keyword, iv_empty);
    }


    @Override
    protected void getData() {
        // Makes ll_type visible again, because the export path hides it. With keyword still null,
        // the company name and all five marked fields are sent as null.
        map = new HashMap<>();
        ll_type.setVisibility(View.VISIBLE);
        map.clear();
        map.put("page_index", PAGE);
        map.put("page_size", SIZE);
        search_key.setCompany_name(keyword);
        // A field marked "1" in the last keyword-field selection is searched with the keyword. Any
        // other field is cleared to null. The same rewrite happens in getList and before export.
        search_key.setReg_location(markRegLocation ? keyword : null);
        search_key.setBusiness_scope(markBusinessScope ? keyword : null);
        search_key.setBrand(markBrand ? keyword : null);
        search_key.setLegal_person(markLegalPerson ? keyword : null);
        search_key.setExecutivex(markExecutivex ? keyword : null);
        // receiveBean gets the same business, search_key and filter, so a later receive matches
        // what the list shows.
        map.put("business", getname);
        map.put("search_key", search_key);
        map.put("filter", filtrateBean);
        receiveBean.setConditions(filtrateBean);
        receiveBean.setBusiness(getname);
        receiveBean.setSearch_key(search_key);
        receiveBean.setCompany_name(keyword);
        mPresenter.getFabirDeillist(map);
    }

    @Override
    protected void getList() {
        // The map is rebuilt with the current page because the follow handler and the export
        // dialog clear or replace this same field.
        map = new HashMap<>();
        map.put("page_index", PAGE);
        map.put("page_size", SIZE);
        map.put("business", getname);
        search_key.setCompany_name(keyword);
        search_key.setReg_location(markRegLocation ? keyword : null);
        search_key.setBusiness_scope(markBusinessScope ? keyword : null);
        search_key.setBrand(markBrand ? keyword : null);
        search_key.setLegal_person(markLegalPerson ? keyword : null);
        search_key.setExecutivex(markExecutivex ? keyword : null);
        map.put("search_key", search_key);
        map.put("filter", filtrateBean);
        receiveBean.setConditions(filtrateBean);
        receiveBean.setSearch_key(search_key);
        receiveBean.setBusiness(getname);
        receiveBean.setCompany_name(keyword);
        mPresenter.getFabirDeillist(map);
    }

    @Override
    public void getFabirDeillist(BaseModel<BaseListModel<FabirDeilListBean>> body) {
        // A null data list returns early and leaves the count, page total and rows unchanged.
        if (body.getResult().getDataList() == null) {
            return;
        }
        BaseListModel<FabirDeilListBean> result = body.getResult();
        totalRecords = result.getPaging().getTotalRecords();
        tv_enterprise_num.setText(String.valueOf(result.getPaging().getTotalRecords()));
        // Ceiling division: with 45 records and a SIZE of 20, (45 + 19) / 20 gives 3 pages; with 0
        // records it gives 0.
        pages = (result.getPaging().getTotalRecords() + SIZE - 1) / SIZE;
        // Page 1 replaces the rows; any later page appends to them.
        if (PAGE == 1) {
            fabricListAdapter.setData(result.getDataList());
        } else {
            fabricListAdapter.setMoreData(result.getDataList());
        }
    }

    //适配器
    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter is stored in the field as it is returned, so the click callbacks below can
        // read rows from it.
        return fabricListAdapter = new FabricListAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // Opens the details screen for the tapped row's company id.
                long company_id = fabricListAdapter.getChoseData(pos).get_source().getCompany_id();
                CompanyDetailsActivity.startDetailsActivity(activity, company_id);
                super.onItemClickListener(v, pos);
            }

            @Override
            public void onTypeListener(int type, int pos) {
                // Type 1 saves a follow (type 1, name, dataId) and clears the shared map to reuse
                // it; any other type deletes the follow through a one-element id list. The
                // attention flag flips locally before the server answers, and the
                // R.id.tv_attention payload lets the adapter rebind only part of the row.
                followPos = pos;
                FabirDeilListBean data = fabricListAdapter.getChoseData(pos);
                FabirDeilListBean.Source source = data.get_source();
                Integer integer = R.id.tv_attention;
                if (type == 1) {
                    map.clear();
                    map.put("type", 1);
                    map.put("name", source.getCompany_name());
                    map.put("dataId", source.getCompany_id());
                    mPresenter.qwdFollowSaveFollow(map);
                    source.setAttention(!source.isAttention());
                    fabricListAdapter.notifyItemChanged(pos, integer);
                } else {
                    List<Long> listId = new ArrayList<>();
                    listId.add(source.getCompany_id());
                    mPresenter.qwdFollowDeleteFollow(listId);
                    source.setAttention(!source.isAttention());
                    fabricListAdapter.notifyItemChanged(pos, integer);
                }
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    public void qwdFollowSaveFollow(BaseModel<CollectBean> body) {
        // On code 200 the whole row at followPos is rebound; its attention flag was already
        // flipped when the user tapped.
        if (body.getCode() == 200) {
            fabricListAdapter.getChoseData(followPos).get_source();
            fabricListAdapter.notifyItemChanged(followPos);
        }
    }

    public void showEditDialog(Activity activity, String title, OnSelectListenerImpl<String> iClick) {
        // A local dialog that shadows the field, so the VIP dialog reference stays intact.
        Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_call_send, null);
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        dia_title.setText(title);
        EditText ed_content = inflate.findViewById(R.id.ed_content);
        TextView dia_can = inflate.findViewById(R.id.dia_can);
        TextView dia_con = inflate.findViewById(R.id.dia_con);
        TextView dia_web = inflate.findViewById(R.id.dia_web);
        // Opens an external web page through ToolUtils.startWeb.
        dia_web.setOnClickListener(v -> {
            ToolUtils.startWeb(activity, "https://www.company.example/#/");
        });
        // Calls onClose on the listener, if one was given, before dismissing.
        dia_can.setOnClickListener(v -> {
            if (iClick != null) {
                iClick.onClose();
            }
            normalDialog.dismiss();
        });


        dia_con.setOnClickListener(v -> {
            String content = ed_content.getText().toString();
            // Empty input shows a toast and keeps the dialog open; any other text is sent as
            // email_address.
            if (TextUtils.isEmpty(content)) {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请完善信息");
                return;
            }
            if (!TextUtils.isEmpty(content)) {
                // 按邮箱导出数据
                setNoRefresh(1);
                map = new HashMap<>();
                // Hides ll_type during export; the next getData shows it again.
                ll_type.setVisibility(View.GONE);
                map.clear();
                map.put("page_index", 1);
                UserBean userBean = ConantPalmer.getUserBean();
                // Example: a non-VIP user who picked a plan with realAmount 0 gets a page size of
                // 10, while a VIP user or one who chose a paid plan gets 6000.
                if (realAmount != 0 || userBean.isVip()) {
                    map.put("page_size", 6000);
                } else {
                    map.put("page_size", 10);
                }
                map.put("email_address", content);
                map.put("business", getname);
                map.put("user_id", Integer.parseInt(userBean.getUserId()));
                search_key.setReg_location(markRegLocation ? keyword : null);
                search_key.setBusiness_scope(markBusinessScope ? keyword : null);
                search_key.setBrand(markBrand ? keyword : null);
                search_key.setLegal_person(markLegalPerson ? keyword : null);
                search_key.setExecutivex(markExecutivex ? keyword : null);
                map.put("search_key", search_key);
                map.put("filter", filtrateBean);
                mPresenter.getFabricExport(map);
            }
            // Callers pass a default OnSelectListenerImpl, so onConfig receives the entered text
            // after the export request is sent.
            if (iClick != null) {
                iClick.onConfig(content);
            }
            normalDialog.dismiss();
        });
        // The window is full width, centred and dimmed to 0.45, and touches outside it do not
        // cancel it.
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.45f;
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(inflate);
        normalDialog.show();

    }

    public void showVipDialog(Activity activity) {
        // Stored in the field so the plan callbacks and qwdVipParamSelectList can dismiss it.
        normalDialog = new Dialog(activity, R.style.infoDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_open_vip, null);
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.55f;
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        tv_config = inflate.findViewById(R.id.tv_config);
        vip_intent = inflate.findViewById(R.id.vip_intent);
        recycle_vip = inflate.findViewById(R.id.recycle_vip);
        recycle_vip.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // A plan click records selectPos and realAmount and rebinds tv_config. A price of 0 opens
        // the email dialog; otherwise the button shows the price, e.g. 19.9 gives "立即支付 ￥19.9",
        // and calls SpendMoney.
        giveVipDayAdapter = new GiveVipDayAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                selectPos = pos;
                giveVipDayAdapter.setSelect(pos);
                VipBean choseData = giveVipDayAdapter.getChoseData(pos);
                realAmount = choseData.getRealAmount();
                if (choseData.getRealAmount() == 0) {
                    tv_config.setText("立即导出");
                    tv_config.setOnClickListener(v1 -> {
                        normalDialog.dismiss();
                        showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());
                    });
                } else {
                    tv_config.setText("立即支付 ￥" + choseData.getRealAmount());
                    tv_config.setOnClickListener(v1 -> {
                        SpendMoney();
                    });
                }
            }
        });
        recycle_vip.setAdapter(giveVipDayAdapter);
        // Starts with the list from VipUtil; qwdVipParamSelectList replaces it when the server
        // answers.
        giveVipDayAdapter.setData(VipUtil.getVipList());
        recycle_pay = inflate.findViewById(R.id.recycle_pay);
        recycle_pay.setLayoutManager(new GridLayoutManager(activity, 2));
        // The row selected here decides the payment channel in SpendMoney.
        payAdapter = new PayAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int p) {
                payAdapter.setSelect(p);
                CommonType choseData = payAdapter.getChoseData(p);
                Log.e(TAG, "devlog----vip---onItemClickListener: " + choseData.getContent() + choseData.getName());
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
        // Unlike the export dialog, this one closes on an outside touch.
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    public void SpendMoney() {
        // Builds the order from data at selectPos; if no plan was clicked, that is the first plan,
        // which qwdVipParamSelectList preselects.
        Map<String, Object> map = new HashMap<>();
        map.put("title", "全查查" + data.get(selectPos).getRemark() + "VIP");
        double price = data.get(selectPos).getRealAmount();
        map.put("orderAmount", price);
        map.put("payAmount", price);
        map.put("orderType", "0");
        VipOrderBean vipOrderBean = new VipOrderBean();
        // oldAmount is the price passed through ToolUtils.getFormatter and then converted to an
        // int.
        vipOrderBean.setOldAmount(ToolUtils.getIntValue(ToolUtils.getFormatter(price)));
        vipOrderBean.setDayCount(data.get(selectPos).getTimeLimit());
        vipOrderBean.setVipType(0);
        vipOrderBean.setPersonCount(1);
        vipOrderBean.setVipParam(data.get(selectPos).getRemark());
        vipOrderBean.setUserId(ConantPalmer.getUserBean().getUserId());
        map.put("qwdVipOrder", vipOrderBean);
        CommonType selectList = payAdapter.getSelectList();
        // A pay option whose content is "0" orders through Alipay; any other option orders through
        // WeChat.
        if (selectList.getContent().equals("0")) {
            mPresenter.aliPay(map);
        } else {
            mPresenter.wxPay(map);
        }
    }


    //支付宝下单结果
    @Override
    public void aliPay(BaseModel<OrderFormBean> data) {
        // Hands the order string from the response to payZFB.
        payZFB(data.getData().getParam());
    }

    //微信下单结果
    @Override
    public void wxPay(BaseModel<OrderFormBean> data) {
        OrderFormBean dataX = data.getData();
        // A null order body does nothing; otherwise its fields are copied into ThrPay for WXUtils.
        if (dataX != null) {
            ThrPay pay = new ThrPay();
            pay.setNonceStr(dataX.getNoncestr());
            pay.setPartnerId(dataX.getPartnerid());
            pay.setPrepayId(dataX.getPrepayid());
            pay.setSign(dataX.getSign());
            pay.setTimeStamp(dataX.getTimestamp());
            WXUtils.getInstance().pay(activity, pay);
        }
    }

    public void payZFB(String param) {
        // PayTask.payV2 blocks until the user finishes, so it runs on a new thread and posts its
        // result map to mHandler as message what 1.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(param, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //支付结果
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Map<String, String> o = (Map<String, String>) msg.obj;
                PayResult payResult = new PayResult(o);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                Log.d("payMess", "payCode :" + resultStatus);
                // Status "9000" shows a success toast, posts event 19 and finishes; "6001" shows a
                // cancel toast; any other status shows a failure toast.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        // Event code 18 with data "0" follows the same success path as Alipay; "-1" shows failure,
        // and any other value shows cancel.
        if (event.getCode() == 18) {
            if (event.getData().equals("0")) {
                ToastUtils.show("支付成功");
                EventBusUtils.sendEvent(new Event<>(19, ""));
                activity.finish();
            } else {
                if (event.getData().equals("-1")) {
                    ToastUtils.show("支付失败");
                } else {
                    ToastUtils.show("支付取消");
                }
            }
        }
    }

    @Override
    public void qwdVipParamSelectList(BaseModel<List<VipBean>> dataX) {
        // The first plan is marked selected and tv_config is set from its price. An empty list
        // leaves the button unchanged, but the adapter still receives the list.
        data = dataX.getData();
        if (ToolUtils.isList(data)) {
            VipBean vipListBean = data.get(0);
            vipListBean.setSelect(true);
            if (vipListBean.getRealAmount() == 0) {
                tv_config.setText("立即导出");
                tv_config.setOnClickListener(v -> {
                    normalDialog.dismiss();
                    showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());
                });
            } else {
                tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(vipListBean.getRealAmount()));
                tv_config.setOnClickListener(v -> {
                    SpendMoney();
                });
            }
        }
        giveVipDayAdapter.setData(data);
    }

    @Override
    public void getFabricExport(BaseModel model) {
        // Toasts appear only when result is null: retCode "000000" says the export was sent,
        // "100014" says today's export limit is reached, and any other code is silent.
        if (model.getResult() == null) {
            if (model.getRetCode().equals("000000")) {
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("导出成功注意查收");
            }
            if (model.getRetCode().equals("100014")) {
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("今日用户导出已达上线");
            }
        }

    }

    @Override
    public void getReceive(BaseModel model) {
        // Only retCode "000000" gives feedback, a toast telling the user to pull down in the data
        // package screen to see the data.
        if (model.getRetCode().equals("000000")) {
            com.lanmezo.quanchacha.utils.ToastUtils.showToast("领取成功、请到数据包下拉刷新查看");
        }
    }

}
