/*
 * Holds the latest OBD summary as five read-only floats: total km, recent mileage, recent fuel
 * use, fireUpHour and fuel per hundred km. None is computed from another here.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * OBD 最近记录
 */
public class OBDServiceEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private float totalKm;
    private float mileageLately;
    private float oilWearLately;
    private float fireUpHour;
    private float oilWearHundredKm;

    public float getTotalKm() {
        return totalKm;
    }

    public float getMileageLately() {
        return mileageLately;
    }

    public float getOilWearLately() {
        return oilWearLately;
    }

    public float getFireUpHour() {
        return fireUpHour;
    }

    public float getOilWearHundredKm() {
        return oilWearHundredKm;
    }
}
