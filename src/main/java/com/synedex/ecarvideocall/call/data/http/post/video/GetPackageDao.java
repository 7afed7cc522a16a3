/*
 * Package-query request DAO: the three values passed map by position to cid, iccid and noSign at
 * the HttpConfig package endpoint.
 */
package com.synedex.ecarvideocall.call.data.http.post.video;

import com.synedex.ecarvideocall.call.data.http.HttpConfig;
import com.synedex.ecarvideocall.call.data.http.RequestDaoImpl;

/**
 * 查询套餐
 */
public class GetPackageDao extends RequestDaoImpl {

    @Override
    protected String getUrl() {
        return HttpConfig.REQUEST_GET_PACKAGE_INFO;
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"cid", "iccid", "noSign"};
    }
}
