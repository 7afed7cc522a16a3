/*
 * Wraps a live-stream speed reading in a nested Speed object, so the int is read as
 * getValue().getSpeed(); value is null until something fills it.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 直播网速
 */
public class LiveNetSpeedEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Speed value;

    public static class Speed implements Serializable {

        private static final long serialVersionUID = 1L;

        private int speed;

        public int getSpeed() {
            return speed;
        }
    }

    public Speed getValue() {
        return value;
    }
}
