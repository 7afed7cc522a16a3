// Stand-in for the ILOP SDK's LoginBusiness (no registry serves it): holds the login adapter that the app
// registers (ApplicationHelper registers MyOALoginAdapter) and runs logins through it.
package com.aliyun.iot.aep.sdk.login;

import com.aliyun.iot.aep.sdk.login.data.UserInfo;

public class LoginBusiness {

    private static ILoginAdapter sLoginAdapter;

    public static void init(ILoginAdapter loginAdapter) {
        sLoginAdapter = loginAdapter;
    }

    public static ILoginAdapter getLoginAdapter() {
        return sLoginAdapter;
    }

    public static void login(ILoginCallback callback) {
        sLoginAdapter.login(callback);
    }

    public static UserInfo getUserInfo() {
        return sLoginAdapter == null ? null : sLoginAdapter.getUserInfo();
    }
}
