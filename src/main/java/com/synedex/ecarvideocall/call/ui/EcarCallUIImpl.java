/*
 * Builds and drives the in-call screen of a video call. initLayoutView inflates the layout for the
 * configured video provider, binds its buttons and video views, and starts a 90-second wait
 * countdown. updateTalkingUI stops that countdown and starts an elapsed-time clock that reuses the
 * same counter, curse. Button clicks and the countdown's timeout are reported through the
 * CallUIClickListener given to setOnCallListener, and removeCallUI cancels both timers. Waiter
 * name and photo come from WaitorInfoBean JSON, with the photo fetched by a background task.
 */
package com.synedex.ecarvideocall.call.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.synedex.ecarvideocall.call.R;
import com.synedex.ecarvideocall.call.data.http.HttpConfig;
import com.synedex.ecarvideocall.call.log.LogUtil;
import com.synedex.ecarvideocall.call.machine.MachineConfig;
import com.synedex.ecarvideocall.call.utils.AudioSettingsUtil;
import com.synedex.ecarvideocall.call.utils.BitMapUtils;
import com.synedex.ecarvideocall.call.utils.JsonParsingUtils;
import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;
import com.synedex.ecarvideocall.call.websocket.bean.WaitorDataBean;
import com.synedex.ecarvideocall.call.websocket.bean.WaitorInfoBean;
import com.synedex.ecarvideocall.call.widgets.ViewLive;
import com.zego.zegoavkit2.ZegoAVKit;
import com.zego.zegoavkit2.ZegoAVKitCommon;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.core.AsyncTask;

import org.apache.commons.lang3.StringUtils;

/**
 * 视频通话UI、逻辑实现
 */

public class EcarCallUIImpl implements CallUIManager {
    protected CoordinatorLayout fragment_live;
    private BottomSheetBehavior mBehavior;
    private LinearLayout llWait, llRescueStep, llCurrentAddress, llVideoControl,llWaitRescueStep,llOpenMember;
    private ImageButton ibWaitClose, ibClose, ibSilent, ibAddHelp;
    private TextView tvType, tvService, tvTime, tvCurrentAddress, tvRescueStep,tvWaitRescueStep,tvOpenMember;
    private RelativeLayout mRlytControlHeader;
    private boolean isUserVisible;
    private String form = "";
    private int sosType  = 0 ;
    private String sosReqType = "0";
    private boolean isSilent = false;
    private String lat = "", lon = "";
    private String poiName = "";
    public static String thirdPartyPlayStreamID = "";
    private ImageView ivIdPhoto;
    private Bitmap bitmap;
    private boolean hasSetWaitorInfo=false;
    private String TAG = "SessionWebSocket";
    private LinkedHashMap<ZegoAVKitCommon.ZegoRemoteViewIndex, String> mMapFreeViewIndex;

    private FrameLayout flMainContent;
    /**
     * 当前推流 streamId
     **/
    protected String mPublishTitle;
    /**
     * 分辨率显示
     **/
    private ImageView ivVideoQuality;

    /**
     * Filled in layout order, big view then small view 1 then small view 2 (whichever are
     * present), and handed out as is by getVideoShowView.
     */
    private LinkedList<ViewLive> mListViewLive = new LinkedList<>();
    private List<String> mListLiveViewTag = new ArrayList<>();
    private List<String> mListLiveViewTagForCallComing = new ArrayList<>();
    /**
     * These handlers are created in initVariables, so they are null until initLayoutView has run;
     * unregister checks for that.
     */
    private Handler timeCountHandler;
    private Handler upTimeHandler;
    private Handler timeDelayHandler;
    private LinkedList<String> mListLog = new LinkedList<>();
    private Activity context;
    protected ZegoAVKit mZegoAVKit;
    /**
     * 已经正常开播的流缓存
     **/
    private Map<String, Boolean> mMapReplayStreamID = new HashMap<>();

