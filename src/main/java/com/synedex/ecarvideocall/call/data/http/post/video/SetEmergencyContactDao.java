/*
 * Emergency-contact DAO: three positional values become contactName, contactMobile and cid, in
 * that order, sent to the HttpConfig emergency-contact endpoint.
 */
package com.synedex.ecarvideocall.call.data.http.post.video;

import com.synedex.ecarvideocall.call.data.http.HttpConfig;
import com.synedex.ecarvideocall.call.data.http.RequestDaoImpl;

/**
 * 设置紧急联系人
 */
public class SetEmergencyContactDao extends RequestDaoImpl {

    @Override
    protected String getUrl() {
        return HttpConfig.REQUEST_SET_EMERGENCY_CONTACT;
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"contactName", "contactMobile", "cid"};
    }
}
