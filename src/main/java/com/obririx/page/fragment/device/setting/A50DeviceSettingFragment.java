/*
 * Settings panel for the A50 device with three controls: collision sensitivity, chosen from a list
 * dialog; a parking-monitor switch; and a volume seek bar. The sensitivity and parking-monitor
 * controls do not change their own display on tap. They post a request on EventBus, and the label
 * or switch is redrawn only when a result event or a full DVConfig event comes back. The volume is
 * sent straight to the device through SetCameraDataAsyncTask when the user releases the bar.
 * Sensitivity uses the same index 0 to 3 in the dialog list order, the sensorLevelMap keys and the
 * values the events carry.
 */
package com.obririx.page.fragment.device.setting;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.allezo.camera.device.tool.DVConfig;

import com.obririx.hzboxbeta.R;
import com.obririx.page.fragment.BaseFragment;
import com.obririx.page.widget.adapter.TextAdapter;
import com.obririx.page.widget.dialog.BaseDialogBuilder;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.ItemDecorationUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.net.CameraCommand;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.milato.hzsmartapp.support.ShortTimeTaskPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 类名：A50设置
 */

public class A50DeviceSettingFragment extends BaseFragment implements View.OnClickListener {
    private static final String SENSOR_LEVEL_OFF = "OFF";
    private static final String SENSOR_LEVEL_HIGH = "LEVEL4";
    private static final String SENSOR_LEVEL_MIDDLE = "LEVEL2";
    private static final String SENSOR_LEVEL_LOW = "LEVEL0";

    private TextView setCollisionSensitivityTv;
    private FrameLayout parkingMonitorSwitchFl;
    private ImageView parkingMonitorSwitchSliderIv;

    private BaseDialogBuilder.BaseDialog dialog;
    /**
     * Mirrors the last state drawn by parkingMonitorToggle, and a tap requests its opposite. It
     * starts as true, so a tap before any config arrives requests off.
     */
    private boolean isParkingMonitorOpen = true;
    /**
     * Maps keys 0 to 3 to the off, high, middle and low labels. This is the same order as the
     * dialog list, so a clicked position is also the key for its label.
     */
    private HashMap<Integer, String> sensorLevelMap = new HashMap<>();

    private SeekBar sb_dvr_vol = null;
    private final int deviation = 0;
    private int dvrVol = 6;

    private View v_dvr_device_vol = null;
    private View v_dvr_device_vol_line = null;

    @Override
    protected int getContentViewId() {
        return R.layout.hz_dvr_a50_device_settting_fragment;
    }

