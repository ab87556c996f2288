/*
 * Neither field has a setter, and toString includes openid but leaves out access_token.
 */
package com.lanmezo.quanchacha.third;

/**
 * 微信 oauth2/access_token 的返回
 */
public class WXAccessTokenInfo {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    @Override
    public String toString() {
        return "WXAccessTokenInfo{openid='" + openid + "'}";
    }
}
