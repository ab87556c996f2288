/*
 * Pairs one company name with a list of phone numbers, exposed through getters only.
 */
package com.lanmezo.quanchacha.ui.home.fragment;

import java.util.List;

/**
 * 可导入通讯录的公司电话。
 */
public class ContactPhoneBean {
    private String company_name;
    private List<String> phone;

    public String getCompany_name() {
        return company_name;
    }

    public List<String> getPhone() {
        return phone;
    }
}
