/*
 * Shows a connected box's Wi-Fi name, mobile data state, traffic used, IMEI and ICCID, and lets
 * the user change the box's hotspot name and password. On creation the activity registers with
 * EventBus, reuses or opens a socket client and sends six query commands. Replies posted under the
 * tag "ON_SOCKET_RECEIVE_MSG" are parsed from JSON and dispatched on their cmd, and most are
 * forwarded to BoxHandler, which updates the views. The reply handler fills SSIDName/SSIDPassword
 * and IMEICode/ICCIDCode, which the handler and the change dialog later read. A connection status
 * other than 0, or a reply to the set command, closes the screen.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obririx.entity.ResultEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.widget.dialog.BaseDialogBuilder;
import com.obririx.socket.SocketClientDemo;
import com.obririx.socket.SocketUtil;
import com.obririx.utils.ConstantsUtils;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.ViewSettingUtil;
import com.google.gson.Gson;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.entity.SimpleWifiBean;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.util.TextUtil;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 盒子设置设备界面
 */
public class BoxMainSettingDeviceActivity extends BaseActivity implements View.OnClickListener {

    private NaviView nv_top = null;
    /**
     * Assigned in initBoxSocket, which must run before any sendCommand call in this class.
     */
    private SocketClientDemo socketClientDemo;
    //WiFi
    private TextView tv_wifi_name = null;
    //网络状态
    private TextView tv_net_status = null;
    //流量
    private TextView tv_net_count = null;
    //设备信息
    private TextView tv_device_imei = null;
    private TextView tv_device_iccid = null;
    //imei
    private String IMEICode = "";
    //iccid
    private String ICCIDCode = "";
    //wifi SSID名称，密码
    private String SSIDName;
    private String SSIDPassword;
    /**
     * 修改WIFI的对话框
     */
    private BaseDialogBuilder.BaseDialog changeSSIDInfoDialog;
    //查询dvr后，获取用户/用户组信息
    private final static int HANDLER_QUERY_USER_LIST_BY_DVR_FINISH = 0;
    //box
    private static final int HANDLER_GET_BOX_IDENTIFICATION_CODE = 4;
    private static final int HANDLER_GET_BOX_VOL = 1;
    private static final int HANDLER_GET_BOX_WIFI_STATE = 2;
    private static final int HANDLER_GET_BOX_UART_STATE = 3;
    private static final int HANDLER_GET_BOX_FM_FREQ = 6;
    private static final int HANDLER_GET_BOX_FM_ENABLE = 7;
    private static final int HANDLER_SPEED_UP_WARN_ENABLE = 8;
    private static final int HANDLER_GET_RAPID_BRAKE_WARN_ENABLE = 9;
    private static final int HANDLER_GET_TRAFFIC_INFO = 10;
    //box消息处理器
    private BoxHandler boxHandler = new BoxHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.box_main_setting_device_layout);
        DeviceTools.setFullScreen(BoxMainSettingDeviceActivity.this);
        DeviceTools.setLightStatusBar(BoxMainSettingDeviceActivity.this, true);
        // Registered before initData sends its queries so that early replies reach the
        // subscribers; onDestroy unregisters.
        EventBus.getDefault().register(BoxMainSettingDeviceActivity.this);
        initView();
        initData();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        nv_top = (NaviView) findViewById(R.id.nv_box_main_setting_top);
        tv_wifi_name = (TextView) findViewById(R.id.tv_box_main_setting_wifi_name);
        tv_net_status = (TextView) findViewById(R.id.tv_box_main_setting_net_status);
        tv_net_count = (TextView) findViewById(R.id.tv_box_main_setting_net_count);
        tv_device_imei = (TextView) findViewById(R.id.tv_box_main_setting_imei);
        tv_device_iccid = (TextView) findViewById(R.id.tv_box_main_setting_iccid);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //WiFi信息
        tv_wifi_name.setVisibility(View.GONE);
        tv_wifi_name.setOnClickListener(this);
        //网络状态
        tv_net_status.setText(R.string.mobile_data_not_connect);
        //流量
        tv_net_count.setVisibility(View.GONE);
        //设备信息
        String imeiStr = getString(R.string.imei_1);
        // The "{0}" placeholder is blanked so the labels show without a value until both codes
        // arrive.
        tv_device_imei.setText(imeiStr.replace("{0}", ""));
        String iccidStr = getString(R.string.iccid_1);
        tv_device_iccid.setText(iccidStr.replace("{0}", ""));
        //标题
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
        //连接Socket
        initBoxSocket();
        //请求Box的WiFi信息
        socketClientDemo.sendCommand("get_ssid");
        //请求物理串口状态
        socketClientDemo.sendCommand("get_uart_state");
        //获取imei
        socketClientDemo.sendCommand("get_imei");
        //获取iccid
        socketClientDemo.sendCommand("get_iccid");
        //Box网络状态
        socketClientDemo.sendCommand("get_net_type");
        //获取流量信息
        socketClientDemo.sendCommand("get_traffic_info");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //WIFI
            case R.id.tv_box_main_setting_wifi_name:
                initSSIDChangeDialog();
                break;
        }
    }

    /**
     * 初始化Box的热点密码设置弹窗
     */
    private void initSSIDChangeDialog() {
        int[] editInputType = new int[]{
                InputType.TYPE_CLASS_TEXT,
                -1, -1};
        // The current password fills both password fields, so confirmation matches unless the user
        // edits one of them.
        String[] editText = new String[]{SSIDName, SSIDPassword, SSIDPassword};
        //编辑栏提示
        String[] hint = new String[]{getString(R.string.change_ssid_name),
                getString(R.string.change_password),
                getString(R.string.confirm_password)};

        changeSSIDInfoDialog = ViewSettingUtil.buildThreeEditTextDialog(
                BoxMainSettingDeviceActivity.this, editInputType, editText, hint,
                289,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog hands the three edited strings over as the clicked view's
                        // tag, in field order: name, password, confirmation.
                        String[] changeEditText = (String[]) v.getTag();
                        String changeSSIDName = changeEditText[0];
                        String changeSSIDPassword = changeEditText[1];
                        String confirmSSIDPassword = changeEditText[2];
                        //检查密码是否符合规范
                        //最少8位
                        if (changeSSIDPassword.length() < 8) {
                            ToastUtil.toast(getString(R.string.insufficient_password_length));
                        } else if (!ConstantsUtils.ssidPasswordRule(changeSSIDPassword)) {//判断密码是否符合规范
                            ToastUtil.toast(getString(R.string.ssid_password_not_comply_rule));
                        } else if (!changeSSIDPassword.equals(confirmSSIDPassword)) {
                            ToastUtil.toast(getString(R.string.password_inconformity));
                        } else {//输入密码符合规范
                            // Rejects a submission that changes neither name nor password;
                            // SSIDName is set here because the dialog opens only after the SSID
                            // reply.
                            if (SSIDName.equals(changeSSIDName) && SSIDPassword.equals(changeSSIDPassword)) {
                                ToastUtil.toast(getString(R.string.same_name_psw));
                            } else if (!TextUtil.verifyWifiName(changeSSIDName)) {
                                ToastUtil.toast(getString(R.string.wifi_name_limit));
                            } else if (!TextUtil.verifyWifiPsw(confirmSSIDPassword)) {
                                ToastUtil.toast(getString(R.string.wifi_psw_limit));
                            } else {
                                //设置WIFI
                                ArrayList<String> ssidList = new ArrayList<>();
                                ssidList.add(changeSSIDName);
                                ssidList.add(changeSSIDPassword);
                                SimpleWifiBean simpleWifiBean = new SimpleWifiBean();
                                simpleWifiBean.setName(changeSSIDName);
                                simpleWifiBean.setPsw(changeSSIDPassword);
                                //Box更改WIFI后，通知DVR更改WIFI
                                EventBus.getDefault().post(simpleWifiBean, "BOX_WIFI_CHANGE_AND_DVR");
                                socketClientDemo.sendCommand("set_ssid_pwd", ssidList);
                                changeSSIDInfoDialog.dismiss();
                                LoadingUtil.showLoadingDialog();
                            }

                        }
                    }
                }).build();
        changeSSIDInfoDialog.show();
    }

    /**
     * 初始化和Box的Socket连接
     */
    private void initBoxSocket() {
        // Reuses the shared client when it is still connected; otherwise a new connection is
        // requested.
        socketClientDemo = SocketUtil.getSocketClientDemo();
        if (socketClientDemo == null || !socketClientDemo.isConnected()) {
            socketClientDemo = SocketUtil.connectSocketClient();
        }
    }

    /**
     * 接收从Socket发回来的消息
     *
     * @param socketReceiveMsg
     */
    @Subscriber(tag = "ON_SOCKET_RECEIVE_MSG")
    private void onSocketReceiveMsg(String socketReceiveMsg) {
        // Every incoming message hides the loading dialog, including replies unrelated to the set
        // command.
        LoadingUtil.hideLoadingDialog();
        ResultEntity result =
                new Gson().fromJson(socketReceiveMsg, ResultEntity.class);
        // Gson yields null for empty input, in which case the message is ignored.
        if (result != null) {
            String cmd = result.getCmd();
            switch (cmd) {
                //Wi-Fi SSID
                case "get_ssid":
                    // The raw result is passed along and turned into text in the handler.
                    boxHandler.sendMessage(boxHandler.obtainMessage(HANDLER_GET_BOX_WIFI_STATE, result.getResult()));
                    break;
                case "set_ssid_pwd":
                    //退出界面
                    finish();
                    break;
                //IMEI
                case "get_imei":
                    // String.valueOf turns a null result into the text "null", which counts as
                    // non-empty.
                    IMEICode = String.valueOf(result.getResult());
                    boxHandler.sendEmptyMessage(HANDLER_GET_BOX_IDENTIFICATION_CODE);
                    break;
                //ICCID
                case "get_iccid":
                    ICCIDCode = String.valueOf(result.getResult());
                    // Both code replies send the same message; whichever arrives first changes
                    // nothing, and the second fills both labels.
                    boxHandler.sendEmptyMessage(HANDLER_GET_BOX_IDENTIFICATION_CODE);
                    break;
                //获取网络状态
                case "get_net_type":
                    // Going through Float accepts numeric text such as "1.0"; the value is
                    // truncated to int, so "1.0" gives connected and "0.0" gives not connected.
                    int linkState = (int) Float.parseFloat(String.valueOf(result.getResult()));
                    // The boolean travels under HANDLER_GET_BOX_UART_STATE, whose case sets the
                    // network status text.
                    boxHandler.sendMessage(boxHandler.obtainMessage(HANDLER_GET_BOX_UART_STATE, linkState != 0));
                    break;
                //获取流量信息
                case "get_traffic_info":
                    // Parsing as double accepts exponent text, for example "1.2345E7" becomes
                    // 12345000 before formatting.
                    long trafficValue = (long) Double.parseDouble(String.valueOf(result.getResult()));
                    //转换流量单位返回
                    String trafficFormat = DpPxUtils.formatFileSize(trafficValue);
                    boxHandler.sendMessage(boxHandler.obtainMessage(HANDLER_GET_TRAFFIC_INFO, trafficFormat));
                    break;
            }
        }
    }

    /**
     * Socket连接状态监测
     *
     * @param state
     */
    @Subscriber(tag = "SOCKET_CONNECT_STATUS")
    private void socketConnectStatus(int state) {
        // State 0 keeps the screen open; any other value closes it.
        switch (state) {
            case 0:

                break;
            default:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides a loading dialog still open from a set command with no reply yet, and
        // unregistering stops socket events reaching a destroyed activity.
        LoadingUtil.hideLoadingDialog();
        EventBus.getDefault().unregister(BoxMainSettingDeviceActivity.this);
    }

    private class BoxHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_GET_BOX_VOL:

                    break;
                case HANDLER_GET_BOX_WIFI_STATE:
                    //wifi状态=ssid, ssidPsw
                    String ssidStr = String.valueOf(msg.obj);
                    // The limit of -1 keeps trailing empty parts, so "home,12345678" gives name
                    // "home" and password "12345678", and "home," gives an empty password.
                    String[] wifiStates = ssidStr.split(",", -1);
                    // The get_ssid result has the form "ssid,password". Only the first two
                    // comma-separated parts are used, and a result with no comma has no password.
                    SSIDName = wifiStates[0];
                    SSIDPassword = wifiStates.length > 1 ? wifiStates[1] : "";
                    tv_wifi_name.setVisibility(View.VISIBLE);
                    tv_wifi_name.setText(wifiStates[0]);
                    break;
                case HANDLER_GET_BOX_UART_STATE:
                    //网络状态
                    String netState = getString(R.string.mobile_data_not_connect);
                    // Parses the text of the boolean sent with the message: "true" selects the
                    // connected text, anything else keeps not connected.
                    if (Boolean.parseBoolean(String.valueOf(msg.obj)))
                        netState = getString(R.string.mobile_data_connect);
                    tv_net_status.setText(netState);
                    break;
                case HANDLER_GET_BOX_IDENTIFICATION_CODE:
                    // Both codes must be present, so the labels are filled at most with a pair of
                    // real replies.
                    if (!TextUtils.isEmpty(IMEICode) && !TextUtils.isEmpty(ICCIDCode)) {
                        String imeiStr = getString(R.string.imei_1);
                        tv_device_imei.setText(imeiStr.replace("{0}", IMEICode));
                        String iccidStr = getString(R.string.iccid_1);
                        tv_device_iccid.setText(iccidStr.replace("{0}", ICCIDCode));
                    }
                    break;
                case HANDLER_GET_BOX_FM_FREQ:
                    break;
                case HANDLER_GET_BOX_FM_ENABLE:
                    break;
                case HANDLER_SPEED_UP_WARN_ENABLE:
                    break;
                case HANDLER_GET_RAPID_BRAKE_WARN_ENABLE:
                    break;
                //Box流量信息
                case HANDLER_GET_TRAFFIC_INFO:
                    tv_net_count.setVisibility(View.VISIBLE);
                    // The "used" label is followed directly by the size text formatted in the
                    // reply handler.
                    tv_net_count.setText(getString(R.string.used) + msg.obj);
                    break;
            }
        }
    }
}
