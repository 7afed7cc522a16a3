/*
 * Common reply envelope with two success flags, a data payload and error text fields. Only getters
 * are declared, so each value may be null.
 */
package com.synedex.ecarvideocall.call.data.local.bean;

/**
 * 接口返回的公共结构：isSucceed 为 "0"，或 success 为 "true"/"1" 时表示成功
 */
public class Response {
    private String isSucceed;
    private String success;
    /**
     * Typed as Object, so callers must cast or convert it to the shape they expect.
     */
    private Object data;
    private String errorCode;
    private String errorMessage;
    private String error;

    public String getIsSucceed() {
        return isSucceed;
    }

    public String getSuccess() {
        return success;
    }

    public Object getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getError() {
        return error;
    }
}
