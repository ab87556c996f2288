/*
 * Shows the companies found near a location that arrives in the launching intent, and lets the
 * user narrow the list by keyword or by header filters, follow or unfollow companies, claim the
 * result set, and export it by e-mail. getData and getList send the search to the presenter. The
 * getSearchNearCompany callback fills the adapter and then asks which companies on that page are
 * already followed. Users who are not VIP get a package dialog before export, with an optional
 * six-character business code that is checked for a discount, and payment through Alipay or
 * WXUtils. Request parameters go through the shared map field.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.annotation.SuppressLint;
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
import com.lanmezo.quanchacha.bean.model.PagingBean;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.NearbyDataModel;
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
import com.lanmezo.quanchacha.ui.mine.OpenVIPActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.GiveVipDayAdapter;
import com.lanmezo.quanchacha.ui.mine.adapter.PayAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.EditTextUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.VipUtil;
import com.lanmezo.quanchacha.view.OnEditorActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gets paging, refresh and the presenter from BaseSmartListActivity; the presenter answers through
 * the overridden callback methods below.
 */
public class NearbyDataActivity extends BaseSmartListActivity {

    /**
     * Taken from the intent in getData; later requests use its location as the centre point, so it
     * must be read before getList or the export dialog runs.
     */
    private NearbyDataModel nearbyDataModel;

