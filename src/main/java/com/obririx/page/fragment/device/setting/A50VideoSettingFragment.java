/*
 * Shows and edits the A50 recorder's video settings. findViews binds the switches, labels, SD-card
 * chart and a time-lapse tip popup, and initView builds the two choice dialogs. The full DVConfig
 * posted under TAG_DVR_A50_ALL_SET_PARAMS fills the duration, quality and SD-card labels and the
 * silent and watermark switches. Each per-setting result tag updates only its own control.
 * Requests leave either as EventBus posts carrying a list position or the wanted boolean, or, for
 * flip and time lapse, through RealTimeViewSettingFragment.SetCameraDataAsyncTask on the
 * short-task pool.
 */
package com.obririx.page.fragment.device.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.allezo.camera.device.tool.DVConfig;

import com.obririx.entity.DvrDeviceEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.fragment.BaseFragment;
import com.obririx.page.widget.dialog.BaseDialogBuilder;
import com.obririx.utils.LogUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.ViewSettingUtil;
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.net.CameraMenuCommand;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.milato.hzsmartapp.support.HWCircleChartView;
import com.milato.hzsmartapp.support.ShortTimeTaskPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Video settings screen for the A50 recorder. Most taps only post EventBus requests, and those
 * switches and labels change only when a matching result tag or the full config arrives. The flip
 * and time-lapse switches send their command directly and toggle their own state when tapped.
 */
public class A50VideoSettingFragment extends BaseFragment implements View.OnClickListener {

    private static final String AUTO_SAVE_TIME_1MIN = "1MIN";
    private static final String AUTO_SAVE_TIME_2MIN = "2MIN";
    private static final String AUTO_SAVE_TIME_3MIN = "3MIN";

    private TextView autoSaveTimeTv;
    private TextView frontCameraQualityTv;
    private TextView sdCardInfoTv;
    private TextView formatSdCardTv;
    private FrameLayout silentVideoSwitchFl;
    private ImageView silentVideoSwitchSliderIv;
    private FrameLayout displayGpsInfoFl;
    private ImageView displayGpsInfoSliderIv;
    private BaseDialogBuilder.BaseDialog autoSaveTimeDialog;
    private BaseDialogBuilder.BaseDialog frontCameraQualityDialog;
    /**
     * Mirrors the silent switch. It is written only by setVoiceSwitch, so it holds the state the
     * device last reported, not the last tap.
     */
    private boolean isSilentVideo;
    /**
     * Mirrors the watermark switch. It is written only by setVideoWater from the full config or
     * the watermark result.
     */
    private boolean isDisplayGpsInfo;
    private ConstraintLayout containerGPSCl;
    private ConstraintLayout cl_video_rotates = null;
    /**
     * Toggled locally on each tap right after the command is sent, and never read back from the
     * device here. It starts false, so the first tap sends PARAM_ON.
     */
    private boolean isTimeLapse;
    private View cl_setting_time_lapse = null;
    private View v_setting_time_lapse_line = null;
    private FrameLayout videoFlipFl;
    /**
     * Works like isTimeLapse: it is flipped only by taps, so the first tap sends PARAM_ON.
     */
    private boolean isFlipVideo;
    private FrameLayout fl_setting_time_lapse = null;
    private ImageView videoFlipSwitchSliderIv;

    private View v_camera_video_quality = null;
    private ConstraintLayout cl_camera_video_quality = null;
    private HWCircleChartView ccv_dvr_sd = null;
    private DvrDeviceEntity selectedDvr = null;
    private HashMap<String, String> autoSaveTimeMap = new HashMap<>();
    private LayoutInflater mInflater = null;
    private TextView tv_time_lapse_btn = null;
    /**
     * Tip popup shown when time lapse is switched on. It is closed by its own button or in
     * onDestroy.
     */
    private PopupWindow timelapseWin;
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;
    private ImageView iv_setting_time_lapse = null;
    private boolean isManualMute = false;


