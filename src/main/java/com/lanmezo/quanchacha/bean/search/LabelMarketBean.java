/*
 * One key with a boxed doc_count that, unlike an int, can be null.
 */
package com.lanmezo.quanchacha.bean.search;

public class LabelMarketBean {

    private String key;
    private Integer doc_count;

    public String getKey() {
        return key;
    }

    public Integer getDoc_count() {
        return doc_count;
    }
}
