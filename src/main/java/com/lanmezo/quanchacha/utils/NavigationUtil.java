/*
 * Opens turn-by-turn routing in an installed Amap or Baidu Maps app through a custom-scheme VIEW
 * intent bound to that app's package. Both paths go through start, which shows a toast instead of
 * crashing when the app is missing.
 */
package com.lanmezo.quanchacha.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * 调起高德 / 百度地图导航
 */
public class NavigationUtil {

    /**
     * 高德地图导航到坐标（高德坐标系）
     */
    public static void goToGaodeMap(Activity activity, Object lat, Object lon) {
        // lat and lon are inserted with their toString(), so any object whose text is a plain
        // decimal number works.
        String uri = "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lon + "&dev=0&t=0";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Setting the package keeps other apps from handling the intent and makes a missing app
        // throw ActivityNotFoundException.
        intent.setPackage("com.autonavi.minimap");
        start(activity, intent, "请先安装高德地图");
    }

    /**
     * 百度地图导航到坐标，坐标按 gcj02 传入
     */
    public static void goToBaiDuMap(Activity activity, String address, Object lat, Object lon) {
        String uri = "baidumap://map/direction?destination=latlng:" + lat + "," + lon
                + "|name:" + (address == null ? "" : Uri.encode(address)) + "&coord_type=gcj02&mode=driving";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage("com.baidu.BaiduMap");
        start(activity, intent, "请先安装百度地图");
    }

    private static void start(Activity activity, Intent intent, String hint) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort(activity, hint);
        }
    }
}
