/*
 * Holds one month's figures: staticMonth as an int, plus totalKm, currentRecordTotalKm and
 * currentRecordOilWearHundredKm as floats, all read-only.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 每月里程/油耗统计
 */
public class MileageOilYearEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private int staticMonth;
    private float totalKm;
    private float currentRecordTotalKm;
    /**
     * Stored as received; nothing here derives it from the kilometre totals.
     */
    private float currentRecordOilWearHundredKm;

    public int getStaticMonth() {
        return staticMonth;
    }

    public float getTotalKm() {
        return totalKm;
    }

    public float getCurrentRecordTotalKm() {
        return currentRecordTotalKm;
    }

    public float getCurrentRecordOilWearHundredKm() {
        return currentRecordOilWearHundredKm;
    }
}
