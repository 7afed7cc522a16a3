/*
 * Runs a two-step setup screen for a box: first the phone joins the box's Wi-Fi, then the box is
 * bound to the logged-in account. Commands go to the box over a socket client from SocketUtil, and
 * its replies come back through the EventBus tag ON_SOCKET_RECEIVE_MSG, where onSocketReceiveMsg
 * dispatches on the reply's cmd. A get_device_name reply leads to get_model, and a WHALE model
 * starts a chain of presenter calls whose callbacks decide isBindAllowed. Several java.util.Timer
 * fields act as timeouts or fallbacks; their tasks post back to the UI thread, and each reply
 * cancels the matching timer. A successful bind registers the device remotely, checks it with the
 * server, announces it on EventBus and opens BoxMainActivity.
 */
package com.obririx.page.activity.dvr;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.iot.ilop.demo.page.bean.DeviceInfoBean;
import com.aliyun.iot.ilop.demo.page.device.bean.Device;
import com.aliyun.iot.ilop.demo.page.device.bind.DeviceBindBusiness;
import com.aliyun.iot.ilop.demo.page.device.bind.OnBindDeviceCompletedListener;
import com.obririx.entity.ResultEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseActivity;
import com.obririx.socket.SocketClientDemo;
import com.obririx.socket.SocketUtil;
import com.obririx.utils.Constants;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.LogUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.UserInfoHelper;
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.net.RemoteLiveService;
import com.obririx.utils.net.retrofit.RetrofitClient;
import com.obririx.utils.net.retrofit.RetrofitFactory;
import com.obririx.utils.net.retrofit.SimpleSubscriber;
import com.obririx.utils.sharepreference.SpUtil;
import com.google.gson.Gson;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.component.AppService;
import com.milato.hzsmartapp.contract.BoxInfoContract;
import com.milato.hzsmartapp.entity.JDAuthInfoEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.presenter.BoxInfoPresenter;
import com.milato.hzsmartapp.support.JDAuthBoxDialog;
import com.jd.smartcloudmobilesdk.authorize.AuthorizeCallback;
import com.jd.smartcloudmobilesdk.authorize.AuthorizeManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Two-step screen: join the box's Wi-Fi, then bind the box to the account. For WHALE boxes,
 * binding also waits on JD authorization, tracked in isBindAllowed.
 */
public class LinkDeviceActivity extends BaseActivity implements BoxInfoContract.IView{
    public final String Tag = getClass().getSimpleName();

    /**
     * Caps the loading dialog after a Wi-Fi check; it is replaced on every isLinkBoxWifi call that
     * finds Wi-Fi connected.
     */
    private Timer timer;
    /**
     * Caps the loading dialog at 8000 ms after bind_device is sent; a successful bind or an
     * already-bound box cancels it early.
     */
    private Timer bindTimer;
    private DeviceBindBusiness deviceBindBusiness;

    @BindView(R.id.iv_back)
    protected ImageView returnIv;
    @BindView(R.id.tv_title)
    protected TextView titleTv;
    @BindView(R.id.iv_close)
    protected ImageView closeIv;
    @BindView(R.id.iv_diagram)
    protected ImageView diagramIv;
    @BindView(R.id.tv_explain)
    protected TextView explainTv;
    @BindView(R.id.tv_hint)
    protected TextView hintTv;
    @BindView(R.id.tv_operate)
    protected TextView operateTv;
    @BindView(R.id.tv_skip_bind)
    protected TextView skipBindTv;

    /**
     * Step values double as indexes into the four resource arrays below, so each array must hold
     * exactly one entry per step, in this order.
     */
    private static final int STEP_TYPE_LINK_WIFI = 0;
    private static final int STEP_TYPE_BIND_DEVICE = 1;
    private int stepType;
    private int[] titleIds = new int[]{
            R.string.link_wifi,
            R.string.bind_device,
    };
    private int[] diagramIds = new int[]{
            R.mipmap.hz_box_binding_device_img_1,
            R.mipmap.hz_box_binding_device_img_3,
    };
    private int[] explainIds = new int[]{
            R.string.link_wifi_hint,
            R.string.bind_device_hint,
    };
    private int[] operateIds = new int[]{
            R.string.link_wifi,
            R.string.bind_device,
    };

    /**
     * Filled from the box's bind_device reply and read by bindDevice; deviceName is also set by
     * each get_device_name reply.
     */
    private String productKey = "";
    private String deviceName = "";
    private String deviceStatus = "";

