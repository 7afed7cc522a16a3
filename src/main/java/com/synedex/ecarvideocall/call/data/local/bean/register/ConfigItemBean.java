/*
 * One key/value configuration entry held as two strings; the value accessors are spelled getVaule
 * and setVaule but read and write the field value.
 */
package com.synedex.ecarvideocall.call.data.local.bean.register;

import java.io.Serializable;

public class ConfigItemBean implements Serializable{

    private String value;
    private String key;

    public String getVaule() {
        return value;
    }

    public void setVaule(String vaule) {
        this.value = vaule;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
