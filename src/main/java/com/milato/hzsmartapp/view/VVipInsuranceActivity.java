/*
 * Drives a screen where the user picks one of their boxes, sees the theft-insurance record held
 * for it, and fills in an application for that cover. Requests start from onClick,
 * onWindowFocusChanged and the navigation bar, and the presenter answers through the show*
 * methods, which switch between the four panels. Choosing a device in the popup sets the shared
 * boxImei and boxKeyid. Every later query, the locally saved form and the submitted application
 * are keyed on those two values. A cascading province, city and area wheel is filled from a
 * bundled SQLite table, car brand levels come from remote lists, and a two-second timer plus an
 * EventBus subscriber keep the device title showing its online state.
 */
package com.milato.hzsmartapp.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.ilop.demo.page.bean.DeviceInfoBean;
import com.aliyun.iot.ilop.demo.page.device.adddevice.AddBleDeviceBusiness;
import com.obririx.entity.BasePagingQueryData;
import com.obririx.entity.DownstreamData;
import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.UserInfoHelper;
import com.obririx.utils.net.BaseIoTCallback;
import com.obririx.utils.net.DataParseUtil;
import com.obririx.utils.net.RemoteLiveService;
import com.obririx.utils.net.retrofit.BaseResponse;
import com.obririx.utils.sharepreference.SpUtil;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.adapter.AdapterCallback;
import com.milato.hzsmartapp.adapter.CarBrandAdapter;
import com.milato.hzsmartapp.adapter.CarTypeAdapter;
import com.milato.hzsmartapp.adapter.VVIPInsuranceDeviceAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.contract.LostInsuranceConstract;
import com.milato.hzsmartapp.entity.AddressEntity;
import com.milato.hzsmartapp.entity.CarBrandEntity;
import com.milato.hzsmartapp.entity.CarInsurance;
import com.milato.hzsmartapp.entity.CarTypeEntity;
import com.milato.hzsmartapp.entity.DealerInfoEntity;
import com.milato.hzsmartapp.entity.HZOrderInfoEntity;
import com.milato.hzsmartapp.entity.HzCarInfoEntity;
import com.milato.hzsmartapp.entity.InsuranceFormEntity;
import com.milato.hzsmartapp.entity.InsuranceResultEntity;
import com.milato.hzsmartapp.entity.ResponeDJCarEntity;
import com.milato.hzsmartapp.entity.ResponeInsuranceEntity;
import com.milato.hzsmartapp.entity.SimpleCarInfoEntity;
import com.milato.hzsmartapp.entity.TCarService;
import com.milato.hzsmartapp.presenter.LostInsurancePresenter;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.support.ReviewInsuranceDialog;
import com.milato.hzsmartapp.util.AssetsDatabaseManager;
import com.milato.hzsmartapp.util.GsonUtils;
import com.milato.hzsmartapp.util.TextUtil;
import com.milato.hzsmartapp.util.XPopwindowUtil;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemScrollListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the view side of the insurance contract: LostInsurancePresenter receives this activity
 * and calls back the show* methods with a success flag and a response. It is also the one click
 * listener for every tappable view on the screen and in the device chooser popup, dispatching on
 * view id.
 */
public class VVipInsuranceActivity extends BaseActivity implements LostInsuranceConstract.IView,View.OnClickListener {
    @BindView(R.id.nv_insurance_lost)
    protected NaviView nv_top;

    @BindView(R.id.tv_insurance_applyfor)
    protected TextView tv_insurance_applyfor;


    /**
     * Four panels: bind (no box), review, input form and result. The code that switches them sets
     * all four at once, so the last switch decides which one is visible.
     */
    @BindView(R.id.ll_insurance_bind)
    protected LinearLayout ll_insurance_bind;
    @BindView(R.id.ll_insurance_review)
    protected LinearLayout ll_insurance_review;
    @BindView(R.id.ll_insurance_input)
    protected LinearLayout ll_insurance_input;
    @BindView(R.id.ll_insurance_result)
    protected LinearLayout ll_insurance_result;

    /**
     * Result panel fields. clearDefault resets them to the none string, and showQueryInsurance
     * overwrites only those whose response value is non-empty.
     */
    @BindView(R.id.insurance_service_company)
    protected TextView tv_service_company;
    @BindView(R.id.insurance_service_type)
    protected TextView tv_service_type;
    @BindView(R.id.insurance_service_name)
    protected TextView tv_service_name;
    @BindView(R.id.insurance_applyfor_time)
    protected TextView tv_service_apply_time;
    @BindView(R.id.insurance_applyfor_status)
    protected TextView tv_service_status;
    /**
     * Holds the service URL in its view tag once a record with a URL is shown; onClick opens that
     * tag as a link.
     */
    @BindView(R.id.insurance_applyfor_other)
    protected TextView tv_service_other;

    /**
     * Shows the chosen IMEI, optionally followed by its online status in parentheses (see
     * setTitle).
     */
    @BindView(R.id.tv_divice_name)
    protected TextView tv_divice_name;
    /**
     * Log tag built from the runtime class name.
     */
    private String Tag = getClass().getName();
    private Intent mIntent = null;

    @BindView(R.id.et_insurance_phonenum)
    protected EditText et_insurance_phonenum;

    @BindView(R.id.et_insurance_name)
    protected EditText et_insurance_name;

    @BindView(R.id.et_insurance_useridcode)
    protected EditText et_insurance_useridcode;

    /**
     * Displays province + city + area joined together. The submitted location comes from the
     * province, city and area fields, not from this text.
     */
    @BindView(R.id.tv_insurance_address1)
    protected TextView tv_insurance_address1;

    @BindView(R.id.et_insurance_address2)
    protected EditText et_insurance_address2;

    @BindView(R.id.et_insurance_carcode)
    protected EditText et_insurance_carcode;

    @BindView(R.id.et_insurance_carprice)
    protected EditText et_insurance_carprice;

    @BindView(R.id.et_insurance_carcolor)
    protected EditText et_insurance_carcolor;

    /**
     * Tapping this row opens the address wheel list.
     */
    @BindView(R.id.ll_insurance_address1)
    protected LinearLayout ll_insurance_address1;

    /**
     * Three cascading wheels. The province chosen decides the city wheel's items, and the city
     * chosen decides the area wheel's items.
     */
    @BindView(R.id.lv_address_city)
    protected LoopView lv_address_city;
    @BindView(R.id.lv_address_province)
    protected LoopView lv_address_province;
    @BindView(R.id.lv_address_area)
    protected LoopView lv_address_area;
    @BindView(R.id.tv_address1_sure)
    protected TextView tv_address1_sure;
    @BindView(R.id.tv_address1_cancel)
    protected TextView tv_address1_cancel;

    /**
     * Rows that open the shared picker for brand, sub-brand, series and style. Each level depends
     * on the one before it.
     */
    @BindView(R.id.ll_insurance_car_brand)
    protected LinearLayout ll_insurance_car_brand;
    @BindView(R.id.ll_insurance_son_brand)
    protected LinearLayout ll_insurance_son_brand;
    @BindView(R.id.ll_insurance_series)
    protected LinearLayout ll_insurance_series;
    @BindView(R.id.ll_insurance_style)
    protected LinearLayout ll_insurance_style;

    @BindView(R.id.tv_insurance_car_brand)
    protected TextView tv_insurance_car_brand;
    @BindView(R.id.tv_insurance_son_brand)
    protected TextView tv_insurance_son_brand;
    @BindView(R.id.tv_insurance_series)
    protected TextView tv_insurance_series;
    @BindView(R.id.tv_insurance_style)
    protected TextView tv_insurance_style;

    /**
     * Shared picker panel. Its single RecyclerView switches between carBrandAdapter and
     * carTypeAdapter depending on which row opened it; the confirm and cancel buttons close it.
     */
    @BindView(R.id.rl_brand_type_list)
    protected RelativeLayout rl_brand_type_list;
    @BindView(R.id.rv_brand_type_list)
    protected RecyclerView rv_brand_type_list;
    @BindView(R.id.tv_brand_type_sure)
    protected TextView tv_brand_type_sure;
    @BindView(R.id.tv_brand_type_cancel)
    protected TextView tv_brand_type_cancel;

    /**
     * Container of the three address wheels and their confirm and cancel buttons. Touches on the
     * form, focus on the detailed address and both buttons hide it.
     */
    @BindView(R.id.ll_insurance_address1_list)
    protected LinearLayout ll_insurance_addresslist;

    @BindView(R.id.et_insurance_vin)
    protected EditText et_insurance_vin;
    @BindView(R.id.et_insurance_enginecode)
    protected EditText et_insurance_enginecode;
    @BindView(R.id.et_insurance_devicecode)
    protected EditText et_insurance_devicecode;



    /**
     * Created in onCreate. Each request this activity makes goes through it.
     */
    private LostInsuranceConstract.IPresenter mPresenter = null;
    /**
     * Guards onWindowFocusChanged so the initial device and box queries run only on the first
     * focus gain.
     */
    private boolean isOnce = false;
    /**
     * Address rows for province (list1), city (list2) and area (list3). namelist1 to namelist3
     * hold the matching display names in the same order, so wheel index i maps to list entry i.
     */
    private ArrayList<AddressEntity> list1 = null;
    private ArrayList<AddressEntity> list2 = null;
    private ArrayList<AddressEntity> list3 = null;
    private ArrayList<String> namelist1 = null;
    private ArrayList<String> namelist2 = null;
    private ArrayList<String> namelist3 = null;

