/*
 * Lets the user pay for a VIP package on behalf of another account, found by phone number. The
 * package list is first filled from VipUtil and then replaced by the server list in
 * qwdVipParamSelectList. Tapping the confirm button looks up the user, builds an order from the
 * package at selectPos, and routes it to Alipay or WeChat based on the chosen payment option. An
 * Alipay result comes back through mHandler on the main looper. A WeChat result arrives as
 * EventBus event code 18, and only that path closes the screen on success.
 */
package com.lanmezo.quanchacha.ui.mine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.user.OrderFormBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.bean.user.VipBean;
import com.lanmezo.quanchacha.bean.user.VipOrderBean;
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.third.PayResult;
import com.lanmezo.quanchacha.third.ThrPay;
import com.lanmezo.quanchacha.third.WXUtils;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.GiveVipDayAdapter;
import com.lanmezo.quanchacha.ui.mine.adapter.PayAdapter;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.VipUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 功能:赠送好友VIP
 */
@BindEventBus
public class GiveVIPActivity extends BaseMVPActivity {
    private RecyclerView recycle_vip, recycle_pay;
    private EditText ed_content;
    private TextView tv_config;

    private GiveVipDayAdapter giveVipDayAdapter;
    /**
     * Server package list that searchUserInfo indexes with selectPos, so it stays null until
     * qwdVipParamSelectList has run.
     */
    private List<VipBean> data;
    private PayAdapter payAdapter;
    /**
     * Defaults to 0, which matches the first package that qwdVipParamSelectList marks as selected;
     * only a tap on a package changes it.
     */
    private int selectPos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_give_v_i_p;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("赠送好友VIP");
        ed_content = findViewById(R.id.ed_content);
        tv_config = findViewById(R.id.tv_config);

