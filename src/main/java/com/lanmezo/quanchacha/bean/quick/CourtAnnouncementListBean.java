/*
 * Read-only list row for a priced item: an int id, title, start and assessed prices, start and end
 * times, and a department. Prices are Strings, so any arithmetic or comparison needs parsing, and
 * id reads 0 when absent.
 */
package com.lanmezo.quanchacha.bean.quick;

public class CourtAnnouncementListBean {
    private int id;
    private String title;
    private String start_price;
    private String assessment_price;
    private String start_time;
    private String end_time;
    private String department;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStart_price() {
        return start_price;
    }

    public String getAssessment_price() {
        return assessment_price;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getDepartment() {
        return department;
    }
}
