/*
 * Intent action strings; senders and receivers must use identical values for broadcasts to match.
 */
package com.synedex.ecarvideocall.call.utils;

/**
 * 广播 action
 */
public class ConstantUtils {
    public static final String JPUSH_TYPE = "com.synedex.jpush.type";                           //转发极光推送的命令
    public static final String ACTION_WEB_SOCKET_CONNECT = "com.synedex.socket.connect.login";  //webSocket连接
}
