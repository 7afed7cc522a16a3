/*
 * Shows a vehicle location screen with three tabs (track playback, vehicle position, vehicle
 * footprint) and a drop-down panel listing the account's bound devices. initView builds the panel
 * list, the tabs and the fragments, then shows the playback tab. initData fetches the device list,
 * drops virtual devices and picks the current device from the stored iot_id, or else the first
 * entry. The chosen deviceName and iotId are shared state, pushed into all three fragments on load
 * and whenever the user picks another device. A subscribed event refreshes the panel once every
 * device has a status name.
 */
package com.obririx.page.activity.remote;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.ilop.demo.page.bean.DeviceInfoBean;
import com.aliyun.iot.ilop.demo.page.device.adddevice.AddBleDeviceBusiness;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseActivity;
import com.obririx.page.fragment.location.service.TrajectoryPlaybackFragment;
import com.obririx.page.fragment.location.service.VehicleFootprintFragment;
import com.obririx.page.fragment.location.service.VehiclePositionFragment;
import com.obririx.page.widget.adapter.BindDeviceNameListAdapter;
import com.obririx.page.widget.adapter.DeviceNameListAdapter;
import com.obririx.page.widget.dialog.BaseDialogBuilder;
import com.obririx.utils.Constants;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.ItemDecorationUtil;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.ViewSettingUtil;
import com.obririx.utils.net.BaseIoTCallback;
import com.obririx.utils.net.DataParseUtil;
import com.obririx.utils.net.RemoteLiveService;
import com.obririx.utils.sharepreference.SpUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class LocationServiceActivity extends BaseActivity {


    /**
     * Each fragment is created once in initFragmentList and reused; showFragment hides and shows
     * them rather than replacing them.
     */
    private VehiclePositionFragment vehiclePositionFragment;
    private TrajectoryPlaybackFragment trajectoryPlaybackFragment;
    private VehicleFootprintFragment vehicleFootprintFragment;
    @BindView(R.id.tab_layout)
    protected TabLayout tableLayout;

    @BindView(R.id.ll_choose_device_top)
    protected LinearLayout chooseDeviceLL;


    /**
     * Tab titles in tab order, so a title's index equals the TAB_POSITION_* constant that
     * showFragment receives for that tab.
     */
    protected ArrayList<String> titleList = new ArrayList<>();
    public static final int TAB_POSITION_TRAJECTORY_PLAYBACK = 0;
    public static final int TAB_POSITION_VEHICLE_POSITION = 1;
    public static final int TAB_POSITION_VEHICLE_FOOTPRINT = 2;

    private BaseDialogBuilder.BaseDialog bindDeviceListDialog;
    /**
     * Single list backing both device adapters; getDeviceList refills it in place, and its
     * selected flags mark the current device.
     */
    private List<DeviceInfoBean> deviceInfoBeanList = new ArrayList<>();
    // 已绑定设备数量
    @BindView(R.id.tv_divice_nums)
    protected TextView bindNumTV;
    @BindView(R.id.rv_bind_device_list)
    protected RecyclerView bindlistRV;
    private DeviceNameListAdapter deviceNameListAdapter;
    private BindDeviceNameListAdapter bindDeviceAdapter = null;
    /**
     * Current device name and id, shared with the fragments; both are null until getDeviceList or
     * a list click sets them.
     */
    private String deviceName;
    private String iotId;


    @Override
    protected int getContentViewId() {
        return R.layout.hz_location_service_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        ViewSettingUtil.setTabWidth(tableLayout, DpPxUtils.dip2px(10));
        // Fragments must exist before showFragment. The tabs are built before the fragments,
        // which is safe because the tab listener is only registered after the tabs are added.
        initBindDevice();
        initTablayout();
        initFragmentList();
        showFragment(TAB_POSITION_TRAJECTORY_PLAYBACK);
    }

    /**
     * Builds a 290dp dialog holding a second list over the same deviceInfoBeanList. Choosing a new
     * device moves the selected flag, updates the fragments and closes the dialog; choosing the
     * current device only closes it.
     */
    private void initDeviceListDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.hz_bind_device_list_dialog, null);
        RecyclerView contentRv = view.findViewById(R.id.rv_content);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.addItemDecoration(ItemDecorationUtil.getHorDivider(ContextCompat.getColor(this, R.color.gray_f0f0f0), 1));
        deviceNameListAdapter = new DeviceNameListAdapter(this, deviceInfoBeanList);
        deviceNameListAdapter.setOnItemClickListener(new DeviceNameListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DeviceInfoBean item) {
                // While no device is chosen, deviceName is null, equals returns false and the
                // tapped device becomes current.
                if (item.getDeviceName().equals(LocationServiceActivity.this.deviceName)) {
                    bindDeviceListDialog.dismiss();
                } else {
                    LocationServiceActivity.this.deviceName = item.getDeviceName();
                    LocationServiceActivity.this.iotId = item.getIotId();
                    // The loop clears every flag except the tapped name's, so two entries sharing
                    // a device name would both end up marked.
                    for (DeviceInfoBean deviceInfoBean : deviceInfoBeanList) {
                        if (item.getDeviceName().equals(deviceInfoBean.getDeviceName())) {
                            deviceInfoBean.setSelected(true);
                        } else {
                            deviceInfoBean.setSelected(false);
                        }
                    }
                    deviceNameListAdapter.notifyDataSetChanged();

                    vehiclePositionFragment.setIotId(iotId);
                    trajectoryPlaybackFragment.setDeviceName(deviceName,iotId);
                    vehicleFootprintFragment.setDeviceName(deviceName,iotId);
                    bindDeviceListDialog.dismiss();
                }
            }
        });
        contentRv.setAdapter(deviceNameListAdapter);
        bindDeviceListDialog = new BaseDialogBuilder(this)
                .setContentView(view)
                .setWidth(DpPxUtils.dip2px(290))
                .build();
    }

    /**
     * Sets up the in-page device panel over deviceInfoBeanList. A click on the current device just
     * hides the panel; any other device becomes current, is stored and is sent to the fragments.
     */
    private void initBindDevice() {
        bindlistRV.setLayoutManager(new LinearLayoutManager(this));
        bindDeviceAdapter = new BindDeviceNameListAdapter(this, deviceInfoBeanList);
        bindDeviceAdapter.openLoadAnimation(false);
        bindDeviceAdapter.setOnItemClickListener(new BindDeviceNameListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DeviceInfoBean item) {
                if (item.getDeviceName().equals(deviceName)) {
                    chooseDeviceLL.setVisibility(View.GONE);
                } else {
                    // Storing the id lets the next getDeviceList preselect this device, because it
                    // matches each device's iotId against iot_id.
                    SpUtil.putString("iot_id", item.getIotId());
                   LocationServiceActivity.this.deviceName = item.getDeviceName();
                    LocationServiceActivity.this.iotId = item.getIotId();
                    for (DeviceInfoBean deviceInfoBean : deviceInfoBeanList) {
                        if (item.getDeviceName().equals(deviceInfoBean.getDeviceName())) {
                            deviceInfoBean.setSelected(true);
                        } else {
                            deviceInfoBean.setSelected(false);
                        }
                    }
                    bindDeviceAdapter.notifyDataSetChanged();

                    vehiclePositionFragment.setIotId(iotId);
                    trajectoryPlaybackFragment.setDeviceName(deviceName,iotId);
                    vehicleFootprintFragment.setDeviceName(deviceName,iotId);
                    chooseDeviceLL.setVisibility(View.GONE);
                }
            }
        });
        bindlistRV.setAdapter(bindDeviceAdapter);

    }

    /**
     * Fills the panel header: a non-empty list gets the bind_device_count text with its count, and
     * an empty or null list gets bind_device_count1 instead.
     */
    private void showBindTitle() {
        String countStr = getString(R.string.bind_device_count);
        if (deviceInfoBeanList != null && deviceInfoBeanList.size() > 0) {
            // For example, with 3 devices the "{0}" placeholder becomes "3".
            countStr = countStr.replace("{0}", "" + deviceInfoBeanList.size());
        } else {
            countStr = getString(R.string.bind_device_count1);
        }
        bindNumTV.setText(countStr);
    }

    @Override
    protected void initData() {
        super.initData();
        getDeviceList();
    }

    /**
     * Queries the account's devices, filters and selects on the callback's thread, then copies the
     * result into the shown list on the UI thread. A null parsed response only shows a load-error
     * toast, and the loading dialog is hidden after either branch.
     */
    private void getDeviceList() {
        // 获取绑定设备列表
        AddBleDeviceBusiness.queryListByAccount(new BaseIoTCallback() {
            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                JSONObject jsonObject = DataParseUtil.parseIoTResponse(ioTResponse);
                if (jsonObject != null) {
                    try {
                        // getJSONArray throws JSONException when the response has no data array;
                        // the catch below then leaves the list and the selection unchanged.
                        final List<DeviceInfoBean> devices = new ArrayList<>(JSON.parseArray(jsonObject.getJSONArray("data").toString(), DeviceInfoBean.class));
                        // 获取在线状态
                        for (int i = 0; i < devices.size(); i++) {
                            DeviceInfoBean device = devices.get(i);
                            if ("VIRTUAL".equalsIgnoreCase(device.getThingType()) || "VIRTUAL_SHADOW".equalsIgnoreCase(device.getThingType())) {
                                // 去掉虚拟设备
                                devices.remove(device);
                                // Removing shifts the next device into index i, so i is stepped
                                // back to check it. For example, [virtual, A] removes the virtual
                                // entry at 0, i becomes -1, and the loop's increment then checks A
                                // at 0.
                                i--;
                            } else {
                                RemoteLiveService.deviceOnlineState(device);
                                // If no device matches the stored id and deviceName is still
                                // empty, the fallback below picks the first device.
                                if (device.getIotId().equals(SpUtil.getString("iot_id"))) {
                                    LocationServiceActivity.this.deviceName = device.getDeviceName();
                                    LocationServiceActivity.this.iotId = device.getIotId();
                                    devices.get(i).setSelected(true);
                                }
                            }
                        }
                        // The shared Constants list receives the same objects, so selected flags
                        // set on them afterwards also show there.
                        Constants.deviceInfoBeanList.clear();
                        Constants.deviceInfoBeanList.addAll(devices);
                        // With an empty filtered list nothing is chosen, and the fragments receive
                        // whatever deviceName and iotId already hold.
                        if (TextUtils.isEmpty(deviceName) && !devices.isEmpty()) {
                            LocationServiceActivity.this.deviceName = devices.get(0).getDeviceName();
                            LocationServiceActivity.this.iotId = devices.get(0).getIotId();
                            devices.get(0).setSelected(true);
                        }
                        // The shown list and the fragment setters are updated on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The contents are replaced in place, so the list object given to
                                // the adapters stays the one this field refers to.
                                deviceInfoBeanList.clear();
                                deviceInfoBeanList.addAll(devices);
                                bindDeviceAdapter.notifyDataSetChanged();
                                vehiclePositionFragment.setIotId(iotId);
                                trajectoryPlaybackFragment.setDeviceName(deviceName,iotId);
                                vehicleFootprintFragment.setDeviceName(deviceName,iotId);
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.toast(getString(R.string.load_data_error));
                }
                LoadingUtil.hideLoadingDialog();
            }
        });
    }

    /**
     * iv_box_list toggles the device panel and refreshes its count header when opening it; a tap
     * on the panel area itself closes it.
     */
    @OnClick({R.id.iv_back, R.id.iv_box_list, R.id.ll_choose_device_top})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_box_list:
                if (chooseDeviceLL.getVisibility() == View.VISIBLE) {
                    chooseDeviceLL.setVisibility(View.GONE);
                } else {
                    chooseDeviceLL.setVisibility(View.VISIBLE);
                    showBindTitle();
                }
                break;
            case R.id.ll_choose_device_top:
                chooseDeviceLL.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Titles are added in the order of the TAB_POSITION_* constants, so tab.getPosition() can be
     * passed straight to showFragment.
     */
    protected void initTablayout() {
        titleList.addAll(Arrays.asList(getString(R.string.track_playback), getString(R.string.vehicle_position), getString(R.string.vehicle_footprint)));
        for (String title : titleList) {
            tableLayout.addTab(tableLayout.newTab().setText(title));
        }
        tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The fragments start with an empty argument; the device reaches them later through setIotId
     * and setDeviceName.
     */
    protected void initFragmentList() {
        vehiclePositionFragment = VehiclePositionFragment.getInstance("");
        trajectoryPlaybackFragment = TrajectoryPlaybackFragment.getInstance("");
        vehicleFootprintFragment = VehicleFootprintFragment.getInstance("");
    }

    /**
     * Hides whichever fragments are added and visible, then shows the requested one, adding it to
     * fl_content on its first use. A position outside the three constants only hides.
     */
    private void showFragment(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (vehiclePositionFragment.isAdded() && !vehiclePositionFragment.isHidden()) {
            ft.hide(vehiclePositionFragment);
        }
        if (trajectoryPlaybackFragment.isAdded() && !trajectoryPlaybackFragment.isHidden()) {
            ft.hide(trajectoryPlaybackFragment);
        }
        if (vehicleFootprintFragment.isAdded() && !vehicleFootprintFragment.isHidden()) {
            ft.hide(vehicleFootprintFragment);
        }
        switch (position) {
            case TAB_POSITION_TRAJECTORY_PLAYBACK:
                if (trajectoryPlaybackFragment.isAdded()) {
                    ft.show(trajectoryPlaybackFragment);
                } else {
                    ft.add(R.id.fl_content, trajectoryPlaybackFragment);
                }
                break;
            case TAB_POSITION_VEHICLE_POSITION:
                if (vehiclePositionFragment.isAdded()) {
                    ft.show(vehiclePositionFragment);
                } else {
                    ft.add(R.id.fl_content, vehiclePositionFragment);
                }
                break;
            case TAB_POSITION_VEHICLE_FOOTPRINT:
                if (vehicleFootprintFragment.isAdded()) {
                    ft.show(vehicleFootprintFragment);
                } else {
                    ft.add(R.id.fl_content, vehicleFootprintFragment);
                }
                break;
        }
        ft.commit();
        // Running the transaction now makes isAdded true at once; otherwise a quick second tab
        // switch could try to add the same fragment again.
        fragmentManager.executePendingTransactions();
    }

    /**
     * Runs on each ON_DEVICE_STATE_GET_SUCCESS event and redraws the panel only when every listed
     * device has a non-empty status name. An empty list passes the check and refreshes straight
     * away.
     */
    @Subscriber(tag = "ON_DEVICE_STATE_GET_SUCCESS")
    protected void onDeviceStateGetSuccess(DeviceInfoBean deviceInfoBean) {
        // 判断所有在线状态是否全部获取成功
        boolean isAllStateGet = true;
        for (int i = 0; i < deviceInfoBeanList.size(); i++) {
            DeviceInfoBean device = deviceInfoBeanList.get(i);
            if (TextUtils.isEmpty(device.getStatusName())) {
                isAllStateGet = false;
                break;
            }
        }
        if (isAllStateGet) {
            // The adapter refresh and header update are posted to the UI thread, whichever thread
            // delivers the event.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bindDeviceAdapter.notifyDataSetChanged();
                    showBindTitle();
                }
            });
        }
    }

}
