/*
 * Holds one change record as plain mutable fields, each with a getter and setter and no logic, so
 * nothing checks or links the values. The two int fields start at 0 and the four String fields
 * start as null until they are set.
 */
package com.lanmezo.quanchacha.bean;

public class ChangeBean {

    /**
     * This is an int, so an id that was never set reads back as 0 and looks the same as a real 0.
     */
    private int content_before_id;
    private String change_item;
    private String change_time;
    private int company_id;
    private String content_after;
    private String content_before;

    public int getContent_before_id() {
        return content_before_id;
    }

    public void setContent_before_id(int content_before_id) {
        this.content_before_id = content_before_id;
    }

    public String getChange_item() {
        return change_item;
    }

    public void setChange_item(String change_item) {
        this.change_item = change_item;
    }

    public String getChange_time() {
        return change_time;
    }

    public void setChange_time(String change_time) {
        this.change_time = change_time;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getContent_after() {
        return content_after;
    }

    public void setContent_after(String content_after) {
        this.content_after = content_after;
    }

    public String getContent_before() {
        return content_before;
    }

    public void setContent_before(String content_before) {
        this.content_before = content_before;
    }
}
