/*
 * Runs one emergency rescue call from an intent that names the service type: it plays a waiting
 * tone and then queue music from assets, builds a call manager through MachineCallFactory, posts
 * the rescue request with terminal and location data, and starts the call on the list of ViewLive
 * slots. Call-state strings from RescueListener and messages on videoHandler drive the UI: a
 * progress bar fills, then on connect the prompt audio stops, the answer countdown ends and an
 * elapsed-time clock starts. The curse counter is shared by both timers, counting down from 90
 * before an answer and up from 0 after it. Static fields and VideoSettingsManager flags carry the
 * session state; onDestroy clears them and releases the SDK and websocket.
 */
package com.synedex.ecarvideocall.call.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.synedex.ecarvideocall.call.Bean.YiCheAnUserBean;
import com.synedex.ecarvideocall.call.R;
import com.synedex.ecarvideocall.call.audio.AudioPlayerListner;
import com.synedex.ecarvideocall.call.audio.EcarAudioPlayer;
import com.synedex.ecarvideocall.call.constants.Constants;
import com.synedex.ecarvideocall.call.data.http.RequestDao;
import com.synedex.ecarvideocall.call.data.http.RequestListener;
import com.synedex.ecarvideocall.call.data.http.post.video.RescueDao;
import com.synedex.ecarvideocall.call.handlecall.EcarRescueApi;
import com.synedex.ecarvideocall.call.handlecall.MachineCallFactory;
import com.synedex.ecarvideocall.call.handlecall.RescueListener;
import com.synedex.ecarvideocall.call.log.LogUtil;
import com.synedex.ecarvideocall.call.utils.EcarRescueUtils;
import com.synedex.ecarvideocall.call.utils.JsonParsingUtils;
import com.synedex.ecarvideocall.call.utils.PreferenceUtil;
import com.synedex.ecarvideocall.call.utils.PreferenceUtils;
import com.synedex.ecarvideocall.call.utils.SystemTools;
import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;
import com.synedex.ecarvideocall.call.websocket.SessionWebSocket;
import com.synedex.ecarvideocall.call.websocket.bean.RescueReponse;
import com.synedex.ecarvideocall.call.widgets.ViewLive;
import com.zego.zegoavkit2.ZegoAVKit;
import com.zego.zegoavkit2.ZegoAVKitCommon;
import com.zego.zegoavkit2.entity.ZegoUser;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds the call's UI, timers, audio prompt state and view-slot bookkeeping; the call work itself
 * is delegated to the EcarRescueApi obtained in initCallParam.
 */
public class RescueLiveActivity extends BaseVideoActivity {

    private LinearLayout llOpenMember;
    /**
     * 主界面可以页面
     */
    private FrameLayout flMainContent;

    /**
     * Default coordinates only; getRescueResult replaces both with VideoSettingsManager.lat and
     * lng before each request is sent.
     */
    private String latitude = "22.543471";
    private String longitude = "113.941133";
    /**
     * 发布标题
     */
    protected String mPublishTitle;
    /**
     * 发布 channel
     */
    protected String mChannel;

    private BottomSheetBehavior mBehavior;
    private TextView mTvSubMsg;
    private RequestDao mWebSockeConfig;
    /**
     * 动态添加view的集合
     */
    private LinkedList<ViewLive> mListViewLive = new LinkedList<>();
    private Handler heartBeatHandler;

    private List<String> mListLiveViewTag = new ArrayList<>();
    /**
     * Snapshot of each ViewLive's live tag, rebuilt whenever the phone starts ringing.
     */
    private List<String> mListLiveViewTagForCallComing = new ArrayList<>();
    private LinkedList<String> mListLog = new LinkedList<>();
    private Map<String, Boolean> mMapReplayStreamID = new HashMap<>();
    private RescueDao mRescueDao;

    private DisplayManager.DisplayListener mDisplayListener;

    /**
     * 记录流ID和它的播放的View位置
     */
    private LinkedHashMap<ZegoAVKitCommon.ZegoRemoteViewIndex, String> mMapFreeViewIndex;

    private boolean mEnableCamera = true;
    private boolean mEnableFrontCam = true;
    private boolean mEnableMic = true;
    private boolean mEnableTorch = false;
    private int mSelectedBeauty = 0;
    private int mSelectedFilter = 0;
    protected boolean mHaveLoginedChannel = false;
    /**
     * Set when the phone rings; the listener checks it once the call state returns to idle.
     */
    private boolean mHostHasBeenCalled = false;
    private PhoneStateListener mPhoneStateListener;

    protected ZegoAVKit mZegoAVKit;

    /**
     * Shown in the rePublishRunnable toast.
     */
    private int publishStopCount = 1;

    private PercentRelativeLayout videoBackgroundRL;
    private ImageButton ibWaitCloseIBtn;
    private TextView ibWaitCloseTV;
    private TextView tvTime;
    private PercentRelativeLayout silentLayout;

    private ImageButton toggleCameraIBtn;
    private PercentRelativeLayout toggleCameraLayout;

    private ImageButton ibSilentIBtn;
    private TextView ibsilentTV;
    private boolean isSilent = false;
    private boolean isHandsFreeIBtn = true;

    private ProgressBar mProgressBarHorizontal;

    private SessionWebSocket mSessionWebSocket;

    private PercentRelativeLayout handsFreeLayout;
    private TextView handsFreeTV;

    private ImageView audioPhotoIV;
    private ImageView ivAudioIcon;
    private EcarAudioPlayer audioPlayer;
    /**
     * Stays null until the answer countdown expires and sets it to 90. It is passed to putExtra as
     * an Integer, which picks the Serializable overload, so a null is stored as null rather than
     * unboxed.
     */
    private Integer closeVideoType;

