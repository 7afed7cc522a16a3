/*
 * Returns the absolute path of the device's primary external storage directory.
 */
package com.synedex.ecarvideocall.call.utils;

import android.os.Environment;

/**
 * 文件路径工具
 */
public class FilesUtil {

    public static String getRootDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
