/*
 * Runs a test screen that opens a socket to a dash-cam device, sends a typed text command and
 * shows each reply. It also calls the IoT SDK's IPC device API for cloud storage and event
 * recording plans. On the socket side, the connect button builds a SocketClientDemo and registers
 * this fragment as its listener. The send button passes the edit text to that client, and replies
 * come back through onReceiveMsg. On the IoT side, every device call looks up the device by the
 * "iot_id" value stored through SpUtil. A plan is created first, and its returned planId is then
 * bound to that device in a second call.
 */
package com.obririx.page.fragment.main;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iotx.linkvisual.IPCManager;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.dvr.LinkDeviceActivity;
import com.obririx.page.fragment.BaseFragment;
import com.obririx.socket.SocketClientDemo;
import com.obririx.socket.SocketListener;
import com.obririx.utils.LogUtil;
import com.obririx.utils.sharepreference.SpUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 行车记录仪fragment
 */
public class CarDvrTabFragment extends BaseFragment implements SocketListener, View.OnClickListener {

    /**
     * Shows only the latest socket reply; each message replaces the previous text instead of
     * appending to it.
     */
    private TextView text_receive;
    /**
     * edit_send holds the command text to send. eventListEd is read when the add-event button is
     * clicked.
     */
    private EditText edit_send, eventListEd;
    /**
     * Null until the first connect. It is replaced with a new client whenever the current one
     * reports it is not connected.
     */
    private SocketClientDemo mSocketClientDemo;


    @Override
    protected void initView(View view) {
        edit_send = (EditText) view.findViewById(R.id.edit_send);
        // Prefilled with "get_ip" so the send button works without typing anything.
        edit_send.setText("get_ip");
        text_receive = (TextView) view.findViewById(R.id.text_receive);
        eventListEd = (EditText) view.findViewById(R.id.ed_text);
        // Every button sends its click to this fragment's onClick, which picks the action by view
        // id.
        view.findViewById(R.id.btn_connect).setOnClickListener(this);
        view.findViewById(R.id.btn_send).setOnClickListener(this);
        view.findViewById(R.id.btn_dvr).setOnClickListener(this);
        view.findViewById(R.id.btn_check_dvr).setOnClickListener(this);
        view.findViewById(R.id.btn_add_event).setOnClickListener(this);

    }


    @Override
    protected int getContentViewId() {
        return R.layout.hz_cardvr_fragment_layout;
    }


    private void connect() {
        // A second press while a client is connected does nothing, so no second socket is opened.
        if (mSocketClientDemo == null || !mSocketClientDemo.isConnected()) {
            mSocketClientDemo = new SocketClientDemo();
            // The listener is registered before start() so callbacks from the running client reach
            // this fragment.
            mSocketClientDemo.addSocketListener(this);
            mSocketClientDemo.start();
        }
    }


