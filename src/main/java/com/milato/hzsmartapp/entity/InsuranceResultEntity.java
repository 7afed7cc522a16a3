/*
 * Holds one anti-theft insurance application result: service type, name, company, status and url;
 * the apply time as a string, not a long timestamp; and an int deletion flag. Every field is
 * read-only here.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 盗抢险申请结果
 */
public class InsuranceResultEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String serviceType;
    private String serviceName;
    private String serviceCompany;
    private String serviceStatus;
    private String serviceUrl;
    private String applyTime;
    private int isDeleted;

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceCompany() {
        return serviceCompany;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public int getIsDeleted() {
        return isDeleted;
    }
}
