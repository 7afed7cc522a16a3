/*
 * Counts down a short splash screen, then opens the main screen for a logged-in user or the login
 * screen otherwise, unless the enter button is tapped first. onResume starts a Timer that ticks
 * once per second on its own thread and posts each tick to the UI thread, where count and the
 * shown number change. onStop and onDestroy cancel the timer, and timerFlag makes a tick already
 * queued after onStop do nothing.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.user.LoginActivity;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeThridActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 定时器
     */
    private Timer mTimer = null;

    private TimerTask mTimerTask = null;

    /**
     * 总播放时长
     */
    private final int fixedTime = 2;

    /**
     * 当前播放到
     */
    private int count = fixedTime;

    private Intent mIntent = null;

    private TextView tv_welcome_time = null;

    private TextView tv_welcome_enter = null;

    private ConstraintLayout cl_welcome_root = null;

    /**
     * Cleared in onStop so a tick already posted to runOnUiThread returns without navigating; set
     * again in onResume.
     */
    private boolean timerFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_thrid_layout);

        DeviceTools.setFullScreen(this);
        /**
         * 设置浅色状态栏样式
         */
        DeviceTools.setLightStatusBar(this, true);

        cl_welcome_root = (ConstraintLayout) findViewById(R.id.cl_welcome_thrid_root);
        tv_welcome_time = (TextView) findViewById(R.id.tv_welcome_time);
        tv_welcome_enter = (TextView) findViewById(R.id.tv_welcome_enter);
        tv_welcome_enter.setOnClickListener(this);

        // Hidden at start; onClick below handles the tap only if the button is shown.
        tv_welcome_enter.setVisibility(View.GONE);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Cancels any earlier timer so returning to the screen never leaves two timers ticking.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's thread, but views and startActivity must be used
                // on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // cancel does not revoke a Runnable already posted, so this flag check is
                        // what stops a late tick after onStop.
                        if (!timerFlag) {
                            if (mTimer != null) {
                                mTimer.cancel();
                                mTimer = null;
                            }
                            return;
                        }

                        // Trace with fixedTime 2: tick at 0 ms sees count 2, shows "1" and sets
                        // count to 1; tick at 1000 ms sees count 1, shows "0", cancels the timer
                        // and navigates, so the screen lasts about one second.
                        if (count <= 1) {
                            if (mTimer != null) {
                                mTimer.cancel();
                                mTimer = null;
                            }
                            tv_welcome_time.setText(String.valueOf(count - 1));
                            if (UserInfoHelper.isLogin()) {
                                mIntent = new Intent(WelcomeThridActivity.this, MainActivity.class);
                            } else {
                                mIntent = new Intent(WelcomeThridActivity.this, LoginActivity.class);
                            }
                            startActivity(mIntent);
                            finish();
                        } else {
                            tv_welcome_time.setText(String.valueOf(count - 1));
                            count--;
                        }
                    }
                });
            }
        };
        // Reset before scheduling so each resume restarts the countdown from fixedTime with ticks
        // enabled.
        timerFlag = true;
        count = fixedTime;
        mTimer = new Timer();
        // Delay 0 gives the first tick at once, then one every 1000 ms.
        mTimer.schedule(mTimerTask, 0, 1000);
    }


    @Override
    protected void onStop() {
        super.onStop();
        timerFlag = false;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_welcome_enter) {
            // Cancels the countdown first so the timer cannot also start the next screen after the
            // tap.
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            if (UserInfoHelper.isLogin()) {
                mIntent = new Intent(WelcomeThridActivity.this, MainActivity.class);
            } else {
                mIntent = new Intent(WelcomeThridActivity.this, LoginActivity.class);
            }
            startActivity(mIntent);
            finish();
        }
    }
}
