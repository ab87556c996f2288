/*
 * Read-only order record in which every field, including the amount and the dates, is a String, so
 * callers parse payAmount or payDate themselves.
 */
package com.lanmezo.quanchacha.bean.user;

public class OrderBean {

    private String orderNo;
    private String orderType;
    private String title;
    private String status;
    private String reportHandleStatus;
    private String payDate;
    /**
     * Kept as text, so converting it to a number can fail when the value is empty or null.
     */
    private String payAmount;
    private String payType;
    private String email;
    private String dataId;
    private String dataName;
    private String dataType;
    /**
     * May be null, and nothing here checks whether a link is present before returning it.
     */
    private String reportLink;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getReportHandleStatus() {
        return reportHandleStatus;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayType() {
        return payType;
    }

    public String getEmail() {
        return email;
    }

    public String getDataId() {
        return dataId;
    }

    public String getDataName() {
        return dataName;
    }

    public String getDataType() {
        return dataType;
    }

    public String getReportLink() {
        return reportLink;
    }
}
