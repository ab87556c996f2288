/*
 * One name-search hit wrapped in _source, with company_id kept as a String here rather than a
 * long.
 */
package com.lanmezo.quanchacha.bean.search;

/**
 * 企业名称搜索结果项
 */
public class SearchCompanyNameBean {

    /**
     * Null unless filled, so check it before calling getCompany_id().
     */
    private SourceBean _source;

    public SourceBean get_source() {
        return _source;
    }

    public static class SourceBean {

        private String company_id;
        private String company_name;

        public String getCompany_id() {
            return company_id;
        }

        public String getCompany_name() {
            return company_name;
        }
    }
}
