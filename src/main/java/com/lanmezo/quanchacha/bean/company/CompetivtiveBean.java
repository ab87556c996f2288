/*
 * Wraps a list of competitor entries read from JSON by Gson: the top-level key "Competing" fills
 * the outer list, and each entry's keys fill the nested class's fields by matching names. Both
 * classes only store values; toString on an entry is the one method that does more.
 */
package com.lanmezo.quanchacha.bean.company;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompetivtiveBean {

    /**
     * Maps the capitalised JSON key to this lower-case field; under default naming Gson would
     * otherwise look for "competing" and leave the list null.
     */
    @SerializedName("Competing")
    private List<Competing> competing;


    public List<Competing> getCompeting() {
        return competing;
    }

    public void setCompeting(List<Competing> competing) {
        this.competing = competing;
    }

    /**
     * Static, so Gson can build entries without an enclosing CompetivtiveBean instance; its
     * unannotated fields match JSON keys by exact name.
     */
    public static class Competing {

        private String competitor_product;
        private String competitor_company_name;
        private String competitor_company_images;
        private long competitor_company_id;
        private String product;

        public String getCompetitor_product() {
            return competitor_product;
        }

        public void setCompetitor_product(String competitor_product) {
            this.competitor_product = competitor_product;
        }

        public String getCompetitor_company_name() {
            return competitor_company_name;
        }

        public void setCompetitor_company_name(String competitor_company_name) {
            this.competitor_company_name = competitor_company_name;
        }

        public String getCompetitor_company_images() {
            return competitor_company_images;
        }

        public void setCompetitor_company_images(String competitor_company_images) {
            this.competitor_company_images = competitor_company_images;
        }

        public long getCompetitor_company_id() {
            return competitor_company_id;
        }

        public void setCompetitor_company_id(long competitor_company_id) {
            this.competitor_company_id = competitor_company_id;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        @Override
        public String toString() {
            // competitor_product and product are wrapped in single quotes while the other values
            // are not, and a null String prints as null; e.g. only product "X" set gives
            // competitor_product='null', competitor_company_name=null, ...,
            // competitor_company_id=0, product='X'.
            return "Competing{" +
                    "competitor_product='" + competitor_product + '\'' +
                    ", competitor_company_name=" + competitor_company_name +
                    ", competitor_company_images=" + competitor_company_images +
                    ", competitor_company_id=" + competitor_company_id +
                    ", product='" + product + '\'' +
                    '}';
        }
    }
}
