/*
 * Holds five string fields with matching getters and setters and no checks, so any value the
 * server leaves out stays null.
 */
package com.lanmezo.quanchacha.third;

/**
 * 微信支付参数（来自服务端下单结果）
 */
public class ThrPay {

    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    /**
     * The prepay id is read through getPrepayid, with a lower-case id, but written through
     * setPrepayId.
     */
    public String getPrepayid() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
