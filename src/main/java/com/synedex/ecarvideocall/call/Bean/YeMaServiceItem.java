/*
 * Describes one feature of a service package: its feature code, whether it offers voice or video
 * talk, and whether it can be used. Getters only.
 */
package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

/**
 * 服务套餐中的功能项
 */
public class YeMaServiceItem implements Serializable {
    private String itemCode;        //功能编码，如 LifeRescue
    private String serviceAbility;  //1：语音对讲，2：视频对讲
    private boolean used;           //功能是否可用

    public String getItemCode() {
        return itemCode;
    }

    public String getServiceAbility() {
        return serviceAbility;
    }

    public boolean isUsed() {
        return used;
    }
}
