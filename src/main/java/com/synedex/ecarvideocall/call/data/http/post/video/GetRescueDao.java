/*
 * Rescue-info query DAO: four positional values map to terminalType, answerState, cid and noSign
 * at the HttpConfig rescue-info endpoint.
 */
package com.synedex.ecarvideocall.call.data.http.post.video;

import com.synedex.ecarvideocall.call.data.http.HttpConfig;
import com.synedex.ecarvideocall.call.data.http.RequestDaoImpl;

/**
 * 车辆救援信息
 */
public class GetRescueDao extends RequestDaoImpl {

    @Override
    protected String getUrl() {
        return HttpConfig.REQUEST_GET_RESCUE_INFO;
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"terminalType", "answerState", "cid", "noSign"};
    }
}
