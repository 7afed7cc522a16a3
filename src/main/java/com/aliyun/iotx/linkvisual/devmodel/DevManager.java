/*
 * Keeps one process-wide cache of IPCDevice objects keyed by iotId, handed out through a lazily
 * created singleton. init stores the Context passed to every IPCDevice created afterwards, so it
 * should run before the first lookup; devices built earlier get a null context. Each lookup reuses
 * a cached device while isValid() holds, and otherwise builds and stores a replacement.
 */
package com.aliyun.iotx.linkvisual.devmodel;

import android.content.Context;

import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建一个单例方便随时取出使用
 * IPC 相关设备对象获取
 *
 */
public class DevManager {


    private Context context;

    private Map<String, IPCDevice> deviceList = new HashMap<>();

    private DevManager() {

    }

    /**
     * The holder class is loaded only on the first getDevManager call, so the instance is created
     * lazily, and JVM class initialisation creates it exactly once.
     */
    private static class PanelDeviceHolder {
        private final static DevManager devManager = new DevManager();
    }

    public static DevManager getDevManager() {
        return PanelDeviceHolder.devManager;
    }

    public void init(Context context) {
        this.context = context;
    }


    public IPCDevice getIPCDevice(String iotId) {
        IPCDevice ipcDevice = null;
        if (deviceList != null && !deviceList.isEmpty() && deviceList.containsKey(iotId)) {
            ipcDevice = deviceList.get(iotId);
            if (!ipcDevice.isValid()) {
                deviceList.remove(iotId);
                ipcDevice = new IPCDevice(context, iotId);
                deviceList.put(iotId, ipcDevice);
            }
        } else {
            if (deviceList == null) {
                deviceList = new HashMap<>();
            }
            ipcDevice = new IPCDevice(context, iotId);
            deviceList.put(iotId, ipcDevice);
        }
        return ipcDevice;
    }

    public IPCDevice getIPCDevice(String iotId, IPanelCallback initCallback) {
        IPCDevice panelDevice = null;
        if (deviceList != null && !deviceList.isEmpty() && deviceList.containsKey(iotId)) {
            panelDevice = deviceList.get(iotId);
            if (!panelDevice.isValid()) {
                deviceList.remove(iotId);
                panelDevice = new IPCDevice(context, iotId, initCallback);
                deviceList.put(iotId, panelDevice);
            } else if(initCallback != null){
                // A valid cached device reports completion at once with true and no extra data.
                // When a device is newly created, the callback goes to the IPCDevice constructor
                // instead.
                initCallback.onComplete(true, null);
            }

        } else {
            if (deviceList == null) {
                deviceList = new HashMap<>();
            }
            panelDevice = new IPCDevice(context, iotId, initCallback);
            deviceList.put(iotId, panelDevice);
        }
        return panelDevice;
    }
}
