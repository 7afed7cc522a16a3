/*
 * Holds a WiFi network name and its password as two settable strings, both null until set.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * WiFi 名称和密码
 */
public class SimpleWifiBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String psw;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPsw() {
        return psw;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }
}
