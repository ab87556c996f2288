/*
 * Registers an account with a phone number, SMS code and password, then logs the user straight in.
 * initView wires the views and a countdown on the get-code text; tapping that text asks the
 * presenter to send an SMS, and the sendSms callback starts the countdown. login validates the
 * form and passes a map to the presenter's registerqwd. On success, the registerqwd callback
 * reuses the phone and code fields saved by login to request loginByCode. That callback stores the
 * token, posts event 1, sets RESULT_OK and closes the screen.
 */
package com.lanmezo.quanchacha.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.user.LoginBean;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.CountDownTimerUtils;
import com.lanmezo.quanchacha.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseMVPActivity {
    private EditText edPhone, edCode;
    private TextView tvGetCode;
    private EditText edPsw, edPswTwo;
    private Button btnLogin;
    private CountDownTimerUtils countDownTimerUtils;
    private ImageView iv_select;
    /**
     * Kept as fields rather than locals because the registerqwd callback later reads them to call
     * loginByCode.
     */
    private String phone;
    private String code;
    /**
     * Starts false, so registration is refused until the agreement row has been tapped an odd
     * number of times.
     */
    private boolean isAgreement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("注册");
        edPhone = findViewById(R.id.ed_phone);
        edCode = findViewById(R.id.ed_code);
        tvGetCode = findViewById(R.id.tv_getCode);
        edPsw = findViewById(R.id.ed_psw);
        edPswTwo = findViewById(R.id.ed_pswTwo);
        btnLogin = findViewById(R.id.btn_login);
        iv_select = findViewById(R.id.iv_select);

        findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        findViewById(R.id.tv_privacy_policy).setOnClickListener(this);
        findViewById(R.id.lin_agreement).setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        // Runs 60000 ms with a 1000 ms tick, so 60 ticks; it is started only from the sendSms
        // callback.
        countDownTimerUtils = new CountDownTimerUtils(tvGetCode, 60000, 1000);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_user_agreement:
                startActivity(new Intent(activity, AgreementActivity.class).putExtra(ConantPalmer.TYPE, AgreementActivity.USER_AGREEMENT));
                break;
            case R.id.tv_privacy_policy:
                startActivity(new Intent(activity, AgreementActivity.class).putExtra(ConantPalmer.TYPE, AgreementActivity.PRIVACY_POLICY));
                break;
            case R.id.lin_agreement:
                // The icon is picked from the value before the flip below: while false it shows
                // xuan1 and then becomes true.
                if (!isAgreement) {
                    iv_select.setImageResource(R.mipmap.xuan1);
                } else {
                    iv_select.setImageResource(R.mipmap.xuan2);
                }
                isAgreement = !isAgreement;
                break;
            case R.id.tv_getCode://获取验证码
                // Only the length is checked, so any 11-character entry passes this test.
                if (edPhone.getText().toString().length() != 11) {
                    ToastUtils.showLong(activity, "请输入正确的手机号");
                    return;
                }
                mPresenter.sendSms(edPhone.getText().toString(), "2");
                break;
            case R.id.btn_login:
                login();
                break;
        }
    }

    @Override
    public void sendSms(BaseModel data) {
        // The countdown starts when the presenter delivers its reply, not at the moment the
        // get-code text is tapped.
        countDownTimerUtils.start();
        ToastUtils.showLong(activity, data.getMessage());
    }

    private void login() {
        // Checks run in this order and stop at the first failure, each showing one toast:
        // agreement, 11-character phone, non-empty code, non-empty password, matching
        // confirmation.
        if (!isAgreement) {
            ToastUtils.showToast("请阅读并同意《用户协议》和《隐私政策》");
            return;
        }
        phone = edPhone.getText().toString();
        if (phone.length() != 11) {
            ToastUtils.showLong(activity, "请输入正确的手机号");
            return;
        }
        code = edCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showLong(activity, "请输入验证码");
            return;
        }
        String psw = edPsw.getText().toString();
        if (TextUtils.isEmpty(psw)) {
            ToastUtils.showLong(activity, "请输入密码");
            return;
        }
        // Exact string comparison; because psw is already known to be non-empty, an empty
        // confirmation fails here.
        if (!psw.equals(edPswTwo.getText().toString())) {
            ToastUtils.showLong(activity, "两次输入的密码不一致");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("accountNo", phone);
        map.put("code", code);
        map.put("password", edPsw.getText().toString());
        mPresenter.registerqwd(map);
    }


    @Override
    public void register(BaseModel<LoginBean> data) {
        // A missing model, data object or token makes this a silent no-op that leaves the screen
        // open.
        if (data == null || data.getData() == null || data.getData().getToken() == null) {
            return;
        }
        String token = data.getData().getToken();
        ConantPalmer.setToken(activity, token);
        EventBusUtils.sendEvent(new Event(1, ""));
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void registerqwd(BaseModel data) {
        Log.e(TAG, "registerqwd: " + data.getRetCode() + data.getCode());
        Log.e(TAG, "registerqwd: " + data);
        // Only "000000" continues to loginByCode with the saved phone and code; the two listed
        // codes each show their toast, and any other code shows nothing.
        if (data.getRetCode().equals("000000")) {
            mPresenter.loginByCode(phone,code);
        } else if(data.getRetCode().equals("400001")){
            ToastUtils.showToast("该账号已存在");
        }else if(data.getRetCode().equals("400002")){
            ToastUtils.showToast("验证码错误");
        }
    }

    @Override
    public void loginByCode(BaseModel<LoginBean> data) {
        // Only a null data object is checked here; after that, the same token save, event 1,
        // RESULT_OK and finish steps as register run.
        if (data.getData() == null) {
            return;
        }
        String token = data.getData().getToken();
        ConantPalmer.setToken(activity, token);
        EventBusUtils.sendEvent(new Event(1, ""));
        setResult(RESULT_OK, new Intent());
        finish();
    }

}
