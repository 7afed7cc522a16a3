/*
 * Exposes the success flag and the data text through getters only; nothing in the class sets them.
 */
package com.synedex.ecarvideocall.call.websocket.bean;

/**
 * 坐席信息查询的返回，data 为坐席信息的 JSON 字符串
 */
public class WaitorInfoBean {
    private boolean success;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }
}
