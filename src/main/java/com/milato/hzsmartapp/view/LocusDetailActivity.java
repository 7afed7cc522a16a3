/*
 * Shows a vehicle's recorded trail on an AMap map and running driving averages taken from OBD
 * pushes. onCreate reads the device imei and vin from the intent, calls initPathData and schedules
 * one delayed refresh. A fetched list of TrailEntity goes to trailEntityList, fillTrailData turns
 * it into mPoints, and drawMoveLine draws the line and a car icon. As an Observer of
 * OBDObservable, update records the pushed imei and vin, which later fetches use, and passes the
 * report string to infoOBDReport. infoOBDReport keeps mileage, fuel and time totals in fields
 * between pushes. onResume and onPause toggle isShow, which initPathData checks before any
 * request.
 */
package com.milato.hzsmartapp.view;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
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
import com.obririx.entity.TrailEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.net.retrofit.RetrofitClient;
import com.obririx.utils.net.retrofit.RetrofitFactory;
import com.obririx.utils.net.retrofit.SimpleSubscriber;
import com.obririx.utils.sharepreference.SpUtil;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.common.WhatCode;
import com.milato.hzsmartapp.observer.OBDObservable;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.util.TimeUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocusDetailActivity extends BaseActivity implements Observer {
    private NaviView nv_top = null;
    private TextureMapView tmv_map = null;
    private AMap aMap = null;
    private AMapOptions aOptions = null;

    /**
     * Latest OBD push; update replaces it with each HashMap it receives.
     */
    private HashMap<String, String> map = null;
    private String report = "";
    private String parking = "";
    private String fualt = "";
    /**
     * boxImei and carVin come from OBD pushes, the SP-suffixed pair from the intent extras; all
     * four start as "" and are only ever assigned non-null values, so the equalsIgnoreCase calls
     * on them never meet null.
     */
    private String boxImei = "";
    private String boxImeiSP = "";
    private String carVin = "";
    private String carVinSP = "";

    private DecimalFormat mFormat = null;
    /**
     * Used by infoOBDReport: the first picks out the key letters of an entry, the second its
     * numeric value.
     */
    private Pattern mPattern1 = null;
    private Pattern mPattern2 = null;

    private TextView tv_avg_speed = null;
    private TextView tv_avg_oil = null;// 升
    private TextView tv_hot_car = null;
    private TextView tv_acceleration = null;
    private TextView tv_deceleration = null;

    private float mileageCount = 0;// 里程数km
    private float timeCount = 0;// 时间数h
    private float useOilCount = 0;//消耗的油
    /**
     * Created once in onCreate; its formatted value is the date every trail query sends, so each
     * refresh asks with the same value.
     */
    private Calendar mCalendar = null;
    /**
     * Points of the latest fetch; drawMoveLine reads them and hands smoothMarker a sublist view of
     * them.
     */
    private List<LatLng> mPoints = null;
    private SmoothMoveMarker smoothMarker;
    // 车位置图标
    private MarkerOptions carMarkerOption;
    private Marker carMarker;
    /**
     * Fixed marker used instead of smoothMarker when a trail has exactly one point; kept so the
     * next draw can remove it.
     */
    private Marker lastPointsMarker;
    private List<TrailEntity> trailEntityList;

    private Timer mTimer = null;
    /**
     * True between onResume and onPause; initPathData and the handler skip fetching while it is
     * false.
     */
    private boolean isShow = false;

    private Handler mHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.locus_detail_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        setRootLayoutPadding();

        mPoints = new ArrayList<>();
        // initPathData's partner infoOBDReport keeps the last match of each pattern in an entry,
        // letters or underscores for the key and digits, dots or minus signs for the value.
        mPattern1 = Pattern.compile("[A-Za-z_]+");
        mPattern2 = Pattern.compile("[0-9.-]+");
        mCalendar = Calendar.getInstance();
        // One decimal place with at least one integer digit, e.g. 12.5 formats as "12.5" and 0 as
        // "0.0".
        mFormat = new DecimalFormat("#0.0");

        tv_avg_speed = findViewById(R.id.tv_locus_avg_speed);
        tv_avg_oil = findViewById(R.id.tv_locus_avg_oil);
        tv_hot_car = findViewById(R.id.tv_locus_hot_car);
        tv_acceleration = findViewById(R.id.tv_locus_acceleration_count);
        tv_deceleration = findViewById(R.id.tv_locus_deceleration_count);

        trailEntityList = new ArrayList<>();
        mPoints = new ArrayList<>();

        // Built in onCreate, so it handles messages on the main thread. The timer thread only
        // posts OBD_CURRENT_PATH here, which lets the fetch and map drawing run on the main thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == WhatCode.OBD_CURRENT_PATH && isShow) {
                    initPathData();
                }
            }
        };

        nv_top = findViewById(R.id.nv_locus_detail);
        nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onMiddleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        tmv_map = findViewById(R.id.mv_locus_detail_map);
        aMap = tmv_map.getMap();

        smoothMarker = new SmoothMoveMarker(aMap);

        // Registers for OBD pushes; onDestroy removes this again so the singleton stops calling
        // update on a finished activity.
        OBDObservable.getInstance().addObserver(this);

        // Extras are copied only when present, so a missing one leaves "" and initPathData then
        // returns without a request.
        if (getIntent().getStringExtra("imei") != null) {
            boxImeiSP = getIntent().getStringExtra("imei");
        }

        if (getIntent().getStringExtra("vin") != null) {
            carVinSP = getIntent().getStringExtra("vin");
        }

        initPathData();

        // 10 秒后刷新一次轨迹数据
        mTimer = new Timer();
        // The TimerTask runs on the Timer's own thread, so it only posts a message; with no period
        // given it fires once. onDestroy cancels the timer and clears any queued message.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(WhatCode.OBD_CURRENT_PATH);
            }
        }, 10000);
    }

    /**
     * Fetches the trail only when both intent ids are non-empty and the activity is visible. The
     * query sends boxImei, which only update() assigns, or the intent imei until then, and the
     * date held in mCalendar.
     */
    private void initPathData() {
        if ("".equalsIgnoreCase(boxImeiSP) || "".equalsIgnoreCase(carVinSP)) {
            return;
        }

        if (!isShow) {
            return;
        }

        // The query id falls back to the intent imei until update sets boxImei;
        // TimeUtil.makeString turns mCalendar into the date argument.
        RetrofitFactory.getTrajectoryPlaybackService().getTrailData("".equals(boxImei) ? boxImeiSP : boxImei, TimeUtil.getInstance().makeString(mCalendar))
                .compose(RetrofitClient.schedulersTransformer())
                .subscribe(new SimpleSubscriber<List<TrailEntity>>() {
                    @Override
                    public void onSuccess(List<TrailEntity> entities) {
                        // Clearing first makes each response replace the previous trail; a null
                        // list counts as empty and leads to the no-trail branch of fillTrailData.
                        trailEntityList.clear();
                        if (entities != null) {
                            trailEntityList.addAll(entities);
                        }
                        fillTrailData();
                    }

                    @Override
                    public boolean onFail(String errorMsg) {
                        // Nothing is touched on failure, so the list and map stay as the last
                        // successful fetch left them.
                        return true;
                    }
                });
    }

    /**
     * @功能 填充数据显示数据
     * @包名 com.milato.hzsmartapp.view
     */
    private void fillTrailData() {
        // Removes every overlay, including the previous polyline and markers, before redrawing.
        aMap.clear();

        if (trailEntityList.isEmpty()) {  // 没有轨迹数据
            // With no points, only addCarMarkerOption(true) runs and the method stops.
            addCarMarkerOption(true);
            return;
        }

        // 轨迹浏览
        List<LatLng> latLngs = new ArrayList<>();
        for (TrailEntity trailEntity : trailEntityList) {
            // Each entity must carry lat and lng strings that Double.parseDouble accepts.
            LatLng latLng = new LatLng(Double.parseDouble(trailEntity.getLat()), Double.parseDouble(trailEntity.getLng()));
            latLngs.add(latLng);
        }
        // mPoints is refilled in place so drawMoveLine reads only this fetch's points.
        mPoints.clear();
        mPoints.addAll(latLngs);
        drawMoveLine();
    }

    /**
     * 加载车位置图标
     *
     * @param first 是否第一次进入，第一次进入需要可视化图片
     */
    private void addCarMarkerOption(boolean first) {
        // Acts only when an option has been set and first is true; carMarker is added once, and
        // later calls just recentre the camera.
        if (carMarkerOption != null && first) // 第一次显示
        {
            if (carMarker == null) {
                carMarker = aMap.addMarker(carMarkerOption);
            }
            // 移动到设备位置
            CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(carMarkerOption.getPosition(), 15, 0, 0));
            // The camera jumps without animation to the option's position at zoom 15, tilt 0,
            // bearing 0.
            aMap.moveCamera(mCameraUpdate);
        }
    }

    /**
     * 绘制轨迹
     */
    private void drawMoveLine() {
        // Draws one polyline through all of mPoints, width 10, in opaque near-black (alpha 255,
        // RGB 1, 1, 1).
        aMap.addPolyline(new PolylineOptions()
                .addAll(mPoints)
                .width(10)                    // 设置线段的宽度
                .color(Color.argb(255, 1, 1, 1)));

        // The moving car of the previous draw is stopped and removed so refreshes do not stack car
        // icons.
        smoothMarker.stopMove();
        smoothMarker.removeMarker();

        if (lastPointsMarker != null) {
            lastPointsMarker.remove();
            lastPointsMarker = null;
        }

        // A single point gives no segment to move along, so a fixed, non-draggable car marker
        // stands in for smoothMarker.
        if(mPoints.size() == 1){
            MarkerOptions markerOption = new MarkerOptions();
            LatLng pos = new LatLng(mPoints.get(0).latitude, mPoints.get(0).longitude);
            markerOption.position(pos);
            markerOption.draggable(false);//设置Marker不可拖动
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.hz_playback_car_icon));
            lastPointsMarker = aMap.addMarker(markerOption);
        }else {
            smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.hz_playback_car_icon));

            // calShortestDistancePoint returns the index and position on the line nearest to
            // drivePoint; that position is written back at the index and the points from there on
            // become the marker's path. Because drivePoint is mPoints[0] itself, the nearest
            // position is the start of the path and the whole trail is kept.
            LatLng drivePoint = mPoints.get(0);
            Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(mPoints, drivePoint);
            mPoints.set(pair.first, drivePoint);
            // subList returns a view backed by mPoints, not a copy.
            List<LatLng> subList = mPoints.subList(pair.first, mPoints.size());
            smoothMarker.setPoints(subList);
            // 移动到首个轨迹位置
            CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(mPoints.get(0), 15, 0, 0));
            // The camera moves to the first trail point at zoom 15.
            aMap.moveCamera(mCameraUpdate);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is handed each lifecycle event the activity gets, here and in onPause,
        // onSaveInstanceState and onDestroy.
        tmv_map.onResume();
        // Setting isShow here lets the timer's refresh fetch; onPause clears it again.
        isShow = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onPause() {
        super.onPause();
        tmv_map.onPause();
        isShow = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        tmv_map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tmv_map.onDestroy();
        OBDObservable.getInstance().deleteObserver(this);

        // Drops a refresh message still queued and cancels the timer, so neither reaches
        // initPathData after destroy.
        if (mHandler != null) {
            mHandler.removeMessages(WhatCode.OBD_CURRENT_PATH);
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }


    @Override
    public void update(Observable o, Object arg) {
        // Only HashMap payloads are read; the cast assumes String keys and values.
        if (arg instanceof HashMap) {
            map = (HashMap<String, String>) arg;

            report = map.get("report");
            parking = map.get("parking");
            fualt = map.get("fault");

            // A non-blank imei becomes the query id for later fetches. When it differs from the
            // intent imei, ignoring case, it is saved under box_imei; otherwise boxImeiSP takes
            // its exact casing.
            if (map.get("imei") != null && !"".equals(map.get("imei").trim())) {
                boxImei = map.get("imei");

                if (!boxImeiSP.equalsIgnoreCase(boxImei)) {
                    SpUtil.putString("box_imei", boxImei);
                } else {
                    boxImeiSP = boxImei;
                }
            }

            //vin
            if (map.get("vin") != null && !"".equals(map.get("vin").trim())) {
                // A non-blank vin is kept and, when it differs from carVinSP ignoring case, saved
                // under car_vin; an equal one replaces carVinSP.
                carVin = map.get("vin");

                if (!carVinSP.equalsIgnoreCase(carVin)) {
                    SpUtil.putString("car_vin", carVin);
                } else {
                    carVinSP = carVin;
                }
            }

            // Only a non-blank report is parsed; parking and fault are just stored.
            if (report != null && !"".equalsIgnoreCase(report.trim())) {
                infoOBDReport(report);
            }
        }
    }

    /**
     * 解析report数据
     *
     * @param text
     */
    private void infoOBDReport(String text) {
        if (text == null || "".equalsIgnoreCase(text)) {
            return;
        }

        // Entries are separated by ';'. For each, keyStr ends as the last run of letters or
        // underscores and valStr as the last run of digits, dots or minus signs. For example,
        // "m:12500" gives key m and value 12500, and an entry with no digits leaves valStr "".
        String[] data = text.split(";");
        String keyStr;
        String valStr;
        for (String kv : data) {
            Matcher mMatcher1 = mPattern1.matcher(kv);
            keyStr = "";
            while (mMatcher1.find()) {
                keyStr = mMatcher1.group();
            }

            Matcher mMatcher2 = mPattern2.matcher(kv);
            valStr = "";
            while (mMatcher2.find()) {
                valStr = mMatcher2.group();
            }
            // A parse failure, such as Float.valueOf on an empty valStr or Integer.valueOf on
            // "3.5", is caught per entry: that entry changes nothing and the loop goes on.
            try {
                if ("v".equalsIgnoreCase(keyStr)) {//1.瞬时车速
                } else if ("r".equalsIgnoreCase(keyStr)) {//3.发动机转速
                } else if ("s".equalsIgnoreCase(keyStr)) {//5.燃油压力
                } else if ("p".equalsIgnoreCase(keyStr)) {//6.进气歧管压力
                } else if ("o".equalsIgnoreCase(keyStr)) {//8.喷射时间
                } else if ("c".equalsIgnoreCase(keyStr)) {//9.冷却液温度
                } else if ("l".equalsIgnoreCase(keyStr)) {//10.空燃比
                } else if ("xm".equalsIgnoreCase(keyStr)) {//离合器开关信号
                } else if ("m".equalsIgnoreCase(keyStr)) {//11.累计行驶里程
                    // Raw mileage divided by 1000 gives km. Worked case: m 12500 gives 12.5 km;
                    // with t 3600 (1 h) the average speed shows "12.5", and with f 1.5 the fuel
                    // figure is 1.5 / 12.5 * 100, shown as "12.0".
                    mileageCount = (Float.valueOf(valStr) / 1000);
                    // A zero divisor shows "0.0" instead of dividing. Each of m, f and t
                    // recomputes its figures from the stored totals, so entry order within a
                    // report does not matter once all three have arrived.
                    if (timeCount == 0)
                        tv_avg_speed.setText("0.0");
                    else
                        tv_avg_speed.setText(mFormat.format((mileageCount / (timeCount))));

                    if (mileageCount == 0)
                        tv_avg_oil.setText("0.0");
                    else
                        tv_avg_oil.setText(mFormat.format(useOilCount / mileageCount * 100.0f));

                } else if ("f".equalsIgnoreCase(keyStr)) {//15.累计耗油量
                    // The fuel total is stored as is; the display is litres per 100 km, computed
                    // against the last mileage.
                    useOilCount = Float.valueOf(valStr);
                    if (mileageCount == 0)
                        tv_avg_oil.setText("0.0");
                    else//100L 升（油）/100km
                        tv_avg_oil.setText(mFormat.format(useOilCount / mileageCount * 100.0f));
                } else if ("t".equalsIgnoreCase(keyStr)) {//16.发动机运行时间
                    // Seconds divided by 3600 give hours, e.g. 7200 becomes 2, and the average
                    // speed is recomputed with the stored mileage.
                    timeCount = (Float.valueOf(valStr) / 3600);
                    if (timeCount == 0)
                        tv_avg_speed.setText("0.0");
                    else
                        tv_avg_speed.setText(mFormat.format((mileageCount / (timeCount))));
                } else if ("a".equalsIgnoreCase(keyStr)) {//急加速次数
                    // Counts must be whole numbers, since Integer.valueOf rejects decimals; the
                    // parsed value is shown, so "007" shows as "7".
                    tv_acceleration.setText(String.valueOf(Integer.valueOf(valStr)));
                } else if ("b".equalsIgnoreCase(keyStr)) {//急减速次数
                    tv_deceleration.setText(String.valueOf(Integer.valueOf(valStr)));
                } else if ("d".equalsIgnoreCase(keyStr)) {
                } else if ("u".equalsIgnoreCase(keyStr)) {
                } else if ("gx".equalsIgnoreCase(keyStr)) {
                    //单位重力沿车X轴的加速度分量的绝对值
                } else if ("gy".equalsIgnoreCase(keyStr)) {
                    //单位重力沿车Y轴的加速度分量的绝对值
                } else if ("gz".equalsIgnoreCase(keyStr)) {
                    //单位重力沿车Z轴的加速度分量的绝对值
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * 解析parking数据
     *
     * @param text
     */
    private void infoOBDParking(String text) {
        // Entries split on ';' and each on ':'. Only two-part entries are handled: the value is
        // parsed as a float and stays 0 when parsing fails, and the key is compared after trimming
        // and upper-casing.
        String[] data = text.trim().split(";");
        for (String kv : data) {
            String[] item = kv.split(":");
            float value = 0;
            if (item.length == 2) {
                try {
                    value = Float.valueOf(item[1]);
                    mFormat.format(value);
                } catch (Exception e) {
                }
                if ("MILE-T".equalsIgnoreCase(item[0].toUpperCase().trim())) {
                } else if ("FUEL-T".equalsIgnoreCase(item[0].toUpperCase().trim())) {
                } else if ("TIMES".equalsIgnoreCase(item[0].toUpperCase().trim())) {
                } else if ("MILES".equalsIgnoreCase(item[0].toUpperCase().trim())) {
                } else if ("FUELS".equalsIgnoreCase(item[0].toUpperCase().trim())) {
                }
            }
        }
    }

    /**
     * 解析fualt数据
     *
     * @param text
     */
    private void infoOBDFualt(String text) {
        // Only input that splits into exactly two parts on ':' and whose key is DTC, with case and
        // spaces ignored, reaches the inner check.
        String[] data = text.trim().split(":");
        if (data.length == 2) {
            if ("DTC".equalsIgnoreCase(data[0].toUpperCase().trim())) {
            }
        }
    }
}
