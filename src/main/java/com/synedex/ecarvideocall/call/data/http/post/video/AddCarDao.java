/*
 * Add-vehicle request DAO: the HttpConfig endpoint plus five ordered keys, so the first value
 * passed maps to imei and the fifth to carID.
 */
package com.synedex.ecarvideocall.call.data.http.post.video;

import com.synedex.ecarvideocall.call.data.http.HttpConfig;
import com.synedex.ecarvideocall.call.data.http.RequestDaoImpl;

/**
 * 添加车辆
 */
public class AddCarDao extends RequestDaoImpl {

    @Override
    protected String getUrl() {
        return HttpConfig.REQUEST_ADD_CAR;
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"imei", "frameNumber", "carNo", "engineNumber", "carID"};
    }
}
