/*
 * Drives the screen for buying either a single-user VIP plan (type 1) or an enterprise package for
 * 10 to 60 people (any other type). The presenter loads the plan list, and the first plan is
 * preselected. Picking a plan, changing the head count or typing a six-character business code
 * updates the shared price, person-count and discount fields. These fields feed the totals and the
 * pay button text. Pressing the pay button builds an order and sends it to the Alipay or wxPay
 * request, depending on the selected payment method. Results come back through the main-thread
 * handler for Alipay and through an event of code 18 otherwise.
 */
package com.lanmezo.quanchacha.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.user.BusinessCodeBean;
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
import com.lanmezo.quanchacha.ui.base.BaseMVPFragment;
import com.lanmezo.quanchacha.ui.mine.GiveVIPActivity;
import com.lanmezo.quanchacha.ui.mine.OpenVIPActivity;
import com.lanmezo.quanchacha.ui.mine.RedeemCodeActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.GiveVipDayAdapter;
import com.lanmezo.quanchacha.ui.mine.adapter.PayAdapter;
import com.lanmezo.quanchacha.ui.mine.adapter.Pay_interests_Adapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.VipUtil;
import com.lanmezo.quanchacha.view.OnEditorActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class OpenVipFragment extends BaseMVPFragment {

    /**
     * Read from the arguments. It decides which controls are shown, is sent as pack_code in
     * discount checks, and is sent as type - 1 for the plan list request and the order's vipType.
     */
    private int type;
    private LinearLayout ll_setVIP, tv_code, ll_yewu;
    private TextView tv_phoneNumber, tv_expireTime, tv_price, tv_person_num, tv_sumPrice, tv_person, tv_savePrice, tv_config;
    private ImageView iv_add, iv_sub, tv_image;
    private EditText ed_key;
    private List<VipBean> datalist = new ArrayList<>();
    private GiveVipDayAdapter giveVipDayAdapter;
    private PayAdapter payAdapter;
    private Pay_interests_Adapter interestsAdapter;

    private RecyclerView recycle_vip, recycle_pay, recycler_vip_qy;
    /**
     * selectPos indexes into data when the order is built. personNum is 1 for type 1 and stays
     * within 10..60 otherwise. discount_amount comes from the business-code response and is reset
     * to 0 when the code is not six characters long.
     */
    private int selectPos, personNum, discount_amount;
    /**
     * price and oldPrice are per-person amounts for the chosen plan. priceSum is price * personNum
     * and is only recomputed in setPrice.
     */
    private double price, oldPrice, priceSum;
    private List<VipBean> data;
    /**
     * Last trimmed text of ed_key. It stays null until the user types, so a plan click before
     * typing takes the no-code branch of getBusinss.
     */
    private String trim;
    /**
     * Id of the selected plan, sent as pay_id when a business code is checked.
     */
    private int paid;

    public static OpenVipFragment newInstance(Bundle bundle) {
        OpenVipFragment fragment = new OpenVipFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_vip;
    }

    @Override
    public void initViews() {
        // getArguments() must be non-null, so the fragment should be created through newInstance
        // with a bundle holding ConantPalmer.TYPE.
        type = getArguments().getInt(ConantPalmer.TYPE);
        ll_setVIP = (LinearLayout) findView(R.id.ll_setVIP);
        tv_phoneNumber = (TextView) findView(R.id.tv_phoneNumber);
        tv_expireTime = (TextView) findView(R.id.tv_expireTime);
        iv_sub = (ImageView) findView(R.id.iv_sub);
        iv_add = (ImageView) findView(R.id.iv_add);
        tv_person = (TextView) findView(R.id.tv_person);
        tv_price = (TextView) findView(R.id.tv_price);
        tv_person_num = (TextView) findView(R.id.tv_person_num);
        tv_sumPrice = (TextView) findView(R.id.tv_sumPrice);
        tv_savePrice = (TextView) findView(R.id.tv_savePrice);
        tv_code = (LinearLayout) findView(R.id.tv_code);
        tv_image = (ImageView) findView(R.id.tv_image);
        ll_yewu = (LinearLayout) findView(R.id.ll_yewu);
        if (type != 1) {
            ll_yewu.setVisibility(View.GONE);
        }

        tv_config = (TextView) findView(R.id.tv_config);
        recycle_vip = (RecyclerView) findView(R.id.recycle_vip);
        recycle_vip.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        giveVipDayAdapter = new GiveVipDayAdapter(activity, type, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int pos) {
                // The clicked position becomes the selection used later by pay(), and the selected
                // plan's amounts replace price and oldPrice.
                selectPos = pos;
                giveVipDayAdapter.setSelect(pos);
                VipBean choseData = (VipBean) giveVipDayAdapter.getChoseData(pos);
                if (type == 1) {
                    tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(choseData.getRealAmount()));
                }
                paid = choseData.getId();
                price = choseData.getRealAmount();
                oldPrice = choseData.getOldAmount();
                String time = TimeUtil.getTime("yyyy-MM-dd");
                // The expiry shown is today's date, formatted yyyy-MM-dd and moved forward by the
                // plan's time limit through TimeUtil.
                tv_expireTime.setText(TimeUtil.getTimeLater(time, "yyyy-MM-dd", choseData.getTimeLimit()));
                // setPrice must run first so priceSum is current. getBusinss shows priceSum when
                // there is no code, and the discount response subtracts from it.
                setPrice();
                getBusinss(trim, paid, type, price);
            }
        });
        recycle_vip.setAdapter(giveVipDayAdapter);

        recycle_pay = (RecyclerView) findView(R.id.recycle_pay);
        recycle_pay.setLayoutManager(new GridLayoutManager(activity, 2));
        payAdapter = new PayAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                payAdapter.setSelect(pos);
            }
        });
        recycle_pay.setAdapter(payAdapter);
        payAdapter.setData(VipUtil.getPayList());
        recycler_vip_qy = (RecyclerView) findView(R.id.recycler_vip_qy);
        recycler_vip_qy.setLayoutManager(new LinearLayoutManager(activity));
        interestsAdapter = new Pay_interests_Adapter(activity, new OnAdapterClickListenerImpl() {
        });
        recycler_vip_qy.setAdapter(interestsAdapter);
        interestsAdapter.setData(VipUtil.getInterstsList());

        tv_config.setOnClickListener(this);
        findView(R.id.ll_giveVip).setOnClickListener(this);
        findView(R.id.ll_cdk).setOnClickListener(this);

        // Single-user purchases hide the head-count section, so the add and sub buttons are only
        // reachable for the enterprise type.
        ll_setVIP.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        // The starting head count equals the lower bound that onClick enforces for enterprise
        // packages.
        personNum = type == 1 ? 1 : 10;
        mPresenter.qwdVipParamSelectList(type - 1);
        iv_sub.setOnClickListener(this);
        iv_add.setOnClickListener(this);

        // This assigns ed_key, which the tv_code click lambda later makes visible.
        initListener();

        tv_code.setOnClickListener(v -> {
            tv_image.setSelected(true);
            ed_key.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Only a code of exactly six characters reaches the server. Any other value clears the
     * discount and shows the undiscounted priceSum on the button. The amount is truncated to an
     * int, so 99.9 is sent as 99. The user id must be a numeric string or parseInt throws.
     */
    public void getBusinss(String business_code, int pay_id, int pack_code, double amount) {
        if (business_code == null || business_code == "" || business_code.length() != 6) {
            discount_amount = 0;
            tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(priceSum));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", Integer.parseInt(ConantPalmer.getUserBean().getUserId()));
        map.put("business_code", business_code);
        map.put("pay_id", pay_id);
        map.put("pack_code", pack_code);
        map.put("amount", new Double(amount).intValue());
        mPresenter.getBusinsscode(map);
    }

    private void initListener() {
        ed_key = (EditText) findView(R.id.ed_key);
        ed_key.setOnEditorActionListener(new OnEditorActionListener(activity) {
            @Override
            public void onEditorActionListener(String trim) {
            }
        });

        ed_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e(TAG, "devlog-----输入内容22: " + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e(TAG, "devlog-----输入内容11: " + s);
            }

            // Every edit re-checks the code against the current plan. Deleting one character from
            // a valid six-character code therefore drops the discount back to 0.
            @Override
            public void afterTextChanged(Editable s) {
                Log.e(TAG, "devlog-----输入内容: " + s.toString().trim());
                trim = s.toString().trim();
                getBusinss(trim, paid, type, price);
            }
        });
    }


    @Override
    public void qwdVipParamSelectList(BaseModel<List<VipBean>> body) {
        // data and datalist point to the same list, so the index used in pay() matches what the
        // adapter shows.
        data = body.getData();
        datalist = data;
        if (ToolUtils.isList(datalist)) {
            paid = data.get(0).getId();
            VipBean bean = datalist.get(0);
            bean.setSelect(true);
            price = bean.getRealAmount();
            // The old amount passes through the formatter and then an integer conversion before it
            // is stored.
            oldPrice = ToolUtils.getIntValue(ToolUtils.getFormatter(bean.getOldAmount()));
            // Type 1 shows the single price, for example 99. Other types show price * personNum,
            // for example 30 * 10 = 300, followed by the enterprise label.
            tv_config.setText(type == 1 ? "立即支付 ￥" + ToolUtils.getIntValue(ToolUtils.getFormatter(price)) : "立即支付 ￥" + ToolUtils.getIntValue(ToolUtils.getFormatter(price * personNum)) + " 开通企业套餐");
            setPrice();
            UserBean userBean = ConantPalmer.getUserBean();
            if (userBean != null) {
                tv_phoneNumber.setText(userBean.getPhone());
                String time = TimeUtil.getTime("yyyy-MM-dd");
                // Phone number and expiry are only filled when a user is cached. The expiry is
                // based on the first plan's time limit.
                tv_expireTime.setText(TimeUtil.getTimeLater(time, "yyyy-MM-dd", data.get(0).getTimeLimit()));
            }
        }
        // The adapter receives the list even when it is empty, and then no price fields are set.
        giveVipDayAdapter.setData(datalist);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // Bounds are checked before the change. At 60, add shows a toast and leaves the
                // count at 60, and at 10, sub does the same.
                if (personNum >= 60) {
                    ToastUtils.showToastOne(activity, "企业套餐开通最多60人");
                    return;
                }
                personNum += 1;
                tv_person.setText(personNum + " 人");
                setPrice();
                break;
            case R.id.iv_sub:
                if (personNum <= 10) {
                    ToastUtils.showToastOne(activity, "企业套餐开通最低10人起");
                    return;
                }
                personNum -= 1;
                tv_person.setText(personNum + " 人");
                setPrice();
                break;
            case R.id.ll_giveVip:
                startActivity(new Intent(activity, GiveVIPActivity.class));
                break;
            case R.id.ll_cdk:
                startActivity(new Intent(activity, RedeemCodeActivity.class));
                break;
            case R.id.tv_config:
                pay();
                break;
        }
    }

    /**
     * Worked example: price 30, personNum 12 and oldPrice 50 give priceSum 360 and a saving of 50
     * * 12 - 360 = 240. When oldPrice is 0, the saving shows 0.
     */
    private void setPrice() {
        tv_price.setText(ToolUtils.getFormatter(price));
        tv_person_num.setText(String.valueOf(personNum));
        priceSum = price * personNum;
        tv_sumPrice.setText(ToolUtils.getFormatter(priceSum));
        // Only the enterprise type refreshes the button here, subtracting any discount already
        // received.
        if (type == 2) {
            tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(priceSum - discount_amount) + " 开通企业套餐");
        }
        if (oldPrice != 0) {
            tv_savePrice.setText(ToolUtils.getFormatter(oldPrice * personNum - priceSum));
        } else {
            tv_savePrice.setText(ToolUtils.getFormatter(oldPrice));
        }
    }

    @Override
    public void getBusinsscode(BaseModel<BusinessCodeBean> body) {
        // The discount is applied only when retCode equals "000000". Otherwise discount_amount
        // keeps its previous value.
        if (body.getRetCode().equals("000000")) {
            BusinessCodeBean result = body.getResult();
            discount_amount = result.getDiscount_amount();
            tv_config.setText("已优惠" + discount_amount + "￥立即支付 ￥" + ToolUtils.getFormatter(priceSum - discount_amount));
        }
    }

    /**
     * Needs data to be loaded, because the title, day count and plan remark come from
     * data.get(selectPos).
     */
    private void pay() {
        Map<String, Object> map = new HashMap<>();
        if (type == 1) {
            map.put("title", "全查查" + data.get(selectPos).getRemark() + "VIP");
        } else {
            map.put("title", "全查查" + data.get(selectPos).getRemark() + "套餐");
        }
        // orderAmount is the full total and payAmount is that total minus discount_amount, for
        // example 360 - 20 = 340.
        map.put("orderAmount", priceSum);
        map.put("payAmount", priceSum - discount_amount);
        map.put("orderType", "0");
        VipOrderBean bean = new VipOrderBean();
        bean.setUserId(ConantPalmer.getUserBean().getUserId());
        bean.setOldAmount(ToolUtils.getIntValue(ToolUtils.getFormatter(priceSum)));
        bean.setDayCount(data.get(selectPos).getTimeLimit());
        bean.setVipType(type - 1);
        bean.setPersonCount(personNum);
        bean.setVipParam(data.get(selectPos).getRemark());
        map.put("qwdVipOrder", bean);
        CommonType selectList = payAdapter.getSelectList();
        // The selected payment entry with content "0" sends the order to aliPay. Any other content
        // goes to wxPay.
        if (selectList.getContent().equals("0")) {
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
        // Payment is launched only when the response carries order data. Its nonce, partner id,
        // prepay id, sign and timestamp are copied into a ThrPay for WXUtils.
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
     * PayTask.payV2 blocks until the payment flow ends, so it runs on a new thread. Its result map
     * is posted as message 1 to the main-looper handler.
     */
    public void payZFB(final String orderInfo) {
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
     * Bound to the main looper, so the toasts and the activity finish run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Per the existing comment, 9000 is success. 6001 is reported as cancelled,
                    // and every other status as failure.
                    String resultStatus = payResult.getResultStatus();
                    Log.d("payMess", "payCode :" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort(activity, "支付成功");
                        // On success, event 19 is broadcast before the host is finished. The cast
                        // requires this fragment to be hosted by OpenVIPActivity.
                        EventBusUtils.sendEvent(new Event<>(19, ""));
                        ((OpenVIPActivity) activity).finish();
                    } else {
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
     * Delivered on the main thread. Only code 18 is handled: "0" means success, "-1" means failure
     * and any other data means cancelled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Event<String> event) {
        if (event.getCode() == 18) {
            if (event.getData().equals("0")) {
                ToastUtils.showShort(activity, "支付成功");
                EventBusUtils.sendEvent(new Event<>(19, ""));
                ((OpenVIPActivity) activity).finish();
            } else {
                if (event.getData().equals("-1")) {
                    ToastUtils.showShort(activity, "支付失败");
                } else {
                    ToastUtils.showShort(activity, "支付取消");
                }
            }
        }
    }

}
