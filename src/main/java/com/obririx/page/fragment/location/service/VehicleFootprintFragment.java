/*
 * Shows on a map the cities a device has visited, each drawn as a blue circle sized by its visit
 * count, along with the car's latest position and the user's location. getCityVisitCount starts
 * the chain: it clears the map and the shared markerOptionList, fetches per-city counts for
 * deviceName, and geocodes each city name asynchronously through searchLocationByCity. Each
 * geocode result feeds addLatLonPoint and then setPoint, which draws the accumulated list. From
 * the same response, getDeviceGps fetches the car position for iotId and, when the city list came
 * back empty, plots that position as the only footprint. The map exists only after initView, so
 * getCityVisitCount does nothing before then, and setDeviceName re-runs it once the fragment is
 * added.
 */
package com.obririx.page.fragment.location.service;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.obririx.entity.CityVisitCountEntity;
import com.obririx.entity.TrailEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.fragment.BaseFragment;
import com.obririx.utils.Constants;
import com.obririx.utils.ConstantsUtils;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.net.RemoteLiveService;
import com.obririx.utils.net.retrofit.RetrofitClient;
import com.obririx.utils.net.retrofit.RetrofitFactory;
import com.obririx.utils.net.retrofit.SimpleSubscriber;

import java.util.ArrayList;
import java.util.List;

public class VehicleFootprintFragment extends BaseFragment {

    protected TextureMapView mMapView;
    private TextView cityCountTv;
    private TextView footprintTv;
    private AMap map;


    private Marker carMarker;
    private Marker userMarker;
    private MarkerOptions carMarkerOption;
    private GeocodeSearch geocoderSearch;//地理编码

    private ArrayList<MarkerOptions> markerOptionList = new ArrayList<>();//定位列表

    private String deviceName;//设备编号
    private String iotId;

    /**
     * Stores the device number in the arguments under the "deviceName" key; the queries themselves
     * read the deviceName and iotId fields, which setDeviceName assigns.
     */
    public static VehicleFootprintFragment getInstance(String deviceName) {
        VehicleFootprintFragment vehicleFootprintFragment = new VehicleFootprintFragment();
        Bundle bundle = new Bundle();
        bundle.putString("deviceName", deviceName);
        vehicleFootprintFragment.setArguments(bundle);
        return vehicleFootprintFragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hz_vehicle_footprint_fragment;
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        mMapView = (TextureMapView) view.findViewById(R.id.map_view);
        cityCountTv = (TextView) view.findViewById(R.id.tv_city_count);
        footprintTv = (TextView) view.findViewById(R.id.tv_footprint);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The map is obtained here, so getCityVisitCount's null check skips any query requested
        // before this point.
        map = mMapView.getMap();
        map.getUiSettings().setScaleControlsEnabled(true);
    }

    @Override
    protected void initData() {
        super.initData();
        // Two independent asynchronous requests are started: the footprint query (which also
        // triggers the car position) and the user location, without moving the camera.
        getCityVisitCount();
        getUserLocation(false);
    }

    /**
     * iotId is used only by getDeviceGps, which runs after the city list returns, so both values
     * must be set before the query starts; when the fragment is not added yet, the query waits for
     * initData.
     */
    public void setDeviceName(String deviceName, String iotId) {
        this.deviceName = deviceName;
        this.iotId = iotId;
        if (isAdded()) {
            getCityVisitCount();
        }
    }

