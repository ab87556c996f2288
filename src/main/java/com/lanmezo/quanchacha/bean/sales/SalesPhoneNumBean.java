/*
 * Read-only search hit whose payload sits in the nested _source: company name, a list of contact
 * strings and an address. getContact returns the held list itself, which is null when absent, so
 * callers must check it before iterating.
 */
package com.lanmezo.quanchacha.bean.sales;

import java.util.List;

/**
 * 电销宝号码搜索结果项
 */
public class SalesPhoneNumBean {

    private SourceBean _source;

    public SourceBean get_source() {
        return _source;
    }

    public static class SourceBean {

        private String company_name;
        private List<String> contact;
        private String address;

        public String getCompany_name() {
            return company_name;
        }

        public List<String> getContact() {
            return contact;
        }

        public String getAddress() {
            return address;
        }
    }
}
