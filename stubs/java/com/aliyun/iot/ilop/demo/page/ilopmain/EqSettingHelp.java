// Stand-in for the ILOP demo's device settings helper (a vendor sample no registry serves); IoT API calls:
//   requestUnbind:       /uc/unbindAccountAndDev, apiVer 1.0.2, iotAuth, params {"iotId":"..."}
//   getDevInfoByAccount: /uc/getByAccountAndDev, apiVer 1.0.2, iotAuth, params {"iotId":"..."}
//       answer data: one device with the DeviceInfoBean fields
package com.aliyun.iot.ilop.demo.page.ilopmain;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;

import java.util.HashMap;
import java.util.Map;

public class EqSettingHelp {

    public static void requestUnbind(String iotId, IoTCallback callback) {
        send("/uc/unbindAccountAndDev", iotId, callback);
    }

    public static void getDevInfoByAccount(String iotId, IoTCallback callback) {
        send("/uc/getByAccountAndDev", iotId, callback);
    }

    private static void send(String path, String iotId, IoTCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        new IoTAPIClientFactory().getClient().send(new IoTRequestBuilder().setPath(path).setApiVersion("1.0.2")
                .setAuthType("iotAuth").setParams(params).build(), callback);
    }
}
