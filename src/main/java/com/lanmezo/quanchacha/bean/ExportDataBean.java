/*
 * Checkable list item that pairs a display name with a value and a mutable select flag.
 */
package com.lanmezo.quanchacha.bean;

/**
 * 可勾选的模块项：name 为模块名，click 为可否勾选。
 */
public class ExportDataBean {
    private String name;
    private String value;
    private boolean select;
    private boolean click;

    /**
     * The two-argument form leaves select and click false, so the item starts unchecked and not
     * checkable.
     */
    public ExportDataBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public ExportDataBean(String name, String value, boolean select, boolean click) {
        this.name = name;
        this.value = value;
        this.select = select;
        this.click = click;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Only select can change after construction, while name, value and click are fixed.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isClick() {
        return click;
    }
}
