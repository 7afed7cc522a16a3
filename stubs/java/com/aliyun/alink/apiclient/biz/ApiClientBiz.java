// Stand-in for the Link SDK's biz API client (no registry serves it). usageTrack is an IoT API call
// (IoTAPIClientImpl): /app/usage/track, apiVer 1.0.0, params {"category","module","event","properties"}.
package com.aliyun.alink.apiclient.biz;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientImpl;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;

import java.util.HashMap;
import java.util.Map;

public class ApiClientBiz {

    private static final ApiClientBiz sInstance = new ApiClientBiz();

    public static ApiClientBiz getInstance() {
        return sInstance;
    }

    public void usageTrack(String category, String module, String event, Map<String, String> properties,
                           final IApiClientBizCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("category", category);
        params.put("module", module);
        params.put("event", event);
        params.put("properties", properties);
        IoTAPIClientImpl.getInstance().send(new IoTRequestBuilder().setPath("/app/usage/track").setApiVersion("1.0.0")
                .setParams(params).build(), new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                callback.onFail(e);
            }

            @Override
            public void onResponse(IoTRequest request, final IoTResponse response) {
                callback.onResponse(new IApiClientResponse() {
                    @Override
                    public String toString() {
                        return response.getCode() + " " + response.getData();
                    }
                });
            }
        });
    }
}
