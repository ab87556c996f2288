/*
 * Read-only shareholder entry: the company id as a long, the investor id, name and int type code,
 * an image, the ratio as text, and a list of CapitalsBean. Numeric fields default to 0 and the
 * list is null when absent, so callers must null-check getCapitals before iterating.
 */
package com.lanmezo.quanchacha.bean.personne;

import java.util.List;

public class ShareholderBean {
    private long company_id;
    private String investor_id;
    private String investor_name;
    private int investor_type;
    private String image;
    private String ratio;
    private List<CapitalsBean> capitals;

    public long getCompany_id() {
        return company_id;
    }

    public String getInvestor_id() {
        return investor_id;
    }

    public String getInvestor_name() {
        return investor_name;
    }

    public int getInvestor_type() {
        return investor_type;
    }

    public String getImage() {
        return image;
    }

    public String getRatio() {
        return ratio;
    }

    public List<CapitalsBean> getCapitals() {
        return capitals;
    }

    /**
     * Element of the capitals list, holding two strings a and t that are exposed only through
     * getters.
     */
    public static class CapitalsBean {
        private String a;
        private String t;

        public String getA() {
            return a;
        }

        public String getT() {
            return t;
        }
    }
}
