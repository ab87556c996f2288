/*
 * Holds one content String, read-only and null when nothing fills it.
 */
package com.lanmezo.quanchacha.bean.user;

public class AgreementBean {

    private String content;

    public String getContent() {
        return content;
    }
}
