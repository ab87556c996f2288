/*
 * Carries a user id, an old amount as a double, three int counts or codes and a vipParam string.
 * Each field has a plain getter and setter with no validation.
 */
package com.lanmezo.quanchacha.bean.user;

public class VipOrderBean {

    private String userId;
    /**
     * Primitive fields default to 0 or 0.0 rather than null, so an unset value cannot be told
     * apart from an explicit zero.
     */
    private double oldAmount;
    private int dayCount;
    private int vipType;
    private int personCount;

    private String vipParam;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public double getOldAmount() {
        return oldAmount;
    }

    public void setOldAmount(double oldAmount) {
        this.oldAmount = oldAmount;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public int getPersonCount() {
        return personCount;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    public String getVipParam() {
        return vipParam;
    }

    public void setVipParam(String vipParam) {
        this.vipParam = vipParam;
    }
}