    @Override
    protected int getContentViewId() {
        return R.layout.hz_dvr_a50_video_settting_fragment;
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        // Used below to inflate the popup's content, which is not part of the fragment layout.
        mInflater = LayoutInflater.from(getActivity());

        autoSaveTimeTv = view.findViewById(R.id.tv_auto_save_time);
        // This placeholder stays until a config or duration result maps a known code, and unknown
        // codes keep it.
        autoSaveTimeTv.setText(R.string.none);

        frontCameraQualityTv = view.findViewById(R.id.tv_front_camera_video_quality);

        sdCardInfoTv = view.findViewById(R.id.tv_sd_card_info);
        formatSdCardTv = view.findViewById(R.id.tv_format_sd_card);
        silentVideoSwitchFl = view.findViewById(R.id.fl_silent_video_switch);
        silentVideoSwitchSliderIv = view.findViewById(R.id.iv_silent_video_switch_slider);
        cl_video_rotates = (ConstraintLayout) view.findViewById(R.id.cl_dvr_video_setting_rotates);
        // Report the view's on-screen bounds once, after it has been laid out
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The array is {x, y, width, height} in window coordinates, posted for whichever
                // subscriber listens on that tag.
                float[] rotates = getDvrRotates();
                EventBus.getDefault().post(rotates, "ROTATE_VIDEO_VIEW_LOCATION");
                cl_video_rotates.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };
        cl_video_rotates.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);


        videoFlipFl = (FrameLayout) view.findViewById(R.id.fl_display_flip_switch);
        videoFlipSwitchSliderIv = (ImageView) view.findViewById(R.id.iv_display_flip_switch_slider);

        displayGpsInfoFl = view.findViewById(R.id.fl_display_gps_watermark_information_switch);
        displayGpsInfoSliderIv = view.findViewById(R.id.iv_display_gps_watermark_information_switch_slider);

        containerGPSCl = view.findViewById(R.id.cl_video_setting_gps);

        cl_setting_time_lapse = view.findViewById(R.id.cl_video_setting_time_lapse);
        v_setting_time_lapse_line = view.findViewById(R.id.v_video_setting_time_lapse_line);
        fl_setting_time_lapse = (FrameLayout) view.findViewById(R.id.fl_display_time_lapse_switch);
        iv_setting_time_lapse = (ImageView) view.findViewById(R.id.iv_display_time_lapse_switch_slider);
        ccv_dvr_sd = (HWCircleChartView) view.findViewById(R.id.ccv_dvr_sd_memory);
        v_camera_video_quality = view.findViewById(R.id.v_camera_video_quality);
        cl_camera_video_quality = (ConstraintLayout) view.findViewById(R.id.cl_camera_video_quality);

        fl_setting_time_lapse.setOnClickListener(this);
        autoSaveTimeTv.setOnClickListener(this);
        frontCameraQualityTv.setOnClickListener(this);
        silentVideoSwitchFl.setOnClickListener(this);
        displayGpsInfoFl.setOnClickListener(this);
        formatSdCardTv.setOnClickListener(this);
        videoFlipFl.setOnClickListener(this);

        // A wrap-content popup; its content is set below and it is shown centred over the decor
        // view from onClick.
        timelapseWin = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View timelapseView = mInflater.inflate(R.layout.time_lapse_tip_layout, null, false);
        tv_time_lapse_btn = (TextView) timelapseView.findViewById(R.id.time_lapse_sure);
        tv_time_lapse_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timelapseWin != null && timelapseWin.isShowing()) {
                    timelapseWin.dismiss();
                }
            }
        });
        timelapseWin.setContentView(timelapseView);


    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The dialogs are built once here, and onClick falls back to a loading toast if they are
        // still null.
        setSelectDialog();


    }

    private void setSelectDialog() {
        // The list positions 0, 1 and 2 are the codes the device uses. getSetVideoDurationResult
        // maps 0 to one minute, 1 to three minutes and 2 to five minutes.
        ArrayList<String> autoTimeStrList = new ArrayList<>();
        autoTimeStrList.addAll(Arrays.asList(new String[]{getString(R.string.ONE_MIN), getString(R.string.THREE_MIN), getString(R.string.five_min)}));
        autoSaveTimeDialog = ViewSettingUtil.initDialog(getActivityForNotNull(), autoTimeStrList, new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Posts the list position, not the label. The label changes only when
                // TAG_DVR_A50_SET_VIDEODURATION_RESULT comes back.
                EventBus.getDefault().post(position, "TAG_DVR_A50_SET_VIDEODURATION");
                autoSaveTimeDialog.dismiss();
            }
        });
        ArrayList<String> frontCameraQualityStrList = new ArrayList<>();
        // Only positions 0 (1080p) and 1 (720p) can be sent. Code 2 and any other reported code
        // are displayed as VGA.
        frontCameraQualityStrList.addAll(Arrays.asList(new String[]{"1080p", "720p"}));
        frontCameraQualityDialog = ViewSettingUtil.initDialog(getActivityForNotNull(), frontCameraQualityStrList, new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                EventBus.getDefault().post(position, "TAG_DVR_A50_SET_VIDEORESOLUTION");
                frontCameraQualityDialog.dismiss();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_auto_save_time:
                if (autoSaveTimeDialog != null) {
                    autoSaveTimeDialog.show();
                } else {
                    ToastUtil.toast(getString(R.string.loading_data_hint));
                }
                break;
            case R.id.tv_front_camera_video_quality:
                if (frontCameraQualityDialog != null) {
                    frontCameraQualityDialog.show();
                } else {
                    ToastUtil.toast(getString(R.string.loading_data_hint));
                }
                break;
            case R.id.fl_silent_video_switch:

                // Posts the wanted silent state, the inverse of the current one. The switch moves
                // only when TAG_DVR_A50_SET_VIDEOMUTE_RESULT arrives.
                EventBus.getDefault().post(!isSilentVideo, "TAG_DVR_A50_SET_VIDEOMUTE");

                break;
            case R.id.fl_display_gps_watermark_information_switch:
                // Posts the inverse of the current watermark state. The switch waits for
                // TAG_DVR_A50_SET_WATERMARK_RESULT before it changes.
                EventBus.getDefault().post(!isDisplayGpsInfo, "TAG_DVR_A50_SET_WATERMARK");
                break;
            case R.id.tv_format_sd_card:
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivityForNotNull());
                // The format action is attached to the negative button, labelled sure. The
                // positive button, labelled cancel, has no listener and only closes the dialog.
                builder.setTitle(getString(R.string.format_sd_card))
                        .setMessage(getString(R.string.make_sure_of_format_sd_card))
                        .setPositiveButton(getString(R.string.cancel), null)
                        .setNegativeButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // Formatting is requested only after confirmation, and no
                                // subscriber in this class handles a format result.
                                EventBus.getDefault().post(true, "TAG_DVR_A50_FORMAT_SDCARD");
                            }
                        })
                        .show();
                break;
            case R.id.fl_display_flip_switch:
                String flipVideo = CameraCommand.VALUE_FLIP_VIDEO;
                // The command carries the target state: if the video is currently flipped it sends
                // PARAM_OFF, otherwise PARAM_ON.
                String paramValue = isFlipVideo ? CameraMenuCommand.PARAM_OFF : CameraMenuCommand.PARAM_ON;
                new RealTimeViewSettingFragment.SetCameraDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), flipVideo, paramValue);
                // The state and the switch change at once, without waiting for any result from the
                // async task.
                isFlipVideo = !isFlipVideo;
                ViewSettingUtil.toggle(isFlipVideo, videoFlipFl, videoFlipSwitchSliderIv);
                break;
            case R.id.fl_display_time_lapse_switch:
                String timeLapseCommand = CameraCommand.COMMAND_DVR_TIME_LAPSE;
                if (!isTimeLapse) { //isTimeLapse 是开启之前的状态
                    // The tip appears only when enabling time lapse, and it is not shown again
                    // while it is already showing.
                    if (null != timelapseWin && !timelapseWin.isShowing()) {
                        timelapseWin.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    }
                }
                String paramVal = isTimeLapse ? CameraMenuCommand.PARAM_OFF : CameraMenuCommand.PARAM_ON;
                new RealTimeViewSettingFragment.SetCameraDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), timeLapseCommand, paramVal);
                isTimeLapse = !isTimeLapse;
                ViewSettingUtil.toggle(isTimeLapse, fl_setting_time_lapse, iv_setting_time_lapse);
                break;
            default:
                break;
        }
    }


    private void setVoiceSwitch(boolean flag) {
        // flag means sound is recorded, and silent is its inverse. For example, result 1 calls
        // setVoiceSwitch(false), so isSilentVideo becomes true and the silent switch shows on.
        isSilentVideo = !flag;
        ViewSettingUtil.toggle(isSilentVideo, silentVideoSwitchFl, silentVideoSwitchSliderIv);
    }

    private void setVideoWater(boolean flag) {
        isDisplayGpsInfo = flag;

        // Moves the switch to match the reported watermark state.
        ViewSettingUtil.toggle(isDisplayGpsInfo, displayGpsInfoFl, displayGpsInfoSliderIv);
    }

    /**
     * Returns {x, y, width, height} of the rotation area in window coordinates, or four zeros if
     * the view is not bound. For example, at (0, 540) and measuring 1080 by 200 it yields {0, 540,
     * 1080, 200}; before measurement the width and height are 0.
     */
    public float[] getDvrRotates() {
        float[] position = new float[4];

        if (cl_video_rotates != null) {
            int[] location = new int[2];
            cl_video_rotates.getLocationInWindow(location);
            position[0] = location[0];
            position[1] = location[1];
            position[2] = cl_video_rotates.getMeasuredWidth();
            position[3] = cl_video_rotates.getMeasuredHeight();
            LogUtil.e("milato", " " + position[0] + "  " + position[1] + "  " + position[2] + "  " + position[3] + " getPivotX=" + cl_video_rotates.getPivotX() +
                    " getRotationX=" + cl_video_rotates.getRotationX() + "  getScaleX=" + cl_video_rotates.getScaleX() + " getScrollX=" + cl_video_rotates.getScrollX()
            );
        }
        return position;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the popup from staying attached to the window after the fragment
        // is destroyed.
        if (null != timelapseWin && timelapseWin.isShowing()) {
            timelapseWin.dismiss();
        }

    }

    @Subscriber(tag = "TAG_DVR_A50_ALL_SET_PARAMS")
    private void getA50AllParams(DVConfig mConfig) {
        // A null config is ignored, and every control keeps its current value.
        if (null != mConfig) {
            // Codes 0, 1 and 2 match the dialog order; any other value leaves the label unchanged.
            if (mConfig.getVideoTime() == 0) {
                autoSaveTimeTv.setText(R.string.ONE_MIN);
            } else if (mConfig.getVideoTime() == 1) {
                autoSaveTimeTv.setText(R.string.THREE_MIN);
            } else if (mConfig.getVideoTime() == 2) {
                autoSaveTimeTv.setText(R.string.five_min);
            }
            //前置摄像头录像画质
            if (mConfig.getVideoResolution() == 0) {
                frontCameraQualityTv.setText("1080p");
            } else if (mConfig.getVideoResolution() == 1) {
                frontCameraQualityTv.setText("720p");
            } else if (mConfig.getVideoResolution() == 2) {
                frontCameraQualityTv.setText("VGA");
            } else {
                frontCameraQualityTv.setText("VGA");
            }

            // Record state 1 turns the silent switch on through setVoiceSwitch(false); any other
            // value turns it off.
            if (1 == mConfig.getRecordState()) {
                setVoiceSwitch(false);
            } else {
                setVoiceSwitch(true);
            }

            //水印
            if (mConfig.getOSDState() == 1) {
                setVideoWater(true);
            } else {
                setVideoWater(false);
            }

            String cardInfo = getString(R.string.sd_card_information_detail_1);
            // The numbers become strings for the label and are parsed back to floats for the
            // chart. A parse failure leaves that value at 0.
            String total = String.valueOf(mConfig.getSDCardSpace());
            String remainCap = String.valueOf(mConfig.getSDCardFree());
            String count = String.valueOf(mConfig.getSDCardWrite());
            String remainLife = String.valueOf(mConfig.getSDCardLifeTime());

            float sdCount = 0;
            float sdUsed = 0;
            try {
                sdCount = Float.valueOf(total);
                sdUsed = Float.valueOf(remainCap);
            } catch (Exception e) {
            }
            // The chart gets free space over total, or 0 when either value is 0, which also avoids
            // dividing by zero. For example, a total of 32 and 8 free give 0.25.
            if (sdCount != 0 && sdUsed != 0) {
                ccv_dvr_sd.setUsed(sdUsed / sdCount);
            } else {
                ccv_dvr_sd.setUsed(0);
            }
            // The arguments fill the format in order: total, free, write count, then lifetime with
            // a percent sign appended, so 90 shows as 90%.
            sdCardInfoTv.setText(String.format(cardInfo, total, remainCap, count, remainLife + "%"));

        }

    }

    @Subscriber(tag = "TAG_DVR_A50_SET_VIDEODURATION_RESULT")
    public void getSetVideoDurationResult(int val) {
        // Uses the same 0/1/2 mapping as the full config; other values keep the current label.
        if (val == 0) {
            autoSaveTimeTv.setText(R.string.ONE_MIN);
        } else if (val == 1) {
            autoSaveTimeTv.setText(R.string.THREE_MIN);
        } else if (val == 2) {
            autoSaveTimeTv.setText(R.string.five_min);
        }
    }

    @Subscriber(tag = "TAG_DVR_A50_SET_VIDEORESOLUTION_RESULT")
    public void getSetVideoResolutionResult(int val) {
        // Any code other than 0 or 1 is shown as VGA, the same as in getA50AllParams.
        if (val == 0) {
            frontCameraQualityTv.setText("1080p");
        } else if (val == 1) {
            frontCameraQualityTv.setText("720p");
        } else if (val == 2) {
            frontCameraQualityTv.setText("VGA");
        } else {
            frontCameraQualityTv.setText("VGA");
        }
    }

    @Subscriber(tag = "TAG_DVR_A50_SET_VIDEOMUTE_RESULT")
    public void getSetVideoMuteResult(int val) {
        // 1 means silent is on, matching the record-state handling in getA50AllParams.
        if (val == 1) {
            setVoiceSwitch(false);
        } else {
            setVoiceSwitch(true);
        }
    }

    @Subscriber(tag = "TAG_DVR_A50_SET_WATERMARK_RESULT")
    public void getSetWatermarkResult(int val) {
        // 1 turns the watermark switch on; any other value turns it off.
        if (val == 1) {
            setVideoWater(true);
        } else {
            setVideoWater(false);
        }

    }

}
