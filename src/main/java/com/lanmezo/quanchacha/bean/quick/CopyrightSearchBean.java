/*
 * Read-only search hit whose data sits in the nested _source object, reached through get_source.
 * Its fields (title, full and short names, type, registration number, and application, finish and
 * first-publish dates) are all Strings, so no date parsing happens here.
 */
package com.lanmezo.quanchacha.bean.quick;

import java.io.Serializable;

public class CopyrightSearchBean implements Serializable {
    private SourceBean _source;

    public SourceBean get_source() {
        return _source;
    }

    /**
     * Must itself be Serializable because the Serializable outer class holds it as a field;
     * otherwise serializing the outer object throws NotSerializableException.
     */
    public static class SourceBean implements Serializable {
        private String id;
        // 2 软件著作权，3 作品著作权
        private int tag;
        /**
         * tag is a primitive int, so a hit without it reads 0, which matches neither of the two
         * listed codes.
         */
        private String title;
        private String full_name;
        private String simple_name;
        private String type;
        private String reg_num;
        private String app_date;
        private String finish_time;
        private String first_publish_time;

        public String getId() {
            return id;
        }

        public int getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getSimple_name() {
            return simple_name;
        }

        public String getType() {
            return type;
        }

        public String getReg_num() {
            return reg_num;
        }

        public String getApp_date() {
            return app_date;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public String getFirst_publish_time() {
            return first_publish_time;
        }
    }
}
