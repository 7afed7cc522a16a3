/*
 * Default-device switch DAO: values map to newIccid, newImei, then oldImei, so the new device's
 * identifiers come before the old one's.
 */
package com.synedex.ecarvideocall.call.data.http.post.video;

import com.synedex.ecarvideocall.call.data.http.HttpConfig;
import com.synedex.ecarvideocall.call.data.http.RequestDaoImpl;

/**
 * 切换默认设备
 */
public class SwitchDefaultDevice extends RequestDaoImpl {

    @Override
    protected String getUrl() {
        return HttpConfig.REQUEST_SWITCH_DEVICE;
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"newIccid", "newImei", "oldImei"};
    }
}
