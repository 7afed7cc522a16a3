/*
 * Shows live and summary OBD readings for the box chosen from the account's device list, and keeps
 * them current from several sources. Live report strings come from OBDObservable and from
 * MobileChannel downstream commands and are parsed into speed, battery, temperature, fuel and trip
 * values; parking and fault strings fill the totals and the fault code. HTTP data comes through
 * CarAssistantPresenter, which calls back showOBDInfo, showCurrentMonthData or OnError. A fetch
 * starts when CarAssistant_Delay is posted to mHandler, which does nothing until getDeviceList has
 * set boxImei; onResume, pull-to-refresh and the return from CarManagerActivity all lead there.
 * The observers and listeners registered in initData and setEventChangeListener are all removed
 * again in onDestroy.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileConnectListener;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileConnectState;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.ilop.demo.page.bean.DeviceInfoBean;
import com.aliyun.iot.ilop.demo.page.device.adddevice.AddBleDeviceBusiness;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.user.CarManagerActivity;
import com.obririx.utils.Constants;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.net.BaseIoTCallback;
import com.obririx.utils.net.DataParseUtil;
import com.obririx.utils.net.RemoteLiveService;
import com.obririx.utils.sharepreference.SpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.common.WhatCode;
import com.milato.hzsmartapp.component.AppService;
import com.milato.hzsmartapp.contract.CarAssistantConstract;
import com.milato.hzsmartapp.entity.BoxInfoBean;
import com.milato.hzsmartapp.entity.OBDMonthEntity;
import com.milato.hzsmartapp.entity.OBDServiceEntity;
import com.milato.hzsmartapp.observer.BoxObservable;
import com.milato.hzsmartapp.observer.OBDObservable;
import com.milato.hzsmartapp.observer.OBDStatusObservable;
import com.milato.hzsmartapp.presenter.CarAssistantPresenter;
import com.milato.hzsmartapp.support.CelsiusView;
import com.milato.hzsmartapp.support.HwRefreshHeader;
import com.milato.hzsmartapp.support.IndicationView;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.util.LogUtil;
import com.milato.hzsmartapp.util.XPopwindowUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车管家
 */
