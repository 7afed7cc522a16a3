/*
 * Keeps a stack of open activities in a lazily created singleton that uses double-checked locking.
 * The stack methods are synchronized on the instance, so adds, lookups and finishes do not
 * interleave.
 */
package com.obririx.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 页面栈管理：打开的页面依次入栈，栈顶为当前页面
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        // Only the first caller creates the instance; later calls skip the lock.
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 栈顶页面，栈空时为 null
     */
    public synchronized Activity currentActivity() {
        // lastElement is the most recently added activity.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 移出栈并关闭该页面
     */
    public synchronized void finishActivity(Activity activity) {
        if (activity != null) {
            // remove drops the first matching entry. An activity that is not on the stack is still
            // finished.
            activityStack.remove(activity);
            // Skipping activities that are already finishing avoids a second finish call.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public synchronized void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The stack is cleared after the loop instead of removing inside it, which would throw
        // ConcurrentModificationException.
        activityStack.clear();
    }
}
