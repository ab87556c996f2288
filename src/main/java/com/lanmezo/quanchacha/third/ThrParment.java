package com.lanmezo.quanchacha.third;

/**
 * 第三方平台参数
 */
public class ThrParment {

    /**
     * 微信开放平台 AppID（发布时替换为正式值）
     */
    public static String mAppId = "wx_placeholder_app_id";
}
