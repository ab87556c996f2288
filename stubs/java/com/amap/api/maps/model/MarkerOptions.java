package com.amap.api.maps.model;

/**
 * Stand-in for AMap's MarkerOptions. The stand-in map draws no markers, so anchor, position and
 * icon are not kept.
 */
public class MarkerOptions {

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions position(LatLng latLng) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
