/*
 * Serializable read-only profile of a person: name, image, description and a list of LabelBean
 * tags. Because LabelBean is also Serializable, the whole profile can pass through Java
 * serialization. getTag returns the held list itself, so edits through it change this object.
 */
package com.lanmezo.quanchacha.bean.personne;

import com.lanmezo.quanchacha.bean.other.LabelBean;

import java.io.Serializable;
import java.util.List;

public class PersonnelBaseInfoBean implements Serializable {
    private String name;
    private String image;
    private String description;
    private List<LabelBean> tag;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public List<LabelBean> getTag() {
        return tag;
    }
}
