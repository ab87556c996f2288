/*
 * Read-only set of filter options: a map from category id to name, plus lists of sources, tags and
 * similar customers. Each getter hands back the held collection itself, or null when absent.
 */
package com.lanmezo.quanchacha.bean.sales;

import java.util.List;
import java.util.Map;

/**
 * 电销宝筛选标签: cate_list 为 行业 id -> 名称
 */
public class SalesTagBean {

    private Map<String, String> cate_list;
    private List<String> source_list;
    private List<String> tag_list;
    private List<String> similar_customers;

    public Map<String, String> getCate_list() {
        return cate_list;
    }

    public List<String> getSource_list() {
        return source_list;
    }

    public List<String> getTag_list() {
        return tag_list;
    }

    public List<String> getSimilar_customers() {
        return similar_customers;
    }
}
