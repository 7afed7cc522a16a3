/*
 * Holds the shared state of an in-car rescue video-call client and runs its setup, server login
 * and follow-up requests through a lazily created singleton. initSDK records the environment flag
 * and creates the session websocket. It also initialises the Zego AV kit once, with random
 * channel, user and publish-stream ids, and starts GPS updates into the static lat and lng. The
 * entry methods check the network and store the calling context, callback and request parameters
 * on the singleton; most then fire an HttpUtils request whose reply comes back through
 * httpListener. httpListener routes replies by response code to the stored ValidityCallBack, and
 * on a valid login with a usable service item it calls startVideo, which uses the stored sosType
 * to launch an activity or send a second request. releaseSDK tears down the kit and the location
 * listener and drops the singleton, while most static fields keep their values.
 */
package com.synedex.ecarvideocall.call.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Surface;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synedex.ecarvideocall.call.Bean.DeviceBean;
import com.synedex.ecarvideocall.call.Bean.DeviceListBean;
import com.synedex.ecarvideocall.call.Bean.YeMaServiceItem;
import com.synedex.ecarvideocall.call.Bean.YiCheAnUserBean;
import com.synedex.ecarvideocall.call.activity.CheckActivity;
import com.synedex.ecarvideocall.call.activity.PeccanyInquiryActivity;
import com.synedex.ecarvideocall.call.activity.RescueLiveActivity;
import com.synedex.ecarvideocall.call.activity.ValidityCallBack;
import com.synedex.ecarvideocall.call.data.http.HttpConfig;
import com.synedex.ecarvideocall.call.data.local.bean.register.NewCheckBean;
import com.synedex.ecarvideocall.call.data.local.bean.register.ServiceItem;
import com.synedex.ecarvideocall.call.handlecall.HttpListener;
import com.synedex.ecarvideocall.call.log.LogUtil;
import com.synedex.ecarvideocall.call.websocket.SessionWebSocket;
import com.synedex.ecarvideocall.call.widgets.UpdataDialog;
import com.google.gson.Gson;
import com.zego.zegoavkit2.ZegoAVKit;
import com.zego.zegoavkit2.ZegoAvConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

public class VideoSettingsManager {

    public final static int IS_NOT_MEMBER = 0;     //不是会员
    public final static int IS_MEMBER_ON  = 1;    //是会员已生效
    public final static int IS_MEMBER_OFF = 2;    //是会员未生效

    /**
     * Latitude and longitude as decimal strings, written by the GPS listener built in
     * formListenerGetLocation; they stay null until the first fix arrives.
     */
    public static String lat;
    public static String lng;
    /**
     * Kept static so releaseLocation and a later formListenerGetLocation call can unregister the
     * previous listener even after the singleton has been replaced.
     */
    static              LocationManager  locationManager;
    static              LocationListener locationListener;
    public static       String           playStreamId;                                   //客户端的流和坐席交互
    public static       String           thirdPartyPlayStreamID;                         //坐席和客户端交互
    public static       YiCheAnUserBean  yiCheAnUserBean;                                //用户注册信息
    public static       String           seatName;                                       //坐席的姓名
    public        static       ArrayList<ServiceItem> serviceItems;              //服务的套餐项
    public        static       SessionWebSocket       sessionWebSocket;
    /**
     * initZegoSdk assigns channelId and userId random values below 60000, and the instance setters
     * below write these same static fields.
     */
    public        static       String  channelId                  =  "";
    public static              String  publishStreamId            =  "";
    public static              boolean isDial                     =  false;
    public static              boolean isNotify                   =  false;
    public static              boolean isPlaying                  =  false;
    public static              String  isMember                   =  "0";
    public static              String  rescueSessionId            =  "";
    public static              boolean hasDownloadNavi            =  false;
    public static              String  userId                     =  "";
    public static              String  userName                   =  "";
    public static              boolean isError                    =  false;
    /**
     * Set by initSDK and used for the location service, the permission check, the
     * RescueLiveActivity intent class and the websocket broadcast, so initSDK must run before
     * those paths.
     */
    public                     Context applicaitonContext;
    /**
     * Callback of the most recent entry method. Each new request overwrites it, so a reply to an
     * older request is delivered to the newer caller. It is null until an entry method sets it,
     * and httpListener calls it directly.
     */
    private                    ValidityCallBack validityCallBack;
    private static      String  opId                       = "";                           //唯一标识号
    private static      String  idCode                     = "";                           //设备ID
    public static       String  three_channelId            = "";
    private static      String  appName                    = "ShangRui";
    private static      String  osType                     = "Android";
    private static final String  version                   = "1.0.1";
    private static      Integer isCallBack                 = 0;
    private             ZegoAVKit mZegoAVKit               =  null;
    private             ZegoAvConfig mZegoAvConfig         =  null;
    /**
     * Static guard that lets initZegoSdk run its body once; it is cleared only in releaseZegoSdk.
     */
    private static      boolean hasInitZEGOSDK             =  false;
    public Location location;
    private             String imei;
    private             String deviceType;
    public static       boolean hasUploadRescueInfo        =  false;
    public static       boolean noWaitor                   =  false;
    public static       boolean hasHangOn                  =  false;
    private             String carCode;
    private             String engineNum;
    private             String vin;
    private             String frameNumber;
    private             String iccid;
    private             String deviceImei;
    private             NewCheckBean newCheckBean;
    /**
     * terminalType, answerState and sosType are captured by the entry methods and read later by
     * startVideo, once the login reply has arrived.
     */
    private             int terminalType;
    private             int answerState;
    private             int sosType;
    /**
     * Compared as a string in initSDK and releaseSDK; a value other than the three case labels
     * initialises and releases nothing.
     */
    public static       String sdkProvider                 = "即构";                        //sdk提供商  即构 网易 腾讯
    public              boolean websockeIsReconnect        = false;                        //是否重连
    /**
     * Sent unchanged with the rescue-info and package requests in startVideo.
     */
    private             boolean noSign                     = true;
    /**
     * Set by the direct-login startEcarCall and then sent with every later userLogin and
     * getUserInfo request made by this instance.
     */
    private             boolean whiteCheck                 = false;

