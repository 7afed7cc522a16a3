/*
 * Shows a full-screen live preview from a networked camera and lets the user take snapshots,
 * record short clips, start or pause recording and switch between cameras. Camera queries and
 * commands run through GetDvrDataAsyncTask on a shared pool: it sends an HTTP request built by
 * CameraCommand and passes the text reply to a parser such as setMediaUrl, getAudioMode or setMid.
 * The stream-type reply gives the RTSP address that play hands to a LibVLC MediaPlayer. A box
 * reached through SocketUtil supplies network type, satellite count and capture paths; those
 * replies arrive through EventBus subscribers and reach the views via VideoHandler, which a
 * one-second Timer also drives to redraw the clock. onResume schedules playback with a fresh
 * player once an address is known, and onPause releases that player.
 */
package com.obririx.page.activity.dvr;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obririx.entity.FileNode;
import com.obririx.entity.ResultEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseActivity;
import com.obririx.page.fragment.device.setting.RealTimeViewSettingFragment;
import com.obririx.page.widget.popupwindow.BasePopupWindow;
import com.obririx.page.widget.popupwindow.RealTimeViewPopupWindowBuilder;
import com.obririx.socket.SocketClientDemo;
import com.obririx.socket.SocketUtil;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.LibVLCUtil;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.net.CameraMenuCommand;
import com.obririx.utils.net.DataParseUtil;
import com.obririx.utils.net.DownloadFileTask;
import com.obririx.utils.net.FileBrowserModel;
import com.obririx.utils.sharepreference.SpUtil;
import com.google.gson.Gson;
import com.milato.hzsmartapp.support.DVRGuideWindow;
import com.milato.hzsmartapp.support.ShortTimeTaskPool;

import java.io.File;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

public class RealTimeViewActivity extends BaseActivity {

    /**
     * Each event string is passed as the only parameter to GetDvrDataAsyncTask, which maps it to a
     * request URL and later to a reply handler. The empty-reply branch compares eventType with ==
     * so callers must pass these constants themselves, not equal strings built elsewhere.
     */
    private static final String ASYNC_TASK_EVENT_GET_MEDIA_TYPE = "ASYNC_TASK_EVENT_GET_MEDIA_TYPE";
    private static final String ASYNC_TASK_EVENT_GET_MEDIA_TIME = "ASYNC_TASK_EVENT_GET_MEDIA_TIME";
    private static final String ASYNC_TASK_EVENT_GET_RECORD_STATE = "ASYNC_TASK_EVENT_GET_RECORD_STATE";
    private static final String ASYNC_TASK_EVENT_GET_MID_TOTAL = "ASYNC_TASK_EVENT_GET_MID_TOTAL";
    private static final String ASYNC_TASK_EVENT_GET_MID = "ASYNC_TASK_EVENT_GET_MID";
    private static final String ASYNC_TASK_EVENT_SNAP_SHOT = "ASYNC_TASK_EVENT_SNAP_SHOT";
    private static final String ASYNC_TASK_EVENT_VIDEO_RECORD = "ASYNC_TASK_EVENT_VIDEO_RECORD";
    private static final String ASYNC_TASK_EVENT_VIDEO_SHORT_REC = "ASYNC_TASK_EVENT_VIDEO_SHORT_REC";
    private static final String ASYNC_TASK_EVENT_SET_MID = "ASYNC_TASK_EVENT_SET_MID";
    /**
     * Message.what codes for VideoHandler. Timer and socket callbacks post them so that view
     * updates run on the thread that owns the handler rather than on the caller's thread.
     */
    private static final int HANDLER_EVENT_SET_SURFACE_SIZE = 0;
    private static final int HANDLER_EVENT_SET_TIME = 1;
    private static final int HANDLER_EVENT_SET_SATELLITE_COUNT = 2;
    private static final int HANDLER_EVENT_SET_NETWORK_STATE = 3;
    /**
     * Shared LibVLC instance from LibVLCUtil; the delayed runnable in play returns early while it
     * is null.
     */
    public LibVLC mLibVLC;
    @BindView(R.id.tv_video_time)
    protected TextView timeTv;
    @BindView(R.id.iv_video_mark)
    protected ImageView videoMarkIv;
    @BindView(R.id.iv_video_state)
    protected ImageView videoStateIv;
    @BindView(R.id.iv_record)
    protected ImageView recordIv;
    @BindView(R.id.tv_satellite)
    protected TextView satelliteCountTv;
    @BindView(R.id.tv_network_state)
    protected TextView networkStateTv;
    @BindView(R.id.iv_change_switch)
    protected ImageView switchIv;
    @BindView(R.id.player_surfaceview)
    protected SurfaceView playerSurfaceView;
    @BindView(R.id.cl_statue_bar)
    protected ConstraintLayout statueBarCl;
    @BindView(R.id.cl_tool_bar)
    protected ConstraintLayout toolBarCl;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Set from mediaPlayer.getLength() whenever a new video layout arrives; eventListener compares
     * playback time against it.
     */
    private long totalTime = 0;
    private MediaPlayer mediaPlayer;
    /**
     * True from the moment a play runnable starts building a player until stopListStream releases
     * it; a second pending runnable sees it and returns.
     */
    private boolean mPlaying;
    /**
     * Player volume read before initPlayer mutes the stream, written back in stopListStream before
     * release.
     */
    private int volume;
    private IVLCVout vlcVout;
    private String deviceName;
    private String iotId;
    private String dvrIp = "";
    /**
     * Set before the record command is sent (on tap or in the pause dialog) so onPostExecute can
     * pick the start or pause toast, then overwritten by getAudioMode from the camera's status
     * reply.
     */
    private boolean isRecording;
    /**
     * Which source setMid last saw; ASYNC_TASK_EVENT_SET_MID asks for the other one and the result
     * toasts are chosen from it.
     */
    private boolean isFrontMid;
    private String mRecordMode = "";
    /**
     * Text after status.record= in the status reply; VideoHandler blinks the mark and shows the
     * recording label only while it equals "Recording".
     */
    private String mRecordStatus = "";
    private String mVoiceStatus = "";
    /**
     * mCameraTime and mCameraUptimeMills are written together in setDvrTime: the parsed camera
     * clock and the local uptime at that moment.
     */
    private Date mCameraTime;
    private long mCameraUptimeMills;
    /**
     * Empty means no usable stream yet; playLiveStream and the play runnable both do nothing while
     * it is empty.
     */
    private String mMediaUrl = "";
    private int h264_cache = 400;
    private int mjpeg_cache = 400;
    private int mVideoHeight = 0;
    private int mVideoWidth = 0;
    private int mVideoVisibleHeight = 0;
    private int mVideoVisibleWidth = 0;
    private int mVideoSarNum = 0;
    private int mVideoSarDen = 0;
    /**
     * Created at field initialisation, so it is bound to the looper of the thread that constructs
     * the activity.
     */
    private VideoHandler videoHandler = new VideoHandler();
    /**
     * Formats the download timestamp stored in each FileNode built by downloadCapture.
     */
    private SimpleDateFormat downloadFileSp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /*预览界面是否在前台*/
    private boolean isAtFront = false;
    /**
     * Built in initSettingPopupWindow; opening it hides the status and tool bars, and its dismiss
     * listener shows them again.
     */
    private BasePopupWindow settingWindow;
    /**
     * Connection used by getBoxData and postBoxCommand; postBoxCommand relies on getBoxData having
     * set it.
     */
    private SocketClientDemo socketClientDemo;
    private int videoWidth;
    private int videoHight;
    /**
     * One timer per short recording; a cancelled Timer cannot schedule again, so each tap on the
     * record button makes a new one.
     */
    private MyTimer mShortRecTimer = null;
    /**
     * Confirmation dialog shown when the record-state icon is tapped while recording; its buttons
     * are handled by MyClickListener.
     */
    private Dialog mPauseVideoDialog = null;
    private LayoutInflater mInflater = null;
    private MyClickListener myClickListener = null;

