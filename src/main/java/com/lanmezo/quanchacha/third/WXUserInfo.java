/*
 * Only code has a setter; unionid has just a getter, and toString shows unionid while leaving out
 * the authorisation code.
 */
package com.lanmezo.quanchacha.third;

/**
 * 微信用户信息（sns/userinfo 的返回）与授权 code，通过 EventBus 发给登录页
 */
public class WXUserInfo {

    private String code;
    private String unionid;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUnionid() {
        return unionid;
    }

    @Override
    public String toString() {
        return "WXUserInfo{unionid='" + unionid + "'}";
    }
}
