/*
 * Holds one alarm record: its type, the device name, a time value, a position as a TrailEntity,
 * and two stored-file URLs with a file type and extension. It is a plain Serializable bean of
 * getter and setter pairs with no logic or checks, so whatever a caller sets is returned
 * unchanged.
 */
package com.obririx.entity;

import java.io.Serializable;

public class AlarmData implements Serializable {

    /**
     * Named values for fileType; setFileType does not check against them, so any int, including 0
     * for a record whose type was never set, is stored and returned.
     */
    public static final int FILE_TYPE_IMAGE = 1;
    public static final int FILE_TYPE_VIDEO = 2;

    private int alarmType;
    private String deviceName;
    private long time;
    private TrailEntity gps;
    private int fileType;
    /**
     * ossFileUrl and rearOSSFileUrl are set independently, so either may be null while the other
     * holds a URL.
     */
    private String ossFileUrl;
    private String rearOSSFileUrl;
    private String fileExt;

    public String getRearOSSFileUrl() {
        return rearOSSFileUrl;
    }

    public void setRearOSSFileUrl(String rearOSSFileUrl) {
        this.rearOSSFileUrl = rearOSSFileUrl;
    }

    public String getFileExt() {
        return fileExt;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public TrailEntity getGps() {
        return gps;
    }

    public void setGps(TrailEntity gps) {
        this.gps = gps;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getOssFileUrl() {
        return ossFileUrl;
    }

    public void setOssFileUrl(String ossFileUrl) {
        this.ossFileUrl = ossFileUrl;
    }
}
