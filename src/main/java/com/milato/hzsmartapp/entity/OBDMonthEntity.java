/*
 * Holds one month of OBD statistics: staticMonth; distance and fuel figures in both total and
 * currentRecord forms; a per-hundred-km fuel figure; refuel counts; and the rapidUpTimes,
 * rapidDownTimes, irregularDrivingTimes and overtimeDrivingTimes counters. All twelve fields are
 * read-only and keep their values as received.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * OBD 月统计
 */
public class OBDMonthEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private int staticMonth;
    private float totalKm;
    private float totalOilWear;
    private float currentRecordTotalKm;
    private float currentRecordTotalOilWear;
    /**
     * Stored on its own, not computed here from totalOilWear and totalKm, so changing either total
     * would not update it.
     */
    private float oilWearHundredKm;
    /**
     * The counts are ints, unlike the float distance and fuel figures above.
     */
    private int addoilTimes;
    private int currentRecordAddoilTimes;
    private int rapidUpTimes;
    private int rapidDownTimes;
    private int irregularDrivingTimes;
    private int overtimeDrivingTimes;

    public int getStaticMonth() {
        return staticMonth;
    }

    public float getTotalKm() {
        return totalKm;
    }

    public float getTotalOilWear() {
        return totalOilWear;
    }

    public float getCurrentRecordTotalKm() {
        return currentRecordTotalKm;
    }

    public float getCurrentRecordTotalOilWear() {
        return currentRecordTotalOilWear;
    }

    public float getOilWearHundredKm() {
        return oilWearHundredKm;
    }

    public int getAddoilTimes() {
        return addoilTimes;
    }

    public int getCurrentRecordAddoilTimes() {
        return currentRecordAddoilTimes;
    }

    public int getRapidUpTimes() {
        return rapidUpTimes;
    }

    public int getRapidDownTimes() {
        return rapidDownTimes;
    }

    public int getIrregularDrivingTimes() {
        return irregularDrivingTimes;
    }

    public int getOvertimeDrivingTimes() {
        return overtimeDrivingTimes;
    }
}
