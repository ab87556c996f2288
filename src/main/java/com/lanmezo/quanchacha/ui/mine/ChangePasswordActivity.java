/*
 * Changes the password of the logged-in user using an SMS code. The code is sent to the phone
 * number taken from ConantPalmer.getUserBean and shown in tv_phone. Confirm checks the code first,
 * then the new password, and passes both to the presenter. The reply's message is shown as a toast
 * and the screen closes. The code button goes through onViewClick, and its countdown starts only
 * when the SMS reply arrives.
 */
package com.lanmezo.quanchacha.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.CountDownTimerUtils;
import com.lanmezo.quanchacha.utils.ToastUtils;

public class ChangePasswordActivity extends BaseMVPActivity {

    private TextView tv_phone;
    private EditText ed_pswTwo;
    private EditText ed_code;
    private TextView tv_getCode;
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView() {

        findTopBar();
        setTopTitle("修改密码");

        tv_phone = findViewById(R.id.tv_phone);
        UserBean userBean = ConantPalmer.getUserBean();
        // This displayed number is also where the SMS code is later sent.
        tv_phone.setText(userBean.getPhone());
        ed_pswTwo = findViewById(R.id.ed_pswTwo);
        ed_code = findViewById(R.id.ed_code);
        tv_getCode = findViewById(R.id.tv_getCode);

        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String code = ed_code.getText().toString();
                String newPassword = ed_pswTwo.getText().toString();

                // Only emptiness is checked, code before password, so an empty code is reported
                // even when the password is also empty.
                if(TextUtils.isEmpty(code)){
                    ToastUtils.showLong(activity,"请输入验证码");
                    return;
                }

                if(TextUtils.isEmpty(newPassword)){
                    ToastUtils.showLong(activity,"请输入新密码");
                    return;
                }

               // Arguments go code first, then the new password.
               mPresenter.editPassword(code,newPassword);
            }
        });
        // The activity itself is the listener, so this tap is handled in onViewClick.
        findViewById(R.id.tv_getCode).setOnClickListener(this);

        // The countdown runs 60 seconds in one-second steps on tv_getCode.
        countDownTimerUtils = new CountDownTimerUtils(tv_getCode, 60000, 1000);
    }

    @Override
    protected void getData() {

    }


    @Override
    public void editPassword(BaseModel body) {
        // The server's message is shown and the screen closes, whatever that message says.
        com.lanmezo.quanchacha.utils.ToastUtils.showToast(body.getMessage());
      finish();
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);

        if (v.getId()==R.id.tv_getCode){
            // The number is read back from tv_phone, which holds the logged-in user's phone.
            mPresenter.sendSms(tv_phone.getText().toString(),"4");
        }
    }

    @Override
    public void sendSms(BaseModel body) {
        // Starting the countdown here means it runs only once the SMS reply has arrived.
        countDownTimerUtils.start();
        com.lanmezo.quanchacha.utils.ToastUtils.showLong(activity,body.getMessage());
    }
}
