/*
 * Selectable option with a display name and an optional parameter; select starts false and changes
 * only through setSelect.
 */
package com.lanmezo.quanchacha.bean.other;

public class TypeBean {
    private String key_name;
    private String parameter;
    private boolean select;

    /**
     * The one-argument form leaves parameter null, so callers reading getParameter must handle
     * null.
     */
    public TypeBean(String key_name) {
        this.key_name = key_name;
    }

    public TypeBean(String key_name, String parameter) {
        this.key_name = key_name;
        this.parameter = parameter;
    }

    public String getKey_name() {
        return key_name;
    }

    public String getParameter() {
        return parameter;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
