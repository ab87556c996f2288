/*
 * Groups a search location with two SearchFiltrateBean values, one under search_key and one under
 * filter, behind plain setters and getters. toString prints all three.
 */
package com.lanmezo.quanchacha.bean.search;

import java.io.Serializable;

public class NearbyDataModel implements Serializable {
    private SearchLocation location;
    private SearchFiltrateBean search_key;
    /**
     * Same type as search_key, but held as a separate reference: setting one leaves the other
     * unchanged unless the caller passes the same object to both.
     */
    private SearchFiltrateBean filter;

    public void setLocation(SearchLocation location) {
        this.location = location;
    }

    public void setSearch_key(SearchFiltrateBean search_key) {
        this.search_key = search_key;
    }

    public void setFilter(SearchFiltrateBean filter) {
        this.filter = filter;
    }

    public SearchLocation getLocation() {
        return location;
    }

    public SearchFiltrateBean getSearch_key() {
        return search_key;
    }

    public SearchFiltrateBean getFilter() {
        return filter;
    }

    @Override
    public String toString() {
        return "NearbyDataModel{" +
                "search_key=" + search_key +
                ", filter=" + filter +
                ", location=" + location +
                '}';
    }
}
