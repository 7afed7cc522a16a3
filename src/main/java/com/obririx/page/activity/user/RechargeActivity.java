/*
 * Shows a recharge web page for the SIM card of one of the user's devices. initData loads the
 * account's device list, drops virtual devices, and preselects the device whose iotId matches the
 * saved iot_id, or else the first device. It also calls RemoteLiveService.deviceOnlineState for
 * each device. Once every device has a status name, the ON_DEVICE_STATE_GET_SUCCESS handler loads
 * the page for the selected device's ICCID. The device list dialog lets the user pick another
 * device, and loadUrl reloads the page only when the ICCID differs from the one already shown.
 */
package com.obririx.page.activity.user;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.ilop.demo.page.bean.DeviceInfoBean;
import com.aliyun.iot.ilop.demo.page.device.adddevice.AddBleDeviceBusiness;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseWebActivity;
import com.obririx.page.widget.adapter.DeviceNameListAdapter;
import com.obririx.page.widget.dialog.BaseDialogBuilder;
import com.obririx.utils.Constants;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.ItemDecorationUtil;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.net.BaseIoTCallback;
import com.obririx.utils.net.DataParseUtil;
import com.obririx.utils.net.RemoteLiveService;
import com.obririx.utils.sharepreference.SpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * 用户充值 Activity
 */
public class RechargeActivity extends BaseWebActivity {

    /**
     * Built on the first show and reused afterwards. Its adapter holds deviceInfoBeanList itself,
     * so it redraws after notifyDataSetChanged.
     */
    private BaseDialogBuilder.BaseDialog bindDeviceListDialog;

