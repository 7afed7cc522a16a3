/*
 * Shows short Android toasts, from a string resource id or from plain text, through one lazily
 * created instance; each call builds and shows a new Toast.
 */
package com.milato.hzsmartapp.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示帮助类
 */
public class ToastUtil {

    private static ToastUtil instance = null;

    public static ToastUtil getInstance() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    public void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
