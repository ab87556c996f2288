/*
 * A login screen that offers three ways in: an SMS code, a password, or WeChat, with the code and
 * password routes each behind an agreement checkbox. The field type picks the code form (0) or the
 * password form (1), and setLayout makes the views match. A successful login stores the token with
 * ConantPalmer.setToken, posts Event(1, ""), sets the result ConantPalmer.LOGIN and finishes.
 * WeChat login starts in WXUtils; the authorization code comes back as a WXUserInfo event and is
 * sent to the server, and a 405 reply opens BindPhoneActivity. The register and bind screens are
 * started with ConantPalmer.FINISH, and this screen closes when either of them returns data.
 */
package com.lanmezo.quanchacha.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.WeChatLoginBean;
import com.lanmezo.quanchacha.bean.user.LoginBean;
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.third.WXUserInfo;
import com.lanmezo.quanchacha.third.WXUtils;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.CountDownTimerUtils;
import com.lanmezo.quanchacha.utils.StatusBarUtil;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class LoginActivity extends BaseMVPActivity {
    private TextView tv_pswLogin;
    private ImageView iv_pswMark, iv_select;
    private ImageView iv_codeMark;
    private LinearLayout ll_code;
    private LinearLayout ll_psw;
    private TextView tv_codeLogin;
    private EditText ed_phone;
    private EditText ed_code;
    private TextView tv_getCode;
    private EditText ed_psw;
    /**
     * 0 means SMS code login and 1 means password login; the code only ever sets these two values,
     * and the screen starts in code mode.
     */
    private int type = 0;
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * Starts false and is flipped by tapping lin_agreement; login and WeChat require it, but
     * sending an SMS code does not.
     */
    private boolean isAgreement;

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setStatusBarIn(this, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView() {
        tv_codeLogin = findViewById(R.id.tv_codeLogin);
        iv_codeMark = findViewById(R.id.iv_codeMark);
        tv_pswLogin = findViewById(R.id.tv_pswLogin);
        iv_pswMark = findViewById(R.id.iv_pswMark);
        ll_psw = findViewById(R.id.ll_psw);
        ll_code = findViewById(R.id.ll_code);
        ed_phone = findViewById(R.id.ed_phone);
        ed_code = findViewById(R.id.ed_code);
        ed_psw = findViewById(R.id.ed_psw);
        tv_getCode = findViewById(R.id.tv_getCode);
        iv_select = findViewById(R.id.iv_select);
        findViewById(R.id.ll_codeLogin).setOnClickListener(this);
        findViewById(R.id.ll_pswLogin).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.iv_wx).setOnClickListener(this);
        findViewById(R.id.tv_getCode).setOnClickListener(this);
        findViewById(R.id.iv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        findViewById(R.id.tv_privacy_policy).setOnClickListener(this);
        findViewById(R.id.lin_agreement).setOnClickListener(this);

        // Counts 60000 ms in 1000 ms ticks, meaning 60 one-second steps on tv_getCode; it is
        // started only once sendSms reports success.
        countDownTimerUtils = new CountDownTimerUtils(tv_getCode, 60000, 1000);
    }

    /**
     * Each of the six views follows type; for example, type 1 shows the password marker and panel,
     * hides the code marker and panel, and dims the code tab to white99.
     */
    private void setLayout() {

        iv_codeMark.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        iv_pswMark.setVisibility(type == 1 ? View.VISIBLE : View.GONE);

        tv_codeLogin.setTextColor(type == 0 ? ToolUtils.showColor(activity,R.color.white) : ToolUtils.showColor(activity,R.color.white99));
        tv_pswLogin.setTextColor(type == 1 ? ToolUtils.showColor(activity,R.color.white) : ToolUtils.showColor(activity,R.color.white99));

        ll_code.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        ll_psw.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.lin_agreement:
                // The icon is chosen from the old value before it is flipped: while unchecked, a
                // tap shows xuan1 and then sets isAgreement to true.
                if (!isAgreement) {
                    iv_select.setImageResource(R.mipmap.xuan1);
                } else {
                    iv_select.setImageResource(R.mipmap.xuan2);
                }
                isAgreement = !isAgreement;
                break;
            case R.id.tv_user_agreement:
                startActivity(new Intent(activity, AgreementActivity.class).putExtra(ConantPalmer.TYPE, AgreementActivity.USER_AGREEMENT));

                break;
            case R.id.tv_privacy_policy:
                startActivity(new Intent(activity, AgreementActivity.class).putExtra(ConantPalmer.TYPE, AgreementActivity.PRIVACY_POLICY));
                break;
            case R.id.ll_codeLogin:
                type = 0;
                setLayout();
                break;
            case R.id.ll_pswLogin:
                type = 1;
                setLayout();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_getCode:
                // Only the length is checked, so any 11 characters pass; the "1" argument is
                // passed to the presenter unchanged.
                if (ed_phone.getText().toString().length() != 11) {
                    com.hjq.toast.ToastUtils.show("请输入正确的手机号");
                    return;
                }
                mPresenter.sendSms(ed_phone.getText().toString(), "1");
                break;
            case R.id.tv_register:
                // Started with FINISH so that, when registration returns data, onActivityResult
                // closes this screen too.
                startActivityForResult(new Intent(activity, RegisterActivity.class), ConantPalmer.FINISH);
                break;
            case R.id.iv_wx:
                if (!isAgreement) {
                    ToastUtils.showToast("请阅读并同意《用户协议》和《隐私政策》");
                    return;
                }
                WXUtils.getInstance().loginWeixin(activity);
                break;
        }
    }

    @Override
    public void sendSms(BaseModel body) {
        countDownTimerUtils.start();
        ToastUtils.showLong(activity, body.getMessage());
    }

    /**
     * Checks run in this order: agreement, then an 11-character phone number, then the code or the
     * password depending on type; the first failure shows a toast and returns. Only password login
     * also sends the JPush registration ID.
     */
    private void login() {
        if (!isAgreement) {
            ToastUtils.showToast("请阅读并同意《用户协议》和《隐私政策》");
            return;
        }
        String phone = ed_phone.getText().toString();

        if (phone.length() != 11) {
            com.hjq.toast.ToastUtils.show("请输入正确的手机号");
            return;
        }

        if (type == 0) {
            String code = ed_code.getText().toString();
            if (TextUtils.isEmpty(code)) {
                com.hjq.toast.ToastUtils.show("请输入验证码");
                return;
            }
            mPresenter.loginByCode(phone, code);
        } else {

            String password = ed_psw.getText().toString();
            if (TextUtils.isEmpty(password)) {
                com.hjq.toast.ToastUtils.show("请输入密码");
                return;
            }

            mPresenter.loginByPassword(phone, password, JPushInterface.getRegistrationID(activity));


        }

    }

    @Override
    public void loginByCode(BaseModel<LoginBean> body) {
        // Code 403 is treated as an unregistered number; every other code goes on to loginSuccess.
        if (body.getCode() == 403){
            ToastUtils.showToast("请注册后在进行登录");
            return;
        }

        loginSuccess(body);
    }

    @Override
    public void loginByPassword(BaseModel<LoginBean> body) {
        // No result code is checked here, unlike code login.
        loginSuccess(body);
    }

    /**
     * The token is saved before the event is posted, so any subscriber to Event 1 runs after the
     * new token is stored. The result code is LOGIN rather than RESULT_OK.
     */
    private void loginSuccess(BaseModel<LoginBean> body) {
        ConantPalmer.setToken(activity, body.getData().getToken());
        EventBusUtils.sendEvent(new Event(1, ""));
        setResult(ConantPalmer.LOGIN, new Intent());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatLoginEvent(WXUserInfo event) {
        // Only the authorization code from the WeChat callback is sent to the server.
        Map<String, Object> map = new HashMap<>();
        Log.e(TAG, "onWeChatLoginEvent");
        map.put("code", event.getCode());
        mPresenter.weChatLoginByApp(map);
    }

    @Override
    public void weChatLoginByApp(BaseModel<WeChatLoginBean> body) {
        // A reply with no data does nothing, whatever its code.
        if (body.getData() == null) {
            return;
        }
        // A 405 reply means the WeChat account needs a phone number, so its user info is passed to
        // the bind screen; 200 repeats the loginSuccess steps; any other code is ignored.
        if (body.getCode() == 405) {
            WeChatLoginBean.WeiXinUserInfoBean weiXinUserInfo = body.getData().getWeiXinUserInfo();
            startActivityForResult(new Intent(activity, BindPhoneActivity.class).putExtra(ConantPalmer.DATA, weiXinUserInfo), ConantPalmer.FINISH);
        } else if (body.getCode() == 200) {
            ConantPalmer.setToken(activity, body.getData().getToken());
            EventBusUtils.sendEvent(new Event(1, ""));
            setResult(ConantPalmer.LOGIN, new Intent());
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Child screens signal completion by returning an Intent; the result code isn't checked,
        // only the request code.
        if (data == null)
            return;
        if (requestCode == ConantPalmer.FINISH) {
            finish();
        }
    }
}
