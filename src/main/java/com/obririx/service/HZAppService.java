/*
 * Tracks which dashcam is reachable over Wi-Fi and keeps each model's over-the-air firmware file
 * up to date. onCreate registers for event-bus posts and connectivity broadcasts, builds a
 * main-thread Handler, creates one firmware folder per model, and starts a version check for the
 * saved default device. Two event-bus subscribers start a detector: a one-second timer that checks
 * the Wi-Fi gateway, or an AsyncTask that probes the camera's CGI page. Both report through
 * mHandler, which posts "DEVICE_CONNECT_STATUS" events and, for some models, points CameraCommand
 * at the gateway. The firmware path runs from getOTAVersionByType, through the OTAVersionDB
 * record, to downloadDvrOTAFile and then DownloadCall, which streams the file to disk on its own
 * thread and stores the server's length so a complete copy is not fetched again.
 */
package com.obririx.service;

import android.Manifest;
import android.app.DownloadManager;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.common.MsgCode;
import com.obririx.entity.DvrDeviceEntity;
import com.obririx.entity.DvrVersionEntity;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.net.retrofit.RetrofitClient;
import com.obririx.utils.net.retrofit.RetrofitFactory;
import com.obririx.utils.net.retrofit.SimpleSubscriber;
import com.obririx.utils.net.service.CarMonitorService;
import com.obririx.utils.sharepreference.SpUtil;
import com.google.gson.Gson;
import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.component.NetBroadcastReceiver;
import com.milato.hzsmartapp.db.OTAVersionDB;
import com.milato.hzsmartapp.entity.OTAVersionBean;
import com.milato.hzsmartapp.support.ShortTimeTaskPool;
import com.milato.hzsmartapp.util.LogUtil;
import com.milato.hzsmartapp.util.NetWorkUtils;
import com.milato.hzsmartapp.util.TextUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Bound clients reach the running instance through MyBinder. mHandler, the timers, downloadId and
 * the typeN strings are shared by the Handler, the subscribers, the AsyncTask and the download
 * thread.
 */
public class HZAppService extends Service {

    /**
     * Stays null until onCreate runs, which is why DeviceConnectTask and DownloadCall check it
     * before use. Every detector routes its result through this field so events are posted from
     * the main thread.
     */
    private Handler mHandler = null;
    private Intent mIntent = null;
    /**
     * Built in onCreate and kept only to register mNetBroadcastReceiver.
     */
    private IntentFilter intentFilter = null;
    /**
     * Created with the service so that onDestroy unregisters the same instance onCreate
     * registered. unregisterReceiver throws IllegalArgumentException for a receiver that was never
     * registered.
     */
    private NetBroadcastReceiver mNetBroadcastReceiver = new NetBroadcastReceiver();

    private JobScheduler scheduler = null;
    private JobInfo jobInfo = null;
    private final int DEVICE_CONNECT_JOB = 101;

