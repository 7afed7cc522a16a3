/*
 * Shows the bound devices of the signed-in account and lets the user pick the current device,
 * rename a device or unbind it. Picking a device writes its iotId to SpUtil under "iot_id", and
 * each reload of the list reads that key back to mark the same device as selected. A reload shows
 * the loading dialog, fetches the list, drops virtual devices and asks RemoteLiveService for each
 * remaining device's online state. The dialog is hidden only when onDeviceStateGetSuccess finds a
 * status name on every device, or when a request fails. The list is refreshed in place and copied
 * into Constants.deviceInfoBeanList.
 */
package com.obririx.page.activity.remote;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.ilop.demo.page.bean.DeviceInfoBean;
import com.aliyun.iot.ilop.demo.page.device.adddevice.AddBleDeviceBusiness;
import com.aliyun.iot.ilop.demo.page.ilopmain.EqSettingHelp;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseActivity;
import com.obririx.page.widget.adapter.DeviceManagerAdapter;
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

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class DeviceManagerActivity extends BaseActivity {
    @BindView(R.id.tv_device_count)
    protected TextView deviceCountTv;

    @BindView(R.id.rv_content)
    protected RecyclerView contentRv;

    /**
     * The adapter holds this same list, so it is always cleared and refilled in place and never
     * replaced.
     */
    ArrayList<DeviceInfoBean> deviceInfoBeanList = new ArrayList<>();
    DeviceManagerAdapter managerAdapter;

    private BaseDialogBuilder.BaseDialog changeNicknameDialog;
    private BaseDialogBuilder.BaseDialog deleteConfirmDialog;

    /**
     * Set by the adapter's delete and rename clicks just before the matching dialog opens. The
     * dialogs act on whatever it holds when they are confirmed.
     */
    private DeviceInfoBean selectedDevice;

    @Override
    protected int getContentViewId() {
        return R.layout.hz_device_manager_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);

        // Shows a count of 0 until a reload reaches onDeviceStateGetSuccess.
        deviceCountTv.setText(String.format(getString(R.string.bound_device_count), String.valueOf(0)));
        initDeleteConfirmDialog();
        initChangeDeviceNicknameDialog();
        initContentRv();
    }

    @OnClick({
            R.id.iv_back
    })
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        getDeviceList();
    }

    private void initContentRv() {
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.addItemDecoration(ItemDecorationUtil.getHorDivider(ContextCompat.getColor(this, R.color.gray_f0f0f0), 1));
        managerAdapter = new DeviceManagerAdapter(this, deviceInfoBeanList);
        managerAdapter.openLoadAnimation(false);
        managerAdapter.setOnItemClickListener(new DeviceManagerAdapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(DeviceInfoBean item) {
                selectedDevice = item;
                deleteConfirmDialog.show();
            }

            @Override
            public void onRenameClick(DeviceInfoBean item) {
                selectedDevice = item;
                changeNicknameDialog.show();
            }

            @Override
            public void onItemClick(DeviceInfoBean item) {
                // Persisting the iotId lets getDeviceList mark this device again after any reload.
                SpUtil.putString("iot_id", item.getIotId());
                // Devices are matched by iotId, so exactly the clicked device ends up selected and
                // every other one is cleared.
                for (DeviceInfoBean infoBean : deviceInfoBeanList) {
                    if (infoBean.getIotId().equals(item.getIotId())) {
                        infoBean.setSelected(true);
                    } else {
                        infoBean.setSelected(false);
                    }
                }
                managerAdapter.notifyDataSetChanged();
            }
        });
        // The adapter shows this view whenever the list has no items.
        managerAdapter.addEmptyView(ViewSettingUtil.baseEmptyView(this, R.layout.hz_layout_device_manager_empty_view, getString(R.string.device_empty_title), ""));
        contentRv.setAdapter(managerAdapter);
    }

    private void initDeleteConfirmDialog() {
        BaseDialogBuilder builder = new BaseDialogBuilder(this);
        builder.setContentViewId(R.layout.hz_base_dialog)
                .setContent(getString(R.string.unbind_device_confirm))
                .setWidth(DpPxUtils.dip2px(288))
                .setPositiveStr(getString(R.string.sure))
                .setNegativeStr(getString(R.string.cancel))
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null selectedDevice is handled inside unBindDevice, which shows a hint
                        // and returns.
                        unBindDevice(selectedDevice);
                        deleteConfirmDialog.dismiss();
                    }
                });
        deleteConfirmDialog = builder.build();
    }

    private void initChangeDeviceNicknameDialog() {
        BaseDialogBuilder builder = new BaseDialogBuilder(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.hz_device_rename_dialog, null);
        final EditText editText = contentView.findViewById(R.id.ed_change_device_nickname);
        TextView submitText = contentView.findViewById(R.id.tv_submit);
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String changeName = editText.getText().toString();
                // On empty input the dialog stays open and only a hint is shown, so no rename
                // request is sent.
                if (TextUtils.isEmpty(changeName)) {
                    ToastUtil.toast(getString(R.string.input_is_empty_hint));
                } else {
                    rename(selectedDevice, changeName);
                    changeNicknameDialog.dismiss();
                }
            }
        });
        builder.setContentView(contentView)
                .setWidth(DpPxUtils.dip2px(288));
        changeNicknameDialog = builder.build();
    }

    private void getDeviceList() {
        LoadingUtil.showLoadingDialog();
        AddBleDeviceBusiness.queryListByAccount(new BaseIoTCallback() {
            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                JSONObject result = DataParseUtil.parseIoTResponse(response);
                if (result != null) {
                    try {
                        // Cleared only after a non-null parse result, so a failed load leaves the
                        // previous list on screen.
                        deviceInfoBeanList.clear();
                        deviceInfoBeanList.addAll(JSON.parseArray(result.getJSONArray("data").toString(), DeviceInfoBean.class));

                        // The loop uses an index because entries are removed while it runs. After
                        // a removal, i-- makes the next element, which shifts into slot i, get
                        // checked. For example, with [virtual A, B]: A is removed at i=0, i
                        // becomes -1, then the loop increments it to 0, and B is checked.
                        for (int i = 0; i < deviceInfoBeanList.size(); i++) {
                            DeviceInfoBean deviceInfoBean = deviceInfoBeanList.get(i);
                            if (deviceInfoBean.getIotId().equals(SpUtil.getString("iot_id"))) {
                                deviceInfoBean.setSelected(true);
                            }
                            if ("VIRTUAL".equalsIgnoreCase(deviceInfoBean.getThingType()) || "VIRTUAL_SHADOW".equalsIgnoreCase(deviceInfoBean.getThingType())) {
                                deviceInfoBeanList.remove(deviceInfoBean);
                                i--;
                            } else {
                                // Each online-state result arrives later as an
                                // ON_DEVICE_STATE_GET_SUCCESS event. Virtual devices are removed,
                                // so they never hold up that check.
                                RemoteLiveService.deviceOnlineState(deviceInfoBean);
                            }
                        }
                        Constants.deviceInfoBeanList.clear();
                        Constants.deviceInfoBeanList.addAll(deviceInfoBeanList);
                        // With no devices no state events will come, so the handler is called
                        // directly with a blank bean. That sets up the empty layout and hides the
                        // loading dialog.
                        if (deviceInfoBeanList.isEmpty()) {
                            onDeviceStateGetSuccess(new DeviceInfoBean());
                            LoadingUtil.hideLoadingDialog();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.toast(e.getLocalizedMessage());
                        LoadingUtil.hideLoadingDialog();
                    }
                } else {
                    ToastUtil.toast(getString(R.string.load_data_error));
                    LoadingUtil.hideLoadingDialog();
                }
            }
        });
    }

    private void rename(DeviceInfoBean deviceInfoBean, String changeName) {
        if (deviceInfoBean == null) {
            ToastUtil.toast(getString(R.string.un_selected_device_hint));
            return;
        }

        LoadingUtil.showLoadingDialog();
        AddBleDeviceBusiness.requestChangeName(deviceInfoBean.getIotId(),
                changeName,
                new IoTCallback() {
                    @Override
                    public void onFailure(IoTRequest request, Exception e) {
                        ToastUtil.toast(getString(R.string.rename_device_failed));
                        LoadingUtil.hideLoadingDialog();
                    }

                    @Override
                    public void onResponse(IoTRequest request, IoTResponse response) {
                        // Only HTTP-style code 200 counts as success. On success the loading
                        // dialog stays up, because the reload that follows hides it.
                        if (response.getCode() == 200) {
                            ToastUtil.toast(getString(R.string.rename_device_success));
                            getDeviceList();
                        } else {
                            ToastUtil.toast(getString(R.string.rename_device_failed));
                            LoadingUtil.hideLoadingDialog();
                        }
                    }
                });
    }

    private void unBindDevice(final DeviceInfoBean item) {
        if (item == null) {
            ToastUtil.toast(getString(R.string.un_selected_device_hint));
            return;
        }

        String iotId = item.getIotId();
        LoadingUtil.showLoadingDialog();
        EqSettingHelp.requestUnbind(iotId, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                ToastUtil.toast(getString(R.string.unbind_device_failed));
                LoadingUtil.hideLoadingDialog();
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                if (response.getCode() == 200) {
                    ToastUtil.toast(getString(R.string.unbind_device_success));
                    // Removes the device from the shared copy right away, since the reload
                    // rebuilds that copy only when its response arrives.
                    getDeviceList();
                    for (DeviceInfoBean deviceInfoBean : Constants.deviceInfoBeanList) {
                        if (item.getIotId().equals(deviceInfoBean.getIotId())) {
                            // Returning right after the removal stops the for-each loop before it
                            // iterates over the list it just changed.
                            Constants.deviceInfoBeanList.remove(deviceInfoBean);
                            return;
                        }
                    }
                } else {
                    ToastUtil.toast(getString(R.string.unbind_device_failed));
                    LoadingUtil.hideLoadingDialog();
                }
            }
        });
    }

    /**
     * Runs for every device-state event and once directly for an empty list. The argument is
     * ignored; the method re-checks the whole list and updates the screen only once every device
     * has a non-empty status name. An empty list passes the check at once.
     */
    @Subscriber(tag = "ON_DEVICE_STATE_GET_SUCCESS")
    protected void onDeviceStateGetSuccess(final DeviceInfoBean deviceInfoBean) {
        boolean isAllStateGet = true;
        for (int i = 0; i < deviceInfoBeanList.size(); i++) {
            DeviceInfoBean info = deviceInfoBeanList.get(i);
            if (TextUtils.isEmpty(info.getStatusName())) {
                isAllStateGet = false;
                break;
            }
        }
        if (isAllStateGet) {
            // View changes are posted to the main thread, whichever thread delivers the event.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LinearLayout.LayoutParams contentRvLp = (LinearLayout.LayoutParams) contentRv.getLayoutParams();
                    // With no devices the RecyclerView fills the parent so the empty view gets the
                    // full height, and the count line is hidden. Otherwise the RecyclerView wraps
                    // its rows and the count shows the list size.
                    if (deviceInfoBeanList.isEmpty()) {
                        contentRvLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        deviceCountTv.setVisibility(View.GONE);
                    } else {
                        contentRvLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        deviceCountTv.setText(String.format(getString(R.string.bound_device_count), String.valueOf(deviceInfoBeanList.size())));
                    }
                    contentRv.setLayoutParams(contentRvLp);

                    managerAdapter.notifyDataSetChanged();
                    LoadingUtil.hideLoadingDialog();
                }
            });
        }
    }
}
