/*
 * Serializable read-only pair of a string id and a string name, exposed only through getters.
 */
package com.lanmezo.quanchacha.bean.personne;

import java.io.Serializable;

public class PersonnelNameIdBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
