/*
 * Holds one points record as read-only values: business type, description, score and an update
 * timestamp.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 积分明细
 */
public class PointsOrderEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String businessType;
    private String description;
    private int score;
    /**
     * Kept as a long so timestamp values beyond the int range still fit.
     */
    private long updateTs;

    public String getBusinessType() {
        return businessType;
    }

    public String getDescription() {
        return description;
    }

    public int getScore() {
        return score;
    }

    public long getUpdateTs() {
        return updateTs;
    }
}
