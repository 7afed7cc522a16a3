/*
 * Converts images and video files into bitmaps, bytes or Base64 text. getVideoBimap runs on the
 * singleton and reuses the one MediaMetadataRetriever it keeps, while the static methods compress
 * a Bitmap in memory. img2Base64 also saves its JPEG to the cache directory before encoding it.
 */
package com.milato.hzsmartapp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.util.Base64;
import android.util.Log;

import com.milato.hzsmartapp.common.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {



    private static BitmapUtil instance = null;

    String Tag = getClass().getSimpleName();
    /**
     * Created by the first getVideoBimap call and reused for every later path.
     */
    private MediaMetadataRetriever media = null;

    private BitmapUtil() {

    }

    public static BitmapUtil getInstance() {
        if (instance == null) {
            instance = new BitmapUtil();
        }
        return instance;
    }

    /**
     * Points the retriever at the path and takes a representative frame. Any failure, such as a
     * null or unreadable path, is logged and returns null.
     */
    public Bitmap getVideoBimap(String path) {


        if (media == null) {
            media = new MediaMetadataRetriever();
        }
        LogUtil.E(Tag, path);

        Bitmap bitm = null;
        try {
            media.setDataSource(path);
            bitm = media.getFrameAtTime();
        } catch (Exception ex) {
            LogUtil.E(Tag, "" + ex.getMessage());
        }

        return bitm;

    }

    /**
     * 将bitmap转byte
     *
     * @param bitmap 传入的bitmap
     * @param recycl 是否清除压入的bitmap
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean recycl) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compression has to happen before the optional recycle. Once true is passed, the caller
        // must not use the bitmap again.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycl) {
            bitmap.recycle();
        }
        byte[] result = out.toByteArray();
        try {
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 图片转成string
     */
    public static String img2Base64(String imgPath) {
        Bitmap bitmap = null;
        // A null or empty path, or a file BitmapFactory cannot decode, returns null.
        if (imgPath != null && imgPath.length() > 0) {
            bitmap = BitmapFactory.decodeFile(imgPath);
        }
        if (bitmap == null) {
            return null;
        }
        String result = null;
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();

            int num = 100;
            File imgsrc = new File(imgPath);
            if (imgsrc.exists() && imgsrc.length() > 0) {
                Log.e("imgdebug", "" + imgsrc.length());

                // Quality is 167772160 divided by the file size, clamped to 1..100. A 2000000-byte
                // file gives 83, files up to 1677721 bytes give 100, and files over 167772160
                // bytes give 1.
                num = (int) (1024 * 1024 * 160 / imgsrc.length());

                Log.e("imgdebug", imgsrc.length() + "  num=" + num);
                if (num > 100) {
                    num = 100;
                } else if (num < 1) {
                    num = 1;
                }

            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, num, out);
            out.flush();
            out.close();

            byte[] imgBytes = out.toByteArray();
            File file = new File(Config.File_Cache);
            if (!file.exists()) {
                file.mkdirs();
            }

            // The same bytes go to a fixed name appended straight onto Config.File_Cache,
            // replacing the previous file on each call.
            File idfile = new File(Config.File_Cache + "userid.jpg");
            FileOutputStream idfileoutstream = new FileOutputStream(idfile);
            try {
                idfileoutstream.write(imgBytes, 0, imgBytes.length);
            } finally {
                idfileoutstream.close();
            }
            result = Base64.encodeToString(imgBytes, Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return result;

    }

}
