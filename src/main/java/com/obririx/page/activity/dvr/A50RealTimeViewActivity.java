/*
 * Shows the live video feed of a Wi-Fi camera device and relays recording, snapshot and settings
 * commands to it through the AVAPIs command channel. Connecting is a chain of handler messages: 25
 * checks the Wi-Fi flag and starts DeviceStateThread, 21 starts SynchronousSystemTime, 20 runs
 * LinkCameraTask to read the device's status string into DVConfig, and 23 calls getVideoData.
 * Streaming uses three threads that share fields: SocketThread reads framed video over TCP into
 * mRecordQueue and copies a header flag into SHOW_RECORD_LABLE, DecodingThread paces queued frames
 * into SamMedia, and OpenLabelThread turns the flag into record-state messages. Background threads
 * reach the UI by posting to one of four handlers, and releaseVideoData stops every streaming
 * thread when the surface goes away or the Wi-Fi state changes. Settings arrive through EventBus
 * subscriber methods, and each one runs a one-shot send, wait and read thread whose reply picks
 * the handler message.
 */
package com.obririx.page.activity.dvr;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.allezo.camera.device.support.SnapProgressDialog;
import cn.allezo.camera.device.tool.AVAPIs;
import cn.allezo.camera.device.tool.DVConfig;
import cn.allezo.camera.device.tool.Logger;
import cn.allezo.camera.device.tool.SamMedia;
import cn.allezo.camera.device.tool.ScreenUtil;

import com.obririx.entity.FileNode;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseActivity;
import com.obririx.page.widget.popupwindow.A50RealTimeViewPopupWindowBuilder;
import com.obririx.page.widget.popupwindow.BasePopupWindow;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.database.dao.FileNodeDao;
import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.util.PermissionUtil;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 功能描述：A50型行车记录仪实时画面界面 <br>
 * 注意：连接流程由以下线程控制
 * <p>
 * 1 startDeviceStateThread 设备状态线程                        --------> 检查dvr设备状态是否准备好了
 * 2 startSynchronousSystemTimeThread 校准dvr系统内部时间线程   --------> 配置dvr时钟
 * 3 getVideoData中的SendStreamCmdThread 发送视频流命令线程     --------> 开启dvr视频流
 * 4 startShowLabelThread 显示标签状态线程                       --------> 检测录像状态
 */
public class A50RealTimeViewActivity extends BaseActivity {


    private final String TAG = getClass().getSimpleName();

    /**
     * Builds the explicit intent that opens this screen; onCreate reads no extras, so none need to
     * be added.
     */
    public static Intent initIntent(Context context) {
        return new Intent(context, A50RealTimeViewActivity.class);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hz_real_time_a50_view_activity;
    }

    /**
     * One-shot delay before the connection chain starts; it is cancelled in onPause and onDestroy
     * so a pending task cannot post message 25 to a screen that has left the foreground.
     */
    private Timer mTimer = null;
    /**
     * Target folder for downloaded snapshots; it ends with a separator so DownNetFile can append a
     * bare file name, e.g. "<app dir>/sport/" + "b.jpg".
     */
    private String pathName = "";
    /**
     * Formats the creation time stored in each snapshot's FileNode record.
     */
    private SimpleDateFormat mFormat01 = null;

    /**
     * Screen size measured once in onCreate; FullScreenSwitch reads both values with width and
     * height exchanged.
     */
    private int mScreenWidth;
    private int mScrrenHeight;

    private ImageView iv_camera_record;
    private ImageView iv_camera_snap;

    /**
     * Command channel shared by every worker thread below; DeviceStateThread and
     * ClosePreviewThread re-create it if it is null.
     */
    private AVAPIs mAvapIs;
    private DVConfig mConfig;

    /**
     * Plays the shutter sound in SnapThread's constructor; picNum is the sound id that load
     * returned for the raw resource.
     */
    private SoundPool picSp;        //拍照声音
    private int picNum;

