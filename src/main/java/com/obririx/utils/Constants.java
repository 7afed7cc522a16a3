/*
 * Fixed values used elsewhere in the app: placeholder credentials, int flags, storage directory
 * names, login-type keys, message keys with their command, state and step values, file-list type
 * keys, numeric codes and one shared device list. Every member is public static final except the
 * private version string, and nothing here runs logic. Only the device list carries changing
 * state, through its contents rather than its reference.
 */
package com.obririx.utils;

import com.aliyun.iot.ilop.demo.page.bean.DeviceInfoBean;

import java.util.ArrayList;

/**
 * 所有静态文件集合
 **/
public class Constants {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID"; //小程序APP ID
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET"; //小程序APP SECRET
    public static final int TRUE = 1;
    public static final int FALSE = 0;
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    /**
     * Each directory value is a single path segment with no separator, so it is a name to join
     * onto a parent path rather than a full path.
     */
    public static final String DIRECTORY_APP = "SmartCar"; //APP 文件根目录
    public static final String DIRECTORY_DB = "database"; //数据库文件目录
    public static final String DIRECTORY_CACHE = "cache";//图片缓存文件目录
    public static final String DIRECTORY_VIDEO = "loop";//视频文件目录
    public static final String DIRECTORY_LOCK = "lock"; //事故视频文件目录
    public static final String DIRECTORY_SPORT = "sport"; //运动时刻视频文件目录

    public static final String LOGIN_TYPE_ALI = "ali";  //阿里云账号登录
    public static final String LOGIN_TYPE_PHONE = "phone"; //手机号登录
    public static final String LOGIN_TYPE_WECHAT = "wechat"; //微信登录

    public static final String USER_BIND_DEVICE_NOT_IN_WIFI_LIST = "USER_BIND_DEVICE_NOT_IN_WIFI_LIST";
    public static final String GET_USER_DEVICE_FAIL = "GET_USER_DEVICE_FAIL";
    public static final String USER_UN_BIND_DEVICE = "USER_UN_BIND_DEVICE";
    public static final String DEVICE_NOT_FIND_BY_WIFI = "DEVICE_NOT_FIND_BY_WIFI";

    public static final String METHOD_PROPERTIES = "/thing/properties";
    public static final String METHOD_STATUS = "/thing/status";
    public static final String ERR_NO_DVR = "err_no_dvr"; //没链接行车记录仪


    /**
     * PROPERTIES_BOX_STATE and PROPERTY_NAME_STATE hold the same string "boxState", so comparing
     * against either one matches the same property.
     */
    public static final String PROPERTIES_BOX_STATE = "boxState";
    public static final String PROPERTY_DVR_STATE = "DVRState";

    public static final String PROPERTY_NAME_STATE = "boxState";
    public static final String PROPERTY_NAME_GPS = "boxGps";
    public static final String PROPERTY_NAME_VERSION = "boxVersion";
    public static final String PROPERTY_NAME_POWER_OFF_EVENT = "PowerOffEvent"; //停车监控事件
    /**
     * TO is the short key "to", and TO_APP and TO_BOX are values that begin with it.
     */
    public static final String TO_APP = "toapp";
    public static final String TO_BOX = "tobox";
    public static final String TO = "to";
    //CMD
    public static final String STATE_BOX_FLUSH = "cmd_remote_check_iot";// 设备重启
    /**
     * CMD is the key "cmd"; the command values below it start with "cmd_", except CMD_WAKEUP,
     * whose value is just "wakeup".
     */
    public static final String CMD = "cmd";
    public static final String CMD_CHANGE_CAMERA_VIDEO = "cmd_remote_switch_camera";// 切换镜头
    public static final String CMD_UPDATE_NEW_VERSION = "cmd_update_new_version";// 升级APP、行记仪、OBD
    public static final String CMD_REMOTE_VIDEO_CAPTURE = "cmd_remote_video_capture";// 远程录像  legency(远程视频)
    public static final String CMD_REMOTE_PIC_CAPTURE = "cmd_remote_pic_capture";// 远程拍照 legency(远程抓拍)
    public static final String CMD_OPEN_OBD_DATA = "cmd_remote_obd_sync_start";// OBD实时数据
    public static final String CMD_CLOSE_OBD_DATA = "cmd_remote_obd_sync_stop";

