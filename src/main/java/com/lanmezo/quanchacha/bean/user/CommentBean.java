/*
 * Read-only comment row: author name, photo, text and a date kept as a raw String, none of them
 * settable from code.
 */
package com.lanmezo.quanchacha.bean.user;

public class CommentBean {

    private String username;
    private String photo;
    private String comment;
    private String createDate;

    public String getUsername() {
        return username;
    }

    public String getPhoto() {
        return photo;
    }

    public String getComment() {
        return comment;
    }

    public String getCreateDate() {
        return createDate;
    }
}
