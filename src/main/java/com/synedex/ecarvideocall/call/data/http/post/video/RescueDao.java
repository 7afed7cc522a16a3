/*
 * Rescue-upload DAO with fifteen ordered keys, so one shifted value misplaces every field after
 * it. For example, the seventh and eighth values are lat and lng, and the fourteenth is callNo.
 */
package com.synedex.ecarvideocall.call.data.http.post.video;

import com.synedex.ecarvideocall.call.data.http.HttpConfig;
import com.synedex.ecarvideocall.call.data.http.RequestDaoImpl;

/**
 * 上传救援信息
 */
public class RescueDao extends RequestDaoImpl {

    @Override
    protected String getUrl() {
        return HttpConfig.RESCUE_REQUEST;
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"mobile", "manuId", "cid", "iccid", "imei", "terminalId", "lat", "lng", "sosType", "collision", "sosReqType", "platformsTerminalId", "skillCode", "callNo", "devType"};
    }
}
