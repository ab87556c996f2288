/*
 * Holds one entry with an id, name, image, tag string and count, plus a CompanyStaffBean with that
 * entry's staff data. The nested classes are static, so they can be created without an enclosing
 * PersonnelBean. TagBean is a separate shape with numeric ids and a tag name, while the tag field
 * here is a plain String, not a TagBean.
 */
package com.lanmezo.quanchacha.bean.personne;

public class PersonnelBean {

    /**
     * The accessor names mix styles: getHumanId and getCompanyStaff drop the underscore of
     * human_id and company_staff, but getHuman_image keeps it.
     */
    private String human_id;
    private String tag;
    /**
     * Null until set, so check getCompanyStaff for null before reading its staff fields.
     */
    private CompanyStaffBean company_staff;
    private int count;
    private String name;
    private String human_image;

    public String getHumanId() {
        return human_id;
    }

    public void setHumanId(String humanId) {
        human_id = humanId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public CompanyStaffBean getCompanyStaff() {
        return company_staff;
    }

    public void setCompanyStaff(CompanyStaffBean CompanyStaff) {
        this.company_staff = CompanyStaff;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int Count) {
        this.count = Count;
    }

    public String getName() {
        return name;
    }

    public void setName(String Name) {
        this.name = Name;
    }

    public String getHuman_image() {
        return human_image;
    }

    public void setHuman_image(String human_image) {
        this.human_image = human_image;
    }

    public static class TagBean {

        private int id;
        /**
         * investor is an int, like id and tag_id, so an unset value reads as 0.
         */
        private int investor;
        private String tag_name;
        private int tag_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getInvestor() {
            return investor;
        }

        public void setInvestor(int investor) {
            this.investor = investor;
        }

        public int getTag_id() {
            return tag_id;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }
    }

    public static class CompanyStaffBean {

        /**
         * Held as a String, so any numeric use needs parsing first.
         */
        private String staff_stake_num;
        private int staff_type;
        private String staff_type_name;

        public String getStaff_stake_num() {
            return staff_stake_num;
        }

        public void setStaff_stake_num(String staff_stake_num) {
            this.staff_stake_num = staff_stake_num;
        }

        public int getStaff_type() {
            return staff_type;
        }

        public void setStaff_type(int staff_type) {
            this.staff_type = staff_type;
        }

        public String getStaff_type_name() {
            return staff_type_name;
        }

        public void setStaff_type_name(String staff_type_name) {
            this.staff_type_name = staff_type_name;
        }
    }
}