    public static boolean checkClient               = false  ;
    private String  appKey;
    private String  SOCKET_APPKEY                   = "YOUR_SOCKET_APPKEY";

    /**
     * Counts the websocket connect messages handled; only the first one, at 0, triggers the login
     * broadcast in handler.
     */
    public int socketConnectNumber = 0;                                               //socket连接次数
    public static  int twoOrThree                   = 0;

    public String getUserId() {
        return userId;
    }

    /**
     * Instance setters such as this one write the static field, so the value is shared with any
     * later singleton.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getPlayStreamId() {
        return playStreamId;
    }

    public void setPlayStreamId(String playStreamId) {
        this.playStreamId = playStreamId;
    }

    /**
     * Builds a fresh id on every call and stores it in the static publishStreamId: a random number
     * in [0, 60000), then the terminal id, then "ecarTerminal". When the user bean is null or its
     * terminal id is not numeric, the exception is printed and 0 is used. For example, random 4821
     * gives "48210ecarTerminal", while terminal 307 gives "4821307ecarTerminal".
     */
    public String getPublishStreamId() {
        Random random = new Random();
        Integer terminalId = 0;
        try {
            terminalId = Integer.valueOf(yiCheAnUserBean.getTerminal().getTerminalId());
        }catch (Exception e){
            e.printStackTrace();
        }
        if (StringUtils.isNotEmpty(String.valueOf(terminalId))){
            publishStreamId = String.valueOf(random.nextInt(60000)) +terminalId+"ecarTerminal";  //xx-ecarTerminal  推流id
        }else {
            publishStreamId = String.valueOf(random.nextInt(60000))+"ecarTerminal";  //xx-ecarTerminal  推流id
        }
        return publishStreamId;
    }

    public void setPublishStreamId(String publishStreamId) {
        this.publishStreamId = publishStreamId;
    }

    /**
     * Private so that instances come only from getInstance; each new instance gets its own
     * ZegoAVKit, which initZegoSdk then configures.
     */
    private VideoSettingsManager() {
        mZegoAVKit = new ZegoAVKit();
    }

    private static VideoSettingsManager sInstance = null;

