/*
 * Holds one company's business profile as plain data: the main company record, lists of branches,
 * change records and staff, and a single investor object whose nested entries sit in its datalist.
 * The nested static classes give the shapes of those parts, and some of them nest further
 * (CompanyStaffBean inside a staff list, CapitalsBean inside an investor). No method computes
 * anything, and no call order is required. A getter returns null for an object or list field that
 * was never set, and 0 for an int field. Every setter stores the given reference, and every getter
 * hands that same reference back.
 */
package com.lanmezo.quanchacha.bean.company;

import java.util.List;

public class BusinessBean {

    /**
     * Typed as CompanyBean, which is declared outside this class and is not the nested
     * BaseCompanyBean below, so a BaseCompanyBean instance cannot be assigned here without
     * converting it by hand.
     */
    private CompanyBean base_company;
    /**
     * This list also holds CompanyBean elements, not the nested BranchCompanyBean, even though
     * that nested class has branch-style fields.
     */
    private List<CompanyBean> branch_company;
    /**
     * The simple name resolves to the nested BusinessBean.CompanyChangeinfoBean, because a member
     * type shadows any top-level type of the same name in the package.
     */
    private List<CompanyChangeinfoBean> company_changeinfo;
    /**
     * A single InvestorListBean, not a list. Individual investors are reached through its
     * getDatalist, so code reading them must null-check both this field and that list.
     */
    private InvestorListBean company_investor_entpub;
    /**
     * Elements are the nested CompanyStaffBean. Each element carries its own inner
     * CompanyStaffBeans object, which may also be null.
     */
    private List<CompanyStaffBean> company_staff;

    public InvestorListBean getCompany_investor_entpub() {
        return company_investor_entpub;
    }

    public void setCompany_investor_entpub(InvestorListBean company_investor_entpub) {
        this.company_investor_entpub = company_investor_entpub;
    }

    public CompanyBean getBase_company() {
        return base_company;
    }

