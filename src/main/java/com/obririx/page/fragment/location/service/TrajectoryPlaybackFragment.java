/*
 * Plays back a device's recorded GPS track on an AMap map, with a seek bar, a play/pause button, a
 * date picker and numbered track sections. Choosing a date runs getGPSSection, which asks the
 * server how many sections exist that day, builds one label per section and loads section 1
 * through getShowTrailData. The points are sent to LBSTraceClient for route correction, stored in
 * mPoints, drawn by drawLine and animated by move with a SmoothMoveMarker. A one-second Timer
 * advances the seek bar and info text while isSmoothMarker is true, and seeking or pressing play
 * restarts the animation from the matching fraction of the path. The car and user markers are
 * rebuilt from saved options after each map.clear, and the map view's lifecycle calls are
 * forwarded from the fragment's own.
 */
package com.obririx.page.fragment.location.service;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.obririx.entity.TrailEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.fragment.BaseFragment;
import com.obririx.page.widget.dialog.BaseDialogBuilder;
import com.obririx.page.widget.popupwindow.BasePopupWindow;
import com.obririx.page.widget.popupwindow.TrailPlaybackCalendarPopupWindowBuilder;
import com.obririx.utils.ConstantsUtils;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.LogUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.ViewSettingUtil;
import com.obririx.utils.net.RemoteLiveService;
import com.obririx.utils.net.retrofit.BaseResponse;
import com.obririx.utils.net.retrofit.RetrofitClient;
import com.obririx.utils.net.retrofit.RetrofitFactory;
import com.obririx.utils.net.retrofit.SimpleSubscriber;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.haibin.calendarview.Calendar;
import com.milato.hzsmartapp.entity.TimeTrackSectionEntity;
import com.milato.hzsmartapp.util.TimeUtil;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

/**
 * Handles its own icon clicks, while section labels use the inner OnSectionItenClicklistener.
 */
