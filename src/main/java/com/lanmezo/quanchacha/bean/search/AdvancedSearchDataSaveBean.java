/*
 * Mutable holder of one saved advanced-search setup. It keeps keyword, industry and address text
 * with their structured selections (IndustryJsonBean and CityJsonBean lists), min/max bounds for
 * year, price and headcount as Strings, ten AdvancedBean option lists suffixed _high, and a
 * SearchModel. Every field has a plain getter and setter with no validation, so a search is
 * restored by reading back the same shapes that were written. Because the class is Serializable,
 * Java serialization also requires the list elements and SearchModel to be serializable.
 */
package com.lanmezo.quanchacha.bean.search;

import com.lanmezo.quanchacha.bean.CityJsonBean;
import com.lanmezo.quanchacha.bean.IndustryJsonBean;

import java.io.Serializable;
import java.util.List;

/**
 * 保存的高级搜索条件 (greenDAO 实体, 见 AdvancedSearchDataSaveBeanDao; 列表和 SearchModel 以 JSON 存储)
 */
public class AdvancedSearchDataSaveBean implements Serializable {

    /**
     * Boxed Long, so the id can be null before the entry has a key; only setId assigns it.
     */
    private Long id;
    private String keyword;
    /**
     * industry holds text and industryJsonList holds the structured selection. Their setters are
     * independent, so changing one without the other leaves the two out of step.
     */
    private String industry;
    private List<IndustryJsonBean> industryJsonList;
    /**
     * address and cityList follow the same split as industry: text beside a structured list, each
     * set separately.
     */
    private String address;
    private List<CityJsonBean> cityList;
    /**
     * Range bounds are Strings, and nothing here checks their order or format, so a minYear of
     * "10" with a maxYear of "5" is stored exactly as given.
     */
    private String minYear;
    private String maxYear;
    private String minPrice;
    private String maxPrice;
    /**
     * Headcount bounds follow the same text-only rule as the year and price bounds.
     */
    private String minPerson;
    private String maxPerson;
    /**
     * Each _high list holds the AdvancedBean options of one filter group. Lists are stored and
     * returned by reference, so editing a returned list edits this saved state.
     */
    private List<AdvancedBean> ageLimitList_high;
    private List<AdvancedBean> scopeList_high;
    private List<AdvancedBean> registerList_high;
    private List<AdvancedBean> registeredCapitalList_high;
    private List<AdvancedBean> capitalTypeList_high;
    private List<AdvancedBean> enterpriseList_high;
    private List<AdvancedBean> organizationList_high;
    private List<AdvancedBean> contributorsList_high;
    private List<AdvancedBean> advancedDataList_high;
    private List<AdvancedBean> advancedDataSingleList_high;
    private SearchModel searchModel;

    /**
     * Leaves every field null, since all of them are reference types, so a fresh instance
     * represents an empty search.
     */
    public AdvancedSearchDataSaveBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public List<IndustryJsonBean> getIndustryJsonList() {
        return industryJsonList;
    }

    public void setIndustryJsonList(List<IndustryJsonBean> industryJsonList) {
        this.industryJsonList = industryJsonList;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<CityJsonBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityJsonBean> cityList) {
        this.cityList = cityList;
    }

    public String getMinYear() {
        return minYear;
    }

    public void setMinYear(String minYear) {
        this.minYear = minYear;
    }

    public String getMaxYear() {
        return maxYear;
    }

    public void setMaxYear(String maxYear) {
        this.maxYear = maxYear;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getMinPerson() {
        return minPerson;
    }

    public void setMinPerson(String minPerson) {
        this.minPerson = minPerson;
    }

    public String getMaxPerson() {
        return maxPerson;
    }

    public void setMaxPerson(String maxPerson) {
        this.maxPerson = maxPerson;
    }

    public List<AdvancedBean> getAgeLimitList_high() {
        return ageLimitList_high;
    }

    public void setAgeLimitList_high(List<AdvancedBean> ageLimitList_high) {
        this.ageLimitList_high = ageLimitList_high;
    }

    public List<AdvancedBean> getScopeList_high() {
        return scopeList_high;
    }

    public void setScopeList_high(List<AdvancedBean> scopeList_high) {
        this.scopeList_high = scopeList_high;
    }

    public List<AdvancedBean> getRegisterList_high() {
        return registerList_high;
    }

    public void setRegisterList_high(List<AdvancedBean> registerList_high) {
        this.registerList_high = registerList_high;
    }

    public List<AdvancedBean> getRegisteredCapitalList_high() {
        return registeredCapitalList_high;
    }

    public void setRegisteredCapitalList_high(List<AdvancedBean> registeredCapitalList_high) {
        this.registeredCapitalList_high = registeredCapitalList_high;
    }

    public List<AdvancedBean> getCapitalTypeList_high() {
        return capitalTypeList_high;
    }

    public void setCapitalTypeList_high(List<AdvancedBean> capitalTypeList_high) {
        this.capitalTypeList_high = capitalTypeList_high;
    }

    public List<AdvancedBean> getEnterpriseList_high() {
        return enterpriseList_high;
    }

    public void setEnterpriseList_high(List<AdvancedBean> enterpriseList_high) {
        this.enterpriseList_high = enterpriseList_high;
    }

    public List<AdvancedBean> getOrganizationList_high() {
        return organizationList_high;
    }

    public void setOrganizationList_high(List<AdvancedBean> organizationList_high) {
        this.organizationList_high = organizationList_high;
    }

    public List<AdvancedBean> getContributorsList_high() {
        return contributorsList_high;
    }

    public void setContributorsList_high(List<AdvancedBean> contributorsList_high) {
        this.contributorsList_high = contributorsList_high;
    }

    public List<AdvancedBean> getAdvancedDataList_high() {
        return advancedDataList_high;
    }

    public void setAdvancedDataList_high(List<AdvancedBean> advancedDataList_high) {
        this.advancedDataList_high = advancedDataList_high;
    }

    public List<AdvancedBean> getAdvancedDataSingleList_high() {
        return advancedDataSingleList_high;
    }

    public void setAdvancedDataSingleList_high(List<AdvancedBean> advancedDataSingleList_high) {
        this.advancedDataSingleList_high = advancedDataSingleList_high;
    }

    public SearchModel getSearchModel() {
        return searchModel;
    }

    /**
     * Replaces the whole SearchModel reference rather than merging it with the previous one.
     */
    public void setSearchModel(SearchModel searchModel) {
        this.searchModel = searchModel;
    }
}
