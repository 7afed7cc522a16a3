/*
 * Plays a video from a URL or a local file next to a map that shows where it was recorded, and
 * lets the user swap which of the two fills the screen. initView reads the extras written by the
 * two initIntent factories, places a marker or asks ServiceImpl for the location, then sets up the
 * player and seek bar. PlayerView callbacks drive the UI: buffering shows a loading dialog, time
 * changes move the seek bar and clock, a new layout enables seeking and resizes the surface, and
 * the end of play sets isEnd. Lifecycle calls go to both the player and the map view, and finish
 * hands the last playback position back to the caller.
 */
package com.obririx.page.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.obririx.hzboxbeta.R;
import com.obririx.page.widget.PlayerView;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.LogUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.net.service.ServiceImpl;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.videolan.libvlc.MediaPlayer;

/**
 * 视频播放界面
 */

public class VideoPlayerActivity extends BaseActivity {

    @BindView(R.id.pv_video)
    protected PlayerView mPlayerView;

    @BindView(R.id.map_view)
    protected TextureMapView mMapView;

    @BindView(R.id.rl_parent)
    protected RelativeLayout parentRl;

    @BindView(R.id.fl_small)
    protected FrameLayout smallLL;

    @BindView(R.id.tv_change_display)
    protected TextView changeDisplayTv;

    @BindView(R.id.rl_top_bar)
    protected RelativeLayout topBarRl;

    @BindView(R.id.rl_duration_bar)
    protected RelativeLayout durationBarRl;

    @BindView(R.id.iv_play_icon)
    protected ImageView playIconIv;

    @BindView(R.id.tv_cur_duration)
    protected TextView curDurationTv;

    @BindView(R.id.tv_total_duration)
    protected TextView totalDurationTv;

    @BindView(R.id.seek_bar_progress)
    protected SeekBar progressSeekBar;

    @BindView(R.id.iv_share)
    protected ImageView shareIv;

    /**
     * Keys for the intent extras; initIntent writes them and initView reads them back, so both
     * sides must use the same keys.
     */
    private static final String INTENT_URL = "url";
    private static final String INTENT_LOCAL_FILE = "file";
    private static final String INTENT_DEVICE_NAME = "deviceName";
    private static final String INTENT_TIME = "time";
    private static final String INTENT_FILE_LATITUDE = "fileLatitude";
    private static final String INTENT_FILE_LONGITUDE = "fileLongitude";
    private static final String INTENT_VIDEO_POSITION = "videoPosition";//视频播放的起始时间

    /**
     * Layout params taken from the player (big slot) and the map (small slot) at start-up;
     * changeViewDisplay passes these two objects back and forth instead of building new ones, so
     * they must be read before the first swap.
     */
    private ViewGroup.LayoutParams bigLayoutParams;
    private ViewGroup.LayoutParams smallLayoutParams;

    /**
     * isMapBig tells which view holds the big slot; isChangeDisplay is set by a swap and cleared
     * by the next onNewLayout, which then resumes the map and playback.
     */
    private boolean isMapBig = false;
    private boolean isChangeDisplay = false;

    private String mUrl;
    private File file;

    private AMap map;

    /**
     * -1 marks a missing coordinate, so a real latitude or longitude of exactly -1 is treated as
     * unknown.
     */
    private double fileLatitude = -1;
    private double fileLongitude = -1;
    private String deviceName;
    private String time;
    private long videoPosition;
    /**
     * Formats millisecond times as minutes and seconds; initView sets it to UTC so a Date built
     * from a duration is not shifted by the local time zone. Minutes wrap at the hour, so
     * 3,725,000 ms shows as 02:05.
     */
    private SimpleDateFormat sp = new SimpleDateFormat("mm:ss");

    /**
     * hasSetVideoPosition arms a one-time seek to videoPosition for when buffering first reaches
     * 100; isEnd stays true from onEnd until the next onPlaying.
     */
    private boolean hasSetVideoPosition = false;
    private boolean isEnd = false;

