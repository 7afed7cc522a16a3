/*
 * Static helpers that read the activity's default display size in pixels and toggle the
 * full-screen flag on its window.
 */
package cn.allezo.camera.device.tool;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕尺寸与状态栏显示
 */
public class ScreenUtil {

    public static int ScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // A fresh DisplayMetrics is filled on each call, so each result reflects the display at
        // that moment.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int ScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * @param isShow false 时全屏隐藏状态栏
     */
    public static void isStateShow(Activity activity, boolean isShow) {
        // Only this activity's window changes, and calling twice with the same value has no
        // further effect.
        if (isShow) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
