/*
 * Holds one redemption record: goods and address ids, a creation time as a long, and a logistics
 * status, company and tracking number, all strings. Every field is read-only here.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 兑换记录
 */
public class ExchangeRecordEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String goodsId;
    private String addressId;
    private long createTs;
    private String orderLogisticsStatus;
    private String logisticsCompany;
    private String logisticsNumber;

    public String getGoodsId() {
        return goodsId;
    }

    public String getAddressId() {
        return addressId;
    }

    public long getCreateTs() {
        return createTs;
    }

    public String getOrderLogisticsStatus() {
        return orderLogisticsStatus;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getLogisticsNumber() {
        return logisticsNumber;
    }
}
