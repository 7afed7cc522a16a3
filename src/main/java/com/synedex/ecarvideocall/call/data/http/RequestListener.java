/*
 * Receives the parsed result on success, or an error code and message.
 */
package com.synedex.ecarvideocall.call.data.http;

/**
 * 网络请求结果回调
 */
public interface RequestListener {
    void onSuccess(Object result);

    void onFailer(String errorCode, String error);
}
