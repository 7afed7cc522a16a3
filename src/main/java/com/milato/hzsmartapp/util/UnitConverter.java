/*
 * Converts between dp, sp and pixels using the display metrics of the given context's resources.
 * The float overloads return the exact product or quotient, while the int overloads round to the
 * nearest whole unit.
 */
package com.milato.hzsmartapp.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 单位转换类
 */
public class UnitConverter
{
    public static DisplayMetrics getDisplayMetrics(final Context mContext)
    {
        return mContext.getResources().getDisplayMetrics();
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static float dpToPx(final Context mContext, final float dp)
    {
        return dp * getDisplayMetrics(mContext).density;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(final Context mContext, final int dp)
    {
        // Adding 0.5 before the cast rounds non-negative values to nearest: 3 dp at density 1.5 is
        // 4.5, then 5.0, giving 5 px.
        return (int) (dp * getDisplayMetrics(mContext).density + 0.5f);
    }

    /** 根据手机的分辨率从 px(像素) 的单位 转成为 dp */
    public static float pxToDp(final Context mContext, final float px)
    {
        return px / getDisplayMetrics(mContext).density;
    }

    /** 根据手机的分辨率从 px(像素) 的单位 转成为 dp */
    public static int pxToDp(final Context mContext, final int px)
    {
        return (int) (px / getDisplayMetrics(mContext).density + 0.5f);
    }

    public static float spToPx(final Context mContext, final float sp)
    {
        // sp uses scaledDensity, which also carries the user's font-size setting, so the result
        // can differ from dpToPx for the same number.
        return sp * getDisplayMetrics(mContext).scaledDensity;
    }

    public static int spToPx(final Context mContext, final int sp)
    {
        return (int) (sp * getDisplayMetrics(mContext).scaledDensity + 0.5f);
    }

    public static float pxToSp(final Context mContext, final float px)
    {
        return px / getDisplayMetrics(mContext).scaledDensity;
    }

    public static int pxToSp(final Context mContext, final int px)
    {
        return (int) (px / getDisplayMetrics(mContext).scaledDensity + 0.5f);
    }
}
