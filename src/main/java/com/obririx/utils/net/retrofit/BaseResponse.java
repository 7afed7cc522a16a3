/*
 * Gson fills the fields by reflection, and there are no setters. isSuccess just delegates to isOk,
 * which treats status 0 as success.
 */
package com.obririx.utils.net.retrofit;

/**
 * 后台接口的统一应答：{"status":0,"msg":"...","data":...}，status 为 0 表示成功
 */
public class BaseResponse<T> {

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

    public boolean isOk() {
        return status == 0;
    }

    public boolean isSuccess() {
        return isOk();
    }
}
