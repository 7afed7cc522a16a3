// Stand-in for the LinkVisual IPC demo's settings controller (a vendor sample no registry serves): reads the
// device's StreamVideoQuality and ForceIFrame properties (DeviceAddBusiness.getProperties, data
// {"StreamVideoQuality":{"value":1},"ForceIFrame":{"value":0|1}}) into SharePreferenceManager.
package com.aliyun.iot.demo.ipcview.manager;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.ilop.demo.page.device.adddevice.DeviceAddBusiness;

import org.json.JSONObject;

public class SettingsCtrl {

    private static final SettingsCtrl sInstance = new SettingsCtrl();

    public static SettingsCtrl getInstance() {
        return sInstance;
    }

    public void getProperties(String iotId) {
        DeviceAddBusiness.getProperties(iotId, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                if (response.getCode() != 200 || !(response.getData() instanceof JSONObject)) {
                    return;
                }
                JSONObject properties = (JSONObject) response.getData();
                SharePreferenceManager manager = SharePreferenceManager.getInstance();
                if (properties.optJSONObject("StreamVideoQuality") != null) {
                    manager.setStreamVideoQuality(properties.optJSONObject("StreamVideoQuality").optInt("value"));
                }
                if (properties.optJSONObject("ForceIFrame") != null) {
                    manager.setForceIFrameSwitch(properties.optJSONObject("ForceIFrame").optInt("value") == 1);
                }
            }
        });
    }
}
