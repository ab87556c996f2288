package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap's location result: an android Location (latitude, longitude, time...) with
 * the fields the app reads. A fix from the stand-in client always succeeds (error code 0) and
 * counts as a GPS fix of good quality.
 */
public class AMapLocation extends Location {

    public static final int LOCATION_TYPE_GPS = 1;
    public static final int GPS_ACCURACY_GOOD = 1;

    private final String province;
    private final String city;
    private final String district;

    public AMapLocation(double latitude, double longitude, String province, String city, String district) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        setTime(System.currentTimeMillis());
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    public int getLocationType() {
        return LOCATION_TYPE_GPS;
    }

    public int getGpsAccuracyStatus() {
        return GPS_ACCURACY_GOOD;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return province + city + district;
    }

    /**
     * The setting gives no finer address than the district.
     */
    public String getCountry() {
        return "";
    }

    public String getStreet() {
        return "";
    }

    public String getStreetNum() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public String getAoiName() {
        return "";
    }
}
