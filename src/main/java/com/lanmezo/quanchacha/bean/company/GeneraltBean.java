/*
 * Holds six String values about a company, with getters, setters and a toString that prints them
 * all. Nothing validates or converts any field.
 */
package com.lanmezo.quanchacha.bean.company;

public class GeneraltBean {
    private String company_name;
    private String taxpayer_num;
    private String taxpayer_type;
    private String belong_org;
    /**
     * date_from and date_to are Strings with no format or ordering check between them.
     */
    private String date_from;
    private String date_to;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getTaxpayer_num() {
        return taxpayer_num;
    }

    public void setTaxpayer_num(String taxpayer_num) {
        this.taxpayer_num = taxpayer_num;
    }

    public String getTaxpayer_type() {
        return taxpayer_type;
    }

    public void setTaxpayer_type(String taxpayer_type) {
        this.taxpayer_type = taxpayer_type;
    }

    public String getBelong_org() {
        return belong_org;
    }

    public void setBelong_org(String belong_org) {
        this.belong_org = belong_org;
    }

    public String getDate_from() {
        return date_from;
    }

    public void setDate_from(String date_from) {
        this.date_from = date_from;
    }

    public String getDate_to() {
        return date_to;
    }

    public void setDate_to(String date_to) {
        this.date_to = date_to;
    }

    @Override
    public String toString() {
        // Joins every field in declaration order, each wrapped in single quotes. A null field
        // prints as the text null: with only company_name set to A, the result begins
        // GeneraltBean{company_name='A', taxpayer_num='null'.
        return "GeneraltBean{" +
                "company_name='" + company_name + '\'' +
                ", taxpayer_num='" + taxpayer_num + '\'' +
                ", taxpayer_type='" + taxpayer_type + '\'' +
                ", belong_org='" + belong_org + '\'' +
                ", date_from='" + date_from + '\'' +
                ", date_to='" + date_to + '\'' +
                '}';
    }
}
