/*
 * Binds a phone number to a WeChat login. The WeChat user info comes in through the DATA extra.
 * The user requests an SMS code, ticks the agreement and submits, and the phone, code and WeChat
 * info go to the presenter together. Every click goes through onViewClick because the activity
 * itself is the listener. On a reply that has data, the token is stored, an event is sent and
 * LOGIN is returned; otherwise LoginActivity opens. In both cases the countdown is cancelled and
 * the screen closes.
 */
package com.lanmezo.quanchacha.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.WeChatLoginBean;
import com.lanmezo.quanchacha.bean.user.LoginBean;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.CountDownTimerUtils;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneActivity extends BaseMVPActivity {
    private EditText ed_phone;
    private EditText ed_code;
    private CountDownTimerUtils countDownTimerUtils;
    private TextView tv_getCode;
    /**
     * Starts false, so binding is refused until the agreement row has been tapped once.
     */
    private boolean isAgreement;
    private ImageView iv_select;
    /**
     * Holds whatever the DATA extra contained, null if it was absent; it is put into the request
     * map unchanged.
     */
    private WeChatLoginBean.WeiXinUserInfoBean weiXinUserInfo;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        weiXinUserInfo = (WeChatLoginBean.WeiXinUserInfoBean) getIntent().getSerializableExtra(ConantPalmer.DATA);
        findTopBar();
        setTopTitle("绑定手机号");
        ed_phone = findViewById(R.id.ed_phone);
        ed_code = findViewById(R.id.ed_code);
        tv_getCode = findViewById(R.id.tv_getCode);
        iv_select = findViewById(R.id.iv_select);
        // Counts down 60000 ms in 1000 ms steps, which is 60 one-second ticks shown on tv_getCode.
        countDownTimerUtils = new CountDownTimerUtils(tv_getCode, 60000, 1000);
        tv_getCode.setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        findViewById(R.id.tv_privacy_policy).setOnClickListener(this);
        findViewById(R.id.lin_agreement).setOnClickListener(this);
    }

    @Override
    protected void getData() {

    }
    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){
            case R.id.tv_getCode://获取验证码

                // Requires exactly 11 characters; for example, a 10-digit entry is rejected. The
                // characters themselves are not checked.
                if (ed_phone.getText().toString().length() != 11) {
                    com.hjq.toast.ToastUtils.show("请输入正确的手机号");
                    return;
                }
                // The countdown does not start here; it starts only in the sendSms reply.
                mPresenter.sendSms(ed_phone.getText().toString(), "3");
                break;
            case R.id.btn_login://登录
                bind();
                break;
            case R.id.tv_user_agreement:
                startActivity(new Intent(activity,AgreementActivity.class).putExtra(ConantPalmer.TYPE,AgreementActivity.USER_AGREEMENT));
                break;
            case R.id.tv_privacy_policy:
                startActivity(new Intent(activity,AgreementActivity.class).putExtra(ConantPalmer.TYPE,AgreementActivity.PRIVACY_POLICY));
                break;
            case R.id.lin_agreement:
                // The icon is chosen from the state before the flip: from false it shows xuan1 and
                // then becomes true.
                if (!isAgreement){
                    iv_select.setImageResource(R.mipmap.xuan1);
                }else {
                    iv_select.setImageResource(R.mipmap.xuan2);
                }
                isAgreement = !isAgreement;
                break;
            default:
                break;

        }
    }

    /**
     * Checks the agreement first, then that both phone and code are non-empty, and only then calls
     * the presenter.
     */
    private void bind() {
        if (!isAgreement){
            com.lanmezo.quanchacha.utils.ToastUtils.showToast("请阅读并同意《用户协议》和《隐私政策》");
            return;
        }
        String phone = ed_phone.getText().toString();
        String code = ed_code.getText().toString();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            Map<String, Object> map = new HashMap<>();
            map.put("accountNo", ed_phone.getText().toString());
            map.put("code", ed_code.getText().toString());
            map.put("weiXinUserInfo", weiXinUserInfo);
            mPresenter.bindingPhone(map);
        } else {
            ToastUtils.show("请完善信息");
        }

    }


    @Override
    public void bindingPhone(BaseModel<LoginBean> body) {

        // A reply with null data does not log in; it sends the user to LoginActivity instead.
        if (body.getData()!=null) {

            ConantPalmer.setToken(activity, body.getData().getToken());
            EventBusUtils.sendEvent(new Event<>(1, ""));
            // Returns ConantPalmer.LOGIN instead of RESULT_OK, so the caller must check for that
            // code.
            setResult(ConantPalmer.LOGIN,new Intent());
        }else {
            startActivity(new Intent(activity, LoginActivity.class));
        }
        // Cancelling the timer stops it from ticking on tv_getCode after the activity has
        // finished.
        countDownTimerUtils.cancel();
        finish();
    }

    @Override
    public void sendSms(BaseModel body) {
        countDownTimerUtils.start();
        ToastUtils.show(body.getMessage());
    }
}
