/*
 * Read-only snapshot of one user, Serializable so the whole object can be serialized; it has no
 * setters, so a changed profile means replacing the object.
 */
package com.lanmezo.quanchacha.bean.user;

import java.io.Serializable;

/**
 * 当前用户 (selectUserInfo). vip / packageVip: 个人 VIP / 企业套餐, show: 可以看专业版报告
 */
public class UserBean implements Serializable {

    private String userId;
    private String phone;
    private String nickName;
    private String photo;
    private String email;
    /**
     * All profile strings may be null when unset, and no getter substitutes a default.
     */
    private String unionId;
    private String realName;
    private String companyName;
    private String industryName;
    private String jobType;
    private String address;
    private String businessCard;
    /**
     * The three flags are independent booleans that default to false, so an unset account reads as
     * having none of them.
     */
    private boolean vip;
    private boolean packageVip;
    private boolean show;
    /**
     * Kept as a raw String; nothing here compares it with the current time, so isVip() is not
     * derived from it.
     */
    private String vipEndTime;
    /**
     * Counts are primitive ints and read 0 when unset, never null.
     */
    private int personAccountCount;
    private int orderCount;
    private int followCount;
    private int monitorCount;

    public String getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getEmail() {
        return email;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getRealName() {
        return realName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getJobType() {
        return jobType;
    }

    public String getAddress() {
        return address;
    }

    public String getBusinessCard() {
        return businessCard;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isPackageVip() {
        return packageVip;
    }

    public boolean isShow() {
        return show;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public int getPersonAccountCount() {
        return personAccountCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getMonitorCount() {
        return monitorCount;
    }
}
