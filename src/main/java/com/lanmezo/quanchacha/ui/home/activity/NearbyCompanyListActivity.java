/*
 * Shows a list of nearby companies passed in through the intent, and lets the user export them to
 * an email address, buying a VIP plan first if needed. Tapping export checks the cached user. A
 * VIP gets the email dialog straight away. Anyone else gets a plan dialog while the presenter
 * fetches plans, and qwdVipParamSelectList fills them in when they return. A free plan leads on to
 * the email dialog; a paid plan goes through SpendMoney to the presenter's order calls, whose
 * callbacks hand the signed order to a payment SDK. The dialogs and the presenter callbacks share
 * state through fields such as data, selectPos, realAmount and tv_config.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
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
import com.lanmezo.quanchacha.ui.mine.OpenVIPActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.GiveVipDayAdapter;
import com.lanmezo.quanchacha.ui.mine.adapter.PayAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.VipUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BindEventBus
public class NearbyCompanyListActivity extends BaseSmartListActivity {
    private TextView tv_export;
    private NearbyCompanyAdapter adapter;
    /**
     * Rows handed in by the previous screen. initView reads its size for the count, so the DATA
     * extra must be present.
     */
    private List<SearchBean> mapList;
    /**
     * Rebuilt on each export confirm with the page, search_key, filter and email values sent to
     * getDataExport.
     */
    private Map<String, Object> map;
    private TextView tv_config;
    private RecyclerView recycle_view;
    private GiveVipDayAdapter giveVipDayAdapter;
    private RecyclerView recycle_pay;
    private PayAdapter payAdapter;
    private TextView vip_intent;
    /**
     * Read from ConantPalmer on each export tap; the export dialog reads it again to pick the page
     * size.
     */
    private UserBean userBean;
    /**
     * Price of the plan last tapped in the plan dialog; stays 0 until a tap, and the export dialog
     * treats 0 as the free-tier case.
     */
    private double realAmount;
    /**
     * Plans returned by the server. SpendMoney indexes it with selectPos, so it must be loaded
     * before a paid plan is bought.
     */
    private List<VipBean> data;
    private int selectPos;
    private String keyword;
    /**
     * Each field of search_key holds "1" to mark it as searched; each export replaces a marked
     * field with keyword and any other field with null.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    private SearchFiltrateBean filtrateBean = new SearchFiltrateBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_list;
    }

    @Override
    protected void initView() {
        tv_export = findViewById(R.id.tv_export);
        tv_export.setOnClickListener(this);
        findTopBar();
        findRefresh();
        setNoRefresh(1);
        setTopTitle("范围企业");
        // The extra is cast to a list without a type check, so a list of the wrong element type
        // would only fail when a row is read.
        mapList = (List<SearchBean>) getIntent().getSerializableExtra(ConantPalmer.DATA);
        // adapter is only assigned inside getAdapter, so this line relies on that method having
        // run before initView.
        adapter.setData(mapList);
        TextView tv_count = findViewById(R.id.tv_count);
        tv_count.setText(String.valueOf(mapList.size()));
    }

    @Override
    protected void getList() {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // A row tap opens company details by company_id, the chose action opens navigation with
        // the whole row, and personnel taps go to the inherited helper.
        return adapter = new NearbyCompanyAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                SearchBean choseData = adapter.getChoseData(pos);
                SearchBean.SourceBean source = choseData.get_source();
                CompanyDetailsActivity.startDetailsActivity(activity, source.getCompany_id());
            }

            @Override
            public void onChoseListener(int pos) {
                SearchBean searchBean = adapter.getChoseData(pos);
                startActivity(new Intent(activity, NavigationActivity.class).putExtra(ConantPalmer.DATA, searchBean));
            }

            @Override
            public void onPersonnelDetails(long id, String productName) {
                startPersonnelDetails(id, productName);
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // VIP users export at once. For others the plan request starts before the dialog
            // opens, so qwdVipParamSelectList can refill the dialog's list when the reply comes
            // back.
            case R.id.tv_export:
                userBean = ConantPalmer.getUserBean();
                if(userBean.isVip()){
                    showEditDialog(activity, "导出数据", new OnSelectListenerImpl<>());
                }else {
                    mPresenter.qwdVipParamSelectList(0);
                    showVipDialog(activity);
                }
                break;
            default:break;
        }
    }

    /**
     * Builds a full-width, centered export dialog that asks for an email address. It cannot be
     * closed by tapping outside, only by cancel or confirm, and cancel calls onClose on the
     * listener when one is given.
     */
    public void showEditDialog(Activity activity, String name, OnSelectListenerImpl<String> iClick) {
        Dialog dialog = new Dialog(activity,R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_call_send, null);
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        dia_title.setText(name);
        EditText ed_content = inflate.findViewById(R.id.ed_content);
        TextView dia_can = inflate.findViewById(R.id.dia_can);
        TextView dia_con = inflate.findViewById(R.id.dia_con);
        TextView dia_web = inflate.findViewById(R.id.dia_web);
        dia_web.setOnClickListener(v -> ToolUtils.startWeb(activity, "https://www.company-site.example/#/"));
        dia_can.setOnClickListener(v -> {
            if (iClick != null) {
                iClick.onClose();
            }
            dialog.dismiss();
        });
        // Empty input shows a toast and keeps the dialog open. Otherwise the export request is
        // sent, the listener gets the text and the dialog closes.
        dia_con.setOnClickListener(v -> {
            String content = ed_content.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请完善信息");
                return;
            }
            if (!TextUtils.isEmpty(content)){
                setNoRefresh(1);
                map = new HashMap<>();
                map.clear();
                map.put("page_index", 1);
                // A non-VIP user who picked a free plan gets 10 rows; anyone else asks for 6000.
                // Example: a non-VIP taps a plan with realAmount 0, then confirms, so page_size is
                // 10.
                if (realAmount == 0 && !userBean.isVip()){
                    map.put("page_size", 10);
                }else {
                    map.put("page_size", 6000);
                }
                // Turns each "1" flag into the search keyword and drops every unflagged field, so
                // the request only carries the fields that were marked.
                search_key.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals("1") ? keyword : null);
                search_key.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals("1") ? keyword : null);
                search_key.setBrand(ToolUtils.getString(search_key.getBrand()).equals("1") ? keyword : null);
                search_key.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals("1") ? keyword : null);
                search_key.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals("1") ? keyword : null);
                map.put("search_key",search_key);
                map.put("email_address", content);
                Log.e(TAG, "dev-------map:222111 "+map );
                // The filter object is sent as built; nothing in this screen changes it after
                // construction.
                map.put("filter",filtrateBean);
                mPresenter.getDataExport(map);
            }
            if (iClick != null) {
                iClick.onConfig(content);
            }
            dialog.dismiss();
        });
        // Zero decor padding plus MATCH_PARENT width lets the dialog span the screen, with the
        // content behind dimmed to 0.45.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.45f;
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(attributes);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Shows the plan picker: a horizontal plan list preloaded from VipUtil, a two-column
     * pay-method grid, and a confirm button whose text and action follow the tapped plan. The
     * views go into fields so qwdVipParamSelectList can update them later.
     */
    public void showVipDialog(Activity activity){
        Dialog dialog = new Dialog(activity, R.style.infoDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_open_vip, null);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.55f;
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(attributes);

        tv_config = inflate.findViewById(R.id.tv_config);
        vip_intent = inflate.findViewById(R.id.vip_intent);
        recycle_view = inflate.findViewById(R.id.recycle_vip);
        recycle_view.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        giveVipDayAdapter = new GiveVipDayAdapter(activity,1,new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // SpendMoney uses selectPos as an index into the list shown, local or from the
                // server.
                selectPos = pos;
                giveVipDayAdapter.setSelect(pos);
                VipBean choseData = (VipBean) giveVipDayAdapter.getChoseData(pos);
                realAmount = choseData.getRealAmount();
                // A free plan turns the button into an export that opens the email dialog; a paid
                // plan shows its price and buys it. Example: tapping a plan with realAmount 30.0
                // shows "立即支付 ￥30.0", and a tap on the button calls SpendMoney.
                if (realAmount == 0){
                    tv_config.setText("立即导出");
                    tv_config.setOnClickListener(vonly -> showEditDialog(activity, "导出数据", new OnSelectListenerImpl<>()));
                }else {
                    tv_config.setText("立即支付 ￥"+realAmount);
                    tv_config.setOnClickListener(vonly -> SpendMoney());
                }
            }
        });
        recycle_view.setAdapter(giveVipDayAdapter);
        // Local plans fill the list until qwdVipParamSelectList replaces them with the server
        // list.
        giveVipDayAdapter.setData(VipUtil.getVipList());

        recycle_pay = inflate.findViewById(R.id.recycle_pay);
        recycle_pay.setLayoutManager(new GridLayoutManager(activity,2));
        payAdapter = new PayAdapter(activity, new OnAdapterClickListenerImpl(){
            @Override
            public void onItemClickListener(View v, int pos) {
                // The pay method is read from the adapter's selection in SpendMoney, so marking
                // the tapped item here is what chooses it.
                payAdapter.setSelect(pos);
                CommonType choseData = (CommonType) payAdapter.getChoseData(pos);
            }
        });
        // Opens the full VIP page instead of buying from this dialog.
        vip_intent.setOnClickListener(v -> startActivity(new Intent(activity, OpenVIPActivity.class)));
        recycle_pay.setAdapter(payAdapter);
        payAdapter.setData(VipUtil.getPayList());
        inflate.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());

        // Unlike the export dialog, this one closes on an outside tap.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Builds the order from the plan at selectPos: a title, the same price as order and pay
     * amount, and a VipOrderBean with day count, remark and user id. The pay method selected in
     * payAdapter picks the call: content "0" goes to aliPay, anything else to wxPay.
     */
    public void SpendMoney() {
        Map<String, Object> map = new HashMap<>();
        map.put("title", "全查查" + data.get(selectPos).getRemark() + "VIP");
        double price = data.get(selectPos).getRealAmount();
        map.put("orderAmount", price);//订单金额
        map.put("payAmount", price);//实付金额
        map.put("orderType", "0");
        VipOrderBean bean = new VipOrderBean();
        // The price is formatted by ToolUtils and then converted to an int for the order bean.
        bean.setOldAmount(ToolUtils.getIntValue(ToolUtils.getFormatter(price)));
        bean.setDayCount(data.get(selectPos).getTimeLimit());
        bean.setVipType(0);
        bean.setPersonCount(1);
        bean.setVipParam(data.get(selectPos).getRemark());
        bean.setUserId(ConantPalmer.getUserBean().getUserId());
        map.put("qwdVipOrder", bean);
        CommonType selectList = payAdapter.getSelectList();
        if (selectList.getContent().equals("0")) {
            //支付宝支付
            mPresenter.aliPay(map);
        } else {
            //微信支付
            mPresenter.wxPay(map);
        }
    }

    @Override
    public void aliPay(BaseModel<OrderFormBean> body) {
        payZFB(body.getData().getParam());
    }

    @Override
    public void wxPay(BaseModel<OrderFormBean> body) {
        OrderFormBean data = body.getData();
        if(data != null){
            ThrPay thrPay = new ThrPay();
            thrPay.setNonceStr(data.getNoncestr());
            thrPay.setPartnerId(data.getPartnerid());
            thrPay.setPrepayId(data.getPrepayid());
            thrPay.setSign(data.getSign());
            thrPay.setTimeStamp(data.getTimestamp());
            WXUtils.getInstance().pay(activity,thrPay);
        }
    }

    /**
     * PayTask.payV2 blocks while the payment screen runs, so it runs on a new thread and posts the
     * result map back through mHandler with what set to 1.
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
     * Runs on the main looper so toasts and finish happen on the UI thread. On success it posts
     * event 19 and closes this screen; 6001 and every other status only show a toast.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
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
                break;
                default:
                    break;
            }
        }
    };

    @Override
    public void qwdVipParamSelectList(BaseModel<List<VipBean>> body) {
        // The server list replaces the local plans. Its first plan is marked selected and sets up
        // the button the same way a tap would, and selectPos stays at its default 0, which matches
        // this first plan.
        data = body.getData();
        // With an empty or missing list the button keeps its current state, but the adapter still
        // receives the result.
        if(ToolUtils.isList(data)) {
            VipBean vipBean = data.get(0);
            vipBean.setSelect(true);
            if (vipBean.getRealAmount() == 0){
                tv_config.setText("立即导出");
                tv_config.setOnClickListener(vonly -> showEditDialog(activity, "导出数据", new OnSelectListenerImpl<>()));
            }else {
                tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(vipBean.getRealAmount()));
                tv_config.setOnClickListener(vonly -> SpendMoney());
            }
        }
        giveVipDayAdapter.setData(data);
    }
    @Override
    public void getDataExport(BaseModel body) {

        if(body.getResult() == null && body.getRetCode().equals("000000")){
            com.lanmezo.quanchacha.utils.ToastUtils.showToast("导出成功注意查收");
        }
    }
}
