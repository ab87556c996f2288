/*
 * Holds an int app_code, a code_name string and a link string with plain accessors, plus a
 * toString that lists all three.
 */
package com.lanmezo.quanchacha.downloadapp;

public class VersionBean {
    /**
     * Defaults to 0 when never set, while the two strings default to null.
     */
    private int app_code;

    private String code_name;

    private String link;

    public int getApp_code() {
        return app_code;
    }

    public void setApp_code(int app_code) {
        this.app_code = app_code;
    }

    public String getCode_name() {
        return code_name;
    }

    public void setCode_name(String code_name) {
        this.code_name = code_name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public String toString() {
        // Quotes code_name and link but not app_code.
        return "VersionBean{" +
                "app_code=" + app_code +
                ", code_name='" + code_name + '\'' +
                ", link='" + link + '\'' +
                '}';
    }
}
