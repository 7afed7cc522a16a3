/*
 * Carries a registered user's and device's details as a Serializable bean: tokens and phone
 * numbers, display names, terminal ids, SIM and handset identifiers, two integer ids and a list of
 * ServiceExpItem entries. Each field has its own getter and setter with no checks, conversion or
 * copying, so the bean holds exactly what was last set.
 */
package com.synedex.ecarvideocall.call.data.local.bean.register;

import java.io.Serializable;
import java.util.ArrayList;

public class NewRegisterInfoBean2 implements Serializable {
    private String token;
    private String mobile;
    private String niceName;
    /**
     * Held by reference: setServiceExp stores the list passed in and getServiceExp returns that
     * same list, so changes made through either side show in the bean; null until set.
     */
    private ArrayList<ServiceExpItem> serviceExp;
    private String terminalid;
    /**
     * Kept apart from terminalid; each has its own accessor pair and neither is derived from the
     * other.
     */
    private String platformsTerminalId;
    private String deviceMobile;
    private String imsi;
    private String imei;
    /**
     * Primitive ints, so cid and skxbCid read 0 rather than null when never set, and a caller
     * cannot tell an unset id from a real 0.
     */
    private int cid ;
    private int skxbCid;
    /**
     * Separate from the AppKey in DeviceConfig; nothing in this class copies one into the other.
     */
    private String appKey;
    private String mealName;
    private String wechatName;
    private String userImage;


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNiceName() {
        return niceName;
    }

    public void setNiceName(String niceName) {
        this.niceName = niceName;
    }

    public ArrayList<ServiceExpItem> getServiceExp() {
        return serviceExp;
    }

    public void setServiceExp(ArrayList<ServiceExpItem> erviceExp) {
        this.serviceExp = erviceExp;
    }

    public String getTerminalid() {
        return terminalid;
    }

    public void setTerminalid(String terminalid) {
        this.terminalid = terminalid;
    }

    public String getWechatName() {
        return wechatName;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }


    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getSkxbCid() {
        return skxbCid;
    }

    public void setSkxbCid(int skxbCid) {
        this.skxbCid = skxbCid;
    }

    public String getPlatformsTerminalId() {
        return platformsTerminalId;
    }

    public void setPlatformsTerminalId(String platformsTerminalId) {
        this.platformsTerminalId = platformsTerminalId;
    }

    public String getDeviceMobile() {
        return deviceMobile;
    }

    public void setDeviceMobile(String deviceMobile) {
        this.deviceMobile = deviceMobile;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getMealName() {
        return mealName;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }
}
