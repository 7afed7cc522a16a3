// Stand-in for the LinkVisual IPC demo's helper (a vendor sample no registry serves): init hands the application
// to the held DevManager, which builds the IPC devices with it.
package com.aliyun.iot.demo.ipcview;

import android.content.Context;

import com.aliyun.iotx.linkvisual.devmodel.DevManager;

public class IPCViewHelper {

    private static final IPCViewHelper sInstance = new IPCViewHelper();

    public static IPCViewHelper getInstance() {
        return sInstance;
    }

    public void init(Context context, String version) {
        DevManager.getDevManager().init(context);
    }
}
