/*
 * One followed entry whose data fields are read-only, while select alone can change in place.
 */
package com.lanmezo.quanchacha.bean.user;

public class FollowBean {

    /**
     * Primitive long id, 0 when unset, kept separate from the String data_id.
     */
    private long id;
    private String data_id;
    private String name;
    private String img;
    private String create_date;
    private boolean select;

    public long getId() {
        return id;
    }

    public String getData_id() {
        return data_id;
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
