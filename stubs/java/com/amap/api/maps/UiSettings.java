package com.amap.api.maps;

/**
 * Stand-in for AMap's UiSettings. The stand-in map has no zoom buttons and no logo.
 */
public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setLogoBottomMargin(int margin) {
    }
}
