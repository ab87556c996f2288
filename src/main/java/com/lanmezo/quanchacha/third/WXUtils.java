/*
 * Sends payment and login requests to the WeChat app through App.api after checking that WeChat is
 * installed; when it is not, a toast is shown and nothing is sent. Neither method returns the
 * outcome of its request.
 */
package com.lanmezo.quanchacha.third;

import android.app.Activity;
import android.widget.Toast;

import com.lanmezo.quanchacha.App;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXUtils {

    private static WXUtils mWXUtils;

    /**
     * Created on the first call; later calls return the same object.
     */
    public static WXUtils getInstance() {
        if (mWXUtils == null) {
            mWXUtils = new WXUtils();
        }

        return mWXUtils;
    }


    public void pay(Activity mContext, ThrPay thrPay) {
        if (!App.api.isWXAppInstalled()) {
            Toast.makeText(mContext.getApplicationContext(), "您还未安装微信客户端！", Toast.LENGTH_SHORT).show();
            return;
        }
        // All fields except the app id and the fixed package value come from the ThrPay object,
        // and the sign is taken as given, with no signature computed here.
        PayReq request = new PayReq();
        request.appId = ThrParment.mAppId;
        request.partnerId = thrPay.getPartnerId();
        request.prepayId = thrPay.getPrepayid();
        request.nonceStr = thrPay.getNonceStr();
        request.timeStamp = thrPay.getTimeStamp();
        request.packageValue = "Sign=WXPay";
        request.sign = thrPay.getSign();
        App.api.sendReq(request);
    }

    public void loginWeixin(Activity mContext) {
        if (!App.api.isWXAppInstalled()) {
            Toast.makeText(mContext, "您还未安装微信客户端！", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(mContext, "正在登录微信", Toast.LENGTH_LONG).show();
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for profile access; state is a fixed value sent with the
        // authorization request.
        req.scope = "snsapi_userinfo";
        req.state = "app_wechat";
        App.api.sendReq(req);
    }
}
