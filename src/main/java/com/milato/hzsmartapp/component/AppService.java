/*
 * Runs as a long-lived Android service that connects the car box socket, FFmpeg media jobs, OTA
 * and log downloads, OSS uploads and account checks to the rest of the app. Background sources
 * (the socket thread, FFmpeg callbacks, the download pool, the timer and OSS callbacks) post
 * Message objects to mHandler. The handler parses or maps them on the main thread and pushes
 * results to observable singletons, EventBus tags or toasts. onCreate builds the handler, Gson
 * types, OSS client, connectivity receiver and timer. onStartCommand creates mBoxSocketThread and
 * wires the download pool to mHandler, so send and the online/offline reports do nothing until it
 * has run. Bound clients reach the public methods through MyBinder, and EventBus subscribers
 * handle relogin and image-upload requests.
 */
package com.milato.hzsmartapp.component;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.HttpMethod;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.obririx.entity.DvrVersionEntity;
import com.obririx.entity.UserEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.user.LoginActivity;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.UserInfoHelper;
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.net.retrofit.RetrofitClient;
import com.obririx.utils.net.retrofit.RetrofitFactory;
import com.obririx.utils.net.retrofit.SimpleSubscriber;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.biz.UploadResultCallback;
import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.common.WhatCode;
import com.milato.hzsmartapp.db.OTAVersionDB;
import com.milato.hzsmartapp.entity.BoxData;
import com.milato.hzsmartapp.entity.FFMediaProgressEntity;
import com.milato.hzsmartapp.entity.FileBean;
import com.milato.hzsmartapp.entity.FileEntity;
import com.milato.hzsmartapp.entity.MsgEntity;
import com.milato.hzsmartapp.entity.OTAVersionBean;
import com.milato.hzsmartapp.jni.FFmpegCmd;
import com.milato.hzsmartapp.observer.BoxObservable;
import com.milato.hzsmartapp.observer.BoxUpdateObservable;
import com.milato.hzsmartapp.observer.FFMediaObservable;
import com.milato.hzsmartapp.observer.OBDObservable;
import com.milato.hzsmartapp.observer.OBDStatusObservable;
import com.milato.hzsmartapp.util.FileUtil;
import com.milato.hzsmartapp.util.LogUtil;
import com.milato.hzsmartapp.util.PermissionUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AppService extends Service {
    String Tag = getClass().getSimpleName();
    /**
     * Fixed pool of five threads, shared by the socket thread and the asset copy task; onDestroy
     * shuts it down so it takes no new work after the service ends.
     */
    private ExecutorService mThreadPool = null;
    //主线程handle
    private Handler mHandler = null;
    //socket线程 负责与socket的交互通信
    private BoxSocketThread mBoxSocketThread = null;
    private Gson mGson = null;
    /**
     * Gson target type for raw socket JSON, built once in onCreate and reused for every
     * Socket_Recv message.
     */
    private Type mBoxType = null;
    /**
     * One progress entity reused for every FFmpeg event. Each handler case overwrites its type,
     * and its progress for Doing, before publishing, so observers always receive this same object
     * in a changed state.
     */
    private FFMediaProgressEntity mFFMediaProgressEntity = null;
    private ServiceHttpApi httpApi = null;
    // 判断手机前后台
    private ActivityManager activityManager = null;
    /**
     * Snapshot from getRunningAppProcesses, refreshed on each timer tick by knowAPPBackground.
     */
    private List<ActivityManager.RunningAppProcessInfo> appProcesses = null;
    /**
     * Timer whose task only posts TELL_BOX_APP_STATUS; onDestroy cancels it.
     */
    private Timer mateTimer = null;
    private boolean isCopyAssete = false;
    private Type mMsgType = null;
    /**
     * Optional OSS server-callback address; while it is null, uploads carry no callback
     * parameters.
     */
    private String mCallbackAddress = null;
    private OSS mOss = null;
    /**
     * Base handler for DVR log uploads; dvrLogCallback wraps it so that a success deletes the
     * specific file that was uploaded.
     */
    private UploadResultCallback uploadResultCallback = null;
    /**
     * Result handler for image uploads requested through the TAG_UPLOAD_FILE_TO_OSS event; it
     * turns OSS results into EventBus posts.
     */
    private UploadResultCallback uploadFileOSSCallback = null;
    /**
     * Receives the account-binding response; a 401 code leads to a forced logout through the
     * handler.
     */
    private IoTCallback mIoTCallback = null;
    /**
     * Built in onCreate on API 21 and above; each override only forwards to the superclass.
     */
    private ConnectivityManager.NetworkCallback networkCallback = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Pairs with unregister in onDestroy. Without it, the @Subscriber methods at the end of
        // the class never receive TAG_USER_ACCOUNT_RELOGIN or TAG_UPLOAD_FILE_TO_OSS.
        EventBus.getDefault().register(this);
        mThreadPool = Executors.newFixedThreadPool(5);
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        mGson = new Gson();
        // The anonymous TypeToken subclass captures the BoxData type so that Gson can target it.
        mBoxType = new TypeToken<BoxData>() {
        }.getType();
        mFFMediaProgressEntity = new FFMediaProgressEntity();
        httpApi = new ServiceHttpApi();
        mMsgType = new TypeToken<MsgEntity>(){}.getType();
        // The handler is created on the service's main thread. Every message is therefore handled
        // there, including those posted from socket, FFmpeg, download, OSS and timer threads, so
        // the cases can show toasts and call UI helpers.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case WhatCode.Socket_Recv:
                        BoxData mData = null;
                        try{
                            // Malformed JSON is swallowed and leaves mData null, which the next
                            // check then drops.
                            mData = mGson.fromJson((String) msg.obj, mBoxType);
                        }catch (Exception e){

                        }

                        // Drops frames that failed to parse, and odb_inquire and odb_notify
                        // frames, before any dispatch by type.
                        if (mData == null || "odb_inquire".equalsIgnoreCase(mData.getType().trim()) || "odb_notify".equalsIgnoreCase(mData.getType().trim())) {
                            return;
                        }
                        // odb_report frames are remapped: content becomes report, data becomes
                        // parking and info becomes fault, plus imei and vin. The map then goes to
                        // OBD observers.
                        if ("odb_report".equalsIgnoreCase(mData.getType().trim())) {
                            LogUtil.E(Tag, mData.getContent());
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("report", mData.getContent());
                            map.put("parking", mData.getData());
                            map.put("fault", mData.getInfo());
                            map.put("imei", mData.getImei());
                            map.put("vin", mData.getVin());
                            OBDObservable.getInstance().updateReport(map);
                        }else if("box".equalsIgnoreCase(mData.getType().trim())){
                            if(!TextUtils.isEmpty(mData.getContent())){
                                BoxObservable.getInstance().updateBoxInfo(mData.getContent());
                            }
                        }else if("msg".equalsIgnoreCase(mData.getType().trim())){
                            Log.e("example",mData.getValue()+" "+mData.getData()+" "+mData.getContent());
                            if(!TextUtils.isEmpty(mData.getContent())){
                                if((mData.getContent().indexOf("download ota progress")>-1)){
                                    if(null != mMsgType) mMsgType = new TypeToken<MsgEntity>(){}.getType();
                                    MsgEntity mMsgEntity = null;
                                    try{
                                        mMsgEntity = mGson.fromJson(mData.getContent(), mMsgType);
                                    }catch (Exception e){
                                        Log.e("android",e.getMessage());
                                    }
                                    // If parsing failed, mMsgEntity stays null and nothing is
                                    // published.
                                    if(null != mMsgEntity)
                                        BoxUpdateObservable.getInstance().updateBoxInfo(mMsgEntity.getValue());
                                }
                            }
                        }
                        break;
                    // Box connection state is mirrored in the global
                    // Config.LIMIT_BOX_NETWORK_SWITCH flag and published as OBD status 1 on
                    // connect or 2 on disconnect.
                    case WhatCode.Box_Connected:
                        if (!Config.LIMIT_BOX_NETWORK_SWITCH) {
                            Config.LIMIT_BOX_NETWORK_SWITCH = true;
                        }
                        OBDStatusObservable.getInstance().updateOBD(1);
                        break;
                    case WhatCode.Box_DisConnect:
                        if (Config.LIMIT_BOX_NETWORK_SWITCH) {
                            Config.LIMIT_BOX_NETWORK_SWITCH = false;
                        }
                        OBDStatusObservable.getInstance().updateOBD(2);
                        break;
                    // The FFProgress, FFFrame and FFMix_Sound cases come from editorMedia,
                    // clipMediaImg and mixSoundMedia respectively. They only retag the shared
                    // entity before publishing it.
                    case WhatCode.FFProgress_Success:
                        mFFMediaProgressEntity.setType(com.milato.hzsmartapp.common.Type.FFProgressType.Success);
                        FFMediaObservable.getInstance().update(mFFMediaProgressEntity);
                        break;
                    case WhatCode.FFProgress_Fail:
                        mFFMediaProgressEntity.setType(com.milato.hzsmartapp.common.Type.FFProgressType.Fail);
                        FFMediaObservable.getInstance().update(mFFMediaProgressEntity);
                        break;
                    case WhatCode.FFProgress_Doing:
                        mFFMediaProgressEntity.setType(com.milato.hzsmartapp.common.Type.FFProgressType.Processing);
                        // msg.obj is the Float boxed from the float progress in editorMedia's
                        // onProgress.
                        mFFMediaProgressEntity.setProgress((Float) msg.obj);
                        FFMediaObservable.getInstance().update(mFFMediaProgressEntity);
                        break;
                    case WhatCode.FFFrame_Success:
                        mFFMediaProgressEntity.setType(com.milato.hzsmartapp.common.Type.FFProgressType.Success);
                        FFMediaObservable.getInstance().update(mFFMediaProgressEntity);
                        break;
                    case WhatCode.FFFrame_Fail:
                        mFFMediaProgressEntity.setType(com.milato.hzsmartapp.common.Type.FFProgressType.Fail);
                        FFMediaObservable.getInstance().update(mFFMediaProgressEntity);
                        break;
                    case WhatCode.FFMix_Sound_Success:
                        mFFMediaProgressEntity.setType(com.milato.hzsmartapp.common.Type.FFProgressType.MixSoundSuccess);
                        FFMediaObservable.getInstance().update(mFFMediaProgressEntity);
                        break;
                    case WhatCode.FFMix_Sound_Fail:
                        mFFMediaProgressEntity.setType(com.milato.hzsmartapp.common.Type.FFProgressType.MixSoundFail);
                        FFMediaObservable.getInstance().update(mFFMediaProgressEntity);
                        break;
                    // Download-pool report. ID 100000000 is the one DownloadLogFile uses for DVR
                    // logs, so only a successful log download is announced. Any other ID is an OTA
                    // row, and its server file length is stored for the completeness check in
                    // getOTAVersionByType.
                    case WhatCode.GET_DOWNLOAD_FILE_LEN:
                        if (msg.obj instanceof FileBean) {
                            FileBean flb = (FileBean) msg.obj;
                            if (flb.getDbID() == 100000000L) {
                                if (flb.isStatus()) {
                                    EventBus.getDefault().post(true, "DOWNLOAD_DVR_LOG_FINISH");
                                    Toast.makeText(AppService.this, R.string.get_dvr_log_success, Toast.LENGTH_LONG).show();
                                }
                            } else {
                                OTAVersionBean ota = OTAVersionDB.getInstance().getEntityByID(flb.getDbID());
                                if (ota != null) {
                                    ota.setServiceFileLen(flb.getFilelen());
                                    OTAVersionDB.getInstance().updateEntity(ota);
                                }
                            }
                        }
                        break;
                    // Posted by mateTimer, so the process-state check runs on the main thread
                    // rather than the timer thread.
                    case WhatCode.TELL_BOX_APP_STATUS:
                        knowAPPBackground();
                        break;
                    case WhatCode.DVR_LOG_UPLOAD_RESULT:
                        // arg1 carries OSSSUCESS or OSSFAILED from the upload callbacks; only
                        // success shows a toast.
                        if (msg.arg1 == com.milato.hzsmartapp.common.Type.VideoOptType.OSSSUCESS.getVal()) {
                            Toast.makeText(AppService.this, R.string.change_net_send_success, Toast.LENGTH_LONG).show();
                        }
                        break;
                    // Sent when the account request returns 401. If the top task is already
                    // LoginActivity nothing happens, so a user already on the login screen is not
                    // logged out and toasted again.
                    case WhatCode.USER_INFO_CHANGE_FOR_EXIT_LOGIN:
                        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
                        // An empty task list yields an empty name, which does not contain
                        // LoginActivity and therefore still leads to logout.
                        String runningActName = (runningTasks == null || runningTasks.isEmpty()) ? "" : runningTasks.get(0).topActivity.getClassName();
                        if(runningActName != null && runningActName.indexOf(LoginActivity.class.getSimpleName())==-1) {
                            ToastUtil.toast(R.string.user_account_expired_other);
                            UserInfoHelper.logoutByService();
                        }
                        break;
                }
            }
        };
        mateTimer = new Timer();
        // First tick after 1000 ms, then every 7000 ms. The timer thread only posts a message, so
        // the box is told the app state roughly every seven seconds from the handler's thread.
        mateTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(WhatCode.TELL_BOX_APP_STATUS);
            }
        }, 1000, 7000);

        uploadResultCallback = new UploadResultCallback() {
            @Override
            public void onSucceed(String respone) {
                File file = new File(respone);
                if (file.exists() && file.isFile()) {
                    // Deletes the uploaded log file, whose path dvrLogCallback passes in, so the
                    // pending log is removed only after it has been sent.
                    file.delete();
                }
            }

            @Override
            public void onFailed(String error) {
            }

            @Override
            public void onProgress(long total, long current) {
                // The result toast comes from the 125 message that asyncPutFile's onSuccess sends.
            }
        };

        uploadFileOSSCallback = new UploadResultCallback() {
            @Override
            public void onSucceed(String respone) {
                Log.e(Tag,"uploadFileOSSCallback-onSucceed" + respone);
                // Subscribers receive the query-free object URL from asyncPutFileForImage;
                // failures post an empty string under the failed tag instead of the error text.
                EventBus.getDefault().post(respone, "TAG_UPLOAD_FILE_TO_OSS_SUCCESS");
            }

            @Override
            public void onFailed(String error) {
                Log.e(Tag,"uploadFileOSSCallback-onFailed" + error);
                EventBus.getDefault().post("", "TAG_UPLOAD_FILE_TO_OSS_FAILED");
            }

            @Override
            public void onProgress(long total, long current) {

            }
        };

        //初始化oss，上传通道
        OSSCredentialProvider credentialProvider = new OSSAuthCredentialsProvider("http://iov.example/anon/osstoken/get.hz");
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);   // 连接超时
        conf.setSocketTimeout(30 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // One client serves both buckets, the one used by asyncPutFile and the one used by
        // asyncPutFileForImage.
        mOss = new OSSClient(getApplication(), "http://oss-cn-shenzhen.aliyuncs.com", credentialProvider, conf);
        OSSLog.enableLog();

        // Creates and registers the connectivity receiver that onDestroy unregisters.
        registerConnectReceiver();

        mIoTCallback = new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {

            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // Failures are ignored. Only a response code of 401 triggers the logout path, and
                // only while the handler exists.
                if(null != ioTResponse){
                    Log.e(Tag,String.valueOf(ioTResponse.getCode()));
                    if(ioTResponse.getCode()== 401 && null != mHandler){
                        mHandler.sendEmptyMessage(WhatCode.USER_INFO_CHANGE_FOR_EXIT_LOGIN);
                    }

                }
            }
        };
        // Sends the account request once per service creation; its result arrives in mIoTCallback.
        userAccountListenner();

        // NetworkCallback and NetworkRequest.Builder exist only from API 21, hence the version
        // guard.
        if (Build.VERSION.SDK_INT >= 21){
            networkCallback = new ConnectivityManager.NetworkCallback(){

                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                }

                @Override
                public void onLosing(Network network, int maxMsToLive) {
                    super.onLosing(network, maxMsToLive);
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities);
                }

                @Override
                public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                    super.onLinkPropertiesChanged(network, linkProperties);
                }
            };

            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request. BoxSocketThread.getInstance receives the shared pool and
        // handler so that socket events arrive at mHandler.
        mBoxSocketThread = BoxSocketThread.getInstance(mThreadPool, mHandler);
        mBoxSocketThread.start();
        // Routes download-pool results (GET_DOWNLOAD_FILE_LEN) to this service's handler.
        DownloadFilePool.getInstance().setHandler(mHandler);
        if (!isCopyAssete) {
            assetsCopyDevice();//拷贝assets音频文件到SD卡上
        }
        // Uploads only the first file listed in the DVR log folder per call. That file is deleted
        // after success, so the next start or connectivity event picks up the next one. For
        // example, with logs a and b, one call uploads whichever is listed first and the other
        // waits.
        File file = new File(Config.PATH_DVR_LOG);
        if (file.exists() && file.isDirectory()) {
            File[] filelist = file.listFiles();
            if (filelist != null && filelist.length > 0) {
                asyncPutFile(FileUtil.getOssDvrLogPath() + filelist[0].getName(), filelist[0].getAbsolutePath(), dvrLogCallback(filelist[0]));
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * asyncPutFile reports success with an empty string. This wrapper substitutes the uploaded
     * file's absolute path, so the base callback knows which file to delete; failure and progress
     * pass through unchanged.
     */
    private UploadResultCallback dvrLogCallback(final File logFile) {
        return new UploadResultCallback() {
            @Override
            public void onSucceed(String respone) {
                uploadResultCallback.onSucceed(logFile.getAbsolutePath());
            }

            @Override
            public void onFailed(String error) {
                uploadResultCallback.onFailed(error);
            }

            @Override
            public void onProgress(long total, long current) {
                uploadResultCallback.onProgress(total, current);
            }
        };
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder whose getService exposes this instance, giving clients
        // direct calls into the public methods.
        return new MyBinder();
    }

    public class MyBinder extends Binder{
        public AppService getService(){
            return AppService.this;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the socket thread and the timer first, then the receiver, then the pool. shutdown
        // lets already queued tasks finish but rejects new ones.
        if(null != mBoxSocketThread) mBoxSocketThread.destory();
        if(null != mateTimer)
            mateTimer.cancel();
        if(null != mConnectReceiver)
            unregisterReceiver(mConnectReceiver);
        if(null != mThreadPool)
            mThreadPool.shutdown();
    }

    /**
     * Runs an FFmpeg command array through the native wrapper, passing duration through for
     * progress. The callbacks only post messages, so publishing happens on the handler's thread
     * whatever thread FFmpeg calls from.
     */
    public void editorMedia(String[] cmds, long duration){
        FFmpegCmd.exec(cmds, duration, new FFmpegCmd.OnCmdExecListener() {
            @Override
            public void onSuccess() {
                mHandler.sendEmptyMessage(WhatCode.FFProgress_Success);
            }

            @Override
            public void onFailure() {
                mHandler.sendEmptyMessage(WhatCode.FFProgress_Fail);
            }

            @Override
            public void onProgress(float progress) {
                Message msg = new Message();
                msg.what = WhatCode.FFProgress_Doing;
                msg.obj = progress;
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Same flow as editorMedia, but with frame result codes and progress ignored.
     */
    public void clipMediaImg(String[] cmds, long duration){
        FFmpegCmd.exec(cmds, duration, new FFmpegCmd.OnCmdExecListener() {
            @Override
            public void onSuccess() {
                mHandler.sendEmptyMessage(WhatCode.FFFrame_Success);
            }

            @Override
            public void onFailure() {
                mHandler.sendEmptyMessage(WhatCode.FFFrame_Fail);
            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }

    /**
     * Same flow for audio mixing, reporting MixSoundSuccess or MixSoundFail with no progress.
     */
    public void mixSoundMedia(String[] cmds, long duration){
        FFmpegCmd.exec(cmds, duration, new FFmpegCmd.OnCmdExecListener() {
            @Override
            public void onSuccess() {
                mHandler.sendEmptyMessage(WhatCode.FFMix_Sound_Success);
            }

            @Override
            public void onFailure() {
                mHandler.sendEmptyMessage(WhatCode.FFMix_Sound_Fail);
            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }

    /**
     * 创建目录并将assets中的文件拷贝到SD卡
     */
    public void assetsCopyDevice() {
        // Without write permission nothing is created or copied, and no error is reported.
        if (PermissionUtil.getInstance().hasWriteExternalPermission(this)) {
            File file1 = new File(Config.SDCARD_ROOT + "SmartCar" + File.separator + Config.File_Local);
            File file2 = new File(Config.SDCARD_ROOT + "SmartCar" + File.separator + Config.File_Music_File);

            if (!file1.exists()) {
                file1.mkdirs();
            }

            if (!file2.exists()) {
                file2.mkdirs();
            }
            // Both folders under SmartCar are created first so the copy task, run on the shared
            // pool, has its destinations.
            mThreadPool.execute(new AssetsCopyThread(getApplicationContext()));
        }
    }

    public void uploadTopicFile(ArrayList<FileEntity> fileEntities, String topicid, String filetype) {
        // Delegates to ServiceHttpApi; no result comes back through this service.
        httpApi.uploadTopicFile(fileEntities, topicid, filetype);
    }

    public void send(String content) {
        // Content is silently dropped if onStartCommand has not yet created the socket thread.
        if (mBoxSocketThread != null) {
            mBoxSocketThread.send(content);
        }
    }

    /**
     * Finds this app's own process by name and tells the box online when its importance is
     * IMPORTANCE_FOREGROUND, offline otherwise; the loop stops at the first match. For example,
     * with an activity visible the importance is foreground, so sendOnline runs.
     */
    private void knowAPPBackground() {
        appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(getPackageName())) {
                if (mBoxSocketThread != null) {
                    if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        mBoxSocketThread.sendOffline();
                    } else {
                        mBoxSocketThread.sendOnline();
                    }
                }
                break;
            }
        }
    }

    /**
     * Asks the server for the latest OTA package for a device type, passing the fixed argument
     * "2". It downloads the package unless a complete local copy exists. An empty type sends no
     * request.
     */
    public void getOTAVersionByType(String type) {
        if (!TextUtils.isEmpty(type)) {
            RetrofitFactory.getCarMonitorService().getDvrVersion("2", type)
                    .compose(RetrofitClient.<DvrVersionEntity>schedulersTransformer())
                    .subscribe(new SimpleSubscriber<DvrVersionEntity>() {
                        @Override
                        public void onSuccess(DvrVersionEntity entity) {
                            if (entity != null) {
                                OTAVersionBean bb = new OTAVersionBean();
                                bb.setDeviceType(type);
                                bb.setLcoalPath(DeviceTools.getAppDirectory(AppService.this) + File.separator + entity.getFileName());
                                bb.setDownloadName(entity.getFileName());
                                bb.setVersionNo(entity.getVersionNo());
                                boolean result = false;

                                // A local file counts as complete only if a DB row exists for the
                                // type and the file's length equals the server length stored
                                // earlier by the GET_DOWNLOAD_FILE_LEN case. For example, stored
                                // 1048576 and a local file of 1048576 bytes skips the download; a
                                // local file of 524288 bytes downloads again.
                                OTAVersionBean tmp = OTAVersionDB.getInstance().getEntityByType(bb.getDeviceType());
                                if (tmp != null) {
                                    File file = new File(DeviceTools.getAppDirectory(AppService.this) + File.separator + entity.getFileName());
                                    if (file != null && file.exists()) {
                                        //文件存在
                                        if (file.length() == tmp.getServiceFileLen()) {
                                            result = true;
                                        }
                                    }
                                }
                                if (!result) {
                                    // The row is written before its ID is read, so the download
                                    // pool gets the DB ID that GET_DOWNLOAD_FILE_LEN later uses to
                                    // store the server length.
                                    OTAVersionDB.getInstance().addOrUpdateEntityByType(bb);
                                    long id = OTAVersionDB.getInstance().getIDByType(bb.getDeviceType());
                                    DownloadFilePool.getInstance().addDownloadFile(id, entity.getFileUrl(), bb.getLcoalPath());
                                }
                            }
                        }

                        @Override
                        public boolean onFail(String msg) {
                            // Failures are consumed here and leave the DB and downloads untouched.
                            return true;
                        }
                    });
        }
    }

    /* 下载DVR日志文件 */
    public void DownloadLogFile(String url, String fileName) {
        // Needs a logged-in user, whose ID goes into the saved name. For example, file x.log for
        // user 42 is saved as Android-UID-42-x.log under PATH_DVR_LOG.
        UserEntity user = UserInfoHelper.getLoginUserInfo();

        File tmpfile = new File(Config.PATH_DVR_LOG);
        if (!tmpfile.exists()) {
            tmpfile.mkdirs();
        }
        // The fixed ID 100000000 tells the GET_DOWNLOAD_FILE_LEN case that this is a log, not an
        // OTA row. The finished file lands in the folder that onStartCommand and the connectivity
        // receiver upload from.
        DownloadFilePool.getInstance().addDownloadFile(100000000L, url, Config.PATH_DVR_LOG + "Android-UID-" + user.getId() + "-" + fileName);
    }

    /**
     * Uploads localFile to the dvrlogfile bucket under key object. An empty key or a missing file
     * fails at once through callback. Otherwise results arrive later from the OSS client and are
     * relayed to both callback and mHandler.
     */
    public void asyncPutFile(final String object, String localFile, final UploadResultCallback callback) {

        final long upload_start = System.currentTimeMillis();
        OSSLog.logDebug("upload start");

        // An empty key is rejected before the file system is checked.
        if (object.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            callback.onFailed("ObjectNull");
            return;
        }

        File file = new File(localFile);
        if (!file.exists()) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", localFile);
            callback.onFailed("FileNotExist");
            return;
        }

        // 构造上传请求
        OSSLog.logDebug("create PutObjectRequest ");
        PutObjectRequest put = new PutObjectRequest("dvrlogfile", object, localFile);

        // CRC64 checking makes the SDK verify the integrity of the uploaded data.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        if (mCallbackAddress != null) {
            // 传入对应的上传回调参数
            put.setCallbackParam(new HashMap<String, String>() {
                {
                    put("callbackUrl", mCallbackAddress);  // 配置第三方应用回调的服务器地址
                    // ${object} is an OSS callback variable that the server fills with the object
                    // key, not Java string interpolation.
                    put("callbackBody", "filename=${object}");
                }
            });
        }

        // 设置上传过程回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                int progress = (int) (100 * currentSize / totalSize);
                // Argument order is total first, then current, the reverse of the SDK callback.
                callback.onProgress(totalSize, currentSize);
            }
        });

        // 异步上传
        OSSLog.logDebug(" asyncPutObject ");

        mOss.asyncPutObject(put,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Success is reported with an empty string before any URL is built;
                        // dvrLogCallback replaces it with the file path.
                        callback.onSucceed("");

                        long upload_end = System.currentTimeMillis();
                        OSSLog.logDebug("upload cost: " + (upload_end - upload_start) / (float) 1000);
                        // 604800000 ms = 7 × 24 × 3600 × 1000, so the signed URL stays valid for
                        // seven days.
                        Date expiration = new Date(new Date().getTime() + 604800000L);    //7天后过期
                        GeneratePresignedUrlRequest ossRequest = new GeneratePresignedUrlRequest("dvrlogfile", object, expiration.getTime(), HttpMethod.GET);
                        ossRequest.setExpiration(expiration.getTime()); //设置Url过期时间
                        String url = "";
                        try {
                            url = mOss.presignConstrainedObjectURL(ossRequest);
                        } catch (Exception ex) {
                            Log.d("OSSURL", ex.getMessage());
                        }

                        Log.d("OSSURL", url);

                        if (!TextUtils.isEmpty(url)) {
                            // Keeps only the part before '?', which drops the signature query. For
                            // example, a/k?Expires=1&Signature=s becomes a/k.
                            if (url.contains("?")) {
                                url = url.split("\\?")[0];
                            }
                        }

                        Message msg = new Message();
                        msg.what = WhatCode.DVR_LOG_UPLOAD_RESULT;
                        // The reported result depends on whether a URL could be signed, not only
                        // on the upload having finished.
                        if (!TextUtils.isEmpty(url)) {
                            msg.arg1 = com.milato.hzsmartapp.common.Type.VideoOptType.OSSSUCESS.getVal();
                        } else {
                            msg.arg1 = com.milato.hzsmartapp.common.Type.VideoOptType.OSSFAILED.getVal();
                        }
                        mHandler.sendMessage(msg);
                        Log.d("OSSURL", url);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // 请求异常
                        String failinfo = "";
                        // If both exceptions are present, the service exception's text wins
                        // because it is assigned last.
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            clientExcepion.printStackTrace();
                            failinfo = clientExcepion.toString();
                        }
                        if (serviceException != null) {
                            // 服务异常
                            failinfo = serviceException.toString();
                        }
                        callback.onFailed(failinfo);

                        Message msg = new Message();
                        msg.what = WhatCode.DVR_LOG_UPLOAD_RESULT;
                        msg.arg1 = com.milato.hzsmartapp.common.Type.VideoOptType.OSSFAILED.getVal();
                        mHandler.sendMessage(msg);
                    }
                });
    }

    /**
     * Same validation and upload flow as asyncPutFile, but against the exampleoss bucket. On
     * success it delivers the query-free URL to callback and posts nothing to the handler.
     */
    public void asyncPutFileForImage(String object, String localFile, final UploadResultCallback callback) {

        final long upload_start = System.currentTimeMillis();
        OSSLog.logDebug("upload start");

        if (object.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            callback.onFailed("ObjectNull");
            return;
        }

        File file = new File(localFile);
        if (!file.exists()) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", localFile);
            callback.onFailed("FileNotExist");
            return;
        }

        // 构造上传请求
        OSSLog.logDebug("create PutObjectRequest ");
        PutObjectRequest put = new PutObjectRequest("exampleoss", object, localFile);

        put.setCRC64(OSSRequest.CRC64Config.YES);
        if (mCallbackAddress != null) {
            // 传入对应的上传回调参数
            put.setCallbackParam(new HashMap<String, String>() {
                {
                    put("callbackUrl", mCallbackAddress);  // 配置第三方应用回调的服务器地址
                    put("callbackBody", "filename=${object}");
                }
            });
        }

        // 设置上传过程回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                int progress = (int) (100 * currentSize / totalSize);
                callback.onProgress(totalSize, currentSize);
            }
        });

        // 异步上传
        OSSLog.logDebug(" asyncPutObject ");

        mOss.asyncPutObject(put,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Log.d(Tag, "UploadSuccess");

                        long upload_end = System.currentTimeMillis();
                        OSSLog.logDebug("upload cost: " + (upload_end - upload_start) / (float) 1000);
                        Date expiration = new Date(new Date().getTime() + 604800000L);    //7天后过期
                        GeneratePresignedUrlRequest ossRequest = new GeneratePresignedUrlRequest("exampleoss", object, expiration.getTime(), HttpMethod.GET);
                        ossRequest.setExpiration(expiration.getTime()); //设置Url过期时间
                        String url = "";
                        try {
                            url = mOss.presignConstrainedObjectURL(ossRequest);
                        } catch (Exception ex) {
                            Log.d("OSSURL", ex.getMessage());
                        }

                        Log.d("OSSURL", url);

                        if (!TextUtils.isEmpty(url)) {
                            if (url.contains("?")) {
                                url = url.split("\\?")[0];
                            }
                        }

                        Log.d("OSSURL", url);

                        // An empty string is delivered if signing failed, even though the upload
                        // itself succeeded.
                        callback.onSucceed(url);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        Log.d(Tag, "onFailure");
                        // 请求异常
                        String failinfo = "";
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            clientExcepion.printStackTrace();
                            failinfo = clientExcepion.toString();
                        }
                        if (serviceException != null) {
                            // 服务异常
                            failinfo = serviceException.toString();
                        }
                        callback.onFailed(failinfo);

                        Message msg = new Message();
                        msg.what = 125;
                        msg.arg1 = com.milato.hzsmartapp.common.Type.VideoOptType.OSSFAILED.getVal();
                        mHandler.sendMessage(msg);
                    }
                });
    }

    //网络广播接收者
    private BroadcastReceiver mConnectReceiver;

    /**
     * Refreshed on each connectivity broadcast and read only inside the receiver.
     */
    private ConnectivityManager mConnectivityManager;
    private NetworkInfo netInfo;

    private void registerConnectReceiver() {

        mConnectReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // CONNECTIVITY_ACTION fires on both connects and disconnects; only a CONNECTED
                // active network goes further.
                if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    mConnectivityManager = (ConnectivityManager) AppService.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    netInfo = mConnectivityManager.getActiveNetworkInfo();
                    if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {

                        // The Wi-Fi gateway address becomes the camera IP, so CameraCommand
                        // requests go to whatever device the phone's Wi-Fi is attached to.
                        String ip = DeviceTools.getWifiGateWay();
                        CameraCommand.setCameraIp(ip);

                        // Each reconnect tries the first pending DVR log, the same way
                        // onStartCommand does.
                        File file = new File(Config.PATH_DVR_LOG);
                        if (file.exists() && file.isDirectory()) {
                            File[] filelist = file.listFiles();
                            if (filelist != null && filelist.length > 0) {
                                asyncPutFile(FileUtil.getOssDvrLogPath() + filelist[0].getName(), filelist[0].getAbsolutePath(), dvrLogCallback(filelist[0]));
                            }
                        }
                    }
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered at runtime; onDestroy unregisters it through mConnectReceiver.
        registerReceiver(mConnectReceiver, intentFilter);
    }

    /**
     * Sends an authenticated HTTPS request with empty params to /uc/listBindingByAccount. The only
     * use made of the answer is its response code, which mIoTCallback checks for 401.
     */
    private void userAccountListenner(){
        Map<String, Object> maps = new HashMap<>();
        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/uc/listBindingByAccount")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(maps);

        IoTRequest request = builder.build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();

        ioTAPIClient.send(request, mIoTCallback);
    }

    @Subscriber(tag = "TAG_USER_ACCOUNT_RELOGIN")
    public void userAccountRelogin(boolean flag){
        // Same check as the USER_INFO_CHANGE_FOR_EXIT_LOGIN case, run when another component posts
        // TAG_USER_ACCOUNT_RELOGIN; flag is not used.
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
        String runningActName = (runningTasks == null || runningTasks.isEmpty()) ? "" : runningTasks.get(0).topActivity.getClassName();
        if(runningActName != null && runningActName.indexOf(LoginActivity.class.getSimpleName())==-1) {
            ToastUtil.toast(R.string.user_account_expired_other);
            UserInfoHelper.logoutByService();
        }

    }

    @Subscriber(tag = "TAG_UPLOAD_FILE_TO_OSS")
    public void uploadFile2OSS(String filename){
        // Only the bare file name is kept for the key. For example, /x/y/p.jpg is uploaded as the
        // image prefix plus p.jpg, and the outcome returns as TAG_UPLOAD_FILE_TO_OSS_SUCCESS or
        // TAG_UPLOAD_FILE_TO_OSS_FAILED.
        File file = new File(filename);
        asyncPutFileForImage(FileUtil.getOssUploadImgPath()+file.getName(), filename, uploadFileOSSCallback);
    }


}
