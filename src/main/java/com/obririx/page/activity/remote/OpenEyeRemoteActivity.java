/*
 * Runs a live-view screen for one remote device: it plays the device's live video, records the
 * first 30 seconds to an MP4 and then offers to save it, carries push-to-talk intercom audio, and
 * shows the car's and the user's positions on a map. initView reads the intent extras, builds the
 * player, intercom, recorder and dialogs, and registers a listener for cloud property messages.
 * onResume then calls playLive. When the player reports state 3, a one-second ticker starts along
 * with automatic recording. When the ticker reaches 30, recording and playback stop and the save
 * dialog appears. Cloud messages are parsed and reposted as EventBus events with tags, which the
 * @Subscriber methods handle on the main thread. The flags isPlaying, isRecordingMp4,
 * isRecordingSuccess, isFileSave and isStartToPlay are shared by these paths and decide what each
 * callback does.
 */
package com.obririx.page.activity.remote;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.net.ConnectivityManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.iot.aep.sdk.EnvConfigure;
import com.aliyun.iot.demo.ipcview.manager.SettingsCtrl;
import com.aliyun.iot.demo.ipcview.manager.SharePreferenceManager;
import com.aliyun.iot.demo.ipcview.utils.NetWorkChangeListener;
import com.aliyun.iot.demo.ipcview.utils.NetWorkStateReceiver;
import com.aliyun.iot.demo.ipcview.utils.NetworkStateEnum;
import com.aliyun.iot.demo.ipcview.utils.NetworkUtil;
import com.aliyun.iotx.linkvisual.media.audio.AudioParams;
import com.aliyun.iotx.linkvisual.media.audio.ILiveIntercom;
import com.aliyun.iotx.linkvisual.media.audio.LiveIntercom;
import com.aliyun.iotx.linkvisual.media.audio.LiveIntercomException;
import com.aliyun.iotx.linkvisual.media.audio.audiotrack.SimpleStreamAudioTrack;
import com.aliyun.iotx.linkvisual.media.audio.listener.OnAudioBufferReceiveListener;
import com.aliyun.iotx.linkvisual.media.audio.listener.OnAudioParamsChangeListener;
import com.aliyun.iotx.linkvisual.media.audio.record.AudioRecordListener;
import com.aliyun.iotx.linkvisual.media.audio.record.SimpleAudioRecord;
import com.aliyun.iotx.linkvisual.media.video.PlayerException;
import com.aliyun.iotx.linkvisual.media.video.beans.PlayInfo;
import com.aliyun.iotx.linkvisual.media.video.listener.OnErrorListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnPlayerStateChangedListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnPreparedListener;
import com.aliyun.iotx.linkvisual.media.video.player.LivePlayer;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.obririx.MyApplication;
import com.obririx.entity.DownstreamData;
import com.obririx.entity.FileNode;
import com.obririx.entity.TrailEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseActivity;
import com.obririx.page.widget.dialog.BaseDialogBuilder;
import com.obririx.utils.Constants;
import com.obririx.utils.ConstantsUtils;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.LogUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.database.dao.FileNodeDao;
import com.obririx.utils.net.FileBrowserModel;
import com.obririx.utils.net.RemoteLiveService;
import com.milato.hzsmartapp.entity.LiveNetSpeedEntity;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import org.json.JSONException;
import org.json.JSONObject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 远程直播业务
 *
 */
public class OpenEyeRemoteActivity extends BaseActivity {
    /**
     * 远程互动控制状态量
     */
    private DownstreamData.BoxState boxState = null;
    /**
     * State of the device's recorder, passed in at launch; only its camId is read here, to decide
     * whether the camera switch is shown.
     */
    private DownstreamData.DvrState dvrState = null;
    /**
     * 应用app_key
     */
    private String appKey;
    /**
     * iot 设备id
     */
    private String iotId;
    /**
     * 播放总时长为30秒，超过30秒则停止播放
     */
    private static final int TOTAL_PLAY_DURATION = 30;
    /**
     * 远程直播播放的控件
     */
    @BindView(R.id.player_glsurfaceview)
    protected GLSurfaceView glSurfaceView;
    /**
     * 本地码率与帧率文本框
     */
    @BindView(R.id.tv_local_stream_speed)
    protected TextView localStreamSpeedTV;
    /**
     * 服务器网速文本框
     */
    @BindView(R.id.tv_live_stream_speed)
    protected TextView liveStreamSpeedTV;
    /**
     * 网络状态布局
     */
    @BindView(R.id.ll_network_state_delay)
    protected LinearLayout networkStatusLL;
    /**
     * 计时
     */
    @BindView(R.id.tv_duration)
    protected TextView durationTv;
    /**
     * 按住说话文本框
     */
    @BindView(R.id.tv_hold_to_talk)
    protected TextView holdToTalkTv;
    /**
     * 全屏切换按钮
     */
    @BindView(R.id.iv_full_screen_toggle)
    protected ImageView fullScreenIv;
    /**
     * 正常屏幕
     */
    @BindView(R.id.fl_normal)
    protected FrameLayout normalFl;
    /**
     * 全屏父布局
     */
    @BindView(R.id.fl_full_screen)
    protected FrameLayout fullScreenFl;
    /**
     * 直播播放器
     */
    private LivePlayer player;
    /**
     * 播放器外部包裹的布局
     */
    @BindView(R.id.fl_gl_view)
    protected FrameLayout glViewFl;
    /**
     * 设备名称
     */
    private String deviceName;
    /**
     * 网络状态变化的广播接收器
     */
    private NetWorkStateReceiver netWorkStateReceiver;
    /**
     * 对讲音量图标
     */
    @BindView(R.id.iv_talk_voice)
    protected ImageView talkVoiceIv;
    /**
     * 主线程Handler，用于播放计时等
     */
    private Handler uiHandler;
    /**
     * 对讲接收的音频数据队列(播放用)
     */
    private BlockingQueue<byte[]> audioTrackQueue = new LinkedBlockingQueue<>();
    /**
     * 是否正在对讲中
     */
    private boolean isLiveIntercoming = false;
    /**
     * Echo canceler tied to the recorder's audio session; it is replaced each time the intercom
     * reports new audio parameters and is released in onDestroy.
     */
    private AcousticEchoCanceler acousticEchoCanceler;
    /**
     * 录音器
     */
    private SimpleAudioRecord audioRecord;
    /**
     * 对讲连接
     */
    private ILiveIntercom liveIntercom;
    /**
     * Last microphone buffer captured while talking; it is set just before getPcmDB reads it, so
     * it must be non-null whenever getPcmDB runs.
     */
    byte[] recordBuffer;
    /**
     * 正在录像
     */
    private boolean isRecordingMp4 = false;
    /**
     * 录像结束后询问是否保存的弹窗
     */
    private BaseDialogBuilder.BaseDialog checkSaveDialog;
    /**
     * 录像的文件
     */
    private File file = null;
    /**
     * 录像开始时间
     */
    private String downloadTime = "";
    /**
     * 当前播放时长统计
     */
    private int playDuration = 0;
    /**
     * 是否录像成功
     */
    private boolean isRecordingSuccess = false;
    /**
     * 文件是否已经保存
     */
    private boolean isFileSave = false;
    /**
     * 是否正在播放
     */
    private boolean isPlaying = false;
    /**
     * 是否全屏
     */
    private boolean isFullScreen = false;
    /**
     * 摄像头切换按钮父布局
     */
    @BindView(R.id.rl_change_camera_toggle)
    protected RelativeLayout changeCameraVideoRL;
    /**
     * 摄像头切换选择框
     */
    @BindView(R.id.cb_change_camera_toggle)
    protected CheckBox changeCameraVideoCB;
    /**
     * 是否刚开始播放
     */
    private boolean isStartToPlay = true;

