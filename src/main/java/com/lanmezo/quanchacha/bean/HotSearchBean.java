/*
 * Read-only pair of a search keyword and a photo string, both null until populated from outside
 * the class.
 */
package com.lanmezo.quanchacha.bean;

public class HotSearchBean {
    private String keyword;
    private String photo;

    public String getKeyword() {
        return keyword;
    }

    public String getPhoto() {
        return photo;
    }
}
