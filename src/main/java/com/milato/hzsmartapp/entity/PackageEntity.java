/*
 * Holds one purchasable package as read-only data: name, price, detail text, bag type, a validity
 * period with its unit, a deleted marker and a list of images. There are no setters, so callers
 * can read these values but not change them.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 套餐/商品
 */
public class PackageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String goodsName;
    private float goodsPrice;
    private String goodsDetail;
    private int goodsBagType;
    /**
     * goodsValidPeriod is a bare count; goodsValidPeriodUnit says which unit it counts in, so the
     * two must be read together.
     */
    private int goodsValidPeriod;
    private int goodsValidPeriodUnit;
    private int isDeleted;
    /**
     * Null until filled; the getter hands back this list itself, so changes made by a caller show
     * up here too.
     */
    private ArrayList<ADImageEntity> uploadFileList;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public float getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public int getGoodsBagType() {
        return goodsBagType;
    }

    public int getGoodsValidPeriod() {
        return goodsValidPeriod;
    }

    public int getGoodsValidPeriodUnit() {
        return goodsValidPeriodUnit;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public ArrayList<ADImageEntity> getUploadFileList() {
        return uploadFileList;
    }
}
