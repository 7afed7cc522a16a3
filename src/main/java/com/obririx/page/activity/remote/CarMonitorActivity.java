/*
 * Shows the logged-in account's unread alarm events grouped by day, and offers a button that opens
 * remote live view for the current device. initView reads the device iot id from shared
 * preferences and wires a DeviceMonitorAdapter over dateList. initData then loads the unread
 * message strings through Retrofit, and groupByDay turns them into a date-sorted map that
 * refreshes the adapter. showDetail marks a tapped event read and passes its time, coordinates and
 * batch id to the warning screen. openRemoteLive reads two device properties through the IoT SDK
 * callback and starts the live activity on the UI thread.
 */
package com.obririx.page.activity.remote;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.ilop.demo.page.bean.DeviceInfoBean;
import com.aliyun.iot.ilop.demo.page.device.adddevice.DeviceAddBusiness;
import com.google.gson.Gson;
import com.obririx.entity.AlarmData;
import com.obririx.entity.DownstreamData;
import com.obririx.entity.EventEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseActivity;
import com.obririx.page.widget.adapter.DeviceMonitorAdapter;
import com.obririx.page.widget.adapter.DeviceMonitorDetailAdapter;
import com.obririx.utils.Constants;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.UserInfoHelper;
import com.obririx.utils.net.BaseIoTCallback;
import com.obririx.utils.net.DataParseUtil;
import com.obririx.utils.net.retrofit.RetrofitClient;
import com.obririx.utils.net.retrofit.RetrofitFactory;
import com.obririx.utils.net.retrofit.SimpleSubscriber;
import com.obririx.utils.sharepreference.SpUtil;

import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * 车辆监测：按天列出账号的未读告警事件，点击进入告警详情；
 * “远程查看”读取当前设备（SP iot_id）的盒子和记录仪状态后打开远程实时画面
 */
