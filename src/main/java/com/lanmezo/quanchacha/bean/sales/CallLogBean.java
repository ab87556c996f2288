/*
 * Holds one call record: name, date and number as text, duration and type as ints, and a phone
 * account address. Setters fill every field, but only duration can be read back here.
 */
package com.lanmezo.quanchacha.bean.sales;

/**
 * 通话记录 (读取自系统通话记录)
 */
public class CallLogBean {

    private String name;
    private String date;
    private String number;
    /**
     * duration and type are primitive ints, so both read 0 until a setter assigns them.
     */
    private int duration;
    private int type;
    private String phone_account_address;

    public void setName(String name) {
        this.name = name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPhone_account_address(String phone_account_address) {
        this.phone_account_address = phone_account_address;
    }
}
