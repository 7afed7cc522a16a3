/*
 * Converts between dp and pixels using the display density, rounding by adding 0.5 before
 * truncating to int. The overloads without a Context use MyApplication.getInstance().
 * formatFileSize renders byte counts with binary units.
 */
package com.obririx.utils;

import android.content.Context;

import com.obririx.MyApplication;

public class DpPxUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // At density 2.75, 10 dp gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(float dpValue) {
        Context mContext = MyApplication.getInstance();
        return dip2px(mContext, dpValue);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int px2dip(float pxValue) {
        Context mContext = MyApplication.getInstance();
        return px2dip(mContext, pxValue);
    }

    public static String formatFileSize(long size) {
        long KB = 1024;
        long MB = KB * 1024;
        long GB = MB * 1024;
        if (size >= GB) {
            return String.format("%.1f GB", (float) size / GB);
        }

        if (size >= MB) {
            float f = (float) size / MB;
            // Above 100 units decimals are dropped: 150.3 MB shows "150 MB", while 99.5 MB shows
            // "99.5 MB".
            return String.format(f > 100 ? "%.0f MB" : "%.1f MB", f);
        }

        if (size >= KB) {
            float f = (float) size / KB;
            return String.format(f > 100 ? "%.0f KB" : "%.1f KB", f);
        }
        return String.format("%d B", size);
    }

}
