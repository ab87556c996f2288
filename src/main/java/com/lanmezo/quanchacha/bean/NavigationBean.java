/*
 * Mutable, Serializable navigation target made of a company name, an address and a lat/lon pair,
 * all of which can be set and read.
 */
package com.lanmezo.quanchacha.bean;

import java.io.Serializable;

public class NavigationBean implements Serializable {
    private String company_name;
    private String address;
    /**
     * Primitive doubles default to 0.0, so a target whose coordinates were never set points at 0,0
     * instead of failing.
     */
    private double lat;
    private double lon;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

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
}
