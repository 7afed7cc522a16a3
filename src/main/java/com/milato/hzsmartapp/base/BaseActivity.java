/*
 * Common base for the app's screens. On creation it registers the activity with AppManager and
 * builds a Handler that hides the loading popup when delayed messages arrive; on destruction it
 * unregisters the activity and hides the popup. The popup is built lazily on the first showDialog
 * and reused after that, with its animation started and stopped alongside it. Helpers request
 * storage, Wi-Fi and location permissions when they are denied, and set status bar colour and top
 * padding by API level.
 */
package com.milato.hzsmartapp.base;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.ColorRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.AppManager;
import com.milato.hzsmartapp.common.WhatCode;
import com.milato.hzsmartapp.util.PopWindowUtils;

public class BaseActivity extends FragmentActivity {

    String Tag = this.getClass().getSimpleName();

    protected LayoutInflater mInflater = null;    // 全局对象，便于获取layout

    /**
     * Created on the first show_Loading_Window and reused afterwards. setWindowTouchAble
     * dereferences it without a null check, so showDialog must have run first.
     */
    protected PopWindowUtils windowUtils = null;
    protected ImageView iv_loading = null;
    /**
     * Taken from the loading image's background; stays null when that background is null, and the
     * popup then shows with no animation.
     */
    private AnimationDrawable aDrawable = null;

    protected Handler mHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInflater = LayoutInflater.from(this);

        AppManager.getAppManager().addActivity(this);

        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Drops delayed messages that arrive once the activity is finishing or destroyed,
                // so the popup is not touched on a dead window.
                if(!isActivityDestroy()){
                    // 99 is posted by hide_Loading_Window_Delay and Hide_Dialog_Delay by
                    // hideDialogDelay; both end in hide_Loading_Window.
                    if(msg.what == 99){
                        hide_Loading_Window();
                    }else if(msg.what == WhatCode.Hide_Dialog_Delay){
                        hideDialog();
                    }
                }
            }
        };
    }

    /**
     * 检查权限用于存储文件
     */
    public void checkFilePermission(){
        int writeFilePermission = ActivityCompat.checkSelfPermission(this.getApplicationContext()
                , Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readFilePermission = ActivityCompat.checkSelfPermission(this.getApplicationContext()
                , Manifest.permission.READ_EXTERNAL_STORAGE);

        // -1 is PackageManager.PERMISSION_DENIED. If either permission is denied, both are
        // requested together under code 101, which is returned to onRequestPermissionsResult.
        if(writeFilePermission == -1 || readFilePermission == -1){
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
        }
    }

    /**
     * 检查WiFi网络权限。
     */
    public void checkWifiStatePermission(){
        int wifiPermission = ActivityCompat.checkSelfPermission(this.getApplicationContext()
                , Manifest.permission.ACCESS_WIFI_STATE);

        if(wifiPermission == -1){
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_WIFI_STATE}, 102);
        }
    }

    /**
     * 检查定位权限。
     */
    public void checkLocationPermission(){
        int locationPermission = ActivityCompat.checkSelfPermission(this.getApplicationContext()
                ,Manifest.permission.ACCESS_FINE_LOCATION);

        if(locationPermission == -1){
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 102);
        }
    }

    /**
     * 显示加载动画
     */
    @Deprecated
    public void show_Loading_Window(){
        if(windowUtils == null){
            windowUtils = new PopWindowUtils(this, R.layout.loading_one_layout);
        }

        // The lookup is repeated on later calls while aDrawable is still null.
        if(iv_loading == null || aDrawable == null){
            iv_loading = (ImageView)windowUtils.getContentView().findViewById(R.id.iv_loading_one_anim);
            Drawable drawable = iv_loading.getBackground();
            if(drawable != null){
                aDrawable = (AnimationDrawable) drawable;
            }
        }

        windowUtils.showWindow();
        // The isRunning check keeps a second show from restarting an animation that is already
        // playing.
        if(aDrawable != null && !aDrawable.isRunning()){
            aDrawable.start();
        }
    }

    public void setWindowTouchAble(boolean flag){
        windowUtils.setOutsideTouchable(flag);
    }

    /**
     * 隐藏加载动画
     */
    @Deprecated
    public void hide_Loading_Window(){
        // Does nothing once the activity is finishing or destroyed, so a late call cannot reach a
        // window that is being torn down.
        if(!isActivityDestroy()){
            if(windowUtils != null){
                windowUtils.hideWindow();
            }
            if(aDrawable != null && aDrawable.isRunning()){
                aDrawable.stop();
            }
        }
    }

    public void showDialog(){
        show_Loading_Window();
    }

    public void hideDialog(){
        hide_Loading_Window();
    }

    public void hideDialogDelay(){
        // Hides the popup about one second later through mHandler, unless the activity is gone by
        // then.
        mHandler.sendEmptyMessageDelayed(WhatCode.Hide_Dialog_Delay, 1000);
    }

    @Deprecated
    public void hide_Loading_Window_Delay(){
        mHandler.sendEmptyMessageDelayed(99, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);

        // Hides the popup directly, without the isActivityDestroy guard that hide_Loading_Window
        // applies.
        if(windowUtils != null){
            windowUtils.hideWindow();
        }

        // Removes pending delayed messages so they do not run after destruction.
        mHandler.removeMessages(99);
        mHandler.removeMessages(98);

        hide_Loading_Window();
        hideDialog();
    }

    /**
     * On API 21+ the layout extends under a coloured status bar; on API 19 and 20 the
     * translucent-status flag is set on the window attributes.
     */
    protected void setActivityStatusBar(@ColorRes int colorRes){
        if(Build.VERSION.SDK_INT >= 21){
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(getResources().getColor(colorRes));
        }else if(Build.VERSION.SDK_INT >= 19){
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags|= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }

        // Replaces the flags set above instead of adding to them, so the result is
        // light-status-bar (dark icons) with full-screen layout and no LAYOUT_STABLE.
        if(Build.VERSION.SDK_INT >= 23){//android6.0以后可以对状态栏文字颜色和图标进行修改
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN );
        }
    }

    protected int getStatusBarHeight(){
        int statusBarHeight = 0;
        // Looks up the platform dimension status_bar_height and returns 0 when the resource id is
        // not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if(resourceId > 0){
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    protected void setRootLayoutPadding(boolean flag){
        if(Build.VERSION.SDK_INT >= 21){
            ViewGroup rootView = (ViewGroup)getWindow().getDecorView();
            // With flag true, the top padding is the view's top position plus the bar height: for
            // example, top 0 and a 63 px bar give 63. With flag false, 0 is added.
            int statusBarHeight = flag? getStatusBarHeight() : 0;
            rootView.setPadding(rootView.getLeft(), rootView.getTop()+statusBarHeight
                    , rootView.getRight(), rootView.getBottom());
        }
    }

    protected void setRootLayoutPadding(){
        setRootLayoutPadding(true);
    }

    public boolean isActivityDestroy(){
        // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
        return isFinishing() || (android.os.Build.VERSION.SDK_INT >= 17 && isDestroyed());
    }
}
