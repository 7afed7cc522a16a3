/*
 * Shows a swipeable pager of four device pages, and the list `dvrTabInfoList` holds each page's
 * link flag, IoT id and name. Link state comes from several places: EventBus subscribers for
 * socket, bind and device-status events; a UDP broadcast listener thread whose replies are parsed
 * by a main-thread Handler; and a bound AppService that is asked to enable forwarding on bind, on
 * resume and on taps. Each state change ends in setLinkDeviceBtnStatus, which repaints the button,
 * status line and name only for the page on screen. A device link on the first page triggers a
 * clock check against the phone. Wi-Fi credentials posted by another screen are sent to the device
 * in two chained HTTP requests after the user confirms a dialog.
 */
package com.obririx.page.fragment.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.iot.ilop.demo.page.bean.DeviceInfoBean;
import com.obririx.entity.DvrDeviceEntity;
import com.obririx.entity.DvrTabInfo;
import com.obririx.entity.ResultEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.dvr.A50RealTimeViewActivity;
import com.obririx.page.activity.dvr.A60RealTimeViewActivity;
import com.obririx.page.activity.dvr.BoxMainActivity;
import com.obririx.page.activity.dvr.LinkDeviceActivity;
import com.obririx.page.fragment.BaseFragment;
import com.obririx.page.widget.adapter.DvrTabAdapter;
import com.obririx.socket.SocketClientDemo;
import com.obririx.socket.SocketUtil;
import com.obririx.utils.Constants;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.LogUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.net.RemoteLiveService;
import com.obririx.utils.sharepreference.SpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.common.Type.DeviceCodeStatus;
import com.milato.hzsmartapp.common.Type.DvrType;
import com.milato.hzsmartapp.common.WhatCode;
import com.milato.hzsmartapp.component.AppService;
import com.milato.hzsmartapp.component.GaoDeUDPSocketThread;
import com.milato.hzsmartapp.entity.WifiInfoEntity;
import com.milato.hzsmartapp.support.GaodeBoxDvrNetworkDialog;
import com.milato.hzsmartapp.support.ShortTimeTaskPool;
import com.milato.hzsmartapp.util.GsonUtils;
import com.milato.hzsmartapp.view.GaoDeConnectDvrActviity;

import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Serves as the click listener for both the link button and the change-Wi-Fi row, and onClick
 * tells them apart by view id.
 */
