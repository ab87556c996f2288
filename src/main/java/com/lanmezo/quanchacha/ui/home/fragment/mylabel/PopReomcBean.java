/*
 * Plain holder for a name and its list of string values, exposed only through getters.
 */
package com.lanmezo.quanchacha.ui.home.fragment.mylabel;

import java.util.List;

public class PopReomcBean {
    private String name;
    private List<String> values;

    public String getName() {
        return name;
    }

    public List<String> getValues() {
        return values;
    }
}
