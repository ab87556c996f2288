/*
 * Application subclass that runs at each process start. It stores itself as a static Context, sets
 * up toasts, opens the local database and registers the app with the WeChat SDK.
 */
package com.lanmezo.quanchacha;

import android.app.Application;
import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.lanmezo.quanchacha.gen.up.DbController;
import com.lanmezo.quanchacha.third.ThrParment;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 应用入口：保存全局 Context 与微信 API。推送、统计等 SDK 在用户同意协议后由 SplashActivity 初始化。
 */
public class App extends Application {

    /**
     * Assigned in onCreate, so it is null until the Application has been created.
     */
    public static Context mContext;
    public static IWXAPI api;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        ToastUtils.init(this);
        // 本地数据库每次启动都要可用（同意协议后的再次启动不再走 SplashActivity.initSdk）
        DbController.getInstance(this);
        //注册微信
        api = WXAPIFactory.createWXAPI(this, ThrParment.mAppId, true);
        // Registers with the same app id that was passed to createWXAPI on the line above.
        api.registerApp(ThrParment.mAppId);
    }
}
