/*
 * Holds a single read-only name string, which is null until populated.
 */
package com.lanmezo.quanchacha.bean;

public class NameOrIdBean {
    private String name;

    public String getName() {
        return name;
    }
}