    /**
     * Cleared and refilled in place by getDeviceList rather than replaced, because the dialog
     * adapter and the Constants copy are filled from this same list.
     */
    private List<DeviceInfoBean> deviceInfoBeanList = new ArrayList<>();
    private DeviceInfoBean selectedDevice;
    /**
     * ICCID of the page currently loaded, null before the first load. loadUrl and the item click
     * compare against it so the same card is not loaded twice.
     */
    private String iccId;
    private DeviceNameListAdapter deviceNameListAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.hz_recharge_activity;
    }

    @Override
    protected void initData() {
        super.initData();
        webViewGoBack = false;
        getDeviceList();
    }

    /**
     * 显示设备列表弹窗
     */
    private void showDeviceListDialog() {
        if (bindDeviceListDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.hz_bind_device_list_dialog, null);
            RecyclerView contentRv = (RecyclerView) view.findViewById(R.id.rv_content);
            contentRv.setLayoutManager(new LinearLayoutManager(this));
            contentRv.addItemDecoration(ItemDecorationUtil.getHorDivider(ContextCompat.getColor(this, R.color.gray_f0f0f0), 1));
            deviceNameListAdapter = new DeviceNameListAdapter(this, deviceInfoBeanList);
            deviceNameListAdapter.setOnItemClickListener(new DeviceNameListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(DeviceInfoBean item) {
                    // Tapping the device whose card is already shown only closes the dialog.
                    if (item.getIccId().equals(iccId)) {
                        bindDeviceListDialog.dismiss();
                    } else {
                        selectedDevice = item;
                        // Marks the selection by device name: every entry whose name equals the
                        // tapped item's name is selected, and all others are cleared.
                        for (DeviceInfoBean deviceInfoBean : deviceInfoBeanList) {
                            if (item.getDeviceName().equals(deviceInfoBean.getDeviceName())) {
                                deviceInfoBean.setSelected(true);
                            } else {
                                deviceInfoBean.setSelected(false);
                            }
                        }
                        // The ICCID differs here, so loadUrl reloads the page; then the list
                        // redraws with the new mark.
                        loadUrl();
                        deviceNameListAdapter.notifyDataSetChanged();
                        bindDeviceListDialog.dismiss();
                    }
                }
            });
            contentRv.setAdapter(deviceNameListAdapter);
            bindDeviceListDialog = new BaseDialogBuilder(this)
                    .setContentView(view)
                    .setWidth(DpPxUtils.dip2px(289))
                    .build();
        }
        bindDeviceListDialog.show();
    }

    private void getDeviceList() {
        LoadingUtil.showLoadingDialog();
        AddBleDeviceBusiness.queryListByAccount(new BaseIoTCallback() {
            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                JSONObject jsonObject = DataParseUtil.parseIoTResponse(response);
                deviceInfoBeanList.clear();
                if (null != jsonObject) {
                    try {
                        // Uses fastjson to turn the response's data array into DeviceInfoBean
                        // objects.
                        deviceInfoBeanList.addAll(JSON.parseArray(jsonObject.getJSONArray("data").toString(), DeviceInfoBean.class));
                        //过滤虚拟设备
                        for (int i = 0; i < deviceInfoBeanList.size(); i++) {
                            DeviceInfoBean device = deviceInfoBeanList.get(i);
                            if ("VIRTUAL".equalsIgnoreCase(device.getThingType()) || "VIRTUAL_SHADOW".equalsIgnoreCase(device.getThingType())) {
                                deviceInfoBeanList.remove(device);
                                // After a removal, stepping i back re-checks the element that
                                // shifted into this index. For example, removing index 2 of 5
                                // moves the old index 3 to index 2.
                                i--;
                                continue;
                            }
                            //判断设备在线状态
                            RemoteLiveService.deviceOnlineState(device);

                            // A device whose iotId equals the iot_id stored in preferences becomes
                            // the selected one.
                            if (device.getIotId().equals(SpUtil.getString("iot_id"))) {
                                selectedDevice = deviceInfoBeanList.get(i);
                                deviceInfoBeanList.get(i).setSelected(true);
                            }
                        }

                        // Replaces the contents of the shared Constants list with the filtered
                        // devices.
                        Constants.deviceInfoBeanList.clear();
                        Constants.deviceInfoBeanList.addAll(RechargeActivity.this.deviceInfoBeanList);

                        //默认选中第一个设备
                        if (!deviceInfoBeanList.isEmpty() && selectedDevice == null) {
                            selectedDevice = deviceInfoBeanList.get(0);
                            deviceInfoBeanList.get(0).setSelected(true);
                        }
                        //隐藏加载弹窗
                        LoadingUtil.hideLoadingDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.toast(e.getLocalizedMessage());
                        //隐藏加载弹窗
                        LoadingUtil.hideLoadingDialog();
                    }
                } else {
                    ToastUtil.toast(getString(R.string.load_data_error));
                    //隐藏加载弹窗
                    LoadingUtil.hideLoadingDialog();
                }
            }
        });
    }

    private void loadUrl() {
        // Reloads only for a new ICCID, which is put into the recharge page address as card_no.
        if (!selectedDevice.getIccId().equals(iccId)) {
            iccId = selectedDevice.getIccId();
            String payUrl = String.format("https://recharge.example/cardhz/cardDetails?inApp=1&card_no=%s", iccId);
            webView.loadUrl(payUrl);
        }
    }

    @Override
    protected void onWebViewPageStarted() {
        super.onWebViewPageStarted();
        //显示加载弹窗
        LoadingUtil.showLoadingDialog();
    }

    @Override
    protected void onWebViewPageFinished() {
        super.onWebViewPageFinished();
        //隐藏加载弹窗
        LoadingUtil.hideLoadingDialog();
    }

    @OnClick({R.id.iv_device_list})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_device_list:
                showDeviceListDialog();
                break;
        }
    }

    @Override
    protected void back() {
        finish();
    }


    @Subscriber(tag = "ON_DEVICE_STATE_GET_SUCCESS")
    protected void onDeviceStateGetSuccess(DeviceInfoBean deviceInfoBean) {
        boolean isAllStateGet = true;
        for (int i = 0; i < deviceInfoBeanList.size(); i++) {
            DeviceInfoBean device = deviceInfoBeanList.get(i);
            if (TextUtils.isEmpty(device.getStatusName())) {
                isAllStateGet = false;
                break;
            }
        }
        if (isAllStateGet) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadUrl();
                }
            });
        }
    }

}
