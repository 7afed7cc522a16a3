/*
 * On a connectivity change, posts false to two device-connection tags on the default EventBus and
 * then posts true to the A50 connection-check tag. The USER_ACTION_NETWORK_STATE action triggers
 * only the check post, and actions are compared case-insensitively.
 */
package com.milato.hzsmartapp.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.simple.eventbus.EventBus;

/**
 * 监听网络状态的广播
 */
public class NetBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equalsIgnoreCase(intent.getAction())) {
            //通知其他模块 主动断开设备的连接
            EventBus.getDefault().post(false,"DEVICE_CONNECT_LOOP_A60");
            EventBus.getDefault().post(false,"DEVICE_CONNECT_GAODE_BOX");
        }

        //网络状态改变
        if("USER_ACTION_NETWORK_STATE".equalsIgnoreCase(intent.getAction())
                || ConnectivityManager.CONNECTIVITY_ACTION.equalsIgnoreCase(intent.getAction())){
            //如果是网络改变，才重新连接
            EventBus.getDefault().post(true,"TAG_CHECK_A50_CONNECT_STATUS");
        }
    }
}