    /**
     * Names currently chosen on the wheels, sent in the application. They are empty until the
     * wheels are filled or scrolled, and clearDefault resets them.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    /**
     * Key and IMEI of the selected box. The device chooser sets both, and showBoxInfo can also set
     * boxImei. Both are used to key the insurance queries and the locally saved form.
     */
    private String boxKeyid = "";
    /**
     * Dialog shown when an application is accepted or a queried record is still under review.
     */
    private ReviewInsuranceDialog reviewInsuranceDialog = null;
    private String boxImei = "";
    /**
     * Login user id. It stays empty if no login info exists when onCreate runs.
     */
    private String userid = "";

    //0：未选择，1：品牌，2：子品牌，3：车系，4：车型
    private int carInfoType = 0;
    /**
     * Chosen brand path. Confirming a higher level nulls every lower one, so the path never mixes
     * entries from different parents.
     */
    private CarBrandEntity parentBrandEntity = null;
    private CarBrandEntity childBrandEntity = null;
    private CarBrandEntity seriesEntity = null;
    private CarTypeEntity typeEntity = null;
    /**
     * Cached picker responses. The brand list is fetched once and reused; the style list is
     * replaced on every style request because it depends on the series.
     */
    private ResponeDJCarEntity<ArrayList<CarBrandEntity>> responeDJCarBrandEntity = null;
    private ResponeDJCarEntity<ArrayList<CarTypeEntity>> responeDJCarTypeEntity = null;
    private CarBrandAdapter carBrandAdapter = null;
    private CarTypeAdapter carTypeAdapter = null;

    /**
     * Box chosen in the popup. onDeviceStateGetSuccess and onStatusChange compare incoming device
     * names against its IMEI.
     */
    private SimpleCarInfoEntity deviceEntity = null;//设备信息
    /**
     * Full-screen device chooser view and its helper, built once in onCreate and hidden again in
     * onDestroy.
     */
    private View v_ppw = null;
    private XPopwindowUtil xPopwindowUtil = null;
    private RecyclerView rv_device_list = null;
    private VVIPInsuranceDeviceAdapter insuranceDeviceAdapter = null;
    private TextView btn_device = null;

