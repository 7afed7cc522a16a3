/*
 * Request DAO for the verification-code endpoint; mobile is its only key.
 */
package com.synedex.ecarvideocall.call.data.http;

/**
 * 申请验证码
 */
public class GetVerificatDao extends RequestDaoImpl {

    @Override
    protected String getUrl() {
        return HttpConfig.GET_VERIFICAT;
    }

    @Override
    protected String[] getKeys() {
        return new String[]{"mobile"};
    }
}
