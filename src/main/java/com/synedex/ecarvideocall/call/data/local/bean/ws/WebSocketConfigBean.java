/*
 * Reply envelope for the WebSocket config request: a success string plus WSConfigBean data, both
 * settable and null until set.
 */
package com.synedex.ecarvideocall.call.data.local.bean.ws;

/**
 * webSocket 配置接口的返回
 */
public class WebSocketConfigBean {
    private String success;
    private WSConfigBean data;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public WSConfigBean getData() {
        return data;
    }

    public void setData(WSConfigBean data) {
        this.data = data;
    }
}
