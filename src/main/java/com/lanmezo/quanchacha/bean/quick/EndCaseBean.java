/*
 * Read-only search hit whose payload sits in the nested _source: id, title, party card number,
 * court and publish time, all Strings. Because id is a String here but an int in
 * CourtAnnouncementBean, ids from the two cannot be compared directly.
 */
package com.lanmezo.quanchacha.bean.quick;

public class EndCaseBean {
    private SourceBean _source;

    public SourceBean get_source() {
        return _source;
    }

    public static class SourceBean {
        private String id;
        private String title;
        private String party_card_num;
        private String court;
        private String pub_time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getParty_card_num() {
            return party_card_num;
        }

        public String getCourt() {
            return court;
        }

        public String getPub_time() {
            return pub_time;
        }
    }
}
