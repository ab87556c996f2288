/*
 * One news result wrapped in _source. Every field is read-only here, and strings such as pub_time
 * and new_emotional are kept as raw text without parsing.
 */
package com.lanmezo.quanchacha.bean.search;

import java.util.List;

/**
 * 新闻搜索结果项
 */
public class NewsBean {

    /**
     * Null unless filled, so check get_source() before reading the fields.
     */
    private SourceBean _source;

    public SourceBean get_source() {
        return _source;
    }

    public static class SourceBean {

        private String id;
        private String title;
        /**
         * Lists may be null rather than empty when nothing fills them, so guard before iterating.
         */
        private List<String> tag;
        private String source;
        private String pub_time;
        private List<String> related_subject;
        private String new_emotional;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getTag() {
            return tag;
        }

        public String getSource() {
            return source;
        }

        public String getPub_time() {
            return pub_time;
        }

        public List<String> getRelated_subject() {
            return related_subject;
        }

        public String getNew_emotional() {
            return new_emotional;
        }
    }
}
