/*
 * Read-only search hit with its payload in the nested _source object. The nested fields cover
 * court records (title, cause, plaintiffs, defendants, court, bulletin type, publish time) as well
 * as company, customs and bid fields such as cr_code, registered address, management category,
 * opening bid and scope date. One shape therefore serves several kinds of hit, and any field a hit
 * lacks stays null.
 */
package com.lanmezo.quanchacha.bean.quick;

import java.util.List;

public class CourtAnnouncementBean {
    private SourceBean _source;

    public SourceBean get_source() {
        return _source;
    }

    public static class SourceBean {
        /**
         * id is a primitive int, so it reads 0 when absent rather than null.
         */
        private int id;
        private String title;
        private String casereason;
        /**
         * Both party fields are lists because one record can name several parties; they are null
         * when absent, which is distinct from an empty list.
         */
        private List<String> plaintiff;
        private List<String> defendant;
        private String court;
        private String bltn_type;
        private String pub_time;
        private String company_name;
        private String cr_code;
        private String customs_registered_address;
        private String management_category;
        private String opening_bid;
        /**
         * opening_bid is text, so comparing or summing bids requires parsing it first.
         */
        private String scope_date;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCasereason() {
            return casereason;
        }

        public List<String> getPlaintiff() {
            return plaintiff;
        }

        public List<String> getDefendant() {
            return defendant;
        }

        public String getCourt() {
            return court;
        }

        public String getBltn_type() {
            return bltn_type;
        }

        public String getPub_time() {
            return pub_time;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCr_code() {
            return cr_code;
        }

        public String getCustoms_registered_address() {
            return customs_registered_address;
        }

        public String getManagement_category() {
            return management_category;
        }

        public String getOpening_bid() {
            return opening_bid;
        }

        public String getScope_date() {
            return scope_date;
        }
    }
}
