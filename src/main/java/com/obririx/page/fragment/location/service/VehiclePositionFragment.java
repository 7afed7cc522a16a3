/*
 * Shows the car's live position and the user's own location on a map, plus a text line with the
 * time, altitude and speed reported for the car. The car position arrives two ways. getDeviceGps
 * fetches the latest fix for iotId on initData or setIotId and centres the camera at zoom 15,
 * while property pushes on the IoT mobile channel for the same iotId move the marker without
 * changing the zoom. Both paths end in fillGspInfo, which redraws the single car marker and the
 * info text on the UI thread. The user's position comes from the map's own location updates and is
 * drawn as a custom marker.
 */
package com.obririx.page.fragment.location.service;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.aliyun.alink.linksdk.channel.mobile.api.IMobileConnectListener;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileConnectState;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.obririx.entity.DownstreamData;
import com.obririx.entity.TrailEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.fragment.BaseFragment;
import com.obririx.utils.LogUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.net.RemoteLiveService;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VehiclePositionFragment extends BaseFragment {

    protected TextView infoTv;

    protected TextureMapView mMapView;
    private AMap map;

    private Marker carMarker;
    private Marker userMarker;
    private MarkerOptions carMarkerOption;
    private MarkerOptions userMarkerOption;

    /**
     * Used only inside fillGspInfo's runnable, which runs on the UI thread.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//时间格式


    private String iotId;


    /**
     * The iotId argument is read back by initData only when setIotId has not already set the
     * field.
     */
    public static VehiclePositionFragment getInstance(String iotId) {
        VehiclePositionFragment vehiclePositionFragment = new VehiclePositionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("iotId", iotId);
        vehiclePositionFragment.setArguments(bundle);
        return vehiclePositionFragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hz_vehicle_position_fragment;
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        mMapView = (TextureMapView) view.findViewById(R.id.map_view);
        infoTv = (TextView) view.findViewById(R.id.tv_info);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        map = mMapView.getMap();
        map.getUiSettings().setScaleControlsEnabled(true);

        // Location tracking starts here because it needs the map obtained above.
        getMyLocation();
    }

    /**
     * 【获取用户当前位置】
     */
    private void getMyLocation() {

        MyLocationStyle myLocationStyle = new MyLocationStyle();

        // Follows the location without moving the camera, with updates requested every 1000 ms.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);

        myLocationStyle.interval(1000);
        // The built-in indicator is hidden; putUserLocation draws its own marker instead.
        myLocationStyle.showMyLocation(false);
        map.setMyLocationStyle(myLocationStyle);

        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setMyLocationEnabled(true);

        map.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // Each location update replaces the user marker, and the camera is not moved.
                putUserLocation(location.getLatitude(), location.getLongitude());
            }
        });
    }

    /**
     * 【定位用户位置】
     */
    private void putUserLocation(double lat, double lng) {

        // Keeps a single user marker, and stores its options for the user button.
        if (userMarker != null) {
            userMarker.remove();
        }

        MarkerOptions markerOption = new MarkerOptions();
        LatLng latLng = new LatLng(lat,
                lng);
        markerOption.position(latLng);
        markerOption.title("当前位置").snippet("当前位置 : " + lat + "," + lng);
        markerOption.draggable(false);
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.hz_gps_track_icon_place));
        userMarkerOption = markerOption;
        userMarker = map.addMarker(markerOption);
    }


    @Override
    protected void initData() {
        super.initData();
        // A value set earlier through setIotId takes precedence over the argument.
        if (iotId == null && getArguments() != null) {
            iotId = getArguments().getString("iotId");
        }
        if (isAdded()) {
            getDeviceGps();
        }

        // The listeners registered here stay active until onDestroy unregisters them.
        setEventChangeListener();
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
        // A null or empty iotId makes getDeviceGps do nothing. Before the tab is first shown there
        // is no map yet; initData then fetches the position.
        if (isAdded()) {
            getDeviceGps();
        }
    }

    /**
     * 【获取最新GPS位置】
     */
    private void getDeviceGps() {
        // With a null or empty iotId, no request is made and the car marker stays absent.
        if (!TextUtils.isEmpty(iotId)) {
            RemoteLiveService.getCarLocation(iotId, new RemoteLiveService.OnGetCarLocationSuccessListener() {
                @Override
                public void getLocationSuccess(TrailEntity trailEntity) {
                    // true makes the first fetched fix centre the camera at zoom 15.
                    fillGspInfo(trailEntity, true);
                }

                @Override
                public void getLocationFail() {

                }
            });
        }
    }


    /**
     * 【填充GPS信息】
     */
    private void fillGspInfo(final TrailEntity trailEntity, final boolean hasToChangeZoom) {

        // Both the marker work and the text update are posted to the UI thread.
        getActivityForNotNull().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Double.parseDouble throws on a null or non-numeric coordinate string.
                addLatLonPoint("当前位置", Double.parseDouble(trailEntity.getLat()), Double.parseDouble(trailEntity.getLng()), hasToChangeZoom);

                // getTimePoint is taken as milliseconds since the epoch by the Date constructor.
                Date date = new Date(trailEntity.getTimePoint());

                // The text is the formatted time, two spaces, then trajectory_info filled with
                // altitude and speed.
                infoTv.setText((simpleDateFormat.format(date)) + "  " + String.format(getString(R.string.trajectory_info), trailEntity.getAltitude(), trailEntity.getSpeed()));

            }
        });
    }

    /**
     * 【添加地点】
     */
    private void addLatLonPoint(String title, double lat, double lng, boolean hasToChangeZoom) {

        if (carMarker != null) {
            carMarker.remove();
        }

        MarkerOptions markerOption = new MarkerOptions();
        LatLng latLng = new LatLng(lat,
                lng);
        markerOption.position(latLng);
        markerOption.title(title).snippet(title + " : " + lat + "," + lng);
        markerOption.draggable(false);
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.hz_playback_car_icon));
        carMarkerOption = markerOption;
        carMarker = map.addMarker(markerOption);

        CameraUpdate mCameraUpdate;

        // An initial fetch resets the view to zoom 15; pushed updates use changeLatLng, which
        // moves only the centre and keeps whatever zoom the user has set.
        if (hasToChangeZoom) {
            mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(markerOption.getPosition(), 15, 0, 0));
        } else {
            mCameraUpdate = CameraUpdateFactory.changeLatLng(latLng);
        }

        map.moveCamera(mCameraUpdate);
    }

    @OnClick({R.id.iv_location_car, R.id.iv_location_user})
    protected void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_location_car://到达车辆位置
                if (carMarkerOption != null) {
                    CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(carMarkerOption.getPosition(), 15, 0, 0));// 设置地图中心点以及缩放级别
                    map.moveCamera(mCameraUpdate);
                } else {
                    ToastUtil.toast(getString(R.string.find_car_location_error));
                }
                break;
            case R.id.iv_location_user://到达用户位置
                // Shows a toast until the first location update has created the user marker.
                if (userMarkerOption != null) {
                    CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(userMarkerOption.getPosition(), 15, 0, 0));// 设置地图中心点以及缩放级别
                    map.moveCamera(mCameraUpdate);
                } else {
                    ToastUtil.toast(getString(R.string.find_user_location_error));
                }
                break;
        }
    }

    /**
     * 【设置iot下行和连接监听】
     */
    private void setEventChangeListener() {
        //设置监听
        MobileChannel.getInstance().registerDownstreamListener(true, listener);
        // The connect listener re-registers itself when the channel drops, as handled below.
        MobileChannel.getInstance().registerConnectListener(true, connectListener);
    }

    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {

        @Override
        public void onCommand(String method, String data) {
            // Unwraps JSON that was embedded as an escaped string: {"a":"{\"b\":1}"} becomes
            // {"a":"{"b":1}"}, then {"a":{"b":1}"}, then {"a":{"b":1}}, which Gson can read as a
            // nested object.
            String strBody = data.replaceAll("\\\\\\\"", "\\\"");
            strBody = strBody.replaceAll("\\\"\\{", "{");
            strBody = strBody.replaceAll("\\}\\\"", "}");
            LogUtil.e("IMobileDownstreamListener -- onCommand--> method:" + method + ",data:" + strBody);

            // Only property pushes are handled; every other method is only logged.
            if ("/thing/properties".equals(method)) {
                onPropertiesChange(strBody);
            }
        }

        @Override
        public boolean shouldHandle(String s) {
            // Accepts every downstream message, so filtering happens in onCommand and
            // onPropertiesChange.
            return true;
        }
    };

    private IMobileConnectListener connectListener = new IMobileConnectListener() {

        @Override
        public void onConnectStateChange(MobileConnectState mobileConnectState) {
            // CONNECTED and CONNECTING need no action; DISCONNECTED and CONNECTFAIL both register
            // this listener again.
            if (MobileConnectState.CONNECTED != mobileConnectState) {
                if (MobileConnectState.DISCONNECTED == mobileConnectState) {
                    MobileChannel.getInstance().registerConnectListener(true, connectListener);
                } else if (MobileConnectState.CONNECTING == mobileConnectState) {
                } else if (MobileConnectState.CONNECTFAIL == mobileConnectState) {
                    MobileChannel.getInstance().registerConnectListener(true, connectListener);
                }
            }
        }
    };

    /**
     * 【当有属性改变的时候】
     */
    private void onPropertiesChange(String data) {
        // Gson throws on malformed JSON. Messages for other devices, or ones without a boxGps
        // item, are ignored.
        DownstreamData downstreamData = new Gson().fromJson(data, DownstreamData.class);
        if (iotId != null && iotId.equals(downstreamData.getIotId()) && (downstreamData.getItems() != null && downstreamData.getItems().getBoxGps() != null)) {
            TrailEntity trailEntity = downstreamData.getItems().getBoxGps().getValue();
            // false keeps the user's current zoom while the marker follows the pushed position.
            fillGspInfo(trailEntity, false);
        }
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The MobileChannel singleton holds these listeners, so they are removed here to stop
        // pushes from reaching this fragment's views after it is destroyed.
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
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
}
