/*
 * Company entry with an id, name, image and a mutable attention flag. myId is a second long that
 * is set separately from id.
 */
package com.lanmezo.quanchacha.bean.news;

public class RelationCompanyBean {
    private long id;
    private long myId;
    private String name;
    private String company_image;
    private boolean attention;

    public long getId() {
        return id;
    }

    public long getMyId() {
        return myId;
    }

    public void setMyId(long myId) {
        this.myId = myId;
    }

    public String getName() {
        return name;
    }

    public String getCompany_image() {
        return company_image;
    }

    public boolean isAttention() {
        return attention;
    }

    /**
     * Changes only this object, and nothing here stores the new state anywhere else.
     */
    public void setAttention(boolean attention) {
        this.attention = attention;
    }
}