    private NearbyHelp nearbyHelp;
    private LinearLayout tv_code;
    private NearbyCompanyAdapter adapter;
    /**
     * Shared by every request this activity builds. The export, claim, follow-check and
     * follow-toggle paths clear it first. getData and getList only overwrite their own keys, so
     * other keys left in it stay.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Current filter. It is set from the header's onConfig or, if still null, from the intent, and
     * sent as "filter" with searches and exports.
     */
    private SearchFiltrateBean filtrateBean;
    private SearchFiltrateBean locationSelectBean = new SearchFiltrateBean();
    private EditText ed_keyword;
    private String keyword;
    /**
     * Distance chosen in the header; while empty, the distance from the intent's location is used
     * instead.
     */
    private String distance;
    private TextView tv_export;
    private TextView tv_export_label;
    private TextView vip_intent;
    private UserBean userBean;
    private RecyclerView recycle_pay;
    private TextView tv_number;
    private LinearLayout lin_list;
    /**
     * Items of the most recent page only; the follow-state callback marks attention on these
     * objects.
     */
    private List<SearchBean> dataList;
    private int followPos;
    /**
     * Replaced by the intent's search key on each getData; its "1" flags decide which export
     * fields carry the keyword.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    private List<VipBean> data;
    private RecyclerView recycle_vip;
    private TextView tv_config;
    private GiveVipDayAdapter giveVipDayAdapter;
    /**
     * The VIP dialog. The package-list callback closes it when it switches the button to export.
     */
    Dialog normalDialog;
    private PayAdapter payAdapter;
    /**
     * Total match count from the last search response; zero blocks the claim action.
     */
    private int totalRecords;
    /**
     * Conditions for the claim request: location, filter and search key, refreshed on every
     * getData.
     */
    private ReceiveBean receiveBean = new ReceiveBean();
    /**
     * Trimmed business code typed into the VIP dialog, kept so a later package change can re-check
     * it.
     */
    private String trim;
    private ImageView tv_image;
    private EditText ed_key;
    /**
     * Discount from the last accepted business code. It is reset to 0 when the code is not six
     * characters, and taken off the price in SpendMoney.
     */
    private int discount_amount;
    /**
     * Price of the package last tapped in the dialog. While it is 0.0 and the user is not VIP, an
     * export is limited to 10 rows.
     */
    private double realAmount;
    private int paid;
    private double price;
    /**
     * Index into data of the package to pay for; set by a tap or to 0 when the list first loads
     * with a paid first item.
     */
    private int selectPos;
    private TextView tv_empty;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_data;
    }

    @Override
    protected void initView() {
        // The top bar and refresh layout must be found before the header helper inflates into the
        // layout.
        findTopBar();
        setTopTitle("结果");
        findRefresh();
        lin_list = findViewById(R.id.ll_list);
        tv_number = findViewById(R.id.tv_number);
        tv_export = findViewById(R.id.tv_export);
        tv_export_label = findViewById(R.id.tv_export_label);
        /*
         * 头部
         * */
        nearbyHelp = new NearbyHelp(activity, new OnSelectListenerImpl<SearchFiltrateBean>() {
            @Override
            public void onConfig(SearchFiltrateBean data, int hq) {
                // Both branches store the same data, so the header value hq does not change the
                // outcome.
                if (hq == 0) {
                    filtrateBean = data;
                } else {
                    filtrateBean = data;
                }
                // A new filter restarts at page 1 so the response replaces the list instead of
                // appending to it.
                PAGE = 1;
                // The header's distance overrides the intent's distance for this and later
                // searches, exports and claims.
                distance = data.getLocation().getDistance();
                getData();
                Log.e(TAG, "onConfig: " + distance);
            }

        });
        nearbyHelp.initView(inflate);

        initListener();
        // VIP users go straight to the e-mail dialog. Others first request the package list, and
        // the dialog is shown at once so its views exist when that response arrives.
        tv_export.setOnClickListener(v -> {
            UserBean userBean = ConantPalmer.getUserBean();
            if (userBean.isVip()) {
                showEditDialog(activity, "导出数据", new OnSelectListenerImpl<>());
            } else {
                mPresenter.qwdVipParamSelectList(0);
                showVipDialog(activity);
            }
        });
        userBean = ConantPalmer.getUserBean();
        tv_export_label.setOnClickListener(v -> {
            // Claims only when the last search found something. The request carries receiveBean as
            // built by getData, and the total as count.
            if (totalRecords != 0) {
                map.clear();
                map.put("conditions", receiveBean);
                map.put("user_id", Integer.parseInt(userBean.getUserId()));
                map.put("api", "search/NearCompany");
                map.put("count", totalRecords);
                mPresenter.getReceive(map);
            } else {
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("查询数量为0不可领取，请重新查询");
            }
        });
    }

    /**
     * Builds a centred, dimmed dialog that asks for an e-mail address; confirming sends an export
     * request built from the current search state. It uses its own local Dialog, not the
     * normalDialog field.
     */
    public void showEditDialog(Activity activity, String name, OnSelectListenerImpl<String> iClick) {
        Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_call_send, null);
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        // 标题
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
            normalDialog.dismiss();
        });
        dia_con.setOnClickListener(v -> {
            String content = ed_content.getText().toString();
            // An empty address keeps the dialog open with a toast, and nothing is sent.
            if (TextUtils.isEmpty(content)) {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请完善信息");
                return;
            }
            if (!TextUtils.isEmpty(content)) {
                map.clear();
                map.put("page_index", 1);
                UserBean userBean = ConantPalmer.getUserBean();
                SearchLocation location = nearbyDataModel.getLocation();
                // A free package picked by a non-VIP user exports 10 rows; VIP users or paid
                // packages get 6000, always from page 1.
                if (realAmount == 0.0 && !userBean.isVip()) {
                    map.put("page_size", 10);
                } else {
                    map.put("page_size", 6000);
                }
                // Same distance rule as the search, so the export covers the area currently shown.
                if (TextUtils.isEmpty(distance)) {
                    map.put("location", new SearchLocation(location.getLon(), location.getLat(), location.getDistance()));
                } else {
                    map.put("location", new SearchLocation(location.getLon(), location.getLat(), distance));
                }
                // Company name and portray always carry the keyword. Each other field gets it only
                // when the intent's search key has "1" there. For example, brand "1" and
                // legal_person "0" send brand=keyword and legal_person=null.
                SearchFiltrateBean exportKey = new SearchFiltrateBean();
                exportKey.setCompany_name(keyword);
                exportKey.setPortray(keyword);
                exportKey.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals("1") ? keyword : null);
                exportKey.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals("1") ? keyword : null);
                exportKey.setBrand(ToolUtils.getString(search_key.getBrand()).equals("1") ? keyword : null);
                exportKey.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals("1") ? keyword : null);
                exportKey.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals("1") ? keyword : null);
                map.put("search_key", exportKey);
                Log.e(TAG, "haowx-------mapshowEditDialog:111111 " + map);
                map.put("filter", filtrateBean);
                map.put("user_id", Integer.parseInt(userBean.getUserId()));
                map.put("email_address", content);// 邮箱
                Log.e(TAG, "haowx-------mapshowEditDialog:111111 " + map);
                mPresenter.getDataExport(map);
            }
            // The callback gets the entered address after the request is sent; the dialog closes
            // either way.
            if (iClick != null) {
                iClick.onConfig(content);
            }
            normalDialog.dismiss();
        });

        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.45f; // 设置背景昏暗度
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        // Only the cancel or confirm buttons close this dialog.
        normalDialog.setCanceledOnTouchOutside(false); // 点击外部不取消对话框
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    /**
     * Builds the VIP package dialog and stores its button, list and code views in fields. The
     * button's text and action are set later by a package tap or by the package-list callback.
     */
    public void showVipDialog(Activity activity) {
        normalDialog = new Dialog(activity, R.style.infoDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_open_vip, null);
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.55f; // 设置背景昏暗度
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        tv_config = inflate.findViewById(R.id.tv_config);
        vip_intent = inflate.findViewById(R.id.vip_intent);
        tv_code = inflate.findViewById(R.id.tv_code);
        tv_image = inflate.findViewById(R.id.tv_image);
        ed_key = inflate.findViewById(R.id.ed_key);
        // Every edit re-checks the code against the selected package; getBusinss only calls the
        // server once the text is exactly six characters.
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
        // The code field is revealed only after this row is tapped.
        tv_code.setOnClickListener(v -> {
            ed_key.setVisibility(View.VISIBLE);
            tv_image.setSelected(true);
        });
        recycle_vip = inflate.findViewById(R.id.recycle_vip);
        recycle_vip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Tapping a package records its id and price for the code check and for payment, and moves
        // the selection highlight.
        giveVipDayAdapter = new GiveVipDayAdapter(activity, 1, new OnAdapterClickListenerImpl() {

            @Override
            public void onItemClickListener(View v, int pos) {
                selectPos = pos;
                giveVipDayAdapter.setSelect(pos);
                VipBean choseData = (VipBean) giveVipDayAdapter.getChoseData(pos);
                realAmount = choseData.getRealAmount();
                paid = choseData.getId();
                price = choseData.getRealAmount();
                // For a free package the button closes this dialog and opens the e-mail dialog.
                // Paid packages bind the button to SpendMoney.
                if (choseData.getRealAmount() == 0.0) {
                    tv_config.setText("立即导出");
                    tv_config.setOnClickListener(vone -> {
                        normalDialog.dismiss();
                        showEditDialog(activity, "导出数据", new OnSelectListenerImpl<>());
                    });
                    return;
                } else {
                    tv_config.setText("立即支付 ￥" + choseData.getRealAmount());
                    tv_config.setOnClickListener(vone -> SpendMoney());
                }
                // Changing to a paid package re-checks the business code against the new package
                // id and price.
                getBusinss(trim, paid, 1, price);
            }

        });
        recycle_vip.setAdapter(giveVipDayAdapter);
        // Starts with a local list; qwdVipParamSelectList replaces it with the server's list when
        // that arrives.
        giveVipDayAdapter.setData(VipUtil.getVipList());
        recycle_pay = inflate.findViewById(R.id.recycle_pay);
        recycle_pay.setLayoutManager(new GridLayoutManager(activity, 2));
        // The tapped payment type is what SpendMoney later reads through getSelectList to choose
        // the channel.
        payAdapter = new PayAdapter(activity, new OnAdapterClickListenerImpl() {

            @Override
            public void onItemClickListener(View v, int pos) {
                payAdapter.setSelect(pos);
                CommonType choseData = (CommonType) payAdapter.getChoseData(pos);
                Log.e(TAG, "haowx----vip---onItemClickListener: " + choseData.getContent() + choseData.getName());
            }
        });
        vip_intent.setOnClickListener(v -> startActivity(new Intent(activity, OpenVIPActivity.class)));
        recycle_pay.setAdapter(payAdapter);
        payAdapter.setData(VipUtil.getPayList());
        // 关闭
        inflate.findViewById(R.id.iv_close).setOnClickListener(v -> normalDialog.dismiss());
        // Unlike the export dialog, a tap outside closes this one.
        normalDialog.setCanceledOnTouchOutside(true); // 设置点击居外取消对话框
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    /**
     * Reports only when the response has no result object: code "000000" gives the success toast,
     * "100014" the daily-limit toast, and any other code is silent.
     */
    @Override
    public void getDataExport(BaseModel body) {
        if (body.getResult() == null) {
            if (body.getRetCode().equals("000000")) {
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("导出成功注意查收");
            }
            if (body.getRetCode().equals("100014")) {
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("今日用户导出已达上线");
            }
        }
    }

    /**
     * Answers the request made by the export button, so tv_config, normalDialog and
     * giveVipDayAdapter come from the showVipDialog call that ran just before.
     */
    @Override
    public void qwdVipParamSelectList(BaseModel<List<VipBean>> body) {
        data = body.getData();
        if (ToolUtils.isList(data)) {
            // The first package is pre-selected and fixes the initial id and price, as if it had
            // been tapped.
            VipBean bean = data.get(0);
            bean.setSelect(true);
            paid = bean.getId();
            price = bean.getRealAmount();
            if (bean.getRealAmount() == 0.0) {
                tv_config.setText("立即导出");
                tv_config.setOnClickListener(vone -> {
                    normalDialog.dismiss();
                    showEditDialog(activity, "导出数据", new OnSelectListenerImpl<>());
                });
            } else {
                // selectPos is reset only on this paid branch, because SpendMoney indexes data
                // with it.
                tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(bean.getRealAmount()));
                selectPos = 0;
                tv_config.setOnClickListener(vone -> SpendMoney());
            }
        }
        giveVipDayAdapter.setData(data);
    }

    /**
     * Asks the server for a discount only when the code has exactly six characters. For any other
     * length, such as "12345" or an empty field, it clears discount_amount and shows the full
     * price again. Both callers pass pack_code 1.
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
            // The amount is sent as a truncated int, so 99.9 goes as 99.
            map.put("amount", new Double(amount).intValue());
            mPresenter.getBusinsscode(map);
        }
    }

    /**
     * With a success code and a result, the button shows the discount and the amount minus that
     * discount, both as ints. For example, amount 99 and discount 10 show a payable 89.
     */
    @Override
    public void getBusinsscode(BaseModel<BusinessCodeBean> body) {
        if (body.getRetCode().equals("000000")) {
            if (body.getResult() == null) {
                return;
            }
            BusinessCodeBean result = body.getResult();
            discount_amount = result.getDiscount_amount();
            tv_config.setText("已优惠" + discount_amount + "￥立即支付 ￥" + ToolUtils.getFormatter(
                    result.getAmount().intValue() - result.getDiscount_amount().intValue()));
        }
    }

    /**
     * Builds the VIP order for the package at selectPos and sends it to the presenter for the
     * chosen channel. payAmount is the price minus the accepted discount, so 99.0 with a discount
     * of 10 gives 89.0.
     */
    public void SpendMoney() {
        Map<String, Object> map = new HashMap<>();
        map.put("title", "全查查" + data.get(selectPos).getRemark() + "VIP");
        // The price is re-read from the list, so a stale price field cannot change the charged
        // amount.
        price = data.get(selectPos).getRealAmount();
        map.put("orderAmount", price);
        map.put("payAmount", price - discount_amount);
        map.put("orderType", "0");
        VipOrderBean qwdVipOrder = new VipOrderBean();
        // The old amount goes through the formatter and back to an int, so the order carries a
        // whole number.
        qwdVipOrder.setOldAmount(ToolUtils.getIntValue(ToolUtils.getFormatter(price)));
        qwdVipOrder.setDayCount(data.get(selectPos).getTimeLimit());
        qwdVipOrder.setVipType(0);
        qwdVipOrder.setPersonCount(1);
        qwdVipOrder.setVipParam(data.get(selectPos).getRemark());
        qwdVipOrder.setUserId(ConantPalmer.getUserBean().getUserId());
        map.put("qwdVipOrder", qwdVipOrder);
        CommonType selectList = payAdapter.getSelectList();
        // A payment type whose content is "0" goes to Alipay; any other type goes to the WXUtils
        // path.
        if (selectList.getContent().equals("0")) {
            mPresenter.aliPay(map);
        } else {
            mPresenter.wxPay(map);
        }
    }

    /**
     * Passes the server's signed order string to the SDK call in payZFB.
     */
    @Override
    public void aliPay(BaseModel<OrderFormBean> body) {
        payZFB(body.getData().getParam());
    }

    @Override
    public void wxPay(BaseModel<OrderFormBean> body) {
        OrderFormBean data = body.getData();
        // Without order data nothing is launched and no message is shown.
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
     * 支付宝支付
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.d("payMess", "payCode :" + resultStatus);
                    // "9000" is handled as success: a toast, an event with code 19 sent over the
                    // event bus, and the screen closes. "6001" shows the cancel toast, and any
                    // other status shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功");
                        EventBusUtils.sendEvent(new Event<>(19, ""));
                        activity.finish();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.show("支付取消");
                        } else {
                            ToastUtils.show("支付失败");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * PayTask.payV2 blocks until the payment UI returns, so it runs on a new thread, and its
     * result map reaches mHandler as message what=1.
     */
    public void payZFB(String orderInfo) {
        final Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Binds the keyword box: every text change starts a fresh search.
     */
    private void initListener() {
        ed_keyword = findViewById(R.id.ed_keyword);
        // The search-action callback is empty, so pressing search on the keyboard adds nothing
        // beyond the text watcher.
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
                // Page 1 makes the coming response replace the list rather than append.
                PAGE = 1;
                keyword = s.toString();
                // 调用接口
                adapter.setKeyword(keyword);
                onrefresh();
            }
        });
        ImageView iv_empty = findViewById(R.id.iv_empty);
        EditTextUtil.setEditImage(ed_keyword, iv_empty);
    }

    @Override
    protected void getData() {
        // 调用数据，获取传来的数据，进行第一次搜索
        Intent intent = getIntent();
        nearbyDataModel = (NearbyDataModel) intent.getSerializableExtra(ConantPalmer.NEARDATA);
        SearchLocation location = nearbyDataModel.getLocation();

        search_key = nearbyDataModel.getSearch_key();
        // The intent's filter is the first search's; a header pick has set its own before this.
        if (filtrateBean == null) filtrateBean = nearbyDataModel.getFilter();
        search_key.setCompany_name(keyword);

        // No page_index is set here, so the one left from an earlier getList stays in the shared
        // map.
        map.put("page_size", 20);
        map.put("search_key", search_key);
        map.put("filter", filtrateBean);
        // Both the request and the claim conditions use the same location, so a claim covers what
        // is on screen.
        if (TextUtils.isEmpty(distance)) {
            map.put("location",
                    new SearchLocation(location.getLon(), location.getLat(), location.getDistance()));
            receiveBean.setLocation(new SearchLocation(location.getLon(), location.getLat(), location.getDistance()));
        } else {
            map.put("location", new SearchLocation(location.getLon(), location.getLat(), distance));
            receiveBean.setLocation(new SearchLocation(location.getLon(), location.getLat(), distance));
        }
        receiveBean.setConditions(filtrateBean);
        receiveBean.setSearch_key(search_key);
        Log.e(TAG, "getData: " + nearbyDataModel);
        mPresenter.getSearchNearCompany(map);
    }

    @Override
    protected void getList() {
        search_key.setCompany_name(keyword);
        SearchLocation location = nearbyDataModel.getLocation();
        map.put("page_index", PAGE);
        map.put("page_size", 20);
        map.put("search_key", search_key);
        map.put("filter", filtrateBean);
        if (TextUtils.isEmpty(distance)) {
            map.put("location",
                    new SearchLocation(location.getLon(), location.getLat(), location.getDistance()));
        } else {
            map.put("location", new SearchLocation(location.getLon(), location.getLat(), distance));
        }
        Log.e(TAG, "getData: " + nearbyDataModel);
        mPresenter.getSearchNearCompany(map);
    }

    /**
     * A response without a result is ignored and the list keeps its data. Otherwise page 1
     * replaces the adapter data and later pages append. A follow-state request for this page's
     * company ids then follows.
     */
    @Override
    public void getSearchNearCompany(BaseModel<BaseListModel<SearchBean>> body) {

        BaseListModel<SearchBean> result = body.getResult();
        if (result == null) {
            return;
        }
        PagingBean paging = result.getPaging();
        dataList = result.getDataList();
        // Ceiling division turns the total into a page count; with a SIZE of 20, 45 records give
        // (45 + 19) / 20 = 3 pages.
        pages = (paging.getTotalRecords() + SIZE - 1) / SIZE; // 整页
        totalRecords = paging.getTotalRecords();
        nearbyHelp.setDataNumber(String.valueOf(paging.getTotalRecords()));
        tv_number.setText(String.valueOf(paging.getTotalRecords()));

        if (PAGE == 1) {
            adapter.setData(result.getDataList());
        } else {
            adapter.setMoreData(result.getDataList());
        }
        if (dataList != null) {
            List<String> idList = new ArrayList<>();
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    SearchBean bean = dataList.get(i);
                    SearchBean.SourceBean sourceBean = bean.get_source();
                    idList.add(String.valueOf(sourceBean.getCompany_id()));
                }
            }
            map.clear();
            // List.toString sends the ids as one string such as "[11, 42]".
            map.put("dataIds", idList.toString());
            map.put("type", 1);
            mPresenter.qwdFollowSearchFollow(map);
        }

    }

    /**
     * Only the success code "000000" shows the claim toast; other codes are silent.
     */
    @Override
    public void getReceive(BaseModel body) {
        if (body.getRetCode().equals("000000")) {
            com.lanmezo.quanchacha.utils.ToastUtils.showToast("领取成功、请到数据包下拉刷新查看");
        }
    }

    /**
     * Marks the followed companies of the latest page.
     */
    @Override
    public void qwdFollowSearchFollow(BaseModel<List<CollectBean>> body) {
        List<CollectBean> data = body.getData();
        // Matches are on the company id as a string against CollectBean.dataId. Each match sets
        // attention on the item, and the adapter then shows the updated page.
        if (dataList == null) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            SearchBean searchBean = dataList.get(i);
            SearchBean.SourceBean sourceBean = searchBean.get_source();
            long company_id = sourceBean.getCompany_id();
            for (int j = 0; j < data.size(); j++) {
                CollectBean collectBean = data.get(j);
                if (String.valueOf(company_id).equals(collectBean.getDataId())) {
                    sourceBean.setAttention(true);
                }
            }
        }
        // Page 1 is set on the adapter again to show the marks; later pages only refresh the views
        // already bound.
        if (PAGE == 1) {
            adapter.setData(dataList);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the list adapter and routes its taps: item to company details, the location action
     * to NavigationActivity with the whole bean, the follow button to save or delete, and the
     * personnel link to the base class helper.
     */
    @Override
    protected RecyclerView.Adapter getAdapter() {
        adapter = new NearbyCompanyAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                SearchBean bean = adapter.getChoseData(pos);
                SearchBean.SourceBean sourceBean = bean.get_source();
                CompanyDetailsActivity.startDetailsActivity(activity, sourceBean.getCompany_id());
            }

            @Override
            public void onChoseListener(int pos) {
                SearchBean choseData = adapter.getChoseData(pos);
                startActivity(new Intent(activity, NavigationActivity.class).putExtra(ConantPalmer.DATA,
                        choseData));
            }

            @Override
            public void onTypeListener(int type, int pos) {
                // Remembers which row was toggled.
                followPos = pos;
                SearchBean bean = adapter.getChoseData(pos);
                SearchBean.SourceBean sourceBean = bean.get_source();
                // Type 1 saves a follow keyed by company id. Any other type deletes by the
                // source's own id, not the company id.
                if (type == 1) {
                    map.clear();
                    map.put("type", 1);
                    map.put("name", sourceBean.getCompany_name());
                    map.put("dataId", sourceBean.getCompany_id());
                    map.put("img", sourceBean.getCompany_image());
                    mPresenter.qwdFollowSaveFollow(map);
                } else {
                    List<Long> listId = new ArrayList<>();
                    listId.add(Long.valueOf(sourceBean.getId()));
                    mPresenter.qwdFollowDeleteFollow(listId);
                }
            }

            @Override
            public void onPersonnelDetails(long company_id, String company_name) {
                startPersonnelDetails(company_id, company_name);
            }

        });
        return adapter;
    }

    /**
     * Results are shown in a single vertical list.
     */
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

}
