/*
 * Carries an order to be paid: its id, subject, total amount and an encrypted string. Only
 * encryptStr has a setter, so it is the one field callers can fill in after the object exists.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 支付订单
 */
public class PayOrderEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderId;
    private String orderSubject;
    private float orderTotalAmount;
    private String encryptStr;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSubject() {
        return orderSubject;
    }

    public float getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public String getEncryptStr() {
        return encryptStr;
    }

    public void setEncryptStr(String encryptStr) {
        this.encryptStr = encryptStr;
    }
}