public class CarAssistantActivity extends BaseActivity
        implements View.OnClickListener, CarAssistantConstract.IView {

    /**
     * Log tag. getClass() is read when the object is built, so a subclass would log under its own
     * simple name.
     */
    String Tag = getClass().getSimpleName();

    /*设备列表*/
    private ArrayList<DeviceInfoBean> deviceInfoBeanList = new ArrayList();

    /**
     * Created in initData and used only by boxInfoObserver, which reads box info JSON into a
     * BoxInfoBean through boxInfoType.
     */
    private Gson mGson = null;

    /*该标记解决 onWindowFocusChanged 多次执行 因为onresue中系统调用该方法*/
    private boolean isActivityShow = false;

    /*最上面的title bar*/
    private NaviView nv_top = null;
    /*里程明细*/
    private LinearLayout ll_distance_detail = null;
    /*统计里程明细*/
    private LinearLayout ll_count_distance_detail = null;
    /*平均里程油耗明细*/
    private LinearLayout ll_avg_kilometer_oil_detail = null;
    /*当前里程 燃油 启动*/
    private ConstraintLayout cl_count_distance = null, cl_avg_oil = null;
    /*加油次数布局*/
    private RelativeLayout rl_refuel_count = null;

    /*跳转 intent*/
    private Intent mInent = null;
    /*布局填充器*/
    private LayoutInflater mInflater = null;

    /*车联网数据观察者*/
    private Observer obdReportObserver = null;
    /**
     * Takes connection status from OBDStatusObservable and stores it in connectOBD, which gates
     * the MobileChannel downstream listener.
     */
    private Observer obdStatusObserver = null;
    /**
     * Watches BoxObservable for box info JSON and can open the OBD purchase popup at most once per
     * page.
     */
    private Observer boxInfoObserver = null;

    /*字符串模式匹配pattern*/
    private Pattern mPattern1 = null;
    /**
     * Works with mPattern1 in infoOBDReport: mPattern1 picks the key letters of each key:value
     * item and this one picks its numeric value.
     */
    private Pattern mPattern2 = null;

    /*当前设备温度*/
    private CelsiusView cv_temperature = null;

    private Intent mIntent = null;

    /**
     * Shows the 's' value of a live report as a whole number.
     */
    private TextView tv_speed = null;

    /**
     * Receives the 'l' value of a live report as a float.
     */
    private IndicationView iv_oil = null;

    /**
     * Its text is strBattery with the 'v' value put in place of {0}, and it shows '-' until the
     * first report arrives.
     */
    private TextView tv_battery = null;

    /*电池电量原先的文字*/
    private String strBattery = "";

    /*次数原先的文字*/
    private String strTimes = "";

    /*里程 油耗 累计时间*/
    private TextView tv_milecurrent = null, tv_oilcurrent = null, tv_timecurrent = null;

    /**
     * tv_miletotal shows MILES from parking data or the total from HTTP data, and tv_oiltotal
     * shows an average per 100 km worked out from the totals.
     */
    private TextView tv_miletotal = null, tv_oiltotal = null;

    /**
     * Shows the code that follows 'DTC:' in a fault string, and stays empty until one arrives.
     */
    private TextView tv_fualt = null;

    /*当前月份统计*/
    private TextView tv_month_mileage = null;/*行驶里程*/
    private TextView tv_month_oil = null;/*总油耗*/
    private TextView tv_month_avgmonthoil = null;/*平均月油耗*/
    private TextView tv_month_acceleration = null;/*急加速*/
    private TextView tv_month_decelerate = null;/*急减速*/
    private TextView tv_month_nonstandard = null;/*非标准驾驶*/
    private TextView tv_month_fatigue = null;/*疲劳驾驶*/

    /*距大修里程*/
    private TextView tv_unoverhaul_mileage = null;
    /*大修里程清零*/
    private TextView tv_unoverhau_clear = null;

    /*统计月份加油次数*/
    private TextView tv_fuel_count = null;

    /**
     * Shows data_total_time with the date in yyyy-MM-dd form in place of {0}. It is set only once,
     * in initView.
     */
    private TextView tv_total_time = null;

    /*数值format 用于 1.0*/
    private DecimalFormat mFormat = null;

    /*手动下拉刷新*/
    private SmartRefreshLayout srl_root = null;

    /*Mvp接口*/
    private CarAssistantConstract.IPresenter mPresenter = null;

    /*box imei*/
    private String boxImei = "";
    /*从偏好配置取*/
    private String boxImeiSP = "";
    /*vin*/
    private String carVin = "";
    /*本地vin*/
    private String carVinSP = "";

    /*延迟显示dialog*/
    private long delayTime = 3 * 1000;
    /*请求数据 handler*/
    private Handler mHandler = null;

    /*当前年月*/
    private Calendar mCalendar = null;

    /*netty reciver 标记*/
    private boolean flag1 = false;
    /*http request 标记*/
    private boolean flag2 = false;

    /*flag true box 上报一次之后 不再解析来自请求的数据*/
    private boolean isFristReport = true;

    /*wifi 显示*/
    private TextView tv_wifi_connect = null;
    /*wifi 提示*/
    private LinearLayout ll_wifi_tip = null;
    /*iotid*/
    private String iotID = "";

    /*OBD 连通状态 true 连通 false 未连通*/
    private boolean connectOBD = false;

    /*true 弹出过购买 false 未弹出过*/
    private boolean isShowBuyOBD = false;

    /*购买OBD弹窗*/
    private XPopwindowUtil xPopwindowUtil = null;
    /**
     * Root view of the full-screen no-OBD purchase popup, created in initView. Clicks on its close
     * and buy buttons are handled in onClick.
     */
    private View v_ppw = null;
    private View noBuyView = null;
    private TextView tv_obd_buy = null;

    /*关闭购物*/
    private ImageView iv_obd_close = null;

    /*收到数据后 解析盒子发来的数据*/
    private Type boxInfoType = null;

    /**
     * Builds the screen in a fixed order. initView must run first because initData configures
     * srl_root and writes to views that initView finds. initData then creates mHandler and reads
     * iotID, and only after that are the channel listeners registered and the remote OBD stream
     * opened for that id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_assistant_layout);

        DeviceTools.setFullScreen(this);    //状态栏透明 全屏幕显示
        DeviceTools.setLightStatusBar(this, true);  //黑色字体

        //初始化view
        initView();
        //初始化业务数据
        initData();
        //添加事件监听
        setEventChangeListener();
        // iotID comes from preferences in initData. When it is empty no stream is opened, and
        // onDestroy skips the matching close under the same test.
        if (!"".equalsIgnoreCase(iotID)) {
            RemoteLiveService.openRemoteOBDData(this, iotID);
        }
    }


    /**
     * 初始化控件
     */
    private void initView() {

        mInflater = LayoutInflater.from(this);
        srl_root = findViewById(R.id.srl_car_assistant_root);
        //下拉刷新属性
        srl_root.setRefreshHeader(new HwRefreshHeader(this));
        // The page draws full screen under the status bar, so top padding equal to the status bar
        // height keeps the refresh layout's content below it.
        srl_root.setPadding(0, getStatusBarHeight(), 0, 0);

        nv_top = findViewById(R.id.nv_car_assistant_top);
        // Only the left button does anything, and it closes the page.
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

        //1.当前时间里程明细
        ll_distance_detail = findViewById(R.id.ll_car_assistant_distance_detail);
        // Every view given this as its listener is routed by view id in onClick.
        ll_distance_detail.setOnClickListener(this);

        //2.统计里程明细
        ll_count_distance_detail = findViewById(R.id.ll_car_assistant_count_distance_detail);

        //3.平均里程、平均油耗
        ll_avg_kilometer_oil_detail = findViewById(R.id.ll_car_assistant_avg_kilometer_oil_detail);

        //统计里程变更
        cl_count_distance = findViewById(R.id.cl_car_assistant_mileage);
        cl_count_distance.setOnClickListener(this);
        //平均里程 平均油耗
        cl_avg_oil = findViewById(R.id.cl_car_assistant_mileage_gas);
        cl_avg_oil.setOnClickListener(this);

        //当前设备温度显示
        cv_temperature = findViewById(R.id.cv_car_assistant_temperatrue);

        //速度
        tv_speed = findViewById(R.id.tv_car_assistant_speed_num);

        //剩余可用油量
        iv_oil = findViewById(R.id.iv_car_assistant_oil_quantity);

        //电池电量
        tv_battery = findViewById(R.id.tv_car_assistant_battery);

        //当前里程
        tv_milecurrent = findViewById(R.id.tv_car_assistant_distance);

        //当前油耗
        tv_oilcurrent = findViewById(R.id.tv_car_assistant_gas);

        //当前启动小时
        tv_timecurrent = findViewById(R.id.tv_car_assistant_ignition);

        //统计里程
        tv_miletotal = findViewById(R.id.tv_car_assistant_count_distance);

        //统计油耗
        tv_oiltotal = findViewById(R.id.tv_car_assistant_count_gas);

        //当前故障码读取
        tv_fualt = findViewById(R.id.tv_car_assistant_fualt);

        /*当前月份统计*/
        tv_month_mileage = findViewById(R.id.tv_car_assistant_current_month_mileage);
        tv_month_oil = findViewById(R.id.tv_car_assistant_current_month_oil);
        tv_month_avgmonthoil = findViewById(R.id.tv_car_assistant_current_month_avgmonthoil);
        tv_month_acceleration = findViewById(R.id.tv_car_assistant_current_month_acceleration_data);
        tv_month_decelerate = findViewById(R.id.tv_car_assistant_current_month_decelerate_data);
        tv_month_nonstandard = findViewById(R.id.tv_car_assistant_current_month_nonstandard_data);
        tv_month_fatigue = findViewById(R.id.tv_car_assistant_current_month_fatigue_data);

        //距大修里程 点击 不可用
        tv_unoverhaul_mileage = findViewById(R.id.iv_car_assistant_unoverhaul_mileage);
        //大修里程儿清零
        tv_unoverhau_clear = findViewById(R.id.tv_car_assistant_overhaul_clear);
        /*wifi connet 连接*/
        tv_wifi_connect = findViewById(R.id.tv_car_assistant_wifi_connect);
        tv_wifi_connect.setOnClickListener(this);
        /*ll wifi tip*/
        ll_wifi_tip = findViewById(R.id.ll_car_assistant_wifi_tip);
        // INVISIBLE rather than GONE, so the tip still keeps its space in the layout.
        ll_wifi_tip.setVisibility(View.INVISIBLE);

        // The popup helper is a shared instance. createWindow returns the root view of the
        // purchase popup, which only appears later when boxInfoObserver shows it.
        xPopwindowUtil = XPopwindowUtil.getInstance();
        v_ppw = xPopwindowUtil.createWindow(this, R.layout.no_obd_buy_layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);


        iv_obd_close = v_ppw.findViewById(R.id.iv_no_obd_buy_close);
        iv_obd_close.setOnClickListener(this);
        tv_obd_buy = v_ppw.findViewById(R.id.tv_no_obd_jump_buy);
        // setFlags replaces all of the paint's flags with the underline flag, which makes the buy
        // text underlined.
        tv_obd_buy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_obd_buy.setOnClickListener(this);

        /*加油次数*/
        tv_fuel_count = findViewById(R.id.tv_car_jiayou_fualt);
        //统计时间
        tv_total_time = findViewById(R.id.tv_total_time);
        // The date is taken only once, here, so a page left open past midnight keeps showing the
        // day it was created.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        tv_total_time.setText(getString(R.string.data_total_time).replace("{0}", format1.format(new Date())));
        /*加油次数单击*/
        rl_refuel_count = findViewById(R.id.rl_refuel_detail);
        rl_refuel_count.setOnClickListener(this);
        /*车辆排放单击*/
        findViewById(R.id.tv_car_emissions).setOnClickListener(this);
    }


    /**
     * 初始化数据
     */
    private void initData() {

        // Starts as false so the purchase popup can show at most once per created page.
        // boxInfoObserver sets it to true when it shows the popup.
        isShowBuyOBD = false;

        mGson = new Gson();

        // The anonymous TypeToken subclass captures BoxInfoBean as a reflective Type that Gson can
        // use.
        boxInfoType = new TypeToken<BoxInfoBean>() {
        }.getType();

        //初始化mvp接口
        mPresenter = new CarAssistantPresenter(this);
        // Id of the selected device saved in preferences under iot_id. It is empty when nothing is
        // saved, which turns off both the remote stream open and the close.
        iotID = SpUtil.getString("iot_id", "");

        //模式匹配
        mPattern1 = Pattern.compile("[A-Za-z_]+");
        // The key pattern matches runs of letters and underscores, and the value pattern matches
        // runs of digits, dots and minus signs. For example ' m:2001' gives key 'm' and value
        // '2001', while 'xm:-' gives key 'xm' and value '-'.
        mPattern2 = Pattern.compile("[0-9.-]+");

        //双精度 format
        mFormat = new DecimalFormat("#0.0");

        //获取日历
        mCalendar = Calendar.getInstance();

        //初始化刷新控件
        //1.刷新 加载更多 由用户设置 规避一些 问题
        srl_root.setEnableLoadMore(false);
        // Pull-to-refresh is on and load-more is off. The refresh animation is ended by
        // showCurrentMonthData, by OnError or by a failed device list parse.
        srl_root.setEnableRefresh(true);
        srl_root.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With no IMEI yet, the device list is fetched first. Once a box is chosen, that
                // path posts CarAssistant_Delay itself.
                if (!TextUtils.isEmpty(boxImei)) {
                    mHandler.sendEmptyMessage(WhatCode.CarAssistant_Delay);
                } else {
                    //重新获取设备列表
                    getDeviceList();
                }
            }
        });

        //初始化观察者
        //1.从长连接取出的obd数据
        obdReportObserver = new Observer() {

            // State of the anonymous observer, overwritten on every update. A key missing from the
            // map leaves the matching value null, and the checks below allow for that.
            HashMap<String, String> map = null;

            /*实时数据*/
            String report = "";
            /*累计里程 油耗*/
            String parking = "";
            /*故障灯*/
            String fualt = "";


            @Override
            public void update(Observable o, Object arg) {
                // Only a HashMap argument is read. Its string values are looked up under report,
                // parking, fault, imei and vin.
                if (arg instanceof HashMap) {
                    map = (HashMap<String, String>) arg;
                    report = map.get("report");
                    parking = map.get("parking");
                    fualt = map.get("fault");

                    // A non-blank imei replaces boxImei. It is written to preferences under
                    // box_imei only when it differs, ignoring case, from the copy already held.
                    // Both branches leave boxImeiSP equal to boxImei.
                    if (map.get("imei") != null && !"".equals(map.get("imei").trim())) {
                        boxImei = map.get("imei");
                        if (!boxImeiSP.equalsIgnoreCase(boxImei)) {
                            SpUtil.putString("box_imei", boxImei);
                            boxImeiSP = boxImei;
                        } else {
                            boxImeiSP = boxImei;
                        }
                    }

                    // A non-blank vin is handled the same way and saved under car_vin.
                    if (map.get("vin") != null && !"".equals(map.get("vin").trim())) {
                        carVin = map.get("vin");
                        if (!carVinSP.equalsIgnoreCase(carVin)) {
                            SpUtil.putString("car_vin", carVin);
                            carVinSP = carVin;
                        } else {
                            carVinSP = carVin;
                        }
                    }

                    //解析 长连接数据
                    if (report != null && !"".equalsIgnoreCase(report.trim())) {
                        // Each part is parsed only when it is present and non-blank, so a map that
                        // carries only a fault string updates only the fault text.
                        infoOBDReport(report);
                    }
                    if (parking != null && !"".equalsIgnoreCase(parking.trim())) {
                        infoOBDParking(parking);

                    }
                    if (fualt != null && !"".equalsIgnoreCase(fualt.trim())) {
                        infoOBDFualt(fualt);
                    }
                }
            }
        };
        // Stays registered for the life of the page; onDestroy deletes this observer again.
        OBDObservable.getInstance().addObserver(obdReportObserver);

        //2.obd 连接 断开 状态观察者
        obdStatusObserver = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                // Status 1 sets connectOBD to true and status 2 sets it to false. Any other
                // Integer leaves it as it was. While connectOBD is true, the downstream listener
                // ignores incoming reports.
                if (arg instanceof Integer) {
                    Integer status = (Integer) arg;
                    if (status.equals(1)) {
                        connectOBD = true;
                    } else if (status.equals(2)) {
                        connectOBD = false;
                    }
                }
            }
        };
        OBDStatusObservable.getInstance().addObserver(obdStatusObserver);

        //3.解析盒子的信息
        boxInfoObserver = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                // Once the popup has been shown, any later box info is ignored.
                if (!isShowBuyOBD) {
                    if (arg instanceof String) {

                        BoxInfoBean bean = null;

                        try {

                            // Bad JSON is swallowed and leaves bean null, so nothing is shown.
                            bean = mGson.fromJson((String) arg, boxInfoType);

                        } catch (Exception e) {

                        }

                        if (bean != null) {
                            if (!bean.isDev_obd()) {
                                // isActivityShow turns true at the first window focus change. Box
                                // info that arrives before then opens nothing, and because
                                // isShowBuyOBD stays false, a later message can still open the
                                // popup.
                                if (isActivityShow) {
                                    //盒子不支持obd 弹出购买窗口
                                    isShowBuyOBD = true;
                                    // Shown over the whole decor view. It is closed by the popup's
                                    // close button or in onDestroy.
                                    xPopwindowUtil.showLocation(getWindow().getDecorView(), 1f);
                                }
                            }
                        }
                    }
                }
            }
        };
        BoxObservable.getInstance().addObserver(boxInfoObserver);

        //添加service
        mInent = new Intent(CarAssistantActivity.this, AppService.class);
        // Started with startService, and nothing in this class stops it when the page goes away.
        startService(mInent);

        //电池
        strBattery = getString(R.string.battery_val);
        // '-' fills the placeholder until a live 'v' value arrives.
        tv_battery.setText(strBattery.replace("{0}", "-"));

        //初始化次数
        strTimes = getString(R.string.num_times);

        //初始化故障码
        tv_fualt.setText("");

        //初始化 距大修里程
        String unoverhaul_mileage = getString(R.string.num_mileage).replace("{0}", "-");
        tv_unoverhaul_mileage.setText(unoverhaul_mileage);

        /*恢复已经设置的imei*/
        boxImeiSP = SpUtil.getString("box_imei", "");
        // The saved ids are restored here so the detail pages opened from onClick get the last
        // known imei and vin before any report arrives.
        carVinSP = SpUtil.getString("car_vin", "");

        //mHandler
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // CarAssistant_Delay does nothing until a box IMEI is known. The month sent is
                // Calendar.MONTH + 1 because Calendar months start at 0. mCalendar is only read in
                // initData, so the year and month are those at the time the page was created.
                super.handleMessage(msg);
                //当前月份里程统计
                if ((WhatCode.CarAssistant_Delay == msg.what) && !TextUtils.isEmpty(boxImei)) {
                    //请求参数
                    mPresenter.requestOBDByParams(boxImei);

                    //获取当前月统计
                    mPresenter.requestCurrentMonthData(boxImei, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH) + 1);

                }
            }
        };

        // The refuel count shows '-' until month data replaces it.
        String nums = getString(R.string.num_times).replace("{0}", "-");
        tv_fuel_count.setText(nums);
    }

    /**
     * 设置 几个事件监听
     */
    private void setEventChangeListener() {
        //下行数据监听
        MobileChannel
                .getInstance()
                .registerDownstreamListener(true, listener);

        //连接状态监听
        MobileChannel
                .getInstance()
                .registerConnectListener(true, connectListener);

    }


    /**
     * 点击事件实现
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Detail pages get the preference copies boxImeiSP and carVinSP. Once a report or the
        // device list has set them, they equal the latest imei and vin.
        if (v.getId() == R.id.ll_car_assistant_distance_detail) {
            mInent = new Intent(this, LocusDetailActivity.class);
            mInent.putExtra("imei", boxImeiSP);
            mInent.putExtra("vin", carVinSP);
            startActivity(mInent);
        } else if (
                ((v.getId() == R.id.ll_car_assistant_count_distance_detail)
                        || (v.getId() == R.id.cl_car_assistant_mileage))
                ) {
            mInent = new Intent(this, TotalMileageActivity.class);
            mInent.putExtra("imei", boxImeiSP);
            mInent.putExtra("vin", carVinSP);
            startActivity(mInent);
        } else if (
                (v.getId() == R.id.ll_car_assistant_avg_kilometer_oil_detail)
                        || (v.getId() == R.id.cl_car_assistant_mileage_gas)
                ) {
            mInent = new Intent(this, AvgMileageActivity.class);
            mInent.putExtra("imei", boxImeiSP);
            mInent.putExtra("vin", carVinSP);
            startActivity(mInent);
        } else if (v.getId() == R.id.tv_car_assistant_wifi_connect) {
            // Opens the system Wi-Fi settings screen.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_WIFI_SETTINGS);
            startActivity(intent);
        } else if (v.getId() == R.id.iv_no_obd_buy_close) {
            xPopwindowUtil.hide();
        } else if (v.getId() == R.id.tv_no_obd_jump_buy) {
            // Opens the purchase link in whatever app handles ACTION_VIEW for it.
            Uri uri = Uri.parse("https://m.tb.cn/h.eGjdRPA?sm=2792d8");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        } else if (v.getId() == R.id.rl_refuel_detail) {
            mInent = new Intent(this, ShowRefuelTimesActivity.class);
            mInent.putExtra("imei", boxImeiSP);
            mInent.putExtra("vin", carVinSP);
            startActivity(mInent);
        } else if (v.getId() == R.id.tv_car_emissions) {
            /*车辆管理 返回后刷新数据*/
            mInent = new Intent(this, CarManagerActivity.class);
            // The result comes back in onActivityResult, which reloads the OBD data whatever the
            // result code is.
            startActivityForResult(mInent, REQUEST_CODE_CAR_DISPLACEMENT);

        }
    }


    /**
     * 当前activity 显示后执行
     *
     * @param hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The flag only ever goes from false to true, so losing focus later does not clear it.
        // boxInfoObserver reads it to decide whether the popup may open.
        super.onWindowFocusChanged(hasFocus);
        if (!isActivityShow)
            isActivityShow = true;
    }


    /**
     * 用后销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Asks the presenter to cancel its requests before the handler messages and listeners are
        // removed.
        mPresenter.cancelHttp();
        // Pending messages are removed and every observer and listener is unregistered. The
        // singletons would otherwise keep calling into this destroyed activity, since the
        // anonymous observers hold a reference to it.
        mHandler.removeMessages(WhatCode.CarAssistant_Delay);

        //观察者销毁
        OBDObservable
                .getInstance()
                .deleteObserver(obdReportObserver);

        OBDStatusObservable
                .getInstance()
                .deleteObserver(obdStatusObserver);

        BoxObservable
                .getInstance()
                .deleteObserver(boxInfoObserver);

        //取消长连接监听
        MobileChannel
                .getInstance()
                .unRegisterDownstreamListener(listener);
        MobileChannel
                .getInstance()
                .unRegisterConnectListener(connectListener);

        // Closes the remote OBD stream under the same test on iotID that opened it in onCreate.
        // iotID is never reloaded, so this is the id read in initData.
        if (!"".equalsIgnoreCase(iotID)) {
            RemoteLiveService.closeRemoteOBDData(this, iotID);
        }

        // Hides the popup in case it is still showing when the page is destroyed.
        xPopwindowUtil.hide();
    }


    /**
     * "v:11.99;r:3;s:19;p:10;o:10;c:27;l:20;xm:-; m:2001;f:6.;t:3.5460;a:1889",
     * 实时数据上报
     *
     * @param str
     */
    private void infoOBDReport(String str) {
        // Cleared by the first live report from either source. After that, showOBDInfo stops
        // writing HTTP values over the live ones.
        isFristReport = false;
        if (str != null && !"".equalsIgnoreCase(str)) {
            Matcher mMatcher = null;
            // Items are separated by ';'. For each item the last letter run is the key and the
            // last numeric run is the value, because the while loops keep overwriting; 'v:11.99'
            // yields 'v' and '11.99'. An item with no digits leaves val empty or '-'.
            String[] data = str.split(";");
            String key = "";
            String val = "";
            for (String kv : data) {

                mMatcher = mPattern1.matcher(kv);
                key = "";
                while (mMatcher.find()) {
                    key = mMatcher.group();
                }
                mMatcher = mPattern2.matcher(kv);
                val = "";
                while (mMatcher.find()) {
                    val = mMatcher.group();
                }
                //二次 key val值
                try {
                    // Keys are compared ignoring case. Several known keys have empty branches, so
                    // they are recognized but not shown. A bad value throws into the catch, which
                    // skips only that item, so the other items still update.
                    if ("v".equalsIgnoreCase(key)) {
                        //电池电量
                        tv_battery.setText(strBattery.replace("{0}", "" + Float.valueOf(val)));
                    } else if ("r".equalsIgnoreCase(key)) {
                        //转速
                    } else if ("s".equalsIgnoreCase(key)) {
                        //速度
                        tv_speed.setText("" + Integer.valueOf(val));
                    } else if ("p".equalsIgnoreCase(key)) {
                    } else if ("o".equalsIgnoreCase(key)) {
                    } else if ("c".equalsIgnoreCase(key)) {
                        //温度
                        cv_temperature.setVal(Integer.parseInt(val));
                    } else if ("l".equalsIgnoreCase(key)) {
                        //油量
                        iv_oil.setVal(Float.valueOf(val));
                    } else if ("xm".equalsIgnoreCase(key)) {
                    } else if ("m".equalsIgnoreCase(key)) {
                        //里程
                        float mileage = Float.valueOf(val) / 1000;
                        // The m value is divided by 1000 and shown with one decimal: 'm:2001'
                        // becomes 2.001, shown as '2.0'.
                        tv_milecurrent.setText(mFormat.format(mileage));
                    } else if ("f".equalsIgnoreCase(key)) {
                        //油耗
                        tv_oilcurrent.setText(mFormat.format(Float.valueOf(val)));
                    } else if ("t".equalsIgnoreCase(key)) {
                        //总时间
                        float time = Float.valueOf(val) / 3600;
                        // The t value is divided by 3600 and shown with one decimal: 't:7200'
                        // becomes 2.0.
                        tv_timecurrent.setText(mFormat.format(time));
                    } else if ("a".equalsIgnoreCase(key)) {
                    } else if ("b".equalsIgnoreCase(key)) {
                    } else if ("d".equalsIgnoreCase(key)) {
                    } else if ("u".equalsIgnoreCase(key)) {
                    } else if ("gx".equalsIgnoreCase(key)) {
                    } else if ("gy".equalsIgnoreCase(key)) {
                    } else if ("gz".equalsIgnoreCase(key)) {
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * "TIMES:8;MILES:6031.1;MILE-T:4540.6;FUEL-T:689.3;FUELS:173.1
     * TIMES:hz_device_time时间段加油次数
     * MILES:累计里程K
     * MILE-T:(hz_device_time时间)累计里程 K
     * FUEL-T:(hz_device_time时间)油耗 L
     * FUELS:累计油耗
     */
    private void infoOBDParking(String str) {
        // Items have the form KEY:value and are separated by ';'. An item that does not split into
        // exactly two parts is skipped, and a value that is not a number is shown as '0.0'. Only
        // MILES and FUELS are used; both are rounded to one decimal before the average is worked
        // out.
        String[] data = str.trim().split(";");
        String[] kv;
        float kmCount = 0, oilCount = 0;
        for (String s : data) {
            kv = s.split(":");
            if (kv.length == 2) {
                String valStr = "0.0";
                try {
                    float valNum = Float.valueOf(kv[1]);
                    valStr = mFormat.format(valNum);
                } catch (Exception e) {

                }
                // Keys are upper-cased and trimmed, so ' miles' still matches. MILE-T, FUEL-T and
                // TIMES are recognized but not shown.
                if ("MILE-T".equalsIgnoreCase(kv[0].toUpperCase().trim())) {
                } else if ("FUEL-T".equalsIgnoreCase(kv[0].toUpperCase().trim())) {
                } else if ("TIMES".equalsIgnoreCase(kv[0].toUpperCase().trim())) {
                } else if ("MILES".equalsIgnoreCase(kv[0].toUpperCase().trim())) {
                    tv_miletotal.setText(valStr);
                    try {
                        // The one-decimal text is parsed back, so the average uses the rounded
                        // totals. MILES:6031.1 and FUELS:173.1 give 100 × 173.1 / 6031.1 ≈ 2.87,
                        // shown as '2.9'.
                        kmCount = mFormat.parse(valStr).floatValue();
                    } catch (Exception e) {

                    }
                } else if ("FUELS".equalsIgnoreCase(kv[0].toUpperCase().trim())) {
                    try {
                        oilCount = mFormat.parse(valStr).floatValue();
                    } catch (Exception e) {

                    }
                }
            }
        }
        //计算 百公里平均油耗
        if (kmCount == 0 || oilCount == 0) {
            // If either total is missing or zero, the default text is shown instead, which also
            // avoids dividing by zero.
            tv_oiltotal.setText(R.string.default_num_1);
        } else {
            float avg = 100 * oilCount / kmCount;
            tv_oiltotal.setText(mFormat.format(avg));
        }
    }

    /**
     * "DTC:0300H"，“DTC:”开头
     *
     * @param str
     */
    private void infoOBDFualt(String str) {
        // The split on ':' must give exactly two parts, with DTC first. 'DTC:0300H' shows '0300H'.
        // A string with no colon or with more than one leaves the old text.
        String[] data = str.trim().split(":");
        if (data.length == 2) {
            if ("DTC".equalsIgnoreCase(data[0].toUpperCase().trim())) {
                tv_fualt.setText(data[1]);
            }
        }
    }

    /**
     * 请求到的 obd 数据 显示
     *
     * @param obj
     */
    @Override
    public void showOBDInfo(OBDServiceEntity obj) {
        // flag1 marks the OBD request as done and flag2 the month request. The loading window is
        // hidden after a delay once both are set, whichever request finishes last. Nothing in this
        // class resets them to false.
        flag1 = true;

        if (flag1 && flag2) {
            hide_Loading_Window_Delay();
        }

        //只有第一次才可以
        if (obj != null && isFristReport) {
            // Values are written only while no live report has arrived, so HTTP data never
            // overwrites a fresher report. One try covers every field, so an exception stops the
            // fields that come after it.
            try {
                //当前里程
                tv_milecurrent.setText(mFormat.format(obj.getMileageLately()));

                //当前油耗
                tv_oilcurrent.setText(mFormat.format(obj.getOilWearLately()));

                //启动小时
                tv_timecurrent.setText(mFormat.format(obj.getFireUpHour()));

                //累计里程
                float totalKm = obj.getTotalKm();
                tv_miletotal.setText(mFormat.format(totalKm));

                //平均油耗
                float avgoilkm = obj.getOilWearHundredKm();
                tv_oiltotal.setText(mFormat.format(avgoilkm));

            } catch (Exception e) {

            }
        }
    }

    /**
     * 当前月统计
     * currentRecordTotalKm 当前时间段 当前月份
     * totalKm 累计里程
     * totalOilWear  累计油耗
     * currentRecordTotalOilWear    当前月份总油耗
     * oilWearHundredKm 平均月油耗
     * rapidUpTimes 急加速
     * rapidDownTimes 急减速
     * irregularDrivingTimes 非标准驾驶
     * overtimeDrivingTimes 疲劳驾驶
     * currentRecordAddoilTimes 当前月份加油次数
     *
     * @param obj
     */
    @Override
    public void showCurrentMonthData(ArrayList<OBDMonthEntity> obj) {
        // On success this response is the one that ends the pull-to-refresh animation.
        srl_root.finishRefresh();
        srl_root.finishLoadMore();
        flag2 = true;
        if (flag1 && flag2) {
            hide_Loading_Window_Delay();
        }
        // Only the first entry is used. A null or empty list leaves the month fields as they were.
        if (obj != null && obj.size() > 0) {
            OBDMonthEntity entity = obj.get(0);
            try {
                //当前月份里程
                tv_month_mileage.setText(mFormat.format(entity.getCurrentRecordTotalKm()));

                //当前月总油耗
                tv_month_oil.setText(mFormat.format(entity.getCurrentRecordTotalOilWear()));

                //当前月平均油耗
                tv_month_avgmonthoil.setText(mFormat.format(entity.getOilWearHundredKm()));

                //急加速
                tv_month_acceleration.setText(entity.getRapidUpTimes() + "");

                //急减速
                tv_month_decelerate.setText(entity.getRapidDownTimes() + "");

                //非标准驾驶
                tv_month_nonstandard.setText(entity.getIrregularDrivingTimes() + "");

                //疲劳驾驶
                tv_month_fatigue.setText(entity.getOvertimeDrivingTimes() + "");

                //累计里程
                tv_miletotal.setText(entity.getTotalKm() + "");

                //设置加油次数
                //当前月份加油次数
                String nums = getString(R.string.num_times);
                nums = nums.replace("{0}", entity.getCurrentRecordAddoilTimes() + "");
                tv_fuel_count.setText(nums);

                float mileCount = 0;
                float oilcount = 0;
                try {
                    // The 100 km average is worked out again from the totals: 6031.1 km and 173.1
                    // L give about 2.87, shown as '2.9'. A value that cannot be parsed stays 0,
                    // and then the default text is shown. tv_miletotal above shows the total
                    // without rounding.
                    mileCount = Float.valueOf(entity.getTotalKm());
                    oilcount = Float.valueOf(entity.getTotalOilWear());
                } catch (Exception e) {

                }
                if (mileCount == 0 || oilcount == 0) {
                    tv_oiltotal.setText(R.string.default_num_1);
                } else {
                    float avg = 100 * oilcount / mileCount;
                    tv_oiltotal.setText(mFormat.format(avg));
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 请求错误
     *
     * @param code
     */
    @Override
    public void OnError(int code) {
        /*关闭自动刷新效果*/
        srl_root.finishRefresh();
        srl_root.finishLoadMore();

        // Code 1012 counts as the OBD request finishing and 1013 as the month request, so a failed
        // request still lets the loading window close, here at once rather than after a delay. Any
        // other code only stops the refresh animation.
        if (code == 1012) {
            flag1 = true;
        }

        if (code == 1013) {
            flag2 = true;
        }

        if (flag1 && flag2) {
            hide_Loading_Window();
        }
    }

    /*长连接接收回调*/
    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {
        @Override
        public void onCommand(String method, String data) {
            // Downstream data is used only while connectOBD is false, that is, before status 1
            // arrives or after status 2.
            if (!connectOBD) {
                /*去掉转义 使内嵌的 json 可以直接解析*/
                String s = data.replaceAll("\\\\\\\"", "\\\"")
                        .replaceAll("\\\"\\{", "{")
                        .replaceAll("\\}\\\"", "}");
                // Before parsing, escaped quotes lose their backslash and the quotes wrapping a
                // brace are removed. An items value sent as a quoted JSON string then becomes a
                // nested object that getJSONObject can read.
                try {
                    JSONObject jroot = new JSONObject(s);
                    // A message is passed to infoOBDReport only when its deviceName equals the
                    // current boxImei, ignoring case, and it carries items.CIOT_OBDInfo.value. Any
                    // parse error drops the whole message.
                    if (jroot.has("items") && jroot.has("deviceName")) {
                        JSONObject jitem = jroot.getJSONObject("items");
                        String deviceName = jroot.getString("deviceName");
                        if (jitem.has("CIOT_OBDInfo")) {
                            if (!TextUtils.isEmpty(deviceName)) {
                                if (deviceName.equalsIgnoreCase(boxImei)) {
                                    JSONObject jobd = jitem.getJSONObject("CIOT_OBDInfo");
                                    if (jobd.has("value")) {
                                        String obdVal = jobd.getString("value");
                                        LogUtil.E(Tag, obdVal);
                                        infoOBDReport(obdVal);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }

        @Override
        public boolean shouldHandle(String method) {
            // Returns true for every method, so every downstream command reaches onCommand.
            return true;
        }

    };

    /**
     * 长连接连接状态监听
     */
    private IMobileConnectListener connectListener = new IMobileConnectListener() {
        @Override
        public void onConnectStateChange(MobileConnectState mobileConnectState) {
            // On DISCONNECTED or CONNECTFAIL the listener registers itself again; the other states
            // do nothing.
            if (MobileConnectState.CONNECTED == mobileConnectState) {
            } else if (MobileConnectState.DISCONNECTED == mobileConnectState) {
                MobileChannel
                        .getInstance()
                        .registerConnectListener(true, connectListener);
            } else if (MobileConnectState.CONNECTING == mobileConnectState) {
            } else if (MobileConnectState.CONNECTFAIL == mobileConnectState) {
                MobileChannel
                        .getInstance()
                        .registerConnectListener(true, connectListener);
            }
        }
    };

    /**
     * 重写 resume 刷新 device list
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the first data request
        // starts here.
        getDeviceList();
    }

    /*获取设备列表*/
    private void getDeviceList() {
        // Uses the global device cache when it has entries; otherwise it queries the account's
        // devices and refills that cache. Either way the device whose iotId equals the saved
        // iot_id is chosen, or else the first one, and its device name becomes boxImei before
        // CarAssistant_Delay is posted.
        if (Constants.deviceInfoBeanList != null
                && Constants.deviceInfoBeanList.size() > 0) {
            DeviceInfoBean selectBean = null;
            for (DeviceInfoBean device : Constants.deviceInfoBeanList
            ) {
                // When several devices match, each is marked selected and the last match wins.
                // Devices that do not match keep whatever selected state they already had.
                if (device.getIotId().equals(SpUtil.getString("iot_id"))) {
                    device.setSelected(true);
                    selectBean = device;
                }
            }
            if (selectBean == null) {
                selectBean = Constants.deviceInfoBeanList.get(0);
            }

            boxImei = selectBean.getDeviceName();

            if (!boxImeiSP.equalsIgnoreCase(boxImei)) {
                SpUtil.putString("box_imei", boxImei);
                boxImeiSP = boxImei;
            } else {
                boxImeiSP = boxImei;
            }

            // The handler sends both presenter requests using the boxImei set just above.
            mHandler.sendEmptyMessage(WhatCode.CarAssistant_Delay);
        } else {
            AddBleDeviceBusiness.queryListByAccount(new BaseIoTCallback() {

                @Override
                public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                    JSONObject jsonObject = DataParseUtil.parseIoTResponse(ioTResponse);
                    try {
                        if (jsonObject != null) {
                            deviceInfoBeanList.clear();
                            // The response's data array is parsed into DeviceInfoBean with
                            // fastjson. The local list and then the global cache are both replaced
                            // with the result.
                            deviceInfoBeanList.addAll(JSON.parseArray(jsonObject.getJSONArray("data").toString(), DeviceInfoBean.class));
                            DeviceInfoBean selectBean = null;
                            for (int i = 0; i < deviceInfoBeanList.size(); i++) {
                                DeviceInfoBean device = deviceInfoBeanList.get(i);
                                if (device.getIotId().equals(SpUtil.getString("iot_id"))) {
                                    device.setSelected(true);
                                    selectBean = device;
                                }
                            }
                            //全局参数赋值
                            Constants.deviceInfoBeanList.clear();
                            Constants.deviceInfoBeanList.addAll(deviceInfoBeanList);
                            // An empty data array leaves boxImei unchanged and posts nothing.
                            if (deviceInfoBeanList != null && deviceInfoBeanList.size() > 0) {
                                if (selectBean == null) {
                                    selectBean = deviceInfoBeanList.get(0);
                                }
                                boxImei = selectBean.getDeviceName();
                                if (!boxImeiSP.equalsIgnoreCase(boxImei)) {
                                    SpUtil.putString("box_imei", boxImei);
                                    boxImeiSP = boxImei;
                                } else {
                                    boxImeiSP = boxImei;
                                }

                                // Requested only after boxImei is set, because the handler ignores
                                // CarAssistant_Delay while it is empty.
                                mHandler.sendEmptyMessage(WhatCode.CarAssistant_Delay);

                            }
                        }
                    } catch (JSONException e) {
                        // Only a JSONException is caught here. The refresh animation is stopped
                        // because no request follows on this path to stop it.
                        e.printStackTrace();
                        LogUtil.E(Tag, e.getLocalizedMessage());
                        srl_root.finishRefresh();
                        srl_root.finishLoadMore();
                    }
                }
            });

        }
    }

    /**
     * 车辆管理页面请求码
     */
    private int REQUEST_CODE_CAR_DISPLACEMENT = 1212;

    /**
     * Any result from CarManagerActivity, a cancel included, reloads the data the same way
     * pull-to-refresh does.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAR_DISPLACEMENT) {
            if (!TextUtils.isEmpty(boxImei)) {
                mHandler.sendEmptyMessage(WhatCode.CarAssistant_Delay);
            } else {
                //重新获取设备列表
                getDeviceList();
            }
        }
    }
}
