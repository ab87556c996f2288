/*
 * Read-only entry holding subAccount as an int and the name and phone as Strings; nothing can be
 * set from code.
 */
package com.lanmezo.quanchacha.bean.user;

public class AccountManageBean {

    private int subAccount;
    private String subAccountName;
    private String subAccountPhone;

    public int getSubAccount() {
        return subAccount;
    }

    public String getSubAccountName() {
        return subAccountName;
    }

    public String getSubAccountPhone() {
        return subAccountPhone;
    }
}
