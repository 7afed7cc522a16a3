/*
 * Static wrappers around one private SharedPreferences file opened from the application instance.
 * Writes use apply, so they are visible to reads at once and reach disk asynchronously.
 */
package com.obririx.utils.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.obririx.MyApplication;

/**
 * 本地配置存取，键名见 SpKeys
 */
public class SpUtil {

    private static final String SP_NAME = "hz_config";

    /**
     * Looked up on each call; Android returns the same instance for the same name within a
     * process.
     */
    private static SharedPreferences getSp() {
        return MyApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply queues the disk write without blocking; a write failure is not reported to the
        // caller.
        getSp().edit().putString(key, value).apply();
    }

    /**
     * 未存过时返回空字符串
     */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    /**
     * defValue is returned when the key has never been stored.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }
}
