/*
 * Holds a company name and registered location as two strings; unlike the other beans in this
 * package, it does not implement Serializable.
 */
package com.lanmezo.quanchacha.bean.search;

public class NearMapCompanyBean {

    private String company_name;

    private  String reg_location;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getReg_location() {
        return reg_location;
    }

    public void setReg_location(String reg_location) {
        this.reg_location = reg_location;
    }
}
