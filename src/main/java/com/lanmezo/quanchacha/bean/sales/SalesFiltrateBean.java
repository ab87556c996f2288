/*
 * Holds sales filter conditions: a search key, a SalesFilter, a SalesLocation and two string
 * lists. SalesSaveBean stores it as one JSON string through Gson, so these field names are the
 * JSON keys, and renaming a field makes values stored under the old name load as null.
 */
package com.lanmezo.quanchacha.bean.sales;

import java.util.List;

/**
 * <p>说明:销售筛选条件</p>
 *
 */
public class SalesFiltrateBean  {
    private String search_key;
    private SalesFilter filter;
    private SalesLocation location;
    /**
     * Null until set; an empty list and an unset one are different states here.
     */
    private List<String> contacts;
    // 相似客户
    private List<String> similar_customer;

    public String getSearch_key() {
        return search_key;
    }

    public void setSearch_key(String search_key) {
        this.search_key = search_key;
    }

    public SalesFilter getFilter() {
        return filter;
    }

    public void setFilter(SalesFilter filter) {
        this.filter = filter;
    }

    public SalesLocation getLocation() {
        return location;
    }

    public void setLocation(SalesLocation location) {
        this.location = location;
    }

    public List<String> getContacts() {
        return contacts;
    }

    public void setContacts(List<String> contacts) {
        this.contacts = contacts;
    }

    public List<String> getSimilar_customer() {
        return similar_customer;
    }

    public void setSimilar_customer(List<String> similar_customer) {
        this.similar_customer = similar_customer;
    }
}
