/*
 * Builds every app path from the external storage root when the class loads, with each directory
 * ending in a separator. It also holds the file suffix lists and a few mutable static flags shared
 * across the app.
 */
package com.milato.hzsmartapp.common;

import android.os.Environment;

import java.io.File;

/**
 * 应用的路径、文件后缀和运行时开关
 */
public class Config {

    /**
     * 外部存储根目录(以分隔符结尾)
     */
    public static final String SDCARD_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;

    /**
     * SmartCar 根目录
     */
    public static final String File_Root = SDCARD_ROOT + "SmartCar" + File.separator;

    /**
     * SmartCar 下的本地视频目录和音乐目录(相对名)
     */
    public static final String File_Local = "local" + File.separator;
    public static final String File_Music_File = "music" + File.separator;
    /**
     * Joins the SmartCar root with the relative music name, the same way the cache and image
     * directories are joined.
     */
    public static final String File_Music = File_Root + File_Music_File;

    /**
     * 缓存目录:缩略图、剪辑视频、身份证照片
     */
    public static final String File_Cache = File_Root + "cache" + File.separator;
    public static final String APP_CACHE = File_Root + "image" + File.separator;
    public static final String FILE_TAKE_PHOTO = File_Cache + "take_photo.jpg";

    /**
     * 行车记录仪日志和固件下载目录
     */
    public static final String PATH_DVR_LOG = File_Root + "dvrlog" + File.separator;
    /**
     * Unlike the other directories, this path has no trailing separator, so callers must add one
     * before appending a file name.
     */
    public static final String VERSION_DOWNLOAD_PATH = File_Root + "version";

    /**
     * Suffixes are lower case and include the dot, so a name's extension has to be lower-cased
     * before it is compared with them.
     */
    public static final String[] ImgSuffix = {".jpg", ".jpeg", ".png"};
    public static final String[] VideoSuffix = {".mp4", ".mov", ".avi", ".ts"};

    /**
     * 盒子网络切换的限制标识
     */
    public static boolean LIMIT_BOX_NETWORK_SWITCH = false;

    /**
     * A50 记录仪在局域网中的设备ID
     */
    public static String A50_DEVICE_ID = "A50";

    /**
     * 记录仪录像状态和SD卡状态
     */
    public static boolean CAMERA_RECORD_STATE = false;
    public static boolean CAMERA_CDCARD_STATE = false;
}
