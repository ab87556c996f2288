/*
 * Holds one selectable option, made of a key name, a count and a parameter string, plus a selected
 * flag.
 */
package com.lanmezo.quanchacha.bean.other;

public class TypeItemsBean {
    private int count;
    private String key_name;
    private boolean isSelect;
    /**
     * Starts as an empty string rather than null, so getParameter does not return null unless it
     * was set to null.
     */
    private String parameter = "";

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    /**
     * This is the only constructor, so each item needs a key name; it starts selected, with count
     * 0.
     */
    public TypeItemsBean(String keyname) {
        this.key_name = keyname;
        isSelect = true;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int Count) {
        this.count = Count;
    }

    public String getKeyname() {
        return key_name;
    }

    public void setKeyname(String Keyname) {
        this.key_name = Keyname;
    }
}
