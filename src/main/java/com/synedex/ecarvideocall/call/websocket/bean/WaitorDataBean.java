/*
 * Plain holder of the name and photo strings, which are set and read without any checks.
 */
package com.synedex.ecarvideocall.call.websocket.bean;

/**
 * 坐席信息：姓名和头像
 */
public class WaitorDataBean {
    private String name;
    private String photo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
