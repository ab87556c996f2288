/*
 * Same shape as SearchFragmentModel: a search_key and a filter SearchFiltrateBean, each null until
 * set and stored by reference.
 */
package com.lanmezo.quanchacha.bean.search;

import java.io.Serializable;

public class SearchModel implements Serializable {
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
        // Each part is printed through SearchFiltrateBean.toString, so a part never set prints as
        // null.
        return "SearchModel{" +
                "search_key=" + search_key +
                ", filter=" + filter +
                '}';
    }
}
