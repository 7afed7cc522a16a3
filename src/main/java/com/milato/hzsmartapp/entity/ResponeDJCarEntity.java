/*
 * Wraps a response whose string code signals the outcome and whose data has the caller-chosen type
 * T.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 车型接口返回(code 为 "0" 表示成功)
 */
public class ResponeDJCarEntity<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private T data;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
