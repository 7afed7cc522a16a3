/*
 * Direct-login DAO with eight ordered keys, from imei through noSign. The sixth and seventh values
 * are businessCode and productId, so callers must keep this order.
 */
package com.synedex.ecarvideocall.call.data.http.post.video;

import com.synedex.ecarvideocall.call.data.http.HttpConfig;
import com.synedex.ecarvideocall.call.data.http.RequestDaoImpl;

/**
 * 直接登录（注册通话服务）
 */
public class UserDirectLoginDao extends RequestDaoImpl {

    @Override
    protected String getUrl() {
        return HttpConfig.REQUEST_USER_DIRECT_LOGIN;
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"imei", "mobile", "carCode", "deviceType", "spCode", "businessCode", "productId", "noSign"};
    }
}
