/*
 * Serializable holder for renewal status: remaining service count, service item list, expiry flag
 * and a validity string kept as text. Fields start at Java defaults (0, false, null) until set.
 */
package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;
import java.util.ArrayList;

public class YeMaRenewBean implements Serializable {
    private int serviceTimes;  //剩余次数
    private ArrayList<YeMaServiceItem> serviceItem;
    private boolean isExpire; //是否过期
    private RegisterInfoBean registerInfo;
    private String serviceValidity;  //有效期
    private String imsi;

    public int getServiceTimes() {
        return serviceTimes;
    }

    public void setServiceTimes(int serviceTimes) {
        this.serviceTimes = serviceTimes;
    }

    /**
     * Returns the stored list itself, so changes made by the caller also change the bean.
     */
    public ArrayList<YeMaServiceItem> getServiceItem() {
        return serviceItem;
    }

    public void setServiceItem(ArrayList<YeMaServiceItem> serviceItem) {
        this.serviceItem = serviceItem;
    }

    public boolean isExpire() {
        return isExpire;
    }

    public void setExpire(boolean expire) {
        isExpire = expire;
    }

    public String getServiceValidity() {
        return serviceValidity;
    }

    public void setServiceValidity(String serviceValidity) {
        this.serviceValidity = serviceValidity;
    }
}
