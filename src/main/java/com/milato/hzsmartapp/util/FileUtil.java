/*
 * Classifies file paths by extension and builds date-based folder prefixes for uploads. The suffix
 * checks lowercase both sides, so '.JPG' matches. The two path builders share one lazily created
 * date formatter and return strings ending in File.separator.
 */
package com.milato.hzsmartapp.util;

import com.milato.hzsmartapp.common.Type;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtil {

    private static FileUtil instance = null;


    private FileUtil() {


    }

    public static FileUtil getInstance() {
        if (instance == null) {
            instance = new FileUtil();
        }
        return instance;
    }


    /**
     * Returns a MIME type for the first matching suffix. '.ts' and '.mov' match a suffix but have
     * no mapping here, so they and any other name give an empty string. url must not be null.
     */
    public String getFileAccept(String url) {

        String[] imgFileSuffix = {".jpeg", ".jpg", ".png", ".mp4", ".ts", ".mov", ".mkv"};


        for (int i = 0; i < imgFileSuffix.length; i++) {
            String suf1 = imgFileSuffix[i];
            if (url.toLowerCase().endsWith(suf1.toLowerCase())) {
                if (suf1.equalsIgnoreCase(".jpeg")) {
                    return "image/jpeg";
                } else if (suf1.equalsIgnoreCase(".jpg")) {
                    return "image/jpeg";
                } else if (suf1.equalsIgnoreCase(".png")) {
                    return "image/png";
                } else if (suf1.equalsIgnoreCase(".mp4")) {
                    return "video/mp4";
                } else if (suf1.equalsIgnoreCase(".mkv")) {
                    return "video/mkv";
                }
            }
        }
        return "";

    }


    /**
     * Maps jpeg, jpg and png to Img, and mp4, ts, mov and mkv to Video. Anything else, including a
     * name with no extension, maps to Unknow.
     */
    public Type.FileType getFileType(String url) {
        String[] imgFileSuffix = {".jpeg", ".jpg", ".png", ".mp4", ".ts", ".mov", ".mkv"};
        for (int i = 0; i < imgFileSuffix.length; i++) {
            String suf1 = imgFileSuffix[i];
            if (url.toLowerCase().endsWith(suf1.toLowerCase())) {
                if (suf1.equalsIgnoreCase(".jpeg")) {
                    return Type.FileType.Img;
                } else if (suf1.equalsIgnoreCase(".jpg")) {
                    return Type.FileType.Img;
                } else if (suf1.equalsIgnoreCase(".png")) {
                    return Type.FileType.Img;
                } else if (suf1.equalsIgnoreCase(".mp4")) {
                    return Type.FileType.Video;
                } else if (suf1.equalsIgnoreCase(".ts")) {
                    return Type.FileType.Video;
                } else if (suf1.equalsIgnoreCase(".mov")) {
                    return Type.FileType.Video;
                } else if (suf1.equalsIgnoreCase(".mkv")) {
                    return Type.FileType.Video;
                }
            }

        }
        return Type.FileType.Unknow;
    }

    /**
     * Shared by both path builders. It formats in the device's default time zone.
     */
    private static SimpleDateFormat format = null;


    /**
     * Returns today's date as yyyy-MM-dd followed by File.separator, for use as a folder prefix.
     */
    public static String getOssDvrLogPath() {
        if (format == null) {
            format = new SimpleDateFormat("yyyy-MM-dd");
        }
        Date date = new Date();
        String format1 = format.format(date);
        format1 += File.separator;

        return format1;
    }


    public static String getOssUploadImgPath() {
        if (format == null) {
            format = new SimpleDateFormat("yyyy-MM-dd");
        }
        Date date = new Date();
        String format1 = format.format(date);
        // Produces 'AppImage/yyyy-MM-dd/' on a system whose separator is '/'.
        format1 = "AppImage" + File.separator + format1 + File.separator;
        return format1;
    }

}
