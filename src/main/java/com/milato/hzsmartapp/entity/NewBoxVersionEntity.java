/*
 * Holds box firmware version data as an int code, an int to and a url string, all read-only.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 盒子固件版本
 */
public class NewBoxVersionEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private int code;
    private int to;
    private String url;

    public int getCode() {
        return code;
    }

    public int getTo() {
        return to;
    }

    public String getUrl() {
        return url;
    }
}