    /**
     * Only this request code makes onActivityResult re-check the Wi-Fi link.
     */
    private static int REQUEST_CODE_TO_WIFI_SETTINGS = 1000;
    private SocketClientDemo socketClientDemo;

    @Override
    protected int getContentViewId() {
        return R.layout.hz_link_device_activity;
    }

    /**
     * The binding to AppService is made in initData and released in onDestroy; mService stays null
     * until onServiceConnected runs, so every send is guarded by a null check.
     */
    private ServiceConnection mConnection = null;
    private AppService mService = null;
    private Gson gson = null;

    @Override
    protected void initView() {
        super.initView();
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        fillLinkWifiView();
    }
    
    @Override
    protected void initData() {
        super.initData();

        // Serializes the enable_forward command map for AppService.send.
        gson = new Gson();

        //鲸咚授权相关
        mPresenter = new BoxInfoPresenter(this);
        mJDAuthBoxDialog = new JDAuthBoxDialog(this);
        mJDAuthBoxDialog.setCallback(new JDAuthBoxDialog.Callback() {
            @Override
            public void onSure() {
                // Authorization is tied to the box's IMEI, so the dialog does nothing until a
                // get_device_name reply has filled boxImei.
                if(TextUtils.isEmpty(boxImei)){
                    return;
                }
                // With no live socket, the client reconnects and a toast is shown, but
                // authorization does not start; the user must tap the dialog again.
                if(socketClientDemo==null || !socketClientDemo.isConnected()){
                    socketClientDemo = SocketUtil.connectSocketClient();
                    Toast.makeText(LinkDeviceActivity.this, R.string.jd_box_change_jdauth_tip20, Toast.LENGTH_SHORT).show();
                    return;
                }

                AuthorizeManager.getInstance().authorize("YOUR_JD_APP_KEY",
                        "https://auth.example/anon/jdApi/oauth.hz",
                        "", new AuthorizeCallback() {
                            @Override
                            public void onResponse(String code,String state) {
                                Log.e(Tag,"code="+code);
                                // Marks the next box-info callback as coming back from the
                                // authorization page, so it skips its error toast.
                                isFinishAuth = true;
                                // The returned code and the box IMEI, passed twice, are sent to
                                // exchange for an access token; the answer arrives in
                                // showAccessToken.
                                mPresenter.getAccessToken(code,boxImei,boxImei);
                            }
                        });
            }
        });

        mConnection = new ServiceConnection() {

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder iBinder) {
                // Assumes the binder comes from AppService; any other binder type would fail this
                // cast.
                AppService.MyBinder binder = (AppService.MyBinder) iBinder;
                mService = binder.getService();
                if(mService != null){
                    // Gson turns this map into a JSON object with cmd "net" and value
                    // "enable_forward"; the same message is sent again on resume and on every tap
                    // of the operate button.
                    HashMap<String,String> params = new HashMap<>();
                    params.put("cmd", "net");
                    params.put("value", "enable_forward");
                    mService.send(gson.toJson(params));
                }
            }
        };

        Intent intent = new Intent(getActivity(),AppService.class);
        bindService(intent,mConnection, Context.BIND_AUTO_CREATE);

        deviceBindBusiness = new DeviceBindBusiness();
        
        // Created here so that isLinkBoxWifi can always cancel a previous instance before
        // replacing it.
        timer = new Timer();

