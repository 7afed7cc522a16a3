/*
 * Shows the real-time message screen full screen with a light status bar and wires the top
 * navigation bar so that its left button closes the activity, while the middle and right buttons
 * do nothing.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.view.View;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;

public class RealTimeMsgActivity extends BaseActivity {

    private NaviView nv_top = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.real_time_msg_layout);

        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this,true);

        initView();
        initData();
    }

    private void initView(){
        nv_top = (NaviView) findViewById(R.id.nv_realtime_msg_top);
    }

    private void initData(){
        // Has to run after initView has looked up nv_top; otherwise setCallback would be called on
        // a null field.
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
    }
}
