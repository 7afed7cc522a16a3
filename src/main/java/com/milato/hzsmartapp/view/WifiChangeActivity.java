/*
 * Finds Wi-Fi Direct peers, connects to or disconnects from one, and sends two mode-change
 * commands over the network. onCreate wires the buttons, a RecyclerView adapter fed by the peer
 * list listener, the WifiP2pManager channel and a broadcast receiver built from them; the receiver
 * is registered only between onResume and onPause. Tapping a listed peer picks an action by its
 * status: connect when available, confirm-then-cancel when invited, confirm-then-remove-group when
 * connected. The two AsyncTasks run on a shared pool and report success only when the response
 * holds an expected marker.
 */
package com.milato.hzsmartapp.view;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WpsInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.net.CameraCommand;
import com.milato.hzsmartapp.adapter.AdapterCallback;
import com.milato.hzsmartapp.adapter.P2PDeviceListAdapter;
import com.milato.hzsmartapp.component.WiFiDirectBroadcastReceiver;
import com.milato.hzsmartapp.support.DialogCallback;
import com.milato.hzsmartapp.support.DisconnectDialog;
import com.milato.hzsmartapp.support.ShortTimeTaskPool;
import com.milato.hzsmartapp.support.UninvitedDialog;
import com.milato.hzsmartapp.util.NetWorkUtils;

import java.net.URL;