    /**
     * 播放出错的弹窗
     */
    private BaseDialogBuilder.BaseDialog errorDialog;
    /**
     * 默认清晰度
     */
    private int defaultDefinition = 1;

    /**
     * Map view whose lifecycle is forwarded by hand in init, onResume, onPause,
     * onSaveInstanceState and onDestroy; the map must see all of these calls to work.
     */
    @BindView(R.id.map_view)
    MapView mMapView;
    /**
     * 高德地图
     */
    private AMap map;
    /**
     * 车辆位置标记
     */
    private Marker carMarker;
    /**
     * 车辆位置标记的配置
     */
    private MarkerOptions carMarkerOption;
    /**
     * 上次提示网络延迟的时间
     */
    private long netSlowTime = 0;
    /**
     * 使用次数限制的弹窗
     */
    private BaseDialogBuilder.BaseDialog limitDialog;

    /**
     * 通过此方法来获取OpenEyeRemoteActivity的Intent
     *
     * @param context context
     * @return 启动OpenEyeRemoteActivity的Intent
     */
    public static Intent initIntent(Context context, String iotId, String deviceName, DownstreamData.BoxState mBoxState, DownstreamData.DvrState mDvrState) {
        // The extra keys must match the ones initView reads; the two state objects are read back
        // with getSerializableExtra and cast, so both must travel as Serializable.
        Intent intent = new Intent(context, OpenEyeRemoteActivity.class);
        intent.putExtra("iotId", iotId);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("boxState", mBoxState);
        intent.putExtra("dvrState", mDvrState);
        return intent;
    }

    @Override
    protected int getContentViewId() {
        // Layout inflated by the base activity; it must contain every view bound with @BindView
        // above.
        return R.layout.hz_open_eye_remote_activity;
    }

    @Override
    protected void initView() {
        // The base call runs first so the bound views exist before they are used below.
        super.initView();
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        appKey = EnvConfigure.getEnvArg("KEY_APPKEY");
        iotId = getIntent().getStringExtra("iotId");
        deviceName = getIntent().getStringExtra("deviceName");
        // A missing extra leaves the field null; later code handles a null dvrState, and boxState
        // is only stored.
        Serializable boxStateObject = getIntent().getSerializableExtra("boxState");
        if (boxStateObject != null) {
            boxState = (DownstreamData.BoxState) boxStateObject;
        }
        Serializable dvrStateObject = getIntent().getSerializableExtra("dvrState");
        if (dvrStateObject != null) {
            dvrState = (DownstreamData.DvrState) dvrStateObject;
        }
        // Example: with no dvrState, or one whose camId is empty, the front/rear toggle is hidden,
        // because there is no known camera to switch from.
        if (dvrState == null || TextUtils.isEmpty(dvrState.getCamId()))
            changeCameraVideoRL.setVisibility(View.GONE);
        else changeCameraVideoRL.setVisibility(View.VISIBLE);
        // Handler on the main looper; it drives the one-second duration ticker and the delayed
        // replay after a network change.
        uiHandler = new Handler(getMainLooper());
        map = mMapView.getMap();
        map.getUiSettings().setScaleControlsEnabled(true);
        // The player and the recorder must exist before onResume, which runs after this and calls
        // playLive; playLive's prepared callback starts both of them.
        initLivePlayer();
        initLiveIntercom();
        initTalkTv();
        initSaveCheckDialog();
        initLimitDialog();
        // Registered for the life of the activity and unregistered in onDestroy; messages for
        // other devices are filtered out in onCommand.
        MobileChannel.getInstance().registerDownstreamListener(true, downstreamListener);
        getDeviceGps();
        // false adds the user's marker without moving the camera, so the car position from
        // getDeviceGps stays centred.
        getUserLocation(false);
    }

