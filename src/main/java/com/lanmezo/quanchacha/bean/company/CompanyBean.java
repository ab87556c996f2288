/*
 * Holds one flat record of company-related values as plain fields with matching get and set
 * methods, and does no work beyond storing what is set. Every setter assigns its argument directly
 * and every getter returns the stored field, with no validation, conversion or copying, so what a
 * caller puts in is exactly what any later reader sees. Most values are kept as String, including
 * ones named like amounts, counts, coordinates and times, so parsing is left to callers. The class
 * is Serializable, so every field, the list included, is written out with the object under Java
 * serialization.
 */
package com.lanmezo.quanchacha.bean.company;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes the stream identifier from the class
 * structure; adding, removing or retyping a field changes that identifier, and bytes written
 * before such a change no longer read back into the new class. No constructor is declared either,
 * so the implicit no-argument one leaves every String and the list null and every primitive 0.
 */
public class CompanyBean implements Serializable {

    /**
     * Fields use lower-case names with underscores and carry no annotations, so any name-based
     * mapping that fills them (such as a JSON reader matching keys to field names) depends on
     * these exact spellings; renaming a field changes which key fills it.
     */
    private String id;
    private String title;
    private String credit_code;
    private String tax_no;
    private String ie_creditcode;
    private String company_name;
    private String spider_name;
    /**
     * company_id is a primitive long, so an unset instance reads 0 rather than null and a caller
     * cannot tell an absent value from a real 0; company_type, parent_id, flag, legal_person_type
     * and relation_companies are primitive ints and behave the same way.
     */
    private long company_id;
    private String manage_state;
    private String reg_number;
    private int company_type;
    private String phone_number;
    private String image;
    private String base;
    /**
     * approved_time, crawledtime, estiblish_time, from_time, to_time and start_date are all
     * Strings, so their format is whatever was supplied, and comparing two of them with compareTo
     * orders them by characters, which is chronological only if the text format makes the two
     * agree.
     */
    private String approved_time;
    /**
     * Held as text, so a value such as "1,000" or an empty string passes through unchanged; a
     * caller needing a number must parse it and handle a parse failure itself.
     */
    private String amount;
    private String category_code;
    private String legal_person_name;
    private String crawledtime;
    private String estiblish_time;
    private String org_number;
    private String category_name;
    private String reg_capital;
    private String report_year;
    private String reg_location;
    private int parent_id;
    private String employee_num;
    private String industy;
    private String taxpayer_qualification;
    private String ratio;
    private String company_image;
    private String english_name;
    private String actual_capital;
    private String description;
    private String postcode;
    private String postal_address;
    private String telephone;
    private String email;
    private String region;
    private String source_flag;
    private String reg_status;
    private String name_s;
    private String name_suffix;
    private int flag;
    private String list_code;
    private int legal_person_type;
    private String legal_person_id;
    private String source;
    private String company_org_type;
    /**
     * The only collection field; it starts null, so getToal_phone returns null until a setter runs
     * and callers iterating it must check for that. For Java serialization to succeed, the list
     * instance stored here must itself be serializable, otherwise writing the object throws
     * NotSerializableException.
     */
    private List<String> toal_phone;
    private String district;
    private String business_scope;
    private String new_id;
    private String city;
    private String org_approved_institute;
    private String from_time;
    private String insured_person;
    private String name;
    private String to_time;
    private String base_name;
    private String control_nom;
    private String count;
    private String education;
    private String experience;
    private String investor_ownership_stake;
    /**
     * lat and lon are stored as separate text fields; nothing ties them together, so one may be
     * set while the other stays null.
     */
    private String lat;
    private String lon;
    private String ori_salary;
    private String personnel_size;
    private String phone;
    private String reg_institute;
    private int relation_companies;
    private String relation_company_name;
    private String relation_human_image;
    private String relation_human_name;
    private String relation_human_pid;
    private String staff_type_name;
    private String start_date;

    /**
     * Returns the stored list reference itself, so adding to or clearing the returned list changes
     * this object's state.
     */
    public List<String> getToal_phone() {
        return toal_phone;
    }

    /**
     * Keeps the caller's list by reference: later changes the caller makes to that list show
     * through getToal_phone, and passing null puts the field back to its initial state.
     */
    public void setToal_phone(List<String> toal_phone) {
        this.toal_phone = toal_phone;
    }

    public String getIndusty() {
        return industy;
    }

