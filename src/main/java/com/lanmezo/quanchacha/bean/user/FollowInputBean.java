/*
 * Holds a single boxed id, so getId() returns null until a value is filled.
 */
package com.lanmezo.quanchacha.bean.user;

public class FollowInputBean {

    private Long id;

    public Long getId() {
        return id;
    }
}
