/*
 * Describes a car service entry by type, name and company. The fields can only be set through this
 * class, not read, so outside code can fill them but not read them back here.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 车辆服务(保险)
 */
public class TCarService implements Serializable {

    private static final long serialVersionUID = 1L;

    private String serviceType;
    private String serviceName;
    private String serviceCompany;

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceCompany(String serviceCompany) {
        this.serviceCompany = serviceCompany;
    }
}
