/*
 * Read-only record whose fields cover both a task entry and a phone row inside a task, so which
 * fields are filled depends on the source data. phone holds one number, while phoneList may hold
 * several. callNumber reads 0 when absent. connectFlag is kept as a String rather than a number,
 * and the connect details, unconnect details and contact remarks are free text that is null when
 * missing.
 */
package com.lanmezo.quanchacha.bean.sales;

import java.util.List;

/**
 * 电销任务 (列表) 和任务里的号码行 (详情) 共用
 */
public class DxbTaskBean {

    private String id;
    private String name;
    private String createDate;
    private String address;
    private String phone;
    private List<String> phoneList;
    private int callNumber;
    private String connectFlag;
    private String connectDetails;
    private String unConnectDetails;
    private String contactRemarks;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public List<String> getPhoneList() {
        return phoneList;
    }

    public int getCallNumber() {
        return callNumber;
    }

    public String getConnectFlag() {
        return connectFlag;
    }

    public String getConnectDetails() {
        return connectDetails;
    }

    public String getUnConnectDetails() {
        return unConnectDetails;
    }

    public String getContactRemarks() {
        return contactRemarks;
    }
}
