/*
 * Shows one vehicle alarm message: device name, optional recorder version, time, alarm type, a map
 * with the car's position and its resolved address, and the front and optional rear camera picture
 * or video attached to the alarm. Callers build the launch Intent with initIntent. initView reads
 * the extras, labels the alarm type, and requests both the car location and the media URLs.
 * initData marks the message read a second later. Location flows from getCarLocation through
 * putLocation to drawLocation or getLocationByTime and then getLocationInfo. Each media URL is
 * resolved before a picture is loaded or a PlayerView is prepared, and starting one camera pauses
 * the other.
 */
package com.obririx.page.activity.remote;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.request.RequestOptions;
import com.obririx.entity.AlarmData;
import com.obririx.entity.TrailEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseActivity;
import com.obririx.page.activity.DisplayPictureActivity;
import com.obririx.page.widget.PlayerView;
import com.obririx.utils.ConstantsUtils;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.GlideHelper;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.UserInfoHelper;
import com.obririx.utils.net.RemoteLiveService;
import com.obririx.utils.net.retrofit.RetrofitClient;
import com.obririx.utils.net.retrofit.RetrofitFactory;
import com.obririx.utils.net.retrofit.SimpleSubscriber;
import com.obririx.utils.net.service.ServiceImpl;
import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.util.GPSUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.videolan.libvlc.MediaPlayer;

