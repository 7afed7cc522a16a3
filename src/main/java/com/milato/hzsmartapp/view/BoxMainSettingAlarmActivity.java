/*
 * Shows two on/off switches for the box's rapid-acceleration and hard-braking warnings and keeps
 * them in step with the box over the shared socket client. On start it reuses or opens the socket
 * connection, registers for EventBus events, and sends one query per switch. A tap flips the
 * slider at once and sends the opposite of the stored flag as "1" or "0". Each reply, whether to a
 * query or to a set command, is parsed and posted through BoxHandler, and only there is the stored
 * flag updated and the slider redrawn. Any socket status other than 0 closes the screen.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obririx.entity.ResultEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.socket.SocketClientDemo;
import com.obririx.socket.SocketUtil;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ViewSettingUtil;
import com.google.gson.Gson;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Describe: 设置-车辆行驶事件-弹窗
 */

public class BoxMainSettingAlarmActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Message codes for BoxHandler; each message carries a Boolean with the state the box
     * reported.
     */
    private static final int HANDLER_SPEED_UP_WARN_ENABLE = 8; // 急加速预警开关 1|0
    private static final int HANDLER_GET_RAPID_BRAKE_WARN_ENABLE = 9; // 急减速预警开关 1|0

    private SocketClientDemo socketClientDemo;
    private NaviView nv_top = null; // 头
    private FrameLayout fl_accelerate_switch = null;
    private ImageView iv_accelerate_switch = null;// 急加速报警开关
    private FrameLayout fl_slowdown_switch = null;
    private ImageView iv_slowdown_switch = null;// 急减速报警开关

    /**
     * Last state confirmed by the box. Only BoxHandler writes it, and onClick reads it to pick the
     * value to send.
     */
    private boolean isRapidlyAccelerateEnable; // 急加速预警开关
    private boolean isSharpSlowdownEnable; // 急减速警开关

    private BoxHandler boxHandler = new BoxHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.box_main_setting_alarm_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        // Registered before initData sends its queries, so their replies reach onSocketReceiveMsg;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        nv_top = (NaviView) findViewById(R.id.nv_box_main_setting_top);
        fl_accelerate_switch = (FrameLayout) findViewById(R.id.fl_rapidly_accelerate_switch);
        iv_accelerate_switch = (ImageView) findViewById(R.id.iv_rapidly_accelerate_switch_slider);
        fl_slowdown_switch = (FrameLayout) findViewById(R.id.fl_sharp_slowdown_switch);
        iv_slowdown_switch = (ImageView) findViewById(R.id.iv_sharp_slowdown_switch_slider);
    }

    private void initData() {
        // Must run before the sendCommand calls below, which use the client this sets.
        initBoxSocket();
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
        //获取急加速预警开关
        socketClientDemo.sendCommand("get_rapid_speed_up_warn_enable");
        //获取急刹车预警开关
        socketClientDemo.sendCommand("get_rapid_brake_warn_enable");
        fl_accelerate_switch.setOnClickListener(this);
        fl_slowdown_switch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_rapidly_accelerate_switch) {
            int warn = 0;
            // The request is the opposite of the confirmed state: enabled (true) sends 0, disabled
            // sends 1. The flag itself changes only when the reply comes back through boxHandler,
            // which redraws the slider to the box's answer.
            warn = isRapidlyAccelerateEnable ? 0: 1;
            ViewSettingUtil.toggle(!isRapidlyAccelerateEnable, fl_accelerate_switch, iv_accelerate_switch);
            //发送急加速预警开关
            ArrayList<String> rapidlyParams = new ArrayList<>();
            rapidlyParams.add(String.valueOf(warn));
            socketClientDemo.sendCommand("rapid_speed_up_warn_enable", rapidlyParams);
            LoadingUtil.showLoadingDialog();
        } else if (v.getId() == R.id.fl_sharp_slowdown_switch) {
            int warn = 0;
            warn = isSharpSlowdownEnable ? 0: 1;
            ViewSettingUtil.toggle(!isSharpSlowdownEnable, fl_slowdown_switch, iv_slowdown_switch);
            ArrayList<String> sharpSlowdownParams = new ArrayList<>();
            sharpSlowdownParams.add(String.valueOf(warn));
            socketClientDemo.sendCommand("rapid_brake_warn_enable", sharpSlowdownParams);
            LoadingUtil.showLoadingDialog();

        }
    }

    /**
     * Reuses the shared client from SocketUtil and opens a new connection only when there is none
     * or it is not connected.
     */
    private void initBoxSocket() {
        socketClientDemo = SocketUtil.getSocketClientDemo();
        if (socketClientDemo == null || !socketClientDemo.isConnected()) {
            socketClientDemo = SocketUtil.connectSocketClient();
        }
    }

    /**
     * socket连接状态变更
     *
     * @param what
     */
    @Subscriber(tag = "SOCKET_CONNECT_STATUS")
    private void socketConnectStatus(int what) {
        switch (what) {
            case 0: //连接成功
                break;
            default: //连接失败或断开
                finish();
                break;
        }
    }

    /**
     * 收到socket服务端响应消息，处理socket消息
     *
     * @param msg
     */
    @Subscriber(tag = "ON_SOCKET_RECEIVE_MSG")
    private void onSocketReceiveMsg(String msg) {
        // Hidden on every reply, including replies to other commands and ones that parse to null.
        LoadingUtil.hideLoadingDialog();
        ResultEntity result = new Gson().fromJson(msg, ResultEntity.class);
        if (result == null) {
            return;
        }
        switch (result.getCmd()) {
            case "rapid_speed_up_warn_enable":
            case "get_rapid_speed_up_warn_enable":
                // Going through Float accepts both "1" and "1.0" as the result text. Only exactly
                // 1 counts as enabled, so 0 or any other value shows the switch off. Set replies
                // and query replies update the switch the same way.
                int rapidEnable = (int)Float.parseFloat(String.valueOf(result.getResult()));
                boxHandler.sendMessage(boxHandler.obtainMessage(HANDLER_SPEED_UP_WARN_ENABLE, Boolean.valueOf(rapidEnable == 1 ? true: false)));
                break;
            case "rapid_brake_warn_enable":
            case "get_rapid_brake_warn_enable":
                int slowdownEnable = (int)Float.parseFloat(String.valueOf(result.getResult()));
                boxHandler.sendMessage(boxHandler.obtainMessage(HANDLER_GET_RAPID_BRAKE_WARN_ENABLE, Boolean.valueOf(slowdownEnable == 1 ? true: false)));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LoadingUtil.hideLoadingDialog();
    }

    private class BoxHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case HANDLER_SPEED_UP_WARN_ENABLE:
                    // msg.obj is the Boolean posted from onSocketReceiveMsg; String.valueOf
                    // followed by parseBoolean gives back the same value.
                    isRapidlyAccelerateEnable = Boolean.parseBoolean(String.valueOf(msg.obj));
                    ViewSettingUtil.toggle(isRapidlyAccelerateEnable, fl_accelerate_switch, iv_accelerate_switch);
                    break;
                case HANDLER_GET_RAPID_BRAKE_WARN_ENABLE:
                    isSharpSlowdownEnable = Boolean.parseBoolean(String.valueOf(msg.obj));
                    ViewSettingUtil.toggle(isSharpSlowdownEnable, fl_slowdown_switch, iv_slowdown_switch);
                    break;
            }
        }
    }
}
