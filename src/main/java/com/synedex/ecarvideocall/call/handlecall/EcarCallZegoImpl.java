/*
 * Runs one rescue video call on the ZegoAVKit SDK, driven by SDK callbacks and by app broadcasts.
 * startRescue stores the view list and calls startVideo, which registers StateReceiver, takes the
 * shared SessionWebSocket, resets state and installs the SDK callbacks in initVariables, logs into
 * the channel (or, for sosType 2, first asks the socket to check the client), starts a 3-second
 * heartbeat and posts the rescue details over HTTP. A successful login leads to startPublish. A
 * successful publish reports status over the socket and either plays the remote stream at once or
 * waits for a play broadcast. Stopped streams are retried under counters. Much of the state is
 * static on VideoSettingsManager, above all hasHangOn, which the login, publish and play callbacks
 * check and which closeVideo sets so teardown runs once; setOnCallListener must be called before
 * startRescue, and finishRescue stops the streams, logs out and cancels the heartbeat and
 * republish timers.
 */
package com.synedex.ecarvideocall.call.handlecall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.synedex.ecarvideocall.call.Bean.RegisterMacBean;
import com.synedex.ecarvideocall.call.Bean.YiCheAnUserBean;
import com.synedex.ecarvideocall.call.R;
import com.synedex.ecarvideocall.call.data.http.RequestListener;
import com.synedex.ecarvideocall.call.data.http.post.video.RescueDao;
import com.synedex.ecarvideocall.call.data.http.post.video.UploadPositionDao;
import com.synedex.ecarvideocall.call.log.LogUtil;
import com.synedex.ecarvideocall.call.machine.MachineConfig;
import com.synedex.ecarvideocall.call.ui.CallUIClickListener;
import com.synedex.ecarvideocall.call.utils.EcarRescueUtils;
import com.synedex.ecarvideocall.call.utils.JsonParsingUtils;
import com.synedex.ecarvideocall.call.utils.PreferenceUtil;
import com.synedex.ecarvideocall.call.utils.TimeUtil;
import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;
import com.synedex.ecarvideocall.call.utils.ZegoAVKitUtil;
import com.synedex.ecarvideocall.call.websocket.SessionWebSocket;
import com.synedex.ecarvideocall.call.websocket.bean.RescueReponse;
import com.synedex.ecarvideocall.call.widgets.ViewLive;
import com.zego.zegoavkit2.AuxData;
import com.zego.zegoavkit2.ZegoAVKit;
import com.zego.zegoavkit2.ZegoAVKitCommon;
import com.zego.zegoavkit2.ZegoAvConfig;
import com.zego.zegoavkit2.callback.ZegoLiveCallback;
import com.zego.zegoavkit2.callback.ZegoLiveEventCallback;
import com.zego.zegoavkit2.entity.ZegoUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * The UI toggles below (mic, camera, speaker, torch) reach the SDK only while mZegoAVKit is
 * non-null, so they do nothing before initVariables or after finishRescue.
 */
public class EcarCallZegoImpl implements EcarRescueApi {

    private String TAG = "EcarCallZegoImpl";

    public static String thirdPartyPlayStreamID = "";
    /**
     * Maps each of the three remote view slots to the stream id playing in it, or to the marker
     * "EMPTY_STREAM_ID" when free. initVariables fills it First, Second, Third, and a
     * LinkedHashMap keeps that order, so getFreeZegoRemoteViewIndex picks the lowest free slot. It
     * is null until initVariables runs.
     */
    private LinkedHashMap<ZegoAVKitCommon.ZegoRemoteViewIndex, String> mMapFreeViewIndex;
    private String form = "";
    /**
     * sosType 2 selects the full video path: checkClient before login, local preview on the front
     * camera, and remote streams bound to views. Other values publish with the camera off and play
     * without binding a view.
     */
    private int sosType = 0;
    private String sosReqType = "0";

    protected ZegoAVKit mZegoAVKit;                // zegoSDK 对象
    protected boolean mHaveLoginedChannel = false; // 是否已经登录房间
    private boolean firstPlay = true;              // 第一次播放
    private boolean firstPlayVideo = true;         // 第一次接收到拉流的视频帧
    private int lastQuality = 0;
    /**
     * Counts play-quality updates with quality 3 and zero audio and video bitrate. Only a
     * quality-0 update resets it, and the call ends once it reaches 5.
     */
    private int poorQualityCount = 0;
    /**
     * Starts at 1 and is only ever incremented, in onPublishStop, which keeps the > 0 guard there
     * true.
     */
    private int publishStopCount = 1;

    /**
     * Replaced by the list given to startRescue. List order is display order: getFreeViewLive
     * takes the first free view, and releaseTextureViewAndRemoteViewIndex shifts busy views toward
     * the front.
     */
    private LinkedList<ViewLive> mListViewLive = new LinkedList<>();
    private List<String> mListLiveViewTag = new ArrayList<>();
    private List<String> mListLiveViewTagForCallComing = new ArrayList<>();
    private LinkedList<String> mListLog = new LinkedList<>();
    protected String mPublishTitle;                // 推流标题
    private Map<String, Boolean> mMapReplayStreamID = new HashMap<>();
    private boolean mEnableMic = false;            // 是否开启麦克风
    private String skillCode = "LifeRescue";
    /**
     * Set on any publish success, even after hang-up, and never cleared here. onPublishStop sends
     * status 1002 only once it is true.
     */
    private boolean hasPublishSucc = false;
    private boolean hasUploadRescueInfo = false;
    private boolean hasPlaySucc = false;
    /**
     * Counts play attempts of the main remote stream. onPlaySucc resets it to 1 and onPlayStop
     * raises it, replaying up to 6 and closing the call beyond that.
     */
    private Integer replayTime = 1;
    private boolean hasNoticeWrongTime = false;
    /**
     * Set when a play or three-party broadcast arrives and cleared in initVariables; closeVideo
     * branches on it.
     */
    private boolean isVideoSucc = false;
    /**
     * Together with isFirstSocketReConnect, this makes the socket-error broadcast arm
     * reconnectRunnable only the first time, and lets the next socket-connected broadcast cancel
     * that pending reconnect.
     */
    private boolean isFirstSocketConnectError = true;
    private boolean isFirstSocketReConnect = false;          //第一次socket连接失败重连
    /**
     * Seconds spent reconnecting, raised by 5 on each reconnectRunnable run. At exactly 20 the
     * call is closed with state 1006. It is public and never reset in this class.
     */
    public int reConnectAttmptTime = 0;       //累计重连时间（秒）
    /**
     * Lets uploadRescueInfo retry one failed request. The first failure sets it and retries; the
     * second failure clears it and stops.
     */
    private boolean isSecondReq = false;
    private String latitude = "";
    private String longitude = "";
    /**
     * Instance-level hang-up flag, separate from the static VideoSettingsManager.hasHangOn. Only
     * finishRescue sets it and only uploadPositionInfo reads it.
     */
    private boolean hasHangOn = false;
    /**
     * Receives call-state codes as strings (1000, 1003, 1004, 1005, 1006, 3006). The callbacks and
     * the receiver call it without a null check.
     */
    private RescueListener rescueListener;


    private Context context;
    private StateReceiver stateReceiver;
    private CallUIClickListener mCallUIClickListener;

