// Stand-in for the Ali member SDK's login service (no registry serves it); see MemberSDK.
package com.ali.auth.third.login;

import com.ali.auth.third.core.callback.LoginCallback;

public interface LoginService {
    void auth(LoginCallback callback);
}
