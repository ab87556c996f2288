/*
 * Wraps one list of named entries, each with a doc_count, and all values are read-only here.
 */
package com.lanmezo.quanchacha.bean.search;

import java.util.List;

/**
 * 产业链环节详情
 */
public class FabricDeilBean {

    private List<Itype1> itype1;

    public List<Itype1> getItype1() {
        return itype1;
    }

    public static class Itype1 {

        private String name;
        /**
         * An int, so an absent count reads as 0.
         */
        private int doc_count;

        public String getName() {
            return name;
        }

        public int getDoc_count() {
            return doc_count;
        }
    }
}
