// Stand-in for the ILOP demo's device property helper (a vendor sample no registry serves); an IoT API call:
//   getProperties: /thing/properties/get, apiVer 1.0.2, iotAuth, params {"iotId":"..."}
//       answer data {"<identifier>":{"value":<value, JSON text for boxState/boxGps/DVRState/PowerOffEvent>,"time":ms},...}
package com.aliyun.iot.ilop.demo.page.device.adddevice;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;

import java.util.HashMap;
import java.util.Map;

public class DeviceAddBusiness {

    public static void getProperties(String iotId, IoTCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        AddBleDeviceBusiness.send("/thing/properties/get", params, callback);
    }
}
