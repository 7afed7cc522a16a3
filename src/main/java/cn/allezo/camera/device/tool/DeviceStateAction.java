package cn.allezo.camera.device.tool;

import android.util.Log;

/**
 * Hears the device state that AVAPIs polls every two seconds (1 means connected) and logs each
 * change.
 */
public class DeviceStateAction {
    private static int sDeviceState = -1;

    public static void ActionDeviceStateCallback(int state) {
        if (state != sDeviceState) {
            sDeviceState = state;
            Log.i("DeviceStateAction", "device state: " + state);
        }
    }
}
