/*
 * Request DAO for the WebSocket server settings; five positional values map to type, idCode,
 * appName, version and appKey, in that order.
 */
package com.synedex.ecarvideocall.call.data.http.post.ws;

import com.synedex.ecarvideocall.call.data.http.HttpConfig;
import com.synedex.ecarvideocall.call.data.http.RequestDaoImpl;

/**
 * 获取webSocket服务器配置
 */
public class WebSockeConfigDao extends RequestDaoImpl {

    @Override
    protected String getUrl() {
        return HttpConfig.GET_WEBSOCKET_CONFIG_URL;
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"type", "idCode", "appName", "version", "appKey"};
    }
}
