/*
 * Traffic-violation query DAO with six ordered keys. Values run imei, carCode, vin, engineNum,
 * deviceType and finally noSign, sent to the HttpConfig endpoint.
 */
package com.synedex.ecarvideocall.call.data.http.post.video;

import com.synedex.ecarvideocall.call.data.http.HttpConfig;
import com.synedex.ecarvideocall.call.data.http.RequestDaoImpl;

/**
 * 查询违章
 */
public class GetWeiZhangDao extends RequestDaoImpl {

    @Override
    protected String getUrl() {
        return HttpConfig.REQUEST_GET_WEIZHANG;
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"imei", "carCode", "vin", "engineNum", "deviceType", "noSign"};
    }
}
