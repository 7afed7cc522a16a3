/*
 * Exposes four read-only values: a success flag, config_str, name and num; success stays false and
 * the strings stay null until the fields are filled.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 身份证识别结果
 */
public class UserIDEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean success;
    private String config_str;
    private String name;
    private String num;

    public boolean isSuccess() {
        return success;
    }

    public String getConfig_str() {
        return config_str;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
