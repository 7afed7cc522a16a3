// Stand-in for the LinkVisual IPC manager (no registry serves it): hands out the IPC device of an iotId (through
// the held DevManager) and sets event recording plans. Plans are IoT API calls (IoTAPIClientImpl):
//   setEventRecordPlan: /vision/customer/eventrecord/plan/set, apiVer 2.0.0, iotAuth, params {"name","eventTypeList",
//       "preRecordDuration","recordDuration","allDay","timeSectionList"}; answer data {"planId":"..."}
package com.aliyun.iotx.linkvisual;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iotx.linkvisual.devmodel.DevManager;
import com.aliyun.iotx.linkvisual.devmodel.IPCDevice;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IPCManager {

    private static final IPCManager sInstance = new IPCManager();

    public static IPCManager getInstance() {
        return sInstance;
    }

    public IPCDevice getDevice(String iotId) {
        return DevManager.getDevManager().getIPCDevice(iotId);
    }

    public void setEventRecordPlan(String name, List<Integer> eventTypeList, int preRecordDuration, int recordDuration,
                                   boolean allDay, List<Integer[]> timeSectionList, IoTCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("eventTypeList", eventTypeList);
        params.put("preRecordDuration", preRecordDuration);
        params.put("recordDuration", recordDuration);
        params.put("allDay", allDay);
        params.put("timeSectionList", timeSectionList);
        IPCDevice.send("/vision/customer/eventrecord/plan/set", params, callback);
    }
}
