/*
 * Wraps one page of coupons as an ArrayList of BagCouponEntity records, read-only and null until
 * something assigns it.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 卡券分页列表
 */
public class BagCouponListEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private ArrayList<BagCouponEntity> records;

    public ArrayList<BagCouponEntity> getRecords() {
        return records;
    }
}
