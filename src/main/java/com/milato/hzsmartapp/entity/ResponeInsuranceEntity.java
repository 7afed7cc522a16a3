/*
 * Wraps a response as an int status, a message and data of type T; it has no success helper, so
 * callers check status themselves.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 保险接口返回
 */
public class ResponeInsuranceEntity<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
