/*
 * Runs the main screen for a connected box: it queries the box over a shared socket client, lists
 * the DVRs the box reports, keeps one selected DVR whose IP becomes the CameraCommand target for
 * HTTP requests, and offers a box firmware update. Socket replies arrive as EventBus messages and
 * are dispatched by command name in onSocketReceiveMsg, while DVR HTTP calls run as AsyncTasks on
 * ShortTimeTaskPool. The update dialog needs both the box's own version and the server's list, so
 * showUpdateBox is called when either one arrives. Custom DVR names and the detected DVR model are
 * kept in shared preferences.
 */
package com.obririx.page.activity.dvr;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.obririx.entity.BoxVersionEntity;
import com.obririx.entity.DvrDeviceEntity;
import com.obririx.entity.ResultEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseActivity;
import com.obririx.page.widget.adapter.DeviceListAdapter;
import com.obririx.socket.SocketClientDemo;
import com.obririx.socket.SocketUtil;
import com.obririx.utils.Constants;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.ItemDecorationUtil;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.LogUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.sharepreference.SpUtil;
import com.google.gson.Gson;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.component.AppService;
import com.milato.hzsmartapp.component.TagAliasOperatorHelper;
import com.milato.hzsmartapp.contract.BoxMainConstract;
import com.milato.hzsmartapp.entity.NewBoxVersionEntity;
import com.milato.hzsmartapp.entity.SimpleWifiBean;
import com.milato.hzsmartapp.observer.BoxUpdateObservable;
import com.milato.hzsmartapp.presenter.BoxMainPresenter;
import com.milato.hzsmartapp.support.ShortTimeTaskPool;
import com.milato.hzsmartapp.util.TextUtil;
import com.milato.hzsmartapp.view.BoxMainSettingActivity;
import com.milato.hzsmartapp.view.CarAssistantActivity;

import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Serves as the view for BoxMainPresenter, which hands the server version list to
 * showUpdateVersion, and as an Observer of BoxUpdateObservable, whose String notifications carry
 * OTA download progress text for the update dialog. Most state lives in fields shared between UI
 * callbacks, socket message handlers and AsyncTask callbacks, so the order in which those
 * callbacks fire decides what the screen shows.
 */
public class BoxMainActivity extends BaseActivity implements BoxMainConstract.IView, Observer {
    private String Tag = this.getClass().getSimpleName();
    @BindView(R.id.tv_network_state)
    protected TextView networkStateTv;
    @BindView(R.id.tv_satellite_count)
    protected TextView satelliteCountTv;
    @BindView(R.id.tv_connect_state)
    protected TextView connectStateTv;
    @BindView(R.id.tv_add_device_hint)
    protected TextView addDeviceHintTv;
    @BindView(R.id.tv_add_device)
    protected TextView addDeviceTv;
    @BindView(R.id.iv_empty_device_add)
    protected ImageView emptyDeviceAddIv;
    @BindView(R.id.iv_device_add)
    protected ImageView deviceAddIv;
    @BindView(R.id.tv_device_list_title)
    protected TextView dvrListTitleTv;
    @BindView(R.id.view_divider)
    protected View dividerView;
    @BindView(R.id.rv_dvr_list)
    protected RecyclerView dvrListRv;
    @BindView(R.id.rl_device_pop)
    protected RelativeLayout devicePopRl;
    @BindView(R.id.iv_obd)
    protected ImageView iv_obd;

    //网络状态
    private String networkState;
    //Socket客户端
    private SocketClientDemo socketClientDemo;
    //IOTID
    private String iotId;
    /**
     * Not used for any lookup here; it is passed along with iotId to the settings, file-list and
     * live-view screens.
     */
    private String deviceName;
    //盒子连接的DVR列表
    private ArrayList<DvrDeviceEntity> dvrDeviceList = new ArrayList<>();
    private DeviceListAdapter deviceListAdapter;
    /**
     * Hotspot name and password of the box, parsed from the get_ssid reply. Both must be non-empty
     * before AddDvrActivity may open, and both are reset to empty when the socket reports a lost
     * connection, so the add buttons then ask the user to wait.
     */
    private String SSIDName = "";
    private String SSIDPassword = "";
    /**
     * The DVR whose IP CameraCommand targets. Null means no DVR is chosen, which sends the live
     * and file buttons to the demonstration screen instead; its model field is filled in by the
     * timestamp tasks before live view or file routing uses it.
     */
    private DvrDeviceEntity selectedDvr;//选中的dvr
    /**
     * Assigned in initView before initReNameWin runs, because the rename buttons are wired to it
     * there; setSelectedDvrTextView also attaches it to the status line when the DVR list is
     * empty.
     */
    private View.OnClickListener clickListener = null;
    private PopupWindow renamePopupWindow = null;//重命名设备名窗体
    private TextView tv_rename_sure = null;
    private TextView tv_rename_cancel = null;
    private EditText et_dvr_name = null;
    /**
     * Entry whose rename popup is open; set before the popup is shown and read by the confirm
     * button, which assumes it is non-null.
     */
    private DvrDeviceEntity renameEntity = null;
    /**
     * Filled by showUpdateVersion from the presenter. Together with boxVersionEntity it gates
     * showUpdateBox, and onResume clears both so every resume needs fresh answers from the server
     * and from the box before the dialog can appear.
     */
    private ArrayList<NewBoxVersionEntity> versionlist = null;//服务器端的升级数据
    private BoxVersionEntity boxVersionEntity = null;//盒子端自带的版本数据
    /**
     * Entry whose URL the update button sends in the ota command; chosen by showUpdateBox and
     * reset at the start of each of its calls.
     */
    private NewBoxVersionEntity selectVersionEntity = null;
    /**
     * Asked for the server version list through getNewVersion or getJDNewVersion, chosen from the
     * box's get_model reply or, if that is slow, from boxType.
     */
    private BoxMainConstract.IPresenter mPresnent = null;
    /**
     * Built once by showUpdateVersionDialog; its overridden show() displays it at most once per
     * activity instance, even after it has been dismissed.
     */
    private Dialog mBoxUpdateDialog = null;
    private TextView tv_update_box_version = null;
    private ImageView iv_update_box_close = null;
    private ServiceConnection mConnection = null;
    /**
     * Set when the AppService binding connects and cleared in onDestroy; the OTA command is only
     * sent while it is non-null, so tapping update before the binding completes does nothing.
     */
    private AppService mAppService = null;
    private Gson gson = new Gson();

    private Intent mIntent = null;
    /**
     * These are compile-time constants because they are final and initialised with literals, which
     * lets the AsyncTasks use them as case labels in their String switch statements.
     */
    private final String ASYNC_TASK_EVENT_GET_MEDIA_TIME = "ASYNC_TASK_EVENT_GET_MEDIA_TIME";
    private final String PUT_NET_WORK_INFO = "PUT_NET_WORK_INFO";
    private final String SET_NET_WORK = "SET_NET_WORK";

    /**
     * Empty when the three-argument initIntent was used. Compared with Type.BoxMode.WHALE to
     * choose the version query when get_model is slow and to add a model field to the ota command.
     */
    private String boxType = "";

    /**
     * Puts an empty boxType, which the version check in onResume treats like any non-WHALE type.
     */
    public static Intent initIntent(Context context, String iotId, String deviceName) {
        Intent intent = new Intent(context, BoxMainActivity.class);
        intent.putExtra("iotId", iotId);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("boxType", "");
        return intent;
    }

    /**
     * initData reads the three extras back under these exact keys, so the key strings here and
     * there must stay in step.
     */
    public static Intent initIntent(Context context, String iotId, String boxType, String deviceName) {
        Intent intent = new Intent(context, BoxMainActivity.class);
        intent.putExtra("iotId", iotId);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("boxType", boxType);
        return intent;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hz_box_main_activity;
    }

