/*
 * Starts the system image picker and then the crop activity with fixed request codes that the
 * calling Activity matches in onActivityResult. getPath names the file where the cropped avatar
 * goes.
 */
package com.obririx.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 头像：从相册选图（请求码 2），裁剪（请求码 3）后写到 getPath 给出的文件
 */
public class PhotoUtil {

    /**
     * Compared against requestCode in onActivityResult to tell the pick result from the crop
     * result.
     */
    public static final int REQUEST_CODE_ALBUM = 2;
    public static final int REQUEST_CODE_CROP = 3;

    public static void selectPictureFromAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    /**
     * 裁剪后头像文件的路径
     */
    public static String getPath(Context context) {
        // Same fixed file name under DeviceTools.getAppDirectory on every call.
        return new File(DeviceTools.getAppDirectory(context), "avatar.jpg").getAbsolutePath();
    }

    /**
     * Requests a square 1:1 crop scaled to outputX by outputY and written as JPEG to the output
     * Uri. Because return-data is false, the image is not carried back in the result Intent; read
     * it from output.
     */
    public static void startPhotoZoom(Activity activity, Uri source, int outputX, int outputY, Uri output) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", "JPEG");
        activity.startActivityForResult(intent, REQUEST_CODE_CROP);
    }
}
