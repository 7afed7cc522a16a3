// Stand-in for the Baichuan login adapter (a sign-in service no registry serves). The Taobao session lives in the
// app only, so signing out ends it locally and cannot fail.
package com.alibaba.baichuan.android.trade.adapter.login;

import android.app.Activity;

import com.ali.auth.third.login.callback.LogoutCallback;

public class AlibcLogin {

    private static final AlibcLogin sInstance = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return sInstance;
    }

    public void logout(Activity activity, LogoutCallback callback) {
        callback.onSuccess();
    }
}
