/*
 * Lazily created singleton that logs a throwable's stack trace at error level, or a call-progress
 * message at info level.
 */
package com.synedex.ecarvideocall.call.log;

import android.util.Log;

/**
 * 异常与通话过程记录，写入日志文件
 */
public class ErrorReport {
    private static final String TAG = "ErrorReport";
    private static ErrorReport sInstance;

    public static synchronized ErrorReport getInstance() {
        if (sInstance == null) {
            sInstance = new ErrorReport();
        }
        return sInstance;
    }

    public void handleException(Throwable t) {
        // A null throwable is ignored.
        if (t != null) {
            String msg = Log.getStackTraceString(t);
            EcarLog.e(TAG, msg);
            // Written to the file explicitly, so the entry lands there even when
            // MYLOG_WRITE_TO_FILE is off; when the flag is on, the line is written twice.
            EcarLog.writeLogtoFile("e", TAG, msg);
        }
    }

    public void videoLog(String msg) {
        EcarLog.i(TAG, msg);
        EcarLog.writeLogtoFile("i", TAG, msg);
    }
}
