/*
 * Serializable holder pairing a name with a list of string values through plain getters and
 * setters; toString prints both fields, and the list is stored and returned as the same reference.
 */
package com.lanmezo.quanchacha.ui.search;

import java.io.Serializable;
import java.util.List;

public class CompanyPhoneBean  implements Serializable {

    private String name;
    private List<String> vlues;

    @Override
    public String toString() {
        return "CompanyPhoneBean{" +
                "name='" + name + '\'' +
                ", vlues=" + vlues +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getVlues() {
        return vlues;
    }

    public void setVlues(List<String> vlues) {
        this.vlues = vlues;
    }
}
