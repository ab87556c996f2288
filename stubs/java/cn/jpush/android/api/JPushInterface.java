package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush client SDK (a push service, not rebuilt). No push server is reached, so
 * the device never gets a registration id: getRegistrationID answers "", as the SDK does before
 * registering.
 */
public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
