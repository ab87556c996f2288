/*
 * Login response that holds a token and the WeChat user info object.
 */
package com.lanmezo.quanchacha.bean;

import java.io.Serializable;

/**
 * The outer class is not Serializable and only the nested user info is, so the info can be passed
 * on alone.
 */
public class WeChatLoginBean {
    private String token;
    private WeiXinUserInfoBean weiXinUserInfo;

    public String getToken() {
        return token;
    }

    public WeiXinUserInfoBean getWeiXinUserInfo() {
        return weiXinUserInfo;
    }

    public static class WeiXinUserInfoBean implements Serializable {
        // 服务端返回的微信用户信息，绑定手机号时原样回传
        private String openid;
        private String unionid;
        private String nickname;
        private String headimgurl;
    }
}
