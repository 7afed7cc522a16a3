/*
 * Adds the service package's feature list and the membership expiry to the inherited terminal
 * bean. getServiceItem, getProItemList and getServiceValidity may each return null when their
 * field was never set.
 */
package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 登录返回的用户注册信息：终端、服务套餐和会员有效期
 */
public class YiCheAnUserBean extends RegisterMacBean {
    private ServiceItemBean serviceItem;
    /**
     * Kept as a raw string, so callers parse it with the pattern shown.
     */
    private String serviceValidity;  //有效期 yyyy-MM-dd HH:mm:ss

    public ServiceItemBean getServiceItem() {
        return serviceItem;
    }

    public String getServiceValidity() {
        return serviceValidity;
    }

    public static class ServiceItemBean implements Serializable {
        private ArrayList<YeMaServiceItem> proItemList;

        public ArrayList<YeMaServiceItem> getProItemList() {
            return proItemList;
        }
    }
}
