/*
 * Detail record for one distribution product. It extends the list item's fields with email,
 * company name and description, several image URLs, industries and areas. It and its nested area
 * type implement Serializable, so the whole object can go through Java serialization as long as
 * the List instances it holds are serializable too.
 */
package com.lanmezo.quanchacha.bean;

import java.io.Serializable;
import java.util.List;

public class CrowdSourcedDetailsBean implements Serializable {
    private String id;
    private String title;
    private Double commission;
    private String unit;
    private String description;
    private String phone;
    private String email;
    private String companyName;
    private String companyDescription;
    private String imgUrl;
    /**
     * Kept alongside the single imgUrl, and either one may be null when absent.
     */
    private List<String> imgUrls;
    /**
     * A single String, not a list.
     */
    private String industrys;
    private List<AreaListBean> areaList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Double getCommission() {
        return commission;
    }

    public String getUnit() {
        return unit;
    }

    public String getDescription() {
        return description;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyDescription() {
        return companyDescription;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public String getIndustrys() {
        return industrys;
    }

    public List<AreaListBean> getAreaList() {
        return areaList;
    }

    /**
     * Static and Serializable, because areaList is serialized with the outer object and a
     * non-Serializable element would make writing fail.
     */
    public static class AreaListBean implements Serializable {
        private String areaName;

        public String getAreaName() {
            return areaName;
        }
    }
}
