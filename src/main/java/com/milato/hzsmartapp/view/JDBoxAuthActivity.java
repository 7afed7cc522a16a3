/*
 * Manages whether a box device is authorized to a remote account and shows that account's nickname
 * and avatar. On each start it sends "get_model" over the shared socket client and arms a 1.5 s
 * fallback timer. The reply comes back through the EventBus tag ON_SOCKET_RECEIVE_MSG, and for a
 * WHALE box the presenter is asked for box info and user. Presenter results return through the
 * IView callbacks, which lead to user info, to device activation for a feed id, or to the
 * authorization dialog. A granted code is exchanged for an access token, and the token is pushed
 * to the box with "set_jd_auth"; cancelling pushes "null" instead.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obririx.entity.ResultEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.socket.SocketClientDemo;
import com.obririx.socket.SocketUtil;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.net.CameraCommand;
import com.google.gson.Gson;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.contract.BoxInfoContract;
import com.milato.hzsmartapp.entity.JDAuthInfoEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.presenter.BoxInfoPresenter;
import com.milato.hzsmartapp.support.JDAuthBoxDialog;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.util.XGlideUtil;
import com.jd.smartcloudmobilesdk.authorize.AuthorizeCallback;
import com.jd.smartcloudmobilesdk.authorize.AuthorizeManager;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the presenter's view: every request goes through mPresenter, and the answer arrives in
 * one of the show/set callbacks below, each of which first checks isDestroyed because it can
 * arrive after the screen is gone.
 */
public class JDBoxAuthActivity extends BaseActivity implements View.OnClickListener, BoxInfoContract.IView {

    private String Tag = getClass().getSimpleName();

    private TextView tv_change_jdauth = null;
    private NaviView nv_top = null;
    /**
     * Shared socket client taken from SocketUtil; it is replaced by a fresh connection wherever it
     * is found null or disconnected.
     */
    private SocketClientDemo socketClientDemo = null;

    /**
     * One-shot fallback for "get_model". The socket reply cancels it and sets it to null, and the
     * timer clears itself after it fires, so at most one is pending.
     */
    private Timer cmdModelTimer = null;
    /**
     * One-shot timer armed by getJDAuth; the "get_jd_auth" reply cancels it and sets it to null.
     */
    private Timer cmdAuthTimer = null;

    private BoxInfoContract.IPresenter mPresenter = null;

    /**
     * Read from the "deviceName" intent extra and passed as both device arguments of
     * getAccessToken; a null or empty value blocks the info and authorize requests that check it.
     */
    private String boxImei = "";
    /**
     * Model string from the "get_model" reply, compared case-insensitively with the WHALE mode
     * value; the fallback timer also trims it first.
     */
    private String boxType = "";

    private JDAuthBoxDialog mJDAuthBoxDialog = null;

    private TextView tv_jd_uname = null;
    private LinearLayout ll_user_info = null;

    private TextView tv_start_jdauth = null;
    private ImageView iv_user_icon = null;

    private TextView tv_cancel_auth = null;

    /**
     * Current authorization info. It is set by showBoxInfoAndUser, which may set it to null, and
     * by showAccessToken; cancelling needs it non-null for its feed id and token.
     */
    private JDAuthInfoEntity mJDAuthInfoEntity = null;

    /**
     * Set when the dialog's authorization returns a code. While true, the server-message toast in
     * showBoxInfoAndUser's failure branch is skipped, and that method clears it at its end.
     */
    public boolean isFinishAuth = false;

    /**
     * Entity waiting for a feed id from getJDFeedID; setJDFeedID writes the parsed id into it.
     */
    private JDAuthInfoEntity deviceAuthInfo = null;

    /**
     * Time of the last box info request sent from a socket reply. For example, replies at 5000 ms
     * and 5600 ms give a gap of 600, which is not above 1000, so the second one only hides the
     * loading dialog.
     */
    private long authIntervalTime = 0L;

