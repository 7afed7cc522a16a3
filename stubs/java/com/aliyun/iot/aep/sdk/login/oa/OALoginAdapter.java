// Stand-in for the ILOP SDK's OpenAccount login adapter (no registry serves it). Subclasses start the OpenAccount
// login and hand its result to an OALoginCallback, which keeps the session and, before reporting success,
// exchanges it for the IoT credential (IotCredentialManager).
package com.aliyun.iot.aep.sdk.login.oa;

import android.content.Context;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialListener;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageError;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.aep.sdk.login.ILoginAdapter;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.data.UserInfo;

public abstract class OALoginAdapter implements ILoginAdapter {

    private final Context mContext;
    private UserInfo mUserInfo;

    public OALoginAdapter(Context context) {
        mContext = context;
    }

    @Override
    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public class OALoginCallback implements LoginCallback {

        private final ILoginCallback mCallback;

        public OALoginCallback(ILoginCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onSuccess(OpenAccountSession session) {
            UserInfo userInfo = new UserInfo();
            userInfo.openId = session.openId;
            userInfo.sessionId = session.sid;
            mUserInfo = userInfo;
            IoTCredentialManageImpl.getInstance(mContext).asyncRefreshIoTCredential(new IoTCredentialListener() {
                @Override
                public void onRefreshIoTCredentialSuccess(IoTCredentialData data) {
                    mCallback.onLoginSuccess();
                }

                @Override
                public void onRefreshIoTCredentialFailed(IoTCredentialManageError error) {
                    mCallback.onLoginFailed(-1, error.detail);
                }
            });
        }

        @Override
        public void onFailure(int code, String message) {
            mCallback.onLoginFailed(code, message);
        }
    }
}
