/*
 * Thin wrappers over android.util.Log that prefix each message with an arrow; the one-argument
 * forms use the fixed tag in TAG.
 */
package com.obririx.utils;

import android.util.Log;

public class LogUtil {

    private static String TAG = "test";

    public static void e(Object msg){
        Log.e(TAG, "--->"+msg);
    }

    public static void e(String tag, Object msg){

        Log.e(tag, "--->"+msg);
    }

    public static void d(Object msg){
        Log.d(TAG, "--->"+msg);
    }

    public static void d(String tag, Object msg){
        Log.d(tag, "--->"+msg);
    }
}
