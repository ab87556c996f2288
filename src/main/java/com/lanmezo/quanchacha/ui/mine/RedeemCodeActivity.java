/*
 * Lets the user submit a redeem code. The confirm button sends the typed text to the presenter's
 * checkRedeem. The checkRedeem callback then shows the response message, posts event code 19 and
 * closes the screen.
 */
package com.lanmezo.quanchacha.ui.mine;

import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 兑换码
 */
public class RedeemCodeActivity extends BaseMVPActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_redeem_code;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("兑换码");
        EditText ed_content = findViewById(R.id.ed_content);
        findViewById(R.id.tv_config).setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            // The code is sent exactly as typed, without trimming or an emptiness check.
            map.put("redeemCode", ed_content.getText().toString());
            mPresenter.checkRedeem(map);
        });
    }

    @Override
    protected void getData() {

    }

    @Override
    public void checkRedeem(BaseModel body) {
        // This uses the com.hjq.toast ToastUtils, whose show takes no context argument, rather
        // than the app's own ToastUtils.
        ToastUtils.show(body.getMessage());
        EventBusUtils.sendEvent(new Event<>(19, ""));
        // Every response that reaches this callback closes the screen, whatever its message says.
        finish();
    }
}
