/*
 * Hosts three child setting pages for a dash camera (device, video, version) under a row of tab
 * icons, and holds two AsyncTasks that talk to the camera over HTTP. On start it queues three
 * reads, for menu settings, version and SD card data, and GetCameraDataAsyncTask posts each reply
 * on EventBus under the request's tag, so whichever page subscribes to that tag gets the raw text.
 * SetCameraDataAsyncTask sends one property and value to Config.cgi, then shows a toast, posts a
 * result event or re-reads settings depending on the property. A successful SD format starts a
 * static Timer that polls SD data a few more times, and onDestroy cancels it.
 */
package com.obririx.page.fragment.device.setting;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.obririx.MyApplication;
import com.obririx.entity.DvrDeviceEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.fragment.BaseFragment;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.sharepreference.SpUtil;
import com.google.gson.Gson;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.support.ShortTimeTaskPool;

import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;

/**
 * Tab icon selection is kept in step with the visible child by hand: every path that shows the
 * device, video or version page also sets exactly one of the three icons selected.
 */
public class A50RealTimeViewSettingFragment extends BaseFragment implements View.OnClickListener {

    // 设备设置
    private ImageView deviceSetIv;
    // 视频设置
    private ImageView videoSetIv;
    // 版本信息
    private ImageView versionSetIv;
    private FragmentManager fragmentManager;
    private A50DeviceSettingFragment deviceSettingFragment;
    private A50VideoSettingFragment videoSettingFragment;
    private BaseFragment versionFragment = null;
    private Intent mIntent = null;
    /**
     * Static so the polling started from the static SetCameraDataAsyncTask can be cancelled here;
     * one timer is shared by every instance and is replaced each time a new format succeeds.
     */
    private static Timer mFormatTimer = null;
    /**
     * Number of extra SD card reads sent after a format; formatCurrent counts those already sent
     * and is reset to 0 before each new timer and when the run ends.
     */
    private static int formatCount = 5;
    private static int formatCurrent = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.hz_dvr_setting_fragment;
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        deviceSetIv = view.findViewById(R.id.iv_tab_icon_device_set);
        videoSetIv = view.findViewById(R.id.iv_tab_icon_video_set);
        versionSetIv = view.findViewById(R.id.iv_tab_icon_version);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initFragments();
        // Matches initFragments, which leaves only the device page visible.
        deviceSetIv.setSelected(true);
        deviceSetIv.setOnClickListener(this);
        videoSetIv.setOnClickListener(this);
        versionSetIv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The three reads run at once on the shared pool, so replies may arrive in any order; each
        // is routed by its own tag, not by arrival order.
        super.initData();
        //获取相机菜单设置
        new GetCameraDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), "ON_GET_CAMERA_MENU_SETTING_FINISH");
        //获取相机的版本
        new GetCameraDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), "ON_GET_VISION_FINISH");
        // 获取SD卡内存信息
        new GetCameraDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), "ON_GET_CAMERA_SD_CARD_DATA_FINISH");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tab_icon_device_set:
                //设备设置
                showFragment(deviceSettingFragment);
                deviceSetIv.setSelected(true);
                videoSetIv.setSelected(false);
                versionSetIv.setSelected(false);
                break;
            case R.id.iv_tab_icon_video_set:
                //视频设置
                showFragment(videoSettingFragment);
                deviceSetIv.setSelected(false);
                videoSetIv.setSelected(true);
                versionSetIv.setSelected(false);
                break;
            case R.id.iv_tab_icon_version:
                showFragment(versionFragment);
                //版本信息
                deviceSetIv.setSelected(false);
                videoSetIv.setSelected(false);
                versionSetIv.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Adds all three pages to fl_content once and hides two, so tab switches only toggle
     * visibility and each page keeps its state instead of being recreated.
     */
    private void initFragments() {
        deviceSettingFragment = new A50DeviceSettingFragment();
        videoSettingFragment = new A50VideoSettingFragment();
        versionFragment = new A50VersionInfoFragment();
        fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_content,deviceSettingFragment);
        fragmentTransaction.add(R.id.fl_content,videoSettingFragment);
        fragmentTransaction.add(R.id.fl_content,versionFragment);
        fragmentTransaction.hide(videoSettingFragment);
        fragmentTransaction.hide(versionFragment);
        fragmentTransaction.commitAllowingStateLoss();
        // Runs the commit now, so the child fragments exist before showFragment or
        // getVideoRotateLocation is called; commitAllowingStateLoss keeps the commit from throwing
        // if state was already saved.
        fragmentManager.executePendingTransactions();
    }

    /**
     * Hides all three then shows the requested one in a single transaction; the argument must be
     * one of the pages added in initFragments.
     */
    private void showFragment(BaseFragment fragment) {
        fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(deviceSettingFragment);
        fragmentTransaction.hide(videoSettingFragment);
        fragmentTransaction.hide(versionFragment);
        fragmentTransaction.show(fragment);
        fragmentTransaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    /**
     * Lets a host switch between the video and device pages; the version page cannot be reached
     * from here.
     */
    public void showVideoSetting(boolean isVideo) {
        if (isVideo) {
            showFragment(videoSettingFragment);
            deviceSetIv.setSelected(false);
            videoSetIv.setSelected(true);
            versionSetIv.setSelected(false);
        } else {
            showFragment(deviceSettingFragment);
            deviceSetIv.setSelected(true);
            videoSetIv.setSelected(false);
            versionSetIv.setSelected(false);
        }
    }

    /**
     * Returns the video page's rotation values, or a zero-filled array of four when that page has
     * not been created.
     */
    public float[] getVideoRotateLocation() {
        float[] loca = new float[4];
        if(videoSettingFragment != null){
            loca = videoSettingFragment.getDvrRotates();
        }
        return loca;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops SD polling that is still running so it does not keep sending reads after this
        // screen is destroyed.
        if(mFormatTimer != null){
            mFormatTimer.cancel();
        }
    }

    /**
     * Maps a tag to a camera URL, sends it off the main thread, and back on the main thread posts
     * any non-empty reply on EventBus under that same tag.
     */
    public static class GetCameraDataAsyncTask extends AsyncTask<String, Integer, String> {

        private String tag;

        @Override
        protected String doInBackground(String... strings) {
            // Kept in a field because onPostExecute only receives the reply, not the tag.
            tag = strings[0];
            URL url = null;
            // An unknown tag leaves url null, so nothing is sent and onPostExecute only hides the
            // loading dialog.
            switch (tag) {
                case "ON_GET_CAMERA_MENU_SETTING_FINISH":
                    url = CameraCommand.commandGetMenuSettingsValuesUrl();
                    break;
                case "ON_GET_CAMERA_SD_CARD_DATA_FINISH":
                    url = CameraCommand.commandGetSdInformationValuesUrl();
                    break;
                case "ON_GET_VISION_FINISH":
                    url = CameraCommand.getVersion();
                    break;
                case "ON_SET_TO_UPDATE_FINISH":
                    url = CameraCommand.setUpdateState();
                    break;
                case "ON_START_UPDATE_FINISH":
                    url = CameraCommand.startUpdate();
                    break;
            }
            if (null != url)
                return CameraCommand.sendRequest(url);
            else
                return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A null or empty reply posts no event; the loading dialog is hidden either way.
            if (!TextUtils.isEmpty(s))
                EventBus.getDefault().post(s, tag);
            LoadingUtil.hideLoadingDialog();
        }
    }

    /**
     * Expects two arguments, property then value; property is kept so onPostExecute can pick the
     * feedback for that setting.
     */
    public static class SetCameraDataAsyncTask extends AsyncTask<String, Integer, String> {
        String property = "";

        @Override
        protected String doInBackground(String... strings) {
            property = strings[0];
            // Builds a set request on Config.cgi carrying one argument made from the property and
            // its value.
            URL topLevel = CameraCommand.buildRequestUrl("/cgi-bin/Config.cgi",
                    CameraCommand.ACTION_SET,
                    CameraCommand.buildArgumentList(new String[]{CameraCommand.buildArgument(strings[0], strings[1])})
            );
            if (topLevel != null) {
                LoadingUtil.showLoadingDialog();
                return CameraCommand.sendRequest(topLevel);
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Context context = MyApplication.getInstance();
            // A reply counts as success only if it contains the text "0\nOK\n"; a null or empty
            // reply is a failure.
            if (TextUtils.isEmpty(s) || !s.contains("0\nOK\n")){
                LoadingUtil.hideLoadingDialog();
                // 格式化SD卡
                if ("SD0".equalsIgnoreCase(property)) {
                    ToastUtil.toast(R.string.format_sd_card_failed);
                } else if (CameraCommand.PROPERTY_VOICEMODE.equalsIgnoreCase(property)) {
                    // 设置声音模式
                    ToastUtil.toast(R.string.set_voice_mode_failed);
                } else if (CameraCommand.VALUE_FLIP_VIDEO.equalsIgnoreCase(property)) {
                    // 设置视频翻转
                    ToastUtil.toast(R.string.set_flip_video_failed);
                    // Flip-video failure returns here, so it skips the menu re-read at the end,
                    // while a time-lapse failure still reaches it.
                    return;
                } else if (CameraCommand.COMMAND_DVR_VOL.equalsIgnoreCase(property)) {
                    // Volume is the only property whose failure is also posted as an event, under
                    // SET_DVR_VOL_RESULT.
                    EventBus.getDefault().post(false, "SET_DVR_VOL_RESULT");
                    ToastUtil.toast(R.string.set_dvr_vol_failed);
                } else if (CameraCommand.COMMAND_DVR_TIME_LAPSE.equalsIgnoreCase(property)) {
                    ToastUtil.toast(R.string.set_time_lapse_failed);
                } else {
                    ToastUtil.toast(context.getString(R.string.Command_Failed));
                }
            }else {
                LoadingUtil.hideLoadingDialog();
                // 格式化SD卡
                if ("SD0".equalsIgnoreCase(property)) {
                    // Each tick posts to the main looper, so formatCurrent and the new task are
                    // handled on the UI thread. With a count of 5 and a 3000 ms period, reads go
                    // out at 0, 3, 6, 9 and 12 s, and the tick at 15 s resets the counter and
                    // cancels the timer.
                    TimerTask mTimerTask = new TimerTask() {
                        @Override
                        public void run() {
                            new Handler(Looper.getMainLooper()).post(
                                    new Runnable() {
                                        public void run() {
                                            if(formatCurrent < formatCount){
                                                formatCurrent ++;
                                                new GetCameraDataAsyncTask()
                                                        .executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(),
                                                                "ON_GET_CAMERA_SD_CARD_DATA_FINISH");
                                            } else {
                                                formatCurrent = 0;
                                                if(mFormatTimer != null){
                                                    mFormatTimer.cancel();
                                                }
                                            }
                                        }
                                    });
                        }
                    };
                    // Cancels earlier polling first so two timers never run at once.
                    if(mFormatTimer != null){
                        mFormatTimer.cancel();
                    }
                    formatCurrent = 0;
                    mFormatTimer = new Timer();
                    mFormatTimer.schedule(mTimerTask,0,3000);
                    ToastUtil.toast(R.string.format_sd_card_success);
                } else if (CameraCommand.PROPERTY_VOICEMODE.equalsIgnoreCase(property)) {
                    // 设置声音模式
                    EventBus.getDefault().post("", "ON_AFTER_SET_DVR_VOICE_MODE");
                } else if (CameraCommand.VALUE_FLIP_VIDEO.equalsIgnoreCase(property) ||
                        CameraCommand.VALUE_FLIP_VIDEO_ANOTHER.equalsIgnoreCase(property)) {
                    // Both flip property names take this branch; which toast follows depends on
                    // the saved default device.
                    EventBus.getDefault().post("", "CHANGE_FLIP_VIDEO_MODE");
                    DvrDeviceEntity selectedDvr = null;
                    // The default device is stored as JSON; an empty string or a parse error
                    // leaves selectedDvr null, which falls back to the plain success toast.
                    String dvrStr = SpUtil.getString(
                            "default_dvr_device", "");
                    try {
                        if(!"".equalsIgnoreCase(dvrStr)){
                            selectedDvr = new Gson().fromJson(dvrStr, DvrDeviceEntity.class);
                        }
                    } catch (Exception e) {
                    }
                    // F5 models get a reboot hint instead of a success message.
                    if (selectedDvr != null
                            && Type.DvrType.F5.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                        ToastUtil.toast(R.string.tip_video_filp_reboot);
                    } else {
                        ToastUtil.toast(R.string.set_flip_video_success);
                    }
                } else if (CameraCommand.COMMAND_DVR_VOL.equalsIgnoreCase(property)) {
                    // Success posts true under the same tag the failure path uses.
                    EventBus.getDefault().post(true, "SET_DVR_VOL_RESULT");
                    ToastUtil.toast(R.string.set_dvr_vol_success);
                } else if (CameraCommand.COMMAND_DVR_TIME_LAPSE.equalsIgnoreCase(property)) {
                    ToastUtil.toast(R.string.set_time_lapse_success);
                } else {
                    // Properties without their own branch re-read the menu settings so the pages
                    // show the camera's new values.
                    ToastUtil.toast(context.getString(R.string.Command_Succeeded));
                    GetCameraDataAsyncTask mAsyncTask = new GetCameraDataAsyncTask();
                    mAsyncTask.executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), "ON_GET_CAMERA_MENU_SETTING_FINISH");
                }
            }
            // Runs after both success and failure, except a flip-video failure, which has already
            // returned; VALUE_FLIP_VIDEO_ANOTHER is not matched here.
            if (CameraCommand.VALUE_FLIP_VIDEO.equalsIgnoreCase(property) ||
                    CameraCommand.COMMAND_DVR_TIME_LAPSE.equalsIgnoreCase(property)) {
                // 获取相机菜单设置
                new GetCameraDataAsyncTask()
                        .executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), "ON_GET_CAMERA_MENU_SETTING_FINISH");
            }

        }

    }
}
