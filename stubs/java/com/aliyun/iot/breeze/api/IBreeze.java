// Stand-in for the Breeze BLE SDK's interface (no registry serves it): only its connection callback is used.
package com.aliyun.iot.breeze.api;

public interface IBreeze {

    interface ConnectionCallback {
        void onConnectionStateChange(IBreezeDevice device, int newState, int status);
    }
}
