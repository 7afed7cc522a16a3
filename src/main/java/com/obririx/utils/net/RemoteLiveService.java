/*
 * Sends remote commands to a vehicle box and reads its cloud properties through the IoT API
 * client, and also binds new devices. Box commands are built as a JSON string with cmd and to
 * fields and written into the boxState property by changeBoxState, then changeProperties, then
 * sendRequest; each caller's IPanelCallback gets true on any response and false on failure. Reads
 * call DeviceAddBusiness.getProperties and parse named properties (boxState, DVRState, boxGps,
 * PowerOffEvent) from the response into beans handed to listener interfaces. Binding fetches a
 * device token first, then posts to a bind path chosen by network type, retrying each stage up to
 * Constants.MAX_RETRY_TIMES. The only shared state written here is Constants.deviceInfoBeanList,
 * which getDeviceListByUser replaces.
 */
package com.obririx.utils.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.business.devicecenter.api.discovery.IOnDeviceTokenGetListener;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.aliyun.iot.ilop.demo.page.bean.DeviceInfoBean;
import com.aliyun.iot.ilop.demo.page.device.adddevice.AddBleDeviceBusiness;
import com.aliyun.iot.ilop.demo.page.device.adddevice.DeviceAddBusiness;
import com.aliyun.iot.ilop.demo.page.device.bean.Device;
import com.aliyun.iot.ilop.demo.page.device.bind.OnBindDeviceCompletedListener;
import com.obririx.MyApplication;
import com.obririx.entity.AlarmData;
import com.obririx.entity.TrailEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.widget.dialog.RemoteLoadingDialogBuilder;
import com.obririx.utils.Constants;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.LogUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.ViewSettingUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Stateless holder of static helpers; every network result comes back on SDK callbacks, so callers
 * must not expect results when a method returns.
 */
public class RemoteLiveService {

    /**
     * Sends the video capture command and returns the loading dialog, with a totalTime of 12
     * passed to startCapture.
     */
    public static RemoteLoadingDialogBuilder startRecord(Context context, String iotId) {
        return startCapture(context, iotId, context.getString(R.string.capture_video), "cmd_remote_video_capture", 12);
    }

    /**
     * Same as startRecord but with the picture capture command and a totalTime of 2, so the dialog
     * gets 20 instead of 120.
     */
    public static RemoteLoadingDialogBuilder startCapturePic(Context context, String iotId) {
        return startCapture(context, iotId, context.getString(R.string.capture_pic), "cmd_remote_pic_capture", 2);
    }

    public static void changeCameraVideo(Context context, String iotId, String value, IPanelCallback mControlCallback) {
        // Uses the six-argument changeBoxState overload, so value goes into the JSON as its value
        // field next to cmd and to.
        changeBoxState(iotId, "boxState", "tobox", "cmd_remote_switch_camera", value, mControlCallback);
    }

