/*
 * Wraps one value of type T; unlike the list models, T is the whole datalist.
 */
package com.lanmezo.quanchacha.bean.model;

public class DataListModel<T> {
    private T datalist;

    public T getDatalist() {
        return datalist;
    }

    public void setDatalist(T datalist) {
        this.datalist = datalist;
    }
}
