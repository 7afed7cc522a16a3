// Stand-in for the ILOP demo's device-list and rename helpers (a vendor sample no registry serves); both are IoT
// API calls (IoTAPIClientImpl):
//   queryListByAccount: /uc/listBindingByAccount, apiVer 1.0.2, iotAuth, params {}
//       answer data {"data":[DeviceInfoBean fields...]}
//   requestChangeName:  /uc/setDeviceNickName, apiVer 1.0.2, iotAuth, params {"iotId":"...","nickName":"..."}
package com.aliyun.iot.ilop.demo.page.device.adddevice;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;

import java.util.HashMap;
import java.util.Map;

public class AddBleDeviceBusiness {

    public static void queryListByAccount(IoTCallback callback) {
        send("/uc/listBindingByAccount", new HashMap<String, Object>(), callback);
    }

    public static void requestChangeName(String iotId, String nickName, IoTCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        params.put("nickName", nickName);
        send("/uc/setDeviceNickName", params, callback);
    }

    static void send(String path, Map<String, Object> params, IoTCallback callback) {
        new IoTAPIClientFactory().getClient().send(new IoTRequestBuilder().setPath(path).setApiVersion("1.0.2")
                .setAuthType("iotAuth").setParams(params).build(), callback);
    }
}
