/*
 * Holds one company's yearly report as a tree of plain mutable objects. An outer holder has three
 * single sub-records (assets, basic information, social security) and six lists of row records
 * (changes, investments, partners, guarantees, stock changes, websites). No class here validates,
 * converts, copies or computes anything. Callers fill the tree through setters, or through any
 * mapper that uses the no-argument constructors and accessors, and read it back through getters in
 * any order. Nearly all amounts, times and codes are kept as raw strings, so parsing and
 * formatting belong to the code that reads them.
 */
package com.lanmezo.quanchacha.bean.company;

import java.util.List;

/**
 * There is no explicit constructor, so a new instance starts with all nine fields null. A block or
 * list that is never set stays null rather than becoming an empty object or empty list, so readers
 * must null-check before dereferencing or iterating.
 */
public class CompanyYearBean {

    /**
     * The three single sub-records are object references. The setter stores the given object
     * itself, so later changes made through the caller's reference also show through the getter.
     */
    private AssetsDataBean assets_data;
    private BasicinfoDataBean basicinfo_data;
    private SocialSecurityBean social_security;
    /**
     * Each list field holds the caller's List object directly. The setter does not copy it and the
     * getter returns the same reference, so adding or removing rows through either side changes
     * what every holder of this bean sees.
     */
    private List<ChangelistBean> changelist;
    private List<InvestinfoListBean> investinfo_list;
    private List<PartnerListBean> partner_list;
    private List<ProvideassuranceListBean> provideassurance_list;
    private List<StockchangeListBean> stockchange_list;
    private List<WebsiteListBean> website_list;

    /**
     * Returns null until setAssets_data has been called with a non-null value, which is also the
     * state of a freshly built instance.
     */
    public AssetsDataBean getAssets_data() {
        return assets_data;
    }

    public void setAssets_data(AssetsDataBean assets_data) {
        this.assets_data = assets_data;
    }

    /**
     * The basic-information block is reached only through this getter. A caller that wants nested
     * values such as getCompany_name must first check that this returns non-null.
     */
    public BasicinfoDataBean getBasicinfo_data() {
        return basicinfo_data;
    }

    public void setBasicinfo_data(BasicinfoDataBean basicinfo_data) {
        this.basicinfo_data = basicinfo_data;
    }

    /**
     * Null until set, like the other two single blocks; no fallback object is created on read.
     */
    public SocialSecurityBean getSocial_security() {
        return social_security;
    }

    public void setSocial_security(SocialSecurityBean social_security) {
        this.social_security = social_security;
    }

    /**
     * Returns null until a list has been set. Code that loops over the rows needs a null check or
     * an empty-list fallback, or the loop throws NullPointerException.
     */
    public List<ChangelistBean> getChangelist() {
        return changelist;
    }

    /**
     * Setting null and setting an empty list leave two different states. Nothing in this class
     * treats them alike, so callers that test for "no rows" should check for both.
     */
    public void setChangelist(List<ChangelistBean> changelist) {
        this.changelist = changelist;
    }

    /**
     * Returns the stored list itself, so sorting or filtering it in place also reorders what later
     * callers of this getter see.
     */
    public List<InvestinfoListBean> getInvestinfo_list() {
        return investinfo_list;
    }

    public void setInvestinfo_list(List<InvestinfoListBean> investinfo_list) {
        this.investinfo_list = investinfo_list;
    }

    public List<PartnerListBean> getPartner_list() {
        return partner_list;
    }

    public void setPartner_list(List<PartnerListBean> partner_list) {
        this.partner_list = partner_list;
    }

    public List<ProvideassuranceListBean> getProvideassurance_list() {
        return provideassurance_list;
    }

    public void setProvideassurance_list(List<ProvideassuranceListBean> provideassurance_list) {
        this.provideassurance_list = provideassurance_list;
    }

    public List<StockchangeListBean> getStockchange_list() {
        return stockchange_list;
    }

    public void setStockchange_list(List<StockchangeListBean> stockchange_list) {
        this.stockchange_list = stockchange_list;
    }

    public List<WebsiteListBean> getWebsite_list() {
        return website_list;
    }

