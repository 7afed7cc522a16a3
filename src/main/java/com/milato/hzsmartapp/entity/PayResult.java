/*
 * Pulls the resultStatus entry out of a payment result map and keeps it as a string.
 */
package com.milato.hzsmartapp.entity;

import java.util.Map;

/**
 * 支付宝支付结果(payV2 返回的 Map)
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves resultStatus null instead of throwing.
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
