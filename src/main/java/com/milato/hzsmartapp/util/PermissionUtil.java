/*
 * Checks and requests the storage-write and camera runtime permissions. Below API 23, where
 * permissions are granted at install, the checks report true and the requests do nothing. From API
 * 23 on, the request result arrives later in the activity's onRequestPermissionsResult with one of
 * the two request codes here.
 */
package com.milato.hzsmartapp.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 6.0权限获取工具类
 */
public class PermissionUtil {

    private static PermissionUtil instance = null;

    /**
     * 内存卡读写权限
     */
    public static final int CODE_WRITE_EXTERNAL_STORAGE = 4 * 1024;

    /**
     * 打开相机
     */
    public static final int CODE_OPEN_CAMERA = 4 * 1024 + 1;

    private PermissionUtil() {

    }

    public static PermissionUtil getInstance() {
        if (instance == null) {
            instance = new PermissionUtil();
        }
        return instance;
    }


    /**
     * 获取网络权限
     */
    public void showRequestNet(Activity mActivity) {
        String permissionNetStr = "android.permission.INTERNET";

        if (ContextCompat.checkSelfPermission(mActivity, permissionNetStr)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissionNetStr)) {


            } else {


            }
        }
    }

    /**
     * 是否获取内存卡读写权限
     */
    public boolean hasWriteExternalPermission(Context mContext) {

        if (Build.VERSION.SDK_INT < 23) {
            return true;
        } else {

            // Granted only when the check returns PERMISSION_GRANTED; denied and not-yet-asked
            // both give false.
            return ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }


    }


    /**
     * 是否获取相机权限
     */
    public boolean hasCameraPermission(Context mContext) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        } else {

            return ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        }

    }


    /**
     * 获取写入内存卡权限
     */
    public void requestWriteExternalPermission(Activity mActivity) {
        if (Build.VERSION.SDK_INT >= 23) {
            // The result comes back with request code 4096, CODE_WRITE_EXTERNAL_STORAGE. This
            // differs from the camera code 4097, so a single callback can tell the two apart.
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PermissionUtil.CODE_WRITE_EXTERNAL_STORAGE);
        }

    }


    /**
     * 获取相机权限
     */
    public void requesCameraPermission(Activity mActivity) {
        if (Build.VERSION.SDK_INT >= 23) {
            // Reported back under CODE_OPEN_CAMERA, which is 4097.
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, PermissionUtil.CODE_OPEN_CAMERA);
        }

    }


}