    /**
     * Builds an intent for streaming from a URL; no coordinates or start position are passed, so
     * initView looks up the location and the start seek goes to 0.
     */
    public static Intent initIntent(Context context, String url, String deviceName, String time) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(INTENT_URL, url);
        intent.putExtra(INTENT_DEVICE_NAME, deviceName);
        intent.putExtra(INTENT_TIME, time);
        return intent;
    }

    /**
     * Builds an intent for a local file with its recorded coordinates and the position to seek to
     * once buffering first completes.
     */
    public static Intent initIntent(Context context, File file, String deviceName, String time, double fileLatitude, double fileLongitude, long videoPosition) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(INTENT_LOCAL_FILE, file);
        intent.putExtra(INTENT_DEVICE_NAME, deviceName);
        intent.putExtra(INTENT_TIME, time);
        intent.putExtra(INTENT_FILE_LATITUDE, fileLatitude);
        intent.putExtra(INTENT_FILE_LONGITUDE, fileLongitude);
        intent.putExtra(INTENT_VIDEO_POSITION, videoPosition);
        return intent;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hz_video_player_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        sp.setTimeZone(TimeZone.getTimeZone("UTC"));
        DeviceTools.hideNavigationBar(VideoPlayerActivity.this);
        mUrl = getIntent().getStringExtra(INTENT_URL);
        file = (File) getIntent().getSerializableExtra(INTENT_LOCAL_FILE);
        map = mMapView.getMap();
        map.getUiSettings().setScaleControlsEnabled(true);
        deviceName = getIntent().getStringExtra(INTENT_DEVICE_NAME);
        time = getIntent().getStringExtra(INTENT_TIME);
        fileLatitude = getIntent().getDoubleExtra(INTENT_FILE_LATITUDE, -1);
        fileLongitude = getIntent().getDoubleExtra(INTENT_FILE_LONGITUDE, -1);
        videoPosition = getIntent().getLongExtra(INTENT_VIDEO_POSITION, 0);
        // When both coordinates are known, the marker is placed and the camera centred on it at
        // zoom 15; otherwise the location is looked up by device name and time.
        if (fileLatitude != -1 && fileLongitude != -1) {
            MarkerOptions markerOption = new MarkerOptions();
            LatLng latLng = new LatLng(fileLatitude, fileLongitude);
            markerOption.position(latLng);
            markerOption.title("").snippet(" : " + fileLatitude + "," + fileLongitude);
            markerOption.draggable(false);
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.hz_playback_car_icon));
            map.addMarker(markerOption);
            CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(markerOption.getPosition(), 15, 0, 0));
            map.moveCamera(mCameraUpdate);
        } else {
            getFileLocation();
        }
        // Sharing is offered only for local playback, when no URL was passed.
        if (TextUtils.isEmpty(mUrl)) {
            shareIv.setVisibility(View.VISIBLE);
        } else {
            shareIv.setVisibility(View.GONE);
        }
        // The player and the map still sit in their slots from the layout file here, so the params
        // read next are the big and small ones.
        initPlayer();
        bigLayoutParams = mPlayerView.getLayoutParams();
        smallLayoutParams = mMapView.getLayoutParams();
        initSeekBar();
    }

    private void initSeekBar() {
        // Stays disabled until onPlayerLoadComplete knows the length and sets the range.
        progressSeekBar.setEnabled(false);
        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Set when the user changes the progress during the current drag, so a touch that
            // did not move the bar does not seek.
            boolean isUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    this.isUser = true;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                this.isUser = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in milliseconds, because onPlayerLoadComplete sets max to the video
                // length and onTimeChange feeds it getTime.
                if (isUser) {
                    mPlayerView.seek(seekBar.getProgress());
                }
            }
        });
    }

    /**
     * Asks ServiceImpl for the location at the recording time and passes it the map; only the
     * coordinates are kept here, and a failure leaves them at -1.
     */
    private void getFileLocation() {
        ServiceImpl.getLocationByTime(deviceName, time, map, new ServiceImpl.OnGetLocationListener() {
            @Override
            public void onGetLocationSuccess(double lat, double lng, MarkerOptions options, Marker marker) {
                fileLatitude = lat;
                fileLongitude = lng;
            }

            @Override
            public void onGetLocationFail() {
            }
        });
    }

    /**
     * 改变地图播放器显示大小
     */
    private void changeViewDisplay() {
        // All children are removed first so they can be added back in a fixed order; in a
        // RelativeLayout later children draw on top, so the small frame goes above the big view
        // and the two bars above both.
        isMapBig = !isMapBig;
        parentRl.removeAllViews();
        smallLL.removeView(changeDisplayTv);
        if (isMapBig) {
            mMapView.setLayoutParams(bigLayoutParams);
            mPlayerView.setLayoutParams(smallLayoutParams);
            smallLL.removeView(mMapView);
            parentRl.removeView(mPlayerView);
            smallLL.addView(mPlayerView);
            parentRl.addView(mMapView);
        } else {
            mMapView.setLayoutParams(smallLayoutParams);
            mPlayerView.setLayoutParams(bigLayoutParams);
            smallLL.removeView(mPlayerView);
            parentRl.removeView(mMapView);
            smallLL.addView(mMapView);
            parentRl.addView(mPlayerView);
        }
        // Both views are paused while they move; the posted runnable resumes the player after the
        // new layout pass, and onNewLayout then sees isChangeDisplay, resumes the map and starts
        // play.
        mMapView.onPause();
        mPlayerView.pausePlay(true);
        smallLL.addView(changeDisplayTv);
        parentRl.addView(smallLL);
        parentRl.addView(topBarRl);
        parentRl.addView(durationBarRl);
        isChangeDisplay = true;
        mPlayerView.post(new Runnable() {
            @Override
            public void run() {
                mPlayerView.resumePlay();
                // If playback had already ended, start is called as well so the video plays again
                // after the swap.
                if (isEnd) {
                    mPlayerView.start();
                }
            }
        });
    }

    @OnClick({R.id.tv_change_display, R.id.iv_play_icon, R.id.iv_share, R.id.iv_close, R.id.pv_video})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_display:
                changeViewDisplay();
                break;
            case R.id.iv_play_icon:
                // The icon shows the action the next tap will take: play while paused, pause while
                // playing.
                if (mPlayerView.isPlaying()) {
                    mPlayerView.pausePlay(false);
                    playIconIv.setImageResource(R.mipmap.hz_dvr_icon_play);
                } else {
                    mPlayerView.start();
                    playIconIv.setImageResource(R.mipmap.hz_dvr_icon_pause);
                }
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    private void share() {
        // Only a local file can be shared; for URL playback the share icon is hidden and file is
        // null.
        if (file != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            shareIntent.setType("*/*");
            startActivity(shareIntent);
        }
    }

    private void initPlayer() {
        mPlayerView.setNetWorkCache(20000);
        if (!TextUtils.isEmpty(mUrl)) {
            mPlayerView.initPlayer(mUrl);
        }
        if (file != null) {
            mPlayerView.initPlayer(file);
        }
        mPlayerView.setOnChangeListener(new PlayerView.OnChangeListener() {
            @Override
            public void onBuffer(float buffer) {
                // Any value other than exactly 100 counts as still loading, so the dialog is shown
                // on every buffering update below 100.
                if (buffer != 100) {
                    LoadingUtil.showLoadingDialog();
                } else {
                    LoadingUtil.hideLoadingDialog();
                    // The start seek runs once: initPlayer sets the flag after start and it is
                    // cleared here, so later rebuffering does not jump back.
                    if (hasSetVideoPosition) {
                        mPlayerView.setTime(videoPosition);
                        hasSetVideoPosition = false;
                    }
                }
            }

            @Override
            public void onEnd() {
                playIconIv.setImageResource(R.mipmap.hz_dvr_icon_play);
                ToastUtil.toast(getString(R.string.play_end));
                LoadingUtil.hideLoadingDialog();
                isEnd = true;
                // Moves the bar to its maximum so it reads as finished.
                progressSeekBar.setProgress(progressSeekBar.getMax());
            }

            @Override
            public void onTimeChange(MediaPlayer.Event event) {
                // While the user holds the thumb the bar is left alone so the drag is not
                // overwritten, but the clock text still updates.
                if (!progressSeekBar.isPressed()) {
                    progressSeekBar.setProgress((int) mPlayerView.getTime());
                }
                Date curDate = new Date(mPlayerView.getTime());
                curDurationTv.setText(sp.format(curDate));
            }

            @Override
            public void onNewLayout() {
                // Each new layout refreshes the length, clock and seek range and enables seeking.
                onPlayerLoadComplete();
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                smallLL.measure(w, h);
                // When the map is big the surface takes the small frame's measured size; otherwise
                // the window height is passed as width and the window width as height.
                mPlayerView.changeSurfaceSize(isMapBig ? smallLL.getMeasuredWidth() : DeviceTools.getWindowHeight(),
                        isMapBig ? smallLL.getMeasuredHeight() : DeviceTools.getWindowWidth());
                LogUtil.e("----------onNewLayout--------------");
                // Completes a swap started in changeViewDisplay; bringing the small frame to the
                // front keeps the map above the player when the player is big.
                if (isChangeDisplay) {
                    mMapView.onResume();
                    if (!isMapBig) {
                        smallLL.bringToFront();
                    }
                    isChangeDisplay = false;
                    mPlayerView.start();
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
        mPlayerView.start();
        hasSetVideoPosition = true;
    }

    /**
     * Times are read as milliseconds and cast to int for the seek bar, which holds at most about
     * 24.8 days.
     */
    private void onPlayerLoadComplete() {
        Date curDate = new Date(mPlayerView.getTime());
        Date totalDate = new Date(mPlayerView.getLength());
        curDurationTv.setText(sp.format(curDate));
        totalDurationTv.setText(sp.format(totalDate));
        progressSeekBar.setMax((int) mPlayerView.getLength());
        progressSeekBar.setProgress((int) mPlayerView.getTime());
        progressSeekBar.setEnabled(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Measures with unspecified specs to get the views' natural sizes, then sizes the surface
        // to the small frame or to the parent with width and height swapped before passing the
        // change on.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        smallLL.measure(w, h);
        parentRl.measure(w, h);
        mPlayerView.changeSurfaceSize(isMapBig ? smallLL.getMeasuredWidth() : parentRl.getMeasuredHeight(),
                isMapBig ? smallLL.getMeasuredHeight() : parentRl.getMeasuredWidth());
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // The caller gets the stop position under "position", or 0 after the end so the next
        // playback starts over.
        if (!isEnd) {
            intent.putExtra("position", mPlayerView.getTime());
        } else {
            intent.putExtra("position", 0);
        }
        setResult(RESULT_OK, intent);
        super.finish();
    }


    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The player is released here and must not be used afterwards.
        super.onDestroy();
        mPlayerView.releasePlayer();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumePlay followed by start reverses the pause done in onPause.
        mPlayerView.resumePlay();
        mPlayerView.start();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPlayerView.pausePlay(true);
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
}