    private RescueDao mRescueDao;
    private UploadPositionDao mUploatPositionDao;
    private SessionWebSocket mSessionWebSocket;
    /**
     * These handlers are created in initVariables on the calling thread's Looper. finishRescue
     * removes the delay, republish and heartbeat runnables. connectHandler's reconnectRunnable is
     * cancelled by the socket-connected broadcast, or ends itself once VideoSettingsManager.isDial
     * is false.
     */
    private Handler timeDelayHandler;
    private Handler rePublishHandler;                        //重新推流handler
    private Handler connectHandler;
    private Handler heartBeatHandler;                  //每3秒发送心跳
    private JSONObject registerInfoObject;


    /**
     * The videoHandler field initializer runs before this body and builds a Handler on the
     * constructing thread, so construction needs a thread with a Looper. The body then replaces
     * that handler with callHanlder, which receives rescue-step messages; form is passed on to the
     * socket join and stream-id calls.
     */
    public EcarCallZegoImpl(Context context, String form, int sosType, String sosReqType, Handler callHanlder) {

        this.context = context;
        this.form = form;
        this.sosType = sosType;
        this.sosReqType = sosReqType;
        this.videoHandler = callHanlder;
    }

    /**
     * The views must be supplied here, before any SDK callback runs, because startPublish and
     * startPlay take free views from this list.
     */
    @Override
    public void startRescue(LinkedList<ViewLive> mListViewLive) {
        this.mListViewLive = mListViewLive;
        startVideo();
    }

