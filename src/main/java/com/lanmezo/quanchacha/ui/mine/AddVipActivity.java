/*
 * Shows a form for adding a sub-account. A tap on confirm checks that name and phone are both
 * filled, then passes them to the presenter. When the save reply comes back, the screen shows a
 * toast, returns RESULT_OK to its caller and closes.
 */
package com.lanmezo.quanchacha.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.utils.ToastUtils;

public class AddVipActivity extends BaseMVPActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addvip;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("添加子账号");

        EditText ed_name = findViewById(R.id.ed_name);
        EditText ed_phone = findViewById(R.id.ed_phone);
        findViewById(R.id.tv_config).setOnClickListener(v -> {
            String name = ed_name.getText().toString();
            String phone = ed_phone.getText().toString();
            // Only emptiness is checked; the phone's length and format are not.
            if (name.isEmpty() || phone.isEmpty()){
                ToastUtils.showToastOne(activity,"请完善信息");
                return;
            }
            // Arguments go phone first, then name.
            mPresenter.qwdAccountManageSave(phone,name);
        });
    }

    @Override
    protected void getData() {

    }

    @Override
    public void qwdAccountManageSave(BaseModel body) {
        // The base handling runs first; success is then reported and the screen closes.
        super.qwdAccountManageSave(body);
        ToastUtils.showToastOne(activity,"添加成功");
        // The result carries an empty Intent, so the caller learns only the result code.
        setResult(Activity.RESULT_OK,new Intent());
        finish();
    }
}