public class DvrTabFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Holds the simple class name and is used as the log tag when the raw UDP payload is logged.
     */
    private final String Tag = getClass().getSimpleName();
    private ViewPager viewPager;
    private LinearLayout pointLL;//小圆点的父布局
    private String connectIP;
    /**
     * Backs the pager adapter. The idx_* fields below are positions in this list, so the order in
     * which initViewPager adds entries must match their values.
     */
    private ArrayList<DvrTabInfo> dvrTabInfoList = new ArrayList<>();
    /**
     * Holds one dot per page, in the same order as dvrTabInfoList, so index i in both lists refers
     * to the same page.
     */
    private ArrayList<ImageView> pointList = new ArrayList<>();//保存小圆点的数组
    private DvrTabAdapter dvrTabAdapter;
    private TextView linkDeviceTv;
    private TextView linkStatusTv;
    private TextView deviceNameTv;
    private LinearLayout ll_change_wifi = null;
    private FrameLayout loadingFl;
    /**
     * Counts automatic socket reconnect attempts since the last successful connect. A connected
     * status resets it to 0.
     */
    private int socketClientReconnectCount = 0;
    /**
     * Caps the reconnect attempts. After three failed reconnects, no more are made until a
     * connected status resets the counter.
     */
    private int RECONNECT_COUNT_MAX = 3;
    private SocketClientDemo socketClientDemo;
    /**
     * Page positions 0 to 3. initViewPager adds pages in the order idx_sg09, idx_ciot, idx_gaode,
     * idx_a50, which matches these values. Changing one value without changing that order would
     * make every dvrTabInfoList.get(idx_…) touch the wrong page.
     */
    private int idx_ciot = 1;
    private int idx_sg09 = 0;
    private int idx_a50 = 3;
    private int idx_gaode = 2;
    /**
     * Rebuilt with only its model set on each connected status for the first or last page. When
     * the first page is linked and its button is tapped, this entity is saved as the default
     * device.
     */
    private DvrDeviceEntity singleDeviceEntity = null;//单个wifi连接的dvr
    private String wifiName = "";
    /**
     * Guards dvrMode, which is written both from onPreExecute on the main thread and from
     * doInBackground on a pool thread.
     */
    private Object lock = new Object();//多线程锁对象
    /**
     * Cleared before each clock query. It is then set from the value after '=' on any response
     * line that contains "mode".
     */
    private String dvrMode = "";
    private ServiceConnection mConnection = null;
    private AppService mService = null;
    private Gson gson = null;
    private GaoDeUDPSocketThread mGaoDeUDPSocketThread = null;
    private Handler mHandler = null;
    /**
     * Collects devices reported in UDP replies, one entry per IP address compared
     * case-insensitively.
     */
    private ArrayList<DvrDeviceEntity> dvrDeviceList = new ArrayList<>();
    /**
     * The Gson type for HashMap<String, String>. It is built once in initView so that each UDP
     * payload is parsed into string pairs.
     */
    private Type mType = null;
    /**
     * After each accepted UDP reply, this is set to the first entry of dvrDeviceList. The link
     * button on the idx_gaode page uses it to open the live view.
     */
    private DvrDeviceEntity selectDvr = null;
    private GaodeBoxDvrNetworkDialog mGaodeBoxDvrNetworkDialog = null;
    /**
     * Set together with gaodeWifiPsw only when the network dialog is about to be shown. Each
     * TAG_GAODE_BOX_WIFI_INFO event clears both fields first.
     */
    private String gaodeWifiName = null;
    private String gaodeWifiPsw = null;

    /**
     * The broadcast intent sent on every onResume with the action "USER_ACTION_NETWORK_STATE".
     */
    private Intent mIntent = null;

    @Override
    protected int getContentViewId() {
        // The layout must contain every view id that findViews looks up.
        return R.layout.hz_dvr_tab_fragment;
    }

    @Override
    protected void findViews(View rootView) {
        // Binds the views before initView runs. initView calls methods on each of these fields
        // without null checks, so each id must exist in the layout.
        super.findViews(rootView);
        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        pointLL = (LinearLayout) rootView.findViewById(R.id.ll_point);
        linkDeviceTv = (TextView) rootView.findViewById(R.id.tv_link_device);
        linkStatusTv = (TextView) rootView.findViewById(R.id.tv_link_status);
        deviceNameTv = (TextView) rootView.findViewById(R.id.tv_device_name);
        ll_change_wifi = (LinearLayout) rootView.findViewById(R.id.ll_change_wifi_link);
        loadingFl = (FrameLayout) rootView.findViewById(R.id.fl_loading_view);
    }

    @Override
    protected void initView(View rootView) {
        // The order of steps matters here. The pager and dots are built before the button state
        // and name are read from the current page. mHandler is created before the UDP thread is
        // given it and started.
        super.initView(rootView);
        gson = new Gson();
        // On bind, the callback keeps the service and at once sends the enable_forward command.
        // onResume only sends it when mService is already set, so the first resume before binding
        // completes is covered here.
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                AppService.MyBinder myBinder = (AppService.MyBinder) service;
                mService = myBinder.getService();
                if (mService != null) {
                    HashMap<String, String> netJson = new HashMap<String, String>();
                    // Gson turns this map into a JSON object with the keys cmd and value, which is
                    // then passed to AppService.send as a string.
                    netJson.put("cmd", "net");//命令类别 net network
                    netJson.put("value", "enable_forward");
                    mService.send(gson.toJson(netJson));
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent i = new Intent(getActivity(), AppService.class);
        // BIND_AUTO_CREATE creates the service if it is not running. onDestroy releases the
        // binding with unbindService on the same connection object.
        getActivity().bindService(i, mConnection, Context.BIND_AUTO_CREATE);

        //初始化view pager
        initViewPager();
        //初始化小圆点
        initPointList();
        // The change-Wi-Fi row starts hidden. setLinkDeviceBtnStatus shows it only while the page
        // on screen is linked.
        ll_change_wifi.setVisibility(View.GONE);
        ll_change_wifi.setOnClickListener(this);
        linkDeviceTv.setOnClickListener(this);
        // Reads the current page from dvrTabInfoList, so initViewPager must have filled the list
        // first, or get would throw.
        setLinkDeviceBtnStatus(dvrTabInfoList.get(viewPager.getCurrentItem()).isLink());
        deviceNameTv.setText(dvrTabInfoList.get(viewPager.getCurrentItem()).getName());
        pointChange();

        // Making the loading overlay clickable makes it take taps, so they do not reach the views
        // underneath it while it is visible.
        loadingFl.setClickable(true);

        mGaodeBoxDvrNetworkDialog = new GaodeBoxDvrNetworkDialog(getActivity());
        // Confirming the dialog starts the two-step Wi-Fi push, but only when both stored
        // credentials are non-empty.
        mGaodeBoxDvrNetworkDialog.setCallback(new GaodeBoxDvrNetworkDialog.Callback() {
            @Override
            public void onSure() {
                if (!TextUtils.isEmpty(gaodeWifiName) && !TextUtils.isEmpty(gaodeWifiPsw)) {
                    setDvrWifi();
                }
            }
        });

        // The anonymous TypeToken subclass keeps the generic type arguments, which a plain
        // HashMap.class would lose.
        mType = new TypeToken<HashMap<String, String>>() {
        }.getType();
        // The Handler is created on the thread running initView, the UI thread. Its messages
        // therefore run there, and it can change dvrDeviceList, the pages and the views without
        // locks.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == WhatCode.GAODE_UDP_RECEVICE) {
                    // Messages that arrive after the fragment is detached, or that carry no String
                    // payload, are dropped.
                    if (!isDetached() && msg.obj != null && msg.obj instanceof String) {
                        String udpStr = (String) msg.obj;
                        Log.e(Tag, udpStr);
                        HashMap<String, String> map = null;
                        // Malformed JSON is caught here and leaves map null, so the check below
                        // drops the message.
                        try {
                            map = GsonUtils.getInstance().getGson().fromJson(udpStr, mType);
                        } catch (Exception e) {

                        }
                        // Both keys must be present. A reply that carries only an IP or only a
                        // type is ignored.
                        if (map != null && dvrDeviceList != null && map.containsKey("GaoDeDVRIp") && map.containsKey("DVRType")) {
                            String dvrIp = map.get("GaoDeDVRIp");
                            String dvrType = map.get("DVRType");
                            if (dvrIp != null && dvrType != null) {
                                // flag stays true only when no listed device has the same IP,
                                // compared case-insensitively. A reply for an IP already in the
                                // list adds nothing but still reselects and republishes the first
                                // entry.
                                boolean flag = true;
                                DvrDeviceEntity item = null;
                                for (int i = 0; i < dvrDeviceList.size(); i++) {
                                    item = dvrDeviceList.get(i);
                                    if (dvrIp.equalsIgnoreCase(item.getIpAddressString())) {
                                        flag = false;
                                        break;
                                    }
                                    // Clears item after each non-matching entry, so after the loop
                                    // item is either the matching entry or null.
                                    item = null;
                                }
                                if (flag) {
                                    // A newly seen device takes the reported DVRType as its name
                                    // and is always given the SG09 model value.
                                    item = new DvrDeviceEntity();
                                    item.setIpAddressString(dvrIp);
                                    item.setDvrname(dvrType);
                                    item.setModel(DvrType.SG09.getVal());
                                    dvrDeviceList.add(item);
                                }

                                if (dvrDeviceList != null && dvrDeviceList.size() > 0) {
                                    // Always picks the first entry, not the one just reported. If
                                    // the list holds devices A and B and B replies, selectDvr is
                                    // still A.
                                    selectDvr = dvrDeviceList.get(0);
                                    String data = GsonUtils.getInstance().getGson().toJson(selectDvr);
                                    // Saved under the same preference key that saveDefaultDVR
                                    // writes, so whichever of the two writes last is the default
                                    // device.
                                    SpUtil.putString("default_dvr_device", data);
                                    // gaodeDVRStatusChange in this class subscribes to this tag
                                    // and marks the idx_gaode page linked.
                                    EventBus.getDefault().post(selectDvr, "TAG_GAODE_BOX_CONNECT_DVR");
                                }
                            }
                        }
                    }
                }
            }
        };


        // The thread is given mHandler, whose GAODE_UDP_RECEVICE case parses replies. It is aimed
        // at the limited broadcast address and started once here; onDestroy calls finish on it.
        mGaoDeUDPSocketThread = new GaoDeUDPSocketThread(mHandler);
        mGaoDeUDPSocketThread.setIP("255.255.255.255");
        mGaoDeUDPSocketThread.start();
    }

    @Override
    public void onResume() {
        // Fragments shown again after being paused come back through here, so the forward command,
        // the device status, the A60 polling state and the network broadcast are all refreshed.
        super.onResume();
        if (mService != null) {
            HashMap<String, String> netJson = new HashMap<String, String>();
            netJson.put("cmd", "net");//命令类别 net network
            netJson.put("value", "enable_forward");
            mService.send(gson.toJson(netJson));
        }

        // Re-queries the device name over the socket. The reply sets the idx_ciot page's link
        // state in onSocketReceiveMsg.
        getDeviceLinkStatus();
        EventBus.getDefault().post(Boolean.valueOf(false), "DEVICE_CONNECT_LOOP_A60");//开始获取A60状态

        mIntent = new Intent("USER_ACTION_NETWORK_STATE");
        getActivity().sendBroadcast(mIntent);

        if (mGaoDeUDPSocketThread != null) {
            // Re-aims the UDP thread at the broadcast address so that a device can answer again
            // after the network changes.
            mGaoDeUDPSocketThread.setIP("255.255.255.255");
        }

        // connectIP is replaced by the Wi-Fi gateway only while Wi-Fi is connected. Otherwise it
        // keeps its previous value, which is null before the first update. setDvrWifi and
        // setWifiMode both build their URLs from it.
        if (DeviceTools.isWifiConnect()) {
            connectIP = DeviceTools.getWifiGateWay();
        }
    }

    /**
     * The first of two chained requests. It sends the stored SSID and password to the device at
     * connectIP. A non-empty reply that does not contain "709" leads on to setWifiMode, and
     * anything else ends with a failure toast.
     */
    private void setDvrWifi() {
        new AsyncTask<Void, Void, String>() {
            private URL url = null;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Builds the URL on the main thread before the background step, so it uses the
                // connectIP and credentials as they are at that moment.
                url = CameraCommand.putNetWorkInfo(connectIP, gaodeWifiName, gaodeWifiPsw);
                LoadingUtil.showLoadingDialog();
            }

            @Override
            protected String doInBackground(Void... params) {
                // A null URL gives a null result, which onPostExecute treats as failure.
                return url != null ? CameraCommand.sendRequest(url) : null;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // Skips all UI work once the fragment is no longer added, because getResources on
                // a detached support Fragment throws IllegalStateException.
                if (isAdded()) {
                    LoadingUtil.hideLoadingDialog();
                    if (TextUtils.isEmpty(result) || result.contains("709")) {
                        LoadingUtil.hideLoadingDialog();
                        ToastUtil.toast(getResources().getString(R.string.Command_Failed));
                    } else {
                        setWifiMode();
                    }
                }
            }
        }.executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
    }

    /**
     * The second step of the Wi-Fi push. It sends the network-mode request to connectIP. Only the
     * reply is checked, using the same empty-or-"709" rule as setDvrWifi, to choose between the
     * failure and success toasts.
     */
    private void setWifiMode() {
        new AsyncTask<Void, Void, String>() {
            private URL url = null;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                url = url = CameraCommand.setNetwork(connectIP);
                LoadingUtil.showLoadingDialog();
            }

            @Override
            protected String doInBackground(Void... params) {
                // As in setDvrWifi, a null URL makes the task report failure without making a
                // request.
                return url != null ? CameraCommand.sendRequest(url) : null;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // The same attachment guard as in setDvrWifi, because getString and getResources
                // need an attached fragment.
                if (isAdded()) {
                    LoadingUtil.hideLoadingDialog();
                    if (TextUtils.isEmpty(result) || result.contains("709")) {
                        ToastUtil.toast(getResources().getString(R.string.Command_Failed));
                    } else {
                        ToastUtil.toast(getString(R.string.dvr_set_net_work_success));
                    }
                }
            }
        }.executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Show and hide transactions do not call onResume or onPause, so this is where a hidden
        // page stops A60 polling and a re-shown page refreshes its status and starts polling
        // again.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getDeviceLinkStatus();
        }

        if (!hidden) {
            EventBus.getDefault().post(Boolean.valueOf(false), "DEVICE_CONNECT_LOOP_A60");//开始获取A60状态
        } else {
            EventBus.getDefault().post(Boolean.valueOf(true), "DEVICE_CONNECT_LOOP_A60");//停止获取A60状态
        }
    }

    /**
     * 初始化viewpager，如果不存在则创建
     */
    private void initViewPager() {
        // Pages and the adapter are created only when the list is empty, so calling this again
        // reuses the existing pages instead of adding them twice.
        if (dvrTabInfoList.isEmpty()) {
            dvrTabInfoList.add(new DvrTabInfo(R.drawable.device_img_hzdvr_connec, R.drawable.device_img_hzdvr_con, getString(R.string.device_sg09_name), idx_sg09));
            dvrTabInfoList.add(new DvrTabInfo(R.mipmap.hz_device_img_smart_1, R.mipmap.hz_device_img_smart_2, getString(R.string.device_ciot), idx_ciot));
            // The idx_gaode page is explicitly unlinked at start. Only a UDP reply, through
            // TAG_GAODE_BOX_CONNECT_DVR, marks it linked.
            DvrTabInfo entity = new DvrTabInfo(R.drawable.device_img_tmall_unconnected, R.drawable.device_img_tmall_connected, getString(R.string.device_gd_a60_name), idx_gaode);
            entity.setLink(false);
            dvrTabInfoList.add(entity);
            dvrTabInfoList.add(new DvrTabInfo(R.mipmap.hz_device_img_a50_1, R.mipmap.hz_device_img_a50_2, getString(R.string.device_a50_name), idx_a50));

            // The adapter reads the same list object, so changes to its entries appear after
            // notifyDataSetChanged.
            dvrTabAdapter = new DvrTabAdapter(getActivityForNotNull(), dvrTabInfoList);
        }

        viewPager.setAdapter(dvrTabAdapter);
        // Each call adds another listener. initView calls this method once, so only one listener
        // is active.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //如果是ciot设备，则获取设备昵称
                if (position == idx_ciot) {
                    // Sends get_device_name. The reply sets the idx_ciot page's link state
                    // asynchronously in onSocketReceiveMsg.
                    getDeviceName();
                }
                // Repaints the button and the dots for the newly selected page. Both read
                // viewPager.getCurrentItem, which already holds the new position here.
                setLinkDeviceBtnStatus();
                pointChange();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化小圆点
     */
    private void initPointList() {
        // Clearing both the list and the layout before rebuilding keeps one dot per page instead
        // of adding a new set on each call.
        pointList.clear();
        pointLL.removeAllViews();
        for (int i = 0; i < dvrTabInfoList.size(); i++) {
            ImageView imageView = new ImageView(getActivityForNotNull());
            imageView.setImageResource(R.drawable.hz_dvr_tab_selector_circle);
            // Adds 3dp of horizontal padding on each side, so neighbouring dots are 6dp apart.
            imageView.setPadding(DpPxUtils.dip2px(3), 0, DpPxUtils.dip2px(3), 0);
            pointList.add(imageView);
            pointLL.addView(imageView);
        }
    }

    /**
     * 小圆点的切换
     */
    private void pointChange() {
        //高亮显示当前viewpager对应的小圆点
        for (int i = 0; i < pointList.size(); i++) {
            // The selector drawable changes with the selected state. Exactly one dot, the one at
            // the current page index, is selected.
            if (i == viewPager.getCurrentItem()) {
                pointList.get(i).setSelected(true);
            } else {
                pointList.get(i).setSelected(false);
            }
        }
    }

    @Subscriber(tag = "TAG_GAODE_BOX_CONNECT_DVR")
    public void gaodeDVRStatusChange(DvrDeviceEntity entity) {
        dvrTabInfoList.get(idx_gaode).setLink(true);
        setLinkDeviceBtnStatus();
    }

    @Subscriber(tag = "DEVICE_CONNECT_GAODE_BOX")
    public void gaodeDVRStatusChangeByNetwork(boolean flag) {
        dvrTabInfoList.get(idx_gaode).setLink(false);
        setLinkDeviceBtnStatus();

        if (mGaoDeUDPSocketThread != null) {
            mGaoDeUDPSocketThread.setIP("255.255.255.255");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_link_device:
                int position = viewPager.getCurrentItem();
                DvrTabInfo dvrTabInfo = dvrTabInfoList.get(position);
                if (position == idx_ciot) {
                    // Sends the forward command again before leaving, as long as the service is
                    // bound.
                    if (mService != null) {
                        HashMap<String, String> netJson = new HashMap<String, String>();
                        netJson.put("cmd", "net");//命令类别 net network
                        netJson.put("value", "enable_forward");
                        mService.send(gson.toJson(netJson));
                    }

                    // A page can be linked with an empty IoT id, which happens when the socket's
                    // device name matched no known device. It then goes to LinkDeviceActivity
                    // instead of BoxMainActivity.
                    if (dvrTabInfo.isLink() && !TextUtils.isEmpty(dvrTabInfo.getIotId())) {//表示已连接
                        startActivity(BoxMainActivity.initIntent(getActivityForNotNull(), dvrTabInfo.getIotId(), dvrTabInfo.getDeviceName()));
                    } else {
                        startActivity(LinkDeviceActivity.class);
                    }
                } else if (position == idx_sg09) {
                    if (dvrTabInfo.isLink()) {
                        // Saves the entity built by the last connected status as the default
                        // before the live view opens, since a later screen may read that default.
                        saveDefaultDVR(singleDeviceEntity);
                        startActivity(A60RealTimeViewActivity.initIntent(getActivity(), dvrTabInfo.getDeviceName(), dvrTabInfo.getIotId()));
                    } else {
                        //手机去链接wifi
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intent);
                    }
                } else if (position == idx_a50) {
                    //A50
                    if (dvrTabInfo.isLink()) {
                        startActivity(A50RealTimeViewActivity.initIntent(getActivity()));
                    } else {
                        //手机去链接wifi
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intent);
                    }
                } else if (position == idx_gaode) {
                    if (dvrTabInfo.isLink() && selectDvr != null) {
                        saveDefaultDVR(selectDvr);
                        // The camera address is set to the selected device's IP before the live
                        // view opens, so that CameraCommand requests go to that device.
                        CameraCommand.setCameraIp(selectDvr.getIpAddressString());
                        startActivity(A60RealTimeViewActivity.initIntent(getActivity(), selectDvr.getDvrname(), "", false));
                    } else {
                        // Without a linked device, or before any UDP reply has selected one, this
                        // opens the screen for connecting such a device.
                        Intent mIntent = new Intent(getActivity(), GaoDeConnectDvrActviity.class);
                        startActivity(mIntent);
                    }
                }
                break;
            case R.id.ll_change_wifi_link:
                //切换Wi-Fi
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
        }
    }

    /**
     * Delegates to the no-argument version, which reads the link state from the current page
     * itself. The argument does not change the result.
     */
    private void setLinkDeviceBtnStatus(boolean isLink) {
        setLinkDeviceBtnStatus();
    }

    /**
     * 根据当前页设备的连接状态更新按钮和设备名称
     */
    private void setLinkDeviceBtnStatus() {
        // Reads the SSID first, because the device-name branches below show it when a page is
        // linked.
        setWifiName();
        DvrTabInfo dvrTabInfo;
        for (int i = 0; i < dvrTabInfoList.size(); i++) {
            dvrTabInfo = dvrTabInfoList.get(i);
            // Only the entry at the current pager position is painted, and the loop stops right
            // after it, so pages off screen are never touched.
            if (i == viewPager.getCurrentItem()) {
                if (dvrTabInfo.isLink()) {
                    linkDeviceTv.setText(getString(R.string.to_device_detail));
                    linkDeviceTv.setTextColor(ContextCompat.getColor(getActivityForNotNull(), R.color.white_ffffff));
                    linkDeviceTv.setBackgroundResource(R.drawable.hz_bg_blue_rounded_24dp);
                    linkStatusTv.setText(R.string.link_device_title);
                    linkStatusTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.hz_box_icon_connect, 0, 0, 0);
                    ll_change_wifi.setVisibility(View.VISIBLE);
                } else {
                    linkDeviceTv.setText(getString(R.string.link_device));
                    linkDeviceTv.setTextColor(ContextCompat.getColor(getActivityForNotNull(), R.color.black_414141));
                    linkDeviceTv.setBackgroundResource(R.drawable.hz_bg_white_rounded_stroke_black_25dp);
                    linkStatusTv.setText(R.string.no_link_device_title);
                    linkStatusTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    ll_change_wifi.setVisibility(View.GONE);
                }

                if (i == idx_sg09) {
                    // On a linked page with a known SSID, the SSID is shown instead of the model
                    // name. For example, a linked first page on Wi-Fi "CarCam" shows CarCam.
                    // Without Wi-Fi or while unlinked, it falls back to the fixed name string.
                    if (!TextUtils.isEmpty(wifiName) && dvrTabInfo.isLink()) {
                        deviceNameTv.setText(wifiName);
                    } else {
                        deviceNameTv.setText(R.string.device_sg09_name);
                    }
                } else if (i == idx_ciot) {
                    if (!TextUtils.isEmpty(wifiName) && dvrTabInfo.isLink()) {
                        deviceNameTv.setText(wifiName);
                    } else {
                        deviceNameTv.setText(R.string.device_ciot);
                    }
                } else if (i == idx_a50) {
                    if (!TextUtils.isEmpty(wifiName) && dvrTabInfo.isLink()) {
                        deviceNameTv.setText(wifiName);
                    } else
                        deviceNameTv.setText(R.string.device_a50_name);
                } else if (i == idx_gaode) {
                    // The idx_gaode page always shows its fixed name, whatever its link state or
                    // SSID.
                    deviceNameTv.setText(R.string.device_gd_a60_name);
                }
                break;
            }
        }
    }

    /**
     * 通过网络获取设备绑定状态
     */
    private void getDeviceLinkStatus() {
        // Both the success and the failure callback lead to the same socket name query, so the
        // idx_ciot page's state is refreshed whether or not the account's device list loads.
        RemoteLiveService.getDeviceListByUser(new RemoteLiveService.OnGetDeviceListByUserListener() {
            @Override
            public void getDeviceSuccess(ArrayList<DeviceInfoBean> deviceInfoBeanList) {
                getDeviceName();
            }

            @Override
            public void getDeviceFail() {
                getDeviceName();
            }
        });
    }

    private void getDeviceName() {
        // Reuses the shared socket client while it is connected. Otherwise it opens a new
        // connection before sending. The reply comes back on the ON_SOCKET_RECEIVE_MSG tag.
        socketClientDemo = SocketUtil.getSocketClientDemo();
        if (socketClientDemo == null || !socketClientDemo.isConnected()) {
            socketClientDemo = SocketUtil.connectSocketClient();
        }
        socketClientDemo.sendCommand("get_device_name");
    }

    @Subscriber(tag = "ON_SOCKET_RECEIVE_MSG")
    private void onSocketReceiveMsg(String msg) {
        // Only get_device_name replies are handled. Replies to other commands are parsed and then
        // ignored.
        ResultEntity result = new Gson().fromJson(msg, ResultEntity.class);
        if ("get_device_name".equals(result.getCmd())) {
            // String.valueOf turns a null result into the text "null", which then matches no known
            // device.
            String deviceName = String.valueOf(result.getResult());
            for (DeviceInfoBean deviceInfoBean : Constants.deviceInfoBeanList) {
                // On a name match with a device known to the account, the page takes that device's
                // IoT id and name. The button then leads to BoxMainActivity.
                if (deviceName.equals(deviceInfoBean.getDeviceName())) {
                    DvrTabInfo dvrTabInfo = dvrTabInfoList.get(idx_ciot);
                    dvrTabInfo.setLink(true);
                    dvrTabInfo.setIotId(deviceInfoBean.getIotId());
                    dvrTabInfo.setDeviceName(deviceInfoBean.getDeviceName());
                    dvrTabAdapter.notifyDataSetChanged();

                    setLinkDeviceBtnStatus(true);
                    return;
                }
            }
            // With no match, the page is still marked linked but with an empty IoT id. As onClick
            // checks, a tap then leads to LinkDeviceActivity.
            DvrTabInfo dvrTabInfo = dvrTabInfoList.get(idx_ciot);
            dvrTabInfo.setLink(true);
            dvrTabInfo.setIotId("");
            dvrTabInfo.setDeviceName("");
            dvrTabAdapter.notifyDataSetChanged();

            setLinkDeviceBtnStatus(false);
        }
    }

    /**
     * socket状态连接监听
     */
    @Subscriber(tag = "SOCKET_CONNECT_STATUS")
    private void socketConnectStatus(int what) {
        // Only the connected code resets the retry counter. Every other code marks the idx_ciot
        // page unlinked first. An active disconnect stops there, and other codes reconnect while
        // fewer than three attempts have been made. For example, three failures in a row use
        // attempts 1 to 3, and a fourth failure reconnects no more.
        switch (what) {
            case SocketClientDemo.HANDLER_CODE_LINK_CONNECTED:
                socketClientReconnectCount = 0;
                break;

            default:
                dvrTabInfoList.get(idx_ciot).setLink(false);
                dvrTabAdapter.notifyDataSetChanged();
                setLinkDeviceBtnStatus(false);
                if (what == SocketClientDemo.HANDLER_CODE_ACTIVE_DISCONNECT) {
                } else {
                    if (socketClientReconnectCount < RECONNECT_COUNT_MAX) {
                        socketClientDemo = SocketUtil.connectSocketClient();
                        socketClientReconnectCount++;
                    }
                }
                break;
        }
    }

    /**
     * 设备绑定成功之后，更改viewpager的绑定状态
     */
    @Subscriber(tag = "ON_DEVICE_LINK_SUCCESS")
    private void onDeviceLinkSuccess(String msg) {
        // msg must hold the IoT id and device name separated by a comma, for example "abc,Box1",
        // or the split below throws. The values go to the page on screen, not to a fixed index.
        int position = viewPager.getCurrentItem();
        for (int i = 0; i < dvrTabInfoList.size(); i++) {
            if (i == position) {
                dvrTabInfoList.get(i).setLink(true);
                dvrTabInfoList.get(i).setIotId(msg.split(",")[0]);
                dvrTabInfoList.get(i).setDeviceName(msg.split(",")[1]);
            }
        }
        dvrTabAdapter.notifyDataSetChanged();
        setLinkDeviceBtnStatus(true);
        DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
        deviceInfoBean.setIotId(msg.split(",")[0]);
        deviceInfoBean.setDeviceName(msg.split(",")[1]);
        // Adds the pair to the shared list, so a later get_device_name reply with this name
        // matches and keeps the page's IoT id.
        Constants.deviceInfoBeanList.add(deviceInfoBean);
    }

    /**
     * 其他设备的连接状态
     */
    @Subscriber(tag = "DEVICE_CONNECT_STATUS")
    private void onOtherDeviceConnectStatus(DeviceCodeStatus deviceStatus) {
        // Each connected status marks a page linked, labels it with the model name, builds a new
        // single-device entity for that model and starts a clock check. Each disconnect status
        // only unlinks the page. All model codes use the idx_sg09 page except A50, which uses
        // idx_a50. The first branch whose status matches is the only one that runs.
        LogUtil.e("DvrTabFragment", deviceStatus.getVal() + "");
        if (deviceStatus == DeviceCodeStatus.A60Connected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("A60");
            setLinkDeviceBtnStatus(false);

            // Replaces any earlier entity, so it always holds only the model from the most recent
            // connected status.
            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.A60.getVal());

            // One clock check is started per connected event, and each runs on the shared
            // short-task pool.
            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.A60Disconnect) {
            dvrTabInfoList.get(idx_sg09).setLink(false);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("A60");
            setLinkDeviceBtnStatus(false);
        } else if (deviceStatus == DeviceCodeStatus.SG09Connected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("SG09");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.SG09.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.SG09Disconnect) {
            dvrTabInfoList.get(idx_sg09).setLink(false);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("SG09");
            setLinkDeviceBtnStatus(false);
        } else if (deviceStatus == DeviceCodeStatus.F5Connected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("F5");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.F5.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.F5Disconnect) {
            dvrTabInfoList.get(idx_sg09).setLink(false);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("F5");
            setLinkDeviceBtnStatus(false);
        } else if (deviceStatus == DeviceCodeStatus.W200Connected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("W200");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.W200.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.W200Disconnect) {
            dvrTabInfoList.get(idx_sg09).setLink(false);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("W200");
            setLinkDeviceBtnStatus(false);
        } else if (deviceStatus == DeviceCodeStatus.W200SConnected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("W200S");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.W200S.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.W200SDisconnect) {
            dvrTabInfoList.get(idx_sg09).setLink(false);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("W200S");
            setLinkDeviceBtnStatus(false);
        } else if (deviceStatus == DeviceCodeStatus.W200DConnected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("W200D");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.W200D.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.W200DDisconnect) {
            dvrTabInfoList.get(idx_sg09).setLink(false);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("W200D");
            setLinkDeviceBtnStatus(false);
        } else if (deviceStatus == DeviceCodeStatus.F6Connected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("F6");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.F6.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.F6Disconnect) {
            dvrTabInfoList.get(idx_sg09).setLink(false);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("F6");
            setLinkDeviceBtnStatus(false);
        } else if (deviceStatus == DeviceCodeStatus.EMOTIONConnected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("Emotion");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.EMOTION.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.EMOTIONDisconnect) {
            dvrTabInfoList.get(idx_sg09).setLink(false);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("Emotion");
            setLinkDeviceBtnStatus(false);
        } else if (deviceStatus == DeviceCodeStatus.HZ_X1Connected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("HZ_X1");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.HZ_X1.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.HZ_X1Disconnect) {
            dvrTabInfoList.get(idx_sg09).setLink(false);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("HZ_X1");
            setLinkDeviceBtnStatus(false);
        } else if (deviceStatus == DeviceCodeStatus.HIDVRConnected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("HIDVR");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.HIDVR.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.F6Connected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("F6");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.F6.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.HIDVR_PROConnected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("HIDVR_PRO");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.HIDVR_PRO.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.HiDVR_F6Connected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("HiDVR_F6");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.HiDVR_F6.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.SG09_HLAConnected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("SG09_HLA");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.SG09_HLA.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.HZ_X1Connected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("HZ_X1");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.HZ_X1.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.HS01Connected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("HS01");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.HS01.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.HS02Connected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("HS02");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.HS02.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.HS03Connected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("HS03");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.HS03.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.F5Connected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("F5");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.F5.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.wHIDVRConnected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("wHIDVR");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.wHIDVR.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.wLIPSTICKConnected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("wLIPSTICK");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.wLIPSTICK.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.wSG09pConnected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("wSG09p");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.wSG09p.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.SG09pConnected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("SG09p");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.SG09p.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.wF6Connected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("wF6");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.wF6.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.wAIWAYSConnected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("wAIWAYS");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.wAIWAYS.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.wINFINITIConnected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("wINFINITI");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.wINFINITI.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.wEMOTIONConnected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("wEMOTION");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.wEMOTION.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.HIDVR_PROUConnected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("HIDVR_PROU");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.HIDVR_PROU.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.HIDVR_PROUEConnected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("HIDVR_PROUE");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.HIDVR_PROUE.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.HS02tConnected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("HS02t");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.HS02t.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.U5aConnected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("U5a");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.U5a.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.SG09aConnected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("SG09a");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.SG09a.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.HS03tConnected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("HS03t");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.HS03t.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.F6aConnected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("F6a");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.F6a.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.F6aConnected) {
            dvrTabInfoList.get(idx_sg09).setLink(true);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("F6a");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.F6a.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.HZ_X1Disconnect) {
            dvrTabInfoList.get(idx_sg09).setLink(false);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("DVR");
            setLinkDeviceBtnStatus(false);
        } else if (deviceStatus == DeviceCodeStatus.A50Connected) {
            // A50 statuses update the idx_a50 page instead of the first page. The button there
            // opens A50RealTimeViewActivity.
            dvrTabInfoList.get(idx_a50).setLink(true);
            dvrTabInfoList.get(idx_a50).setIotId("");
            dvrTabInfoList.get(idx_a50).setDeviceName("A50");
            setLinkDeviceBtnStatus(false);

            singleDeviceEntity = new DvrDeviceEntity();
            singleDeviceEntity.setModel(DvrType.A50.getVal());

            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (deviceStatus == DeviceCodeStatus.A50Disconnect) {
            dvrTabInfoList.get(idx_a50).setLink(false);
            dvrTabInfoList.get(idx_a50).setIotId("");
            dvrTabInfoList.get(idx_a50).setDeviceName("A50");
            setLinkDeviceBtnStatus(false);
        } else if (deviceStatus == DeviceCodeStatus.ALLDisconnect) {
            // This clears only the first page, giving it the generic name "DVR". The A50, idx_ciot
            // and idx_gaode pages keep their link flags.
            dvrTabInfoList.get(idx_sg09).setLink(false);
            dvrTabInfoList.get(idx_sg09).setIotId("");
            dvrTabInfoList.get(idx_sg09).setDeviceName("DVR");
            setLinkDeviceBtnStatus(false);
        }
        // Runs after whichever branch matched, or after none, so the page images always redraw
        // from the current link flags.
        dvrTabAdapter.notifyDataSetChanged();
    }

    /**
     * 设备解绑
     */
    @Subscriber(tag = "ON_DEVICE_UN_BIND")
    private void onDeviceUnBind(String msg) {
        // The payload is not read. Any unbind event clears the idx_ciot page's link, IoT id and
        // name.
        DvrTabInfo dvrTabInfo = dvrTabInfoList.get(idx_ciot);
        dvrTabInfo.setLink(false);
        dvrTabInfo.setIotId("");
        dvrTabInfo.setDeviceName("");
        dvrTabAdapter.notifyDataSetChanged();
        setLinkDeviceBtnStatus(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops A60 polling whenever the fragment pauses. onResume and onHiddenChanged start it
        // again.
        EventBus.getDefault().post(Boolean.valueOf(true), "DEVICE_CONNECT_LOOP_A60");//停止获取A60状态
    }

    private void saveDefaultDVR(DvrDeviceEntity dvrDeviceEntity) {
        // A null entity is written as the JSON text "null". The key is the same one the UDP path
        // writes.
        Gson gson = new Gson();
        String dvrJson = gson.toJson(dvrDeviceEntity);
        SpUtil.putString("default_dvr_device", dvrJson);
    }

    /**
     * Reads the device's preview timestamp over HTTP. If it differs from the phone clock by more
     * than one minute, it sends the time-setting command. It also records the device's mode line
     * in dvrMode under lock.
     */
    private class GetTimeStamp extends AsyncTask<Void, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            synchronized (lock) {
                // Clears the mode before the request, so a response without a mode line leaves it
                // empty.
                dvrMode = "";
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            URL url = CameraCommand.commandTimeStampUrl();
            if (url != null) {
                String result = CameraCommand.sendRequest(url);
                if (result != null) {
                    // Only responses that contain both markers are parsed. Anything else leads to
                    // null and no time sync.
                    if (result.contains("OK") && result.contains("MJPEG.TimeStamp")) {
                        HashMap<String, String> map = new HashMap<>();
                        // Splits on the platform line separator, which is "\n" on Android.
                        String[] tmpArray = result.split(System.getProperty("line.separator"));
                        for (String tmpStr : tmpArray) {
                            // Lines that mention the preview key, ignoring case, are stored as key
                            // and value with whitespace trimmed. For example,
                            // "Camera.Preview.MJPEG.TimeStamp.hour = 7" stores that key with the
                            // value "7".
                            if (tmpStr.toLowerCase().indexOf("Camera.Preview.MJPEG".toLowerCase()) > -1) {
                                String[] val = tmpStr.trim().split("=");
                                // A line with no '=' or with more than one '=' splits into a count
                                // other than 2 and is skipped.
                                if (val.length == 2) {
                                    map.put(val[0].trim(), val[1].trim());
                                }
                            } else if (tmpStr.toLowerCase().indexOf("mode".toLowerCase()) > -1) {
                                String[] val = tmpStr.trim().split("=");
                                if (val.length == 2) {
                                    synchronized (lock) {
                                        dvrMode = val[1].trim();
                                    }
                                }
                            }
                        }

                        if (map.size() > 0) {
                            // Starts from the phone's current time, so the milliseconds are kept
                            // and the six fields below are overwritten.
                            Calendar dvrCalendar = Calendar.getInstance();
                            try {
                                // Subtracts 1 from the month because Calendar months start at
                                // zero. If any key is missing, parseInt throws before set runs.
                                // The calendar then keeps the phone time, the difference is near
                                // zero, and no sync follows.
                                dvrCalendar.set(Integer.parseInt(map.get("Camera.Preview.MJPEG.TimeStamp.year")), Integer.parseInt(map.get("Camera.Preview.MJPEG.TimeStamp.month")) - 1, Integer.parseInt(map.get("Camera.Preview.MJPEG.TimeStamp.day")), Integer.parseInt(map.get("Camera.Preview.MJPEG.TimeStamp.hour")), Integer.parseInt(map.get("Camera.Preview.MJPEG.TimeStamp.minute")), Integer.parseInt(map.get("Camera.Preview.MJPEG.TimeStamp.second")));
                            } catch (Exception e) {

                            }
                            // The threshold is 60,000 ms. For example, a device 90 seconds behind
                            // gives 90,000 > 60,000 and returns "ok", while a device 30 seconds
                            // off returns null.
                            if (Math.abs(System.currentTimeMillis() - dvrCalendar.getTimeInMillis()) > 1 * 60 * 1000) {
                                return "ok";
                            }
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Only "ok" leads on. The time-setting request is sent by another task on the same
            // pool.
            if ("ok".equals(result)) {
                URL url = CameraCommand.commandCameraTimeSettingsUrl();
                if (url != null) {
                    new CameraCommand.SendRequest().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), url);
                }
            }
        }
    }

    private void setWifiName() {
        // Reading Wi-Fi through the application context avoids holding the activity in the
        // WifiManager. This needs an attached fragment, since getActivity is used.
        WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        if (wifiInfo != null)
            wifiName = wifiInfo.getSSID().replace("\"", "");
        else
            wifiName = null;

        // When the SSID is hidden, Android reports "<unknown ssid>". Any name containing "unknow"
        // is then replaced by the connected label.
        if (!TextUtils.isEmpty(wifiName) && wifiName.toLowerCase().indexOf("unknow") > -1)
            wifiName = getString(R.string.connected);
    }

    @Subscriber(tag = "TAG_GAODE_BOX_WIFI_INFO")
    public void gaodeConnectDvr(WifiInfoEntity entry) {
        // Both credentials are cleared on every event. If the dialog is already showing, they stay
        // null, and confirming that dialog then sends nothing.
        gaodeWifiName = null;
        gaodeWifiPsw = null;

        if (entry != null) {
            if (!TextUtils.isEmpty(entry.getWifiname()) && !TextUtils.isEmpty(entry.getWifipsw())) {
                // The dialog is opened, and the credentials stored, only when it is not already
                // visible, so one event opens at most one dialog.
                if (mGaodeBoxDvrNetworkDialog != null && !mGaodeBoxDvrNetworkDialog.isShowing()) {
                    gaodeWifiName = entry.getWifiname();
                    gaodeWifiPsw = entry.getWifipsw();

                    mGaodeBoxDvrNetworkDialog.show();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the binding made in initView with the same connection object.
        if (mConnection != null)
            getActivity().unbindService(mConnection);

        if (mGaoDeUDPSocketThread != null)
            mGaoDeUDPSocketThread.finish();

        if (mGaodeBoxDvrNetworkDialog != null) {
            // Dismisses a dialog that is still open so its window does not outlive the activity.
            if (mGaodeBoxDvrNetworkDialog.isShowing())
                mGaodeBoxDvrNetworkDialog.dismiss();
        }
    }
}