    public void setWebsite_list(List<WebsiteListBean> website_list) {
        this.website_list = website_list;
    }

    /**
     * AssetsDataBean is the one element type of assets_data. Apart from the two coordinates, every
     * field is a String that keeps exactly the text it was given, including an empty string. Any
     * sum, comparison or display formatting therefore needs the reader to parse first.
     */
    public static class AssetsDataBean {

        /**
         * company_image is also declared in BasicinfoDataBean and InvestinfoListBean. The three
         * fields are independent, and setting one never updates the others.
         */
        private String company_image;
        /**
         * lat and lon are ints here, while BasicinfoDataBean holds them as double and
         * InvestinfoListBean as String. Code that reads coordinates from more than one block needs
         * a separate conversion for each. Being primitives, they read 0 when never set, which
         * cannot be told apart from a real 0.
         */
        private int lat;
        private int lon;
        private String prime_bus_profit;
        /**
         * publish_time is plain text with no enforced layout. Ordering reports by it works only if
         * all values share one layout, because String comparison goes character by character: "10"
         * sorts before "9", since '1' comes before '9'.
         */
        private String publish_time;
        private String retained_profit;
        /**
         * total_assets and its sibling totals can be null or empty. Both cases must be handled
         * before parsing, because Double.parseDouble and new BigDecimal throw on either.
         */
        private String total_assets;
        private String total_equity;
        private String total_liability;
        private String total_profit;
        private String total_sales;
        private String total_tax;

        public String getCompany_image() {
            return company_image;
        }

        public void setCompany_image(String company_image) {
            this.company_image = company_image;
        }

        /**
         * Returns the int as stored. An unset value yields 0, not null, so the return value alone
         * cannot show whether a coordinate was provided.
         */
        public int getLat() {
            return lat;
        }

        public void setLat(int lat) {
            this.lat = lat;
        }

        public int getLon() {
            return lon;
        }

        public void setLon(int lon) {
            this.lon = lon;
        }

        public String getPrime_bus_profit() {
            return prime_bus_profit;
        }

        public void setPrime_bus_profit(String prime_bus_profit) {
            this.prime_bus_profit = prime_bus_profit;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getRetained_profit() {
            return retained_profit;
        }

        public void setRetained_profit(String retained_profit) {
            this.retained_profit = retained_profit;
        }

        public String getTotal_assets() {
            return total_assets;
        }

        public void setTotal_assets(String total_assets) {
            this.total_assets = total_assets;
        }

        public String getTotal_equity() {
            return total_equity;
        }

        public void setTotal_equity(String total_equity) {
            this.total_equity = total_equity;
        }

        public String getTotal_liability() {
            return total_liability;
        }

        public void setTotal_liability(String total_liability) {
            this.total_liability = total_liability;
        }

        public String getTotal_profit() {
            return total_profit;
        }

        public void setTotal_profit(String total_profit) {
            this.total_profit = total_profit;
        }

        public String getTotal_sales() {
            return total_sales;
        }

        public void setTotal_sales(String total_sales) {
            this.total_sales = total_sales;
        }

        public String getTotal_tax() {
            return total_tax;
        }

        public void setTotal_tax(String total_tax) {
            this.total_tax = total_tax;
        }
    }

    /**
     * BasicinfoDataBean is the one element type of basicinfo_data. It mixes an int company_id, a
     * long id, double coordinates and many text fields. The accessor pairs for qudong_zr and
     * qita_guquan are declared ahead of the rest, but declaration order has no effect on
     * behaviour.
     */
    public static class BasicinfoDataBean {

        /**
         * company_id is an int while id is a long, and the two are separate fields. Code that
         * copies one into the other must convert explicitly: a long above 2147483647 does not fit
         * an int.
         */
        private int company_id;
        private String company_image;
        private String company_name;
        private String credit_code;
        private String email;
        /**
         * employee_num is text, not a number, so it can hold whatever was set (including an empty
         * string). A count must be parsed before any arithmetic.
         */
        private String employee_num;
        private long id;
        /**
         * The double coordinates default to 0.0 when never set. That is the same value a real
         * point on the zero line would have, so 0.0 alone does not show that the location is
         * missing.
         */
        private double lat;
        private double lon;
        private String manage_state;
        private String phone_number;
        private String postal_address;
        private String postcode;
        private String publish_time;
        private String reg_number;
        /**
         * report_year is a String. Two years compare correctly as text only while both have the
         * same number of digits and no extra characters.
         */
        private String report_year;
        /**
         * qita_guquan and qudong_zr are plain text holders with no logic attached. They are read
         * and written exactly like the other String fields.
         */
        private String qita_guquan;
        private String qudong_zr;

