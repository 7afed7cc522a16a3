/*
 * Pairs a Type.FFProgressType stage with a float progress value for FFmpeg work; both are written
 * through setters.
 */
package com.milato.hzsmartapp.entity;

import com.milato.hzsmartapp.common.Type;

/**
 * FFmpeg 处理进度
 */
public class FFMediaProgressEntity {

    private Type.FFProgressType type;
    private float progress;

    public Type.FFProgressType getType() {
        return type;
    }

    public void setType(Type.FFProgressType type) {
        this.type = type;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