    /**
     * Registers with EventBus before anything is sent, so socket replies are received; onDestroy
     * undoes this. initView builds the presenter and initData reads boxImei, and both run before
     * onStart sends "get_model".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jd_box_change_auth_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        // The presenter keeps this activity as its view and answers through the IView methods.
        mPresenter = new BoxInfoPresenter(this);
        nv_top = findViewById(R.id.nv_jd_auth_top);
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
        mJDAuthBoxDialog = new JDAuthBoxDialog(this);
        // The dialog's confirm action authorizes only when boxImei is known. The returned code is
        // exchanged for a token, which ends in showAccessToken.
        mJDAuthBoxDialog.setCallback(new JDAuthBoxDialog.Callback() {
            @Override
            public void onSure() {
                if (!TextUtils.isEmpty(boxImei)){
                    AuthorizeManager.getInstance().authorize("YOUR_JD_APP_KEY", "https://miniapp.example/anon/jdApi/oauth.hz", "", new AuthorizeCallback() {
                        @Override
                        public void onResponse(String code, String state) {
                            Log.e(Tag, "code=" + code);
                            isFinishAuth = true;
                            mPresenter.getAccessToken(code, boxImei, boxImei);
                        }
                    });
                }
            }
        });
        tv_change_jdauth = findViewById(R.id.tv_jd_box_change_auth);
        tv_change_jdauth.setOnClickListener(this);

        ll_user_info = findViewById(R.id.ll_jd_box_user_info);

        tv_start_jdauth = findViewById(R.id.tv_jd_box_start_auth);
        tv_start_jdauth.setOnClickListener(this);
        iv_user_icon = findViewById(R.id.iv_jd_box_change_auth_icon);
        tv_jd_uname = findViewById(R.id.iv_jd_box_change_auth_code);
        tv_cancel_auth = findViewById(R.id.iv_jd_box_change_auth_cancel);
        tv_cancel_auth.setOnClickListener(this);
        // Hides every account control until the box status is known.
        defaultUserInfo();
    }

    /**
     * Runs the model query on each start, so returning to the screen checks the authorization
     * status again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getBoxModel();
    }

    private void initData() {
        boxImei = getIntent().getStringExtra("deviceName");
        socketClientDemo = SocketUtil.getSocketClientDemo();
        // Reuses the shared connection when it is live; otherwise a new one is opened.
        if (socketClientDemo == null || !socketClientDemo.isConnected())
            socketClientDemo = SocketUtil.connectSocketClient();
    }

    /**
     * Starting state: no user info and no buttons. The start button is GONE in this method and in
     * the two below, so none of these three states shows it.
     */
    private void defaultUserInfo() {
        ll_user_info.setVisibility(View.GONE);
        tv_change_jdauth.setVisibility(View.GONE);
        tv_start_jdauth.setVisibility(View.GONE);
    }

    /**
     * Authorized state: user info and the change button are visible.
     */
    private void authorizedDevice() {
        ll_user_info.setVisibility(View.VISIBLE);
        tv_change_jdauth.setVisibility(View.VISIBLE);
        tv_start_jdauth.setVisibility(View.GONE);
    }

    /**
     * Unauthorized state: controls are hidden and the authorization dialog opens. The isShowing
     * check keeps repeated calls from showing it a second time.
     */
    private void unauthorizedDevice() {
        ll_user_info.setVisibility(View.GONE);
        tv_change_jdauth.setVisibility(View.GONE);
        tv_start_jdauth.setVisibility(View.GONE);
        if (mJDAuthBoxDialog != null) {
            if (!mJDAuthBoxDialog.isShowing()) {
                mJDAuthBoxDialog.show();
            }
        }
    }

