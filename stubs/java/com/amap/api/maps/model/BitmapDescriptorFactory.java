package com.amap.api.maps.model;

import android.view.View;

/**
 * Stand-in for AMap's BitmapDescriptorFactory (see BitmapDescriptor).
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor();
    }
}
