package com.lanmezo.quanchacha.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;

import com.lanmezo.quanchacha.App;
import com.lanmezo.quanchacha.bean.user.OssBean;
import com.lanmezo.quanchacha.bean.user.UserBean;

/**
 * App-wide static state: permission groups, request codes, extra keys, and the cached token, user
 * and OSS beans.
 */
public class ConantPalmer {

    public static String DEFAULT_NAME = "平台用户";
    private static UserBean userBean;
    private static OssBean ossBean;
    public static String[] LOCATION = {
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * This holds a location provider name, not a permission.
     */
    public static String[] LOCATIONONLY = {
        LocationManager.GPS_PROVIDER
    };

    public static String[] PERSSION_KEEP = {
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE

    };
    public static String[] PERSSION_PHOTO = {
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA

    };
    public static String[] PERSSION_RECORD = {
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE

    };
    public static String[] CALL_LOG = {
        Manifest.permission.READ_CALL_LOG

    };
    public static String[] CONTACTS = {
        Manifest.permission.READ_CONTACTS
    };
    public static String[] CALL_PHONE = {
        Manifest.permission.CALL_PHONE
    };

    /**
     * Request codes count up from 10000: OPEN_PHOTO 10001, OPEN_PHOTOGRAPH 10002, FINISH 10003,
     * UPDATE 10004.
     */
    public static final int LOGIN = 10000;
    public static int OPEN_PHOTO = LOGIN + 1;
    public static int OPEN_PHOTOGRAPH = LOGIN + 2;
    public static int FINISH = LOGIN + 3;
    public static int UPDATE = LOGIN + 4;

    public static String ID = "id";
    public static String IDS = "ids";
    public static String COUNT = "count";
    public static String FABULOUS_COUNT = "fabulousCount";
    public static String TITLE = "title";
    public static String DATA = "data";
    /**
     * NEARDATA uses the same key as DATA, so a value put under one is read by the other.
     */
    public static String NEARDATA = "data";
    public static String DATA_BEAN = "data_bean";
    public static String TYPE = "type";
    public static String INDEX = "index";
    public static String PATH = "path";
    public static String STATE = "state";
    public static String TOKEN = "token";
    public static String RESULT = "result";


    private static String token;

    /**
     * The cache reloads from storage only while it is empty. An empty stored token is therefore
     * read again on every call.
     */
    public static String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = StorageUtil.getSetting(App.mContext, TOKEN);
        }
        return token;
    }

    /**
     * Both setters write storage and then the cache, keeping the two equal.
     */
    public static void setToken(Activity activity, String token) {
        StorageUtil.saveSetting(activity, TOKEN, token);
        ConantPalmer.token = token;
    }

    public static void setToken(String token) {
        StorageUtil.saveSetting(App.mContext, TOKEN, token);
        ConantPalmer.token = token;
    }


    /**
     * Checks only whether the GPS provider is enabled, not whether location permission is granted.
     */
    public static boolean getGpsStatus(Context ctx) {
        return ((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE))
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void setUserBean(UserBean userBean) {
        ConantPalmer.userBean = userBean;
    }

    public static UserBean getUserBean() {
        return userBean;
    }

    public static OssBean getOssBean() {
        return ossBean;
    }

    public static void setOssBean(OssBean ossBean) {
        ConantPalmer.ossBean = ossBean;
    }
}
