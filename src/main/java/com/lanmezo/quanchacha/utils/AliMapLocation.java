package com.lanmezo.quanchacha.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lanmezo.quanchacha.App;
import com.lanmezo.quanchacha.bean.MapLocationBean;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;

/**
 * Wraps one AMap client held in static fields. Each good fix is written into the shared static
 * mapLocationBean and broadcast as event 9.
 */
public class AliMapLocation implements AMapLocationListener {
    private static final String TAG = "MapLocation";
    public static AliMapLocation aliMapLocation;
    /**
     * These are static so setInterval and setLocationType can reach them without an instance.
     * Building another AliMapLocation replaces both.
     */
    private static AMapLocationClient locationClient = null;
    private static AMapLocationClientOption locationOption = null;
    private Context context;
    public static MapLocationBean mapLocationBean;
    private boolean isStart = false;
    private MyHandler handler;

    /**
     * Any message posted here stops locating. The timed starts below use it as their stop timer.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            stopLocation();
        }
    }

    /**
     * Setup failures are only printed, so the static client can be left null or unconfigured.
     */
    public AliMapLocation(Context context) {
        try {
            this.context = context;
            handler = new MyHandler();
            mapLocationBean = new MapLocationBean();
            locationClient = new AMapLocationClient(context);
            locationOption = getDefaultOption();
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call builds the instance with App.mContext and later calls reuse it.
     */
    public static AliMapLocation getSingleton() {
        if (aliMapLocation == null) {
            aliMapLocation = new AliMapLocation(App.mContext);
        }
        return aliMapLocation;
    }

    public static MapLocationBean getMapLocationBean() {
        return mapLocationBean;
    }

    /**
     * Locates for time seconds, e.g. time 5 posts the stop 5000 ms later. Pending stops are
     * cleared first so an older timer cannot end this run early.
     */
    public void startLocationTime(final int time) {
        handler.removeCallbacksAndMessages(null);
        start();
        handler.sendEmptyMessageDelayed(1, 1000 * time);
    }

    /**
     * Like startLocationTime(10), but any running request is stopped first so locating restarts.
     */
    public void startLocationTenTime() {
        handler.removeCallbacksAndMessages(null);
        stopLocation();
        start();
        handler.sendEmptyMessageDelayed(1, 1000 * 10);
    }

    public void stopLocation() {
        locationClient.stopLocation();
    }

    /**
     * Starts only after the LOCATION permissions are granted, with request code 1. On denial
     * nothing happens here.
     */
    public void startLocation() {
        PermissionUtils.newInstance().requestPermission(context, ConantPalmer.LOCATION, 1, new PermissionUtils.IPermission() {
            @Override
            public void success(int requestCode) {
                start();
            }
        });
    }

    private void start() {
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 设置检测时间
     */
    public static void setInterval(int interval) {
        // The value is in milliseconds. The option must be handed to the client again to take
        // effect.
        locationOption.setInterval(interval);
        // 更新设置给client
        locationClient.setLocationOption(locationOption);
    }

    /**
     * 初始化定位参数配置
     */
    public static AMapLocationClientOption getDefaultOption() {
        // Defaults are high accuracy with GPS first, repeated fixes every 600 * 1000 ms (10
        // minutes), a 30 s network timeout, addresses on and the cache off.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // setLocationProtocol below is static, so it applies to every option object, not just this
        // one.
        mOption.setGpsFirst(true);
        // 设置网络请求超时时间
        mOption.setHttpTimeOut(30000);
        // 设置发送定位请求的时间间隔,最小值为1000，如果小于1000，按照1000算
        mOption.setInterval(600 * 1000);
        // 设置是否返回地址信息（默认返回地址信息此方法才可以使用）
        mOption.setNeedAddress(true);
        // 设置是否只定位一次,默认为false
        mOption.setOnceLocation(false);
        // 设置是否获取最近的高精度定位结果
        mOption.setOnceLocationLatest(false);
        // 设置网络请求的协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        // 设置是否使用设备传感器
        mOption.setSensorEnable(false);
        // 设置是否开启wifi扫描,如果设置为false时同时会停止主动刷新
        mOption.setWifiScan(true);
        // 设置是否使用缓存定位
        mOption.setLocationCacheEnable(false);
        return mOption;
    }

    /**
     * 设置定位类型
     *
     * @param mapLocationMode 定位类型
     */
    public static void setLocationType(AMapLocationClientOption.AMapLocationMode mapLocationMode) {
        // The option is re-applied so the client picks up the new mode.
        locationOption.setLocationMode(mapLocationMode);
        locationClient.setLocationOption(locationOption);
    }

    /**
     * Afterwards the static client and option are null, so the setters and starts must not run
     * again. The singleton field still points at this instance.
     */
    public void onDestroy() {
        if (locationClient != null) {
            handler.removeCallbacksAndMessages(null);
            stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 获得的定位信息
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Null results are ignored. A non-zero error code is only logged, and the bean keeps the
        // last good fix.
        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                mapLocationBean.setLocationType(aMapLocation.getLocationType());//定位类型
                // Altitude, speed and accuracy are truncated to int, e.g. an accuracy of 12.9 is
                // stored as 12.
                mapLocationBean.setAltitude((int) aMapLocation.getAltitude());//海拔
                mapLocationBean.setSpeed((int) aMapLocation.getSpeed());//速度
                mapLocationBean.setAccuracy((int) aMapLocation.getAccuracy());//精度信息
                mapLocationBean.setLon(aMapLocation.getLongitude());//经度
                mapLocationBean.setLat(aMapLocation.getLatitude());//纬度
                mapLocationBean.setGpsCount(aMapLocation.getGpsAccuracyStatus());//当定位结果来源为GPS(GPS定位结果)时，GPS质量判断状态
                mapLocationBean.setAddress(aMapLocation.getAddress());//地址
                mapLocationBean.setTime(aMapLocation.getTime());//返回的定位时间
                // Times holds the device clock at receipt, separate from the fix time above.
                mapLocationBean.setTimes(System.currentTimeMillis());//当前系统时间
                mapLocationBean.setProvince(aMapLocation.getProvince()); //省
                mapLocationBean.setCity(aMapLocation.getCity()); //市

                Log.i(TAG, "当前定位结果来源-----" + aMapLocation.getLocationType());
                Log.i(TAG, "纬度 ----------------" + aMapLocation.getLatitude());
                Log.i(TAG, "经度-----------------" + aMapLocation.getLongitude());
                Log.i(TAG, "海拔-----------------" + aMapLocation.getAltitude());
                Log.i(TAG, "速度-----------------" + aMapLocation.getSpeed());
                Log.i(TAG, "精度信息--------------" + aMapLocation.getAccuracy());
                Log.i(TAG, "地址-----------------" + aMapLocation.getAddress());
                Log.i(TAG, "国家信息--------------" + aMapLocation.getCountry());
                Log.i(TAG, "省信息---------------" + aMapLocation.getProvince());
                Log.i(TAG, "城市信息--------------" + aMapLocation.getCity());
                Log.i(TAG, "城区信息--------------" + aMapLocation.getDistrict());
                Log.i(TAG, "街道信息--------------" + aMapLocation.getStreet());
                Log.i(TAG, "街道门牌号信息---------" + aMapLocation.getStreetNum());
                Log.i(TAG, "城市编码--------------" + aMapLocation.getCityCode());
                Log.i(TAG, "地区编码--------------" + aMapLocation.getAdCode());
                Log.i(TAG, "当前定位点的信息--------" + aMapLocation.getAoiName());
                Log.i(TAG, "定位时间--------" + TimeUtil.getDateToString(aMapLocation.getTime(), "yyyy-MM-dd HH:mm:ss"));
                // Event 9 carries the shared bean itself, so subscribers see later updates to the
                // same object.
                EventBusUtils.sendEvent(new Event<>(9, mapLocationBean));
                // Saves the district under "Onlycity" through the singleton's context.
                StorageUtil.saveSetting(aliMapLocation.context, "Onlycity", aMapLocation.getDistrict());
            } else {
                Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        }
    }
}
