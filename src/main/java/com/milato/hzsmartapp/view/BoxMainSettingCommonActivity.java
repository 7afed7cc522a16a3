/*
 * Drives the box's common settings screen (volume, eDog mode, FM frequency, smart voice type and
 * clock sync) over the shared socket client. initData wires click handlers, builds the eDog and
 * voice dialogs and the volume bar, then queries the current values. User actions send set
 * commands, mostly followed by a loading dialog. onSocketReceiveMsg hides that dialog on any
 * reply, parses the result by command name, and either posts a message to BoxHandler for the UI
 * update or updates the voice label and shows toasts directly. Set replies go through the same
 * paths as the matching query replies, so the screen shows what the box reports.
 */
package com.milato.hzsmartapp.view;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obririx.entity.ResultEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.widget.dialog.BaseDialogBuilder;
import com.obririx.socket.SocketClientDemo;
import com.obririx.socket.SocketUtil;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.ViewSettingUtil;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.google.gson.Gson;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Describe: 设置-常用设置
 */

public class BoxMainSettingCommonActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message codes for BoxHandler, one per kind of value the box reports; BoxHandler acts on the
     * eDog mode, FM frequency and volume codes.
     */
    private static final int HANDLER_QUERY_USER_LIST_BY_DVR_FINISH = 0; // 查询绑定到同一个设备下的所有用户列表完成
    private static final int HANDLER_GET_BOX_VOL = 1; // 行车仪音量
    private static final int HANDLER_GET_BOX_WIFI_STATE = 2; // 行车仪WIFI状态
    private static final int HANDLER_GET_BOX_UART_STATE = 3; // 获取行车仪串口状态
    private static final int HANDLER_GET_BOX_IDENTIFICATION_CODE = 4; // 识别码
    private static final int HANDLER_GET_BOX_EDOGE_MODE = 5; // eDog模式
    private static final int HANDLER_GET_BOX_FM_FREQ = 6; // FM频率
    private static final int HANDLER_GET_BOX_FM_ENABLE = 7; // FM使能开关 1|0
    private static final int HANDLER_SPEED_UP_WARN_ENABLE = 8; // 急加速预警开关 1|0
    private static final int HANDLER_GET_RAPID_BRAKE_WARN_ENABLE = 9; // 急减速预警开关 1|0
    private static final int HANDLER_GET_TRAFFIC_INFO = 10; // 实时路况是否开启 1|0
    private static final int HANDLER_GET_BOX_VERSION = 11;//获取盒子版本号

    private SocketClientDemo socketClientDemo;
    private NaviView nv_top = null; // 头
    private TextView tv_fm = null; // FM（87-108M）
    private TextView tv_edog = null; // 天眼通信息
    private TextView tv_voice = null; // 智能语音
    private SeekBar sb_voice = null; // 音量调节
    private RelativeLayout rl_edog = null; // 天眼通
    private RelativeLayout rl_voice = null; // 智能语音
    private RelativeLayout rl_fm = null; // fm频率
    private RelativeLayout rl_sychronize = null; // 同步
    private BaseDialogBuilder.BaseDialog changeFmFreqDialog;
    /**
     * Last frequency text the box reported; used as the hint in the FM dialog.
     */
    private String fmFreq; // FM频率
    private List<String> eDogModeList; // eDog模式列表
    private BaseDialogBuilder.BaseDialog eDogModeListDialog; // eDog模式列表选择器
    /**
     * Frequency text last sent with set_fm_freq, kept so the reply can be compared with what the
     * user asked for.
     */
    private String inputFmFreq = ""; // 输入的fm频率
    /**
     * Box values for the eDog list positions: position 0 sends 1, position 1 sends 2, position 2
     * sends 3, and the last (close) sends 0. It must keep the same order and length as
     * eDogModeList.
     */
    int[] eDogModeValues = {1, 2, 3, 0}; // eDog模式值
    private View mVoiceView = null;
    private Dialog mVoiceDialog = null; // 智能语音
    private MyClickListener listener = null;
    private BoxHandler boxHandler = new BoxHandler();
    /**
     * Top of the seek bar scale. The box's volume reply is treated as 0-100 and scaled down to it,
     * e.g. 60 becomes 60*15/100 = 9.
     */
    private int boxMaxVol = 15; // 行车仪的音量范围

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.box_main_setting_common_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        // Registered before initData sends its queries, so their replies reach onSocketReceiveMsg.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }


    private void initView() {
        nv_top = (NaviView) findViewById(R.id.nv_box_main_setting_top);
        tv_fm = (TextView) findViewById(R.id.tv_box_main_setting_fm);
        tv_edog = (TextView) findViewById(R.id.tv_box_main_setting_edog);
        tv_voice = (TextView) findViewById(R.id.tv_box_main_setting_voice);
        sb_voice = (SeekBar) findViewById(R.id.sb_box_main_setting_vol);
        rl_fm = (RelativeLayout) findViewById(R.id.rl_box_main_setting_fm);
        rl_sychronize = (RelativeLayout) findViewById(R.id.rl_box_main_setting_synchronize);
        rl_edog = (RelativeLayout) findViewById(R.id.rl_box_main_setting_edog);
        rl_voice = (RelativeLayout) findViewById(R.id.rl_box_main_setting_voice);
    }

    private void initData() {
        rl_edog.setOnClickListener(this);
        rl_voice.setOnClickListener(this);
        rl_fm.setOnClickListener(this);
        rl_sychronize.setOnClickListener(this);
        nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onMiddleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // Created before initVoiceDialog, which attaches it to the three voice options. If it were
        // built later, those views would get a null listener and ignore clicks.
        listener = new MyClickListener();

        // Must come before the dialogs and the queries, since their handlers and the sendCommand
        // calls below use socketClientDemo.
        initBoxSocket();
        initEDogeModeListDialog();//初始化eDoge模式
        initVoiceDialog();//初始化语音模式
        initVolSeekBar();//音量调节
        //获取行车仪音量
        socketClientDemo.sendCommand("get_volume");
        // 获取eDog模式
        socketClientDemo.sendCommand("get_edog_mode");
        // 获取FM频率
        socketClientDemo.sendCommand("get_fm_freq");
        // 获取fm开关
        socketClientDemo.sendCommand("get_fm_enable");
        //获取语音模式
        socketClientDemo.sendCommand("get_genius_voice_type");
    }

    private void initBoxSocket() {
        socketClientDemo = SocketUtil.getSocketClientDemo();
        if (socketClientDemo == null || !socketClientDemo.isConnected()) {
            socketClientDemo = SocketUtil.connectSocketClient();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_box_main_setting_fm) {
            //FM（87-108M）
            initFmChangeDialog();
        } else if (v.getId() == R.id.rl_box_main_setting_edog) {
            //天眼通;
            eDogModeListDialog.show();
        } else if (v.getId() == R.id.rl_box_main_setting_voice) {
            //智能语音
            if (mVoiceDialog != null && !mVoiceDialog.isShowing()) {
                mVoiceDialog.show();
            }
        } else if (v.getId() == R.id.rl_box_main_setting_synchronize) {
            //对时
            ArrayList<String> params = new ArrayList<>();
            // Sends the phone's current time as milliseconds since the epoch; the set_time reply
            // only triggers a success toast.
            params.add(String.valueOf(new Date().getTime()));
            socketClientDemo.sendCommand("set_time", params);
        }
    }


    /**
     * 初始化修改FM频率弹窗
     */
    private void initFmChangeDialog() {
        // A new dialog is built on every tap and replaces changeFmFreqDialog, which the submit
        // handler dismisses.
        BaseDialogBuilder baseDialogBuilder = new BaseDialogBuilder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.hz_change_fm_freq, null);
        final EditText changeFmFreqEd = (EditText) dialogView.findViewById(R.id.ed_change_fm_freq);
        changeFmFreqEd.setHint(fmFreq);
        // 限制输入字符长度
        changeFmFreqEd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        dialogView.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String changeFmFreq = changeFmFreqEd.getText().toString();
                // Empty input keeps the dialog open and sends nothing; non-numeric input gets the
                // out-of-range toast.
                if (TextUtils.isEmpty(changeFmFreq)) {
                    ToastUtil.toast(getString(R.string.fm_not_change));
                    return;
                }
                double freq;
                try {
                    freq = Double.parseDouble(changeFmFreq);
                } catch (NumberFormatException e) {
                    ToastUtil.toast(getString(R.string.fm_over_range));
                    return;
                }
                //fm频率范围为87到108M
                if (freq < 87.0 || freq > 108.0) {
                    ToastUtil.toast(getString(R.string.fm_over_range));
                } else {
                    // Both ends of the range are inclusive, so 87 and 108 are accepted. The raw
                    // text, not the parsed double, is sent and remembered in inputFmFreq.
                    ArrayList<String> params = new ArrayList<>();
                    params.add(changeFmFreq);
                    inputFmFreq = changeFmFreq;
                    socketClientDemo.sendCommand("set_fm_freq", params);
                    changeFmFreqDialog.dismiss();
                    LoadingUtil.showLoadingDialog();
                }
            }
        });
        changeFmFreqDialog = baseDialogBuilder
                .setContentView(dialogView)
                .setWidth(DpPxUtils.dip2px(289F))
                .build();
        changeFmFreqDialog.show();
    }


    private void initEDogeModeListDialog() {
        eDogModeList = Arrays.asList(getString(R.string.e_dog_mode_open_e_eyes),
                getString(R.string.e_dog_mode_show_traffic), getString(R.string.e_dog_mode_open_e_eyes_and_show_traffic), getString(R.string.e_dog_mode_close));
        // A tap sends the box value for the tapped position, e.g. position 3 (close) sends 0; the
        // label changes only when the reply arrives.
        eDogModeListDialog = ViewSettingUtil.initDialog(this, eDogModeList, new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ArrayList<String> params = new ArrayList<>();
                params.add(String.valueOf(eDogModeValues[position]));
                socketClientDemo.sendCommand("set_edog_mode", params);
                eDogModeListDialog.dismiss();
                LoadingUtil.showLoadingDialog();
            }
        });
    }

    private void initVoiceDialog() {
        // Touching outside does not dismiss it; choosing one of the three options or onDestroy
        // closes it.
        mVoiceDialog = new Dialog(this, R.style.DialogTheme);
        mVoiceDialog.setCanceledOnTouchOutside(false);
        mVoiceView = mInflater.inflate(R.layout.set_sound_change_layout, null, false);
        mVoiceDialog.setContentView(mVoiceView);

        mVoiceView.findViewById(R.id.tv_set_sound_item_1).setOnClickListener(listener);
        mVoiceView.findViewById(R.id.tv_set_sound_item_2).setOnClickListener(listener);
        mVoiceView.findViewById(R.id.tv_set_sound_item_3).setOnClickListener(listener);
    }

    class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The three options send voice types 0, 1 and 2, which the get_genius_voice_type reply
            // maps to the close, voice-only and full genius labels.
            if (v.getId() == R.id.tv_set_sound_item_1) {
                ArrayList<String> list = new ArrayList<>();
                list.add("0");
                socketClientDemo.sendCommand("set_genius_voice_type", list);
                if (mVoiceDialog != null && mVoiceDialog.isShowing()) {
                    mVoiceDialog.dismiss();
                }
                LoadingUtil.showLoadingDialog();
            } else if (v.getId() == R.id.tv_set_sound_item_2) {
                ArrayList<String> list = new ArrayList<>();
                list.add("1");
                socketClientDemo.sendCommand("set_genius_voice_type", list);

                if (mVoiceDialog != null && mVoiceDialog.isShowing()) {
                    mVoiceDialog.dismiss();
                }
                LoadingUtil.showLoadingDialog();
            } else if (v.getId() == R.id.tv_set_sound_item_3) {
                ArrayList<String> list = new ArrayList<>();
                list.add("2");
                socketClientDemo.sendCommand("set_genius_voice_type", list);

                if (mVoiceDialog != null && mVoiceDialog.isShowing()) {
                    mVoiceDialog.dismiss();
                }
                LoadingUtil.showLoadingDialog();
            }
        }
    }

    /**
     * 初始化音量seekBar
     */
    private void initVolSeekBar() {
        // The bar runs from 0 to boxMaxVol, so its progress is in the scaled-down units, not the
        // box's 0-100.
        sb_voice.setMax(boxMaxVol);
        sb_voice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ArrayList<String> params = new ArrayList<>();
                // Progress is sent in seek bar units as is. Only onStopTrackingTouch sends, so a
                // drag issues one command on release.
                params.add(String.valueOf(seekBar.getProgress()));
                socketClientDemo.sendCommand("set_volume", params);
                LoadingUtil.showLoadingDialog();
            }
        });
    }

    /**
     * 收到socket服务端响应消息，处理socket消息
     *
     * @param msg
     */
    @Subscriber(tag = "ON_SOCKET_RECEIVE_MSG")
    private void onSocketReceiveMsg(String msg) {
        LoadingUtil.hideLoadingDialog();
        ResultEntity result = new Gson().fromJson(msg, ResultEntity.class);
        if (result == null) {
            return;
        }
        switch (result.getCmd()) {
            case "get_volume":
                int vol = (int) Float.parseFloat(String.valueOf(result.getResult())); // 行车仪音量
                // Scales to the seek bar with float math and then truncation, e.g. 70 gives
                // 70*15/100 = 10.5, which becomes 10.
                vol = (int) (vol * 1.0f * boxMaxVol/100);
                boxHandler.sendMessage(boxHandler.obtainMessage(HANDLER_GET_BOX_VOL, vol));
                break;
            case "set_volume":
                int vols = (int) Float.parseFloat(String.valueOf(result.getResult())); // 行车仪音量
                // The reply is compared with the bar's progress as is, and for the toast it is
                // converted to a percentage, e.g. 9 gives 9/15*100 = 60. On a mismatch the bar is
                // reset to the value in the reply.
                int newvols = (int) (vols * 1.0f/boxMaxVol * 100);
                if (vols != sb_voice.getProgress()) {
                    ToastUtil.toast(getString(R.string.box_volume_set_fail) + newvols);
                    boxHandler.sendMessage(boxHandler.obtainMessage(HANDLER_GET_BOX_VOL, vols));
                } else {
                    ToastUtil.toast(getString(R.string.box_volume_set_success) + newvols);
                }
                break;
            case "set_edog_mode":
            case "get_edog_mode":
                int eDogModeValue = (int) Float.parseFloat(String.valueOf(result.getResult()));
                String eDogModeName = "";
                // Maps the box value back to its label. A value not in eDogModeValues keeps the
                // empty name, which then clears the text.
                for (int i = 0; i < eDogModeList.size(); i++) {
                    if (eDogModeValue == eDogModeValues[i]) {
                        eDogModeName = eDogModeList.get(i);
                    }
                }
                boxHandler.sendMessage(boxHandler.obtainMessage(HANDLER_GET_BOX_EDOGE_MODE, eDogModeName));
                break;
            // The reply is compared as a number with the last text sent, so "100" and "100.0"
            // count as equal. In either case control falls through and the frequency from the
            // reply is shown.
            case "set_fm_freq":
                double inputFm = Double.parseDouble(inputFmFreq);
                double resultFm = Double.parseDouble(String.valueOf(result.getResult()));
                if (inputFm != resultFm) {
                    ToastUtil.toast(getString(R.string.fm_freq_change_fail));
                }
                // 继续显示盒子返回的FM频率
            case "get_fm_freq":
                boxHandler.sendMessage(boxHandler.obtainMessage(HANDLER_GET_BOX_FM_FREQ, result.getResult())); // 获取FM频率
                break;
            case "get_fm_enable":
            case "enable_fm":
                int fmEnable = (int) Float.parseFloat(String.valueOf(result.getResult()));
                boxHandler.sendMessage(boxHandler.obtainMessage(HANDLER_GET_BOX_FM_ENABLE, Boolean.valueOf(fmEnable == 1 ? true : false)));
                break;
            // Shows the success toast, then falls through so the reply value also updates the
            // label.
            case "set_genius_voice_type":
                //盒子语音返回反馈
                ToastUtil.toast(R.string.set_sound_type_success);
            case "get_genius_voice_type":
                //获取盒子语音
                if (result.getResult() == null) {
                    tv_voice.setText("-");
                    return;
                }
                int type = (int) Float.parseFloat(String.valueOf(result.getResult()));
                if (type == 0) {
                    tv_voice.setText(R.string.set_sound_close_voice_genius);
                    return;
                }
                if (type == 1) {
                    tv_voice.setText(R.string.set_sound_open_only_voice);
                    return;
                }
                if (type == 2) {
                    tv_voice.setText(R.string.set_sound_open_voice_genius);
                    return;
                }
                tv_voice.setText("-");
                break;
            case "set_time":
                ToastUtil.toast(R.string.box_synchronize_time_success);
                break;
        }
    }


    /**
     * socket连接状态变更
     *
     * @param what
     */
    @Subscriber(tag = "SOCKET_CONNECT_STATUS")
    private void socketConnectStatus(int what) {
        // Any status other than 0 closes the screen.
        switch (what) {
            case 0: //连接成功
                break;
            default: //连接失败或断开
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingUtil.hideLoadingDialog();
        // Dismissed here so a showing dialog does not outlive the activity window.
        if (mVoiceDialog != null && mVoiceDialog.isShowing()) { // 智能语音
            mVoiceDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    private class BoxHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {


                case HANDLER_GET_BOX_EDOGE_MODE: // 天眼通模式
                    tv_edog.setText(String.valueOf(msg.obj));
                    break;
                case HANDLER_GET_BOX_FM_FREQ:
                    // Stores the frequency text for the FM dialog hint and shows it after the
                    // label in the form "(98.5MHz)".
                    fmFreq = String.valueOf(msg.obj);
                    tv_fm.setText(getString(R.string.fm_set) + "(" + msg.obj + "MHz)");
                    break;

                case HANDLER_GET_BOX_VOL:
                    // msg.obj is the Integer posted from onSocketReceiveMsg. setProgress clamps it
                    // to 0..boxMaxVol and does not call onStopTrackingTouch, so no set_volume is
                    // sent back.
                    int vol = (int) msg.obj;
                    sb_voice.setProgress(vol);
                    break;

            }
        }
    }
}
