/*
 * Read-only record with a uuid, keyword, email, an excel_link string, total_num, an up_state int
 * and update_time as text.
 */
package com.lanmezo.quanchacha.bean.company;

public class MyDownBean {
    private String uuid;
    private String keyword;
    private String email;
    private String excel_link;
    private int total_num;
    /**
     * An int code with no meanings defined in this class, and it reads 0 if never set.
     */
    private int up_state;
    private String update_time;

    public String getUuid() {
        return uuid;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getEmail() {
        return email;
    }

    public String getExcel_link() {
        return excel_link;
    }

    public int getTotal_num() {
        return total_num;
    }

    public int getUp_state() {
        return up_state;
    }

    public String getUpdate_time() {
        return update_time;
    }
}
