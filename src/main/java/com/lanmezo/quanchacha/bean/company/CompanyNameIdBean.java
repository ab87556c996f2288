/*
 * Serializable id and name pair, where id is a primitive long, so an absent id reads 0.
 */
package com.lanmezo.quanchacha.bean.company;

import java.io.Serializable;

public class CompanyNameIdBean implements Serializable {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