        // Checks the Wi-Fi link at once, with the loading dialog capped at 1 × 1000 = 1000 ms.
        isLinkBoxWifi(1);
    }

    /**
     * Step one shows the hint text and hides the skip-bind link.
     */
    private void fillLinkWifiView() {
        stepType = STEP_TYPE_LINK_WIFI;
        fillView();
        hintTv.setVisibility(View.VISIBLE);
        skipBindTv.setVisibility(View.GONE);
    }

    /**
     * Step two hides the hint and shows the skip-bind link, so the user can open the box without
     * binding.
     */
    private void fillBindDeviceView() {
        stepType = STEP_TYPE_BIND_DEVICE;
        fillView();
        hintTv.setVisibility(View.GONE);
        skipBindTv.setVisibility(View.VISIBLE);
    }

    private void fillView() {
        // stepType must be 0 or 1, or these array reads throw ArrayIndexOutOfBoundsException.
        titleTv.setText(titleIds[stepType]);
        diagramIv.setImageResource(diagramIds[stepType]);
        explainTv.setText(explainIds[stepType]);
        operateTv.setText(operateIds[stepType]);
    }

    @OnClick({R.id.iv_back, R.id.iv_close, R.id.tv_operate, R.id.tv_skip_bind})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                backToLast();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_operate:
                // The forwarding command is re-sent before each step action, whatever the current
                // step.
                if(mService != null){
                    HashMap<String,String> params = new HashMap<>();
                    params.put("cmd", "net");
                    params.put("value", "enable_forward");
                    mService.send(gson.toJson(params));
                }

                if (stepType == STEP_TYPE_LINK_WIFI) {
                    linkWifi();
                } else if (stepType == STEP_TYPE_BIND_DEVICE) {

                    // isBindAllowed gates binding; while it is false, the auth dialog is shown instead of
                    // sending bind_device.
                    if(isBindAllowed){
                        requestToBindDevice();
                    }else{
                        if (mJDAuthBoxDialog != null && !mJDAuthBoxDialog.isShowing())
                            mJDAuthBoxDialog.show();
                        Toast.makeText(LinkDeviceActivity.this, R.string.jd_box_change_jdauth_tip7, Toast.LENGTH_SHORT).show();

                    }
                }
                break;
            case R.id.tv_skip_bind:
                // boxType stays empty until a get_model reply arrives, so the shorter intent is
                // used until then.
                if(TextUtils.isEmpty(boxType)) {
                    startActivity(BoxMainActivity.initIntent(getActivity(), "", deviceName));
                }else{
                    startActivity(BoxMainActivity.initIntent(getActivity(), "", boxType, deviceName));
                }
                finish();
                break;
        }
    }

    /**
     * From the bind step, back returns to the Wi-Fi step; from the Wi-Fi step it closes the
     * screen.
     */
    private void backToLast() {
        if (stepType == STEP_TYPE_BIND_DEVICE) {
            fillLinkWifiView();
        } else if (stepType == STEP_TYPE_LINK_WIFI) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // System back runs the default behavior only on the first step; on the bind step it
        // returns to step one.
        if (stepType == STEP_TYPE_LINK_WIFI) {
            super.onBackPressed();
        } else {
            backToLast();
        }
    }

    private Timer cmdModelTimer = null;
    private Timer cmdAuthTimer = null;
    private Timer cmdNameTimer = null;
    private BoxInfoContract.IPresenter mPresenter = null;
    private String boxImei = "";
    private String boxType = "";
    private JDAuthBoxDialog mJDAuthBoxDialog = null;
    /**
     * The two flags are not read anywhere in this class.
     */
    private boolean flag1  = false;
    private boolean flag2 = false;
    /**
     * Starts true, so a non-WHALE box can bind without any authorization round trip; only WHALE
     * replies and auth callbacks lower it.
     */
    private boolean isBindAllowed = true;
    public boolean isFinishAuth = false; //是否经过从授权页返回
    /**
     * Counts get_device_name sends made by the cmdNameTimer task and is reset on each Wi-Fi check.
     */
    private int getNameCount = 0;


    private void linkWifi() {
        // Opens the system Wi-Fi settings for result, so that returning from them triggers a new
        // link check.
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivityForResult(intent, REQUEST_CODE_TO_WIFI_SETTINGS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_TO_WIFI_SETTINGS) {
            LogUtil.e("========onActivityResult============如果是去系统设置wifi");
            // After coming back from Wi-Fi settings, the loading dialog is capped at 5 × 1000 =
            // 5000 ms, giving the new link more time than the first check.
            isLinkBoxWifi(5);
        }
    }

    private void isLinkBoxWifi(int delaySecond) {
        // Nothing is sent when Wi-Fi is not connected, and the screen stays on the link step.
        if (DeviceTools.isWifiConnect()) {
            LogUtil.e("========isLinkBoxWifi============是WiFi连接");
            LoadingUtil.showLoadingDialog();
            // Cancelling first keeps at most one pending name request when the user returns from
            // settings several times.
            if(cmdNameTimer != null) {
                cmdNameTimer.cancel();
                cmdNameTimer = null;
            }
            cmdNameTimer = new Timer();
            getNameCount = 0;
            // schedule with a single delay runs the task once, 500 ms later; on that run
            // getNameCount is 0, so get_device_name is sent and the counter becomes 1.
            cmdNameTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getNameCount < 2) {
                                getDeviceName();
                                getNameCount = getNameCount + 1;
                            } else {
                                LoadingUtil.hideLoadingDialog();
                                cmdNameTimer.cancel();
                                cmdNameTimer = null;
                            }
                        }
                    });
                }
            }, 500);
            // A fresh timer replaces the old one, so only the latest check decides when the
            // loading dialog closes.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    LoadingUtil.hideLoadingDialog();
                }
            }, delaySecond * 1000);
        }
    }

    private void getDeviceName(){
        // Reuses the shared socket client and reconnects only when it is missing or disconnected;
        // the reply arrives in onSocketReceiveMsg.
        socketClientDemo = SocketUtil.getSocketClientDemo();
        if(socketClientDemo==null || !socketClientDemo.isConnected()){
            socketClientDemo = SocketUtil.connectSocketClient();
        }
        socketClientDemo.sendCommand("get_device_name");
    }

    private void requestToBindDevice() {
        socketClientDemo = SocketUtil.getSocketClientDemo();
        if(socketClientDemo==null || !socketClientDemo.isConnected()){
            socketClientDemo = SocketUtil.connectSocketClient();
        }
        ArrayList<String> params = new ArrayList<>();
        // Expects a logged-in user; an empty nickname is replaced by "app", so the box always gets
        // one parameter, for example ["app"].
        String nickName = UserInfoHelper.getLoginUserInfo().getNickName();
        if (TextUtils.isEmpty(nickName)) {
            nickName = "app";
        }
        params.add(nickName);
        socketClientDemo.sendCommand("bind_device",params);
        LoadingUtil.showLoadingDialog();

        // Cancelling the previous countdown keeps one 8000 ms cap per bind attempt, even after
        // repeated taps.
        if (bindTimer != null) {
            bindTimer.cancel();
        }
        bindTimer = new Timer();
        bindTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                LoadingUtil.hideLoadingDialog();
            }
        },8000);
    }

    @Subscriber(tag = "ON_SOCKET_RECEIVE_MSG")
    private void onSocketReceiveMsg(String msg) {
        Gson gson = new Gson();
        ResultEntity result = gson.fromJson(msg, ResultEntity.class);

        if ("get_device_name".equals(result.getCmd())) {
            // The result is stringified, so a null result becomes the text "null".
            deviceName = String.valueOf(result.getResult());
            // boxImei is taken from the first name reply only; later replies change deviceName but
            // keep the IMEI used for authorization.
            if(android.text.TextUtils.isEmpty(boxImei)) {
                boxImei = deviceName;
            }
            // Querying the model right away lets a WHALE box begin its authorization check before
            // the user taps bind.
            getBoxModel();
            // A name that already appears in the known device list means the box is bound, so the
            // bind step is skipped and BoxMainActivity opens directly.
            for (DeviceInfoBean deviceInfoBean : Constants.deviceInfoBeanList) {
                if (deviceName.equals(deviceInfoBean.getDeviceName())) {
                    if (bindTimer != null) {
                        bindTimer.cancel();
                    }
                    LoadingUtil.hideLoadingDialog();
                    if(TextUtils.isEmpty(boxType)) {
                        startActivity(BoxMainActivity.initIntent(getActivity(), "", deviceName));
                    }else{
                        startActivity(BoxMainActivity.initIntent(getActivity(), "", boxType, deviceName));
                    }
                    finish();
                    return;
                }
            }
            // Reached only when no known device matched, so the screen moves to the bind step.
            fillBindDeviceView();
            LoadingUtil.hideLoadingDialog();

        } else if ("bind_device".equals(result.getCmd())) {
            if (result.getResult() != null) {
                try {
                    // The reply is expected to be a list of strings: product key, device name and
                    // an optional status; an exception thrown while reading it is only printed.
                    List<String> list = (List<String>) result.getResult();
                    if (list == null){
                        ToastUtil.toast(getString(R.string.user_bind_box_except));
                        LoadingUtil.hideLoadingDialog();
                    }else if (list.size() > 1) {
                        productKey = list.get(0);
                        deviceName = list.get(1);
                        if (list.size() >= 3) {
                            deviceStatus = list.get(2);
                            Log.e(Tag, list.get(2));
                        } else {
                            deviceStatus = "";
                        }
                        if ("offline".equalsIgnoreCase(deviceStatus)) {
                            ToastUtil.toast(R.string.device_offline_bind_failed);
                        } else {
                            bindDevice();
                        }
                    } else if (list.size() == 1) {
                        ToastUtil.toast(getString(R.string.client_box_timeout));
                        LoadingUtil.hideLoadingDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }else if ("get_model".equals(result.getCmd())){
            // A get_model reply cancels the fallback timer so it cannot overwrite isBindAllowed. boxType
            // keeps its old value when the result is null.
            LoadingUtil.hideLoadingDialog();
            if(cmdModelTimer !=null) {
                cmdModelTimer.cancel();
                cmdModelTimer = null;
            }
            if(result.getResult() != null){
                boxType = String.valueOf(result.getResult());
            }
            // Only a WHALE box with a known IMEI asks the server about its authorization; the
            // answer arrives in showBoxInfoAndUser.
            if(Type.BoxMode.WHALE.getVal().equalsIgnoreCase(boxType) && !android.text.TextUtils.isEmpty(boxImei)) {
                long nowtime = new Date().getTime();
                // Throttles the server query to one per more than 1000 ms: replies at 5000 ms and
                // 5600 ms query once, because 600 is not greater than 1000.
                if(nowtime - authIntervalTime > 1000){
                    authIntervalTime = nowtime;
                    LoadingUtil.showLoadingDialog();
                    Log.e("boxauth", "-----------1");
                    mPresenter.requestBoxInfoAndUser(boxImei);
                }
            }
        }else if ("get_jd_auth".equals(result.getCmd())){
            LoadingUtil.hideLoadingDialog();
            if(cmdAuthTimer !=null) {
                cmdAuthTimer.cancel();
                cmdAuthTimer = null;
            }
            String isAuth = "";
            if(result.getResult() != null){
                isAuth = String.valueOf(result.getResult());
            }
            // Only a case-insensitive "true" allows binding; a null result becomes "" and, like
            // any other value, blocks binding and shows the auth dialog.
            if("true".equalsIgnoreCase(isAuth)){
                isBindAllowed = true;
            }else{
                isBindAllowed = false;
                if (mJDAuthBoxDialog != null && !mJDAuthBoxDialog.isShowing())
                    mJDAuthBoxDialog.show();
            }
        }
    }

    /**
     * Runs only once boxImei is known. The timer is a fallback: with a 0 ms delay its first run is
     * posted to the UI thread at once, so isBindAllowed comes from the boxType already known before this
     * get_model reply arrives. The 1000 ms period matters only if that post has not yet cancelled
     * the timer.
     */
    private void getBoxModel(){
        if(!android.text.TextUtils.isEmpty(boxImei)) {
            socketClientDemo = SocketUtil.getSocketClientDemo();
            if (socketClientDemo == null || !socketClientDemo.isConnected()) {
                socketClientDemo = SocketUtil.connectSocketClient();
            }
            if(cmdModelTimer != null) {
                cmdModelTimer.cancel();
                cmdModelTimer = null;
            }
            // sets isBindAllowed from the currently known box type, then stops itself
            cmdModelTimer = new Timer();
            // With scheduleAtFixedRate the first run is at 0 ms and then every 1000 ms, until the
            // posted runnable cancels the timer.
            cmdModelTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(Tag, "CIOT-1  =mode");
                            // The comparison ignores case; an empty or unknown boxType allows
                            // binding and closes any open auth dialog.
                            if(Type.BoxMode.WHALE.getVal().equalsIgnoreCase(boxType)){
                                isBindAllowed = false;
                            }else{
                                if(mJDAuthBoxDialog != null && mJDAuthBoxDialog.isShowing()) mJDAuthBoxDialog.dismiss();
                                isBindAllowed = true;
                            }
                            LoadingUtil.hideLoadingDialog();
                            if(cmdModelTimer != null) {
                                cmdModelTimer.cancel();
                                cmdModelTimer = null;
                            }
                        }
                    });
                }
            }, 0, 1000);
            LoadingUtil.showLoadingDialog();
            Log.e(Tag, "CIOT-1  flags3=CMD_GET_MODEL");
            // The loading dialog is shown before get_model goes out and is hidden by either the
            // fallback run or the reply.
            socketClientDemo.sendCommand("get_model");
        }
    }

    /**
     * Sends get_jd_auth with a 1000 ms fallback. If no reply cancels cmdAuthTimer first, isBindAllowed is
     * derived from boxType alone: a WHALE box counts as unauthorized.
     */
    private void getJDAuth(){
        socketClientDemo = SocketUtil.getSocketClientDemo();
        if(socketClientDemo==null || !socketClientDemo.isConnected()){
            socketClientDemo = SocketUtil.connectSocketClient();
        }
        if(cmdAuthTimer != null) {
            cmdAuthTimer.cancel();
            cmdAuthTimer = null;
        }
        cmdAuthTimer = new Timer();
        cmdAuthTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(!android.text.TextUtils.isEmpty(boxType) && Type.BoxMode.WHALE.getVal().equalsIgnoreCase(boxType.trim())){
                            isBindAllowed = false;
                        }else{
                            isBindAllowed = true;
                        }
                        if(cmdAuthTimer != null) {
                            cmdAuthTimer.cancel();
                            cmdAuthTimer = null;
                        }
                    }
                });
            }
        }, 1000);
        socketClientDemo.sendCommand("get_jd_auth");
    }

    private void bindDevice() {
        // Builds the device from the bind_device reply: pk and dn come from its first two items,
        // and the network type is fixed to Wi-Fi.
        Device device = new Device();
        device.pk = productKey;
        device.dn = deviceName;
        device.netType = "NET_WIFI";
        // On success the remote bind supplies an iotId, which is then checked with the server
        // against the logged-in user's identity id and user id.
        RemoteLiveService.bindWithWiFi(0, device, new OnBindDeviceCompletedListener() {
            @Override
            public void onSuccess(String iotId) {
                RetrofitFactory.getLoginService().checkBindBox(iotId, UserInfoHelper.getLoginUserInfo().getIdentityId(), UserInfoHelper.getLoginUserInfo().getId())
                        .compose(RetrofitClient.schedulersTransformer())
                        .subscribe(new SimpleSubscriber<String>() {
                            @Override
                            public void onSuccess(String s) {
                                if (bindTimer != null) {
                                    bindTimer.cancel();
                                }
                                LoadingUtil.hideLoadingDialog();
                                ToastUtil.toast("设备绑定成功");
                                // Saves the iotId under "iot_id" in shared preferences and posts
                                // "iotId,deviceName", such as "abc,dn1", on the
                                // ON_DEVICE_LINK_SUCCESS tag.
                                SpUtil.putString("iot_id", iotId);
                                String msg = iotId + "," + deviceName;
                                EventBus.getDefault().post(msg, "ON_DEVICE_LINK_SUCCESS");
                                if(TextUtils.isEmpty(boxType)) {
                                    startActivity(BoxMainActivity.initIntent(getActivity(), "", deviceName));
                                }else{
                                    startActivity(BoxMainActivity.initIntent(getActivity(), "", boxType, deviceName));
                                }
                                finish();
                            }

                            @Override
                            public boolean onFail(String msg) {
                                if (bindTimer != null) {
                                    bindTimer.cancel();
                                }
                                // Any status other than "online", including the "" set when the
                                // reply had only two items, produces the offline message.
                                if (!"online".equalsIgnoreCase(deviceStatus)) {
                                    ToastUtil.toast(R.string.device_offline_bind_failed);
                                } else {
                                    ToastUtil.toast(R.string.has_to_retry);
                                }
                                LogUtil.e(msg);
                                LoadingUtil.hideLoadingDialog();
                                return false;
                            }
                        });
            }

            @Override
            public void onFailed(Exception e) {
                // 绑定发生了未知失败
                ToastUtil.toast(R.string.has_to_retry);
                e.printStackTrace();
                LoadingUtil.hideLoadingDialog();
            }

            @Override
            public void onFailed(int code, String message, String localizedMsg) {
                ToastUtil.toast(R.string.has_to_retry);
                LogUtil.e(localizedMsg);
                LoadingUtil.hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen sends the forwarding command again once the service is bound.
        if(mService != null){
            HashMap<String,String> params = new HashMap<>();
            params.put("cmd", "net");
            params.put("value", "enable_forward");
            mService.send(gson.toJson(params));
        }


        // Re-queries the box model on return, for example from the authorization page or Wi-Fi
        // settings, so that isBindAllowed reflects the box's current state.
        if(!android.text.TextUtils.isEmpty(boxImei)) {
            getBoxModel();
        }

    }

    /**
     * Time of the last box-info query in milliseconds; 0 lets the first WHALE reply always pass
     * the 1000 ms check.
     */
    private long authIntervalTime =0;


    /**
     * Holds the auth info while a feed id is fetched, so setJDFeedID can use its access token; it
     * is set only on that path.
     */
    private JDAuthInfoEntity deviceAuthInfo = null;
    @Override
    public void showBoxInfo(boolean isSuccess, int code, ResponeXLEntity<String> obj) {
        // Presenter callbacks can arrive after the activity is destroyed, so each of them first
        // checks isDestroyed.
        if(!isDestroyed()) {
            LoadingUtil.hideLoadingDialog();
            // isSuccess reports whether the request completed, and obj.isSuccess whether the
            // server accepted it; code is shown only when the request itself failed.
            if (isSuccess) {
                if (obj.isSuccess()) {
                    isBindAllowed = true;
                    if (mJDAuthBoxDialog != null && mJDAuthBoxDialog.isShowing())
                        mJDAuthBoxDialog.dismiss();
                } else {
                    isBindAllowed = false;
                    if (mJDAuthBoxDialog != null && !mJDAuthBoxDialog.isShowing())
                        mJDAuthBoxDialog.show();
                    // The server message fills the "{0}" slot of the string resource, and it is
                    // not shown right after returning from authorization.
                    if (obj != null && obj.getMsg() != null && !isFinishAuth) {
                        String errinfo = getString(R.string.jd_box_change_jdauth_tip18).replace("{0}", obj.getMsg());
                        Toast.makeText(LinkDeviceActivity.this, errinfo, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                String errinfo = getString(R.string.jd_box_change_jdauth_tip16).replace("{0}", String.valueOf(code));
                Toast.makeText(LinkDeviceActivity.this, errinfo, Toast.LENGTH_SHORT).show();
            }
            // The return-from-authorization mark covers just one callback and is cleared either
            // way.
            isFinishAuth = false;
        }
    }

    @Override
    public void showBoxInfoAndUser(boolean isSuccess, int code, ResponeXLEntity<String> obj, JDAuthInfoEntity object) {
        if(!isDestroyed()) {
            LoadingUtil.hideLoadingDialog();
            if (isSuccess) {
                if (obj.isSuccess()) {
                    // Binding stays blocked while the follow-up check runs, and the loading dialog
                    // is shown again until showJDUserInfo or setJDFeedID closes it.
                    isBindAllowed = false;
                    LoadingUtil.showLoadingDialog();
                    // isBindAllowed stays false until the user info check confirms it. Without a feed id,
                    // the auth info is kept so that setJDFeedID can reuse its access token after
                    // activation.
                    if(object !=null && !android.text.TextUtils.isEmpty(object.getFeed_id())) {
                        mPresenter.getJDUserInfo(object.getAccess_token(), object.getFeed_id());
                    }else{
                        deviceAuthInfo = object;
                        // Without a feed id, the device is activated using the camera IP and box
                        // IMEI; the answer arrives in setJDFeedID.
                        mPresenter.getJDFeedID(object.getAccess_token(), CameraCommand.getCameraIp(), boxImei);
                    }
                } else {
                    LoadingUtil.hideLoadingDialog();
                    isBindAllowed = false;
                    if (mJDAuthBoxDialog != null && !mJDAuthBoxDialog.isShowing())
                        mJDAuthBoxDialog.show();
                    if (obj != null && obj.getMsg() != null && !isFinishAuth) {
                        String errinfo = getString(R.string.jd_box_change_jdauth_tip18).replace("{0}", obj.getMsg());
                        Toast.makeText(LinkDeviceActivity.this, errinfo, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // A failed request puts its code into the "{0}" slot, for example 500, and leaves
                // isBindAllowed unchanged.
                String errinfo = getString(R.string.jd_box_change_jdauth_tip16).replace("{0}", String.valueOf(code));
                Toast.makeText(LinkDeviceActivity.this, errinfo, Toast.LENGTH_SHORT).show();
            }
            isFinishAuth = false;
        }
    }

    @Override
    public void showAccessToken(boolean isSuccess, int code, ResponeXLEntity<String> obj, JDAuthInfoEntity entity) {
        if(!isDestroyed()) {
            // isBindAllowed turns true only with a non-empty access token. The token is registered with
            // the SDK and then pushed to the box with set_jd_auth.
            if (isSuccess && entity != null && !TextUtils.isEmpty(entity.getAccess_token())) {
                isBindAllowed = true;
                if(!TextUtils.isEmpty(entity.getAccess_token())) {
                    AuthorizeManager.getInstance().registerAccessToken(entity.getAccess_token());
                    ArrayList<String> params = new ArrayList<>();
                    params.add(entity.getAccess_token());
                    // Assumes socketClientDemo is already set, since it has been used by every
                    // command sent earlier on this screen.
                    socketClientDemo.sendCommand("set_jd_auth", params);
                }
                if (mJDAuthBoxDialog != null && mJDAuthBoxDialog.isShowing())
                    mJDAuthBoxDialog.dismiss();
                Toast.makeText(LinkDeviceActivity.this, R.string.jd_box_change_jdauth_tip5, Toast.LENGTH_SHORT).show();
            } else {
                String errinfo = getString(R.string.jd_box_change_jdauth_tip15);
                // The error slot gets the server message when code is 200, "-1" when that message
                // is missing, and the numeric code otherwise, for example "404".
                if (code == 200) {
                    if (obj == null || obj.getMsg() == null){
                        errinfo = errinfo.replace("{0}", "-1");
                    }else{
                        errinfo = errinfo.replace("{0}", obj.getMsg());
                    }
                } else {
                    errinfo = errinfo.replace("{0}", String.valueOf(code));
                }

                Toast.makeText(LinkDeviceActivity.this, errinfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showCancelJDAuth(boolean isSuccess, int code, ResponeXLEntity<String> obj) {

    }

    @Override
    public void showJDUserInfo(boolean isSuccess, JSONObject jobject) {
        if(!isDestroyed()) {
            if (isSuccess) {
                LoadingUtil.hideLoadingDialog();
                // Binding is allowed only when the response has the user-info key; any other
                // successful reply blocks binding and reopens the auth dialog.
                if (jobject != null && jobject.has("jingdong_smart_api_userinfo_get_response")) {
                    isBindAllowed = true;
                    if (mJDAuthBoxDialog != null && mJDAuthBoxDialog.isShowing())
                        mJDAuthBoxDialog.dismiss();
                } else {
                    isBindAllowed = false;
                    if (mJDAuthBoxDialog != null && !mJDAuthBoxDialog.isShowing())
                        mJDAuthBoxDialog.show();
                }
            }
        }
    }

    @Override
    public void setJDFeedID(boolean isSuccess, JSONObject jobject) {
        if(!isDestroyed()) {
            if (isSuccess) {
                // The feed id sits in nested JSON: the response object holds "result" as a string,
                // which is parsed again to reach data.feedId.
                if (jobject != null && jobject.has("jingdong_smart_api_device_active_response")) {
                    String feedid = "";
                    try {
                        JSONObject jobj1 = jobject.getJSONObject("jingdong_smart_api_device_active_response");
                        if(jobj1.has("result")){
                            String feedJsonStr = jobj1.getString("result");
                            if(feedJsonStr != null && !TextUtils.isEmpty(feedJsonStr)){
                                JSONObject jobj2 = new JSONObject(feedJsonStr);
                                if(jobj2.has("data")){
                                    JSONObject jobj3 = jobj2.getJSONObject("data");
                                    if(jobj3.has("feedId")){
                                        feedid = jobj3.getString("feedId");
                                    }
                                }
                            }
                        }
                     } catch (Exception e) {
                    }
                    // A feed id and the saved auth info are both needed to go on to the user-info
                    // check, which then sets isBindAllowed.
                    if(!android.text.TextUtils.isEmpty(feedid) && deviceAuthInfo != null) {
                        mPresenter.getJDUserInfo(deviceAuthInfo.getAccess_token(), feedid);
                    }else{
                        LoadingUtil.hideLoadingDialog();
                        isBindAllowed = false;
                        if (mJDAuthBoxDialog != null && !mJDAuthBoxDialog.isShowing())
                            mJDAuthBoxDialog.show();
                    }
                }else {
                    // A successful reply without the activation key also blocks binding; when
                    // isSuccess is false nothing changes here.
                    LoadingUtil.hideLoadingDialog();
                    isBindAllowed = false;
                    if (mJDAuthBoxDialog != null && !mJDAuthBoxDialog.isShowing())
                        mJDAuthBoxDialog.show();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling every timer keeps their tasks from posting work to the finished activity, and
        // the dialog is closed in case a countdown was still pending.
        LoadingUtil.hideLoadingDialog();
        if(cmdNameTimer != null) {
            cmdNameTimer.cancel();
            cmdNameTimer = null;
        }
        if(timer!=null) {
            timer.cancel();
        }
        if(bindTimer!=null){
            bindTimer.cancel();
        }
        if(cmdAuthTimer !=null) {
            cmdAuthTimer.cancel();
            cmdAuthTimer = null;
        }
        if(cmdModelTimer !=null) {
            cmdModelTimer.cancel();
            cmdModelTimer = null;
        }
        // Releases the AppService binding made in initData.
        if(mConnection!=null) {
            unbindService(mConnection);
        }
    }
}
