/*
 * Guides the user through linking a DVR to a Wi-Fi network in two stages, switched by
 * afterLinkWifi. The first tap on submit opens the system Wi-Fi settings. On return, if Wi-Fi is
 * connected and a gateway address is found, that address becomes dvrIp and the button changes to
 * complete. The second tap runs SetNetworkAsyncTask, which sends the stored SSID and password and
 * then chains a second task to apply the network. Success posts ON_DVR_SET_NET_WORK_SUCCESS on
 * EventBus and closes the screen.
 */
package com.obririx.page.activity.dvr;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseActivity;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.net.CameraCommand;
import com.milato.hzsmartapp.support.ShortTimeTaskPool;

import java.net.URL;

import org.simple.eventbus.EventBus;

public class AddDvrActivity extends BaseActivity {

    @BindView(R.id.tv_submit)
    protected TextView submitTv;
    /**
     * These start as empty strings, but initData replaces them with the intent extras, which are
     * null if the activity was started without initIntent.
     */
    private String SSIDName = "";
    private String SSIDPassword = "";
    private static final String PUT_NET_WORK_INFO = "PUT_NET_WORK_INFO";
    private static final String SET_NET_WORK = "SET_NET_WORK";
    /**
     * Request code for the Wi-Fi settings screen; onActivityResult ignores results that carry any
     * other code.
     */
    private static int REQUEST_CODE_TO_WIFI_SETTINGS = 0x3e8;
    /**
     * Set when a reply contains 0\nOK. Once true, it lets any later reply pass the success test in
     * onPostExecute, until the next trip to Wi-Fi settings clears it.
     */
    private boolean wifiFlag = false;
    private String dvrIp;
    /**
     * False while the user still has to join the hotspot, true once a gateway address has been
     * captured; it decides both the submit action and what back does.
     */
    private boolean afterLinkWifi;


    /**
     * Builds the intent that initData reads, with both values stored under the keys initData looks
     * up.
     */
    public static Intent initIntent(Context context, String SSIDName, String SSIDPassword) {
        Intent intent = new Intent(context, AddDvrActivity.class);
        intent.putExtra("SSIDName", SSIDName);
        intent.putExtra("SSIDPassword", SSIDPassword);
        return intent;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hz_add_dvr_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, false);
    }

    @Override
    protected void initData() {
        super.initData();
        SSIDName = getIntent().getStringExtra("SSIDName");
        SSIDPassword = getIntent().getStringExtra("SSIDPassword");
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back here behaves like onBackPressed: in the second stage it restores the
                // first-stage label instead of finishing.
                if (afterLinkWifi) {
                    afterLinkWifi = false;
                    submitTv.setText(R.string.link_dvr_hotspot);
                } else {
                    finish();
                }
                break;
            case R.id.tv_submit:
                if (afterLinkWifi) {
                    SetNetworkAsyncTask asyncTask = new SetNetworkAsyncTask();
                    asyncTask.executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), PUT_NET_WORK_INFO);
                } else {
                    // Clears wifiFlag so that an earlier success cannot carry over into a new
                    // attempt.
                    wifiFlag = false;
                    startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), REQUEST_CODE_TO_WIFI_SETTINGS);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (afterLinkWifi) {
            afterLinkWifi = false;
            submitTv.setText(R.string.link_dvr_hotspot);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored; only the Wi-Fi state on return decides the outcome.
        if (requestCode == REQUEST_CODE_TO_WIFI_SETTINGS && DeviceTools.isWifiConnect()) {
            // The gateway of the joined network is used as the DVR address. If it is empty, the
            // user is asked to reconnect and the stage stays unchanged.
            String ip = DeviceTools.getWifiGateWay();
            if (TextUtils.isEmpty(ip)) {
                ToastUtil.toast(getString(R.string.reconnect_wifi));
            } else {
                dvrIp = ip;
                afterLinkWifi = true;
                submitTv.setText(R.string.complete);
            }
        }
    }

    /**
     * Each instance runs the one command named by its first argument and records it in eventType,
     * so that onPostExecute knows which step finished.
     */
    private class SetNetworkAsyncTask extends AsyncTask<String, Integer, String> {
        String eventType = "";

        @Override
        protected String doInBackground(String... strings) {
            eventType = strings[0];
            URL url = null;
            // An unrecognized type leaves url null, so nothing is sent and onPostExecute receives
            // null.
            switch (eventType) {
                case PUT_NET_WORK_INFO:
                    url = CameraCommand.putNetWorkInfo(dvrIp, SSIDName, SSIDPassword);
                    break;
                case SET_NET_WORK:
                    url = CameraCommand.setNetwork(dvrIp);
            }
            if (url != null) {
                LoadingUtil.showLoadingDialog();
                return CameraCommand.sendRequest(url);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (!TextUtils.isEmpty(s)){
                // A reply containing 0\nOK sets wifiFlag, which makes the next test pass whatever
                // else the reply holds.
                if (s.indexOf("0\nOK") > -1) {
                    wifiFlag = true;
                }
            }
            // && binds tighter than ||, so this passes when the reply is non-empty and lacks 709,
            // or whenever wifiFlag is true. For example, a null reply after an earlier 0\nOK still
            // takes the success branch.
            if (!TextUtils.isEmpty(s) && !s.contains("709") || wifiFlag) {
                switch (eventType) {
                    case PUT_NET_WORK_INFO:
                        // A success on the put step starts a fresh task for SET_NET_WORK, because
                        // an AsyncTask instance runs only once; the loading dialog stays up until
                        // that step ends.
                        SetNetworkAsyncTask asyncTask = new SetNetworkAsyncTask();
                        asyncTask.executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), SET_NET_WORK);
                        break;
                    case SET_NET_WORK:
                        LoadingUtil.hideLoadingDialog();
                        ToastUtil.toast(getString(R.string.dvr_set_net_work_success));
                        // Subscribers to the ON_DVR_SET_NET_WORK_SUCCESS tag are notified before
                        // this screen finishes.
                        EventBus.getDefault().post("", "ON_DVR_SET_NET_WORK_SUCCESS");
                        AddDvrActivity.this.finish();
                        break;
                }
            } else {
                // A failure at either step hides the dialog and leaves afterLinkWifi unchanged, so
                // tapping submit retries from the put step.
                ToastUtil.toast(getResources().getString(R.string.Command_Failed));
                LoadingUtil.hideLoadingDialog();
            }
        }
    }
}
