/*
 * Checks the ActivityManager's running-task list to tell whether a given activity is on top of the
 * most recent task, or is the root activity of any of up to 30 running tasks. getInstance creates
 * one shared instance on first call, and that instance holds no state besides a tag.
 */
package com.milato.hzsmartapp.support;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class AppUtils {

    private static AppUtils instance = null;


    private String Tag = getClass().getSimpleName();

    private AppUtils() {
    }


    public static AppUtils getInstance() {

        if (instance == null) {

            instance = new AppUtils();
        }
        return instance;
    }


    /**
     * Asks for only one task, the most recent. Returns true only when both the package and the
     * class name of its top activity match exactly. An empty list gives false.
     */
    public boolean isClsRunning(Context mContext, String pkg, String cls) {

        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
        ActivityManager.RunningTaskInfo task = taskList.isEmpty() ? null : taskList.get(0);
        boolean curTop = false;
        if (task != null) {
            if (TextUtils.equals(task.topActivity.getPackageName(), pkg)
                    && TextUtils.equals(task.topActivity.getClassName(), cls)) {
                curTop = true;
            }
        }
        return curTop;
    }


    public boolean isActivityRunning(Context mContext, String activityClassName) {//判断该Activity是否为某个运行中任务的根Activity
        boolean isActivityRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(30); //当前运行的任务，最多取30个
        if (tasksInfo.size() > 0) {
            // 比较每个任务的根Activity名称
            for (ActivityManager.RunningTaskInfo taskInfo : tasksInfo) {
                // There is no break, so every returned task is scanned. Any match sets the flag,
                // and nothing resets it to false.
                if (taskInfo.baseActivity.getClassName().equals(activityClassName)) {
                    isActivityRunning = true;
                }
            }

        }
        return isActivityRunning;
    }

}
