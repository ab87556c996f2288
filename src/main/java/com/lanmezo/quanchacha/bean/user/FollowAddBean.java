/*
 * Holds one boxed Long id, so getId() can return null.
 */
package com.lanmezo.quanchacha.bean.user;

public class FollowAddBean {

    private Long id;

    public Long getId() {
        return id;
    }
}
