// Stand-in for the ILOP SDK's logger (no registry serves it): writes to logcat.
package com.aliyun.iot.aep.sdk.log;

import android.util.Log;

public class ALog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