    /**
     * 开启远程OBD数据
     * @param context
     * @param iotId
     */
    public static void openRemoteOBDData(Context context, String iotId) {
        // The callback fires on success and failure alike; the only follow-up is a delayed log on
        // the main looper, and nothing is reported back to the caller.
        changeBoxState(iotId, "boxState", "tobox", "cmd_remote_obd_sync_start", new IPanelCallback() {
            @Override
            public void onComplete(boolean b, Object o) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("wait for 10s");
                    }
                }, 10 * 1000);
            }
        });
    }

    /**
     * 关闭远程OBD数据
     * @param context
     * @param iotId
     */
    public static void closeRemoteOBDData(Context context, String iotId) {
        // Mirrors openRemoteOBDData with the stop command; the outcome of the property set is not
        // surfaced to the caller.
        changeBoxState(iotId, "boxState", "tobox", "cmd_remote_obd_sync_stop", new IPanelCallback() {
            @Override
            public void onComplete(boolean b, Object o) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("wait for 10s");
                    }
                }, 10 * 1000);
            }
        });
    }

    /**
     * Shows the progress dialog at once, sends the capture command, and arms a timeout that closes
     * the dialog if the box never reports progress.
     */
    private static RemoteLoadingDialogBuilder startCapture(Context context, String iotId, final String msg, final String remoteCmd, final int totalTime) {
        // The builder receives totalTime * 1000 / 100, i.e. totalTime * 10: 12 becomes 120 and 2
        // becomes 20; the two false flags are passed through unchanged.
        final RemoteLoadingDialogBuilder builder = ViewSettingUtil.showLoadingDialog(context, msg, totalTime * 1000 / 100, false, false);
        changeBoxState(iotId, "boxState", "tobox", remoteCmd, new IPanelCallback() {
            @Override
            public void onComplete(boolean b, Object o) {
                LogUtil.e("startCapture :" + b + ",object:" + o + "msg:" + msg);
                // The timeout is armed after the set call completes, whether it succeeded or
                // failed, and its length comes from Constants.REMOTE_SNAPSHOT_WAIT_LONG_TIME.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("wait for 10s");
                        // An empty step name is taken to mean no progress update arrived; the
                        // isShowing check keeps a dialog the user or a finished capture already
                        // closed from being dismissed again or from producing the toast.
                        if (TextUtils.isEmpty(builder.getStepName()) && builder.isShowing()) {
                            builder.dismiss();
                            ToastUtil.toast(R.string.remote_snapshot_no_answer);
                        }
                    }
                }, Constants.REMOTE_SNAPSHOT_WAIT_LONG_TIME);
            }
        });
        // Returned right away, before any response, so the caller can update or close the same
        // dialog when progress arrives.
        return builder;
    }


    /**
     * Queries a property's history between start and end, with paging and ordering, through
     * sendRequest at API version 1.0.2.
     */
    public static void getPropertyTimeline(String iotId, String identifier, long start, long end, int pageSize, boolean ordered, IoTCallback ioCallback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("iotId", iotId);
        maps.put("identifier", identifier);
        // Numbers and the flag are sent as strings, so start 1000 becomes "1000" and ordered true
        // becomes "true"; only iotId and identifier keep their given type.
        maps.put("start", String.valueOf(start));
        maps.put("end", String.valueOf(end));
        maps.put("pageSize", String.valueOf(pageSize));
        maps.put("ordered", String.valueOf(ordered));

        sendRequest(maps, "/thing/property/timeline/get", "1.0.2", ioCallback);
    }

    /**
     * Called on both the success and the failure path of deviceOnlineState, so it means the bean
     * was updated, not that the request worked.
     */
    public interface OnGetDeviceOnlineStateListener {
        void onGetSuccess(DeviceInfoBean infoBean);
    }

    /**
     * Default variant that broadcasts the updated bean on the EventBus tag
     * ON_DEVICE_STATE_GET_SUCCESS instead of taking a listener.
     */
    public static void deviceOnlineState(DeviceInfoBean infoBean) {
        deviceOnlineState(infoBean, new OnGetDeviceOnlineStateListener() {
            @Override
            public void onGetSuccess(DeviceInfoBean infoBean) {
                EventBus.getDefault().post(infoBean, "ON_DEVICE_STATE_GET_SUCCESS");
            }
        });
    }
    /**
     * Fills the status label, DVR count, ICCID and DVR version of the bean in place from the
     * device properties, then always calls the listener once.
     */
    public static void deviceOnlineState(final DeviceInfoBean infoBean, final OnGetDeviceOnlineStateListener listener) {
        // Reset first so that a failure or a boxState without a dvr field leaves the count at 0
        // rather than a stale value.
        infoBean.setDvrCount(0);
        String mIotId = infoBean.getIotId();
        DeviceAddBusiness.getProperties(mIotId, new BaseIoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                super.onFailure(ioTRequest, e);
                // On request failure the label comes only from the bean's own status, where 1
                // gives the online label 在线 and anything else the offline label 离线.
                if (infoBean.getStatus() != 1) {
                    infoBean.setStatusName("离线");
                } else {
                    infoBean.setStatusName("在线");
                }
                listener.onGetSuccess(infoBean);
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                JSONObject object = DataParseUtil.parseIoTResponse(ioTResponse);
                // Missing property, unparsable JSON, or a value lacking any of state, to and dvr
                // all end in the online label without checking getStatus.
                if (object != null && object.has("boxState")) {
                    try {
                        JSONObject boxState = object.getJSONObject("boxState");
                        if (boxState.has("value")) {
                            // The value is itself a JSON string inside the property, so it is
                            // parsed a second time into valueObject.
                            String value = boxState.getString("value").replaceAll("\\\"", "\"");
                            JSONObject valueObject = new JSONObject(value);
                            if (valueObject.has("state") && valueObject.has("to") && valueObject.has("dvr")) {
                                String state = valueObject.getString("state");
                                String to = valueObject.getString("to");
                                int dvr = valueObject.getInt("dvr");
                                if (infoBean.getStatus() != 1) {
                                    infoBean.setStatusName("离线");
                                } else {
                                    // Only an online device whose last report went toapp with
                                    // state sleep gets the sleep label 休眠; for example status 1,
                                    // to "toapp", state "sleep" yields 休眠, while status 1 with to
                                    // "tobox" yields 在线.
                                    if ("toapp".equals(to) && "sleep".equals(state)) {
                                        infoBean.setStatusName("休眠");
                                    } else {
                                        infoBean.setStatusName("在线");
                                    }
                                }
                                infoBean.setDvrCount(dvr);
                                // ICCID is optional; when absent the bean keeps whatever ICCID it
                                // already had.
                                if (valueObject.has("iccid")) {
                                    infoBean.setIccId(valueObject.getString("iccid"));
                                }
                            } else {
                                infoBean.setStatusName("在线");
                            }
                        } else {
                            infoBean.setStatusName("在线");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        infoBean.setStatusName("在线");
                    }
                } else {
                    infoBean.setStatusName("在线");
                }


                // DVR version is read independently of boxState; any parse error is swallowed and
                // the previous version on the bean is kept.
                if (object != null && object.has("DVRState")) {
                    try {
                        JSONObject boxState = object.getJSONObject("DVRState");
                        if (boxState.has("value")) {
                            String value = boxState.getString("value");
                            JSONObject valueObject = new JSONObject(value);
                            if (valueObject.has("version")) {
                                String dvrVersion = valueObject.getString("version");
                                infoBean.setDvrVersion(dvrVersion);
                            }
                        }

                    } catch (Exception e) {
                    }
                }



                // Reached for every response, including one where parseIoTResponse returned null.
                listener.onGetSuccess(infoBean);
            }
        });
    }

    /**
     * Sends the wakeup command and posts the boolean outcome on the EventBus tag
     * ON_WAIT_TO_WAKE_UP_RESULT; true only means the set request got a response.
     */
    public static void wakeUpDevice(String mIotId) {
        changeBoxState(mIotId, "boxState", "tobox", "wakeup", new IPanelCallback() {
            @Override
            public void onComplete(boolean b, Object o) {
                LogUtil.e("wakeUpDevice :" + b + ",object" + o);
                EventBus.getDefault().post(b, "ON_WAIT_TO_WAKE_UP_RESULT");
            }
        });
    }

    /**
     * Sends the check command and only logs the outcome; any refreshed state must be read later,
     * for example with deviceOnlineState.
     */
    public static void flushBoxStatus(final String iotId){
        changeBoxState(iotId, "boxState", "tobox", "cmd_remote_check_iot", new IPanelCallback() {
            @Override
            public void onComplete(boolean b, Object o) {
                LogUtil.e("wakeUpDevice :" + b + ",object" + o);
            }
        });
    }

    /**
     * Builds the command object as a local class and serialises it with fastjson, so the property
     * value stored under the boxState key is a JSON string holding the cmd and to fields, not a
     * nested object.
     */
    private static void changeBoxState(String mIotId, String boxState, String tobox, String cmd, IPanelCallback mControlCallback) {
        class BoxState {
            public String cmd;
            public String to;
        }
        BoxState state = new BoxState();
        state.cmd = cmd;
        state.to = tobox;
        HashMap<String, Object> item = new HashMap<>();
        item.put(boxState, JSON.toJSONString(state));
        changeProperties(mIotId, item, mControlCallback);
    }

    /**
     * Same as the overload above with an extra value field carrying the camera setting; used only
     * by changeCameraVideo.
     */
    private static void changeBoxState(String mIotId, String boxState, String tobox, String cmd, String cameraType, IPanelCallback mControlCallback) {
        class BoxState {
            public String cmd;
            public String to;
            public String value;
        }
        BoxState state = new BoxState();
        state.cmd = cmd;
        state.to = tobox;
        state.value = cameraType;
        HashMap<String, Object> item = new HashMap<>();
        item.put(boxState, JSON.toJSONString(state));
        changeProperties(mIotId, item, mControlCallback);
    }

    /**
     * Wraps the items under iotId for the properties set API and adapts the IoT callback to
     * IPanelCallback.
     */
    private static void changeProperties(String mIotId, final Map<String, Object> items, final IPanelCallback callback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("iotId", mIotId);
        maps.put("items", items);
        sendRequest(maps, "/thing/properties/set", "1.0.2", new BaseIoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                super.onFailure(ioTRequest, e);
                // Failure passes the exception's localized message as the object, so callbacks see
                // a String on false.
                callback.onComplete(false, e.getLocalizedMessage());
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // Any response counts as success regardless of its code, and the raw data object
                // is passed along.
                callback.onComplete(true, ioTResponse.getData());
            }
        });
    }

    /**
     * Stops a live stream of the given type; the response is only logged, and failures fall to
     * BaseIoTCallback's default handling.
     */
    public static void stopLiveStream(final String mIotId, int streamId) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("iotId", mIotId);
        maps.put("streamType", String.valueOf(streamId));
        sendRequest(maps, "/vision/customer/stream/stop", "2.0.0", new BaseIoTCallback() {
            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                LogUtil.e("stopLiveStream   code :" + response.getCode() + ",data:" + response.getData());
            }
        });
    }

    /**
     * Common request path: HTTPS with iotAuth, and a client taken from a new factory on each call;
     * the callback runs on whatever thread the client uses.
     */
    private static void sendRequest(Map<String, Object> maps, String path, String apiVersion, IoTCallback ioCallback) {
        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath(path)
                .setScheme(Scheme.HTTPS)
                .setApiVersion(apiVersion)
                .setAuthType("iotAuth")
                .setParams(maps);
        IoTRequest request = builder.build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, ioCallback);
    }


    /**
     * 获取车辆的位置
     *
     * @param mIotId
     */
    public static void getCarLocation(String mIotId, final OnGetCarLocationSuccessListener getCarLocationSuccessListener) {
        // Reads all properties and pulls the last GPS fix from boxGps; every failure path,
        // including missing data and parse errors, ends in getLocationFail.
        DeviceAddBusiness.getProperties(mIotId, new BaseIoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                super.onFailure(ioTRequest, e);
                if (getCarLocationSuccessListener != null) {
                    getCarLocationSuccessListener.getLocationFail();
                }
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                JSONObject object = DataParseUtil.parseIoTResponse(ioTResponse);
                if (object != null && object.has("boxGps")) {
                    try {
                        JSONObject alarmDataO = object.getJSONObject("boxGps");
                        if (alarmDataO.has("value")) {
                            String value = alarmDataO.getString("value");
                            // An empty district field is filled with the placeholder 无 before Gson
                            // parsing, so "district:," becomes "district:无,".
                            value = value.replace("district:,", "district:无,");
                            TrailEntity entity = new Gson().fromJson(value, TrailEntity.class);
                            if (getCarLocationSuccessListener != null) {
                                getCarLocationSuccessListener.getLocationSuccess(entity);
                            }
                        } else {
                            if (getCarLocationSuccessListener != null) {
                                getCarLocationSuccessListener.getLocationFail();
                            }
                        }
                    } catch (JSONException | JsonParseException e) {
                        e.printStackTrace();
                        if (getCarLocationSuccessListener != null) {
                            getCarLocationSuccessListener.getLocationFail();
                        }
                    }
                } else {
                    if (getCarLocationSuccessListener != null) {
                        getCarLocationSuccessListener.getLocationFail();
                    }
                }
            }
        });
    }

    /**
     * The listener may be null; each call site checks before invoking it.
     */
    public interface OnGetCarLocationSuccessListener {
        void getLocationSuccess(TrailEntity value);

        void getLocationFail();
    }


    /**
     * Fetches the account's device list, drops virtual devices, and stores the result in the
     * shared Constants.deviceInfoBeanList before notifying the listener.
     */
    public static void getDeviceListByUser(final OnGetDeviceListByUserListener getDeviceListByUserListener) {
        AddBleDeviceBusiness.queryListByAccount(new BaseIoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                super.onFailure(ioTRequest, e);
                if (getDeviceListByUserListener != null) {
                    getDeviceListByUserListener.getDeviceFail();
                }
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                JSONObject object = DataParseUtil.parseIoTResponse(ioTResponse);
                if (object != null) {
                    try {
                        ArrayList<DeviceInfoBean> deviceInfoBeanList = new ArrayList<>();
                        // The list sits under the data key of the parsed response; a missing key
                        // raises JSONException and goes to the failure branch.
                        deviceInfoBeanList.addAll(JSON.parseArray(object.getJSONArray("data").toString(), DeviceInfoBean.class));

                        for (int i = 0; i < deviceInfoBeanList.size(); i++) {
                            DeviceInfoBean infoBean = deviceInfoBeanList.get(i);
                            // Type names are compared without case, so both "virtual" and
                            // "VIRTUAL_SHADOW" are removed.
                            if ("VIRTUAL".equalsIgnoreCase(infoBean.getThingType())
                                    || "VIRTUAL_SHADOW".equalsIgnoreCase(infoBean.getThingType())) {
                                deviceInfoBeanList.remove(infoBean);
                                // Stepping back keeps the index on the element that moved into the
                                // removed slot: with [virtual A, B], A goes at i = 0, i becomes
                                // -1, the loop raises it to 0 and B is checked.
                                i--;
                            }
                        }
                        // Cleared and refilled rather than reassigned, so code holding a reference
                        // to the shared list sees the new content.
                        Constants.deviceInfoBeanList.clear();
                        Constants.deviceInfoBeanList.addAll(deviceInfoBeanList);
                        // The loading dialog is hidden here only for an empty list; with devices,
                        // closing it is left to the listener's side.
                        if (deviceInfoBeanList.isEmpty()) {
                            LoadingUtil.hideLoadingDialog();
                        }
                        if (getDeviceListByUserListener != null) {
                            getDeviceListByUserListener.getDeviceSuccess(deviceInfoBeanList);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.toast(e.getLocalizedMessage());
                        LoadingUtil.hideLoadingDialog();
                        if (getDeviceListByUserListener != null) {
                            getDeviceListByUserListener.getDeviceFail();
                        }
                    }
                } else {
                    LoadingUtil.hideLoadingDialog();
                    if (getDeviceListByUserListener != null) {
                        getDeviceListByUserListener.getDeviceFail();
                    }
                }
            }
        });
    }

    public interface OnGetDeviceListByUserListener {
        void getDeviceSuccess(ArrayList<DeviceInfoBean> deviceInfoBeanList);

        void getDeviceFail();
    }


    /**
     * Result of getPowerOffEvent; success carries the parsed AlarmData.
     */
    public interface OnGetEventListener {
        void onGetEventSuccess(AlarmData alarmData);

        void onGetEventFail();
    }

    /**
     * Reads the PowerOffEvent property and parses its JSON value into AlarmData; any exception in
     * parsing becomes onGetEventFail.
     */
    public static void getPowerOffEvent(String mIotId, final OnGetEventListener listener) {
        DeviceAddBusiness.getProperties(mIotId, new BaseIoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                super.onFailure(ioTRequest, e);
                if (listener != null) {
                    listener.onGetEventFail();
                }
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                JSONObject object = DataParseUtil.parseIoTResponse(ioTResponse);
                if (object != null && object.has("PowerOffEvent")) {
                    try {
                        JSONObject alarmDataO = object.getJSONObject("PowerOffEvent");
                        if (alarmDataO.has("value")) {
                            String value = alarmDataO.getString("value").replaceAll("\\\"", "\"");
                            AlarmData alarmData = new Gson().fromJson(value, AlarmData.class);
                            if (listener != null) {
                                listener.onGetEventSuccess(alarmData);
                            }
                        } else {
                            if (listener != null) {
                                listener.onGetEventFail();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onGetEventFail();
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onGetEventFail();
                    }
                }
            }
        });
    }


    /**
     * First stage of binding: fetches a token for the device by pk and dn with a 2000 timeout
     * argument, retrying the fetch itself on failure.
     */
    public static void bindWithWiFi(final int count, final Device device, final OnBindDeviceCompletedListener listener) {
        Context application = MyApplication.getInstance();
        LocalDeviceMgr.getInstance().getDeviceToken(application, device.pk, device.dn, 2000, new IOnDeviceTokenGetListener() {
            @Override
            public void onSuccess(String token) {
                // A fresh Device carries only pk, dn, netType and the token, and the bind stage
                // starts its retries at 0, so it gets its own full budget.
                final Device mDevice = new Device();
                mDevice.pk = device.pk;
                mDevice.dn = device.dn;
                mDevice.netType = device.netType;
                mDevice.token = token;
                bindDeviceInternal(0, mDevice, listener);
            }

            @Override
            public void onFail(String message) {
                // Counting from 0, a Constants.MAX_RETRY_TIMES of 3 gives four token attempts
                // before onFailed with the last message.
                if (count < Constants.MAX_RETRY_TIMES) {
                    int currentTimes = count + 1;
                    bindWithWiFi(currentTimes, device, listener);
                } else {
                    listener.onFailed(new RuntimeException(message));
                }
            }
        });
    }


    /**
     * Second stage: posts the bind request to the path for the device's network type and retries
     * on failure or an unexpected reply, using count as the attempt number.
     */
    private static void bindDeviceInternal(final int count, final Device mDevice, final OnBindDeviceCompletedListener listener) {
        String path = getPathByDevice(mDevice);
        // NET_BT and unknown network types have no path, so the listener fails at once without a
        // request and without a retry.
        if (TextUtils.isEmpty(path)) {
            listener.onFailed(new UnsupportedOperationException("ble bind is not support at present@" + mDevice.toString()));
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("productKey", mDevice.pk);
        maps.put("deviceName", mDevice.dn);
        // The token is optional; devices bound without a token fetch send only productKey and
        // deviceName.
        if (!TextUtils.isEmpty(mDevice.token)) {
            maps.put("token", mDevice.token);
        }
        // No scheme is set here, unlike sendRequest, so the builder's own default applies.
        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath(path)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(maps);
        IoTRequest request = builder.build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new BaseIoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                super.onFailure(ioTRequest, e);
                // The loading dialog is shown again before each retry or the final failure.
                LoadingUtil.showLoadingDialog();
                if (count < Constants.MAX_RETRY_TIMES) {
                    int currentTimes = count + 1;
                    bindDeviceInternal(currentTimes, mDevice, listener);
                } else {
                    listener.onFailed(e);
                }
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // Success requires both code 200 and String data, which is taken as the new iotId;
                // any other reply goes through the same retry rule as a failure.
                if (200 == ioTResponse.getCode() && ioTResponse.getData() instanceof String) {
                    final String iotId = (String) ioTResponse.getData();
                    // The listener is called on the main thread, and an exception it throws is
                    // caught so it cannot reach the client's callback thread.
                    ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                listener.onSuccess(iotId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    if (count < Constants.MAX_RETRY_TIMES) {
                        int currentTimes = count + 1;
                        bindDeviceInternal(currentTimes, mDevice, listener);
                    } else {
                        // After the last retry the listener gets the server's code, message and
                        // localized message instead of an exception.
                        listener.onFailed(ioTResponse.getCode(), ioTResponse.getMessage(), ioTResponse.getLocalizedMsg());
                    }
                }
            }
        });
    }

    /**
     * Maps a network type to its bind path; the type is upper-cased first, so "net_wifi" matches
     * NET_WIFI, and NET_BT or any unlisted type returns null.
     */
    private static String getPathByDevice(Device device) {
        String bindPath = null;
        switch (device.netType.toUpperCase()) {
            case "NET_WIFI":
            case "NET_ETHERNET":
                bindPath = "/awss/enrollee/user/bind";
                break;
            case "NET_CELLULAR":
                bindPath = "/awss/gprs/user/bind";
                break;
            case "NET_ZIGBEE":
            case "NET_OTHER":
                bindPath = "/awss/subdevice/bind";
                break;
            case "NET_BT":
                break;
            default:
                break;
        }
        return bindPath;
    }

}
