// Stand-in for the Breeze BLE SDK's device interface (no registry serves it): only its response callback is used.
package com.aliyun.iot.breeze.api;

public interface IBreezeDevice {

    interface ResponseCallback {
        void onResponse(int errCode, byte[] response);
    }
}
