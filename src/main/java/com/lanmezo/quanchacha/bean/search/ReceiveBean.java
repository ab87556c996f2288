/*
 * Holds the inputs of one request: strings for business, api, contains, company name and
 * source_pr, a portray list, a location, and two SearchFiltrateBean values named search_key and
 * filter. Every field starts null and changes only through its setter.
 */
package com.lanmezo.quanchacha.bean.search;

import java.io.Serializable;
import java.util.List;

public class ReceiveBean implements Serializable {

    private String                   business;
    private String                   api;
    private String                   contains;
    private String                   company_name;
    /**
     * Returned by reference from getPortray, so edits by the caller change this bean's own list.
     */
    private List<String>             portray;
    private String                   source_pr;
    private SearchFiltrateBean       search_key;
    private SearchLocation           location;
    /**
     * Reached only through getConditions and setConditions, and no accessor carries the name
     * filter, so bean tools keyed on getter names see this property as conditions.
     */
    private SearchFiltrateBean       filter;

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getContains() {
        return contains;
    }

    public void setContains(String contains) {
        this.contains = contains;
    }

    public SearchLocation getLocation() {
        return location;
    }

    public void setLocation(SearchLocation location) {
        this.location = location;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public List<String> getPortray() {
        return portray;
    }

    public void setPortray(List<String> portray) {
        this.portray = portray;
    }

    public String getSource_pr() {
        return source_pr;
    }

    public void setSource_pr(String source_pr) {
        this.source_pr = source_pr;
    }

    public SearchFiltrateBean getSearch_key() {
        return search_key;
    }

    public void setSearch_key(SearchFiltrateBean search_key) {
        this.search_key = search_key;
    }

    public SearchFiltrateBean getConditions() {
        return filter;
    }

    public void setConditions(SearchFiltrateBean conditions) {
        this.filter = conditions;
    }

    /**
     * Prints only the filter value, under the label conditions and the name OneBean; the other
     * eight fields do not appear.
     */
    @Override
    public String toString() {
        return "OneBean{" +
                "conditions=" + filter +
                '}';
    }
}
