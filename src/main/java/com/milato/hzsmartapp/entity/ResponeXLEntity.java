/*
 * Wraps a response as an int status, a message and data of type T, with a helper that turns the
 * status into a yes or no.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 接口返回(status 为 0 表示成功)
 */
public class ResponeXLEntity<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    /**
     * Only status 0 counts as success; any other value, such as 1 or -1, makes this false.
     */
    public boolean isSuccess() {
        return status == 0;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
