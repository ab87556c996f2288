/*
 * Holds two lists of keyed entries: industrial_chain entries add a doc_count to the key, aggs
 * entries carry only the key, and nothing here can be set from code.
 */
package com.lanmezo.quanchacha.bean.search;

import java.util.List;

/**
 * 产业链 (图谱) 数据
 */
public class FabricBean {

    private List<IndustrialChain> industrial_chain;
    private List<Aggs> aggs;

    public List<IndustrialChain> getIndustrial_chain() {
        return industrial_chain;
    }

    public List<Aggs> getAggs() {
        return aggs;
    }

    public static class IndustrialChain {

        private String key;
        /**
         * Primitive int, so a missing count reads as 0 rather than null.
         */
        private int doc_count;

        public String getKey() {
            return key;
        }

        public int getDoc_count() {
            return doc_count;
        }
    }

    public static class Aggs {

        private String key;

        public String getKey() {
            return key;
        }
    }
}
