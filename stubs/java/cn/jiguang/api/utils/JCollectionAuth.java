package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Stand-in for JPush's data-collection consent switch; the stand-in push SDK collects nothing.
 */
public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
    }
}