    private void sendCmd() {
        // Only the exact empty string is rejected, so a command made only of spaces is still sent.
        if (edit_send.getText().toString().equals("")) {
            Toast.makeText(getContext(), "请输入命令", Toast.LENGTH_SHORT).show();
        } else {
            // A command is sent only over a live connection; otherwise a "connect first" toast is
            // shown.
            if (mSocketClientDemo != null && mSocketClientDemo.isConnected()) {
                String command = edit_send.getText().toString();
                mSocketClientDemo.sendCommand(command);
            } else {
                Toast.makeText(getContext(), "请先连接！", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onReceiveMsg(final String msg) {
        // The TextView may only be changed on the UI thread, so the update is posted there
        // whatever thread delivers the message.
        getActivityForNotNull().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                text_receive.setText(msg);
            }
        });

    }

    @Override
    public void onSendMsg(String msg) {
        // Sent messages are only logged; nothing on screen changes.
        Log.w("test123", "send+++++++++" + msg);

    }

    @Override
    public void onClick(View v) {
        // Any id without a case here, such as btn_check_dvr, falls through with no action.
        switch (v.getId()) {
            case R.id.btn_connect:
                connect();
                break;
            case R.id.btn_send:
                sendCmd();
                break;
            case R.id.btn_dvr:
                // Uses the BaseFragment helper that starts an activity from its class.
                startActivity(LinkDeviceActivity.class);
                break;
            case R.id.btn_add_event:
                String editText = eventListEd.getText().toString();
                if (!TextUtils.isEmpty(editText)) {
                }
                break;
        }
    }


    private void presentedCloudStorageConsume() {
        // All IPC calls in this fragment use the same stored "iot_id" key to pick the device.
        String iotId = SpUtil.getString("iot_id");
        // Both the failure and the response are only logged; no view or field is updated.
        IPCManager.getInstance().getDevice(iotId).presentedCloudStorageConsume(new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                LogUtil.e("presentedCloudStorageConsume   onFailure    e:" + e.toString());
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                LogUtil.e("presentedCloudStorageConsume     code:" + ioTResponse.getCode() + "      data:" + ioTResponse.getData() + "      id:" + ioTResponse.getId());
            }
        });
    }

    private void queryPresentedCloudStorage() {
        String iotId = SpUtil.getString("iot_id");
        // As with the consume call, the result is only logged.
        IPCManager.getInstance().getDevice(iotId).queryPresentedCloudStorage(new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                LogUtil.e("queryPresentedCloudStorage   onFailure    e:" + e.toString());
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                LogUtil.e("queryPresentedCloudStorage     code:" + ioTResponse.getCode() + "      data:" + ioTResponse.getData() + "      id:" + ioTResponse.getId());
            }
        });
    }

    /**
     * 获取事件录制计划列表
     */
    private void getEventRecordPlanList() {
        String iotId = SpUtil.getString("iot_id");
        // The result is only logged, so the plan list is never parsed or shown.
        IPCManager.getInstance().getDevice(iotId).getEventRecordPlan2Dev(0, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                LogUtil.e("getEventRecordPlan2Dev   onFailure    e:" + e.toString());
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                LogUtil.e("getEventRecordPlan2Dev     code:" + ioTResponse.getCode() + "      data:" + ioTResponse.getData() + "      id:" + ioTResponse.getId());
            }
        });
    }

    /**
     * 设置事件录制计划
     */
    private void setEventRecordPlan(String editText) {
        // Splits on commas, e.g. "1,2" becomes [1, 2]. Input with spaces such as "1, 2", or an
        // empty string, makes Integer.parseInt throw NumberFormatException before any request is
        // made.
        String[] eventTypes = editText.split(",");
        List<Integer> eventTypeList = new LinkedList<>();
        for (String eventType : eventTypes) {
            Integer integer = Integer.parseInt(eventType);
            eventTypeList.add(integer);
        }
        // The plan name "T" plus the current milliseconds differs on each call made at least a
        // millisecond apart. A response of any code is passed on to bindPlanId.
        IPCManager.getInstance().setEventRecordPlan("T" + System.currentTimeMillis(), eventTypeList, 0, 20, true, new ArrayList<Integer[]>(), new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                LogUtil.e("setRecordPlan   onFailure    e:" + e.toString());
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                LogUtil.e("setRecordPlan     code:" + ioTResponse.getCode() + "      data:" + ioTResponse.getData() + "      id:" + ioTResponse.getId());
                // Chains the second step: binding is attempted only after the create call has
                // answered.
                bindPlanId(ioTResponse);
            }
        });
    }

    /**
     * 设置完事件录制计划后，将该计划绑定到设备
     */
    private void bindPlanId(IoTResponse ioTResponse) {
        // Any code other than 200 stops the chain here, after the log line above.
        if (ioTResponse.getCode() == 200) {   //设置事件录制计划返回成功
            // The data must be non-null and non-blank before it is parsed as JSON.
            if (ioTResponse.getData() != null && !"".equals(ioTResponse.getData().toString().trim())) {
                JSONObject planObject = JSON.parseObject(ioTResponse.getData().toString());
                // Binding happens only when the response object carries a "planId" key.
                if (planObject != null && planObject.containsKey("planId")) {
                    String planId = planObject.getString("planId");   //得到事件录制计划id
                    String iotId = SpUtil.getString("iot_id");
                    // Binds the newly created plan to the device named by the stored iot_id. The
                    // result is only logged.
                    IPCManager.getInstance().getDevice(iotId).addEventRecordPlan2Dev(planId, 0, new IoTCallback() {
                        @Override
                        public void onFailure(IoTRequest ioTRequest, Exception e) {
                            LogUtil.e("addRecordPlan2Dev   onFailure    e:" + e.toString());
                        }

                        @Override
                        public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                            LogUtil.e("addRecordPlan2Dev     code:" + ioTResponse.getCode() + "      data:" + ioTResponse.getData() + "      id:" + ioTResponse.getId());
                        }
                    });
                }
            }

        }
    }


}
