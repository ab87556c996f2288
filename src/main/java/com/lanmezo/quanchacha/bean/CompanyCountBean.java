/*
 * Carries a human_pid together with four int counters, using plain getters and setters. Nothing
 * here ties total_count to fr_count, tz_count or rz_count, so whoever fills the bean must keep any
 * sum rule.
 */
package com.lanmezo.quanchacha.bean;

public class CompanyCountBean {
    private String human_pid;
    /**
     * Counters that were never set read back as 0.
     */
    private int total_count;
    private int fr_count;
    private int tz_count;
    private int rz_count;

    public String getHuman_pid() {
        return human_pid;
    }

    public void setHuman_pid(String human_pid) {
        this.human_pid = human_pid;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getFr_count() {
        return fr_count;
    }

    public void setFr_count(int fr_count) {
        this.fr_count = fr_count;
    }

    public int getTz_count() {
        return tz_count;
    }

    public void setTz_count(int tz_count) {
        this.tz_count = tz_count;
    }

    public int getRz_count() {
        return rz_count;
    }

    public void setRz_count(int rz_count) {
        this.rz_count = rz_count;
    }
}
