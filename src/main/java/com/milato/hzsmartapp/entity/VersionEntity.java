/*
 * Serializable holder of two int values, code and webcode, readable only through getters; it has
 * no setters.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * APP 版本
 */
public class VersionEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private int code;
    private int webcode;

    public int getCode() {
        return code;
    }

    public int getWebcode() {
        return webcode;
    }
}
