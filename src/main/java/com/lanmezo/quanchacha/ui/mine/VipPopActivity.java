/*
 * VIP purchase popup, opened and closed without transition animations. It loads VIP plans into a
 * three-column grid and a fixed list of pay methods into a two-column grid. getData asks the
 * presenter for the plans, and the callback preselects the first plan and shows its price on the
 * pay button. Clicking that button builds an order from the plan at selectPos and calls aliPay or
 * wxPay on the presenter. The Alipay result comes back through a main-looper Handler, and a result
 * string for event code 18 is handled in handleEvent. Both success paths post event 19 and close
 * the popup.
 */
package com.lanmezo.quanchacha.ui.mine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.user.OrderFormBean;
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
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.StatusBarUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.VipUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * VIP会员弹窗
 * activity_vip_pop
 */
@BindEventBus
public class VipPopActivity extends BaseMVPActivity {

    private RecyclerView recycle_vip, recycle_pay;
    private GiveVipDayAdapter giveVipDayAdapter;
    private PayAdapter payAdapter;
    /**
     * Index into data of the chosen plan. It starts at 0, matching the first plan that
     * qwdVipParamSelectList marks selected, and the plan grid's click listener updates it.
     */
    private int selectPos;
    private TextView tv_config;
    /**
     * Plan list from the presenter; the adapter shows it, and onViewClick reads the entry at
     * selectPos.
     */
    private List<VipBean> data;

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setStatusBarColor(this, true, R.color.white10000000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_pop;
    }

    @Override
    protected void initView() {
        // Zero animations here and again in finish, so the popup appears and disappears with no
        // transition.
        overridePendingTransition(0, 0);
        tv_config = (TextView) inflate.findViewById(R.id.tv_config);
        recycle_vip = (RecyclerView) inflate.findViewById(R.id.recycle_vip);
        recycle_vip.setLayoutManager(new GridLayoutManager(activity, 3));
        giveVipDayAdapter = new GiveVipDayAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                selectPos=position;
                giveVipDayAdapter.setSelect(position);
                VipBean choseData = (VipBean) giveVipDayAdapter.getChoseData(position);
                // Shows the raw realAmount here, while the initial label in qwdVipParamSelectList
                // formats it with ToolUtils.getFormatter.
                tv_config.setText("立即支付 ￥" + choseData.getRealAmount());

            }
        });
        recycle_vip.setAdapter(giveVipDayAdapter);

        recycle_pay = (RecyclerView) inflate.findViewById(R.id.recycle_pay);

        recycle_pay.setLayoutManager(new GridLayoutManager(activity, 2));

        payAdapter = new PayAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                payAdapter.setSelect(position);
            }
        });
        recycle_pay.setAdapter(payAdapter);
        // onViewClick later reads the selected item's content from this list to choose between
        // Alipay and WeChat Pay.
        payAdapter.setData(VipUtil.getPayList());
        tv_config.setOnClickListener(this);

        findViewById(R.id.iv_close).setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void getData() {
        // The reply arrives in qwdVipParamSelectList.
        mPresenter.qwdVipParamSelectList(0);
    }

    @Override
    public void qwdVipParamSelectList(BaseModel<List<VipBean>> data) {
        this.data = data.getData();
        // The first plan is marked selected and its price shown only when ToolUtils.isList accepts
        // the list; the list is handed to the adapter either way.
        if (ToolUtils.isList(this.data)) {
            VipBean vipBean = this.data.get(0);
            vipBean.setSelect(true);
            tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(vipBean.getRealAmount()));
        }
        giveVipDayAdapter.setData(this.data);
    }

    @Override
    protected void onViewClick(View view) {
        // In initView only tv_config uses this activity as its click listener, so this handler
        // starts an order without checking which view was clicked.
        Map<String, Object> map=new HashMap<>();
        // The title joins 全查查, the plan's remark and VIP.
        map.put("title","全查查"+data.get(selectPos).getRemark()+"VIP");
        double price=data.get(selectPos).getRealAmount();
        map.put("orderAmount",price);
        map.put("payAmount",price);
        map.put("orderType","0");
        VipOrderBean vipOrderBean =new VipOrderBean();
        // The old amount is the price passed through getFormatter and then getIntValue, while
        // orderAmount and payAmount keep the raw double.
        vipOrderBean.setOldAmount(ToolUtils.getIntValue(ToolUtils.getFormatter(price)));
        vipOrderBean.setDayCount(data.get(selectPos).getTimeLimit());
        vipOrderBean.setVipType(0);
        vipOrderBean.setPersonCount(1);
        vipOrderBean.setVipParam(data.get(selectPos).getRemark());
        vipOrderBean.setUserId(ConantPalmer.getUserBean().getUserId());
        map.put("qwdVipOrder",vipOrderBean);
        CommonType selectList = payAdapter.getSelectList();
        // A content of "0" goes to aliPay; any other content goes to wxPay.
        if(selectList.getContent().equals("0")){
            mPresenter.aliPay(map);
        }
        else{
            mPresenter.wxPay(map);
        }
    }

    @Override
    public void aliPay(BaseModel<OrderFormBean> data) {
        // The order string from the server is passed unchanged to payZFB.
        payZFB(data.getData().getParam());
    }

    @Override
    public void wxPay(BaseModel<OrderFormBean> data) {
        OrderFormBean orderBean = data.getData();
        // A null order skips the WeChat call without any message.
        if (orderBean != null) {
            ThrPay thrPay = new ThrPay();
            thrPay.setNonceStr(orderBean.getNoncestr());
            thrPay.setPartnerId(orderBean.getPartnerid());
            thrPay.setPrepayId(orderBean.getPrepayid());
            thrPay.setSign(orderBean.getSign());
            thrPay.setTimeStamp(orderBean.getTimestamp());
            WXUtils.getInstance().pay(activity, thrPay);
        }
    }

    public void payZFB(String paramStr) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread; the result map is
        // posted to mHandler with what = 1.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(paramStr, true);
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
     * Bound to the main looper, so the toasts and finish run on the UI thread even though messages
     * come from the pay thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                     /*对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。*/
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // "9000" posts event 19 and closes, "6001" only shows a cancel toast, and any
                    // other status shows a failure toast and keeps the popup open.
                    String resultStatus = payResult.getResultStatus();
                    Log.d("payMess", "payCode :" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.show("支付成功");
                        EventBusUtils.sendEvent(new Event(19, ""));
                        finish();

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.show("支付取消");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.show("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Event<String> event) {
        // The event data is compared as a string: "0" follows the same success path as Alipay
        // (event 19 and finish), "-1" shows a failure toast, and anything else shows a cancel
        // toast.
        if (event.getCode() == 18) {
            if (event.getData().equals("0")) {
                ToastUtils.show("支付成功");
                EventBusUtils.sendEvent(new Event(19, ""));
                finish();
            } else if (event.getData().equals("-1")) {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                ToastUtils.show("支付失败");
            }  else{
                ToastUtils.show("支付取消");
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
