/*
 * Describes one bound IoT device: iotId, deviceName, nickName, productName, boxKeyid, a numeric
 * status with a separate statusName, a thingType, a tmallStatus and a check flag. iotId, nickName,
 * productName, thingType and status are read-only here. deviceName, boxKeyid, statusName,
 * tmallStatus and check can be changed.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 阿里云IoT绑定设备
 */
public class DeviceIotEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String iotId;
    private String deviceName;
    private String nickName;
    private String productName;
    private String boxKeyid;
    /**
     * The numeric status has no setter, and setStatusName does not touch it, so the two can differ
     * once statusName is changed.
     */
    private int status;
    private String statusName;
    private String thingType;
    private int tmallStatus;
    /**
     * Selection flag for this device; changing it affects no other field.
     */
    private boolean check;

    public String getIotId() {
        return iotId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProductName() {
        return productName;
    }

    public String getBoxKeyid() {
        return boxKeyid;
    }

    public void setBoxKeyid(String boxKeyid) {
        this.boxKeyid = boxKeyid;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getThingType() {
        return thingType;
    }

    public int getTmallStatus() {
        return tmallStatus;
    }

    public void setTmallStatus(int tmallStatus) {
        this.tmallStatus = tmallStatus;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
