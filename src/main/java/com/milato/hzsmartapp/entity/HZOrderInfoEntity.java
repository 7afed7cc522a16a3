/*
 * Holds one order: an int id and a string orderId, a goods id with an int category, a subject, a
 * float total amount, a trade status string, the card ICCID, and a creation time as a long.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 订单信息
 */
public class HZOrderInfoEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String orderId;
    private String goodsId;
    private int goodsCategory;
    private String orderSubject;
    private float orderTotalAmount;
    private String orderTradeStatus;
    /**
     * The only field with a setter; all the others stay as first filled once the object exists.
     */
    private String cardIccid;
    private long createTs;

    public int getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public int getGoodsCategory() {
        return goodsCategory;
    }

    public String getOrderSubject() {
        return orderSubject;
    }

    public float getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public String getOrderTradeStatus() {
        return orderTradeStatus;
    }

    public String getCardIccid() {
        return cardIccid;
    }

    public void setCardIccid(String cardIccid) {
        this.cardIccid = cardIccid;
    }

    public long getCreateTs() {
        return createTs;
    }
}
