/*
 * Mostly write-only: setters fill url, sId and name, and only sId can be read back through
 * getSId().
 */
package com.lanmezo.quanchacha.bean.user;

public class UpImageBean {

    private String url;
    private String sId;
    private String name;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSId() {
        return sId;
    }

    public void setSId(String sId) {
        this.sId = sId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
