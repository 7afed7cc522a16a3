/*
 * Shows one device's recorded track for a chosen day on an AMap map and replays it. On start,
 * today's date is selected, the account's device list is loaded with virtual devices dropped, and
 * the first remaining device is selected before its trail is fetched. The calendar popup and the
 * device dialog fetch the trail again for a new date or device. Each trail is sorted, drawn as a
 * polyline and replayed by a SmoothMoveMarker, while a one-second Timer advances the seek bar and
 * shows the current point's time, altitude and speed. The car and user markers are kept in fields
 * so they can be re-added after each map.clear, and the isSmoothMarker flag blocks camera jumps
 * during playback.
 */
package com.obririx.page.activity.dvr;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.ilop.demo.page.bean.DeviceInfoBean;
import com.aliyun.iot.ilop.demo.page.device.adddevice.AddBleDeviceBusiness;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.obririx.entity.TrailEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseActivity;
import com.obririx.page.widget.adapter.DeviceNameListAdapter;
import com.obririx.page.widget.dialog.BaseDialogBuilder;
import com.obririx.page.widget.popupwindow.BasePopupWindow;
import com.obririx.page.widget.popupwindow.TrailPlaybackCalendarPopupWindowBuilder;
import com.obririx.utils.ConstantsUtils;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.ItemDecorationUtil;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.ViewSettingUtil;
import com.obririx.utils.net.DataParseUtil;
import com.obririx.utils.net.RemoteLiveService;
import com.obririx.utils.net.retrofit.BaseResponse;
import com.obririx.utils.net.retrofit.RetrofitClient;
import com.obririx.utils.net.retrofit.RetrofitFactory;
import com.obririx.utils.net.retrofit.SimpleSubscriber;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.haibin.calendarview.Calendar;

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

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * 轨迹回放界面
 */
public class TrajectoryPlaybackActivity extends BaseActivity {

    @BindView(R.id.map_view)
    protected MapView mMapView;
    @BindView(R.id.tv_info)
    protected TextView infoTv;
    @BindView(R.id.rl_bottom_bar)
    protected RelativeLayout bottomBar;
    /**
     * Counts elapsed playback seconds. It is disabled in initView, so only the playback timer
     * moves it.
     */
    @BindView(R.id.seek_bar_progress)
    protected SeekBar progressBar;
    private AMap map;
    /**
     * deviceName and selectDate are the keys for fetching and deleting trails, and iotId is used
     * to look up the car's current location. selectDate always has the zero-padded yyyy-MM-dd form
     * built by setSelectDate.
     */
    private String deviceName, iotId, selectDate;
    private List<DeviceInfoBean> deviceInfoBeanList = new ArrayList<>();
    private DeviceNameListAdapter deviceNameListAdapter;
    /**
     * Handles to the markers now on the map. map.clear removes them, so they are added again from
     * their options when a trail is redrawn.
     */
    private Marker carMarker, userMarker;
    /**
     * The last known car position. It outlives map.clear, so it is used to redraw the car marker
     * and to re-center the camera after a delete, a failed fetch or a locate-car tap.
     */
    private MarkerOptions carMarkerOption;
    /**
     * True while the playback timer is running. It is cleared when playback reaches the end or a
     * new trail is drawn.
     */
    private boolean isSmoothMarker;
    /**
     * 每两个点间移动耗时,默认3秒
     */
    private int moveToEachPointDuration = 3;
    /**
     * Created anew for each playback. It is cancelled on redraw, at the end of playback and in
     * onDestroy.
     */
    private Timer timer;
    private BaseDialogBuilder.BaseDialog bindDeviceListDialog, moreMethodDialog;
    /**
     * The bottom bar's natural height, used to size the calendar popup.
     */
    private int bottomBarHeight;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    protected BasePopupWindow calenderPopupWindow;

    @Override
    protected int getContentViewId() {
        return R.layout.hz_trajectory_playback_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        initWindow();
        // Keeps the user from dragging the seek bar, because its value must stay tied to the trail
        // index computed in move.
        progressBar.setEnabled(false);
        map = mMapView.getMap();
        map.getUiSettings().setScaleControlsEnabled(true);
        initCalendarPopupWindow();
        initDeviceListDialog();
    }

