/*
 * Write-only filter holding four string lists: source, category, tag and phone. It has setters but
 * no getters, keeps each list by reference, and leaves any list that is not set as null.
 */
package com.lanmezo.quanchacha.bean.sales;

import java.util.List;

/**
 * <p>说明:电销宝筛选条件</p>
 */
public class SalesFilter {

    private List<String> source;
    private List<String> cate;
    private List<String> tag;
    private List<String> phone;

    public void setSource(List<String> source) {
        this.source = source;
    }

    public void setCate(List<String> cate) {
        this.cate = cate;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public void setPhone(List<String> phone) {
        this.phone = phone;
    }
}
