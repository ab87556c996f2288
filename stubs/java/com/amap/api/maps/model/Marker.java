package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/**
 * Stand-in for AMap's Marker: carries the app's object and opens its info window on the map.
 */
public class Marker {

    private final AMap map;
    private Object object;

    public Marker(AMap map) {
        this.map = map;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    /**
     * The stand-in map draws no markers, so the position is not kept.
     */
    public void setPosition(LatLng latLng) {
    }

    /**
     * The app gives its markers no title.
     */
    public String getTitle() {
        return null;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }
}
