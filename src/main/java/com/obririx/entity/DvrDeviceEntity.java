/*
 * Mutable record for one DVR device used in local file browsing. It holds the name, code, address
 * as text and as a number, MAC address, model, and online and selected flags. Values are set one
 * at a time through setters, with no constructor arguments. The class is Serializable, so
 * instances can be written with Java serialization as long as all fields stay serializable.
 */
package com.obririx.entity;

import java.io.Serializable;

/**
 * Dvr设备实体类(用于本地文件浏览)
 *
 */
public class DvrDeviceEntity implements Serializable{

    /**
     * Dvr设备名称
     */
    private String dvrname;

    /**
     * DVR设备的uicode
     */
    private int dvrCode;

    /**
     * Ip地址
     */
    private String ipAddressString;

    /**
     * Mac地址
     */
    private String macAddress;

    /**
     * 网络状态
     */
    private boolean online;

    /**
     * 是否被选中
     */
    private boolean selected;

    /**
     * Numeric form of the address, set apart from ipAddressString. Nothing in this class keeps the
     * two in step.
     */
    private long ipAddress;
    private String model;


    public String getDvrname() {
        return dvrname;
    }

    public void setDvrname(String dvrname) {
        this.dvrname = dvrname;
    }

    public int getDvrCode() {
        return dvrCode;
    }

    public void setDvrCode(int dvrCode) {
        this.dvrCode = dvrCode;
    }

    public String getIpAddressString() {
        return ipAddressString;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIpAddress(long ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setIpAddressString(String ipAddressString) {
        this.ipAddressString = ipAddressString;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
