/*
 * Holds the city and address chosen as where a topic is published; both are plain settable strings
 * that start null.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 发布话题的位置
 */
public class PublishLocationEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String city;
    private String address;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
