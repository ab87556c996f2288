/*
 * Holds per-day counts of five risk levels for one company, together with an id, a time and a
 * companyName. getCount derives a total from those five counters rather than returning a stored
 * value.
 */
package com.lanmezo.quanchacha.bean;

public class MonitorDailyBean {


    private int id;
    /**
     * 监控日期
     */
    private String time;

    private int count;

    /**
     * 公司名称
     */
    private String companyName;

    /**
     * 高风险
     */
    private int risk_high;

    /**
     * 中风险
     */
    private int risk_middle;

    /**
     * Like the other risk counters, this is an int that reads 0 until set and adds into the total
     * in getCount.
     */
    private int risk_caution;

    private int risk_hint;

    /**
     * 正面
     */
    private int risk_positive;

    /**
     * Sums risk_high, risk_middle, risk_caution, risk_hint and risk_positive on each call, so
     * 3+2+1+4+0 gives 10. The sum uses int arithmetic, so a total above Integer.MAX_VALUE wraps to
     * a negative number.
     */
    public int getCount() {
        return   risk_high + risk_middle + risk_caution + risk_hint + risk_positive;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getRisk_high() {
        return risk_high;
    }

    public void setRisk_high(int risk_high) {
        this.risk_high = risk_high;
    }

    public int getRisk_middle() {
        return risk_middle;
    }

    public void setRisk_middle(int risk_middle) {
        this.risk_middle = risk_middle;
    }

    public int getRisk_caution() {
        return risk_caution;
    }

    public void setRisk_caution(int risk_caution) {
        this.risk_caution = risk_caution;
    }

    public int getRisk_hint() {
        return risk_hint;
    }

    public void setRisk_hint(int risk_hint) {
        this.risk_hint = risk_hint;
    }

    public int getRisk_positive() {
        return risk_positive;
    }

    public void setRisk_positive(int risk_positive) {
        this.risk_positive = risk_positive;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


}
