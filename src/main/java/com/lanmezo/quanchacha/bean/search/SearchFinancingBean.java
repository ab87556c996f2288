/*
 * One financing search result: the top-level fields describe the hit and the nested DataBean holds
 * its details, all as plain Strings with getters only.
 */
package com.lanmezo.quanchacha.bean.search;

/**
 * 投融资搜索结果项
 */
public class SearchFinancingBean {

    private String search_type;
    private String title;
    private String img;
    private String type_value;
    /**
     * Null when no detail object is set, so getData() callers must check it before reading
     * DataBean fields.
     */
    private DataBean data;

    public String getSearch_type() {
        return search_type;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getType_value() {
        return type_value;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        /**
         * Dates and amounts stay as raw Strings, and nothing here parses setup_date or
         * last_rongzi.
         */
        private String setup_date;
        private String location;
        private String last_rongzi;
        private String intro;

        public String getId() {
            return id;
        }

        public String getSetup_date() {
            return setup_date;
        }

        public String getLocation() {
            return location;
        }

        public String getLast_rongzi() {
            return last_rongzi;
        }

        public String getIntro() {
            return intro;
        }
    }
}
