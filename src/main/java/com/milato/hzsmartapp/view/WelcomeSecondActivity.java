/*
 * Shows a splash video and, once playback finishes or fails, opens the main screen for a logged-in
 * user or the login screen otherwise, then closes itself. onCreate inflates the layout and finds
 * the player before initData registers the callback and starts playback.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.os.Bundle;

import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.user.LoginActivity;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.support.ExVlcVideoPlayer;
import com.milato.hzsmartapp.support.VideoCallback;

/**
 * 启动页
 */
public class WelcomeSecondActivity extends BaseActivity {

    private ExVlcVideoPlayer evp_player = null;

    /**
     * Source handed to playUri in initData; nothing in this class assigns it again.
     */
    private String path = "";

    private Intent mIntent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_second_layout);

        initView();

        initData();
    }

    private void initView() {
        evp_player = findViewById(R.id.evp_play_video);
    }

    private void initData() {
        // The callback is registered before playUri so a finish or error reported by the player
        // reaches these handlers; both handlers route the same way on the login check.
        evp_player.setVideoCallback(new VideoCallback() {
            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
                if (UserInfoHelper.isLogin()){
                    mIntent = new Intent(WelcomeSecondActivity.this,MainActivity.class);
                }else {
                    mIntent = new Intent(WelcomeSecondActivity.this, LoginActivity.class);
                }
                startActivity(mIntent);
                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not return here.
                finish();
            }

            @Override
            public void onVideoError() {
                super.onVideoError();
                if (UserInfoHelper.isLogin()){
                    mIntent = new Intent(WelcomeSecondActivity.this,MainActivity.class);
                }else {
                    mIntent = new Intent(WelcomeSecondActivity.this, LoginActivity.class);
                }
                startActivity(mIntent);
                finish();
            }
        });
        evp_player.playUri(path);
    }
}
