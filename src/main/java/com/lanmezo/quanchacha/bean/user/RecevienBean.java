/*
 * One entry whose data fields are read-only while select alone has a setter.
 */
package com.lanmezo.quanchacha.bean.user;

public class RecevienBean {

    /**
     * Boxed Long, so getId() can return null, unlike FollowBean's primitive id.
     */
    private Long id;
    private String data_id;
    private String name;
    private String img;
    private boolean select;

    public Long getId() {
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
