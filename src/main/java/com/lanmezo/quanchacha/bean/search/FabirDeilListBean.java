/*
 * Holds one company row of a list, wrapped in a _source object. Every field except attention is
 * read-only through the getters, and attention alone can be changed in place with setAttention.
 */
package com.lanmezo.quanchacha.bean.search;

import java.util.List;

/**
 * 产业链企业列表项
 */
public class FabirDeilListBean {

    /**
     * Null until something fills it, and get_source() returns it as is, so callers check it before
     * reading any Source field.
     */
    private Source _source;

    public Source get_source() {
        return _source;
    }

    public static class Source {

        private long company_id;
        private String company_name;
        private String yewu;
        /**
         * The only field with a setter, so it can be changed in place without rebuilding the row.
         */
        private boolean attention;
        private List<String> company_protty;
        private List<String> phone;
        private LegalPerson legal_person;
        /**
         * Boxed Double, so it can be null when no value is set, and unboxing a null to double
         * throws NullPointerException.
         */
        private Double reg_capital;
        private String capital_type;
        private String estiblish_time;
        private Location location;

        public long getCompany_id() {
            return company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getYewu() {
            return yewu;
        }

        public boolean isAttention() {
            return attention;
        }

        public void setAttention(boolean attention) {
            this.attention = attention;
        }

        public List<String> getCompany_protty() {
            return company_protty;
        }

        public List<String> getPhone() {
            return phone;
        }

        public LegalPerson getLegal_person() {
            return legal_person;
        }

        public Double getReg_capital() {
            return reg_capital;
        }

        public String getCapital_type() {
            return capital_type;
        }

        public String getEstiblish_time() {
            return estiblish_time;
        }

        public Location getLocation() {
            return location;
        }

        public static class LegalPerson {

            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Has no fields, so it reads as an empty object and never holds coordinates.
         */
        public static class Location {
        }
    }
}
