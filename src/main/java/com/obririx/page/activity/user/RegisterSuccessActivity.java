/*
 * Full-screen registration success screen with a light status bar and a hidden navigation bar; its
 * login button simply finishes the activity.
 */
package com.obririx.page.activity.user;

import android.view.View;

import butterknife.OnClick;

import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseActivity;
import com.obririx.utils.DeviceTools;

/**
 * 注册成功 Activity
 */
public class RegisterSuccessActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.hz_register_success_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        DeviceTools.hideNavigationBar(this);
    }

    @OnClick({R.id.tv_login_immediately})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_immediately:
                finish();
                break;
        }
    }

}
