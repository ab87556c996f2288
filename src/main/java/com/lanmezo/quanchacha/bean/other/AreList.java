/*
 * Tree node for an area: id and name are fixed at construction, childList holds the next level and
 * select is a mutable flag.
 */
package com.lanmezo.quanchacha.bean.other;

import java.util.List;

/**
 * 地区（省/市/区），childList 为下一级。
 */
public class AreList {
    private String id;
    private String name;
    /**
     * Has no setter and the constructor leaves it null, so a constructed node has no children
     * unless childList is filled outside this class.
     */
    private List<AreList> childList;
    private boolean select;

    public AreList(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AreList> getChildList() {
        return childList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
