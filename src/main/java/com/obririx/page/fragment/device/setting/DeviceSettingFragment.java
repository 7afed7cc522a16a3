/*
 * Shows and changes dashcam settings: the collision (G-sensor) sensitivity, picked from a list
 * dialog; a parking-monitor on/off switch; and a volume seek bar that is shown only for certain
 * device models. The model comes from a device entry stored as JSON in shared preferences. Each
 * change is sent as a tag/value pair through RealTimeViewSettingFragment.SetCameraDataAsyncTask on
 * the ShortTimeTaskPool executor. Event-bus subscribers keep the views in step with the device:
 * ON_CAMERA_MENU_PARSE_FINISH builds the dialog, ON_GET_CAMERA_MENU_SETTING_FINISH fills every
 * control from the device's settings text, and SET_DVR_VOL_RESULT keeps or rolls back the volume.
 */
package com.obririx.page.fragment.device.setting;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obririx.entity.DvrDeviceEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.fragment.BaseFragment;
import com.obririx.page.widget.adapter.TextAdapter;
import com.obririx.page.widget.dialog.BaseDialogBuilder;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.ItemDecorationUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.net.CameraMenuCommand;
import com.obririx.utils.sharepreference.SpUtil;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.google.gson.Gson;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.support.ShortTimeTaskPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class DeviceSettingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Device-side G-sensor values, used both as the value sent under the "GSensor" tag and as keys
     * when reading the device's report; OFF is never put in sensorLevelMap, so a reported OFF
     * looks up to null.
     */
    private static final String SENSOR_LEVEL_HIGH = "LEVEL4";
    private static final String SENSOR_LEVEL_MIDDLE = "LEVEL2";
    private static final String SENSOR_LEVEL_LOW = "LEVEL0";
    private static final String SENSOR_LEVEL_OFF = "OFF";

    /**
     * Maps each device level string to its localized label; filled in initView and read in
     * setCameraMenuSetting.
     */
    private HashMap<String, String> sensorLevelMap = new HashMap<>();

    private TextView setCollisionSensitivityTv;
    private FrameLayout parkingMonitorSwitchFl;
    private ImageView parkingMonitorSwitchSliderIv;

    /**
     * Stays null until initDialog runs, which is why onClick checks it before showing.
     */
    private BaseDialogBuilder.BaseDialog dialog;

    /**
     * Local copy of the switch state: set from the device report and flipped on each tap of the
     * switch.
     */
    private boolean isParkingMonitorOpen;

    private SeekBar sb_dvr_vol = null;

    /**
     * Last volume the device accepted, 6 until a set succeeds; a failed set restores the seek bar
     * to this value.
     */
    private int dvrVol = 6;
    /**
     * Offset between seek-bar progress and the device volume; at zero, progress 9 is sent as "9"
     * and a reported "9" shows as progress 9.
     */
    private final int deviation = 0;
    private View v_dvr_device_vol = null;
    private View v_dvr_device_vol_line = null;

    @Override
    protected int getContentViewId() {
        return R.layout.hz_dvr_device_settting_fragment;
    }

    @Override
    protected void findViews(View contentView) {
        super.findViews(contentView);
        setCollisionSensitivityTv = contentView.findViewById(R.id.tv_set_collision_sensitivity);
        parkingMonitorSwitchFl = contentView.findViewById(R.id.fl_parking_monitor_switch);
        parkingMonitorSwitchSliderIv = contentView.findViewById(R.id.iv_parking_monitor_switch_slider);

        v_dvr_device_vol = contentView.findViewById(R.id.ll_dvr_device_vol);
        v_dvr_device_vol_line = contentView.findViewById(R.id.v_dvr_device_vol_line);
        // An empty string means no default device is stored, so parsing is skipped; a parse
        // failure also leaves dde null, and both cases hide the volume row below.
        String dvrObj = SpUtil.getString("default_dvr_device", "");
        DvrDeviceEntity dde = null;
        if (!"".equalsIgnoreCase(dvrObj)) {
            try {
                Gson gson = new Gson();
                dde = gson.fromJson(dvrObj, DvrDeviceEntity.class);
            } catch (Exception e) {
            }
        }


        // The volume row and its divider are shown only when the stored model matches, ignoring
        // case, one of these listed types; any other model, or no device, hides both.
        if (dde != null && (Type.DvrType.SG09.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.HIDVR.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.F6.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.HIDVR_PRO.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.HiDVR_F6.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.SG09_HLA.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.HZ_X1.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.HS01.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.HS02.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.HS03.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.wHIDVR.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.wLIPSTICK.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.wSG09p.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.SG09p.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.wF6.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.wAIWAYS.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.wINFINITI.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.wEMOTION.getVal().equalsIgnoreCase(dde.getModel())
                ||
                Type.DvrType.HIDVR_PROU.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.HIDVR_PROUE.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.HS02t.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.U5a.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.SG09a.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.HS03t.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.F6a.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.HS03t.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.W200.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.W200S.getVal().equalsIgnoreCase(dde.getModel()) ||
                Type.DvrType.W200D.getVal().equalsIgnoreCase(dde.getModel())
                ||
                Type.DvrType.EMOTION.getVal().equalsIgnoreCase(dde.getModel())
                )) {
            v_dvr_device_vol.setVisibility(View.VISIBLE);
            v_dvr_device_vol_line.setVisibility(View.VISIBLE);
        } else {
            v_dvr_device_vol.setVisibility(View.GONE);
            v_dvr_device_vol_line.setVisibility(View.GONE);
        }
        sb_dvr_vol = (SeekBar) contentView.findViewById(R.id.sb_dvr_vol);
        // Progress runs from 0 to 15, so with a zero offset the device receives values 0 to 15.
        sb_dvr_vol.setMax(15);
        sb_dvr_vol
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    // The command goes out only when the user lets go of the bar, not on every
                    // step of a drag; the device's answer arrives through the SET_DVR_VOL_RESULT
                    // subscriber.
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        //设置车机音量的异步操作
                        RealTimeViewSettingFragment.SetCameraDataAsyncTask task = new RealTimeViewSettingFragment.SetCameraDataAsyncTask();
                        task.executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), CameraCommand.COMMAND_DVR_VOL, deviation + sb_dvr_vol.getProgress()+"");
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress, boolean fromUser) {
                    }
                });
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        setCollisionSensitivityTv.setOnClickListener(this);
        parkingMonitorSwitchFl.setOnClickListener(this);
        // If the camera menu is already parsed, the dialog is built now; otherwise it is built
        // when the ON_CAMERA_MENU_PARSE_FINISH event arrives.
        if (!CameraMenuCommand.map.isEmpty()) {
            initDialog("");
        }

        sensorLevelMap.put(SENSOR_LEVEL_HIGH, getString(R.string.high));
        sensorLevelMap.put(SENSOR_LEVEL_MIDDLE, getString(R.string.middle));
        sensorLevelMap.put(SENSOR_LEVEL_LOW, getString(R.string.low));
    }

    /**
     * Called by the event bus and directly from initView; the event string is ignored, and each
     * call builds a new dialog and replaces the old one.
     */
    @Subscriber(tag = "ON_CAMERA_MENU_PARSE_FINISH")
    private void initDialog(String event) {
        BaseDialogBuilder builder = new BaseDialogBuilder(getActivityForNotNull());
        View contentView = LayoutInflater.from(getActivityForNotNull()).inflate(R.layout.hz_list_dialog, null);
        RecyclerView rvContent = contentView.findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(getActivityForNotNull()));
        rvContent.addItemDecoration(ItemDecorationUtil.getHorDivider(Color.rgb(240, 240, 240), 1));
        List<String> list = new ArrayList<>();
        // The item order low, middle, high must match the position checks in the click handler
        // below.
        list.addAll(Arrays.asList(getString(R.string.low),
                getString(R.string.middle),
                getString(R.string.high)));
        TextAdapter textAdapter = new TextAdapter(getActivityForNotNull(), list);
        textAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                String value;
                final String tag = "GSensor";
                // Position 0 maps to LEVEL0, 1 to LEVEL2 and 2 to LEVEL4; any other position falls
                // back to the low level.
                if (position == 0) {
                    value = SENSOR_LEVEL_LOW;
                } else if (position == 1) {
                    value = SENSOR_LEVEL_MIDDLE;
                } else if (position == 2) {
                    value = SENSOR_LEVEL_HIGH;
                } else {
                    value = SENSOR_LEVEL_LOW;
                }
                // An empty value makes the handler show a failure toast, clear the cached menu and
                // request the menu XML again instead of sending.
                if (!TextUtils.isEmpty(value)) {
                    RealTimeViewSettingFragment.SetCameraDataAsyncTask task = new RealTimeViewSettingFragment.SetCameraDataAsyncTask();
                    task.executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), tag, value);
                } else {
                    ToastUtil.toast(R.string.Command_Failed);
                    CameraMenuCommand.map.clear();
                    CameraMenuCommand.getCameraMenuXML();
                }
                // The dialog closes after every pick, whatever the result of the send; the label
                // on screen changes only when the settings are read back.
                dialog.dismiss();
            }
        });
        rvContent.setAdapter(textAdapter);
        builder.setContentView(contentView)
                .setWidth(DpPxUtils.dip2px(274));
        dialog = builder.build();
    }

    @Override
    public void onClick(View v) {
        String value;
        switch (v.getId()) {
            case R.id.fl_parking_monitor_switch:
                final String tag = "ParkingMonitor";
                // The switch is flipped on screen before the command is sent, so the view shows
                // the new state while the request is still in flight.
                if (isParkingMonitorOpen) {
                    value = CameraMenuCommand.PARAM_DISABLE;
                } else {
                    value = CameraMenuCommand.PARAM_ENABLE;
                }
                isParkingMonitorOpen = !isParkingMonitorOpen;
                parkingMonitorToggle(isParkingMonitorOpen);
                RealTimeViewSettingFragment.SetCameraDataAsyncTask task = new RealTimeViewSettingFragment.SetCameraDataAsyncTask();
                task.executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), tag, value);
                break;
            case R.id.tv_set_collision_sensitivity:
                // The dialog opens only once it is built and the menu map holds data; until then
                // the user sees a loading hint.
                if (dialog != null && !CameraMenuCommand.map.isEmpty()) {
                    dialog.show();
                } else {
                    ToastUtil.toast(getString(R.string.loading_data_hint));
                }
                break;
        }
    }

    /**
     * The parameter shadows the field; "on" uses the on drawable and moves the slider to the
     * right, "off" uses the off drawable and moves it to the left.
     */
    private void parkingMonitorToggle(boolean isParkingMonitorOpen) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) parkingMonitorSwitchSliderIv.getLayoutParams();
        int drawableId;
        if (isParkingMonitorOpen) {
            drawableId = R.mipmap.hz_dvr_switch_on;
            params.gravity = Gravity.RIGHT;
        } else {
            drawableId = R.mipmap.hz_dvr_switch_off;
            params.gravity = Gravity.LEFT;
        }
        parkingMonitorSwitchFl.setBackgroundResource(drawableId);
        parkingMonitorSwitchSliderIv.setLayoutParams(params);
    }

    @Subscriber(tag = "ON_GET_CAMERA_MENU_SETTING_FINISH")
    private void setCameraMenuSetting(String source) {
        //设置碰撞传感器等级
        String gSensorValue = CameraCommand.normalParseResult(source, "GSensor=");
        setCollisionSensitivityTv.setText(sensorLevelMap.get(gSensorValue));
        //设置停车监控状态
        String parkingMonitorValue = CameraCommand.normalParseResult(source, "ParkingMonitor=");
        // Any value other than PARAM_ENABLE, including a missing one, counts as off.
        isParkingMonitorOpen = CameraMenuCommand.PARAM_ENABLE.equals(parkingMonitorValue);
        parkingMonitorToggle(isParkingMonitorOpen);
        String dvrVol = CameraCommand.normalParseResult(source, "VolAdj=");
        // Falls back to 6 when VolAdj is missing or not a number; a reported "11" gives progress
        // 11.
        int dvrVolT = 6;
        if (!TextUtils.isEmpty(dvrVol)) {
            try {
                dvrVolT = Integer.parseInt(dvrVol) + deviation;
            } catch (Exception e) {
            }
        }

        // Setting progress in code does not trigger onStopTrackingTouch, so showing the reported
        // value sends no command back to the device.
        sb_dvr_vol.setProgress(dvrVolT);

    }

    @Subscriber(tag = "SET_DVR_VOL_RESULT")
    private void setDvrVol(boolean isSuccess) {
        // On failure the bar goes back to the last accepted volume, e.g. accepted 6, dragged to
        // 10, failed, so it shows 6 again; on success the current progress becomes the new
        // accepted value.
        if (!isSuccess) {
            sb_dvr_vol.setProgress(dvrVol);
        } else {
            dvrVol = sb_dvr_vol.getProgress();
        }
    }
}
