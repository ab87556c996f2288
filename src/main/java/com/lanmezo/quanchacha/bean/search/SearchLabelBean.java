/*
 * Holds one page of search results: paging data, the rows in datalist and a list of aggregation
 * strings. Each row wraps its fields in _source, typed as SourceCusList, which adds nothing to
 * Source and so exposes the same getters. Only id, company_id and attention can be changed on a
 * row, so a row can be updated in place. The row classes implement Serializable while the outer
 * result does not, so single rows can be serialized without the page.
 */
package com.lanmezo.quanchacha.bean.search;

import com.lanmezo.quanchacha.bean.model.PagingBean;

import java.io.Serializable;
import java.util.List;

/**
 * 客户 (标签) 搜索结果
 */
public class SearchLabelBean {

    private PagingBean paging;
    private List<Datalist> datalist;
    private List<String> portray_aggregation;

    public PagingBean getPaging() {
        return paging;
    }

    public List<Datalist> getDatalist() {
        return datalist;
    }

    public List<String> getPortray_aggregation() {
        return portray_aggregation;
    }

    public static class Datalist implements Serializable {

        /**
         * Declared as the subclass, so code taking a SourceCusList accepts this value directly; it
         * is null unless filled.
         */
        private SourceCusList _source;

        public SourceCusList get_source() {
            return _source;
        }

        public static class Source implements Serializable {

            /**
             * The follow record's id, kept apart from company_id. It reads 0 until the row is
             * followed.
             */
            private long id;
            private long company_id;
            private String company_name;
            /**
             * company_image and companyimage are two distinct fields with separate getters, and
             * neither falls back to the other.
             */
            private String company_image;
            private String companyimage;
            private String yewu;
            /**
             * Primitive boolean, false by default, and setAttention changes it in place.
             */
            private boolean attention;
            private List<String> company_protty;
            private List<String> phone;
            private LegalPerson legal_person;
            /**
             * Boxed Double that can be null; unboxing a null value throws NullPointerException.
             */
            private Double reg_capital;
            private String capital_type;
            private String estiblish_time;
            private Location location;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getCompany_id() {
                return company_id;
            }

            /**
             * Rewriting company_id leaves id as it was, since the two are held separately.
             */
            public void setCompany_id(long company_id) {
                this.company_id = company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getCompany_image() {
                return company_image;
            }

            public String getCompanyimage() {
                return companyimage;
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

            public static class LegalPerson implements Serializable {

                private String name;

                public String getName() {
                    return name;
                }
            }

            /**
             * No fields, so it serializes as an empty object and holds no coordinates.
             */
            public static class Location implements Serializable {
            }
        }

        /**
         * _source 在客户列表里也以这个名字读取; 字段都在 Source 里
         */
        public static class SourceCusList extends Source {
        }
    }
}
