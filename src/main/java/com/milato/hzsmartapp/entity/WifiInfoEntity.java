/*
 * Serializable holder of the strings wifiname and wifipsw; it has only getters, so both stay null
 * unless the private fields are set directly.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 记录仪 WiFi
 */
public class WifiInfoEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String wifiname;
    private String wifipsw;

    public String getWifiname() {
        return wifiname;
    }

    public String getWifipsw() {
        return wifipsw;
    }
}
