/*
 * Holds three identifiers for a data-card device (iotID, iccid and imei), all strings with getters
 * and setters, so it can be built step by step and passed as one Serializable object.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 流量卡设备信息
 */
public class FYDeviceInfoEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String iotID;
    private String iccid;
    private String imei;

    public String getIotID() {
        return iotID;
    }

    public void setIotID(String iotID) {
        this.iotID = iotID;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
