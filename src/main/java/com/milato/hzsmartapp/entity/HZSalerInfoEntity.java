/*
 * Holds a salesperson's id, company, mobile number, promotion code and usable score as read-only
 * fields; the score is an int, so it holds whole points only.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 销售员信息
 */
public class HZSalerInfoEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String company;
    private String mobile;
    private String promotionCode;
    private int usableScore;

    public String getId() {
        return id;
    }

    public String getCompany() {
        return company;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public int getUsableScore() {
        return usableScore;
    }
}