    /**
     * Lazily creates the singleton with a double null check under a lock on a shared class object.
     * After releaseZegoSdk clears sInstance, the next call builds a new manager with a new kit and
     * a new handler.
     */
    public static VideoSettingsManager getInstance() {
        if (sInstance == null) {
            synchronized (MediaStore.Video.class) {
                if (sInstance == null) {
                    sInstance = new VideoSettingsManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 语聊sdk Init
     */
    public void initSDK(Context context,boolean isFormalSDK) {
        // A null context skips everything, including the websocket and location setup, and only
        // logs.
        if (context != null) {
            applicaitonContext = context;
            // Must run before initZegoSdk, because it sets HttpConfig's environment flag, which
            // initZegoSdk reads to choose the Zego test environment.
            setWebSocketEnvironMent(applicaitonContext,isFormalSDK);

            sessionWebSocket = new SessionWebSocket(context, handler);
            // Only the Zego branch does any work, and it also starts location updates; any other
            // provider name gets nothing beyond the websocket.
            switch (sdkProvider) {
                case "即构":
                    initZegoSdk(context,isFormalSDK);
                    // Location updates start here only if activityContext was already set by an
                    // earlier entry method; otherwise formListenerGetLocation just logs.
                    formListenerGetLocation();
                    break;
                case "网易":
                    initNetEaseSdk(context);
                    break;
                case "腾讯":
                    initTencentSdk(context);
                    break;
                default:
                    break;
            }
        } else {
            LogUtil.e("VideoSettingsManager", "context为空，无法初始化");
        }
    }


    private void setWebSocketEnvironMent(Context context,boolean isFormalSDK) {
        // Persists the flag under a preference key and pushes it to HttpConfig for later requests.
        PreferenceUtil.getInstance().setBooleanValue("com.synedex.set.websocket.environment",isFormalSDK);
        HttpConfig.setIsFormalEnvironment(isFormalSDK);
        sessionWebSocket = new SessionWebSocket(context, handler);

    }

    /**
     * 即构SDK初始化
     * @param context
     */
    private void initZegoSdk(Context context,boolean isFormalSDK) {
        // A second initSDK call in the same cycle keeps the existing ids and kit settings.
        if (!hasInitZEGOSDK) {
            LogUtil.i("VideoSettingsManager", "initSDK start=============");
            mZegoAVKit.setBusinessType(2);
            byte[] signKey = new byte[32];   //即构 signKey，需替换为实际值
            long appID = 0L;                 //即构 appID，需替换为实际值

            // The test environment is used exactly when HttpConfig is not in formal mode.
            mZegoAVKit.setTestEnv(!HttpConfig.getIsFormalEnvironment());
            mZegoAVKit.setBusinessType(2);
            mZegoAVKit.init(appID, signKey, context);
            LogUtil.i("VideoSettingsManager", "initSDK  inited=============");
            //音视频默认
            mZegoAvConfig = new ZegoAvConfig(ZegoAvConfig.Level.Low);
            // The low-quality preset and a fixed 90-degree orientation are applied once, at
            // initialisation.
            mZegoAVKit.setAppOrientation(Surface.ROTATION_90);
            mZegoAVKit.setAVConfig(mZegoAvConfig);
            Random random = new Random();
            hasInitZEGOSDK = true;
            // Channel and user ids are independent random numbers in [0, 60000), so two clients
            // can draw the same value.
            channelId = String.valueOf(random.nextInt(60000));  //频道id
            userId = String.valueOf(random.nextInt(60000));     //用户id

            Integer terminalId = 0;
            try {
                if (yiCheAnUserBean != null){
                    terminalId = Integer.valueOf(yiCheAnUserBean.getTerminal().getTerminalId());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Here the terminal id comes first, unlike in getPublishStreamId: terminal 307 and
            // random 4821 give "3074821ecarTerminal", and a missing bean gives a leading 0.
            publishStreamId = terminalId+String.valueOf(random.nextInt(60000))+"ecarTerminal";  //xx-ecarTerminal
        }
    }
    /**
     * 网易SDK初始化
     * @param context
     */
    private void initNetEaseSdk(Context context){

    }
    /**
     * 腾讯SDK初始化
     * @param context
     */
    private void initTencentSdk(Context context){

    }

    /**
     * SDK 释放
     */
    public void releaseSDK() {
        // Only the Zego provider releases anything; for the other names the kit, the singleton and
        // the location listener stay as they are.
        switch (sdkProvider) {
            case "即构":
                releaseZegoSdk();
                break;
            case "网易":

                break;
            case "腾讯":

                break;
            default:
                break;
        }
    }

    /**
     * 即构SDK 释放
     */
    private void releaseZegoSdk() {
        // The kit is uninitialised and then nulled, so getZegoAVKit on this old instance returns
        // null and setZegoConfig on it would throw. Clearing sInstance makes getInstance build a
        // new manager, and clearing hasInitZEGOSDK lets initZegoSdk run again on that manager.
        mZegoAVKit.unInit();
        mZegoAVKit = null;
        sInstance = null;
        hasInitZEGOSDK = false;
        releaseLocation();
    }

    /**
     * 释放地址
     */
    private void releaseLocation(){
        // Unregistering before nulling stops the GPS callbacks that would otherwise keep writing
        // lat and lng.
        if (locationManager != null){
            locationManager.removeUpdates(locationListener);
            locationManager = null;
        }
        if (locationListener != null){
            locationListener = null;
        }
    }

    public ZegoAVKit getZegoAVKit() {
        return mZegoAVKit;
    }

    /**
     * Stores the config and applies it to the live kit at once; this needs a kit that has not been
     * released.
     */
    public void setZegoConfig(ZegoAvConfig zegoConfig) {
        this.mZegoAvConfig = zegoConfig;
        mZegoAVKit.setAVConfig(zegoConfig);
    }

    public ZegoAvConfig getZegoAvConfig() {
        return mZegoAvConfig;
    }

    /**
     * 获取视频类型
     *
     * @param type 1：语音对讲，2：视频对讲
     * @return
     */
    public static String getVideoType(int type) {
        // Unknown types fall back to "video": 1 gives "intercom", 2 or 3 give "video".
        String strType = "video";
        switch (type) {
            case 1:
                strType = "intercom";
                break;
            case 2:
                strType = "video";
                break;
            default:
                break;
        }
        return strType;
    }

    /**
     * 获取合成requestType
     *
     * @param skillCode skillcode
     * @return
     */
    public static String getRequestType(String skillCode) {
        // Starts from a fixed prefix for each skill code. "LifeRescue" returns "videoLifeRescue"
        // at once and skips the service-item check, and an unknown code keeps "videoLifeRescue"
        // unless a service item matches. A null skillCode throws from the switch.
        String requestType = "videoLifeRescue";
        switch (skillCode) {
            case "LifeRescue":
                return "videoLifeRescue";
            case "Navi":
                requestType = "intercomNavi";
                break;
            case "RoadRescue":
                requestType = "intercomRoadRescue";
                break;
            case "FatigueAccompany":
                requestType = "intercomFatigueAccompany";
                break;
            case "AccidentGuide":
                requestType = "intercomAccidentGuide";
                break;
            case "PeccancyService":
                requestType = "intercomPeccancyService";
                break;
            case "CarTrouble":
                requestType = "intercomCarTrouble";
                break;
            default:
                break;
        }
        // Each pro service item whose itemCode occurs inside skillCode then rebuilds the type from
        // its serviceAbility, and the last match wins. For example, skillCode "Navi" with a
        // matching item of ability 2 yields "videoNavi" instead of "intercomNavi". A non-numeric
        // serviceAbility throws NumberFormatException out of this method.
        if (yiCheAnUserBean != null) {
            ArrayList<YeMaServiceItem> serviceItems = yiCheAnUserBean.getServiceItem().getProItemList();
            if (serviceItems != null) {
                for (YeMaServiceItem item : serviceItems) {
                    if (skillCode.contains(item.getItemCode())) {
                        String strVideoType = getVideoType(Integer.valueOf(item.getServiceAbility()));

                        if (StringUtils.isEmpty(strVideoType)) {
                            strVideoType = "intercom";
                        }
                        requestType = strVideoType + skillCode;
                    }
                }
            }
        }
        return requestType;
    }

    /**
     * 获取唯一标识号
     *
     * @return
     */
    public static String getOpId() {
        // Parses the terminal id, falling back to 0 when the bean is null or the id is not
        // numeric, and puts it in front of the current time in milliseconds. Terminal 307 gives
        // "307" followed by the millisecond count, so two calls in the same millisecond return the
        // same id.
        Integer terminalId = 0;
        try {
            terminalId = Integer.valueOf(yiCheAnUserBean.getTerminal().getTerminalId());
            LogUtil.i("VideoSettingsManager", "initSDK  registerInfoBean=============");
        }catch (Exception e){
            e.printStackTrace();
        }
        if (StringUtils.isNotEmpty(String.valueOf(terminalId))) {
            opId = terminalId + String.valueOf(System.currentTimeMillis());
        }else {
            opId = String.valueOf(System.currentTimeMillis());
        }
        return opId;
    }

    /**
     * 获取设备ID
     * @return
     */
    public static String getIdCode() {
        // Reloads the saved user bean from preferences and replaces the static yiCheAnUserBean
        // with it, even with null; when no bean or terminal is found, the previously cached idCode
        // is returned unchanged.
        yiCheAnUserBean = (YiCheAnUserBean) PreferenceUtil.getInstance().getObjectFromString("com.synedex.rescue.register.yema.bean");
        try {
            if (yiCheAnUserBean != null) {
                idCode = yiCheAnUserBean.getTerminal().getImei();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return idCode;
    }

    /**
     * 获取SDK版本号
     *
     * @return
     */
    public static String getVersion() {
        return version;
    }


    public static String getAppName() {
        return appName;
    }

    public static String getOsType() {
        return osType;
    }

    /**
     * 获取手机号
     *
     * @return
     */
    public static String getMobile() {
        // Returns an empty string when no user bean is cached; the checked bean and
        // yiCheAnUserBean are the same static field.
        YiCheAnUserBean mNewRegisterInfoBean = VideoSettingsManager.getInstance().getNewRegisterInfoBean();
        String mobile = "";
        if(mNewRegisterInfoBean != null){
            mobile =   yiCheAnUserBean.getTerminal().getMobile();
        }
        return mobile;
    }
    public static Integer getIsCallBack() {
        return isCallBack;
    }

    public static void setIsCallBack(Integer isCallBack) {
        VideoSettingsManager.isCallBack = isCallBack;
    }

    /**
     * Returns the cached static bean, which getIdCode refreshes; the login replies in httpListener
     * save the bean to preferences without updating this field.
     */
    public static YiCheAnUserBean getNewRegisterInfoBean() {
        return yiCheAnUserBean;
    }

    public String getSdkProvider() {
        return sdkProvider;
    }

    public void setSdkProvider(String sdkProvider) {
        this.sdkProvider = sdkProvider;
    }

    public Context getContext() {
        return applicaitonContext;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public Context activityContext;

    /**
     * 通过监听的方式获取地址
     */
    public void formListenerGetLocation() {

        // getInstance never returns null here, so the real gate is activityContext, although the
        // service and permission lookups use applicaitonContext.
        if (VideoSettingsManager.getInstance() != null) {
            if (activityContext != null) {
                // 获取位置管理服务
                if (locationManager != null && locationListener != null) {
                    // Removes any earlier listener first, so repeated calls keep a single
                    // registration.
                    locationManager.removeUpdates(locationListener);
                }
                locationManager = (LocationManager) applicaitonContext.getSystemService(Context.LOCATION_SERVICE);
                    locationListener = new LocationListener() {
                    //如果位置发生更新
                    @Override
                    public void onLocationChanged(Location location) {
                        LogUtil.e("GPS","GPSChanged" + location.getLatitude() + location + location.getLongitude());
                        // Coordinates are kept as strings built by concatenation; for example,
                        // latitude 31.2 is stored as "31.2".
                        lat = "" + location.getLatitude();
                        lng = "" + location.getLongitude();
                    }
                    @Override
                    public void onStatusChanged(String s, int i, Bundle bundle) {
                        LogUtil.e("GPS","GPSStatusChanged status =" + i);
                    }

                    @Override
                    public void onProviderEnabled(String s) {
                        LogUtil.e("GPS","GPSProviderEnabled");
                    }

                    @Override
                    public void onProviderDisabled(String s) {
                        LogUtil.e("GPS","GPSProviderDisabled");
                    }
                };
                // 判断是否具有权限
                int permissionCheck = ContextCompat.checkSelfPermission(applicaitonContext,
                        Manifest.permission.ACCESS_FINE_LOCATION);
                // Only fine-location permission is checked. When it is granted, GPS updates are
                // requested every 3000 ms with no minimum distance; without it, no updates are
                // requested and lat and lng keep their last values.
                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                  /*
                  * 位置提供者、监听位置变化的时间间隔、位置变化的距离间隔、LocationListener监听器
                  * 参数1，设备：GPS_PROVIDER
                  * 参数2，位置信息更新周期，单位毫秒
                  * 参数3，位置变化最小距离：当位置距离变化超过此值时，将更新位置信息
                  * 参数4，监听
                  */
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 0, locationListener);
                } else {

                    LogUtil.e("VideoSettingsManager", "no Location");
                }

            } else {
                LogUtil.e("ecar","Context为空");
            }
        }
    }
    private static  String registrationId;

    public static String getRegistrationId() {
        return registrationId;
    }

    public static void setRegistrationId(String registrationId) {
        VideoSettingsManager.registrationId = registrationId;
    }

    public void openWebSocket(){
       // Requires initSDK to have created sessionWebSocket first.
       sessionWebSocket.connectSocket();
    }

    public void closeWebSocket(){
        if (sessionWebSocket != null){
            sessionWebSocket.closeSocket();
        }
    }


    /**
     * @param context
     * @param mode      设备序列号
     * @param imei     设备IMEI号
     * @param iccid     设备ICCID号
     * @param deviceId  激活码
     * @param mobile    手机号
     */
    public void startEcarCall(Context context, String mode, String imei, String iccid, String deviceId, String mobile ){
        // Without a network only a toast is shown, and no state changes.
        if (!EcarRescueUtils.isNetworkConnected(context) ) {
            Toast.makeText(context, "当前网络不可用，请稍后重试!", Toast.LENGTH_SHORT).show();
        }else {
            activityContext = context;
            DeviceBean         device       = new DeviceBean();
            device.setMode(mode);
            device.setImei(imei);
            device.setIccid(iccid);
            device.setDeviceId(deviceId);
            device.setMobile(mobile);
            ArrayList<DeviceBean> deviceList = new ArrayList<>();
            deviceList.add(device);
            // The device list is serialised, stored under "DEVICE_List" and parsed back, so the
            // saved DEVICE_INFO entry is the round-tripped first device.
            String jsonListMyBean = JSONObject.toJSONString(deviceList);
            DeviceListBean myListBean = new DeviceListBean();
            myListBean.setDevice(deviceList);
            String strDevice = JSONObject.toJSONString(myListBean);
            PreferenceUtil.getInstance().setStringValue("DEVICE_List",strDevice);

            DeviceListBean returnData = JSONObject.parseObject(strDevice, DeviceListBean.class);
            // The context is cast, so callers must pass an Activity or a ClassCastException is
            // thrown; the permission prompt is asynchronous and does not hold up the steps below.
            permission((Activity) context);
            if (returnData != null){
                DeviceBean returnDeviceData = returnData.getDevice().get(0);
                // Installs a VM policy built with no detections enabled, which replaces any
                // earlier StrictMode VM policy for the process.
                StrictMode.VmPolicy.Builder b = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(b.build());
                if (returnDeviceData != null){
                    PreferenceUtil.getInstance().setObjectToString("DEVICE_INFO",returnDeviceData);
                }else {
                    Toast.makeText(context,"没有获取到设备信息，请重新连接wifi",Toast.LENGTH_SHORT).show();
                }

            }
            // Unlike the other entry methods, this one sends no request and hands off to
            // CheckActivity.
            Intent intent = new Intent();
            intent.setClass(context, CheckActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 保存设备信息并直接登录
     * @param context
     * @param imei
     * @param mobile
     * @param carCode
     * @param deviceType
     * @param spCode
     * @param businessCode
     * @param productId
     * @param appKey
     * @param check
     * @param validity
     */
    public void startEcarCall(Context context, String imei , String mobile , String carCode , String deviceType , String spCode ,
                              String businessCode, String productId, String appKey, boolean check, ValidityCallBack validity){
        // appKey and whiteCheck are stored before the network check, so they change even when
        // offline; whiteCheck then applies to the later login requests.
        this.appKey = appKey;
        this.whiteCheck = check;
        if (!EcarRescueUtils.isNetworkConnected(context)) {
            Toast.makeText(context, "当前网络不可用，请稍后重试!", Toast.LENGTH_SHORT).show();
        }else {
            activityContext = context;
            validityCallBack = validity;
            DeviceBean         device       = new DeviceBean();
            device.setImei(imei);
            device.setMobile(mobile);
            device.setCarCode(carCode);
            device.setDeviceType(deviceType);
            device.setSpCode(spCode);
            device.setBusinessCode(businessCode);
            device.setProductId(productId);
            ArrayList<DeviceBean> deviceList = new ArrayList<>();
            deviceList.add(device);
            String jsonListMyBean = JSONObject.toJSONString(deviceList);
            DeviceListBean myListBean = new DeviceListBean();
            myListBean.setDevice(deviceList);
            String strDevice = JSONObject.toJSONString(myListBean);
            PreferenceUtil.getInstance().setStringValue("DEVICE_List",strDevice);

            DeviceListBean returnData = JSONObject.parseObject(strDevice, DeviceListBean.class);
            permission((Activity) context);
            if (returnData != null){
                ArrayList<DeviceBean> alDevice = returnData.getDevice();
                DeviceBean returnDeviceData = alDevice.get(0);
                StrictMode.VmPolicy.Builder b = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(b.build());
                if (returnDeviceData != null){
                    PreferenceUtil.getInstance().setObjectToString("DEVICE_INFO",returnDeviceData);
                }else {
                    Toast.makeText(context,"没有获取到设备信息，请重新连接wifi",Toast.LENGTH_SHORT).show();
                }

            }

            // The reply is routed through httpListener, by response code, to validityCallBack.
            HttpUtils.userDirectLogin(context ,imei,mobile,carCode,deviceType,spCode,businessCode,productId,httpListener);
        }
    }


    /**
     * 获取服务包信息
     * @param context
     * @param imei
     * @param noSign
     * @param validityk
     */
    public void getPackageInfo(Context context , String imei , boolean noSign, ValidityCallBack validityk){
        if (!EcarRescueUtils.isNetworkConnected(context)) {
            Toast.makeText(context, "当前网络不可用，请稍后重试!", Toast.LENGTH_SHORT).show();
        }else {
            // sosType 22 makes a successful login with a usable service item continue into the
            // package-info request in startVideo.
            sosType = 22;
            validityCallBack = validityk;
            activityContext = context;
            // The imei is passed in both identity positions, and is kept as the iccid that
            // startVideo sends with the package request.
            iccid = imei;
            HttpUtils.userLogin(imei,imei,whiteCheck,httpListener);
        }
    }

    /**
     * 违章查询接口
     * @param context
     * @param strImei
     * @param strCarCode
     * @param strVin
     * @param strEngineNum
     * @param strDeviceType
     * @param validityCallBack
     */
    public void getWeiZhang(Context context , String strImei , String strCarCode, String strVin ,String strEngineNum,String strDeviceType,  ValidityCallBack validityCallBack){
        if (!EcarRescueUtils.isNetworkConnected(context)) {
            Toast.makeText(context, "当前网络不可用，请稍后重试!", Toast.LENGTH_SHORT).show();
        }else {
            // The arguments are stored for the sosType 23 branch of startVideo, which sends them
            // with the violation query after login.
            sosType = 23;
            this.validityCallBack = validityCallBack;
            activityContext = context;
            this.carCode = strCarCode;
            this.vin= strVin;
            this. imei=strImei;
            this.deviceType = strDeviceType;
            this. engineNum=strEngineNum;
            // imei was just set to strImei, so the same value fills both identity positions.
            HttpUtils.userLogin(strImei,imei,whiteCheck,httpListener);
        }
    }
    /**
     * 添加车辆接口
     * @param context
     * @param imei
     * @param frameNumber
     * @param carNo
     * @param engineNumber
     * @param carID
     */
    public void addCar(Context context , String imei , String frameNumber, String carNo,String engineNumber,String carID,  ValidityCallBack validityCallBack){
        if (!EcarRescueUtils.isNetworkConnected(context)) {
            Toast.makeText(context, "当前网络不可用，请稍后重试!", Toast.LENGTH_SHORT).show();
        }else {
            // Also sets sosType 23, so a later successful login with a usable item runs the
            // violation query with whatever carCode, vin and engine number are currently stored.
            sosType = 23;
            this.validityCallBack = validityCallBack;
            activityContext = context;

            HttpUtils.addCar(imei,frameNumber,carNo,engineNumber,carID,httpListener);

        }
    }

    /**
     * 救援信息接口
     * @param context
     * @param digType
     * @param answerState
     * @param imei
     * @param noSign
     * @param validityk
     */
    public void getResuceInfo(Context context , int digType , int answerState , String imei , boolean noSign , ValidityCallBack validityk){
        if (!EcarRescueUtils.isNetworkConnected(context)) {
            Toast.makeText(context, "当前网络不可用，请稍后重试!", Toast.LENGTH_SHORT).show();
        }else {
            // sosType 21 leads, after login, to a rescue-info request that uses the digType and
            // answerState stored here.
            sosType = 21;
            this.validityCallBack = validityk;
            activityContext = context;
            deviceImei=imei;
            this.terminalType = digType;
            this.answerState = answerState;
            HttpUtils.userLogin(imei,imei,whiteCheck,httpListener);
        }
    }

    /**
     * 按服务类型发起：2 生命救援（视频），3 道路救援（语音），14 违章查询
     */
    public void startEcarResuce(Context context, String imei, int sosType, ValidityCallBack validityCallBack) {
        // Stores the type and imei that startVideo reads, then reuses the device-saving path with
        // the imei as both imei and iccid and with empty mode, device id and mobile. Type 14 later
        // opens the violation screen with deviceImei, and types 2 and 3 fall through to
        // RescueLiveActivity.
        this.sosType = sosType;
        deviceImei = imei;
        startEcarResuce(context, "", imei, imei, "", "", validityCallBack);
    }

    /**
     * 查询会员有效期，结果由 3057 返回
     */
    public void getUserInfo(Context context, String imei, ValidityCallBack validityCallBack) {
        if (!EcarRescueUtils.isNetworkConnected(context)) {
            Toast.makeText(context, "当前网络不可用，请稍后重试!", Toast.LENGTH_SHORT).show();
        } else {
            this.validityCallBack = validityCallBack;
            activityContext = context;
            // Leaves sosType untouched; its 3057 reply only reports the validity time and starts
            // nothing.
            HttpUtils.getUserInfo(imei, imei, whiteCheck, httpListener);
        }
    }

    /**
     * @param context
     * @param mode      设备序列号
     * @param imei     设备IMEI号
     * @param iccid     设备ICCID号
     * @param deviceId  激活码
     * @param mobile    手机号
     */
    public void startEcarResuce(Context context, String mode, String imei, String iccid, String deviceId, String mobile , ValidityCallBack validityCallBack ){
        if (!EcarRescueUtils.isNetworkConnected(context)) {
            Toast.makeText(context, "当前网络不可用，请稍后重试!", Toast.LENGTH_SHORT).show();
        }else {
            activityContext = context;
            this.validityCallBack = validityCallBack;
            DeviceBean         device       = new DeviceBean();
            device.setMode(mode);
            device.setImei(imei);
            device.setIccid(iccid);
            device.setDeviceId(deviceId);
            device.setMobile(mobile);
            ArrayList<DeviceBean> deviceList = new ArrayList<>();
            deviceList.add(device);
            String jsonListMyBean = JSONObject.toJSONString(deviceList);
            DeviceListBean myListBean = new DeviceListBean();
            myListBean.setDevice(deviceList);
            String strDevice = JSONObject.toJSONString(myListBean);
            PreferenceUtil.getInstance().setStringValue("DEVICE_List",strDevice);
            DeviceListBean returnData = JSONObject.parseObject(strDevice, DeviceListBean.class);
            // Requires an Activity context, as in startEcarCall.
            permission((Activity) context);

            if (returnData != null){
                DeviceBean returnDeviceData = returnData.getDevice().get(0);
                StrictMode.VmPolicy.Builder b = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(b.build());
                if (returnDeviceData != null){
                    PreferenceUtil.getInstance().setObjectToString("DEVICE_INFO",returnDeviceData);
                }else {
                    Toast.makeText(context,"没有获取到设备信息，请重新连接wifi",Toast.LENGTH_SHORT).show();
                }

            }
            // The 3021 reply to this login decides whether startVideo runs with the stored
            // sosType.
            HttpUtils.userLogin(imei,iccid,whiteCheck,httpListener);
        }
    }
    /**
     * The context is ignored, and the result is the same value as getVersion.
     */
    public String getSdkVersion(Context context) {
        return version;
    }

    /**
     * A blocking network call with a 5-second connect timeout, so it must run off the main thread.
     * It returns null when the status is not 200 or the stream cannot be decoded, and the
     * connection is always disconnected.
     */
    public static Bitmap getBitmap(String url) throws IOException {
        Bitmap bm = null;
        URL aURL = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) aURL.openConnection();
        try {
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                try {
                    bm = BitmapFactory.decodeStream(is);
                } finally {
                    is.close();
                }
            }
        } finally {
            conn.disconnect();
        }
        return bm;
    };
    private void permission(final Activity context) {
        List<String> permissionLists = new ArrayList<>();
        // Only GET_ACCOUNTS is requested, and only when it has not been granted yet; the result
        // goes to the Activity's onRequestPermissionsResult with request code 1002.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
            permissionLists.add(Manifest.permission.GET_ACCOUNTS);
        }
        if (!permissionLists.isEmpty()) {
            ActivityCompat.requestPermissions(context, permissionLists.toArray(new String[permissionLists.size()]), PERMISSION_REQUESTCODE);
        }
    }
    private final int PERMISSION_REQUESTCODE = 1002;

    public HttpListener httpListener  =  new HttpListener() {
        @Override
        public void onSuccess(String responseCode, String result) {
            // Each reply is dispatched by responseCode and codes not listed are ignored; the
            // branches call validityCallBack, so an entry method must have set it beforehand.
            DeviceBean returnDeviceData = (DeviceBean) PreferenceUtil.getInstance().getObjectFromString("DEVICE_INFO");
            String strImei = "";
            if (returnDeviceData != null){
                strImei = returnDeviceData.getImei();
            }
            // The 3051, 3053, 3055 and 3037 branches share one shape: dismiss the dialog and pass
            // the raw result to response when success is "true"; any other outcome produces no
            // callback.
            if (responseCode == "3051") {
                UpdataDialog.newInstance().dismiss();
                com.alibaba.fastjson.JSONObject obj = JSON.parseObject(result);
                if (obj != null) {
                    if (obj.getString("success").equals("true")) {
                        validityCallBack.response("", result);
                    }
                }
            } else if (responseCode == "3041") {
                // A failed 3041 is reported with the error code only, and the message is left
                // empty.
                LogUtil.e("LoginActivity", result);
                com.alibaba.fastjson.JSONObject obj = JSON.parseObject(result);
                if (obj != null) {
                    if (obj.getString("success").equals("true")) {
                        validityCallBack.response("", result);

                    } else {
                        String error = obj.getString("error");
                        String errorCode = obj.getString("errorCode");
                        validityCallBack.error(errorCode,"");
                    }
                }
            } else if (responseCode == "3021") {
                UpdataDialog.newInstance().dismiss();
                com.alibaba.fastjson.JSONObject obj = JSON.parseObject(result);
                if (obj != null) {
                    // Only replies whose text contains "serviceItem" are parsed. The data object
                    // becomes the user bean and is saved under the same key that startVideo and
                    // getIdCode read.
                    if ("true".equals(obj.getString("success"))) {
                        Gson gson = new Gson();
                        String dataStr = obj.getString("data");
                        if (result.contains("serviceItem")) {
                            YiCheAnUserBean userBean = gson.fromJson(dataStr, YiCheAnUserBean.class);
                            if (userBean != null) {
                                PreferenceUtil.getInstance().setObjectToString("com.synedex.rescue.register.yema.bean", userBean);
                                String validityTime = userBean.getServiceValidity();
                                // An expired membership returns the validity time through response
                                // with an empty result, instead of an error.
                                boolean isValidity = TimeUtil.isMembershipAvailable(validityTime);
                                if (isValidity) {
                                    ArrayList<YeMaServiceItem> proItems = userBean.getServiceItem() != null ? userBean.getServiceItem().getProItemList() : null;
                                    //功能可使用判断
                                    YeMaServiceItem itemList = (proItems != null && !proItems.isEmpty()) ? proItems.get(0) : null;
                                    // Only the first pro item decides: if it exists and isUsed is
                                    // true, startVideo continues with the sosType set by the entry
                                    // method; otherwise error 1005 is reported.
                                    if (itemList != null && itemList.isUsed()) {
                                        startVideo(sosType);
                                    } else {
                                        validityCallBack.error("1005", "不能使用此功能");
                                    }
                                } else {
                                    validityCallBack.response(validityTime, "");
                                }
                            }

                        }
                    } else if ("false".equals(obj.getString("success"))) {
                        // Here the error passes both the code and the message, unlike in 3041.
                        String error = obj.getString("error");
                        String errorCode = obj.getString("errorCode");
                        validityCallBack.error(errorCode,error);
                        UpdataDialog.newInstance().dismiss();
                    }
                }

            } else if (responseCode == "3057") {
                // Saves the bean the same way as 3021 but checks no items and starts nothing; the
                // validity time is returned whether or not it has expired.
                UpdataDialog.newInstance().dismiss();
                com.alibaba.fastjson.JSONObject obj = JSON.parseObject(result);
                if (obj != null) {
                    if ("true".equals(obj.getString("success"))) {
                        Gson gson = new Gson();
                        String dataStr = obj.getString("data");
                        if (result.contains("serviceItem")) {
                            YiCheAnUserBean userBean = gson.fromJson(dataStr, YiCheAnUserBean.class);
                            if (userBean != null) {
                                PreferenceUtil.getInstance().setObjectToString("com.synedex.rescue.register.yema.bean", userBean);
                                String validityTime = userBean.getServiceValidity();
                                validityCallBack.response(validityTime, "");
                            }

                        }
                    } else if ("false".equals(obj.getString("success"))) {
                        String error = obj.getString("error");
                        String errorCode = obj.getString("errorCode");
                        validityCallBack.error(errorCode,error);
                        UpdataDialog.newInstance().dismiss();
                    }
                }

            } else if (responseCode == "3053") {
                UpdataDialog.newInstance().dismiss();
                com.alibaba.fastjson.JSONObject obj = JSON.parseObject(result);
                if (obj != null) {
                    if (obj.getString("success").equals("true")) {
                        validityCallBack.response("", result);
                    }
                }
            } else if (responseCode == "3055") {
                UpdataDialog.newInstance().dismiss();
                com.alibaba.fastjson.JSONObject obj = JSON.parseObject(result);
                if (obj != null) {
                    if (obj.getString("success").equals("true")) {
                        validityCallBack.response("", result);
                    }
                }
            } else if (responseCode == "3037") {
                UpdataDialog.newInstance().dismiss();
                com.alibaba.fastjson.JSONObject obj = JSON.parseObject(result);
                if (obj != null) {
                    if ("true".equals(obj.getString("success"))) {
                        validityCallBack.response("", result);
                    }
                }
            }

        }

        @Override
        public void onFailer(String responseCode, String errorCode, String errorMsg) {
            // The dialog is dismissed for every failure, and only the listed codes reach
            // validityCallBack.error; other codes are dropped without a callback.
            UpdataDialog.newInstance().dismiss();
            switch (responseCode) {
                case "3042":
                    validityCallBack.error(errorCode,errorMsg);
                    break;
                case "3022":
                    validityCallBack.error(errorCode,errorMsg);
                    break;
                case "3058":
                    validityCallBack.error(errorCode,errorMsg);
                    break;
                case "3056":
                    validityCallBack.error(errorCode,errorMsg);
                    break;
                case "3052":
                    validityCallBack.error(errorCode,errorMsg);
                    break;
                case "3054":
                    validityCallBack.error(errorCode,errorMsg);
                    break;
                case "3038":
                    validityCallBack.error(errorCode,errorMsg);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Takes the type from the argument and every other input from fields stored by the entry
     * method that began the login.
     */
    private void startVideo(int sosType) {
        Intent intent = null;
        //违章查询
        if (sosType == 14){
            intent = new Intent();
            intent.putExtra("imei",deviceImei);
            intent.setClass(activityContext, PeccanyInquiryActivity.class);
            activityContext.startActivity(intent);
            return;
        }
        //获取救援信息
        if (sosType == 21){
            // Each request branch needs the saved user bean. When it is absent the request is
            // skipped after a log and validityCallBack hears nothing; a missing terminal leaves
            // cid empty through the caught exception.
            YiCheAnUserBean mRegisterInfoBean = (YiCheAnUserBean) PreferenceUtil.getInstance().getObjectFromString("com.synedex.rescue.register.yema.bean");
            String cid = "";
            try {
                if(mRegisterInfoBean == null){
                    LogUtil.e("VideoSettingsManager","NewRegisterInfoBean为空");
                    return;
                }
                cid = "" + mRegisterInfoBean.getTerminal().getCid();
            }catch (Exception e){
                e.printStackTrace();
            }

             // Passes the digType and answerState captured by getResuceInfo, together with the
             // noSign field.
             HttpUtils.getRescueInfo(terminalType,answerState,cid,noSign,httpListener);
            return;
        }
        //违章查询
        if (sosType == 23){
            YiCheAnUserBean mRegisterInfoBean = (YiCheAnUserBean) PreferenceUtil.getInstance().getObjectFromString("com.synedex.rescue.register.yema.bean");
            String cid = "";
            try {
                if(mRegisterInfoBean == null){
                    LogUtil.e("VideoSettingsManager","NewRegisterInfoBean为空");
                    return;
                }
                cid = "" + mRegisterInfoBean.getTerminal().getCid();
            }catch (Exception e){
                e.printStackTrace();
            }

            // Uses the imei, car code, vin, engine number and device type stored by getWeiZhang,
            // and is sent only when a saved bean exists.
            HttpUtils.getWeiZhang(imei,carCode,vin,engineNum,deviceType,httpListener);
            return;
        }
        //获取服务包信息
        if (sosType == 22){
            YiCheAnUserBean mRegisterInfoBean = (YiCheAnUserBean) PreferenceUtil.getInstance().getObjectFromString("com.synedex.rescue.register.yema.bean");
            String cid = "";
            try {
                if(mRegisterInfoBean == null){
                    LogUtil.e("VideoSettingsManager","NewRegisterInfoBean为空");
                    return;
                }
                cid = "" + mRegisterInfoBean.getTerminal().getCid();
            }catch (Exception e){
                e.printStackTrace();
            }

            // iccid here is the imei kept by getPackageInfo.
            HttpUtils.getPackageInfo(cid,iccid, noSign,httpListener);
            return;
        }

        // Any other type, such as 2 or 3, opens RescueLiveActivity with the type, request type "0"
        // and the direct flag. The class is resolved with applicaitonContext, so initSDK must have
        // run, and the activity is started from activityContext.
        intent = new Intent();

        String sosReqType = "0";
        intent.setClass(applicaitonContext, RescueLiveActivity.class);
        intent.putExtra("ECARCALL_SOS_TYPE",sosType);
        intent.putExtra("ECARCALL_SOS_REQTYPE",sosReqType);
        intent.putExtra("ECARCALL_SOS_DIRECT",true);

        activityContext.startActivity(intent);
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getSOCKET_APPKEY() {
        return SOCKET_APPKEY;
    }

    public void setSOCKET_APPKEY(String SOCKET_APPKEY) {
        this.SOCKET_APPKEY = SOCKET_APPKEY;
    }

    private final String TAG = "VideoSettingsManager";

    /**
     * Created along with the singleton and handed to SessionWebSocket, so it runs on the Looper of
     * the thread that first calls getInstance, and that thread must have one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //webSocket连接消息
                case 1012:
                    // Only the first connect message per instance broadcasts the "login" connect
                    // action. The counter then stops repeats unless the public field is reset, and
                    // a new singleton created after release starts again at 0.
                    if (socketConnectNumber == 0) {
                        Intent intent = new Intent();
                        //指定动作
                        intent.setAction(ConstantUtils.ACTION_WEB_SOCKET_CONNECT);
                        intent.putExtra("connect_type", "login");
                        applicaitonContext.sendBroadcast(intent);

                        socketConnectNumber++;
                    }

                    break;
                default:
                    break;
            }
        }
    };
}
