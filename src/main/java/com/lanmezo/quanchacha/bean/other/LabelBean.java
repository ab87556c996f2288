/*
 * Serializable holder of a single label name, exposed only through getName.
 */
package com.lanmezo.quanchacha.bean.other;

import java.io.Serializable;

public class LabelBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