    public static final String CMD_WAKEUP = "wakeup";

    //弹窗状态提醒
    public static final String STATE = "state";
    public static final String STATE_RTSP_NET_DELAY = "state_rtsp_net_delay";
    public static final String STATE_RTSP_NET_FINE = "state_rtsp_net_fine";
    public static final String STATE_LIMIT_NETWORK = "err_remote_limit";
    public static final String STATE_NON_MEMBER = "err_no_vip";
    public static final String STATE_SLEEP = "sleep";
    public static final String STATE_SDCARD_EXCEPTION = "err_dvr_sdcard_error";
    public static final String ERR_DVR_NO_RESPOND = "err_dvr_no_respond";
    public static final String STATE_ONLINE = "online";

    //文件列表
    public static final String LIST_TYPE_VIDEO = "LIST_TYPE_VIDEO";//常规视频
    public static final String LIST_TYPE_LOCK = "LIST_TYPE_LOCK";//事故视频
    public static final String LIST_TYPE_SPORT = "LIST_TYPE_SPORT";//运动时刻视频
    public static final String LIST_TYPE_DOWNLOAD = "LIST_TYPE_DOWNLOAD";//下载列表
    public static final String LIST_TYPE_SHARE = "LIST_TYPE_SHARE";//分享列表

    /**
     * Two consecutive int codes, 10000 and 10001, kept distinct so each can be told apart when
     * compared.
     */
    public static final int TO_DVR_DEMONSTRATE = 10000;
    public static final int BOX_MAIN_OPEN_ADD_DVR_POP = 10001;


    //远程抓拍类型
    public static final int TYPE_POWER_ON = 1;
    public static final int TYPE_POWER_OFF = 2;
    public static final int TYPE_EMERG = 3;
    public static final int TYPE_PIC_CAPTURE = 4;
    public static final int TYPE_VIDEO_CAPTURE = 5;
    public static final int TYPE_VOICE_CAPTURE = 100;

    public static final int GEO_CODE_SEARCHED_SUCCESS_CODE = 1000;
    /**
     * Upper bound on retry attempts, as a count.
     */
    public static final int MAX_RETRY_TIMES = 3;
    public static final int REMOTE_SNAPSHOT_WAIT_LONG_TIME = 10000;

    //云空间透传的命令
    public static final String STEP_PIC_UPLOAD_FILE = "step_pic_upload_file"; // OSS 上传图片文件 terminal端操作
    public static final String STEP_PIC_DOWNLOAD_TOBOX = "step_pic_download_tobox";// 图片文件下载 到盒子端操作
    public static final String STEP_CAPTURE_PIC = "step_capture_pic";// terminal端抓拍 云空间操作
    public static final String STEP_CAPTURE_VIDEO = "step_capture_video";// terminal端录像 云空间操作
    public static final String STEP_VIDEO_DOWNLOAD_TOBOX = "step_video_download_tobox";//下载视频到盒子 fifi操作
    public static final String STEP_VIDEO_UPLOAD_FILE = "step_video_upload_file";//上传视频到阿里  云空间操作
    //云空间透传的错误提示
    public static final String ERR_PIC_UPLOAD_FILE = "err_pic_upload_file";//远程抓拍 OSS 上传文件错误
    public static final String ERR_VIDEO_DOWNLOAD_TOBOX = "err_video_download_tobox";// 云空间下载视频到盒子 错误
    public static final String ERR_PIC_DOWNLOAD_TOBOX = "err_pic_download_tobox";//云空间下载图片到盒子 错误
    public static final String ERR_RTSP = "err_rtsp";
    public static final String ERR_VIDEO_UPLOAD_FILE = "err_video_upload_file";//远程录像 OSS 上传文件错误

    public static final int AUTH_CODE_OVERDUE = 300000;

    /**
     * One ArrayList shared across the whole process; final fixes only the reference, so any code
     * can add or remove entries. ArrayList is not synchronized, so use from more than one thread
     * needs outside coordination.
     */
    public static final ArrayList<DeviceInfoBean> deviceInfoBeanList = new ArrayList<>();//设备列表

    /**
     * Private, so it cannot be read from outside Constants.
     */
    private static final String SMC_VERSION = "V 1.0.1"; //北斗苍穹版版本号
}
