/*
 * Shows a dash camera's live RTSP preview through libVLC in a SurfaceView and drives the camera's
 * loop recording, snapshot, short clip, lens switch and firmware upgrade over its HTTP command
 * interface. initData starts GetDvrDataAsyncTask requests whose key=value text replies set the
 * stream URL, lens state and record state; setMediaUrl then calls play, which only starts once
 * onResume has set isAtFront. A separate socket link to a box supplies network type, satellite
 * count and capture paths through EventBus subscribers. VideoHandler carries timer ticks and
 * upload progress onto the UI thread. A one-second monitor timer restarts playback when libVLC
 * posts no events for a tick.
 */
package com.obririx.page.activity.dvr;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obririx.entity.DvrDeviceEntity;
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
import com.obririx.utils.LogUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.net.CameraMenuCommand;
import com.obririx.utils.net.DataParseUtil;
import com.obririx.utils.net.DownloadFileTask;
import com.obririx.utils.net.FileBrowserModel;
import com.obririx.utils.net.retrofit.RetrofitFactory;
import com.obririx.utils.sharepreference.SpUtil;
import com.google.gson.Gson;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.db.OTAVersionDB;
import com.milato.hzsmartapp.entity.OTAVersionBean;
import com.milato.hzsmartapp.support.DVRGuideWindow;
import com.milato.hzsmartapp.support.FileCallback;
import com.milato.hzsmartapp.support.FileRequestBody;
import com.milato.hzsmartapp.support.ShortTimeTaskPool;
import com.milato.hzsmartapp.util.DvrOTAVersionUtils;
import com.milato.hzsmartapp.util.VlcOptions;

import java.io.File;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import retrofit2.Call;
import retrofit2.Response;

/**
 * getContentViewId, initView and initData are BaseActivity hooks overridden here. Most UI state
 * lives in the fields below and is shared between click handlers, async task callbacks, timer
 * tasks and EventBus subscribers.
 */
public class A60RealTimeViewActivity extends BaseActivity {
    @BindView(R.id.tv_network_state)
    protected TextView networkStateTv;
    @BindView(R.id.tv_satellite)
    protected TextView satelliteCountTv;
    @BindView(R.id.iv_change_switch)
    protected ImageView switchIv;
    @BindView(R.id.iv_video_mark)
    protected ImageView videoMarkIv;
    @BindView(R.id.tv_video_time)
    protected TextView timeTv;


    @BindView(R.id.player_surfaceview)
    protected SurfaceView playerSurfaceView;

    @BindView(R.id.cl_tool_bar)
    protected ConstraintLayout toolBarCl;

    @BindView(R.id.cl_statue_bar)
    protected ConstraintLayout statueBarCl;

    @BindView(R.id.iv_record)
    protected ImageView recordIv;
    @BindView(R.id.iv_video_state)
    protected ImageView videoStateIv;

    @BindView(R.id.iv_real_time_a60_file)
    protected ImageView iv_a60_file;

    @BindView(R.id.ll_real_time_a60_file)
    protected LinearLayout ll_real_time_a60_file;

    private BasePopupWindow settingWindow;

    private String deviceName;
    private String iotId;
    /**
     * True while a short clip capture is in flight. iv_record refuses a new capture until the box
     * reply, the 10 second fallback timer or a failed command reply clears it through
     * changeShortRec or onSocketReceiveMsg.
     */
    private boolean isShortRec;
    //盒子的socket通信
    private SocketClientDemo socketClientDemo;
    /**
     * Mirrors the camera's loop recording state. Click handlers flip it before sending the record
     * command, so onPostExecute reads the new value to choose between the start and pause toasts.
     */
    private boolean isRecording;
    /**
     * Set by setMid from the camera source reply. It decides whether ASYNC_TASK_EVENT_SET_MID asks
     * for the rear or the front lens.
     */
    private boolean isFrontMid;
    /**
     * dvrIp is filled in initData and used to build every rtsp URL. While mMediaUrl is empty, play
     * does nothing. mRecordStatus drives the blinking record mark each second.
     */
    private String dvrIp = "",mRecordMode = "", mRecordStatus = "", mVoiceStatus = "",mMediaUrl = "";
    private int h264_cache = 400;
    private int mjpeg_cache = 400;
    /**
     * The player's own volume, read in initPlayer just before muting. stopListStream writes it
     * back before releasing the player.
     */
    private int volume;
    /**
     * Raw video size reported by the libVLC layout callback. It is used to size the surface to the
     * full screen width.
     */
    private int videoHight;
    private int videoWidth;
    /**
     * Inputs for changeSurfaceSize. While width times height is 0, that method fills the parent
     * and leaves placement to changeMediaPlayerLayout.
     */
    private int mVideoHeight = 0;
    private int mVideoWidth = 0;
    private int mVideoVisibleHeight = 0;
    private int mVideoVisibleWidth = 0;
    private int mVideoSarNum = 0;
    private int mVideoSarDen = 0;

    /*video 相关的变量*/
    public LibVLC mLibVLC;
    private MediaPlayer mediaPlayer;

    private SurfaceHolder mSurfaceHolder;
    /**
     * Guards play against a second start. It is set before the player is built and cleared only by
     * stopListStream, and the monitor timer restarts playback only while it is true.
     */
    private boolean mPlaying;
    /**
     * Constructed during activity construction on the main thread, so its messages run on the UI
     * thread even when timer or network threads send them.
     */
    private VideoHandler videoHandler = new VideoHandler();
    private IVLCVout vlcVout;
    /**
     * Length reported by the player at the last layout change. It is compared with TimeChanged
     * values in the event listener.
     */
    private long totalTime = 0;
    private final int HANDLER_UPLOAD_VERSION_FILE = 4;
    private final int HANDLER_UPLOAD_VERSION_FILE_FINISH = 5;
    /**
     * Formats the capture timestamp stored on each FileNode that downloadCapture creates.
     */
    private SimpleDateFormat downloadFileSp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Set in onResume and cleared in onPause. play refuses to start while the activity is not in
     * the foreground.
     */
    private boolean isAtFront = false;
    /**
     * Device parsed from the default_dvr_device preference JSON. It stays null when the preference
     * is empty or unparsable. Its model picks the F5 handling, the firmware version type and the
     * upload endpoint.
     */
    private DvrDeviceEntity selectedDvr = null;
    /**
     * Fallback timer for a short clip capture. A new one is created for each capture, because a
     * cancelled Timer cannot be scheduled again.
     */
    private MyTimer mShortRecTimer = null;
    /**
     * Confirmation dialog shown before a running recording is toggled. It is built once in
     * initView.
     */
    private Dialog mPauseVideoDialog = null;
    private LayoutInflater mInflater = null;
    private MyClickListener myClickListener = null;
    /**
     * Retry cap shared by the RTSP query and the record state query. rtspTimes and recordTimes
     * count attempts and are incremented in doInBackground, so each query runs at most four times.
     */
    private final int maxTimes = 4;
    private int rtspTimes = 0;
    private int recordTimes = 0;
    private Dialog dvrVersionDialog = null;
    private TextView tv_dvr_update_progress = null;
    private TextView tv_dvr_update_version = null;
    private TextView tv_dvr_progress_upgrading = null;
    private TextView tv_dvr_update_hide = null;
    private TextView tv_dvr_update_tip = null;
    /**
     * Firmware file chosen by showUpdateVersion once its length matches the server length.
     * uploadToDvr sends it.
     */
    private File uploadFile = null;
    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
    /**
     * Read from the launching intent. When true, the file list entry is hidden and the guide
     * window is told so.
     */
    private boolean isFromBox = false;
    private DVRGuideWindow dvrGuideWindow = null;
    private boolean isFirstDvrSet = false;

    //--------------power off monitor vlc status--------

    private int vlcStateVal = Integer.MIN_VALUE; //vlc的设备状态，默认为未开始状态
    /**
     * Recreated for each Opening event because a cancelled Timer cannot be reused. It is cancelled
     * on Stopped, on a restart and in onDestroy.
     */
    private Timer powerOffMonitorTimer = null;
    private TimerTask powerOffMonitorTimerTask = null;

    //--------------reduce pixel --------

    private Timer reducePixelTimer = null;
    private TimerTask reducePixelTimerTask = null;

    /*屏幕显示效果相关*/
    private static final int SURFACE_BEST_FIT = 0;//显示到控件上面,有黑屏
    private static final int SURFACE_FIT_SCREEN = 1;//满屏显示,可能会变形，不会黑屏
    /**
     * Display fit modes read by changeSurfaceSize and changeMediaPlayerLayout through
     * CURRENT_SIZE.
     */
    private static final int SURFACE_FILL = 2;
    private static final int SURFACE_16_9 = 3;
    private static final int SURFACE_4_3 = 4;
    private static final int SURFACE_ORIGINAL = 5;
    /**
     * what codes handled by VideoHandler, alongside the two upload codes above.
     */
    private static final int HANDLER_EVENT_SET_SURFACE_SIZE = 0;
    private static final int HANDLER_EVENT_SET_TIME = 1;
    private static final int HANDLER_EVENT_SET_SATELLITE_COUNT = 2;
    private static final int HANDLER_EVENT_SET_NETWORK_STATE = 3;
    /**
     * Event names passed as the single argument to GetDvrDataAsyncTask. doInBackground maps each
     * name to a request URL, and onPostExecute picks a reply parser by the same name.
     */
    private static final String ASYNC_TASK_EVENT_GET_MEDIA_TYPE = "ASYNC_TASK_EVENT_GET_MEDIA_TYPE";
    private static final String ASYNC_TASK_EVENT_GET_MEDIA_TIME = "ASYNC_TASK_EVENT_GET_MEDIA_TIME";
    private static final String ASYNC_TASK_EVENT_FLIP_VIDEO = "ASYNC_TASK_EVENT_FLIP_VIDEO";
    private static final String ASYNC_TASK_EVENT_SNAP_SHOT = "ASYNC_TASK_EVENT_SNAP_SHOT";
    private static final String ASYNC_TASK_EVENT_GET_MID_TOTAL = "ASYNC_TASK_EVENT_GET_MID_TOTAL";
    private static final String ASYNC_TASK_EVENT_GET_MID = "ASYNC_TASK_EVENT_GET_MID";
    private static final String ASYNC_TASK_EVENT_SET_MID = "ASYNC_TASK_EVENT_SET_MID";
    private static final String ASYNC_TASK_EVENT_VIDEO_RECORD = "ASYNC_TASK_EVENT_VIDEO_RECORD";
    private static final String ASYNC_TASK_EVENT_GET_RECORD_STATE = "ASYNC_TASK_EVENT_GET_RECORD_STATE";
    private static final String ASYNC_TASK_EVENT_VIDEO_SHORT_REC = "ASYNC_TASK_EVENT_VIDEO_SHORT_REC";
    /**
     * Current size
     */
    private static int CURRENT_SIZE = SURFACE_BEST_FIT;
    /**
     * Runs setTimeTask once per second from initData and is cancelled in onDestroy. Because
     * setTimeTask is a single field instance, it can be scheduled only once for each activity.
     */
    Timer timer = new Timer();
    /**
     * Camera clock and device uptime captured together by setDvrTime, so the camera time can be
     * advanced by elapsed uptime.
     */
    private Date mCameraTime;
    private long mCameraUptimeMills;

