/*
 * One history entry whose data fields are read-only, while select alone has a setter, so it can
 * change without rebuilding the entry.
 */
package com.lanmezo.quanchacha.bean.user;

public class BrowseBean {

    /**
     * An int id, while scan_id is a separate String key; the two are not linked here.
     */
    private int id;
    private String scan_id;
    private String name;
    private String img;
    private String create_date;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getScan_id() {
        return scan_id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getCreate_date() {
        return create_date;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
