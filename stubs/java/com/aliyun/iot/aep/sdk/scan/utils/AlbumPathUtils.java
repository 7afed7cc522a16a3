// Stand-in for the ILOP SDK's album path helper (no registry serves it): the file path of a picked picture.
package com.aliyun.iot.aep.sdk.scan.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class AlbumPathUtils {

    /**
     * null when the intent names no picture or the picture has no file path.
     */
    public static String decodeImagePathFromIntent(Activity activity, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null || "file".equals(uri.getScheme())) {
            return uri == null ? null : uri.getPath();
        }
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
