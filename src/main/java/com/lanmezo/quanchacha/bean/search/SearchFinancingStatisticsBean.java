/*
 * Two grouped statistic lists, each entry exposing only a key; the year group's key is read
 * through key_as_string as text.
 */
package com.lanmezo.quanchacha.bean.search;

import java.util.List;

/**
 * 投融资搜索的统计 (按类型, 按年份)
 */
public class SearchFinancingStatisticsBean {

    private List<SearchTypeGroupBean> searchTypeGroup;
    private List<YearGroupBean> yearGroup;

    public List<SearchTypeGroupBean> getSearchTypeGroup() {
        return searchTypeGroup;
    }

    public List<YearGroupBean> getYearGroup() {
        return yearGroup;
    }

    public static class SearchTypeGroupBean {

        private String key;

        public String getKey() {
            return key;
        }
    }

    public static class YearGroupBean {

        /**
         * A String, so any year arithmetic needs parsing by the caller.
         */
        private String key_as_string;

        public String getKey_as_string() {
            return key_as_string;
        }
    }
}
