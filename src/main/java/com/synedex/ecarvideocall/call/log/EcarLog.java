/*
 * Static logging facade. Each level method logs to logcat and, while the public
 * MYLOG_WRITE_TO_FILE flag is true, also appends a timestamped line to a file under
 * FilesUtil.getRootDir(). writeLogtoFile can also be called directly, which bypasses the flag, as
 * ErrorReport does.
 */
package com.synedex.ecarvideocall.call.log;

import android.util.Log;

import com.synedex.ecarvideocall.call.utils.FilesUtil;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志输出，MYLOG_WRITE_TO_FILE 打开时同时写入日志文件
 */
public class EcarLog {
    public static boolean MYLOG_WRITE_TO_FILE = false;
    private static final String LOG_FILE = "/DrivingSOS/ecar_log.txt";

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
        if (MYLOG_WRITE_TO_FILE) writeLogtoFile("v", tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
        if (MYLOG_WRITE_TO_FILE) writeLogtoFile("d", tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
        if (MYLOG_WRITE_TO_FILE) writeLogtoFile("i", tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
        if (MYLOG_WRITE_TO_FILE) writeLogtoFile("w", tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
        if (MYLOG_WRITE_TO_FILE) writeLogtoFile("e", tag, msg);
    }

    /**
     * 追加一行到日志文件，写入失败时忽略
     */
    public static synchronized void writeLogtoFile(String level, String tag, String msg) {
        // The method is synchronized on the class, so lines written by concurrent threads in this
        // process do not interleave.
        try {
            File file = new File(FilesUtil.getRootDir() + LOG_FILE);
            // Creates the directory on first use; if mkdirs fails, the FileWriter throws and the
            // catch below handles it.
            file.getParentFile().mkdirs();
            // true opens the file in append mode, so it keeps growing across calls and runs.
            FileWriter writer = new FileWriter(file, true);
            try {
                // A new SimpleDateFormat on each call avoids sharing that non-thread-safe class.
                // For example, level e, tag Net and msg timeout produce "<time> e Net timeout".
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                writer.write(time + " " + level + " " + tag + " " + msg + "\n");
            } finally {
                writer.close();
            }
        } catch (Exception e) {
            // Failures go only to logcat, never back into writeLogtoFile, so a broken path cannot
            // recurse.
            Log.w("EcarLog", "write log file failed: " + e);
        }
    }
}
