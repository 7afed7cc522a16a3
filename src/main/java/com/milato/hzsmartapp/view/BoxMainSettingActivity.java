/*
 * Shows a box's settings menu, opens its sub-screens and runs a firmware upgrade of the box over a
 * socket connection. onCreate registers with EventBus, binds AppService, observes
 * BoxUpdateObservable, connects the socket, builds the upgrade dialog and asks the box for its
 * version. Socket replies arrive in onSocketReceiveMsg; the version reply goes through BoxHandler,
 * and the presenter's version list arrives in showUpdateVersion, and both call showUpdateBox,
 * which opens the dialog only once both are present. The dialog's button sends an "ota" command
 * through AppService, and progress strings come back through update and showProgress. onDestroy
 * undoes the timer, binding and both registrations.
 */
package com.milato.hzsmartapp.view;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obririx.entity.BoxVersionEntity;
import com.obririx.entity.ResultEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.socket.SocketClientDemo;
import com.obririx.socket.SocketUtil;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ToastUtil;
import com.google.gson.Gson;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.component.AppService;
import com.milato.hzsmartapp.contract.BoxInfoContract;
import com.milato.hzsmartapp.contract.BoxMainConstract;
import com.milato.hzsmartapp.entity.JDAuthInfoEntity;
import com.milato.hzsmartapp.entity.NewBoxVersionEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.observer.BoxUpdateObservable;
import com.milato.hzsmartapp.presenter.BoxInfoPresenter;
import com.milato.hzsmartapp.presenter.BoxMainPresenter;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.jd.smartcloudmobilesdk.authorize.AuthorizeManager;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BoxMainSettingActivity extends BaseActivity implements View.OnClickListener, Observer, BoxMainConstract.IView,BoxInfoContract.IView{
    private String Tag = getClass().getSimpleName();
    private NaviView nv_top = null;
    private RelativeLayout rl_setting_userlist = null;
    private RelativeLayout rl_setting_deviceinfo = null;
    private RelativeLayout rl_setting_common = null;
    private RelativeLayout rl_setting_alarm = null;
    private RelativeLayout rl_setting_jsauth= null;
    private RelativeLayout rl_setting_bluetooth = null;
    private String iotId;
    private String deviceName;
    private TextView tv_box_version = null;

    private TextView tv_box_update = null;

    private TextView tv_update_progress = null;

    private Intent mIntent = null;
    /**
     * Message code that tells BoxHandler the message carries the box's get_box_version result.
     */
    private static final int HANDLER_GET_BOX_VERSION = 11;
    /**
     * Read from the launching intent and only forwarded to the user list screen.
     */
    private boolean isBind = false;


    private BoxVersionEntity boxVersionEntity = null; //盒子版本实例
    /**
     * Chosen by showUpdateBox from versionlist; its URL is what the dialog's upgrade button sends,
     * and the button does nothing while it is null.
     */
    private NewBoxVersionEntity selectVersionEntity = null;//盒子当前版本实例
    private ArrayList<NewBoxVersionEntity> versionlist = null;//服务器返回所有盒子最新版本集合
    private Dialog mBoxUpdateDialog = null; //升级盒子
    private TextView tv_update_box_version = null;
    /**
     * Created while the activity is constructed on the main thread, so the Handler binds to the
     * main looper and handleMessage runs on the UI thread.
     */
    private BoxHandler boxHandler = new BoxHandler();
    private ImageView iv_update_box_close = null;

    /**
     * Set when the bind completes, null before that and after onDestroy; the upgrade button
     * returns without sending anything while it is null.
     */
    private AppService mAppService = null;
    private ServiceConnection mConnection = null;

    private BoxMainConstract.IPresenter mPresenter = null;
    private BoxInfoContract.IPresenter mBoxInfoPresenter = null;

    private SocketClientDemo socketClientDemo;

    /**
     * Reset to false on every onResume and set true by cmdModelTimer 1500 ms later; until then the
     * update button skips the presenter's version-list request.
     */
    private boolean isVerfyBoxMode = false; //true表示需要校验完了
    /**
     * Last mode reported by a get_model reply, empty until one arrives; it picks which version
     * list is requested and is added to the ota command as "model".
     */
    private String boxMode = "";
    private Timer cmdModelTimer = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.box_main_setting_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        // Registered before initData sends socket commands, so their replies can reach the
        // @Subscriber methods.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView(){
        nv_top = findViewById(R.id.nv_box_main_setting_top);
        rl_setting_userlist = findViewById(R.id.rl_box_main_setting_userlist);
        rl_setting_deviceinfo = findViewById(R.id.rl_box_main_setting_deviceinfo);
        rl_setting_common = findViewById(R.id.rl_box_main_setting_common);
        rl_setting_alarm = findViewById(R.id.rl_box_main_setting_alarm);

        tv_box_version = findViewById(R.id.tv_box_main_setting_version);
        tv_box_update = findViewById(R.id.tv_box_main_setting_update);
        tv_update_progress = findViewById(R.id.tv_box_main_setting_version_progress);
        rl_setting_jsauth = (RelativeLayout) findViewById(R.id.rl_box_main_setting_jdauth);
        // Hidden until a get_model reply reports the WHALE mode.
        rl_setting_jsauth.setVisibility(View.GONE);

        rl_setting_bluetooth = findViewById(R.id.rl_box_main_setting_bluetooth);
    }
    private void initData(){
        mPresenter = new BoxMainPresenter(this);
        mBoxInfoPresenter = new BoxInfoPresenter(this);
        iotId = getIntent().getStringExtra("iotId");
        deviceName = getIntent().getStringExtra("deviceName");
        isBind = getIntent().getBooleanExtra("isBind",false);
        //建立连接对象
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                //通过IBinder对象获取服务对象
                AppService.MyBinder myBinder = (AppService.MyBinder) iBinder;
                // Only from here on can the upgrade dialog send the ota command.
                mAppService = myBinder.getService();
            }
            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        //构建意图对象
        Intent intent = new Intent(this, AppService.class);
        //绑定服务，传递参数intent与mConnection，BIND_AUTO_CREATE表示有绑定者时自动创建服务
        bindService(intent, mConnection, BIND_AUTO_CREATE);


        // The observable delivers download progress strings to update(); the observer is removed
        // in onDestroy.
        BoxUpdateObservable.getInstance().addObserver(this);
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
        rl_setting_userlist.setOnClickListener(this);
        rl_setting_deviceinfo.setOnClickListener(this);
        rl_setting_common.setOnClickListener(this);
        rl_setting_alarm.setOnClickListener(this);
        tv_box_version.setOnClickListener(this);
        tv_box_update.setOnClickListener(this);
        rl_setting_jsauth.setOnClickListener(this);
        rl_setting_bluetooth.setOnClickListener(this);
        // The socket is set up and the dialog built before the version request, so the reply's
        // call to showUpdateBox finds mBoxUpdateDialog non-null.
        initBoxSocket();
        showUpdateVersionDialog();
        if(socketClientDemo != null) {
            socketClientDemo.sendCommand("get_box_version");
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen asks again for the box mode and blocks the version-list
        // request until the timer fires.
        isVerfyBoxMode = false;
        if(socketClientDemo != null) {
            socketClientDemo.sendCommand("get_model");
        }
        // Cancels any earlier timer so only one 1500 ms window is pending at a time.
        if(cmdModelTimer != null) {
            cmdModelTimer.cancel();
            cmdModelTimer = null;
        }
        cmdModelTimer = new Timer();
        // Fires after 1500 ms whether or not a get_model reply came back, then marks the mode as
        // checked and hides the loading dialog.
        cmdModelTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so the field update and dialog call
                // are moved to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isVerfyBoxMode = true;
                        LoadingUtil.hideLoadingDialog();
                        if(cmdModelTimer != null) {
                            cmdModelTimer.cancel();
                            cmdModelTimer = null;
                        }
                    }
                });
            }
        }, 1500);
    }

    /**
     * 初始化socket客户端
     */
    private void initBoxSocket() {
        //与盒子建立连接
        socketClientDemo = SocketUtil.getSocketClientDemo();
        // Reuses the shared client from SocketUtil and only opens a new connection when none
        // exists or it is disconnected.
        if(socketClientDemo == null || !socketClientDemo.isConnected()) {
            socketClientDemo = SocketUtil.connectSocketClient();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.rl_box_main_setting_userlist) {
            mIntent = new Intent(this, BoxMainSettingUserListActivity.class);
            mIntent.putExtra("iotId", iotId);
            mIntent.putExtra("deviceName", deviceName);
            mIntent.putExtra("isBind", isBind);
            startActivity(mIntent);
        } else if (v.getId() == R.id.rl_box_main_setting_deviceinfo) {
            mIntent = new Intent(this, BoxMainSettingDeviceActivity.class);
            startActivity(mIntent);
        }else if (v.getId() == R.id.rl_box_main_setting_common) {
            mIntent = new Intent(this, BoxMainSettingCommonActivity.class);
            startActivity(mIntent);
        }else if (v.getId() == R.id.rl_box_main_setting_alarm) {
            mIntent = new Intent(this, BoxMainSettingAlarmActivity.class);
            startActivity(mIntent);
        }else if(v.getId() == R.id.tv_box_main_setting_version){

        }else if(v.getId() == R.id.tv_box_main_setting_update){
            // Clearing both forces showUpdateBox to wait for a fresh version list and a fresh box
            // version for this click before it can show anything.
            versionlist = null;
            boxVersionEntity = null;
            // Before the 1500 ms window ends no list is requested, so the version reply alone
            // leaves versionlist null and showUpdateBox does nothing.
            if(isVerfyBoxMode){
                if(Type.BoxMode.WHALE.getVal().equalsIgnoreCase(boxMode)){
                    //请求微鲸升级列表
                    mPresenter.getJDNewVersion();
                }else {
                    // 请求盒子最新版本
                    mPresenter.getNewVersion();
                }
            }
            // The box's reply goes through BoxHandler, which calls showUpdateBox to pair it with
            // the list.
            if(socketClientDemo != null) {
                socketClientDemo.sendCommand("get_box_version");
            }
        }else if(v.getId() == R.id.rl_box_main_setting_jdauth){
            mIntent = new Intent(this, JDBoxAuthActivity.class);
            mIntent.putExtra("deviceName", deviceName);
            startActivity(mIntent);
        }else if(v.getId() == R.id.rl_box_main_setting_bluetooth){
            mIntent = new Intent(this, BluetoothListActivity.class);
            startActivity(mIntent);
        }
    }

    @Subscriber(tag = "ON_SOCKET_RECEIVE_MSG")
    private void onSocketReceiveMsg(String msg) {
        // Any socket reply hides the loading dialog before it is parsed.
        LoadingUtil.hideLoadingDialog();
        ResultEntity result = new Gson().fromJson(msg, ResultEntity.class);
        if(result == null)
            return;
        switch (result.getCmd()) {
            case "get_box_version":
                // The result is parsed here and again in BoxHandler, which applies it to the view
                // on the UI thread.
                boxVersionEntity = new Gson().fromJson(String.valueOf(result.getResult()), BoxVersionEntity.class);
                Message msgVersion = new Message();
                msgVersion.obj = result.getResult();
                msgVersion.what = HANDLER_GET_BOX_VERSION;
                boxHandler.sendMessage(msgVersion);
                break;
            case "set_genius_voice_type":
                ToastUtil.toast(R.string.set_sound_type_success);
                break;
            case "get_model"://返回当前盒子模式
                // The result is cast to String, so a get_model reply must carry a string value.
                boxMode = (String) result.getResult();
                // The WHALE mode reveals the auth row and, when a device name was passed in,
                // requests box info and user through the info presenter.
                if(Type.BoxMode.WHALE.getVal().equalsIgnoreCase(boxMode)) {
                    rl_setting_jsauth.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(deviceName)){
                        mBoxInfoPresenter.requestBoxInfoAndUser(deviceName);
                    }
                } else {
                    rl_setting_jsauth.setVisibility(View.GONE);
                }
                break;
            case "cmd_ota_download_progress":

                break;
            default:
                break;
        }
    }

    @Subscriber(tag = "SOCKET_CONNECT_STATUS")
    private void socketConnectStatus(int what) {
        // Status 0 keeps the screen open; any other value closes it.
        switch (what) {
            case 0:
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * 显示更新盒子版本弹窗
     */
    private void showUpdateBox() {
        // Cleared first so a stale choice from an earlier list is never sent.
        selectVersionEntity = null;
        if(versionlist != null && boxVersionEntity != null){
            if(versionlist.size() > 0) {
                try {
                    NewBoxVersionEntity maxVersion = null;//最大版本
                    // One pass finds the entry with the highest code and the entry whose code
                    // equals the box's current version string.
                    for (NewBoxVersionEntity entity : versionlist) {
                        if (maxVersion == null) {

                            maxVersion = entity;
                        } else if (entity.getCode() > maxVersion.getCode()) {
                            //判定最大版本
                            maxVersion = entity;
                        }
                        if (boxVersionEntity.getCurVersion().equalsIgnoreCase("" + entity.getCode())) {
                            //获取当前版本完整差分包信息
                            selectVersionEntity = entity;
                        }
                    }
                    // Example: box at "5", list codes 5 (to 6), 6 and 7; the entry for code 5 is
                    // found, but its to value 6 is below the max code 7, so the code 7 entry is
                    // chosen. With no entry for the current version, the max is used.
                    if (selectVersionEntity == null) {
                        //获取当前版本完整差分包信息
                        selectVersionEntity = maxVersion;
                    } else if (selectVersionEntity.getTo() < maxVersion.getCode()) {
                        //当前获取的最大差分包与遍历出来的最大版本存在差距，需要将最大版本信息修改为最大差分包信息
                        selectVersionEntity = maxVersion;
                    }
                    if(boxVersionEntity != null && boxVersionEntity.getCurVersion() != null && maxVersion != null) {
                        if (socketClientDemo != null && socketClientDemo.isConnected()) {

                            // If the current version is not an integer, code1 stays 0 and the
                            // "latest version" toast is shown instead of the dialog.
                            int code1 = 0;
                            int code2 = 0;
                            try {
                                code1 = Integer.parseInt(boxVersionEntity.getCurVersion());
                                code2 = maxVersion.getCode();
                            } catch (Exception e) {

                            }
                            // Example: current 5 and max 7 open the dialog; current 7 and max 7
                            // give the "latest" toast. When the socket is not connected neither
                            // happens.
                            if (code1 > 0 && code2 > 0 && code2 > code1) {
                                if (mBoxUpdateDialog != null) {
                                    //正常提示盒子升级
                                    mBoxUpdateDialog.show();
                                }
                            } else {
                                ToastUtil.toast(R.string.app_version_latest);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 显示盒子固件版本更新弹窗
     */
    private void showUpdateVersionDialog() {
        // Built once and reused; each later showUpdateBox only calls show().
        if (mBoxUpdateDialog == null 
                || tv_update_box_version == null) {
            mBoxUpdateDialog = new Dialog(this, R.style.DialogTheme);
            View mView = LayoutInflater.from(this).inflate(R.layout.update_box_version_layout, null);
            mBoxUpdateDialog.setCanceledOnTouchOutside(false);
            mBoxUpdateDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mBoxUpdateDialog.setContentView(mView);
            mBoxUpdateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Dismissing the dialog resets the button text and re-enables it for the next
                    // upgrade.
                    tv_update_box_version.setText(R.string.start_update_version);
                    tv_update_box_version.setEnabled(true);
                }
            });


            tv_update_box_version = (TextView) mView.findViewById(R.id.tv_update_box_version_btn);
            tv_update_box_version.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The command is sent only while the dialog is showing and a version has been
                    // chosen.
                    if (mBoxUpdateDialog == null)
                        return;
                    if ((!mBoxUpdateDialog.isShowing()))
                        return;
                    if (selectVersionEntity == null)
                        return;
                    // Sends {"cmd":"ota","value":<url>} through AppService, adding "model" only
                    // when a mode is known.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("cmd", "ota");
                        jsonObject.put("value", selectVersionEntity.getUrl());
                        if(!TextUtils.isEmpty(boxMode)){
                            jsonObject.put("model", boxMode);
                        }
                        if(mAppService != null) {
                            mAppService.send(jsonObject.toString());
                        } else {
                            // Without a bound service the button keeps its text and stays enabled.
                            return;
                        }
                        // Shows 0 progress and disables the button so the ota command is not sent
                        // twice; the dismiss listener re-enables it.
                        String progress = getString(R.string.box_download_version_progress).replace("{0}", "0");
                        tv_update_box_version.setText(progress);
                        tv_update_box_version.setEnabled(false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            iv_update_box_close = (ImageView) mView.findViewById(R.id.update_box_version_close);
            iv_update_box_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mBoxUpdateDialog != null && mBoxUpdateDialog.isShowing()){
                        mBoxUpdateDialog.dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void showUpdateVersion(ArrayList<NewBoxVersionEntity> list) {
        // A list that arrives after finish() is ignored.
        if(!isFinishing()){
            versionlist = list;
            showUpdateBox();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof BoxUpdateObservable) {
            BoxUpdateObservable observable = (BoxUpdateObservable) o;
            // Only String arguments are treated as progress; other values are ignored.
            if(arg instanceof String){
                String msg = (String)arg;
                showProgress(msg);
            }
        }
    }

    public void showProgress(String msg){
        if(TextUtils.isEmpty(msg))
            return;
        try {
            String progress = getString(R.string.box_download_version_progress);
            String downloaded = getString(R.string.box_downloaded_progress);
            // The last space-separated token is the progress value, e.g. "download 45" puts "45"
            // into both texts.
            String[] m = msg.split(" ");
            progress = progress.replace("{0}", m[m.length - 1]);
            downloaded = downloaded.replace("{0}", m[m.length - 1]);
            if (mBoxUpdateDialog != null
                    && mBoxUpdateDialog.isShowing()) {
                tv_update_box_version.setText(progress);
                // Any "100" anywhere in the message, e.g. "download 100", counts as complete: a
                // long toast is shown and the dialog dismissed, which resets its button.
                if (msg.indexOf("100") > -1) {
                    ToastUtil.toast(R.string.box_download_version_tip, Toast.LENGTH_LONG);
                    mBoxUpdateDialog.dismiss();
                }
            }
            // The page's progress text is updated whether or not the dialog is showing; any
            // exception in this method is swallowed.
            tv_update_progress.setText(downloaded);
        } catch (Exception e) {

        }
    }

    @Override
    public void showBoxInfo(boolean isSuccess, int code, ResponeXLEntity<String> obj) {

    }

    @Override
    public void showBoxInfoAndUser(boolean isSuccess, int code, ResponeXLEntity<String> obj, JDAuthInfoEntity object) {
        // Presenter results arriving after the activity is destroyed are dropped.
        if(isDestroyed())
            return;
        if(isSuccess){
            // The loading dialog is hidden only on success.
            LoadingUtil.hideLoadingDialog();
            if (obj != null &&  obj.isSuccess()) {
                if(object == null || TextUtils.isEmpty(object.getUser_nick())){

                } else {

                }
            }
        }
    }

    @Override
    public void showAccessToken(boolean isSuccess, int code, ResponeXLEntity<String> obj,JDAuthInfoEntity entity) {
        if(isDestroyed())
            return;
        // On success with a token, the token is registered with AuthorizeManager and also sent to
        // the box as the set_jd_auth command parameter.
        if(isSuccess && entity != null && !TextUtils.isEmpty(entity.getAccess_token())){
            if(entity == null || TextUtils.isEmpty(entity.getUser_nick())){

            }else {

            }
            if(!TextUtils.isEmpty(entity.getAccess_token())){
                AuthorizeManager.getInstance().registerAccessToken(entity.getAccess_token());
                ArrayList<String> params = new ArrayList<>();
                params.add(entity.getAccess_token());
                socketClientDemo.sendCommand("set_jd_auth",params );
            }
            Toast.makeText(this, R.string.jd_box_change_jdauth_tip5, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.jd_box_change_jdauth_tip6, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showCancelJDAuth(boolean isSuccess, int code, ResponeXLEntity<String> obj) {

    }

    @Override
    public void showJDUserInfo(boolean isSuccess, JSONObject jobject) {

    }

    @Override
    public void setJDFeedID(boolean isSuccess, JSONObject jobject) {

    }

    public class BoxHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Runs on the UI thread, so the version text can be set here before showUpdateBox
                // pairs the version with the list.
                case HANDLER_GET_BOX_VERSION:
                    try {
                        boxVersionEntity = new Gson().fromJson(String.valueOf(msg.obj), BoxVersionEntity.class);
                    } catch (Exception e){

                    }
                    if(boxVersionEntity != null)
                        tv_box_version.setText(""+boxVersionEntity.getCurVersion());
                    showUpdateBox();
                    break;
                 default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending mode timer so it does not run against a destroyed activity.
        if(cmdModelTimer != null) {
            cmdModelTimer.cancel();
            cmdModelTimer = null;
        }
        if(mConnection != null){
            // Releases the binding made in initData and clears the service so nothing is sent
            // through it afterwards.
            unbindService(mConnection);
            mAppService = null;
        }
        LoadingUtil.hideLoadingDialog();
        // Unregistering stops EventBus and the observable from delivering socket replies and
        // progress to the finished activity.
        EventBus.getDefault().unregister(this);
        BoxUpdateObservable.getInstance().deleteObserver(this);
    }
}
