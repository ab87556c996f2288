/*
 * One group of historical business records: a history type, its count, and change entries, each
 * holding a change time and the content before the change.
 */
package com.lanmezo.quanchacha.bean.company;

import java.util.List;

public class HistoryBusinessInformationBean {
    private String history_type;
    /**
     * Stored on its own and not derived from data, so it need not equal data.size().
     */
    private int type_count;
    private List<DataBean> data;

    public String getHistory_type() {
        return history_type;
    }

    public int getType_count() {
        return type_count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String change_time;
        private String content_before;

        public String getChange_time() {
            return change_time;
        }

        public String getContent_before() {
            return content_before;
        }
    }
}
