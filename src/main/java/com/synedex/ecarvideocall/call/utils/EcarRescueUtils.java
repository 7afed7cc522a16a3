/*
 * Static helpers for the rescue-call flow: network checks through ConnectivityManager, a toast
 * with optional speech, phone-number and nickname pattern checks, and inner classes that hold only
 * call states, request codes, SOS types, skill strings, extra keys and provider labels. The three
 * network checks differ: isNetworkOpen looks only at the mobile and Wi-Fi entries and also accepts
 * connecting, while the other two scan every reported network and accept only CONNECTED, the last
 * one limited to Wi-Fi.
 */
package com.synedex.ecarvideocall.call.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.synedex.ecarvideocall.call.log.LogUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EcarRescueUtils {
    private static final String TAG = "EcarRescueUtils";
    public Context context;

    /**
     * 判断网络是否开启
     *
     * @param context
     * @return
     */
    public static boolean isNetworkOpen(Context context) {
        boolean success = false;
        // 验证是否联网
        ConnectivityManager con = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager the result stays false; mobile is checked first, and Wi-Fi
        // only when mobile is absent or down.
        if (con != null) {
            android.net.NetworkInfo mobNetInfo = con
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobNetInfo != null && mobNetInfo.isConnectedOrConnecting()) {
                success = true;
            } else {
                android.net.NetworkInfo wifiNetInfo = con
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifiNetInfo != null
                        && wifiNetInfo.isConnectedOrConnecting()) {
                    success = true;
                } else {
                    success = false;
                }
            }
        }

        LogUtil.i(TAG, "isNetworkOpen:" + success);
        return success;
    }

    /**
     * 当前网络是否可用
     *
     * @return boolean 当前网络可用
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isConnected = false;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // True as soon as any reported network of any type is CONNECTED; a null array, or one
            // with no connected entry, gives false.
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        isConnected = true;
                        break;
                    }
                }
            }
        }
        LogUtil.i(TAG, "isNetworkConnected:" + isConnected);
        return isConnected;
    }

    /**
     * 当前网络是否可用(WiFi)
     *
     * @return boolean 当前网络可用
     */
    public static boolean isWifiConnected(Context context) {
        boolean isConnected = false;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    // Both conditions must hold on the same entry, so a connected mobile network
                    // next to a disconnected Wi-Fi entry still gives false.
                    if ((info[i].getType() == ConnectivityManager.TYPE_WIFI)
                            && (info[i].getState() == NetworkInfo.State.CONNECTED)) {
                        isConnected = true;
                        break;
                    }
                }
            }
        }
        LogUtil.i(TAG, "isWifiConnected:" + isConnected);
        return isConnected;
    }

    /**
     * 提示用户
     *
     * @param context
     * @param content
     * @param isTts
     */
    public static void ttsAndToast(Context context, String content,
                                   boolean isTts) {
        if (isTts) {
            ttsSpeak(context, content);
        }
        // The toast is shown whether or not speech was requested, after ttsSpeak returns.
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    public static void ttsSpeak(Context context, String content) {
    }

    /**
     * Call progress values 0 to 6; these inner classes hold only compile-time constants, so they
     * are read through the class name without an instance.
     */
    public class CallState {
        public static final int NONE = 0; // 默认
        public static final int UPLOAD = 1; // 开始上传位置信息
        public static final int CALLING = 2; // 开始呼叫
        public static final int TALKING = 3; // 开始通话
        public static final int OFFHOOK = 4; // 摘机状态
        public static final int IDLE = 5; // 接受挂机
        public static final int EXIT = 6; // 退出呼叫界面

    }

    public class EcarCallRequestCode {
        public static final int NONE = 0; // 默认
        /**
         * Codes count up from 2001 by offset; ADD_CARINFO is 2012 and BREAKDOWN_CONSULTANT 2013
         * despite their order, so the thirteen codes cover 2001 to 2013 without a repeat.
         */
        public static final int REQUEST_CODE_LIFE_RESCUE = 2001;
        public static final int REQUEST_CODE_ROAD_RESCUE = REQUEST_CODE_LIFE_RESCUE + 1;
        public static final int REQUEST_CODE_CHAT = REQUEST_CODE_LIFE_RESCUE + 2;
        public static final int REQUEST_CODE_GUIDANCE = REQUEST_CODE_LIFE_RESCUE + 3;
        public static final int REQUEST_CODE_AFTER_SERVICE = REQUEST_CODE_LIFE_RESCUE + 4;
        public static final int REQUEST_CODE_RESCUE_CHECK = REQUEST_CODE_LIFE_RESCUE + 5;
        public static final int REQUEST_CODE_SET_ADRRESS_HOME = REQUEST_CODE_LIFE_RESCUE + 6; // 设置家庭地址
        public static final int REQUEST_CODE_SET_ADRRESS_COMPANY = REQUEST_CODE_LIFE_RESCUE + 7; // 设置公司地址
        public static final int REQUEST_CODE_SET_ADRRESS_AWAY = REQUEST_CODE_LIFE_RESCUE + 8; // 设置Away地址
        public static final int REQUEST_CODE_ACCIDENT_ASSISTANT = REQUEST_CODE_LIFE_RESCUE + 9; // 车险
        public static final int REQUEST_CODE_LAW_SERVICE = REQUEST_CODE_LIFE_RESCUE + 10; // 优质律师
        public static final int REQUEST_CODE_BREAKDOWN_CONSULTANT = REQUEST_CODE_LIFE_RESCUE + 12; // 车辆咨询
        public static final int REQUEST_CODE_ADD_CARINFO = REQUEST_CODE_LIFE_RESCUE + 11; // 添加车辆信息

    }

    public class EcarCallSosType {
        public static final int NONE = 0; // 默认
        /**
         * Types count from GUIDANCE at 1: LIFE_RESCUE is 2 through SET_ADRRESS_AWAY at 7, then 8
         * to 10 are skipped, with CHAT at 11 up to CALL_BACK at 17.
         */
        public static final int REQUEST_GUIDANCE = 1;
        public static final int REQUEST_LIFE_RESCUE = REQUEST_GUIDANCE + 1;
        public static final int REQUEST_ROAD_RESCUE = REQUEST_GUIDANCE + 2;
        public static final int REQUEST_RESCUE_CHECK = REQUEST_GUIDANCE + 3;
        public static final int REQUEST_SET_ADRRESS_HOME = REQUEST_GUIDANCE + 4;
        public static final int REQUEST_SET_ADRRESS_COMPANY = REQUEST_GUIDANCE + 5;
        public static final int REQUEST_SET_ADRRESS_AWAY = REQUEST_GUIDANCE + 6;
        public static final int REQUEST_CHAT = REQUEST_GUIDANCE + 10;
        public static final int REQUEST_AFTER_SERVICE = REQUEST_GUIDANCE + 11;
        public static final int REQUEST_ACCIDENT_ASSISTANT = REQUEST_GUIDANCE + 12;
        public static final int REQUEST_LAW_SERVICE = REQUEST_GUIDANCE + 13;
        public static final int REQUEST_BREAKDOWN_CONSULTANT = REQUEST_GUIDANCE + 14;
        public static final int REQUEST_ADD_CARINFO = REQUEST_GUIDANCE + 15;
        public static final int REQUEST_CALL_BACK = REQUEST_GUIDANCE + 16;//回拨请求

    }

    public class EcarCallSkillAndForm {
        /**
         * Skill or form strings for each call type; NONE is the empty string.
         */
        public static final String NONE = "";
        public static final String GUIDANCE = "Navi";
        public static final String CHAT = "FatigueAccompany";
        public static final String ROAD_RESCUE = "RoadRescue";
        public static final String LIFE_RESCUE = "LifeRescue";
        public static final String ACCIDENT_ASSISTANT = "AccidentGuide";
        public static final String LAW_SERVICE = "PeccancyService";
        public static final String BREAKDOWN_CONSULTANT = "CarTrouble";


    }

    public class CallParam {
        /**
         * Each key's value is its own name.
         */
        public static final String ECARCALL_FORM = "ECARCALL_FORM";
        public static final String ECARCALL_SOS_TYPE = "ECARCALL_SOS_TYPE";
        public static final String ECARCALL_SOS_REQTYPE = "ECARCALL_SOS_REQTYPE";
        public static final String ECARCALL_COLLISION_BEAN = "ECARCALL_COLLISION_BEAN";
        public static final String ECARCALL_ABNORMEVENT_BEAN = "ECARCALL_ABNORMEVENT_BEAN";

    }

    public class SdkProvider {
        /**
         * Labels written in Chinese for three video SDK providers.
         */
        public static final String TENCENT_VIDEO_SDK = "腾讯";

        public static final String ZEGO_VIDEO_SDK = "即构";
        public static final String NETEASE_VIDEO_SDK = "网易";
    }

    /**
     * 正则表达式验证手机号码能否通过
     *
     * @param mobiles
     * @return true正确 false错误
     */
    public static boolean isMobileNO(String mobiles) {
        // Eleven digits: a three-digit prefix from the listed ranges, then eight digits.
        // "13812345678" passes and "15412345678" fails because the 15 range excludes 4; a null
        // argument throws from matcher.
        Pattern p = Pattern
                .compile("^((13[0-9])|(15[0-35-9])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(147)|(145))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }


    /**
     * 正则表达式过滤昵称
     *
     * @param nickName
     * @return true正确 false错误
     */
    public static boolean isNickName(String nickName) {
        // One or more Chinese or Latin letters, then 3 to 9 characters that are anything but a
        // double quote. So a name must start with a letter, have at least four characters and
        // contain no quote, and any non-letter must fall in its last nine characters; "ab12"
        // passes, while "a1" and "1abc" fail.
        Pattern p = Pattern
                .compile("^([\\u4e00-\\u9fa5]|[a-zA-Z])+([\\u4e00-\\u9fa5]|[a-zA-Z]|[^\\\"])"
                        + "{3,9}$");
        Matcher m = p.matcher(nickName);
        return m.matches();
    }


}
