/*
 * Holds the string keys under which preference values are stored. Each value is the constant's own
 * name in lower case with an ecar_ prefix, for example SP_KEY_TOKEN is ecar_sp_key_token.
 */
package com.synedex.ecarvideocall.call.utils;

/**
 * SharePreferenceTools 所用的 key
 */
public class SharePreferenceConstant {
    /**
     * Changing a value here orphans whatever was stored under the old string, because readers then
     * look up the new key and get their default value instead.
     */
    public static final String SP_KEY_APPKEY = "ecar_sp_key_appkey";
    public static final String SP_KEY_RETURN_APPKEY = "ecar_sp_key_return_appkey";
    public static final String SP_KEY_TOKEN = "ecar_sp_key_token";
    public static final String SP_KEY_TERMINALID = "ecar_sp_key_terminalid";
    public static final String SP_KEY_MOBILE = "ecar_sp_key_mobile";
    public static final String SP_KEY_CID = "ecar_sp_key_cid";
    public static final String SP_KEY_PALTFORMS_TERMINALID = "ecar_sp_key_paltforms_terminalid";
    public static final String SP_KEY_DEVICEMOBLIE = "ecar_sp_key_devicemoblie";
    public static final String SP_KEY_ICCID = "ecar_sp_key_iccid";
    public static final String SP_KEY_DEVICEID = "ecar_sp_key_deviceid";
    public static final String SP_KEY_BOOTANIMAL_VC = "ecar_sp_key_bootanimal_vc";
    public static final String SP_KEY_WAITANIMAL_VC = "ecar_sp_key_waitanimal_vc";
    public static final String PUSH_FILE_PATH = "ecar_push_file_path";
    public static final String SP_KEY_STORE_DEMO = "ecar_sp_key_store_demo";
    public static final String SP_KEY_MENU_DATA = "ecar_sp_key_menu_data";
    public static final String SP_KEY_HISTR_TRIP = "ecar_sp_key_histr_trip";
    public static final String WIFIAP_RECORD_TIME = "ecar_wifiap_record_time";
    public static final String SP_KEY_TRIP_CURRENTID = "ecar_sp_key_trip_currentid";
    public static final String SP_KEY_ACC_ON = "ecar_sp_key_acc_on";
    public static final String SP_IS_FRISTLY_INTO_APP = "ecar_sp_is_fristly_into_app";
}
