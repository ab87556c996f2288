/*
 * Pairs two SearchFiltrateBean instances, search_key and filter, in one Serializable object; both
 * start null and are stored by reference when set.
 */
package com.lanmezo.quanchacha.bean.search;

import java.io.Serializable;

public class SearchFragmentModel implements Serializable {

    private SearchFiltrateBean search_key;

    private SearchFiltrateBean filter;

    public SearchFiltrateBean getSearch_key(){
        return search_key;
    }

    public void setSearch_key(SearchFiltrateBean search_key){
        this.search_key = search_key;
    }

    public SearchFiltrateBean getFilter() {
        return filter;
    }

    public void setFilter(SearchFiltrateBean filter) {
        this.filter = filter;
    }

    @Override
    public String toString() {
        // The label reads SearchModel, same as that class's output, so logs alone cannot tell the
        // two apart.
        return "SearchModel{" +
                "search_key=" + search_key +
                ", filter=" + filter +
                '}';
    }
}