    /**
     * The extras are read back in initView. isFromBox is left out here and defaults to false.
     */
    public static Intent initIntent(Context context, String deviceName, String iotId) {
        Intent intent = new Intent(context, A60RealTimeViewActivity.class);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("iotId", iotId);
        return intent;
    }

    public static Intent initIntent(Context context, String deviceName, String iotId, boolean isFromBox) {
        Intent intent = new Intent(context, A60RealTimeViewActivity.class);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("iotId",iotId);
        intent.putExtra("isFromBox",isFromBox);
        return intent;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hz_real_time_a60_view_activity;
    }

    /**
     * isAtFront must be true before playLiveStream, because play refuses to start in the
     * background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isAtFront = true;
        playLiveStream();
        playerSurfaceView.setKeepScreenOn(true);
    }

    /**
     * Tears the player down on every pause. onResume builds a fresh one through play, so no libVLC
     * player outlives the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isAtFront = false;
        stopListStream();
        if (mediaPlayer != null)
            mediaPlayer.pause();
        if (playerSurfaceView != null)
            playerSurfaceView.setKeepScreenOn(false);
    }

    /**
     * Reads the extras, then prepares window flags, surface pixel format, the shared LibVLC
     * instance, the settings popup, both dialogs and the guide window. The LibVLC instance must
     * exist before any call to play.
     */
    @Override
    protected void initView() {
        super.initView();
        deviceName = getIntent().getStringExtra("deviceName");
        iotId = getIntent().getStringExtra("iotId");
        isFromBox = getIntent().getBooleanExtra("isFromBox",false);
        initWindow();
        // The surface format is set here, before play attaches the surface to libVLC.
        setHolderFormat();
        mLibVLC = LibVLCUtil.getLibVLC(VlcOptions.getInstance().getOptions());
        initSettingPopupWindow();
        mInflater = LayoutInflater.from(this);
        // The pause dialog's content width comes from a dimension resource and its height wraps
        // content; both its buttons go to myClickListener.
        mPauseVideoDialog = new Dialog(this, R.style.HzProgressDialog);
        View mView = mInflater.inflate(R.layout.pause_video_cassette_layout, null, false);
        myClickListener = new MyClickListener();
        mView.findViewById(R.id.tv_pause_video_cassette_sure).setOnClickListener(myClickListener);
        mView.findViewById(R.id.tv_pause_video_cassette_cancel).setOnClickListener(myClickListener);
        mPauseVideoDialog.setContentView(mView);
        mPauseVideoDialog.setCanceledOnTouchOutside(true);
        android.view.WindowManager.LayoutParams params = mPauseVideoDialog.getWindow().getAttributes();
        params.width = (int) getResources().getDimension(R.dimen.pause_video_cassette_w);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mPauseVideoDialog.getWindow().setAttributes(params);

        dvrVersionDialog = new Dialog(this, R.style.DialogTheme);
        // Puts the upgrade dialog back to its start layout: tip and start button shown, progress
        // reset to 0% and hidden. This undoes the layout the start button's click sets, so a
        // reopened dialog offers the start button again.
        dvrVersionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (tv_dvr_update_tip != null) {
                    tv_dvr_update_tip.setVisibility(View.VISIBLE);
                }
                if (tv_dvr_update_version != null) {
                    tv_dvr_update_version.setVisibility(View.VISIBLE);
                }
                if (tv_dvr_update_progress != null) {
                    tv_dvr_update_progress.setText("0%");
                    tv_dvr_update_progress.setVisibility(View.GONE);
                }
                if (tv_dvr_progress_upgrading != null) {
                    tv_dvr_progress_upgrading.setVisibility(View.GONE);
                }
                if (tv_dvr_update_hide != null) {
                    tv_dvr_update_hide.setVisibility(View.GONE);
                }
            }
        });
        View mDvrVersionView = mInflater.inflate(R.layout.update_dvr_version_dialog, null);
        dvrVersionDialog.setCanceledOnTouchOutside(false);
        // Fullscreen flag on the dialog window, so opening it does not bring back the status bar
        // hidden by initWindow.
        dvrVersionDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dvrVersionDialog.setContentView(mDvrVersionView);
        tv_dvr_update_progress = (TextView) mDvrVersionView.findViewById(R.id.tv_update_progress);
        tv_dvr_update_version = (TextView) mDvrVersionView.findViewById(R.id.tv_update_dvr_version_btn);
        tv_dvr_update_version.setOnClickListener(myClickListener);
        tv_dvr_progress_upgrading = (TextView) mDvrVersionView.findViewById(R.id.tv_update_progress_upgrading);
        tv_dvr_update_hide = (TextView) mDvrVersionView.findViewById(R.id.tv_update_dvr_version_hide);
        tv_dvr_update_hide.setOnClickListener(myClickListener);
        tv_dvr_update_tip = (TextView) mDvrVersionView.findViewById(R.id.tv_update_file_tip);
        mDvrVersionView.findViewById(R.id.ll_dvr_firmware_upgrade_close).setOnClickListener(myClickListener);

        // On API 23 and up, the settings popup uses the LAST_SUB_WINDOW layout type.
        if (Build.VERSION.SDK_INT >= 23) {
            settingWindow.setWindowLayoutType(WindowManager.LayoutParams.LAST_SUB_WINDOW);
        }

        // selectedDvr is parsed here as well as in initData, so the A60 flag can be set on the
        // guide window when the window is built. A parse failure is ignored and leaves selectedDvr
        // null.
        if (dvrGuideWindow == null) {
            String dvrStr = SpUtil.getString("default_dvr_device", "");
            try {
                if (!"".equalsIgnoreCase(dvrStr)) {
                    selectedDvr = new Gson().fromJson(dvrStr, DvrDeviceEntity.class);
                }
            } catch (Exception e) {

            }
            dvrGuideWindow = new DVRGuideWindow(this);
            dvrGuideWindow.setFocusable(true);
            if (selectedDvr != null && Type.DvrType.A60.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                dvrGuideWindow.setA60(true);
            }
            dvrGuideWindow.setFromBox(isFromBox);
            // Guide steps call back by index. Step 2 opens the settings popup on its video section
            // and passes the rotate control's location to the guide. Step 3 toggles flip on the
            // camera. Step 4 closes the popup. Other indexes do nothing.
            dvrGuideWindow.setmListenner(new DVRGuideWindow.GuideListenner() {
                @Override
                public void onClick(int index, String msg, Object object) {
                    if (index == 2) {
                        Fragment settingFragment = getSupportFragmentManager().findFragmentById(R.id.real_time_view_setting);
                        settingWindow.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
                        if (settingFragment != null && settingFragment instanceof RealTimeViewSettingFragment) {
                            RealTimeViewSettingFragment fragment = (RealTimeViewSettingFragment) settingFragment;
                            fragment.showVideoSetting(true);
                            dvrGuideWindow.setVideoRotate(fragment.getVideoRotateLocation());
                        }

                        statueBarCl.setVisibility(View.GONE);
                        toolBarCl.setVisibility(View.GONE);
                    } else if (index == 3) {
                        // A null object counts as not flipped, so the command sends PARAM_ON. A
                        // flipped state sends PARAM_OFF.
                        boolean isFlipVideo = object == null ? false : (boolean) object;
                        String param = isFlipVideo ? CameraMenuCommand.PARAM_OFF : CameraMenuCommand.PARAM_ON;
                        String key = CameraCommand.VALUE_FLIP_VIDEO;
                        settingWindow.dismiss();
                        new RealTimeViewSettingFragment.SetCameraDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), key, param);
                    } else if (index == 4) {
                        settingWindow.dismiss();
                    }
                }
            });
        }
    }

    /**
     * The guide shows at most once per install. The preference flag is written false before the
     * window is shown, so later focus changes never show it again, even if it was dismissed at
     * once.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        boolean isShowStep = SpUtil.getBoolean("dvr_guide_show", true);
        if (hasFocus && dvrGuideWindow != null && !dvrGuideWindow.isShowing()) {
            if (isShowStep) {
                SpUtil.putBoolean("dvr_guide_show", false);
                dvrGuideWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * The four requests run at the same time on the shared pool, and their replies can arrive in
     * any order. Each reply is routed by its event name in onPostExecute.
     */
    @Override
    protected void initData() {
        super.initData();
        dvrIp = CameraCommand.getCameraIp();
        new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_GET_MEDIA_TYPE);
        new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_GET_RECORD_STATE);
        new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_GET_MID_TOTAL);
        // A literal event name that maps to code 11, the menu settings query. Its reply feeds the
        // firmware version check and the flip state.
        new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), "ON_GET_CAMERA_MENU_SETTING_FINISH");

        //  获取时间
        try {
            // First tick runs at once, then one every 1000 ms. schedule throws
            // IllegalStateException if setTimeTask was already scheduled, which the catch absorbs.
            timer.schedule(setTimeTask, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String dvrStr = SpUtil.getString("default_dvr_device", "");
        try {
            if (!"".equalsIgnoreCase(dvrStr)) {
                selectedDvr = new Gson().fromJson(dvrStr, DvrDeviceEntity.class);
            }
        } catch (Exception e) {

        }

        // For F5 devices the short clip button is hidden and the record toggle is disabled.
        if (selectedDvr != null && Type.DvrType.F5.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
            recordIv.setVisibility(View.GONE);
            videoStateIv.setEnabled(false);
            videoStateIv.setClickable(false);
        }

        if (isFromBox) {
            ll_real_time_a60_file.setVisibility(View.GONE);
        } else {
            ll_real_time_a60_file.setVisibility(View.VISIBLE);
        }

        // Opens or reuses the box socket and asks for network type and satellite count. The
        // replies arrive later in onSocketReceiveMsg.
        getBoxData();

        // The camera menu XML is fetched only while the shared map is still empty.
        if (CameraMenuCommand.map.isEmpty()) {
            CameraMenuCommand.getCameraMenuXML();
        }

        startReducePixel();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!isFirstDvrSet) {
            isFirstDvrSet = true;
        }
    }

    /**
     * All toolbar buttons go through here. Camera commands run on the shared task pool, and their
     * outcome is reported in GetDvrDataAsyncTask.onPostExecute.
     */
    @OnClick({R.id.iv_back, R.id.iv_change_switch, R.id.iv_record,
            R.id.iv_set, R.id.iv_take_photo, R.id.iv_video_state, R.id.ll_real_time_a60_file})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_change_switch:
                new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_SET_MID);
                break;
            case R.id.iv_record:
                // A second press during a capture only shows a toast. Otherwise a fallback fires
                // 10 seconds later and posts true to UPDATE_SHORT_REC_STATE. For example, a press
                // at time t is cleared at t plus 10000 ms, unless the box capture path reply or a
                // failed command reply clears it first.
                if (isShortRec) {
                    ToastUtil.toast(getString(R.string.capturing_video));
                } else {
                    // An old fallback timer is cancelled before a new one replaces it, so at most
                    // one fallback is pending.
                    if (mShortRecTimer != null) {
                        mShortRecTimer.cancel();
                    }
                    Date mDate = new Date();
                    mDate.setTime(mDate.getTime() + 10000);
                    mShortRecTimer = new MyTimer();
                    mShortRecTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(true, "UPDATE_SHORT_REC_STATE");
                        }
                    }, mDate);
                    isShortRec = true;
                    recordIv.setSelected(isShortRec);
                    new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_VIDEO_SHORT_REC);
                }

                break;
            case R.id.iv_set:
                settingWindow.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
                statueBarCl.setVisibility(View.GONE);
                toolBarCl.setVisibility(View.GONE);
                break;
            case R.id.iv_take_photo:
                new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_SNAP_SHOT);
                break;
            // While recording, the press only opens the confirmation dialog, and its confirm
            // button does the toggle. When stopped, isRecording is set to true before the start
            // command is sent, because onPostExecute uses it to pick the toast.
            case R.id.iv_video_state:
                if (isRecording) {
                    if (mPauseVideoDialog != null && !mPauseVideoDialog.isShowing()) {
                        mPauseVideoDialog.show();
                    }
                } else {
                    isRecording = true;
                    new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_VIDEO_RECORD);
                }
                break;
            // The preference is parsed again at click time. A model in the list opens
            // SG09DvrFilesListActivity. Any other model, or a missing or unparsable preference,
            // opens A60DvrFilesListActivity.
            case R.id.ll_real_time_a60_file:
                String dvrStr = SpUtil.getString("default_dvr_device", "");
                DvrDeviceEntity currentDevice = null;
                if (!"".equalsIgnoreCase(dvrStr)) {
                    try {
                        currentDevice = new Gson().fromJson(dvrStr, DvrDeviceEntity.class);

                    } catch (Exception e) {

                    }
                }


                if (currentDevice != null && (Type.DvrType.SG09.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.HIDVR.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.F6.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.HIDVR_PRO.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.HiDVR_F6.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.SG09_HLA.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.HZ_X1.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.HS01.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.HS02.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.HS03.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.F5.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.wHIDVR.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.wLIPSTICK.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.wSG09p.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.SG09p.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.wF6.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.wAIWAYS.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.wINFINITI.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.wEMOTION.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.HIDVR_PROU.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.HIDVR_PROUE.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.HS02t.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.U5a.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.SG09a.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.HS03t.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.F6a.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.W200.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.W200S.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.W200D.getVal().equalsIgnoreCase(currentDevice.getModel())
                        || Type.DvrType.EMOTION.getVal().equalsIgnoreCase(currentDevice.getModel())
                        )) {
                    startActivity(SG09DvrFilesListActivity.initIntent(getActivity(), deviceName, iotId));
                } else {
                    startActivity(A60DvrFilesListActivity.initIntent(getActivity(), deviceName, iotId));
                }
                break;
        }
    }

    /**
     * Keeps the screen on and hides the system bars. API 19 and up uses immersive mode with the
     * navigation bar hidden. API levels 12 to 18 fall back to setSystemUiVisibility on the decor
     * view.
     */
    private void initWindow() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  //设置屏幕常亮

        /*隐藏虚拟按键，并且全屏*/
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            WindowManager.LayoutParams params = window.getAttributes();
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;  //隐藏虚拟导航栏
            window.setAttributes(params);
        }
    }

    /**
     * 设置编码格式
     */
    private void setHolderFormat() {
        // Pixel format comes from the chroma_format preference. YV12 maps to ImageFormat.YV12,
        // RV16 to RGB_565, and any other value to RGBX_8888.
        mSurfaceHolder = playerSurfaceView.getHolder();
        String chroma = SpUtil.getString("chroma_format");    //编码类型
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
     * A new player is built on every play, because stopListStream releases the previous one.
     * Volume is saved and then set to 0, so the preview is muted.
     */
    private void initPlayer() {
        mediaPlayer = new MediaPlayer(mLibVLC);
        vlcVout = mediaPlayer.getVLCVout();
        volume = mediaPlayer.getVolume();
        mediaPlayer.setVolume(0); //静音
    }

    /**
     * Starts only when the activity is not finishing, is in the foreground, is not already
     * playing, has a LibVLC instance and has a stream URL; otherwise the call is a no-op.
     */
    public void play(int connectionDelay) {
        if (!isFinishing() && isAtFront && !mPlaying && (mLibVLC != null) && !TextUtils.isEmpty(mMediaUrl)) {
            // Set before any setup, so calls from the event listener or the monitor that arrive
            // before stopListStream are ignored.
            mPlaying = true;
            initPlayer();
            // Surface, vout callback, layout listener and window size are attached before play.
            // attachViews is what later delivers onNewVideoLayout to videoListener.
            vlcVout.setVideoSurface(playerSurfaceView.getHolder().getSurface(), playerSurfaceView.getHolder());
            vlcVout.addCallback(callback);
            vlcVout.setVideoView(playerSurfaceView);
            vlcVout.attachViews(videoListener);
            vlcVout.setWindowSize(playerSurfaceView.getWidth(), playerSurfaceView.getHeight());//设置窗口大小

            mediaPlayer.setEventListener(eventListener);
            if (null == mediaPlayer.getMedia()) {
                // The live source uses 200 ms caching options and hardware decoding, which libVLC
                // may fall back from.
                Media media = new Media(mLibVLC, Uri.parse(mMediaUrl));
                int cache = 200;
                media.addOption(":network-caching=" + cache);
                media.addOption(":network-caching=" + cache);
                media.addOption(":file-caching=" + cache);
                media.addOption(":live-cacheing=" + cache);
                media.addOption(":sout-mux-caching=" + cache);
                media.addOption(":codec=mediacodec,iomx,all");
                media.setHWDecoderEnabled(true, false);
                mediaPlayer.setMedia(media);

            }
            // play returns at once. Progress arrives as events in eventListener, starting with
            // Opening.
            mediaPlayer.play();
        }
    }

    /**
     * Empty callback; it is registered here so that stopListStream can remove the same instance.
     */
    private IVLCVout.Callback callback = new IVLCVout.Callback() {
        @Override
        public void onSurfacesCreated(IVLCVout ivlcVout) {
        }

        @Override
        public void onSurfacesDestroyed(IVLCVout ivlcVout) {
        }
    };

    /**
     * Stretches the surface to the full screen width and keeps the video aspect ratio. For
     * example, 1280x720 video on a 1920 pixel wide screen gives a height of ceil(720 * 1920 /
     * 1280) = 1080. Any exception, for example from a player released in between, is only logged.
     */
    private IVLCVout.OnNewVideoLayoutListener videoListener = new IVLCVout.OnNewVideoLayoutListener() {
        @Override
        public void onNewVideoLayout(IVLCVout vout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) {
            try {
                // 获取播放文件总时长
                totalTime = mediaPlayer.getLength();
                videoWidth = width;
                videoHight = height;
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                ViewGroup.LayoutParams lp = playerSurfaceView.getLayoutParams();
                lp.width = point.x;
                lp.height = (int) Math.ceil((float) videoHight * point.x / videoWidth);
                playerSurfaceView.setLayoutParams(lp);
                changeSurfaceSize();
            } catch (Exception e) {
                Log.d("vlc-newlayout", e.toString());
            }
        }
    };

    /**
     * Records every event type in vlcStateVal for the monitor. Stopped cancels the monitor and
     * restarts the stream unless the activity is finishing. Opening starts a fresh monitor. The
     * other listed types do nothing beyond that stamp.
     */
    private MediaPlayer.EventListener eventListener = new MediaPlayer.EventListener() {
        @Override
        public void onEvent(MediaPlayer.Event event) {
            vlcStateVal = event.type;
            if (event.type == MediaPlayer.Event.Playing || event.type == MediaPlayer.Event.EndReached
                    || event.type == MediaPlayer.Event.TimeChanged || event.type == MediaPlayer.Event.PausableChanged
                    || event.type == MediaPlayer.Event.SeekableChanged || event.type == MediaPlayer.Event.LengthChanged
                    || event.type == MediaPlayer.Event.LengthChanged || event.type == MediaPlayer.Event.MediaChanged
                    || event.type == MediaPlayer.Event.Buffering) {
            } else if (event.type == MediaPlayer.Event.Paused) {
            } else if (event.type == MediaPlayer.Event.Stopped) {
                Log.e("android", "Stopped");
                if (powerOffMonitorTimer != null) {
                    powerOffMonitorTimer.cancel();
                }

                // A restart while finishing would build a player that nothing releases, hence the
                // isFinishing check.
                if (!isFinishing()) {
                    stopListStream();
                    play(200);
                }
            } else if (event.type == MediaPlayer.Event.EncounteredError) {
            } else if (event.type == MediaPlayer.Event.Opening) {
                Log.e("android", "Opening");

                // Any earlier monitor is cancelled first, so repeated Opening events leave only
                // one monitor running.
                if (powerOffMonitorTimer != null) {
                    powerOffMonitorTimer.cancel();
                }
                // 每秒检查一次，若播放中但状态一直未更新则重新连接
                powerOffMonitorTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Each tick hops to the UI thread, so mPlaying, vlcStateVal and the player
                        // are read and changed on one thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing()) {
                                    Log.e("android", "mPlaying=" + mPlaying + "   vlcStateVal=" + vlcStateVal);
                                    // Still Integer.MIN_VALUE means no event arrived since the
                                    // last reset. The stream is then torn down and replayed. For
                                    // example, a camera that powers off stops sending TimeChanged
                                    // events, so the next tick restarts playback.
                                    if (mPlaying && vlcStateVal == Integer.MIN_VALUE) {
                                        Log.e("android", "停止");
                                        if (powerOffMonitorTimer != null) {
                                            powerOffMonitorTimer.cancel();
                                        }
                                        stopListStream();
                                        play(200);
                                        return;
                                    } else {
                                        // Otherwise the marker is cleared, so the next tick again
                                        // needs a fresh event.
                                        vlcStateVal = Integer.MIN_VALUE;
                                    }
                                }
                            }
                        });
                    }
                };
                powerOffMonitorTimer = new Timer();
                // With a delay of 0, the first tick runs at once and sees the Opening stamp, so
                // the first check that can restart playback comes one second later.
                powerOffMonitorTimer.scheduleAtFixedRate(powerOffMonitorTimerTask, 0, 1000);
            }

            try {
                if (event.getTimeChanged() != 0 && totalTime != 0 && event.getTimeChanged() <= totalTime) {

                    mediaPlayer.getPlayerState();

                }
            } catch (Exception e) {
            }
        }
    };

    // 播放连接直播源
    private void playLiveStream() {
        // Without a URL nothing starts here. setMediaUrl calls play itself once the media type
        // query returns.
        if (!TextUtils.isEmpty(mMediaUrl)) {
            play(500);
        }
    }

    /**
     * Releases the player in a fixed order: restore volume, stop, detach views, remove the
     * callback and clear the event listener. Clearing the listener before release means no event
     * reaches a released player. mPlaying is cleared even when no player exists, so the next play
     * can run.
     */
    private void stopListStream() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(volume);
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                vlcVout.detachViews();
                vlcVout.removeCallback(callback);
                mediaPlayer.setEventListener(null);
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mPlaying = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The close icon and the blank area both dismiss the popup. The dismiss listener shows the
     * status and tool bars again, which the callers hide when they open it.
     */
    private void initSettingPopupWindow() {
        View.OnClickListener onCloseClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * 获取盒子上的数据
     */
    private void getBoxData() {
        // Reuses the app-wide socket client while it is connected and reconnects otherwise. The
        // two commands only send; their replies come back through ON_SOCKET_RECEIVE_MSG.
        socketClientDemo = SocketUtil.getSocketClientDemo();
        if (socketClientDemo == null || !socketClientDemo.isConnected()) {
            socketClientDemo = SocketUtil.connectSocketClient();
        }
        socketClientDemo.sendCommand("get_net_type");
        socketClientDemo.sendCommand("get_gps_satellite_count");
    }

    //接收盒子返回的命令
    @Subscriber(tag = "ON_SOCKET_RECEIVE_MSG")
    private void onSocketReceiveMsg(String msg) {
        // Dispatches box replies by command name. Numeric results are parsed through Float, so a
        // text such as "2.0" becomes 2. Capture path replies start a download of the captured file
        // into the matching local folder.
        ResultEntity result = new Gson().fromJson(msg, ResultEntity.class);
        switch (result.getCmd()) {
            case "get_net_type":
                int state = (int) Float.parseFloat(String.valueOf(result.getResult()));
                setNetworkState(state);
                break;
            case "get_gps_satellite_count":
                int count = (int) Float.parseFloat(String.valueOf(result.getResult()));
                // The count goes through videoHandler, so the text view is updated on the UI
                // thread.
                videoHandler.sendMessage(videoHandler.obtainMessage(HANDLER_EVENT_SET_SATELLITE_COUNT, count));
                break;
            case "get_capture_pic_path":
                String picPath = String.valueOf(result.getResult());
                downloadCapture(picPath, FileNode.Format.jpeg, "sport", "LIST_TYPE_SPORT");
                ToastUtil.toast(getString(R.string.capture_success));
                break;
            case "get_capture_video_path":
                String videoPath = String.valueOf(result.getResult());
                // A video path means the short clip finished. The fallback timer is cancelled and
                // the flag cleared here, so changeShortRec does not also show its success toast.
                downloadCapture(videoPath, FileNode.Format.mov, "lock", "LIST_TYPE_LOCK");
                if (mShortRecTimer != null) {
                    mShortRecTimer.cancel();
                }
                isShortRec = false;
                // The selected state is set through runOnUiThread, so it lands on the UI thread
                // whichever thread delivers the message.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recordIv.setSelected(isShortRec);
                    }
                });
                ToastUtil.toast(getString(R.string.capture_success));
                break;
            case "set_gps_watermark":
            case "get_gps_watermark":
                // Watermark replies are forwarded unchanged to the settings fragment.
                EventBus.getDefault().post(msg, "REAL_TIME_SET_FRAGMENT_RECEIVE_BOX_COMMAND");
                break;
        }
    }

    //向盒子发送请求
    @Subscriber(tag = "REAL_TIME_SET_FRAGMENT_POST_BOX_COMMAND")
    private void postBoxCommand(String[] value) {
        // value[0] is the command name and the rest are its parameters. For example, {cmd, a, b}
        // sends cmd with the list [a, b]. A one-element array sends the bare command, and an empty
        // array sends nothing.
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

    private void downloadCapture(String name, FileNode.Format format, String directoryType, String listType) {

        try {
            // Backslashes become slashes and colons are removed. For example, a path such as
            // X:\DIR\name.jpg becomes X/DIR/name.jpg, and a leading separator is added when the
            // FileNode is built.
            String safeName = name.replaceAll("\\\\", "\\/").replaceAll(":", "");

            String time = downloadFileSp.format(new Date());
            String directory = DeviceTools.getAppDirectory(getActivity()) + File.separator + directoryType;
            FileNode fileNode = new FileNode(File.separator + safeName, format, 0, time, directory, listType, deviceName, iotId);
            File file = DataParseUtil.initDownloadFile(this, listType, fileNode);
            // An existing local copy is deleted so the download writes a fresh file.
            if (file.exists()) {
                file.delete();
            }
            fileNode.downFile = file;
            fileNode.downFilePath = file.getAbsolutePath();
            ArrayList<FileNode> fileNodeList = new ArrayList<>();
            fileNodeList.add(fileNode);
            // Only one node is queued, and the loading dialog is shown right after the task
            // starts.
            DownloadFileTask task = new DownloadFileTask(fileNodeList, false);
            task.execute(fileNodeList.get(0));
            LoadingUtil.showLoadingDialog();
        } catch (FileBrowserModel.ModelException e) {
            e.printStackTrace();
        }
    }

    /**
     * Codes 1 to 4 map to WiFi, 2G, 3G and 4G. Any other code keeps the default no-network label.
     * The text is set through videoHandler.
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
        }

        videoHandler.sendMessage(videoHandler.obtainMessage(HANDLER_EVENT_SET_NETWORK_STATE, networkState));
    }

    /**
     * 显示升级版本信息
     *
     * @param result
     * @return
     */
    public boolean showUpdateVersion(String result) {
        // Returns true only when the upgrade dialog is actually shown. That requires a parsed
        // firmware version, a matching database entry with a version number, a local path and a
        // server length, a newer pushed version, and a local file whose length equals the server
        // length.
        if (!isFinishing()) {
            if (selectedDvr == null) {
                return false;
            }

            //result为底层返回的版本号
            String version = CameraCommand.normalParseResult(result, "FWversion=", "0.0");
            String type = null;
            if (Type.DvrType.A60.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.A60.getVal();
            } else if (Type.DvrType.A60D.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.A60D.getVal();
            } else if (Type.DvrType.SG09.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.SG09.getVal();
            } else if (Type.DvrType.HIDVR.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.HIDVR.getVal();
            } else if (Type.DvrType.F6.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.F6.getVal();
            } else if (Type.DvrType.HIDVR_PRO.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.HIDVR_PRO.getVal();
            } else if (Type.DvrType.HiDVR_F6.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.HiDVR_F6.getVal();
            } else if (Type.DvrType.SG09_HLA.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.SG09_HLA.getVal();
            } else if (Type.DvrType.HZ_X1.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.HZ_X1.getVal();
            } else if (Type.DvrType.HS01.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.HS01.getVal();
            } else if (Type.DvrType.HS02.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.HS02.getVal();
            } else if (Type.DvrType.HS03.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.HS03.getVal();
            } else if (Type.DvrType.F5.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.F5.getVal();
            } else if (Type.DvrType.wHIDVR.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.wHIDVR.getVal();
            } else if (Type.DvrType.wLIPSTICK.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.wLIPSTICK.getVal();
            } else if (Type.DvrType.wSG09p.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.wSG09p.getVal();
            } else if (Type.DvrType.SG09p.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.SG09p.getVal();
            } else if (Type.DvrType.wF6.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.wF6.getVal();
            } else if (Type.DvrType.wAIWAYS.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.wAIWAYS.getVal();
            } else if (Type.DvrType.wINFINITI.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.wINFINITI.getVal();
            } else if (Type.DvrType.wEMOTION.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.wEMOTION.getVal();
            } else if (Type.DvrType.HIDVR_PROU.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.HIDVR_PROU.getVal();
            } else if (Type.DvrType.HIDVR_PROUE.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.HIDVR_PROUE.getVal();
            } else if (Type.DvrType.HS02t.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.HS02t.getVal();
            } else if (Type.DvrType.U5a.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.U5a.getVal();
            } else if (Type.DvrType.SG09a.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.SG09a.getVal();
            } else if (Type.DvrType.HS03t.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.HS03t.getVal();
            } else if (Type.DvrType.F6a.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.F6a.getVal();
            } else if (Type.DvrType.W200.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.W200.getVal();
            } else if (Type.DvrType.W200S.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.W200S.getVal();
            } else if (Type.DvrType.W200D.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.W200D.getVal();
            } else if (Type.DvrType.EMOTION.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = Type.DvrVersionType.EMOTION.getVal();
            } else {
                // A model with no mapping uses its own model string as the database lookup type.
                type = selectedDvr.getModel();
            }

            // 在数据库里面找推送的版本号，如果推送的版本比盒子上的版本新，则提示用户进行升级
            OTAVersionBean bean = OTAVersionDB.getInstance().getEntityByType(type);

            // The database holds the pushed version for this type. A null bean or an empty version
            // skips the prompt and returns false.
            if (bean != null && !TextUtils.isEmpty(version) && !TextUtils.isEmpty(bean.getDeviceType())) {
                OTAVersionBean otaVersionBean = bean;
                if (otaVersionBean != null && !TextUtils.isEmpty(otaVersionBean.getVersionNo()) && !TextUtils.isEmpty(otaVersionBean.getLcoalPath()) &&  otaVersionBean.getServiceFileLen() !=null && DvrOTAVersionUtils.getInstance().isNewVersion(version, otaVersionBean.getVersionNo(), selectedDvr.getModel())) {
                    File file = new File(otaVersionBean.getLcoalPath());
                    // A partly downloaded file fails the length check, so the prompt waits until
                    // the stored length equals serviceFileLen; for example, 1048576 bytes on both
                    // sides passes.
                    if(file.length() == otaVersionBean.getServiceFileLen() && file.exists()){
                        if (dvrVersionDialog != null && !dvrVersionDialog.isShowing()) {
                            // uploadFile is only set when the dialog is about to show, so the
                            // start button always uploads the file that was checked.
                            uploadFile = new File(otaVersionBean.getLcoalPath());
                            dvrVersionDialog.show();
                            return true;
                        }
                    }
                }

            }
            return false;
        }
        return false;
    }

    private void setMediaUrl(String result) {
        // Reset first, so a failed parse falls through to the default URL below.
        mMediaUrl = "";
        if (!TextUtils.isEmpty(result) && result.toLowerCase().contains("Camera.Preview.RTSP.av=".toLowerCase())) {
            try {
                int av1 = Integer.valueOf(result.split("Camera.Preview.RTSP.av=")[1].split(System.getProperty("line.separator"))[0]);
                switch (av1) {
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
                }
                // Saved so that a later run can fall back to it when the media type query times
                // out. An unmatched number stores an empty string.
                SpUtil.putString("available_rtsp", mMediaUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A missing key, a parse error or an unmatched number all end on the av4 path.
        if (TextUtils.isEmpty(mMediaUrl)) {
            mMediaUrl = "rtsp://" + dvrIp + "/liveRTSP/av4";
        }
        // play returns at once unless the activity is in the foreground; otherwise onResume starts
        // the stream through playLiveStream.
        play(100);
    }

    /**
     * 获取 当前视频旋转状态
     * @param result_now
     */
    public void getFlipVideo(String result_now) {
        // Scans the reply line by line. A line with the new flip property sets the value and the
        // scan goes on. A line with the old property sets it and stops the scan. With neither
        // present, the result stays OFF. Any value other than OFF turns on the guide window's
        // rotate hint, and the raw value is posted to subscribers.
        String result = "OFF";
        try {
            String[] lines = result_now.split(System.getProperty("line.separator"));
            for (String line : lines) {
                if (line.toLowerCase().indexOf(CameraCommand.PROPERTY_NEW_FLIPVIDEO.toLowerCase()) > -1) {
                    result = line.split("=")[1];
                } else if (line.toLowerCase().indexOf(CameraCommand.PROPERTY_FLIPVIDEO.toLowerCase()) > -1) {
                    result = line.split("=")[1];
                    break;
                }
            }
        } catch (Exception e) {
        }

        if (dvrGuideWindow != null && dvrGuideWindow.isShowing()) {
            dvrGuideWindow.showRotate(!"OFF".equalsIgnoreCase(result));
        }
        EventBus.getDefault().post(result, "ON_GET_FLIP_VIDEO_MODE");
    }

    /**
     * 获取设备当前的录像状态
     *
     * @param result
     */
    private void getAudioMode(String result) {
        try {
            // Parses the record status, the optional record mode and the MovieAudio value. A reply
            // without the record status key throws at the index lookup, is caught, and updates
            // nothing.
            String[] lines_temp = result.split("Camera.Preview.MJPEG.status.record=");
            mRecordStatus = lines_temp[1].split(System.getProperty("line.separator"))[0];
            if (result.toLowerCase().contains("Camera.Preview.MJPEG.status.mode=".toLowerCase())) {
                mRecordMode = result.split("Camera.Preview.MJPEG.status.mode=")[1].split(System.getProperty("line.separator"))[0];
            }
            lines_temp = result.split("Camera.Preview.MJPEG.status.MovieAudio=");
            // A reply with no MovieAudio key stops the player, shows a toast and closes the
            // activity.
            if (lines_temp.length == 1) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                ToastUtil.toast("非法设备");
                finish();
            } else {
                mVoiceStatus = lines_temp[1].split(System.getProperty("line.separator"))[0];
                // Only the exact text Recording counts as recording, and the toggle icon's
                // selected state follows it.
                isRecording = mRecordStatus.equals("Recording");
                videoStateIv.setSelected(isRecording);
                // The voice mode is posted to subscribers on ON_GET_DVR_VOICE_MODE.
                EventBus.getDefault().post(mVoiceStatus, "ON_GET_DVR_VOICE_MODE");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置DVR时间
     *
     * @param result
     */
    private void setDvrTime(String result) {
        // Starts from the phone's local time and overrides each field the reply contains. A reply
        // with only the hour, for example, keeps the local date, minute and second. A non-numeric
        // field throws NumberFormatException from Integer.valueOf, since the catch below covers
        // only ParseException.
        if (!isFinishing()) {
            if(result == null ){
                return;
            }
            // 默认使用本地时间，结果中有对应字段时再覆盖
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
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
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // Fields are zero-padded to the yyyy-MM-dd HH:mm:ss pattern before parsing; for
                // example, 2020, 3, 7, 9, 5, 1 becomes 2020-03-07 09:05:01.
                String cameraUptimeStr = String.format("%04d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second);
                mCameraTime = format.parse(cameraUptimeStr);
                Log.i("GetTimeStamp", cameraUptimeStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Uptime is captured right after the camera time, so later code can add the elapsed
            // uptime to mCameraTime.
            mCameraUptimeMills = SystemClock.uptimeMillis();
        }
    }

    /**
     * 获取是否需要显示切换镜头
     *
     * @param result
     */
    private void setMidTotal(String result) {
        // With no mid-total key, the switch button is hidden.
        String[] lines_temp = result.split(CameraCommand.PROPERTY_MID_TOTAL + "=");
        if (lines_temp.length <= 1) {
            switchIv.setVisibility(View.GONE);
        } else {
            String[] lines = lines_temp[1].split(System.getProperty("line.separator"));
            // The switch button shows only when the value text contains "2", as in a value of 2; a
            // value of 1 hides it. When shown, the current lens is queried so setMid can pick the
            // icon.
            if (lines != null && lines.length > 0 && lines[0].indexOf("2") > -1) {
                switchIv.setVisibility(View.VISIBLE);
                new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_GET_MID);
            } else {
                switchIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 上传升级文件
     */
    private void uploadToDvr() {
        // Progress goes to videoHandler as a percentage. For example, 512 of 2048 bytes gives 100
        // * 512 / 2048 = 25.
        FileCallback<Void> callback = new FileCallback<Void>() {
            private int percent = 0;

            @Override
            public void onSuccess(Call<Void> call, Response<Void> response) {
                int code = response.code();
                LogUtil.e("fwupload", "uploadToDvr success code:" + code);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogUtil.e("fwupload", "uploadToDvr onFailure :" + t.getLocalizedMessage());
                // A failure after all bytes were sent shows no toast, because the activity is
                // already closing.
                if (percent != 100) {
                    ToastUtil.toast(getString(R.string.upload_version_file_fail));
                }
            }

            @Override
            public void onLoading(long total, long progress) {
                super.onLoading(total, progress);
                percent = (int) (100 * progress / total);
                Message msg = new Message();
                msg.what = HANDLER_UPLOAD_VERSION_FILE;
                msg.arg1 = percent;
                if (videoHandler != null) {
                    videoHandler.sendMessage(msg);
                }
                // Once progress reaches total, the finish message shows the success toast and
                // closes the activity. That happens as the last bytes are written, without waiting
                // for onSuccess.
                if (total == progress) {
                    videoHandler.sendEmptyMessage(HANDLER_UPLOAD_VERSION_FILE_FINISH);
                }
                LogUtil.e("fwupload", Thread.currentThread().getName() + percent);
            }
        };

        // The firmware bytes go out as application/octet-stream in a multipart part named file.
        // FileRequestBody wraps them with the callback, whose onLoading drives the progress text.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), uploadFile);
        FileRequestBody<Void> fileRequestBody = new FileRequestBody<>(requestBody, callback);
        Call<Void> call = null;
        MultipartBody.Part part = null;

        // Each model family goes to its own upload endpoint with its own part file name.
        // selectedDvr is non-null here, because uploadFile is only set after showUpdateVersion
        // checks it.
        if (Type.DvrType.A60.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
            part = MultipartBody.Part.createFormData("file", "MyFw.bin", fileRequestBody);
            call = RetrofitFactory.getDvrService().uploadFile(part);
            call.enqueue(callback);
        } else if (Type.DvrType.A60D.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
            part = MultipartBody.Part.createFormData("file", "MyFw.bin", fileRequestBody);
            call = RetrofitFactory.getDvrService().uploadFile(part);
            call.enqueue(callback);
        } else if (Type.DvrType.SG09.getVal().equalsIgnoreCase(selectedDvr.getModel())
                || Type.DvrType.HIDVR.getVal().equalsIgnoreCase(selectedDvr.getModel())
                || Type.DvrType.F6.getVal().equalsIgnoreCase(selectedDvr.getModel())
                || Type.DvrType.HIDVR_PRO.getVal().equalsIgnoreCase(selectedDvr.getModel())
                || Type.DvrType.HiDVR_F6.getVal().equalsIgnoreCase(selectedDvr.getModel())
                || Type.DvrType.SG09_HLA.getVal().equalsIgnoreCase(selectedDvr.getModel())
                || Type.DvrType.HZ_X1.getVal().equalsIgnoreCase(selectedDvr.getModel())
                || Type.DvrType.wHIDVR.getVal().equalsIgnoreCase(selectedDvr.getModel())
                || Type.DvrType.wLIPSTICK.getVal().equalsIgnoreCase(selectedDvr.getModel())
                || Type.DvrType.wSG09p.getVal().equalsIgnoreCase(selectedDvr.getModel())
                || Type.DvrType.SG09p.getVal().equalsIgnoreCase(selectedDvr.getModel())
                || Type.DvrType.wF6.getVal().equalsIgnoreCase(selectedDvr.getModel())
                || Type.DvrType.wAIWAYS.getVal().equalsIgnoreCase(selectedDvr.getModel())
                || Type.DvrType.wINFINITI.getVal().equalsIgnoreCase(selectedDvr.getModel())
                || Type.DvrType.wEMOTION.getVal().equalsIgnoreCase(selectedDvr.getModel())
                || Type.DvrType.HIDVR_PROU.getVal().equalsIgnoreCase(selectedDvr.getModel())
                || Type.DvrType.HIDVR_PROUE.getVal().equalsIgnoreCase(selectedDvr.getModel())
                || Type.DvrType.U5a.getVal().equalsIgnoreCase(selectedDvr.getModel())
                || Type.DvrType.SG09a.getVal().equalsIgnoreCase(selectedDvr.getModel())
                || Type.DvrType.EMOTION.getVal().equalsIgnoreCase(selectedDvr.getModel())
                ) {
            part = MultipartBody.Part.createFormData("file", "DvrFirmware.zip", fileRequestBody);
            call = RetrofitFactory.getDvrService().uploadA60_323File(part);
            call.enqueue(callback);
        } else if (Type.DvrType.HS01.getVal().equalsIgnoreCase(selectedDvr.getModel())
                || Type.DvrType.HS02.getVal().equalsIgnoreCase(selectedDvr.getModel())
                || Type.DvrType.HS03.getVal().equalsIgnoreCase(selectedDvr.getModel())
                || Type.DvrType.HS02t.getVal().equalsIgnoreCase(selectedDvr.getModel())
                || Type.DvrType.HS03t.getVal().equalsIgnoreCase(selectedDvr.getModel())
                ) {
            part = MultipartBody.Part.createFormData("file", "MyFw.bin", fileRequestBody);
            call = RetrofitFactory.getDvrService().uploadA60_323File(part);
            call.enqueue(callback);
        } else if (Type.DvrType.F5.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
            part = MultipartBody.Part.createFormData("file", "GK860x.bin", fileRequestBody);
            // For F5, a running recording is stopped first by flipping isRecording and sending the
            // record toggle, before the firmware is queued.
            if (isRecording) {
                isRecording = false;
                new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_VIDEO_RECORD);
            }
            call = RetrofitFactory.getDvrService().uploadSGKFile(part);
            call.enqueue(callback);
        } else if (Type.DvrType.W200.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
            String fileName;
            // The W200 models keep the downloaded file's own name and fall back to a fixed name
            // only when that name is empty.
            if(uploadFile!=null && !TextUtils.isEmpty(uploadFile.getName())){
                fileName = uploadFile.getName();
            }else {
                fileName = "SGKS_680X.bin";
            }
            part = MultipartBody.Part.createFormData("file", fileName, fileRequestBody);
            call = RetrofitFactory.getDvrService().uploadSGKFile(part);
            call.enqueue(callback);
        } else if (Type.DvrType.W200S.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
            String fileName;
            if(uploadFile!=null && !TextUtils.isEmpty(uploadFile.getName())){
                fileName = uploadFile.getName();
            }else {
                fileName = "SGKS_680X.bin";
            }
            part = MultipartBody.Part.createFormData("file",fileName, fileRequestBody);
            call = RetrofitFactory.getDvrService().uploadSGKFile(part);
            call.enqueue(callback);
        } else if(Type.DvrType.W200D.getVal().equalsIgnoreCase(selectedDvr.getModel())){
            String fileName;
            if(uploadFile!=null && !TextUtils.isEmpty(uploadFile.getName())){
                fileName = uploadFile.getName();
            }else {
                fileName = "SGKS_680X.bin";
            }
            part = MultipartBody.Part.createFormData("file",fileName, fileRequestBody);
            call = RetrofitFactory.getDvrService().uploadSGKFile(part);
            call.enqueue(callback);
        } else if (Type.DvrType.F6.getVal().equalsIgnoreCase(selectedDvr.getModel()) || Type.DvrType.EMOTION.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
            part = MultipartBody.Part.createFormData("file", "DvrFirmware.zip", fileRequestBody);
            call = RetrofitFactory.getDvrService().uploadA60_323File(part);
            call.enqueue(callback);
        } else if (Type.DvrType.HZ_X1.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
            part = MultipartBody.Part.createFormData("file", "DvrFirmware.zip", fileRequestBody);
            call = RetrofitFactory.getDvrService().uploadA60_323File(part);
            call.enqueue(callback);
        }
    }

    public boolean isFromBox() {
        return isFromBox;
    }

    /**
     * 获取视频旋转后的位置对象
     *
     * @param location 视频旋转后的位置对象
     */
    @Subscriber(tag = "ROTATE_VIDEO_VIEW_LOCATION")
    public void getRotateViewLocation(float[] location) {
        // The location array must hold at least four values and the guide window must exist;
        // otherwise the update is ignored.
        if (location != null && location.length >= 4 && dvrGuideWindow != null) {
            dvrGuideWindow.setVideoRotate(location);
        }
    }

    /**
     * F5 devices only. Any running poll is cancelled before a new one starts, so calling this
     * twice never runs two polls.
     */
    private void startReducePixel() {
        if (selectedDvr != null && Type.DvrType.F5.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
            if (reducePixelTimer != null) {
                reducePixelTimer.cancel();
            }

            reducePixelTimerTask = new TimerTask() {
                @Override
                public void run() {
                    URL url = CameraCommand.commandCameraStautsUrl();
                    if (url != null) {
                        CameraCommand.sendRequest(url);
                    }
                }
            };

            reducePixelTimer = new Timer();
            // The first status request runs 9000 ms after start, then one every 1000 ms on the
            // timer thread, since sendRequest blocks.
            reducePixelTimer.scheduleAtFixedRate(reducePixelTimerTask, 9000, 1000);
        }
    }

    private void stopReducePixel() {
        if (reducePixelTimer != null) {
            reducePixelTimer.cancel();
        }

    }


    /**
     * DVR 通用的异步任务，如果单个任务调用，也需要传任务枚举参数
     */
    private class GetDvrDataAsyncTask extends AsyncTask<String, Integer, String> {

        /**
         * Kept from doInBackground so onPostExecute knows which parser gets the reply.
         */
        String eventType = "";

        @Override
        protected String doInBackground(String... strings) {
            URL url = null;
            eventType = strings[0];
            int code = 0;
            // The event name is mapped to a numeric code first. Unknown names get -1, leave the
            // URL null and return a null result.
            switch (strings[0]) {
                case ASYNC_TASK_EVENT_GET_RECORD_STATE:
                    code = 0;
                    break;
                case ASYNC_TASK_EVENT_GET_MEDIA_TYPE:
                    code = 1;
                    break;
                case ASYNC_TASK_EVENT_GET_MEDIA_TIME:
                    code = 2;
                    break;
                case ASYNC_TASK_EVENT_GET_MID_TOTAL:
                    code = 3;
                    break;
                case ASYNC_TASK_EVENT_GET_MID:
                    code = 4;
                    break;
                case ASYNC_TASK_EVENT_SNAP_SHOT:
                    code = 5;
                    break;
                case ASYNC_TASK_EVENT_VIDEO_RECORD:
                    code = 6;
                    break;
                case ASYNC_TASK_EVENT_FLIP_VIDEO:
                    code = 7;
                    break;
                case ASYNC_TASK_EVENT_VIDEO_SHORT_REC:
                    code = 8;
                    break;
                case ASYNC_TASK_EVENT_SET_MID:
                    code = 9;
                    break;
                case "ON_GET_VISION_FINISH":
                    code = 10;
                    break;
                case "ON_GET_CAMERA_MENU_SETTING_FINISH":
                    code = 11;
                    break;
                default:
                    code = -1;
                    break;
            }
            // The query codes 0 to 4 and the lens switch 9 show the loading dialog, and
            // onPostExecute hides it. Codes 0 and 1 also count attempts toward maxTimes.
            switch (code) {
                case 0:
                    LoadingUtil.showLoadingDialog();
                    recordTimes++;
                    url = CameraCommand.commandCameraStautsUrl();
                    break;
                case 1:
                    LoadingUtil.showLoadingDialog();
                    rtspTimes++;
                    url = CameraCommand.commandQueryAV1Url();
                    break;
                case 2:
                    LoadingUtil.showLoadingDialog();
                    url = CameraCommand.commandTimeStampUrl();
                    break;
                case 3:
                    LoadingUtil.showLoadingDialog();
                    url = CameraCommand.commandCameraGetMidTotal();
                    break;
                case 4:
                    LoadingUtil.showLoadingDialog();
                    url = CameraCommand.commandCameraGetcamidUrl();
                    break;
                case 5:
                    url = CameraCommand.commandCameraSnapshotUrl();
                    break;
                case 6:
                    url = CameraCommand.commandCameraRecordUrl();
                    break;
                case 7:
                    url = CameraCommand.commandFlipVideoUrl();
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
                case 10:
                    url = CameraCommand.getVersion();
                    break;
                case 11:
                    url = CameraCommand.commandGetMenuSettingsValuesUrl();
                    break;
            }
            // sendRequest blocks on this background thread, and its reply text is handed to
            // onPostExecute. A null URL yields null, which takes the empty-reply path.
            return url != null ? CameraCommand.sendRequest(url) : null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A finishing activity skips everything, including hiding the loading dialog.
            if (!isFinishing()) {
                LoadingUtil.hideLoadingDialog();
                if (!TextUtils.isEmpty(result)) {

                    switch (eventType) {
                        case ASYNC_TASK_EVENT_GET_RECORD_STATE:
                            getAudioMode(result);
                            break;
                        case ASYNC_TASK_EVENT_GET_MEDIA_TYPE:
                            // The media type reply also carries the mid total and camera source
                            // fields, so one reply feeds three parsers.
                            setMediaUrl(result);
                            setMidTotal(result);
                            setMid(result);
                            break;
                        case ASYNC_TASK_EVENT_GET_MEDIA_TIME:
                            setDvrTime(result);
                            break;
                        case ASYNC_TASK_EVENT_GET_MID:
                            setMid(result);
                            break;
                        case ASYNC_TASK_EVENT_GET_MID_TOTAL:
                            setMidTotal(result);
                            break;
                        case ASYNC_TASK_EVENT_SNAP_SHOT:
                            // The reply is lowercased and stripped of newlines before the check.
                            // For example, "0\nOK\n" becomes "0ok" and counts as success.
                            if (!result.toLowerCase().replaceAll("\n", "").contains("0ok")) {
                                ToastUtil.toast(getResources().getString(R.string.captrue_image_failed));
                            } else {
                                ToastUtil.toast(getResources().getString(R.string.captrue_image_success));
                            }
                            break;
                        case ASYNC_TASK_EVENT_VIDEO_RECORD:
                            // The record state is always read back after a record command, so the
                            // toggle icon follows the camera rather than the optimistic flag.
                            new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_GET_RECORD_STATE);
                            // A reply containing 709 is treated as a failure. isRecording was
                            // already flipped before the command was sent, so true means a start
                            // was attempted.
                            if (result.contains("709")) {
                                if (isRecording) {
                                    ToastUtil.toast(R.string.video_cassette_start_failed);
                                } else {
                                    ToastUtil.toast(R.string.video_cassette_pause_failed);
                                }
                            } else {
                                if (isRecording) {
                                    ToastUtil.toast(R.string.video_cassette_start_success);
                                } else {
                                    ToastUtil.toast(R.string.video_cassette_pause_success);
                                }
                            }
                            break;
                        case ASYNC_TASK_EVENT_VIDEO_SHORT_REC:
                            // On failure, false is posted to UPDATE_SHORT_REC_STATE, so
                            // changeShortRec clears the capture state without a success toast.
                            if (result.contains("709")) {
                                EventBus.getDefault().post(false, "UPDATE_SHORT_REC_STATE");
                                ToastUtil.toast(getResources().getString(R.string.video_short_rec_failed));
                            } else {
                                ToastUtil.toast(getResources().getString(R.string.video_short_rec_start));
                            }
                            break;
                        // isFrontMid still holds the lens before the switch, so true means the
                        // switch went to the rear lens.
                        case ASYNC_TASK_EVENT_SET_MID:
                            if (!isFinishing()) {
                                if (result.contains("709")) {
                                    if (isFrontMid) {
                                        ToastUtil.toast(getString(R.string.change_back_camera_failed));
                                    } else {
                                        ToastUtil.toast(getString(R.string.change_front_camera_failed));
                                    }
                                } else {
                                    if (isFrontMid) {
                                        ToastUtil.toast(getString(R.string.change_back_camera_success));
                                    } else {
                                        ToastUtil.toast(getString(R.string.change_front_camera_success));
                                    }
                                    // After a switch the stream is restarted and the lens is
                                    // re-read, which updates isFrontMid and the icon.
                                    stopListStream();
                                    play(200);
                                    new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_GET_MID);
                                }
                            }
                            break;
                        case ASYNC_TASK_EVENT_FLIP_VIDEO:
                            getFlipVideo(result);
                            break;
                        case "ON_GET_VISION_FINISH":
                            if (!result.contains("709")) {
                                showUpdateVersion(result);
                            }
                            break;
                        // One menu settings reply feeds the upgrade check and the flip state, and
                        // is re-posted on ON_GET_VISION_FINISH for other subscribers.
                        case "ON_GET_CAMERA_MENU_SETTING_FINISH":
                            if (!result.contains("709")) {
                                showUpdateVersion(result);
                                getFlipVideo(result);
                                EventBus.getDefault().post(result, "ON_GET_VISION_FINISH");
                            }
                            break;
                    }
                } else {
                    // An empty or null reply retries the media type and record state queries, and
                    // a record command with no reply falls back to reading the state.
                    if (!isFinishing()) {
                        if (eventType == ASYNC_TASK_EVENT_GET_MEDIA_TYPE) {
                            // rtspTimes counts attempts so far, so at most four queries run. After
                            // the fourth empty reply, the saved RTSP address is used if one
                            // exists, otherwise the default av4 path.
                            if (rtspTimes < maxTimes) {

                                new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_GET_MEDIA_TYPE);
                            } else {
                                String rtspAddress = SpUtil.getString("available_rtsp", "");
                                if (!TextUtils.isEmpty(rtspAddress)) {
                                    mMediaUrl = rtspAddress;
                                    ToastUtil.toast(R.string.rtsp_connect_timeout);
                                    play(100);
                                } else {
                                    mMediaUrl = "rtsp://" + dvrIp + "/liveRTSP/av4";
                                    play(100);
                                    ToastUtil.toast(R.string.rtsp_connect_error);
                                }
                            }
                        } else if (eventType == ASYNC_TASK_EVENT_GET_RECORD_STATE) {
                            // Record state queries stop after four attempts, and the last known
                            // state stays on screen.
                            if (recordTimes < maxTimes) {
                                new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_GET_RECORD_STATE);
                            }
                        } else if (eventType == ASYNC_TASK_EVENT_VIDEO_RECORD) {
                            // No reply to the record command: read the real state back from the
                            // camera.
                            new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_GET_RECORD_STATE);
                        }
                    }
                }
            }
        }
    }


    /**
     * Handles the pause confirmation dialog and the firmware dialog buttons. Close and hide both
     * dismiss the firmware dialog, and its dismiss listener resets the layout for the next show.
     */
    class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_pause_video_cassette_cancel) {
                if (mPauseVideoDialog != null && mPauseVideoDialog.isShowing()) {
                    mPauseVideoDialog.dismiss();
                }
            } else if (view.getId() == R.id.tv_pause_video_cassette_sure) {
                if (mPauseVideoDialog != null && mPauseVideoDialog.isShowing()) {
                    // The flip happens before the command, matching the optimistic update in
                    // onClick, so onPostExecute reads the intended state.
                    isRecording = !isRecording;
                    new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_VIDEO_RECORD);
                    mPauseVideoDialog.dismiss();
                }
            } else if (view.getId() == R.id.tv_update_dvr_version_btn) { // 开始升级
                if (tv_dvr_update_tip != null) {
                    tv_dvr_update_tip.setVisibility(View.GONE);
                }
                if (tv_dvr_update_version != null) {
                    tv_dvr_update_version.setVisibility(View.GONE);
                }
                if (tv_dvr_update_progress != null) {
                    tv_dvr_update_progress.setVisibility(View.VISIBLE);
                }
                if (tv_dvr_progress_upgrading != null) {
                    tv_dvr_progress_upgrading.setVisibility(View.VISIBLE);
                }
                if (tv_dvr_update_hide != null) {
                    tv_dvr_update_hide.setVisibility(View.VISIBLE);
                }
                // The dialog switches to its progress layout before the upload starts, and
                // videoHandler then fills in the percentage.
                uploadToDvr();
            } else if (view.getId() == R.id.ll_dvr_firmware_upgrade_close) {
                if (dvrVersionDialog != null && dvrVersionDialog.isShowing()) {
                    dvrVersionDialog.dismiss();
                }

            } else if (view.getId() == R.id.tv_update_dvr_version_hide) {
                if (dvrVersionDialog != null && dvrVersionDialog.isShowing()) {
                    dvrVersionDialog.dismiss();
                }
            }
        }
    }

    /**
     * Sizes the surface and its parent frame for the chosen fit mode. It returns early while the
     * decor view has no size yet, because nothing can be measured before layout.
     */
    private void changeSurfaceSize() {
        // get screen size
        int sw = getWindow().getDecorView().getWidth();
        int sh = getWindow().getDecorView().getHeight();
        // 屏幕为0时什么都不做。
        if (sw * sh == 0)
            return;

        // libVLC is told the full decor size, so its own scaling works against the screen rather
        // than the view.
        mediaPlayer.getVLCVout().setWindowSize(sw, sh);

        ViewGroup.LayoutParams lp = playerSurfaceView.getLayoutParams();
        // While the video size is unknown, both views fill their parent and libVLC does the
        // placement in changeMediaPlayerLayout.
        if (mVideoWidth * mVideoHeight == 0) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            playerSurfaceView.setLayoutParams(lp);
            lp = ((FrameLayout) playerSurfaceView.getParent()).getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            ((FrameLayout) playerSurfaceView.getParent()).setLayoutParams(lp);
            changeMediaPlayerLayout(sw, sh);
            return;
        }
        if (lp.width == lp.height && lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            // We handle the placement of the video using Android View LayoutParams
            mediaPlayer.setAspectRatio(null);
            // Once the views are sized by LayoutParams, libVLC scaling is turned off so the video
            // is not scaled twice.
            mediaPlayer.setScale(0);
        }

        double dw = sw, dh = sh;
        final boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // If the decor size has not yet caught up with the orientation, width and height are
        // swapped so the math uses the rotated screen.
        if (sw > sh && isPortrait || sw < sh && !isPortrait) {
            dw = sh;
            dh = sw;
        }

        // compute the aspect ratio
        double ar, vw;
        // Equal numerator and denominator, including both 0 before any is known, are taken as
        // square pixels.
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
        // Best fit letterboxes. For example, on a 1920x1080 display, dar = 1.778; a 640x480 video
        // has ar = 1.333, and dar >= ar gives dw = 1080 * 1.333 = 1440, so the frame is 1440x1080.
        // Fit screen crops the other way, and SURFACE_FILL keeps the display size.
        switch (CURRENT_SIZE) {
            case SURFACE_BEST_FIT:
                if (dar < ar)
                    dh = dw / ar;
                else
                    dw = dh * ar;
                break;
            case SURFACE_FIT_SCREEN:
                if (dar >= ar)
                    dh = dw / ar; // horizontal
                else
                    dw = dh * ar; // vertical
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
        // The surface is sized to the full decoded buffer while the parent frame holds only the
        // visible area, which crops padding rows. For example, visible height 1080 of a 1088
        // buffer gives a surface of ceil(1080 * 1088 / 1080) = 1088 and a frame of 1080.
        lp.height = (int) Math.ceil(dh * mVideoHeight / mVideoVisibleHeight);
        playerSurfaceView.setLayoutParams(lp);

        // set frame size (crop if necessary)
        lp = ((FrameLayout) playerSurfaceView.getParent()).getLayoutParams();
        lp.width = (int) Math.floor(dw);
        lp.height = (int) Math.floor(dh);
        ((FrameLayout) playerSurfaceView.getParent()).setLayoutParams(lp);

        playerSurfaceView.invalidate();
    }

    /**
     * Lets libVLC place the video when the view sizes are unknown. Fit screen computes a scale.
     * For example, a 1280x720 track on a 1080x1920 portrait display has dar = 0.5625 < ar = 1.778,
     * so scale = 1920 / 720 = 2.67.
     */
    private void changeMediaPlayerLayout(int displayW, int displayH) {
        /* Change the video placement using the MediaPlayer API */
        switch (CURRENT_SIZE) {
            case SURFACE_BEST_FIT:
                mediaPlayer.setAspectRatio(null);
                mediaPlayer.setScale(0);
                break;
            case SURFACE_FIT_SCREEN:
            case SURFACE_FILL:
                Media.VideoTrack vtrack = mediaPlayer.getCurrentVideoTrack();
                if (vtrack != null) {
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
                        // A non-square sample aspect widens or narrows the track width. For
                        // example, sar 4:3 turns 720 pixels into 720 * 4 / 3 = 960.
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
                        // Fill forces the display ratio, given as width:height, with the two
                        // swapped when the track is rotated a quarter turn.
                        mediaPlayer.setAspectRatio(!videoSwapped ? "" + displayW + ":" + displayH : "" + displayH + ":" + displayW);
                    }
                }
                break;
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

    @Override
    protected void onDestroy() {
        // Cancels every timer and dismisses every window this activity opened, so no timer thread
        // or window outlives it. The player itself is already released by onPause through
        // stopListStream.
        super.onDestroy();
        //  停止计时器
        if (powerOffMonitorTimer != null) {
            powerOffMonitorTimer.cancel();
        }

        if (timer != null) {
            timer.cancel();
        }
        if (settingWindow != null && settingWindow.isShowing()) {
            settingWindow.dismiss();
        }

        if (mShortRecTimer != null) {
            mShortRecTimer.cancel();
        }

        if (mPauseVideoDialog != null && mPauseVideoDialog.isShowing()) {
            mPauseVideoDialog.dismiss();
        }

        if (dvrVersionDialog != null && dvrVersionDialog.isShowing()) {
            dvrVersionDialog.dismiss();
        }

        if (dvrGuideWindow != null && dvrGuideWindow.isShowing()) {
            dvrGuideWindow.dismiss();
        }

        // The loading dialog may still be up from an unfinished request, so it is hidden here.
        LoadingUtil.hideLoadingDialog();

        stopReducePixel();

    }

    /**
     * Runs on the Timer thread and only posts a message, so the views are changed on the UI
     * thread.
     */
    TimerTask setTimeTask = new TimerTask() {
        @Override
        public void run() {
            videoHandler.sendEmptyMessage(HANDLER_EVENT_SET_TIME);
        }
    };

    /**
     * true comes from the 10 second fallback and shows the success toast; false comes from a
     * failed command reply. Both cancel the fallback and clear the capture state.
     */
    @Subscriber(tag = "UPDATE_SHORT_REC_STATE")
    public void changeShortRec(boolean isVaild) {
        if (isVaild) {
            ToastUtil.toast(R.string.video_short_rec_success);
        }
        if (mShortRecTimer != null) mShortRecTimer.cancel();
        isShortRec = false;
        recordIv.setSelected(isShortRec);
    }

    /**
     * 设置DVR镜头状态
     *
     * @param resultTemp
     */
    private void setMid(String resultTemp) {
        // With no camera source key, front is assumed and switching stays enabled.
        String[] lines_temp = resultTemp.split(CameraCommand.PROPERTY_CAMERASRC + "=");
        if (lines_temp.length <= 1) {
            switchIv.setImageResource(R.mipmap.hz_dvr_bar_icon_switch_front);
            switchIv.setEnabled(true);
            isFrontMid = true;
            return;
        }
        // front and rear set the icon and isFrontMid. Any other value shows the null icon and
        // disables switching, and isFrontMid keeps its old value.
        String[] lines = lines_temp[1].split(System.getProperty("line.separator"));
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
     * The record state reply carries MovieAudio, so re-reading it makes getAudioMode post the new
     * voice mode.
     */
    @Subscriber(tag = "ON_AFTER_SET_DVR_VOICE_MODE")
    private void onAfterSetDvrVoiceMode(String mode) {
        new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_GET_RECORD_STATE);
    }

    // 自定义的定时器，用于短录
    class MyTimer extends Timer {

        /**
         * Records in isCancel that the timer was cancelled, and forwards only the first call to
         * Timer.cancel, so it can be cancelled from the click handler, the socket reply,
         * changeShortRec and onDestroy.
         */
        boolean isCancel = false;

        @Override
        public void cancel() {
            if (!isCancel) {
                isCancel = true;
                super.cancel();
            }
        }
    }


    /**
     * Applies timer ticks, box values and upload progress to the views. Every case runs on the UI
     * thread.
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

                    Date mCargetTime = new Date();
                    String mDateString = sdf.format(mCargetTime);

                    // mRecordStatus is empty until the first record state reply, so the screen
                    // shows the pause label until then. While recording, the mark flips visibility
                    // each one-second tick, which makes it blink.
                    if (mRecordStatus.equals("Recording")) {
                        if (videoMarkIv.getVisibility() == View.VISIBLE) {
                            videoMarkIv.setVisibility(View.INVISIBLE);
                        } else {
                            videoMarkIv.setVisibility(View.VISIBLE);
                        }
                        // The time text uses the phone clock, not the camera clock.
                        mDateString = getString(R.string.recording) + mDateString;

                    } else {
                        videoMarkIv.setVisibility(View.INVISIBLE);
                        mDateString = getString(R.string.recording_pause) + mDateString;
                    }
                    timeTv.setText(mDateString);
                    break;
                case HANDLER_EVENT_SET_SATELLITE_COUNT:
                    satelliteCountTv.setText(String.valueOf(msg.obj));
                    break;
                case HANDLER_EVENT_SET_NETWORK_STATE:
                    networkStateTv.setText((String) msg.obj);
                    break;
                case HANDLER_UPLOAD_VERSION_FILE:
                    // arg1 holds the percentage computed in onLoading.
                    tv_dvr_update_progress.setText(msg.arg1 + "%");
                    break;

                case HANDLER_UPLOAD_VERSION_FILE_FINISH:
                    // The activity closes once the upload's bytes are all sent.
                    ToastUtil.toast(R.string.high_version_upload_success, Toast.LENGTH_LONG);
                    finish();
                    break;
            }
        }
    }

}
