/*
 * Pairs an image url with the Bitmap loaded for it; unlike most entities here, it is not
 * Serializable.
 */
package com.milato.hzsmartapp.entity;

import android.graphics.Bitmap;

/**
 * 图片请求
 */
public class ImgRequestEntity {

    private String url;
    private Bitmap bitmap;

    public String getUrl() {
        return url;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
