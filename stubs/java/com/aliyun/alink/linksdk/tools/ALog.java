// Stand-in for the Link SDK's logger (no registry serves it): writes to logcat.
package com.aliyun.alink.linksdk.tools;

import android.util.Log;

public class ALog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
