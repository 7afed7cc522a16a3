/*
 * Reacts to Wi-Fi P2P broadcasts using the manager, channel and peer listener handed in by its
 * creator. A state change shows a toast saying whether P2P is enabled. A peer-list change asks the
 * manager for the current peers, which reach that listener. Connection changes and changes to this
 * device are only logged.
 */
package com.milato.hzsmartapp.component;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;
import android.widget.Toast;

public class WiFiDirectBroadcastReceiver extends BroadcastReceiver {
    private WifiP2pManager manager;
    private WifiP2pManager.Channel channel;
    private Activity activity;

    WifiP2pManager.PeerListListener myPeerListListener;

    private String Tag = this.getClass().getSimpleName();

    public WiFiDirectBroadcastReceiver(WifiP2pManager manager, WifiP2pManager.Channel channel,
                                       Activity activity, WifiP2pManager.PeerListListener listener) {
        super();
        this.manager = manager;
        this.channel = channel;
        this.activity = activity;
        this.myPeerListListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        /**
         * 判断当前的wifi连接是否可用
         */
        if (WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION.equals(action)) {
            // A missing extra yields -1, which falls into the unavailable branch, as does every
            // state other than ENABLED.
            int state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1);
            if (state == WifiP2pManager.WIFI_P2P_STATE_ENABLED) {
                Toast.makeText(context, "Wifi P2P模式可用", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "Wi-Fi P2P不可用", Toast.LENGTH_LONG).show();
            }

            /**
             * 搜索到的设备有改变时，执行下面的代码
             */
        } else if (WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(action)) {
            Log.e(Tag, "WIFI_P2P_PEERS_CHANGED_ACTION");
            /**
             * 调用这个方法获取peers list
             */
            if (manager != null) {
                // requestPeers answers asynchronously: the peer list arrives later through
                // myPeerListListener, not from this call, and with a null manager nothing is
                // requested.
                manager.requestPeers(channel, myPeerListListener);
            }

            /**
             * 当WiFi直连的连接状态发生变化时执行下面的代码
             */
        } else if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action)) {
            Log.e(Tag, "WIFI_P2P_CONNECTION_CHANGED_ACTION");

            /**
             * 当设备的配置发生变化时执行下面的代码，例如设备名字的改变
             */
        } else if (WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION.equals(action)) {
            Log.e(Tag, "WIFI_P2P_THIS_DEVICE_CHANGED_ACTION");
        }
    }
}