    private void initWindow() {
        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // From API 12 to 18 only the navigation bar is hidden. From API 19 the immersive flag is
        // added so it stays hidden during interaction. At API 11 and below nothing changes.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            window.setAttributes(params);
        }
    }

    private void initCalendarPopupWindow() {
        // An UNSPECIFIED spec of size 0 lets the bar report its natural height before the first
        // layout pass, when getHeight would still be 0.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        bottomBar.measure(w, h);
        bottomBarHeight = bottomBar.getMeasuredHeight();
        TrailPlaybackCalendarPopupWindowBuilder builder = new TrailPlaybackCalendarPopupWindowBuilder(this);
        builder.setOnCalendarSelectedListener(new TrailPlaybackCalendarPopupWindowBuilder.OnCalendarSelectedListener() {
            @Override
            public void onSelected(Calendar calendar) {
                setSelectDate(calendar.getYear(), calendar.getMonth(), calendar.getDay());
                // Only the date changed, so the car location is not fetched again (false).
                getTrailData(false);
                calenderPopupWindow.dismiss();
            }
        }).animStyle(R.style.AnimationBottomFade).addViewOnclick(R.id.iv_placeholder, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calenderPopupWindow.dismiss();
            }
        }).cancelTouchOut(true).heightPx(DeviceTools.getWindowHeight() - bottomBarHeight - DeviceTools.getStatusBarHeight(this))
                .widthPx(DeviceTools.getWindowWidth());
        calenderPopupWindow = builder.build();
    }

    private void initDeviceListDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.hz_bind_device_list_dialog, null);
        RecyclerView contentRv = (RecyclerView) view.findViewById(R.id.rv_content);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.addItemDecoration(ItemDecorationUtil.getHorDivider(ContextCompat.getColor(this, R.color.gray_f0f0f0), 1));
        deviceNameListAdapter = new DeviceNameListAdapter(this, deviceInfoBeanList);
        deviceNameListAdapter.setOnItemClickListener(new DeviceNameListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DeviceInfoBean item) {
                // Tapping the device that is already selected just closes the dialog, with no new
                // fetch.
                if (item.getDeviceName().equals(deviceName)) {
                    bindDeviceListDialog.dismiss();
                } else {
                    deviceName = item.getDeviceName();
                    iotId = item.getIotId();
                    // Exactly one entry ends up marked selected, matched by device name, before
                    // the adapter redraws.
                    for (DeviceInfoBean deviceInfoBean : deviceInfoBeanList) {
                        if (item.getDeviceName().equals(deviceInfoBean.getDeviceName())) {
                            deviceInfoBean.setSelected(true);
                        } else {
                            deviceInfoBean.setSelected(false);
                        }
                    }
                    deviceNameListAdapter.notifyDataSetChanged();
                    // A new device needs its own trail and its own current location, so
                    // getCarLocation is true here.
                    getTrailData(true);
                    bindDeviceListDialog.dismiss();
                }
            }
        });
        contentRv.setAdapter(deviceNameListAdapter);
        bindDeviceListDialog = new BaseDialogBuilder(this).setContentView(view).setWidth(DpPxUtils.dip2px(290)).build();
    }

    private void showMoreMethodDialog() {
        // The menu is built once on first use and reused afterwards.
        if (moreMethodDialog == null) {
            final List<String> list = Arrays.asList(getString(R.string.share_this_track), getString(R.string.delete_this_track), getString(R.string.delete_all_track));
            moreMethodDialog = ViewSettingUtil.initDialog(getActivity(), list, new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    String params = list.get(position);
                    // The action is chosen by comparing the tapped label with the string resources
                    // rather than by position, so reordering the list keeps each action correct.
                    if (getString(R.string.share_this_track).equals(params))
                        shareTrail();
                    else if (getString(R.string.delete_this_track).equals(params))
                        deleteTrail(false);
                    else if (getString(R.string.delete_all_track).equals(params))
                        deleteTrail(true);
                }
            });
        }
        moreMethodDialog.show();
    }

    private void deleteTrail(boolean isDeleteAll) {
        LoadingUtil.showLoadingDialog();
        Observable<BaseResponse<String>> observable;
        // Delete-all removes every trail of the current device. Otherwise only the trail for
        // selectDate is removed.
        if (isDeleteAll)
            observable = RetrofitFactory.getTrajectoryPlaybackService().deleteAllTrail(deviceName);
        else
            observable = RetrofitFactory.getTrajectoryPlaybackService().deleteTrail(deviceName, selectDate);
        observable.compose(RetrofitClient.schedulersTransformer()).subscribe(new SimpleSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                LoadingUtil.hideLoadingDialog();
                ToastUtil.toast(getString(R.string.Command_Succeeded));
                // Clearing the map also removes the car and user markers. The camera returns to
                // the stored car position, and the user marker is fetched and added again without
                // moving the camera.
                map.clear();
                if (carMarkerOption != null) {
                    CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(
                            new CameraPosition(carMarkerOption.getPosition(), 15, 0, 0));
                    map.moveCamera(mCameraUpdate);
                }
                getUserLocation(false);
            }

            @Override
            public boolean onFail(String msg) {
                // Returning true from onFail here and in getTrailData hides the loading dialog in
                // every outcome.
                LoadingUtil.hideLoadingDialog();
                return true;
            }
        });
    }

    private void shareTrail() {
        // The screenshot arrives asynchronously, and only the two-argument callback saves and
        // shares it.
        map.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {

            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {
                try {
                    // The bitmap is written to the app directory as trail.png and offered to any
                    // app that accepts an image through ACTION_SEND with a file Uri.
                    File f = ConstantsUtils.saveBitmap(bitmap, DeviceTools.getAppDirectory(getActivity()), "trail.png");
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
                    startActivity(intent);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // java.util.Calendar months are zero-based, hence the +1. The calendar popup passes its
        // values to setSelectDate unchanged.
        setSelectDate(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DAY_OF_MONTH));
        // The device list decides which device's trail is fetched. The user location is fetched in
        // parallel and only places a marker.
        getDeviceList();
        getUserLocation(false);
    }

    private void setSelectDate(int year, int month, int day) {
        // Pads month and day to two digits. For example, month 3 and day 7 give "-03-07", while
        // month 11 and day 25 give "-11-25".
        selectDate = year + "-" + (month < 10 ? "0" : "") + month + "-" + (day < 10 ? "0" : "") + day;
    }

    private void getDeviceList() {
        AddBleDeviceBusiness.queryListByAccount(new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {

            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                JSONObject jsonObject = DataParseUtil.parseIoTResponse(ioTResponse);
                if (jsonObject != null) {
                    try {
                        deviceInfoBeanList.clear();
                        // The list is cleared and refilled in place because the adapter was given
                        // this same list object in initDeviceListDialog.
                        deviceInfoBeanList.addAll(JSON.parseArray(jsonObject.getJSONArray("data").toString(), DeviceInfoBean.class));
                        for (int i = 0; i < deviceInfoBeanList.size(); i++) {
                            DeviceInfoBean item = deviceInfoBeanList.get(i);
                            // Entries of thing type VIRTUAL or VIRTUAL_SHADOW (any case) are
                            // dropped. After a removal, i-- makes the loop revisit the index that
                            // the next element shifted into. For example, removing index 2 moves
                            // the old index 3 to 2, and i-- followed by i++ checks it.
                            if ("VIRTUAL".equalsIgnoreCase(item.getThingType()) || "VIRTUAL_SHADOW".equalsIgnoreCase(item.getThingType())) {
                                deviceInfoBeanList.remove(item);
                                i--;
                            } else {
                                // Online state is requested for each real device.
                                // onDeviceStateGetSuccess redraws the list once every status name
                                // is filled.
                                RemoteLiveService.deviceOnlineState(item);
                            }
                        }
                        // With no real devices, nothing is selected and no trail is fetched.
                        if (deviceInfoBeanList.isEmpty())
                            return;
                        // 默认选中第一个设备
                        deviceName = deviceInfoBeanList.get(0).getDeviceName();
                        iotId = deviceInfoBeanList.get(0).getIotId();
                        deviceInfoBeanList.get(0).setSelected(true);
                        // true also fetches the selected device's current car location.
                        getTrailData(true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fetches the trail for deviceName and selectDate and draws it. When getCarLocation is true,
     * it then fetches the car position as well, and moves the camera to the car only if there is
     * no trail to look at.
     */
    private void getTrailData(final boolean getCarLocation) {
        LoadingUtil.showLoadingDialog();
        RetrofitFactory.getTrajectoryPlaybackService().getTrailData(deviceName, selectDate).compose(RetrofitClient.schedulersTransformer())
                .subscribe(new SimpleSubscriber<List<TrailEntity>>() {
                    @Override
                    public void onSuccess(List<TrailEntity> trailEntityList) {
                        // TreeSet按照添加元素的compareTo方法排序
                        TreeSet<TrailEntity> trailEntitySet = new TreeSet<TrailEntity>();
                        // Besides sorting, the TreeSet keeps a single element out of any group
                        // that compares equal, so duplicate points are dropped before drawing.
                        trailEntitySet.addAll(trailEntityList);
                        ArrayList<TrailEntity> orderList = new ArrayList<TrailEntity>();
                        orderList.addAll(trailEntitySet);
                        drawLine(orderList);
                        LoadingUtil.hideLoadingDialog();
                        // The camera moves to the car only when the day has no trail. Otherwise
                        // drawLine has already centered it on the trail's first point.
                        if (getCarLocation)
                            getDeviceGps(trailEntityList.isEmpty());
                    }

                    @Override
                    public boolean onFail(String msg) {
                        LoadingUtil.hideLoadingDialog();
                        // On failure the car is located for a device change, or for a date change
                        // the camera goes back to the last known car position, if one exists.
                        if (getCarLocation)
                            getDeviceGps(true);
                        else if (carMarkerOption != null) {
                            CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(
                                    new CameraPosition(carMarkerOption.getPosition(), 15, 0, 0));
                            map.moveCamera(mCameraUpdate);
                        }
                        return true;
                    }
                });
    }

    /**
     * 绘制轨迹
     */
    private void drawLine(final List<TrailEntity> trailEntityList) {
        // Clearing the map removes the previous polyline and markers, and any running playback
        // timer is stopped first so it cannot update the seek bar for the old trail.
        map.clear();
        infoTv.setText("");
        if (isSmoothMarker) {
            timer.cancel();
            isSmoothMarker = false;
        }
        // Markers removed by clear are restored from the stored car options and from the user
        // marker's own options.
        if (carMarkerOption != null)
            carMarker = map.addMarker(carMarkerOption);
        if (userMarker != null)
            userMarker = map.addMarker(userMarker.getOptions());
        // An empty trail leaves a cleared map with only the restored markers and no playback.
        if (!trailEntityList.isEmpty()) {
            List<LatLng> latLngs = new ArrayList<>();
            for (TrailEntity trailEntity : trailEntityList) {
                LatLng latLng = new LatLng(Double.parseDouble(trailEntity.getLat()), Double.parseDouble(trailEntity.getLng()));
                latLngs.add(latLng);
            }
            // The camera centers on the first (earliest) point at zoom 15, flat and facing north.
            CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLngs.get(0), 15, 0, 0));
            map.moveCamera(mCameraUpdate);
            map.addPolyline(new PolylineOptions().addAll(latLngs).width(10).color(Color.argb(255, 1, 1, 1)));
            move(latLngs, trailEntityList);
        }
    }

    /**
     * Starts playback of points with a moving car icon. The seek bar and the info line follow the
     * same timeline, one tick per second. points and trailEntityList must have the same order and
     * length so a point index maps to its entity.
     */
    private void move(List<LatLng> points, final List<TrailEntity> trailEntityList) {
        SmoothMoveMarker smoothMarker = new SmoothMoveMarker(map);
        // 设置滑动的图标
        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.hz_playback_car_icon));

        LatLng drivePoint = points.get(0);
        // The index of the trail point nearest to drivePoint is found, that point is replaced by
        // drivePoint, and the animation runs from that index to the end.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points, drivePoint);
        points.set(pair.first, drivePoint);
        List<LatLng> subList = points.subList(pair.first, points.size());

        // 设置滑动的轨迹坐标点
        smoothMarker.setPoints(subList);
        // 设置滑动的总时间 此处以3秒为单位
        smoothMarker.setTotalDuration(moveToEachPointDuration * (points.size() - 1));
        // The seek bar max equals the total duration in seconds, so one timer tick adds one unit.
        // With 5 points and 3 seconds it runs from 0 to 12.
        progressBar.setMax(moveToEachPointDuration * (points.size() - 1));
        progressBar.setProgress(0);
        // 开始移动
        smoothMarker.startSmoothMove();
        timer = new Timer();
        // Ticks start immediately and repeat every 1000 ms. The body is posted to the UI thread
        // because the TimerTask runs on the Timer's own thread.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // 每秒推进一次进度
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The info line changes only on whole segment boundaries, when the car
                        // reaches a trail point.
                        if (progressBar.getProgress() % moveToEachPointDuration == 0) {
                            // 数据和移动点对应
                            int positionPosition = progressBar.getProgress() / moveToEachPointDuration;
                            TrailEntity trailEntity = trailEntityList.get(positionPosition);
                            Date date = new Date(trailEntity.getTimePoint());
                            infoTv.setText(simpleDateFormat.format(date) + "  " + String.format(getString(R.string.trajectory_info), trailEntity.getAltitude(), trailEntity.getSpeed()));
                        }
                        // Reaching max ends playback: the flag is cleared so the locate buttons
                        // work again, and the timer stops.
                        if (progressBar.getProgress() == progressBar.getMax()) {
                            isSmoothMarker = false;
                            timer.cancel();
                        }
                        progressBar.setProgress(progressBar.getProgress() + 1);
                    }
                });
            }
        }, 0, 1000);
        // Set after scheduling, so the locate buttons are refused from the moment playback starts.
        isSmoothMarker = true;
    }

    /**
     * 地图上添加坐标点
     */
    private void getDeviceGps(final boolean moveToCarLocation) {
        // With no iotId, which happens when no device was selected, there is nothing to query and
        // no marker is added.
        if (!TextUtils.isEmpty(iotId)) {
            RemoteLiveService.getCarLocation(iotId, new RemoteLiveService.OnGetCarLocationSuccessListener() {
                @Override
                public void getLocationSuccess(TrailEntity trailEntity) {
                    // addLatLonPoint sets carMarkerOption before the camera line below reads it.
                    addLatLonPoint("当前位置", Double.parseDouble(trailEntity.getLat()), Double.parseDouble(trailEntity.getLng()));
                    if (moveToCarLocation) {
                        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(
                                new CameraPosition(carMarkerOption.getPosition(), 15, 0, 0));
                        map.moveCamera(mCameraUpdate);
                    }
                }

                @Override
                public void getLocationFail() {

                }
            });
        }
    }

    private void addLatLonPoint(String cityName, double latitude, double longitude) {
        // Only one car marker exists at a time. The old one is removed before the new one is
        // added.
        if (carMarker != null)
            carMarker.remove();
        MarkerOptions markerOption = new MarkerOptions();
        LatLng latLng = new LatLng(latitude, longitude);
        markerOption.position(latLng);
        markerOption.title(cityName).snippet(cityName + " : " + latitude + "," + longitude);
        markerOption.draggable(false);
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.hz_playback_car_icon));
        // The options are stored so the marker can be re-added after map.clear and so the camera
        // can return to this position later.
        carMarkerOption = markerOption;
        carMarker = map.addMarker(markerOption);
    }

    @OnClick({R.id.iv_back, R.id.iv_location_user, R.id.iv_location_car, R.id.iv_calendar, R.id.iv_more, R.id.iv_box_list})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_box_list:
                bindDeviceListDialog.show();
                break;
            case R.id.iv_calendar:
                // The popup is anchored to the top of the decor view. Its height was fixed in
                // initCalendarPopupWindow.
                calenderPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 0);
                break;
            case R.id.iv_location_car:
                // Camera jumps are refused during playback. Without a known car position a toast
                // is shown instead.
                if (!isSmoothMarker) {
                    if (carMarkerOption != null) {
                        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(
                                new CameraPosition(carMarkerOption.getPosition(), 15, 0, 0));
                        map.moveCamera(mCameraUpdate);
                    } else
                        ToastUtil.toast(getString(R.string.find_car_location_error));
                } else
                    ToastUtil.toast(getString(R.string.is_smooth_marker));
                break;
            case R.id.iv_location_user:
                if (!isSmoothMarker)
                    getUserLocation(true);
                else
                    ToastUtil.toast(getString(R.string.is_smooth_marker));
                break;
            case R.id.iv_more:
                showMoreMethodDialog();
                break;
        }
    }

    /**
     * Places or replaces the user's location marker. The camera moves there only when hasMoveTo is
     * true, as for the locate-user button.
     */
    private void getUserLocation(final boolean hasMoveTo) {
        ConstantsUtils.getUserLocation(this, new ConstantsUtils.OnGetLocationListener() {
            @Override
            public void onSuccess(MarkerOptions markerOption) {
                // The old user marker is removed first, so repeated requests leave a single
                // marker.
                if (userMarker != null)
                    userMarker.remove();
                userMarker = map.addMarker(markerOption);
                if (hasMoveTo) {
                    CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(markerOption.getPosition(), 15, 0, 0));
                    map.moveCamera(mCameraUpdate);
                }
            }
        });
    }

    @Subscriber(tag = "ON_DEVICE_STATE_GET_SUCCESS")
    protected void onDeviceStateGetSuccess(DeviceInfoBean deviceInfoBean) {
        // The event's own device is not inspected. The list is redrawn only once every remaining
        // device has a non-empty status name, so partial results cause no intermediate redraws.
        boolean isAllStateGet = true;
        for (int i = 0; i < deviceInfoBeanList.size(); i++) {
            DeviceInfoBean item = deviceInfoBeanList.get(i);
            if (TextUtils.isEmpty(item.getStatusName())) {
                isAllStateGet = false;
                break;
            }
        }
        if (isAllStateGet) {
            // The adapter is notified on the UI thread, as RecyclerView requires, whatever thread
            // delivered the event.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    deviceNameListAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The MapView needs the activity lifecycle forwarded to it: onCreate here, then onResume,
        // onPause, onSaveInstanceState and onDestroy below.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The timer is cancelled so no further ticks post work that updates views after the
        // activity is gone.
        if (timer != null)
            timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
}
