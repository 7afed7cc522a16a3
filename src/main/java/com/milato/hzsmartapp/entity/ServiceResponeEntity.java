/*
 * Carries a result code, an error value and an untyped payload; obj is an Object, so readers must
 * cast it to whatever type the producer stored.
 */
package com.milato.hzsmartapp.entity;

/**
 * 后台服务的请求结果
 */
public class ServiceResponeEntity {

    private int code;
    private int error;
    private Object obj;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setError(int error) {
        this.error = error;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
