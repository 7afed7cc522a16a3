/*
 * Push-unbinding DAO with the same four ordered keys as BindPushRelationDao (appKey, imei,
 * registrationId, type) but the unbind endpoint.
 */
package com.synedex.ecarvideocall.call.data.http.post.video;

import com.synedex.ecarvideocall.call.data.http.HttpConfig;
import com.synedex.ecarvideocall.call.data.http.RequestDaoImpl;

/**
 * 解除推送关系
 */
public class UnBindPushRelationDao extends RequestDaoImpl {

    @Override
    protected String getUrl() {
        return HttpConfig.REQUEST_UNBIND_PUSH_RELATION;
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"appKey", "imei", "registrationId", "type"};
    }
}
