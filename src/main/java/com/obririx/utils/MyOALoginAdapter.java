/*
 * Login adapter that signs in to the account SDK with an authorization code, which the caller must
 * supply before login runs.
 */
package com.obririx.utils;

import android.content.Context;

import com.alibaba.sdk.android.openaccount.OpenAccountSDK;
import com.alibaba.sdk.android.openaccount.OpenAccountService;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.oa.OALoginAdapter;

public class MyOALoginAdapter extends OALoginAdapter {

    private String authCode;
    private Context context;

    public MyOALoginAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void login(ILoginCallback callback) {
        // setAuthCode must run before login, since the field is read here as it stands; if it was
        // never set, null is passed on.
        authLogin(authCode, callback);
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    private void authLogin(String authCode, ILoginCallback callback){
        OpenAccountService accountService = OpenAccountSDK.getService(OpenAccountService.class);
        accountService.authCodeLogin(context, authCode, new OALoginCallback(callback));
    }
}
