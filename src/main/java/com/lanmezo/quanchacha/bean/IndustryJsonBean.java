/*
 * Models a tree of entries keyed by primInduCode and primInduName, with children nested in terList
 * and select and itemSelect flags for callers to toggle. It is Serializable with no declared
 * serialVersionUID, and serializing a node writes its whole terList subtree.
 */
package com.lanmezo.quanchacha.bean;

import java.io.Serializable;
import java.util.List;

public class IndustryJsonBean implements Serializable {

    private boolean itemSelect;
    private boolean select;
    private String primInduCode;
    private String primInduName;
    private List<IndustryJsonBean> terList;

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

    public IndustryJsonBean() {
    }


    /**
     * Takes the name first and the code second, the reverse of the field order, so swapping the
     * two String arguments still compiles but stores them crossed.
     */
    public IndustryJsonBean(String primInduName, String primInduCode) {
        this.primInduName = primInduName;
        this.primInduCode = primInduCode;
    }

    public String getPrimInduCode() {
        return primInduCode;
    }

    public void setPrimInduCode(String primInduCode) {
        this.primInduCode = primInduCode;
    }

    public String getPrimInduName() {
        return primInduName;
    }

    public void setPrimInduName(String primInduName) {
        this.primInduName = primInduName;
    }

    public List<IndustryJsonBean> getTerList() {
        return terList;
    }

    public void setTerList(List<IndustryJsonBean> terList) {
        this.terList = terList;
    }
}
