/*
 * One history entry. The same type holds both education rows (school, major, degree) and job rows
 * (company_name, position), so the fields of the other kind stay null.
 */
package com.lanmezo.quanchacha.bean;

/**
 * 人物经历（教育经历、任职履历）
 */
public class ExperienceBean {
    private String school;
    private String major;
    private String degree;
    /**
     * Dates stay as raw strings, and nothing here parses or checks them.
     */
    private String start_date;
    private String end_date;
    private String company_name;
    private String position;

    public String getSchool() {
        return school;
    }

    public String getMajor() {
        return major;
    }

    public String getDegree() {
        return degree;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getPosition() {
        return position;
    }
}
