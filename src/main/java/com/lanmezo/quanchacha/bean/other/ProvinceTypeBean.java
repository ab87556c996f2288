/*
 * Read-only pair of a key and its string form, both exposed only through getters.
 */
package com.lanmezo.quanchacha.bean.other;

public class ProvinceTypeBean {
    private String key;
    private String key_as_string;

    public String getKey() {
        return key;
    }

    public String getKey_as_string() {
        return key_as_string;
    }
}
