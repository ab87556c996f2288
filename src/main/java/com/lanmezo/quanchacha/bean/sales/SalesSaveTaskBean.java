/*
 * Write-only row of name, address and phone, filled through setters; it has no getters and no
 * constructor arguments.
 */
package com.lanmezo.quanchacha.bean.sales;

/**
 * 保存电销任务的行数据
 */
public class SalesSaveTaskBean {

    private String name;
    private String address;
    private String phone;

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
