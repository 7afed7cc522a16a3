// Stand-in for the Ali member SDK's init callback (no registry serves it).
package com.ali.auth.third.core.callback;

public interface InitResultCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
