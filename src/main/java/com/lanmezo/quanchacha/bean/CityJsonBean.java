/*
 * Models a node in a tree of named entries, where each node may hold children of the same type and
 * two boolean flags that callers toggle. It is Serializable with no declared serialVersionUID, so
 * the JVM computes one from the class shape and any field change alters it. Serializing a node
 * also writes its whole subtree through children.
 */
package com.lanmezo.quanchacha.bean;

import java.io.Serializable;
import java.util.List;

public class CityJsonBean implements Serializable {

    private boolean select;
    private boolean itemSelect;


    private String name;
    private String base;
    private int areaCode;
    private List<CityJsonBean> children;


    public boolean isItemSelect() {
        return itemSelect;
    }

    public void setItemSelect(boolean itemSelect) {
        this.itemSelect = itemSelect;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public CityJsonBean() {

    }

    /**
     * Leaves base null, while the other constructor leaves areaCode at 0, so which fields are
     * filled depends on the constructor used.
     */
    public CityJsonBean(String name, int areaCode) {
        this.name = name;
        this.areaCode = areaCode;
    }

    public CityJsonBean(String name, String base) {
        this.name = name;
        this.base = base;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }



    public List<CityJsonBean> getChildren() {
        return children;
    }

    public void setChildren(List<CityJsonBean> children) {
        this.children = children;
    }
}
