// Stand-in for the ILOP SDK's login adapter interface (no registry serves it).
package com.aliyun.iot.aep.sdk.login;

import com.aliyun.iot.aep.sdk.login.data.UserInfo;

public interface ILoginAdapter {
    void login(ILoginCallback callback);

    /** null until a login succeeds. */
    UserInfo getUserInfo();
}
