/*
 * Plays one video file stored on the phone and shows on a map where the car is and where the file
 * was recorded. initView prepares the map and seek bar. initData then reads the intent extras,
 * loads the file into the libVLC-based PlayerView and starts a location chain: car position first,
 * then the file's position looked up by device name and time. The seek bar stays disabled until
 * the player reports a new layout, when onPlayerLoadComplete sets its range from the media length.
 * Going full screen hands the current position to VideoPlayerActivity, and the position it returns
 * is applied on the next layout.
 */
package com.obririx.page.activity.dvr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.obririx.entity.TrailEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseActivity;
import com.obririx.page.activity.VideoPlayerActivity;
import com.obririx.page.widget.PlayerView;
import com.obririx.utils.ConstantsUtils;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.net.RemoteLiveService;
import com.obririx.utils.net.service.ServiceImpl;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.videolan.libvlc.MediaPlayer;

public class PhoneFileDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    protected TextView titleTv;
    @BindView(R.id.map_view)
    protected MapView mMapView;
    @BindView(R.id.player_view)
    protected PlayerView mPlayerView;
    @BindView(R.id.fl_normal)
    protected FrameLayout normalFl;
    @BindView(R.id.iv_play_icon)
    protected ImageView playIconIv;
    @BindView(R.id.seek_bar_progress)
    protected SeekBar progressSeekBar;
    @BindView(R.id.tv_cur_duration)
    protected TextView curDurationTv;
    @BindView(R.id.tv_total_duration)
    protected TextView totalDurationTv;
    private String iotId;
    private String time;
    private String deviceName;
    /**
     * Both stay -1 until the file position lookup succeeds, and they are passed unchanged to
     * VideoPlayerActivity either way.
     */
    private double fileLatitude = -1, fileLongitude = -1;
    private AMap map;
    private MarkerOptions fileLocationMarkerOption;
    private MarkerOptions carMarkerOption;
    /**
     * The car marker is put on the map only when the file position lookup fails; addLatLonPoint
     * just prepares carMarkerOption.
     */
    private Marker carMarker;
    private Marker userMarker;
    
    private File file;

    /**
     * Matches the result from VideoPlayerActivity in onActivityResult.
     */
    private int toVideoRequestCode = 1000;

    private long videoPosition;
    /**
     * onActivityResult sets this with videoPosition, and onNewLayout applies the position once and
     * then clears it, so later layouts do not jump back.
     */
    private boolean hasSetVideoPosition = false;

    /**
     * Set by onEnd and cleared by onPlaying; while true, going full screen passes position 0
     * instead of the player time.
     */
    private boolean isEnd = false;

    /**
     * Formats millisecond durations as elapsed time once initView sets the zone to UTC. For
     * example, 95000 ms gives "01:35". Hours are dropped, so 3725000 ms also shows as "02:05".
     */
    private SimpleDateFormat msSp = new SimpleDateFormat("mm:ss");

    /**
     * The extra keys must match those read in initData; the File travels as a Serializable extra.
     */
    public static Intent initIntent(Context context, String iotId, File file, String time, String deviceName) {
        Intent intent = new Intent(context, PhoneFileDetailActivity.class);
        intent.putExtra("iotId", iotId);
        intent.putExtra("file", file);
        intent.putExtra("time", time);
        intent.putExtra("deviceName", deviceName);
        return intent;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hz_phone_file_detail_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        map = mMapView.getMap();
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setScaleControlsEnabled(true);

        // Without UTC, a local offset that is not a whole hour would shift the minutes shown for a
        // duration.
        msSp.setTimeZone(TimeZone.getTimeZone("UTC"));
        initSeekBar();
    }

    @Override
    protected void initData() {
        super.initData();

        // Must run before initPlayer, which loads file, and before getDeviceGps, which uses iotId,
        // deviceName and time.
        iotId = getIntent().getStringExtra("iotId");
        deviceName = getIntent().getStringExtra("deviceName");
        file = (File) getIntent().getSerializableExtra("file");

        initPlayer();

        time = getIntent().getStringExtra("time");
        titleTv.setText(time);
        getDeviceGps();
    }

    private void initSeekBar() {
        // 加载完成前禁用进度条
        progressSeekBar.setEnabled(false);
        // Seeks only when a drag ends and the user moved the thumb during it. The progress is in
        // milliseconds because onPlayerLoadComplete sets max to the media length.
        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Set when the user changes the progress during the current drag, so progress set by
            // onTimeChange never triggers a seek.
            boolean isUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    isUser = true;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isUser = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isUser) {
                    mPlayerView.seek(seekBar.getProgress());
                }
            }
        });
    }

    private void initPlayer() {
        mPlayerView.setNetWorkCache(20000);
        // With no file the player is not initialised, but the listeners below are still
        // registered.
        if (file != null)
            mPlayerView.initPlayer(file);

        // libVLC的PlayerView视图相关监听回调
        mPlayerView.setOnChangeListener(new PlayerView.OnChangeListener() {
            @Override
            public void onBuffer(float buffer) {
                // Any buffer value other than exactly 100 shows the loading dialog; 100 hides it.
                if (buffer != 100) {
                    LoadingUtil.showLoadingDialog();
                } else {
                    LoadingUtil.hideLoadingDialog();
                }
            }

            @Override
            public void onEnd() {
                playIconIv.setImageResource(R.mipmap.hz_dvr_icon_play);
                ToastUtil.toast(getString(R.string.play_end));
                LoadingUtil.hideLoadingDialog();
                isEnd = true;
                progressSeekBar.setProgress(progressSeekBar.getMax());
            }

            @Override
            public void onTimeChange(MediaPlayer.Event event) {
                // Skips the update while the thumb is held, so playback ticks do not overwrite the
                // user's drag. The time label still updates.
                if (!progressSeekBar.isPressed()) {
                    progressSeekBar.setProgress((int) mPlayerView.getTime());
                }

                Date curDate = new Date(mPlayerView.getTime());
                curDurationTv.setText(msSp.format(curDate));
            }

            @Override
            public void onNewLayout() {
                // The first new layout is the point at which length and time are readable, so the
                // seek bar range is set and enabled here.
                onPlayerLoadComplete();
                int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                normalFl.measure(width, height);
                // 设置视图大小
                mPlayerView.changeSurfaceSize(normalFl.getWidth(), normalFl.getHeight());

                // Restores the position returned from full screen only after the new surface is
                // ready.
                if (hasSetVideoPosition) {
                    mPlayerView.setTime(videoPosition);
                    hasSetVideoPosition = false;
                }
            }

            @Override
            public void onPlaying() {
                playIconIv.setImageResource(R.mipmap.hz_dvr_icon_pause);
                isEnd = false;
            }

            @Override
            public void onPause() {
                playIconIv.setImageResource(R.mipmap.hz_dvr_icon_play);
            }
        });
    }

    private void onPlayerLoadComplete() {
        Date curDate = new Date(mPlayerView.getTime());
        Date totalDate = new Date(mPlayerView.getLength());
        curDurationTv.setText(msSp.format(curDate));
        totalDurationTv.setText(msSp.format(totalDate));

        // Length is cast to int milliseconds; a two-minute clip gives a max of 120000.
        progressSeekBar.setMax((int) mPlayerView.getLength());
        progressSeekBar.setProgress((int) mPlayerView.getTime());

        progressSeekBar.setEnabled(true);
    }

    private void getDeviceGps() {
        // Without an iotId, neither location lookup runs, and the map gets no markers from this
        // activity.
        if (TextUtils.isEmpty(iotId)) {
            LoadingUtil.hideLoadingDialog();
        } else {
            // Both outcomes continue to getFileLocation, so the file lookup always follows the car
            // lookup's result.
            RemoteLiveService.getCarLocation(iotId, new RemoteLiveService.OnGetCarLocationSuccessListener() {
                @Override
                public void getLocationSuccess(TrailEntity trailEntity) {
                    // The latitude and longitude come as strings and are parsed here; a
                    // non-numeric value would throw from parseDouble.
                    addLatLonPoint("当前位置", Double.parseDouble(trailEntity.getLat()), Double.parseDouble(trailEntity.getLng()));
                    getFileLocation();
                }

                @Override
                public void getLocationFail() {
                    getFileLocation();
                }
            });
        }
    }

    /**
     * Removes any car marker already shown and stores new options in carMarkerOption without
     * adding them to the map. cityName becomes both the title and the start of the snippet, as
     * "name : lat,lng".
     */
    private void addLatLonPoint(String cityName, double latitude, double longitude) {
        if (carMarker != null)
            carMarker.remove();
        MarkerOptions markerOption = new MarkerOptions();
        LatLng latLng = new LatLng(latitude, longitude);
        markerOption.position(latLng);
        markerOption.title(cityName).snippet(cityName + " : " + latitude + "," + longitude);

        markerOption.draggable(false);//设置Marker不可拖动

        markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.hz_playback_car_icon));
        carMarkerOption = markerOption;
    }

    private void getFileLocation() {
        // 通过回放查询该文件轨迹，获取视频文件经纬度
        ServiceImpl.getLocationByTime(deviceName, time, map, new ServiceImpl.OnGetLocationListener() {
            @Override
            public void onGetLocationSuccess(double latitude, double longitude, MarkerOptions options, Marker marker) {
                fileLatitude = latitude;
                fileLongitude = longitude;
                fileLocationMarkerOption = options;
            }

            @Override
            public void onGetLocationFail() {
                // As a fallback, shows the car marker and centres the camera on it at zoom 15 with
                // no tilt or bearing.
                if (carMarkerOption != null) {
                    carMarker = map.addMarker(carMarkerOption);
                    CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(carMarkerOption.getPosition(), 15, 0, 0));
                    map.moveCamera(mCameraUpdate);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_full_screen_toggle, R.id.iv_play_icon,
            R.id.iv_location_car, R.id.iv_location_user, R.id.iv_share})
    protected void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_full_screen_toggle:
                long position = 0;
                // Sends 0 after playback has ended, so full screen starts from the beginning
                // rather than the end.
                if (!isEnd && mPlayerView != null) {
                    position = mPlayerView.getTime();
                }
                startActivityForResult(VideoPlayerActivity.initIntent(this, file, deviceName,
                        time, fileLatitude, fileLongitude, position), toVideoRequestCode);
                break;
            case R.id.iv_location_car:
                // 优先跳转到文件位置，其次车辆位置，都没有则提示错误
                if (fileLocationMarkerOption != null) {
                    CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(fileLocationMarkerOption.getPosition(), 15, 0, 0));
                    map.moveCamera(mCameraUpdate);
                } else if (carMarkerOption != null) {
                    CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(carMarkerOption.getPosition(), 15, 0, 0));
                    map.moveCamera(mCameraUpdate);
                } else {
                    ToastUtil.toast(getString(R.string.find_car_location_error));
                }
                break;
            case R.id.iv_location_user:
                getUserLocation(true);
                break;
            // Toggles playback and sets the icon directly instead of waiting for the onPlaying or
            // onPause callback. resumePlay runs first when the player's views are not attached.
            case R.id.iv_play_icon:
                if (mPlayerView.isPlaying()) {
                    mPlayerView.pausePlay(false);
                    playIconIv.setImageResource(R.mipmap.hz_dvr_icon_play);
                } else {
                    if (!mPlayerView.isAttachViewsReady()) {
                        mPlayerView.resumePlay();
                    }
                    mPlayerView.start();
                    playIconIv.setImageResource(R.mipmap.hz_dvr_icon_pause);
                }
                break;
            case R.id.iv_share:
                share();
                break;
        }
    }

    /**
     * hasMoveTo decides whether the camera also centres on the user; any earlier user marker is
     * replaced.
     */
    private void getUserLocation(boolean hasMoveTo) {
        ConstantsUtils.getUserLocation(getActivity(), new ConstantsUtils.OnGetLocationListener() {
            @Override
            public void onSuccess(MarkerOptions markerOptions) {
                if (userMarker != null)
                    userMarker.remove();
                userMarker = map.addMarker(markerOptions);

                if (hasMoveTo) {
                    CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(markerOptions.getPosition(), 15, 0, 0));
                    map.moveCamera(mCameraUpdate);
                }
            }
        });
    }

    private void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Shares the raw file through a file URI with a wildcard MIME type, leaving the choice of
        // target app to the system chooser.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        intent.setType("*/*");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed full-screen session carries a position; its value waits in
        // videoPosition until the next onNewLayout.
        if (requestCode == toVideoRequestCode && resultCode == Activity.RESULT_OK) {
            videoPosition = data.getLongExtra("position", 0);
            hasSetVideoPosition = true;
        }
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The AMap MapView needs its lifecycle forwarded from the activity: create here, then
        // resume, pause, destroy and save state in the methods below.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        if (mPlayerView != null) {
            // Pauses before releasing the player, after the map has been destroyed.
            mPlayerView.pausePlay(true);
            mPlayerView.releasePlayer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts playback on every resume, including the first launch and a return from full
        // screen.
        if (!mPlayerView.isPlaying()) {
            if (!mPlayerView.isAttachViewsReady()) {
                mPlayerView.resumePlay();
            }
            mPlayerView.start();
            playIconIv.setImageResource(R.mipmap.hz_dvr_icon_pause);
        }
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Pauses with true here, unlike the play button's false, and resets the icon because
        // onResume restarts playback.
        mPlayerView.pausePlay(true);
        playIconIv.setImageResource(R.mipmap.hz_dvr_icon_play);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
}
