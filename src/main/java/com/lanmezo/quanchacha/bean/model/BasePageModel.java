/*
 * Generic page payload that carries both records and list, so one class covers responses that use
 * either key.
 */
package com.lanmezo.quanchacha.bean.model;

import java.util.List;

/**
 * 分页数据：records 为当前页，pages 为总页数。
 */
public class BasePageModel<T> {
    private int total;
    /**
     * pages and total are ints that default to 0, so a response missing them reports no pages.
     */
    private int pages;
    private List<T> records;
    private List<T> list;

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }

    public List<T> getRecords() {
        return records;
    }

    public List<T> getList() {
        return list;
    }
}