        public String getQudong_zr() {
            return qudong_zr;
        }

        public void setQudong_zr(String qudong_zr) {
            this.qudong_zr = qudong_zr;
        }

        public String getQita_guquan() {
            return qita_guquan;
        }

        public void setQita_guquan(String qita_guquan) {
            this.qita_guquan = qita_guquan;
        }

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public String getCompany_image() {
            return company_image;
        }

        public void setCompany_image(String company_image) {
            this.company_image = company_image;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCredit_code() {
            return credit_code;
        }

        public void setCredit_code(String credit_code) {
            this.credit_code = credit_code;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getEmployee_num() {
            return employee_num;
        }

        public void setEmployee_num(String employee_num) {
            this.employee_num = employee_num;
        }

        /**
         * id is a long. Narrowing it to int loses the high bits, so 3000000000 cast to int becomes
         * -1294967296.
         */
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        /**
         * Returns the double as stored, with no rounding or range check. A value outside the usual
         * latitude range is kept unchanged.
         */
        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public String getManage_state() {
            return manage_state;
        }

        public void setManage_state(String manage_state) {
            this.manage_state = manage_state;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public String getPostal_address() {
            return postal_address;
        }

        public void setPostal_address(String postal_address) {
            this.postal_address = postal_address;
        }

        public String getPostcode() {
            return postcode;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getReg_number() {
            return reg_number;
        }

        public void setReg_number(String reg_number) {
            this.reg_number = reg_number;
        }

        public String getReport_year() {
            return report_year;
        }

        public void setReport_year(String report_year) {
            this.report_year = report_year;
        }
    }

    /**
     * SocialSecurityBean is the one element type of social_security. It covers five insurance
     * kinds. Each kind has a plain field plus _owe_amount and _pay_amount fields, and four of them
     * also have a _base field. Employment injury insurance is the only kind without a _base field,
     * so code that walks the kinds generically must skip that lookup for it.
     */
    public static class SocialSecurityBean {

        /**
         * All nineteen fields are Strings. Null means only that the setter was never called or was
         * given null. Owe and pay amounts must be parsed before they can be compared or added.
         */
        private String employment_injury_insurance;
        private String employment_injury_insurance_owe_amount;
        private String employment_injury_insurance_pay_amount;
        private String endowment_insurance;
        private String endowment_insurance_base;
        private String endowment_insurance_owe_amount;
        private String endowment_insurance_pay_amount;
        private String maternity_insurance;
        private String maternity_insurance_base;
        private String maternity_insurance_owe_amount;
        private String maternity_insurance_pay_amount;
        private String medical_insurance;
        private String medical_insurance_base;
        private String medical_insurance_owe_amount;
        private String medical_insurance_pay_amount;
        private String unemployment_insurance;
        private String unemployment_insurance_base;
        private String unemployment_insurance_owe_amount;
        private String unemployment_insurance_pay_amount;

        public String getEmployment_injury_insurance() {
            return employment_injury_insurance;
        }

        public void setEmployment_injury_insurance(String employment_injury_insurance) {
            this.employment_injury_insurance = employment_injury_insurance;
        }

        /**
         * The owe and pay pairs for one kind are independent. Setting one never changes the other,
         * and nothing here checks that they are consistent.
         */
        public String getEmployment_injury_insurance_owe_amount() {
            return employment_injury_insurance_owe_amount;
        }

        public void setEmployment_injury_insurance_owe_amount(String employment_injury_insurance_owe_amount) {
            this.employment_injury_insurance_owe_amount = employment_injury_insurance_owe_amount;
        }

        public String getEmployment_injury_insurance_pay_amount() {
            return employment_injury_insurance_pay_amount;
        }

        public void setEmployment_injury_insurance_pay_amount(String employment_injury_insurance_pay_amount) {
            this.employment_injury_insurance_pay_amount = employment_injury_insurance_pay_amount;
        }

        public String getEndowment_insurance() {
            return endowment_insurance;
        }

        public void setEndowment_insurance(String endowment_insurance) {
            this.endowment_insurance = endowment_insurance;
        }

        /**
         * The _base fields return text as stored. A caller computing a payment against a base must
         * parse both strings and handle null or empty for each.
         */
        public String getEndowment_insurance_base() {
            return endowment_insurance_base;
        }

        public void setEndowment_insurance_base(String endowment_insurance_base) {
            this.endowment_insurance_base = endowment_insurance_base;
        }

        public String getEndowment_insurance_owe_amount() {
            return endowment_insurance_owe_amount;
        }

        public void setEndowment_insurance_owe_amount(String endowment_insurance_owe_amount) {
            this.endowment_insurance_owe_amount = endowment_insurance_owe_amount;
        }

        public String getEndowment_insurance_pay_amount() {
            return endowment_insurance_pay_amount;
        }

        public void setEndowment_insurance_pay_amount(String endowment_insurance_pay_amount) {
            this.endowment_insurance_pay_amount = endowment_insurance_pay_amount;
        }

        public String getMaternity_insurance() {
            return maternity_insurance;
        }

        public void setMaternity_insurance(String maternity_insurance) {
            this.maternity_insurance = maternity_insurance;
        }

        public String getMaternity_insurance_base() {
            return maternity_insurance_base;
        }

        public void setMaternity_insurance_base(String maternity_insurance_base) {
            this.maternity_insurance_base = maternity_insurance_base;
        }

        public String getMaternity_insurance_owe_amount() {
            return maternity_insurance_owe_amount;
        }

        public void setMaternity_insurance_owe_amount(String maternity_insurance_owe_amount) {
            this.maternity_insurance_owe_amount = maternity_insurance_owe_amount;
        }

        public String getMaternity_insurance_pay_amount() {
            return maternity_insurance_pay_amount;
        }

        public void setMaternity_insurance_pay_amount(String maternity_insurance_pay_amount) {
            this.maternity_insurance_pay_amount = maternity_insurance_pay_amount;
        }

        public String getMedical_insurance() {
            return medical_insurance;
        }

        public void setMedical_insurance(String medical_insurance) {
            this.medical_insurance = medical_insurance;
        }

        public String getMedical_insurance_base() {
            return medical_insurance_base;
        }

        public void setMedical_insurance_base(String medical_insurance_base) {
            this.medical_insurance_base = medical_insurance_base;
        }

        public String getMedical_insurance_owe_amount() {
            return medical_insurance_owe_amount;
        }

        public void setMedical_insurance_owe_amount(String medical_insurance_owe_amount) {
            this.medical_insurance_owe_amount = medical_insurance_owe_amount;
        }

        public String getMedical_insurance_pay_amount() {
            return medical_insurance_pay_amount;
        }

        public void setMedical_insurance_pay_amount(String medical_insurance_pay_amount) {
            this.medical_insurance_pay_amount = medical_insurance_pay_amount;
        }

        public String getUnemployment_insurance() {
            return unemployment_insurance;
        }

        public void setUnemployment_insurance(String unemployment_insurance) {
            this.unemployment_insurance = unemployment_insurance;
        }

        public String getUnemployment_insurance_base() {
            return unemployment_insurance_base;
        }

        public void setUnemployment_insurance_base(String unemployment_insurance_base) {
            this.unemployment_insurance_base = unemployment_insurance_base;
        }

        public String getUnemployment_insurance_owe_amount() {
            return unemployment_insurance_owe_amount;
        }

        public void setUnemployment_insurance_owe_amount(String unemployment_insurance_owe_amount) {
            this.unemployment_insurance_owe_amount = unemployment_insurance_owe_amount;
        }

        public String getUnemployment_insurance_pay_amount() {
            return unemployment_insurance_pay_amount;
        }

        public void setUnemployment_insurance_pay_amount(String unemployment_insurance_pay_amount) {
            this.unemployment_insurance_pay_amount = unemployment_insurance_pay_amount;
        }
    }

    /**
     * ChangelistBean is one row of changelist: the changed item, its time, and the content before
     * and after. Both contents stay raw text, so showing a difference means comparing the two
     * strings directly.
     */
    public static class ChangelistBean {

        /**
         * annualreport_id is the only numeric field in this row. If never set it stays 0, which is
         * also what a row built without an id reads.
         */
        private long annualreport_id;
        private String change_item;
        private String change_time;
        private String content_after;
        private String content_before;

        public long getAnnualreport_id() {
            return annualreport_id;
        }

        public void setAnnualreport_id(long annualreport_id) {
            this.annualreport_id = annualreport_id;
        }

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
     * InvestinfoListBean is one element of investinfo_list and the widest row type here. Its
     * identifiers use three representations: int for id, parent_id and legal_person_id; long for
     * outcompany_id; and String for new_id. Comparing ids across these fields therefore needs
     * explicit conversion.
     */
    public static class InvestinfoListBean {

        private String actual_capital;
        private String approved_time;
        private String base;
        private String business_scope;
        private String category_code;
        private String company_image;
        private String company_org_type;
        /**
         * company_type, flag, insured_person, legal_person_type and ownership_stake are ints. Each
         * holds whole numbers only and reads 0 when unset, so a stored 0 and a missing value look
         * the same.
         */
        private int company_type;
        private String credit_code;
        private String email;
        private String english_name;
        /**
         * estiblish_time, approved_time, from_time, to_time and updatetime are untyped text. A
         * range check such as from_time preceding to_time has to parse both values first, because
         * nothing here relates them.
         */
        private String estiblish_time;
        private int flag;
        private String from_time;
        private int id;
        private String ie_creditcode;
        private int insured_person;
        /**
         * lat and lon are Strings in this row, unlike the numeric coordinates of the other two
         * blocks. Mapping code must parse them and handle null or empty before Double.parseDouble,
         * which throws on both.
         */
        private String lat;
        private int legal_person_id;
        private String legal_person_name;
        private int legal_person_type;
        private String list_code;
        private String lon;
        private String name;
        private String name_ab;
        private String name_suffix;
        /**
         * new_id is text and id is an int. They are independent fields, and setting one never
         * updates the other.
         */
        private String new_id;
        private String org_approved_institute;
        private String org_number;
        private int ownership_stake;
        private int parent_id;
        /**
         * phone and telephone are two separate fields with their own accessors. Neither falls back
         * to the other, so a reader wanting a contact number must decide which one to consult.
         */
        private String phone;
        private String reg_capital;
        private String reg_institute;
        private String reg_location;
        private String reg_number;
        private String reg_status;
        private String region;
        private String source_flag;
        private String tax_no;
        private String telephone;
        private String to_time;
        private String updatetime;
        /**
         * outcompany_id is a long and out_companyname a String. Their accessors are placed first
         * in the class, ahead of the accessors for the fields declared before them.
         */
        private long outcompany_id;
        private String out_companyname;

        /**
         * Returns 0 when the field was never set. A caller treating 0 as "no linked company"
         * depends on that default, not on any check made here.
         */
        public long getOutcompany_id() {
            return outcompany_id;
        }

        public void setOutcompany_id(long outcompany_id) {
            this.outcompany_id = outcompany_id;
        }

        public String getOut_companyname() {
            return out_companyname;
        }

        public void setOut_companyname(String out_companyname) {
            this.out_companyname = out_companyname;
        }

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

        public String getBusiness_scope() {
            return business_scope;
        }

        public void setBusiness_scope(String business_scope) {
            this.business_scope = business_scope;
        }

        public String getCategory_code() {
            return category_code;
        }

        public void setCategory_code(String category_code) {
            this.category_code = category_code;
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

        public int getCompany_type() {
            return company_type;
        }

        public void setCompany_type(int company_type) {
            this.company_type = company_type;
        }

        public String getCredit_code() {
            return credit_code;
        }

        public void setCredit_code(String credit_code) {
            this.credit_code = credit_code;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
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

        /**
         * This id is an int, unlike the long id in BasicinfoDataBean. Code that treats ids from
         * both blocks alike has to widen this one to long.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIe_creditcode() {
            return ie_creditcode;
        }

        public void setIe_creditcode(String ie_creditcode) {
            this.ie_creditcode = ie_creditcode;
        }

        public int getInsured_person() {
            return insured_person;
        }

        public void setInsured_person(int insured_person) {
            this.insured_person = insured_person;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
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

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName_ab() {
            return name_ab;
        }

        public void setName_ab(String name_ab) {
            this.name_ab = name_ab;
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

        /**
         * Returns the whole-number value as stored. There is no range check, so negative values or
         * values above 100 are kept unchanged.
         */
        public int getOwnership_stake() {
            return ownership_stake;
        }

        public void setOwnership_stake(int ownership_stake) {
            this.ownership_stake = ownership_stake;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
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

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getTo_time() {
            return to_time;
        }

        public void setTo_time(String to_time) {
            this.to_time = to_time;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }
    }

    /**
     * PartnerListBean is one row of partner_list. Its report id is named annual_report_id, while
     * the other row types use annualreport_id. Code or mapping rules that read the report id
     * generically must use the matching name for each class.
     */
    public static class PartnerListBean {

        private long annual_report_id;
        private String create_time;
        /**
         * human_count, inverstor_type, investor_id and up_state are ints that default to 0. A row
         * that never set them reads the same as one that set them to 0.
         */
        private int human_count;
        private int inverstor_type;
        private int investor_id;
        private String investor_name;
        /**
         * Paid and subscribed data each come as three parallel text fields: amount, time and type.
         * Nothing relates a paid triple to its subscribed triple or checks that either amount is
         * numeric.
         */
        private String paid_amount;
        private String paid_time;
        private String paid_type;
        private String subscribe_amount;
        private String subscribe_time;
        private String subscribe_type;
        private int up_state;

        public long getAnnual_report_id() {
            return annual_report_id;
        }

        public void setAnnual_report_id(long annual_report_id) {
            this.annual_report_id = annual_report_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getHuman_count() {
            return human_count;
        }

        public void setHuman_count(int human_count) {
            this.human_count = human_count;
        }

        public int getInverstor_type() {
            return inverstor_type;
        }

        public void setInverstor_type(int inverstor_type) {
            this.inverstor_type = inverstor_type;
        }

        public int getInvestor_id() {
            return investor_id;
        }

        public void setInvestor_id(int investor_id) {
            this.investor_id = investor_id;
        }

        public String getInvestor_name() {
            return investor_name;
        }

        public void setInvestor_name(String investor_name) {
            this.investor_name = investor_name;
        }

        public String getPaid_amount() {
            return paid_amount;
        }

        public void setPaid_amount(String paid_amount) {
            this.paid_amount = paid_amount;
        }

        public String getPaid_time() {
            return paid_time;
        }

        public void setPaid_time(String paid_time) {
            this.paid_time = paid_time;
        }

        public String getPaid_type() {
            return paid_type;
        }

        public void setPaid_type(String paid_type) {
            this.paid_type = paid_type;
        }

        /**
         * The value is returned as text. To compare it with getPaid_amount, parse both strings:
         * for "100" and "40", the parsed difference is 60.
         */
        public String getSubscribe_amount() {
            return subscribe_amount;
        }

        public void setSubscribe_amount(String subscribe_amount) {
            this.subscribe_amount = subscribe_amount;
        }

        public String getSubscribe_time() {
            return subscribe_time;
        }

        public void setSubscribe_time(String subscribe_time) {
            this.subscribe_time = subscribe_time;
        }

        public String getSubscribe_type() {
            return subscribe_type;
        }

        public void setSubscribe_type(String subscribe_type) {
            this.subscribe_type = subscribe_type;
        }

        public int getUp_state() {
            return up_state;
        }

        public void setUp_state(int up_state) {
            this.up_state = up_state;
        }
    }

    /**
     * ProvideassuranceListBean is one row of provideassurance_list. It holds an amount, term and
     * type under the credito_ prefix, the creditor and obligor, and three guarantee_ text fields.
     * Every field except the report id is a String.
     */
    public static class ProvideassuranceListBean {

        private long annualreport_id;
        /**
         * credito_amount is text, so "0", "" and null are three different stored states. Callers
         * that total the list must decide how each one counts and parse the rest.
         */
        private String credito_amount;
        private String credito_term;
        private String credito_type;
        private String creditor;
        private String guarantee_scope;
        private String guarantee_term;
        private String guarantee_way;
        private String obligor;

        public long getAnnualreport_id() {
            return annualreport_id;
        }

        public void setAnnualreport_id(long annualreport_id) {
            this.annualreport_id = annualreport_id;
        }

        public String getCredito_amount() {
            return credito_amount;
        }

        public void setCredito_amount(String credito_amount) {
            this.credito_amount = credito_amount;
        }

        public String getCredito_term() {
            return credito_term;
        }

        public void setCredito_term(String credito_term) {
            this.credito_term = credito_term;
        }

        public String getCredito_type() {
            return credito_type;
        }

        public void setCredito_type(String credito_type) {
            this.credito_type = credito_type;
        }

        public String getCreditor() {
            return creditor;
        }

        public void setCreditor(String creditor) {
            this.creditor = creditor;
        }

        public String getGuarantee_scope() {
            return guarantee_scope;
        }

        public void setGuarantee_scope(String guarantee_scope) {
            this.guarantee_scope = guarantee_scope;
        }

        public String getGuarantee_term() {
            return guarantee_term;
        }

        public void setGuarantee_term(String guarantee_term) {
            this.guarantee_term = guarantee_term;
        }

        public String getGuarantee_way() {
            return guarantee_way;
        }

        public void setGuarantee_way(String guarantee_way) {
            this.guarantee_way = guarantee_way;
        }

        public String getObligor() {
            return obligor;
        }

        public void setObligor(String obligor) {
            this.obligor = obligor;
        }
    }

    /**
     * StockchangeListBean is one row of stockchange_list: an investor name, a change time, and the
     * ratio before and after, all kept as text.
     */
    public static class StockchangeListBean {

        private long annualreport_id;
        private String change_time;
        private String investor_name;
        /**
         * ratio_after and ratio_before keep whatever text was set. Computing the change means
         * parsing both values: "30" and "20" give a change of 10, while any non-numeric characters
         * must be stripped first.
         */
        private String ratio_after;
        private String ratio_before;

        public long getAnnualreport_id() {
            return annualreport_id;
        }

        public void setAnnualreport_id(long annualreport_id) {
            this.annualreport_id = annualreport_id;
        }

        public String getChange_time() {
            return change_time;
        }

        public void setChange_time(String change_time) {
            this.change_time = change_time;
        }

        public String getInvestor_name() {
            return investor_name;
        }

        public void setInvestor_name(String investor_name) {
            this.investor_name = investor_name;
        }

        public String getRatio_after() {
            return ratio_after;
        }

        public void setRatio_after(String ratio_after) {
            this.ratio_after = ratio_after;
        }

        public String getRatio_before() {
            return ratio_before;
        }

        public void setRatio_before(String ratio_before) {
            this.ratio_before = ratio_before;
        }
    }

    /**
     * WebsiteListBean is one row of website_list: a name, a web_type and the website text. None of
     * these is checked for form, so a stored website value may not be well-formed.
     */
    public static class WebsiteListBean {

        /**
         * As in the other row types, annualreport_id defaults to 0 when unset. Grouping rows by
         * report under that default would put every unset row into one bucket.
         */
        private long annualreport_id;
        private String name;
        private String web_type;
        private String website;

        public long getAnnualreport_id() {
            return annualreport_id;
        }

        public void setAnnualreport_id(long annualreport_id) {
            this.annualreport_id = annualreport_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWeb_type() {
            return web_type;
        }

        public void setWeb_type(String web_type) {
            this.web_type = web_type;
        }

        /**
         * Returns the website text unchanged, or null if it was never set. Any code that opens or
         * displays it must handle null and malformed values itself.
         */
        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }
    }
}
