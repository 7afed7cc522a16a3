/*
 * Request callbacks keyed by responseCode; a failure also carries an error code and message.
 */
package com.synedex.ecarvideocall.call.handlecall;

/**
 * HttpUtils 请求结果回调，responseCode 区分接口与成功/失败
 */
public interface HttpListener {
    void onSuccess(String responseCode, String result);

    void onFailer(String responseCode, String errorCode, String errorMsg);
}
