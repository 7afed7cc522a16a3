/*
 * Position-upload DAO with thirteen ordered keys. Like RescueDao, its first three keys and its
 * seventh and eighth (lat, lng) line up, but here callNo is twelfth and from comes last.
 */
package com.synedex.ecarvideocall.call.data.http.post.video;

import com.synedex.ecarvideocall.call.data.http.HttpConfig;
import com.synedex.ecarvideocall.call.data.http.RequestDaoImpl;

/**
 * 上传位置信息
 */
public class UploadPositionDao extends RequestDaoImpl {

    @Override
    protected String getUrl() {
        return HttpConfig.UPLOAD_POSITION;
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"mobile", "manuId", "cid", "imsi", "deviceId", "nickname", "lat", "lng", "sosType", "platformsTerminalId", "skillCode", "callNo", "from"};
    }
}
