// Stand-in for the LinkVisual IPC device model (beside the held DevManager; no registry serves it). Its calls are
// IoT API requests (IoTAPIClientImpl), apiVer 2.0.0, iotAuth, each with params {"iotId":"..."} and:
//   presentedCloudStorageConsume: /vision/customer/cloudstorage/presented/consume
//   queryPresentedCloudStorage:   /vision/customer/cloudstorage/presented/query
//   getEventRecordPlan2Dev:       /vision/customer/eventrecord/plan/getbyiotid  + {"streamType"}
//   addEventRecordPlan2Dev:       /vision/customer/eventrecord/plan/bind        + {"planId","streamType"}
package com.aliyun.iotx.linkvisual.devmodel;

import android.content.Context;

import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientImpl;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;

import java.util.HashMap;
import java.util.Map;

public class IPCDevice {

    private final String mIotId;

    public IPCDevice(Context context, String iotId) {
        mIotId = iotId;
    }

    /**
     * The device model needs no loading here, so initCallback hears success at once.
     */
    public IPCDevice(Context context, String iotId, IPanelCallback initCallback) {
        this(context, iotId);
        if (initCallback != null) {
            initCallback.onComplete(true, null);
        }
    }

    public boolean isValid() {
        return mIotId != null;
    }

    public void presentedCloudStorageConsume(IoTCallback callback) {
        send("/vision/customer/cloudstorage/presented/consume", params(), callback);
    }

    public void queryPresentedCloudStorage(IoTCallback callback) {
        send("/vision/customer/cloudstorage/presented/query", params(), callback);
    }

    public void getEventRecordPlan2Dev(int streamType, IoTCallback callback) {
        Map<String, Object> params = params();
        params.put("streamType", streamType);
        send("/vision/customer/eventrecord/plan/getbyiotid", params, callback);
    }

    public void addEventRecordPlan2Dev(String planId, int streamType, IoTCallback callback) {
        Map<String, Object> params = params();
        params.put("planId", planId);
        params.put("streamType", streamType);
        send("/vision/customer/eventrecord/plan/bind", params, callback);
    }

    private Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", mIotId);
        return params;
    }

    public static void send(String path, Map<String, Object> params, IoTCallback callback) {
        IoTAPIClientImpl.getInstance().send(new IoTRequestBuilder().setPath(path).setApiVersion("2.0.0")
                .setAuthType("iotAuth").setParams(params).build(), callback);
    }
}
