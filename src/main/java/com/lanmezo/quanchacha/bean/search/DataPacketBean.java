/*
 * Read-only data packet entry: an int id, and key, creation time, source, api and contains1 as
 * strings. The select flag is the only field that can change after the object is filled.
 */
package com.lanmezo.quanchacha.bean.search;

public class DataPacketBean {

    private int id;
    private String key;
    /**
     * count is a boxed Integer, so it is null when absent, and unboxing it into an int then throws
     * NullPointerException, whereas id simply reads 0.
     */
    private Integer count;
    private String creat_time;
    private String source;
    private String api;
    private String contains1;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public Integer getCount() {
        return count;
    }

    public String getCreat_time() {
        return creat_time;
    }

    public String getSource() {
        return source;
    }

    public String getApi() {
        return api;
    }

    public String getContains1() {
        return contains1;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
