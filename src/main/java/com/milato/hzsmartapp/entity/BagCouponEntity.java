/*
 * Describes one coupon: an id, a description, a float face value, an int used state, and a
 * validity window held as start and end strings. Only usedState can change after creation; every
 * other field is read-only here.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 卡券实体类
 */
public class BagCouponEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String description;
    private float faceValue;
    private int usedState;
    private String validDateStart;
    private String validDateEnd;

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public float getFaceValue() {
        return faceValue;
    }

    public int getUsedState() {
        return usedState;
    }

    public void setUsedState(int usedState) {
        this.usedState = usedState;
    }

    public String getValidDateStart() {
        return validDateStart;
    }

    public String getValidDateEnd() {
        return validDateEnd;
    }
}