    /**
     * Side settings panel built once in initSettingPopupWindow and dismissed in onDestroy if it is
     * still showing.
     */
    private BasePopupWindow settingWindow = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScreenWidth = ScreenUtil.ScreenWidth(getActivity());
        mScrrenHeight = ScreenUtil.ScreenHeight(getActivity());
        Logger.e(TAG, "mScreenWidth=" + mScreenWidth + ",mScrrenHeight" + mScrrenHeight);
        Logger.e(TAG, " 333333333 DeviceFragment    =====================onActivityCreated");
        // Keeps the display awake for as long as this window is shown, so the preview is not cut
        // off by screen timeout.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mFormat01 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The command library is initialised and its native code loaded before any worker thread
        // can call avSendIOCtrl.
        mAvapIs = AVAPIs.IOCTL_Initialize();
        mAvapIs.loadLibrary();
        // The frame queue must exist before getVideoData can run; SocketThread adds to it and
        // DecodingThread polls it without null checks.
        mRecordQueue = new ConcurrentLinkedQueue<>();
        pathName = DeviceTools.getAppDirectory(this) + File.separator + "sport" + File.separator;
        File mfile = new File(pathName);
        // The folder is created only when write permission is held; without it, a missing folder
        // makes the FileOutputStream in DownNetFile throw, which is reported through message 7.
        if (PermissionUtil.getInstance().hasWriteExternalPermission(this)) {
            if (!mfile.exists()) {
                mfile.mkdirs();
            }
        }
        // Up to 10 streams on the system audio stream; only the single shutter sound is loaded
        // into it.
        picSp = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        picNum = picSp.load(getActivity(), R.raw.camera_focus, 1);
        mConfig = new DVConfig(getActivity());
        // isWiFiConnection stays false until this receiver sees a connectivity broadcast, and
        // message 25 refuses to connect while it is false.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);      // 监听网络连接变化
        mFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);     // 监听wifi连接状态广播
        getActivity().registerReceiver(mBroadcastReceiver, mFilter);
        initView();
        initSettingPopupWindow();
        // Needs settingWindow, so it must come after initSettingPopupWindow, which is the first
        // place the field is set.
        if (Build.VERSION.SDK_INT >= 23) {
            settingWindow.setWindowLayoutType(WindowManager.LayoutParams.LAST_SUB_WINDOW);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching the callback here gives surfaceCreated the chance to supply mSurface, which
        // initMedia passes to the decoder as its render target.
        mSurfaceView = (SurfaceView) findViewById(R.id.sv_preview);
        mSurfaceView.getHolder().addCallback(mCallback);
        Logger.e(TAG, " 333333333 DeviceFragment    =====================onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        //    2秒后开始连接设备
        if (mTimer != null) {
            mTimer.cancel();
        }
        // The dialog stays up until a later handler message in the connection chain dismisses it,
        // on success or failure.
        startProgressDialog();
        mTimer = new Timer();
        // The Timer runs its task on a background thread; the message is routed through
        // runOnUiThread and then mHandler, so message 25 is handled on the main thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(25);
                    }
                });
            }
        }, 2000);

        Logger.e(TAG, " 333333333 DeviceFragment    =====================onResume");
    }

    @Override
    public void onPause() {
        // Only the pending start is cancelled here; streaming keeps running until surfaceDestroyed
        // calls releaseVideoData.
        super.onPause();
        Logger.e(TAG, " 333333333 DeviceFragment    =====================onPause");
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.e(TAG, " 333333333 DeviceFragment    =====================onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }

        // Dismissing the popup before the window goes away keeps it from outliving the activity.
        if (settingWindow != null && settingWindow.isShowing()) {
            settingWindow.dismiss();
        }
        Logger.e(TAG, " 333333333 DeviceFragment    =====================onDestroyView");
        // Drops queued mHandler messages, such as the delayed message 9 from a snapshot, so they
        // do not reach a destroyed activity; the other three handlers are not cleared here.
        mHandler.removeCallbacksAndMessages(null);
        Logger.e(TAG, " 333333333 DeviceFragment    =====================onDestroy");

        // Pairs with the registration in onCreate; the sound pool is released afterwards because
        // no snapshot can start once the activity is destroyed.
        if (mBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
        if (picSp != null) {
            picSp.release();
        }
    }

    /**
     * UI变量初始化
     **/
    private ImageView iv_camera_live_back;
    private FrameLayout fl_full_screen;
    protected ConstraintLayout toolBarCl;

    @Override
    public void initView() {
        iv_camera_record = (ImageView) findViewById(R.id.iv_video_state);
        iv_camera_snap = (ImageView) findViewById(R.id.iv_take_photo);
        LinearLayout ll_camera_list = (LinearLayout) findViewById(R.id.ll_real_time_a50_file);
        ImageView iv_set = (ImageView) findViewById(R.id.iv_set);
        iv_set.setOnClickListener(new setOnClick());
        ImageView iv_back = (ImageView) findViewById(R.id.iv_camera_live_back);
        // Later in this method FullBackOnClick is set on the same view, and that replaces this
        // listener, so a click on this button finishes the activity.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConnectDialog();
            }
        });
        fl_full_screen = (FrameLayout) findViewById(R.id.fl_full_screen);

        // The record, snap and preview listeners check isGetVideoDataSuccess and the Wi-Fi flag
        // before acting; the file list listener does not check them.
        ll_camera_list.setOnClickListener(new FileListOnClick());
        iv_camera_record.setOnClickListener(new CmdRecordOnClick());
        iv_camera_snap.setOnClickListener(new SnapOnClick());
        iv_camera_live_back = (ImageView) findViewById(R.id.iv_camera_live_back);
        mPreviewBG = (FrameLayout) findViewById(R.id.bg_preview);
        ImageButton imgbtn_preview = (ImageButton) findViewById(R.id.imgbtn_preview);
        mPreviewBG.setOnClickListener(new PreviewBgOnClick());
        imgbtn_preview.setOnClickListener(new PreviewBgOnClick());
        iv_camera_live_back.setOnClickListener(new FullBackOnClick());
        statueBarCl = (ConstraintLayout) findViewById(R.id.cl_statue_bar);
        toolBarCl = (ConstraintLayout) findViewById(R.id.cl_tool_bar);
        timeTv = (TextView) findViewById(R.id.tv_video_time);
    }

    protected ConstraintLayout statueBarCl = null;
    protected TextView timeTv = null;
    private Socket mSocket = null;
    /**
     * Definition codes shared by initMedia and the stream command; the code sent to the device
     * must match the decoder size chosen in initMedia.
     */
    private static final String LIVE_HIGH_DEFINITION_IMAGE = "0";//高清
    private static final String LIVE_LOW_DEFINITION_IMAGE = "1";//低清
    private static final String LIVE_MIDDLE_DEFINITION_IMAGE = "2";
    /**
     * TCP port that SocketThread connects to at the device IP reported by the command channel.
     */
    private final static int PORT = 9002;
    // 单帧数据上限：最高清晰度(1920x1080)下一帧未压缩YUV420图像的大小
    private static final int MAX_FRAME_LEN = 1920 * 1080 * 3 / 2;
    private static final String path = "samdv/";
    /**
     * Decoder created by initMedia and nulled by delMedia on the UI thread; DecodingThread reads
     * it concurrently, so it takes a local copy before each use.
     */
    private SamMedia samMedia = null;
    /**
     * Set only while the SurfaceView's surface exists; initMedia hands this value to the decoder.
     */
    private Surface mSurface = null;
    private SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mSurface = holder.getSurface();
            Logger.e(TAG, "surfaceCreated        mSurface = holder.getSurface();");
            // Restarts streaming when the surface comes back after a connection has already
            // succeeded, so returning to the screen does not rerun the whole connection chain.
            if (isGetVideoDataSuccess) {
                getVideoData();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Clearing the surface first means a later initMedia call cannot hand the decoder a
            // destroyed surface from this holder.
            mSurface = null;
            //释放视频预览
            releaseVideoData();
            hidenPreviewLable();
            Logger.e(TAG, "surfaceDestroyed       ");
        }
    };

    /**
     * Toggled only by FullScreenSwitchOnClick, which then finishes the activity.
     */
    private boolean ScreenState; //是否全屏状态
    /**
     * Written by the connectivity branch of mBroadcastReceiver: true only when the active network
     * is available and of Wi-Fi type.
     */
    private boolean isWiFiConnection;

    private String getWiFiName() {
        // Returns the SSID as WifiInfo reports it, or "" when no connection info is available.
        WifiManager wifiMgr = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiMgr.getConnectionInfo();
        return info != null ? info.getSSID() : "";
    }

    /**
     * Makes DecodingThread post message 2 once per run, on the first pass that has data; the
     * thread resets it when it exits.
     */
    private boolean IsShowState;
    private OpenLabelThread mOpenLabelThread;
    private FrameLayout mPreviewBG;

    /**
     * Must run on the main thread because it changes the record icon directly; the text label is
     * changed through mVideoHandler with arg1 1 for recording and 0 for paused.
     */
    private void switchRecordUIStatus(boolean isRecord) {
        Message msg = new Message();
        msg.what = 1;
        if (isRecord) {
            msg.arg1 = 1;
            iv_camera_record.setSelected(true);
        } else {
            msg.arg1 = 0;
            iv_camera_record.setSelected(false);
        }
        mVideoHandler.sendMessage(msg);
    }

    /**
     * Static, so the value outlives this instance and is shared across instances; message 23 sets
     * it, and closePrewThread and the Wi-Fi-change branch of the receiver clear it.
     */
    public static boolean isGetVideoDataSuccess = false;
    /**
     * Holds the flag passed to startDeviceStateThread; message 25 passes 0.
     */
    private int clickFlag = 0;
    /**
     * Main-thread dispatcher for connection steps (25, 21, 20, 23), connection failures (109, 99,
     * 100, 101), record-label updates (3, 4, 12) and snapshot results (5, 6, 7, 9, 1000); it
     * overrides dispatchMessage, so every code goes straight into this switch.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 2: // 1. 开始解码线程   显示预览
                    stopWaitAnimation(); // 停止动画
                    Logger.e(TAG, "Handler    2  // 3. 开始解码后，不需要显示预览 progressdialog 了");
                    //  显示预览
                    mPreviewBG.setVisibility(View.GONE);
                    break;

                // Posted every 500 ms by OpenLabelThread while the frame header flag reads 111;
                // the global record state it sets decides whether the record button starts or
                // stops recording.
                case 3: // 2. 显示录像标签
                    Config.CAMERA_RECORD_STATE = true;
                    switchRecordUIStatus(true);
                    showRecordGsensorEvent(false);
                    break;
                case 4:   // 2.  隐藏录像标签
                    Config.CAMERA_RECORD_STATE = false;
                    switchRecordUIStatus(false);
                    showRecordLable(false);
                    showRecordGsensorEvent(false);
                    break;
                case 11: // 2. 录音 设置 失败
                    stopProgressDialog();
                    break;
                case 10: // 2. 显示 录音设置
                    int record = msg.arg1;
                    mConfig.setRecordState(record);
                    stopProgressDialog();
                    if (mConfig.getRecordState() == 0) {
                        ToastUtil.toast(getString(R.string.stop_mic_record));
                    } else {
                        ToastUtil.toast(getString(R.string.start_mic_record));
                    }
                    Logger.e(TAG, "handler   显示    录音设置  record==" + record);

                    break;

                // Posted while the header flag reads 110; it differs from case 3 only in passing
                // true to showRecordGsensorEvent.
                case 12:
                    Config.CAMERA_RECORD_STATE = true;
                    switchRecordUIStatus(true);
                    showRecordGsensorEvent(true);

                    break;
                // Runs on the shared cached pool rather than AsyncTask's default executor, so it
                // is not queued behind another task such as a record request.
                case 20: // 2.2     同步时间完毕，开始获取设备数据
                    LinkCameraTask mCameraTask = new LinkCameraTask();
                    mCameraTask.executeOnExecutor(FULL_TASK_EXECUTOR);
                    Logger.e(TAG, "Handler    20  //2.2     同步时间完毕，开始获取设备数据");
                    break;

                // DeviceStateThread has already left its loop after posting 21;
                // stopDeviceStateThread clears the field so a later message 25 can start a fresh
                // one.
                case 21: //  2.1    获取设备状态成功，说明连接正确，开始同步时间
                    startSynchronousSystemTimeThread();
                    stopDeviceStateThread();
                    Logger.e(TAG, "Handler    21  //2.1    获取设备状态成功，说明连接正确，开始同步时间");
                    break;
                // After this, surfaceCreated and the click handlers treat the device as connected;
                // getVideoData needs mSurface to be set before the decoder can render.
                case 23://  2.3 获取设备数据成功，可以开始传输视频流了
                    isGetVideoDataSuccess = true;
                    if (mConfig.getVideoResolution() == 0) { // 高清
                    }
                    mPreviewBG.setVisibility(View.GONE);
                    if (mConfig.getRecordState() == 0) {
                    }
                    getVideoData();
                    stopProgressDialog();
                    Logger.e(TAG, "Handler    23  //2.3     获取设备数据成功，可以开始传输视频流");
                    break;
                case 99://   三、发送视频流命令，返回null,说明连接断开了。不能开始接收视频流
                    ToastUtil.toast(getString(R.string.connect_unstable));
                    Logger.e(TAG, "Handler    99   //三、发送视频流命令，返回null,说明连接断开了。不能开始接收视频流");
                    stopProgressDialog();
                    break;
                case 100://   3.   SocketThread 获取视频数据失败
                    Logger.e(TAG, "Handler    100  //3.   SocketThread 获取视频数据失败");
                    ToastUtil.toast(getString(R.string.connect_unstable));
                    stopProgressDialog();
                    break;
                case 101:
                    ToastUtil.toast(getString(R.string.connect_unstable));
                    stopProgressDialog();
                    break;
                case 109: // 2.1   获取设备状态失败，连接异常，提示用户
                    ToastUtil.toast(getString(R.string.wifi_error_or_connect_unstable));
                    Logger.e(TAG, "Handler    109  //2.1    获取设备状态失败，连接异常，提示用户");
                    stopDeviceStateThread();
                    stopProgressDialog();
                    break;
                // Posted by the delay set in onResume; the Wi-Fi check reads only the receiver's
                // flag and does not compare network names.
                case 25: //  wifi不对，去连接后返回回来执行
                    if (isConnectDeviceWifi()) {
                        startDeviceStateThread(0);
                    } else {
                        stopProgressDialog();
                        ToastUtil.toast(getString(R.string.not_connect_device_wifi));
                    }
                    Logger.e(TAG, "Handler    25  //wifi不对，去连接后返回回来执行	");
                    break;
                // Message 9, sent 1500 ms later, dismisses the dialog again; by then
                // stopProgressDialog has already nulled it, so that second call does nothing.
                case 5: // 1. 拍照成功
                    ToastUtil.toast(getString(R.string.photo_album_success));
                    stopProgressDialog();
                    mHandler.sendEmptyMessageDelayed(9, 1500);
                    break;
                // Stores the downloaded snapshot record on the main thread; a database exception
                // is swallowed, so only the record is lost while the file stays on disk.
                case 1000:
                    if ((msg.obj != null) && (msg.obj instanceof FileNode)) {
                        FileNode node = (FileNode) msg.obj;
                        try {
                            FileNodeDao.getInstance(A50RealTimeViewActivity.this).insert(node);
                        } catch (Exception e) {
                        }
                    }
                    break;
                case 6: // 拍照 失败
                    stopProgressDialog();
                    ToastUtil.toast(getString(R.string.snap_failure));
                    break;
                case 7: // 保存照片 失败
                    ToastUtil.toast(getString(R.string.save_album_failed));
                    stopProgressDialog();
                    break;
                case 8:
                    Bitmap obj = (Bitmap) msg.obj;
                    break;

                case 9:  // 去掉拍照状态
                    stopProgressDialog();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Handles replies from the resolution, duration and G-sensor threads: code 0, 1 or 2 stores
     * arg1 and posts it on EventBus under a result tag, 99 means the device did not answer "1",
     * and 100 means the requested value already matched the stored one, so nothing was sent.
     */
    private Handler mSetHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 0:                             //视频分辨率 设置 返回
                {
                    int Resolution = msg.arg1;
                    mConfig.setVideoResolution(Resolution);
                    Toast.makeText(A50RealTimeViewActivity.this, getString(R.string.set_success), Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(Resolution, "TAG_DVR_A50_SET_VIDEORESOLUTION_RESULT");
                    stopProgressDialog();
                }
                break;
                case 1:                           //视频时长设置  设置返回
                {
                    int VideoTime = msg.arg1;
                    mConfig.setVideoTime(VideoTime);
                    Toast.makeText(A50RealTimeViewActivity.this, getString(R.string.set_success), Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(VideoTime, "TAG_DVR_A50_SET_VIDEODURATION_RESULT");
                    stopProgressDialog();
                }
                break;
                case 2:                           //gsensor 设置  设置返回
                {
                    int gsensor = msg.arg1;
                    mConfig.setG_sensorState(gsensor);
                    Toast.makeText(A50RealTimeViewActivity.this, getString(R.string.set_success), Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(gsensor, "TAG_DVR_A50_SET_GSENSOR_RESULT");
                    stopProgressDialog();
                }
                break;
                case 3:                            //频率设置  设置返回
                {
                    int frequency = msg.arg1;
                    mConfig.setDevFrequency(frequency);
                    Toast.makeText(A50RealTimeViewActivity.this, getString(R.string.set_success), Toast.LENGTH_SHORT).show();
                    stopProgressDialog();
                }
                break;
                case 99:
                    Toast.makeText(A50RealTimeViewActivity.this, getString(R.string.set_failure), Toast.LENGTH_SHORT).show();
                    stopProgressDialog();
                    break;
                case 100:
                    stopProgressDialog();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Handles replies from the watermark, mute, format, parking-monitor and factory-reset threads;
     * most codes store arg1 in DVConfig and post it on EventBus under a result tag.
     */
    private Handler mSimpleSetHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 0:                             //水印 设置 返回
                {
                    int osd = msg.arg1;
                    mConfig.setOSDState(osd);
                    EventBus.getDefault().post(osd, "TAG_DVR_A50_SET_WATERMARK_RESULT");
                    stopProgressDialog();
                }
                break;
                case 1:                           //录音设置  设置返回
                {
                    int record = msg.arg1;
                    mConfig.setRecordState(record);
                    EventBus.getDefault().post(record, "TAG_DVR_A50_SET_VIDEOMUTE_RESULT");
                    stopProgressDialog();
                }
                break;
                case 2:                           //格式化tf卡返回
                    // obj holds the reply string from FormatTFCardThread, and only "70" counts as
                    // success; that thread posts code 2 only with that value.
                    if (msg.obj.equals("70")) {
                        Toast.makeText(A50RealTimeViewActivity.this, getString(R.string.format_success), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(A50RealTimeViewActivity.this, getString(R.string.format_failure), Toast.LENGTH_SHORT).show();
                    }
                    stopProgressDialog();
                    break;
                case 3:
                    Toast.makeText(A50RealTimeViewActivity.this, getString(R.string.set_success), Toast.LENGTH_SHORT).show();
                    stopProgressDialog();
                    break;

                // Both toasts are queued and shown one after the other; local settings go back to
                // defaults and the screen closes, so the next entry reconnects from scratch.
                case 4:                                                // 恢复出厂设置
                    Toast.makeText(A50RealTimeViewActivity.this, getString(R.string.set_success), Toast.LENGTH_SHORT).show();//设置成功
                    Toast.makeText(A50RealTimeViewActivity.this, getString(R.string.device_reboot), Toast.LENGTH_SHORT).show();//正在重启设备...
                    stopProgressDialog();
                    mConfig.restoreDefaultValue();
                    finish();
                    break;
                case 5:                                     // CBVS 设置返回
                {
                    int cbvs = msg.arg1;
                    mConfig.setCVBSState(cbvs);
                    stopProgressDialog();
                }
                break;

                case 6:                         //停车监控
                {
                    int parkingMonitor = msg.arg1;
                    mConfig.setParkingMonitor(parkingMonitor);
                    EventBus.getDefault().post(parkingMonitor, "TAG_DVR_A50_SET_PARKINGMONITOR_RESULT");
                    stopProgressDialog();
                }
                break;

                case 99:
                    stopProgressDialog();
                    Toast.makeText(A50RealTimeViewActivity.this, getString(R.string.set_failure), Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Changes only the recording text label; it is separate from mHandler and is fed by
     * switchRecordUIStatus and by startRecordTask's result.
     */
    private Handler mVideoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (msg.arg1 == 1) {
                        timeTv.setText(R.string.recording);
                    } else {
                        timeTv.setText(R.string.recording_pause);
                    }
                    break;
            }
        }
    };

    /**
     * Time of the last Wi-Fi state broadcast, used to debounce bursts of broadcasts.
     */
    private double lastTime;

    /**
     * Runs on the main thread; any Wi-Fi network state change that passes the debounce tears down
     * the stream and marks the session as not connected, so the user must reconnect.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mNetWorkInfo = manager.getActiveNetworkInfo();
                if (mNetWorkInfo != null && mNetWorkInfo.isAvailable() &&
                        mNetWorkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    isWiFiConnection = true;
                } else {
                    isWiFiConnection = false;
                }
            } else if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                Logger.e(TAG, " wifi change");
                double currentTime = System.currentTimeMillis();
                // 1秒内的重复广播只处理一次
                boolean isTwoEvent = (currentTime - lastTime) < 1000;
                // lastTime is updated even for skipped events, so a steady burst keeps being
                // suppressed: broadcasts at 0, 500 and 1200 ms are handled, skipped (500 ms gap)
                // and skipped (700 ms gap from the 500 ms event).
                lastTime = currentTime;
                if (!isTwoEvent) {
                    Logger.e(TAG, " wifi change                   2222222222222222222");
                    isGetVideoDataSuccess = false;
                    releaseVideoData();
                    hidenPreviewLable();
                    switchRecordUIStatus(false);
                    Logger.e(TAG, " wifi change                   333333333333333333333");
                }
            }
        }
    };

    /**
     * Local path of the snapshot being downloaded; the IOException path deletes this file if an
     * output stream was opened.
     */
    private String downUrl = "";

    /**
     * Byte count of the last read in DownNetFile; SocketThread uses its own local variable of the
     * same name.
     */
    int numread = 0;

    /**
     * 视频流接收
     **/
    private void startSocket() {
        // Only one socket thread runs at a time; the running flag is set before start() so the
        // first loop checks see it as running.
        if (mSocketThread == null) {
            mSocketThread = new SocketThread();
            mSocketThread.startSocketThread();
            mSocketThread.start();
        }
    }

    private void stopSocket() {
        // Clears only the flag; a thread blocked in read keeps waiting until ClosePreviewThread
        // closes the socket or data arrives.
        if (mSocketThread != null) {
            mSocketThread.stopSocketThread();
            mSocketThread = null;
        }
    }


    /**
     * Set by SocketThread when it queues a frame and cleared by releaseVideoData and by
     * SocketThread's normal exit; DecodingThread idles in 33 ms sleeps while it is false.
     */
    private boolean MediaDecoding;// 是否已收到视频数据，控制解码线程
    private void initMedia(String definition) {
        // The decoder is created only once per session; delMedia must run before another
        // definition can take effect. getVideoData passes the low code, which selects 848×480 and
        // mode 2.
        if (samMedia == null) {
            samMedia = new SamMedia();  //解码库
            switch (definition) {//视频清晰度
                case LIVE_LOW_DEFINITION_IMAGE://低清
                    samMedia.initVideo(mSurface, 848, 480, null, 2);
                    break;
                case LIVE_MIDDLE_DEFINITION_IMAGE://中等清
                    samMedia.initVideo(mSurface, 1280, 720, null, 1);
                    break;
                case LIVE_HIGH_DEFINITION_IMAGE://高清
                    samMedia.initVideo(mSurface, 1920, 1080, null, 0);
                    break;
            }
        }
    }

    /**
     * Releases the renderer and nulls the field; DecodingThread checks its local copy for null, so
     * it stops feeding frames after this.
     */
    private void delMedia() {
        if (samMedia != null) {
            samMedia.releaseVideo();  //释放图像渲染
            samMedia = null;
        }
    }

    // 视频流帧头中的录像状态标记
    private static int SHOW_RECORD_LABLE = 99;

    /**
     * 全屏切换
     **/
    private void FullScreenSwitch(boolean enable) {
        // The landscape params use the height measured in onCreate as their width and the width as
        // their height; the back button and full-screen frame are shown only in landscape.
        if (enable) {
            LinearLayout.LayoutParams landscape = new LinearLayout.LayoutParams(
                    mScrrenHeight, mScreenWidth);
            getActivity().setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ScreenUtil.isStateShow(getActivity(), true);
            iv_camera_live_back.setVisibility(View.VISIBLE);
            fl_full_screen.setVisibility(View.VISIBLE);
        } else {
            getActivity().setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ScreenUtil.isStateShow(getActivity(), false);
            iv_camera_live_back.setVisibility(View.GONE);
            fl_full_screen.setVisibility(View.GONE);
        }
        Logger.d(TAG, "FullScreenSwitch   是否全屏  enable==" + enable);
    }

    private void startDecoding() {
        // Same guard as startSocket; after stopDecoding nulls the field, a new thread can start
        // while the old one finishes its current pass and sees its flag cleared.
        if (mDecodingThread == null) {
            mDecodingThread = new DecodingThread();
            mDecodingThread.startDecodingThread();
            mDecodingThread.start();
        }
    }

    private void stopDecoding() {
        if (mDecodingThread != null) {
            mDecodingThread.stopDecodingThread();
            mDecodingThread = null;
        }
    }

    private void startShowLabelThread() {
        if (mOpenLabelThread == null) {
            mOpenLabelThread = new OpenLabelThread();
            mOpenLabelThread.startOpenLabelThread();
            mOpenLabelThread.start();
        }
    }

    private void stopShowLabelThread() {
        if (mOpenLabelThread != null) {
            mOpenLabelThread.stopOpenLabelThread();
            mOpenLabelThread = null;
        }
    }

    private AnimationDrawable animationDrawable;

    private void startWaitAnimation() {
        if (animationDrawable == null) {
        }
    }

    private void stopWaitAnimation() {
        // Stops and drops the animation if one was set; it is called both when the first frame
        // arrives and on release.
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable = null;
        }
    }

    /**
     * 小端字节序转int
     **/
    private int ByteToInt(byte[] buffer, int offset) {
        // Reads four bytes as a little-endian int, masking each byte because Java bytes are
        // signed; e.g. bytes 00 10 0E 00 give 0x0E1000 = 921600. A fourth byte of 0x80 or more
        // gives a negative value, which SocketThread rejects.
        return ((buffer[offset + 0] & 0xFF) << 0) | ((buffer[offset + 1] << 8) & 0xFF00) | ((buffer[offset + 2] << 16) & 0xFF0000) | ((buffer[offset + 3] << 24) & 0xFF000000);
    }

    /**
     * True from releaseVideoData until the next getVideoData; while set, SocketThread reads frames
     * but does not queue them.
     */
    private boolean IsSleep;

    /**
     * 休眠函数
     **/
    private void sleeps(long time) {
        // An interrupt is only logged, so the worker threads are stopped through their running
        // flags, not through interruption.
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示正在工作进度条
     **/
    private SnapProgressDialog mProgressDialog;

    private void startProgressDialog() {
        // Reuses a dialog that is still open and gives only a new one the loading text, so a
        // message set by setProgressDialogMeg survives a later start call.
        if (mProgressDialog == null) {
            mProgressDialog = new SnapProgressDialog(getActivity());
            mProgressDialog.setMessage(getString(R.string.being_loaded));
        }
        mProgressDialog.show();
    }

    private void setProgressDialogMeg(String message) {
        // Changes the text of the current dialog or creates one with it; DeviceStateThread and
        // SynchronousSystemTime call it from their constructors, on the thread that creates them.
        if (mProgressDialog == null) {
            mProgressDialog = new SnapProgressDialog(getActivity());
            mProgressDialog.setMessage(message);
        } else {
            mProgressDialog.setMessage(message);
        }
        mProgressDialog.show();
    }

    private void stopProgressDialog() {
        // Nulling after dismiss means the next start builds a fresh dialog with the default
        // loading text.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    //视频帧队列
    private ConcurrentLinkedQueue<byte[]> mRecordQueue = null;
    private DecodingThread mDecodingThread;
    private SocketThread mSocketThread;
    private SurfaceView mSurfaceView;
    /**
     * DecodingThread posts message 2 only while this is true; the only value shown for it is true.
     */
    public boolean isDeviceFragment = true;
    /**
     * Static cached pool shared by every instance; LinkCameraTask and startRecordTask run on it,
     * so they can run in parallel instead of one after another.
     */
    private static ExecutorService FULL_TASK_EXECUTOR = Executors.newCachedThreadPool();

    /**
     * 下载拍照文件
     **/
    private void DownNetFile(String path) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            URL url = new URL(path);
            URLConnection urlConnection = url.openConnection();
            // Runs on SnapThread's thread. The read timeout is not set here, so getReadTimeout
            // returns the default 0 and the download goes ahead.
            if (urlConnection.getReadTimeout() != 5) {
                downUrl = pathName + getFileName(path); //文件路径
                inputStream = urlConnection.getInputStream(); //文件下载 输入流
                outputStream = new FileOutputStream(downUrl); //文件下载 输出流
                int count = 0;
                byte[] b = new byte[4096];
                // Copies in 4096-byte chunks; count totals the bytes written and becomes the file
                // size in the FileNode.
                while (true) {
                    numread = inputStream.read(b);
                    // End of stream: the success message is posted before the record message, so
                    // the toast appears even if building the record fails.
                    if (numread == -1) {
                        mHandler.sendEmptyMessage(5);
                        Message msg = new Message();
                        msg.what = 1000;

                        FileNode node = null;

                        try {
                            // Any exception while building the record leaves node null, and then
                            // no 1000 message is posted; the file itself is already complete.
                            node = new FileNode(getFileName(path), FileNode.Format.jpeg, count, mFormat01.format(new Date()), downUrl, "LIST_TYPE_SPORT", "A50", "");
                            node.mAttr = "RW";
                        } catch (Exception e) {
                        }

                        if (node != null) {
                            msg.obj = node;
                            mHandler.sendMessage(msg);
                        }
                        inputStream.close();
                        outputStream.flush();
                        outputStream.close();
                        break;

                    }
                    outputStream.write(b, 0, numread);
                    count += numread;
                }
            }
        } catch (IOException e) {
            // Closes both streams quietly and deletes the partial file only if the output stream
            // had been opened, then posts message 7 for the failure toast.
            e.printStackTrace();
            closeQuietly(inputStream);
            closeQuietly(outputStream);
            if (outputStream != null) {
                new File(downUrl).delete();
            }
            mHandler.sendEmptyMessage(7);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        // Swallows close failures so cleanup after an error cannot raise a second exception.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    private String getFileName(String pathandname) {
        // Takes the text after the last '/': "a/b.jpg" gives "b.jpg", a path without '/' is
        // returned whole, and a trailing '/' gives a blank name, which becomes "tmp".
        int start = pathandname.lastIndexOf('/');
        String filename = pathandname.substring(start + 1);
        if ("".equals(filename.trim()))
            filename = "tmp";
        return filename;
    }

    public void closePrewThread() {
        // The stream is torn down before Wi-Fi is disconnected; the disconnect then fires the
        // receiver's Wi-Fi branch, whose second release is harmless because each stop step checks
        // its field for null.
        isGetVideoDataSuccess = false;
        releaseVideoData();
        WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int networkId = wifiManager.getConnectionInfo().getNetworkId();
        // Disables the current network as well as disconnecting from it, so the device may stay
        // off the network until it is re-enabled elsewhere.
        wifiManager.disableNetwork(networkId);
        wifiManager.disconnect();
        hidenPreviewLable();
        switchRecordUIStatus(false);
    }

    private String getSystemTime() {
        // Fourteen digits from year to second with no separators; this is the value
        // SynchronousSystemTime sends to the device.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        return df.format(new Date());
    }

    private SynchronousSystemTime mSystemTime;

    private void startSynchronousSystemTimeThread() {
        // One sync thread at a time; the constructor changes the dialog text, so this has to be
        // called on the main thread, as message 21 does.
        if (mSystemTime == null) {
            mSystemTime = new SynchronousSystemTime();
            mSystemTime.startSynchronousSystemTimeThread();
            mSystemTime.start();
        }
    }

    private void stopSynchronousSystemTimeThread() {
        if (mSystemTime != null) {
            mSystemTime.stopSynchronousSystemTimeThread();
            mSystemTime = null;
        }
    }

    private void sleepThread(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 连接设备，返回初始化 A50 DVR 参数，和设备初始数据值
     **/
    private void SetCamParameters(String cam_resolution, String cam_video_states, String cam_video_time, String cam_video_osd, String cam_record_states, String cam_g_sensor, String cam_volume, String cam_sdcard_space, String cam_dev_time,
                                  String cam_version, String cam_ip, String cam_frequency, String cam_sdcard_distribution, String cvbs, String parkingMonitor, String sdcard_free, String sdcard_write, String sdcard_lifetime) {

        /* 分辨率  */
        switch (cam_resolution) {
            // Maps status fields into DVConfig: resolution codes "0" to "2" are stored as they are
            // and anything else becomes 99; the on/off fields store 0 only for "0" and 1 for any
            // other value.
            case "0":
                mConfig.setVideoResolution(0);
                break;
            case "1":
                mConfig.setVideoResolution(1);
                break;
            case "2":
                mConfig.setVideoResolution(2);
                break;
            default:
                mConfig.setVideoResolution(99);
                break;
        }

		/* 视频 获取  */
        if (cam_video_states.equals("0")) {
        }

		/* 视频时长   */
        switch (cam_video_time) {
            // The device reports segment length as "1", "3" or "5", stored as index 0, 1 or 2;
            // SetVideoTimeThread maps the index back. Any other value leaves the stored setting
            // unchanged.
            case "1":
                mConfig.setVideoTime(0);
                break;
            case "3":
                mConfig.setVideoTime(1);
                break;
            case "5":
                mConfig.setVideoTime(2);
                break;
            default:
                break;
        }

		/* 视频水印  */
        if (cam_video_osd.equals("0")) {
            mConfig.setOSDState(0);
        } else {
            mConfig.setOSDState(1);
        }

		/* 录制(声音)  */
        if (cam_record_states.equals("0")) { // 录音开关
            mConfig.setRecordState(0);
        } else {
            mConfig.setRecordState(1);
        }

		/* Gsensor */
        switch (cam_g_sensor) {
            case "0":
                mConfig.setG_sensorState(0);
                break;
            case "1":
                mConfig.setG_sensorState(1);
                break;
            case "2":
                mConfig.setG_sensorState(2);
                break;
            case "3":
                mConfig.setG_sensorState(3);
                break;
            default:
                break;
        }

		/* cvbs  */
        if (cvbs.equals("0")) {
            // CVBS and parking monitor follow the same rule as watermark and audio: "0" is off and
            // any other text is on.
            mConfig.setCVBSState(0);
        } else {
            mConfig.setCVBSState(1);
        }
		/* 停车监控  */
        if (parkingMonitor.equals("0")) {
            mConfig.setParkingMonitor(0);
        } else {
            mConfig.setParkingMonitor(1);
        }
		/* 音量  */
        mConfig.setVolume(Integer.parseInt(cam_volume));

		/* Sd总容量*/
        mConfig.setSDCardSpace(cam_sdcard_space);
		/* Sd剩余容量*/
        mConfig.setSDCardFree(sdcard_free);
		/* Sd擦写次数*/
        mConfig.setSDCardWrite(sdcard_write);
		/* Sd卡寿命*/
        mConfig.setSDCardLifeTime(sdcard_lifetime);
		/* Sd卡分布*/
        mConfig.setSDCardDistribution(cam_sdcard_distribution);
		/* 设备时间  */
        mConfig.setSetTime(cam_dev_time);
		/* 固件版本  */
        mConfig.setVersion(cam_version);
		/* 设备ip  */
        mConfig.setDevIp(cam_ip);
		/* 频率  */
        mConfig.setDevFrequency(Integer.parseInt(cam_frequency));

        // Posted only after every field above is stored; a non-numeric volume or frequency throws
        // before this point, and LinkCameraTask's catch reports connection failure with the
        // earlier fields already written.
        EventBus.getDefault().post(mConfig, "TAG_DVR_A50_ALL_SET_PARAMS");

    }

    private DeviceStateThread mDeviceStateThread;

    private void startDeviceStateThread(int flag) {
        // The flag is recorded even when a device-state thread is already running and no new one
        // starts.
        clickFlag = flag;
        if (mDeviceStateThread == null) {
            mDeviceStateThread = new DeviceStateThread();
            mDeviceStateThread.startDeviceStateThread();
            mDeviceStateThread.start();
        }
    }

    private void stopDeviceStateThread() {
        if (mDeviceStateThread != null) {
            mDeviceStateThread.stopDeviceStateThread();
            mDeviceStateThread = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only shows the dialog; the connection itself restarts from onResume's delayed message
        // 25, since onResume follows this callback.
        if (requestCode == 2017) {
            startProgressDialog();
            Logger.e(TAG, "连接wifi,返回      onActivityResult");
        }
    }

    private void showConnectDialog() {

    }

    private boolean isConnectDeviceWifi() {
        // Reflects only the receiver's last connectivity broadcast, not whether the network
        // belongs to the device.
        return isWiFiConnection;
    }

    private void getVideoData() {
        // Cleared first so SocketThread queues frames from the start of this session.
        IsSleep = false;
        // The decoder is sized for the low definition, matching the definition code that
        // SendStreamCmdThread asks the device for.
        initMedia(LIVE_LOW_DEFINITION_IMAGE);  //渲染库初始化
        //		发送视频流命令
        new SendStreamCmdThread().start();
        //			启动解码播放线程
        startDecoding();
        startShowLabelThread();
    }

    private void releaseVideoData() {
        Logger.d(TAG, "releaseVideoData");
        // Both flags are changed before delMedia, so the socket thread stops queuing and the
        // decoder loop goes idle while the renderer is released.
        IsSleep = true;
        MediaDecoding = false;
        delMedia();  // 释放图像渲染
        stopSocket();   // 停止socket线程
        stopDecoding();  // 停止解码线程
        stopShowLabelThread();
        // Resetting the flag makes OpenLabelThread's successor, and the next session, start in the
        // not-recording state until a header says otherwise.
        SHOW_RECORD_LABLE = 99;
        stopDeviceStateThread();
        stopSynchronousSystemTimeThread();
        stopWaitAnimation();
        // ClosePreviewThread takes its socket reference when it is constructed, so it must be
        // created before mSocket is nulled on the next line.
        new ClosePreviewThread().start();
        mSocket = null;
    }

    private void hidenPreviewLable() {
        // Shows the placeholder layer over the video area again.
        mPreviewBG.setVisibility(View.VISIBLE);
        showRecordGsensorEvent(false);
    }

    private class ClosePreviewThread extends Thread {
        // Taken when the thread is created, so a socket opened by a later start is not touched.
        private final Socket mCloseSocket = mSocket;

        @Override
        public void run() {
            if (mAvapIs == null) {
                mAvapIs = AVAPIs.IOCTL_Initialize();
            }
            // Tells the device to stop streaming, then shuts the socket down, which unblocks any
            // read in SocketThread with a closed-socket error that its catch does not report.
            mAvapIs.avSendIOCtrl(0, mAvapIs.CLOSEAMOUT_ENABEL, "", 0);
            if (mCloseSocket != null) {
                try {
                    mCloseSocket.shutdownInput();
                    mCloseSocket.shutdownOutput();
                    mCloseSocket.close();
                    Logger.e(TAG, "   关闭预览    mSocket置空");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private startRecordTask mRecordTask;

    private class startRecordTask extends AsyncTask<Void, Void, String> {

        private boolean isRecord;

        startRecordTask(boolean isRecord) {
            this.isRecord = isRecord;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            startProgressDialog();
        }

        @Override
        protected String doInBackground(Void... voids) {
            String result = null;
            // Up to five tries, each sending the command, waiting 200 ms and reading the reply;
            // "1", "2" or "3" ends the loop, and any other reply or null sends again.
            if (isRecord) {
                for (int i = 0; i < 5; i++) {
                    mAvapIs.avSendIOCtrl(0, mAvapIs.RECORD_START, "", 0);
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    result = mAvapIs.avRecvIOCtrl(0, mAvapIs.RECORD_START);
                    if (result != null) {
                        switch (result) {
                            case "1":
                            case "2":
                            case "3":
                                return result;
                        }
                    }
                }
            } else {
                for (int i = 0; i < 5; i++) {
                    mAvapIs.avSendIOCtrl(0, mAvapIs.RECORD_STOP, "", 0);
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    result = mAvapIs.avRecvIOCtrl(0, mAvapIs.RECORD_STOP);
                    if (result != null) {
                        switch (result) {
                            case "1":
                            case "2":
                            case "3":
                                return result;
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Null means five tries passed without a recognised reply, and it shows the same
            // failure toast as "2".
            if (result != null) {
                switch (result) {
                    // Only the text label changes here; the record icon and the global record
                    // state follow from OpenLabelThread once the frame header flag changes.
                    case "1":
                        Message msg = new Message();
                        msg.what = 1;
                        if (isRecord) {
                            ToastUtil.toast(getString(R.string.start_video));
                            msg.arg1 = 1;
                        } else {
                            ToastUtil.toast(getString(R.string.stop_video));
                            msg.arg1 = 0;
                        }
                        mVideoHandler.sendMessage(msg);
                        // 状态已经改变
                        break;
                    case "2":
                        ToastUtil.toast(getString(R.string.set_failure));
                        break;
                    case "3":
                        ToastUtil.toast(getString(R.string.tf_card_not_detected));
                        break;
                }
            } else {
                ToastUtil.toast(getString(R.string.set_failure));
            }
            stopProgressDialog();
        }
    }

    private class OpenLabelThread extends Thread {
        private boolean isRunning;

        void startOpenLabelThread() {
            isRunning = true;
        }

        void stopOpenLabelThread() {
            isRunning = false;
        }

        @Override
        public void run() {
            // Re-sends the current state every 500 ms even when it has not changed, so the record
            // UI is refreshed twice a second until the flag is cleared.
            while (isRunning) {
                if (SHOW_RECORD_LABLE == 111) {
                    mHandler.sendEmptyMessage(3); // 显示录像状态
                    sleeps(500);
                } else if (SHOW_RECORD_LABLE == 110) {
                    mHandler.sendEmptyMessage(12); // 显示录像状态(gsensor事件)
                    sleeps(500);
                } else {
                    mHandler.sendEmptyMessage(4);
                    sleeps(500);
                }
            }
        }
    }

    private class DecodingThread extends Thread {
        private boolean isRunning;

        void startDecodingThread() {
            isRunning = true;
        }

        void stopDecodingThread() {
            isRunning = false;
        }

        @Override
        public void run() {
            // Pacing state is per thread, so each new DecodingThread polls its first frame at once
            // without waiting.
            long pretime = 0;
            long curtime;
            long gap;
            int buf_cnt;
            byte[] buff;
            boolean first_frame = true;
            while (isRunning) {
                if (MediaDecoding) {
                    // Posts message 2 once per thread run, which hides the placeholder and stops
                    // the wait animation when data first arrives.
                    if (!IsShowState && isDeviceFragment) {
                        IsShowState = true;
                        mHandler.sendEmptyMessage(2);
                    }
                    if (first_frame) {
                        first_frame = false;
                        pretime = System.nanoTime();
                        buff = mRecordQueue.poll();
                    } else {
                        buf_cnt = mRecordQueue.size();
                        curtime = System.nanoTime();
                        // 队列积压越多，帧间隔越短
                        gap = 1000 / (30 + (buf_cnt / 3)) * 1000000L;
                        if ((curtime - pretime) < gap) {
                            sleeps(2);
                            continue;
                        } else {
                            pretime = curtime;
                        }
                        buff = mRecordQueue.poll();
                    }
                    // samMedia is nulled by delMedia on the UI thread while this loop may still be
                    // running, so it is read once and a polled frame is passed to the decoder only
                    // if the decoder is still present.
                    SamMedia media = samMedia;
                    if (buff != null && media != null) {
                        media.OnEncodeVideo(buff, buff.length);
                    }
                } else {
                    // No frames yet, so the loop polls about 30 times a second without using the
                    // queue.
                    sleeps(33);
                }
            }
            Logger.e(TAG, "stopDecoding    停止解码线程");
            // Lets the next DecodingThread post message 2 again.
            IsShowState = false;
        }
    }

    private class SocketThread extends Thread {
        private boolean isRunning;

        SocketThread() {
        }

        void startSocketThread() {
            isRunning = true;
        }

        void stopSocketThread() {
            isRunning = false;
        }

        @Override
        public void run() {
            int numread;

            try {
                // A socket left from a session that has not been cleared makes this thread skip
                // everything and exit; releaseVideoData nulls mSocket so the next session opens a
                // new one.
                if (mSocket == null) {
                    mSocket = new Socket(mAvapIs.IOCTL_GET_DeviceIp(), PORT);
                    mSocket.setReceiveBufferSize(32 * 1024);
                    mSocket.setTcpNoDelay(true);
                    OutputStream outputStream = mSocket.getOutputStream();
                    // Sends an eight-byte opening request of four ASCII letters followed by four
                    // zero bytes, then waits for framed data.
                    outputStream.write('S');
                    outputStream.write('Z');
                    outputStream.write('B');
                    outputStream.write('Z');
                    outputStream.write(0);
                    outputStream.write(0);
                    outputStream.write(0);
                    outputStream.write(0);
                    outputStream.flush();
                    int htemp = 0, vtemp = 0;
                    DataInputStream inputStream = new DataInputStream(mSocket.getInputStream());
                    byte[] head = new byte[32];
                    byte[] vbuff;
                    int frameLen;
                    while (true) {
                        // Each frame starts with a 32-byte header; read may return fewer bytes, so
                        // htemp accumulates until all 32 are present.
                        numread = inputStream.read(head, htemp, 32 - htemp);
                        if (numread == -1) {
                            Logger.e(TAG, " head input stream is return -1");
                            return;
                        }
                        htemp += numread;
                        if (htemp == 32) {
                            htemp = 0;
                        } else if (isRunning) {
                            continue;
                        }
                        // Frame body length comes from header bytes 4 to 7, little-endian.
                        frameLen = ByteToInt(head, 4);
                        // Caps the buffer at one uncompressed 1920×1080 frame of 3,110,400 bytes;
                        // a negative or larger length ends the thread through the catch, which
                        // posts message 100.
                        if (frameLen < 0 || frameLen > MAX_FRAME_LEN) {
                            throw new IOException("invalid frame length: " + frameLen);
                        }
                        // Header byte 27 is copied straight into the static flag that
                        // OpenLabelThread polls; 111 and 110 are the values it acts on.
                        SHOW_RECORD_LABLE = (head[27] & 0xff);
                        vbuff = new byte[frameLen];//音视频流内容buff
                        while (true) {
                            // Fills the whole body across partial reads, with vtemp tracking how
                            // many bytes have arrived.
                            numread = inputStream.read(vbuff, vtemp, frameLen - vtemp);
                            if (numread == -1) {
                                Logger.e(TAG, " video input stream is return -1");
                                return;
                            }
                            vtemp += numread;  //sock 读取数据buff,
                            if (vtemp == frameLen) {
                                // Bodies of exactly 2048 bytes are read off the stream but not
                                // queued for decoding.
                                if (frameLen != 2048) {
                                    // Frames that arrive during a release are dropped; queuing the
                                    // first frame also wakes DecodingThread from its idle sleep.
                                    if (!IsSleep) {
                                        MediaDecoding = true;
                                        mRecordQueue.add(vbuff);
                                    }
                                }
                                vtemp = 0;
                            } else {
                                if (!isRunning)
                                    break;
                                continue;
                            }
                            break;
                        }
                        if (!isRunning) {
                            Logger.e(TAG, "stopSocket     isRunning置false,执行完毕          停止接收视频流");
                            break;
                        }
                    }
                }
                // Reached only after the flag is cleared; an end-of-stream return skips this line,
                // which leaves MediaDecoding unchanged.
                MediaDecoding = false;
                Logger.e(TAG, "stopSocket    停止接收视频流");

            } catch (Exception aEX) {
                aEX.printStackTrace();
                // A closed-socket error is the expected result of ClosePreviewThread and is not
                // reported; any other failure posts message 100.
                if (!aEX.toString().contains("Socket closed")) {
                    mHandler.sendEmptyMessage(100);
                }
            }
        }
    }

    /**
     * 发送视频流命令，成功后启动socket接收视频流
     **/
    private class SendStreamCmdThread extends Thread {

        private SendStreamCmdThread() {
            // Runs on the thread that creates this object, which is the main thread when
            // getVideoData is called from a handler or callback.
            startWaitAnimation();
        }

        @Override
        public void run() {
            if (mAvapIs != null) {
                //			发送视频流命令
                mAvapIs.avSendIOCtrl(0, mAvapIs.STREAMOUT_ENABEL, LIVE_LOW_DEFINITION_IMAGE, 0);//进入视频
                sleeps(100);
                String STREAMOUT_ENABEL_RESULT = mAvapIs.avRecvIOCtrl(0, mAvapIs.STREAMOUT_ENABEL);
                // Null means the command got no reply, so no socket is opened and message 99
                // reports an unstable connection.
                if (STREAMOUT_ENABEL_RESULT == null) {
                    mHandler.sendEmptyMessage(99);
                } else {
                    //					启动接收视频流线程
                    startSocket();
                }
            } else {
                mHandler.sendEmptyMessage(99);
            }
        }
    }

    private void showRecordLable(boolean isable) {
    }

    private void showRecordGsensorEvent(boolean dispaly) {
    }

    private class LinkCameraTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            setProgressDialogMeg(getString(R.string.get_device_info));
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Returns "" when the command channel is null, and onPostExecute reports that as
            // connection failure.
            String result = "";
            if (mAvapIs != null) {
                for (int mCount = 0; mCount < 5 && !isCancelled(); mCount++) {
                    mAvapIs.avSendIOCtrl(0, mAvapIs.DEVICE_STATUS_GET, " ", 0);
                    sleepThread(100);
                    result = mAvapIs.avRecvIOCtrl(0, mAvapIs.DEVICE_STATUS_GET);
                    Logger.e(TAG, "device info :" + result);
                    // A reply is taken as valid status data when it contains both ':' and '-'; up
                    // to five tries, 100 ms apart.
                    if (result != null && result.contains(":") && result.contains("-")) {  // 获取设备数据成功
                        return result;
                    }
                }
                // After five misses the last reply, possibly null, is returned, and onPostExecute
                // rejects it with the same test.
                return result;
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // Nothing shown here cancels the task, so in practice this check always passes.
            if (!isCancelled()) {
                /* 设备数据解析 */
                if (result != null && result.contains(":") && result.contains("-")) {  // 获取设备数据成功
                    try {
                        ToastUtil.toast(getString(R.string.connection_is_successful));  // 连接成功
                        String[] parameters;
                        // Needs at least 19 comma-separated fields; a shorter reply throws
                        // ArrayIndexOutOfBoundsException, which the catch turns into the
                        // connection failure toast.
                        parameters = result.split(",");
                        String cam_resolution = parameters[0];    // 获取摄像设备的视频分辨率
                        String cam_video_states = parameters[1];  // 获取摄像设置的视频状态
                        String cam_video_time = parameters[2];    // 获取摄像设置的视频时长大小
                        String cam_video_osd = parameters[3];     // 获取摄像设置的视频OSD开关状态
                        String cam_record_states = parameters[4]; // 获取摄像设置的视频录制状态
                        String cam_g_sensor = parameters[5];      // 获取摄像设置的G_sensor灵敏度
                        String cam_volume = parameters[6];        // 获取摄像设置的音量
                        String cam_sdcard_space = parameters[7];  // 获取摄像设置的SD卡大小
                        String cam_dev_time = parameters[8];      // 获取摄像设置的设备时间
                        String cam_version = parameters[9];       // 获取摄像设备的固件版本
                        String cam_ip = parameters[10];           // 获取摄像设备的连接IP
                        String cam_frequency = parameters[11];    // 获取摄像设备的频率
                        String cam_sdcard_distribution = parameters[12]; //SDCard的分布
                        String cbvs = parameters[13];   //cbvs
                        String parkingMonitor = parameters[14];
                        String verify_code = parameters[15];
                        String sdcard_free = parameters[16]; //SD卡 剩余空间G
                        String sdcard_write = parameters[17];  //SD卡擦写次数
                        String sdcard_lifetime = parameters[18];  //SD卡寿命

                        // Field 15 must match this fixed value exactly; otherwise the device is
                        // refused, no settings are stored and no stream starts.
                        if (!verify_code.equals("HZ2!%6")) {
                            ToastUtil.toast(getString(R.string.flag_milato));// 该产品不是我司产品
                            stopProgressDialog();
                        } else {
                            // 初始化摄像头数据
                            SetCamParameters(cam_resolution, cam_video_states, cam_video_time, cam_video_osd, cam_record_states, cam_g_sensor, cam_volume, cam_sdcard_space, cam_dev_time, cam_version, cam_ip, cam_frequency
                                    , cam_sdcard_distribution, cbvs, parkingMonitor, sdcard_free, sdcard_write, sdcard_lifetime);
                            // The card counts as present unless its total size field is exactly
                            // "0".
                            Config.CAMERA_CDCARD_STATE = !cam_sdcard_space.equals("0") ? true : false;
                            mHandler.sendEmptyMessage(23);  // 获取设备数据成功，可以显示了
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.toast(getString(R.string.connection_is_failure)); // 连接失败
                        stopProgressDialog();
                    }
                } else {
                    ToastUtil.toast(getString(R.string.connection_is_failure));// 连接失败
                    stopProgressDialog();
                }
            }
        }
    }

    private class RecordThread extends Thread {
        boolean enable;

        /**
         * The dialog is shown in the constructor, on the calling thread, so a UI listener can
         * create this thread.
         */
        RecordThread(boolean enable) {
            startProgressDialog();
            this.enable = enable;
        }

        @Override
        public void run() {
            // Sends "1" to turn audio recording on or "0" for off, then reads the reply after 200
            // ms; only "1" counts as success and leads to message 10 with the new state.
            mAvapIs.avSendIOCtrl(0, mAvapIs.NET_RECODE_VOLUE, enable ? "1" : "0", 0);
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            String NET_RECODE_VOLUE_RESULT = mAvapIs.avRecvIOCtrl(0, mAvapIs.NET_RECODE_VOLUE);
            // Any other reply, or none, posts message 11, which only dismisses the dialog.
            if (NET_RECODE_VOLUE_RESULT != null && NET_RECODE_VOLUE_RESULT.equals("1")) {
                Message message = Message.obtain();
                message.what = 10;
                message.arg1 = enable ? 1 : 0;
                mHandler.sendMessage(message);
                Logger.e(TAG, "录音 设置  enable==" + enable);
            } else {
                mHandler.sendEmptyMessage(11);
            }
        }
    }

    private class SnapThread extends Thread {
        private SnapThread() {
            // Plays the shutter sound and shows the dialog on the creating thread before any
            // network work starts.
            picSp.play(picNum, 1, 1, 0, 0, 1);
            startProgressDialog();
        }

        @Override
        public void run() {
            if (mAvapIs != null) {
                // The snapshot command is sent once; the loop below only polls for its reply.
                mAvapIs.avSendIOCtrl(0, mAvapIs.SNAPSHOT, "", 0);
                for (int count = 0; count < 5; count++) {
                    // Up to five polls; a failed poll also waits 500 ms unless it is the fifth, so
                    // the longest wait is 5×300 + 4×500 = 3500 ms before message 6.
                    sleeps(300);
                    String snapPath = mAvapIs.avRecvIOCtrl(0, mAvapIs.SNAPSHOT);
                    Logger.e(TAG, "snap path:" + snapPath);
                    if (snapPath != null && !snapPath.equals("") && snapPath.contains(".jpg")) {
                        // The reply is taken as a path on the device's HTTP server at port 9000;
                        // the download runs on this same thread.
                        String urlString = "http://" + mAvapIs.IOCTL_GET_DeviceIp() + ":9000/" + snapPath;
                        Logger.e(TAG, "拍照 url   urlString==" + urlString);
                        DownNetFile(urlString);
                        break;
                    } else {
                        if (count == 4) {
                            mHandler.sendEmptyMessage(6);
                            break;
                        } else {
                            sleeps(500);
                        }
                    }
                }
            } else {
                mHandler.sendEmptyMessage(6);
            }
        }
    }

    /**
     * Each subscriber starts a one-shot thread whose constructor shows the progress dialog on the
     * thread that delivers the event; the result comes back through mSetHandler or
     * mSimpleSetHandler.
     */
    @Subscriber(tag = "TAG_DVR_A50_SET_GSENSOR")
    public void setDvrGsensor(int val) {
        new SetGsensorThread(val).start();
    }

    @Subscriber(tag = "TAG_DVR_A50_SET_PARKINGMONITOR")
    public void setDvrParkingMonitor(boolean enable) {
        new ParkingMonitorThread(enable).start();
    }

    @Subscriber(tag = "TAG_DVR_A50_SET_VIDEODURATION")
    public void setDvrVideoDuration(int val) {
        new SetVideoTimeThread(val).start();
    }

    @Subscriber(tag = "TAG_DVR_A50_SET_VIDEORESOLUTION")
    public void setDvrVideoResolution(int val) {
        new SetResolutionThread(val).start();
    }

    @Subscriber(tag = "TAG_DVR_A50_SET_VIDEOMUTE")
    public void setDvrVideoMute(boolean val) {
        new SetRecordThread(val).start();
    }

    @Subscriber(tag = "TAG_DVR_A50_SET_WATERMARK")
    public void setDvrWatermark(boolean val) {
        new OsdThread(val).start();
    }

    @Subscriber(tag = "TAG_DVR_A50_FORMAT_SDCARD")
    public void formatSDcard(boolean val) {
        // The boolean is ignored; any event with this tag starts a format.
        new FormatTFCardThread().start();
    }

    @Subscriber(tag = "TAG_DVR_A50_RESET_FACTORY")
    public void resetFactory(boolean val) {
        // The boolean is ignored; any event with this tag starts a factory reset.
        new RestoreDefaultThread().start();
    }

    /**
     * 格式化Tf卡
     **/
    private class FormatTFCardThread extends Thread {
        private FormatTFCardThread() {
            startProgressDialog();
        }

        @Override
        public void run() {
            String result;
            // At most 20 tries 1.5 s apart, about 30 s in all; "70" is reported as success, while
            // "83" or 20 unrecognised replies end with code 99.
            int count = 0;
            while (count <= 20) {
                mAvapIs.avSendIOCtrl(0, mAvapIs.NET_FORMAT_SDCARD, "", 0);
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                result = mAvapIs.avRecvIOCtrl(0, mAvapIs.NET_FORMAT_SDCARD);
                // The reply string itself travels as obj, and mSimpleSetHandler checks it again.
                if (result != null && result.equals("70")) {
                    Logger.d(TAG, "<<<<==result return 70==>>>>");
                    Message message = Message.obtain();
                    message.what = 2;
                    message.obj = result;
                    mSimpleSetHandler.sendMessage(message);
                    break;
                } else if (result != null && result.equals("83")) {
                    Logger.d(TAG, "<<<<==result return 83==>>>>");
                    mSimpleSetHandler.sendEmptyMessage(99);
                    break;
                } else {
                    // Counts only unrecognised or missing replies; the 20th one posts the failure
                    // and ends the loop.
                    if (++count == 20) {
                        mSimpleSetHandler.sendEmptyMessage(99);
                        Logger.d(TAG, "<<<<==count==20==>>>>");
                        break;
                    }
                }
            }
            Logger.d(TAG, "<<<<==break while=>>>>");
        }
    }

    /**
     * 恢复出厂设置
     **/
    private class RestoreDefaultThread extends Thread {
        private RestoreDefaultThread() {
            // The dialog is shown before the thread starts, so it is already visible while the
            // device is asked.
            startProgressDialog();
        }

        @Override
        public void run() {
            mAvapIs.avSendIOCtrl(0, mAvapIs.NET_RESET_DEFAULT, "", 0);
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            String result = mAvapIs.avRecvIOCtrl(0, mAvapIs.NET_RESET_DEFAULT);
            // Any non-null reply is taken as success, unlike the other setting threads, which
            // require "1".
            if (result == null) {
                mSimpleSetHandler.sendEmptyMessage(99);
            } else {
                mSimpleSetHandler.sendEmptyMessage(4);
            }
        }
    }

    /**
     * 停车监控
     **/
    private class ParkingMonitorThread extends Thread {
        boolean enable;

        ParkingMonitorThread(boolean enable) {
            startProgressDialog();
            this.enable = enable;
        }

        @Override
        public void run() {
            // Same send, wait 200 ms and read pattern as the other toggles: "1" on, "0" off, and
            // only a reply of "1" stores the value through code 6.
            mAvapIs.avSendIOCtrl(0, mAvapIs.NET_PARKING_MONITOR_CTRL, enable ? "1" : "0", 0);
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            String NET_PARKING_MONITOR_CTRL_RESULT = mAvapIs.avRecvIOCtrl(0, mAvapIs.NET_PARKING_MONITOR_CTRL);
            if (NET_PARKING_MONITOR_CTRL_RESULT != null && NET_PARKING_MONITOR_CTRL_RESULT.equals("1")) {
                Message message = Message.obtain();
                message.what = 6; //设置返回信号
                message.arg1 = enable ? 1 : 0;
                mSimpleSetHandler.sendMessage(message);
            } else {
                mSimpleSetHandler.sendEmptyMessage(99);
            }
        }
    }

    /**
     * 水印
     **/
    private class OsdThread extends Thread {
        boolean enable;

        OsdThread(boolean enable) {
            startProgressDialog();
            this.enable = enable;
        }

        @Override
        public void run() {
            // Watermark toggle; a reply of "1" goes to code 0, which stores the value and posts
            // the watermark result event.
            mAvapIs.avSendIOCtrl(0, mAvapIs.NET_SET_DEV_OSD, enable ? "1" : "0", 0);
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            String NET_SET_DEV_OSD_RESULT = mAvapIs.avRecvIOCtrl(0, mAvapIs.NET_SET_DEV_OSD);
            if (NET_SET_DEV_OSD_RESULT != null && NET_SET_DEV_OSD_RESULT.equals("1")) {
                Message message = Message.obtain();
                message.what = 0; //设置返回信号
                message.arg1 = enable ? 1 : 0;
                mSimpleSetHandler.sendMessage(message);
            } else {
                mSimpleSetHandler.sendEmptyMessage(99);
            }
        }
    }

    /**
     * 静音
     **/
    private class SetRecordThread extends Thread {
        boolean enable;

        SetRecordThread(boolean enable) {
            startProgressDialog();
            this.enable = enable;
        }

        @Override
        public void run() {
            // Sends the same audio command as RecordThread but reports to mSimpleSetHandler, which
            // posts an EventBus result instead of showing a toast.
            mAvapIs.avSendIOCtrl(0, mAvapIs.NET_RECODE_VOLUE, enable ? "1" : "0", 0);
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            String NET_RECODE_VOLUE_RESULT = mAvapIs.avRecvIOCtrl(0, mAvapIs.NET_RECODE_VOLUE);
            if (NET_RECODE_VOLUE_RESULT != null && NET_RECODE_VOLUE_RESULT.equals("1")) {
                Message message = Message.obtain();
                message.what = 1; //设置返回信号
                message.arg1 = enable ? 1 : 0;
                mSimpleSetHandler.sendMessage(message);
            } else {
                mSimpleSetHandler.sendEmptyMessage(99);
            }
        }
    }

    /**
     * 分辨率
     **/
    private class SetResolutionThread extends Thread {
        private int resolution;

        SetResolutionThread(int resolution) {
            startProgressDialog();
            this.resolution = resolution;
        }

        @Override
        public void run() {
            // Compared with the stored value first; an unchanged choice is never sent and only
            // dismisses the dialog through code 100.
            if (resolution == mConfig.getVideoResolution()) {
                mSetHandler.sendEmptyMessage(100);
            } else {
                mAvapIs.avSendIOCtrl(0, mAvapIs.SET_VIDEO_RESOLUTION, "" + resolution, 0);
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                String SET_VIDEO_RESOLUTION_RESULT = mAvapIs.avRecvIOCtrl(0, mAvapIs.SET_VIDEO_RESOLUTION);
                Logger.d("SetCommonActivity", "SetResolutionThread     result= " + SET_VIDEO_RESOLUTION_RESULT);
                if (SET_VIDEO_RESOLUTION_RESULT != null && SET_VIDEO_RESOLUTION_RESULT.equals("1")) {
                    Message message = Message.obtain();
                    message.what = 0; //设置返回信号
                    message.arg1 = resolution;
                    mSetHandler.sendMessage(message);
                } else {
                    mSetHandler.sendEmptyMessage(99);
                }
            }
        }
    }

    /**
     * 分段
     **/
    private class SetVideoTimeThread extends Thread {
        private int videoTime;

        SetVideoTimeThread(int videoTime) {
            startProgressDialog();
            this.videoTime = videoTime;
        }

        @Override
        public void run() {
            // The stored value is an index, 0 to 2, not minutes.
            if (videoTime == mConfig.getVideoTime()) {
                mSetHandler.sendEmptyMessage(100);
            } else {
                String mTimeVideo = "";
                // Index to device minutes: 0 becomes "1", 1 becomes "3", 2 becomes "5"; any other
                // index sends an empty string.
                switch (videoTime) {
                    case 0:
                        mTimeVideo = "1";
                        break;
                    case 1:
                        mTimeVideo = "3";
                        break;
                    case 2:
                        mTimeVideo = "5";
                        break;
                }
                mAvapIs.avSendIOCtrl(0, mAvapIs.NET_SET_DEV_VIDEO_TIME, mTimeVideo, 0);
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                String NET_SET_DEV_VIDEO_TIME_RESULT = mAvapIs.avRecvIOCtrl(0, mAvapIs.NET_SET_DEV_VIDEO_TIME);
                Logger.d("SetCommonActivity", "SetVideoTimeThread     result= " + NET_SET_DEV_VIDEO_TIME_RESULT);
                if (NET_SET_DEV_VIDEO_TIME_RESULT != null && NET_SET_DEV_VIDEO_TIME_RESULT.equals("1")) {
                    Message message = Message.obtain();
                    message.what = 1; //设置返回信号
                    message.arg1 = videoTime;
                    mSetHandler.sendMessage(message);
                } else {
                    mSetHandler.sendEmptyMessage(99);
                }
            }
        }
    }

    /**
     * GSENSOR
     **/
    private class SetGsensorThread extends Thread {
        private int gsensor;

        SetGsensorThread(int gsensor) {
            startProgressDialog();
            this.gsensor = gsensor;
        }

        @Override
        public void run() {
            // Same pattern as resolution: the level is sent as its decimal text only when it
            // differs from the stored one.
            if (gsensor == mConfig.getG_sensorState()) {
                mSetHandler.sendEmptyMessage(100);
            } else {
                mAvapIs.avSendIOCtrl(0, mAvapIs.NET_SET_DEV_G_SENSOR, "" + gsensor, 0);
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                String SET_G_SENSOR_RESULT = mAvapIs.avRecvIOCtrl(0, mAvapIs.NET_SET_DEV_G_SENSOR);
                Logger.d("SetCommonActivity", "SetGsensorThread     result= " + SET_G_SENSOR_RESULT);
                if (SET_G_SENSOR_RESULT != null && SET_G_SENSOR_RESULT.equals("1")) {
                    Message message = Message.obtain();
                    message.what = 2; //设置返回信号
                    message.arg1 = gsensor;
                    mSetHandler.sendMessage(message);
                } else {
                    mSetHandler.sendEmptyMessage(99);
                }
            }
        }
    }

    /**
     * 查看设备连接情况
     **/
    private class DeviceStateThread extends Thread {
        boolean isRunning;

        private DeviceStateThread() {
            // Sets the dialog text on the creating thread, which is the main thread because
            // message 25 starts this.
            setProgressDialogMeg(getString(R.string.are_connected_devices));
            isRunning = false;
        }

        void startDeviceStateThread() {
            isRunning = true;
        }

        void stopDeviceStateThread() {
            isRunning = false;
        }

        @Override
        public void run() {
            int linkSte;
            int mCount = 0;
            // Each pass registers the device id and reads its state, then waits 1 s; a state of 1
            // posts message 21.
            while (isRunning) {
                if (mAvapIs == null) {
                    mAvapIs = AVAPIs.IOCTL_Initialize();
                }
                Logger.e(TAG, "mAvapIs==" + mAvapIs);
                Logger.e(TAG, "mApplication.DEVICE_ID==" + Config.A50_DEVICE_ID);
                // Registration is repeated on every pass, not just the first.
                mAvapIs.Add_Device(Config.A50_DEVICE_ID);
                linkSte = mAvapIs.GetDeviceState(Config.A50_DEVICE_ID);
                sleepThread(1000);
                Logger.e(TAG, "linkSte:" + linkSte);
                if (linkSte == 1) {
                    mHandler.sendEmptyMessage(21);  // 获取设备状态成功，同步系统时间
                    break;
                } else {
                    // The check comes before the increment, so the failure message follows the
                    // sixth failed pass, about 6 s after starting.
                    if (mCount == 5) {
                        mHandler.sendEmptyMessage(109); // 获取设备,失败
                        break;
                    }
                    mCount++;
                }
            }
        }
    }

    /**
     * 同步dvr时间线程
     **/
    private class SynchronousSystemTime extends Thread {
        private boolean isRunning;

        private SynchronousSystemTime() {
            // The text changes on the main thread, which is where message 21 runs this
            // constructor.
            setProgressDialogMeg(getString(R.string.synchronization_system_time));
        }

        void startSynchronousSystemTimeThread() {
            isRunning = true;
        }

        void stopSynchronousSystemTimeThread() {
            isRunning = false;
        }

        @Override
        public void run() {
            super.run();
            int cont = 0;
            while (isRunning) {
                if (cont < 5) {
                    // Each try sends a freshly formatted phone time, so a retry does not carry an
                    // older timestamp.
                    mAvapIs.avSendIOCtrl(0, mAvapIs.DATE_TIME_SET, getSystemTime(), 0);
                    sleepThread(200);
                } else {
                    break;
                }
                String DATETIME_RESULT = mAvapIs.avRecvIOCtrl(0, mAvapIs.DATE_TIME_SET);
                if (DATETIME_RESULT != null) {
                    if (DATETIME_RESULT.equals("1")) {
                        mHandler.sendEmptyMessage(20); // 配置完毕，发送消息
                        break;
                    } else {
                        // A reply other than "1", or no reply, counts as a failed try. When the
                        // count reaches 4 the loop ends, so there are at most four sends, and
                        // message 101 then reports the failure.
                        if (++cont != 4) {
                            sleepThread(200);
                        } else {
                            mHandler.sendEmptyMessage(101);
                            break;
                        }
                    }
                } else {
                    if (++cont != 4) {
                        sleepThread(200);
                    } else {
                        mHandler.sendEmptyMessage(101);
                        break;
                    }
                }
            }
        }
    }

    /**
     * UI点击
     **/
    // 设置
    private class setOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Opens the panel from the right edge and hides both bars; the popup's dismiss
            // listener shows them again.
            settingWindow.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
            statueBarCl.setVisibility(View.GONE);
            toolBarCl.setVisibility(View.GONE);
            if (isGetVideoDataSuccess && isConnectDeviceWifi()) {

            } else {
                showConnectDialog();
            }
        }
    }

    // 文件列表
    private class FileListOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Opens the file list without checking the connection state.
            startActivity(new Intent(getActivity(), A50XDvrFilesListActivity.class));
        }
    }

    // 开始录制
    private class CmdRecordOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (isGetVideoDataSuccess && isConnectDeviceWifi()) {
                // The choice follows the state that the frame headers report, not the last tap, so
                // a tap while recording sends a stop request.
                if (Config.CAMERA_RECORD_STATE) {
                    mRecordTask = new startRecordTask(false);
                    mRecordTask.executeOnExecutor(FULL_TASK_EXECUTOR);
                } else {
                    mRecordTask = new startRecordTask(true);
                    mRecordTask.executeOnExecutor(FULL_TASK_EXECUTOR);
                }
            } else {
                showConnectDialog();
            }
        }
    }

    // 拍照
    private class SnapOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (isGetVideoDataSuccess && isConnectDeviceWifi()) {
                new SnapThread().start();
            } else {
                showConnectDialog();
            }
        }
    }

    // 录音开关
    private class RecordSwitchOnClick implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            if (isGetVideoDataSuccess && isConnectDeviceWifi()) {
                boolean enable = true;
                // A state of 0 means audio is off, so the request turns it on; any other state
                // turns it off, and both branches start the same thread with that value.
                if (mConfig.getRecordState() == 0) {
                    enable = true;
                } else {
                    enable = false;
                }
                if (mConfig.getRecordState() == 0) {
                    Logger.e(TAG, "Mic State:off");
                    new RecordThread(enable).start();
                } else {
                    Logger.e(TAG, "Mic State:on");
                    new RecordThread(enable).start();
                }
            } else {
                showConnectDialog();
            }
        }
    }

    // 预览
    private class PreviewBgOnClick implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            if (isGetVideoDataSuccess && isConnectDeviceWifi()) {
                // Only hides the placeholder; streaming is started by the connection chain, not by
                // this click.
                mPreviewBG.setVisibility(View.GONE);
            } else {
                showConnectDialog();
            }
        }
    }

    // 全屏
    private class FullScreenSwitchOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The toggled flag is not read again before the activity finishes.
            ScreenState = !ScreenState;
            finish();
        }
    }

    // 退出全屏
    private class FullBackOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Leaving full screen closes the screen, which runs the normal pause and destroy
            // teardown.
            finish();
        }
    }

    private void initSettingPopupWindow() {
        View.OnClickListener onCloseClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingWindow.dismiss();
            }
        };

        // Built once per activity; onCreate sets the window type afterwards on API 23 and above.
        A50RealTimeViewPopupWindowBuilder settingWindowBuilder = new A50RealTimeViewPopupWindowBuilder(this);

        // Height is given the window width and width the window height, both as DeviceTools
        // reports them; the close button and the blank area both dismiss the panel.
        settingWindowBuilder.animStyle(R.style.AnimationRightFade)
                .cancelTouchOut(true)
                .heightPx(DeviceTools.getWindowWidth())
                .widthPx(DeviceTools.getWindowHeight())
                .addViewOnclick(R.id.iv_close, onCloseClickListener)
                .addViewOnclick(R.id.view_blank, onCloseClickListener);

        settingWindow = settingWindowBuilder.build();
        // Restores the status and tool bars that setOnClick hid, however the panel is dismissed.
        settingWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                statueBarCl.setVisibility(View.VISIBLE);
                toolBarCl.setVisibility(View.VISIBLE);
            }
        });
    }
}
