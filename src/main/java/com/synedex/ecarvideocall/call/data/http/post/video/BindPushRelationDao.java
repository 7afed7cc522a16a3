/*
 * Push-binding request DAO. Its four keys match UnBindPushRelationDao's exactly, so the same
 * positional values fit both binding and unbinding.
 */
package com.synedex.ecarvideocall.call.data.http.post.video;

import com.synedex.ecarvideocall.call.data.http.HttpConfig;
import com.synedex.ecarvideocall.call.data.http.RequestDaoImpl;

/**
 * 绑定推送关系
 */
public class BindPushRelationDao extends RequestDaoImpl {

    @Override
    protected String getUrl() {
        return HttpConfig.REQUEST_BIND_PUSH_RELATION;
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"appKey", "imei", "registrationId", "type"};
    }
}