    /**
     * 【获取城市足迹】
     */
    private void getCityVisitCount() {
        if (map != null) {

            // clear() removes every marker on the map, including the car and user markers, and the
            // counters are reset to 0, so a skipped or failed request leaves zeros on screen.
            map.clear();
            markerOptionList.clear();
            cityCountTv.setText(String.format(getString(R.string.city_count), "0"));
            footprintTv.setText(String.format(getString(R.string.foot_print), "0"));

            if (!TextUtils.isEmpty(deviceName)) {
                RetrofitFactory.getTrajectoryPlaybackService().getCityVisitCount(deviceName)
                        .compose(RetrofitClient.<List<CityVisitCountEntity>>schedulersTransformer())
                        .subscribe(new SimpleSubscriber<List<CityVisitCountEntity>>() {
                            @Override
                            public void onSuccess(List<CityVisitCountEntity> cityVisitCountEntities) {
                                // The response can arrive after the fragment is detached, when
                                // getString and the views are no longer usable.
                                if (!isAdded()) {
                                    return;
                                }

                                int totalCityCount = cityVisitCountEntities.size();//足迹城市数量
                                int totalFootprintCount = 0;//足迹个数

                                //获取GPS
                                getDeviceGps(cityVisitCountEntities.isEmpty());

                                if (cityVisitCountEntities.isEmpty()) {

                                    // With no visited cities, both counters show 1, matching the
                                    // one current-position point that getDeviceGps adds.
                                    cityCountTv.setText(String.format(getString(R.string.city_count), String.valueOf(1)));
                                    footprintTv.setText(String.format(getString(R.string.foot_print), String.valueOf(1)));

                                } else {

                                    // Totals are computed right away and do not wait for
                                    // geocoding; for example, cities A with count 4 and B with
                                    // count 2 give 2 cities and 6 footprints, even if a geocode
                                    // later fails.
                                    for (CityVisitCountEntity entity : cityVisitCountEntities) {
                                        searchLocationByCity(entity.getCity(), entity.getCount());
                                        totalFootprintCount = totalFootprintCount + entity.getCount();
                                    }

                                    cityCountTv.setText(String.format(getString(R.string.city_count), String.valueOf(totalCityCount)));
                                    footprintTv.setText(String.format(getString(R.string.foot_print), String.valueOf(totalFootprintCount)));
                                }
                            }

                            @Override
                            public boolean onFail(String msg) {
                                return true;
                            }
                        });
            }
        }
    }


