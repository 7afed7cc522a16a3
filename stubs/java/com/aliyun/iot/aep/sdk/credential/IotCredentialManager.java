// Stand-in for the ILOP SDK's IoT credential manager (no registry serves it).
//
// asyncRefreshIoTCredential exchanges the signed-in OpenAccount session for an IoT credential through the IoT API:
//   path /account/createSessionByAuthCode, apiVer 1.0.4, no iotAuth, params {"authCode":"<session id>","accountType":"OA_SESSION"}
//   answer data {"identityId":"...","iotToken":"..."}
// The credential is kept in the "iot_credential" preferences, so it outlives a restart.
package com.aliyun.iot.aep.sdk.credential;

import android.content.Context;
import android.content.SharedPreferences;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientImpl;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IotCredentialManager {

    public interface IoTCredentialListener {
        void onRefreshIoTCredentialSuccess(IoTCredentialData data);

        void onRefreshIoTCredentialFailed(IoTCredentialManageError error);
    }

    public interface IoTCredentialManage {
        IoTCredentialData getIoTCredential();

        void asyncRefreshIoTCredential(IoTCredentialListener listener);
    }

    public static class IoTCredentialManageError {
        public String detail;

        public IoTCredentialManageError(String detail) {
            this.detail = detail;
        }
    }

    public static class IoTCredentialManageImpl implements IoTCredentialManage {

        private static IoTCredentialManageImpl sInstance;
        private final SharedPreferences mPreferences;

        private IoTCredentialManageImpl(Context context) {
            mPreferences = context.getSharedPreferences("iot_credential", Context.MODE_PRIVATE);
        }

        /**
         * The state lives in the preferences, so a context renews the instance; a null context returns the last one.
         */
        public static synchronized IoTCredentialManageImpl getInstance(Context context) {
            if (context != null) {
                sInstance = new IoTCredentialManageImpl(context.getApplicationContext());
            }
            return sInstance;
        }

        @Override
        public IoTCredentialData getIoTCredential() {
            if (!mPreferences.contains("identity")) {
                return null;
            }
            IoTCredentialData data = new IoTCredentialData();
            data.identity = mPreferences.getString("identity", null);
            data.iotToken = mPreferences.getString("iotToken", null);
            return data;
        }

        @Override
        public void asyncRefreshIoTCredential(final IoTCredentialListener listener) {
            Map<String, Object> params = new HashMap<>();
            params.put("authCode", LoginBusiness.getUserInfo() == null ? null : LoginBusiness.getUserInfo().sessionId);
            params.put("accountType", "OA_SESSION");
            IoTRequest request = new IoTRequestBuilder().setPath("/account/createSessionByAuthCode")
                    .setApiVersion("1.0.4").setParams(params).build();
            IoTAPIClientImpl.getInstance().send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest request, Exception e) {
                    listener.onRefreshIoTCredentialFailed(new IoTCredentialManageError(e.toString()));
                }

                @Override
                public void onResponse(IoTRequest request, IoTResponse response) {
                    if (response.getCode() != 200 || !(response.getData() instanceof JSONObject)) {
                        listener.onRefreshIoTCredentialFailed(new IoTCredentialManageError(response.getCode() + " " + response.getMessage()));
                        return;
                    }
                    JSONObject data = (JSONObject) response.getData();
                    mPreferences.edit().putString("identity", data.optString("identityId"))
                            .putString("iotToken", data.optString("iotToken")).apply();
                    listener.onRefreshIoTCredentialSuccess(getIoTCredential());
                }
            });
        }
    }
}
