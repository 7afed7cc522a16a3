// Stand-in for the Aliyun IoT API client (no registry serves it): sends each request to the IoT API host over HTTP.
//
// Every request is POSTed as JSON to <scheme>://<host><path>, where host is the EnvConfigure value
// "KEY_API_CLIENT_DEFAULT_HOST" (MyApplication sets api.link.aliyun.com) and a path without a leading "/" gets one:
//   {"id":"<request id>","version":"1.0",
//    "request":{"apiVer":"1.0.2","language":"zh-CN","iotToken":"<iotAuth requests, once a credential exists>"},
//    "params":{...the request's params, nested maps as objects...}}
// The answer is read as {"id":"...","code":200,"message":"...","localizedMsg":"...","data":<object|array|string|...>}
// and handed to the callback on the main thread. A transport failure or a body that is not JSON goes to onFailure.
package com.aliyun.iot.aep.sdk.apiclient;

import com.aliyun.iot.aep.sdk.EnvConfigure;
import com.aliyun.iot.aep.sdk.StandInHttp;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;

import org.json.JSONException;
import org.json.JSONObject;

public class IoTAPIClientImpl implements IoTAPIClient {

    private static final IoTAPIClientImpl sInstance = new IoTAPIClientImpl();
    private String mLanguage = "zh-CN";

    public static IoTAPIClientImpl getInstance() {
        return sInstance;
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    @Override
    public void send(final IoTRequest request, final IoTCallback callback) {
        String path = request.getPath().startsWith("/") ? request.getPath() : "/" + request.getPath();
        String url = request.getScheme().name().toLowerCase() + "://"
                + EnvConfigure.getEnvArg("KEY_API_CLIENT_DEFAULT_HOST") + path;
        JSONObject body;
        try {
            JSONObject head = new JSONObject().put("apiVer", request.getApiVersion()).put("language", mLanguage);
            if ("iotAuth".equals(request.getAuthType())) {
                IoTCredentialManageImpl manage = IoTCredentialManageImpl.getInstance(null);
                IoTCredentialData credential = manage == null ? null : manage.getIoTCredential();
                if (credential != null) {
                    head.put("iotToken", credential.iotToken);
                }
            }
            body = new JSONObject().put("id", request.getId()).put("version", "1.0").put("request", head)
                    .put("params", JSONObject.wrap(request.getParams()));
        } catch (JSONException e) {
            callback.onFailure(request, e);
            return;
        }
        StandInHttp.post(url, body, new StandInHttp.OnAnswerListener() {
            @Override
            public void onAnswer(JSONObject answer, Exception error) {
                if (error != null) {
                    callback.onFailure(request, error);
                    return;
                }
                Object data = answer.opt("data");
                callback.onResponse(request, new IoTResponse(answer.optString("id", request.getId()),
                        answer.optInt("code"), data == JSONObject.NULL ? null : data,
                        answer.optString("message"), answer.optString("localizedMsg")));
            }
        });
    }
}
