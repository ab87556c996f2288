/*
 * Screen that confirms or cancels a web login request. The "url" extra is sent as "sid", together
 * with the stored user's id and status 2, through the presenter. A "000000" return code shows a
 * success toast and opens MainActivity, while closing opens MainActivity without sending any
 * request.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.content.Intent;
import android.view.View;

import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/*web授权版本*/
public class WebLoginActivity extends BaseMVPActivity {

    /**
     * Reused for every request and cleared first, so no keys carry over from an earlier call.
     */
    private Map<String, Object> map = new HashMap<>();
    private String param;
    private UserBean userBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_login;
    }

    @Override
    protected void initView() {
        findViewById(R.id.web_comit).setOnClickListener(this);
        findViewById(R.id.web_close).setOnClickListener(this);
        param = getIntent().getStringExtra("url");
        userBean = ConantPalmer.getUserBean();

    }

    @Override
    protected void getData() {

    }

    protected void getInIt(int userid, String param, int status) {
        map.clear();
        map.put("user_id", userid);
        map.put("sid", param);
        map.put("status", status);
        mPresenter.getWebLogin(map);
    }

    @Override
    public void getWebLogin(BaseModel body) {
        // Any other return code does nothing, leaving the user on this screen.
        if (body.getRetCode().equals("000000")) {
            ToastUtils.showToast("授权成功");
            startActivity(new Intent(activity, MainActivity.class));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.web_close:
                ToastUtils.showToast("取消登录授权");
                startActivity(new Intent(activity, MainActivity.class));
                break;
            case R.id.web_comit:
                // Integer.parseInt throws NumberFormatException if the stored user id is not a
                // decimal integer.
                getInIt(Integer.parseInt(userBean.getUserId()), param, 2);
                break;
            default:
                break;
        }
    }

}
