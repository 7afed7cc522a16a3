/*
 * Holds a mutable list of DeviceBean entries; getDevice returns null until setDevice is called.
 */
package com.synedex.ecarvideocall.call.Bean;

import java.util.ArrayList;

/**
 * 设备列表
 */
public class DeviceListBean {
    private ArrayList<DeviceBean> device;

    public ArrayList<DeviceBean> getDevice() {
        return device;
    }

    public void setDevice(ArrayList<DeviceBean> device) {
        this.device = device;
    }
}
