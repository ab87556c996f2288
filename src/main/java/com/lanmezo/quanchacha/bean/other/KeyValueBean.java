/*
 * Pairs a string key with an int value; both are fixed by the constructor, and there are no
 * setters.
 */
package com.lanmezo.quanchacha.bean.other;

public class KeyValueBean {
    private String key;
    private int value;

    public KeyValueBean(String key, int value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }
}
