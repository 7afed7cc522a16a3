// Stand-in for the LinkVisual IPC demo's network helper (a vendor sample no registry serves).
package com.aliyun.iot.demo.ipcview.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    public static NetworkStateEnum getCurrentNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkStateEnum.NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkStateEnum.WIFI : NetworkStateEnum.MOBILE;
    }
}
