/*
 * Binding-lookup request DAO: positional values map to wifiMac then imei and go to the HttpConfig
 * registration-info endpoint.
 */
package com.synedex.ecarvideocall.call.data.http.post.video;

import com.synedex.ecarvideocall.call.data.http.HttpConfig;
import com.synedex.ecarvideocall.call.data.http.RequestDaoImpl;

/**
 * 绑定信息查询
 */
public class FindRegisterInfoDao extends RequestDaoImpl {

    @Override
    protected String getUrl() {
        return HttpConfig.FIND_RESISTER_INFO;
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"wifiMac", "imei"};
    }
}
