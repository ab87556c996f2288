/*
 * Mutable holder for one location fix. Setters fill the type, coordinates, altitude, speed,
 * accuracy, satellite count, address, two timestamps, province and city. Getters expose only lat,
 * lon, province, district and description, so most values are write-only from the outside.
 */
package com.lanmezo.quanchacha.bean;

/**
 * 定位结果（高德定位回调填充）。
 */
public class MapLocationBean {
    private int locationType;
    /**
     * Primitive doubles default to 0.0, so an unset fix reads as 0,0 rather than null.
     */
    private double lat;
    private double lon;
    /**
     * altitude, speed and accuracy are ints, so fractional readings must be cast or rounded before
     * the setters are called, for example 12.7 cast to 12.
     */
    private int altitude;
    private int speed;
    private int accuracy;
    private int gpsCount;
    private String address;
    /**
     * time and times are stored exactly as given, and no unit conversion happens here.
     */
    private long time;
    private long times;
    private String province;
    private String city;
    private String district;
    private String description;

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public void setGpsCount(int gpsCount) {
        this.gpsCount = gpsCount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimes(long times) {
        this.times = times;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public String getDescription() {
        return description;
    }
}
