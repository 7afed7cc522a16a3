/*
 * Holds just the start time of a track section, kept as a string and read-only.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 轨迹时间段
 */
public class TimeTrackSectionEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String startTime;

    public String getStartTime() {
        return startTime;
    }
}
