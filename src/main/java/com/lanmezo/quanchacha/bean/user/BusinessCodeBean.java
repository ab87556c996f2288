/*
 * Holds two nullable Integer values, amount and discount_amount, each read and written through a
 * plain getter and setter with no checks.
 */
package com.lanmezo.quanchacha.bean.user;

public class BusinessCodeBean {

    private Integer amount;
    private Integer discount_amount;

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(Integer discount_amount) {
        this.discount_amount = discount_amount;
    }
}
