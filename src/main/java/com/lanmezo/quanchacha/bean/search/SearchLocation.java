/*
 * Serializable value holding a point and a search radius, set only through the constructors.
 */
package com.lanmezo.quanchacha.bean.search;

import java.io.Serializable;

/**
 * 经纬度和搜索半径 (distance 带单位, 如 "1km")
 */
public class SearchLocation implements Serializable {

    private double lon;
    private double lat;
    private String distance;

    /**
     * Leaves lon and lat at 0.0 and distance null.
     */
    public SearchLocation() {
    }

    public SearchLocation(double lon, double lat, String distance) {
        this.lon = lon;
        this.lat = lat;
        this.distance = distance;
    }

    @Override
    public String toString() {
        // Example: new SearchLocation(1.5, 2.0, "1km") prints SearchLocation{lon=1.5, lat=2.0,
        // distance='1km'}.
        return "SearchLocation{" +
                "lon=" + lon +
                ", lat=" + lat +
                ", distance='" + distance + '\'' +
                '}';
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public String getDistance() {
        return distance;
    }
}
