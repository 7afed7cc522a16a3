/*
 * Logout request DAO that sends wifiMac then imei. It uses the same key order as
 * FindRegisterInfoDao and differs only in its endpoint.
 */
package com.synedex.ecarvideocall.call.data.http.post.video;

import com.synedex.ecarvideocall.call.data.http.HttpConfig;
import com.synedex.ecarvideocall.call.data.http.RequestDaoImpl;

/**
 * 退出登录
 */
public class ExistLoginDao extends RequestDaoImpl {

    @Override
    protected String getUrl() {
        return HttpConfig.REQUEST_EXIST_USER_LOGIN;
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"wifiMac", "imei"};
    }
}
