// Stand-in for the LinkVisual IPC demo's connectivity receiver (a vendor sample no registry serves).
package com.aliyun.iot.demo.ipcview.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetWorkStateReceiver extends BroadcastReceiver {

    private final NetWorkChangeListener mListener;

    public NetWorkStateReceiver(NetWorkChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mListener.stateChanged(NetworkUtil.getCurrentNetworkState(context));
    }
}
