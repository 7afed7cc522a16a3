/*
 * Holds a set of device configuration strings as a Serializable bean with plain paired getters and
 * setters; nothing is checked or defaulted, so each value reads null until its setter runs.
 */
package com.synedex.ecarvideocall.call.data.local.bean.config;

import java.io.Serializable;

/**
 * Des:设备配置表
 */
public class DeviceConfig implements Serializable {
    private String version;
    private String device;
    private String spCode;

    public void setVersion(String version) {
        this.version = version;
    }
    public void setDevice(String device) {
        this.device = device;
    }
    public void setSpCode(String spCode) {
        this.spCode = spCode;
    }

    public String getVersion() {
        return version;
    }

    public String getDevice() {
        return device;
    }
    public String getSpCode() {
        return spCode;
    }
    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    private String businessCode;

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String appKey) {
        AppKey = appKey;
    }

    /**
     * Capitalized unlike the other fields, so setAppKey can assign it without this: its lowercase
     * parameter appKey does not shadow it.
     */
    private String AppKey;

    public String getTTS() {
        return TTS;
    }

    public void setTTS(String TTS) {
        this.TTS = TTS;
    }

    private String TTS;


}
