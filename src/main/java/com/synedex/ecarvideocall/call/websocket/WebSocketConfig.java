/*
 * Holds the socket.io server URL and creates client sockets for it. setWebSocketConfig builds the
 * URL from a config bean, or falls back to a built-in address, and saves it to preferences. Called
 * with null, it reloads the saved URL. getSocket loads the URL on demand, adds device and app
 * identity fields as the query string, and stores the new socket in the shared static field.
 */
package com.synedex.ecarvideocall.call.websocket;

import android.text.TextUtils;

import com.synedex.ecarvideocall.call.data.http.HttpConfig;
import com.synedex.ecarvideocall.call.data.local.bean.ws.WSConfigBean;
import com.synedex.ecarvideocall.call.log.LogUtil;
import com.synedex.ecarvideocall.call.utils.PreferenceUtil;
import com.synedex.ecarvideocall.call.utils.SystemTools;
import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.apache.commons.lang3.StringUtils;

public class WebSocketConfig {
    public static final String TAG = WebSocketConfig.class.getSimpleName();
    /**
     * Shared static socket, replaced on every getSocket call.
     */
    public static Socket mSocket;
    /**
     * Empty until configured. getSocket uses the empty value as its signal to reload the URL from
     * preferences.
     */
    public static String websocketUrl = "";
    public static int SOCKET_CODE_CONNECT = 1;
    public static int SOCKET_CODE_CONNECT_ERROR = 2;

    public static void setWebSocketConfig(WSConfigBean mWSConfigBean) {
        if (mWSConfigBean != null) {
            String _ip = mWSConfigBean.getIp();
            String _port = mWSConfigBean.getPort();
            websocketUrl = "http://" + _ip + ":" + _port + "/iPhoneSpace";
            // Fall back to the built-in server when no IP is configured
            if (StringUtils.isEmpty(_ip)) {
                // The environment flag picks one of two fixed server addresses.
                if (HttpConfig.IS_FORMAL_ENVIRONMENT) {
                    websocketUrl = "http://203.0.113.1:28080/iPhoneSpace";
                } else {
                    websocketUrl = "http://203.0.113.2:28080/iPhoneSpace";
                }
            }
            // Saved so a later call with null can restore it.
            PreferenceUtil.getInstance().setStringValue("websocketUrl", websocketUrl);
        } else {
            // Restores the last saved URL, or an empty string if none was ever saved.
            websocketUrl = PreferenceUtil.getInstance().getStringValue("websocketUrl", "");
        }
    }

    public static Socket getSocket() {
        try {
            if (TextUtils.isEmpty(websocketUrl)) {
                setWebSocketConfig(null);
            }
            IO.Options options = new IO.Options();
            String mobile = "";
            // The mobile field is always sent empty. The other fields come from the settings
            // manager and the app's version name.
            options.query = "mobile=" + mobile
                    + "&idCode=" + VideoSettingsManager.getIdCode()
                    + "&appName=" + VideoSettingsManager.getAppName()
                    + "&osType=" + VideoSettingsManager.getOsType()
                    + "&version=" + VideoSettingsManager.getVersion()
                    + "&appVersion=" + SystemTools.getVersionName(VideoSettingsManager.getInstance().getContext());
            // A new socket is created on each call. Creating it does not connect, so the caller
            // must call connect.
            mSocket = IO.socket(websocketUrl, options);
            LogUtil.e(TAG, "---[实例化WebSocket]：socket" + mSocket.toString() + ",连接服务端地址：" + websocketUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mSocket;
    }
}