        recycle_vip = findViewById(R.id.recycle_vip);
        recycle_vip.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        giveVipDayAdapter = new GiveVipDayAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                selectPos = position;
                giveVipDayAdapter.setSelect(position);
                VipBean pakageFormBean = giveVipDayAdapter.getChoseData(position);
                // The confirm button label always shows the price of the package currently chosen,
                // for example "立即支付 ￥" plus the formatted real amount.
                tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(pakageFormBean.getRealAmount()) + " 为TA买单");
            }
        });
        recycle_vip.setAdapter(giveVipDayAdapter);
        // Local placeholder list; it is overwritten when the server list arrives in
        // qwdVipParamSelectList.
        giveVipDayAdapter.setData(VipUtil.getVipList());

        recycle_pay = findViewById(R.id.recycle_pay);
        recycle_pay.setLayoutManager(new GridLayoutManager(activity, 2));
        payAdapter = new PayAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                payAdapter.setSelect(position);
            }
        });
        recycle_pay.setAdapter(payAdapter);
        payAdapter.setData(VipUtil.getPayList());
        tv_config.setOnClickListener(this);
    }

    @Override
    protected void getData() {
        // The reply is delivered to qwdVipParamSelectList below.
        mPresenter.qwdVipParamSelectList(0);
    }

    @Override
    public void qwdVipParamSelectList(BaseModel<List<VipBean>> baseModel) {
        data = baseModel.getData();
        // When the list is non-empty, the first package is pre-selected and priced on the button
        // so that it agrees with selectPos = 0; the local variable shadows the field.
        if (ToolUtils.isList(data)) {
            VipBean data = this.data.get(0);
            data.setSelect(true);
            tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(data.getRealAmount()) + " 为TA买单");
        }
        giveVipDayAdapter.setData(data);
    }

    @Override
    protected void onViewClick(View view) {
        String phoneText = ed_content.getText().toString();
        // Only an empty field is rejected here; any other text is sent to the lookup, and the
        // order is built in searchUserInfo once the user comes back.
        if (phoneText.isEmpty()) {
            ToastUtils.showToastOne(activity, "输入手机号");
            return;
        }
        mPresenter.searchUserInfo(phoneText);
    }

    @Override
    public void searchUserInfo(BaseModel<UserBean> baseModel) {
        UserBean userBean = baseModel.getData();
        if (userBean == null) {
            ToastUtils.showToastOne(activity, "没有相关用户信息");
            return;
        }
        Map<String, Object> param = new HashMap<>();
        // The order title joins the app name, the package remark and "VIP", and both order and pay
        // amounts use the package's real amount.
        param.put("title", "全查查" + data.get(selectPos).getRemark() + "VIP");
        double amount = data.get(selectPos).getRealAmount();
        param.put("orderAmount", amount);
        param.put("payAmount", amount);
        param.put("orderType", "0");
        VipOrderBean vipOrderBean = new VipOrderBean();
        // The VIP order targets the looked-up user's id rather than the signed-in user, with
        // vipType 0 and a single person.
        vipOrderBean.setUserId(userBean.getUserId());
        // oldAmount is the amount formatted by ToolUtils.getFormatter and then converted back
        // through ToolUtils.getIntValue.
        vipOrderBean.setOldAmount(ToolUtils.getIntValue(ToolUtils.getFormatter(amount)));
        vipOrderBean.setDayCount(data.get(selectPos).getTimeLimit());
        vipOrderBean.setVipType(0);
        vipOrderBean.setPersonCount(1);
        vipOrderBean.setVipParam(data.get(selectPos).getRemark());
        param.put("qwdVipOrder", vipOrderBean);
        CommonType pay = payAdapter.getSelectList();
        // A payment option whose content is "0" goes to Alipay, and every other option goes to
        // WeChat.
        if (pay.getContent().equals("0"))//支付宝支付
            mPresenter.aliPay(param);
        else//微信支付
            mPresenter.wxPay(param);
    }

    @Override
    public void aliPay(BaseModel<OrderFormBean> baseModel) {
        // The server-signed order string is handed directly to the Alipay SDK.
        payZFB(baseModel.getData().getParam());
    }

    @Override
    public void wxPay(BaseModel<OrderFormBean> baseModel) {
        OrderFormBean orderFormBean = baseModel.getData();
        // If no order data comes back, nothing is launched and no message is shown.
        if (orderFormBean != null) {
            ThrPay payParam = new ThrPay();
            payParam.setNonceStr(orderFormBean.getNoncestr());
            payParam.setPartnerId(orderFormBean.getPartnerid());
            payParam.setPrepayId(orderFormBean.getPrepayid());
            payParam.setSign(orderFormBean.getSign());
            payParam.setTimeStamp(orderFormBean.getTimestamp());

            WXUtils.getInstance().pay(activity, payParam);
        }
    }


    //**********************************支付宝支付
    public void payZFB(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread and posts the
        // result map as message 1.
        Runnable payRunnable = () -> {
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
     * Bound to the main looper so the result toasts run on the UI thread.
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
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort(activity, "支付成功");
                    } else {
                        // Status 6001 is reported as cancelled and any other non-9000 status as
                        // failed; the activity stays open in every Alipay case.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.showShort(activity, "支付取消");
                        } else {
                            ToastUtils.showShort(activity, "支付失败");
                        }
                    }
                    break;
                }
            }
        }
    };

    /**
     * Receives the WeChat payment outcome on the main thread as event code 18.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Event<String> event) {
        if (event.getCode() == 18) {
            String resultCode = event.getData();
            // Result "0" shows success, broadcasts event 19 with empty data and closes the screen;
            // "-1" shows failure, and any other value shows cancelled.
            if (resultCode.equals("0")) {//成功
                ToastUtils.showShort(activity, "支付成功");
                EventBusUtils.sendEvent(new Event<>(19, ""));
                finish();
            } else if (resultCode.equals("-1")) {
                ToastUtils.showShort(activity, "支付失败");
            } else {
                ToastUtils.showShort(activity, "支付取消");
            }
        }
    }
}
