/*
 * Keeps string settings in one private SharedPreferences file named "setting". Values are saved,
 * read and removed by key.
 */
package com.lanmezo.quanchacha.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取：未保存或已清除的键读出 null
 */
public class StorageUtil {

    private static final String NAME = "setting";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveSetting(Context context, String key, String value) {
        // apply writes to disk in the background, but the in-memory copy changes at once, so an
        // immediate getSetting sees the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getSetting(Context context, String key) {
        // The null default lets callers tell a missing key apart from an empty string.
        return getSp(context).getString(key, null);
    }

    public static void cleanSetting(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }
}