    /**
     * 初始化播放器
     */
    private void initLivePlayer() {
        //设置播放器
        player = new LivePlayer(MyApplication.getInstance(), appKey, "114d");
        player.setSurfaceView(glSurfaceView);
        // 播放器相关操作的监听器
        player.setOnErrorListener(new OnErrorListener() {
            // 播放出错
            @Override
            public void onError(PlayerException e) {
                // Errors only hide the loading dialog and post the message under the tag
                // REMOTE_RTSP_ERROR; playError(String) decides whether a dialog is shown.
                LogUtil.e("setOnErrorListener  --> getCode=" + e.getCode() + ",getLocalizedMessage=" + e.getLocalizedMessage());
                LoadingUtil.hideLoadingDialog();
                EventBus.getDefault().post(getString(R.string.remote_rtsp_error_content), "REMOTE_RTSP_ERROR");
            }
        });
        // 设置播放器的缓冲帧数
        player.setBufferedFrameCount(15);
        // 播放状态监听器
        player.setOnPlayerStateChangedListener(new OnPlayerStateChangedListener() {
            /**
             * @param playerState 当前播放器的状态
             */
            @Override
            public void onPlayerStateChange(int playerState) {
                // States 1 and 2 keep the loading dialog up, 3 starts the timer and recording, 4
                // only hides the dialog, and any other value is shown raw in a toast.
                switch (playerState) {
                    case 1:
                        LoadingUtil.showLoadingDialog();
                        break;
                    case 2:
                        LoadingUtil.showLoadingDialog();
                        break;
                    // 画面开始播放：开始计时并自动录像
                    case 3:
                        LoadingUtil.hideLoadingDialog();
                        // Self-rescheduling ticker: each run adds one to playDuration, updates the
                        // label and posts itself again one second later. Example: after 9 runs the
                        // label is "00:09" (a zero is padded while the value is 9 or less), and
                        // after 12 runs it is "00:12". playDuration is never reset, so a replay
                        // after a network change or resume continues from the previous count.
                        uiHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playDuration++;
                                durationTv.setText("00:" + (playDuration > 9 ? "" : "0") + playDuration);
                                // At 30 seconds a running recording is stopped, which also calls
                                // stopLive; without a recording, playback is stopped directly. The
                                // save dialog appears only if a recording was stopped successfully
                                // and the activity is not already closing.
                                if (playDuration >= TOTAL_PLAY_DURATION) {
                                    if (isRecordingMp4) {
                                        startOrStopRecordingMp4();
                                    } else {
                                        stopLive();
                                    }
                                    if (isRecordingSuccess && !isFinishing()) {
                                        checkSaveDialog.show();
                                    }
                                } else {
                                    // stopLive clears isPlaying, which ends the chain here;
                                    // otherwise the next tick is queued.
                                    if (isPlaying) {
                                        uiHandler.postDelayed(this, 1000);
                                    }
                                }
                            }
                        }, 1000);
                        // Set after the first tick is posted, but that tick runs a second later
                        // and so already sees true.
                        isPlaying = true;
                        //自动开始录像
                        // Not again once the 30 seconds are used up, so the recording already
                        // offered for saving keeps its file.
                        if (!isRecordingMp4 && playDuration < TOTAL_PLAY_DURATION) {
                            // isRecordingMp4 is false here, so this call takes the start branch
                            // and begins writing a new MP4.
                            startOrStopRecordingMp4();
                        }
                        break;
                    case 4:
                        LoadingUtil.hideLoadingDialog();
                        break;
                    default:
                        ToastUtil.toast("onPlayerStateChange   playerState=" + playerState);
                        LoadingUtil.hideLoadingDialog();
                        break;
                }
            }
        });

    }

    /**
     * 初始化对讲
     */
    private void initLiveIntercom() {
        // The permission request is asynchronous; setup continues at once whether or not the
        // permission is granted.
        verifyPermissions(this, Manifest.permission.RECORD_AUDIO);
        //创建对讲实例
        liveIntercom = new LiveIntercom();
        //音频参数变化时重建音轨
        liveIntercom.setOnAudioParamsChangeListener(new OnAudioParamsChangeListener() {
            @Override
            public void onAudioParamsChange(AudioParams params) {
                //释放之前的音轨
                if (simpleStreamAudioTrack != null) {
                    // The old track is released and its queue emptied so buffers received under
                    // the previous audio parameters are not played by the new track.
                    simpleStreamAudioTrack.release();
                    audioTrackQueue.clear();
                }
                //释放之前的回声消除器
                if (acousticEchoCanceler != null) {
                    acousticEchoCanceler.release();
                }
                //创建新音轨
                simpleStreamAudioTrack = new SimpleStreamAudioTrack(params, AudioManager.MODE_IN_COMMUNICATION, audioTrackQueue, audioRecord.getAudioSessionId());
                //回声消除
                if (AcousticEchoCanceler.isAvailable()) {
                    //开启Acoustic Echo Canceler
                    acousticEchoCanceler = AcousticEchoCanceler.create(audioRecord.getAudioSessionId());
                    // create can return null even when the platform reports the effect as
                    // available, so the result is checked before it is enabled.
                    if (acousticEchoCanceler != null) {
                        ToastUtil.toast("开启回声消除");
                        acousticEchoCanceler.setEnabled(true);
                    }
                }
                //开启音轨
                simpleStreamAudioTrack.start();
            }
        });
        //监听错误时的方法
        liveIntercom.setOnErrorListener(new com.aliyun.iotx.linkvisual.media.audio.listener.OnErrorListener() {
            @Override
            public void onError(LiveIntercomException e) {
                // Any intercom error is shown to the user and then handled like a recorder error,
                // which stops recording and with it the intercom.
                ToastUtil.toast(e.getMessage());
                e.printStackTrace();
                //对讲出错
                handleLiveIntercomError();
            }
        });

        //接收对讲返回的音频数据，放入播放队列
        liveIntercom.setOnAudioBufferReceiveListener(new OnAudioBufferReceiveListener() {
            @Override
            public void onAudioBufferRecevie(byte[] bytes, int i) {
                // Received audio is appended to the queue that the current SimpleStreamAudioTrack
                // was built with; the track reads its playback data from there.
                audioTrackQueue.add(bytes);
            }
        });

        // Captures mono 8 kHz PCM from the voice-communication source; onRecordStart then opens
        // the intercom with G.711 A-law, and this recorder's session id is shared with the audio
        // track and the echo canceler.
        audioRecord = new SimpleAudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, AudioParams.AUDIOPARAM_MONO_8K_PCM);
        //录音机的监听器
        audioRecord.setAudioRecordListener(new AudioRecordListener() {
            @Override
            public void onRecordStart() {
                //录音开始后开启对讲
                liveIntercom.start(iotId, AudioParams.AUDIOPARAM_MONO_8K_G711A);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }

            @Override
            public void onRecordEnd() {
                //录音结束时停止对讲
                liveIntercom.stop();
            }

            @Override
            public void onBufferReceived(byte[] bytes, int offSize, int size) {
                // Buffers are forwarded only while the video is playing. While the talk button is
                // held the real microphone data is sent and the volume icon is updated; otherwise
                // the SILENCE bytes are sent, so the intercom stream keeps receiving data while
                // the user is not speaking.
                if (isPlaying) {
                    //如果正在对讲，把当前音频缓存发送给对讲连接播放
                    if (isLiveIntercoming) {
                        //保存缓存用于计算音量
                        recordBuffer = bytes;
                        // The level is passed to mHandler as the message code divided by 4.
                        // Example: 26 dB becomes 6, which shows icon 6; 42 dB becomes 10, which
                        // mHandler caps at 7.
                        int decibel = getPcmDB();
                        mHandler.sendEmptyMessage(decibel / 4);
                        liveIntercom.sendAudioBuffer(bytes, offSize, size);
                    } else {
                        //发送静音
                        liveIntercom.sendAudioBuffer(SILENCE, 0, SILENCE.length);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                //录音出错
                ToastUtil.toast("录音机错误:" + errorCode + errorMsg);
                // A recorder failure ends talking and stops the recorder, as an intercom failure
                // does.
                handleLiveIntercomError();
            }
        });
    }

    /**
     * 云端下发的本设备属性：DVRState 的摄像头，boxState 的状态提醒（流量限制、网络延迟）
     */
    private IMobileDownstreamListener downstreamListener = new IMobileDownstreamListener() {
        // Parses a property push. It drops messages whose iotId differs from this device's. A
        // DVRState value is wrapped as {"value": ...} so Gson can read it into a DvrStateBean. A
        // boxState value is itself a JSON string and is parsed a second time to read its state
        // field. JSON errors are only printed.
        @Override
        public void onCommand(String method, String data) {
            try {
                JSONObject object = new JSONObject(data);
                if (!iotId.equals(object.optString("iotId"))) {
                    return;
                }
                JSONObject items = object.getJSONObject("items");
                if (items.has("DVRState")) {
                    String value = items.getJSONObject("DVRState").getString("value");
                    // Posted under DVR_CHANGE_REMOTE_CAMERA; changeRemoteCamera receives it on the
                    // main thread and syncs the camera checkbox.
                    EventBus.getDefault().post(new Gson().fromJson("{\"value\":" + value + "}", DownstreamData.DvrStateBean.class), "DVR_CHANGE_REMOTE_CAMERA");
                }
                if (items.has("boxState")) {
                    String state = new JSONObject(items.getJSONObject("boxState").getString("value")).optString(Constants.STATE);
                    if (Constants.STATE_LIMIT_NETWORK.equals(state)) {
                        EventBus.getDefault().post(state, "LIMIT_NETWORK_ALIVE");
                    } else if (Constants.STATE_RTSP_NET_DELAY.equals(state) || Constants.STATE_RTSP_NET_FINE.equals(state)) {
                        // Posts true when the state is the "net fine" constant and false when it
                        // is the "net delay" constant; the network-status subscriber only reacts
                        // to false.
                        EventBus.getDefault().post(Constants.STATE_RTSP_NET_FINE.equals(state), "REMOTE_RTSP_NETWORK_STATUS");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean shouldHandle(String method) {
            // Only property pushes with this method name reach onCommand.
            return "/thing/properties".equals(method);
        }
    };

    /**
     * 初始化次数限制的弹框
     */
    private void initLimitDialog() {
        // Both buttons of the usage-limit dialog only close it; the dialog is shown from
        // limitBoxAlive.
        limitDialog = new BaseDialogBuilder(this)
                .setContentViewId(R.layout.limit_times_window_layout)
                .setWidth(DpPxUtils.dip2px(290))
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        limitDialog.dismiss();
                    }
                }).setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        limitDialog.dismiss();
                    }
                }).build();
    }

    /**
     * Fixed buffer sent to the intercom in place of microphone data while the talk button is not
     * held.
     */
    public static final byte[] SILENCE = new byte[]{0, 0, 1, 0, (byte) 0xfe, (byte) 0xff, 2, 0, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff};
    /**
     * Playback track for intercom audio; it is created on each audio-parameter change and released
     * in onDestroy along with its queue.
     */
    private SimpleStreamAudioTrack simpleStreamAudioTrack;

    /**
     * 处理对讲出错
     */
    private void handleLiveIntercomError() {
        // The icon change runs on the main thread through runOnUiThread, since this method is
        // called from both the intercom and the recorder error callbacks. The flag is then cleared
        // and the recorder stopped, and stopping the recorder ends the intercom through
        // onRecordEnd.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                talkVoiceIv.setVisibility(View.GONE);
            }
        });

        //标记为非对讲状态
        isLiveIntercoming = false;
        //停止录音
        audioRecord.stop();
    }

    /**
     * 获取当前录音的分贝值
     *
     * @return 分贝值
     */
    private int getPcmDB() {
        // Takes each byte as a signed sample from -128 to 127 and works out the root mean square.
        // That value is turned into decibels with 20·log10. Example: every byte equal to ±10 gives
        // an RMS of 10 and 20 dB; the largest possible RMS, 128, gives 42. An all-zero buffer
        // gives 0; an empty buffer gives NaN, which fails the > 0 test, so it also returns 0.
        double sumVolume = 0.0;
        double avgVolume;
        int volume = 0;
        for (int i = 0; i < recordBuffer.length; i++) {
            sumVolume += recordBuffer[i] * recordBuffer[i];
        }
        avgVolume = Math.sqrt(sumVolume / recordBuffer.length);
        if (avgVolume > 0.00) {
            volume = (int) (20.0 * Math.log10(avgVolume));
        }
        return volume;
    }

    /**
     * Created during construction on the main thread, so volume messages sent from the recorder
     * callback are handled on the main looper, where talkVoiceIv can be changed.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int vol = msg.what;
            if (vol > 7)
                vol = 7;
            // The icon is looked up by name, from hz_remote_talk_voice_0 up to the capped level 7,
            // in the mipmap resources.
            int resId = getResources().getIdentifier("hz_remote_talk_voice_" + vol, "mipmap", getPackageName());
            talkVoiceIv.setImageResource(resId);
        }
    };

    /**
     * 开启关闭对讲任务
     *
     * @param start true开始，false暂停
     */
    private void startOrStopLiveIntercom(boolean start) {
        // This flag is read by the recorder callback on each buffer, to choose between real
        // microphone audio and SILENCE.
        isLiveIntercoming = start;
        if (isLiveIntercoming) {
            holdToTalkTv.setBackgroundResource(R.drawable.hz_bg_blue_rounded_24dp);
            talkVoiceIv.setVisibility(View.VISIBLE);
        } else {
            holdToTalkTv.setBackgroundResource(R.drawable.hz_bg_transparent_rounded_stroke_white);
            talkVoiceIv.setVisibility(View.GONE);
        }
    }

    /**
     * 播放器开启播放
     */
    private void playLive() {
        // Preference that is passed as the last argument of the live data source below.
        Boolean forceIFrameSwitch = SharePreferenceManager.getInstance().getForceIFrameSwitch();

        // Points the player at this device's live stream; this must happen before prepare.
        player.setIPCLiveDataSource(iotId, 0, false, 0, forceIFrameSwitch);
        //防止息屏
        keepScreenLight();
        // 设置播放前提示移动网络数据使用
        showMobileDataTips();
        // 设置播放器准备完成的回调
        player.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                // 播放器准备完成后
                player.start();
                audioRecord.start();
            }
        });
        // 调用播放器的prepare方法准备开始播放
        player.prepare();
    }

    /**
     * 停止播放
     */
    private void stopLive() {
        // isPlaying is cleared first so the ticker and the recorder callback stop at their next
        // run. Stopping the recorder triggers onRecordEnd, which stops the intercom.
        isPlaying = false;
        player.stop();
        audioRecord.stop();
        stopScreenLight();
    }

    /**
     * 设置按说话文本框的触摸事件
     */
    private void initTalkTv() {
        holdToTalkTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN must return true so the view goes on receiving the UP or CANCEL that
                // ends talking. CANCEL is handled like UP, so an interrupted touch does not leave
                // the microphone live.
                boolean onTouchHandled = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startOrStopLiveIntercom(true);
                        onTouchHandled = true;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        startOrStopLiveIntercom(false);
                        onTouchHandled = true;
                        break;
                }
                return onTouchHandled;
            }
        });
    }

    /**
     * 初始化是否保存录像的弹框
     */
    private void initSaveCheckDialog() {
        BaseDialogBuilder builder = new BaseDialogBuilder(this);
        builder.setContentViewId(R.layout.hz_save_live_check_dialog)
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marking the file as saved stops onDestroy from deleting it after finish.
                        isFileSave = true;
                        FileNode fileNode;
                        try {
                            // Stores the recording's name, size (cast to int), start time, path,
                            // the list type "LIST_TYPE_SPORT", device name and iotId in the local
                            // file database. A model error is only printed, and the screen still
                            // closes.
                            fileNode = new FileNode(
                                    file.getName(),
                                    FileNode.Format.mp4,
                                    (int) file.length(),
                                    downloadTime, file.getAbsolutePath(),
                                    "LIST_TYPE_SPORT", deviceName, iotId);
                            FileNodeDao.getInstance(getActivity()).insert(fileNode);
                        } catch (FileBrowserModel.ModelException e) {
                            e.printStackTrace();
                        }
                        checkSaveDialog.dismiss();
                        finish();
                    }
                }).setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining deletes the recording before the screen closes.
                        if (file != null) {
                            file.delete();
                        }
                        checkSaveDialog.dismiss();
                        finish();
                    }
                }).setWidth(DpPxUtils.dip2px(288));
        checkSaveDialog = builder.build();
    }

    /**
     * 开始或停止录像
     */
    private void startOrStopRecordingMp4() {
        // Asks for storage permission without waiting for the answer; if it is denied, the start
        // call below fails and is caught.
        verifyPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!isRecordingMp4) {
            String appDirectory = DeviceTools.getAppDirectory(this);
            String path = appDirectory + File.separator + "sport";
            //指定录制的视频文件与路径
            file = new File(path, System.currentTimeMillis() + ".mp4");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            downloadTime = sdf.format(new Date());
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try {
                // Recording counts as started only when the player returns true; false or an
                // exception leaves isRecordingMp4 false, so the ticker later stops plain playback
                // and no save dialog appears.
                boolean result = player.startRecordingContent(file);
                //能否开始录制需要通过result返回参数来判断
                if (result) {
                    isRecordingMp4 = true;
                    //开始录制成功
                } else {
                    ToastUtil.toast("录制视频失败, 请确保已有内容播放");
                    //开始录制失败
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.toast(file.getAbsolutePath() + "无法写入");
            }
        } else {
            // Stopping always ends playback and clears isStartToPlay, which silences later error
            // dialogs; only a true result marks the recording as worth offering for saving.
            boolean result = player.stopRecordingContent();
            if (result) {
                isRecordingSuccess = true;
            } else {
                //保存mp4文件失败
                ToastUtil.toast("保存mp4文件失败");
            }
            stopLive();
            isStartToPlay = false;
            isRecordingMp4 = false;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_full_screen_toggle, R.id.iv_location_car, R.id.iv_location_user, R.id.iv_save, R.id.rl_change_camera_toggle})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_save:
                // The save icon leaves through the save dialog when a recording exists; the back
                // icon leaves without asking, and onDestroy then deletes the unsaved file.
                back(true);
                break;
            case R.id.iv_back:
                back(false);
                break;
            case R.id.iv_full_screen_toggle:
                toggleFullScreen();
                break;
            case R.id.iv_location_car:
                // carMarkerOption is set only after the car's location has arrived; until then a
                // toast reports that the car's location could not be found. Zoom level 15 matches
                // the other camera moves.
                if (carMarkerOption != null) {
                    CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(
                            new CameraPosition(carMarkerOption.getPosition(),
                                    15, 0, 0));
                    this.map.moveCamera(mCameraUpdate);
                } else {
                    ToastUtil.toast(getString(R.string.find_car_location_error));
                }
                break;
            case R.id.iv_location_user:
                this.getUserLocation(true);
                break;
            case R.id.rl_change_camera_toggle:
                // Checked, which changeRemoteCamera uses for the rear camera, asks the device for
                // "front"; unchecked asks for "rear". The box itself changes only when the device
                // reports the new camera back.
                if (changeCameraVideoCB.isChecked()) {
                    RemoteLiveService.changeCameraVideo(this, iotId, "front", new IPanelCallback() {
                        @Override
                        public void onComplete(boolean success, Object result) {
                            if (success) {
                                // The panel callback's result is posted to the main looper before
                                // the toast is shown.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.toast(R.string.send_remote_dvr_camera_success);
                                    }
                                });
                            } else {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.toast(R.string.send_remote_dvr_camera_failed);
                                    }
                                });
                            }
                        }
                    });
                } else {
                    RemoteLiveService.changeCameraVideo(this, iotId, "rear", new IPanelCallback() {
                        @Override
                        public void onComplete(boolean success, Object result) {
                            if (success) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.toast(R.string.send_remote_dvr_camera_success);
                                    }
                                });
                            } else {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.toast(R.string.send_remote_dvr_camera_failed);
                                    }
                                });
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * 用户位置标记
     */
    private Marker userMarker;

    /**
     * Replaces any earlier user marker with the new position; the camera moves to it only when
     * hasMoveTo is true, as it is when the locate-user button is pressed.
     */
    private void getUserLocation(final boolean hasMoveTo) {
        ConstantsUtils.getUserLocation(getActivity(), new ConstantsUtils.OnGetLocationListener() {
            @Override
            public void onSuccess(MarkerOptions options) {
                if (userMarker != null) {
                    userMarker.remove();
                }
                userMarker = map.addMarker(options);
                if (hasMoveTo) {
                    CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(
                            new CameraPosition(options.getPosition(),
                                    15, 0, 0));
                    map.moveCamera(mCameraUpdate);
                }
            }
        });
    }

    /**
     * 回退，isSave为true时进入回退时需要判断是否保存数据
     *
     * @param isSave 是否需要判断保存弹框
     */
    private void back(boolean isSave) {
        // Any running recording is stopped first, so isRecordingSuccess is up to date before it is
        // checked. Example: back(true) during a successful recording stops it and shows the save
        // dialog; back(false) finishes at once.
        if (isRecordingMp4) {
            startOrStopRecordingMp4();
        }
        if (isSave && isRecordingSuccess) {
            checkSaveDialog.show();
        } else {
            finish();
        }
    }

    /**
     * 返回键处理
     */
    @Override
    public void onBackPressed() {
        // In full screen, Back first returns to the portrait layout; only a second press leaves
        // the screen.
        if (isFullScreen) {
            toggleFullScreen();
        } else {
            back(false);
        }
    }

    /**
     * 播放出错时显示弹窗
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "REMOTE_RTSP_ERROR")
    private void playError(final String message) {
        // Error dialogs appear only before the first recording has stopped. A second error while
        // the dialog is still open clears isStartToPlay, so later errors show nothing. The
        // positive button closes the screen.
        if (isStartToPlay) {
            if (errorDialog != null && errorDialog.isShowing()) {
                isStartToPlay = false;
            } else {
                errorDialog = new BaseDialogBuilder(this)
                        .setContentViewId(R.layout.hz_base_dialog_constains_title)
                        .setTitle(getString(R.string.remote_rtsp_error_title))
                        .setContent(message)
                        .setWidth(DpPxUtils.dip2px(290))
                        .setNegativeStr(getString(R.string.cancel))
                        .setPositiveStr(getString(R.string.quit))
                        .setPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).build();
                errorDialog.show();
            }
        }
    }

    /**
     * 网络延迟时最多每10秒提示一次
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "REMOTE_RTSP_NETWORK_STATUS")
    private void playError(boolean status) {
        // Only false, meaning delay, shows a toast, and at most once per 10 seconds. Example: a
        // toast at t, another delay at t+4 s is ignored, and one at t+11 s is shown. Because
        // netSlowTime starts at 0, the first delay is always shown.
        if (!status) {
            long current = new Date().getTime();
            if (current - netSlowTime > 10000) {
                ToastUtil.toast(R.string.remote_rtsp_net_delay);
                netSlowTime = new Date().getTime();
            }
        }
    }

    /**
     * 播放中时网速
     *
     * @param liveNetSpeedEntity liveNetSpeedEntity
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "REMOTE_RTSP_NETWORK_SPEED")
    private void liveSpeedEntity(LiveNetSpeedEntity liveNetSpeedEntity) {
        // The first valid speed event reveals the status row. The server speed comes from the
        // event, while the bit rate and frame rate are read from the player at that moment.
        if (liveNetSpeedEntity != null && liveNetSpeedEntity.getValue() != null) {
            if (networkStatusLL.getVisibility() != View.VISIBLE) {
                networkStatusLL.setVisibility(View.VISIBLE);
            }
            liveStreamSpeedTV.setText(liveNetSpeedEntity.getValue().getSpeed() + "KB/s");
            PlayInfo playInfo = player.getCurrentPlayInfo();
            localStreamSpeedTV.setText("bitRate=" + playInfo.bitRate + "   frameRate=" + playInfo.frameRate);
        }
    }

    /**
     * 防止息屏
     */
    private void keepScreenLight() {
        // Keeps the screen on during playback; stopLive clears the flag through stopScreenLight.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 取消屏幕常亮
     */
    private void stopScreenLight() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 显示移动网络使用提示
     */
    private void showMobileDataTips() {
        NetworkStateEnum netWorkType = NetworkUtil.getCurrentNetworkState(this);
        if (NetworkStateEnum.MOBILE == netWorkType) {
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 2000);
        }
    }

    /**
     * 获取设备属性
     */
    private void getProperties() {
        // Asks the settings manager to fetch this device's properties on each resume.
        SettingsCtrl.getInstance().getProperties(iotId);
    }

    /**
     * 获取车辆当前位置
     */
    private void getDeviceGps() {
        // With no device id there is nothing to query, so the loading dialog is hidden and no
        // request is sent.
        if (TextUtils.isEmpty(iotId)) {
            LoadingUtil.hideLoadingDialog();
            return;
        }
        RemoteLiveService.getCarLocation(iotId, new RemoteLiveService.OnGetCarLocationSuccessListener() {
            @Override
            public void getLocationSuccess(TrailEntity trailEntity) {
                // Latitude and longitude arrive as strings and are parsed before the marker is
                // placed.
                addLatLonPoint("当前位置", Double.parseDouble(trailEntity.getLat()), Double.parseDouble(trailEntity.getLng()));
            }

            @Override
            public void getLocationFail() {
            }
        });
    }

    /**
     * 往地图上添加一个Marker,并把镜头移动到该位置
     *
     * @param name 名字
     * @param lat  纬度
     * @param lng  经度
     */
    private void addLatLonPoint(String name, double lat, double lng) {
        // Keeps a single car marker: the old one is removed, and the options are stored for the
        // locate-car button.
        if (carMarker != null) {
            carMarker.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions();
        LatLng latLng = new LatLng(lat, lng);
        markerOptions.position(latLng);
        // Example snippet for latitude 30.5 and longitude 114.3: the name, " : ", then
        // "30.5,114.3".
        markerOptions.title(name).snippet(name + " : " + lat + "," + lng);
        markerOptions.draggable(false);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.hz_playback_car_icon));
        carMarkerOption = markerOptions;
        carMarker = map.addMarker(markerOptions);

        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(markerOptions.getPosition(),
                        15, 0, 0));
        map.moveCamera(mCameraUpdate);
    }

    /**
     * 设置全屏来显示播放视频
     */
    private void toggleFullScreen() {
        // The video container is moved between the normal and the full-screen parent. It is
        // removed before it is added because a view can have only one parent, and addView throws
        // if it still has one.
        isFullScreen = !isFullScreen;
        fullScreenIv.setSelected(isFullScreen);
        if (isFullScreen) {
            fullScreenFl.setVisibility(View.VISIBLE);
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            normalFl.removeView(glViewFl);
            fullScreenFl.addView(glViewFl);

        } else {
            fullScreenFl.setVisibility(View.GONE);
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            fullScreenFl.removeView(glViewFl);
            normalFl.addView(glViewFl);
        }
        // After the move, the video surface is set to draw above other surfaces in the window
        // again.
        glSurfaceView.setZOrderOnTop(true);
        glSurfaceView.setZOrderMediaOverlay(true);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The map view must receive onCreate with the saved state before it is used.
        mMapView.onCreate(savedInstanceState);
    }

    /**
     * On any connectivity change except loss of network, a player in state 2 or 3 is stopped and
     * playback is restarted through playLive 500 ms later.
     */
    NetWorkChangeListener netWorkChangeListener = new NetWorkChangeListener() {
        @Override
        public void stateChanged(NetworkStateEnum netWorkState) {
            if (netWorkState == NetworkStateEnum.NONE) {
                return;
            }
            // 网络变化后重新开始播放
            if (player.getPlayState() == 2 || player.getPlayState() == 3) {
                player.stop();
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playLive();
                    }
                }, 500);
            }
        }
    };

    /**
     * Only the "StreamVideoQuality" key updates the stored definition; other preference changes
     * are ignored.
     */
    private SharePreferenceManager.OnCallSetListener definitionChangeListener = new SharePreferenceManager.OnCallSetListener() {
        @Override
        public void onCallSet(String key) {
            if (key.equals("StreamVideoQuality")) {
                defaultDefinition = SharePreferenceManager.getInstance().getStreamVideoQuality();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is created once and reused; it is registered here and unregistered in
        // onPause, so the two calls stay paired.
        if (netWorkStateReceiver == null)
            netWorkStateReceiver = new NetWorkStateReceiver(netWorkChangeListener);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkStateReceiver, filter);
        SharePreferenceManager.getInstance().registerOnCallSetListener(definitionChangeListener);

        glSurfaceView.onResume();
        getProperties();
        // Playback restarts on every resume, including a return from the background after onStop
        // stopped it; playDuration continues from its last value.
        playLive();
        defaultDefinition = SharePreferenceManager.getInstance().getStreamVideoQuality();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        // Unregistered before the base call, matching the registration in onResume.
        unregisterReceiver(netWorkStateReceiver);
        super.onPause();
        //Surface 切换到后台时需要pause
        glSurfaceView.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A running recording is finished and its partial file removed, since a new recording
        // replaces the file reference on resume.
        if (isRecordingMp4) {
            player.stopRecordingContent();
            if (file != null) {
                file.delete();
            }
        }
        // Stopping playback also stops the recorder, which ends the intercom through onRecordEnd;
        // the extra stop below ignores any exception.
        stopLive();
        // The flag is cleared so the next call to startOrStopRecordingMp4 takes the start branch.
        isRecordingMp4 = false;
        SharePreferenceManager.getInstance().unRegisterOnCallSetListener(definitionChangeListener);
        try {
            liveIntercom.stop();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A recording that was never confirmed through the save dialog is deleted when the screen
        // goes away.
        if (!isFileSave && file != null) {
            file.delete();
        }
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        if (limitDialog != null && limitDialog.isShowing()) {
            limitDialog.dismiss();
        }
        // Portrait is requested again before leaving, in case the screen was in full-screen
        // landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The player is released only here; playLive reuses the same instance across resumes.
        player.release();
        //释放音轨并清空音频队列
        if (simpleStreamAudioTrack != null) {
            simpleStreamAudioTrack.release();
            audioTrackQueue.clear();
        }
        if (acousticEchoCanceler != null) {
            acousticEchoCanceler.release();
        }
        mMapView.onDestroy();
        // Matches the registration in initView, so no more property pushes reach this listener.
        MobileChannel.getInstance().unRegisterDownstreamListener(downstreamListener);
    }

    /**
     * 检查并申请权限
     *
     * @param activity   当前页面
     * @param permission 需要的权限
     */
    private static void verifyPermissions(final Activity activity, final String permission) {
        // Returns at once; the request, with code 1, is shown asynchronously, and any exception
        // from the check is only printed.
        try {
            //检测是否已有该权限
            int checkRecordPermision = ActivityCompat.checkSelfPermission(activity, permission);
            //没有权限则申请
            if (checkRecordPermision != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "DVR_CHANGE_REMOTE_CAMERA")
    public void changeRemoteCamera(DownstreamData.DvrStateBean dvrStateBean) {
        // Events without a camera id are ignored.
        if (dvrStateBean == null || dvrStateBean.getValue() == null || TextUtils.isEmpty(dvrStateBean.getValue().getCamId()))
            return;
        // The camera id is compared without case. "front" unchecks the box and "rear" checks it,
        // with a toast only when the box actually changes; any other id is ignored.
        if (dvrStateBean.getValue().getCamId().equalsIgnoreCase("front")) {
            if (changeCameraVideoCB.isChecked()) {
                changeCameraVideoCB.setChecked(false);
                ToastUtil.toast(R.string.change_front_camera_success);
            }
        } else if (dvrStateBean.getValue().getCamId().equalsIgnoreCase("rear")) {
            if (!changeCameraVideoCB.isChecked()) {
                changeCameraVideoCB.setChecked(true);
                ToastUtil.toast(R.string.change_back_camera_success);
            }
        }

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "LIMIT_NETWORK_ALIVE")
    public void limitBoxAlive(String msg) {
        // The usage-limit notice replaces any playback error dialog on screen, and is shown only
        // if it is not already visible.
        if (errorDialog != null && errorDialog.isShowing())
            errorDialog.dismiss();
        if (limitDialog != null && !limitDialog.isShowing())
            limitDialog.show();
    }
}
