/*
 * Holds string constants used as preference keys. A reader and a writer must share the same
 * constant to see the same entry, so changing a value here moves that entry to a new key.
 */
package com.obririx.utils.sharepreference;

/**
 * Constants only; the class has no state or behaviour.
 */
public class SpKeys {
    public static final String USER_INFO = "user_info";
    public static final String APP_UPDATE_TIME = "app_update_time";

    public static final String USER_VIP_TYPE = "user_vip_type";
    public static final String USER_IDENTITY_ID = "user_identity_id";
    public static final String DEFAULT_DVR_DEVICE = "default_dvr_device";
    public static final String DVR_NAME_LIST = "dvr_name_list";

    /**
     * Keys for usage limits, holding remote counts for alive, video and picture plus a network
     * date.
     */
    public static final String LIMIT_REMOTE_ALIVE_COUNT = "limit_remote_alive_count";
    public static final String LIMIT_REMOTE_VIDEO_COUNT = "limit_remote_video_count";
    public static final String LIMIT_NETWORK_DATE = "limit_network_date";
    public static final String LIMIT_REMOTE_PICTRUE_COUNT = "limit_remote_pictrue_count";


    public static final String IOT_ID = "iot_id";
    public static final String LOGIN_TYPE = "login_type"; //接入方式


    /**
     * Keys for playback settings and a flag for whether the DVR guide has been shown.
     */
    public static final String AVAILABLE_RTSP_ADDRESS = "available_rtsp";
    public static final String CHROMA_FORMAT = "chroma_format";
    public static final String DVR_GUIDE_SHOW = "dvr_guide_show";

    /**
     * Keys recording the privacy-policy answer and whether the notification dialog was opened.
     */
    public static final String AGREE_PRIVACY_POLICY = "agree_privacy_policy";
    public static final String OPEN_NOTIFICATION_DIALOG = "open_notification_dialog";

    public static final String INSURANCE_FORM = "insurance_form";
}