    /**
     * Sets up the screen in a fixed order: the click listener first, since initReNameWin wires it
     * into the popup buttons; then the presenter; then the RecyclerView and its adapter, which
     * must exist before setDvrList calls notifyDataSetChanged; then the rename popup, the update
     * dialog, the progress observer and finally the AppService binding.
     */
    @Override
    protected void initView() {
        super.initView();
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, false);
        clickListener = new OnMyClickListener();

        mPresnent = new BoxMainPresenter(this);
        initDvrRv();
        setDvrList();//DVR列表

        // With the saved entry emptied, a Gson read of it yields null, so the files button uses
        // the generic DvrFilesListActivity until a timestamp task saves a model detected in this
        // session.
        clearDefaultDVR();

        initReNameWin();
        showUpdateVersionDialog();
        // Registered here and removed in onDestroy; while registered, update() receives the OTA
        // progress strings.
        BoxUpdateObservable.getInstance().addObserver(this);

        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast requires the service to hand back an AppService.MyBinder; the service
                // reference is kept for sending the ota command.
                AppService.MyBinder mbinder = (AppService.MyBinder) service;
                mAppService = mbinder.getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent appservice = new Intent(this, AppService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; onDestroy undoes this binding
        // through the same mConnection object.
        bindService(appservice, mConnection, BIND_AUTO_CREATE);
    }

    /*******
     * 初始化修改dvr盒子名窗体
     *******/
    private void initReNameWin() {
        // The popup fills the whole window and is focusable so the EditText can take keyboard
        // input; touches outside it dismiss it.
        renamePopupWindow = new PopupWindow();
        renamePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        renamePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(this).inflate(R.layout.update_dvr_name_layout, null, false);
        tv_rename_sure = (TextView) view.findViewById(R.id.tv_rename_dvr_sure);
        tv_rename_cancel = (TextView) view.findViewById(R.id.tv_rename_dvr_cancel);
        et_dvr_name = (EditText) view.findViewById(R.id.et_rename_dvr);
        renamePopupWindow.setContentView(view);
        renamePopupWindow.setOutsideTouchable(true);
        renamePopupWindow.setFocusable(true);
        // Both buttons share OnMyClickListener, which tells them apart by view id.
        tv_rename_sure.setOnClickListener(clickListener);
        tv_rename_cancel.setOnClickListener(clickListener);
    }

    //初始化DVR盒子绑定RV
    private void initDvrRv() {
        dvrListRv.setLayoutManager(new LinearLayoutManager(this));
        // Draws a 1dp light-gray horizontal divider between rows.
        dvrListRv.addItemDecoration(ItemDecorationUtil.getHorDivider(ContextCompat.getColor(this, R.color.gray_f0f0f0), DpPxUtils.dip2px(1.0F), 0, 0, 0, true));
        // Copies names saved in dvr_name_list onto any entries already in the list before the
        // adapter starts drawing them.
        setDVRListName();
        deviceListAdapter = new DeviceListAdapter(this, dvrDeviceList);
        deviceListAdapter.setOnItemClickListener(new DeviceListAdapter.OnItemClickListener() {
            @Override
            public void onClick(DvrDeviceEntity item) {
                // Tapping the row that is already selected does nothing. Otherwise the choice is
                // recorded in selectedDvr and sent to the box as selected_device_mac; the loading
                // dialog stays up until the box echoes that command, whose handler flags this item
                // as selected and clears the others.
                if (!item.isSelected()) {
                    selectedDvr = item;
                    ArrayList<String> params = new ArrayList<>();
                    params.add(selectedDvr.getMacAddress());
                    socketClientDemo.sendCommand("selected_device_mac", params);
                    LoadingUtil.showLoadingDialog();
                    // CameraCommand is pointed at the new DVR before getDvrTimeAndMode, so the
                    // timestamp request and the model detection reach this device and not the one
                    // chosen before.
                    CameraCommand.setCameraIp(selectedDvr.getIpAddressString());
                    getDvrTimeAndMode();
                }
            }
        });
        deviceListAdapter.setOnViewClickListener(new DeviceListAdapter.OnViewClickListener() {
            @Override
            public void onClick(int vid, DvrDeviceEntity item) {
                // Only the rename icon is handled; clicks on other child views are ignored.
                if (R.id.iv_update_dvrname == vid) {
                    renameEntity = item;
                    if (renamePopupWindow != null && !renamePopupWindow.isShowing()) {
                        // The hint shows the saved custom name for this MAC if one exists, else
                        // the MAC itself. Example: with dvr_name_list holding {"AA:BB":"Front"},
                        // renaming the entry with MAC AA:BB shows the hint Front. A JSON parse
                        // failure is swallowed and the MAC is shown.
                        String json = SpUtil.getString("dvr_name_list", "");
                        String dvrname = item.getMacAddress();
                        HashMap<String, String> dvrmap = null;
                        if (!TextUtils.isEmpty(json)) {
                            try {
                                dvrmap = new Gson().fromJson(json, HashMap.class);
                            } catch (Exception e) {
                            }
                            if (dvrmap != null) {
                                if (dvrmap.containsKey(item.getMacAddress())) {
                                    dvrname = dvrmap.get(item.getMacAddress());
                                }
                            }
                        }
                        et_dvr_name.setHint(dvrname);
                        renamePopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        // The device popup is hidden so that only the rename popup overlays the
                        // screen.
                        devicePopRl.setVisibility(View.GONE);
                    }
                }
            }
        });
        dvrListRv.setAdapter(deviceListAdapter);

    }