public class WifiChangeActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Log tag taken from the runtime class name.
     */
    private String Tag = getClass().getSimpleName();

    private P2PDeviceListAdapter mAdapter = null;

    private RecyclerView rv_device_list = null;

    /**
     * Built in onCreate from manager, channel, this activity and the peer listener, and filtered
     * by intentFilter.
     */
    BroadcastReceiver receiver;

    IntentFilter intentFilter;

    WifiP2pManager.PeerListListener myPeerListListener;

    WifiP2pManager manager;

    WifiP2pManager.Channel channel;

    private DisconnectDialog mDisconnectDialog = null;

    private UninvitedDialog mUninvitedDialog = null;

    private LinearLayout ll_return = null;

    private TextView tv_return_title = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p2p_wifi_change_layout);

        ll_return = (LinearLayout) findViewById(R.id.ll_naviview_left);
        ll_return.setOnClickListener(this);

        tv_return_title = (TextView) findViewById(R.id.tv_naviview_left_txt);
        tv_return_title.setText("");

        findViewById(R.id.btn_start_search).setOnClickListener(this);
        findViewById(R.id.btn_stop_search).setOnClickListener(this);
        findViewById(R.id.btn_dvr_ip).setOnClickListener(this);
        findViewById(R.id.btn_android_mode).setOnClickListener(this);
        findViewById(R.id.btn_factory_mode).setOnClickListener(this);
        rv_device_list = (RecyclerView) findViewById(R.id.rv_device_list);
        rv_device_list.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data; onPeersAvailable replaces the data with each new peer list.
        mAdapter = new P2PDeviceListAdapter(this, null);
        mAdapter.setCallback(new AdapterCallback<WifiP2pDevice>() {
            @Override
            public void onViewClick(WifiP2pDevice wifiP2pDevice) {
                super.onViewClick(wifiP2pDevice);
                // FAILED and UNAVAILABLE peers fall through every branch, so tapping them does
                // nothing.
                if (wifiP2pDevice.status == WifiP2pDevice.AVAILABLE) {
                    connect(wifiP2pDevice);
                } else if (wifiP2pDevice.status == WifiP2pDevice.INVITED) {
                    // Guard keeps a dialog from being shown twice; the device name is set before
                    // show so the dialog names the tapped peer.
                    if (mUninvitedDialog != null && !mUninvitedDialog.isShowing()) {
                        mUninvitedDialog.setContent(wifiP2pDevice.deviceName);
                        mUninvitedDialog.show();
                    }
                } else if (wifiP2pDevice.status == WifiP2pDevice.CONNECTED) {
                    if (mDisconnectDialog != null && !mDisconnectDialog.isShowing()) {
                        mDisconnectDialog.setContent(wifiP2pDevice.deviceName);
                        mDisconnectDialog.show();
                    }
                }
            }
        });
        rv_device_list.setAdapter(mAdapter);

        // Passed to the receiver; each call replaces the adapter data with the whole current peer
        // list rather than merging. The isDestroyed check skips callbacks that arrive after the
        // activity is gone.
        myPeerListListener = new WifiP2pManager.PeerListListener() {
            @Override
            public void onPeersAvailable(WifiP2pDeviceList peers) {
                Log.e(Tag, "onPeersAvailable");
                if (!isDestroyed()) {
                    Log.e(Tag, "onPeersAvailable-size=" + peers.getDeviceList().size());
                    mAdapter.setDataSource(peers.getDeviceList());
                }
            }
        };

        manager = (WifiP2pManager) getSystemService(Context.WIFI_P2P_SERVICE);
        // Binding the channel to the main looper makes the WifiP2pManager callbacks run on the UI
        // thread, so they can show Toasts and update the adapter directly.
        channel = manager.initialize(this, getMainLooper(), new WifiP2pManager.ChannelListener() {
            @Override
            public void onChannelDisconnected() {
                Log.e(Tag, "onChannelDisconnected");
            }
        });
        receiver = new WiFiDirectBroadcastReceiver(manager, channel, this, myPeerListListener);
        intentFilter = new IntentFilter();
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);               //接收p2p功能是否可用通知
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);               //接收对等点列表信息action
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);          //已连接状态通知
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);         //本机wifip2p状态信息通知

        // The disconnect dialog confirms removeGroup through disconnectDevice; the uninvited
        // dialog confirms cancelConnect through disconnect.
        mDisconnectDialog = new DisconnectDialog(this);
        mDisconnectDialog.setCallback(new DialogCallback<Void>() {
            @Override
            public void onSure() {
                super.onSure();
                disconnectDevice();
            }
        });
        mUninvitedDialog = new UninvitedDialog(this);
        mUninvitedDialog.setCallback(new DialogCallback<Void>() {
            @Override
            public void onSure() {
                super.onSure();
                disconnect();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must stay paired with the unregister in onPause; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_start_search) {
            boolean flag = true;
            // Runtime permissions exist from API 23. If any is denied,
            // discovery is skipped for this tap, and the user must tap again after granting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //检查权限
                if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED
                        || checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED
                        || checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_DENIED
                        || checkSelfPermission(Manifest.permission.CHANGE_WIFI_STATE) == PackageManager.PERMISSION_DENIED) {
                    flag = false;
                    //申请权限
                    requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_WIFI_STATE,
                                    Manifest.permission.CHANGE_WIFI_STATE},
                            100);

                }
            }

            // Runs even when the permission check already failed, so the permission request and
            // this Toast can both appear on one tap.
            if (!checkWifiIsEnable()) {
                flag = false;
                Toast.makeText(this, R.string.open_wifi_setting, Toast.LENGTH_LONG).show();
            }
            if (flag) {
                discover();
            }
        } else if (v.getId() == R.id.btn_stop_search) {
            stopDiscover();
        } else if (v.getId() == R.id.btn_dvr_ip) {
            // Both calls only log: the DHCP gateway address first, then the P2P group owner
            // address once it arrives.
            onWifiConnected();
            requesConnectInfo();
        } else if (v.getId() == R.id.ll_naviview_left) {
            finish();
        } else if (v.getId() == R.id.btn_android_mode) {
            //设置android mode
            new SetAndroidTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (v.getId() == R.id.btn_factory_mode) {
            //切换到工厂模式
            new SetFactoryTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        }
    }

    /**
     * 发现
     */
    public void discover() {
        // discoverPeers only starts a scan; found peers arrive through the receiver's
        // peers-changed broadcast, not this listener, whose failure reason is only logged.
        manager.discoverPeers(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                Log.e(Tag, "discover-onSuccess");
            }

            @Override
            public void onFailure(int i) {
                Log.e(Tag, "discover-onFailure");
            }
        });
    }

    /**
     * 停止扫描
     */
    public void stopDiscover() {
        // Stops the scan; the adapter keeps the last list until a new peer list arrives.
        manager.stopPeerDiscovery(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                Log.e(Tag, "discover-onSuccess");
            }

            @Override
            public void onFailure(int i) {
                Log.e(Tag, "discover-onFailure");
            }
        });
    }

    /**
     * 连接行车记录仪
     */
    public void connect(WifiP2pDevice deviceEntity) {
        // Push-button WPS with only the peer address set; other WifiP2pConfig fields keep their
        // defaults.
        WifiP2pConfig config = new WifiP2pConfig();

        config.deviceAddress = deviceEntity.deviceAddress;

        config.wps.setup = WpsInfo.PBC;

        manager.connect(channel, config, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                // onSuccess only means the framework accepted the request, so the connection info
                // asked for here may not yet show a formed group.
                requesConnectInfo();
            }

            @Override
            public void onFailure(int reason) {
                Log.e(Tag, "connect onFailure=" + reason);
                Toast.makeText(WifiChangeActivity.this, "连接失败code=" + reason + "！", Toast.LENGTH_LONG).show();
            }
        });
    }

    public void disconnect(){
        // cancelConnect aborts a pending negotiation, which is why the invited-peer dialog leads
        // here; on success discovery restarts to refresh the list.
        manager.cancelConnect(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                Toast.makeText(WifiChangeActivity.this, "断开成功！", Toast.LENGTH_LONG).show();
                discover();
            }

            @Override
            public void onFailure(int reason) {
                Log.e(Tag, "connect onFailure=" + reason);
                Toast.makeText(WifiChangeActivity.this, "断开失败code=" + reason + "！", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 创建组
     */
    public void createroup() {
        // Asks the framework to form a group with this device as owner; the result is only logged.
        manager.createGroup(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                Log.e(Tag, "createGroup onSuccess");
            }

            @Override
            public void onFailure(int reason) {
                Log.e(Tag, "createGroup onFailure: " + reason);
            }
        });
    }

    /**
     * 断开行车记录仪连接
     */
    public void disconnectDevice() {
        // removeGroup tears down the current group, which is why the connected-peer dialog leads
        // here.
        manager.removeGroup(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onFailure(int reason) {
                Log.e(Tag, "connect onFailure=" + reason);
                Toast.makeText(WifiChangeActivity.this, "断开失败code=" + reason + "！", Toast.LENGTH_LONG).show();
                // Discovery is restarted here on failure; the success path only shows a Toast.
                discover();
            }

            @Override
            public void onSuccess() {
                Log.i(Tag, "disconnect onSuccess");
                Toast.makeText(WifiChangeActivity.this, "断开成功！", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * 检查wifi是否打开
     */
    private boolean checkWifiIsEnable() {
        // A null WifiManager counts as Wi-Fi disabled, so discovery is not started.
        WifiManager mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return mWifiManager != null && mWifiManager.isWifiEnabled();
    }

    /**
     * wifi连接成功
     */
    public void onWifiConnected() {
        WifiManager wifiService = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo mDhcpInfo = wifiService.getDhcpInfo();
        // DhcpInfo.gateway is an int-packed IPv4 address and 0 means none, so the lookup is
        // skipped when no gateway is known; NetWorkUtils.intToIp turns the int into text, which is
        // only logged.
        if (mDhcpInfo != null && mDhcpInfo.gateway != 0) {
            String dvrip = NetWorkUtils.intToIp(mDhcpInfo.gateway);
            Log.e(Tag, "dvrip=" + dvrip);
        }
    }

    /**
     * 请求p2p连接信息
     */
    public void requesConnectInfo() {
        manager.requestConnectionInfo(channel, new WifiP2pManager.ConnectionInfoListener() {
            @Override
            public void onConnectionInfoAvailable(WifiP2pInfo info) {
                // groupOwnerAddress is null while no group exists; the catch takes the resulting
                // exception and only prints its stack trace.
                try {
                    Log.e(Tag, "ip=" + info.groupOwnerAddress.getHostAddress());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the reactivate command URL from CameraCommand on a background thread; the URL
     * arguments to execute are ignored and a null URL yields a null result, which is reported as
     * failure.
     */
    private class SetFactoryTask extends AsyncTask<URL, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(URL... url) {
            URL realUrl = CameraCommand.commandReactivateUrl();
            if (realUrl != null)
                return CameraCommand.sendRequest(realUrl);
            else
                return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // The task can finish after the activity closes, so nothing is shown then.
            if (!isDestroyed()) {
                Log.e("milato", "mode result------------------------" + result);
                // Lower-casing and dropping newlines make the check ignore case and line breaks: a
                // response "0OK\n0OK" becomes "0ok0ok" and counts as success, while an empty or
                // null result counts as failure.
                if (!TextUtils.isEmpty(result) && result.toLowerCase().replace("\n", "").contains("0ok0ok")) {
                    Toast.makeText(WifiChangeActivity.this, R.string.change_factory_mode_success, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(WifiChangeActivity.this, R.string.change_factory_mode_failed, Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    /**
     * Same flow as SetFactoryTask but sends the Android-mode command URL and shows the
     * Android-mode messages.
     */
    private class SetAndroidTask extends AsyncTask<URL, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(URL... url) {
            URL realUrl = CameraCommand.commandAndroidModeUrl();
            if (realUrl != null)
                return CameraCommand.sendRequest(realUrl);
            else
                return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (!isDestroyed()) {
                Log.e("milato", "mode result------------------------" + result);
                if (!TextUtils.isEmpty(result) && result.toLowerCase().replace("\n", "").contains("0ok0ok")) {
                    Toast.makeText(WifiChangeActivity.this, R.string.change_android_mode_success, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(WifiChangeActivity.this, R.string.change_android_mode_failed, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
