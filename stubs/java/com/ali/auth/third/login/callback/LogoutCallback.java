// Stand-in for the Ali member SDK's logout callback (no registry serves it).
package com.ali.auth.third.login.callback;

public interface LogoutCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
