// Stand-in for the Zego AVKit2 SDK (served by no registry): device errors.
package com.zego.zegoavkit2.callback;

public interface ZegoDeviceEventCallback {
    void onDeviceError(String deviceName, int errorCode);
}
