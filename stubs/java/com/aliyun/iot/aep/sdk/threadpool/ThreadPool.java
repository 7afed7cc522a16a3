// Stand-in for the ILOP SDK's thread pool (no registry serves it): only its main-thread handler is used.
package com.aliyun.iot.aep.sdk.threadpool;

import android.os.Handler;
import android.os.Looper;

public class ThreadPool {

    public static class MainThreadHandler extends Handler {

        private MainThreadHandler() {
            super(Looper.getMainLooper());
        }

        public static MainThreadHandler getInstance() {
            return new MainThreadHandler();
        }
    }
}
