/*
 * Nickname DAO: the first value maps to the key wechatName and the second to cid, sent to the
 * HttpConfig nickname endpoint.
 */
package com.synedex.ecarvideocall.call.data.http.post.video;

import com.synedex.ecarvideocall.call.data.http.HttpConfig;
import com.synedex.ecarvideocall.call.data.http.RequestDaoImpl;

/**
 * 设置昵称
 */
public class SetNickNameDao extends RequestDaoImpl {

    @Override
    protected String getUrl() {
        return HttpConfig.REQUEST_SET_NICKNAME;
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"wechatName", "cid"};
    }
}
