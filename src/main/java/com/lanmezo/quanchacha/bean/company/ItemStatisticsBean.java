/*
 * Selectable label for a statistics list, where item is fixed at construction and select is the
 * only mutable state.
 */
package com.lanmezo.quanchacha.bean.company;

public class ItemStatisticsBean {
    private String item;
    private boolean select;

    /**
     * The one-argument form starts unselected, since select defaults to false.
     */
    public ItemStatisticsBean(String item) {
        this.item = item;
    }

    public ItemStatisticsBean(String item, boolean select) {
        this.item = item;
        this.select = select;
    }

    public String getItem() {
        return item;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
