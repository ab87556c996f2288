/*
 * Every field is a read-only String, including timestamp, so callers pass on or parse the values
 * themselves.
 */
package com.lanmezo.quanchacha.bean.user;

/**
 * 下单结果: param 为支付宝的支付串, 其余为微信支付参数
 */
public class OrderFormBean {

    private String param;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * Returned as stored; nothing here checks or rebuilds it.
     */
    private String sign;

    public String getParam() {
        return param;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