    /**
     * Tears the call down. Streams are stopped first; then callbacks are detached and mZegoAVKit
     * is nulled, so any SDK callback still queued no longer reaches this object.
     */
    @Override
    public void finishRescue() {     //挂断
        mHaveLoginedChannel = false;
        // closeVideo stops play and publish while mZegoAVKit is still set. It does nothing if
        // VideoSettingsManager.hasHangOn is already true.
        closeVideo();
        if (mZegoAVKit != null) {
            LogUtil.e(TAG, "mZegoAVKit.setZegoLiveCallback(null)");
            mZegoAVKit.logoutChannel();
            mZegoAVKit.setZegoLiveCallback(null);
            mZegoAVKit = null;
        }
        // Pending republish, delay and heartbeat posts would otherwise keep firing after teardown;
        // videoRunnable in particular reposts itself every 3 seconds.
        if (rePublishHandler != null) {
            rePublishHandler.removeCallbacks(rePublishRunnable);
        }
        if (timeDelayHandler != null) {
            timeDelayHandler.removeCallbacks(timeDelayRunnable);
        }
        if (heartBeatHandler != null) {
            heartBeatHandler.removeCallbacks(videoRunnable);
        }
        if (stateReceiver != null) {
            // unregisterReceiver throws when the receiver is not registered. The exception is
            // logged and stateReceiver then stays set.
            try {
                context.unregisterReceiver(stateReceiver);
                stateReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Blocks uploadPositionInfo, including the retry chain its failure handler starts.
        hasHangOn = true;
        clearCallState();
    }

    public void clearCallState() {
        // isPlaying is static and shared. onPlayStop uses it to choose which message to speak, so
        // it is cleared at teardown.
        VideoSettingsManager.isPlaying = false;
    }

    public void onCallError() {

    }

    public void onCallQualityUpdate() {

    }


    public void startVideo() {

        // The receiver is registered before login so that play, hang-up and socket broadcasts sent
        // in response to the login are caught.
        registerReceiver();
        // Must be read before initVariables, which calls checkClient on it when sosType is 2, and
        // before any callback uses it.
        mSessionWebSocket = VideoSettingsManager.getInstance().sessionWebSocket;
        initVariables();
        // Runs alongside the SDK login. Its result only affects logging and a single retry.
        uploadRescueInfo();   //上传救援信息
    }

    /**
     * 初始化变量
     */
    protected void initVariables() {

        LogUtil.e(TAG, "救援initVariables=========================================");
        // Clears the static hang-up flag left by a previous call. Without this, the callbacks
        // would take their hang-up branches and do nothing.
        VideoSettingsManager.hasHangOn = false;
        VideoSettingsManager.checkClient = false;
        // These resets let the next successful onLoginChannel call startPublish, and let the first
        // onPlaySucc report state 1000 again.
        mHaveLoginedChannel = false;
        isVideoSucc = false;
        firstPlayVideo = true;
        firstPlay = true;
        // The SDK object comes from the shared singleton and is reused across calls; initCallback
        // replaces its callbacks.
        mZegoAVKit = VideoSettingsManager.getInstance().getZegoAVKit();
        VideoSettingsManager.publishStreamId = VideoSettingsManager.getInstance().getPublishStreamId();
        mMapFreeViewIndex = new LinkedHashMap<>();
        mMapFreeViewIndex.put(ZegoAVKitCommon.ZegoRemoteViewIndex.First, "EMPTY_STREAM_ID");
        mMapFreeViewIndex.put(ZegoAVKitCommon.ZegoRemoteViewIndex.Second, "EMPTY_STREAM_ID");
        mMapFreeViewIndex.put(ZegoAVKitCommon.ZegoRemoteViewIndex.Third, "EMPTY_STREAM_ID");
        // Callbacks must be installed before loginChannel, or the onLoginChannel result that
        // starts publishing would not reach this object.
        initCallback();  //初始化zego状态监听
        // For sosType 2 no login happens here; StateReceiver calls loginChannel later, on the
        // rescue or two-party broadcasts.
        if (sosType == 2) {
            LogUtil.e(TAG, "checkClient()==================");
            mSessionWebSocket.checkClient();
        } else {
            loginChannel(VideoSettingsManager.userId, "Android-" + VideoSettingsManager.userId, VideoSettingsManager.channelId);
        }

        // Looper.myLooper() is null on a thread without a Looper, and the Handler cannot be built
        // from it, so this method must run on a Looper thread.
        timeDelayHandler = new Handler(Looper.myLooper());
        rePublishHandler = new Handler(Looper.myLooper());
        connectHandler = new Handler(Looper.myLooper());
        heartBeatHandler = new Handler(Looper.myLooper());
        // The first heartbeat goes out after 3 seconds; videoRunnable then reposts itself.
        heartBeatHandler.postDelayed(videoRunnable, 3 * 1000);
        LogUtil.e(TAG, "loginChannel==================");
        // Fetched once per instance. setSpeakerPhoneOn does nothing while it stays null.
        if (audioManager == null) {
            if (context != null) {
                audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            } else {
                LogUtil.e(TAG, "context为空");
            }
        }
    }

    /**
     * 监听注册广播接收器
     */
    private void registerReceiver() {

        // One receiver object is kept and reused if startVideo runs again.
        if (stateReceiver == null) {
            stateReceiver = new StateReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();  //广播
        intentFilter.addAction("com.ecat.video.HangOnEvent");
        intentFilter.addAction("com.ecat.video.ZEGOPLAYSTOP");
        intentFilter.addAction("com.ecat.video.ZEGOPUBLISHSTOP");
        intentFilter.addAction("com.synedex.video.play");
        intentFilter.addAction("com.synedex.socket.connect.error");
        intentFilter.addAction("com.ecat.video.IDOUTOFDATE");
        intentFilter.addAction("com.ecat.intercom.HangOnEvent");
        intentFilter.addAction("com.synedex.video.thirdparty.request");
        intentFilter.addAction("com.ecat.video.thirdpatrty.HangOnEvent");
        intentFilter.addAction("com.ecat.video.timeOut.HangOnEvent");
        intentFilter.addAction("com.synedex.video.rescue.step");
        intentFilter.addAction("com.ecat.video.WAITOROFFLINE");
        intentFilter.addAction("com.synedex.socket.connect.socket");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("come.ecar.phone.app.offline");
        intentFilter.addAction("com.synedex.phone.app.online");
        intentFilter.addAction("com.synedex.video.third");        //三方通话
        intentFilter.addAction("com.synedex.video.two.party");        //两方通话
        intentFilter.addAction("com.synedex.video.three.party");      //三方通话
        intentFilter.addAction("com.synedex.rescue");
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);   //wifi
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        if (context != null) {
            // From API 33 the receiver can be registered as not exported, so app-defined actions
            // sent by other apps are not delivered. System broadcasts such as the connectivity and
            // Wi-Fi actions still arrive.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(stateReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(stateReceiver, intentFilter);
            }
        } else {
            LogUtil.e(TAG, "context为空");
        }
    }

    /**
     * 登录房间
     */
    private void loginChannel(String userid, String username, String channelId) {

        // 登录房间
        ZegoUser zegoUser = new ZegoUser(userid, username);
        // Asynchronous: the result arrives in onLoginChannel, which starts publishing on the first
        // success only.
        mZegoAVKit.loginChannel(zegoUser, channelId);
        LogUtil.e(TAG, "loginChannel==================");
    }

    /**
     * 初始回调函数
     */
    protected void initCallback() {

        mZegoAVKit.setZegoLiveCallback(new ZegoLiveCallback() {
            @Override
            public void onCaptureVideoFirstFrame() {
            }

            @Override
            public void onCaptureVideoSize(int width, int height) {
            }

            @Override
            public void onVideoSizeChanged(String streamID, int width, int height) {
                if (VideoSettingsManager.hasHangOn) {
                    LogUtil.e(TAG, "已点击挂断按钮，终止视频流程");
                } else {
                    // The first decoded remote frame size marks the call as playing;
                    // firstPlayVideo only records that this happened.
                    VideoSettingsManager.isPlaying = true;
                    LogUtil.e(TAG, "onVideoSizeChanged======== streamID:" + streamID + ",width=" + width + ",height=" + height);
                    if (firstPlayVideo) {
                        firstPlayVideo = false;
                    }
                }

            }

            @Override
            public void onLoginChannel(String channel, int retCode) {
                LogUtil.e(TAG, "onLoginChannel --- channel：" + channel + ",retCode:" + retCode);
                // Ignored after hang-up. Only the first success publishes; a later success, such
                // as a three-party or new-channel login from StateReceiver, leaves the existing
                // publish alone. A failure is only logged, with no retry here.
                if (!VideoSettingsManager.hasHangOn) {
                    if (retCode == 0) {
                        //登录房间成功，开始推流
                        LogUtil.e(TAG, "onLoginChannel SUCC=======");
                        if (!mHaveLoginedChannel) {
                            mHaveLoginedChannel = true;
                            startPublish();
                        } else {
                            LogUtil.i(TAG, "已登录房间，不需要再次登录=======");
                        }
                    } else {
                        LogUtil.e(TAG, "onLoginChannel FAILED=====");
                    }
                }
            }

            @Override
            public void onPublishSucc(String streamID, String liveChannel, HashMap<String, Object> info) {
                // Set before the hang-up check, so it records any publish success.
                hasPublishSucc = true;
                LogUtil.e(TAG, "onPublishSucc --- streamID：" + streamID + ",liveChannel:" + liveChannel);
                if (VideoSettingsManager.hasHangOn) {
                    LogUtil.e(TAG, "已点击挂断按钮，终止视频流程");
                } else {
                    // Status 1003 goes both to the socket for the seat and to the listener.
                    mSessionWebSocket.sendVideoStatus(VideoSettingsManager.seatName, "1003");
                    rescueListener.onCallState("1003");
                    // In mode twoOrThree 1016 this device's stream id is sent and the remote
                    // stream played at once. Otherwise emitJoinClient is sent, and playing waits
                    // for the play broadcast handled in StateReceiver.
                    if (VideoSettingsManager.getInstance().twoOrThree != 1016) {
                        mSessionWebSocket.emitJoinClient(form, VideoSettingsManager.getInstance().getChannelId(), 0, false, sosType);
                        Log.e("yang", "onPublishSucc + emitJoinClient ---------------------------------------------");
                    } else {
                        mSessionWebSocket.emitStreamId(form, VideoSettingsManager.publishStreamId, 0, false);
                        startPlay(VideoSettingsManager.playStreamId, ZegoAVKitCommon.ZegoRemoteViewIndex.First);
                    }
                }
            }

            @Override
            public void onPublishStop(int retCode, String streamID, String liveChannel) {
                long currentTime = TimeUtil.getCurMillis();
                LogUtil.e(TAG, "onPublishStop --- retCode：" + retCode + ",streamID:" + streamID + ",liveChannel:" + liveChannel + " currentTime =" + currentTime);
                // retCode 1 is ignored; any other code is handled below.
                if (retCode != 1) {
                    Long timeMillis = Long.valueOf("1514534000000");
                    // If the device clock reads earlier than a fixed epoch-millisecond threshold,
                    // the stop is put down to a wrong clock. The notice is spoken once and the
                    // call is closed instead of republishing.
                    if (TimeUtil.getCurMillis() < timeMillis && !hasNoticeWrongTime) {
                        hasNoticeWrongTime = true;
                        EcarRescueUtils.ttsAndToast(context, context.getString(R.string.time_incorrect), true);
                        closeVideo();
                    } else {
                        // Only a stop of this device's publish stream, before hang-up, schedules a
                        // republish 10 seconds later through rePublishHandler. Status 1002 is sent
                        // first, but only if a publish had succeeded before.
                        if (!VideoSettingsManager.hasHangOn && VideoSettingsManager.publishStreamId.equals(streamID)) {
                            if (publishStopCount > 0) {
                                if (hasPublishSucc) {
                                    mSessionWebSocket.sendVideoStatus(VideoSettingsManager.seatName, "1002");
                                }
                                LogUtil.e(TAG, "RescueLiveActivity republish");
                                publishStopCount++;
                                rePublishHandler.postDelayed(rePublishRunnable, 10000);
                            }
                        }
                    }
                }
            }

            @Override
            public void onPlaySucc(String streamID, String liveChannel) {
                if (VideoSettingsManager.hasHangOn) {
                    LogUtil.e(TAG, "已点击挂断按钮，终止视频流程");
                } else {
                    // A successful play resets the replay budget and turns on speaker and mic,
                    // since publishing began muted. It sends 1000 to the socket on every success,
                    // but to the listener only on the first.
                    replayTime = 1;
                    hasPlaySucc = true;
                    VideoSettingsManager.isPlaying = true;
                    mSessionWebSocket.sendVideoStatus(VideoSettingsManager.seatName, "1000");
                    LogUtil.e(TAG, "onPlaySucc --- streamID：" + streamID + ",liveChannel:" + liveChannel);
                    mZegoAVKit.enableSpeaker(true);
                    mZegoAVKit.enableMic(true);
                    if (firstPlay) {
                        firstPlay = false;
                        rescueListener.onCallState("1000");
                    }
                }
            }

            @Override
            public void onPlayStop(int retCode, String streamID, String liveChannel) {
                if (VideoSettingsManager.hasHangOn) {
                    LogUtil.e(TAG, "已点击挂断按钮，终止视频流程");
                } else {
                    // Every stop reports 1001; the stopped stream id then decides what happens.
                    hasPlaySucc = false;
                    LogUtil.i(TAG, "onPlayStop========retCode=" + retCode + " streamId=" + streamID + " liveChannel=" + liveChannel);

                    mSessionWebSocket.sendVideoStatus(VideoSettingsManager.seatName, "1001");

                    // Main remote stream: its slot and view are freed first, because for sosType 2
                    // startPlay records the stream in mMapFreeViewIndex, and isStreamExisted would
                    // otherwise make the replay a no-op. From replayTime 1, stops raise it to 2
                    // through 5 and replay plainly. At 6, audio play is activated on the channel
                    // and the stream is replayed once more. The sixth stop without an onPlaySucc
                    // reaches 7 and closes the call.
                    if (StringUtils.isNotEmpty(VideoSettingsManager.playStreamId) && streamID.equals(VideoSettingsManager.playStreamId)) {//重播车机流
                        LogUtil.i(TAG, "重播车机流streamId=" + streamID);
                        releaseTextureViewAndRemoteViewIndex(VideoSettingsManager.playStreamId);
                        replayTime++;
                        if (replayTime < 6) {
                            startPlay(VideoSettingsManager.playStreamId, ZegoAVKitCommon.ZegoRemoteViewIndex.First);
                        } else if (replayTime == 6) {
                            LogUtil.e(TAG, "网络质量变差，正在尝试播放语音");
                            mZegoAVKit.activateAudioPlayStream(Integer.valueOf(liveChannel), true);
                            startPlay(VideoSettingsManager.playStreamId, ZegoAVKitCommon.ZegoRemoteViewIndex.First);
                        } else {
                            LogUtil.e(TAG, "已点击挂断按钮，终止视频流程");
                            closeVideo();
                        }
                    } else if (StringUtils.isNotEmpty(VideoSettingsManager.thirdPartyPlayStreamID) && streamID.equals(VideoSettingsManager.thirdPartyPlayStreamID)) {//重播三方流
                        LogUtil.i(TAG, "重播三方流streamId=" + streamID);
                        releaseTextureViewAndRemoteViewIndex(VideoSettingsManager.thirdPartyPlayStreamID);
                        startPlayThiredStream(VideoSettingsManager.thirdPartyPlayStreamID, getFreeZegoRemoteViewIndex());
                    } else {
                        if (VideoSettingsManager.isPlaying) {
                            EcarRescueUtils.ttsAndToast(context, context.getString(R.string.service_out), true);
                        } else {
                            EcarRescueUtils.ttsAndToast(context, context.getString(R.string.network_unuseable), true);
                        }
                        closeVideo();
                    }
                }
            }

            @Override
            public void onTakeLocalViewSnapshot(Bitmap bitmap) {

            }

            @Override
            public void onTakeRemoteViewSnapshot(Bitmap bitmap, ZegoAVKitCommon.ZegoRemoteViewIndex zegoRemoteViewIndex) {

            }

            @Override
            public void onMixStreamConfigUpdate(int seq, String taskID, HashMap<String, Object> info) {

            }

            @Override
            public AuxData onAuxCallback(int dataLen) {
                return null;
            }

            @Override
            public void onPlayQualityUpdate(String streamID, ZegoAVKitCommon.StreamQuality streamQuality) {

                // The limit is checked before this update is counted. Five bad updates in a row
                // bring the count to 5, and the sixth update, of any quality and any stream, ends
                // the call. Qualities other than 0 that are not bad neither count nor reset, so
                // the sequence 3,3,1,3,3,3 (all with zero bitrates) still reaches 5.
                if (poorQualityCount == 5) {
                    LogUtil.e(TAG, "连续10次播放质量太差，关闭");
                    finishRescue();
                    // Runs after finishRescue has nulled mZegoAVKit.
                    // releaseTextureViewAndRemoteViewIndex checks for null, so only the view list
                    // and the slot map change.
                    releaseTextureViewAndRemoteViewIndex(VideoSettingsManager.playStreamId);
                    rescueListener.onCallState("3006");
                }
                if (streamQuality.quality == 3 && streamQuality.videoBitrate == 0.0 && streamQuality.audioBitrate == 0.0) {
                    poorQualityCount++;
                } else if (streamQuality.quality == 0) {
                    lastQuality = 0;
                    poorQualityCount = 0;
                }

                LogUtil.e(TAG, "onPlayQualityUpdate======== streamID:" + streamID + ",quality=" + streamQuality.quality + ",videoFPS =" + streamQuality.videoFPS + ",videoBitrate=" + streamQuality.videoBitrate + " poorQualityCount= " + poorQualityCount + " audioBitrate=" + streamQuality.audioBitrate + " pktLostRate = " + streamQuality.pktLostRate + " rtt =" + streamQuality.rtt);
            }

            @Override
            public void onPublishQualityUpdate(String streamID, ZegoAVKitCommon.StreamQuality streamQuality) {

                LogUtil.e(TAG, "onPublishQualityUpdate======== streamID:" + streamID + ",quality=" + streamQuality.quality + ",videoFPS =" + streamQuality.videoFPS + ",videoBitrate=" + streamQuality.videoBitrate + " poorQualityCount= " + poorQualityCount + " audioBitrate=" + streamQuality.audioBitrate + " pktLostRate = " + streamQuality.pktLostRate + " rtt =" + streamQuality.rtt);
            }
        });

        mZegoAVKit.setZegoLiveEventCallback(new ZegoLiveEventCallback() {
            @Override
            public void onLiveEvent(int eventID, HashMap<String, String> info) {
                // Every live event is only logged; info must be non-null here.
                LogUtil.e(TAG, info.toString());
            }
        });
    }

    /**
     * 获取空闲的RemoteViewIndex
     *
     * @return ZegoRemoteViewIndex
     */
    protected ZegoAVKitCommon.ZegoRemoteViewIndex getFreeZegoRemoteViewIndex() {

        // Returns null when all three slots hold stream ids. Callers test for a null index and
        // then skip playing.
        ZegoAVKitCommon.ZegoRemoteViewIndex index = null;
        for (ZegoAVKitCommon.ZegoRemoteViewIndex zegoRemoteViewIndex : mMapFreeViewIndex.keySet()) {
            if ("EMPTY_STREAM_ID".equals(mMapFreeViewIndex.get(zegoRemoteViewIndex))) {
                index = zegoRemoteViewIndex;
                break;
            }
        }
        return index;
    }

    /**
     * 拉流
     *
     * @param streamID 流ID
     * @param mZegoRemoteViewIndex 视图位置
     */
    protected void startPlay(String streamID, ZegoAVKitCommon.ZegoRemoteViewIndex mZegoRemoteViewIndex) {

        LogUtil.e(TAG, "startPlay===========streamID=" + streamID);
        // A stream already in a slot, a null slot, or the lack of a free view all skip the play,
        // and none of these is reported to the caller.
        if (!isStreamExisted(streamID) && mZegoRemoteViewIndex != null) {
            ViewLive viewLive = getFreeViewLive();
            if (viewLive != null) {
                // For sosType 2 the slot and view are recorded and bound before play. Otherwise
                // the stream plays with no view bound and no slot recorded, so mMapFreeViewIndex
                // keeps that slot free, although getFreeViewLive has already made the found view
                // visible.
                if (sosType == 2) {
                    mMapFreeViewIndex.put(mZegoRemoteViewIndex, streamID);
                    viewLive.setLiveTag(mZegoRemoteViewIndex.code, streamID);
                    mZegoAVKit.setFrontCam(true);
                    mZegoAVKit.setAppOrientation(Surface.ROTATION_0);
                    mZegoAVKit.setRemoteViewMode(mZegoRemoteViewIndex, ZegoAVKitCommon.ZegoVideoViewMode.ScaleAspectFill);
                    mZegoAVKit.setRemoteView(mZegoRemoteViewIndex, viewLive.getTextureView());
                    mZegoAVKit.startPlayStream(streamID, mZegoRemoteViewIndex);
                } else {
                    mZegoAVKit.startPlayStream(streamID, mZegoRemoteViewIndex);
                }
            }
        }
    }

    /**
     * Returns the first free view in list order and makes it visible as a side effect, even when
     * the caller then binds nothing to it. Returns null when every view is busy.
     */
    protected ViewLive getFreeViewLive() {
        ViewLive vlFreeView = null;
        for (int i = 0, size = mListViewLive.size(); i < size; i++) {
            ViewLive vlView = mListViewLive.get(i);
            if (vlView.isFree()) {
                vlFreeView = vlView;
                vlFreeView.setVisibility(View.VISIBLE);
                break;
            }
        }
        return vlFreeView;
    }

    /**
     * Linear check over the three slot values. The catch turns the NullPointerException from a
     * still-null map (before initVariables) into false.
     */
    protected boolean isStreamExisted(String streamID) {
        boolean isExisted = false;
        try {
            for (String id : mMapFreeViewIndex.values()) {
                if (id.equals(streamID)) {
                    isExisted = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExisted;
    }

    /**
     * 获取网络连接类型
     */
    private String getConnectionType(int type) {
        // Any other type gives an empty string.
        String connType = "";
        // Used only for the log text in StateReceiver's connectivity branch.
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "3G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }

    /**
     * Frees the view showing streamID and closes the gap by moving later busy views forward, then
     * marks that stream's slot free. Example with views [A:s1, B:s2, C:s3, D:free], releasing s1:
     * B's render target moves onto A's texture view and A takes B's tag, then C's onto B, the loop
     * stops at free D, and C is set free, giving [A:s2, B:s3, C:free, D:free]. A stream found in
     * no view leaves the list unchanged.
     */
    protected void releaseTextureViewAndRemoteViewIndex(String streamID) {

        // 放到view列表最底部，后面的view依次前移补齐
        for (int i = 0, size = mListViewLive.size(); i < size; i++) {
            ViewLive vlView = mListViewLive.get(i);
            if (vlView.getStreamID().equals(streamID)) {
                // 找下一个可以补齐的view
                int j = i;
                for (; j < size - 1; j++) {
                    ViewLive vlNext = mListViewLive.get(j + 1);
                    if (vlNext.isFree()) {
                        break;
                    }
                    // The ordinal says what renders into the moving view: 0 to 2 are remote slots,
                    // re-pointed with setRemoteView, and 100 is the local preview tagged in
                    // startPublish, re-pointed with setLocalView. The SDK calls are skipped when
                    // mZegoAVKit is null.
                    int ordinal = vlNext.getStreamOrdinal();
                    switch (ordinal) {
                        case 0:
                        case 1:
                        case 2:
                            if (mZegoAVKit != null) {
                                mZegoAVKit.setRemoteView(ZegoAVKitUtil.getZegoRemoteViewIndexByOrdinal(ordinal), vlView.getTextureView());
                            }
                            break;
                        case 100:
                            if (mZegoAVKit != null) {
                                mZegoAVKit.setLocalView(vlView.getTextureView());
                            }
                            break;
                        default:
                            break;
                    }
                    // Tag and quality move with the stream, so each view keeps describing what is
                    // now drawn in it.
                    vlView.setLiveTag(vlNext.getLiveTag());
                    vlView.setLiveQuality(vlNext.getLiveQuality());
                    vlView = vlNext;
                }
                // 交换后，这是可使用的view
                ViewLive vlNewEmpty = mListViewLive.get(j);
                vlNewEmpty.setFree();
                break;
            }
        }
        // Only the first slot holding streamID is reset to the free marker.
        if (mMapFreeViewIndex != null) {
            for (ZegoAVKitCommon.ZegoRemoteViewIndex zegoRemoteViewIndex : mMapFreeViewIndex.keySet()) {
                if (mMapFreeViewIndex.get(zegoRemoteViewIndex).equals(streamID)) {
                    mMapFreeViewIndex.put(zegoRemoteViewIndex, "EMPTY_STREAM_ID");
                    break;
                }
            }
        }
    }

    /**
     * Always clears the First slot's view, whichever slot the stream used. closeVideo calls it
     * with the main play stream, which startPlay is given with First.
     */
    public void stopPlay(String streamID) {

        if (mZegoAVKit != null) {
            mZegoAVKit.stopPlayStream(streamID);
            mZegoAVKit.setRemoteView(ZegoAVKitCommon.ZegoRemoteViewIndex.First, null);
        }
    }

    /**
     * 停止拉取指定流
     */
    protected void stopVideoPlay(String streamId) {
        // Stops the stream only when it occupies a slot, and unbinds that slot's view. The slot
        // entry stays set until releaseTextureViewAndRemoteViewIndex resets it, so StateReceiver
        // must call this first.
        Set<ZegoAVKitCommon.ZegoRemoteViewIndex> key = mMapFreeViewIndex.keySet();
        for (ZegoAVKitCommon.ZegoRemoteViewIndex zegoRemoteViewIndex : key) {
            if (mMapFreeViewIndex.get(zegoRemoteViewIndex).equals(streamId)) {
                mZegoAVKit.stopPlayStream(streamId);
                mZegoAVKit.setRemoteView(zegoRemoteViewIndex, null);
                break;
            }
        }
    }

    protected void startPlayThiredStream(String streamID, ZegoAVKitCommon.ZegoRemoteViewIndex mZegoRemoteViewIndex) {

        LogUtil.e(TAG, "startPlayThird===========streamID" + streamID);

        // Unlike startPlay, this binds the view and records the slot for every sosType, and turns
        // on mic and speaker before playing.
        if (!isStreamExisted(streamID) && mZegoRemoteViewIndex != null) {
            ViewLive viewLive = getFreeViewLive();
            if (viewLive != null) {
                mMapFreeViewIndex.put(mZegoRemoteViewIndex, streamID);
                viewLive.setLiveTag(mZegoRemoteViewIndex.code, streamID);
                mZegoAVKit.setRemoteViewMode(mZegoRemoteViewIndex, ZegoAVKitCommon.ZegoVideoViewMode.ScaleAspectFill);
                mZegoAVKit.setRemoteView(mZegoRemoteViewIndex, viewLive.getTextureView());
                mZegoAVKit.enableMic(true);
                mZegoAVKit.enableSpeaker(true);
                mZegoAVKit.startPlayStream(streamID, mZegoRemoteViewIndex);
            }
        }
    }

    public void stopPlayThirdStream() {

    }

    /**
     * 开始推流
     */
    protected void startPublish() {

        // Runs on the first login success, and again from rePublishRunnable after a failed publish
        // stop.
        mZegoAVKit.setBuiltInSpeakerOn(true);
        // For sosType 2 a free view must exist for the local preview, or the method returns
        // without publishing or reporting 1005. Tag 100 marks that view as the local preview for
        // releaseTextureViewAndRemoteViewIndex.
        if (sosType == 2) {
            ViewLive vlView = getFreeViewLive();
            if (vlView == null) {
                return;
            }
            vlView.setLiveTag(100, VideoSettingsManager.publishStreamId);
            mZegoAVKit.setLocalView(vlView.getTextureView());
            mZegoAVKit.setLocalViewMode(ZegoAVKitCommon.ZegoVideoViewMode.ScaleAspectFill);
            mZegoAVKit.startPreview();
            mZegoAVKit.setFrontCam(true);
            mZegoAVKit.enableCamera(true);
        } else {
            // Other sosTypes publish audio only, with the camera off.
            mZegoAVKit.setFrontCam(false);
            mZegoAVKit.enableCamera(false);
        }
        LogUtil.i(TAG, "startPublish============");
        mPublishTitle = "MVideo";
        LogUtil.i(TAG, "startPublish============publishStreamId=" + VideoSettingsManager.publishStreamId);
        ZegoAVKit.setAudioDeviceMode(2);
        // The shared config is fetched and handed back to the same singleton before publishing.
        ZegoAvConfig currentConfig = VideoSettingsManager.getInstance().getZegoAvConfig();
        VideoSettingsManager.getInstance().setZegoConfig(currentConfig);
        mZegoAVKit.setAppOrientation(Surface.ROTATION_0);
        mZegoAVKit.enableTorch(false);
        // mEnableMic is false and not changed in this class, so publishing starts muted until
        // onPlaySucc or enableMic turns the mic on.
        mZegoAVKit.enableMic(mEnableMic);
        //开始推流
        mZegoAVKit.startPublish(mPublishTitle, VideoSettingsManager.publishStreamId);
        // 1005 is reported as soon as the request is made, before onPublishSucc confirms it.
        rescueListener.onCallState("1005");
    }

    /**
     * 停止推流
     */
    protected void stopPublish() {

        if (mZegoAVKit != null) {
            LogUtil.e(TAG, "mZegoAVKit.");
            mZegoAVKit.stopPreview();
            mZegoAVKit.stopPublish();
            mZegoAVKit.setLocalView(null);
        }
    }

    protected void stopAllStreamAndLogout() {

        // Clearing isDial makes a pending reconnectRunnable end without posting again. No logout
        // happens here; finishRescue calls logoutChannel.
        VideoSettingsManager.isDial = false;
        stopPlay(VideoSettingsManager.playStreamId);
        stopPublish();
    }

    /**
     * 关闭视频
     */
    public void closeVideo() {
        LogUtil.e(TAG, "---[closeVideo]: start ");
        // Runs once. The static flag is set first, so stop callbacks fired by this teardown take
        // their hang-up branches instead of replaying or republishing.
        if (!VideoSettingsManager.hasHangOn) {
            VideoSettingsManager.hasHangOn = true;
            if (isVideoSucc) {
                // Exceptions from the socket or SDK calls are logged, so hasHangOn stays set and
                // the rest of finishRescue still runs.
                try {
                    mSessionWebSocket.removeClient();
                    stopAllStreamAndLogout();
                    releaseTextureViewAndRemoteViewIndex(VideoSettingsManager.playStreamId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    mSessionWebSocket.removeClient();
                    stopAllStreamAndLogout();
                    releaseTextureViewAndRemoteViewIndex(VideoSettingsManager.playStreamId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            LogUtil.e(TAG, "---[closeVideo]: end ");
        }
    }

    @Override
    public void enableMic(boolean enabled) {
        if (mZegoAVKit != null) {
            mZegoAVKit.enableMic(enabled);
            mZegoAVKit.enableSpeaker(enabled);
        }
    }

    @Override
    public void setFrontCam(boolean front) {
        if (mZegoAVKit != null) {
            mZegoAVKit.setFrontCam(front);
        }
    }

    @Override
    public void enableCamera(boolean enabled) {
        if (mZegoAVKit != null) {
            mZegoAVKit.enableCamera(enabled);
        }
    }

    @Override
    public void enableSpeaker(boolean enabled) {
        if (mZegoAVKit != null) {
            mZegoAVKit.enableSpeaker(enabled);
        }
    }

    @Override
    public void setBuiltInSpeaker(boolean enabled) {
        // Goes through AudioManager, not the SDK; mZegoAVKit only gates the call.
        if (mZegoAVKit != null) {
            setSpeakerPhoneOn(enabled);
        }
    }

    @Override
    public void enableTorch(boolean enabled) {
        if (mZegoAVKit != null) {
            mZegoAVKit.enableTorch(enabled);
        }
    }

    @Override
    public void setOnCallListener(RescueListener listener) {
        this.rescueListener = listener;
    }

    public AudioManager audioManager = null;

    private void setSpeakerPhoneOn(boolean on) {

        // With the speaker on, the mode is normal and music volume is set again to its current
        // level. With it off, audio goes to communication mode with voice-call volume at maximum.
        // Nothing happens while audioManager is null.
        if (audioManager != null) {
            if (on) {
                audioManager.setSpeakerphoneOn(true);
                audioManager.setMode(AudioManager.MODE_NORMAL);
                audioManager.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                        0);
            } else {
                audioManager.setSpeakerphoneOn(false);
                int currentAPIVersion = Build.VERSION.SDK_INT;
                if (currentAPIVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    audioManager.setStreamVolume(
                            AudioManager.STREAM_VOICE_CALL,
                            audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                            0);
                } else {
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                            audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                            0);
                }
            }
        }
    }

    /**
     * 上传救援信息
     */
    private void uploadRescueInfo() {

        // A new listener is set on each call, replacing the previous one.
        if (mRescueDao == null) {
            mRescueDao = new RescueDao();
        }
        mRescueDao.setRequestListener(new RequestListener() {
            @Override
            public void onSuccess(Object response) {

                // Success resets the retry flag, so a later failure gets its one retry again.
                isSecondReq = false;
                String result = response.toString();
                if (!TextUtils.isEmpty(result)) {
                    LogUtil.e(TAG, "上传救援信息：" + result);
                    //解析结果
                    RescueReponse reponse = JsonParsingUtils.jsonToObjectForFastJson(result, RescueReponse.class);
                }
            }

            @Override
            public void onFailer(String code, String msg) {
                LogUtil.e(TAG, "上传救援信息错误码：" + code + ",错误信息：" + msg);
                // At most two attempts per chain: the first failure sets isSecondReq and calls
                // this method again, and the second failure clears it and stops.
                if (!isSecondReq) {
                    isSecondReq = true;
                    uploadRescueInfo();
                } else {
                    isSecondReq = false;
                }
            }
        }, null);

        YiCheAnUserBean mRegisterInfoBean = (YiCheAnUserBean) PreferenceUtil.getInstance().getObjectFromString("com.synedex.rescue.register.yema.bean");
        String mobile = "";
        String CID = "";
        String manuId = "20ddd";
        String iccid = "";
        String IMEI = "";
        String terminalId = "";
        String platFormTerminalId = "";
        try {
            // Without the stored registration bean nothing is sent, although the listener has
            // already been set.
            if (mRegisterInfoBean == null) {
                LogUtil.e(TAG, "NewRegisterInfoBean为空");
                return;
            }
            // A getter that throws leaves the remaining fields at their defaults. The exception is
            // logged and the request still goes out.
            CID = "" + mRegisterInfoBean.getTerminal().getCid();
            IMEI = mRegisterInfoBean.getTerminal().getImei();
            terminalId = "" + mRegisterInfoBean.getTerminal().getTerminalId();
            platFormTerminalId = "" + mRegisterInfoBean.getTerminal().getPlatformsTerminalId();
            mobile = mRegisterInfoBean.getTerminal().getMobile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e(TAG, "location  非空  ！！！！！！");
        // The position is copied from the shared settings into this instance's fields at send
        // time.
        latitude = VideoSettingsManager.lat;
        longitude = VideoSettingsManager.lng;
        String collisionBean = "";
        // iccid and collisionBean are empty strings at this point.
        if (StringUtils.isEmpty(iccid)) {
            LogUtil.i(TAG, "没有取到iccid");
        }
        // The rescue session id is sent as the call number.
        String callNo = VideoSettingsManager.rescueSessionId;
        LogUtil.e(TAG, "上传救援信息  sosType=" + sosType + " collisionBean=" + collisionBean + "------------callno == " + callNo);
        mRescueDao.getRequestInfoByPost(mobile, manuId, CID, iccid, IMEI, terminalId, latitude,
                longitude, sosType, collisionBean, sosReqType, platFormTerminalId, skillCode, callNo, 20);
    }

    /**
     * 上传位置信息
     */
    private void uploadPositionInfo() {

        // Nothing is sent once finishRescue has set hasHangOn.
        if (hasHangOn) {

        } else {
            if (mUploatPositionDao == null) {
                mUploatPositionDao = new UploadPositionDao();
            }
            mUploatPositionDao.setRequestListener(new RequestListener() {
                @Override
                public void onSuccess(Object response) {
                    if (response == null) {
                        return;
                    }
                    String result = response.toString();
                    hasUploadRescueInfo = true;
                    LogUtil.i(TAG, "BaseLiveActivity--【上传当前的位置】服务器返回的结果：" + result);


                    if (!TextUtils.isEmpty(result)) {
                    }
                }

                @Override
                public void onFailer(String code, String msg) {
                    LogUtil.e(TAG, "错误码：" + code + ",错误信息：" + msg);
                    // Each failure calls this method again at once, with no delay or count. The
                    // chain ends on a success or when hasHangOn is set.
                    uploadPositionInfo();
                }
            }, null);
            // Reads the same preference key as uploadRescueInfo, cast to RegisterMacBean. A
            // missing bean or a throwing getter leaves the fields empty, and the request is still
            // sent.
            RegisterMacBean mRegisterMacBean = (RegisterMacBean) PreferenceUtil.getInstance().getObjectFromString("com.synedex.rescue.register.yema.bean");
            String mobile = "";
            String CID = "";
            String IMSI = "";
            String deviceId = "";
            String nickname = "";
            String manuId = "20ddd";
            String platFormTerminalId = "";

            String from = MachineConfig.getInstance().getDevFrom();
            if (mRegisterMacBean != null) {
                try {
                    mobile = mRegisterMacBean.getTerminal().getMobile();
                    CID = "" + mRegisterMacBean.getTerminal().getCid();
                    IMSI = mRegisterMacBean.getTerminal().getCurIp();
                    deviceId = mRegisterMacBean.getTerminal().getCurIp();
                    nickname = "" + mRegisterMacBean.getTerminal().getTerminalId();
                    platFormTerminalId = mRegisterMacBean.getTerminal().getPlatformsTerminalId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            latitude = VideoSettingsManager.lat;
            longitude = VideoSettingsManager.lng;
            String callNo = VideoSettingsManager.rescueSessionId;
            LogUtil.e(TAG, "BaseLiveActivity里面uploadPosition  sosType=" + sosType + "--lat == " + latitude + "--lon == " + longitude + "VideoSettingsManager.rescueSessionId=" + VideoSettingsManager.rescueSessionId);
            mUploatPositionDao.getNoSignRequestInfoByPost(mobile, manuId, CID, IMSI, deviceId, nickname, latitude,
                    longitude, sosType, platFormTerminalId, skillCode, callNo, from);
        }
    }

    /**
     * 心跳包   每3秒执行一次,防掉线
     */
    Runnable videoRunnable = new Runnable() {

        @Override
        public void run() {
            // Sends a heartbeat and posts itself again in 3 seconds. Only finishRescue's
            // removeCallbacks stops it.
            mSessionWebSocket.emitHeartBeat("1");
            heartBeatHandler.postDelayed(videoRunnable, 3 * 1000);
        }
    };

    /**
     * socket重连
     */
    Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            // Armed 5 seconds after the first socket error. Each run adds 5 seconds: at 5, 10 and
            // 15 the socket is reconnected and the next run posted, and at 20 the call is closed
            // with state 1006 and nothing more is posted. A socket-connected broadcast removes the
            // pending run, and isDial false ends it quietly.
            if (!VideoSettingsManager.isDial) {
                LogUtil.e(TAG, "已经退出视频界面，不重连");
            } else {
                reConnectAttmptTime = reConnectAttmptTime + 5;
                LogUtil.e(TAG, "reConnectAttempTime=" + reConnectAttmptTime);
                if (reConnectAttmptTime == 20) {
                    rescueListener.onCallState("1006");
                    releaseTextureViewAndRemoteViewIndex(VideoSettingsManager.playStreamId);
                    closeVideo();
                    VideoSettingsManager.hasHangOn = true;
                } else if (reConnectAttmptTime < 20) {
                    mSessionWebSocket.reConnectSocket();
                    connectHandler.postDelayed(reconnectRunnable, 5 * 1000);
                }
            }
        }
    };

    Runnable timeDelayRunnable = new Runnable() {
        @Override
        public void run() {

        }
    };

    /**
     * 推流重连
     */
    Runnable rePublishRunnable = new Runnable() {
        @Override
        public void run() {
            // Republishes with the full startPublish setup, which also reports 1005 again.
            startPublish();
        }
    };

    /**
     * Two action chains run one after the other, followed by the Wi-Fi and connectivity checks.
     * Each is evaluated whatever the earlier ones matched, and most matching uses contains.
     */
    class StateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // A Message is built for every broadcast, but only the rescue-step branch sends it.
            Message message = new Message();

            if (StringUtils.isNotEmpty(action) && action.contains("com.ecat.video.HangOnEvent")) {//接收到挂断广播
                // The flag is set after finishRescue, so the closeVideo inside finishRescue still
                // runs.
                LogUtil.i(TAG, "接收到挂断广播===========");
                try {
                    releaseTextureViewAndRemoteViewIndex(VideoSettingsManager.playStreamId);
                    rescueListener.onCallState("3006");
                    finishRescue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                VideoSettingsManager.hasHangOn = true;   // 收到服务器挂断广播
            } else if (StringUtils.isNotEmpty(action) && action.contains("com.synedex.video.play")) {//接收到视频播放广播
                LogUtil.e(TAG, "接收到视频播放广播===========" + VideoSettingsManager.playStreamId);
                // Marks the call as reaching the video stage, plays the main remote stream into
                // the First slot and reports 1004.
                isVideoSucc = true;
                startPlay(VideoSettingsManager.playStreamId, ZegoAVKitCommon.ZegoRemoteViewIndex.First);
                rescueListener.onCallState("1004");
            } else if (StringUtils.isNotEmpty(action) && action.equals("com.synedex.video.third")) {//接收到三方广播
                LogUtil.e(TAG, "接收到三方广播===========" + VideoSettingsManager.playStreamId);
                isVideoSucc = true;
                if (VideoSettingsManager.getInstance().twoOrThree == 1016) {
                    loginChannel(VideoSettingsManager.userId, "Android-" + VideoSettingsManager.userId, VideoSettingsManager.three_channelId);
                }
            } else if (StringUtils.isNotEmpty(action) && action.contains("com.synedex.video.two.party")) {//接收到两方广播
                LogUtil.e(TAG, "接收到三方广播===========" + VideoSettingsManager.playStreamId);
                // Logs into the main channel id.
                loginChannel(VideoSettingsManager.userId, "Android-" + VideoSettingsManager.userId, VideoSettingsManager.channelId);
            } else if (StringUtils.isNotEmpty(action) && action.contains("com.synedex.video.three.party")) {//接收到三方广播
                LogUtil.e(TAG, "接收到三方广播===========" + VideoSettingsManager.playStreamId);
                // Joins with a fixed channel string instead of the current channel id.
                mSessionWebSocket.emitJoinClient(form, "100", 0, false, sosType);
            } else if (StringUtils.isNotEmpty(action) && action.contains("com.synedex.socket.connect.error")) {//接收到SOCKET连接失败广播
                LogUtil.e(TAG, "接收到SOCKET连接失败广播===========");
                // Only the first error is handled: the socket is dropped and reconnectRunnable
                // armed for 5 seconds. Later errors are ignored, because nothing here sets
                // isFirstSocketConnectError back.
                if (isFirstSocketConnectError) {
                    mSessionWebSocket.disConnectSocket();
                    isFirstSocketConnectError = false;
                    isFirstSocketReConnect = true;
                    connectHandler.postDelayed(reconnectRunnable, 5 * 1000);
                }
            } else if (StringUtils.isNotEmpty(action) && action.contains("com.synedex.socket.connect.socket")) {//接收到SOCKET连上广播
                LogUtil.i(TAG, "接收到SOCKET连上广播===========");
                // Cancels the pending reconnect only when the first error had armed one.
                if (isFirstSocketReConnect) {
                    isFirstSocketReConnect = false;
                    if (connectHandler != null) {
                        connectHandler.removeCallbacks(reconnectRunnable);
                    }
                }
            } else if (StringUtils.isNotEmpty(action) && action.contains("com.ecat.intercom.HangOnEvent")) {
                LogUtil.i(TAG, "接收到挂断广播===========");

            } else if (StringUtils.isNotEmpty(action) && action.contains("com.ecat.video.ZEGOPLAYSTOP")) {
                // Play-stop and publish-stop broadcasts end the call the same way as the hang-up
                // broadcast.
                LogUtil.i(TAG, "接收到挂断广播===========" + "ZEGO_PLAY_STOP");
                LogUtil.i(TAG, "接收到挂断广播===========");
                try {
                    releaseTextureViewAndRemoteViewIndex(VideoSettingsManager.playStreamId);
                    rescueListener.onCallState("3006");
                    finishRescue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                VideoSettingsManager.hasHangOn = true;   // 收到服务器挂断广播
            } else if (StringUtils.isNotEmpty(action) && action.contains("com.ecat.video.ZEGOPUBLISHSTOP")) {
                LogUtil.i(TAG, "接收到挂断广播===========" + "ZEGO_PUBLISH_STOP");
                try {
                    releaseTextureViewAndRemoteViewIndex(VideoSettingsManager.playStreamId);
                    rescueListener.onCallState("3006");
                    finishRescue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                VideoSettingsManager.hasHangOn = true;   // 收到服务器挂断广播
            } else if (StringUtils.isNotEmpty(action) && action.contains("com.synedex.video.thirdparty.request")) {//接收到三方拉流请求
                // Plays the third-party stream into the first free slot. With no free slot the
                // index is null and nothing is played.
                startPlayThiredStream(VideoSettingsManager.thirdPartyPlayStreamID, getFreeZegoRemoteViewIndex());
            }

            if (StringUtils.isNotEmpty(action) && action.contains("com.ecat.video.thirdpatrty.HangOnEvent")) {
                LogUtil.i(TAG, "接收到三方挂断广播===========");
                // The stream is stopped before the slot is released, since stopVideoPlay finds the
                // slot by its stream id.
                stopVideoPlay(VideoSettingsManager.thirdPartyPlayStreamID);
                releaseTextureViewAndRemoteViewIndex(VideoSettingsManager.thirdPartyPlayStreamID);
            } else if (StringUtils.isNotEmpty(action) && action.contains("com.ecat.video.timeOut.HangOnEvent")) {
                LogUtil.i(TAG, "接收到挂断广播===========");
            } else if (StringUtils.isNotEmpty(action) && action.contains("com.ecat.video.WAITOROFFLINE")) {
                LogUtil.i(TAG, "接收到挂断广播===========");
            } else if (StringUtils.isNotEmpty(action) && action.contains("com.synedex.rescue")) {
                LogUtil.e(TAG, "接收到挂断广播===========");
                // Outside mode 1016, a fresh channel id is made and logged into: a random number
                // below 60000 followed by the terminal id, so 4821 and "77" give "482177". In mode
                // 1016 it joins with the fixed channel string, as the three-party branch does.
                if (VideoSettingsManager.getInstance().twoOrThree != 1016) {
                    String userId = VideoSettingsManager.userId;
                    String channelId = VideoSettingsManager.channelId;
                    YiCheAnUserBean mRegisterInfoBean = (YiCheAnUserBean) PreferenceUtil.getInstance().getObjectFromString("com.synedex.rescue.register.yema.bean");
                    String terminalId = "";
                    try {
                        if (mRegisterInfoBean == null) {
                            LogUtil.e(TAG, "NewRegisterInfoBean为空");
                            return;
                        }
                        terminalId = "" + mRegisterInfoBean.getTerminal().getTerminalId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 随机生成新的房间号
                    Random random = new Random();
                    VideoSettingsManager.getInstance().channelId = String.valueOf(random.nextInt(60000)) + terminalId;
                    loginChannel(VideoSettingsManager.getInstance().getUserId(), "Android-" + VideoSettingsManager.userId, VideoSettingsManager.channelId);
                } else {
                    mSessionWebSocket.emitJoinClient(form, "100", 0, false, sosType);
                }

            } else if (StringUtils.isNotEmpty(action) && action.contains("com.synedex.video.rescue.step")) {
                // The rescueStep extra is a JSON string. Its typeText and content go to
                // videoHandler as message 2008, and a parse error or missing key drops the step
                // silently.
                String rescueStep = intent.getExtras().getString("rescueStep");
                try {
                    org.json.JSONObject jsonRescueStep = new org.json.JSONObject(rescueStep);
                    Bundle bundle = new Bundle();
                    bundle.putString("typeText", jsonRescueStep.getString("typeText"));
                    bundle.putString("content", jsonRescueStep.getString("content"));
                    message.what = 2008;
                    message.setData(bundle);
                    videoHandler.sendMessage(message);
                } catch (Exception e) {

                }
            }
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                // Wi-Fi disabled sets result code 1002 on the broadcast; other states are only
                // logged.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                Log.e("TAG", "wifiState:" + wifiState);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLED:
                        //wifi已关闭
                        setResultCode(1002);
                        break;
                }
            }
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {

                // Network state changes are only logged.
                Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (null != parcelableExtra) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                    NetworkInfo.State state = networkInfo.getState();
                    boolean isConnected = state == NetworkInfo.State.CONNECTED;
                    Log.e("TAG", "isConnected:" + isConnected);
                }
            }
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (info != null) {
                    // Connectivity changes lead to no action beyond logging.
                    if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                        if ((info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_MOBILE)) {
                            Log.i("TAG", getConnectionType(info.getType()) + "连上");

                        }
                    } else {
                        LogUtil.i("TAG", getConnectionType(info.getType()) + "断开");
                    }
                }
            }
        }
    }

    /* 救援步骤消息的接收handler，构造时由调用方传入 */
    Handler videoHandler = new Handler() {
        // The default instance only reads msg.what and acts on nothing.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };
}