    /**
     * Parses each socket message into a ResultEntity. Only the "get_model" and "get_jd_auth"
     * replies are handled; messages with other commands change nothing.
     */
    @Subscriber(tag = "ON_SOCKET_RECEIVE_MSG")
    private void onSocketReceiveMsg(String msg) {
        Gson gson = new Gson();
        ResultEntity result = gson.fromJson(msg, ResultEntity.class);
        if ("get_model".equals(result.getCmd())) {
            // Loading stays up while requestBoxInfoAndUser follows. showBoxInfoAndUser hides it,
            // and every branch that sends no request hides it at once.
            LoadingUtil.showLoadingDialog();
            // The box answered, so the fallback timer must not also send a request.
            if (cmdModelTimer != null) {
                cmdModelTimer.cancel();
                cmdModelTimer = null;
            }
            // A null result keeps the boxType from an earlier reply.
            if (result.getResult() != null) {
                boxType = String.valueOf(result.getResult());
            }
            // Only a WHALE box goes on to the info request; any other model gets the tip3 toast.
            if (Type.BoxMode.WHALE.getVal().equalsIgnoreCase(boxType)) {
                if (!TextUtils.isEmpty(boxImei)){
                    // Throttle repeated box info requests to one per second
                    long nowtime = new Date().getTime();
                    if ((nowtime - authIntervalTime) > 1000L) {
                        authIntervalTime = nowtime;
                        mPresenter.requestBoxInfoAndUser(boxImei);
                    } else {
                        LoadingUtil.hideLoadingDialog();
                    }
                } else {
                    LoadingUtil.hideLoadingDialog();
                }
            } else {
                LoadingUtil.hideLoadingDialog();
                Toast.makeText(this, R.string.jd_box_change_jdauth_tip3, Toast.LENGTH_SHORT).show();
            }
        } else if ("get_jd_auth".equals(result.getCmd())) {
            LoadingUtil.hideLoadingDialog();
            if (cmdAuthTimer != null) {
                cmdAuthTimer.cancel();
                cmdAuthTimer = null;
            }
            // The result is compared as text, so a null result becomes "null" and, like any value
            // other than "true" in any case, opens the dialog.
            if (!"true".equalsIgnoreCase(String.valueOf(result.getResult()))){
                if (mJDAuthBoxDialog != null && !mJDAuthBoxDialog.isShowing())
                    mJDAuthBoxDialog.show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The change and start buttons share one path. A connected socket is required because the
        // token is later sent to the box; without one, a reconnect starts and the user has to tap
        // again. This path does not set isFinishAuth.
        if (v.getId() == R.id.tv_jd_box_change_auth||v.getId() == R.id.tv_jd_box_start_auth) {
            if (socketClientDemo != null && socketClientDemo.isConnected()) {
                AuthorizeManager.getInstance().authorize("YOUR_JD_APP_KEY", "https://miniapp.example/anon/jdApi/oauth.hz", "", new AuthorizeCallback() {
                    @Override
                    public void onResponse(String code, String state) {
                        Log.e(Tag, "code=" + code);
                        mPresenter.getAccessToken(code, boxImei, boxImei);
                    }
                });
            } else {
                socketClientDemo = SocketUtil.connectSocketClient();
                Toast.makeText(this, R.string.jd_box_change_jdauth_tip20, Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() ==R.id.iv_jd_box_change_auth_cancel) {
            if (socketClientDemo != null && socketClientDemo.isConnected()) {
                // Cancelling needs the feed id and token held in mJDAuthInfoEntity; without them
                // only the tip12 toast appears.
                if (mJDAuthInfoEntity != null) {
                    LoadingUtil.showLoadingDialog();
                    mPresenter.cancelJDAuth(mJDAuthInfoEntity.getFeed_id(),boxImei,mJDAuthInfoEntity.getAccess_token());
                } else {
                    Toast.makeText(this, R.string.jd_box_change_jdauth_tip12, Toast.LENGTH_SHORT).show();
                }
            } else {
                socketClientDemo = SocketUtil.connectSocketClient();
                Toast.makeText(this, R.string.jd_box_change_jdauth_tip20, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Arms the fallback timer before sending "get_model", so a quick reply finds the timer and can
     * cancel it. If there is no reply within 1500 ms, the task runs on the UI thread: it still
     * requests box info when boxType is WHALE from an earlier reply, and otherwise it hides the
     * loading dialog and shows tip3.
     */
    private void getBoxModel() {
        socketClientDemo = SocketUtil.getSocketClientDemo();
        if (socketClientDemo == null || !socketClientDemo.isConnected())
            socketClientDemo = SocketUtil.connectSocketClient();
        if (cmdModelTimer != null) {
            cmdModelTimer.cancel();
            cmdModelTimer = null;
        }
        // Fallback in case the box does not answer get_model in time
        cmdModelTimer = new Timer();
        cmdModelTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on a background thread; the UI and the presenter are used only
                // through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //UI thread
                        if (!TextUtils.isEmpty(boxType) && Type.BoxMode.WHALE.getVal().equalsIgnoreCase(boxType.trim())) {
                            Log.e(Tag, "cmdModelTimer-1");
                            mPresenter.requestBoxInfoAndUser(boxImei);
                        } else {
                            LoadingUtil.hideLoadingDialog();
                            Toast.makeText(JDBoxAuthActivity.this, R.string.jd_box_change_jdauth_tip3, Toast.LENGTH_SHORT).show();
                        }
                        if (cmdModelTimer != null) {
                            cmdModelTimer.cancel();
                            cmdModelTimer = null;
                        }
                    }
                });
            }
        }, 1500);
        Log.e(Tag, "cmdModelTimer-0");
        // The loading dialog opened here is closed by a reply branch, by the fallback, or by the
        // presenter callbacks.
        LoadingUtil.showLoadingDialog();
        socketClientDemo.sendCommand("get_model");
    }

    /**
     * Sends "get_jd_auth" after replacing any pending cmdAuthTimer with a new 1.5 s timer;
     * onSocketReceiveMsg cancels that timer when the reply arrives.
     */
    private void getJDAuth() {
        socketClientDemo = SocketUtil.getSocketClientDemo();
        if (socketClientDemo == null || !socketClientDemo.isConnected())
            socketClientDemo = SocketUtil.connectSocketClient();
        if (cmdAuthTimer != null) {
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
                        //UI thread
                        if (!TextUtils.isEmpty(boxType) && Type.BoxMode.WHALE.getVal().equalsIgnoreCase(boxType.trim())) {
                        }
                        if (cmdModelTimer != null) {
                            cmdModelTimer.cancel();
                            cmdModelTimer = null;
                        }
                    }
                });
            }
        }, 1500);
        socketClientDemo.sendCommand("get_jd_auth");
    }

    /**
     * On a successful call, the server flag in obj chooses between the authorized and unauthorized
     * layout.
     */
    @Override
    public void showBoxInfo(boolean isSuccess, int code, ResponeXLEntity<String> obj) {
        if (isDestroyed())
            return;
        if (isSuccess) {
            LoadingUtil.hideLoadingDialog();
            if (obj.isSuccess()) {
                authorizedDevice();
            } else {
                unauthorizedDevice();
            }
        }
    }

    @Override
    public void showBoxInfoAndUser(boolean isSuccess, int code, ResponeXLEntity<String> obj, JDAuthInfoEntity object) {
        if (isDestroyed())
            return;
        Log.e(Tag, "showBoxInfoAndUser--1  isSuccess=" + isSuccess);
        if (isSuccess) {
            LoadingUtil.hideLoadingDialog();
            mJDAuthInfoEntity = object;
            if (obj.isSuccess()) {
                if (!TextUtils.isEmpty(boxImei)) {
                    Log.e("appdebug", "-----------2");
                    if (object!=null&&!TextUtils.isEmpty(object.getFeed_id()))
                        mPresenter.getJDUserInfo(object.getAccess_token(), object.getFeed_id());
                    else if (object != null){
                        // No feed id yet: activate the device first to obtain one
                        deviceAuthInfo = object;
                        mPresenter.getJDFeedID(object.getAccess_token(), CameraCommand.getCameraIp(), boxImei);
                    } else {
                        unauthorizedDevice();
                    }
                }
            } else {
                if (obj != null && obj.getMsg() != null) {
                    if (!isFinishAuth) {
                        // The server message replaces {0} in tip18; for example, a message
                        // "expired" is shown inside that template.
                        String errinfo = getString(R.string.jd_box_change_jdauth_tip18).replace("{0}", obj.getMsg());
                        Toast.makeText(this, errinfo, Toast.LENGTH_SHORT).show();
                    }
                }
                unauthorizedDevice();
                // Resets the avatar, because an earlier authorized state may have loaded a user's
                // picture.
                iv_user_icon.setImageResource(R.drawable.icon_touxiang);
            }
        } else {
            unauthorizedDevice();
            String errinfo = getString(R.string.jd_box_change_jdauth_tip16).replace("{0}", String.valueOf(code));
            Toast.makeText(this, errinfo, Toast.LENGTH_SHORT).show();
        }
        // Cleared on every path that gets past the isDestroyed check, so the suppression covers
        // only one result.
        isFinishAuth = false;
    }

    /**
     * Fills the user area from mJDAuthInfoEntity. An empty nickname shows the "none" text and the
     * default icon; otherwise the avatar is loaded as a circle, with the default icon as fallback.
     */
    private void showUserInfo() {
        if (mJDAuthInfoEntity != null) {
            authorizedDevice();
            if (!TextUtils.isEmpty(mJDAuthInfoEntity.getUser_nick())) {
                tv_jd_uname.setText(mJDAuthInfoEntity.getUser_nick());
                XGlideUtil.getInstance().loadImageWithCircle(JDBoxAuthActivity.this, iv_user_icon, mJDAuthInfoEntity.getAvatar(), R.drawable.icon_touxiang);
            } else {
                tv_jd_uname.setText(R.string.none);
                iv_user_icon.setImageResource(R.drawable.icon_touxiang);
            }
        }
    }

    @Override
    public void showAccessToken(boolean isSuccess, int code, ResponeXLEntity<String> obj, JDAuthInfoEntity entity) {
        if (isDestroyed())
            return;
        if (mJDAuthBoxDialog != null && mJDAuthBoxDialog.isShowing())
            mJDAuthBoxDialog.dismiss();
        if (isSuccess && entity != null && !TextUtils.isEmpty(entity.getAccess_token())) {
            mJDAuthInfoEntity = entity;
            if (entity != null && !TextUtils.isEmpty(entity.getUser_nick())) {
                // Resetting and then showing the two views gives the same layout as
                // authorizedDevice.
                defaultUserInfo();
                ll_user_info.setVisibility(View.VISIBLE);
                tv_change_jdauth.setVisibility(View.VISIBLE);
                tv_jd_uname.setText(entity.getUser_nick());
                XGlideUtil.getInstance().loadImageWithCircle(JDBoxAuthActivity.this, iv_user_icon, entity.getAvatar(), R.drawable.icon_touxiang);
            } else {
                tv_jd_uname.setText(R.string.none);
                iv_user_icon.setImageResource(R.drawable.icon_touxiang);
            }
            if (!TextUtils.isEmpty(entity.getAccess_token())) {
                AuthorizeManager.getInstance().registerAccessToken(entity.getAccess_token());
                ArrayList<String> params = new ArrayList<>();
                params.add(entity.getAccess_token());
                socketClientDemo.sendCommand("set_jd_auth", params);
            }
            Toast.makeText(this, R.string.jd_box_change_jdauth_tip5, Toast.LENGTH_SHORT).show();
        } else {
            String errinfo = getString(R.string.jd_box_change_jdauth_tip15);
            if (code == HttpURLConnection.HTTP_OK) {
                if (obj != null && obj.getMsg() != null) {
                    errinfo = errinfo.replace("{0}", obj.getMsg());
                } else {
                    errinfo = errinfo.replace("{0}", "-1");
                }
            } else {
                errinfo = errinfo.replace("{0}", String.valueOf(code));
            }
            Toast.makeText(this, errinfo, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showCancelJDAuth(boolean isSuccess,int code, ResponeXLEntity<String> obj) {
        if (isDestroyed())
            return;
        LoadingUtil.hideLoadingDialog();
        if (isSuccess) {
            if (obj.isSuccess()) {
                AuthorizeManager.getInstance().registerAccessToken("");
                ArrayList<String> params = new ArrayList<>();
                params.add("null");
                socketClientDemo.sendCommand("set_jd_auth", params);
                Toast.makeText(this, R.string.jd_box_change_jdauth_tip10, Toast.LENGTH_SHORT).show();
                unauthorizedDevice();
                finish();
            } else {
                if (obj.getMsg() != null) {
                    String errinfo = getString(R.string.jd_box_change_jdauth_tip14).replace("{0}", obj.getMsg());
                    Toast.makeText(this, errinfo, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, R.string.jd_box_change_jdauth_tip14, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            String errinfo = getString(R.string.jd_box_change_jdauth_tip11).replace("{0}", "-1");
            Toast.makeText(this, errinfo, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showJDUserInfo(boolean isSuccess, JSONObject jobject) {
        if (isDestroyed())
            return;
        if (isSuccess){
            LoadingUtil.hideLoadingDialog();
            if (jobject!=null&&jobject.has("jingdong_smart_api_userinfo_get_response")) {
                if (mJDAuthBoxDialog != null && mJDAuthBoxDialog.isShowing())
                    mJDAuthBoxDialog.dismiss();
                showUserInfo();
            }else{
                if (mJDAuthBoxDialog != null && !mJDAuthBoxDialog.isShowing())
                    mJDAuthBoxDialog.show();
            }
        }
    }

    @Override
    public void setJDFeedID(boolean isSuccess, JSONObject jobject) {
        if (isDestroyed())
            return;
        if (isSuccess) {
            // Without the activation response key, no feed id can be read, so the dialog is shown.
            if (jobject!=null&&jobject.has("jingdong_smart_api_device_active_response")) {
                String feedid = "";
                // The "result" field holds a nested JSON string carrying data.feedId
                try{
                    // The "result" field is parsed a second time as JSON. For example,
                    // "{\"data\":{\"feedId\":\"abc\"}}" yields feedid "abc"; a missing key at any
                    // level leaves it empty.
                    JSONObject jobj1 = jobject.getJSONObject("jingdong_smart_api_device_active_response");
                    if (jobj1.has("result")){
                        String feedJsonStr = jobj1.getString("result");
                        if (feedJsonStr!=null&&!TextUtils.isEmpty(feedJsonStr)){
                            JSONObject jobj2 = new JSONObject(feedJsonStr);
                            if (jobj2.has("data")){
                                JSONObject jobj3 = jobj2.getJSONObject("data");
                                if (jobj3.has("feedId")){
                                    feedid = jobj3.getString("feedId");
                                }
                            }
                        }
                    }
                }catch (Exception e){}
                // The feed id is kept in deviceAuthInfo, the entity showBoxInfoAndUser also stored
                // as mJDAuthInfoEntity, so cancelling sends it. Any parse failure above leaves
                // feedid empty, so no request follows.
                if (!TextUtils.isEmpty(feedid)&&deviceAuthInfo!=null){
                    deviceAuthInfo.setFeed_id(feedid);
                    mPresenter.getJDUserInfo(deviceAuthInfo.getAccess_token(),feedid);
                } else {
                    LoadingUtil.hideLoadingDialog();
                    if (mJDAuthBoxDialog != null && !mJDAuthBoxDialog.isShowing())
                        mJDAuthBoxDialog.show();
                }
            }else{
                LoadingUtil.hideLoadingDialog();
                if (mJDAuthBoxDialog != null && !mJDAuthBoxDialog.isShowing())
                    mJDAuthBoxDialog.show();
            }
        }
    }

    /**
     * Stops the EventBus delivery and closes the dialog so that no window stays attached to the
     * finished activity. Both timers are cancelled so that no pending task calls the presenter or
     * the UI afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mJDAuthBoxDialog != null && mJDAuthBoxDialog.isShowing())
            mJDAuthBoxDialog.dismiss();
        if (cmdAuthTimer != null) {
            cmdAuthTimer.cancel();
        }
        if (cmdModelTimer != null) {
            cmdModelTimer.cancel();
        }
    }
}