public class WarningMessageActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    protected TextView titleTv;
    @BindView(R.id.tv_device_name)
    protected TextView deviceNameTv;
    @BindView(R.id.tv_dvr_version)
    protected TextView dvrVersionTv;
    @BindView(R.id.tv_time)
    protected TextView timeTv;
    @BindView(R.id.tv_alarm)
    protected TextView alarmTypeTv;
    @BindView(R.id.tv_location)
    protected TextView locationTv;
    @BindView(R.id.map_view)
    protected TextureMapView mMapView;

    /**
     * The front_* and back_* views below mirror each other. Each group has a title, an outer
     * frame, a poster picture, a play overlay, a player frame holding the PlayerView, current and
     * total time labels, a seek bar, a play/pause icon and a full-screen toggle.
     */
    @BindView(R.id.fl_front_camera)
    protected FrameLayout frontCameraFl;
    @BindView(R.id.tv_front_camera_title)
    protected TextView frontCameraTitleTv;
    @BindView(R.id.player_front_camera_video)
    protected PlayerView frontCameraVideoPlayer;
    @BindView(R.id.iv_front_camera_video_play)
    protected ImageView frontCameraVideoPlayIv;
    @BindView(R.id.fl_front_camera_player)
    protected FrameLayout frontCameraPlayerFl;
    @BindView(R.id.tv_front_cur_duration)
    protected TextView frontCurDurationTv;
    @BindView(R.id.seek_bar_front_progress)
    protected SeekBar frontProgressSeekBar;
    @BindView(R.id.tv_front_total_duration)
    protected TextView frontTotalDurationTv;
    @BindView(R.id.iv_front_play_icon)
    protected ImageView frontPlayIconIv;
    @BindView(R.id.iv_front_full_screen_toggle)
    protected ImageView frontFullScreenToggleIv;
    @BindView(R.id.iv_front_camera_picture)
    protected ImageView frontCameraPictureIv;

    @BindView(R.id.fl_back_camera)
    protected FrameLayout backCameraFl;
    @BindView(R.id.tv_back_camera_title)
    protected TextView backCameraTitleTv;
    @BindView(R.id.player_back_camera_video)
    protected PlayerView backCameraVideoPlayer;
    @BindView(R.id.iv_back_camera_video_play)
    protected ImageView backCameraVideoPlayIv;
    @BindView(R.id.fl_back_camera_player)
    protected FrameLayout backCameraPlayerFl;
    @BindView(R.id.tv_back_cur_duration)
    protected TextView backCurDurationTv;
    @BindView(R.id.seek_bar_back_progress)
    protected SeekBar backProgressSeekBar;
    @BindView(R.id.tv_back_total_duration)
    protected TextView backTotalDurationTv;
    @BindView(R.id.iv_back_play_icon)
    protected ImageView backPlayIconIv;
    @BindView(R.id.iv_back_full_screen_toggle)
    protected ImageView backFullScreenToggleIv;
    @BindView(R.id.iv_back_camera_picture)
    protected ImageView backCameraPictureIv;
    @BindView(R.id.ll_warning_message_gap1)
    protected View v_gap1;
    @BindView(R.id.ll_warning_message_head)
    protected LinearLayout ll_head;
    @BindView(R.id.ll_open_map_find_car)
    protected LinearLayout ll_map_find_car;
    @BindView(R.id.rl_warning_msg_map)
    protected RelativeLayout rl_warning_msg_map;
    /**
     * These hold the portrait display width and height, measured on the first full-screen toggle
     * of either camera. Both toggles overwrite the same pair, and changeWindow uses them swapped
     * to size the landscape frame.
     */
    private int originalWid;
    private int originHei;

    private String iotId;
    private String deviceName;
    private String dvrVersion = null;
    private String time;
    private AlarmData alarmData = null;
    private String batchId;
    /**
     * A value of -1 is the getDoubleExtra default and marks a coordinate the caller did not
     * supply. getLocationSuccess then replaces both coordinates from the device track.
     */
    private double longitude;
    private double latitude;
    /**
     * alarmType stays 0 when the Intent carries no AlarmData. Code 0 is not a key of the
     * alarm-type map, so the type label and front title keep their layout text.
     */
    private int alarmType;
    private String fileExt;
    /**
     * The same value also decides how the rear file is shown, because getBackFileUrl switches on
     * this field too.
     */
    private int fileType;
    /**
     * url and rearUrl are storage keys from AlarmData that getFileUrl and getBackFileUrl exchange
     * for loadable addresses in fileUrl and rearFileUrl. initView and revertWindow show the rear
     * section only when rearUrl is non-empty.
     */
    private String url;
    private String rearUrl;
    private String title;
    private String fileUrl;
    private String rearFileUrl;
    private FrameLayout.LayoutParams parentOriginalParams = null;
    private FrameLayout.LayoutParams videoOriginalParams = null;
    private FrameLayout.LayoutParams parentScreenParams = null;
    private FrameLayout.LayoutParams videoScreenParams = null;
    /**
     * isFrontFullScreen follows the front toggle. isPlaying is set by onPlaying and cleared by
     * onEnd, or by onPause when the player had already stopped. The rear play buttons read
     * isPlaying to pause the front video first.
     */
    private boolean isFrontFullScreen = false;
    private boolean hasStart = false;
    private boolean isPlaying = false;

    /**
     * These are the rear counterparts of the front flags. They are read by the front play buttons,
     * onResume and onPause in the same way.
     */
    private boolean isBackFullScreen = false;
    private boolean hasBackStart = false;
    private boolean isBackPlaying = false;

    /**
     * Formats millisecond positions as minutes and seconds. initView sets the zone to UTC, so
     * 83000 ms prints as 01:23 instead of being shifted by the device's offset.
     */
    private SimpleDateFormat msSp = new SimpleDateFormat("mm:ss");
    private AMap map;
    private GeocodeSearch geocodeSearch;
    /**
     * The user marker is removed before each new fix is added, so the map holds one user marker at
     * a time.
     */
    private Marker userMarker;
    /**
     * Set once the car has been drawn. The locate-car button recentres on it, and shows an error
     * toast while it is still null.
     */
    private MarkerOptions carMarkerOption;
    private Marker carMarker;
    /**
     * Layout params of each camera's frame and player, saved on that camera's first full-screen
     * toggle and put back by revertWindow. A null value means nothing has been captured yet, so
     * revertWindow for a camera relies on its toggle having been pressed first.
     */
    private ViewGroup.LayoutParams lp_parent_params = null;
    private ViewGroup.LayoutParams lp_video_params = null;
    private ViewGroup.LayoutParams lp_backparent_params = null;
    private ViewGroup.LayoutParams lp_backvideo_params = null;

    /**
     * 找车导航弹出窗口
     */
    private PopupWindow findCarWin = null;
    /**
     * One instance serves all three buttons of the find-car popup. Both the listener and the popup
     * are created only for alarm type 2.
     */
    private MyOnClickListener myOnClickListener = null;

    /**
     * Packs the alarm fields into extras under the keys initView reads, with AlarmData passed as a
     * Serializable. This overload sets no dvrVersion, so initView reads null and hides the version
     * label.
     */
    public static Intent initIntent(Context context, String iotId, String deviceName, String time, AlarmData alarmData,
                                    String batchId, double latitude, double longitude, String title) {
        Intent intent = new Intent(context, WarningMessageActivity.class);
        intent.putExtra("iotId", iotId);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("time", time);
        intent.putExtra("batchId", batchId);
        intent.putExtra("alarmData", alarmData);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * Same as the overload above, plus dvrVersion. initView shows it with newline characters
     * removed when it is non-empty.
     */
    public static Intent initIntent(Context context, String iotId, String deviceName, String time, AlarmData alarmData,
                                    String batchId, double latitude, double longitude, String title, String dvrVersion) {
        Intent intent = new Intent(context, WarningMessageActivity.class);
        intent.putExtra("iotId", iotId);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("time", time);
        intent.putExtra("batchId", batchId);
        intent.putExtra("alarmData", alarmData);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("title", title);
        intent.putExtra("dvrVersion", dvrVersion);
        return intent;
    }

    @Override
    protected int getContentViewId() {
        // Orientation follows the user's rotation setting until changeWindow forces landscape or
        // revertWindow forces portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        return R.layout.hz_warning_message_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        msSp.setTimeZone(TimeZone.getTimeZone("UTC"));
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        iotId = getIntent().getStringExtra("iotId");
        deviceName = getIntent().getStringExtra("deviceName");
        dvrVersion = getIntent().getStringExtra("dvrVersion");
        time = getIntent().getStringExtra("time");
        // getSerializableExtra gives null when no AlarmData was passed. The media fields then stay
        // null and alarmType stays 0, so the front file request below runs with a null url.
        alarmData = (AlarmData) getIntent().getSerializableExtra("alarmData");
        batchId = getIntent().getStringExtra("batchId");
        if (alarmData != null) {
            alarmType = alarmData.getAlarmType();
            fileExt = alarmData.getFileExt();
            url = alarmData.getOssFileUrl();
            fileType = alarmData.getFileType();
            rearUrl = alarmData.getRearOSSFileUrl();
        }
        // Embedded newlines are stripped so the version shows on a single line. An empty or
        // missing version hides the label.
        if (!TextUtils.isEmpty(dvrVersion)) {
            dvrVersionTv.setText(dvrVersion.replaceAll("\n", ""));
            dvrVersionTv.setVisibility(View.VISIBLE);
        } else {
            dvrVersionTv.setVisibility(View.GONE);
        }

        // 初始化地图,传入经纬度
        longitude = getIntent().getDoubleExtra("longitude", -1);
        latitude = getIntent().getDoubleExtra("latitude", -1);
        title = getIntent().getStringExtra("title");
        titleTv.setText(title);
        // The map must be assigned here, before the location requests below. Their asynchronous
        // callbacks add markers to it and move its camera.
        map = mMapView.getMap();
        map.getUiSettings().setScaleControlsEnabled(true);
        deviceNameTv.setText(deviceName);
        timeTv.setText(time);
        //隐藏前后置视频、图片UI
        if (alarmData != null) {
            // For type 1 both camera titles and frames are hidden. For type 2 the find-car entry
            // is shown and its popup is built.
            if (alarmType == 1) {
                frontCameraTitleTv.setVisibility(View.GONE);
                frontCameraFl.setVisibility(View.GONE);
                backCameraTitleTv.setVisibility(View.GONE);
                backCameraFl.setVisibility(View.GONE);
            } else if (alarmType == 2) {
                //显示找车
                ll_map_find_car.setVisibility(View.VISIBLE);
                // 初始化找车弹出框
                View mFindCarView = LayoutInflater.from(this).inflate(R.layout.select_map_find_car_layout, null, false);
                // The popup covers the whole window. Being outside-touchable and focusable lets a
                // tap outside or the back key dismiss it; onClick shows it over the decor view.
                findCarWin = new PopupWindow(mFindCarView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                myOnClickListener = new MyOnClickListener();
                mFindCarView.findViewById(R.id.tv_gaode_map_find_car).setOnClickListener(myOnClickListener);
                mFindCarView.findViewById(R.id.tv_baidu_map_find_car).setOnClickListener(myOnClickListener);
                mFindCarView.findViewById(R.id.tv_baidu_map_find_car_cancel).setOnClickListener(myOnClickListener);
                findCarWin.setContentView(mFindCarView);
                findCarWin.setOutsideTouchable(true);
                findCarWin.setFocusable(true);
            }
        }
        // Maps alarmType codes to string resources for the type label and the front camera title.
        // Code 100 is added only below, with the picture or video label chosen by the file
        // extension.
        HashMap<Integer, Integer> alarmTypeMap = new HashMap<>();
        alarmTypeMap.put(1, R.string.power_on);
        alarmTypeMap.put(2, R.string.power_off);
        alarmTypeMap.put(3, R.string.emergency);
        alarmTypeMap.put(4, R.string.tack_pic);
        alarmTypeMap.put(5, R.string.take_video);
        if (alarmType == 100) {
            boolean isImg = false;
            if (fileExt != null) {
                for (String sub : Config.ImgSuffix) {
                    // An extension counts as an image when any Config.ImgSuffix entry contains it,
                    // ignoring case. For example, JPG matches an entry containing jpg and gets the
                    // picture label; no match or a null fileExt gives the video label.
                    if (sub.toLowerCase().lastIndexOf(fileExt.toLowerCase()) > -1) {
                        isImg = true;
                        break;
                    }
                }
            }
            if (isImg) {
                alarmTypeMap.put(100, R.string.voice_take_pic);
            } else {
                alarmTypeMap.put(100, R.string.voice_take_video);
            }
        }
        // containsKey keeps unknown codes such as 0 from reaching setText, and the null check
        // covers a mapped null. Later lines may replace the front title for rear-camera alarms.
        if (alarmTypeMap.containsKey(alarmType) && alarmTypeMap.get(alarmType) != null) {
            alarmTypeTv.setText(alarmTypeMap.get(alarmType));
            //视频播放类型
            frontCameraTitleTv.setText(alarmTypeMap.get(alarmType));
        }
        // Requests the car's latest position by iotId. Trail coordinates replace the Intent's only
        // when either is still -1: an Intent without coordinates takes both from the trail, while
        // one with both set keeps its own. Success and failure both end in putLocation.
        RemoteLiveService.getCarLocation(iotId, new RemoteLiveService.OnGetCarLocationSuccessListener() {
            @Override
            public void getLocationSuccess(TrailEntity trailEntity) {
                // Any earlier car marker is removed first, so drawing again does not leave a
                // duplicate on the map.
                if (carMarker != null) {
                    carMarker.remove();
                }
                if (longitude == -1 || latitude == -1) {
                    // Double.parseDouble throws if the trail holds a null or non-numeric value.
                    // That exception escapes this callback.
                    longitude = Double.parseDouble(trailEntity.getLng());
                    latitude = Double.parseDouble(trailEntity.getLat());
                }
                putLocation();
            }

            @Override
            public void getLocationFail() {
                putLocation();
            }
        });
        // The front media request is made unconditionally, in parallel with the location request.
        // The rear request is made only when a rear key exists.
        getFileUrl();
        // When rear media exists, types 4 and 5 replace the front title from the map with front-
        // and back-specific picture or video titles. The rear section is made visible before its
        // URL is fetched.
        if (!TextUtils.isEmpty(rearUrl)) {
            //视频播放类型
            if (4 == alarmType) {
                frontCameraTitleTv.setText(getString(R.string.front_capture_pictrue));
                backCameraTitleTv.setText(getString(R.string.back_capture_pictrue));
            } else if (5 == alarmType) {
                frontCameraTitleTv.setText(getString(R.string.front_capture_video));
                backCameraTitleTv.setText(getString(R.string.back_capture_video));
            }

            backCameraTitleTv.setVisibility(View.VISIBLE);
            backCameraFl.setVisibility(View.VISIBLE);
            getBackFileUrl();
        }

        // Adds the user's own marker without moving the camera. The locate-user button repeats
        // this with recentring.
        getUserLocation(false);
    }

    /**
     * Type 3 alarms look up where the car was at the alarm time. Every other type draws the
     * coordinates already held. Either way the address lookup follows once a position is
     * available.
     */
    private void putLocation() {
        if (alarmType == 3) {
            getLocationByTime();
        } else {
            drawLocation();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        parentOriginalParams = (FrameLayout.LayoutParams) frontCameraPlayerFl.getLayoutParams();
        videoOriginalParams = (FrameLayout.LayoutParams) frontCameraVideoPlayer.getLayoutParams();
        parentScreenParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoScreenParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Posts setMessageRead to run 1000 ms later on the looper of the thread running initData.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setMessageRead();
            }
        }, 1000);
    }

    /**
     * 设置消息已读
     */
    private void setMessageRead() {
        // Only messages carrying a batchId are reported. The call sends the logged-in user's id,
        // the batch id and the device name, and does nothing with a successful reply.
        if (!TextUtils.isEmpty(batchId)) {
            RetrofitFactory.getCarMonitorService().setMsgRead(UserInfoHelper.getLoginUserInfo().getId(), batchId, deviceName)
                    .compose(RetrofitClient.schedulersTransformer())
                    .subscribe(new SimpleSubscriber<String>() {
                        @Override
                        public void onSuccess(String s) {

                        }

                        @Override
                        public boolean onFail(String msg) {
                            return true;
                        }
                    });
        }
    }

    private void getLocationByTime() {
        // ServiceImpl receives the map and the alarm time, and returns coordinates together with a
        // marker and its options. These become the car marker before the address lookup. On
        // failure, the coordinates already held are drawn instead.
        ServiceImpl.getLocationByTime(deviceName, time, map, new ServiceImpl.OnGetLocationListener() {
            @Override
            public void onGetLocationSuccess(double lat, double lng, MarkerOptions markerOptions, Marker marker) {
                latitude = lat;
                longitude = lng;
                carMarkerOption = markerOptions;
                carMarker = marker;
                getLocationInfo();
            }

            @Override
            public void onGetLocationFail() {
                drawLocation();
            }
        });
    }

    private void getFileUrl() {
        // Exchanges the storage key in url for a loadable address, stored in fileUrl. fileType
        // then decides whether the front section shows a picture or a prepared player. Other file
        // types and request failures leave the section as laid out.
        RetrofitFactory.getCarMonitorService("http://iov.vendor.example").getWarningMessageUrl(url)
                .compose(RetrofitClient.schedulersTransformer())
                .subscribe(new SimpleSubscriber<String>() {

                    @Override
                    public void onSuccess(String s) {
                        fileUrl = s;
                        switch (fileType) {
                            case AlarmData.FILE_TYPE_IMAGE:
                                // 图片
                                initPicture();
                                break;
                            case AlarmData.FILE_TYPE_VIDEO:
                                // 视频
                                initPlayer();
                                initSeekBar();
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public boolean onFail(String msg) {
                        return true;
                    }
                });
    }

    private void getBackFileUrl() {
        // Rear counterpart of getFileUrl. It branches on the same fileType as the front, so the
        // rear media is shown as the same kind of file.
        RetrofitFactory.getCarMonitorService("http://iov.vendor.example").getWarningMessageUrl(rearUrl)
                .compose(RetrofitClient.schedulersTransformer())
                .subscribe(new SimpleSubscriber<String>() {

                    @Override
                    public void onSuccess(String s) {
                        rearFileUrl = s;
                        switch (fileType) {
                            case AlarmData.FILE_TYPE_IMAGE:
                                // 图片
                                initRearPicture();
                                break;
                            case AlarmData.FILE_TYPE_VIDEO:
                                // 视频
                                initBackPlayer();
                                initBackSeekBar();
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public boolean onFail(String msg) {
                        return true;
                    }
                });
    }

    /**
     * Shows the picture instead of the player frame and play overlay. Tapping the picture opens
     * the same URL in DisplayPictureActivity.
     */
    private void initPicture() {
        frontCameraPictureIv.setVisibility(View.VISIBLE);
        frontCameraPlayerFl.setVisibility(View.GONE);
        frontCameraVideoPlayIv.setVisibility(View.GONE);
        GlideHelper.loadUrlImg(this, fileUrl, true, frontCameraPictureIv);
        frontCameraPictureIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(DisplayPictureActivity.initIntent(getActivity(), fileUrl));
            }
        });
    }

    private void initRearPicture() {
        backCameraPictureIv.setVisibility(View.VISIBLE);
        backCameraPlayerFl.setVisibility(View.GONE);
        backCameraVideoPlayIv.setVisibility(View.GONE);
        GlideHelper.loadUrlImg(this, rearFileUrl, true, backCameraPictureIv);
        backCameraPictureIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(DisplayPictureActivity.initIntent(getActivity(), rearFileUrl));
            }
        });
    }

    /**
     * The bar stays disabled until onNewLayout knows the video length. isUser is reset when a
     * touch starts and set by any user-made change, so releasing the thumb seeks only if it
     * actually moved. Progress is in milliseconds, the unit of getTime and getLength.
     */
    private void initSeekBar() {
        frontProgressSeekBar.setEnabled(false);
        frontProgressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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
                if (isUser && frontCameraVideoPlayer != null) {
                    frontCameraVideoPlayer.seek(seekBar.getProgress());
                }
            }
        });
    }

    /**
     * Rear copy of initSeekBar, with its own isUser flag, wired to the rear player.
     */
    private void initBackSeekBar() {
        backProgressSeekBar.setEnabled(false);
        backProgressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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
                if (isUser && backCameraVideoPlayer != null) {
                    backCameraVideoPlayer.seek(seekBar.getProgress());
                }
            }
        });
    }

    //播放解码
    private void initPlayer() {
        //控制图片大小来调整视频大小
        frontCameraPictureIv.setVisibility(View.VISIBLE);
        frontCameraPlayerFl.setVisibility(View.GONE);
        frontCameraVideoPlayIv.setVisibility(View.VISIBLE);
        // The player is prepared with the resolved URL but not started; playback begins from the
        // overlay or the play icon. Meanwhile the picture view shows a poster loaded from the same
        // video URL, centred to fit.
        frontCameraVideoPlayer.initPlayer(fileUrl);
        RequestOptions requestOptions = GlideHelper.loadVideoScreenshotRequestOptions(this, 1);
        GlideHelper.loadUrlImg(this, fileUrl, requestOptions.fitCenter(), frontCameraPictureIv);
        frontCameraVideoPlayer.setOnChangeListener(new PlayerView.OnChangeListener() {
            @Override
            public void onBuffer(float buffer) {
            }

            // When playback ends, the section returns to its idle look: poster and overlay shown,
            // player frame hidden, play icon restored. A full-screen video also drops back to the
            // portrait layout.
            @Override
            public void onEnd() {
                frontCameraPictureIv.setVisibility(View.VISIBLE);
                frontCameraVideoPlayIv.setVisibility(View.VISIBLE);
                frontCameraPlayerFl.setVisibility(View.GONE);
                frontPlayIconIv.setImageResource(R.mipmap.hz_dvr_icon_play);
                ToastUtil.toast(getString(R.string.play_end));
                isPlaying = false;
                //自动播放完毕，转回小窗口
                if (isFrontFullScreen) {
                    isFrontFullScreen = false;
                    frontFullScreenToggleIv.setSelected(false);
                    revertWindow(1);
                }
            }

            @Override
            public void onTimeChange(MediaPlayer.Event event) {
                // Progress is not pushed while the user holds the bar, so the thumb does not jump
                // away mid-drag. The time label still updates.
                if (!frontProgressSeekBar.isPressed()) {
                    frontProgressSeekBar.setProgress((int) frontCameraVideoPlayer.getTime());
                }
                Date curDate = new Date(frontCameraVideoPlayer.getTime());
                frontCurDurationTv.setText(msSp.format(curDate));
            }

            @Override
            public void onNewLayout() {
                //设置视频大小
                if (isFrontFullScreen) {
                    frontCameraVideoPlayer.changeSurfaceSize(DeviceTools.getWindowHeight(), DeviceTools.getWindowWidth());
                } else {
                    // Outside full screen the surface takes the window width less 16 dp on each
                    // side. For example, a 1080 px window at density 3 gives 1080 − 2 × 48 = 984
                    // px.
                    frontCameraVideoPlayer.changeSurfaceSize(DeviceTools.getWindowWidth() - DpPxUtils.dip2px(16f) * 2);
                }
                // A start requested before layout is carried out here once, reattaching the views
                // first if needed. Clearing the flag keeps later layout passes from starting
                // playback again.
                if (hasStart) {
                    if (!frontCameraVideoPlayer.isAttachViewsReady()) {
                        frontCameraVideoPlayer.resumePlay();
                    }
                    frontCameraVideoPlayer.start();
                    hasStart = false;
                }

                // After each layout the labels and bar are refreshed from the player. Max becomes
                // the length and progress the position, both in ms, and the bar is enabled now
                // that the length is known.
                Date curDate = new Date(frontCameraVideoPlayer.getTime());
                Date totalDate = new Date(frontCameraVideoPlayer.getLength());
                frontCurDurationTv.setText(msSp.format(curDate));
                frontTotalDurationTv.setText(msSp.format(totalDate));
                frontProgressSeekBar.setMax((int) frontCameraVideoPlayer.getLength());
                frontProgressSeekBar.setProgress((int) frontCameraVideoPlayer.getTime());
                frontProgressSeekBar.setEnabled(true);
            }

            @Override
            public void onPlaying() {
                // isPlaying is what onResume and the rear play buttons read. The poster and
                // overlay are hidden only once playback is reported, not when play is tapped.
                isPlaying = true;
                frontCameraPictureIv.setVisibility(View.GONE);
                frontCameraVideoPlayIv.setVisibility(View.GONE);
                frontPlayIconIv.setImageResource(R.mipmap.hz_dvr_icon_pause);
            }

            @Override
            public void onPause() {
                // Only the icon changes here; isPlaying stays set. onPause clears the flag when it
                // finds the player not playing.
                frontPlayIconIv.setImageResource(R.mipmap.hz_dvr_icon_play);
            }
        });
        frontCameraVideoPlayer.requestFocus();
    }

    /**
     * Rear copy of initPlayer. It shares msSp and the same surface sizing rule, and uses
     * isBackPlaying and isBackFullScreen as its flags.
     */
    private void initBackPlayer() {
        //控制图片大小来调整视频大小
        backCameraPictureIv.setVisibility(View.VISIBLE);
        backCameraPlayerFl.setVisibility(View.GONE);
        backCameraVideoPlayIv.setVisibility(View.VISIBLE);
        backCameraVideoPlayer.initPlayer(rearFileUrl);
        RequestOptions requestOptions = GlideHelper.loadVideoScreenshotRequestOptions(this, 1);
        GlideHelper.loadUrlImg(this, rearFileUrl, requestOptions.fitCenter(), backCameraPictureIv);
        backCameraVideoPlayer.setOnChangeListener(new PlayerView.OnChangeListener() {
            @Override
            public void onBuffer(float buffer) {
            }

            @Override
            public void onEnd() {
                backCameraPictureIv.setVisibility(View.VISIBLE);
                backCameraVideoPlayIv.setVisibility(View.VISIBLE);
                backCameraPlayerFl.setVisibility(View.GONE);
                backPlayIconIv.setImageResource(R.mipmap.hz_dvr_icon_play);
                ToastUtil.toast(getString(R.string.play_end));
                isBackPlaying = false;
                //自动播放完毕，转回小窗口
                if (isBackFullScreen) {
                    isBackFullScreen = false;
                    backFullScreenToggleIv.setSelected(false);
                    revertWindow(2);
                }
            }

            @Override
            public void onTimeChange(MediaPlayer.Event event) {
                if (!backProgressSeekBar.isPressed()) {
                    backProgressSeekBar.setProgress((int) backCameraVideoPlayer.getTime());
                }
                Date curDate = new Date(backCameraVideoPlayer.getTime());
                backCurDurationTv.setText(msSp.format(curDate));
            }

            @Override
            public void onNewLayout() {
                //设置视频大小
                if (isBackFullScreen) {
                    backCameraVideoPlayer.changeSurfaceSize(DeviceTools.getWindowHeight(), DeviceTools.getWindowWidth());
                } else {
                    backCameraVideoPlayer.changeSurfaceSize(DeviceTools.getWindowWidth() - DpPxUtils.dip2px(16f) * 2);
                }
                if (hasBackStart) {
                    if (!backCameraVideoPlayer.isAttachViewsReady()) {
                        backCameraVideoPlayer.resumePlay();
                    }
                    backCameraVideoPlayer.start();
                    hasStart = false;
                }

                Date curDate = new Date(backCameraVideoPlayer.getTime());
                Date totalDate = new Date(backCameraVideoPlayer.getLength());
                backCurDurationTv.setText(msSp.format(curDate));
                backTotalDurationTv.setText(msSp.format(totalDate));
                backProgressSeekBar.setMax((int) backCameraVideoPlayer.getLength());
                backProgressSeekBar.setProgress((int) backCameraVideoPlayer.getTime());
                backProgressSeekBar.setEnabled(true);
            }

            @Override
            public void onPlaying() {
                isBackPlaying = true;
                backCameraPictureIv.setVisibility(View.GONE);
                backCameraVideoPlayIv.setVisibility(View.GONE);
                backPlayIconIv.setImageResource(R.mipmap.hz_dvr_icon_pause);
            }

            @Override
            public void onPause() {
                backPlayIconIv.setImageResource(R.mipmap.hz_dvr_icon_play);
            }
        });
        backCameraVideoPlayer.requestFocus();
    }

    /**
     * 在地图上标出车辆位置
     */
    private void drawLocation() {
        // Nothing is drawn when both coordinates are still -1. Otherwise the car marker is added,
        // the camera is centred on it at zoom 15 with no tilt or bearing, the options are kept for
        // the locate-car button, and the address lookup starts.
        if (latitude != -1 || longitude != -1) {
            MarkerOptions markerOption = new MarkerOptions();
            LatLng latLng = new LatLng(latitude, longitude);
            markerOption.position(latLng);
            markerOption.draggable(false);
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.hz_playback_car_icon));
            carMarker = map.addMarker(markerOption);

            CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(markerOption.getPosition(), 15, 0, 0));
            map.moveCamera(mCameraUpdate);
            carMarkerOption = markerOption;
            getLocationInfo();
        }
    }

    /**
     * 获取当前位置信息
     */
    private void getLocationInfo() {
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        geocodeSearch = new GeocodeSearch(this);
        // Reverse geocoding answers asynchronously in this listener. A null result or null address
        // leaves the location label unchanged.
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                String location;
                if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                    return;
                }
                // The first area-of-interest name is preferred. When the point lies in none, the
                // full formatted address is used instead.
                if (regeocodeResult.getRegeocodeAddress().getAois().size() > 0) {
                    location = regeocodeResult.getRegeocodeAddress().getAois().get(0).getAoiName();
                } else {
                    location = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                }
                locationTv.setText(location);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        // The query searches a 200 metre radius around the car, with coordinates given in the AMap
        // system.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * One handler serves every ButterKnife-bound button. The play actions pause the other camera
     * when it is marked playing, so starting one video pauses the other.
     */
    @OnClick({R.id.iv_front_play_icon, R.id.iv_back_play_icon, R.id.iv_front_full_screen_toggle, R.id.iv_front_camera_video_play,
            R.id.iv_back_full_screen_toggle, R.id.iv_back_camera_video_play, R.id.iv_location_car, R.id.iv_location_user, R.id.iv_back, R.id.ll_open_map_find_car})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_front_play_icon:
                //后置摄像头在播放时先暂停
                if (isBackPlaying) {
                    backCameraVideoPlayer.pausePlay(false);
                }
                // The play icon toggles: it pauses if the video is playing, otherwise it starts
                // it, calling resumePlay first when the player's views are not attached.
                if (frontCameraVideoPlayer.isPlaying()) {
                    frontCameraVideoPlayer.pausePlay(false);
                } else {
                    if (!frontCameraVideoPlayer.isAttachViewsReady()) {
                        frontCameraVideoPlayer.resumePlay();
                    }
                    frontCameraVideoPlayer.start();
                }
                break;
            case R.id.iv_back_play_icon:
                //前置摄像头在播放时先暂停
                if (isPlaying) {
                    frontCameraVideoPlayer.pausePlay(false);
                }
                if (backCameraVideoPlayer.isPlaying()) {
                    backCameraVideoPlayer.pausePlay(false);
                } else {
                    if (!backCameraVideoPlayer.isAttachViewsReady()) {
                        backCameraVideoPlayer.resumePlay();
                    }
                    backCameraVideoPlayer.start();
                }
                break;
            case R.id.iv_front_full_screen_toggle:
                // The first toggle saves the portrait screen size and the frame and player layout
                // params. Later toggles skip this, so revertWindow restores the first-saved
                // params.
                if (lp_parent_params == null && lp_video_params == null) {
                    //获取手机屏幕的宽高,分别按照显示宽高，设置容器的宽高，就可以全屏
                    Rect mRect = new Rect();
                    getWindowManager().getDefaultDisplay().getRectSize(mRect);
                    originalWid = mRect.width();
                    originHei = mRect.height();
                    lp_parent_params = frontCameraFl.getLayoutParams();
                    lp_video_params = frontCameraVideoPlayer.getLayoutParams();
                }
                // The toggle icon's selected state mirrors the flag, and onEnd and onBackPressed
                // reset both together.
                isFrontFullScreen = !isFrontFullScreen;
                frontFullScreenToggleIv.setSelected(isFrontFullScreen);
                if (isFrontFullScreen) {
                    changeWindow(1);
                } else {
                    revertWindow(1);
                }
                break;
            case R.id.iv_back_full_screen_toggle:
                if (lp_backparent_params == null && lp_backvideo_params == null) {
                    //获取手机屏幕的宽高,分别按照显示宽高，设置容器的宽高，就可以全屏
                    Rect mRect = new Rect();
                    getWindowManager().getDefaultDisplay().getRectSize(mRect);
                    originalWid = mRect.width();
                    originHei = mRect.height();
                    lp_backparent_params = backCameraFl.getLayoutParams();
                    lp_backvideo_params = backCameraVideoPlayer.getLayoutParams();
                }
                isBackFullScreen = !isBackFullScreen;
                backFullScreenToggleIv.setSelected(isBackFullScreen);
                if (isBackFullScreen) {
                    changeWindow(2);
                } else {
                    revertWindow(2);
                }
                break;
            // The overlay on the poster starts the front video and reveals the player frame. The
            // rear video is paused first if it is marked playing.
            case R.id.iv_front_camera_video_play:
                if (frontCameraVideoPlayer != null) {
                    if (isBackPlaying) {
                        backCameraVideoPlayer.pausePlay(false);
                    }
                    if (!frontCameraVideoPlayer.isAttachViewsReady()) {
                        frontCameraVideoPlayer.resumePlay();
                    }
                    frontCameraVideoPlayer.start();
                    frontCameraPlayerFl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_back_camera_video_play:
                if (backCameraVideoPlayer != null) {
                    if (isPlaying) {
                        frontCameraVideoPlayer.pausePlay(false);
                    }
                    if (!backCameraVideoPlayer.isAttachViewsReady()) {
                        backCameraVideoPlayer.resumePlay();
                    }
                    backCameraVideoPlayer.start();
                    backCameraPlayerFl.setVisibility(View.VISIBLE);
                }
                break;
            // Before the car has been drawn there are no options to centre on, so the user gets an
            // error toast instead.
            case R.id.iv_location_car:
                if (carMarkerOption != null) {
                    CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(carMarkerOption.getPosition(), 15, 0, 0));
                    map.moveCamera(mCameraUpdate);
                } else
                    ToastUtil.toast(getString(R.string.find_car_location_error));
                break;
            case R.id.iv_location_user:
                getUserLocation(true);
                break;
            // The popup exists only for type 2 alarms. A tap while it is already showing does
            // nothing.
            case R.id.ll_open_map_find_car:
                if (findCarWin != null && !findCarWin.isShowing()) {
                    findCarWin.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否安装pkg 对应的应用
     * @param pkg
     * @return
     */
    private boolean isAppAvaiable(String pkg){
        boolean flag = false;
        if(!TextUtils.isEmpty(pkg)){
            // Lists every installed package and checks for an exact name match. An empty or null
            // pkg returns false without querying the package manager.
            List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
            List<String> packageNames = new ArrayList<String>();
            // 获取所有已安装程序的包信息
            if(packageInfos != null){
                for (PackageInfo info : packageInfos) {
                    packageNames.add(info.packageName);
                }
            }
            flag = packageNames.contains(pkg);
        }
        return  flag;
    }

    /**
     * 打开百度地图导航到传入的坐标
     */
    private void openBaiduMap(double longitude, double latitude, String describle) {
        try {
            // Builds a driving-route deep link with the destination as latitude,longitude plus a
            // display name, and sends it only to that map app's package. If the activity cannot be
            // started, the exception is printed and nothing else happens.
            StringBuilder builder = new StringBuilder("baidumap://map/direction?mode=driving&");
            builder.append("&destination=latlng:").append(latitude).append(",")
                    .append(longitude).append("|name:").append(describle);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.baidu.BaiduMap");
            intent.setData(Uri.parse(builder.toString()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openGaoDeMap(double lon, double lat, String describle) {
        try {
            // Builds a route-plan deep link for the given point, addressed to the AMap app's
            // package. Parameters are appended without encoding, so the description enters the URI
            // exactly as given.
            StringBuilder builder = new StringBuilder("amapuri://route/plan?sourceApplication=demoapp");
            builder.append("&dlat=").append(lat).append("&dlon=").append(lon).append("&dname=").append(describle).append("&dev=0").append("&t=0");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.autonavi.minimap");
            intent.setData(Uri.parse(builder.toString()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取个人位置
     *
     * @param isShow
     */
    private void getUserLocation(final boolean isShow) {
        // ConstantsUtils supplies the user's position as ready marker options. The old user marker
        // is removed before the new one is added, and the camera moves to it at zoom 15 only when
        // isShow is true.
        ConstantsUtils.getUserLocation(getActivity(), new ConstantsUtils.OnGetLocationListener() {
            @Override
            public void onSuccess(MarkerOptions markerOption) {
                if (userMarker != null) {
                    userMarker.remove();
                }
                userMarker = map.addMarker(markerOption);
                if (isShow) {
                    CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(markerOption.getPosition(), 15, 0, 0));
                    map.moveCamera(mCameraUpdate);
                }
            }
        });
    }

    /**
     * 停止播放
     */
    private void stopVideo() {
        // Calls pausePlay(true) on both players whatever their state. onStop calls this each time
        // the activity stops.
        if (frontCameraVideoPlayer != null) {
            frontCameraVideoPlayer.pausePlay(true);
        }
        if (backCameraVideoPlayer != null) {
            backCameraVideoPlayer.pausePlay(true);
        }
    }

    @Override
    public void onBackPressed() {
        //返回屏幕大小改变
        if (isFrontFullScreen) {
            isFrontFullScreen = false;
            frontFullScreenToggleIv.setSelected(false);
            revertWindow(1);
            if (!TextUtils.isEmpty(rearUrl) && lp_backparent_params != null) {
                revertWindow(2);
            }
            return;
        }
        if (isBackFullScreen) {
            isBackFullScreen = false;
            backFullScreenToggleIv.setSelected(false);
            revertWindow(2);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The map view needs the activity lifecycle forwarded to it. This is its onCreate, matched
        // by the onResume, onPause, onSaveInstanceState and onDestroy forwards below.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //正播放视频需要停止释放
        if (frontCameraVideoPlayer != null) {
            frontCameraVideoPlayer.releasePlayer();
        }
        if (backCameraVideoPlayer != null) {
            backCameraVideoPlayer.releasePlayer();
        }
        mMapView.onDestroy();
        if (findCarWin != null && findCarWin.isShowing()) {
            findCarWin.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //恢复正在播放的视频
        if (isPlaying && frontCameraVideoPlayer != null) {
            if (!frontCameraVideoPlayer.isAttachViewsReady()) {
                frontCameraVideoPlayer.resumePlay();
            }
            frontCameraVideoPlayer.start();
        }
        if (isBackPlaying && backCameraVideoPlayer != null) {
            if (!backCameraVideoPlayer.isAttachViewsReady()) {
                backCameraVideoPlayer.resumePlay();
            }
            backCameraVideoPlayer.start();
        }
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // A flag is cleared here if its player had been paused, so onResume restarts exactly the
        // players that were playing.
        if (isPlaying && frontCameraVideoPlayer != null && !frontCameraVideoPlayer.isPlaying()) {
            isPlaying = false;
        }
        if (isBackPlaying && backCameraVideoPlayer != null && !backCameraVideoPlayer.isPlaying()) {
            isBackPlaying = false;
        }
        // Players still marked playing are paused with pausePlay(true). Their flags stay set so
        // onResume restarts them.
        if (isPlaying && frontCameraVideoPlayer != null) {
            frontCameraVideoPlayer.pausePlay(true);
        }
        if (isBackPlaying && backCameraVideoPlayer != null) {
            backCameraVideoPlayer.pausePlay(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //界面退出就停止视频
        stopVideo();
    }

    /**
     * Handles the find-car popup. Each app choice dismisses the popup, then opens navigation if
     * that app's package is installed or shows a toast that it is missing. Cancel only dismisses.
     */
    class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_gaode_map_find_car) {
                if (findCarWin != null && findCarWin.isShowing()) {
                    findCarWin.dismiss();
                }
                if (isAppAvaiable("com.autonavi.minimap")) {
                    // The held coordinates are passed without conversion, longitude first, as
                    // openGaoDeMap's parameters expect.
                    openGaoDeMap(longitude, latitude, getString(R.string.navigation_find_car_describe));
                } else {
                    ToastUtil.toast(R.string.uninstall_gaode_map);
                }
            } else if (v.getId() == R.id.tv_baidu_map_find_car) {
                if (findCarWin != null && findCarWin.isShowing()) {
                    findCarWin.dismiss();
                }
                if (isAppAvaiable("com.baidu.BaiduMap")) {
                    // The car coordinates are converted by GPSUtils before building the deep link.
                    // The call treats index 0 of the result as latitude and index 1 as longitude,
                    // matching openBaiduMap's longitude-first parameters.
                    double[] location = GPSUtils.gaoDeToBaidu(latitude, longitude);
                    openBaiduMap(location[1], location[0], getString(R.string.navigation_find_car_describe));
                } else {
                    ToastUtil.toast(R.string.uninstall_baidu_map);
                }
            } else if (v.getId() == R.id.tv_baidu_map_find_car_cancel) {
                if (findCarWin != null && findCarWin.isShowing()) {
                    findCarWin.dismiss();
                }
            }
        }
    }

    /**
     * Switches one camera to full screen: FLAG_FULLSCREEN, forced landscape, and every info view,
     * the map and both titles hidden. videotype 1 keeps only the front frame and 2 only the rear
     * frame; any other value applies just the shared hiding steps.
     */
    private void changeWindow(int videotype) {
        frontCameraVideoPlayer.pausePlay(false);
        frontFullScreenToggleIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.community_icon_cancel_full_screen));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置应用为横屏模式
        ll_head.setVisibility(View.GONE);
        v_gap1.setVisibility(View.GONE);
        deviceNameTv.setVisibility(View.GONE);
        dvrVersionTv.setVisibility(View.GONE);
        timeTv.setVisibility(View.GONE);
        alarmTypeTv.setVisibility(View.GONE);
        locationTv.setVisibility(View.GONE);
        rl_warning_msg_map.setVisibility(View.GONE);
        frontCameraTitleTv.setVisibility(View.GONE);
        backCameraTitleTv.setVisibility(View.GONE);
        if (videotype == 1) {
            //调整前置摄像头大小
            frontCameraFl.setVisibility(View.VISIBLE);
            backCameraFl.setVisibility(View.GONE);
            //正面摄像头，暂停播放，停止黑屏
            frontCameraVideoPlayer.pausePlay(false);
            // 正面布局全屏
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            frontCameraVideoPlayer.setLayoutParams(params);
            // The saved portrait height becomes the width and the width the height. For example, a
            // 1080×2340 portrait screen gives a 2340×1080 frame that the player then fills.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(originHei, originalWid);
            frontCameraFl.setLayoutParams(params1);
            //播放的容器 - 调整体个播放区域 参数不能丢
            frontCameraVideoPlayer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            //初始播放
            frontCameraVideoPlayer.resumePlay();
            if (!TextUtils.isEmpty(rearFileUrl)) {
                //反面摄像头，暂停播放，停止黑屏
                backCameraVideoPlayer.pausePlay(false);
                //初始播放
                backCameraVideoPlayer.resumePlay();
            }
        } else if (videotype == 2) {
            //调整后置摄像头大小
            frontCameraFl.setVisibility(View.GONE);
            backCameraFl.setVisibility(View.VISIBLE);
            //反面摄像头，暂停播放，停止黑屏
            backCameraVideoPlayer.pausePlay(false);
            //反面布局全屏
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            backCameraVideoPlayer.setLayoutParams(params);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(originHei, originalWid);
            backCameraFl.setLayoutParams(params1);
            backCameraVideoPlayer.resumePlay();
            //播放的容器 - 调整体个播放区域 参数不能丢
            backCameraVideoPlayer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            //初始播放
            frontCameraVideoPlayer.pausePlay(false);
            frontCameraVideoPlayer.resumePlay();
        }
    }

    /**
     * Undoes changeWindow: clears FLAG_FULLSCREEN, forces portrait, and shows the info views, map
     * and front section again, with the rear section only when rearUrl is set. videotype 1
     * restores the front params and any other value the rear ones, which must have been saved by
     * that camera's toggle.
     */
    private void revertWindow(int videotype) {
        frontCameraVideoPlayer.pausePlay(false);
        frontFullScreenToggleIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.community_icon_full_screen));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//退出全屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        ll_head.setVisibility(View.VISIBLE);
        v_gap1.setVisibility(View.VISIBLE);
        deviceNameTv.setVisibility(View.VISIBLE);
        // The version label follows the same non-empty rule as initView rather than being shown
        // unconditionally.
        if (!TextUtils.isEmpty(dvrVersion)) {
            dvrVersionTv.setVisibility(View.VISIBLE);
        } else {
            dvrVersionTv.setVisibility(View.GONE);
        }
        timeTv.setVisibility(View.VISIBLE);
        alarmTypeTv.setVisibility(View.VISIBLE);
        locationTv.setVisibility(View.VISIBLE);
        rl_warning_msg_map.setVisibility(View.VISIBLE);
        frontCameraTitleTv.setVisibility(View.VISIBLE);
        frontCameraFl.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(rearUrl)) {
            backCameraTitleTv.setVisibility(View.VISIBLE);
            backCameraFl.setVisibility(View.VISIBLE);
        }
        if (videotype == 1) {
            frontCameraFl.setLayoutParams(lp_parent_params);
            frontCameraVideoPlayer.setLayoutParams(lp_video_params);
            //播放的容器, 不能丢
            frontCameraVideoPlayer.resumePlay();
        } else {
            backCameraFl.setLayoutParams(lp_backparent_params);
            backCameraVideoPlayer.setLayoutParams(lp_backvideo_params);
            //播放的容器, 不能丢
            backCameraVideoPlayer.resumePlay();
        }
    }
}