    private ConnectivityManager connectivityManager = null;
    /**
     * Looked up in onCreate; queryDownload reads download rows from it.
     */
    private DownloadManager downloadManager = null;
    /**
     * Id of the DownloadManager job that queryDownload polls. It is set back to 0 whenever a poll
     * sees anything other than a running or pending download, and getDownloadID exposes its
     * current value.
     */
    private long downloadId;
    /**
     * Cancelled both by queryDownload once polling ends and by onDestroy, so its thread stops
     * sending VERSION_UPDATE_LOOP messages.
     */
    private Timer mTimer = null;
    /**
     * Android creates services by reflection, so a public no-argument constructor has to exist.
     */
    public HZAppService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fetched first so it is ready before any Handler message can call queryDownload.
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // Without this registration the @Subscriber methods below never receive posts; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver hears both the system connectivity broadcast and this app-defined action.
        intentFilter.addAction("USER_ACTION_NETWORK_STATE");
        registerReceiver(mNetBroadcastReceiver, intentFilter);
        // new Handler() with no argument binds to the looper of the calling thread. onCreate runs
        // on the main thread, so every branch below also runs there, whoever sends the message.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The status is posted first and the camera address is set afterwards. From then
                // on CameraCommand requests go to the Wi-Fi gateway address that DeviceTools
                // reports.
                if (msg.what == MsgCode.DEVICE_A60_CONNECTED){
                    EventBus.getDefault().post(Type.DeviceCodeStatus.A60Connected, "DEVICE_CONNECT_STATUS");
                    final String ip = DeviceTools.getWifiGateWay();
                    CameraCommand.setCameraIp(ip);
                } else if (msg.what == MsgCode.DEVICE_A60_DISCONNECT){
                    EventBus.getDefault().post(Type.DeviceCodeStatus.A60Disconnect, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_CONNECT_IP){

                } else if (msg.what == MsgCode.DEVICE_SG09_CONNECTED){
                    EventBus.getDefault().post(Type.DeviceCodeStatus.SG09Connected, "DEVICE_CONNECT_STATUS");
                    final String ip = DeviceTools.getWifiGateWay();
                    CameraCommand.setCameraIp(ip);
                } else if (msg.what == MsgCode.DEVICE_SG09_DISCONNECT){
                    EventBus.getDefault().post(Type.DeviceCodeStatus.SG09Disconnect, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_HIDVR_CONNECTED){
                    EventBus.getDefault().post(Type.DeviceCodeStatus.HIDVRConnected, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_F6_CONNECTED){
                    EventBus.getDefault().post(Type.DeviceCodeStatus.F6Connected, "DEVICE_CONNECT_STATUS");
                    final String ip = DeviceTools.getWifiGateWay();
                    CameraCommand.setCameraIp(ip);
                }else if (msg.what == MsgCode.DEVICE_F6_DISCONNECT){
                    EventBus.getDefault().post(Type.DeviceCodeStatus.F6Disconnect, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_HIDVR_PRO_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.HIDVR_PROConnected, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_HiDVR_F6_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.HiDVR_F6Connected, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_SG09_HLA_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.SG09_HLAConnected, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_HZ_X1_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.HZ_X1Connected, "DEVICE_CONNECT_STATUS");
                    // Like the A60, F6, SG09, F5, EMOTION and W200-family branches, this reads the
                    // gateway again and sets it as the camera address, even though
                    // DeviceConnectTask set it moments before.
                    final String ip = DeviceTools.getWifiGateWay();
                    CameraCommand.setCameraIp(ip);
                } else if (msg.what == MsgCode.DEVICE_HZ_X1_DISCONNECT){
                    EventBus.getDefault().post(Type.DeviceCodeStatus.HZ_X1Disconnect, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_HS01_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.HS01Connected, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_HS02_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.HS02Connected, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_HS03_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.HS03Connected, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_F5_CONNECTED){
                    EventBus.getDefault().post(Type.DeviceCodeStatus.F5Connected, "DEVICE_CONNECT_STATUS");
                    final String ip = DeviceTools.getWifiGateWay();
                    CameraCommand.setCameraIp(ip);
                }else if (msg.what == MsgCode.DEVICE_F5_DISCONNECT){
                    EventBus.getDefault().post(Type.DeviceCodeStatus.F5Disconnect, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_wHIDVR_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.wHIDVRConnected, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_wLIPSTICK_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.wLIPSTICKConnected, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_wSG09p_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.wSG09pConnected, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_SG09p_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.SG09pConnected, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_wF6_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.wF6Connected, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_wAIWAYS_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.wAIWAYSConnected, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_wINFINITI_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.wINFINITIConnected, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_wEMOTION_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.wEMOTIONConnected, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_EMOTION_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.EMOTIONConnected, "DEVICE_CONNECT_STATUS");
                    final String ip = DeviceTools.getWifiGateWay();
                    CameraCommand.setCameraIp(ip);
                } else if (msg.what == MsgCode.DEVICE_EMOTION_DISCONNECT){
                    EventBus.getDefault().post(Type.DeviceCodeStatus.EMOTIONDisconnect, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_HIDVR_PROU_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.HIDVR_PROUConnected, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_HIDVR_PROUE_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.HIDVR_PROUEConnected, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_HS02t_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.HS02tConnected, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_U5a_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.U5aConnected, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_SG09a_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.SG09aConnected, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_HS03t_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.HS03tConnected, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_F6a_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.F6aConnected, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_W200_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.W200Connected, "DEVICE_CONNECT_STATUS");
                    final String ip = DeviceTools.getWifiGateWay();
                    CameraCommand.setCameraIp(ip);
                }else if (msg.what == MsgCode.DEVICE_W200_DISCONNECT){
                    EventBus.getDefault().post(Type.DeviceCodeStatus.W200Disconnect, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_W200S_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.W200SConnected, "DEVICE_CONNECT_STATUS");
                    final String ip = DeviceTools.getWifiGateWay();
                    CameraCommand.setCameraIp(ip);
                }else if (msg.what == MsgCode.DEVICE_W200S_DISCONNECT){
                    EventBus.getDefault().post(Type.DeviceCodeStatus.W200SDisconnect, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.DEVICE_W200D_CONNECTED) {
                    EventBus.getDefault().post(Type.DeviceCodeStatus.W200DConnected, "DEVICE_CONNECT_STATUS");
                    final String ip = DeviceTools.getWifiGateWay();
                    CameraCommand.setCameraIp(ip);
                }else if (msg.what == MsgCode.DEVICE_W200D_DISCONNECT){
                    EventBus.getDefault().post(Type.DeviceCodeStatus.W200DDisconnect, "DEVICE_CONNECT_STATUS");
                }  else if (msg.what == MsgCode.DEVICE_ALL_DVR_DISCONNECT){
                    EventBus.getDefault().post(Type.DeviceCodeStatus.ALLDisconnect, "DEVICE_CONNECT_STATUS");
                } else if (msg.what == MsgCode.VERSION_UPDATE_LOOP){
                    queryDownload();
                } else if (msg.what == MsgCode.DEVICE_A50_CHECK_CONNECT){
                    if (mA50TimerCount > 5 && mA50Timer != null){
                        mA50Timer.cancel();
                    } else {
                        mA50TimerCount++;
                    }
                    // Returns an empty string when DHCP has no gateway, and an empty string never
                    // matches the fixed address, so that case posts A50Disconnect.
                    String ip = getWiFiIPAddress();
                    // The A50 state depends only on whether the gateway equals this fixed address.
                    // No request is sent to the device.
                    if ("192.168.201.1".equalsIgnoreCase(ip)){
                        EventBus.getDefault().post(Type.DeviceCodeStatus.A50Connected, "DEVICE_CONNECT_STATUS");
                    } else {
                        EventBus.getDefault().post(Type.DeviceCodeStatus.A50Disconnect, "DEVICE_CONNECT_STATUS");
                    }
                }
            }
        };

        // One folder per firmware type under Config.VERSION_DOWNLOAD_PATH, named after the
        // DvrVersionType value. The typeN fields are declared further down, but Java runs field
        // initializers during construction, so they are already set when onCreate runs.
        File downFile1 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type1 + File.separator);
        File downFile2 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type2 + File.separator);
        File downFile3 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type3 + File.separator);
        File downFile4 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type4 + File.separator);
        File downFile5 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type5 + File.separator);
        File downFile6 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type6 + File.separator);
        File downFile7 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type7 + File.separator);
        File downFile8 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type8 + File.separator);
        File downFile9 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type9 + File.separator);
        File downFile10 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type10 + File.separator);
        File downFile11 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type11 + File.separator);
        File downFile12 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type12 + File.separator);
        File downFile13 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type13 + File.separator);
        File downFile14 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type14 + File.separator);
        File downFile15 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type15 + File.separator);
        File downFile16 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type16 + File.separator);
        File downFile17 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type17 + File.separator);
        File downFile18 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type18 + File.separator);
        File downFile19 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type19 + File.separator);
        File downFile20 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type20 + File.separator);
        File downFile21 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type21 + File.separator);
        File downFile22 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type22 + File.separator);
        File downFile23 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type23 + File.separator);
        File downFile24 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type24 + File.separator);
        File downFile25 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type25 + File.separator);
        File downFile26 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type26 + File.separator);
        File downFile27 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type27 + File.separator);
        File downFile28 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type28 + File.separator);
        File downFile29 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type29 + File.separator);
        File downFile30 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type30 + File.separator);
        File downFile31 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type31 + File.separator);
        File downFile32 = new File(Config.VERSION_DOWNLOAD_PATH + File.separator + type32 + File.separator);
        // Writing to the download path needs WRITE_EXTERNAL_STORAGE. From API 23 it must be
        // granted at runtime; below that, an install-time grant is assumed.
        boolean hasSD = false;
        if (Build.VERSION.SDK_INT >= 23){
            // Despite the variable's name, this holds the result for the storage-write permission.
            int checkCallPhonePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                hasSD = true;
            }
        } else {
            hasSD = true;
        }
        // Without the permission, no folders are created and no firmware check starts during this
        // service's lifetime.
        if (hasSD) {
            // mkdirs also creates missing parent folders. If it fails, nothing is reported here;
            // the error shows up later when DownloadCall opens a FileOutputStream inside the
            // folder.
            if (!downFile1.exists()) {
                downFile1.mkdirs();
            }
            if (!downFile2.exists()) {
                downFile2.mkdirs();
            }
            if (!downFile3.exists()) {
                downFile3.mkdirs();
            }
            if (!downFile4.exists()) {
                downFile4.mkdirs();
            }
            if (!downFile5.exists()) {
                downFile5.mkdirs();
            }
            if (!downFile6.exists()) {
                downFile6.mkdirs();
            }
            if (!downFile7.exists()) {
                downFile7.mkdirs();
            }
            if (!downFile8.exists()) {
                downFile8.mkdirs();
            }
            if (!downFile9.exists()) {
                downFile9.mkdirs();
            }
            if (!downFile10.exists()) {
                downFile10.mkdirs();
            }
            if (!downFile11.exists()) {
                downFile11.mkdirs();
            }
            if (!downFile12.exists()) {
                downFile12.mkdirs();
            }
            if (!downFile13.exists()) {
                downFile13.mkdirs();
            }
            if (!downFile14.exists()) {
                downFile14.mkdirs();
            }
            if (!downFile15.exists()) {
                downFile15.mkdirs();
            }
            if (!downFile16.exists()) {
                downFile16.mkdirs();
            }
            if (!downFile17.exists()) {
                downFile17.mkdirs();
            }
            if (!downFile18.exists()) {
                downFile18.mkdirs();
            }
            if (!downFile19.exists()) {
                downFile19.mkdirs();
            }
            if (!downFile20.exists()) {
                downFile20.mkdirs();
            }
            if (!downFile21.exists()) {
                downFile21.mkdirs();
            }
            if (!downFile22.exists()) {
                downFile22.mkdirs();
            }
            if (!downFile23.exists()) {
                downFile23.mkdirs();
            }
            if (!downFile24.exists()) {
                downFile24.mkdirs();
            }
            if (!downFile25.exists()) {
                downFile25.mkdirs();
            }
            if (!downFile26.exists()) {
                downFile26.mkdirs();
            }
            if (!downFile27.exists()) {
                downFile27.mkdirs();
            }
            if (!downFile28.exists()) {
                downFile28.mkdirs();
            }
            if (!downFile29.exists()) {
                downFile29.mkdirs();
            }
            if (!downFile30.exists()) {
                downFile30.mkdirs();
            }
            if (!downFile31.exists()) {
                downFile31.mkdirs();
            }
            if (!downFile32.exists()) {
                downFile32.mkdirs();
            }
            // Runs only after the folders exist, so a download started from here has a place to
            // write.
            downloadOTAByMode();
        }
    }

    /**
     * 获取ota信息并更新
     */
    private void downloadOTAByMode(){
        // The saved default device is stored as JSON under "default_dvr_device". An empty or
        // missing value leaves dvrDeviceEntity null, and no version check is made.
        String data = SpUtil.getString("default_dvr_device", "");
        DvrDeviceEntity dvrDeviceEntity = null;
        if (!TextUtils.isEmpty(data)){
            Gson gson = new Gson();
            // Malformed JSON is swallowed and leaves the entity null, with the same result as no
            // saved device.
            try {
                dvrDeviceEntity = gson.fromJson(data, DvrDeviceEntity.class);
            } catch (Exception e){

            }
        }
        // The model is compared case-insensitively with each Type.DvrType value in turn, and the
        // first match picks the matching Type.DvrVersionType string. For example, a model equal to
        // DvrType.F6's value queries type5, which is DvrVersionType.F6. A model matching none of
        // them sends no request. This chain is the only place that checks A60D;
        // DeviceConnectTask's chain does not.
        if (dvrDeviceEntity != null && dvrDeviceEntity.getModel() != null){
            if (Type.DvrType.A60.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type1);
            } else  if (Type.DvrType.A60D.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type2);
            } else  if (Type.DvrType.SG09.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type3);
            } else  if (Type.DvrType.HIDVR.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type4);
            } else  if (Type.DvrType.F6.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type5);
            } else  if (Type.DvrType.HIDVR_PRO.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type6);
            } else  if (Type.DvrType.HiDVR_F6.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type7);
            } else  if (Type.DvrType.SG09_HLA.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type8);
            } else  if (Type.DvrType.HZ_X1.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type9);
            } else  if (Type.DvrType.HS01.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type10);
            } else  if (Type.DvrType.HS02.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type11);
            } else  if (Type.DvrType.HS03.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type12);
            } else  if (Type.DvrType.F5.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type13);
            } else  if (Type.DvrType.wHIDVR.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type14);
            } else  if (Type.DvrType.wLIPSTICK.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type15);
            } else  if (Type.DvrType.wSG09p.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type16);
            } else  if (Type.DvrType.SG09p.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type17);
            } else  if (Type.DvrType.wF6.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type18);
            } else  if (Type.DvrType.wAIWAYS.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type19);
            } else  if (Type.DvrType.wINFINITI.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type20);
            } else  if (Type.DvrType.wEMOTION.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type21);
            } else  if (Type.DvrType.HIDVR_PROU.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type22);
            } else  if (Type.DvrType.HIDVR_PROUE.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type23);
            } else  if (Type.DvrType.HS02t.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type24);
            } else  if (Type.DvrType.U5a.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type25);
            } else  if (Type.DvrType.SG09a.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type26);
            } else  if (Type.DvrType.HS03t.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type27);
            } else  if (Type.DvrType.F6a.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type28);
            }  else  if (Type.DvrType.W200.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type29);
            } else  if (Type.DvrType.W200S.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type30);
            } else  if (Type.DvrType.W200D.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type31);
            } else  if (Type.DvrType.EMOTION.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())){
                getOTAVersionByType(type32);
            }
        }
    }



    /**
     * Every bind gets a new MyBinder. All of them return this same service instance, so clients
     * share its state.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return new MyBinder();
    }

    /**
     * Nothing is read from the start intent; restart behaviour is whatever the base Service
     * returns.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Undoes onCreate's registrations and stops both timers so their threads no longer send
     * messages to mHandler. A DeviceConnectTask already running is not cancelled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mNetBroadcastReceiver);
        if (mTimer != null){
            mTimer.cancel();
        }
        if (mA50Timer != null){
            mA50Timer.cancel();
        }
    }

    /**
     * Works only for clients in the same process, because getService hands back the object itself.
     */
    public class MyBinder extends Binder{
        public Service getService(){
            return HZAppService.this;
        }
    }

    class MyBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * Replaced on every getA50Connect call. It is read on the event-delivery thread and inside the
     * Handler on the main thread.
     */
    private Timer mA50Timer = null;
    /**
     * Counts A50 check messages since the last restart; the Handler cancels the timer once the
     * count passes 5.
     */
    private int mA50TimerCount = 0;
    /**
     * The flag is ignored, so every post to this tag restarts the A50 check.
     */
    @Subscriber(tag = "TAG_CHECK_A50_CONNECT_STATUS")
    public void getA50Connect(boolean flag){
        // Cancelling the previous timer before creating a new one means only one A50 timer runs at
        // a time, and the count starts again from 0.
        if (mA50Timer != null){
            mA50Timer.cancel();
        }
        mA50TimerCount = 0;
        mA50Timer = new Timer();
        // Delay 0 and period 1000 ms: the first check is immediate and the next follow one second
        // apart. The TimerTask runs on the Timer's own thread, so it only sends a message and
        // leaves the work to the main-thread Handler.
        mA50Timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = MsgCode.DEVICE_A50_CHECK_CONNECT;
                msg.arg1 = 0;
                mHandler.sendMessage(msg);
            }
        }, 0, 1000);
    }

    /**
     * Only a false flag starts a probe; a true flag returns without doing anything.
     */
    @Subscriber(tag = "DEVICE_CONNECT_LOOP_A60")
    public void setConnectA60Loop(boolean flag){
        if (flag) {
            return;
        }
        DeviceConnectTask task = new DeviceConnectTask();
        // The task runs on ShortTimeTaskPool's executor rather than AsyncTask's default serial
        // one. onPreExecute runs right away on the thread calling executeOnExecutor, which here is
        // the thread delivering the event.
        task.executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
    }


    /**
     * Reads the gateway address, asks the camera's Config.cgi for a preview property, and turns
     * the "mode" value of the reply into a connect message for mHandler.
     */
    public class DeviceConnectTask extends AsyncTask<Void, Void, String>{
        /**
         * Set in onPreExecute and read later by doInBackground and onPostExecute, so all three
         * steps use the same gateway address.
         */
        private String url = "";
        String ip = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ip = DeviceTools.getWifiGateWay();
            // Port 80 is the HTTP default, so the URL built here leaves the port out.
            int port = 80;

            if (port == 80){
                url = "http://" + ip + "/cgi-bin/Config.cgi?action=get&property=Camera.Preview.MJPEG.TimeStamp.*";
            } else {
                url = "http://" + ip + ":" + port + "/cgi-bin/Config.cgi?action=get&property=Camera.Preview.MJPEG.TimeStamp.*";
            }
        }

        /**
         * An empty gateway sends no request and returns null. A malformed URL or a network error
         * is swallowed and also returns null.
         */
        @Override
        protected String doInBackground(Void... params) {
            if (!TextUtils.isEmpty(ip)) {
                try {
                    URL murl = new URL(url);
                    return CameraCommand.sendRequest(murl);
                } catch (Exception e) {

                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // AsyncTask calls this on the main thread with doInBackground's return value.
            super.onPostExecute(s);
            if (mHandler != null) {
                // A reply counts as a camera only if it contains "Camera.Preview", ignoring case;
                // both sides are lowercased before indexOf. A null, empty or non-matching reply
                // ends in the disconnect message below.
                if (!TextUtils.isEmpty(s) && s.toLowerCase().indexOf("Camera.Preview".toLowerCase()) > -1){
                    // The probed address is stored before any message is sent, so Handler branches
                    // that do not set the address still find it in place.
                    CameraCommand.setCameraIp(ip);
                    // The reply is parsed into a map, and only its "mode" entry is used.
                    HashMap<String, String> data = TextUtil.pareResult(s);
                    if (data != null && data.containsKey("mode")){
                        String deviceType =  data.get("mode");
                        // A "mode" key with an empty value sends no message at all; a missing
                        // "mode" key falls through to the A60 message below.
                        if (!TextUtils.isEmpty(deviceType)){
                            // The first matching DvrType value wins, compared case-insensitively.
                            // For example, a mode equal to DvrType.W200's value sends
                            // DEVICE_W200_CONNECTED, whose Handler branch reads the gateway again.
                            // Any other non-empty mode is reported as an A60.
                            if (Type.DvrType.SG09.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_SG09_CONNECTED);
                            } else if (Type.DvrType.HIDVR.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_HIDVR_CONNECTED);
                            } else if (Type.DvrType.F6.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_F6_CONNECTED);
                            } else if (Type.DvrType.HIDVR_PRO.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_HIDVR_PRO_CONNECTED);
                            } else if (Type.DvrType.HiDVR_F6.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_HiDVR_F6_CONNECTED);
                            } else if (Type.DvrType.SG09_HLA.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_SG09_HLA_CONNECTED);
                            } else if (Type.DvrType.HZ_X1.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_HZ_X1_CONNECTED);
                            } else if (Type.DvrType.HS01.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_HS01_CONNECTED);
                            } else if (Type.DvrType.HS02.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_HS02_CONNECTED);
                            } else if (Type.DvrType.HS03.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_HS03_CONNECTED);
                            } else if (Type.DvrType.F5.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_F5_CONNECTED);
                            } else if (Type.DvrType.wHIDVR.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_wHIDVR_CONNECTED);
                            } else if (Type.DvrType.wLIPSTICK.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_wLIPSTICK_CONNECTED);
                            } else if (Type.DvrType.wSG09p.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_wSG09p_CONNECTED);
                            }  else if (Type.DvrType.SG09p.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_SG09p_CONNECTED);
                            } else if (Type.DvrType.wF6.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_wF6_CONNECTED);
                            } else if (Type.DvrType.wAIWAYS.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_wAIWAYS_CONNECTED);
                            } else if (Type.DvrType.wINFINITI.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_wINFINITI_CONNECTED);
                            } else if (Type.DvrType.wEMOTION.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_wEMOTION_CONNECTED);
                            } else if (Type.DvrType.HIDVR_PROU.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_HIDVR_PROU_CONNECTED);
                            } else if (Type.DvrType.HIDVR_PROUE.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_HIDVR_PROUE_CONNECTED);
                            } else if (Type.DvrType.HS02t.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_HS02t_CONNECTED);
                            } else if (Type.DvrType.U5a.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_U5a_CONNECTED);
                            } else if (Type.DvrType.SG09a.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_SG09a_CONNECTED);
                            } else if (Type.DvrType.HS03t.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_HS03t_CONNECTED);
                            } else if (Type.DvrType.F6a.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_F6a_CONNECTED);
                            } else if (Type.DvrType.W200.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_W200_CONNECTED);
                            } else if (Type.DvrType.W200S.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_W200S_CONNECTED);
                            } else if (Type.DvrType.W200D.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_W200D_CONNECTED);
                            }else if (Type.DvrType.EMOTION.getVal().equalsIgnoreCase(deviceType)){
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_EMOTION_CONNECTED);
                            } else {
                                mHandler.sendEmptyMessage(MsgCode.DEVICE_A60_CONNECTED);
                            }
                        }
                    } else {
                        mHandler.sendEmptyMessage(MsgCode.DEVICE_A60_CONNECTED);
                    }
                } else {
                    // Covers both no reply and a reply without the marker, so each failed probe
                    // ends in one ALL_DVR_DISCONNECT event.
                    mHandler.sendEmptyMessage(MsgCode.DEVICE_ALL_DVR_DISCONNECT);
                }
            }
        }
    }

    /**
     * Returns 0 after queryDownload has seen the job finish, fail or leave the running and pending
     * states.
     */
    public long getDownloadID(){
        return downloadId;
    }

    /**
     * Reads one DownloadManager row into {bytes so far, total bytes, status}. If no row is found,
     * the defaults -1, -1 and 0 stay, and status 0 falls into the last branch, which resets
     * downloadId and stops the timer.
     */
    private void queryDownload() {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        long[] bytesandstatus = new long[]{
                -1, -1, 0
        };
        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                // The column lookups throw IllegalArgumentException if a column is absent; the
                // finally block still closes the cursor.
                bytesandstatus[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesandstatus[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesandstatus[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Failure and success both clear downloadId and cancel mTimer, so only a running or
        // pending download keeps polling.
        if (bytesandstatus[2] == DownloadManager.STATUS_FAILED) {
            downloadId = 0;
            if (mTimer != null) {
                mTimer.cancel();
            }
            LogUtil.E("ota_dev", "下载失败");

        } else if (bytesandstatus[2] == DownloadManager.STATUS_RUNNING || bytesandstatus[2] == DownloadManager.STATUS_PENDING) {
            // Bytes are multiplied by 100 before dividing, using long arithmetic, so whole
            // percents are not lost. For example, 5,000,000 of 20,000,000 bytes gives 500,000,000
            // / 20,000,000 = 25. A total of 0 leaves progress at 0 instead of dividing by zero.
            int progress = 0;
            if (bytesandstatus[1] != 0) {
                progress = (int) (bytesandstatus[0] * 100 / bytesandstatus[1]);
            }
            // The percentage is only logged; the post at the end carries the raw array, not this
            // value.
            LogUtil.E("ota_dev", progress + "");
        } else if (bytesandstatus[2] == DownloadManager.STATUS_SUCCESSFUL) {
            downloadId = 0;
            if (mTimer != null) {
                mTimer.cancel();
            }
            LogUtil.E("ota_dev", "下载成功");
        } else if (bytesandstatus[2] == 1000) {
            downloadId = 0;
            if (mTimer != null) {
                mTimer.cancel();
            }
        } else {
            downloadId = 0;
            if (mTimer != null) {
                mTimer.cancel();
            }
        }
        // Posted after every poll, including the final one, so subscribers see the last status as
        // well as the array's defaults when no row was found.
        EventBus.getDefault().post(bytesandstatus, "UPDATE_VERSION_PROGRESS");
    }
    /**
     * Each typeN is a DvrVersionType value. It serves three purposes: the folder name created in
     * onCreate, the query parameter chosen in downloadOTAByMode, and, through the server's
     * otaTypeModel, the OTAVersionDB key.
     */
    private String type1 = Type.DvrVersionType.A60.getVal();
    private String type2 = Type.DvrVersionType.A60D.getVal();
    private String type3 = Type.DvrVersionType.SG09.getVal();
    private String type4 = Type.DvrVersionType.HIDVR.getVal();
    private String type5 = Type.DvrVersionType.F6.getVal();
    private String type6 = Type.DvrVersionType.HIDVR_PRO.getVal();
    private String type7 = Type.DvrVersionType.HiDVR_F6.getVal();
    private String type8 = Type.DvrVersionType.SG09_HLA.getVal();
    private String type9 = Type.DvrVersionType.HZ_X1.getVal();
    private String type10 = Type.DvrVersionType.HS01.getVal();
    private String type11 = Type.DvrVersionType.HS02.getVal();
    private String type12 = Type.DvrVersionType.HS03.getVal();
    private String type13 = Type.DvrVersionType.F5.getVal();
    private String type14 = Type.DvrVersionType.wHIDVR.getVal();
    private String type15 = Type.DvrVersionType.wLIPSTICK.getVal();
    private String type16 = Type.DvrVersionType.wSG09p.getVal();
    private String type17 = Type.DvrVersionType.SG09p.getVal();
    private String type18 = Type.DvrVersionType.wF6.getVal();
    private String type19 = Type.DvrVersionType.wAIWAYS.getVal();
    private String type20 = Type.DvrVersionType.wINFINITI.getVal();
    private String type21 = Type.DvrVersionType.wEMOTION.getVal();
    private String type22 = Type.DvrVersionType.HIDVR_PROU.getVal();
    private String type23 = Type.DvrVersionType.HIDVR_PROUE.getVal();
    private String type24 = Type.DvrVersionType.HS02t.getVal();
    private String type25 = Type.DvrVersionType.U5a.getVal();
    private String type26 = Type.DvrVersionType.SG09a.getVal();
    private String type27 = Type.DvrVersionType.HS03t.getVal();
    private String type28 = Type.DvrVersionType.F6a.getVal();
    private String type29 = Type.DvrVersionType.W200.getVal();
    private String type30 = Type.DvrVersionType.W200S.getVal();
    private String type31 = Type.DvrVersionType.W200D.getVal();
    private String type32 = Type.DvrVersionType.EMOTION.getVal();
    /**
     * Asks the server for the latest firmware of one type. The reply's otaTypeModel and fileName
     * give the local path and the database key, and are not read from the type argument. A
     * download starts unless the same version is already on disk at the length the server reported
     * before.
     */
    public void getOTAVersionByType(String type){
        RetrofitFactory.getCarMonitorService().
                getDvrVersion("2", type).compose(RetrofitClient.schedulersTransformer())
                .subscribe(new SimpleSubscriber<DvrVersionEntity>() {
                    @Override
                    public void onSuccess(DvrVersionEntity dvrVersionEntity) {
                        if (dvrVersionEntity != null){
                            Log.e("szhz", "type=" + dvrVersionEntity.getOtaTypeModel());
                            // Both path parts come from the server response, so the path is
                            // checked to lie under the download folder. A file name containing
                            // ".." segments that leave the folder is rejected before any database
                            // write.
                            File targetFile = new File(Config.VERSION_DOWNLOAD_PATH +  File.separator + dvrVersionEntity.getOtaTypeModel()
                                    + File.separator + dvrVersionEntity.getFileName());
                            if (!isInsideDownloadDir(targetFile)){
                                return;
                            }
                            if (Type.DvrVersionType.HZ_X1.getVal().equalsIgnoreCase(dvrVersionEntity.getOtaTypeModel())){

                            }
                            // Database records are keyed by the server's otaTypeModel, so each
                            // firmware type has one record.
                            OTAVersionBean version = OTAVersionDB.getInstance().getEntityByType(dvrVersionEntity.getOtaTypeModel());
                            boolean isPrepare = false;
                            // For a new type the record is filled and added, then its database id
                            // is read back by type and stored on the bean. DownloadCall later
                            // loads the record by that id.
                            if (version == null){
                                version = new OTAVersionBean();
                                version.setDeviceType(dvrVersionEntity.getOtaTypeModel());
                                version.setLcoalPath(Config.VERSION_DOWNLOAD_PATH +  File.separator  + dvrVersionEntity.getOtaTypeModel()
                                        + File.separator + dvrVersionEntity.getFileName());
                                version.setDownloadName(dvrVersionEntity.getFileName());
                                version.setVersionNo(dvrVersionEntity.getVersionNo());
                                version.setUrl(dvrVersionEntity.getFileUrl());
                                OTAVersionDB.getInstance().addEntity(version);
                                long id = OTAVersionDB.getInstance().getIDByType(version.getDeviceType());
                                version.setId(new Long(id));
                            } else {
                                // A download is skipped only when all four hold: the stored
                                // version equals the server's, a URL is stored, the file exists,
                                // and its length equals the serviceFileLen saved by an earlier
                                // DownloadCall. For example, a stored length of 10,485,760 and a
                                // file of 10,485,760 bytes skips the download, while a
                                // 4,194,304-byte partial file downloads again.
                                if (version.getVersionNo() != null
                                        && version.getVersionNo().equals(dvrVersionEntity.getVersionNo())
                                        && !TextUtils.isEmpty(version.getUrl())){
                                    long lastDownId = version.getId() == null ? 0 : version.getId();
                                    File localFile = new File(Config.VERSION_DOWNLOAD_PATH +  File.separator + dvrVersionEntity.getOtaTypeModel()
                                            + File.separator + dvrVersionEntity.getFileName());
                                    // the same version is already on disk when its size matches the server's
                                    if (localFile.exists()){
                                        if (version.getServiceFileLen() != null &&  localFile.length() == version.getServiceFileLen()){
                                            isPrepare = true;
                                        }
                                    }
                                    // The record gets the latest name, path and URL from the
                                    // server even when the download is skipped.
                                    version.setVersionNo(dvrVersionEntity.getVersionNo());
                                    version.setDownloadName(dvrVersionEntity.getFileName());
                                    version.setLcoalPath(Config.VERSION_DOWNLOAD_PATH +  File.separator + dvrVersionEntity.getOtaTypeModel()
                                            + File.separator + dvrVersionEntity.getFileName());
                                    version.setUrl(dvrVersionEntity.getFileUrl());
                                    OTAVersionDB.getInstance().updateEntity(version);
                                } else {
                                    // Reached for a new version number, or when the stored URL is
                                    // empty. serviceFileLen keeps its old value until DownloadCall
                                    // overwrites it with the new response length.
                                    version.setVersionNo(dvrVersionEntity.getVersionNo());
                                    version.setDownloadName(dvrVersionEntity.getFileName());
                                    version.setLcoalPath(Config.VERSION_DOWNLOAD_PATH +  File.separator + dvrVersionEntity.getOtaTypeModel()
                                            + File.separator + dvrVersionEntity.getFileName());
                                    version.setUrl(dvrVersionEntity.getFileUrl());
                                    OTAVersionDB.getInstance().updateEntity(version);
                                }
                            }
                            // version cannot be null here, so the decision rests on isPrepare
                            // alone.
                            if (!isPrepare && version != null){
                                downloadDvrOTAFile(version);
                            }
                        }
                    }

                    @Override
                    public boolean onFail(String errorMsg) {
                        Log.e(getClass().getSimpleName(), "-------6    ");
                        // The true return goes back to SimpleSubscriber. No retry is scheduled, so
                        // the next check happens the next time the service is created.
                        return true;
                    }
                });
    }

    /**
     * Requests the firmware URL with the WebView default User-Agent and an empty Content-Type
     * header. A record with an empty URL starts no request. enqueue runs the call asynchronously
     * and reports to DownloadCall.
     */
    private void downloadDvrOTAFile(OTAVersionBean bean){
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("User-Agent", WebSettings.getDefaultUserAgent(this));
        paramsMap.put("Content-Type", "");
        if (!TextUtils.isEmpty(bean.getUrl())){
            RetrofitClient.getInstance(this, "", paramsMap)
                    .create(CarMonitorService.class)
                    .download(bean.getUrl()).enqueue(new DownloadCall(bean));
        }
    }


    /**
     * Holds the record whose local path receives the bytes and whose id locates the database row
     * that gets the server's file length.
     */
    class DownloadCall implements retrofit2.Callback<ResponseBody>{
        OTAVersionBean bean = null;

        public DownloadCall(OTAVersionBean bean){
            this.bean = bean;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Retrofit on Android delivers callbacks on the main thread, so the blocking read and
            // file write run on a new thread instead.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A non-2xx response writes nothing and leaves the record as it was; the next
                    // version check tries again.
                    if (response.isSuccessful()) {
                        InputStream is = null;
                        // A 4 MiB buffer (1024 × 1024 × 4 = 4,194,304 bytes); each read fills at
                        // most this much.
                        byte[] buf = new byte[1024 * 1024 * 4];
                        int len = 0;
                        FileOutputStream fos = null;
                        try {
                            File file = new File(bean.getLcoalPath());
                            // Checked again because this path comes from the stored record rather
                            // than directly from the response that getOTAVersionByType checked.
                            if (!isInsideDownloadDir(file)) {
                                return;
                            }
                            ResponseBody responseBody = response.body();
                            // OkHttp reports -1 when the length is unknown. That -1 is stored as
                            // serviceFileLen, and since a file's length is never -1, the next
                            // version check downloads again.
                            long total = responseBody.contentLength();
                            long sum = 0;
                            is = responseBody.byteStream();
                            // FileOutputStream truncates an existing file. An interrupted copy
                            // leaves a file shorter than the stored length, so the next check
                            // fetches it again.
                            fos = new FileOutputStream(file);
                            try {
                                LogUtil.E("ota_app", responseBody.contentLength() + "");
                                // The server's length is stored before the copy starts. Together
                                // with the length comparison in getOTAVersionByType, this means
                                // only a full-length file is treated as already downloaded.
                                if (mHandler != null){
                                    OTAVersionBean versionServiceBean = null;
                                    // A record with no id is looked up as id 0; the length is
                                    // stored only when the lookup returns a record.
                                    long lastDownId = bean.getId() == null ? 0 : bean.getId();
                                    versionServiceBean = OTAVersionDB.getInstance().getEntityByID(lastDownId);
                                    // remember the server's file size to detect a complete download later
                                    if (versionServiceBean != null) {
                                        versionServiceBean.setServiceFileLen(new Long(responseBody.contentLength()));
                                        OTAVersionDB.getInstance().updateEntity(versionServiceBean);
                                    }
                                }
                                // Copies until read returns -1 at the end of the stream. Each
                                // write uses only the len bytes just read, never the whole buffer.
                                while ((len = is.read(buf)) != -1) {
                                    fos.write(buf, 0, len);
                                    sum += len;
                                }
                                fos.flush();
                            } catch (IOException e) {
                                e.printStackTrace();

                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // Streams are closed here, whether the copy finished, failed or
                            // returned early at the folder check.
                            try {
                                if (is != null) is.close();
                                if (fos != null) {
                                    fos.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }).start();
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {

            // Only logged; the record keeps the new version, so a later check finds the file
            // missing or short and downloads again.
            LogUtil.E("ota_app", "download error   :" + t.getLocalizedMessage());
        }
    }


    /**
     * Canonical paths resolve "." and ".." segments and symbolic links before comparison.
     * Requiring the base plus a trailing separator rejects the base folder itself and same-prefix
     * neighbours: with base /data/ota, /data/ota/F6/fw.bin passes but /data/ota2/fw.bin does not.
     * An IOException while resolving counts as outside.
     */
    private boolean isInsideDownloadDir(File file) {
        try {
            String base = new File(Config.VERSION_DOWNLOAD_PATH).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * DhcpInfo.gateway is an int, and 0 means no gateway, which gives an empty string. Otherwise
     * NetWorkUtils.intToIp converts the int to text. WifiManager is taken from the application
     * context, as lint asks, to avoid holding a shorter-lived context.
     */
    private String getWiFiIPAddress() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        String ipAddress = "";
        if (dhcpInfo != null && dhcpInfo.gateway != 0){
            ipAddress = NetWorkUtils.intToIp(dhcpInfo.gateway);
        }
        return ipAddress;
    }
}
