/*
 * String tags that identify event-bus messages, so a sender and its subscribers agree on which
 * event is meant. Matching is by value, so both sides must use the same constant, and the value is
 * what counts, not the field name. Fields hold only tag text and no state; several tags come in
 * request and result pairs or in start, success and failure sets.
 */
package com.obririx.utils;

/**
 * description:EventBus Tag集合
 **/
public class EventBusTag {

    /**
     * Account tags: login, WeChat login, registration, car info setup and user info fetch.
     */
    public final static String ON_LOGIN = "ON_LOGIN";//账号登录成功
    public final static String ON_WECHAT_LOGIN_SUCCESS = "ON_WECHAT_LOGIN_SUCCESS";//微信登录成功
    public final static String ON_REGISTER_SUCCESS = "ON_REGISTER_SUCCESS";//账号注册成功
    public final static String ON_CAR_INFO_SETTING_SUCCESS = "ON_CAR_INFO_SETTING_SUCCESS";//车辆信息设置成功
    public final static String ON_GET_USER_INFO_SUCCESS = "ON_GET_USER_INFO_SUCCESS";//获取用户信息成功
    public final static String ON_DEVICE_STATE_GET_SUCCESS = "ON_DEVICE_STATE_GET_SUCCESS";//获取设备状态成功
    /**
     * ON_SOCKET_RECEIVE_MSG and ON_SOCKET_SEND_MSG form an inbound and outbound pair for
     * pass-through messages.
     */
    public final static String ON_SOCKET_RECEIVE_MSG = "ON_SOCKET_RECEIVE_MSG";//接收 设备端 来自于 asmSDK 的 透传消息
    public final static String ON_SOCKET_SEND_MSG = "ON_SOCKET_SEND_MSG";//向 设备端 来自于 asmSDK 的 发送透传消息
    /**
     * The menu parse tag and the menu setting tag mark two separate completion points.
     */
    public final static String ON_CAMERA_MENU_PARSE_FINISH = "ON_CAMERA_MENU_PARSE_FINISH";//解析camera 可用菜单 完成
    public final static String ON_GET_CAMERA_MENU_SETTING_FINISH = "ON_GET_CAMERA_MENU_SETTING_FINISH";//获取camera 可用菜单 设置 菜单 完成
    public final static String ON_DEVICE_LINK_SUCCESS = "ON_DEVICE_LINK_SUCCESS";//绑定设备状态成功
    public final static String ON_DEVICE_UN_BIND = "ON_DEVICE_UN_BIND";//设备解绑
    public final static String ON_BINDING_PHONE_SUCCESS = "ON_BINDING_PHONE_SUCCESS";//绑定手机成功
    /**
     * DEVICE_CONNECT_STATUS reports status, and DEVICE_CONNECT_REQUEST_ALL asks for all of it.
     */
    public final static String DEVICE_CONNECT_STATUS = "DEVICE_CONNECT_STATUS";//设备联网状态
    public final static String DEVICE_CONNECT_REQUEST_ALL = "DEVICE_CONNECT_REQUEST_ALL";//页面请求所有联网指令
    public final static String SOCKET_CONNECT_STATUS = "SOCKET_CONNECT_STATUS";//设备在线离线状态
    public final static String ON_GET_CAMERA_SD_CARD_DATA_FINISH = "ON_GET_CAMERA_SD_CARD_DATA_FINISH";//获取camera 我的SD卡数据 完成
    /**
     * The DVR and phone file-selection tags are separate, so a subscriber to one does not see
     * changes from the other list.
     */
    public final static String ON_DVR_FILES_SELECTED_CHANGE = "ON_DVR_FILES_SELECTED_CHANGE";//SD卡数据列表 选择改变
    public final static String ON_PHONE_FILES_SELECTED_CHANGE = "ON_PHONE_FILES_SELECTED_CHANGE";//手机文件列表 选择改变
    /**
     * Both network tags share the same trailing comment, but their values differ, so they stay
     * separate events.
     */
    public final static String REMOTE_RTSP_NETWORK_SPEED = "REMOTE_RTSP_NETWORK_SPEED";//远程播放网络检测
    public final static String REMOTE_RTSP_NETWORK_STATUS = "REMOTE_RTSP_NETWORK_STATUS";//远程播放网络检测
    public final static String REMOTE_RTSP_ERROR = "REMOTE_RTSP_ERROR";//远程播放错误页面显示指令
    /**
     * The value is "ON_DVR_FILES_DOWNING_END", which differs from the field name; code matching on
     * the literal text must use the value.
     */
    public final static String ON_DVR_FILES_DOWNLOADING_END = "ON_DVR_FILES_DOWNING_END";//远程播放下载结束的回执
    public final static String ON_DVR_FILES_DOWNLOADING = "ON_DVR_FILES_DOWNLOADING";//远程播放下载进度回执
    public final static String CHANGE_FLIP_VIDEO_MODE = "CHANGE_FLIP_VIDEO_MODE";//实时录像翻转
    public final static String ON_GET_FLIP_VIDEO_MODE = "ON_GET_FLIP_VIDEO_MODE";//获取视频旋转模式
    public final static String ROTATE_VIDEO_VIEW_LOCATION = "ROTATE_VIDEO_VIEW_LOCATION";//App旋转状态
    public final static String DVR_CHANGE_REMOTE_CAMERA = "DVR_CHANGE_REMOTE_CAMERA";//记录仪切换远程播放摄像头
    /**
     * Result tag for a volume change on the recorder.
     */
    public final static String SET_DVR_VOL_RESULT = "SET_DVR_VOL_RESULT";//设置记录仪 音量 的回执
    public final static String ON_GET_VISION_FINISH = "ON_GET_VISION_FINISH"; //获取 GET_VISION 完成
    public final static String ON_SET_CAR_BRAND = "ON_SET_CAR_BRAND"; //设置车辆品牌，即分类 完成
    /**
     * Get and after-set tags for the recorder voice mode.
     */
    public final static String ON_GET_DVR_VOICE_MODE = "ON_GET_DVR_VOICE_MODE";//获取记录仪语音模式
    public final static String ON_AFTER_SET_DVR_VOICE_MODE = "ON_AFTER_SET_DVR_VOICE_MODE";//设定记录仪语音模式
    public final static String BOX_WIFI_CHANGE_AND_DVR = "BOX_WIFI_CHANGE_AND_DVR";//网络发生改变了
    public final static String DEVICE_CONNECT_GAODE_BOX = "DEVICE_CONNECT_GAODE_BOX";//主动查询BOX渣机码
    public final static String DEVICE_CONNECT_LOOP_A60 = "DEVICE_CONNECT_LOOP_A60";//主动查询环视A60传机码
    /**
     * Version update tags: progress, state changes, OBD wait result, box-triggered start, box
     * download progress and app version check.
     */
    public final static String UPDATE_VERSION_PROGRESS = "UPDATE_VERSION_PROGRESS";//查询升级进度超时
    public final static String UPDATE_SHORT_REC_STATE = "UPDATE_SHORT_REC_STATE";//修改录制状态
    public final static String ON_SET_TO_UPDATE_FINISH = "ON_SET_TO_UPDATE_FINISH"; //设置OBD等待升级的结果
    public final static String ON_START_UPDATE_FINISH = "ON_START_UPDATE_FINISH"; //Box 触发升级
    public final static String BOX_DOWNLOAD_UPDATE_VERSION_PROGRESS = "BOX_DOWNLOAD_UPDATE_VERSION_PROGRESS";//Box设备下载最新版APP
    public final static String UPDATE_VERSION_APP = "UPDATE_VERSION_APP";//更新APP版本检测接口
    /**
     * Receive and post tags for the offline OBD screen, one for each direction.
     */
    public final static String REAL_TIME_SET_FRAGMENT_RECEIVE_BOX_COMMAND = "REAL_TIME_SET_FRAGMENT_RECEIVE_BOX_COMMAND";//离线OBD界面接收数据
    public final static String REAL_TIME_SET_FRAGMENT_POST_BOX_COMMAND = "REAL_TIME_SET_FRAGMENT_POST_BOX_COMMAND";//离线OBD界面发送数据
    public static final String ON_WAIT_TO_WAKE_UP_RESULT = "ON_WAIT_TO_WAKE_UP_RESULT";
    /**
     * A50 setting tags mostly come in pairs, a set tag and a matching "_RESULT" tag; the format,
     * reset and all-params tags have no result partner here.
     */
    public static final String TAG_DVR_A50_FORMAT_SDCARD = "TAG_DVR_A50_FORMAT_SDCARD";
    public static final String TAG_DVR_A50_RESET_FACTORY = "TAG_DVR_A50_RESET_FACTORY";
    public static final String TAG_DVR_A50_SET_GSENSOR = "TAG_DVR_A50_SET_GSENSOR";
    public static final String TAG_DVR_A50_SET_GSENSOR_RESULT = "TAG_DVR_A50_SET_GSENSOR_RESULT";
    public static final String TAG_DVR_A50_SET_VIDEORESOLUTION = "TAG_DVR_A50_SET_VIDEORESOLUTION";
    public static final String TAG_DVR_A50_SET_VIDEORESOLUTION_RESULT = "TAG_DVR_A50_SET_VIDEORESOLUTION_RESULT";
    public static final String TAG_DVR_A50_SET_PARKINGMONITOR = "TAG_DVR_A50_SET_PARKINGMONITOR";
    public static final String TAG_DVR_A50_SET_PARKINGMONITOR_RESULT = "TAG_DVR_A50_SET_PARKINGMONITOR_RESULT";
    public static final String TAG_DVR_A50_SET_WATERMARK = "TAG_DVR_A50_SET_WATERMARK";
    public static final String TAG_DVR_A50_SET_WATERMARK_RESULT = "TAG_DVR_A50_SET_WATERMARK_RESULT";
    public static final String TAG_DVR_A50_SET_VIDEOMUTE = "TAG_DVR_A50_SET_VIDEOMUTE";
    public static final String TAG_DVR_A50_SET_VIDEOMUTE_RESULT = "TAG_DVR_A50_SET_VIDEOMUTE_RESULT";
    public static final String TAG_DVR_A50_SET_VIDEODURATION = "TAG_DVR_A50_SET_VIDEODURATION";
    public static final String TAG_DVR_A50_SET_VIDEODURATION_RESULT = "TAG_DVR_A50_SET_VIDEODURATION_RESULT";
    public static final String TAG_DVR_A50_ALL_SET_PARAMS = "TAG_DVR_A50_ALL_SET_PARAMS";
    /**
     * The value is "TAG_LOGIN_STATUS", which differs from the field name.
     */
    public final static String TAG_USER_LOGIN_STATUS = "TAG_LOGIN_STATUS";
    /**
     * App download tags cover progress, show or hide, cancel all, next file, last file and
     * failure.
     */
    public final static String TAG_DOWNLOAD_APP_FOR_PROFRESS = "TAG_DOWNLOAD_APP_FOR_PROFRESS"; //下载app进度
    public final static String TAG_DOWNLOAD_APP_FOR_SHOWHIDE = "TAG_DOWNLOAD_APP_FOR_SHOWHIDE"; //控制 下载界面 显示Or 隐藏
    public final static String TAG_DOWNLOAD_APP_FOR_CANCEL_ALL = "TAG_DOWNLOAD_APP_FOR_CANCEL_ALL"; //取消 多线程下载
    public final static String TAG_DOWNLOAD_APP_FOR_NEXT = "TAG_DOWNLOAD_APP_FOR_NEXT"; //下载 多个 btmp 文件
    public final static String TAG_DOWNLOAD_APP_FOR_FINISH = "TAG_DOWNLOAD_APP_FOR_FINISH"; //下载 最后 btmp 文件
    public final static String TAG_DOWNLOAD_APP_FAILED = "TAG_DOWNLOAD_APP_FAILED"; //下载失败 广播
    public final static String TAG_USER_ACCOUNT_RELOGIN = "TAG_USER_ACCOUNT_RELOGIN"; //账号在其他地方登录
    /**
     * Data-plan and box Wi-Fi and DVR link tags.
     */
    public final static String LIMIT_NETWORK_ALIVE = "LIMIT_NETWORK_ALIVE";//公共数据流量
    public final static String TAG_GAODE_BOX_WIFI_INFO = "TAG_GAODE_BOX_WIFI_INFO"; //告知 广播 接受盒子信息
    public final static String TAG_GAODE_BOX_CONNECT_DVR = "TAG_GAODE_BOX_CONNECT_DVR"; //盒子 告知 dvr 链接麦

    /**
     * A single tag carries both outcomes, so the receiver has to read success or failure from the
     * message itself.
     */
    public final static String ON_DVR_SET_NET_WORK_SUCCESS = "ON_DVR_SET_NET_WORK_SUCCESS"; //设备端  告诉 app DVR wifi 创建失败 或 成功

    public final static String DOWNLOAD_DVR_LOG_FINISH = "DOWNLOAD_DVR_LOG_FINISH"; //记录仪日志下载完成
    /**
     * Upload to OSS uses a start, success and failure triple of tags.
     */
    public final static String TAG_UPLOAD_FILE_TO_OSS = "TAG_UPLOAD_FILE_TO_OSS"; //上传文件至 oss
    public final static String TAG_UPLOAD_FILE_TO_OSS_SUCCESS = "TAG_UPLOAD_FILE_TO_OSS_SUCCESS";//上传文件至 oss 成功
    public final static String TAG_UPLOAD_FILE_TO_OSS_FAILED = "TAG_UPLOAD_FILE_TO_OSS_FAILED";//上传文件至 oss 失败
    public final static String TAG_CHECK_A50_CONNECT_STATUS = "TAG_CHECK_A50_CONNECT_STATUS";//A50 查询连接状态

}
