/*
 * Holds one message the box reports over the socket as seven string fields (type, content, data,
 * info, imei, vin and value), exposed through getters only. Unlike most entities here, it is not
 * Serializable.
 */
package com.milato.hzsmartapp.entity;

/**
 * 盒子 socket 上报的数据
 */
public class BoxData {

    private String type;
    private String content;
    private String data;
    private String info;
    private String imei;
    private String vin;
    private String value;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public String getImei() {
        return imei;
    }

    public String getVin() {
        return vin;
    }

    public String getValue() {
        return value;
    }
}
