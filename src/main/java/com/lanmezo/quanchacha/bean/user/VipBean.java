/*
 * One plan row: the constructor sets id, remark, timeLimit, price and select, and only select can
 * change afterwards.
 */
package com.lanmezo.quanchacha.bean.user;

/**
 * VIP 套餐 (qwdVipParamSelectList), select 为列表里的选中状态
 */
public class VipBean {

    private int id;
    private String remark;
    private int timeLimit;
    /**
     * A double price, so comparing amounts for equality is subject to floating-point rounding.
     */
    private double price;
    /**
     * realAmount and oldAmount are not set by the constructor, so objects built with it read 0.0
     * for both.
     */
    private double realAmount;
    private double oldAmount;
    private boolean select;

    public VipBean(int id, String remark, int timeLimit, double price, boolean select) {
        this.id = id;
        this.remark = remark;
        this.timeLimit = timeLimit;
        this.price = price;
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public double getPrice() {
        return price;
    }

    public double getRealAmount() {
        return realAmount;
    }

    public double getOldAmount() {
        return oldAmount;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