    /**
     * Builds the launch intent; initView reads both extras back with the same keys.
     */
    public static Intent initIntent(Context context, String deviceName, String iotId) {
        Intent intent = new Intent(context, RealTimeViewActivity.class);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("iotId", iotId);
        return intent;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hz_real_time_view_activity;
    }

    /**
     * playLiveStream does nothing until mMediaUrl is known, so on first launch playback is started
     * later by setMediaUrl when the stream-type reply arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isAtFront = true;
        playLiveStream();
        playerSurfaceView.setKeepScreenOn(true);
    }

    /**
     * isAtFront goes false first so any play runnable still waiting on its delay returns instead
     * of building a player; stopListStream then releases the current one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isAtFront = false;
        stopListStream();
        playerSurfaceView.setKeepScreenOn(false);
    }

    /**
     * Reads the extras, configures the window and surface pixel format, obtains LibVLC and builds
     * the settings window and the pause-confirmation dialog.
     */
    @Override
    protected void initView() {
        super.initView();
        deviceName = getIntent().getStringExtra("deviceName");
        iotId = getIntent().getStringExtra("iotId");
        initWindow();
        setHolderFormat();
        mLibVLC = LibVLCUtil.getLibVLC(null);
        initSettingPopupWindow();
        mInflater = LayoutInflater.from(this);
        mPauseVideoDialog = new Dialog(this, R.style.hz_dialog);
        View mView = mInflater.inflate(R.layout.pause_video_cassette_layout, null, false);
        myClickListener = new MyClickListener();
        mView.findViewById(R.id.tv_pause_video_cassette_sure).setOnClickListener(myClickListener);
        mView.findViewById(R.id.tv_pause_video_cassette_cancel).setOnClickListener(myClickListener);
        mPauseVideoDialog.setContentView(mView);
        mPauseVideoDialog.setCanceledOnTouchOutside(true);
        // The dialog gets a fixed width from resources and wraps its content vertically.
        WindowManager.LayoutParams params = mPauseVideoDialog.getWindow().getAttributes();
        params.width = (int) getResources().getDimension(R.dimen.pause_video_cassette_w);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mPauseVideoDialog.getWindow().setAttributes(params);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // settingWindow was built by initSettingPopupWindow a few lines earlier, so it is
            // non-null here.
            settingWindow.setWindowLayoutType(WindowManager.LayoutParams.LAST_SUB_WINDOW);
        }
        if (dvrGuideWindow!=null){
            dvrGuideWindow.setA60(false);
            dvrGuideWindow.setFromBox(true);
           // Guide steps: index 2 opens the settings window on the video settings and hides the
           // bars, 3 sends a flip-video command, 4 closes the settings window.
           dvrGuideWindow.setmListenner(new DVRGuideWindow.GuideListenner() {
               @Override
               public void onClick(int idx, String tag, Object obj) {
                   if (idx==2){
                       Fragment settingFragment= getSupportFragmentManager().findFragmentById(R.id.real_time_view_setting);
                       settingWindow.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
                       if (settingFragment!=null&&settingFragment instanceof RealTimeViewSettingFragment){
                           RealTimeViewSettingFragment fragment= (RealTimeViewSettingFragment) settingFragment;
                           fragment.showVideoSetting(true);
                               dvrGuideWindow.setVideoRotate(fragment.getVideoRotateLocation());
                       }
                       statueBarCl.setVisibility(View.GONE);
                       toolBarCl.setVisibility(View.GONE);
                   }else if (idx==3){
                       String type= CameraCommand.VALUE_FLIP_VIDEO;
                       // A true obj sends PARAM_OFF; null or false sends PARAM_ON.
                       boolean onOff=obj==null?false:(boolean)obj;
                       String value=onOff? CameraMenuCommand.PARAM_OFF:CameraMenuCommand.PARAM_ON;
                       settingWindow.dismiss();
                       new RealTimeViewSettingFragment.SetCameraDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(),type,value);
                   }else if (idx==4){
                       settingWindow.dismiss();
                   }
               }
           });
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The guide shows at most once: the preference defaults to true and is set to false just
        // before the window is shown.
        boolean isShowStep= SpUtil.getBoolean("dvr_guide_show",true);
        if (hasFocus&&dvrGuideWindow!=null&&!dvrGuideWindow.isShowing()&&isShowStep){
            SpUtil.putBoolean("dvr_guide_show",false);
            dvrGuideWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,0,0);
        }
    }

    /**
     * Starts four independent camera queries, the clock timer and the socket requests. The queries
     * run concurrently on the pool and may finish in any order; onPostExecute handles each reply
     * on its own.
     */
    @Override
    protected void initData() {
        super.initData();
        dvrIp = CameraCommand.getCameraIp();
        /*获取一遍视频录制情况*/
        new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_GET_RECORD_STATE);
        /*获取RTSP流地址*/
        new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_GET_MEDIA_TYPE);
        /*获取相机时间*/
        new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_GET_MEDIA_TIME);
        /*查询前后置摄像头*/
        new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_GET_MID_TOTAL);
        /*每秒刷新时间显示的定时器*/
        try {
            // Timer.schedule throws IllegalStateException if the timer was cancelled or the task
            // is already scheduled, so a second call to initData would land in this catch.
            timer.schedule(setTimeTask, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        /*获取盒子的网络类型和卫星数*/
        getBoxData();
        /*获取菜单条目*/
        if (CameraMenuCommand.map.isEmpty()) {
            CameraMenuCommand.getCameraMenuXML();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_change_switch, R.id.iv_record, R.id.iv_set, R.id.iv_take_photo,
            R.id.iv_video_state})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_take_photo:
                new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_SNAP_SHOT);
                break;
            case R.id.iv_record:
                // While a short recording is running, further taps only show a toast.
                if (isShortRec){
                    ToastUtil.toast(getString(R.string.capturing_video));
                    return;
                }
                if (mShortRecTimer != null) {
                    mShortRecTimer.cancel();
                }
                final Date mDate = new Date();
                // Deadline ten seconds from now: a tap at 12:00:00 fires at 12:00:10, posting true
                // to UPDATE_SHORT_REC_STATE, which changeShortRec treats as success. A
                // capture-video reply from the box ends the recording earlier and cancels this
                // timer.
                mDate.setTime(mDate.getTime() + 10 * 1000);
                mShortRecTimer = new MyTimer();
                mShortRecTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(true,"UPDATE_SHORT_REC_STATE");
                    }
                },mDate);
                isShortRec=true;
                recordIv.setSelected(isShortRec);
                new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(),ASYNC_TASK_EVENT_VIDEO_SHORT_REC);
                break;
            case R.id.iv_video_state:
                // Stopping needs confirmation through the dialog; starting does not, and
                // isRecording is set to true first so the reply toast reports a start.
                if (isRecording) {
                    if (mPauseVideoDialog != null && !mPauseVideoDialog.isShowing()) {
                        mPauseVideoDialog.show();
                    }
                } else {
                    isRecording = true;
                    new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_VIDEO_RECORD);
                }
                break;
            case R.id.iv_set:
                settingWindow.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
                statueBarCl.setVisibility(View.GONE);
                toolBarCl.setVisibility(View.GONE);
                break;
            case R.id.iv_change_switch:
                // The task reads isFrontMid to decide which source to ask for.
                new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_SET_MID);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the screen on and hides the system bars; from API 19 the immersive flag keeps them
     * hidden until the user swipes.
     */
    private void initWindow() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            window.setAttributes(params);
        }
    }

    /**
     * Surface pixel format comes from the "chroma_format" preference: "YV12" gives YV12, "RV16"
     * gives RGB_565, and any other value gives RGBX_8888.
     */
    private void setHolderFormat() {
        mSurfaceHolder = playerSurfaceView.getHolder();
        /* Change Chroma */
        String chroma = SpUtil.getString("chroma_format");
        if (chroma.equals("YV12")) {
            mSurfaceHolder.setFormat(ImageFormat.YV12);
        } else if (chroma.equals("RV16")) {
            mSurfaceHolder.setFormat(PixelFormat.RGB_565);
            PixelFormat info = new PixelFormat();
            PixelFormat.getPixelFormatInfo(PixelFormat.RGB_565, info);
        } else {
            mSurfaceHolder.setFormat(PixelFormat.RGBX_8888);
            PixelFormat info = new PixelFormat();
            PixelFormat.getPixelFormatInfo(PixelFormat.RGBX_8888, info);
        }
    }

    /**
     * A new MediaPlayer is made for every play; its starting volume is saved and the preview is
     * muted.
     */
    private void initPlayer() {
        mediaPlayer = new MediaPlayer(mLibVLC);
        vlcVout = mediaPlayer.getVLCVout();
        volume = mediaPlayer.getVolume();
        mediaPlayer.setVolume(0);
    }

    /**
     * A fresh MediaPlayer is built, attached to the surface and started only after the delay. Both
     * onResume (500 ms) and setMediaUrl (100 ms) can call this, and mPlaying lets only the first
     * runnable that passes the checks start playback.
     */
    public void play(int connectionDelay) {
        // Bound to the calling thread's looper; play is called from onResume and from
        // onPostExecute, both on the main thread, so the runnable runs there too.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked when the runnable runs, not when it was posted, because the activity may
                // have paused, finished or already started playback during the delay.
                if (isFinishing() || !isAtFront||mPlaying||mLibVLC==null||TextUtils.isEmpty(mMediaUrl)) {
                    return;
                }
                // Set before the player is built so a runnable that runs right after this one sees
                // it and returns.
                mPlaying = true;
                initPlayer();
                vlcVout.setVideoSurface(playerSurfaceView.getHolder().getSurface(), playerSurfaceView.getHolder());
                vlcVout.addCallback(callback);
                vlcVout.setVideoView(playerSurfaceView);
                vlcVout.attachViews(videoListener);
                // The output window starts at the surface view's current size; onNewVideoLayout
                // later resizes the view to the video.
                vlcVout.setWindowSize(playerSurfaceView.getWidth(), playerSurfaceView.getHeight());
                mediaPlayer.setEventListener(eventListener);
                if (mediaPlayer.getMedia() == null) {
                    Media media = new Media(mLibVLC, Uri.parse(mMediaUrl));
                    mediaPlayer.setMedia(media);
                }
                mediaPlayer.play();
            }
        }, connectionDelay);
    }

    /* 监听回调 */
    private IVLCVout.Callback callback = new IVLCVout.Callback() {
        @Override
        public void onSurfacesCreated(IVLCVout vout) {

        }

        @Override
        public void onSurfacesDestroyed(IVLCVout vout) {

        }
    };

    /* display大小变化后的监听回调 */
    private IVLCVout.OnNewVideoLayoutListener videoListener = new IVLCVout.OnNewVideoLayoutListener() {
        @Override
        public void onNewVideoLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) {
            try {
                totalTime = mediaPlayer.getLength();
                videoWidth = width;
                videoHight = height;
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                ViewGroup.LayoutParams lp = playerSurfaceView.getLayoutParams();
                lp.width = size.x;
                lp.height = (int) Math.ceil((float) videoHight * (float) size.x / (float) videoWidth);
                playerSurfaceView.setLayoutParams(lp);
                changeSurfaceSize();
            } catch (Exception e) {
                Log.d("vlc-newlayout", e.toString());
            }
        }
    };

    /* 播放监听回调 */
    private MediaPlayer.EventListener eventListener = new MediaPlayer.EventListener() {
        @Override
        public void onEvent(MediaPlayer.Event event) {
            try {
                if (event.getTimeChanged() != 0 && totalTime != 0 && event.getTimeChanged() <= totalTime) {
                    if (mediaPlayer.getPlayerState() == 6) {
                    }
                }
            } catch (Exception e) {
                Log.d("vlc-event", e.toString());
            }
        }
    };


    /**
     * 500 ms gives the surface time to be ready after resume before the player attaches to it.
     */
    private void playLiveStream() {
        if (!TextUtils.isEmpty(mMediaUrl)) {
            play(500);
        }
    }

    /**
     * Restores the saved volume, stops, detaches the views, drops the callback and listener,
     * releases the player and clears mPlaying so the next play can run. When no player was ever
     * built, the first call throws and the catch swallows it, leaving mPlaying as it was.
     */
    private void stopListStream() {
        try {
            mediaPlayer.setVolume(volume);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            vlcVout.detachViews();
            vlcVout.removeCallback(callback);
            mediaPlayer.setEventListener(null);
            mediaPlayer.release();
            mediaPlayer = null;
            mPlaying = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the right-side settings window with a fade animation; both the close icon and the
     * blank area dismiss it, and dismissing shows the status and tool bars again.
     */
    private void initSettingPopupWindow() {
        View.OnClickListener onCloseClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingWindow.dismiss();
            }
        };
        RealTimeViewPopupWindowBuilder settingWindowBuilder = new RealTimeViewPopupWindowBuilder(this);
        settingWindowBuilder.animStyle(R.style.AnimationRightFade)
                .cancelTouchOut(true)
                .heightPx(DeviceTools.getWindowWidth())
                .widthPx(DeviceTools.getWindowHeight())
                .addViewOnclick(R.id.iv_close, onCloseClickListener)
                .addViewOnclick(R.id.view_blank, onCloseClickListener);
        settingWindow = settingWindowBuilder.build();
        settingWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                statueBarCl.setVisibility(View.VISIBLE);
                toolBarCl.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Reuses the shared socket if it is connected, otherwise connects a new one, then asks for
     * network type and satellite count; the replies arrive later in onSocketReceiveMsg.
     */
    private void getBoxData() {
        socketClientDemo = SocketUtil.getSocketClientDemo();
        if (socketClientDemo == null || !socketClientDemo.isConnected()) {
            socketClientDemo = SocketUtil.connectSocketClient();
        }
        socketClientDemo.sendCommand("get_net_type");
        socketClientDemo.sendCommand("get_gps_satellite_count");
    }

    /**
     * Runs on its own thread, so each one-second tick only posts HANDLER_EVENT_SET_TIME; onDestroy
     * cancels it.
     */
    Timer timer = new Timer();
    TimerTask setTimeTask = new TimerTask() {
        @Override
        public void run() {
            videoHandler.sendEmptyMessage(HANDLER_EVENT_SET_TIME);
        }
    };

    /**
     * Box replies are JSON decoded into ResultEntity and dispatched on the command name; commands
     * not listed are ignored.
     */
    @Subscriber(tag = "ON_SOCKET_RECEIVE_MSG")
    private void onSocketReceiveMsg(String msg) {
        ResultEntity result = new Gson().fromJson(msg, ResultEntity.class);
        switch (result.getCmd()) {
            case "get_net_type":
                // Going through Float accepts both "3" and "3.0" as text; truncation gives 3.
                int state = (int) Float.parseFloat(String.valueOf(result.getResult()));
                setNetworkState(state);
                break;
            case "get_gps_satellite_count":
                int count = (int) Float.parseFloat(String.valueOf(result.getResult()));
                videoHandler.sendMessage(videoHandler.obtainMessage(HANDLER_EVENT_SET_SATELLITE_COUNT, count));
                break;
            // A photo path is downloaded into the "sport" directory and list type.
            case "get_capture_pic_path":
                String picPath = String.valueOf(result.getResult());
                downloadCapture(picPath, FileNode.Format.jpeg, "sport", "LIST_TYPE_SPORT");
                ToastUtil.toast(getString(R.string.capture_success));
                break;
            // A video path ends the short recording before its ten-second timer: the clip is
            // downloaded into "lock", the timer is cancelled and the button is cleared on the UI
            // thread.
            case "get_capture_video_path":
                String videoPath = String.valueOf(result.getResult());
                downloadCapture(videoPath, FileNode.Format.mov, "lock", "LIST_TYPE_LOCK");
                if (mShortRecTimer != null) {
                    mShortRecTimer.cancel();
                }
                isShortRec = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recordIv.setSelected(isShortRec);
                    }
                });
                ToastUtil.toast(getString(R.string.capture_success));
                break;
            // Watermark replies are forwarded unchanged to the settings fragment.
            case "set_gps_watermark":
            case "get_gps_watermark":
                EventBus.getDefault().post(msg, "REAL_TIME_SET_FRAGMENT_RECEIVE_BOX_COMMAND");
                break;
            default:
                break;
        }
    }

    /**
     * value[0] is the box command and any further elements are its parameters, e.g.
     * {"set_gps_watermark", "1"} sends set_gps_watermark with ["1"]. An empty array sends nothing.
     */
    @Subscriber(tag = "REAL_TIME_SET_FRAGMENT_POST_BOX_COMMAND")
    private void postBoxCommand(String[] value) {
        if (value.length > 1) {
            ArrayList<String> params = new ArrayList<>();
            for (int i = 1; i < value.length; i++) {
                params.add(value[i]);
            }
            socketClientDemo.sendCommand(value[0], params);
        } else if (value.length == 1) {
            socketClientDemo.sendCommand(value[0]);
        }
    }

    /**
     * Turns the box path into a relative file path: backslashes become forward slashes and colons
     * are removed, so A:\Photo\x.jpg becomes A/Photo/x.jpg and the node name /A/Photo/x.jpg. An
     * existing local file with the target name is deleted first, then a single-node
     * DownloadFileTask starts and the loading dialog is shown.
     */
    private void downloadCapture(String name, FileNode.Format format, String directoryType, String listType) {
        try {
            String s = name.replaceAll("\\\\", "\\/").replaceAll(":", "");
            String time = downloadFileSp.format(new Date());
            String directory = DeviceTools.getAppDirectory(getActivity()) + File.separator + directoryType;
            FileNode fileNode = new FileNode(File.separator + s, format, 0, time, directory, listType, deviceName, iotId);
            File file = DataParseUtil.initDownloadFile(this, listType, fileNode);
            if (file.exists()) {
                file.delete();
            }
            fileNode.downFile = file;
            fileNode.downFilePath = file.getAbsolutePath();
            ArrayList<FileNode> fileNodeList = new ArrayList<>();
            fileNodeList.add(fileNode);
            new DownloadFileTask(fileNodeList, false).execute(fileNodeList.get(0));
            LoadingUtil.showLoadingDialog();
        } catch (FileBrowserModel.ModelException e) {
            e.printStackTrace();
        }
    }

    /**
     * Codes 1 to 4 map to WiFi, 2G, 3G and 4G; any other code keeps the no-network label. The
     * label goes through VideoHandler because socket replies may arrive off the main thread.
     */
    private void setNetworkState(int state) {
        String networkState = "无网络";
        switch (state) {
            case 1:
                networkState = "WiFi";
                break;
            case 2:
                networkState = "2G";
                break;
            case 3:
                networkState = "3G";
                break;
            case 4:
                networkState = "4G";
                break;
            default:
                break;
        }
        videoHandler.sendMessage(videoHandler.obtainMessage(HANDLER_EVENT_SET_NETWORK_STATE, networkState));
    }

    /* 相机视频url */
    private void setMediaUrl(String result) {
        // Cleared first so that a reply without a usable av value leaves no stale address behind.
        mMediaUrl = "";
        try {
            if (result != null) {
                int av = Integer.valueOf(result.split("Camera.Preview.RTSP.av=")[1].split(System.getProperty("line.separator"))[0]);
                switch (av) {
                    // 0 and any unlisted value leave the address empty, so nothing is cached or
                    // played.
                    case 0:
                        break;
                    case 1:
                        mMediaUrl = "rtsp://" + dvrIp + "/liveRTSP/av1";
                        break;
                    case 2:
                        mMediaUrl = "rtsp://" + dvrIp + "/liveRTSP/v1";
                        break;
                    case 3:
                        mMediaUrl = "rtsp://" + dvrIp + "/liveRTSP/av2";
                        break;
                    case 4:
                        mMediaUrl = "rtsp://" + dvrIp + "/liveRTSP/av4";
                        break;
                    default:
                        break;
                }
                if (!TextUtils.isEmpty(mMediaUrl)) {
                    /*缓存可用RTSP地址，次数到了替换*/
                    SpUtil.putString("available_rtsp", mMediaUrl);
                    // Uses the shorter 100 ms delay because the surface is normally already up by
                    // the time this reply arrives.
                    play(100);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses record status, record mode and the audio field from the camera status reply. If
     * status.record or mode is missing, the split index throws, the catch swallows it and nothing
     * is updated.
     */
    private void getAudioMode(String result) {
        try {
            /* status.record表示是否录像中（暂停是空闲） */
            mRecordStatus = result.split("Camera.Preview.MJPEG.status.record=")[1].split(System.getProperty("line.separator"))[0];
            mRecordMode = result.split("Camera.Preview.MJPEG.status.mode=")[1].split(System.getProperty("line.separator"))[0];
            String[] lines_temp = result.split("Camera.Preview.MJPEG.status.MovieAudio=");
            // 没有录音状态字段时视为非法设备
            if (lines_temp.length == 1) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                ToastUtil.toast("非法设备");
                finish();
            } else {
                // The audio value is broadcast on ON_GET_DVR_VOICE_MODE, and the record-state icon
                // follows the parsed status.
                mVoiceStatus = lines_temp[1].split(System.getProperty("line.separator"))[0];
                isRecording = mRecordStatus.equals("Recording");
                videoStateIv.setSelected(isRecording);
                EventBus.getDefault().post(mVoiceStatus, "ON_GET_DVR_VOICE_MODE");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each time part starts from the phone's clock and is replaced only when its key is in the
     * reply, e.g. a reply with only hour=9 yields today's date with hour 9 and the phone's minute
     * and second. Calendar.MONTH is zero-based, hence the + 1. Nothing happens when the activity
     * is finishing or the reply is null.
     */
    private void setDvrTime(String result) {
        if (!isFinishing()) {
            if (result != null) {
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH) + 1;
                int day = c.get(Calendar.DAY_OF_MONTH);
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);
                int second = c.get(Calendar.SECOND);
                String[] lines_temp = result.split("Camera.Preview.MJPEG.TimeStamp.year=");
                if (lines_temp.length >= 2) {
                    year = Integer.valueOf(lines_temp[1].split(System.getProperty("line.separator"))[0]);
                }
                lines_temp = result.split("Camera.Preview.MJPEG.TimeStamp.month=");
                if (lines_temp.length >= 2) {
                    month = Integer.valueOf(lines_temp[1].split(System.getProperty("line.separator"))[0]);
                }
                lines_temp = result.split("Camera.Preview.MJPEG.TimeStamp.day=");
                if (lines_temp.length >= 2) {
                    day = Integer.valueOf(lines_temp[1].split(System.getProperty("line.separator"))[0]);
                }
                lines_temp = result.split("Camera.Preview.MJPEG.TimeStamp.hour=");
                if (lines_temp.length >= 2) {
                    hour = Integer.valueOf(lines_temp[1].split(System.getProperty("line.separator"))[0]);
                }
                lines_temp = result.split("Camera.Preview.MJPEG.TimeStamp.minute=");
                if (lines_temp.length >= 2) {
                    minute = Integer.valueOf(lines_temp[1].split(System.getProperty("line.separator"))[0]);
                }
                lines_temp = result.split("Camera.Preview.MJPEG.TimeStamp.second=");
                if (lines_temp.length >= 2) {
                    second = Integer.valueOf(lines_temp[1].split(System.getProperty("line.separator"))[0]);
                }
                /* 记录相机的时间戳 */
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                try {
                    String input = String.format("%04d-%02d-%02d %02d:%02d:%02d",
                            year, month, day, hour, minute, second);
                    mCameraTime = sDateFormat.parse(input);
                    Log.i("GetTimeStamp", input);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mCameraUptimeMills = SystemClock.uptimeMillis();
            }
        }
    }

    /**
     * If the first line after the total key contains the digit 2, the current source is queried
     * next; otherwise the switch icon is hidden, e.g. "2" asks for the source and "1" hides the
     * icon. A reply without the key changes nothing.
     */
    private void setMidTotal(String result) {
        String[] lines_temp = result.split(CameraCommand.PROPERTY_MID_TOTAL + "=");
        if (lines_temp.length > 1) {
            String[] lines = lines_temp[1].split(System.getProperty("line.separator"));
            if (lines.length > 0 && lines[0].indexOf("2") > -1) {
                new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_GET_MID);
            } else {
                switchIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * "front" and "rear" set the matching icon, enable the button and update isFrontMid; any other
     * value or a missing key shows the empty icon and disables the button, leaving isFrontMid
     * unchanged.
     */
    private void setMid(String result) {
        String[] lines_temp = result.split(CameraCommand.PROPERTY_CAMERASRC + "=");
        String[] lines = lines_temp.length > 1 ? lines_temp[1].split(System.getProperty("line.separator")) : new String[0];
        if (lines.length > 0) {
            switch (lines[0]) {
                case "front":
                    switchIv.setImageResource(R.mipmap.hz_dvr_bar_icon_switch_front);
                    switchIv.setEnabled(true);
                    isFrontMid = true;
                    break;
                case "rear":
                    switchIv.setImageResource(R.mipmap.hz_dvr_bar_icon_switch_back);
                    switchIv.setEnabled(true);
                    isFrontMid = false;
                    break;
                default:
                    switchIv.setImageResource(R.mipmap.hz_dvr_bar_icon_switch_null);
                    switchIv.setEnabled(false);
                    break;
            }
        } else {
            switchIv.setImageResource(R.mipmap.hz_dvr_bar_icon_switch_null);
            switchIv.setEnabled(false);
        }
    }

    /**
     * A status query refreshes the audio field and the recording icon after the microphone setting
     * changes.
     */
    @Subscriber(tag = "ON_AFTER_SET_DVR_VOICE_MODE")
    private void onAfterSetDvrVoiceMode(String msg) {
        /* 麦克风设置之后，取一遍状态，更新状态栏 */
        new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_GET_RECORD_STATE);
    }

    /**
     * Runs one camera request per instance: doInBackground maps the event string to a number, the
     * number to a CameraCommand URL, and returns the reply text; onPostExecute hides the loading
     * dialog and hands a non-empty reply to its parser, or on an empty reply may retry. Snapshot,
     * record and short-record requests do not show the loading dialog.
     */
    private class GetDvrDataAsyncTask extends AsyncTask<String, Integer, String> {
        /**
         * Kept as a field because onPostExecute receives only the reply and needs to know which
         * request it answers.
         */
        String eventType = "";

        @Override
        protected String doInBackground(String... params) {
            eventType = params[0];
            URL url = null;

            int type = -1;
            switch (params[0]) {

                case ASYNC_TASK_EVENT_GET_RECORD_STATE:
                    type = 1;
                    break;
                case ASYNC_TASK_EVENT_GET_MEDIA_TYPE:
                    type = 2;
                    break;
                case ASYNC_TASK_EVENT_GET_MEDIA_TIME:
                    type = 3;
                    break;
                case ASYNC_TASK_EVENT_GET_MID_TOTAL:
                    type = 4;
                    break;
                case ASYNC_TASK_EVENT_GET_MID:
                    type = 5;
                    break;
                case ASYNC_TASK_EVENT_SNAP_SHOT:
                    type = 6;
                    break;
                case ASYNC_TASK_EVENT_VIDEO_RECORD:
                    type = 7;
                    break;
                case ASYNC_TASK_EVENT_VIDEO_SHORT_REC:
                    type = 8;
                    break;
                case ASYNC_TASK_EVENT_SET_MID:
                    type = 9;
                    break;
                default:
                    break;
            }

            // recordTimes and rtspTimes count every status and stream-type request made,
            // successful or not, and are only ever incremented, so once four such requests have
            // been made a later empty reply is not retried.
            switch (type) {
                case 1:
                    LoadingUtil.showLoadingDialog();
                    recordTimes++;
                    url = CameraCommand.commandCameraStautsUrl();
                    break;
                case 2:
                    LoadingUtil.showLoadingDialog();
                    rtspTimes++;
                    url = CameraCommand.commandQueryAV1Url();
                    break;
                case 3:
                    LoadingUtil.showLoadingDialog();
                    url = CameraCommand.commandTimeStampUrl();
                    break;
                case 4:
                    LoadingUtil.showLoadingDialog();
                    url = CameraCommand.commandCameraGetMidTotal();
                    break;
                case 5:
                    LoadingUtil.showLoadingDialog();
                    url = CameraCommand.commandCameraGetcamidUrl();
                    break;
                case 6:
                    url = CameraCommand.commandCameraSnapshotUrl();
                    break;
                case 7:
                    url = CameraCommand.commandCameraRecordUrl();
                    break;
                case 8:
                    url = CameraCommand.commandCameraRecShortUrl();
                    break;
                case 9:
                    LoadingUtil.showLoadingDialog();
                    if (isFrontMid) {
                        url = CameraCommand.commandCameraSwitchtoRearUrl();
                    } else {
                        url = CameraCommand.commandCameraSwitchtoFrontUrl();
                    }
                    break;
                default:
                    break;
            }
            // With no URL, or when sendRequest yields nothing, onPostExecute takes the empty-reply
            // branch.
            String result = null;
            if (url != null) {
                result = CameraCommand.sendRequest(url);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            LoadingUtil.hideLoadingDialog();
            if (!TextUtils.isEmpty(s))
                switch (eventType) {
                    case ASYNC_TASK_EVENT_GET_RECORD_STATE:
                        getAudioMode(s);
                        break;
                    case ASYNC_TASK_EVENT_GET_MEDIA_TYPE:
                        setMediaUrl(s);
                        break;
                    case ASYNC_TASK_EVENT_GET_MEDIA_TIME:
                        setDvrTime(s);
                        break;
                    case ASYNC_TASK_EVENT_GET_MID:
                        setMid(s);
                        break;
                    case ASYNC_TASK_EVENT_GET_MID_TOTAL:
                        setMidTotal(s);
                        break;
                    case ASYNC_TASK_EVENT_SNAP_SHOT:
                        // The reply counts as a failure when it contains "709"; the same test is
                        // used for recording, short recording and camera switching below.
                        if (!s.contains("709")) {
                            ToastUtil.toast(getResources().getString(R.string.captrue_image_success));
                        } else {
                            ToastUtil.toast(getResources().getString(R.string.captrue_image_failed));
                        }
                        break;
                    case ASYNC_TASK_EVENT_VIDEO_RECORD:
                        // The status is read back after every record reply so isRecording and the
                        // icon reflect the camera; the toast below still uses the value set before
                        // the request.
                        if (s != null) {
                            new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(),
                                    ASYNC_TASK_EVENT_GET_RECORD_STATE);
                        }
                        if (!s.contains("709")) {
                            if (isRecording) {
                                ToastUtil.toast(R.string.video_cassette_start_success);
                            } else {
                                ToastUtil.toast(R.string.video_cassette_pause_success);
                            }
                        } else {
                            if (isRecording) {
                                ToastUtil.toast(R.string.video_cassette_start_failed);
                            } else {
                                ToastUtil.toast(R.string.video_cassette_pause_failed);
                            }
                        }
                        break;
                    case ASYNC_TASK_EVENT_VIDEO_SHORT_REC:
                        if (!s.contains("709")){
                            ToastUtil.toast(getResources().getString(R.string.video_short_rec_start));
                        }else {
                            // Posting false resets the short-record state through changeShortRec
                            // without the success toast.
                            EventBus.getDefault().post(false,"UPDATE_SHORT_REC_STATE");
                            ToastUtil.toast(getResources().getString(R.string.video_short_rec_failed));
                        }
                        break;
                    case ASYNC_TASK_EVENT_SET_MID:
                        if (!s.contains("709")) {
                            // isFrontMid still holds the source before the switch, so front means
                            // the rear switch was requested; the source is queried again
                            // afterwards to update the icon and flag.
                            if (isFrontMid) {
                                ToastUtil.toast(getString(R.string.change_back_camera_success));
                            } else {
                                ToastUtil.toast(getString(R.string.change_front_camera_success));
                            }
                            new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_GET_MID);
                        } else {
                            if (isFrontMid) {
                                ToastUtil.toast(getString(R.string.change_back_camera_failed));
                            } else {
                                ToastUtil.toast(getString(R.string.change_front_camera_failed));
                            }
                        }
                        break;
                }
            else {
                if (!isFinishing()) {
                    if (eventType == ASYNC_TASK_EVENT_GET_MEDIA_TYPE) {
                        if (rtspTimes < maxTimes) {
                            new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_GET_MEDIA_TYPE);
                        } else {
                            String rtspAddress = SpUtil.getString("available_rtsp", "");
                            if (!TextUtils.isEmpty(rtspAddress)) {
                                mMediaUrl = rtspAddress;
                                ToastUtil.toast(R.string.rtsp_connect_timeout);
                                play(100);
                            } else {
                                ToastUtil.toast(R.string.rtsp_connect_error);
                            }
                        }
                    } else if (eventType == ASYNC_TASK_EVENT_GET_RECORD_STATE) {
                        if (recordTimes < maxTimes) {
                            new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_GET_RECORD_STATE);
                        }
                    } else if (eventType == ASYNC_TASK_EVENT_VIDEO_RECORD) {
                        // No reply to the record command: read the real state back from the camera.
                        new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_GET_RECORD_STATE);
                    }
                }
            }
        }
    }

    /**
     * Stops the clock timer and the short-record timer and closes any window or dialog still open;
     * the player itself was already released in onPause.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer!=null){
            timer.cancel();
        }
        if (settingWindow!=null&&settingWindow.isShowing()){
            settingWindow.dismiss();
        }
        if (mShortRecTimer!=null){
            mShortRecTimer.cancel();
        }
        if (mPauseVideoDialog!=null&&mPauseVideoDialog.isShowing()){
            mPauseVideoDialog.dismiss();
        }
        if (dvrGuideWindow!=null&&dvrGuideWindow.isShowing()){
            dvrGuideWindow.dismiss();
        }
    }

    /**
     * Upper bound on the request counters checked in the empty-reply branch.
     */
    private final int maxTimes = 4;
    private int rtspTimes = 0;
    private int recordTimes = 0;

    /**
     * Uses the decor view size; while it is zero during layout, nothing is changed.
     */
    private void changeSurfaceSize() {
        int sw = getWindow().getDecorView().getWidth();
        int sh = getWindow().getDecorView().getHeight();
        if (sw * sh != 0) {
            mediaPlayer.getVLCVout().setWindowSize(sw, sh);
            ViewGroup.LayoutParams lp = playerSurfaceView.getLayoutParams();
            // While mVideoWidth times mVideoHeight is zero, the view and its parent fill the
            // screen and placement is left to changeMediaPlayerLayout.
            if (mVideoWidth * mVideoHeight == 0) {
                /*Normal video view*/
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                playerSurfaceView.setLayoutParams(lp);
                lp = ((FrameLayout) playerSurfaceView.getParent()).getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                ((FrameLayout) playerSurfaceView.getParent()).setLayoutParams(lp);
                changeMediaPlayerLayout(sw, sh);

            } else {
                if (lp.width == lp.height && lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    /* We handle the placement of the video using Android View LayoutParams */
                    mediaPlayer.setAspectRatio(null);
                    mediaPlayer.setScale(0);
                }
                double dw = sw, dh = sh;
                boolean isPortrait;
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    isPortrait = true;
                } else {
                    isPortrait = false;
                }
                // Swaps the display sides when they disagree with the configured orientation, e.g.
                // 1080x1920 measured while landscape is treated as 1920x1080.
                if (sw > sh && isPortrait || sw < sh && !isPortrait) {
                    dw = sh;
                    dh = sw;
                }
                // compute the aspect ratio
                double ar, vw;
                // With a non-square sample ratio the width is stretched, e.g. visible 720x576 with
                // ratio 16:15 gives vw 768 and ar 768 / 576 = 1.333.
                if (mVideoSarDen == mVideoSarNum) {
                    /* No indication about the density, assuming 1:1 */
                    vw = mVideoVisibleWidth;
                    ar = (double) mVideoVisibleWidth / (double) mVideoVisibleHeight;
                } else {
                    /* Use the specified aspect ratio */
                    vw = mVideoVisibleWidth * (double) mVideoSarNum / mVideoSarDen;
                    ar = vw / mVideoVisibleHeight;
                }
                // compute the display aspect ratio
                double dar = dw / dh;
                // Best fit on a 1920x1080 display (dar 1.778) with a 4:3 video (ar 1.333): dar is
                // not below ar, so dw = 1080 * 1.333 = 1440 and dh stays 1080. Fit screen does the
                // opposite and fills the display, cropping the longer side.
                switch (CURRENT_SIZE) {
                    case SURFACE_BEST_FIT:
                        if (dar < ar)
                            dh = dw / ar;
                        else
                            dw = dh * ar;
                        break;
                    case SURFACE_FIT_SCREEN:
                        if (dar >= ar)
                            dh = dw / ar; /* horizontal */
                        else
                            dw = dh * ar; /* vertical */
                        break;
                    case SURFACE_FILL:
                        break;
                    case SURFACE_16_9:
                        ar = 16.0 / 9.0;
                        if (dar < ar)
                            dh = dw / ar;
                        else
                            dw = dh * ar;
                        break;
                    case SURFACE_4_3:
                        ar = 4.0 / 3.0;
                        if (dar < ar)
                            dh = dw / ar;
                        else
                            dw = dh * ar;
                        break;
                    case SURFACE_ORIGINAL:
                        dh = mVideoVisibleHeight;
                        dw = vw;
                        break;
                }
                // set display size
                lp.width = (int) Math.ceil(dw * mVideoWidth / mVideoVisibleWidth);
                lp.height = (int) Math.ceil(dh * mVideoHeight / mVideoVisibleHeight);
                playerSurfaceView.setLayoutParams(lp);
                lp = ((FrameLayout) playerSurfaceView.getParent()).getLayoutParams();
                lp.width = (int) Math.floor(dw);
                lp.height = (int) Math.floor(dh);
                ((FrameLayout) playerSurfaceView.getParent()).setLayoutParams(lp);
                playerSurfaceView.invalidate();
            }
        }
    }

    /**
     * Places the video through the player instead of the view. For fit screen with a 1280x720
     * track on a 1080x1920 display, ar 1.778 exceeds dar 0.5625, so the scale is 1920 / 720 =
     * 2.667 and the height fills the display. Fill sets the display ratio as the aspect string,
     * swapped when the track is turned a quarter turn.
     */
    private void changeMediaPlayerLayout(int displayW, int displayH) {
        /* Change the video placement using the MediaPlayer API */
        switch (CURRENT_SIZE) {
            case SURFACE_BEST_FIT:
                mediaPlayer.setAspectRatio(null);
                mediaPlayer.setScale(0);
                break;
            case SURFACE_FIT_SCREEN:
            case SURFACE_FILL: {
                Media.VideoTrack vtrack = mediaPlayer.getCurrentVideoTrack();
                if (vtrack != null) {
                    // These two orientations mean the track is turned a quarter turn, so its width
                    // and height are exchanged before the ratios are computed.
                    final boolean videoSwapped = vtrack.orientation == Media.VideoTrack.Orientation.LeftBottom
                            || vtrack.orientation == Media.VideoTrack.Orientation.RightTop;
                    if (CURRENT_SIZE == SURFACE_FIT_SCREEN) {
                        int videoW = vtrack.width;
                        int videoH = vtrack.height;

                        if (videoSwapped) {
                            int swap = videoW;
                            videoW = videoH;
                            videoH = swap;
                        }
                        if (vtrack.sarNum != vtrack.sarDen)
                            videoW = videoW * vtrack.sarNum / vtrack.sarDen;

                        float ar = videoW / (float) videoH;
                        float dar = displayW / (float) displayH;

                        float scale;
                        if (dar >= ar)
                            scale = displayW / (float) videoW; /* horizontal */
                        else
                            scale = displayH / (float) videoH; /* vertical */
                        mediaPlayer.setScale(scale);
                        mediaPlayer.setAspectRatio(null);
                    } else {
                        mediaPlayer.setScale(0);
                        mediaPlayer.setAspectRatio(!videoSwapped ? ("" + displayW + ":" + displayH)
                                : ("" + displayH + ":" + displayW));
                    }
                }
                break;
            }
            case SURFACE_16_9:
                mediaPlayer.setAspectRatio("16:9");
                mediaPlayer.setScale(0);
                break;
            case SURFACE_4_3:
                mediaPlayer.setAspectRatio("4:3");
                mediaPlayer.setScale(0);
                break;
            case SURFACE_ORIGINAL:
                mediaPlayer.setAspectRatio(null);
                mediaPlayer.setScale(1);
                break;
        }
    }

    private static final int SURFACE_BEST_FIT = 0;
    private static final int SURFACE_FIT_SCREEN = 1;
    private static final int SURFACE_FILL = 2;
    private static final int SURFACE_16_9 = 3;
    private static final int SURFACE_4_3 = 4;
    private static final int SURFACE_ORIGINAL = 5;
    /**
     * Static, so the chosen mode is shared by every instance of this activity.
     */
    private static int CURRENT_SIZE = SURFACE_BEST_FIT;

    /**
     * Runs the view updates posted by the timer, the socket subscriber and setNetworkState.
     */
    public class VideoHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_EVENT_SET_SURFACE_SIZE:
                    changeSurfaceSize();
                    break;
                case HANDLER_EVENT_SET_TIME:
                    // The clock shows the phone's time; while the status is "Recording" the mark
                    // flips visibility on every one-second tick, which makes it blink.
                    Date currentTime = new Date();
                    String currentTimeStr = sdf.format(currentTime);
                    if (mRecordStatus.equals("Recording")) {
                        if (videoMarkIv.getVisibility() == View.VISIBLE) {
                            videoMarkIv.setVisibility(View.INVISIBLE);
                        } else {
                            videoMarkIv.setVisibility(View.VISIBLE);
                        }
                        currentTimeStr = getString(R.string.recording) + currentTimeStr;
                    } else {
                        videoMarkIv.setVisibility(View.INVISIBLE);
                        currentTimeStr = getString(R.string.recording_pause) + currentTimeStr;
                    }
                    timeTv.setText(currentTimeStr);
                    break;
                case HANDLER_EVENT_SET_SATELLITE_COUNT:
                    // String.valueOf turns the Integer count from onSocketReceiveMsg into text.
                    satelliteCountTv.setText(String.valueOf(msg.obj));
                    break;
                case HANDLER_EVENT_SET_NETWORK_STATE:
                    networkStateTv.setText((String)msg.obj);
                default:
                    break;
            }
        }
    }

    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

    /**
     * Cancel only closes the dialog; confirm flips isRecording and sends the record command, and
     * the flipped value selects the toast shown when the reply arrives.
     */
    class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_pause_video_cassette_cancel) {
                if (mPauseVideoDialog != null && mPauseVideoDialog.isShowing()) {
                    mPauseVideoDialog.dismiss();
                }
            } else if (v.getId() == R.id.tv_pause_video_cassette_sure) {
                if (mPauseVideoDialog != null && mPauseVideoDialog.isShowing()) {
                    isRecording = !isRecording;
                    new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_VIDEO_RECORD);
                    mPauseVideoDialog.dismiss();
                }
            }
        }
    }

    /**
     * The isCancel flag makes extra cancel calls do nothing; the same timer can be cancelled from
     * the capture reply, changeShortRec and onDestroy.
     */
    class MyTimer extends Timer {
        boolean isCancel = false; /* 定时器是否被取消了 */
        @Override
        public void cancel() {
            if (!isCancel) {
                isCancel = true;
                super.cancel();
            }
        }
    }

    /**
     * Checked for null before every use.
     */
    private DVRGuideWindow dvrGuideWindow=null;
    /**
     * Receives true from the ten-second timer (success toast) and false after a failed
     * short-record request; either way the timer stops and the record button is cleared.
     */
    @Subscriber(tag = "UPDATE_SHORT_REC_STATE")
    public void changeShortRec(boolean flag){
        if (flag){
            ToastUtil.toast(R.string.video_short_rec_success);
        }
        if (mShortRecTimer!=null){
            mShortRecTimer.cancel();
        }
        isShortRec=false;
        recordIv.setSelected(isShortRec);
    }
    /**
     * True from a record-button tap until the box reports the clip, the timer fires or the request
     * fails.
     */
    private boolean isShortRec=false;
    /**
     * Positions with fewer than four values are ignored.
     */
    @Subscriber(tag = "ROTATE_VIDEO_VIEW_LOCATION")
    public void getRotateViewLocation(float[] position){
        if (position!=null&&position.length>=4&&dvrGuideWindow!=null){
            dvrGuideWindow.setVideoRotate(position);
        }
    }
}
