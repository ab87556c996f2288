/*
 * Holds one set of company-search criteria as a mutable Serializable bean: single text fields,
 * lists of MinMaxBean values, lists of string options, a SearchLocation and two lists of area
 * beans. Every field starts null and changes only through its setter or the one-argument
 * constructor, with no validation or defaulting. Setters keep the reference they are given and
 * getters return that same reference, so editing a returned list edits this bean. SearchModel and
 * SearchFragmentModel each hold two of these, one as search_key and one as filter.
 */
package com.lanmezo.quanchacha.bean.search;

import com.lanmezo.quanchacha.bean.MinMaxBean;

import java.io.Serializable;
import java.util.List;

public class SearchFiltrateBean implements Serializable {

    /**
     * Java serialization checks this value against the one written in the stream; changing it
     * makes instances serialized before the change fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = 3384961199270505856L;

    /**
     * 主营产品或服务
     */
    private String business;
    /**
     * 品牌
     */
    private String brand;
    /**
     * 企业id
     */
    private String company_id;
    /**
     * These five string filters are stored exactly as given, with no trimming, checks or
     * conversion between null and empty.
     */
    private String business_scope;
    private String pub_year;
    private String type;
    private String portray;
    private String new_emotional;
    /**
     * 企业名称
     */
    private String company_name;
    /**
     * These three criteria hold lists of MinMaxBean, so one filter can carry several entries; each
     * list is stored as passed, so null, empty and duplicate entries all reach the caller
     * unchanged.
     */
    private List<MinMaxBean>  estiblish_time;
    private List<MinMaxBean> reg_capital;
    private List<MinMaxBean> insured_pernum;
    /**
     * From here the option filters are plain string lists, kept exactly as set with no
     * de-duplication or ordering.
     */
    private List<String> f;
    private List<String> capital_type;
    private List<String> institution;
    private List<String> company_org_type;
    private List<String> reg_status;
    private List<String> company_tag;
    private List<String> financing_info;
    private List<String> listed_status;
    private List<String> patent_type;
    private List<String> qualification_certificate;
    /**
     * The one criterion held as a SearchLocation object; like the lists, it is shared by reference
     * with whoever set it.
     */
    private SearchLocation location;
    private String reg_location;
    private String legal_person;
    private String executives;
    private List<SearchAreaBean> province;
    private List<NewSearchAreaBean> new_i;
    private List<String> i;
    private String search_index;

    /**
     * A single string, separate from the province list, and nothing here keeps the two consistent.
     */
    private String risk_province;

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getPortray() {
        return portray;
    }

    public void setPortray(String portray) {
        this.portray = portray;
    }

    public String getNew_emotional() {
        return new_emotional;
    }

