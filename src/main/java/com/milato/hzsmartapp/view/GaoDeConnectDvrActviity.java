/*
 * Connects the phone to a dashcam through the system Wi-Fi settings and then checks the link in
 * one of two ways, picked by the request code the settings screen was opened with. On a return
 * with 262, GetTimeStamp queries the camera's timestamp on a background pool, compares it with the
 * phone clock, sends a time-setting command when they drift apart, and moves on to the scan
 * screen. On a return with 263, a loading window waits up to four seconds. An EventBus event
 * tagged TAG_GAODE_BOX_CONNECT_DVR ends the wait with success; otherwise the timer shows a failure
 * toast. mTimer is shared by showProgress, the event handler and onDestroy.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obririx.entity.DvrDeviceEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.LogUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.net.CameraCommand;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.support.ShortTimeTaskPool;

import java.net.URL;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 高德行车记录仪操作界面
 */

public class GaoDeConnectDvrActviity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back = null;
    private ImageView iv_close = null;
    private TextView tv_operation = null;
    private TextView tv_gaode_operation = null;
    private TextView tv_bind_gaode = null;
    private TextView tv_unbind_gaode = null;
    private boolean isFirst = false;
    /**
     * Pending timeout for the 263 flow; at most one is live, since showProgress cancels the old
     * one before making a new one.
     */
    private Timer mTimer = null;
    private Intent mIntent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gaode_connect_dvr_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        // Registration here pairs with the unregister in onDestroy; between the two,
        // gaodeDVRStatusChange can be called for matching events.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);

        tv_operation = (TextView) findViewById(R.id.tv_operate);
        tv_operation.setOnClickListener(this);

        tv_gaode_operation = (TextView) findViewById(R.id.tv_box_operate);
        tv_gaode_operation.setOnClickListener(this);

        tv_bind_gaode = (TextView) findViewById(R.id.tv_bind_device);
        tv_bind_gaode.setOnClickListener(this);

        tv_unbind_gaode = (TextView) findViewById(R.id.tv_unbind_device);
        tv_unbind_gaode.setOnClickListener(this);


    }

    private void initData() {


    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus && !isFirst) {
            // Set only the first time the window gains focus, so this branch runs once per
            // activity instance.
            isFirst = true;

        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back || v.getId() == R.id.iv_close) {
            finish();
        } else if (v.getId() == R.id.tv_operate) {
            //可以使用下面方法打开指定设备如WLAN设备
            Intent it = new Intent(Settings.ACTION_WIFI_SETTINGS);
            // Request code 262 makes onActivityResult run the camera timestamp check when the user
            // comes back from Wi-Fi settings.
            startActivityForResult(it, 262);
        } else if (v.getId() == R.id.tv_box_operate) {
            //可以使用下面方法打开指定设备如WLAN设备
            Intent it = new Intent(Settings.ACTION_WIFI_SETTINGS);
            // Request code 263 makes onActivityResult wait for the box-connect event, with a
            // timeout, instead of querying the camera.
            startActivityForResult(it, 263);
        } else if (v.getId() == R.id.tv_bind_device) {
            mIntent = new Intent(this, BindGaoDeBoxActivity.class);
            startActivity(mIntent);

        } else if (v.getId() == R.id.tv_unbind_device) {
            mIntent = new Intent(this, UnbindGaodeBoxActivity.class);
            startActivity(mIntent);
        }
    }


    /**
     * time is in milliseconds. TimerTask runs on the Timer's own thread, so the UI work is posted
     * back with runOnUiThread.
     */
    public void showProgress(int time) {
        if (mTimer != null) {
            mTimer.cancel();
        }
        show_Loading_Window();
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A run already posted before the timer was cancelled can still arrive
                        // after the activity is destroyed; this check drops it.
                        if (!isActivityDestroy()) {
                            hide_Loading_Window();
                            ToastUtil.toast(R.string.uncheck_gaode_box_connect_dvr);
                        }
                    }
                });
            }
        }, time);
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, because the Wi-Fi settings screen is only used as a place to
        // switch networks.
        if (requestCode == 262) {
            LogUtil.e("========onActivityResult============如果是去系统设置wifi");
            show_Loading_Window();
            // The loading window shown here is hidden in GetTimeStamp.onPostExecute.
            new GetTimeStamp().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
        } else if (requestCode == 263) {
            // The user gets 4000 ms for the connect event before the failure toast appears.
            showProgress(4000);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            // Stops a pending timeout from firing once the screen is gone.
            mTimer.cancel();
        }
        //解除EventBus绑定
        EventBus.getDefault().unregister(this);
    }


    /**
     * 设备连接行车记录仪状态
     *
     * @param entity 设备操作后返回参数
     */
    @Subscriber(tag = "TAG_GAODE_BOX_CONNECT_DVR")
    public void gaodeDVRStatusChange(DvrDeviceEntity entity) {

        // Receiving the event means the box reached the recorder, so the timeout is cancelled
        // first; otherwise its failure toast could follow this success toast.
        hide_Loading_Window();
        if (mTimer != null) {
            mTimer.cancel();
        }
        ToastUtil.toast(R.string.gaode_box_connect_dvr);
        finish();
    }


    /**
     * Returns null when there is no command URL, no response, or a response lacking "OK" or
     * "MJPEG.TimeStamp"; "sychtime" when the camera clock is more than a minute off; and "ok"
     * otherwise.
     */
    private class GetTimeStamp extends AsyncTask<Void, Integer, String> {

        @Override
        protected String doInBackground(Void... params) {
            URL commandUrl = CameraCommand.commandTimeStampUrl();
            if (commandUrl != null) {
                String response = CameraCommand.sendRequest(commandUrl);
                // a valid response contains OK and the Camera.Preview.MJPEG.TimeStamp.* values
                if (response != null && response.contains("OK") && response.contains("MJPEG.TimeStamp")) {
                    HashMap<String, String> result = new HashMap<String, String>();
                    // A line such as "Camera.Preview.MJPEG.TimeStamp.hour = 9" is stored as key
                    // "Camera.Preview.MJPEG.TimeStamp.hour" with value "9". Lines that do not
                    // split into exactly two parts on '=' are skipped.
                    String[] responseVars = response.split(System.getProperty("line.separator"));
                    for (String responseVar : responseVars) {
                        if (responseVar.toLowerCase().indexOf("Camera.Preview.MJPEG".toLowerCase()) > -1) {
                            String[] labelAndValue = responseVar.trim().split("=");
                            if (labelAndValue.length == 2) {
                                result.put(labelAndValue[0].trim(), labelAndValue[1].trim());
                            }
                        } else if (responseVar.toLowerCase().indexOf("mode".toLowerCase()) > -1) {
                            String[] modes = responseVar.trim().split("=");
                        }
                    }
                    if (result.size() > 0) {

                        // The calendar starts at the current time. If any field is missing or not
                        // numeric, parseInt throws before set is called and the catch leaves the
                        // current time, so the drift is about zero and the result is "ok". The
                        // month is reduced by one because Calendar months start at 0.
                        java.util.Calendar cal = java.util.Calendar.getInstance();
                        try {
                            cal.set(
                                    Integer.parseInt(result.get("Camera.Preview.MJPEG.TimeStamp.year")),
                                    Integer.parseInt(result.get("Camera.Preview.MJPEG.TimeStamp.month")) - 1,
                                    Integer.parseInt(result.get("Camera.Preview.MJPEG.TimeStamp.day")),
                                    Integer.parseInt(result.get("Camera.Preview.MJPEG.TimeStamp.hour")),
                                    Integer.parseInt(result.get("Camera.Preview.MJPEG.TimeStamp.minute")),
                                    Integer.parseInt(result.get("Camera.Preview.MJPEG.TimeStamp.second")));
                        } catch (Exception ignore) {
                        }

                        long systemTimeMs = System.currentTimeMillis();
                        long cameraTimeMs = cal.getTimeInMillis();

                        // camera clock differs from the phone by more than a minute
                        if (Math.abs(systemTimeMs - cameraTimeMs) > 60 * 1000) {
                            return "sychtime";
                        }
                    }
                    // This is also reached when no Camera.Preview.MJPEG lines were parsed.
                    return "ok";
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Skips all UI work if the user has already left the screen while the request was
            // running.
            if (!isFinishing()) {
                hide_Loading_Window_Delay();
                if (!TextUtils.isEmpty(result)) {
                    // Only "sychtime" (the camera clock is more than a minute off) sends the
                    // camera time-settings command; both results go on to the scan screen.
                    if ("sychtime".equals(result)) {//同步系统时间
                        URL commandUrl = CameraCommand.commandCameraTimeSettingsUrl();
                        if (commandUrl != null) {
                            // The time-setting request is sent without waiting for its result, and
                            // the scan screen opens straight away.
                            new CameraCommand.SendRequest().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), commandUrl);
                        }
                    }
                    mIntent = new Intent(GaoDeConnectDvrActviity.this, GaoDeOpenScannActivity.class);
                    startActivity(mIntent);
                    finish();
                } else {
                    // A null result keeps this screen open, so the user can go through Wi-Fi
                    // settings again.
                    ToastUtil.toast(R.string.gaode_box_connect_dvr_failed);
                }
            }
        }
    }


}
