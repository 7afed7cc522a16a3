/*
 * Reports either an expiry time with its result, or an error code with its message.
 */
package com.synedex.ecarvideocall.call.activity;

/**
 * 会员有效期及接口结果回调
 */
public interface ValidityCallBack {
    void response(String validityTime, String result);

    void error(String errorCode, String errorMessage);
}
