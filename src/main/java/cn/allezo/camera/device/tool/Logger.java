/*
 * Static wrappers that pass the tag and message straight to android.util.Log at debug, info or
 * error level.
 */
package cn.allezo.camera.device.tool;

import android.util.Log;

/**
 * 日志输出
 */
public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
