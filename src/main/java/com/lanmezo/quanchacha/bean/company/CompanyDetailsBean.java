/*
 * Payload for a company's detail home page: basic info and introduction, tags, six count lists,
 * competitors, contact data, coordinates, potential customers, investors and key people. The lists
 * baseinfo_c, fvrisk_c, manrisk_c, ip_c, manage_c and oldinfo_c use six distinct classes of
 * identical shape, a key and a doc_count, so each reads as counts per category. All fields are
 * read-only with no constructor, and any list or object is null when absent, so a null check is
 * needed before use.
 */
package com.lanmezo.quanchacha.bean.company;

import java.util.List;

/**
 * 企业详情首页数据。
 */
public class CompanyDetailsBean {
    private CompanyBean company_info;
    private CompanyIntroductionBean company_introduction;
    private List<TaglistBean> taglist;
    private List<BaseinfoC> baseinfo_c;
    private List<FvriskC> fvrisk_c;
    private List<ManriskC> manrisk_c;
    private List<IpC> ip_c;
    private List<ManageC> manage_c;
    private List<OldinfoC> oldinfo_c;
    private List<Competing> competing;
    /**
     * Typed Object, so its runtime type depends on what populated it, and callers must check it
     * with instanceof before casting.
     */
    private Object contact_info;
    /**
     * Phone, email and address counts come separately here, so they can be shown without
     * inspecting contact_info.
     */
    private Contact_count contact_count;
    /**
     * Coordinates are strings here, unlike the doubles in NavigationBean. Converting them with
     * Double.parseDouble throws NumberFormatException on bad text and NullPointerException on
     * null.
     */
    private CoordinateInfo coordinate_info;
    private List<PotentialCustomer> potential_customer;
    private List<InvestorListBean> investor_list;
    private List<HumanInfoBean> human_info;

    public CompanyBean getCompany_info() {
        return company_info;
    }

    public CompanyIntroductionBean getCompany_introduction() {
        return company_introduction;
    }

    public List<TaglistBean> getTaglist() {
        return taglist;
    }

    public List<BaseinfoC> getBaseinfo_c() {
        return baseinfo_c;
    }

    public List<FvriskC> getFvrisk_c() {
        return fvrisk_c;
    }

    public List<ManriskC> getManrisk_c() {
        return manrisk_c;
    }

    public List<IpC> getIp_c() {
        return ip_c;
    }

    public List<ManageC> getManage_c() {
        return manage_c;
    }

    public List<OldinfoC> getOldinfo_c() {
        return oldinfo_c;
    }

    public List<Competing> getCompeting() {
        return competing;
    }

    public Object getContact_info() {
        return contact_info;
    }

    public Contact_count getContact_count() {
        return contact_count;
    }

    public CoordinateInfo getCoordinate_info() {
        return coordinate_info;
    }

    public List<PotentialCustomer> getPotential_customer() {
        return potential_customer;
    }

    public List<InvestorListBean> getInvestor_list() {
        return investor_list;
    }

    public List<HumanInfoBean> getHuman_info() {
        return human_info;
    }

    public static class CompanyIntroductionBean {
        private String id;
        /**
         * intro and introduction are separate fields and may hold different texts.
         */
        private String intro;
        private String introduction;
        private String buslness;
        private String product;

        public String getId() {
            return id;
        }

        public String getIntro() {
            return intro;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getBuslness() {
            return buslness;
        }

        public String getProduct() {
            return product;
        }
    }

    /**
     * Tag with a name and a type, where the type is kept as text so comparisons are string
     * comparisons.
     */
    public static class TaglistBean {
        private String tag_name;
        private String type;

