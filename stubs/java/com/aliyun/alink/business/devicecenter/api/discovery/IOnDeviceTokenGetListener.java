// Stand-in for the Link SDK's device token listener (no registry serves it).
package com.aliyun.alink.business.devicecenter.api.discovery;

public interface IOnDeviceTokenGetListener {
    void onSuccess(String token);

    void onFail(String message);
}