    /**
     * The timer fires on a background thread every two seconds. boxRunnable is posted to the UI
     * thread so that getBoxState runs there.
     */
    private Timer boxTimer = null;
    private Runnable boxRunnable = null;
    /**
     * Account devices from getDeviceList, with virtual ones removed. They are searched by device
     * name to find selectDevice and to route status updates.
     */
    private List<DeviceInfoBean> deviceInfoBeanList = new ArrayList<>();
    /**
     * Entry of deviceInfoBeanList whose name matches the chosen IMEI. It is null when none
     * matches, and then getBoxState requests nothing.
     */
    private DeviceInfoBean selectDevice = null;
    private InputMethodManager inputMethodManager = null;
    /**
     * Gson type for the saved-form map keyed by IMEI. It is built once in onCreate and used by
     * both setDefault and saveVal.
     */
    private Type type1 = null;
    /**
     * Set by showOrderList. An application can only be submitted while this is true, and it is
     * reset to false on each new device choice.
     */
    private boolean isDeviceHasService = false;
    /**
     * Set to true by showDealerInfo when the dealer requires real-name checking. While true,
     * showQueryInsurance shows no record details.
     */
    private boolean isShiMingVerify = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insurance_lost_layout);

        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this,true);
        // Binding must follow setContentView so the @BindView fields resolve against this layout.
        // Every field access below depends on it.
        ButterKnife.bind(this);
        // Enables the @Subscriber method onDeviceStateGetSuccess. It must be matched by the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);

        // The anonymous subclass keeps the generic HashMap<String, InsuranceFormEntity> type at
        // runtime, so Gson can rebuild the map with typed values.
        type1 = new TypeToken<HashMap<String, InsuranceFormEntity>>() {}.getType();

        //gone
        ll_insurance_bind.setVisibility(View.GONE);
        // Initial state: only the result panel is visible, holding the none placeholders until a
        // box is chosen.
        ll_insurance_review.setVisibility(View.GONE);
        ll_insurance_input.setVisibility(View.GONE);

        //show
        ll_insurance_result.setVisibility(View.VISIBLE);

        // Used by onClick to hide the soft keyboard before handling any tap.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The asset database manager must be initialised before getAddressProvinceList runs
        // further down in this method.
        AssetsDatabaseManager.initManager(getApplication());
        // The presenter receives this activity as its view and reports back through the show*
        // methods.
        mPresenter = new LostInsurancePresenter(this);
        reviewInsuranceDialog = new ReviewInsuranceDialog(this);

        nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onMiddleClick(View view) {

            }

            // Reloads the user's box list. The account device list is fetched again only when it
            // is empty, and showUserBoxInfo opens the chooser when records come back.
            @Override
            public void onRightClick(View view) {
                if (mPresenter != null) {
                    show_Loading_Window();

                    if (deviceInfoBeanList == null || deviceInfoBeanList.size() == 0){
                        getDeviceList();
                    }

                    mPresenter.queryUserBoxInfo(userid,1);
                }
            }
        });

        rv_brand_type_list.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start without data. The picker responses or the row clicks feed them
        // later.
        carBrandAdapter = new CarBrandAdapter(this, null);
        carTypeAdapter = new CarTypeAdapter(this, null);

        tv_insurance_applyfor.setOnClickListener(this);

        tv_service_other.setOnClickListener(this);
        // Until a record with a URL is shown, the link view reads none and carries no tag, so
        // tapping it does nothing.
        tv_service_other.setText(R.string.none);

        ll_insurance_address1.setOnClickListener(this);
        ll_insurance_address1.setVisibility(View.GONE);

        ll_insurance_car_brand.setOnClickListener(this);
        ll_insurance_son_brand.setOnClickListener(this);
        ll_insurance_series.setOnClickListener(this);
        ll_insurance_style.setOnClickListener(this);
        tv_brand_type_sure.setOnClickListener(this);
        tv_brand_type_cancel.setOnClickListener(this);
        tv_address1_sure.setOnClickListener(this);
        tv_address1_cancel.setOnClickListener(this);

        // Returning false lets touches still reach the form's children. The listener only closes
        // an open address list.
        ll_insurance_input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (ll_insurance_addresslist.getVisibility() == View.VISIBLE) {
                    ll_insurance_addresslist.setVisibility(View.GONE);
                }
                return false;
            }
        });

        // Moving focus into the detailed address field closes the wheels so they do not cover the
        // keyboard input.
        et_insurance_address2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (ll_insurance_addresslist.getVisibility() == View.VISIBLE) {
                    ll_insurance_addresslist.setVisibility(View.GONE);
                }
            }
        });

        // Reads the user id only when login info exists, leaving userid empty otherwise.
        if (UserInfoHelper.getLoginUserInfo() != null){
            userid = UserInfoHelper.getLoginUserInfo().getId();
        }

        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        namelist1 = new ArrayList<>();
        namelist2 = new ArrayList<>();
        namelist3 = new ArrayList<>();

        // The wheels are filled only when the storage permission is already granted. This method
        // only checks it; without it the wheels stay empty and a toast explains why.
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // 地址
            getAddressProvinceList(0);
            lv_address_province.setItems(namelist1);
            // getAddressCityList only appends, so the city lists are cleared first. With no
            // provinces they stay empty, and the city wheel gets an empty list.
            list2.clear();
            namelist2.clear();
            if (list1 != null && list1.size() > 0) {
                lv_address_province.setInitPosition(0);
                // A null name becomes an empty string, so the label province + city + area never
                // shows the text null.
                province = list1.get(0).getCname() == null ? "" : list1.get(0).getCname();
                getAddressCityList(list1.get(0).getId());
            }

            lv_address_city.setItems(namelist2);
            list3.clear();
            namelist3.clear();
            if (list2 != null && list2.size() > 0){
                lv_address_city.setInitPosition(0);
                city = list2.get(0).getCname() == null ? "" : list2.get(0).getCname();
                getAddressAreaList(list2.get(0).getId());
            }

            lv_address_area.setItems(namelist3);
            if (list3 != null && list3.size() > 0){
                lv_address_area.setInitPosition(0);
                area = list3.get(0).getCname() == null ? "" : list3.get(0).getCname();
            }

            // Runs when a province scroll settles. The city list is rebuilt for the province at
            // currentPassItem, the first city is taken, its areas are loaded, and the label shows
            // the joined names. Example: settling on index 2 loads cities with pid =
            // list1.get(2).getId(), then the areas of that province's first city.
            lv_address_province.setOnItemScrollListener(new OnItemScrollListener() {
                @Override
                public void onItemScrollStateChanged(LoopView loopView, int currentPassItem, int oldScrollState, int scrollState, int totalScrollY) {
                    // Scroll state 0 is treated as settled; callbacks for intermediate states are
                    // ignored.
                    if (scrollState == 0){
                        list2.clear();
                        namelist2.clear();
                        province = list1.get(currentPassItem).getCname()=="" ? "" : list1.get(currentPassItem).getCname();
                        if (list1 != null && list1.size() > 0){
                            lv_address_city.setInitPosition(0);
                            // The city wheel is moved back to its first item before the new
                            // province's cities are loaded.
                            getAddressCityList(list1.get(currentPassItem).getId());
                        } else {
                            city = "";
                            area = "";
                        }

                        // setItems must follow the reload, because the wheel shows namelist2 as it
                        // stands now.
                        lv_address_city.setItems(namelist2);

                        list3.clear();
                        namelist3.clear();
                        // The first city of the new province feeds the area list. With no cities,
                        // both city and area become empty.
                        if (list2 != null && list2.size() > 0){
                            getAddressAreaList(list2.get(0).getId());
                            city = list2.get(0).getCname() == "" ? "" : list2.get(0).getCname();
                        } else {
                            city = "";
                            area = "";
                        }

                        lv_address_area.setItems(namelist3);
                        if (list3 != null && list3.size() > 0){
                            lv_address_area.setInitPosition(0);
                            area = list3.get(0).getCname() == "" ? "" : list3.get(0).getCname();
                        } else {
                            area = "";
                        }
                        Log.e("tag", "loopview 1 idx=" + currentPassItem);

                        // The names are joined with no separator: province "A", city "B" and area
                        // "C" show as "ABC".
                        tv_insurance_address1.setText(province + city + area);
                    }
                }

                @Override
                public void onItemScrolling(LoopView loopView, int currentPassItem, int scrollState, int totalScrollY) {

                }
            });

            // A settled city scroll rebuilds only the area level. The province stays as chosen,
            // and area becomes the first area of the settled city, or empty if the city has none.
            lv_address_city.setOnItemScrollListener(new OnItemScrollListener() {
                @Override
                public void onItemScrollStateChanged(LoopView loopView, int currentPassItem, int oldScrollState, int scrollState, int totalScrollY) {
                    if (scrollState == 0){
                        list3.clear();
                        namelist3.clear();
                        if (list2 != null && list2.size() > 0){
                            getAddressAreaList(list2.get(currentPassItem).getId());

                            city = list2.get(currentPassItem).getCname() == "" ? "" : list2.get(currentPassItem).getCname();
                        }

                        lv_address_area.setItems(namelist3);
                        if (list3 != null && list3.size() > 0){
                            lv_address_area.setInitPosition(0);
                            area = list3.get(0).getCname() == "" ? "" : list3.get(0).getCname();
                        } else {
                            area = "";
                        }
                        Log.e("tag", "loopview 2 idx=" + currentPassItem);

                        tv_insurance_address1.setText(province + city + area);
                    }
                }

                @Override
                public void onItemScrolling(LoopView loopView, int currentPassItem, int scrollState, int totalScrollY) {

                }
            });

            // A settled area scroll changes only the area name; currentPassItem indexes list3
            // directly.
            lv_address_area.setOnItemScrollListener(new OnItemScrollListener() {
                @Override
                public void onItemScrollStateChanged(LoopView loopView, int currentPassItem, int oldScrollState, int scrollState, int totalScrollY) {
                    if (scrollState == 0){
                        Log.e("tag", "loopview 2 idx=" + currentPassItem);
                        area = list3.get(currentPassItem).getCname() == "" ? "" : list3.get(currentPassItem).getCname();
                        tv_insurance_address1.setText(province + city + area);
                    }
                }

                @Override
                public void onItemScrolling(LoopView loopView, int currentPassItem, int scrollState, int totalScrollY) {

                }
            });

           // Losing focus also closes the wheel container.
           ll_insurance_addresslist.setOnFocusChangeListener(new View.OnFocusChangeListener() {
               @Override
               public void onFocusChange(View view, boolean hasFocus) {
                   if (!hasFocus){
                       ll_insurance_addresslist.setVisibility(View.GONE);
                   }
               }
           });

        } else {
            Toast.makeText(this,R.string.no_permision_write_strorage,Toast.LENGTH_LONG).show();
        }

        // Builds the full-screen device chooser once. showUserBoxInfo fills and shows it, and
        // tv_choose_device_sure reads the adapter's selection.
        xPopwindowUtil = XPopwindowUtil.getInstance();
        v_ppw = xPopwindowUtil.createWindow(this,R.layout.choose_device_list_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rv_device_list = v_ppw.findViewById(R.id.rv_choose_device_list);
        rv_device_list.setLayoutManager(new LinearLayoutManager(this));
        insuranceDeviceAdapter = new VVIPInsuranceDeviceAdapter(this);
        // The callback only calls the base behaviour. The chosen device is read later through
        // getSelectDevice when the confirm button is tapped.
        insuranceDeviceAdapter.setCallback(new AdapterCallback<SimpleCarInfoEntity>() {
            @Override
            public void onViewClick(int i, SimpleCarInfoEntity item) {
                super.onViewClick(i,item);

            }
        });
        rv_device_list.setAdapter(insuranceDeviceAdapter);
        // The chooser's confirm button goes through this activity's onClick like every other view.
        btn_device = v_ppw.findViewById(R.id.tv_choose_device_sure);
        btn_device.setOnClickListener(this);

        boxRunnable = new Runnable() {
            @Override
            public void run() {
                getBoxState();
            }
        };

        boxTimer = new Timer();
        // Starts immediately (delay 0) and repeats every 2 * 1000 = 2000 ms until onDestroy
        // cancels the timer.
        boxTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on a background thread, so the view work is moved to the main
                // thread.
                runOnUiThread(boxRunnable);
            }
        }, 0, 2 * 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The first focus gain triggers the initial load: the account device list for status lookups
     * and the user's box list, which opens the chooser. isOnce makes later focus changes, such as
     * after dialogs or the popup, skip this.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !isOnce && mPresenter != null){
            isOnce = true;
            show_Loading_Window();
            getDeviceList();
            mPresenter.queryUserBoxInfo(userid,1);
        }
    }

    /**
     * Handles the submit result. Status 0 means accepted: the review dialog opens, a success toast
     * shows, and the record is queried again so the result panel updates. Statuses 1 to 23 each
     * show their own tip string. Any other status shows the generic failure text plus the server
     * message if there is one. A false flag or null response shows the request-failed toast.
     */
    @Override
    public void showApplyforInsurance(boolean flag, ResponeInsuranceEntity<String> insuranceEntity) {
        // A response may arrive while the screen is closing. isFinishing() skips all view work
        // then.
        if(!isFinishing()) {
            hide_Loading_Window();
            if (flag) {
                if (insuranceEntity != null) {
                    if (insuranceEntity.getStatus() == 0) {
                        //显示申请弹框
                        if (reviewInsuranceDialog != null) {
                            reviewInsuranceDialog.show();
                        }

                        //申请成功
                        Toast.makeText(this, R.string.insurance_applyfor_success, Toast.LENGTH_LONG).show();
                        //重新查询保险情况
                        show_Loading_Window();
                        // The loading window reopened here stays up until showQueryInsurance hides
                        // it.
                        mPresenter.queryInsurance(boxImei, boxKeyid,"保险","盗抢险","中国人保");
                    } else {
                        // Statuses are matched one by one. An unlisted value such as 24 falls
                        // through to the generic failure branch at the end.
                        if (insuranceEntity.getStatus() == 1) {
                            Toast.makeText(this, R.string.insurance_tip_1, Toast.LENGTH_LONG).show();
                        } else if (insuranceEntity.getStatus() == 2) {
                            Toast.makeText(this, R.string.insurance_tip_2, Toast.LENGTH_LONG).show();
                        } else if (insuranceEntity.getStatus() == 3) {
                            Toast.makeText(this, R.string.insurance_tip_3, Toast.LENGTH_LONG).show();
                        } else if (insuranceEntity.getStatus() == 4) {
                            Toast.makeText(this, R.string.insurance_tip_4, Toast.LENGTH_LONG).show();
                        }
                        else if (insuranceEntity.getStatus() == 5) {
                            Toast.makeText(this, R.string.insurance_tip_5, Toast.LENGTH_LONG).show();
                        }
                        else if (insuranceEntity.getStatus() == 6) {
                            Toast.makeText(this, R.string.insurance_tip_6, Toast.LENGTH_LONG).show();
                        }
                        else if (insuranceEntity.getStatus() == 7) {
                            Toast.makeText(this, R.string.insurance_tip_7, Toast.LENGTH_LONG).show();
                        }
                        else if (insuranceEntity.getStatus() == 8) {
                            Toast.makeText(this, R.string.insurance_tip_8, Toast.LENGTH_LONG).show();
                        }
                        else if (insuranceEntity.getStatus() == 9) {
                            Toast.makeText(this, R.string.insurance_tip_9, Toast.LENGTH_LONG).show();
                        }
                        else if (insuranceEntity.getStatus() == 10) {
                            Toast.makeText(this, R.string.insurance_tip_10, Toast.LENGTH_LONG).show();
                        }
                        else if (insuranceEntity.getStatus() == 11) {
                            Toast.makeText(this, R.string.insurance_tip_11, Toast.LENGTH_LONG).show();
                        }
                        else if (insuranceEntity.getStatus() == 12) {
                            Toast.makeText(this, R.string.insurance_tip_12, Toast.LENGTH_LONG).show();
                        }
                        else if (insuranceEntity.getStatus() == 13) {
                            Toast.makeText(this, R.string.insurance_tip_13, Toast.LENGTH_LONG).show();
                        }
                        else if (insuranceEntity.getStatus() == 14) {
                            Toast.makeText(this, R.string.insurance_tip_14, Toast.LENGTH_LONG).show();
                        }
                        else if (insuranceEntity.getStatus() == 15) {
                            Toast.makeText(this, R.string.insurance_tip_15, Toast.LENGTH_LONG).show();
                        }
                        else if (insuranceEntity.getStatus() == 16) {
                            Toast.makeText(this, R.string.insurance_tip_16, Toast.LENGTH_LONG).show();
                        }
                        else if (insuranceEntity.getStatus() == 17) {
                            Toast.makeText(this, R.string.insurance_tip_17, Toast.LENGTH_LONG).show();
                        }
                        else if (insuranceEntity.getStatus() == 18) {
                            Toast.makeText(this, R.string.insurance_tip_18, Toast.LENGTH_LONG).show();
                        }
                        else if (insuranceEntity.getStatus() == 19) {
                            Toast.makeText(this, R.string.insurance_tip_19, Toast.LENGTH_LONG).show();
                        }
                        else if (insuranceEntity.getStatus() == 20) {
                            Toast.makeText(this, R.string.insurance_tip_20, Toast.LENGTH_LONG).show();
                        }
                        else if (insuranceEntity.getStatus() == 21) {
                            Toast.makeText(this, R.string.insurance_tip_21, Toast.LENGTH_LONG).show();
                        }
                        else if (insuranceEntity.getStatus() == 22) {
                            Toast.makeText(this, R.string.insurance_tip_22, Toast.LENGTH_LONG).show();
                        }
                        else if (insuranceEntity.getStatus() == 23) {
                            Toast.makeText(this, R.string.insurance_tip_23, Toast.LENGTH_LONG).show();
                        }
                        else {
                            // Example: msg "timeout" replaces {0} in the reason template with
                            // "timeout" and appends it after the failure text. With an empty msg,
                            // only the failure text shows.
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(getString(R.string.insurance_applyfor_failed));
                            if (!TextUtils.isEmpty(insuranceEntity.getMsg())) {
                                String resean = getString(R.string.insurance_applyfor_failed_resean).replace("{0}", insuranceEntity.getMsg());
                                stringBuilder.append(resean);
                            }
                            Toast.makeText(this, stringBuilder.toString(), Toast.LENGTH_LONG).show();
                        }

                    }
                } else {
                    Toast.makeText(this, R.string.reuest_failed, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, R.string.reuest_failed, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Fills the result panel from the insurance query. Details appear only when status is 0,
     * isShiMingVerify is false, and a record exists with isDeleted 0. A record with isDeleted 1
     * adds a toast, and every other successful case leaves the none placeholder. isShiMingVerify
     * holds whatever showDealerInfo set before this response arrived.
     */
    @Override
    public void showQueryInsurance(boolean flag, ResponeInsuranceEntity<InsuranceResultEntity> insuranceEntity) {
        if(!isFinishing()) {
            hide_Loading_Window();
            if (flag) {
                if (insuranceEntity != null) {
                    if (insuranceEntity.getStatus() == 0 && !isShiMingVerify) {
                        if (insuranceEntity.getData() != null && insuranceEntity.getData().getIsDeleted() == 0) {
                            //gone
                            ll_insurance_bind.setVisibility(View.GONE);
                            ll_insurance_review.setVisibility(View.GONE);
                            ll_insurance_input.setVisibility(View.GONE);

                            //show
                            ll_insurance_result.setVisibility(View.VISIBLE);

                            tv_service_other.setText(R.string.click_get);

                            String status_doing = getString(R.string.insurance_review_doing);
                            String status_cancel = getString(R.string.insurance_review_cancel);

                            // The status text is compared, ignoring case, with the localized
                            // review-in-progress string, so the dialog opens only when the server
                            // returns that exact wording.
                            if (status_doing.equalsIgnoreCase(insuranceEntity.getData().getServiceStatus()) && reviewInsuranceDialog != null) {
                                reviewInsuranceDialog.show();
                            }

                            // A cancelled record only switches panels. Its fields keep what
                            // clearDefault or an earlier response left, apart from the link text
                            // set just above.
                            if (status_cancel.equalsIgnoreCase(insuranceEntity.getData().getServiceStatus())) {
                                //gone
                                ll_insurance_bind.setVisibility(View.GONE);
                                ll_insurance_review.setVisibility(View.GONE);
                                ll_insurance_input.setVisibility(View.GONE);

                                //show
                                ll_insurance_result.setVisibility(View.VISIBLE);
                            } else {
                                // Empty values are skipped, so each field keeps its previous text,
                                // which is none after clearDefault.
                                if (!TextUtils.isEmpty(insuranceEntity.getData().getServiceCompany())) {
                                    tv_service_company.setText(insuranceEntity.getData().getServiceCompany());
                                }

                                if (!TextUtils.isEmpty(insuranceEntity.getData().getServiceType())) {
                                    tv_service_type.setText(insuranceEntity.getData().getServiceType());
                                }

                                if (!TextUtils.isEmpty(insuranceEntity.getData().getServiceName())) {
                                    tv_service_name.setText(insuranceEntity.getData().getServiceName());
                                }

                                if (!TextUtils.isEmpty(insuranceEntity.getData().getApplyTime())) {
                                    tv_service_apply_time.setText(insuranceEntity.getData().getApplyTime());
                                }

                                if (!TextUtils.isEmpty(insuranceEntity.getData().getServiceStatus())) {
                                    tv_service_status.setText(insuranceEntity.getData().getServiceStatus());
                                }

                                // The URL goes into the view's tag for onClick, and underline and
                                // anti-aliasing make the text look like a link. Without a URL the
                                // view is hidden completely.
                                if (!TextUtils.isEmpty(insuranceEntity.getData().getServiceUrl())) {
                                    tv_service_other.setVisibility(View.VISIBLE);
                                    tv_service_other.setText(R.string.click_get);
                                    tv_service_other.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                    tv_service_other.getPaint().setAntiAlias(true);
                                    tv_service_other.setTag(insuranceEntity.getData().getServiceUrl());
                                } else {
                                    tv_service_other.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // The else branch also covers null data. The deleted toast needs a
                            // record whose isDeleted is exactly 1.
                            if (insuranceEntity.getData() != null && insuranceEntity.getData().getIsDeleted() == 1) {
                                Toast.makeText(this, R.string.insurance_last_apply_delete, Toast.LENGTH_LONG).show();
                            }

                            //gone
                            ll_insurance_bind.setVisibility(View.GONE);
                            ll_insurance_review.setVisibility(View.GONE);
                            ll_insurance_input.setVisibility(View.GONE);

                            //show
                            ll_insurance_result.setVisibility(View.VISIBLE);

                            tv_service_other.setText(R.string.none);
                        }
                    } else {
                        //gone
                        ll_insurance_bind.setVisibility(View.GONE);
                        ll_insurance_review.setVisibility(View.GONE);
                        ll_insurance_input.setVisibility(View.GONE);

                        //show
                        ll_insurance_result.setVisibility(View.VISIBLE);

                        tv_service_other.setText(R.string.none);
                    }
                } else {
                    Toast.makeText(this, R.string.reuest_failed, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, R.string.reuest_failed, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Opens the device chooser when the box list has status 0 and at least one record. A
     * successful response with no records or a non-zero status leaves it closed without a message.
     * Only a false flag shows the failure toast.
     */
    @Override
    public void showUserBoxInfo(boolean flag, BaseResponse<BasePagingQueryData<SimpleCarInfoEntity>> boxListResponeEntity) {
        if (!isFinishing()) {
            hide_Loading_Window();
            if (flag) {
                if (boxListResponeEntity != null && boxListResponeEntity.getStatus() == 0 && boxListResponeEntity.getData() != null && boxListResponeEntity.getData().getRecords() != null && boxListResponeEntity.getData().getRecords().size() > 0) {
                    ArrayList<SimpleCarInfoEntity> list = boxListResponeEntity.getData().getRecords();
                    insuranceDeviceAdapter.setDataSource(list);
                    xPopwindowUtil.showLocation(getWindow().getDecorView(),1f);
                }
            } else {
                hide_Loading_Window();
                Toast.makeText(this, R.string.insurance_query_bind_box_failed, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Code "0" with a non-empty list is the only success case. The response is cached so later
     * brand taps reuse it without a new request.
     */
    @Override
    public void showCarBrandList(boolean flag, ResponeDJCarEntity<ArrayList<CarBrandEntity>> brandResponse) {
        if(!isFinishing()) {
            hide_Loading_Window();
            if (flag && brandResponse != null && "0".equals(brandResponse.getCode()) && brandResponse.getData() != null && brandResponse.getData().size() > 0) {
                responeDJCarBrandEntity = brandResponse;
                rl_brand_type_list.setVisibility(View.VISIBLE);
                rv_brand_type_list.setAdapter(carBrandAdapter);
                carBrandAdapter.setData(brandResponse.getData());

            } else {
                Toast.makeText(this, R.string.insurance_get_brand_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Works like the brand list, but for styles. The cache is overwritten by each request because
     * styles depend on the chosen series.
     */
    @Override
    public void showCarTypeList(boolean flag, ResponeDJCarEntity<ArrayList<CarTypeEntity>> typeResponse) {
        if(!isFinishing()) {
            hide_Loading_Window();
            if (flag && typeResponse != null && "0".equals(typeResponse.getCode()) && typeResponse.getData() != null && typeResponse.getData().size() > 0) {
                responeDJCarTypeEntity = typeResponse;

                rl_brand_type_list.setVisibility(View.VISIBLE);
                rv_brand_type_list.setAdapter(carTypeAdapter);
                carTypeAdapter.setData(typeResponse.getData());
            } else {
                Toast.makeText(this, R.string.insurance_get_type_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A usable box needs boxKeyid already set and a non-empty IMEI. Then the IMEI is stored and
     * the insurance query follows while the loading window stays open. Otherwise the bind panel
     * replaces the other three and a toast explains.
     */
    @Override
    public void showBoxInfo(boolean flag, SimpleCarInfoEntity simpleCarInfoEntity) {
        if (!isFinishing()) {
            if (flag && simpleCarInfoEntity != null) {

                // boxKeyid comes only from a device choice. Without it the box is treated as
                // unbound even when an IMEI came back.
                if (TextUtils.isEmpty(boxKeyid) || simpleCarInfoEntity == null || TextUtils.isEmpty(simpleCarInfoEntity.getBoxImei())) {
                    hide_Loading_Window();
                    //没绑定盒子
                    ll_insurance_bind.setVisibility(View.VISIBLE);
                    ll_insurance_review.setVisibility(View.GONE);
                    ll_insurance_input.setVisibility(View.GONE);
                    ll_insurance_result.setVisibility(View.GONE);

                    Toast.makeText(this, R.string.insurance_get_box_info_failed, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // boxImei is overwritten with the returned IMEI before the insurance query,
                    // which uses the fixed service type, name and company strings.
                    boxImei = simpleCarInfoEntity.getBoxImei();
                    Log.e(Tag,"imei=" + boxImei);
                    mPresenter.queryInsurance(boxImei, boxKeyid,"保险","盗抢险","中国人保");
                }
            } else {
                hide_Loading_Window();
                Toast.makeText(this, R.string.insurance_get_box_info_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Any non-empty order list marks the box as having a service, which onClick requires before
     * submitting. An empty list or a failed request clears the mark.
     */
    @Override
    public void showOrderList(boolean flag, ArrayList<HZOrderInfoEntity> orderin) {
        if(!isFinishing()) {
            hide_Loading_Window();
            if (flag && orderin != null && orderin.size() > 0) {
                isDeviceHasService = true;
            } else {
                isDeviceHasService = false;
            }
        }
    }

    @Override
    public void showUserBindDevices(boolean flag, ArrayList<HzCarInfoEntity> hzCarInfoEntities) {

    }

    /**
     * Only ever sets the flag to true, when getCheckRealname() returns 1. In this class, the
     * device-choice branch of onClick is what resets it to false.
     */
    @Override
    public void showDealerInfo(boolean flag, DealerInfoEntity dealerInfoEntity) {
        if (!isFinishing()) {
            if (flag && dealerInfoEntity != null){
                if (dealerInfoEntity.getCheckRealname() == 1) {
                    isShiMingVerify = true;
                }
            }
        }
    }

    /**
     * Releases what onCreate set up: stops the polling timer so no more runnables are posted,
     * closes the dialog and popup, and unregisters from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (boxTimer != null) {
            boxTimer.cancel();
        }

        if (reviewInsuranceDialog != null) {
            reviewInsuranceDialog.dismiss();
        }

        if (xPopwindowUtil != null) {
            xPopwindowUtil.hide();
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * One dispatcher for all clicks, keyed on view id. The soft keyboard is hidden first for every
     * tap, using the clicked view's window token.
     */
    @Override
    public void onClick(View view) {
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                0);

        if (view.getId() == R.id.tv_insurance_applyfor) {
            // The form is saved before validation, so whatever was typed is kept for this IMEI
            // even if a check below fails.
            saveVal();

            // The pattern \s* removes all whitespace, so "138 0013 8000" becomes "13800138000".
            // Every field is normalised this way before the checks.
            String name = et_insurance_name.getText().toString().replaceAll("\\s*","");
            String phonenum = et_insurance_phonenum.getText().toString().replaceAll("\\s*","");
            String usercode = et_insurance_useridcode.getText().toString().replaceAll("\\s*","");

            String useraddress = et_insurance_address2.getText().toString().replaceAll("\\s*","");

            String carnum = et_insurance_carcode.getText().toString().replaceAll("\\s*","");
            String carvin = et_insurance_vin.getText().toString().replaceAll("\\s*","");
            String carengien = et_insurance_enginecode.getText().toString().replaceAll("\\s*","");

            String carprice = et_insurance_carprice.getText().toString().replaceAll("\\s*","");
            String carcolor = et_insurance_carcolor.getText().toString().replaceAll("\\s*","");

            String carbrand = tv_insurance_car_brand.getText().toString().replaceAll("\\s*","");
            String carsonbrand = tv_insurance_son_brand.getText().toString().replaceAll("\\s*","");
            String carseries = tv_insurance_series.getText().toString().replaceAll("\\s*","");
            String cartype = tv_insurance_style.getText().toString().replaceAll("\\s*","");

            //判断盒子是否已办服务
            if (!isDeviceHasService) {
                Toast.makeText(this, R.string.tip_device_no_service, Toast.LENGTH_LONG).show();
            } else {
                // A parse failure leaves price at 0.0, and the text is checked separately by
                // isFloatNum further down. Example: "12.5" parses to 12.5f. The checks then run in
                // a fixed order, and only the first failing one shows its toast.
                float price = 0.0f;
                try {
                    price = Float.valueOf(carprice);
                } catch (Exception ex) {
                }

                //检查
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, R.string.insurance_form_name_empty, Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(phonenum)) {
                    Toast.makeText(this, R.string.insurance_form_phonenum_empty, Toast.LENGTH_LONG).show();
                } else if (!TextUtil.isPhoneNumber(phonenum)) {
                    Toast.makeText(this, R.string.insurance_form_phonenum_error, Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(usercode)) {
                    Toast.makeText(this, R.string.insurance_form_useridcode_empty, Toast.LENGTH_LONG).show();
                } else if (!TextUtil.isCountryID(usercode)) {
                    Toast.makeText(this, R.string.insurance_form_useridcode_error, Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(useraddress)) {
                    Toast.makeText(this, R.string.insurance_form_address_empty, Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(carnum)) {
                    Toast.makeText(this, R.string.insurance_form_carcode_empty, Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(carvin)) {
                    Toast.makeText(this, R.string.insurance_form_vin_empty, Toast.LENGTH_LONG).show();
                } else if (!TextUtil.isLetter(carvin)) {
                    Toast.makeText(this, R.string.insurance_form_vin_error, Toast.LENGTH_LONG).show();
                } else if (!TextUtil.isVinCode(carvin)) {
                    Toast.makeText(this, R.string.insurance_form_vin_error1, Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(carengien)) {
                    Toast.makeText(this, R.string.insurance_form_enginecode_empty, Toast.LENGTH_LONG).show();
                } else if (!TextUtil.isLetter(carengien)) {
                    Toast.makeText(this, R.string.insurance_form_enginecode_error, Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(carbrand)) {
                    Toast.makeText(this, R.string.insurance_brand_empty, Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(carsonbrand)) {
                    Toast.makeText(this, R.string.insurance_son_brand_empty, Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(carseries)) {
                    Toast.makeText(this, R.string.insurance_series_empty, Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(cartype)) {
                    Toast.makeText(this, R.string.insurance_style_empty, Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(carprice)) {
                    Toast.makeText(this, R.string.insurance_form_carprice_empty, Toast.LENGTH_LONG).show();
                } else if (!TextUtil.isFloatNum(carprice)) {
                    Toast.makeText(this, R.string.insurance_form_carprice_error, Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(carcolor)) {
                    Toast.makeText(this, R.string.insurance_form_carcolor_empty, Toast.LENGTH_LONG).show();
                } else {
                    // Reached only when every check passed. The location comes from the wheel
                    // fields province, city and area, not from the displayed label. The box key
                    // and IMEI tie the application to the chosen device.
                    CarInsurance carInsurance = new CarInsurance();
                    carInsurance.setCreateUserId(userid.replaceAll("\\s*",""));
                    carInsurance.setBoxKeyid(boxKeyid.replaceAll("\\s*",""));
                    carInsurance.setCarDriverName(name.replaceAll("\\s*",""));
                    carInsurance.setMobile(phonenum.replaceAll("\\s*",""));
                    carInsurance.setCarDriverIdnumber(usercode.replaceAll("\\s*",""));
                    carInsurance.setProvince(province.replaceAll("\\s*",""));
                    carInsurance.setCity(city.replaceAll("\\s*",""));
                    carInsurance.setDistincts(area.replaceAll("\\s*",""));
                    carInsurance.setAddress(useraddress.replaceAll("\\s*",""));

                    carInsurance.setCarVin(carvin.replaceAll("\\s*",""));
                    carInsurance.setCarPrice(price);
                    carInsurance.setCarColor(carcolor.replaceAll("\\s*",""));
                    carInsurance.setCarEngineNumber(carengien.replaceAll("\\s*",""));
                    carInsurance.setCarNumber(carnum.replaceAll("\\s*",""));

                    carInsurance.setBoxImei(boxImei.replaceAll("\\s*",""));

                    // Brand levels are sent as their displayed text, which can be the none string
                    // when a picked entry had no name.
                    carInsurance.setCarBrand(carbrand);
                    carInsurance.setCarSonBrand(carsonbrand);
                    carInsurance.setCarSeries(carseries);
                    carInsurance.setCarStyle(cartype);

                    // Exactly one service entry is attached. It uses the same fixed type, name and
                    // company strings that queryInsurance is called with.
                    ArrayList<TCarService> serviceArrayList = new ArrayList<>();
                    TCarService entity1 = new TCarService();
                    entity1.setServiceType("保险");
                    entity1.setServiceName("盗抢险");
                    entity1.setServiceCompany("中国人保");
                    serviceArrayList.add(entity1);

                    carInsurance.setCarServiceList(serviceArrayList);

                    // The result arrives later in showApplyforInsurance.
                    if (mPresenter != null) {
                        mPresenter.applyforInsurance(carInsurance);
                    }
                }
            }
        } else if (view.getId() == R.id.insurance_applyfor_other) {

            // The tag holds a URL only after showQueryInsurance stored one. clearDefault sets it
            // to null, and a tap then does nothing.
            if (view.getTag() != null && view.getTag() instanceof String) {
                String url = (String) view.getTag();

                // ACTION_VIEW with the parsed URL lets the system choose an app that handles the
                // link.
                mIntent = new Intent();
                mIntent.setAction(Intent.ACTION_VIEW);
                mIntent.setData(Uri.parse(url));
                startActivity(mIntent);
            }
        }

        else if (view.getId() == R.id.ll_insurance_address1) {
            // Opens the wheels and refreshes the label from the current wheel values.
            ll_insurance_addresslist.setVisibility(View.VISIBLE);
            tv_insurance_address1.setText(province + city + area);
        } else if (view.getId() == R.id.ll_insurance_input) {
            ll_insurance_addresslist.setVisibility(View.GONE);
        }

        //carinfo
        else if (view.getId() == R.id.tv_brand_type_sure){
            // Confirms the picker. carInfoType says which level was open, and each level takes the
            // first entry whose isSelect() is true, stores it, and blanks every lower level in
            // both fields and labels. The panel is hidden first, so a missing choice shows a toast
            // and returns with the picker already closed. With carInfoType 0, this only hides the
            // panel.
            rl_brand_type_list.setVisibility(View.GONE);

            //品牌
            if (carInfoType == 1) {
                if (responeDJCarBrandEntity != null && responeDJCarBrandEntity.getData() != null && responeDJCarBrandEntity.getData().size() != 0) {
                    CarBrandEntity carBrandEntity = null;
                    for (CarBrandEntity entity : responeDJCarBrandEntity.getData()) {
                        if (entity.isSelect()) {
                            carBrandEntity = entity;
                            break;
                        }
                    }

                    if (carBrandEntity == null) {
                        Toast.makeText(this,R.string.insurance_brand_empty,Toast.LENGTH_SHORT).show();
                        return;
                    }

                    rl_brand_type_list.setVisibility(View.GONE);
                    parentBrandEntity = carBrandEntity;
                    // Lower levels belonged to the previous brand, so they are cleared and must be
                    // picked again.
                    childBrandEntity = null;
                    seriesEntity = null;
                    typeEntity = null;

                    if (!TextUtils.isEmpty(parentBrandEntity.getName())) {
                        tv_insurance_car_brand.setText(parentBrandEntity.getName());
                    } else {
                        tv_insurance_car_brand.setText(R.string.none);
                    }

                    tv_insurance_son_brand.setText("");
                    tv_insurance_series.setText("");
                    tv_insurance_style.setText("");
                } else {
                    Toast.makeText(this,R.string.no_data,Toast.LENGTH_SHORT).show();
                }
            }

            //子品牌
            else if (carInfoType == 2) {
                // Sub-brands are searched among the stored brand's children, so selection flags
                // set in the list shown by the sub-brand row are read from the same objects.
                if (parentBrandEntity != null && parentBrandEntity.getChilds() != null && parentBrandEntity.getChilds().size() != 0) {
                    CarBrandEntity carBrandEntity = null;
                    for (CarBrandEntity entity : parentBrandEntity.getChilds()) {
                        if (entity.isSelect()) {
                            carBrandEntity = entity;
                            break;
                        }
                    }

                    if (carBrandEntity == null) {
                        Toast.makeText(this,R.string.insurance_son_brand_empty,Toast.LENGTH_SHORT).show();
                        return;
                    }

                    rl_brand_type_list.setVisibility(View.GONE);
                    childBrandEntity = carBrandEntity;
                    seriesEntity = null;
                    typeEntity = null;

                    if (!TextUtils.isEmpty(childBrandEntity.getName())) {
                        tv_insurance_son_brand.setText(childBrandEntity.getName());
                    } else {
                        tv_insurance_son_brand.setText(R.string.none);
                    }

                    tv_insurance_series.setText("");
                    tv_insurance_style.setText("");
                } else {
                    Toast.makeText(this,R.string.no_data,Toast.LENGTH_SHORT).show();
                }
            }

            //车系
            else if (carInfoType == 3) {
                if (childBrandEntity != null && childBrandEntity.getChilds() != null && childBrandEntity.getChilds().size() != 0) {
                    CarBrandEntity carBrandEntity = null;
                    for (CarBrandEntity entity : childBrandEntity.getChilds()) {
                        if (entity.isSelect()) {
                            carBrandEntity = entity;
                            break;
                        }
                    }

                    if (carBrandEntity == null) {
                        Toast.makeText(this,R.string.insurance_series_empty,Toast.LENGTH_SHORT).show();
                        return;
                    }

                    rl_brand_type_list.setVisibility(View.GONE);
                    // Choosing a series clears only the style. The brand and sub-brand stay as
                    // they were.
                    seriesEntity = carBrandEntity;
                    typeEntity = null;

                    if (!TextUtils.isEmpty(seriesEntity.getName())) {
                        tv_insurance_series.setText(seriesEntity.getName());
                    } else {
                        tv_insurance_series.setText(R.string.none);
                    }

                    tv_insurance_style.setText("");
                } else {
                    Toast.makeText(this,R.string.no_data,Toast.LENGTH_SHORT).show();
                }
            }

            //车型
            else if (carInfoType == 4){
                // Confirming a style leaves the brand path intact; only typeEntity and its label
                // change.
                if (responeDJCarTypeEntity != null && responeDJCarTypeEntity.getData() != null && responeDJCarTypeEntity.getData().size() != 0) {
                    CarTypeEntity carTypeEntity = null;
                    for (CarTypeEntity entity : responeDJCarTypeEntity.getData()) {
                        if (entity.isSelect()) {
                            carTypeEntity = entity;
                            break;
                        }
                    }

                    if (carTypeEntity == null) {
                        Toast.makeText(this,R.string.insurance_style_empty,Toast.LENGTH_SHORT).show();
                        return;
                    }

                    rl_brand_type_list.setVisibility(View.GONE);
                    typeEntity = carTypeEntity;

                    if (!TextUtils.isEmpty(typeEntity.getName())) {
                        tv_insurance_style.setText(typeEntity.getName());
                    } else {
                        tv_insurance_style.setText(R.string.none);
                    }
                } else {
                    Toast.makeText(this,R.string.no_data,Toast.LENGTH_SHORT).show();
                }
            }
        } else if (view.getId() == R.id.tv_brand_type_cancel) {
            // Cancel closes the picker without changing any stored level or label.
            rl_brand_type_list.setVisibility(View.GONE);
        }

        //品牌弹框
        else if (view.getId() == R.id.ll_insurance_car_brand) {
            // The brand list is requested only once. Later taps reuse the cached response and show
            // the picker straight away.
            carInfoType = 1;
            if (responeDJCarBrandEntity != null && responeDJCarBrandEntity.getData() != null){
                rv_brand_type_list.setAdapter(carBrandAdapter);
                carBrandAdapter.setData(responeDJCarBrandEntity.getData());
                rl_brand_type_list.setVisibility(View.VISIBLE);
            } else{
                show_Loading_Window();
                mPresenter.getCarBrandList("dj.api.get.car.brandList","true");
            }
        }

        //子品牌弹框
        else if (view.getId() == R.id.ll_insurance_son_brand) {
            // Sub-brands are the children of the chosen brand, so the row needs a brand first.
            // carInfoType changes only when the picker actually opens.
            if (parentBrandEntity != null) {
                carInfoType = 2;
                rv_brand_type_list.setAdapter(carBrandAdapter);
                carBrandAdapter.setData(parentBrandEntity.getChilds());
                rl_brand_type_list.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(this,R.string.car_mode_style_tip,Toast.LENGTH_SHORT).show();
            }
        }

        //车系弹框
        else if (view.getId() == R.id.ll_insurance_series) {
            // Series are the children of the chosen sub-brand, and the same rule applies: no
            // sub-brand means a hint toast and no picker.
            if (childBrandEntity != null) {
                carInfoType = 3;
                rv_brand_type_list.setAdapter(carBrandAdapter);
                carBrandAdapter.setData(childBrandEntity.getChilds());
                rl_brand_type_list.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(this,R.string.car_mode_style_tip,Toast.LENGTH_SHORT).show();
            }
        }

        //车型弹框
        else if (view.getId() == R.id.ll_insurance_style) {
            // A style needs a chosen series. The selected child of the sub-brand becomes
            // seriesEntity, and its id drives the style request. carInfoType becomes 4 before
            // these checks run.
            carInfoType = 4;
            if (childBrandEntity != null && childBrandEntity.getChilds() != null && childBrandEntity.getChilds().size() != 0){

                CarBrandEntity carBrandEntity = null;
                for (CarBrandEntity entity:childBrandEntity.getChilds()) {
                    if (entity.isSelect()){
                        carBrandEntity = entity;
                        break;
                    }
                }

                if (carBrandEntity == null) {
                    Toast.makeText(this, R.string.insurance_series_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                // seriesEntity is read again from the current selection rather than taken from the
                // series confirmation.
                seriesEntity = carBrandEntity;

                show_Loading_Window();
                mPresenter.getCarTypeList("dj.api.get.car.TypeList",seriesEntity.getId());
            }else{
                Toast.makeText(this,R.string.car_mode_style_tip,Toast.LENGTH_SHORT).show();
            }
        }

        else if (view.getId() == R.id.tv_address1_sure) {
            // Confirm and cancel both only hide the list. The wheel listeners have already written
            // province, city and area, so cancel keeps the scrolled values.
            ll_insurance_addresslist.setVisibility(View.GONE);
        } else if (view.getId() == R.id.tv_address1_cancel) {
            ll_insurance_addresslist.setVisibility(View.GONE);
        }

        else if (view.getId() == R.id.tv_choose_device_sure) {

            // Accepts the chosen box only when it has both an IMEI and a key. The loop keeps the
            // last account device whose name equals the IMEI, ignoring case. selectDevice then
            // drives the status polling.
            if (xPopwindowUtil != null) {
                xPopwindowUtil.hide();
            }
            SimpleCarInfoEntity entity = insuranceDeviceAdapter.getSelectDevice();

            if (entity != null && !TextUtils.isEmpty(entity.getBoxImei()) && !TextUtils.isEmpty(entity.getBoxKeyid())) {
                deviceEntity = entity;
                selectDevice = null;
                if (deviceInfoBeanList != null && deviceInfoBeanList.size() > 0) {
                    for (DeviceInfoBean bean : deviceInfoBeanList) {
                        if (bean != null && !TextUtils.isEmpty(bean.getDeviceName()) && entity.getBoxImei().equalsIgnoreCase(bean.getDeviceName())) {
                            selectDevice = bean;
                        }
                    }
                }

                // These two values become the key for the saved form loaded just below and for all
                // three queries that follow.
                boxImei = entity.getBoxImei();
                boxKeyid = entity.getBoxKeyid();

                tv_divice_name.setText(boxImei);

                //清空填写的表单，再载入该设备已保存的表单
                clearDefault();
                // setDefault reads boxImei, so it has to run after the assignment above.
                setDefault();

                Log.e(Tag,"imei=" + boxImei + "  boxKeyid=" + boxKeyid);
                show_Loading_Window();
                //查询盒子是否已办保险
                isDeviceHasService = false;
                // Both flags start false for the new box. showOrderList and showDealerInfo set
                // them from the requests below.
                isShiMingVerify = false;
                // Dealer info is requested only with an IMEI, which the check at the top of this
                // branch already ensures.
                if (!TextUtils.isEmpty(boxImei)) {
                    mPresenter.queryDealerInfo(boxImei);
                }
                mPresenter.getBoxServiceList(UserInfoHelper.getLoginUserInfo().getId(), "", 0, 3, boxImei, boxKeyid);
                // Its response drives the result panel through showQueryInsurance.
                mPresenter.queryInsurance(boxImei, boxKeyid,"保险","盗抢险","中国人保");
            } else {
                Toast.makeText(this, R.string.select_insurance_device, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Loads the address rows whose pid equals the argument, ordered by id, into list1 and
     * namelist1 after clearing both. It is called with 0 for the top level. An exception is
     * logged, and the lists keep whatever was filled before it.
     */
    private void getAddressProvinceList(int pid) {
        namelist1.clear();
        list1.clear();

        AssetsDatabaseManager mg = AssetsDatabaseManager.getManager();
        try {
            SQLiteDatabase db1 = mg.getDatabase("AppData.db3");
            // Equivalent to SELECT id, cname, pid FROM address WHERE pid = ? ORDER BY id, with pid
            // bound as text; for example, pid 0 is bound as "0".
            Cursor cr = db1.query("address", new String[]{"id", "cname", "pid"},
                    "pid=?", new String[]{pid +""},
                    null, null, "id");
            AddressEntity entity = null;
            // Columns are looked up by name for each row, so the order of the projection does not
            // matter.
            while (cr.moveToNext()) {
                entity = new  AddressEntity();
                entity.setId(cr.getInt(cr.getColumnIndex("id")));
                entity.setCname(cr.getString(cr.getColumnIndex("cname")));
                entity.setPid(cr.getInt(cr.getColumnIndex("pid")));
                list1.add(entity);
                namelist1.add(cr.getString(cr.getColumnIndex("cname")));
            }

            cr.close();
            // The database is closed after each lookup and opened again by the next call.
            mg.closeDatabase("AppData.db3");
        } catch (Exception ex) {
            Log.e(Tag, ex.getMessage());
        }
    }

    /**
     * Runs the same query as getAddressProvinceList but appends to list2 and namelist2 without
     * clearing them. The callers clear both lists first.
     */
    private void getAddressCityList(int pid) {
        AssetsDatabaseManager mg = AssetsDatabaseManager.getManager();
        try {
            SQLiteDatabase db1 = mg.getDatabase("AppData.db3");
            Cursor cr = db1.query("address", new String[]{"id", "cname", "pid"},
                    "pid=?", new String[]{pid +""},
                    null, null, "id");
            AddressEntity entity = null;
            while (cr.moveToNext()) {
                entity = new AddressEntity();
                entity.setId(cr.getInt(cr.getColumnIndex("id")));
                entity.setCname(cr.getString(cr.getColumnIndex("cname")));
                entity.setPid(cr.getInt(cr.getColumnIndex("pid")));
                list2.add(entity);
                namelist2.add(cr.getString(cr.getColumnIndex("cname")));
            }

            cr.close();
            mg.closeDatabase("AppData.db3");
        } catch (Exception ex) {
            Log.e(Tag, ex.getMessage());
        }
    }

    /**
     * Runs the same query again for the area level, appending to list3 and namelist3, which the
     * callers clear first.
     */
    private void getAddressAreaList(int pid) {
        AssetsDatabaseManager mg = AssetsDatabaseManager.getManager();
        try {
            SQLiteDatabase db1 = mg.getDatabase("AppData.db3");
            Cursor cr = db1.query("address", new String[]{"id", "cname", "pid"},
                    "pid=?", new String[]{pid +""},
                    null, null, "id");
            AddressEntity entity = null;
            while (cr.moveToNext()) {
                entity = new AddressEntity();
                entity.setId(cr.getInt(cr.getColumnIndex("id")));
                entity.setCname(cr.getString(cr.getColumnIndex("cname")));
                entity.setPid(cr.getInt(cr.getColumnIndex("pid")));
                list3.add(entity);
                namelist3.add(cr.getString(cr.getColumnIndex("cname")));
            }

            cr.close();
            mg.closeDatabase("AppData.db3");
        } catch (Exception ex) {
            Log.e(Tag, ex.getMessage());
        }
    }

    /**
     * EventBus delivers device status events with this tag. The handling is posted to the UI
     * thread because it updates a view.
     */
    @Subscriber(tag = "ON_DEVICE_STATE_GET_SUCCESS")
    protected void onDeviceStateGetSuccess(final DeviceInfoBean deviceInfoBean) {
        //设备在线状态改变了
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A matching IMEI shows the status in the title. Any other event resets the title
                // to the bare IMEI, or to a prompt when no box is chosen.
                if (deviceInfoBean != null && deviceEntity != null && !TextUtils.isEmpty(deviceEntity.getBoxImei()) && deviceEntity.getBoxImei().equalsIgnoreCase(deviceInfoBean.getDeviceName())) {
                    String status = deviceInfoBean.getStatusName();
                    setTitle(deviceEntity.getBoxImei(), status);
                } else {
                    if (deviceEntity != null && !TextUtils.isEmpty(deviceEntity.getBoxImei())) {
                        tv_divice_name.setText(deviceEntity.getBoxImei());
                    } else {
                        tv_divice_name.setText(R.string.select_insurance_device2);
                    }
                }
            }
        });
    }

    /**
     * Maps three known status names to localized strings and passes any other name through
     * unchanged. Example: an unknown name "X" with IMEI "123" shows "123(X)", and an empty name
     * shows "123()".
     */
    private void setTitle(String boxImei, String statusName) {
        // 在线 离线 休眠
        String status = "";
        if (!TextUtils.isEmpty(statusName)) {
            if ("在线".equalsIgnoreCase(statusName)) {
                status = getString(R.string.online);
            } else if ("离线".equalsIgnoreCase(statusName)) {
                status = getString(R.string.offline);
            } else if ("休眠".equalsIgnoreCase(statusName)) {
                status = getString(R.string.sleep);
            } else {
                status = statusName;
            }

        }
        tv_divice_name.setText(boxImei + "(" + status + ")");
    }

    /**
     * 获取实时盒子在线状态
     */
    private void getBoxState() {
        // Called every two seconds by the timer. Nothing is requested until the chosen box has
        // matched an account device with an IoT id.
        if (selectDevice != null && !TextUtils.isEmpty(selectDevice.getIotId())) {
            RemoteLiveService.deviceOnlineState(selectDevice);
        }
    }

    /**
     * Parses a downstream JSON message with fastjson. When it carries a status, it requests a
     * fresh online state for the account device matching the chosen box and stops at the first
     * match.
     */
    private void onStatusChange(String data) {
        DownstreamData parseObject = JSON.parseObject(data, DownstreamData.class);
        if (parseObject.getStatus() != null && deviceInfoBeanList != null) {
            for (DeviceInfoBean deviceInfoBean:deviceInfoBeanList) {
                if (deviceInfoBean != null && deviceEntity != null && !TextUtils.isEmpty(deviceInfoBean.getDeviceName()) && !TextUtils.isEmpty(deviceEntity.getBoxImei()) && deviceEntity.getBoxImei().equalsIgnoreCase(deviceInfoBean.getDeviceName())) {
                    RemoteLiveService.deviceOnlineState(deviceInfoBean);
                    return;
                }
            }
        }
    }

    /**
     * Fetches the account's device list asynchronously and replaces deviceInfoBeanList with it,
     * minus virtual entries. The list is cleared before parsing, so a failed parse leaves it
     * empty.
     */
    private void getDeviceList() {
        AddBleDeviceBusiness.queryListByAccount(new BaseIoTCallback() {
            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                JSONObject jsonObject = DataParseUtil.parseIoTResponse(ioTResponse);
                deviceInfoBeanList.clear();
                if (jsonObject != null) {
                    try {
                        deviceInfoBeanList.addAll(JSON.parseArray(jsonObject.getJSONArray("data").toString(),DeviceInfoBean.class));
                        // Removing items inside an index loop needs i-- so the element shifted
                        // into slot i is not skipped. Example: with [virtual A, B], A is removed
                        // at i = 0, i becomes -1, the loop steps back to 0, and B is checked.
                        for (int i = 0; i < deviceInfoBeanList.size(); i++) {
                            DeviceInfoBean device = deviceInfoBeanList.get(i);
                            // The thing type is compared ignoring case against the two virtual
                            // kinds.
                            if ("VIRTUAL".equalsIgnoreCase(device.getThingType()) || "VIRTUAL_SHADOW".equalsIgnoreCase(device.getThingType())) {
                                deviceInfoBeanList.remove(device);
                                i--;
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed data array shows the parser's message and closes the loading
                        // dialog.
                        e.printStackTrace();
                        ToastUtil.toast(e.getLocalizedMessage());
                        LoadingUtil.hideLoadingDialog();
                    }

                } else {
                    // A null parse result counts as a load error.
                    ToastUtil.toast(getString(R.string.load_data_error));
                    LoadingUtil.hideLoadingDialog();
                }
            }
        });
    }

    /**
     * Blanks the form and the result panel before another box's saved form is loaded. It also
     * resets province, city and area and drops the URL tag, so the previous box's link can no
     * longer be opened.
     */
    public void clearDefault(){
        et_insurance_name.setText("");
        et_insurance_phonenum.setText("");
        et_insurance_useridcode.setText("");
        tv_insurance_address1.setText("");
        province="";
        city="";
        area="";
        et_insurance_address2.setText("");
        et_insurance_carcode.setText("");
        et_insurance_vin.setText("");
        et_insurance_enginecode.setText("");
        tv_insurance_car_brand.setText("");
        tv_insurance_series.setText("");
        tv_insurance_son_brand.setText("");
        tv_insurance_style.setText("");
        et_insurance_carprice.setText("");
        et_insurance_carcolor.setText("");

        tv_service_company.setText(R.string.none);
        tv_service_type.setText(R.string.none);
        tv_service_name.setText(R.string.none);
        tv_service_apply_time.setText(R.string.none);
        tv_service_status.setText(R.string.none);
        tv_service_other.setText(R.string.none);
        tv_service_other.setTag(null);
    }

    /**
     * Restores the form saved for the current boxImei from the insurance_form preference.
     * Unreadable JSON, an empty IMEI or a missing entry leaves the cleared form as it is. Only the
     * address label is restored; province, city and area keep the values clearDefault left until
     * the wheels are scrolled.
     */
    public void  setDefault(){
        String json = SpUtil.getString("insurance_form", "");

        HashMap<String, InsuranceFormEntity> map = null;

        if (!TextUtils.isEmpty(json) && !TextUtils.isEmpty(boxImei)) {
            try {
                // A parse failure is swallowed and leaves map null, so nothing is restored.
                map = GsonUtils.getInstance().getGson().fromJson(json, type1);
            }catch(Exception ex){}

            if (map != null && map.containsKey(boxImei)) {
                InsuranceFormEntity entity =  map.get(boxImei);
                if (entity != null) {
                    et_insurance_name.setText(entity.getUname());
                    et_insurance_phonenum.setText(entity.getPhonenum());
                    et_insurance_useridcode.setText(entity.getUcode());
                    tv_insurance_address1.setText(entity.getAddress1());
                    et_insurance_address2.setText(entity.getAddress2());
                    et_insurance_carcode.setText(entity.getCarcode());
                    et_insurance_vin.setText(entity.getCarvin());
                    et_insurance_enginecode.setText(entity.getEnginecode());
                    // carinfo1 to carinfo4 hold brand, series, sub-brand and style in that order,
                    // matching saveVal.
                    tv_insurance_car_brand.setText(entity.getCarinfo1());
                    tv_insurance_series.setText(entity.getCarinfo2());
                    tv_insurance_son_brand.setText(entity.getCarinfo3());
                    tv_insurance_style.setText(entity.getCarinfo4());
                    et_insurance_carprice.setText(entity.getPrice());
                    et_insurance_carcolor.setText(entity.getColor());
                }
            }
        }
    }

    /**
     * Stores the current form under boxImei in a JSON map kept in the insurance_form preference,
     * leaving other IMEIs' entries untouched. Example: a stored {"A": form} with boxImei "B"
     * becomes {"A": form, "B": new form}, and saving again for "B" replaces that entry. Nothing is
     * saved while no box is chosen.
     */
    public void saveVal(){
        String json = SpUtil.getString("insurance_form", "");
        HashMap<String, InsuranceFormEntity> map = null;
        if (!TextUtils.isEmpty(boxImei)) {
            if (!TextUtils.isEmpty(json)) {
                try {
                    map = GsonUtils.getInstance().getGson().fromJson(json, type1);
                } catch (Exception ex) {
                }
            }

            // An empty or unreadable stored value starts a fresh map, so earlier entries from an
            // unreadable value are lost at the next write.
            if (map == null) {
                map = new HashMap<>();
            }

            InsuranceFormEntity entity = new InsuranceFormEntity();

            // Whitespace is stripped exactly as in the submit path, so the restored form matches
            // what validation saw.
            entity.setUname(et_insurance_name.getText().toString().replaceAll("\\s*",""));
            entity.setPhonenum(et_insurance_phonenum.getText().toString().replaceAll("\\s*",""));
            entity.setUcode(et_insurance_useridcode.getText().toString().replaceAll("\\s*",""));
            entity.setAddress1(tv_insurance_address1.getText().toString().replaceAll("\\s*",""));
            entity.setAddress2(et_insurance_address2.getText().toString().replaceAll("\\s*",""));
            entity.setCarcode(et_insurance_carcode.getText().toString().replaceAll("\\s*",""));
            entity.setCarvin(et_insurance_vin.getText().toString().replaceAll("\\s*",""));
            entity.setEnginecode(et_insurance_enginecode.getText().toString().replaceAll("\\s*",""));
            entity.setCarinfo1(tv_insurance_car_brand.getText().toString().replaceAll("\\s*",""));
            entity.setCarinfo2(tv_insurance_series.getText().toString().replaceAll("\\s*",""));
            entity.setCarinfo3(tv_insurance_son_brand.getText().toString().replaceAll("\\s*",""));
            entity.setCarinfo4(tv_insurance_style.getText().toString().replaceAll("\\s*",""));
            entity.setPrice(et_insurance_carprice.getText().toString().replaceAll("\\s*",""));
            entity.setColor(et_insurance_carcolor.getText().toString().replaceAll("\\s*",""));

            // put replaces any earlier entry for the same IMEI.
            map.put(boxImei, entity);

            // The whole map is serialised and rewritten on every save.
            String newjson = GsonUtils.getInstance().getGson().toJson(map);
            SpUtil.putString("insurance_form", newjson);
        }
    }
}
