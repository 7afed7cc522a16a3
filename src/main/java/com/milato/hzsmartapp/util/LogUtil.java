/*
 * Logs every message at error level under tag 'android', prefixed with the caller's name.
 */
package com.milato.hzsmartapp.util;

import android.util.Log;

public class LogUtil {

    public static void E(String simpname, String text) {
        Log.e("android", simpname + "  " + text);
    }
}
