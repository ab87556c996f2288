/*
 * Holds one token String, read-only, so getToken() returns null if unset.
 */
package com.lanmezo.quanchacha.bean.user;

public class LoginBean {

    private String token;

    public String getToken() {
        return token;
    }
}