    /**
     * Reads the launch extras and takes the app-wide socket client. If it is already connected and
     * no get_ssid reply has been stored yet, the box data is requested at once; otherwise a new
     * connection is started and getBoxData runs later from socketConnectStatus, once status 0 is
     * reported.
     */
    @Override
    protected void initData() {
        super.initData();
        iotId = getIntent().getStringExtra("iotId");
        deviceName = getIntent().getStringExtra("deviceName");
        boxType = getIntent().getStringExtra("boxType");
        socketClientDemo = SocketUtil.getSocketClientDemo();
        if (null != socketClientDemo && socketClientDemo.isConnected()) {
            if (TextUtils.isEmpty(SSIDName)) {
                getBoxData();
                LoadingUtil.showLoadingDialog();
            }
        } else {
            // The returned client is stored for all later sends; the loading dialog stays up until
            // a reply or a connection status hides it.
            socketClientDemo = SocketUtil.connectSocketClient();
            LoadingUtil.showLoadingDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any loading dialog still showing when this screen comes back to the front.
        LoadingUtil.hideLoadingDialog();
        if (mPresnent != null) {
            // Clearing both halves of the update check makes showUpdateBox wait for fresh answers
            // to the queries below.
            versionlist = null;
            boxVersionEntity = null;
            socketClientDemo.sendCommand("get_box_version");
            // A timer left from an earlier resume is cancelled first, so at most one timed version
            // query is pending.
            if (cmdModelTimer != null) {
                cmdModelTimer.cancel();
                cmdModelTimer = null;
            }
            cmdModelTimer = new Timer();
            cmdModelTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, so the presenter call and the
                    // timer cleanup are moved onto the UI thread.
                    BoxMainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.e(Tag, "cmdModelTimer-----------------");
                            // Timed choice when no get_model reply arrived within 1500 ms: a
                            // boxType equal to WHALE's value, ignoring case and surrounding
                            // spaces, uses getJDNewVersion; an empty or any other boxType uses
                            // getNewVersion.
                            if (TextUtils.isEmpty(boxType)) {
                                mPresnent.getNewVersion();
                            } else if (Type.BoxMode.WHALE.getVal().equalsIgnoreCase(boxType.trim())) {
                                mPresnent.getJDNewVersion();
                            } else {
                                mPresnent.getNewVersion();
                            }

                            if (cmdModelTimer != null) {
                                cmdModelTimer.cancel();
                                cmdModelTimer = null;
                            }
                        }
                    });
                }
            }, 1500);
            LogUtil.e(Tag, "cmdModelTimer-------start----------");
            // Sent after the timer is scheduled, so a reply handled by onSocketReceiveMsg can find
            // and cancel it; a reply then starts the version query instead of the timer.
            socketClientDemo.sendCommand("get_model");
        }
    }

    /**
     * Pending timed version query started in onResume; it is null whenever nothing is pending and
     * is cancelled by the get_model reply, by its own run, or in onDestroy.
     */
    private Timer cmdModelTimer = null;

    //传值，传参，由于接收到的部分操作在异步方法中，所以通过eventbus传参接值
    @Subscriber(tag = "ON_SOCKET_RECEIVE_MSG")
    private void onSocketReceiveMsg(String msg) {
        // Each socket message is JSON carrying a cmd name and a result payload; the switch
        // dispatches on cmd and ignores any name it does not list. View changes are posted with
        // runOnUiThread, since this handler may run off the UI thread.
        ResultEntity result = new Gson().fromJson(msg, ResultEntity.class);
        switch (result.getCmd()) {
            case "get_iot_clients":
                // The list is refilled in place so the adapter keeps the same object. The payload
                // is turned back into JSON text with fastjson and parsed into DvrDeviceEntity
                // objects.
                dvrDeviceList.clear();
                dvrDeviceList.addAll(JSON.parseArray(JSONArray.toJSONString(result.getResult()), DvrDeviceEntity.class));
                // Custom names are applied before the selection below, so the chosen entry already
                // carries its saved name.
                setDVRListName();
                // Selection rule: a single DVR is always chosen. Among several, the last one the
                // box flags as selected wins, then the entry with the previous selection's MAC,
                // and the first is used only when neither exists. An empty list leaves selectedDvr
                // as it was. The chosen DVR's IP becomes the CameraCommand target.
                if (dvrDeviceList.size() == 1) {
                    selectedDvr = dvrDeviceList.get(0);
                    CameraCommand.setCameraIp(dvrDeviceList.get(0).getIpAddressString());
                } else if (dvrDeviceList.size() > 1) {
                    DvrDeviceEntity previousDvr = selectedDvr;
                    selectedDvr = null;
                    for (int i = 0; i < dvrDeviceList.size(); i++) {
                        if (dvrDeviceList.get(i).isSelected()) {
                            selectedDvr = dvrDeviceList.get(i);
                            CameraCommand.setCameraIp(dvrDeviceList.get(i).getIpAddressString());
                        }
                    }
                    if (selectedDvr == null && previousDvr != null) {
                        for (DvrDeviceEntity entity : dvrDeviceList) {
                            // The previous choice is matched by MAC ignoring case, because the
                            // refreshed list holds new objects; this keeps the user's earlier DVR
                            // when the box flags none as selected.
                            if (entity.getMacAddress() != null && entity.getMacAddress().equalsIgnoreCase(previousDvr.getMacAddress())) {
                                selectedDvr = entity;
                                CameraCommand.setCameraIp(entity.getIpAddressString());
                            }
                        }
                    }
                    if (selectedDvr == null) {
                        selectedDvr = dvrDeviceList.get(0);
                        CameraCommand.setCameraIp(selectedDvr.getIpAddressString());
                    }
                }
                // If the chosen DVR is not yet flagged by the box, the choice is pushed to the box
                // and the loading dialog waits for the selected_device_mac echo. If it is already
                // flagged, or nothing is chosen because the list is empty, nothing is pending and
                // the dialog is hidden.
                if (null != selectedDvr && !selectedDvr.isSelected()) {
                    ArrayList<String> params = new ArrayList<>();
                    params.add(selectedDvr.getMacAddress());
                    socketClientDemo.sendCommand("selected_device_mac", params);
                    LoadingUtil.showLoadingDialog();
                } else {
                    LoadingUtil.hideLoadingDialog();
                }

                // Starts model detection and the clock check against the IP set above; with an
                // empty list it targets whatever IP CameraCommand already held.
                getDvrTimeAndMode();
                // Visibility of the list and the status line are refreshed only after the
                // selection is settled, so both show the chosen DVR.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setDvrList();
                        setSelectedDvrTextView();
                    }
                });
                break;
            case "selected_device_mac":
                // The box confirmed a selection: every entry is cleared and only the locally
                // chosen selectedDvr is flagged, so at most one row shows as selected. This needs
                // selectedDvr to have been set before the command was sent.
                for (int i = 0; i < dvrDeviceList.size(); i++) {
                    dvrDeviceList.get(i).setSelected(false);
                }
                selectedDvr.setSelected(true);
                CameraCommand.setCameraIp(selectedDvr.getIpAddressString());//选中的DVR盒子状态
                LoadingUtil.hideLoadingDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        deviceListAdapter.notifyDataSetChanged();
                        setSelectedDvrTextView();
                    }
                });
                break;
            case "get_ssid":
                // The payload is "name,password" split on commas; with no comma the password is
                // empty, and only the text up to a second comma is kept. Example: "BoxAP,12345678"
                // gives SSIDName BoxAP and SSIDPassword 12345678.
                String[] hotspostInfo = String.valueOf(result.getResult()).split(",");
                SSIDName = hotspostInfo[0];
                SSIDPassword = hotspostInfo.length > 1 ? hotspostInfo[1] : "";
                LoadingUtil.hideLoadingDialog();
                break;
            case "get_net_type":
                // Gson parses untyped JSON numbers as Double, so the text can read "4.0"; it is
                // parsed as a float and truncated to 4, which setNetworkState shows as 4G.
                int state = (int) Float.parseFloat(String.valueOf(result.getResult()));
                setNetworkState(state);
                LoadingUtil.hideLoadingDialog();
                break;
            case "get_gps_satellite_count":
                // Same float-then-int truncation; a result of 7.0 is shown as 7. The UI update
                // reads this local copy, which never changes.
                int count = (int) Float.parseFloat(String.valueOf(result.getResult()));
                LoadingUtil.hideLoadingDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        satelliteCountTv.setText(String.valueOf(count));
                    }
                });
                break;
            case "get_imei":
                // The IMEI becomes this device's JPush alias and is remembered under lastimei; an
                // empty reply leaves both unchanged.
                String IMEICode = String.valueOf(result.getResult());
                if (!TextUtils.isEmpty(IMEICode)) {
                    JPushInterface.setAlias(getApplicationContext(), TagAliasOperatorHelper.sequence, IMEICode);
                    SpUtil.putString("lastimei", IMEICode);
                }
                break;
            case "get_box_version":
                try {
                    // A parse failure leaves boxVersionEntity null, so showUpdateBox then only
                    // hides the loading dialog and shows nothing.
                    boxVersionEntity = new Gson().fromJson("" + result.getResult(), BoxVersionEntity.class);
                } catch (Exception e) {
                }
                showUpdateBox();//如果 socket 先返回，更新框出现
                break;
            case "cmd_ota_download_progress":
                LogUtil.e("milato", result + "%");
                break;
            case "get_model":
                // A reply cancels the timed query so only one version request runs. A WHALE mode
                // uses getJDNewVersion and a CIOT mode uses getNewVersion; a null result or any
                // other mode starts no query at all, since the timer is already cancelled.
                if (cmdModelTimer != null) {
                    cmdModelTimer.cancel();
                    cmdModelTimer = null;
                }
                if (result.getResult() != null) {
                    // The payload must be a String here; any other type throws ClassCastException.
                    String mode = (String) result.getResult();
                    if (Type.BoxMode.WHALE.getVal().equalsIgnoreCase(mode)) {
                        mPresnent.getJDNewVersion();
                    } else if (Type.BoxMode.CIOT.getVal().equalsIgnoreCase(mode)) {
                        mPresnent.getNewVersion();
                    }
                }
                break;
        }
    }

    /**
     * 更改盒子连接的DVR的wifi
     */
    @Subscriber(tag = "BOX_WIFI_CHANGE_AND_DVR")
    private void changeBoxWifiAndDvr(SimpleWifiBean bean) {
        // Pushes the new Wi-Fi name and password to every DVR in the list that has an IP, one
        // SetNetworkAsyncTask each. Nothing is sent if the bean lacks a name or password, and an
        // empty list sends nothing.
        if (dvrDeviceList != null && dvrDeviceList.size() > 0) {
            for (DvrDeviceEntity entity : dvrDeviceList) {
                if (entity != null && bean != null) {
                    if (!TextUtils.isEmpty(entity.getIpAddressString()) && !TextUtils.isEmpty(bean.getName()) && !TextUtils.isEmpty(bean.getPsw())) {
                        new SetNetworkAsyncTask(PUT_NET_WORK_INFO).executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), entity.getIpAddressString(), bean.getName(), bean.getPsw());
                    }
                }
            }
        }
    }

    //显示选中DVR的连接状态
    private void setSelectedDvrTextView() {
        int breakOffIcon = R.mipmap.hz_box_icon_dvr_break_off;
        int connectedIcon = R.mipmap.hz_box_icon_dvr_connected;
        // With an empty list the status line becomes an add-DVR link handled by OnMyClickListener.
        // Otherwise it shows the selected DVR's custom name or MAC, or a red not-connected label
        // when none is selected, and its click action is removed.
        if (dvrDeviceList.isEmpty()) {
            connectStateTv.setVisibility(View.VISIBLE);
            connectStateTv.setText(R.string.add_device_dvr);
            connectStateTv.setTextColor(ContextCompat.getColor(this, R.color.blue_20));
            // The icon still follows selectedDvr, so a DVR chosen earlier keeps the connected icon
            // even when the refreshed list is empty.
            connectStateTv.setCompoundDrawablesWithIntrinsicBounds(selectedDvr == null ? breakOffIcon : connectedIcon, 0, 0, 0);
            connectStateTv.setOnClickListener(clickListener);
        } else {
            connectStateTv.setVisibility(View.VISIBLE);
            // The name defaults to the MAC and is replaced by the dvr_name_list entry for that MAC
            // when one exists; a parse failure keeps the MAC.
            String dvrText = (selectedDvr == null || selectedDvr.getMacAddress() == null) ? "" : selectedDvr.getMacAddress();
            String json = SpUtil.getString("dvr_name_list", "");
            HashMap<String, String> dvrmap = null;
            if (selectedDvr != null && !TextUtils.isEmpty(json)) {
                try {
                    dvrmap = new Gson().fromJson(json, HashMap.class);
                } catch (Exception e) {
                }
                if (dvrmap != null) {
                    if (dvrmap.containsKey(selectedDvr.getMacAddress())) {
                        dvrText = dvrmap.get(selectedDvr.getMacAddress());
                    }
                }
            }
            connectStateTv.setText(selectedDvr == null ? getString(R.string.dvr_un_connect) : dvrText);
            connectStateTv.setTextColor(ContextCompat.getColor(this, selectedDvr == null ? R.color.red_f30b0b : R.color.black_333333));
            connectStateTv.setCompoundDrawablesWithIntrinsicBounds(selectedDvr == null ? breakOffIcon : connectedIcon, 0, 0, 0);
            // Removing the listener stops the status line acting as an add-DVR link once devices
            // exist.
            connectStateTv.setOnClickListener(null);
        }
    }

    //更新提醒窗体或更新按钮状态    两处地方更换
    private void showUpdateBox() {
        // The previous choice is cleared so the update button cannot send a stale URL; the loading
        // dialog is hidden on every call, even when nothing else happens because one half of the
        // check is still missing.
        selectVersionEntity = null;
        LoadingUtil.hideLoadingDialog();
        if (versionlist != null && boxVersionEntity != null) {
            if (versionlist.size() > 0) {
                try {
                    NewBoxVersionEntity maxVersion = null;
                    // One pass finds the entry with the highest code, the first one winning on
                    // ties, and the entry whose code equals the box's current version text, the
                    // last match winning. A null current version throws here and the outer catch
                    // leaves the dialog hidden.
                    for (NewBoxVersionEntity entity : versionlist) {
                        if (maxVersion == null) {
                            maxVersion = entity;
                        } else {
                            if (entity.getCode() > maxVersion.getCode()) {
                                maxVersion = entity;
                            }
                        }
                        if (boxVersionEntity.getCurVersion().equalsIgnoreCase("" + entity.getCode())) {
                            selectVersionEntity = entity;
                        }
                    }
                    // Worked example: server codes 3 with to 4, and 5; box version "3". maxVersion
                    // is 5 and the matching entry is code 3; its to value 4 is below 5, so entry 5
                    // is chosen. With box version "7" nothing matches and the maximum, 5, is
                    // chosen.
                    if (selectVersionEntity == null) {
                        selectVersionEntity = maxVersion;
                    } else {
                        if (selectVersionEntity.getTo() < maxVersion.getCode()) {//如果当前版本小于最大可升级版本
                            selectVersionEntity = maxVersion;
                        }
                    }
                    if (boxVersionEntity != null && boxVersionEntity.getCurVersion() != null && maxVersion != null && socketClientDemo != null && socketClientDemo.isConnected()) {//需要升级
                        // Both codes start at 0, so a non-numeric current version leaves code1 at
                        // 0 and the check below does not show the dialog.
                        int code1 = 0, code2 = 0;
                        try {
                            code1 = Integer.parseInt(boxVersionEntity.getCurVersion());
                            code2 = maxVersion.getCode();
                        } catch (Exception e) {
                        }
                        if (code1 > 0 && code2 > 0) {
                            // The dialog is shown only for a strictly newer server code while the
                            // socket is connected. Continuing the example, 5 > 3 shows it, while
                            // box version 7 does not; the dialog's own show() also refuses after
                            // its first display.
                            if (code2 > code1) {
                                if (mBoxUpdateDialog != null && !mBoxUpdateDialog.isShowing()) {
                                    LoadingUtil.hideLoadingDialog();
                                    mBoxUpdateDialog.show();
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //网络状态显示
    private void setNetworkState(int state) {
        // Codes 1 to 4 map to WiFi, 2G, 3G and 4G; any other value, including 0, keeps the default
        // no-network text.
        networkState = "无网络";
        switch (state) {
            case 1:
                networkState = "WiFi";
                break;
            case 2:
                networkState = "2G";
                break;
            case 3:
                networkState = "3G";
                break;
            case 4:
                networkState = "4G";
                break;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The runnable reads the field when it executes, so a later call made before it
                // runs changes what is shown.
                networkStateTv.setText(networkState);
            }
        });
    }

    private void setDvrList() {
        // Switches between the empty-state add prompt and the list with its title, divider and add
        // icon; the adapter is refreshed only when entries exist, since the list is hidden
        // otherwise.
        if (dvrDeviceList.isEmpty()) {
            emptyDeviceAddIv.setVisibility(View.VISIBLE);
            addDeviceTv.setVisibility(View.VISIBLE);
            addDeviceHintTv.setVisibility(View.VISIBLE);
            dvrListTitleTv.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            dvrListRv.setVisibility(View.GONE);
            deviceAddIv.setVisibility(View.GONE);
        } else {
            emptyDeviceAddIv.setVisibility(View.GONE);
            addDeviceTv.setVisibility(View.GONE);
            addDeviceHintTv.setVisibility(View.GONE);
            dvrListTitleTv.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            dvrListRv.setVisibility(View.VISIBLE);
            deviceAddIv.setVisibility(View.VISIBLE);
            deviceListAdapter.notifyDataSetChanged();
        }
    }

    @Subscriber(tag = "SOCKET_CONNECT_STATUS")
    private void socketConnectStatus(int what) {
        // Status 0 is treated as connected and triggers the box queries. Any other value is
        // treated as lost: the selection and hotspot credentials are cleared and the status line
        // is redrawn, which keeps the list but shows the not-connected label.
        switch (what) {
            case 0:
                getBoxData();
                break;
            default:
                LoadingUtil.hideLoadingDialog();
                selectedDvr = null;
                SSIDName = "";
                SSIDPassword = "";
                setSelectedDvrTextView();
                break;
        }
    }

    private void getBoxData() {
        // Sends five queries without waiting; each reply comes back through onSocketReceiveMsg in
        // whatever order the box answers.
        socketClientDemo.sendCommand("get_net_type");
        socketClientDemo.sendCommand("get_gps_satellite_count");
        socketClientDemo.sendCommand("get_iot_clients");
        socketClientDemo.sendCommand("get_ssid");
        socketClientDemo.sendCommand("get_imei");
    }

    @Subscriber(tag = "ON_DVR_SET_NET_WORK_SUCCESS")
    private void onDvrSetNetWorkSuccess(String SSIDname) {
        // Closes this screen once the DVR network setup reports success.
        finish();
    }

    @Subscriber(tag = "ON_DEVICE_UN_BIND")
    private void onDeviceUnBind(String str) {
        // Closes this screen once the box is reported as unbound.
        finish();
    }

    @OnClick({R.id.iv_back, R.id.iv_box_set, R.id.iv_dvr, R.id.iv_close_device_pop, R.id.iv_device_add, R.id.iv_empty_device_add, R.id.iv_dvr_files, R.id.iv_show_device_pop, R.id.iv_obd, R.id.rl_device_pop})
    protected void onClick(View view) {
        // Most actions first require a connected socket and toast the not-linked hint otherwise;
        // back, closing the device popup and the OBD button do not check it.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_box_set:
                if (socketClientDemo.isConnected()) {
                    boolean isBind = false;
                    // isBind is false only for an exactly empty iotId; a null iotId also counts as
                    // bound, because equalsIgnoreCase is called on the empty literal and returns
                    // false for null.
                    if (!"".equalsIgnoreCase(iotId)) {
                        isBind = true;
                    }
                    mIntent = new Intent(this, BoxMainSettingActivity.class);
                    mIntent.putExtra("iotId", iotId);
                    mIntent.putExtra("deviceName", deviceName);
                    mIntent.putExtra("isBind", isBind);
                    startActivity(mIntent);
                } else {
                    ToastUtil.toast(getString(R.string.box_not_link_hint));
                }
                break;
            case R.id.iv_dvr:
                // Without a selected DVR, the live and file buttons open DvrDemonstrateActivity
                // with request TO_DVR_DEMONSTRATE instead. onActivityResult reopens the device popup when that
                // screen returns BOX_MAIN_OPEN_ADD_DVR_POP.
                if (selectedDvr == null) {
                    if (socketClientDemo.isConnected()){
                        Intent intent2 = new Intent(this, DvrDemonstrateActivity.class);
                        startActivityForResult(intent2, Constants.TO_DVR_DEMONSTRATE);
                    }else{
                        ToastUtil.toast(getString(R.string.box_not_link_hint));
                    }
                } else {
                    // With a DVR selected, GetDvrType2LiveTask first asks the DVR for its preview
                    // data to learn the model and then opens live view.
                    new GetDvrType2LiveTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
                }
                break;
            case R.id.iv_close_device_pop:
            case R.id.rl_device_pop:
                devicePopRl.setVisibility(View.GONE);
                break;
            case R.id.iv_device_add:
            case R.id.iv_empty_device_add:
                if (socketClientDemo.isConnected()) {
                    // Adding a DVR needs the box's hotspot credentials from get_ssid; until both
                    // have arrived the user is asked to wait.
                    if (!TextUtils.isEmpty(SSIDName) && !TextUtils.isEmpty(SSIDPassword)) {
                        startActivity(AddDvrActivity.initIntent(this, SSIDName, SSIDPassword));
                    } else {
                        ToastUtil.toast(getString(R.string.wait));
                    }
                } else {
                    ToastUtil.toast(getString(R.string.box_not_link_hint));
                }
                break;
            case R.id.iv_dvr_files:
                if (selectedDvr == null) {
                    if (socketClientDemo.isConnected()){
                        Intent intent2 = new Intent(this, DvrDemonstrateActivity.class);
                        startActivityForResult(intent2, Constants.TO_DVR_DEMONSTRATE);
                    }else{
                        ToastUtil.toast(getString(R.string.box_not_link_hint));
                    }
                } else {
                    // The routing below reads a local copy saved in "default_dvr_device", whose
                    // model was written by the timestamp tasks; the selectedDvr field is left as
                    // it is. A null result routes to the generic DvrFilesListActivity.
                    DvrDeviceEntity selectedDvr = this.selectedDvr;
                    try {
                        String val = SpUtil.getString("default_dvr_device", "");
                        selectedDvr = new Gson().fromJson(val, DvrDeviceEntity.class);
                    } catch (Exception e) {
                    }
                    // Models in this group open SG09DvrFilesListActivity, A60 and A60D open
                    // A60DvrFilesListActivity, and anything else opens DvrFilesListActivity. An
                    // empty saved entry reads back as null and A50, which the timestamp tasks can
                    // detect, is in neither group, so both get the generic screen.
                    if (selectedDvr != null
                            && (Type.DvrType.SG09.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.HIDVR.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.F6.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.HIDVR_PRO.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.HiDVR_F6.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.SG09_HLA.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.HZ_X1.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.HS01.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.HS02.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.HS03.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.F5.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.wHIDVR.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.wLIPSTICK.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.wSG09p.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.SG09p.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.wF6.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.wAIWAYS.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.wINFINITI.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.wEMOTION.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.HIDVR_PROU.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.HIDVR_PROUE.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.HS02t.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.U5a.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.SG09a.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.HS03t.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.F6a.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.W200.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.W200S.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.W200D.getVal().equalsIgnoreCase(selectedDvr.getModel())
                            || Type.DvrType.EMOTION.getVal().equalsIgnoreCase(selectedDvr.getModel())
                    )) {
                        startActivity(SG09DvrFilesListActivity.initIntent(getActivity(), deviceName, iotId));
                    } else if (selectedDvr != null && (Type.DvrType.A60.getVal().equalsIgnoreCase(selectedDvr.getModel()) || Type.DvrType.A60D.getVal().equalsIgnoreCase(selectedDvr.getModel()) || Type.DvrType.A60D.getVal().equalsIgnoreCase(selectedDvr.getModel()))) {
                        startActivity(A60DvrFilesListActivity.initIntent(getActivity(), deviceName, iotId));
                    } else {
                        startActivity(DvrFilesListActivity.initIntent(getActivity(), deviceName, iotId));
                    }
                }
                break;
            case R.id.iv_obd:
                Intent mIntent = new Intent(this, CarAssistantActivity.class);
                startActivity(mIntent);
                break;
            case R.id.iv_show_device_pop:
                // The device popup opens only while the box is connected; it closes through its
                // close icon, a tap on its background, the back key, or when the rename popup
                // opens.
                if (socketClientDemo.isConnected()) {
                    devicePopRl.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.toast(getString(R.string.box_not_link_hint));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TO_DVR_DEMONSTRATE is the request used for DvrDemonstrateActivity, and BOX_MAIN_OPEN_ADD_DVR_POP is the result that
        // reopens the device popup.
        if (requestCode == Constants.TO_DVR_DEMONSTRATE && resultCode == Constants.BOX_MAIN_OPEN_ADD_DVR_POP) {
            devicePopRl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the device popup first; only a press while it is hidden leaves the screen.
        if (devicePopRl.getVisibility() == View.VISIBLE) {
            devicePopRl.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    private class GetTimeStamp extends AsyncTask<Void, Integer, String> {
        @Override
        protected String doInBackground(Void... params) {
            URL url = CameraCommand.commandTimeStampUrl();
            if (url != null) {
                String result = CameraCommand.sendRequest(url);
                if (result != null && result.contains("OK") && result.contains("MJPEG.TimeStamp")) {
                    HashMap<String, String> map = new HashMap<>();
                    String[] lines = result.split(System.getProperty("line.separator"));
                    for (String line : lines) {
                        if (line.toLowerCase().indexOf("Camera.Preview.MJPEG".toLowerCase()) > -1) {
                            String[] val = line.trim().split("=");
                            if (val.length == 2) {
                                map.put(val[0].trim(), val[1].trim());
                            }
                        }
                    }
                    if (map.size() > 0) {
                        Calendar calendar = Calendar.getInstance();
                        try {
                            calendar.set(Integer.parseInt(map.get("Camera.Preview.MJPEG.TimeStamp.year"))
                                    , Integer.parseInt(map.get("Camera.Preview.MJPEG.TimeStamp.month")) - 1
                                    , Integer.parseInt(map.get("Camera.Preview.MJPEG.TimeStamp.day"))
                                    , Integer.parseInt(map.get("Camera.Preview.MJPEG.TimeStamp.hour"))
                                    , Integer.parseInt(map.get("Camera.Preview.MJPEG.TimeStamp.minute"))
                                    , Integer.parseInt(map.get("Camera.Preview.MJPEG.TimeStamp.second"))
                            );
                        } catch (Exception e) {
                        }

                        if (Math.abs(System.currentTimeMillis() - calendar.getTimeInMillis()) > 1000 * 60) {
                            //DVR时间与本地时间相差超过一分钟
                            return "ok";
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if ("ok".equals(result)) {
                URL url = CameraCommand.commandCameraTimeSettingsUrl();
                if (url != null) {
                    (new CameraCommand.SendRequest()).executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), url);
                }
            }
        }
    }

    private void getDvrTimeAndMode() {
        // Runs against whatever IP CameraCommand currently holds, so callers set that IP before
        // calling.
        new GetDvrDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), ASYNC_TASK_EVENT_GET_MEDIA_TIME);
    }

    private class GetDvrDataAsyncTask extends AsyncTask<String, Integer, String> {
        /**
         * Saved in doInBackground so onPostExecute knows which request the reply belongs to; only
         * the timestamp event builds a request.
         */
        String eventType = "";

        @Override
        protected String doInBackground(String... params) {
            eventType = params[0];
            URL url = null;
            switch (params[0]) {
                case ASYNC_TASK_EVENT_GET_MEDIA_TIME:
                    LoadingUtil.showLoadingDialog();
                    url = CameraCommand.commandTimeStampUrl();
                    break;
            }
            // An unrecognised event leaves url null and the task returns null, which onPostExecute
            // ignores.
            if (url != null) {
                return CameraCommand.sendRequest(url);
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Replies are dropped once the activity is finishing.
            if (!isFinishing()) {
                LoadingUtil.hideLoadingDialog();
                if (!TextUtils.isEmpty(result)) {
                    switch (eventType) {
                        case ASYNC_TASK_EVENT_GET_MEDIA_TIME:
                            // The reply must contain OK and MJPEG.TimeStamp. Lines mentioning
                            // Camera.Preview.MJPEG in any case are split on = into key and value,
                            // and lines that do not split into exactly two parts are skipped.
                            // Example: "Camera.Preview.MJPEG.TimeStamp.hour=13" becomes the key
                            // ...TimeStamp.hour with value 13.
                            if (result != null && result.contains("OK") && result.contains("MJPEG.TimeStamp")) {
                                HashMap<String, String> map = new HashMap<>();
                                String[] lines = result.split(System.getProperty("line.separator"));
                                for (String line : lines) {
                                    if (line.toLowerCase().indexOf("Camera.Preview.MJPEG".toLowerCase()) > -1) {
                                        String[] val = line.trim().split("=");
                                        if (val.length == 2) {
                                            map.put(val[0].trim(), val[1].trim());
                                        }
                                    }
                                }

                                // The model defaults to A60 and is replaced by the Type.DvrType
                                // value whose text equals the mode entry ignoring case; a missing,
                                // empty or unmatched mode keeps A60. The result is saved to
                                // default_dvr_device, where the files button reads it.
                                HashMap<String, String> dvrmap = TextUtil.pareResult(result);
                                if (dvrmap != null && selectedDvr != null) {
                                    selectedDvr.setModel(Type.DvrType.A60.getVal());
                                    if (dvrmap.containsKey("mode")) {
                                        String dvrMode = dvrmap.get("mode");
                                        if (!TextUtils.isEmpty(dvrMode)) {
                                            if (Type.DvrType.A60.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.A60.getVal());
                                            } else if (Type.DvrType.SG09.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.SG09.getVal());
                                            } else if (Type.DvrType.HIDVR.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.HIDVR.getVal());
                                            } else if (Type.DvrType.F6.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.F6.getVal());
                                            } else if (Type.DvrType.HIDVR_PRO.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.HIDVR_PRO.getVal());
                                            } else if (Type.DvrType.HiDVR_F6.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.HiDVR_F6.getVal());
                                            } else if (Type.DvrType.SG09_HLA.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.SG09_HLA.getVal());
                                            } else if (Type.DvrType.HZ_X1.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.HZ_X1.getVal());
                                            } else if (Type.DvrType.HS01.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.HS01.getVal());
                                            } else if (Type.DvrType.HS02.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.HS02.getVal());
                                            } else if (Type.DvrType.HS03.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.HS03.getVal());
                                            } else if (Type.DvrType.F5.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.F5.getVal());
                                            } else if (Type.DvrType.wHIDVR.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.wHIDVR.getVal());
                                            } else if (Type.DvrType.wLIPSTICK.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.wLIPSTICK.getVal());
                                            } else if (Type.DvrType.wSG09p.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.wSG09p.getVal());
                                            } else if (Type.DvrType.SG09p.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.SG09p.getVal());
                                            } else if (Type.DvrType.SG09p.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.SG09p.getVal());
                                            } else if (Type.DvrType.wF6.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.wF6.getVal());
                                            } else if (Type.DvrType.wAIWAYS.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.wAIWAYS.getVal());
                                            } else if (Type.DvrType.wINFINITI.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.wINFINITI.getVal());
                                            } else if (Type.DvrType.wEMOTION.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.wEMOTION.getVal());
                                            } else if (Type.DvrType.HIDVR_PROU.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.HIDVR_PROU.getVal());
                                            } else if (Type.DvrType.HIDVR_PROUE.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.HIDVR_PROUE.getVal());
                                            } else if (Type.DvrType.HS02t.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.HS02t.getVal());
                                            } else if (Type.DvrType.U5a.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.U5a.getVal());
                                            } else if (Type.DvrType.SG09a.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.SG09a.getVal());
                                            } else if (Type.DvrType.HS03t.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.HS03t.getVal());
                                            } else if (Type.DvrType.F6a.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.F6a.getVal());
                                            } else if (Type.DvrType.A50.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.A50.getVal());
                                            } else if (Type.DvrType.W200.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.W200.getVal());
                                            } else if (Type.DvrType.W200S.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.W200S.getVal());
                                            } else if (Type.DvrType.W200D.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.W200D.getVal());
                                            } else if (Type.DvrType.EMOTION.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                                selectedDvr.setModel(Type.DvrType.EMOTION.getVal());
                                            }
                                        }
                                    }
                                    saveDefaultDVR(selectedDvr);
                                }

                                // The six fields build a local Calendar, month minus 1 because
                                // Calendar months start at 0. A missing or non-numeric field
                                // aborts the set, leaving the current time, so no sync follows. If
                                // the DVR differs from the phone by more than 60 000 ms a
                                // time-settings request is sent: DVR 10:00:00 against phone
                                // 10:01:30 differs by 90 000 ms.
                                if (map.size() > 0) {
                                    Calendar calendar = Calendar.getInstance();
                                    try {
                                        calendar.set(Integer.parseInt(map.get("Camera.Preview.MJPEG.TimeStamp.year"))
                                                , Integer.parseInt(map.get("Camera.Preview.MJPEG.TimeStamp.month")) - 1
                                                , Integer.parseInt(map.get("Camera.Preview.MJPEG.TimeStamp.day"))
                                                , Integer.parseInt(map.get("Camera.Preview.MJPEG.TimeStamp.hour"))
                                                , Integer.parseInt(map.get("Camera.Preview.MJPEG.TimeStamp.minute"))
                                                , Integer.parseInt(map.get("Camera.Preview.MJPEG.TimeStamp.second")));
                                    } catch (Exception e) {
                                    }
                                    if (Math.abs(System.currentTimeMillis() - calendar.getTimeInMillis()) > 1000 * 60) {
                                        URL url = CameraCommand.commandCameraTimeSettingsUrl();
                                        if (url != null) {
                                            (new CameraCommand.SendRequest()).executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), url);
                                        }
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Fetches the DVR's timestamp reply only to detect the model before opening live view; no
     * clock check is made here.
     */
    private class GetDvrType2LiveTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            LoadingUtil.showLoadingDialog();
            URL url = CameraCommand.commandTimeStampUrl();
            if (url != null) {
                return CameraCommand.sendRequest(url);
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (!isFinishing()) {
                LoadingUtil.hideLoadingDialog();
                // Any reply mentioning Camera.Preview in any case counts as a DVR answer; an empty
                // or other reply shows the failed-type toast and opens nothing. A null parse map
                // or no selected DVR opens nothing and shows no toast.
                if (!TextUtils.isEmpty(result) && result.toLowerCase().indexOf("Camera.Preview".toLowerCase()) > -1) {
                    HashMap<String, String> map = TextUtil.pareResult(result);
                    if (map != null && selectedDvr != null) {
                        // Same rule as GetDvrDataAsyncTask: A60 by default, replaced by the
                        // matching mode, then saved so the files button routes by the same model.
                        selectedDvr.setModel(Type.DvrType.A60.getVal());
                        if (map.containsKey("mode")) {
                            String dvrMode = map.get("mode");
                            if (!TextUtils.isEmpty(dvrMode)) {
                                if (Type.DvrType.A60.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.A60.getVal());
                                } else if (Type.DvrType.SG09.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.SG09.getVal());
                                } else if (Type.DvrType.HIDVR.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.HIDVR.getVal());
                                } else if (Type.DvrType.F6.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.F6.getVal());
                                } else if (Type.DvrType.HIDVR_PRO.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.HIDVR_PRO.getVal());
                                } else if (Type.DvrType.HiDVR_F6.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.HiDVR_F6.getVal());
                                } else if (Type.DvrType.SG09_HLA.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.SG09_HLA.getVal());
                                } else if (Type.DvrType.HZ_X1.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.HZ_X1.getVal());
                                } else if (Type.DvrType.HS01.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.HS01.getVal());
                                } else if (Type.DvrType.HS02.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.HS02.getVal());
                                } else if (Type.DvrType.HS03.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.HS03.getVal());
                                } else if (Type.DvrType.F5.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.F5.getVal());
                                } else if (Type.DvrType.wHIDVR.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.wHIDVR.getVal());
                                } else if (Type.DvrType.wLIPSTICK.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.wLIPSTICK.getVal());
                                } else if (Type.DvrType.wSG09p.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.wSG09p.getVal());
                                } else if (Type.DvrType.SG09p.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.SG09p.getVal());
                                } else if (Type.DvrType.SG09p.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.SG09p.getVal());
                                } else if (Type.DvrType.wF6.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.wF6.getVal());
                                } else if (Type.DvrType.wAIWAYS.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.wAIWAYS.getVal());
                                } else if (Type.DvrType.wINFINITI.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.wINFINITI.getVal());
                                } else if (Type.DvrType.wEMOTION.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.wEMOTION.getVal());
                                } else if (Type.DvrType.HIDVR_PROU.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.HIDVR_PROU.getVal());
                                } else if (Type.DvrType.HIDVR_PROUE.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.HIDVR_PROUE.getVal());
                                } else if (Type.DvrType.HS02t.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.HS02t.getVal());
                                } else if (Type.DvrType.U5a.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.U5a.getVal());
                                } else if (Type.DvrType.SG09a.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.SG09a.getVal());
                                } else if (Type.DvrType.HS03t.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.HS03t.getVal());
                                } else if (Type.DvrType.F6a.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.F6a.getVal());
                                } else if (Type.DvrType.A50.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.A50.getVal());
                                } else if (Type.DvrType.W200.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.W200.getVal());
                                } else if (Type.DvrType.W200S.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.W200S.getVal());
                                } else if (Type.DvrType.W200D.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.W200D.getVal());
                                } else if (Type.DvrType.EMOTION.getVal().toLowerCase().equalsIgnoreCase(dvrMode)) {
                                    selectedDvr.setModel(Type.DvrType.EMOTION.getVal());
                                }
                            }
                        }
                        saveDefaultDVR(selectedDvr);
                        // The live screen opens for every detected model with the same arguments.
                        startActivity(A60RealTimeViewActivity.initIntent(getActivity(), deviceName, iotId, true));
                    }
                } else {
                    ToastUtil.toast(getResources().getString(R.string.tip_get_dvr_type_failed));
                }
            }
        }
    }

    private void saveDefaultDVR(DvrDeviceEntity dvr) {
        // The whole entity is stored as JSON; the files button reads it back and uses only its
        // model.
        String device = gson.toJson(dvr);
        SpUtil.putString("default_dvr_device", device);
    }

    private void clearDefaultDVR() {
        // An empty string makes the later Gson read return null rather than a stale entity.
        SpUtil.putString("default_dvr_device", "");
    }

    /************
     * 有服务器升级数据时
     ***********/
    @Override
    public void showUpdateVersion(ArrayList<NewBoxVersionEntity> verionList) {
        // Either answer may arrive first; showUpdateBox shows nothing until the box version is
        // also known.
        versionlist = verionList;
        showUpdateBox();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only String notifications from BoxUpdateObservable are used, and they are passed on as
        // progress text.
        if (o instanceof BoxUpdateObservable) {
            BoxUpdateObservable observable = (BoxUpdateObservable) o;
            if (arg instanceof String) {
                showProgress((String) arg);
            }
        }
    }

    //DVR显示名称设置
    private void setDVRListName() {
        // Copies custom names from dvr_name_list onto entries whose MAC is an exact key; entries
        // without a saved name keep theirs, and a parse failure or empty map changes nothing.
        if (dvrDeviceList != null && dvrDeviceList.size() > 0) {
            String json = SpUtil.getString("dvr_name_list", "");
            HashMap<String, String> dvrmap = null;
            if (!TextUtils.isEmpty(json)) {
                try {
                    dvrmap = new Gson().fromJson(json, HashMap.class);
                } catch (Exception e) {
                }
            }
            if (dvrmap != null && dvrmap.size() > 0) {
                for (DvrDeviceEntity entity : dvrDeviceList) {
                    if (dvrmap.containsKey(entity.getMacAddress())) {
                        entity.setDvrname(dvrmap.get(entity.getMacAddress()));
                    }
                }
            }
        }
    }

    /**
     * 更新版本弹窗只显示一次
     */
    private boolean isShowUpdate = false;

    /**
     * Builds the dialog once. Its show() override displays it only on the first call per activity
     * instance, even after dismissal; dismissing resets the button to its start label and
     * re-enables it, and showing it hides any loading dialog.
     */
    private void showUpdateVersionDialog() {
        if (mBoxUpdateDialog == null || tv_update_box_version == null) {
            mBoxUpdateDialog = new Dialog(this, R.style.DialogTheme) {
                @Override
                public void show() {
                    if (!isShowUpdate) {
                        isShowUpdate = true;
                        super.show();
                    }
                }
            };
            View mView = LayoutInflater.from(this).inflate(R.layout.update_box_version_layout, null, false);
            mBoxUpdateDialog.setCanceledOnTouchOutside(false);
            mBoxUpdateDialog.setContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mBoxUpdateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    tv_update_box_version.setText(R.string.start_update_version);
                    tv_update_box_version.setEnabled(true);
                }
            });
            mBoxUpdateDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    LoadingUtil.hideLoadingDialog();
                }
            });

            tv_update_box_version = (TextView) mView.findViewById(R.id.tv_update_box_version_btn);
            tv_update_box_version.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends {"cmd":"ota","value":url} through AppService, adding model only for a
                    // WHALE boxType. The button then shows 0 in the progress text and stays
                    // disabled until the dialog is dismissed. Nothing is sent if no version was
                    // chosen or the service is not bound.
                    if (mBoxUpdateDialog != null && mBoxUpdateDialog.isShowing() && selectVersionEntity != null) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("cmd", "ota");
                            jsonObject.put("value", selectVersionEntity.getUrl());
                            if (Type.BoxMode.WHALE.getVal().equalsIgnoreCase(boxType)) {
                                jsonObject.put("model", boxType);
                            }
                            if (mAppService != null) {
                                mAppService.send(jsonObject.toString());
                                String progress = BoxMainActivity.this.getString(R.string.box_download_version_progress).replace("{0}", 0 + "");
                                tv_update_box_version.setText(progress);
                                tv_update_box_version.setEnabled(false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            iv_update_box_close = (ImageView) mView.findViewById(R.id.update_box_version_close);
            iv_update_box_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the close icon dismisses it, since touches outside are disabled above.
                    if (mBoxUpdateDialog != null && mBoxUpdateDialog.isShowing()) {
                        mBoxUpdateDialog.dismiss();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what initView and onResume set up: the pending timer, the open dialog, the
        // service binding and the observer registration.
        if (cmdModelTimer != null) {
            cmdModelTimer.cancel();
        }
        if (mBoxUpdateDialog != null && mBoxUpdateDialog.isShowing()) {
            mBoxUpdateDialog.dismiss();
        }
        if (mConnection != null) {
            unbindService(mConnection);
            mAppService = null;
        }
        BoxUpdateObservable.getInstance().deleteObserver(this);
    }

    public void showProgress(String msg) {
        // The last space-separated word of msg fills the {0} slot: "download 45" shows 45. Any msg
        // containing 100 anywhere, such as "download 100", toasts the finish tip and dismisses the
        // dialog. Messages arriving while the dialog is hidden are ignored.
        if (mBoxUpdateDialog != null && mBoxUpdateDialog.isShowing() && !TextUtils.isEmpty(msg)) {
            try {
                String progress = BoxMainActivity.this.getString(R.string.box_download_version_progress);
                String[] parts = msg.split(" ");
                progress = progress.replace("{0}", parts[parts.length - 1]);
                tv_update_box_version.setText(progress);
                if (msg.indexOf("100") > -1) {
                    ToastUtil.toast(R.string.box_download_version_tip, Toast.LENGTH_LONG);
                    mBoxUpdateDialog.dismiss();
                }
            } catch (Exception e) {
            }
        }
    }

    private void setDvrTime(String result) {
        if (!isFinishing() && result != null) {
            String[] lines = result.split(System.getProperty("line.separator"));
            for (String line : lines) {
                if (line.toLowerCase().indexOf("mode".toLowerCase()) > -1) {
                    String[] val = line.trim().split("=");
                    if (val.length == 2 && selectedDvr != null) {
                        selectedDvr.setModel(val[1]);
                        String device = gson.toJson(selectedDvr);
                        SpUtil.putString("default_dvr_device", device);
                    }
                }
            }
        }
    }

    //切换wifi
    private class SetNetworkAsyncTask extends AsyncTask<String, Integer, String> {
        String eventType = "";

        /**
         * The event name is fixed at construction, since doInBackground and onPostExecute both
         * switch on it.
         */
        public SetNetworkAsyncTask(String eventType) {
            this.eventType = eventType;
        }

        @Override
        protected String doInBackground(String... strings) {
            // Only PUT_NET_WORK_INFO builds a URL, from the IP, name and password in that order;
            // with fewer than three arguments or another event nothing is sent and null is
            // returned.
            URL url = null;
            switch (eventType) {
                case PUT_NET_WORK_INFO:
                    if (strings.length >= 3) {
                        url = CameraCommand.putNetWorkInfo(strings[0], strings[1], strings[2]);
                    }
                    break;
            }
            String result = null;
            if (url != null) {
                result = CameraCommand.sendRequest(url);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (TextUtils.isEmpty(s) || s.contains("709")) {
                switch (eventType) {
                    case PUT_NET_WORK_INFO:
                        ToastUtil.toast(getResources().getString(R.string.update_box_wifi_finish));
                        break;
                }
            } else {
                switch (eventType) {
                    case PUT_NET_WORK_INFO:
                        ToastUtil.toast(getResources().getString(R.string.update_box_wifi_finish));
                        break;
                }
            }
        }
    }

    //连接状态与重命名窗体的点击事件
    class OnMyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The status line acts as an add-DVR link only while the list is empty; like the add
            // icons, it needs a connected socket and both hotspot credentials.
            if (v.getId() == R.id.tv_connect_state) {
                if (socketClientDemo.isConnected()) {
                    if (!TextUtils.isEmpty(SSIDName) && !TextUtils.isEmpty(SSIDPassword)) {
                        startActivity(AddDvrActivity.initIntent(BoxMainActivity.this, SSIDName, SSIDPassword));
                    } else {
                        ToastUtil.toast(getString(R.string.wait));
                    }
                } else {
                    ToastUtil.toast(getString(R.string.box_not_link_hint));
                }
            } else if (v.getId() == R.id.tv_rename_dvr_sure) {
                // The trimmed name must be non-empty and the entity must have an IP. The name is
                // stored under the entity's MAC by reading, changing and writing the whole map, so
                // other names survive: {"A":"Rear"} plus Front for MAC B saves
                // {"A":"Rear","B":"Front"}.
                if (TextUtils.isEmpty(et_dvr_name.getText().toString().trim())) {
                    ToastUtil.toast(R.string.device_name_not_empty);
                } else if (TextUtils.isEmpty(renameEntity.getIpAddressString())) {
                    ToastUtil.toast(R.string.device_mac_not_empty);
                } else {
                    String json = SpUtil.getString("dvr_name_list", "");
                    HashMap<String, String> dvrmap = null;
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            dvrmap = new Gson().fromJson(json, HashMap.class);
                        } catch (Exception e) {
                        }
                    }
                    if (dvrmap == null) {
                        dvrmap = new HashMap<>();
                    }
                    dvrmap.put(renameEntity.getMacAddress(), et_dvr_name.getText().toString().trim());
                    json = new Gson().toJson(dvrmap);
                    SpUtil.putString("dvr_name_list", json);
                    renameEntity.setDvrname(et_dvr_name.getText().toString().trim());
                    deviceListAdapter.notifyDataSetChanged();
                    renamePopupWindow.dismiss();
                    // The status line is changed directly only when the renamed DVR is the
                    // selected one.
                    if (selectedDvr != null && renameEntity.getMacAddress().equalsIgnoreCase(selectedDvr.getMacAddress())) {
                        connectStateTv.setText(et_dvr_name.getText().toString().trim());
                    }
                    ToastUtil.toast(R.string.device_name_success);
                }
            } else if (v.getId() == R.id.tv_rename_dvr_cancel && renamePopupWindow != null && renamePopupWindow.isShowing()) {
                // Cancel closes the popup without saving anything.
                renamePopupWindow.dismiss();
            }
        }
    }
}