        public String getTag_name() {
            return tag_name;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Count bucket in which key names a category and doc_count is its count. The next five classes
     * repeat exactly this shape.
     */
    public static class BaseinfoC {
        private String key;
        /**
         * An int, so a bucket without a count reads 0.
         */
        private int doc_count;

        public String getKey() {
            return key;
        }

        public int getDoc_count() {
            return doc_count;
        }
    }

    /**
     * Same key/doc_count shape as BaseinfoC, kept as a separate class for the fvrisk_c list.
     */
    public static class FvriskC {
        private String key;
        private int doc_count;

        public String getKey() {
            return key;
        }

        public int getDoc_count() {
            return doc_count;
        }
    }

    /**
     * Same key/doc_count shape as BaseinfoC, used for the manrisk_c list.
     */
    public static class ManriskC {
        private String key;
        private int doc_count;

        public String getKey() {
            return key;
        }

        public int getDoc_count() {
            return doc_count;
        }
    }

    /**
     * Same key/doc_count shape as BaseinfoC, used for the ip_c list.
     */
    public static class IpC {
        private String key;
        private int doc_count;

        public String getKey() {
            return key;
        }

        public int getDoc_count() {
            return doc_count;
        }
    }

    /**
     * Same key/doc_count shape as BaseinfoC, used for the manage_c list.
     */
    public static class ManageC {
        private String key;
        private int doc_count;

        public String getKey() {
            return key;
        }

        public int getDoc_count() {
            return doc_count;
        }
    }

    /**
     * Same key/doc_count shape as BaseinfoC, used for the oldinfo_c list.
     */
    public static class OldinfoC {
        private String key;
        private int doc_count;

        public String getKey() {
            return key;
        }

        public int getDoc_count() {
            return doc_count;
        }
    }

    /**
     * Competitor entry with an id, name, image and two separate product strings, product and
     * competitor_product.
     */
    public static class Competing {
        /**
         * A primitive long, so a missing id reads 0 rather than null.
         */
        private long competitor_company_id;
        private String competitor_company_name;
        private String competitor_company_images;
        private String competitor_product;
        private String product;

        public long getCompetitor_company_id() {
            return competitor_company_id;
        }

        public String getCompetitor_company_name() {
            return competitor_company_name;
        }

        public String getCompetitor_company_images() {
            return competitor_company_images;
        }

        public String getCompetitor_product() {
            return competitor_product;
        }

        public String getProduct() {
            return product;
        }
    }

    /**
     * The counts are longs that default to 0, and f_phone is a separate String carried with them.
     */
    public static class Contact_count {
        private long phone_count;
        private long email_count;
        private long address_count;
        private String f_phone;

        public long getPhone_count() {
            return phone_count;
        }

        public long getEmail_count() {
            return email_count;
        }

        public long getAddress_count() {
            return address_count;
        }

        public String getF_phone() {
            return f_phone;
        }
    }

    public static class CoordinateInfo {
        private String lat;
        private String lon;

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }
    }

    /**
     * Potential customer with an id, name, image, a count and a nested legal_person.
     */
    public static class PotentialCustomer {
        private long company_id;
        private String company_name;
        private String company_image;
        /**
         * An object holding only a name, so reading the name needs a null check on legal_person
         * first.
         */
        private LegalPersonBean legal_person;
        private int count;

        public long getCompany_id() {
            return company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_image() {
            return company_image;
        }

        public LegalPersonBean getLegal_person() {
            return legal_person;
        }

        public int getCount() {
            return count;
        }

        public static class LegalPersonBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }

    /**
     * Investor with a display name, image, count, tags and a shareholder link.
     */
    public static class InvestorListBean {
        private String name;
        private String image;
        private int count;
        private List<TagBean> tag;
        private CompanyShareholderBean company_shareholder;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getCount() {
            return count;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public CompanyShareholderBean getCompany_shareholder() {
            return company_shareholder;
        }

        /**
         * A tag holding just a name, unlike TaglistBean, which also carries a type.
         */
        public static class TagBean {
            private String tag_name;

            public String getTag_name() {
                return tag_name;
            }
        }

        public static class CompanyShareholderBean {
            /**
             * An int code with no name mapping in this class, and it defaults to 0 when absent.
             */
            private int investor_type;
            private String investor_id;
            /**
             * A string, so a ratio needs parsing before any arithmetic.
             */
            private String ratio;

            public int getInvestor_type() {
                return investor_type;
            }

            public String getInvestor_id() {
                return investor_id;
            }

            public String getRatio() {
                return ratio;
            }
        }
    }

    /**
     * Key person with a name, an image, a count and a staff link whose only field is
     * staff_type_name.
     */
    public static class HumanInfoBean {
        private String name;
        private String human_image;
        private int count;
        private CompanyStaffBean company_staff;

        public String getName() {
            return name;
        }

        public String getHuman_image() {
            return human_image;
        }

        public int getCount() {
            return count;
        }

        public CompanyStaffBean getCompany_staff() {
            return company_staff;
        }

        public static class CompanyStaffBean {
            private String staff_type_name;

            public String getStaff_type_name() {
                return staff_type_name;
            }
        }
    }
}
