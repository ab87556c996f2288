/*
 * Read-only paging info: a total record count and a page size, both ints that default to 0.
 */
package com.lanmezo.quanchacha.bean.model;

public class PagingBean {
    private int totalRecords;
    private int page_size;

    public int getTotalRecords() {
        return totalRecords;
    }

    public int getPage_size() {
        return page_size;
    }
}
