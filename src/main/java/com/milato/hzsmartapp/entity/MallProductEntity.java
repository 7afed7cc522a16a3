/*
 * Describes one points-mall product: an id, a name, a float price, and a list of
 * MallProductImgEntity images from the support package. Every field is read-only, and the image
 * list may be null or empty.
 */
package com.milato.hzsmartapp.entity;

import com.milato.hzsmartapp.support.MallProductImgEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 积分商城商品
 */
public class MallProductEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String goodsName;
    private float goodsPrice;
    private ArrayList<MallProductImgEntity> uploadFileList;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public float getGoodsPrice() {
        return goodsPrice;
    }

    public ArrayList<MallProductImgEntity> getUploadFileList() {
        return uploadFileList;
    }
}
