/*
 * Avatar-upload DAO: three positional values map to image, cid and type, sent to the HttpConfig
 * user-image endpoint.
 */
package com.synedex.ecarvideocall.call.data.http.post.video;

import com.synedex.ecarvideocall.call.data.http.HttpConfig;
import com.synedex.ecarvideocall.call.data.http.RequestDaoImpl;

/**
 * 上传头像
 */
public class UploadPicDao extends RequestDaoImpl {

    @Override
    protected String getUrl() {
        return HttpConfig.REQUEST_SET_USER_IMAGE;
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"image", "cid", "type"};
    }
}
