/*
 * Mutable holder for a WebSocket server's ip and port. The port is a String, so callers convert it
 * before use.
 */
package com.synedex.ecarvideocall.call.data.local.bean.ws;

/**
 * webSocket 服务器地址配置
 */
public class WSConfigBean {
    private String ip;
    private String port;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }
}
