/*
 * Read-only list item: every field has a getter and there is no setter or constructor, so values
 * are only filled from outside the class.
 */
package com.lanmezo.quanchacha.bean;

/**
 * 分销（众包）产品列表项。
 */
public class CrowdSourcedBean {
    private String id;
    private String title;
    private String description;
    private String imgUrl;
    /**
     * Boxed Double, so a missing commission is null, and unboxing it to double without a check
     * throws NullPointerException.
     */
    private Double commission;
    private String unit;
    private String phone;
    private String createDate;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Double getCommission() {
        return commission;
    }

    public String getUnit() {
        return unit;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreateDate() {
        return createDate;
    }
}
