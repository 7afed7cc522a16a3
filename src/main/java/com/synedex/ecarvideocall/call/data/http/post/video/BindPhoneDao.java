/*
 * Phone-binding request DAO: the endpoint from HttpConfig plus four ordered keys, so values go in
 * as mobile, verifyCode, imei, then curIp.
 */
package com.synedex.ecarvideocall.call.data.http.post.video;

import com.synedex.ecarvideocall.call.data.http.HttpConfig;
import com.synedex.ecarvideocall.call.data.http.RequestDaoImpl;

/**
 * 绑定手机号
 */
public class BindPhoneDao extends RequestDaoImpl {

    @Override
    protected String getUrl() {
        return HttpConfig.REQUEST_BIND_PHONE;
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"mobile", "verifyCode", "imei", "curIp"};
    }
}
