/*
 * Invoice title record: title, tax number, address, phone, bank name and account number, plus a
 * select flag that is its only mutable field.
 */
package com.lanmezo.quanchacha.bean;

import java.io.Serializable;

/**
 * Serializable, so it can pass through Java serialization, and select travels with it because it
 * is not transient.
 */
public class InvoiceTitleBean implements Serializable {
    private String id;
    private String title;
    private String taxNo;
    private String address;
    private String phone;
    private String bankName;
    private String accountNo;
    /**
     * Client-side choice state that starts false.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
