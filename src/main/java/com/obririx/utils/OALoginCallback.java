/*
 * Adapts an OpenAccount login result to an IoT ILoginCallback. Success is forwarded without the
 * session, and failure is forwarded with its code and message.
 */
package com.obririx.utils;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;

/**
 * 把 OpenAccount 的登录结果转给 IoT 登录回调
 */
public class OALoginCallback implements LoginCallback {

    /**
     * May be null, in which case both outcomes are silently dropped.
     */
    private ILoginCallback callback;

    public OALoginCallback(ILoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(OpenAccountSession session) {
        if (callback != null) {
            callback.onLoginSuccess();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        if (callback != null) {
            callback.onLoginFailed(code, message);
        }
    }
}
