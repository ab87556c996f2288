/*
 * Receives WeChat SDK callbacks for login, sharing and mini-program launches. onCreate and
 * onNewIntent hand the incoming intent to App.api, which calls back onReq or onResp on this
 * activity. onResp chooses by error code and then by command type: it shows a toast and closes for
 * share results and failed logins, and on a successful login it posts the authorization code
 * through EventBus. A separate path parses an access-token JSON reply, requests the user profile
 * over Retrofit and posts the result once it carries a unionid.
 */
package com.lanmezo.quanchacha.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lanmezo.quanchacha.App;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.third.WXAccessTokenInfo;
import com.lanmezo.quanchacha.third.WXRequest;
import com.lanmezo.quanchacha.third.WXUserInfo;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Aliases of the SDK command types, used by the inner switches to tell login replies from
     * share replies.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = ConstantsAPI.COMMAND_SENDAUTH;
    private static final int RETURN_MSG_TYPE_SHARE = ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX;

    String type = "";
    private Gson mGson;
    private WXAccessTokenInfo tokenInfo;
    /**
     * Authorization code from the last successful login reply; getUserInfo copies it into the
     * profile it posts.
     */
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx);
        App.api.handleIntent(getIntent(), this);
        mGson = new Gson();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one, since the existing
        // activity instance is reused.
        setIntent(intent);
        App.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        baseReq.getType();
    }

    @Override
    public void onResp(BaseResp baseResp) {//第三方程序发送到微信终端的请求结果。
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = launchMiniProResp.extMsg;
            // finish only schedules the close; execution still continues into the error-code
            // switch below.
            finish();
        }

        // Error codes or command types not listed here match no case, so there is no toast or
        // finish and the activity stays open.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //发送请求成功
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        //登录回调
                        code = ((SendAuth.Resp) baseResp).code;
                        Log.d("1111111111111111", "auth code received");

                        getAccessToken(code);
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        //分享回调
                        Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                }

                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //发送被拒绝
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        //登录回调
                        Toast.makeText(this, "登入失败", Toast.LENGTH_LONG).show();
                        finish();
                        break;

                    case RETURN_MSG_TYPE_SHARE:
                        //分享回调
                        Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //发送取消
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        //登录回调
                        Toast.makeText(this, "登入失败", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        //分享回调
                        Toast.makeText(this, "分享已取消", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                }
                break;
        }


    }

    /**
     * 将微信授权返回的 code 通过 EventBus 发出并关闭页面
     *
     * @param code 授权时，微信回调给的
     */
    private void getAccessToken(String code) {
        // Only the code is set on the posted WXUserInfo, and the page closes right after posting.
        WXUserInfo info = new WXUserInfo();
        info.setCode(code);//传递code
        EventBus.getDefault().post(info);
        finish();
    }

    // 解析 access_token 结果并获取用户信息
    private void processGetAccessTokenResult(String resultStr) {
        //验证获取AccessToken是否成功
        if (validateSuccess(resultStr)) {
            // Reached only when validateSuccess passes; the parsed token's access_token and openid
            // then drive the profile request.
            tokenInfo = mGson.fromJson(resultStr, WXAccessTokenInfo.class);
            saveAccessInfotoLocation(tokenInfo);
            Log.d("11111111111111113", tokenInfo.toString());

            getUserInfo(tokenInfo.getAccess_token(), tokenInfo.getOpenid());
        } else {
            ToastUtils.showLong(WXEntryActivity.this, "授权失败");
        }

    }

    /**
     * Empty body: the token is not persisted, and only the tokenInfo field holds it for this
     * activity's lifetime.
     */
    private void saveAccessInfotoLocation(WXAccessTokenInfo mAccessTokenInfo) {
    }

    // 请求微信用户信息
    private void getUserInfo(final String access_token, final String openid) {
        // The request is queued asynchronously; the callbacks below run later, after this method
        // has returned.
        WXRequest.create(WXRequest.WXurl).getRetrofitAPI().userInfo(access_token, openid).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String infoStr = null;
                try {
                    infoStr = response.body().string();
                    WXUserInfo info = mGson.fromJson(infoStr, WXUserInfo.class);
                    // Copies the login code captured in onResp into the parsed profile, so
                    // subscribers receive both.
                    info.setCode(code);
                    Log.d("11111111111111114", info.toString());

                    // When unionid is null, nothing is posted and the page stays open.
                    if (info.getUnionid() != null){
                        EventBus.getDefault().post(info);
                        finish();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                //获取用户信息失败
            }
        });

    }

    private boolean validateSuccess(String resultStr) {
        // Returns false only when the reply contains both "errcode" and "errmsg". For example, a
        // body with only "errcode" still counts as success. The check is a plain substring match,
        // so those words appearing inside a value also count.
        if (!resultStr.contains("errcode") || !resultStr.contains("errmsg")) {
            return true;
        }
        return false;
    }
}