    public void setBase_company(CompanyBean base_company) {
        this.base_company = base_company;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this bean's
     * branches directly.
     */
    public List<CompanyBean> getBranch_company() {
        return branch_company;
    }

    /**
     * Keeps the caller's list reference without copying it. Later changes the caller makes to that
     * list show up through getBranch_company.
     */
    public void setBranch_company(List<CompanyBean> branch_company) {
        this.branch_company = branch_company;
    }

    public List<CompanyChangeinfoBean> getCompany_changeinfo() {
        return company_changeinfo;
    }

    public void setCompany_changeinfo(List<CompanyChangeinfoBean> company_changeinfo) {
        this.company_changeinfo = company_changeinfo;
    }


    public List<CompanyStaffBean> getCompany_staff() {
        return company_staff;
    }

    public void setCompany_staff(List<CompanyStaffBean> company_staff) {
        this.company_staff = company_staff;
    }

    /**
     * Registration record for a company. Dates, capital amounts and codes are all kept as strings
     * with no parsing or format checks, so any arithmetic or date comparison must parse them first
     * and handle malformed text.
     */
    public static class BaseCompanyBean {

        private String actual_capital;
        private String approved_time;
        private String base;
        private String base_name;
        private String business_scope;
        private String company_image;
        private String company_org_type;
        private String credit_code;
        private String english_name;
        private String estiblish_time;
        /**
         * An int defaults to 0 when never set, so an unset flag cannot be told apart from an
         * explicit 0.
         */
        private int flag;
        private String from_time;
        /**
         * The int id and the String new_id below are stored separately and never cross-checked.
         * Changing one does not update the other.
         */
        private int id;
        private int legal_person_id;
        private String legal_person_name;
        /**
         * Like legal_person_id, this int reads 0 when absent, and the class attaches no meaning to
         * any value.
         */
        private int legal_person_type;
        private String list_code;
        private String name;
        private String name_suffix;
        private String new_id;
        private String org_approved_institute;
        private String org_number;
        /**
         * Both reg_capital and actual_capital are free text. Nothing here ensures that either one
         * is numeric or that they use the same unit.
         */
        private String reg_capital;
        private String reg_institute;
        private String reg_location;
        private String reg_number;
        private String reg_status;
        private String source_flag;
        private String tax_no;
        /**
         * from_time and to_time are independent strings. Nothing checks that from_time comes
         * before to_time, or that either one is present.
         */
        private String to_time;

        public String getActual_capital() {
            return actual_capital;
        }

        public void setActual_capital(String actual_capital) {
            this.actual_capital = actual_capital;
        }

        public String getApproved_time() {
            return approved_time;
        }

        public void setApproved_time(String approved_time) {
            this.approved_time = approved_time;
        }

        public String getBase() {
            return base;
        }

        public void setBase(String base) {
            this.base = base;
        }

        public String getBase_name() {
            return base_name;
        }

        public void setBase_name(String base_name) {
            this.base_name = base_name;
        }

        public String getBusiness_scope() {
            return business_scope;
        }

        public void setBusiness_scope(String business_scope) {
            this.business_scope = business_scope;
        }

        public String getCompany_image() {
            return company_image;
        }

        public void setCompany_image(String company_image) {
            this.company_image = company_image;
        }

        public String getCompany_org_type() {
            return company_org_type;
        }

        public void setCompany_org_type(String company_org_type) {
            this.company_org_type = company_org_type;
        }

        public String getCredit_code() {
            return credit_code;
        }

        public void setCredit_code(String credit_code) {
            this.credit_code = credit_code;
        }

        public String getEnglish_name() {
            return english_name;
        }

        public void setEnglish_name(String english_name) {
            this.english_name = english_name;
        }

        public String getEstiblish_time() {
            return estiblish_time;
        }

        public void setEstiblish_time(String estiblish_time) {
            this.estiblish_time = estiblish_time;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getFrom_time() {
            return from_time;
        }

        public void setFrom_time(String from_time) {
            this.from_time = from_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLegal_person_id() {
            return legal_person_id;
        }

        public void setLegal_person_id(int legal_person_id) {
            this.legal_person_id = legal_person_id;
        }

        public String getLegal_person_name() {
            return legal_person_name;
        }

        public void setLegal_person_name(String legal_person_name) {
            this.legal_person_name = legal_person_name;
        }

        public int getLegal_person_type() {
            return legal_person_type;
        }

        public void setLegal_person_type(int legal_person_type) {
            this.legal_person_type = legal_person_type;
        }

        public String getList_code() {
            return list_code;
        }

        public void setList_code(String list_code) {
            this.list_code = list_code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName_suffix() {
            return name_suffix;
        }

        public void setName_suffix(String name_suffix) {
            this.name_suffix = name_suffix;
        }

        public String getNew_id() {
            return new_id;
        }

        public void setNew_id(String new_id) {
            this.new_id = new_id;
        }

        public String getOrg_approved_institute() {
            return org_approved_institute;
        }

        public void setOrg_approved_institute(String org_approved_institute) {
            this.org_approved_institute = org_approved_institute;
        }

        public String getOrg_number() {
            return org_number;
        }

        public void setOrg_number(String org_number) {
            this.org_number = org_number;
        }

        public String getReg_capital() {
            return reg_capital;
        }

        public void setReg_capital(String reg_capital) {
            this.reg_capital = reg_capital;
        }

        public String getReg_institute() {
            return reg_institute;
        }

        public void setReg_institute(String reg_institute) {
            this.reg_institute = reg_institute;
        }

        public String getReg_location() {
            return reg_location;
        }

        public void setReg_location(String reg_location) {
            this.reg_location = reg_location;
        }

        public String getReg_number() {
            return reg_number;
        }

        public void setReg_number(String reg_number) {
            this.reg_number = reg_number;
        }

        public String getReg_status() {
            return reg_status;
        }

        public void setReg_status(String reg_status) {
            this.reg_status = reg_status;
        }

        public String getSource_flag() {
            return source_flag;
        }

        public void setSource_flag(String source_flag) {
            this.source_flag = source_flag;
        }

        public String getTax_no() {
            return tax_no;
        }

        public void setTax_no(String tax_no) {
            this.tax_no = tax_no;
        }

        public String getTo_time() {
            return to_time;
        }

        public void setTo_time(String to_time) {
            this.to_time = to_time;
        }
    }

    /**
     * Holds a subset of BaseCompanyBean's fields with identical names and types. The two classes
     * share no supertype, so moving data between them means copying each field.
     */
    public static class BranchCompanyBean {

        private String company_image;
        private String estiblish_time;
        /**
         * As in BaseCompanyBean, id and legal_person_id are ints that read 0 when missing.
         */
        private int id;
        private int legal_person_id;
        private String legal_person_name;
        private String name;
        private String reg_capital;
        private String reg_status;

        public String getCompany_image() {
            return company_image;
        }

        public void setCompany_image(String company_image) {
            this.company_image = company_image;
        }

        public String getEstiblish_time() {
            return estiblish_time;
        }

        public void setEstiblish_time(String estiblish_time) {
            this.estiblish_time = estiblish_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLegal_person_id() {
            return legal_person_id;
        }

        public void setLegal_person_id(int legal_person_id) {
            this.legal_person_id = legal_person_id;
        }

        public String getLegal_person_name() {
            return legal_person_name;
        }

        public void setLegal_person_name(String legal_person_name) {
            this.legal_person_name = legal_person_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReg_capital() {
            return reg_capital;
        }

        public void setReg_capital(String reg_capital) {
            this.reg_capital = reg_capital;
        }

        public String getReg_status() {
            return reg_status;
        }

        public void setReg_status(String reg_status) {
            this.reg_status = reg_status;
        }
    }

    /**
     * One change entry: the changed item, when it happened, and the text before and after. All
     * four values are strings, and no check requires the before and after text to differ or
     * change_time to be present.
     */
    public static class CompanyChangeinfoBean {

        private String change_item;
        private String change_time;
        private String content_after;
        private String content_before;

        public String getChange_item() {
            return change_item;
        }

        public void setChange_item(String change_item) {
            this.change_item = change_item;
        }

        public String getChange_time() {
            return change_time;
        }

        public void setChange_time(String change_time) {
            this.change_time = change_time;
        }

        public String getContent_after() {
            return content_after;
        }

        public void setContent_after(String content_after) {
            this.content_after = content_after;
        }

        public String getContent_before() {
            return content_before;
        }

        public void setContent_before(String content_before) {
            this.content_before = content_before;
        }
    }

    /**
     * One staff member's entry. The person's own fields (human_id, human_image, name, tag) sit
     * directly here, while the role details sit in a single nested CompanyStaffBeans object rather
     * than a list.
     */
    public static class CompanyStaffBean {

        /**
         * Null unless set, so reading staff_type or staff_salary through this field needs a null
         * check first.
         */
        private CompanyStaffBeans company_staff;
        /**
         * count is an int that reads 0 when unset. Nothing ties it to the size of any list.
         */
        private int count;
        private String human_id;
        private String human_image;
        private String name;
        private String tag;

        public CompanyStaffBeans getCompany_staff() {
            return company_staff;
        }

        public void setCompany_staff(CompanyStaffBeans company_staff) {
            this.company_staff = company_staff;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getHuman_id() {
            return human_id;
        }

        public void setHuman_id(String human_id) {
            this.human_id = human_id;
        }

        public String getHuman_image() {
            return human_image;
        }

        public void setHuman_image(String human_image) {
            this.human_image = human_image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Role details for a staff entry. staff_type (int) and staff_type_name (String) are stored
         * independently, so setting one leaves the other unchanged, and nothing checks that they
         * match.
         */
        public static class CompanyStaffBeans {

            private String human_tag;
            private int staff_id;
            /**
             * Salary and stake are kept as strings, so numeric use needs parsing and must handle
             * empty or non-numeric text.
             */
            private String staff_salary;
            private String staff_stake_num;
            private int staff_type;
            private String staff_type_name;

            public String getHuman_tag() {
                return human_tag;
            }

            public void setHuman_tag(String human_tag) {
                this.human_tag = human_tag;
            }

            public int getStaff_id() {
                return staff_id;
            }

            public void setStaff_id(int staff_id) {
                this.staff_id = staff_id;
            }

            public String getStaff_salary() {
                return staff_salary;
            }

            public void setStaff_salary(String staff_salary) {
                this.staff_salary = staff_salary;
            }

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

    /**
     * Used both for a single investor and, through datalist, for a container of investors of the
     * same type. Because the type refers to itself, nesting can go to any depth, and code that
     * walks it recursively must stop when datalist is null.
     */
    public static class InvestorListBean {

        private String cert_name;
        private String cert_no;
        private int count;
        private String img;
        private String investor_id;
        private String investor_name;
        private int investor_type;
        /**
         * The ratio is a String, not a number. Sorting or summing ratios needs explicit parsing,
         * and the format is never checked here.
         */
        private String ratio;
        private String tag;
        /**
         * up_state is an int that reads 0 when unset. No method here interprets its values.
         */
        private int up_state;
        /**
         * Each element is a full InvestorListBean with its own datalist and capitals, so the
         * nesting repeats at every level.
         */
        private List<InvestorListBean> datalist;

        /**
         * Null until set. Its entries are CapitalsBean objects.
         */
        private List<CapitalsBean> capitals;

        public List<InvestorListBean> getDatalist() {
            return datalist;
        }

        public void setDatalist(List<InvestorListBean> datalist) {
            this.datalist = datalist;
        }

        public String getInvestor_id() {
            return investor_id;
        }

        public void setInvestor_id(String investor_id) {
            this.investor_id = investor_id;
        }

        public int getInvestor_type() {
            return investor_type;
        }

        public void setInvestor_type(int investor_type) {
            this.investor_type = investor_type;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public int getUp_state() {
            return up_state;
        }

        public void setUp_state(int up_state) {
            this.up_state = up_state;
        }



        public String getCert_no() {
            return cert_no;
        }

        public void setCert_no(String cert_no) {
            this.cert_no = cert_no;
        }

        public String getCert_name() {
            return cert_name;
        }

        public void setCert_name(String cert_name) {
            this.cert_name = cert_name;
        }

        /**
         * The property name differs from the field name: getName and setName read and write
         * investor_name. A mapper that binds by field would use investor_name, while one that
         * binds by getter and setter would use name. Renaming either side changes which key is
         * filled.
         */
        public String getName() {
            return investor_name;
        }

        /**
         * Writes investor_name. No separate setter for investor_name exists.
         */
        public void setName(String name) {
            this.investor_name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

         public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * getImage and setImage work on the field img. As with getName, the property name (image)
         * and the field name (img) differ, so the two binding styles see different keys.
         */
        public String getImage() {
            return img;
        }

        public void setImage(String image) {
            this.img = image;
        }


        public List<CapitalsBean> getCapitals() {
            return capitals;
        }

        public void setCapitals(List<CapitalsBean> capitals) {
            this.capitals = capitals;
        }

        /**
         * Holds three strings, exposed as A, P and T. They are stored and returned unchanged, with
         * no parsing or validation.
         */
        public static class CapitalsBean {
            private String a;
            private String p;
            private String t;

            public String getA() {
                return a;
            }

            public void setA(String a) {
                this.a = a;
            }

            public String getP() {
                return p;
            }

            public void setP(String p) {
                this.p = p;
            }

            public String getT() {
                return t;
            }

            public void setT(String t) {
                this.t = t;
            }

        }
    }
}