    @Override
    protected void findViews(View rootView) {
        super.findViews(rootView);
        setCollisionSensitivityTv = (TextView) rootView.findViewById(R.id.tv_set_collision_sensitivity);
        parkingMonitorSwitchFl = (FrameLayout) rootView.findViewById(R.id.fl_parking_monitor_switch);
        parkingMonitorSwitchSliderIv = (ImageView) rootView.findViewById(R.id.iv_parking_monitor_switch_slider);
        v_dvr_device_vol = rootView.findViewById(R.id.ll_dvr_device_vol);
        v_dvr_device_vol_line = rootView.findViewById(R.id.v_dvr_device_vol_line);
        sb_dvr_vol = (SeekBar) rootView.findViewById(R.id.sb_dvr_vol);
        // The bar's progress runs from 0 to 15.
        sb_dvr_vol.setMax(15);
        sb_dvr_vol.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sends the volume only when the drag ends, not on every change, as progress plus
                // deviation in string form. For example, progress 7 with deviation 0 sends "7".
                new RealTimeViewSettingFragment.SetCameraDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), CameraCommand.COMMAND_DVR_VOL, sb_dvr_vol.getProgress() + deviation + "");
            }
        });
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setCollisionSensitivityTv.setOnClickListener(this);
        parkingMonitorSwitchFl.setOnClickListener(this);
        // The dialog is built once here and reused on every tap.
        initDialog();
        sensorLevelMap.put(0, getString(R.string.off));
        sensorLevelMap.put(1, getString(R.string.high));
        sensorLevelMap.put(2, getString(R.string.middle));
        sensorLevelMap.put(3, getString(R.string.low));
    }

    private void initDialog() {
        BaseDialogBuilder baseDialogBuilder = new BaseDialogBuilder(getActivityForNotNull());
        View dialogView = LayoutInflater.from(getActivityForNotNull()).inflate(R.layout.hz_list_dialog, null);
        RecyclerView contentRv = dialogView.findViewById(R.id.rv_content);
        contentRv.setLayoutManager(new LinearLayoutManager(getActivityForNotNull()));
        contentRv.addItemDecoration(ItemDecorationUtil.getHorDivider(Color.rgb(240, 240, 240), 1));
        List<String> list = new ArrayList<>();
        // This order must match sensorLevelMap and the device's sensitivity values, because the
        // clicked position is posted unchanged.
        list.addAll(Arrays.asList(getString(R.string.off), getString(R.string.high), getString(R.string.middle), getString(R.string.low)));

        TextAdapter adapter = new TextAdapter(getActivityForNotNull(), list);
        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {
                // Posts the position (0 to 3) as the requested sensitivity. The label waits for
                // TAG_DVR_A50_SET_GSENSOR_RESULT.
                EventBus.getDefault().post(position, "TAG_DVR_A50_SET_GSENSOR");
                dialog.dismiss();
            }
        });
        contentRv.setAdapter(adapter);

        baseDialogBuilder.setContentView(dialogView).setWidth(DpPxUtils.dip2px(274));
        dialog = baseDialogBuilder.build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_set_collision_sensitivity:
                if (null != dialog) {
                    dialog.show();
                } else {
                    ToastUtil.toast(getString(R.string.loading_data_hint));
                }
                break;
            case R.id.fl_parking_monitor_switch:
                // Requests the opposite of the displayed state. The switch is redrawn only by a
                // result or config event.
                EventBus.getDefault().post(!isParkingMonitorOpen, "TAG_DVR_A50_SET_PARKINGMONITOR");
                break;
        }
    }

    /**
     * Records the state and redraws the switch: the on image with the slider at the right, or the
     * off image with the slider at the left.
     */
    private void parkingMonitorToggle(boolean on) {
        isParkingMonitorOpen = on;
        int parkingMonitorBackground;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) parkingMonitorSwitchSliderIv.getLayoutParams();
        if (on) {
            parkingMonitorBackground = R.mipmap.hz_dvr_switch_on;
            lp.gravity = Gravity.RIGHT;
        } else {
            parkingMonitorBackground = R.mipmap.hz_dvr_switch_off;
            lp.gravity = Gravity.LEFT;
        }
        parkingMonitorSwitchFl.setBackgroundResource(parkingMonitorBackground);
        parkingMonitorSwitchSliderIv.setLayoutParams(lp);
    }

    //-------------------------- event bus --------------------------------------
    @Subscriber(tag = "TAG_DVR_A50_ALL_SET_PARAMS")
    private void getA50AllParams(DVConfig mConfig) {
        if (mConfig != null) {
            // Values outside 0 to 3 leave the label unchanged, and parking-monitor values other
            // than 0 or 1 leave the switch unchanged.
            if (mConfig.getG_sensorState() == 0) {
                setCollisionSensitivityTv.setText(sensorLevelMap.get(0));
            } else if (mConfig.getG_sensorState() == 1) {
                setCollisionSensitivityTv.setText(sensorLevelMap.get(1));
            } else if (mConfig.getG_sensorState() == 2) {
                setCollisionSensitivityTv.setText(sensorLevelMap.get(2));
            } else if (mConfig.getG_sensorState() == 3) {
                setCollisionSensitivityTv.setText(sensorLevelMap.get(3));
            }
            if (mConfig.getParkingMonitor() == 0) {
                parkingMonitorToggle(false);
            } else if (mConfig.getParkingMonitor() == 1) {
                parkingMonitorToggle(true);
            }
        }
    }

    @Subscriber(tag = "TAG_DVR_A50_SET_GSENSOR_RESULT")
    public void getSetGsensorResult(int gsensor) {
        if (0 == gsensor) {
            setCollisionSensitivityTv.setText(sensorLevelMap.get(0));
        } else if (1 == gsensor) {
            setCollisionSensitivityTv.setText(sensorLevelMap.get(1));
        } else if (2 == gsensor) {
            setCollisionSensitivityTv.setText(sensorLevelMap.get(2));
        } else if (3 == gsensor) {
            setCollisionSensitivityTv.setText(sensorLevelMap.get(3));
        }
    }

    @Subscriber(tag = "TAG_DVR_A50_SET_PARKINGMONITOR_RESULT")
    public void getSetParkingMonitorResult(int parkingMonitor) {
        // Unlike the full-config handler, any value other than 1, for example 2 or -1, is drawn as
        // off.
        if (1 == parkingMonitor) {
            parkingMonitorToggle(true);
        } else {
            parkingMonitorToggle(false);
        }
    }
}
