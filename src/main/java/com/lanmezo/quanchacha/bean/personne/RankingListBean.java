/*
 * Read-only ranking-list entry: list name and type, a position number, the listed person's name
 * and pid, publication date and source. list_number is a primitive int, so it reads 0 when never
 * set, while every String field stays null.
 */
package com.lanmezo.quanchacha.bean.personne;

public class RankingListBean {
    private String name;
    private String type;
    private int list_number;
    private String list_human_name;
    private String human_pid;
    private String pub_date;
    private String source;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getList_number() {
        return list_number;
    }

    public String getList_human_name() {
        return list_human_name;
    }

    public String getHuman_pid() {
        return human_pid;
    }

    public String getPub_date() {
        return pub_date;
    }

    public String getSource() {
        return source;
    }
}
