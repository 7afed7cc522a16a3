// Stand-in for the ILOP demo's bind listener (a vendor sample no registry serves).
package com.aliyun.iot.ilop.demo.page.device.bind;

public interface OnBindDeviceCompletedListener {
    void onSuccess(String iotId);

    void onFailed(Exception e);

    void onFailed(int code, String message, String localizedMsg);
}
