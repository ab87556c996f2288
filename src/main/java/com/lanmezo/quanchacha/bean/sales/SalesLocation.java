/*
 * Write-only location filter: latitude and longitude as doubles that default to 0.0, and distance
 * kept as text.
 */
package com.lanmezo.quanchacha.bean.sales;

/**
 * <p>说明:电销宝定位条件</p>
 */
public class SalesLocation {

    private double lat;
    private double lon;
    private String distance;

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