public class TrajectoryPlaybackFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Its onCreate, onResume, onPause, onSaveInstanceState and onDestroy are forwarded from the
     * fragment's matching callbacks further down.
     */
    protected TextureMapView mMapView;
    protected RelativeLayout bottomBar;
    /**
     * Measured in initCalendarPopupWindow and subtracted from the window height, so the calendar
     * popup stops above the bottom bar.
     */
    private int bottomBarHeight;
    protected SeekBar progressBar;
    protected ImageView calendarIv;
    protected TextView infoTv;
    private ImageView carLocationIv;
    private ImageView userLocationIv;
    private ImageView moreIv;
    private ImageView playIconIv;
    protected BasePopupWindow calenderPopupWindow;
    /**
     * Must be non-empty for any section, trail or delete request to be sent.
     */
    private String deviceName;
    /**
     * Used only by getDeviceGps to look up the car's current position.
     */
    private String iotId;
    private AMap map;
    private SmoothMoveMarker smoothMarker;
    /**
     * Shared playback flag: the timer advances the seek bar only while it is true, the play button
     * reads it to choose pause or resume, and the user-location button refuses to act while it is
     * set.
     */
    private boolean isSmoothMarker;
    /**
     * Static car icon that move places when only one point remains, for example after seeking to
     * the very end.
     */
    private Marker lastPointsMarker;
    /**
     * Kept so fillTrailData can re-add the user's marker from its options after map.clear wipes
     * the map.
     */
    private Marker userMarker;
    private Timer timer;
    /**
     * Seconds per path segment and progress units per point, so with 11 points the seek bar max
     * and the animation length are both 10.
     */
    private int moveToEachPointDuration = 1;
    //地图时候放大
    private boolean hasToChangeSize = true;
    /**
     * Last known car position from getDeviceGps, kept so the car marker can be put back after the
     * map is cleared.
     */
    private MarkerOptions carMarkerOption;
    private Marker carMarker;
    /**
     * 点
     */
    private List<LatLng> mPoints = new ArrayList<>();
    /**
     * 地图上的点
     */
    private List<TrailEntity> trailEntityList;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private LayoutInflater mInflater = null;

    private LinearLayout ll_section_list = null;
    private OnSectionItenClicklistener sectionItenClicklistener = null;

    private int sectionCount = 0;

    /**
     * Zero means no date has been chosen yet; getGPSSection sets these only when all three are
     * positive.
     */
    private int selectYear = 0;
    private int selectMonth = 0;
    private int selectDay = 0;
    /**
     * Zero-padded year-month-day string sent with trail and delete requests and matched against
     * section start times.
     */
    private String selectDate;

    private List<TimeTrackSectionEntity> dateSectionList = null;

    private SparseArray<TrailEntity> sectionTrail = null;

    /**
     * One-based section number, as a string, sent with the trail request.
     */
    private String selectIdx = "1";
    /**
     * Label views in display order: the entry at index i shows section i + 1.
     */
    private ArrayList<TextView> sectionViewList = null;

    /**
     * 获取实例
     *
     * @param deviceName
     * @return
     */
    public static TrajectoryPlaybackFragment getInstance(String deviceName) {
        // The name is placed in the arguments bundle, while requests use the deviceName and iotId
        // fields set through setDeviceName.
        TrajectoryPlaybackFragment fragment = new TrajectoryPlaybackFragment();
        Bundle bundle = new Bundle();
        bundle.putString("deviceName", deviceName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hz_trajectory_playback_fragment;
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        mMapView = view.findViewById(R.id.map_view);
        bottomBar = view.findViewById(R.id.rl_bottom_bar);
        progressBar = view.findViewById(R.id.seek_bar_progress);
        calendarIv = view.findViewById(R.id.iv_calendar);
        infoTv = view.findViewById(R.id.tv_info);
        carLocationIv = view.findViewById(R.id.iv_location_car);
        userLocationIv = view.findViewById(R.id.iv_location_user);
        moreIv = view.findViewById(R.id.iv_more);
        playIconIv = view.findViewById(R.id.iv_play_icon);
        ll_section_list = view.findViewById(R.id.ll_car_track_list);
        // Created once here because addSectionItem clears and refills it on every date change.
        sectionViewList = new ArrayList<TextView>();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The map must be fetched before the SmoothMoveMarker below, which is bound to it.
        map = mMapView.getMap();
        map.getUiSettings().setScaleControlsEnabled(true);
        this.smoothMarker = new SmoothMoveMarker(this.map);
        initCalendarPopupWindow();
        initProgressBar();
        calendarIv.setOnClickListener(this);
        carLocationIv.setOnClickListener(this);
        userLocationIv.setOnClickListener(this);
        moreIv.setOnClickListener(this);
        playIconIv.setOnClickListener(this);

        sectionTrail = new SparseArray<TrailEntity>();

        // Reused by addSectionItem to inflate one label per section.
        mInflater = LayoutInflater.from(getActivity());
        sectionItenClicklistener = new OnSectionItenClicklistener();

        // TimerTask runs on a background thread, so each tick posts its work to the UI thread
        // where the views and map may be touched. With max 10 and progress 4, the tick shows the
        // entry at fraction 0.4 and then moves progress to 5.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                getActivityForNotNull().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Once the activity is finishing, playback is switched off so later ticks
                        // do nothing.
                        if (getActivityForNotNull().isFinishing()) {
                            isSmoothMarker = false;
                            return;
                        }
                        if (!isSmoothMarker) return;
                        // The info text is refreshed only on point boundaries, never between two
                        // points.
                        if (progressBar.getProgress() % moveToEachPointDuration == 0) {
                            float percent = 0;
                            if (progressBar.getMax() > 0) {
                                percent = 1f * progressBar.getProgress() / progressBar.getMax();
                            }
                            showLocInfo(percent);
                        }
                        // At the end of the path playback stops and the icon returns to play.
                        if (progressBar.getProgress() >= progressBar.getMax()) {
                            isSmoothMarker = false;
                            playIconIv.setImageResource(R.mipmap.hz_dvr_icon_play);
                        }
                        Log.e("android", "---   " + progressBar.getProgress());
                        // SeekBar clamps progress to its max, so after the end is reached the
                        // value stays at max.
                        progressBar.setProgress((progressBar.getProgress() + 1) * moveToEachPointDuration);
                    }
                });
            }
        }, 0, 1000);
    }

    private void initCalendarPopupWindow() {
        // Measuring with unspecified specs gives the bottom bar's natural height before layout has
        // run.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        bottomBar.measure(w, h);
        bottomBarHeight = bottomBar.getMeasuredHeight();
        TrailPlaybackCalendarPopupWindowBuilder builder =
                new TrailPlaybackCalendarPopupWindowBuilder(getActivityForNotNull());
        builder.setOnCalendarSelectedListener(new TrailPlaybackCalendarPopupWindowBuilder.OnCalendarSelectedListener() {
            @Override
            public void onSelected(Calendar calendar) {
                // selectDate is set before the request because the section callback matches start
                // times against it.
                setSelectDate(calendar.getYear(), calendar.getMonth(), calendar.getDay());
                getGPSSection(calendar.getYear(), calendar.getMonth(), calendar.getDay());
                calenderPopupWindow.dismiss();
            }
        })
                .animStyle(R.style.AnimationBottomFade)
                .addViewOnclick(R.id.iv_placeholder, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        calenderPopupWindow.dismiss();
                    }
                })
                .cancelTouchOut(true)
                .heightPx(DeviceTools.getWindowHeight() - bottomBarHeight - DeviceTools.getStatusBarHeight(getActivityForNotNull()))
                .widthPx(DeviceTools.getWindowWidth());

        calenderPopupWindow = builder.build();
    }

    private void initProgressBar() {
        // Only the end of a drag matters: the animation is restarted from wherever the thumb was
        // released.
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                resumeSmoothMove();
            }
        });
    }

    private void resumeSmoothMove() {
        // A path of zero or one point has nothing to animate.
        if (mPoints == null || mPoints.size() <= 1) return;
        int index = progressBar.getProgress() / moveToEachPointDuration;
        // Existing comment above applies; index is the point the thumb is at or just past.
        if (progressBar.getProgress() % moveToEachPointDuration != 0) {//如果用户拖动到的是两点之间,需要重新矫正到两点时刻
            progressBar.setProgress(moveToEachPointDuration * index);
        }
        List<LatLng> points;
        float percent = 0;
        if (progressBar.getMax() != 0) {
            // With 11 points, max 10 and progress 4, percent is 0.4 and the sublist starts at
            // (int)(11 * 0.4) = 4, so points 4 to 10 are animated.
            percent = 1f * progressBar.getProgress() / progressBar.getMax();
            if (percent == 1) {
                // At the very end only the last point is passed, and move then shows a static car
                // icon instead of animating.
                points = mPoints.subList(mPoints.size() - 1, mPoints.size());
            } else {
                // subList is a view on mPoints, so the points.set call inside move writes into
                // mPoints itself.
                points = mPoints.subList((int) (mPoints.size() * percent), mPoints.size());
            }
        } else {
            points = new ArrayList<>();
        }
        move(points);
        showLocInfo(percent);
    }

    /**
     * 根据比例展示当前位置
     *
     * @param percent
     */
    private void showLocInfo(float percent) {
        if (trailEntityList != null && trailEntityList.size() > 0) {
            // Rounds to the nearest entry: with 5 entries and percent 0.4, (5 - 1) * 0.4 = 1.6
            // rounds to index 2. A percent from 0 to 1 keeps the index in range.
            int index = Math.round((trailEntityList.size() - 1) * percent);
            TrailEntity trailEntity = trailEntityList.get(index);
            fillInfoTv(trailEntity);
        }
    }

    private BaseDialogBuilder.BaseDialog moreMethodDialog;

    /**
     * 显示更多方法
     */
    private void showMoreMethodDialog() {
        // The dialog is built once and reused on every later tap.
        if (moreMethodDialog == null) {
            final List<String> list = Arrays.asList(
                    getString(R.string.share_this_track),
                    getString(R.string.delete_this_track),
                    getString(R.string.delete_all_track)
            );
            moreMethodDialog = ViewSettingUtil.initDialog(getActivityForNotNull(), list, new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The tapped row is identified by comparing its text to the three label
                    // strings.
                    String params = list.get(position);
                    if (getString(R.string.share_this_track).equals(params)) {
                        shareTrail();
                    } else if (getString(R.string.delete_this_track).equals(params)) {
                        deleteTrail(false);
                    } else if (getString(R.string.delete_all_track).equals(params)) {
                        deleteTrail(true);
                    }
                }
            });
        }
        moreMethodDialog.show();
    }

    /**
     * 删除轨迹
     *
     * @param isDeleteAll
     */
    private void deleteTrail(boolean isDeleteAll) {
        LoadingUtil.showLoadingDialog();
        Observable<BaseResponse<String>> observable;
        // Deleting all removes every track for the device, while the other request removes only
        // the track for selectDate.
        if (isDeleteAll) {
            observable = RetrofitFactory.getTrajectoryPlaybackService().deleteAllTrail(deviceName);
        } else {
            observable = RetrofitFactory.getTrajectoryPlaybackService().deleteTrail(deviceName, selectDate);
        }
        observable
                .compose(RetrofitClient.<String>schedulersTransformer())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LoadingUtil.hideLoadingDialog();
                        ToastUtil.toast(getString(R.string.Command_Succeeded));
                        // Clearing the map also removes the car marker, so the reference is
                        // dropped and addCarMarkerOption re-adds it from the saved options before
                        // the user marker is fetched again.
                        map.clear();
                        carMarker = null;
                        addCarMarkerOption(true);
                        getUserLocation(false);
                    }

                    @Override
                    public boolean onFail(String msg) {
                        // Only the loading dialog is closed on failure; the map is left as it was.
                        LoadingUtil.hideLoadingDialog();
                        return true;
                    }
                });
    }

    private void shareTrail() {
        map.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {

            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {
                try {
                    File file = ConstantsUtils.saveBitmap(bitmap, DeviceTools.getAppDirectory(getActivity()), "trail.png");
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);//启动分享发送的属性
                    shareIntent.setType("image/*");//分享发送的数据类型
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                    startActivity(shareIntent);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Calendar.MONTH counts from 0, hence the + 1 for a month from 1 to 12.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        setSelectDate(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DATE));
        // The stored date is still zero on first load unless getGPSSection already ran, for
        // example through setDeviceName, so today is used in that case.
        if (selectYear > 0 && selectMonth > 0 && selectDay > 0) {
            setSelectDate(selectYear, selectMonth, selectDay);
            getGPSSection(selectYear, selectMonth, selectDay);

        } else {
            getGPSSection(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DATE));
        }

        // Shows the user's marker without moving the camera.
        getUserLocation(false);
    }

    private void setSelectDate(int year, int month, int day) {
        StringBuilder sbDate = new StringBuilder();
        sbDate.append(year).append("-");
        // Month and day get a leading zero below 10, so month 3 becomes "03" while day 12 stays
        // "12".
        sbDate.append(month < 10 ? "0" : "").append(month).append("-");
        sbDate.append(day < 10 ? "0" : "").append(day);
        selectDate = sbDate.toString();
    }

    public void setDeviceName(String deviceName, String iotId) {
        this.deviceName = deviceName;
        this.iotId = iotId;
        // When already attached, the sections are reloaded at once for the stored date, or for
        // today if none is stored.
        if (isAdded()) {
            if (selectYear > 0 && selectMonth > 0 && selectDay > 0) {
                getGPSSection(selectYear, selectMonth, selectDay);

            } else {
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                getGPSSection(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DATE));
            }
        }
    }

    @Deprecated
    private void getTrailData(final boolean getCarLocation) {
        map.clear();
        if (!TextUtils.isEmpty(deviceName)) {
            if (isSmoothMarker) {
                isSmoothMarker = false;
                playIconIv.setImageResource(R.mipmap.hz_dvr_icon_play);
            }
            if (carMarker != null) {
                carMarker.remove();
                carMarker = null;
            }
            if (mPoints != null) mPoints.clear();
            LoadingUtil.showLoadingDialog();
            RetrofitFactory.getTrajectoryPlaybackService().getTrailData(deviceName, selectDate)
                    .compose(RetrofitClient.<List<TrailEntity>>schedulersTransformer())
                    .subscribe(new SimpleSubscriber<List<TrailEntity>>() {
                        @Override
                        public void onSuccess(List<TrailEntity> list) {
                            // The TreeSet orders entries by TrailEntity's natural ordering and
                            // drops any that compare as equal before the list is rebuilt.
                            TreeSet<TrailEntity> trailEntitySet = new TreeSet<>();
                            trailEntitySet.addAll(list);
                            ArrayList<TrailEntity> orderList = new ArrayList<>();
                            orderList.addAll(trailEntitySet);
                            trailEntityList = orderList;
                            fillTrailData();
                            infoTv.setText("");
                            if (trailEntityList.size() > 1) {
                                progressBar.setEnabled(true);
                            } else if (trailEntityList.size() == 1) {
                                progressBar.setMax(0);
                                progressBar.setProgress(0);
                                fillInfoTv(trailEntityList.get(0));
                                progressBar.setEnabled(false);
                            } else {
                                progressBar.setMax(0);
                                progressBar.setProgress(0);
                            }
                            LoadingUtil.hideLoadingDialog();
                            if (getCarLocation) {
                                // The camera moves to the car only when the day has no trail
                                // points.
                                getDeviceGps(trailEntityList.isEmpty());
                            }
                        }

                        @Override
                        public boolean onFail(String msg) {
                            if (getCarLocation) {
                                getDeviceGps(true);
                            } else if (carMarkerOption != null) {
                                addCarMarkerOption(true);
                            }
                            progressBar.setMax(0);
                            progressBar.setProgress(0);
                            LoadingUtil.hideLoadingDialog();
                            return true;
                        }
                    });
        }
    }

    /**
     * 轨迹数据
     */
    private void fillTrailData() {
        // map.clear removes every marker and line, so the user marker is re-added from its options
        // straight after.
        map.clear();
        if (userMarker != null) {
            userMarker = map.addMarker(userMarker.getOptions());
        }
        if (trailEntityList == null || trailEntityList.isEmpty()) {
            // With no trail, only the car's last known position is shown.
            addCarMarkerOption(true);
            return;
        }
        // Drawing happens later, in the trace callback, once the points are ready.
        queryProcessedTrace();
    }

    private void drawLine() {
        // Needs mPoints to be non-empty; both trace callbacks fill it before calling here.
        LatLng start = mPoints.get(0);
        LatLng end = mPoints.get(mPoints.size() - 1);

        // The second width call, 40, is the one that takes effect over the first.
        map.addPolyline(new PolylineOptions().addAll(mPoints)
                .width(10)
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.grasp_trace_line))
                .width(40));
        map.addMarker(new MarkerOptions().position(start).icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
        map.addMarker(new MarkerOptions().position(end).icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
        // Starts playback over the full path right after drawing it.
        move(mPoints);
    }


    private void queryProcessedTrace() {
        LoadingUtil.showLoadingDialog();
        LBSTraceClient mTraceClient = LBSTraceClient.getInstance(getActivityForNotNull());
        List<TraceLocation> list = new ArrayList<>();
        for (TrailEntity trailEntity : trailEntityList) {
            TraceLocation traceLocation = new TraceLocation();
            // Lat, lng and speed are strings, so a value that does not parse throws
            // NumberFormatException here.
            traceLocation.setLatitude(Double.parseDouble(trailEntity.getLat()));
            traceLocation.setLongitude(Double.parseDouble(trailEntity.getLng()));
            traceLocation.setSpeed(Float.parseFloat(trailEntity.getSpeed()));
            traceLocation.setBearing(trailEntity.getBearing());
            traceLocation.setTime(trailEntity.getGpsTime());
            list.add(traceLocation);
        }
        mTraceClient.queryProcessedTrace(1, list, 1, new TraceListener() {
            @Override
            public void onRequestFailed(int i, String s) {
                LogUtil.e(("onRequestFailed:" + s));
                List<LatLng> list = new ArrayList<>();
                for (TrailEntity trailEntity : trailEntityList) {
                    LatLng latLng = new LatLng(Double.parseDouble(trailEntity.getLat()), Double.parseDouble(trailEntity.getLng()));
                    list.add(latLng);
                }
                mPoints.clear();
                mPoints.addAll(list);
                drawLine();
                fillProgress();
                LoadingUtil.hideLoadingDialog();
            }

            @Override
            public void onTraceProcessing(int i, int i1, List<LatLng> list) {
            }

            @Override
            public void onFinished(int i, List<LatLng> list, int i1, int i2) {
                // The corrected points replace mPoints; their count can differ from
                // trailEntityList, which showLocInfo handles by using a fraction.
                mPoints.clear();
                mPoints.addAll(list);
                // drawLine starts the animation and sets isSmoothMarker, then fillProgress sets
                // the seek bar max for the new path and puts progress back to 0.
                drawLine();
                fillProgress();
                LoadingUtil.hideLoadingDialog();
            }
        });
    }

    private void move(List<LatLng> points) {
        // The previous animation and static icon are removed first, so only one car icon is ever
        // on the map.
        smoothMarker.stopMove();
        smoothMarker.removeMarker();
        if (lastPointsMarker != null) {
            lastPointsMarker.remove();
            lastPointsMarker = null;
        }
        if (points.size() == 1) {
            MarkerOptions options = new MarkerOptions();
            LatLng latLng = new LatLng(points.get(0).latitude, points.get(0).longitude);
            options.position(latLng);
            options.draggable(false);
            options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.hz_playback_car_icon));
            lastPointsMarker = map.addMarker(options);
        } else {
            smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.hz_playback_car_icon));
            LatLng drivePoint = points.get(0);
            // Finds the index of the path point nearest the start point and begins the sublist
            // there. Since drivePoint is the first point, that index is normally 0.
            Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points, drivePoint);
            points.set(pair.first, drivePoint);
            List<LatLng> subList = points.subList(pair.first, points.size());
            smoothMarker.setPoints(subList);

            // Total seconds equal one segment duration per gap: 7 points give 6 seconds.
            smoothMarker.setTotalDuration(moveToEachPointDuration *
                    (points.size() - 1));
            smoothMarker.startSmoothMove();
            isSmoothMarker = true;
            playIconIv.setImageResource(R.mipmap.hz_dvr_icon_pause);

            CameraUpdate mCameraUpdate;
            if (hasToChangeSize) {
                mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(points.get(0), 15, 0, 0));
            } else {
                mCameraUpdate = CameraUpdateFactory.changeLatLng(points.get(0));
            }
            map.moveCamera(mCameraUpdate);

        }
    }

    private void fillProgress() {
        // An empty path gives max 0 and stops playback; one point also gives max 0 through the
        // formula below.
        if (mPoints == null || mPoints.size() < 1) {
            progressBar.setMax(0);
            progressBar.setProgress(0);
            isSmoothMarker = false;
        } else {
            // 11 points give max 10, one progress step per segment.
            progressBar.setMax(moveToEachPointDuration * (mPoints.size() - 1));
            progressBar.setProgress(0);
            isSmoothMarker = true;
        }
    }

    private void fillInfoTv(TrailEntity trailEntity) {
        // The time point is treated as epoch milliseconds and printed with altitude and speed
        // through the trajectory_info format string.
        Date date = new Date(trailEntity.getTimePoint());
        infoTv.setText(simpleDateFormat.format(date) + "  " + String.format(getString(R.string.trajectory_info), trailEntity.getAltitude(), trailEntity.getSpeed()));
    }

    /**
     * 查询设备位置GPS
     *
     * @param moveToCarLocation
     */
    private void getDeviceGps(final boolean moveToCarLocation) {
        // Without an iotId no lookup is made, and a failed lookup changes nothing on the map.
        if (!TextUtils.isEmpty(iotId)) {
            RemoteLiveService.getCarLocation(iotId, new RemoteLiveService.OnGetCarLocationSuccessListener() {
                @Override
                public void getLocationSuccess(TrailEntity trailEntity) {
                    addLatLonPoint(moveToCarLocation, "当前位置",
                            Double.parseDouble(trailEntity.getLat()),
                            Double.parseDouble(trailEntity.getLng()));
                }

                @Override
                public void getLocationFail() {
                }
            });
        }
    }


    /**
     * 向地图添加marker
     */
    private void addLatLonPoint(boolean moveToCarLocation, String cityName, double latitude, double longitude) {
        // The old car marker is removed so that only one is shown.
        if (carMarker != null) {
            carMarker.remove();
            carMarker = null;
        }
        MarkerOptions options = new MarkerOptions();
        LatLng latLng = new LatLng(latitude, longitude);
        options.position(latLng);
        //标题
        options.title(cityName).snippet(cityName + " : " + latitude + "," + longitude);
        options.draggable(false);
        options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.hz_playback_car_icon));
        // Saved so later map.clear calls can be followed by re-adding the marker through
        // addCarMarkerOption.
        carMarkerOption = options;
        addCarMarkerOption(moveToCarLocation);
    }

    /**
     * 向地图添加Marker
     */
    private void addCarMarkerOption(boolean moveToCarLocation) {
        // Does nothing unless asked to move; the marker is added only if it is not already on the
        // map, and the camera then centres on it at zoom 15.
        if (carMarkerOption != null && moveToCarLocation) {
            if (carMarker == null) {
                carMarker = map.addMarker(carMarkerOption);
            }
            CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(carMarkerOption.getPosition(), 15, 0, 0));
            map.moveCamera(mCameraUpdate);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the one-second ticks so they no longer touch views after the view is gone.
        if (timer != null) {
            timer.cancel();
        }
        isSmoothMarker = false;
        mMapView.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_calendar:
                // The popup is anchored at the top of the window's decor view.
                calenderPopupWindow.showAtLocation(getActivityForNotNull().getWindow().getDecorView(), Gravity.TOP, 0, 0);
                break;
            case R.id.iv_location_car:
                CameraUpdate mCameraUpdate;
                if (mPoints != null && mPoints.size() >= 1) {
                    // Progress divided by the segment duration gives the point reached so far, and
                    // the camera centres there.
                    int index = progressBar.getProgress() / moveToEachPointDuration;
                    mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(mPoints.get(index), 15, 0, 0));
                    map.moveCamera(mCameraUpdate);
                } else {
                    // With no path loaded, the saved car position is used; if there is none, an
                    // error toast is shown.
                    if (carMarkerOption != null) {
                        addCarMarkerOption(true);
                    } else {
                        ToastUtil.toast(getString(R.string.find_car_location_error));
                    }
                }

                break;
            case R.id.iv_location_user:
                // The user's position is only shown when no playback is running.
                if (!isSmoothMarker) {
                    getUserLocation(true);
                } else {
                    ToastUtil.toast(getString(R.string.is_smooth_marker));
                }
                break;
            case R.id.iv_more:
                showMoreMethodDialog();
                break;
            case R.id.iv_play_icon:
                if (isSmoothMarker) {
                    smoothMarker.stopMove();
                    isSmoothMarker = false;
                    playIconIv.setImageResource(R.mipmap.hz_dvr_icon_play);
                } else {
                    // At the end of the path the play button does nothing; the user must seek back
                    // first.
                    if (progressBar.getProgress() != progressBar.getMax()) {
                        resumeSmoothMove();
                        playIconIv.setImageResource(R.mipmap.hz_dvr_icon_pause);
                    }
                }
                break;
        }
    }

    private void getUserLocation(final boolean hasMoveTo) {
        ConstantsUtils.getUserLocation(getActivityForNotNull(), new ConstantsUtils.OnGetLocationListener() {
            @Override
            public void onSuccess(MarkerOptions options) {
                // Replaces any previous user marker, and moves the camera only when hasMoveTo is
                // set.
                if (userMarker != null) {
                    userMarker.remove();
                }
                userMarker = map.addMarker(options);
                if (hasMoveTo) {
                    CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(options.getPosition(), 15, 0, 0));
                    map.moveCamera(mCameraUpdate);
                }
            }
        });
    }


    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // TextureMapView needs this onCreate call with the saved state before it can draw.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    private void getGPSSection(String year, String month, String day) {
        // If any part fails to parse, all stay zero or partly set, and the int overload then
        // clears the map without sending a request.
        int iyear = 0, imonth = 0, iday = 0;

        try {
            iyear = Integer.valueOf(year);
            imonth = Integer.valueOf(month);
            iday = Integer.valueOf(day);
        } catch (Exception e) {

        }
        getGPSSection(iyear, imonth, iday);
    }

    /**
     * 获取某年某月某天的gps区间
     */
    private void getGPSSection(int year, int month, int day) {
        // Resets everything for the new date: labels, playback, car marker, points and lists, then
        // redraws the empty map.
        addSectionItem(0);
        if (isSmoothMarker) {
            isSmoothMarker = false;
            playIconIv.setImageResource(R.mipmap.hz_dvr_icon_play);
        }
        if (carMarker != null) {
            carMarker.remove();
            carMarker = null;
        }
        if (mPoints != null) mPoints.clear();

        if (dateSectionList != null) {
            dateSectionList.clear();
        }

        if (trailEntityList != null) {
            trailEntityList.clear();
        }

        // With an empty trail list this shows only the saved car marker, if there is one.
        fillTrailData();

        if (year > 0 && month > 0 && day > 0) {
            selectYear = year;
            selectMonth = month;
            selectDay = day;
            java.util.Calendar ca = java.util.Calendar.getInstance();//获得一个日历的实例
            ca.set(year, month - 1, 1);
            int daycount = ca.getActualMaximum(java.util.Calendar.DATE);//求出月份的最大天数

            String startTime = year + "-" + month + "-" + "1";
            String endTime = year + "-" + month + "-" + daycount;

            final java.util.Calendar ca1 = java.util.Calendar.getInstance();//获得一个日历的实例
            ca1.set(year, month - 1, day);
            // Start and end are both set to the chosen day, unpadded (month 3 gives "3"), so the
            // request covers that one day.
            startTime = ca1.get(java.util.Calendar.YEAR) + "-" + (ca1.get(java.util.Calendar.MONTH) + 1) + "-" + ca1.get(java.util.Calendar.DATE);
            endTime = startTime;

            if (!TextUtils.isEmpty(deviceName)) {

                RetrofitFactory.getTrajectoryPlaybackService().getCarTrackSectionInfo(deviceName, startTime, endTime)
                        .compose(RetrofitClient.<List<TimeTrackSectionEntity>>schedulersTransformer())
                        .subscribe(new SimpleSubscriber<List<TimeTrackSectionEntity>>() {
                            @Override
                            public void onSuccess(List<TimeTrackSectionEntity> list) {

                                // Existing comment above applies; the result is dropped if the
                                // fragment has left the screen.
                                if (!isAdded() || getView() == null) return;//防止界面销毁时回调函数导致异常
                                /**
                                 * 根据返回的GPS区间集合，获取选中的日期有几个区间
                                 */
                                dateSectionList = list;
                                int sectionCount = 0;
                                if (list != null && list.size() > 0) {
                                    for (TimeTrackSectionEntity timeTrackSectionEntity : list) {
                                        // A section counts only if its start time, as converted by
                                        // TimeUtil, contains selectDate.
                                        if (!TextUtils.isEmpty(timeTrackSectionEntity.getStartTime()) && TimeUtil.getInstance().string2TimeString(timeTrackSectionEntity.getStartTime()).indexOf(selectDate) > -1) {
                                            sectionCount++;
                                        }
                                    }
                                }

                                /**
                                 * 添加区间标签
                                 */
                                addSectionItem(sectionCount);
                                /**
                                 * 如果区间不为0，默认请求第一区间的数据
                                 */
                                if (sectionCount > 0 && list != null && list.size() > 0) {
                                    // Section 1 is loaded by default, and the car position is
                                    // looked up alongside it.
                                    getShowTrailData("1", true);
                                }
                            }

                            @Override
                            public boolean onFail(String msg) {
                                LoadingUtil.hideLoadingDialog();
                                ToastUtil.toast(R.string.track_data_failed);
                                return true;
                            }
                        });

            }
        }
    }


    /**
     * 根据选中的GPS区间标签获取对应区间的轨迹数据
     *
     * @param idx
     * @param getCarLocation
     */
    private void getShowTrailData(String idx, final boolean getCarLocation) {

        // The map is cleared at once, before the request, so the old section's line disappears
        // while the new one loads.
        map.clear();
        if (!TextUtils.isEmpty(deviceName)) {

            LoadingUtil.showLoadingDialog();

            selectIdx = idx;

            if (!TextUtils.isEmpty(deviceName)) {
                RetrofitFactory.getTrajectoryPlaybackService().getTrailData(deviceName, selectDate, selectIdx)
                        .compose(RetrofitClient.<List<TrailEntity>>schedulersTransformer())
                        .subscribe(new SimpleSubscriber<List<TrailEntity>>() {
                            @Override
                            public void onSuccess(List<TrailEntity> list) {

                                if (!isAdded() || getView() == null) return;//防止界面销毁时回调函数导致异常
                                ArrayList<TrailEntity> orderList = new ArrayList<TrailEntity>();
                                // A null or empty reply gives an empty list, and fillTrailData
                                // then shows only the car marker.
                                if (list != null && list.size() > 0) {

                                    orderList.addAll(list);
                                }
                                trailEntityList = orderList;
                                fillTrailData();
                                infoTv.setText("");

                                // Two or more points allow seeking; fillProgress sets the max
                                // later in the trace callback. One point disables the bar and
                                // shows that point's info directly.
                                if (trailEntityList.size() > 1) {
                                    progressBar.setEnabled(true);
                                } else if (trailEntityList.size() == 1) {
                                    progressBar.setMax(0);
                                    progressBar.setProgress(0);
                                    fillInfoTv(trailEntityList.get(0));
                                    progressBar.setEnabled(false);
                                } else {
                                    progressBar.setMax(0);
                                    progressBar.setProgress(0);
                                }
                                LoadingUtil.hideLoadingDialog();
                                if (getCarLocation) {
                                    // The camera moves to the car only when this section has no
                                    // points.
                                    getDeviceGps(trailEntityList.isEmpty());
                                }
                            }

                            @Override
                            public boolean onFail(String msg) {
                                // On failure the car position is still requested and moved to, or
                                // the saved car marker is shown again; the seek bar is reset
                                // either way.
                                if (getCarLocation) {
                                    getDeviceGps(true);
                                } else if (carMarkerOption != null) {
                                    addCarMarkerOption(true);
                                }
                                progressBar.setMax(0);
                                progressBar.setProgress(0);
                                LoadingUtil.hideLoadingDialog();
                                return true;
                            }
                        });
            }

        }
    }


    /**
     * 根据所选区间数动态显示标签
     *
     * @param sectionCount
     */
    private void addSectionItem(int sectionCount) {
        // Rebuilds the label row from scratch, so a count of 0 only clears it.
        ll_section_list.removeAllViews();
        sectionViewList.clear();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 1; i <= sectionCount; i++) {

            View view = mInflater.inflate(R.layout.section_item_layout, null, false);
            view.setLayoutParams(params);
            TextView tv_section_item = view.findViewById(R.id.tv_car_track_item_idx);
            tv_section_item.setText(String.valueOf(i));
            // The tag holds the one-based section number that the click listener reads back.
            tv_section_item.setTag(i);
            tv_section_item.setOnClickListener(sectionItenClicklistener);
            ll_section_list.addView(view);
            sectionViewList.add(tv_section_item);
            // Label 1 starts selected to match the default load of section 1.
            if (i == 1) {
                tv_section_item.setSelected(true);
            }
        }
    }


    /**
     * Loads the tapped section and marks only its label as selected.
     */
    class OnSectionItenClicklistener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            int pos = (Integer) v.getTag();
            getShowTrailData(String.valueOf(pos), true);

            for (int i = 0; i < sectionViewList.size(); i++) {
                // Label number pos is at list index pos - 1.
                if (i == pos - 1) {
                    sectionViewList.get(i).setSelected(true);
                } else {
                    sectionViewList.get(i).setSelected(false);
                }
            }
        }
    }
}