    /**
     * 大视图和小视图预览
     */
    private ViewLive vlBigView;
    private ViewLive vlSmallView1;

    public static final String sourceApp = "Assistant";
    public static final String dev = "1";
    public static final String style = "2";
    /**
     * Lets getRescueResult retry exactly once after a failure; success or a second failure sets it
     * back to false.
     */
    private boolean isSecondReq = false;
    public static String thirdPartyPlayStreamID = "";
    public static int sosType = 2;
    public static String sosReqType = "0";

    private boolean isVideoSucc = false;
    /**
     * Cleared at the end of every onPause.
     */
    private boolean isDisDownAppPage = false;

    private ZegoAVKitCommon.ZegoCameraCaptureRotation mZegoCameraCaptureRotation =
            ZegoAVKitCommon.ZegoCameraCaptureRotation.Rotate_0;

    /**
     * Set when videoHandler gets message 2011; init returns early once it is true.
     */
    private boolean hasHangOn = false;
    /**
     * Static, so it outlives this instance; when true, init opens the shared websocket and
     * onDestroy closes it.
     */
    public static boolean isDirect = false;
    private String TAG = "SessionWebSocket";

    public void doLiveBusinessAfterLoginChannel() {

    }

    public void afterPlayingSuccess(String streamID) {

    }

    public void afterPlayingStop(String streamID) {

    }

    public void afterPublishingSuccess(String streamID) {

    }

    public void afterPublishingStop(String streamID) {

    }

    //手机救援接口
    private EcarRescueApi ecarRescueApi;
    private TextView tvHandsFree;
    private Activity activity;
    /**
     * Derived from sosType by getSosType. initViews looks for the substrings "intercom" and
     * "video" in it to pick the styling and what the two control buttons do.
     */
    public String form = "videoLifeRescue";
    private int requestType = 2;//请求类型：2、生命救援 3、道路救援
    private String skillCode = "LifeRescue";
    private boolean hasStopAudio = false;//标志是否已经停止播放音频
    private int play_state = 1;//1为等待服务提示音 2为排队音乐 3为已停止