public class CarMonitorActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed to DeviceMonitorAdapter as its list at construction; this class never fills it
     * directly.
     */
    private final ArrayList<Date> dateList = new ArrayList<>();
    private DeviceMonitorAdapter adapter;
    /**
     * Read once in initView; an empty value means no device is selected, and openRemoteLive checks
     * for that before any request.
     */
    private String iotId;

    @Override
    protected int getContentViewId() {
        return R.layout.hz_car_monitor_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        DeviceTools.setLightStatusBar(this, true);
        iotId = SpUtil.getString("iot_id");
        RecyclerView contentRv = findViewById(R.id.rv_content);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeviceMonitorAdapter(this, dateList);
        adapter.openLoadAnimation(false);
        adapter.setListener(new DeviceMonitorDetailAdapter.OnItemClickListener() {
            @Override
            public void onDetailClick(EventEntity entity) {
                showDetail(entity);
            }
        });
        contentRv.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_remote_live).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The dialog is hidden on both the success path and the failure path, so any new outcome
        // must also call hideLoadingDialog.
        LoadingUtil.showLoadingDialog();
        RetrofitFactory.getCarMonitorService().getUnReadMsgList(UserInfoHelper.getLoginUserInfo().getId())
                .compose(RetrofitClient.<List<String>>schedulersTransformer())
                .subscribe(new SimpleSubscriber<List<String>>() {
                    @Override
                    public void onSuccess(List<String> messages) {
                        LoadingUtil.hideLoadingDialog();
                        adapter.refresh(groupByDay(messages), false);
                    }

                    @Override
                    public boolean onFail(String msg) {
                        LoadingUtil.hideLoadingDialog();
                        ToastUtil.toast(getString(R.string.load_data_error));
                        return false;
                    }
                });
    }

    /**
     * 每条消息是一个事件的 JSON，按事件时间所在的日期分组
     */
    private TreeMap<Date, TreeSet<EventEntity>> groupByDay(List<String> messages) {
        // TreeMap keeps the days in ascending order, and each TreeSet orders events by
        // EventEntity's own comparison, so two events that compare equal keep only the first.
        TreeMap<Date, TreeSet<EventEntity>> treeMap = new TreeMap<>();
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        Gson gson = new Gson();
        for (String message : messages) {
            EventEntity entity = gson.fromJson(message, EventEntity.class);
            // Gson returns null for an empty string, so such messages, and events without alarm
            // data, are skipped silently.
            if (entity == null || entity.getData() == null) {
                continue;
            }
            // Everything from this endpoint is unread, so the flag is set here; showDetail clears
            // it later.
            entity.setUnRead(true);
            try {
                // Formatting and then parsing with the day-only pattern cuts the time to local
                // midnight, so an event at 14:35:10 maps to 00:00 of that day and shares its key.
                Date day = dayFormat.parse(dayFormat.format(new Date(entity.getData().getTime())));
                if (!treeMap.containsKey(day)) {
                    treeMap.put(day, new TreeSet<EventEntity>());
                }
                treeMap.get(day).add(entity);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return treeMap;
    }

    private void showDetail(EventEntity entity) {
        AlarmData data = entity.getData();
        // Uses the device's default time zone, the same one groupByDay uses for the day key.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(data.getTime()));
        // 缺少的坐标记为 -1
        double lat = -1, lon = -1;
        if (data.getGps() != null && !TextUtils.isEmpty(data.getGps().getLat())) {
            // Latitude and longitude are checked separately, so a fix that carries only one
            // coordinate leaves the other at -1.
            lat = Double.valueOf(data.getGps().getLat());
        }
        if (data.getGps() != null && !TextUtils.isEmpty(data.getGps().getLng())) {
            lon = Double.valueOf(data.getGps().getLng());
        }
        // The event is marked read before navigation, and the adapter is notified so the list
        // shows the change.
        entity.setUnRead(false);
        adapter.notifyDataSetChanged();
        startActivity(WarningMessageActivity.initIntent(this, iotId, data.getDeviceName(), time, data,
                entity.getBatchId(), lat, lon, getString(R.string.car_monitor_title)));
    }

    /**
     * 读取 boxState、DVRState 属性，带着它们打开远程实时画面
     */
    private void openRemoteLive() {
        // Without a device id no property request is made; the user only sees a toast.
        if (TextUtils.isEmpty(iotId)) {
            ToastUtil.toast(R.string.device_empty_title);
            return;
        }
        LoadingUtil.showLoadingDialog();
        DeviceAddBusiness.getProperties(iotId, new BaseIoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                super.onFailure(ioTRequest, e);
                LoadingUtil.hideLoadingDialog();
                ToastUtil.toast(R.string.failed_to_get_data);
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                LoadingUtil.hideLoadingDialog();
                JSONObject object = DataParseUtil.parseIoTResponse(ioTResponse);
                // Either state can be null when the property is absent or its value doesn't parse,
                // and it is passed on as it is.
                final DownstreamData.BoxState boxState = parseValue(object, "boxState", DownstreamData.BoxState.class);
                final DownstreamData.DvrState dvrState = parseValue(object, "DVRState", DownstreamData.DvrState.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // getDeviceName gives an empty string when the id is not in the cached
                        // device list.
                        startActivity(OpenEyeRemoteActivity.initIntent(CarMonitorActivity.this, iotId,
                                getDeviceName(), boxState, dvrState));
                    }
                });
            }
        });
    }

    /**
     * 属性值是字符串形式的 JSON，缺少或无法解析时为 null
     */
    private <T> T parseValue(JSONObject object, String property, Class<T> cls) {
        try {
            // getJSONObject throws when the property is missing and getString throws when value is
            // absent; the broad catch turns these, a null object and Gson errors into null.
            String value = object.getJSONObject(property).getString("value");
            return new Gson().fromJson(value, cls);
        } catch (Exception e) {
            return null;
        }
    }

    private String getDeviceName() {
        // Linear scan of the shared Constants.deviceInfoBeanList where the first matching id wins;
        // iotId is non-empty here because openRemoteLive returns early otherwise.
        for (DeviceInfoBean bean : Constants.deviceInfoBeanList) {
            if (iotId.equals(bean.getIotId())) {
                return bean.getDeviceName();
            }
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow and the remote-live button register this listener.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_remote_live:
                openRemoteLive();
                break;
        }
    }
}
