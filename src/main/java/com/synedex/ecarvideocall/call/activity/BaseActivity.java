package com.synedex.ecarvideocall.call.activity;

import android.app.Activity;

/**
 * 通话模块非视频界面的基类
 */
public abstract class BaseActivity extends Activity {
}