    private boolean isAudio = false;
    private boolean isVideo = false;
    private boolean videoVisible = false;
    private boolean isError = false;//是否已经挂断电话
    private boolean isFrontCam = true;
    private boolean isLoudSpeaker = true;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };

    /**
     * Passed to the call manager in initCallParam, so the manager posts its messages here on the
     * main thread.
     */
    Handler videoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 2 only stops the answer countdown.
                case 2:
                    if (timeCountHandler != null) {
                        timeCountHandler.removeCallbacks(timeCountRunnable);
                    }
                    break;
                // Message 5 does the same connect handling as the "1000" call state, apart from
                // the audio and progress-bar steps.
                case 5:
                    // Resetting the shared counter makes timeRunnable count elapsed seconds from
                    // zero; it increments before formatting, so the first display after one second
                    // reads 00:00:01.
                    curse = 0;
                    if (timeCountHandler != null) {
                        timeCountHandler.removeCallbacks(timeCountRunnable);
                    }
                    // Road rescue (3) keeps the silent control hidden; life rescue (2) shows it.
                    // Any other type leaves visibility unchanged.
                    if (requestType == 3) {
                        silentLayout.setVisibility(View.GONE);
                        handsFreeLayout.setVisibility(View.VISIBLE);
                    } else if (requestType == 2) {
                        silentLayout.setVisibility(View.VISIBLE);
                        handsFreeLayout.setVisibility(View.VISIBLE);
                    }
                    upTimeHandler.postDelayed(timeRunnable, 1000);
                    break;
                case 2005:
                    Toast.makeText(VideoSettingsManager.getInstance().getContext(), "手机在线，正在连接", Toast
                            .LENGTH_SHORT).show();
                    break;
                case 2008:
                    Bundle stepBundle = msg.getData();
                    stepBundle.getString("typeText");
                    stepBundle.getString("content");
                    break;
                case 2011:
                    LogUtil.i(TAG, "网络断开，退出视频===========");
                    hasHangOn = true;
                    try {
                        // With isError set, onPause broadcasts CALL_BACK_REQUEST for life rescue
                        // and onDestroy copies the flag into VideoSettingsManager.isError.
                        isError = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                    // The toast uses the context held by VideoSettingsManager rather than this
                    // activity, so it is still shown after finish.
                    Toast.makeText(VideoSettingsManager.getInstance().getContext(), getString(R.string
                            .network_disconnect), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e(TAG, "进入生命救援");
        // Reset on every entry; onDestroy sets isDial back to false.
        VideoSettingsManager.isDial = true;
        VideoSettingsManager.isError = false;
        if (savedInstanceState != null) {
            // A recreated instance ends at once, so none of the views or handlers are built;
            // onDestroy allows for this.
            finish();
        } else {
            new Random();
            // Parses the intent, starts the tone and begins the config or init path before any
            // view exists.
            initEcarCallParam();
            setContentView(R.layout.frament_rescue_live_new);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            VideoSettingsManager.getInstance();
            mSessionWebSocket = VideoSettingsManager.sessionWebSocket;
            mZegoAVKit = VideoSettingsManager.getInstance().getZegoAVKit();
            LogUtil.e(TAG, "救援  form=" + form + " requestType= " + requestType + " sosReqType= " + sosReqType);
            initViews(savedInstanceState);
            audioAndVideo();
            // timeCountHandler only exists after initViews, so this post must follow it. Starting
            // from curse 90, the 90th one-second tick reaches 0 and hangs up.
            timeCountHandler.postDelayed(timeCountRunnable, 1000);
            // Passing 0 removes the layout's background drawable.
            videoBackgroundRL.setBackgroundResource(0);
            checkAndRequestPermissions();
        }
    }

    /**
     * Copies the intent extras into the static sosType, sosReqType and isDirect fields and into
     * requestType and form. A missing type extra gives 0, so form becomes "" and init skips the
     * request and the call. For example, ECARCALL_SOS_TYPE 3 sets requestType 3, form
     * "intercomRoadRescue" and later skillCode "RoadRescue".
     */
    private boolean checkAndInitCallParam() {
        boolean result = false;
        Intent intent = getIntent();
        if (intent == null) {
            EcarRescueUtils.ttsAndToast(this, "未指定服务类型", true);
        } else {
            sosType = intent.getIntExtra("ECARCALL_SOS_TYPE", 0);
            requestType = sosType;
            sosReqType = intent.getStringExtra("ECARCALL_SOS_REQTYPE");
            isDirect = intent.getBooleanExtra("ECARCALL_SOS_DIRECT", false);
            form = getSosType(sosType);
            result = true;
        }
        return result;
    }

    /**
     * Maps 2, 3 and 13 to their form strings; every other value yields an empty string.
     */
    private String getSosType(int sosType) {
        String form = "";
        if (sosType == 2) {
            form = "videoLifeRescue";
        } else if (sosType == 3) {
            form = "intercomRoadRescue";
        } else if (sosType == 13) {
            form = "intercomAccidentGuide";
        }
        return form;
    }

    /**
     * Audio starts before the session id is made. The inherited IS_NEED_WEBSOCKT_CONFIGINFO flag
     * decides whether getWebSocketConfig runs first or init runs at once.
     */
    private void initEcarCallParam() {
        if (!checkAndInitCallParam()) {
            uninitEcarCallParam();
        } else {
            initAndPlayAudio();
            // The session id made here is later sent as callNo by getRescueResult.
            VideoSettingsManager.rescueSessionId = Constants.getCallNo(VideoSettingsManager.getNewRegisterInfoBean());
            if (IS_NEED_WEBSOCKT_CONFIGINFO) {
                getWebSocketConfig();
            } else {
                init();
            }
        }
    }

    /**
     * Destroys the shared call manager before finishing, so no manager is left from a call that
     * never started.
     */
    private void uninitEcarCallParam() {
        LogUtil.i(TAG, "--------------<uninitEcarCallParam");
        MachineCallFactory.destroyCallManager();
        finish();
    }

    /**
     * Sets up a two-step prompt: the wait tone plays first, and its completion switches to the
     * queue music.
     */
    private void initAndPlayAudio() {
        MediaPlayer player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        player.release();
        audioPlayer = new EcarAudioPlayer(getApplicationContext(), true);
        audioPlayer.setAudioPlayerListner(new AudioPlayerListner() {
            @Override
            public void onError(MediaPlayer mp, int what, int extra) {
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion in state 1 moves to state 2 and loads the queue music; completion in
                // state 2 only resets the state to 1 and loads no new source. State 3, set by
                // stopAudio, ends the chain.
                if (play_state == 1) {
                    play_state = 2;
                    setPlaySrc("queuenusic.mp3");
                } else if (play_state == 2) {
                    resetPlayerState();
                }
            }
        });
        LogUtil.e(TAG, "播拨号音频");
        // play_state starts at 1, so this branch is reached only if stopAudio has already run on
        // this instance.
        if (3 == play_state) {
            LogUtil.e(TAG, "Don't playAudio because has stopped*******************!!!!");
        } else {
            setPlaySrc("waitforservice.wav");
        }
    }

    /**
     * Sets state 3 on every call so completion callbacks stop chaining. The player is released at
     * most once, guarded by hasStopAudio, which loginAndPlay clears. It is called from onPause and
     * on the "1000" state.
     */
    public void stopAudio() {
        LogUtil.e(TAG, "停止播放拨号音");
        play_state = 3;
        if (!hasStopAudio && audioPlayer != null) {
            LogUtil.e(TAG, "RescueLie执行关闭音频");
            audioPlayer.release();
            hasStopAudio = true;
        }
    }

    /**
     * Opens an asset by file name and hands its descriptor to the player. Any failure, such as a
     * missing asset, is only logged.
     */
    private void setPlaySrc(String srcFileName) {
        try {
            LogUtil.e(TAG, "RescueLiveActivity setPlaySrc");
            AssetManager am = getAssets();
            AssetFileDescriptor aFileDesc = am.openFd(srcFileName);
            audioPlayer.setPlayerSrc(aFileDesc);

        } catch (Exception e) {
            LogUtil.e(TAG, "RescueLiveActivity setPlaySrc error" + e.toString());
            e.printStackTrace();
        }
    }

    private void initCallParam() {
        // The factory receives the form, both SOS fields and videoHandler, which is how manager
        // messages reach this activity.
        ecarRescueApi = MachineCallFactory.getCallManagerInstance(VideoSettingsManager.getInstance().getContext(), form, sosType, sosReqType, videoHandler);
        ecarRescueApi.setOnCallListener(new RescueListener() {
            @Override
            public void onCallError(int errorCode) {

            }

            @Override
            public void onCallState(String callState) {
                // Each progress state adds its share. Arriving once each, 20 + 30 + 50 reaches
                // 100; "1000" adds 100 more, and ProgressBar clamps at its maximum before the bar
                // is hidden.
                switch (callState) {
                    case "1005":
                        mProgressBarHorizontal.incrementProgressBy(20);
                        break;
                    case "1003":
                        mProgressBarHorizontal.incrementProgressBy(30);
                        break;
                    case "1004":
                        mProgressBarHorizontal.incrementProgressBy(50);
                        break;
                    case "1000":
                        //开始视频通话
                        mProgressBarHorizontal.incrementProgressBy(100);
                        mProgressBarHorizontal.setVisibility(View.GONE);
                        // toggleCameraLayout and handsFreeLayout are looked up by the same id, so
                        // showing handsFreeLayout here also undoes the hiding done in
                        // audioAndVideo for road rescue.
                        if (requestType == 3) {
                            silentLayout.setVisibility(View.GONE);
                            handsFreeLayout.setVisibility(View.VISIBLE);
                        } else if (requestType == 2) {
                            silentLayout.setVisibility(View.VISIBLE);
                            handsFreeLayout.setVisibility(View.VISIBLE);
                            try {
                                if (null != vlSmallView1 && null != vlBigView && null != mZegoAVKit) {
                                    // Life rescue calls toFullScreen on the small view with the
                                    // big view once connected. Null views or SDK are skipped, and
                                    // exceptions are only logged.
                                    vlSmallView1.toFullScreen(vlBigView, mZegoAVKit);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtil.e("yang", e.toString());
                            }
                        }
                        // Normally broadcasts a null type here, because closeVideoType is set only
                        // by the countdown expiring.
                        sendCloseVideoType(closeVideoType);
                        // Switches the shared counter from counting down to counting elapsed
                        // seconds.
                        curse = 0;
                        stopAudio();
                        if (timeCountHandler != null) {
                            timeCountHandler.removeCallbacks(timeCountRunnable);
                        }
                        upTimeHandler.postDelayed(timeRunnable, 1000);
                        break;
                    case "1006":
                        // "1006" broadcasts close type 1002 before finishing; "3006" finishes
                        // without a broadcast.
                        sendCloseVideoType(1002);
                        finish();
                        break;
                    case "3006":
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        // Speaker on at the start, matching the initial isHandsFreeIBtn value of true.
        ecarRescueApi.setBuiltInSpeaker(true);
    }

    /**
     * Broadcasts the close event through the VideoSettingsManager context; nothing is sent when
     * that context is null.
     */
    private void sendCloseVideoType(Integer closeVideoType) {
        Intent intent = new Intent();
        intent.setAction("com.synedex.video.CloseVideoEvent");
        intent.putExtra("com.synedex.video.CloseVideoType", closeVideoType);
        if (null != VideoSettingsManager.getInstance().getContext()) {
            VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
        }
    }

    /**
     * Road rescue (3) hides the silent and toggle layouts and shows the audio picture; other types
     * keep the layout's defaults.
     */
    private void audioAndVideo() {
        if (requestType == 3) {
            silentLayout.setVisibility(View.INVISIBLE);
            toggleCameraLayout.setVisibility(View.INVISIBLE);
            audioPhotoIV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void init() {
        // The socket address is known only once the config request has ended.
        if (isDirect) {
            VideoSettingsManager.getInstance().openWebSocket();
        }
        // The call manager is built before the hangOn check, so it exists even when the call is
        // abandoned here.
        initCallParam();
        LogUtil.e(TAG, "RescueLiveActivity  init");
        activity = this;
        if (hasHangOn) {
            LogUtil.e(TAG, "RescueLiveActivity  hasHangon");
            return;
        }
        if (SystemTools.isNetworkAvailable(VideoSettingsManager.getInstance().getContext())) {
            // Only life (2) and road (3) rescue send a request and start the call; other types
            // stop after building the manager.
            if (requestType == 3 || requestType == 2) {
                requestRescue();
                //调起
                ecarRescueApi.startRescue(mListViewLive);
            }
        } else {
            LogUtil.e(TAG, "网络不可用");
            Toast.makeText(VideoSettingsManager.getInstance().getContext(), getString(R.string.network_unuseable), Toast
                    .LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * isVideo is set and then cleared at once, so every call reaches startVideo and rebuilds the
     * view-index map. Clearing hasStopAudio lets a later stopAudio release the player again.
     */
    public void loginAndPlay() {
        LogUtil.e(TAG, "loginAndPlay");
        hasStopAudio = false;
        isVideo = true;
        if (isVideo) {
            isVideo = false;
            startVideo();
        }
    }

    /**
     * Marks all three remote slots with the "EMPTY_STREAM_ID" sentinel. LinkedHashMap keeps First,
     * Second, Third in order, so lookups find the lowest free slot.
     */
    protected void initVariables() {

        LogUtil.e(TAG, "/r/n");
        LogUtil.e(TAG, "救援initVariables=========================================");
        mMapFreeViewIndex = new LinkedHashMap<>();
        mMapFreeViewIndex.put(ZegoAVKitCommon.ZegoRemoteViewIndex.First, "EMPTY_STREAM_ID");
        mMapFreeViewIndex.put(ZegoAVKitCommon.ZegoRemoteViewIndex.Second, "EMPTY_STREAM_ID");
        mMapFreeViewIndex.put(ZegoAVKitCommon.ZegoRemoteViewIndex.Third, "EMPTY_STREAM_ID");
    }

    /**
     * Only mobile and Wi-Fi types get a label; any other type returns an empty string.
     */
    private String getConnectionType(int type) {
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "3G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }

    /**
     * Assigns a stream to a remote slot and a free view. It does nothing if the stream is already
     * mapped, if the index is null or if no view is free. The view's tag combines the index code
     * and the stream ID.
     */
    protected void startPlayThird(String streamID, ZegoAVKitCommon.ZegoRemoteViewIndex remoteViewIndex) {
        LogUtil.e(TAG, "startPlayThird===========streamID" + streamID);
        if (isStreamExisted(streamID)) {
            return;
        }

        if (remoteViewIndex == null) {
            return;
        }

        ViewLive freeViewLive = getFreeViewLive();
        if (freeViewLive == null) {
            return;
        }

        mMapFreeViewIndex.put(remoteViewIndex, streamID);

        freeViewLive.setLiveTag(remoteViewIndex.code, streamID);
    }

    /**
     * Only a restored state triggers replayAndRepublish.
     */
    protected void doBusiness(Bundle savedInstanceState) {
        //如果再次激活应用的话
        if (null != savedInstanceState) {
            replayAndRepublish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so the prompt stops as soon as the activity leaves the foreground.
        stopAudio();
        // An error in life rescue raises the global error flag and asks, by broadcast, for a
        // call-back.
        if (isError && requestType == 2) {
            VideoSettingsManager.isError = true;
            Intent intent = new Intent();
            intent.setAction("CALL_BACK_REQUEST");
            sendBroadcast(intent);
        }
        if (!isDisDownAppPage) {
            LogUtil.e(TAG, "onPause=======");
            if (hasHangOn) {
                return;
            }
        }
        isDisDownAppPage = false;
    }

    protected void replayAndRepublish() {
        int size = mListLiveViewTag.size();
        for (int i = 0; i < size; i++) {
            String liveViewTag = mListLiveViewTag.get(i);
            int streamOrdinal = ViewLive.getStreamOrdinalFromLiveTag(liveViewTag);
            String streamID = ViewLive.getStreamIDFromLiveTag(liveViewTag);
            switch (streamOrdinal) {
                default:
                    break;
            }
        }
    }

    protected void replayAndRepublishAfterRingOff() {
    }

    /**
     * Returns the first slot still holding the sentinel, or null when all three are taken.
     */
    protected ZegoAVKitCommon.ZegoRemoteViewIndex getFreeZegoRemoteViewIndex() {
        ZegoAVKitCommon.ZegoRemoteViewIndex freeIndex = null;
        for (ZegoAVKitCommon.ZegoRemoteViewIndex index : mMapFreeViewIndex.keySet()) {
            if ("EMPTY_STREAM_ID".equals(mMapFreeViewIndex.get(index))) {
                freeIndex = index;
                break;
            }
        }
        return freeIndex;
    }

    /**
     * Scans in list order (big, small1, small2) and returns the first free view. As a side effect
     * it makes that view visible.
     */
    protected ViewLive getFreeViewLive() {
        ViewLive vlFreeView = null;
        int size = mListViewLive.size();
        for (int i = 0; i < size; i++) {
            ViewLive viewLive = mListViewLive.get(i);
            if (viewLive.isFree()) {
                vlFreeView = viewLive;
                //设置可以显示啊
                vlFreeView.setVisibility(View.VISIBLE);
                break;
            }
        }
        return vlFreeView;
    }

    /**
     * Removes a stream and keeps occupied views packed to the front. Each following occupied
     * view's tag and quality move one step left, and the last occupied view is freed. Example: A,
     * B, C all playing and A released gives B, C, free. If no view holds the stream, nothing
     * shifts.
     */
    protected void releaseTextureViewAndRemoteViewIndex(String streamID) {
        int size = mListViewLive.size();
        for (int i = 0; i < size; i++) {
            ViewLive currentViewLive = mListViewLive.get(i);
            if (!currentViewLive.getStreamID().equals(streamID)) {
                continue;
            }

            int j = i;
            while (j < size - 1) {
                ViewLive nextViewLive = mListViewLive.get(j + 1);
                if (nextViewLive.isFree()) {
                    break;
                }
                int nextStreamOrdinal = nextViewLive.getStreamOrdinal();
                switch (nextStreamOrdinal) {
                    default:
                        break;
                }
                currentViewLive.setLiveTag(nextViewLive.getLiveTag());
                currentViewLive.setLiveQuality(nextViewLive.getLiveQuality());

                currentViewLive = nextViewLive;
                j++;
            }
            mListViewLive.get(j).setFree();
            break;
        }
        // The index map exists only after initVariables has run.
        if (mMapFreeViewIndex == null) {
            return;
        }
        for (ZegoAVKitCommon.ZegoRemoteViewIndex index : mMapFreeViewIndex.keySet()) {
            if (mMapFreeViewIndex.get(index).equals(streamID)) {
                mMapFreeViewIndex.put(index, "EMPTY_STREAM_ID");
                break;
            }
        }
    }

    /**
     * Registers a call-state listener with TelephonyManager. Ringing records every view's live tag
     * and sets mHostHasBeenCalled, which the idle branch checks.
     */
    protected void initPhoneCallingListener() {
        mPhoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        if (mHostHasBeenCalled) {
                            ZegoUser user = new ZegoUser(PreferenceUtil.getInstance().getUserID(), PreferenceUtil
                                    .getInstance().getUserName());
                        }
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        mHostHasBeenCalled = true;
                        mListLiveViewTagForCallComing = new ArrayList<>();
                        int size = mListViewLive.size();
                        for (int i = 0; i < size; i++) {
                            mListLiveViewTagForCallComing.add(mListViewLive.get(i).getLiveTag());
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        TelephonyManager tm = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Linear scan of the slot values. Any exception, such as the map not being built yet, is
     * caught and the result is false.
     */
    protected boolean isStreamExisted(String streamID) {
        boolean isExisted = false;
        try {
            for (String value : mMapFreeViewIndex.values()) {
                if (value.equals(streamID)) {
                    isExisted = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExisted;
    }

    public void startVideo() {
        initVariables();
    }

    /**
     * Sends the rescue request and then loginAndPlay; with no network it shows a toast and
     * finishes.
     */
    public void requestRescue() {
        LogUtil.i(TAG, "requestRescue==========");
        if (SystemTools.isNetworkAvailable(VideoSettingsManager.getInstance().getContext())) {
            getRescueResult();
            loginAndPlay();
        } else {
            Toast.makeText(VideoSettingsManager.getInstance().getContext(), getString(R.string.network_unuseable), Toast
                    .LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Reinstalls the listener on the shared RescueDao on every call. A first failure sets
     * isSecondReq and retries once; a second failure clears it, so a later call may retry again.
     */
    private void getRescueResult() {
        if (null == mRescueDao) {
            mRescueDao = new RescueDao();
        }
        mRescueDao.setRequestListener(new RequestListener() {
            @Override
            public void onSuccess(Object response) {
                isSecondReq = false;
                String result = response.toString();
                LogUtil.e("RescueLiveActivity上传", "RescueLiveActivity--【上传当前的位置】服务器返回的结果：" + result);
                if (!TextUtils.isEmpty(result)) {
                    LogUtil.e("RescueLiveActivity上传", "一键通救援返回的结果：" + result);
                    RescueReponse reponse = JsonParsingUtils.jsonToObjectForFastJson(result, RescueReponse.class);
                }
            }

            @Override
            public void onFailer(String errorCode, String error) {
                LogUtil.e("RescueLiveActivity上传", "错误码：" + errorCode + ",错误信息：" + error);
                if (!isSecondReq) {
                    isSecondReq = true;
                    getRescueResult();
                } else {
                    isSecondReq = false;
                }
            }
        }, null);
        String mobile = "",
                CID = "",
                manuId = "20ddd",
                iccid = "",
                imei = "",
                terminalid = "",
                platFormTerminalId = "";
        //终端接口
        YiCheAnUserBean mRegisterInfoBean = (YiCheAnUserBean) PreferenceUtil.getInstance().getObjectFromString("com.synedex.rescue.register.yema.bean");
        try {
            if (mRegisterInfoBean != null && mRegisterInfoBean.getTerminal() != null) {
                // If these getters return null objects, string concatenation turns them into the
                // text "null".
                CID = mRegisterInfoBean.getTerminal().getCid() + "";
                imei = mRegisterInfoBean.getTerminal().getImei();
                terminalid = mRegisterInfoBean.getTerminal().getTerminalId() + "";
                platFormTerminalId = mRegisterInfoBean.getTerminal().getPlatformsTerminalId() + "";
                mobile = mRegisterInfoBean.getTerminal().getMobile();
            } else {
                LogUtil.e(TAG, "NewRegisterInfoBean为空");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The location comes from VideoSettingsManager at send time, replacing the defaults.
        latitude = VideoSettingsManager.lat;
        longitude = VideoSettingsManager.lng;
        String callNo = VideoSettingsManager.rescueSessionId;
        // The static sosType is set to 2 here before it is sent, so every request carries 2 and
        // later readers of the static field see 2.
        sosType = 2;
        LogUtil.e("RescueLiveActivity上传", "RescueLiveActivity--【上传当前的位置】：--lat == " + latitude + "--lng == " + longitude + "VideoSettingsManager.rescueSessionId=" + VideoSettingsManager.rescueSessionId);
        int devType = 3;
        mRescueDao.getRequestInfoByPost(
                mobile,
                manuId,
                CID,
                iccid,
                imei,
                terminalid,
                latitude,
                longitude,
                sosType,
                null,
                sosReqType,
                platFormTerminalId,
                skillCode,
                callNo,
                devType
        );
    }

    /**
     * Shared by both timers: timeCountRunnable counts it down from 90 while waiting, and after
     * connect it is reset to 0 and timeRunnable counts up.
     */
    private int curse = 90;

    private int hour = 0;
    private int minute = 0;
    private int sec = 0;
    private String hh = "";
    private String mm = "";
    private String ss = "";

    /**
     * Formats the shared counter as hh:mm:ss with zero padding. For curse 3725: hour 1, minute 62
     * % 60 = 2, sec 5, giving "01:02:05".
     */
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            curse += 1;
            hour = curse / 3600;
            minute = curse % 3600 / 60;
            sec = curse % 60;
            if (hour < 10) {
                hh = "0" + hour;
            } else {
                hh = "" + hour;
            }
            if (minute < 10) {
                mm = "0" + minute;
            } else {
                mm = "" + minute;
            }
            if (sec < 10) {
                ss = "0" + sec;
            } else {
                ss = "" + sec;
            }
            tvTime.setText(hh + ":" + mm + ":" + ss);
            // Reschedules itself every second until onDestroy clears upTimeHandler.
            upTimeHandler.postDelayed(timeRunnable, 1000);
        }
    };

    /**
     * Posted by checkDialTime to delay loginAndPlay until five seconds have passed since the last
     * dial.
     */
    Runnable timeDelayRunnable = new Runnable() {
        @Override
        public void run() {
            loginAndPlay();
        }
    };

    Runnable rePublishRunnable = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(VideoSettingsManager.getInstance().getContext(), "您的网络差，第" + publishStopCount + "次重新发布", Toast
                    .LENGTH_SHORT).show();
        }
    };

    /**
     * Answer countdown. Each tick lowers curse by one and reposts. When it reaches 0, the call is
     * ended as unanswered.
     */
    Runnable timeCountRunnable = new Runnable() {
        @Override
        public void run() {
            curse -= 1;
            if (curse >= 30) {
                String cuurse = curse - 30 + "";
            }
            if (curse == 0) {
                LogUtil.e(TAG, "90秒没有坐席应答，主动挂断电话");
                // Marks the call as failed so that onPause and onDestroy report the error.
                isError = true;
                timeCountHandler.removeCallbacks(timeCountRunnable);
                setResult(90);
                // Set before the broadcast below so that receivers get type 90 rather than null.
                closeVideoType = 90;
                ecarRescueApi.finishRescue();
                Intent intent = new Intent();
                intent.setAction("com.synedex.video.CloseVideoEvent");
                intent.putExtra("com.synedex.video.CloseVideoType", closeVideoType);
                VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                finish();
            } else if (curse == 30) {
                timeCountHandler.postDelayed(timeCountRunnable, 1000);
            } else {
                timeCountHandler.postDelayed(timeCountRunnable, 1000);
            }

        }
    };

    /**
     * All four are created in initViews on the looper of the thread running it; they stay null
     * when onCreate returns early.
     */
    private Handler timeCountHandler;
    private Handler timeDelayHandler;
    private Handler rePublishHandler;
    private Handler upTimeHandler;

    /**
     * Created in initViews with the voice-call stream and released in onDestroy.
     */
    MediaPlayer player;

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e(TAG, "RescueLiveActivity onDestroy()");
        VideoSettingsManager.isDial = false;
        if (isDirect) {
            VideoSettingsManager.getInstance().closeWebSocket();
        }
        if (null != VideoSettingsManager.getInstance().getContext()) {
            // Saved as a millisecond string; checkDialTime parses it with Long.valueOf.
            PreferenceUtils.setPrefString(VideoSettingsManager.getInstance().getContext(), "lastdial", String.valueOf
                    (System.currentTimeMillis()));
        }
        VideoSettingsManager.isPlaying = false;
        // Clears the websocket session id so that the next call does not reuse it.
        SessionWebSocket.ioSessionId = "";
        // 重建时 onCreate 提前结束，视图与 Handler 未初始化
        if (upTimeHandler != null) {
            upTimeHandler.removeCallbacksAndMessages(null);
        }
        if (timeCountHandler != null) {
            timeCountHandler.removeCallbacksAndMessages(null);
        }
        if (heartBeatHandler != null) {
            heartBeatHandler.removeCallbacksAndMessages(null);
        }
        if (isError) {
            VideoSettingsManager.isError = true;
        }
        if (player != null) {
            player.release();
        }
        MachineCallFactory.destroyCallManager();
        VideoSettingsManager.getInstance().releaseSDK();
        VideoSettingsManager.getInstance().closeWebSocket();
    }

    /**
     * Spaces dials at least five seconds apart. For example, a last dial 2000 ms ago posts
     * loginAndPlay after 3000 ms. A missing key defaults to now, which gives a delay near 0 and,
     * when not above 0, an immediate loginAndPlay; a negative delay also plays at once.
     */
    public void checkDialTime() {
        LogUtil.e(TAG, "checkDialTime");
        String strLastDial = PreferenceUtils.getPrefString(VideoSettingsManager.getInstance().getContext(), "lastdial",
                String.valueOf(System.currentTimeMillis()));
        if (StringUtils.isNotEmpty(strLastDial)) {
            long timeDelay = System.currentTimeMillis() - Long.valueOf(strLastDial);
            LogUtil.e(TAG, "checkDialTime   timeDelay=" + timeDelay);
            if (timeDelay < 5 * 1000 && timeDelay > 0) {
                try {
                    // timeDelayHandler comes from initViews; an exception from posting is logged.
                    timeDelayHandler.postDelayed(timeDelayRunnable, 5 * 1000 - timeDelay);
                } catch (Exception e) {
                    LogUtil.e(TAG, "checkDialTime " + e.toString());
                    e.printStackTrace();
                }
            } else {
                loginAndPlay();
            }
        }
    }

    /**
     * Returns the prompt state to 1 without loading a source.
     */
    private void resetPlayerState() {
        LogUtil.e(TAG, "resetPlayerState");
        play_state = 1;
    }

    /**
     * 删除文件
     */
    public void deleteFile(File file) {
        // Directories are emptied by recursion, and the final delete after the branches then
        // removes the directory itself. For a plain file, delete runs twice and the second call
        // has nothing left to remove.
        if (file.exists()) { // 判断文件是否存在
            if (file.isFile()) { // 判断是否是文件
                file.delete(); // 删除文件
            } else if (file.isDirectory()) {
                File[] files = file.listFiles(); // 声明目录下所有的文件 files[];
                for (int i = 0; i < files.length; i++) { // 遍历目录下所有的文件
                    this.deleteFile(files[i]); // 把每个文件用这个方法进行迭代
                }
            }
        }
        file.delete();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only logs when keyCode is 0 (KeyEvent.KEYCODE_UNKNOWN); every key still goes to the
        // superclass.
        if (keyCode == 0) {
            LogUtil.i(TAG, "按下home键");
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called last in onCreate, after audio, the call and the countdown have started, so call setup
     * does not wait for the user's answer.
     */
    private void checkAndRequestPermissions() {
        //检测是否有相机权限
        int hasPermission = ContextCompat.checkSelfPermission(RescueLiveActivity.this,
                Manifest.permission.CAMERA);
        // RECORD_AUDIO is checked whether or not the camera permission is granted. Both requests
        // use request code 1.
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            //没有相机权限，去申请，会弹出对话框
            ActivityCompat.requestPermissions(RescueLiveActivity.this, new String[]{Manifest.permission.CAMERA},
                    1);
        }
        int hasAudioPermission = ContextCompat.checkSelfPermission(RescueLiveActivity.this,
                Manifest.permission.RECORD_AUDIO);
        if (hasAudioPermission != PackageManager.PERMISSION_GRANTED) {
            //没有录音权限，去申请，会弹出对话框
            ActivityCompat.requestPermissions(RescueLiveActivity.this, new String[]{Manifest.permission.RECORD_AUDIO},
                    1);
        }
    }

    protected void initViews(Bundle savedInstanceState) {
        // fragment_live is not declared in this class, so it comes from BaseVideoActivity.
        fragment_live = (CoordinatorLayout) findViewById(R.id.fragment_live);
        // Returning true consumes every touch that reaches the root layout.
        fragment_live.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        videoBackgroundRL = (PercentRelativeLayout) findViewById(R.id.video_background_rl);
        ibWaitCloseIBtn = (ImageButton) findViewById(R.id.ib_wait_close);
        ibWaitCloseTV = (TextView) findViewById(R.id.ib_wait_close_tv);
        tvTime = (TextView) findViewById(R.id.tv_time);
        silentLayout = (PercentRelativeLayout) findViewById(R.id.silent_layout);
        ibSilentIBtn = (ImageButton) findViewById(R.id.ib_silent);
        ibsilentTV = (TextView) findViewById(R.id.ib_silent_tv);
        toggleCameraIBtn = (ImageButton) findViewById(R.id.toggle_camera);
        // Uses the same id as handsFreeLayout, so both fields refer to one view.
        toggleCameraLayout = (PercentRelativeLayout) findViewById(R.id.hands_free_layout);
        mProgressBarHorizontal = (ProgressBar) findViewById(R.id.progressBarHorizontal);
        handsFreeLayout = (PercentRelativeLayout) findViewById(R.id.hands_free_layout);
        handsFreeTV = (TextView) findViewById(R.id.hands_free_tv);
        //音频图片
        audioPhotoIV = (ImageView) findViewById(R.id.audio_photo_iv);
        // The handlers bind to the current looper, the main thread when called from onCreate, so
        // their runnables may touch views.
        upTimeHandler = new Handler(Looper.myLooper());
        timeDelayHandler = new Handler(Looper.myLooper());
        rePublishHandler = new Handler(Looper.myLooper());
        timeCountHandler = new Handler(Looper.myLooper());
        heartBeatHandler = new Handler(Looper.myLooper());

        // These are the same views as audioPhotoIV and handsFreeTV, looked up a second time.
        ivAudioIcon = (ImageView) findViewById(R.id.audio_photo_iv);
        tvHandsFree = (TextView) findViewById(R.id.hands_free_tv);
        // Intercom forms use the audio background and turn the two buttons into speaker and mute
        // controls.
        if (form.contains("intercom")) {
            fragment_live.setBackgroundResource(R.drawable.audio_bg);
            ivAudioIcon.setVisibility(View.VISIBLE);
            toggleCameraIBtn.setBackgroundResource(R.drawable.live_loud);
            ibSilentIBtn.setBackgroundResource(R.drawable.silence);
            ibsilentTV.setText("静音");
            tvHandsFree.setText("免提");
        }

        vlBigView = (ViewLive) findViewById(R.id.vl_big_view);
        if (vlBigView != null) {
            // The order of adding sets the order in which getFreeViewLive and startRescue see the
            // slots: big, small1, small2.
            mListViewLive.add(vlBigView);
        }

        vlSmallView1 = (ViewLive) findViewById(R.id.vl_small_view1);
        if (vlSmallView1 != null) {
            vlSmallView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (null != vlSmallView1 && null != vlBigView && null != mZegoAVKit) {
                            vlSmallView1.toFullScreen(vlBigView, mZegoAVKit);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("yang", e.toString());
                    }
                }
            });
            mListViewLive.add(vlSmallView1);
        }

        ViewLive vlSmallView2 = (ViewLive) findViewById(R.id.vl_small_view2);
        if (vlSmallView2 != null) {
            vlSmallView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vlSmallView2.toFullScreen(vlBigView, mZegoAVKit);
                }
            });
            mListViewLive.add(vlSmallView2);
        }

        // Maps the request type to the skill code that getRescueResult sends; any other value
        // keeps the current code.
        switch (requestType) {
            case 2:
                skillCode = "LifeRescue";
                break;
            case 3:
                skillCode = "RoadRescue";
                break;
            case 11:
                skillCode = "FatigueAccompany";
                break;
            case 13:
                skillCode = "CarTrouble";
                break;
        }
        // In video forms, the toggle button flips between front and rear camera, and ibSilentIBtn
        // drives the torch with isSilent as its on state.
        if (form.contains("video")) {
            toggleCameraIBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isFrontCam) {
                        isFrontCam = true;
                    } else {
                        isFrontCam = false;
                    }
                    ecarRescueApi.setFrontCam(isFrontCam);
                }
            });
            ibSilentIBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSilent) {
                        ibSilentIBtn.setBackgroundResource(R.drawable.flash);
                        isSilent = false;
                    } else {
                        ibSilentIBtn.setBackgroundResource(R.drawable.flash_pressed);
                        isSilent = true;
                    }
                    ecarRescueApi.enableTorch(isSilent);
                }
            });
        } else {
            // In other forms, the toggle button switches the speaker and ibSilentIBtn mutes the
            // microphone with enableMic(!isSilent).
            toggleCameraIBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isHandsFreeIBtn) {
                        toggleCameraIBtn.setBackgroundResource(R.drawable.live_unloud);
                        isHandsFreeIBtn = false;
                    } else {
                        isHandsFreeIBtn = true;
                        toggleCameraIBtn.setBackgroundResource(R.drawable.live_loud);
                    }
                    ecarRescueApi.setBuiltInSpeaker(isHandsFreeIBtn);
                }
            });
            ibSilentIBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSilent) {
                        ibSilentIBtn.setBackgroundResource(R.drawable.silence);
                        isSilent = false;
                    } else {
                        ibSilentIBtn.setBackgroundResource(R.drawable.silence_pressed);
                        isSilent = true;
                    }
                    ecarRescueApi.enableMic(isSilent ? false : true);
                }
            });
        }
        // Ends the rescue, if the manager exists, before finishing, so that the remote side is
        // told before onDestroy destroys the manager.
        ibWaitCloseIBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i(TAG, "ibWaitClose========");
                isVideoSucc = true;
                if (ecarRescueApi != null) {
                    ecarRescueApi.finishRescue();
                }
                finish();
            }
        });

        // Created with the voice-call stream; onDestroy releases it.
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
    }

    private int screetTag = 0;

}