    public void setIndusty(String industy) {
        this.industy = industy;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getTaxpayer_qualification() {
        return taxpayer_qualification;
    }

    public void setTaxpayer_qualification(String taxpayer_qualification) {
        this.taxpayer_qualification = taxpayer_qualification;
    }

    public String getPersonnel_size() {
        return personnel_size;
    }

    public void setPersonnel_size(String personnel_size) {
        this.personnel_size = personnel_size;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Returns 0 both when the value was never set and when 0 was set explicitly.
     */
    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    /**
     * Unlike relation_company_name, this is an int, so it reads 0 when never set; no setter here
     * derives it from the other relation_ fields.
     */
    public int getRelation_companies() {
        return relation_companies;
    }

    public void setRelation_companies(int relation_companies) {
        this.relation_companies = relation_companies;
    }

    public String getRelation_human_image() {
        return relation_human_image;
    }

    public void setRelation_human_image(String relation_human_image) {
        this.relation_human_image = relation_human_image;
    }

    public String getRelation_human_pid() {
        return relation_human_pid;
    }

    public void setRelation_human_pid(String relation_human_pid) {
        this.relation_human_pid = relation_human_pid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRelation_company_name() {
        return relation_company_name;
    }

    public void setRelation_company_name(String relation_company_name) {
        this.relation_company_name = relation_company_name;
    }

    public String getRelation_human_name() {
        return relation_human_name;
    }

    public void setRelation_human_name(String relation_human_name) {
        this.relation_human_name = relation_human_name;
    }

    /**
     * Returned as text; nothing keeps count in step with any other field, so it need not match the
     * size of toal_phone or any other value held here.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getStaff_type_name() {
        return staff_type_name;
    }

    public void setStaff_type_name(String staff_type_name) {
        this.staff_type_name = staff_type_name;
    }

    public String getInvestor_ownership_stake() {
        return investor_ownership_stake;
    }

    public void setInvestor_ownership_stake(String investor_ownership_stake) {
        this.investor_ownership_stake = investor_ownership_stake;
    }

    public String getControl_nom() {
        return control_nom;
    }

    public void setControl_nom(String control_nom) {
        this.control_nom = control_nom;
    }

    public String getCompany_image() {
        return company_image;
    }

    public void setCompany_image(String company_image) {
        this.company_image = company_image;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }


    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }


    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }


    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }


    public String getOri_salary() {
        return ori_salary;
    }

    public void setOri_salary(String ori_salary) {
        this.ori_salary = ori_salary;
    }


    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }


    /**
     * The manage_state getter and setter are split by the employee_num pair; member order has no
     * effect on behaviour, so pairs can be regrouped freely.
     */
    public String getManage_state() {
        return manage_state;
    }

    public String getEmployee_num() {
        return employee_num;
    }

    public void setEmployee_num(String employee_num) {
        this.employee_num = employee_num;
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


    public String getReport_year() {
        return report_year;
    }

    public void setReport_year(String report_year) {
        this.report_year = report_year;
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


    public String getCategory_code() {
        return category_code;
    }

    public void setCategory_code(String category_code) {
        this.category_code = category_code;
    }


    public String getCompany_org_type() {
        return company_org_type;
    }

    public void setCompany_org_type(String company_org_type) {
        this.company_org_type = company_org_type;
    }


    /**
     * company_type is an int while company_org_type is a String; the two are stored separately and
     * nothing here keeps them consistent.
     */
    public int getCompany_type() {
        return company_type;
    }

    public void setCompany_type(int company_type) {
        this.company_type = company_type;
    }


    public String getCrawledtime() {
        return crawledtime;
    }

    public void setCrawledtime(String crawledtime) {
        this.crawledtime = crawledtime;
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


    /**
     * flag and source_flag are separate fields of different types; setting one leaves the other
     * unchanged.
     */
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
     * id and new_id are Strings while company_id and parent_id are numeric; all four are
     * independent and none is derived from another.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getIe_creditcode() {
        return ie_creditcode;
    }

    public void setIe_creditcode(String ie_creditcode) {
        this.ie_creditcode = ie_creditcode;
    }


    public String getInsured_person() {
        return insured_person;
    }

    public void setInsured_person(String insured_person) {
        this.insured_person = insured_person;
    }


    public String getLegal_person_id() {
        return legal_person_id;
    }

    public void setLegal_person_id(String legal_person_id) {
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


    /**
     * name, name_s, name_suffix, company_name, base_name, english_name and title are independent
     * fields; for example setName does not change what getCompany_name returns.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getName_s() {
        return name_s;
    }

    public void setName_s(String name_s) {
        this.name_s = name_s;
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
     * parent_id is an int while company_id is a long, so a value above Integer.MAX_VALUE
     * (2147483647) fits company_id but not here; passing a long requires a narrowing cast, which
     * wraps the value, e.g. 2147483648L becomes -2147483648.
     */
    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }


    /**
     * phone, phone_number, telephone and toal_phone are four separate stores; setting one does not
     * fill or clear the others.
     */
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


    public String getSpider_name() {
        return spider_name;
    }

    public void setSpider_name(String spider_name) {
        this.spider_name = spider_name;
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


    /**
     * from_time and to_time are independent strings; nothing here checks that one precedes the
     * other or that either parses as a date.
     */
    public String getTo_time() {
        return to_time;
    }

    public void setTo_time(String to_time) {
        this.to_time = to_time;
    }
}