    private ImageView ivAccidentType;
    private CallUIClickListener mCallUIClickListener;
    /**
     * Shared by all four buttons, but only wait-close, close and silent act; clicks with other ids do
     * nothing.
     */
    private View.OnClickListener ecarVideoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closing ends the call through the listener first, and then removeCallUI stops the
            // timers.
            if (v.getId() == R.id.ib_wait_close || v == ibClose) {
                mCallUIClickListener.onCallUIEndCall();
                removeCallUI();

            } else if (v.getId() == R.id.ib_silent) {
                // The first click turns silence on; the listener receives the new state, not the
                // click itself.
                if (!isSilent) {
                    ibSilent.setBackgroundResource(R.drawable.silence_unpressed);
                    isSilent  = true;
                } else {
                    isSilent  = false;
                    ibSilent.setBackgroundResource(R.drawable.silence_pressed);
                }
                mCallUIClickListener.onCallSilent(isSilent);

            }

        }
    };

    /**
     * Only stores the arguments; nothing is inflated or started until initLayoutView.
     */
    public EcarCallUIImpl(Activity context,String from,int sosType,String sosReqType) {
        this.context = context;
        this.form = from;
        this.sosType = sosType;
        this.sosReqType = sosReqType;
    }

    /**
     * get layout view
     *
     * @return view
     */
    @Override
    public View initLayoutView() {
        return initLayout();
    }

    /**
     * update ui in calling state
     */
    @Override
    public void updateCallingUI() {

    }

    /**
     * update ui in video visible state
     */
    @Override
    public void updateVideoVisibleUI() {

        // On small screens the accident-type icon is hidden before the video area is shown. The
        // layout initLayout inflates has neither, and its video views are always visible.
        if(!MachineConfig.getInstance().isBigScreen() && ivAccidentType != null){
            ivAccidentType.setVisibility(View.GONE);
        }
        if (flMainContent != null)
            flMainContent.setVisibility(View.VISIBLE);
    }

    /**
     * update waitor info
     *
     * @param mWaitorInfoBean waitor info
     */
    @Override
    public void updateWaitorInfo(WaitorInfoBean mWaitorInfoBean) {
        setWaiTorInfo(mWaitorInfoBean);
    }

    /**
     * Only the second and later calls after initVariables apply the info. For example, if
     * updateWaitorInfo runs once before updateTalkingUI, it is the talking call that fills in the
     * name and photo.
     */
    public void setWaiTorInfo(WaitorInfoBean mWaitorInfoBean) {
        // 第一次调用只做标记，不更新坐席信息
        if(!hasSetWaitorInfo){
            hasSetWaitorInfo=true;
            return;
        }
        // A null or unsuccessful bean, or data that parses to null, falls back to the generic
        // service text; empty data leaves the text unchanged.
        if (mWaitorInfoBean != null && mWaitorInfoBean.isSuccess()) {
            String mWaitotData = mWaitorInfoBean.getData();
            if (StringUtils.isNotEmpty(mWaitotData)) {
                WaitorDataBean mWaitorDataBean = JsonParsingUtils.jsonToObjectForFastJson(mWaitotData, WaitorDataBean.class);
                if (mWaitorDataBean != null) {
                    String mWaitorName = mWaitorDataBean.getName();//姓名
                    String mImgUrl = mWaitorDataBean.getPhoto();//头像
                    if (StringUtils.isNotEmpty(mWaitorName)) {
                        // Names containing the text "null" are treated as missing; for example,
                        // "null" shows only the generic text.
                        if (mWaitorName.contains("null")) {
                            tvService.setText("正在为您服务");
                        } else {
                            tvService.setText(mWaitorName + "正在为您服务");
                        }
                    } else {
                        tvService.setText("正在为您服务");
                    }
                    if (StringUtils.isNotEmpty(mImgUrl)) {
                        try {
                            // The photo URL is URL-encoded as UTF-8 and appended as the imageUrl
                            // parameter of the waiter-picture request, so its own ? and &
                            // characters survive; Java always supports UTF-8, so the encoding
                            // exception does not occur in practice.
                            new ImageLoadTask().execute(HttpConfig.GET_WAITOR_PIC_REQUEST + "&imageUrl=" + URLEncoder.encode(mImgUrl, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            LogUtil.e(TAG, "imageUrl encode failed");
                        }
                    }
                }else {
                    tvService.setText("正在为您服务");
                }
            }
        }else {
            tvService.setText("正在为您服务");
        }
    }


    /**
     * update ui in talking state
     */
    @Override
    public void updateTalkingUI(WaitorInfoBean mWaitorInfoBean) {
        // Resets the shared counter so that timeRunnable, started below, counts up from 0 instead
        // of continuing the countdown.
        curse = 0;
        ivVideoQuality.setVisibility(View.VISIBLE);
        LogUtil.e(TAG, "取消倒计时 5");
        // Cancelling here stops the countdown from decrementing curse or ending the call once
        // talking has begun.
        if (timeCountHandler != null) {
            timeCountHandler.removeCallbacks(timeCountRunnable);
        }
        // Only small-screen units with SOS type 2 or 4 leave the waiting layout here, by hiding
        // its close button and showing the video controls.
        if ((sosType == 2 || sosType == 4)&& !MachineConfig.getInstance().isBigScreen()) {
            LogUtil.e(TAG, "去掉等待页面");
            ibWaitClose.setVisibility(View.GONE);
            llVideoControl.setVisibility(View.VISIBLE);
        }
        if (AudioSettingsUtil.isLowAudioSetting(context)) {
            Toast.makeText(VideoSettingsManager.getInstance().getContext(), R.string.turn_up_audio, Toast.LENGTH_SHORT).show();
        }
        tvService.setText(R.string.waitor_service);
        // Requires initLayoutView to have run, since upTimeHandler is only created there; a delay
        // of 0 shows 00:00:01 at once.
        upTimeHandler.postDelayed(timeRunnable, 0);
        // Called last so that the waitor_service text set above is replaced when the info is
        // applied.
        setWaiTorInfo(mWaitorInfoBean);
    }

    /**
     * init the variables
     */
    private void initVariables() {
        // The handlers bind to the calling thread's looper and their runnables write to TextViews,
        // so initLayoutView has to run on the thread that owns those views.
        upTimeHandler = new Handler(Looper.myLooper());
        timeDelayHandler = new Handler(Looper.myLooper());
        timeCountHandler = new Handler(Looper.myLooper());

        // Starts the wait countdown one second after layout; on a new instance, curse still holds
        // its initial 90 here.
        timeCountHandler.postDelayed(timeCountRunnable, 1000);
        // Resetting this makes the next setWaiTorInfo call a marker-only call again.
        hasSetWaitorInfo=false;
    }

    /**
     * update ui in hangon state
     */
    @Override
    public void updateHangonUI() {

    }

    /**
     * remove call ui
     */
    @Override
    public void removeCallUI() {
        unregister();
    }

    /**
     * set call ui click listener
     *
     * @param callUIListener ui click listener
     */
    @Override
    public void setOnCallListener(CallUIClickListener callUIListener) {
        this.mCallUIClickListener = callUIListener;
    }

    @SuppressLint("InflateParams")
    private View initLayout() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        // Only the first case and the default inflate the layout, and only the first case binds
        // views and listeners through initZegoView; initVariables runs in every case.
        switch (VideoSettingsManager.sdkProvider) {
            case "即构":
                view = layoutInflater.inflate(R.layout.frament_rescue_live_new, null);
                initZegoView(view);
                break;

            case "腾讯":
                initTencentView(view);
                break;

            case "网易":
                initNetEaseView(view);
                break;
            default:
                view = layoutInflater.inflate(R.layout.frament_rescue_live_new, null);
                break;
        }
        initVariables();
        return view;
    }

    private void initZegoView(View view) {

        fragment_live = (CoordinatorLayout) view.findViewById(R.id.fragment_live);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        ibWaitClose = (ImageButton) view.findViewById(R.id.ib_wait_close);
        ibSilent = (ImageButton) view.findViewById(R.id.ib_silent);
        // The layout has no address text, close or add-help button, so those stay null.
        if (tvCurrentAddress != null)
            tvCurrentAddress.setVisibility(View.INVISIBLE);

        // Captured by both small-view click handlers and passed to toFullScreen along with the
        // video kit.
        ViewLive vlBigView = (ViewLive) view.findViewById(R.id.vl_big_view);
        if (vlBigView != null)
            mListViewLive.add(vlBigView);
        final ViewLive vlSmallView1 = (ViewLive) view.findViewById(R.id.vl_small_view1);
        if (vlSmallView1 != null) {
            vlSmallView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vlSmallView1.toFullScreen(vlBigView, mZegoAVKit);

                }
            });
            mListViewLive.add(vlSmallView1);
        }
        final ViewLive vlSmallView2 = (ViewLive) view.findViewById(R.id.vl_small_view2);
        if (vlSmallView2 != null) {
            vlSmallView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vlSmallView2.toFullScreen(vlBigView, mZegoAVKit);

                }
            });
            mListViewLive.add(vlSmallView2);
        }

        if (ibClose != null)
            ibClose.setOnClickListener(ecarVideoListener);
        ibWaitClose.setOnClickListener(ecarVideoListener);
        if (ibAddHelp != null)
            ibAddHelp.setOnClickListener(ecarVideoListener);
        ibSilent.setOnClickListener(ecarVideoListener);

    }

    private void initTencentView(View view) {

    }

    private void initNetEaseView(View view) {

    }

    @Override
    public LinkedList<ViewLive> getVideoShowView() {
        return mListViewLive;
    }

    /**
     * Elapsed-call clock: each tick adds one second and formats curse as two-digit hours, minutes
     * and seconds, so 3725 gives 01:02:05, and hours past 99 print with more digits. It
     * reschedules itself every second until unregister removes it.
     */
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            curse += 1;
            hour = curse / 3600;
            minute = (curse % 3600) / 60;
            sec = curse % 60;
            if (hour < 10)
                hh = "0" + hour;
            else
                hh = hour + "";

            if (minute < 10)
                mm = "0" + minute;
            else
                mm = minute + "";

            if (sec < 10)
                ss = "0" + sec;
            else
                ss = sec + "";
            tvTime.setText(hh + ":" + mm + ":" + ss);
            upTimeHandler.postDelayed(timeRunnable, 1000);
        }
    };

    /**
     * curse is shared: timeCountRunnable counts it down from 90 while waiting, and timeRunnable
     * counts it up from 0 once updateTalkingUI resets it.
     */
    private int curse = 90, hour = 0, minute = 0, sec = 0;
    private String hh = "", mm = "", ss = "";

    /**
     * Wait countdown, one tick per second starting from curse 90. While curse is at least 30 the
     * text shows the seconds left until 30, so curse 89 shows 59. At 30 it shows the priority
     * message. At 0, about 90 seconds after layout, it shows a toast chosen by
     * VideoSettingsManager.isPlaying and ends the call through the listener.
     */
    Runnable timeCountRunnable = new Runnable() {
        @Override
        public void run() {
            curse -= 1;
            if (curse >= 30) {
                String curseTime = curse - 30 + "";
                tvTime.setText(" ".concat(curseTime) + "秒内无人应答会为您优先处理");
            }
            if (curse == 0) {
                LogUtil.e(TAG, "90秒没有坐席应答，主动挂断电话");
                if (VideoSettingsManager.isPlaying) {
                    Toast.makeText(VideoSettingsManager.getInstance().getContext(), context.getString(R.string.service_out), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(VideoSettingsManager.getInstance().getContext(), context.getString(R.string.service_busy), Toast.LENGTH_LONG).show();
                }
                // Stops rescheduling before ending the call; returning early skips the postDelayed
                // at the end, so the countdown never goes below zero.
                timeCountHandler.removeCallbacks(timeCountRunnable);
                mCallUIClickListener.onCallUIEndCall();
                return;
            } else {

                // Replaces the "0" written just above and reschedules directly, skipping the
                // shared postDelayed below so that only one tick is queued.
                if (curse == 30) {
                    tvTime.setText("正在为您优先处理");
                    timeCountHandler.postDelayed(timeCountRunnable, 1000);
                    return;
                } else if (curse == 75) {
                } else  if (curse == 60) {
                } else if (curse == 40) {
                }
            }

            timeCountHandler.postDelayed(timeCountRunnable, 1000);
        }
    };

    /**
     * Removes the pending runnables of both timers; the null checks let it run before
     * initLayoutView has created the handlers.
     */
    private void unregister() {
        if (timeCountHandler != null) {
            timeCountHandler.removeCallbacks(timeCountRunnable);
        }
        if (upTimeHandler != null) {
            upTimeHandler.removeCallbacks(timeRunnable);
        }
    }

    /**
     * Downloads the waiter photo and, only when a bitmap was obtained, hands over through
     * publishProgress to onProgressUpdate, which sets a circular copy on ivIdPhoto. The bitmap is
     * kept in the outer field between the two steps.
     */
    public class ImageLoadTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... data) {
            bitmap = BitMapUtils.getHttpBitmap(data[0]);
            if (bitmap != null) {
                publishProgress();
                return null;
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Void... progress) {
            if (bitmap != null) {
                ivIdPhoto.setImageBitmap(BitMapUtils.createCircleImage(bitmap));
            }
        }
    }
}
