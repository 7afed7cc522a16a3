/*
 * Serializable menu item holding a title, an integer code and an image address.
 */
package com.synedex.ecarvideocall.call.data.local.bean.mine;

import java.io.Serializable;

public class MineMenuListItemBean implements Serializable{
    /**
     * Accessor names differ from the fields they touch: getTitle and setTitle use name, and
     * getLogUrl and setLogUrl use imageUrl.
     */
    private String name;
    private int code;
    private String imageUrl;

    public String getTitle() {
        return name;
    }

    public void setTitle(String title) {
        this.name = title;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLogUrl() {
        return imageUrl;
    }

    public void setLogUrl(String logUrl) {
        this.imageUrl = logUrl;
    }
}
