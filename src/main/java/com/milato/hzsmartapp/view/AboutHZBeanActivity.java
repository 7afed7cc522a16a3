/*
 * Displays a static information layout whose only wired behaviour is the top navigation bar: the
 * left button finishes the activity, while the middle and right buttons do nothing. The layout and
 * the status-bar styling are set before initView looks up the bar, which initData then needs.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.view.View;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;

public class AboutHZBeanActivity extends BaseActivity {
    private NaviView nv_top = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_hz_bean_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        initView();
        initData();
    }

    private void initView() {
        nv_top = findViewById(R.id.nv_about_bean_top);
    }

    private void initData() {
        nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onMiddleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
            }
        });
    }
}
