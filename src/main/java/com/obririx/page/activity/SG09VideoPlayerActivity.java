/*
 * Plays one recorded video beside a map that marks where it was recorded, with the video coming
 * either from a URL (plus an optional camera path used to ask for its length) or from a local
 * File. initView reads the launch extras, places a marker or asks the location service, prepares
 * the player and seek bar, and starts GetVideoTask when a path is given. Callbacks from PlayerView
 * drive the play icon, seek bar and time labels. changeViewDisplay swaps the player and the map
 * between the full-screen container and the small one. finish hands the playback position back to
 * the caller, and the lifecycle methods are forwarded to both the map view and the player.
 */
package com.obririx.page.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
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
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.net.service.ServiceImpl;
import com.milato.hzsmartapp.support.ShortTimeTaskPool;

import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.videolan.libvlc.MediaPlayer;

/**
 * SG09播放界面
 *
 */
public class SG09VideoPlayerActivity extends BaseActivity{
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
     * Taken from mMapView in initView before the marker is placed or passed to the location
     * service.
     */
    private AMap map;

    /**
     * True while the map fills parentRl and the player sits in smallLL; onNewLayout reads it to
     * choose the surface size.
     */
    private boolean isMapBig = false;
    /**
     * Set by changeViewDisplay so that the next onNewLayout resumes the map, starts playback and
     * then clears it again.
     */
    private boolean isChangeDisplay = false;
    /**
     * Both are captured once in initView, before any swap, and then traded between the player view
     * and the map view on each toggle.
     */
    private ViewGroup.LayoutParams bigLayoutParams;
    private ViewGroup.LayoutParams smallLayoutParams;

    private String deviceName;
    private String time;
    private String path = "";

    /**
     * -1 means the coordinate is unknown; initView places a marker only when neither value is -1.
     */
    private double fileLatitude = -1;
    private double fileLongitude = -1;

    private String mUrl;
    private File file;

    /**
     * Video length in whole seconds reported by the camera through GetVideoTask; it is used only
     * when the player itself reports no positive length.
     */
    private long timeCount = 0;
    /**
     * Formats milliseconds as minutes:seconds, so 75000 becomes "01:15"; hours are not shown, so
     * 3700000 prints "01:40".
     */
    private SimpleDateFormat sp = new SimpleDateFormat("mm:ss");

    /**
     * Start offset supplied by the caller; it is handed to setTime once, on the first full buffer.
     */
    private long videoPosition;

    /**
     * Raised right after playback starts and cleared in onBuffer, so the start offset is applied
     * once and a later rebuffer does not jump back to it.
     */
    private boolean hasSetVideoPosition=false;

    /**
     * Set in onEnd and cleared in onPlaying; finish and the posted runnable in changeViewDisplay
     * both depend on it.
     */
    private boolean isEnd = false;//判断播放是否结束

