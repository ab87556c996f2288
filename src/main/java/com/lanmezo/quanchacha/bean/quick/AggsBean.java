/*
 * Read-only aggregation result nested as year_group, then buckets, then key and key_as_string.
 */
package com.lanmezo.quanchacha.bean.quick;

import java.util.List;

public class AggsBean {
    private YearGroupBean year_group;

    /**
     * Reading a bucket means walking getYear_group().getBuckets(), and any level may be null when
     * absent.
     */
    public YearGroupBean getYear_group() {
        return year_group;
    }

    public static class YearGroupBean {
        private List<BucketsBean> buckets;

        public List<BucketsBean> getBuckets() {
            return buckets;
        }

        public static class BucketsBean {
            private String key;
            private String key_as_string;

            public String getKey() {
                return key;
            }

            public String getKey_as_string() {
                return key_as_string;
            }
        }
    }
}
