/*
 * Mutable pair of an int time and a Bitmap, with plain getters and setters, no checks, and no
 * Serializable support.
 */
package com.milato.hzsmartapp.entity;

import android.graphics.Bitmap;

/**
 * 视频帧
 */
public class VideoFrameEntity {

    private int time;
    private Bitmap bitmap;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
