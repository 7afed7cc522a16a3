/*
 * Login DAO: three positional values map to imei, curIp and whiteCheck at the HttpConfig
 * user-login endpoint.
 */
package com.synedex.ecarvideocall.call.data.http.post.video;

import com.synedex.ecarvideocall.call.data.http.HttpConfig;
import com.synedex.ecarvideocall.call.data.http.RequestDaoImpl;

/**
 * 用户登录
 */
public class UserLoginDao extends RequestDaoImpl {

    @Override
    protected String getUrl() {
        return HttpConfig.REQUEST_USER_LOGIN;
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"imei", "curIp", "whiteCheck"};
    }
}
