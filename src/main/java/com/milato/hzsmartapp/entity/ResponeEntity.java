/*
 * Holds a response's success flag, message and data; data stays a raw string, so callers must
 * parse it themselves into the type they expect.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 接口返回(data 为 JSON 字符串)
 */
public class ResponeEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean result;
    private String msg;
    private String data;

    public boolean isResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
