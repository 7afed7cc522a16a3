/*
 * Phone-doctor request DAO that sends two positional values, mobile then imei, to the HttpConfig
 * phone-doctor endpoint.
 */
package com.synedex.ecarvideocall.call.data.http.post.video;

import com.synedex.ecarvideocall.call.data.http.HttpConfig;
import com.synedex.ecarvideocall.call.data.http.RequestDaoImpl;

/**
 * 手机医生
 */
public class PhoneDocDao extends RequestDaoImpl {

    @Override
    protected String getUrl() {
        return HttpConfig.REQUEST_PHONE_DOC;
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"mobile", "imei"};
    }
}
