/*
 * Records one point of a trail: coordinates, altitude, speed, bearing, timestamps and district.
 * Gson annotations map alternate JSON keys onto the time fields. Points compare by their
 * timePoint, so sorting a list puts them in time order. Being Serializable lets a point travel in
 * an Intent or Bundle.
 */
package com.obririx.entity;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * 轨迹实体类
 */

public class TrailEntity implements Comparable<TrailEntity>, Serializable {

    private int id;
    private String lat;
    private String lng;
    /**
     * Gson reads this field from either a "timePoint" or a "nowTime" key and writes it back as
     * "timePoint".
     */
    @SerializedName(value = "timePoint", alternate = "nowTime")
    private long timePoint;
    private String altitude;
    private String speed;
    private float bearing;
    /**
     * Mapped to the lowercase JSON key "gpstime" rather than the field name.
     */
    @SerializedName("gpstime")
    private long gpsTime;

    private String district;//当前点所在的区域

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public long getTimePoint() {
        return timePoint;
    }

    public String getAltitude() {
        // A null or empty altitude is replaced with "0.0" and stored, so later reads and
        // serialization see "0.0" too.
        if (TextUtils.isEmpty(altitude)) {
            altitude = "0.0";
        }
        return altitude;
    }

    public String getSpeed() {
        // Same defaulting as altitude: null or empty becomes "0.0" and is kept.
        if (TextUtils.isEmpty(speed)) {
            speed = "0.0";
        }
        return speed;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setTimePoint(long timePoint) {
        this.timePoint = timePoint;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    @Override
    public int compareTo(@NonNull TrailEntity trailEntity) {
        // Ordering is ascending by timePoint, e.g. a point at 1000 sorts before one at 2000; equal
        // times compare as 0.
        Date date1 = new Date(timePoint);
        Date date2 = new Date(trailEntity.timePoint);
        return date1.compareTo(date2);
    }

    public long getGpsTime() {
        return gpsTime;
    }

    public void setGpsTime(long gpsTime) {
        this.gpsTime = gpsTime;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
