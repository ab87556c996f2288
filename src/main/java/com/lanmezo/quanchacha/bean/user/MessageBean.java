/*
 * Read-only message row; id and messageDate are both Strings kept as raw text, unparsed.
 */
package com.lanmezo.quanchacha.bean.user;

public class MessageBean {

    private String id;
    private String msgTitle;
    private String messageDate;

    public String getId() {
        return id;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMessageDate() {
        return messageDate;
    }
}
