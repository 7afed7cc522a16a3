// Stand-in for the Link SDK's local device manager (no registry serves it). The bind token that a freshly
// networked device announces is read through the IoT API (IoTAPIClientImpl):
//   /awss/token/get, apiVer 1.0.0, iotAuth, params {"productKey":"...","deviceName":"..."}; answer data "<token>"
// A timeout, another code, or data that is no string goes to onFail.
package com.aliyun.alink.business.devicecenter.api.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientImpl;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;

import java.util.HashMap;
import java.util.Map;

public class LocalDeviceMgr {

    private static final LocalDeviceMgr sInstance = new LocalDeviceMgr();

    public static LocalDeviceMgr getInstance() {
        return sInstance;
    }

    /**
     * The listener hears once: the answer, or onFail when none came within timeoutMillis.
     */
    public void getDeviceToken(Context context, String productKey, String deviceName, int timeoutMillis,
                               final IOnDeviceTokenGetListener listener) {
        final boolean[] answered = new boolean[1];
        final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                answered[0] = true;
                listener.onFail("no token within the timeout");
            }
        };
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(timeout, timeoutMillis);
        Map<String, Object> params = new HashMap<>();
        params.put("productKey", productKey);
        params.put("deviceName", deviceName);
        IoTAPIClientImpl.getInstance().send(new IoTRequestBuilder().setPath("/awss/token/get").setApiVersion("1.0.0")
                .setAuthType("iotAuth").setParams(params).build(), new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                onResponse(request, new IoTResponse(request.getId(), -1, null, e.toString(), e.toString()));
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                if (answered[0]) {
                    return;
                }
                answered[0] = true;
                handler.removeCallbacks(timeout);
                if (response.getCode() == 200 && response.getData() instanceof String) {
                    listener.onSuccess((String) response.getData());
                } else {
                    listener.onFail(response.getCode() + " " + response.getMessage());
                }
            }
        });
    }
}
