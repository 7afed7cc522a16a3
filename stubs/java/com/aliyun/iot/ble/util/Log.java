// Stand-in for the Breeze BLE SDK's logger (no registry serves it): writes to logcat.
package com.aliyun.iot.ble.util;

public class Log {

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