    /**
     * 【城市名转经纬度】
     */
    private void searchLocationByCity(final String cityName, final int count) {

        // A new GeocodeSearch is created per city, so each listener keeps its own captured
        // cityName and count; the field only ever holds the most recent one.
        geocoderSearch = new GeocodeSearch(getActivityForNotNull());
        GeocodeQuery query = new GeocodeQuery(cityName, "");// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
        geocoderSearch.getFromLocationNameAsyn(query);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                // Only a successful result adds circles, so a city whose lookup fails still counts
                // in the totals but has no circle.
                if (rCode == Constants.GEO_CODE_SEARCHED_SUCCESS_CODE) {// 查询成功
                    List<GeocodeAddress> addressList = geocodeResult.getGeocodeAddressList();
                    // Every address returned for the name gets its own circle, so one city name
                    // can produce several circles.
                    for (GeocodeAddress address : addressList) {
                        addLatLonPoint(cityName, count, address.getLatLonPoint());
                    }
                    // Runs once per successful city, redrawing with everything gathered so far.
                    setPoint();
                }
            }
        });
    }


    /**
     * 【添加地点】
     */
    private void addLatLonPoint(String cityName, int count, LatLonPoint latLonPoint) {
        MarkerOptions markerOption = new MarkerOptions();
        LatLng latLng = new LatLng(latLonPoint.getLatitude(),
                latLonPoint.getLongitude());
        markerOption.position(latLng);
        markerOption.title(cityName).snippet(cityName + " : " + latLonPoint.getLatitude() + "," + latLonPoint.getLongitude());
        markerOption.draggable(false);
        View view = new View(getActivityForNotNull());
        view.setBackgroundResource(R.drawable.hz_circle_blue);
        // The size grows one step for every 3 visits, using integer division: count 2 gives 2/3 +
        // 1 = 1, count 7 gives 7/3 + 1 = 3, so three times dip2px(3) on each side.
        int radius = DpPxUtils.dip2px(3.0F) * (count / 3 + 1);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(radius, radius);
        view.setLayoutParams(lp);
        // fromView renders the sized circle view into the bitmap used as the marker icon.
        markerOption.icon(BitmapDescriptorFactory.fromView(view));
        markerOptionList.add(markerOption);
    }

    /**
     * 【获取最新GPS位置】
     */
    private void getDeviceGps(final boolean isVisitListEmpty) {
        // Without an iotId, no car marker is drawn, and for an empty city list nothing is plotted
        // even though the counters show 1.
        if (!TextUtils.isEmpty(iotId)) {
            RemoteLiveService.getCarLocation(iotId, new RemoteLiveService.OnGetCarLocationSuccessListener() {
                @Override
                public void getLocationSuccess(TrailEntity trailEntity) {
                    // Double.parseDouble throws on a null or non-numeric latitude or longitude
                    // string.
                    locationPoint("当前位置", Double.parseDouble(trailEntity.getLat()), Double.parseDouble(trailEntity.getLng()));
                    if (isVisitListEmpty) {
                        // A count of 1 gives the smallest circle size factor, (1/3 + 1) = 1.
                        addLatLonPoint("当前位置", 1, new LatLonPoint(Double.parseDouble(trailEntity.getLat()), Double.parseDouble(trailEntity.getLng())));
                        setPoint();
                    }
                }

                @Override
                public void getLocationFail() {

                }
            });
        }
    }

    /**
     * 【设置位置】
     */
    private void locationPoint(String title, double lat, double lng) {
        // Only one car marker is kept; the previous one is removed before the new one is added.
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
        // The options are kept so the car button can centre on this position later.
        carMarkerOption = markerOption;
        carMarker = map.addMarker(markerOption);
    }


    /**
     * 【设置点】
     */
    private void setPoint() {
        if (!markerOptionList.isEmpty()) {
            // Every option in the list is added on each call, and the false flag leaves the camera
            // target unchanged; zoomTo then changes only the zoom, to 3.5.
            map.addMarkers(markerOptionList, false);
            CameraUpdate mCameraUpdate = CameraUpdateFactory.zoomTo(3.5f);// 设置缩放级别
            map.moveCamera(mCameraUpdate);
        }
    }

    @OnClick({R.id.iv_location_car, R.id.iv_location_user})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_location_car://到达车辆位置
                if (carMarkerOption != null) {
                    // Centres on the car at zoom 15 with tilt 0 and bearing 0.
                    CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(carMarkerOption.getPosition(), 15, 0, 0));// 设置地图中心点以及缩放级别
                    map.moveCamera(mCameraUpdate);
                } else {
                    // This is reached until getDeviceGps has succeeded, for example when iotId is
                    // empty.
                    ToastUtil.toast(getString(R.string.find_car_location_error));
                }
                break;
            case R.id.iv_location_user://到达用户位置

                // Requests a fresh location on each press and centres the camera on it.
                getUserLocation(true);

                break;
        }
    }


    /**
     * 【获取用户位置】
     */
    private void getUserLocation(final boolean hasMoveTo) {
        // The previous user marker is replaced; the camera moves only when hasMoveTo is true,
        // which the initial load passes as false.
        ConstantsUtils.getUserLocation(getActivityForNotNull(), new ConstantsUtils.OnGetLocationListener() {
            @Override
            public void onSuccess(MarkerOptions mMarkerOptions) {
                if (userMarker != null) {
                    userMarker.remove();
                }
                userMarker = map.addMarker(mMarkerOptions);
                if (hasMoveTo) {
                    CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(mMarkerOptions.getPosition(), 15, 0, 0));
                    map.moveCamera(mCameraUpdate);
                }
            }
        });
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // TextureMapView needs the host's lifecycle calls forwarded: onCreate here, then onResume,
        // onPause, onSaveInstanceState and onDestroy below, each after the fragment's own super
        // call.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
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
