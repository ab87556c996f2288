/*
 * One person result wrapped in _source, with two lists: relationinfo entries tie the person to a
 * company, a province and a count, and partner entries describe other people with their company
 * and a cooperation count. All fields are read-only here.
 */
package com.lanmezo.quanchacha.bean.search;

import java.util.List;

/**
 * 人员搜索结果项
 */
public class SearchRenBean {

    /**
     * Null unless filled, so callers check get_source() first.
     */
    private SourceBean _source;

    public SourceBean get_source() {
        return _source;
    }

    public static class SourceBean {

        private String id;
        private String name;
        private String avatar;
        /**
         * Either list may be null rather than empty when nothing fills it, so callers guard before
         * iterating.
         */
        private List<RelationinfoBean> relationinfo;
        private List<PartnerBean> partner;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public List<RelationinfoBean> getRelationinfo() {
            return relationinfo;
        }

        public List<PartnerBean> getPartner() {
            return partner;
        }

        public static class RelationinfoBean {

            private String province;
            private String company_name;
            /**
             * Primitive int, so an absent count reads as 0.
             */
            private int count;

            public String getProvince() {
                return province;
            }

            public String getCompany_name() {
                return company_name;
            }

            public int getCount() {
                return count;
            }
        }

        public static class PartnerBean {

            /**
             * A long here, while the person's own id is a String.
             */
            private long company_id;
            private String human_name;
            private String avatar;
            private String company_name;
            private int cooperation_num;

            public long getCompany_id() {
                return company_id;
            }

            public String getHuman_name() {
                return human_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCompany_name() {
                return company_name;
            }

            public int getCooperation_num() {
                return cooperation_num;
            }
        }
    }
}
