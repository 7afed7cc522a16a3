/*
 * Builds the recorder's video settings screen. It reads the saved default recorder from
 * preferences to decide which rows appear, builds choice dialogs from the parsed camera menu, and
 * wires each switch or row to a command. Camera commands go through
 * RealTimeViewSettingFragment.SetCameraDataAsyncTask on the short-task pool, while GPS watermark
 * commands are posted on the event bus with the tag REAL_TIME_SET_FRAGMENT_POST_BOX_COMMAND.
 * Replies come back as tagged event-bus events, and the Subscriber methods store the new state in
 * boolean fields and redraw the switches. Clicking a switch sends the opposite of the stored state
 * without changing that state, so a switch only moves when an event arrives.
 */
package com.obririx.page.fragment.device.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obririx.entity.CameraMenuEntity;
import com.obririx.entity.DvrDeviceEntity;
import com.obririx.entity.ResultEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.dvr.A60RealTimeViewActivity;
import com.obririx.page.fragment.BaseFragment;
import com.obririx.page.widget.dialog.BaseDialogBuilder;
import com.obririx.utils.LogUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.ViewSettingUtil;
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.net.CameraMenuCommand;
import com.obririx.utils.sharepreference.SpUtil;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.google.gson.Gson;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.support.HWCircleChartView;
import com.milato.hzsmartapp.support.ShortTimeTaskPool;
import com.milato.hzsmartapp.util.TextUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class VideoSettingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Values sent to the camera for the loop recording length, and also the keys of
     * autoSaveTimeMap when a reported setting is turned back into a label.
     */
    private static final String AUTO_SAVE_TIME_1MIN = "1MIN";
    private static final String AUTO_SAVE_TIME_2MIN = "2MIN";
    private static final String AUTO_SAVE_TIME_3MIN = "3MIN";
    private ConstraintLayout cl_video_rotates = null;

    private FrameLayout videoFlipFl;
    private ImageView videoFlipSwitchSliderIv;

    private FrameLayout silentVideoSwitchFl;
    private ImageView silentVideoSwitchSliderIv;

    private FrameLayout displayGpsInfoFl;
    private ImageView displayGpsInfoSliderIv;

    private ConstraintLayout containerGPSCl;

    private TextView frontCameraQualityTv;

    private View v_camera_video_quality = null;
    private ConstraintLayout cl_camera_video_quality = null;


    private View cl_setting_time_lapse = null;
    private View v_setting_time_lapse_line = null;
    private TextView autoSaveTimeTv;

    private TextView sdCardInfoTv;

    private TextView formatSdCardTv;


    /**
     * Last reported device states. Click handlers read them to choose the opposite value to send,
     * and only the Subscriber methods below change them.
     */
    private boolean isFlipVideo;
    private boolean isSilentVideo;

    private boolean isDisplayGpsInfo;

    /**
     * Both are built in setSelectDialog once the camera menu is parsed and stay null until then,
     * which onClick checks before showing them.
     */
    private BaseDialogBuilder.BaseDialog autoSaveTimeDialog, frontCameraQualityDialog;

    private FrameLayout fl_setting_time_lapse = null;
    private ImageView iv_setting_time_lapse = null;


    private HWCircleChartView ccv_dvr_sd = null;

    /**
     * Set only from the TimeLapseRecord key in setCameraMenuSetting; the time-lapse click reads it
     * to pick the value to send and to decide whether to show the tip popup.
     */
    private boolean isTimeLapse;

    /**
     * Default recorder read from preferences in findViews. It stays null when none is saved or its
     * JSON fails to parse, and null hides the time-lapse and rotate rows.
     */
    private DvrDeviceEntity selectedDvr = null;


    /**
     * Maps the device's loop recording value, such as 2MIN, to its localized label. It is filled
     * in initView and read in setCameraMenuSetting.
     */
    private HashMap<String, String> autoSaveTimeMap = new HashMap<>();

    private LayoutInflater mInflater = null;
    private TextView tv_time_lapse_btn = null;
    private PopupWindow timelapseWin;
    /**
     * Kept as a field, but it removes itself from the view tree observer after its first call.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;

    /**
     * Set only when the user taps the silent switch, so the next voice-mode reply shows a toast.
     * It is cleared after every reply, so replies the user did not trigger stay quiet.
     */
    private boolean isManualMute = false;

    @Override
    protected int getContentViewId() {
        return R.layout.hz_dvr_video_settting_fragment;
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        mInflater = LayoutInflater.from(getActivity());
        autoSaveTimeTv = (TextView) view.findViewById(R.id.tv_auto_save_time);
        // Placeholder shown until the device's loop recording setting arrives in
        // setCameraMenuSetting.
        autoSaveTimeTv.setText(R.string.none);
        frontCameraQualityTv = (TextView) view.findViewById(R.id.tv_front_camera_video_quality);
        sdCardInfoTv = (TextView) view.findViewById(R.id.tv_sd_card_info);
        formatSdCardTv = (TextView) view.findViewById(R.id.tv_format_sd_card);
        silentVideoSwitchFl = (FrameLayout) view.findViewById(R.id.fl_silent_video_switch);
        silentVideoSwitchSliderIv = (ImageView) view.findViewById(R.id.iv_silent_video_switch_slider);

        cl_video_rotates = (ConstraintLayout) view.findViewById(R.id.cl_dvr_video_setting_rotates);

        // Once the first layout pass has measured the rotate container, posts its window position
        // and size as [x, y, width, height] under ROTATE_VIDEO_VIEW_LOCATION. Before layout, the
        // measured size is still zero.
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                float[] loca = getDvrRotates();
                EventBus.getDefault().post(loca, "ROTATE_VIDEO_VIEW_LOCATION");
                // Removing itself stops later layout passes, which can fire often, from posting
                // the location again.
                cl_video_rotates.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };
        cl_video_rotates.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);


        videoFlipFl = (FrameLayout) view.findViewById(R.id.fl_display_flip_switch);
        videoFlipSwitchSliderIv = (ImageView) view.findViewById(R.id.iv_display_flip_switch_slider);

        displayGpsInfoFl = (FrameLayout) view.findViewById(R.id.fl_display_gps_watermark_information_switch);
        displayGpsInfoSliderIv = (ImageView) view.findViewById(R.id.iv_display_gps_watermark_information_switch_slider);

        containerGPSCl = (ConstraintLayout) view.findViewById(R.id.cl_video_setting_gps);

        cl_setting_time_lapse = (View) view.findViewById(R.id.cl_video_setting_time_lapse);
        v_setting_time_lapse_line = (View) view.findViewById(R.id.v_video_setting_time_lapse_line);
        fl_setting_time_lapse = (FrameLayout) view.findViewById(R.id.fl_display_time_lapse_switch);
        iv_setting_time_lapse = (ImageView) view.findViewById(R.id.iv_display_time_lapse_switch_slider);

        ccv_dvr_sd = (HWCircleChartView) view.findViewById(R.id.ccv_dvr_sd_memory);

        v_camera_video_quality = (View) view.findViewById(R.id.v_camera_video_quality);
        cl_camera_video_quality = (ConstraintLayout) view.findViewById(R.id.cl_camera_video_quality);


        fl_setting_time_lapse.setOnClickListener(this);
        autoSaveTimeTv.setOnClickListener(this);
        frontCameraQualityTv.setOnClickListener(this);
        silentVideoSwitchFl.setOnClickListener(this);
        displayGpsInfoFl.setOnClickListener(this);
        formatSdCardTv.setOnClickListener(this);
        videoFlipFl.setOnClickListener(this);
        // The time-lapse tip popup is built once here and reused by every time-lapse click. Its
        // confirm button only dismisses it.
        timelapseWin = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View timelapseView = mInflater.inflate(R.layout.time_lapse_tip_layout, null, false);
        tv_time_lapse_btn = (TextView) timelapseView.findViewById(R.id.time_lapse_sure);
        tv_time_lapse_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((timelapseWin != null) && timelapseWin.isShowing()) {
                    timelapseWin.dismiss();
                }
            }
        });
        timelapseWin.setContentView(timelapseView);
        // An empty string means no recorder is saved, so parsing is skipped. A parse failure is
        // swallowed and leaves selectedDvr null.
        String dvrStr = SpUtil.getString("default_dvr_device", "");
        try {
            if (!"".equalsIgnoreCase(dvrStr)) {
                selectedDvr = new Gson().fromJson(dvrStr, DvrDeviceEntity.class);
            }
        } catch (Exception e) {
        }


        // Shows the time-lapse row, its divider and the rotate container only for the listed
        // models, compared ignoring case. Any other model, or no saved recorder, hides all three.
        if ((selectedDvr != null) && (Type.DvrType.SG09.getVal().equalsIgnoreCase(selectedDvr.getModel())
                | Type.DvrType.HIDVR.getVal().equalsIgnoreCase(selectedDvr.getModel())
                | Type.DvrType.F6.getVal().equalsIgnoreCase(selectedDvr.getModel())
                | Type.DvrType.HIDVR_PRO.getVal().equalsIgnoreCase(selectedDvr.getModel())
                | Type.DvrType.HiDVR_F6.getVal().equalsIgnoreCase(selectedDvr.getModel())
                | Type.DvrType.SG09_HLA.getVal().equalsIgnoreCase(selectedDvr.getModel())
                | Type.DvrType.HZ_X1.getVal().equalsIgnoreCase(selectedDvr.getModel())
                | Type.DvrType.HS01.getVal().equalsIgnoreCase(selectedDvr.getModel())
                | Type.DvrType.HS02.getVal().equalsIgnoreCase(selectedDvr.getModel())
                | Type.DvrType.HS03.getVal().equalsIgnoreCase(selectedDvr.getModel())
                | Type.DvrType.F5.getVal().equalsIgnoreCase(selectedDvr.getModel())
                | Type.DvrType.wHIDVR.getVal().equalsIgnoreCase(selectedDvr.getModel())
                | Type.DvrType.wLIPSTICK.getVal().equalsIgnoreCase(selectedDvr.getModel())
                | Type.DvrType.wSG09p.getVal().equalsIgnoreCase(selectedDvr.getModel())
                | Type.DvrType.SG09p.getVal().equalsIgnoreCase(selectedDvr.getModel())
                | Type.DvrType.wF6.getVal().equalsIgnoreCase(selectedDvr.getModel())
                | Type.DvrType.wAIWAYS.getVal().equalsIgnoreCase(selectedDvr.getModel())
                | Type.DvrType.F6a.getVal().equalsIgnoreCase(selectedDvr.getModel())
                | Type.DvrType.W200.getVal().equalsIgnoreCase(selectedDvr.getModel())
                | Type.DvrType.W200D.getVal().equalsIgnoreCase(selectedDvr.getModel())
                | Type.DvrType.EMOTION.getVal().equalsIgnoreCase(selectedDvr.getModel()))) {
            cl_setting_time_lapse.setVisibility(View.VISIBLE);
            v_setting_time_lapse_line.setVisibility(View.VISIBLE);
            cl_video_rotates.setVisibility(View.VISIBLE);
        } else {
            cl_setting_time_lapse.setVisibility(View.GONE);
            v_setting_time_lapse_line.setVisibility(View.GONE);
            cl_video_rotates.setVisibility(View.GONE);
        }

        // F5 is in the list above but also loses the video quality row and its divider.
        if ((selectedDvr != null) && (Type.DvrType.F5.getVal().equalsIgnoreCase(selectedDvr.getModel()))) {
            v_camera_video_quality.setVisibility(View.GONE);
            cl_camera_video_quality.setVisibility(View.GONE);
        }

        // W200S hides the time-lapse row and divider, and leaves the rotate container as the check
        // above set it.
        if ((selectedDvr != null) && (Type.DvrType.W200S.getVal().equalsIgnoreCase(selectedDvr.getModel()))) {
            cl_setting_time_lapse.setVisibility(View.GONE);
            v_setting_time_lapse_line.setVisibility(View.GONE);
        }

        // The GPS watermark row is shown only when the host is an A60RealTimeViewActivity opened
        // from the box. For any other host, its layout visibility is left unchanged.
        if (getActivity() instanceof A60RealTimeViewActivity) {
            A60RealTimeViewActivity activity = (A60RealTimeViewActivity) getActivity();
            if (activity.isFromBox()) {
                containerGPSCl.setVisibility(View.VISIBLE);
            } else {
                containerGPSCl.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // If the camera menu was parsed before this view existed, the dialogs are built now.
        // Otherwise the ON_CAMERA_MENU_PARSE_FINISH event builds them later.
        if (!CameraMenuCommand.map.isEmpty()) {
            setSelectDialog("");
        }

        autoSaveTimeMap.put(AUTO_SAVE_TIME_1MIN, getString(R.string.ONE_MIN));
        autoSaveTimeMap.put(AUTO_SAVE_TIME_2MIN, getString(R.string.TOW_MIN));
        autoSaveTimeMap.put(AUTO_SAVE_TIME_3MIN, getString(R.string.THREE_MIN));

        // Asks for the current GPS watermark state. The reply arrives in receiveBoxCommand and
        // sets the switch.
        postSocket();

    }

    /**
     * Posts a one-element command array on the box channel. Whatever listens for
     * REAL_TIME_SET_FRAGMENT_POST_BOX_COMMAND sends it on.
     */
    private void postSocket() {
        String[] value = new String[]{"get_gps_watermark"};
        EventBus.getDefault().post(value, "REAL_TIME_SET_FRAGMENT_POST_BOX_COMMAND");
    }

    /**
     * Rebuilds both choice dialogs from CameraMenuCommand.map, replacing any dialogs built before.
     * The string argument is not used, so initView can call this directly with an empty string.
     */
    @Subscriber(tag = "ON_CAMERA_MENU_PARSE_FINISH")
    private void setSelectDialog(String str) {

        ArrayList<String> autoTimeStrList = new ArrayList<>();

        // Fixed labels in the same order as the positions mapped to values in the click handler
        // below.
        autoTimeStrList.addAll(Arrays.asList(new String[]{getString(R.string.ONE_MIN), getString(R.string.TOW_MIN),
                getString(R.string.THREE_MIN)}));

        autoSaveTimeDialog = ViewSettingUtil.initDialog(getActivityForNotNull(), autoTimeStrList, new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CameraMenuEntity autoTimeEntity = CameraMenuCommand.map.get(CameraMenuCommand.LOOPING_VIDEO);
                List<CameraMenuEntity.Params> autoTimeList = autoTimeEntity.getParams();
                String property = autoTimeEntity.getRequestField();
                String value = AUTO_SAVE_TIME_1MIN;
                // Maps the list position to the value sent: 0 gives 1MIN, 1 gives 2MIN, 2 gives
                // 3MIN. Any other position keeps 1MIN.
                if (position == 0) {
                    value = (AUTO_SAVE_TIME_1MIN);
                } else if (position == 1) {
                    value = (AUTO_SAVE_TIME_2MIN);
                } else if (position == 2) {
                    value = (AUTO_SAVE_TIME_3MIN);
                }
                // Sends only if the device's own menu offers at least position+1 choices. For
                // example, a menu with two params rejects position 2: it shows a failure toast,
                // clears the cached menu and requests it again, so a later parse can rebuild the
                // dialogs.
                if (autoTimeList.size() > position) {
                    new RealTimeViewSettingFragment.SetCameraDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), property, value);
                } else {
                    ToastUtil.toast(R.string.Command_Failed);
                    CameraMenuCommand.map.clear();
                    CameraMenuCommand.getCameraMenuXML();
                }
                // The dialog closes after every choice, whether or not a command was sent.
                autoSaveTimeDialog.dismiss();
            }
        });


        // Without a VIDEO_RESOLUTION entry, the quality dialog is not rebuilt. On a first run it
        // stays null, so tapping its row shows the loading hint.
        CameraMenuEntity frontCameraQualityEntity = CameraMenuCommand.map.get(CameraMenuCommand.VIDEO_RESOLUTION);
        if (frontCameraQualityEntity == null) {
            return;
        }
        List<CameraMenuEntity.Params> frontCameraQualityList = frontCameraQualityEntity.getParams();
        ArrayList<String> frontCameraQualityStrList = new ArrayList<>();
        // Labels are the param ids in menu order, so a dialog position indexes the same param when
        // the choice is sent.
        for (CameraMenuEntity.Params param : frontCameraQualityList) {
            frontCameraQualityStrList.add(param.getId());
        }
        frontCameraQualityDialog = ViewSettingUtil.initDialog(getActivityForNotNull(), frontCameraQualityStrList, new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Sends the chosen param id as the Videores property. The label only updates when
                // the next settings dump arrives in setCameraMenuSetting.
                String property = "Videores";
                String value = frontCameraQualityList.get(position).getId();
                new RealTimeViewSettingFragment.SetCameraDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), property, value);
                frontCameraQualityDialog.dismiss();
            }
        });

    }

    /**
     * Handles box replies as JSON. Only the two GPS watermark commands are acted on, and any other
     * cmd is ignored.
     */
    @Subscriber(tag = "REAL_TIME_SET_FRAGMENT_RECEIVE_BOX_COMMAND")
    private void receiveBoxCommand(String msg) {
        ResultEntity result = new Gson().fromJson(msg, ResultEntity.class);
        switch (result.getCmd()) {
            // There is no break here. After the success toast, a set reply falls through so its
            // result also updates the stored state and the switch.
            case "set_gps_watermark":
                ToastUtil.toast(getString(R.string.Command_Succeeded));
            case "get_gps_watermark":
                try {
                    // Boolean.parseBoolean yields true only for the text true in any letter case.
                    // Any other text, including null, gives false.
                    isDisplayGpsInfo = Boolean.parseBoolean(String.valueOf(result.getResult()));
                } catch (Exception e) {
                    isDisplayGpsInfo = false;
                }

                // The switch is redrawn through runOnUiThread, so the view changes on the main
                // thread whichever thread delivered the event.
                getActivityForNotNull().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewSettingUtil.toggle(isDisplayGpsInfo, displayGpsInfoFl, displayGpsInfoSliderIv);
                    }
                });
                break;
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Sends the opposite of the stored flip state. isFlipVideo itself changes only when
            // ON_GET_FLIP_VIDEO_MODE or CHANGE_FLIP_VIDEO_MODE arrives.
            case R.id.fl_display_flip_switch:
                String flipVideo = CameraCommand.VALUE_FLIP_VIDEO;
                String s = isFlipVideo ? CameraMenuCommand.PARAM_OFF : CameraMenuCommand.PARAM_ON;
                new RealTimeViewSettingFragment.SetCameraDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), flipVideo, s);
                break;

            case R.id.fl_display_gps_watermark_information_switch:
                // Requests 1 to turn the watermark on when it is off, and 0 otherwise. The request
                // goes through the box channel rather than the camera task.
                String[] values = new String[]{"set_gps_watermark", String.valueOf(isDisplayGpsInfo ? 0 : 1)};
                EventBus.getDefault().post(values, "REAL_TIME_SET_FRAGMENT_POST_BOX_COMMAND");
                break;
            case R.id.fl_display_time_lapse_switch:

                String property = CameraCommand.COMMAND_DVR_TIME_LAPSE;
                // The tip popup appears only when turning time-lapse on and it is not already
                // showing, centred over the window. The command is sent either way.
                if (!isTimeLapse && (timelapseWin != null) && !timelapseWin.isShowing()) {
                    timelapseWin.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
                s = isTimeLapse ? CameraMenuCommand.PARAM_OFF : CameraMenuCommand.PARAM_ON;
                new RealTimeViewSettingFragment.SetCameraDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), property, s);
                break;
            case R.id.fl_silent_video_switch:

                property = CameraCommand.PROPERTY_VOICEMODE;
                s = isSilentVideo ? CameraMenuCommand.PARAM_OFF : CameraMenuCommand.PARAM_ON;
                // Flags this change as user-made so that setVoiceSwitch shows a confirmation toast
                // when the reply comes.
                isManualMute = true;
                new RealTimeViewSettingFragment.SetCameraDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), property, s);
                break;

            case R.id.tv_auto_save_time:
                // Both choice dialogs need the parsed menu. If the dialog or the menu is missing,
                // the user sees the loading hint instead.
                if ((autoSaveTimeDialog == null) || CameraMenuCommand.map.isEmpty()) {
                    ToastUtil.toast(getString(R.string.loading_data_hint));
                    return;
                }
                autoSaveTimeDialog.show();
                break;
            case R.id.tv_format_sd_card:
                // Formatting runs only from the button labelled with the confirm string, which
                // sends property SD0 with value format. The button labelled cancel has no
                // listener, so it just closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivityForNotNull());
                builder.setTitle(getString(R.string.format_sd_card))
                        .setMessage(getString(R.string.make_sure_of_format_sd_card))
                        .setPositiveButton(getString(R.string.cancel), null)
                        .setNegativeButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                String property = "SD0";
                                String value = "format";
                                new RealTimeViewSettingFragment.SetCameraDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), property, value);
                            }
                        }).show();
                break;
            case R.id.tv_front_camera_video_quality:
                if ((frontCameraQualityDialog == null) || CameraMenuCommand.map.isEmpty()) {
                    ToastUtil.toast(getString(R.string.loading_data_hint));
                    return;
                }
                frontCameraQualityDialog.show();
                break;
        }
    }

    /**
     * Parses the device's settings dump by key prefix. It updates the loop time label, the
     * resolution label and the time-lapse switch.
     */
    @Subscriber(tag = "ON_GET_CAMERA_MENU_SETTING_FINISH")
    private void setCameraMenuSetting(String result) {
        String autoSaveTime = CameraCommand.normalParseResult(result, "LoopingVideo=");
        // A missing or unrecognised loop value gets null from the map, which leaves the label
        // blank.
        autoSaveTimeTv.setText(autoSaveTimeMap.get(autoSaveTime));
        String videoRes = CameraCommand.normalParseResult(result, "VideoRes=");
        // An empty resolution leaves the label as it was. Otherwise fps is appended unless the
        // text already contains it, so 1080P30 becomes 1080P30fps.
        if (!TextUtils.isEmpty(videoRes)) {
            if ((videoRes != null) && videoRes.contains("fps")) {
                frontCameraQualityTv.setText(videoRes);
            } else {
                frontCameraQualityTv.setText(videoRes + "fps");
            }
        }

        String timeLapseRecord = CameraCommand.normalParseResult(result, "TimeLapseRecord=");
        // Reset to off first, so anything other than the ON parameter (ignoring case), including
        // an absent key, reads as off.
        isTimeLapse = false;
        if (!TextUtils.isEmpty(timeLapseRecord) && CameraMenuCommand.PARAM_ON.equalsIgnoreCase(timeLapseRecord)) {
            isTimeLapse = true;
        }
        ViewSettingUtil.toggle(isTimeLapse, fl_setting_time_lapse, iv_setting_time_lapse);
    }

    @Subscriber(tag = "ON_GET_DVR_VOICE_MODE")
    private void setVoiceSwitch(String voiceMode) {

        isSilentVideo = false;
        if (CameraMenuCommand.PARAM_ON.equalsIgnoreCase(voiceMode)) {
            isSilentVideo = true;
        }

        if (isManualMute) {
            // Tells the user which way their tap went, but only when isManualMute was set by a
            // tap.
            if (isSilentVideo) {
                ToastUtil.toast(getString(R.string.set_voice_mode_close));
            } else {
                ToastUtil.toast(getString(R.string.set_voice_mode_open));
            }
        }
        isManualMute = false;
        ViewSettingUtil.toggle(!isSilentVideo, silentVideoSwitchFl, silentVideoSwitchSliderIv);
    }

    @Subscriber(tag = "ON_GET_FLIP_VIDEO_MODE")
    private void setFlipVideoSwitch(String flipVideoMode) {
        // This comparison is exact and case-sensitive, unlike the time-lapse and voice checks. Any
        // other value, including null, reads as off.
        isFlipVideo = CameraMenuCommand.PARAM_ON.equals(flipVideoMode);
        ViewSettingUtil.toggle(isFlipVideo, videoFlipFl, videoFlipSwitchSliderIv);
    }

    @Subscriber(tag = "CHANGE_FLIP_VIDEO_MODE")
    private void changeFlipVideoSwitch(String flipVideoMode) {
        // Ignores the payload and flips the stored state, then redraws the switch to match.
        isFlipVideo = !isFlipVideo;
        ViewSettingUtil.toggle(isFlipVideo, videoFlipFl, videoFlipSwitchSliderIv);
    }

    /**
     * Fills the SD card text from four keys, each defaulting to 0 when absent. The circle chart is
     * set to remainCapacity divided by totalCapacity.
     */
    @Subscriber(tag = "ON_GET_CAMERA_SD_CARD_DATA_FINISH")
    private void setSdCardInfo(String result) {
        String cardInfo = getString(R.string.sd_card_information_detail);
        String totalCapacity = CameraCommand.normalParseResult(result, "LifeTimeTotal=", "0");
        String remainCapacity = CameraCommand.normalParseResult(result, "RemainLifeTime=", "0");
        String writeCount = CameraCommand.normalParseResult(result, "RemainWrGBNum=", "0");
        String remainLife = CameraCommand.normalParseResult(result, "SizeOfDevSMART=", "0");

        totalCapacity = TextUtil.memoryTransGB(totalCapacity);
        remainCapacity = TextUtil.memoryTransGB(remainCapacity);
        remainLife = TextUtil.memoryTransPercent(remainLife);
        // Arguments fill the format string in this order: total, remain, write count, then the
        // percentage with a percent sign appended.
        sdCardInfoTv.setText(String.format(cardInfo, totalCapacity, remainCapacity, writeCount, remainLife + "%"));

        float sdCount = 0;
        float sdUsed = 0;
        // The converted strings are parsed in order. If totalCapacity fails, both values stay 0;
        // if only remainCapacity fails, sdUsed stays 0.
        try {
            sdCount = Float.valueOf(totalCapacity);
            sdUsed = Float.valueOf(remainCapacity);

        } catch (Exception e) {

        }
        // Zero in either value sets the chart to 0 and avoids dividing by zero. For example,
        // parsed values 64 and 16 give 16/64 = 0.25.
        if (sdCount != 0 && sdUsed != 0) {
            ccv_dvr_sd.setUsed(sdUsed / sdCount);
        } else {
            ccv_dvr_sd.setUsed(0);
        }
    }

    /**
     * Returns the rotate container's window position and measured size as [x, y, width, height].
     * All four are zero when the container has not been found yet.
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

            LogUtil.e("VideoSettingFragment", " " + position[0] + "  " + position[1] + "  " + position[2] + "  " + position[3]
                    + " getPivotX=" + cl_video_rotates.getPivotX() + " getRotationX=" + cl_video_rotates.getRotationX()
                    + "  getScaleX=" + cl_video_rotates.getScaleX() + " getScrollX=" + cl_video_rotates.getScrollX());
        }

        return position;
    }

    /**
     * Dismisses the tip popup if it is showing, so it does not stay on screen after the fragment
     * is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if ((timelapseWin != null) && timelapseWin.isShowing()) {
            timelapseWin.dismiss();
        }
    }
}
