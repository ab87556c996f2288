package com.amap.api.maps;

import android.content.Context;

/**
 * Stand-in for AMap's MapsInitializer: the privacy consent calls. The stand-in map sends nothing
 * anywhere, so there is nothing to consent to.
 */
public class MapsInitializer {

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
