/*
 * Device-registration DAO with five ordered keys: the first value fills mode, and the rest fill
 * iccid, imsi, imei and mobile.
 */
package com.synedex.ecarvideocall.call.data.http.post.video;

import com.synedex.ecarvideocall.call.data.http.HttpConfig;
import com.synedex.ecarvideocall.call.data.http.RequestDaoImpl;

/**
 * 设备注册
 */
public class RegisterInfoDao extends RequestDaoImpl {

    @Override
    protected String getUrl() {
        return HttpConfig.REQUEST_RESISTER_INFO;
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"mode", "iccid", "imsi", "imei", "mobile"};
    }
}
