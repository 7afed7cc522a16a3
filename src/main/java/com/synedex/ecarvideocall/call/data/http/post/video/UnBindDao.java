/*
 * Unbind DAO that takes mac then imei. The key here is mac, not the wifiMac used by the lookup and
 * logout DAOs.
 */
package com.synedex.ecarvideocall.call.data.http.post.video;

import com.synedex.ecarvideocall.call.data.http.HttpConfig;
import com.synedex.ecarvideocall.call.data.http.RequestDaoImpl;

/**
 * 解绑设备
 */
public class UnBindDao extends RequestDaoImpl {

    @Override
    protected String getUrl() {
        return HttpConfig.REQUEST_UN_BIND;
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"mac", "imei"};
    }
}
