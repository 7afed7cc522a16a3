/*
 * Generic reply wrapper that pairs a boolean result flag with a payload of type T; this class
 * assigns neither field.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 接口返回
 */
public class BaseResponeEntity<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean result;
    private T data;

    public boolean isResult() {
        return result;
    }

    public T getData() {
        return data;
    }
}
