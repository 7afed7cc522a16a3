/*
 * Shows toasts from any thread by posting to the main looper. It uses the application context, so
 * no Activity is needed. There are text and string-resource forms, and each defaults to
 * LENGTH_SHORT.
 */
package com.obririx.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.obririx.MyApplication;

/**
 * 提示帮助类
 *
 */
public class ToastUtil {

    /**
     * 显示Toast
     *
     * @param message  文本
     * @param duration 显示时长
     */
    public static void toast(String message, final int duration) {

        // Null or empty text is skipped without posting anything.
        if (!TextUtils.isEmpty(message)) {

            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                public void run() {

                    Toast.makeText(
                            MyApplication.getInstance().getApplicationContext(),
                            message, duration)
                            .show();
                }
            });
        }
    }

    /**
     * 显示Toast
     *
     * @param message  文本
     */
    public static void toast(String message) {
        // Short duration by default.
        toast(message, Toast.LENGTH_SHORT);
    }

    /**
     * 显示Toast
     *
     * @param messageId  文本（资源ID）
     * @param duration 显示时长
     */
    public static void toast(final int messageId, final int duration) {

        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            public void run() {
                Context context = MyApplication.getInstance()
                        .getApplicationContext();

                // The resource is resolved on the main thread inside the posted task. An empty
                // resolved string is skipped just like empty text.
                String message = context.getString(messageId);
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(context, message, duration)
                            .show();
                }
            }
        });
    }

    /**
     * 显示Toast
     *
     * @param messageId  文本（资源ID）
     */
    public static void toast(final int messageId) {
        // Short duration by default.
        toast(messageId, Toast.LENGTH_SHORT);
    }
}