    /**
     * Builds the intent for a streamed video; no coordinates are included, so initView falls back
     * to getFileLocation.
     */
    public static Intent initIntent(Context context, String url, String deviceName, String time, String path) {
        Intent intent = new Intent(context, SG09VideoPlayerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("time", time);
        intent.putExtra("path", path);
        return intent;
    }


    /**
     * Builds the intent for a local file; passing -1 for a coordinate sends initView to
     * getFileLocation.
     */
    public static Intent initIntent(Context context, File file, String deviceName, String time, double fileLatitude, double fileLongitude, long videoPosition) {
        Intent intent = new Intent(context, SG09VideoPlayerActivity.class);
        intent.putExtra("file", file);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("time", time);
        intent.putExtra("fileLatitude", fileLatitude);
        intent.putExtra("fileLongitude", fileLongitude);
        intent.putExtra("videoPosition", videoPosition);
        return intent;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hz_video_player_sg09_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        // UTC keeps a Date made from a duration from being shifted by the local zone, which would
        // add hours' worth of offset to the mm:ss text.
        sp.setTimeZone(TimeZone.getTimeZone("UTC"));
        DeviceTools.hideNavigationBar(this);
        mUrl = getIntent().getStringExtra("url");
        file = (File) getIntent().getSerializableExtra("file");
        map = mMapView.getMap();
        map.getUiSettings().setScaleControlsEnabled(true);
        smallLL.setVisibility(View.GONE);

        deviceName = getIntent().getStringExtra("deviceName");
        time = getIntent().getStringExtra("time");
        fileLatitude = getIntent().getDoubleExtra("fileLatitude", -1);
        fileLongitude = getIntent().getDoubleExtra("fileLongitude", -1);
        videoPosition = getIntent().getLongExtra("videoPosition", 0);
        path = getIntent().getStringExtra("path");
        // With a known position, the marker is placed and the camera is centred on it at zoom 15.
        if (fileLatitude != -1 && fileLongitude != -1) {
            MarkerOptions markerOption = new MarkerOptions();
            LatLng latLng = new LatLng(fileLatitude, fileLongitude);
            markerOption.position(latLng);
            markerOption.title("").snippet(" : " + fileLatitude + "," + fileLongitude);
            markerOption.draggable(false);
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.hz_playback_car_icon));
            map.addMarker(markerOption);
            CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(markerOption.getPosition(), 15f, 0.0f, 0.0f));
            map.moveCamera(mCameraUpdate);
        } else {
            getFileLocation();
        }

        // The share icon appears only without a URL; share still does nothing when no file was
        // passed.
        if (TextUtils.isEmpty(mUrl)) {
            shareIv.setVisibility(View.VISIBLE);
        } else {
            shareIv.setVisibility(View.GONE);
        }

        initPlayer();
        // Read after initPlayer but before any swap, so these are the layout's original sizes: the
        // player large and the map small.
        bigLayoutParams = mPlayerView.getLayoutParams();
        smallLayoutParams = mMapView.getLayoutParams();
        initSeekBar();

        // Only intents carrying a path query the camera for the video length, and that work runs
        // on the shared short-task pool.
        if (!TextUtils.isEmpty(path)) {
            new GetVideoTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), path);
        }

    }

    private void initSeekBar() {
        // The bar stays disabled and without a thumb until onPlayerLoadComplete sets its maximum.
        progressSeekBar.setEnabled(false);
        progressSeekBar.setThumb(null);
        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Holds whether a touch has changed the progress during the current drag, so releasing
            // the thumb seeks only after a drag and not after playback updates.
            boolean isUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser)
                    isUser = true;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isUser = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is kept in the same unit as getTime, so it can be passed directly to
                // seek.
                if (isUser)
                    mPlayerView.seek(seekBar.getProgress());
            }
        });
    }

    /**
     * 获取文件所在位置
     */
    private void getFileLocation() {
        // Only the fields are updated on success; on failure the coordinates stay at -1.
        ServiceImpl.getLocationByTime(deviceName, time, map, new ServiceImpl.OnGetLocationListener() {
            @Override
            public void onGetLocationSuccess(double lat, double lng, MarkerOptions markerOptions, Marker marker) {
                fileLatitude = lat;
                fileLongitude = lng;
            }

            @Override
            public void onGetLocationFail() {

            }
        });
    }


    /**
     * 改变地图播放显示
     * 地图小化，播放界面大化；
     * 地图大化，播放界面小化
     */
    private void changeViewDisplay() {
        // Each call flips the mode and rebuilds parentRl from nothing: the view going large goes
        // into parentRl and the other goes into smallLL. Then smallLL, the top bar and the
        // duration bar are added after it, so they draw over the large view.
        isMapBig = !isMapBig;
        parentRl.removeAllViews();
        // The toggle button is removed here and re-added after the swapped view, so it always sits
        // on top inside smallLL.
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
        // Map and player are paused while they are re-parented; the posted runnable resumes them
        // after this layout pass.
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
                // When playback had already ended, start is also called so the video plays again
                // after the swap.
                if (isEnd) {
                    mPlayerView.start();
                }
            }
        });
    }


    @OnClick({R.id.iv_share, R.id.iv_close, R.id.tv_change_display, R.id.iv_play_icon, R.id.pv_video})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                share();
                break;
            case R.id.tv_change_display:
                changeViewDisplay();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_play_icon:
                // Toggles playback; the onPlaying and onPause callbacks also set the same icon.
                if (mPlayerView.isPlaying()) {
                    mPlayerView.pausePlay(false);
                    playIconIv.setImageResource(R.mipmap.hz_dvr_icon_play);
                } else {
                    mPlayerView.start();
                    playIconIv.setImageResource(R.mipmap.hz_dvr_icon_pause);
                }
                break;
        }
    }

    private void share() {
        if (file != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // Shares the local file as a file URI with a wildcard MIME type.
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            intent.setType("*/*");
            startActivity(intent);
        }
    }

    private void initPlayer() {
        mPlayerView.setNetWorkCache(20000);
        // The two checks are independent, so an intent carrying both a URL and a file would
        // initialise the player twice.
        if (!TextUtils.isEmpty(mUrl)) {
            mPlayerView.initPlayer(mUrl);
        }
        if (file != null) {
            mPlayerView.initPlayer(file);
        }
        mPlayerView.setOnChangeListener(new PlayerView.OnChangeListener() {
            @Override
            public void onBuffer(float bufferPercent) {
                // Any value below 100 shows the loading dialog; reaching 100 hides it and applies
                // the pending start offset.
                if (bufferPercent != 100) {
                    LoadingUtil.showLoadingDialog();
                } else {
                    LoadingUtil.hideLoadingDialog();
                    if(hasSetVideoPosition) {
                        mPlayerView.setTime(videoPosition);
                        hasSetVideoPosition=false;
                    }
                }
            }

            @Override
            public void onEnd() {
                playIconIv.setImageResource(R.mipmap.hz_dvr_icon_play);
                ToastUtil.toast(getString(R.string.play_end));
                LoadingUtil.hideLoadingDialog();
                isEnd = true;
                // Fills the bar and sets the current label to the full length, so the display
                // reads as complete.
                progressSeekBar.setProgress(progressSeekBar.getMax());
                if (mPlayerView.getLength() > 0) {
                    Date curDate = new Date(mPlayerView.getLength());
                    curDurationTv.setText(sp.format(curDate));
                }

            }

            @Override
            public void onTimeChange(MediaPlayer.Event event) {
                // Skipped while the bar is pressed, so playback updates do not pull the thumb away
                // from a drag in progress.
                if (!progressSeekBar.isPressed())
                    progressSeekBar.setProgress((int) mPlayerView.getTime());
                Date curDate = new Date(mPlayerView.getTime());
                curDurationTv.setText(sp.format(curDate));
            }

            @Override
            public void onNewLayout() {
                // Refreshes the labels and bar, then sizes the surface: to smallLL, measured
                // without limits, when the map is large, or otherwise to window height and width
                // passed in that order.
                onPlayerLoadComplete();

                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

                smallLL.measure(w, h);

                mPlayerView.changeSurfaceSize(isMapBig ? smallLL.getMeasuredWidth() : DeviceTools.getWindowHeight(),
                        isMapBig ? smallLL.getMeasuredHeight() : DeviceTools.getWindowWidth());
                LogUtil.e("----------onNewLayout--------------");
                // Completes a swap from changeViewDisplay: the small container is kept in front
                // and playback restarts.
                if (isChangeDisplay) {
                    mMapView.onResume();
                    if (!isMapBig) {
                        smallLL.bringToFront(); //保证小屏幕UI始终在最前面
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
        // Starting here and raising the flag makes the first full buffer apply videoPosition.
        mPlayerView.start();
        hasSetVideoPosition=true;
    }


    /**
     * Uses the player's length when it is positive. Otherwise it uses timeCount × 1000, which
     * stays 0 until GetVideoTask succeeds and then gives a zero maximum and "00:00". Lengths are
     * cast to int for the bar.
     */
    private void onPlayerLoadComplete() {
        Date curDate = new Date(mPlayerView.getTime());
        Date totalDate = new Date(mPlayerView.getLength());
        curDurationTv.setText(sp.format(curDate));
        if (mPlayerView.getLength() > 0) {
            totalDurationTv.setText(sp.format(totalDate));
            progressSeekBar.setMax((int) mPlayerView.getLength());
            Drawable drawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.mipmap.hz_box_dvr_video_slider));
            progressSeekBar.setThumb(drawable);
        } else {
            progressSeekBar.setMax((int) (timeCount * 1000));
            // timeCount holds seconds and SimpleDateFormat.format reads a Number as milliseconds.
            totalDurationTv.setText(sp.format(timeCount * 1000));
        }
        progressSeekBar.setProgress((int) mPlayerView.getTime());
        progressSeekBar.setEnabled(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Returns the current time as "position", or 0 once playback has ended, so the caller can
     * resume from there.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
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
        // The map view must get onCreate with the saved state; the other lifecycle methods below
        // forward to it in the same way.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPlayerView.releasePlayer();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume, including the first, resumes and then starts the player.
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

    /**
     * Asks the camera in the background for the length of the video at the given path, then
     * updates the bar and total label on the UI thread.
     */
    private class GetVideoTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            String path = params[0];
            URL url = CameraCommand.commandVideoTime(path);
            return CameraCommand.sendRequest(url);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (!TextUtils.isEmpty(result)) {
                String[] res = result.split("\n");
                if (res.length > 0) {
                    try {
                        // Takes the first response line as milliseconds and truncates to seconds,
                        // so "65432" gives 65, a maximum of 65000 and "01:05". An unparsable line
                        // leaves timeCount unchanged.
                        timeCount = Long.parseLong(res[0]) / 1000;
                    } catch (Exception e) {
                    }
                    if (timeCount > 0) {
                        progressSeekBar.setMax((int) (timeCount * 1000));
                        totalDurationTv.setText(sp.format(timeCount * 1000));
                    }
                }
            }
        }
    }
}
