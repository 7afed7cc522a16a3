/*
 * Tells whether this app's package owns the top activity of the front task, returning false for a
 * null context or when no task is reported.
 */
package com.synedex.ecarvideocall.call.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

/**
 * 判断应用是否在前台
 *
 */

public class BackgroundUtil {
    /**
     * 获取当前任务栈顶类
     *
     * @param context
     * @return true为在前台，false为在后台
     */
    public static boolean getRunningTask(Context context) {
        boolean task = false;
        if (context != null) {
            String packgeName = context.getPackageName();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Asking for one task returns only the frontmost one, and its top activity decides the
            // answer.
            List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
            if (runningTasks.isEmpty()) {
                return false;
            }
            ActivityManager.RunningTaskInfo rti = runningTasks.get(0);
            ComponentName cn = rti.topActivity;
            // An empty own package name counts as background.
            task = !TextUtils.isEmpty(packgeName) && packgeName.equals(cn.getPackageName());
        }
        return task;
    }
}