    public void setNew_emotional(String new_emotional) {
        this.new_emotional = new_emotional;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SearchLocation getLocation() {
        return location;
    }

    public void setLocation(SearchLocation location) {
        this.location = location;
    }

    public String getRisk_province(){
        return risk_province;
    }

    public void setRisk_province(String risk_province){
        this.risk_province = risk_province;
    }

    public String getSearch_index(){ return search_index;}

    public void setSearch_index(String search_index ){this.search_index = search_index;}

    public String getPub_year() {
        return pub_year;
    }

    public void setPub_year(String pub_year) {
        this.pub_year = pub_year;
    }

    public List<String> getPatent_type() {
        return patent_type;
    }

    public void setPatent_type(List<String> patent_type) {
        this.patent_type = patent_type;
    }

    public List<String> getQualification_certificate() {
        return qualification_certificate;
    }

    public void setQualification_certificate(List<String> qualification_certificate) {
        this.qualification_certificate = qualification_certificate;
    }

    public List<String> getListed_status() {
        return listed_status;
    }

    public void setListed_status(List<String> listed_status) {
        this.listed_status = listed_status;
    }

    public List<String> getFinancing_info() {
        return financing_info;
    }

    public void setFinancing_info(List<String> financing_info) {
        this.financing_info = financing_info;
    }

    public List<String> getCompany_tag() {
        return company_tag;
    }

    public void setCompany_tag(List<String> company_tag) {
        this.company_tag = company_tag;
    }

    public List<String> getReg_status() {
        return reg_status;
    }

    public void setReg_status(List<String> reg_status) {
        this.reg_status = reg_status;
    }

    public List<String> getCompany_org_type() {
        return company_org_type;
    }

    public void setCompany_org_type(List<String> company_org_type) {
        this.company_org_type = company_org_type;
    }

    public List<String> getInstitution() {
        return institution;
    }

    public void setInstitution(List<String> institution) {
        this.institution = institution;
    }

    public List<MinMaxBean> getInsured_pernum() {
        return  insured_pernum;
    }

    public void setInsured_pernum(List<MinMaxBean> insured_pernum) {
        this.insured_pernum = insured_pernum;
    }

    public List<String> getCapital_type() {
        return  capital_type;
    }

    public void setCapital_type(List<String> capital_type) {
        this.capital_type = capital_type;
    }


    public List<String> getF() {
        return f;
    }

    public void setF(List<String> f) {
        this.f = f;
    }

    /**
     * Leaves every field null. Removing it would leave only the String constructor, so new
     * SearchFiltrateBean() would stop compiling for any caller using it.
     */
    public SearchFiltrateBean() {
    }

    public List<MinMaxBean> getReg_capital() {
        return reg_capital;
    }

    public void setReg_capital(List<MinMaxBean> reg_capital) {
        this.reg_capital = reg_capital;
    }

    public List<MinMaxBean> getEstiblish_time() {
        return estiblish_time;
    }

    public void setEstiblish_time(List<MinMaxBean> estiblish_time) {
        this.estiblish_time = estiblish_time;
    }

    /**
     * This pair reads and writes field i under another name; there is no getI or setI, and a
     * mapper that follows accessor names sees the property as primInduCode.
     */
    public List<String> getPrimInduCode() {
        return i;
    }

    public void setPrimInduCode(List<String> i) {
        this.i = i;
    }

    public List<SearchAreaBean> getProvince(){
        return province;
    }
    /**
     * setProvince keeps the caller's list itself, so later changes to that list change this filter
     * too.
     */
    public void setProvince(List<SearchAreaBean> province){ this.province = province; }

    /**
     * This pair serves field new_i, so accessor-based mapping calls it newprovince, and toString
     * also prints it as newprovince.
     */
    public List<NewSearchAreaBean> getNewprovince(){
        return this.new_i;
    }
    public void setNewprovince(List<NewSearchAreaBean> i){
        this.new_i = i;
    }

    /**
     * Sets only company_name, so new SearchFiltrateBean("x") prints company_name='x' and every
     * other criterion as null.
     */
    public SearchFiltrateBean(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getReg_location() {
        return reg_location;
    }

    public void setReg_location(String reg_location) {
        this.reg_location = reg_location;
    }

    public String getLegal_person() {
        return legal_person;
    }

    public void setLegal_person(String legal_person) {
        this.legal_person = legal_person;
    }

    /**
     * This pair serves field executives, but the accessors and the toString label both use
     * executivex, so a search for either spelling misses the other.
     */
    public String getExecutivex() {
        return executives;
    }

    public void setExecutivex(String executivex) {
        this.executives = executivex;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBusiness_scope() {
        return business_scope;
    }

    public void setBusiness_scope(String business_scope) {
        this.business_scope = business_scope;
    }


    @Override
    public String toString() {
        // Prints every field except company_id, in its own order; strings and new_i are quoted
        // while other lists and objects are not, so a null string shows as 'null' and a null list
        // as plain null.
        return "SearchFiltrateBean{" +
                "province=" + province +
                ", i=" + i +
                ", location=" + location +
                ", company_name='" + company_name + '\'' +
                ", portray='" + portray + '\'' +
                ", reg_location='" + reg_location + '\'' +
                ", legal_person='" + legal_person + '\'' +
                ", executivex='" + executives + '\'' +
                ", brand='" + brand + '\'' +
                ", business='" + business + '\'' +
                ", business_scope='" + business_scope + '\'' +
                ", search_index='" + search_index + '\'' +
                ", risk_province='" + risk_province + '\'' +
                ", newprovince='" + new_i + '\'' +
                ", pub_year='" + pub_year + '\'' +
                ", new_emotional='" + new_emotional + '\'' +
                ", type='" + type + '\'' +
                ", estiblish_time=" + estiblish_time +
                ", reg_capital=" + reg_capital +
                ", insured_pernum=" + insured_pernum +
                ", f=" + f +
                ", capital_type=" + capital_type +
                ", institution=" + institution +
                ", company_org_type=" + company_org_type +
                ", reg_status=" + reg_status +
                ", company_tag=" + company_tag +
                ", financing_info=" + financing_info +
                ", listed_status=" + listed_status +
                ", patent_type=" + patent_type +
                ", qualification_certificate=" + qualification_certificate +
                '}';
    }
}
