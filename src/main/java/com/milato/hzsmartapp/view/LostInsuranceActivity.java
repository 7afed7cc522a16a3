/*
 * Runs a theft-insurance application screen for one of the logged-in user's bound devices. On the
 * first window focus, and on the navigation bar's right button, the presenter fetches the bound
 * devices and a popup lists them. Confirming a device restores that device's saved form from
 * shared preferences, keyed by IMEI, and asks the presenter for dealer info, the service list and
 * any existing insurance record. The presenter answers through the show* callbacks, which switch
 * between the bind, review, input and result panels and set the flags that gate submission.
 * Address wheels read a bundled SQLite table, and the brand, sub-brand, series and style pickers
 * share one list panel.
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

import com.obririx.entity.BasePagingQueryData;
import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.obririx.utils.net.retrofit.BaseResponse;
import com.obririx.utils.sharepreference.SpUtil;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.adapter.CarBrandAdapter;
import com.milato.hzsmartapp.adapter.CarTypeAdapter;
import com.milato.hzsmartapp.adapter.InsuranceDeviceAdapter;
import com.milato.hzsmartapp.adapter.InsuranceSimpleDeviceAdapter;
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

import org.simple.eventbus.EventBus;

public class LostInsuranceActivity extends BaseActivity implements LostInsuranceConstract.IView, View.OnClickListener {

    /**
     * Log tag for this screen, set to the class's fully qualified name by getClass().getName().
     */
    private String Tag = this.getClass().getName();

    @BindView(R.id.nv_insurance_lost)
    protected NaviView nv_top = null;
    @BindView(R.id.et_insurance_name)
    protected EditText et_insurance_name = null;
    @BindView(R.id.et_insurance_phonenum)
    protected EditText et_insurance_phonenum = null;
    @BindView(R.id.et_insurance_useridcode)
    protected EditText et_insurance_useridcode = null;
    @BindView(R.id.tv_insurance_address1)
    protected TextView tv_insurance_address1 = null;
    @BindView(R.id.et_insurance_address2)
    protected EditText et_insurance_address2 = null;
    @BindView(R.id.et_insurance_carcode)
    protected EditText et_insurance_carcode = null;
    @BindView(R.id.et_insurance_vin)
    protected EditText et_insurance_vin = null;
    @BindView(R.id.et_insurance_enginecode)
    protected EditText et_insurance_enginecode = null;
    @BindView(R.id.et_insurance_devicecode)
    protected EditText et_insurance_devicecode;
    @BindView(R.id.tv_insurance_car_brand)
    protected TextView tv_insurance_car_brand = null;
    @BindView(R.id.tv_insurance_son_brand)
    protected TextView tv_insurance_son_brand = null;
    @BindView(R.id.tv_insurance_series)
    protected TextView tv_insurance_series = null;
    @BindView(R.id.tv_insurance_style)
    protected TextView tv_insurance_style = null;
    @BindView(R.id.et_insurance_carprice)
    protected EditText et_insurance_carprice = null;
    @BindView(R.id.et_insurance_carcolor)
    protected EditText et_insurance_carcolor = null;
    @BindView(R.id.tv_insurance_applyfor)
    protected TextView tv_insurance_applyfor = null;
    @BindView(R.id.ll_insurance_input)
    protected LinearLayout ll_insurance_input = null;
    @BindView(R.id.ll_insurance_result)
    protected LinearLayout ll_insurance_result = null;
    @BindView(R.id.ll_insurance_review)
    protected LinearLayout ll_insurance_review = null;
    @BindView(R.id.insurance_service_company)
    protected TextView tv_service_company = null;
    @BindView(R.id.insurance_service_type)
    protected TextView tv_service_type = null;
    @BindView(R.id.insurance_service_name)
    protected TextView tv_service_name = null;
    @BindView(R.id.insurance_applyfor_time)
    protected TextView tv_service_apply_time = null;
    @BindView(R.id.insurance_applyfor_status)
    protected TextView tv_service_status = null;
    @BindView(R.id.insurance_applyfor_other)
    protected TextView tv_service_other = null;
    @BindView(R.id.rl_brand_type_list)
    protected RelativeLayout rl_brand_type_list = null;
    @BindView(R.id.rv_brand_type_list)
    protected RecyclerView rv_brand_type_list = null;
    @BindView(R.id.tv_brand_type_sure)
    protected TextView tv_brand_type_sure = null;
    @BindView(R.id.tv_brand_type_cancel)
    protected TextView tv_brand_type_cancel = null;
    @BindView(R.id.ll_insurance_car_brand)
    protected LinearLayout ll_insurance_car_brand = null;
    @BindView(R.id.ll_insurance_son_brand)
    protected LinearLayout ll_insurance_son_brand = null;
    @BindView(R.id.ll_insurance_series)
    protected LinearLayout ll_insurance_series = null;
    @BindView(R.id.ll_insurance_style)
    protected LinearLayout ll_insurance_style = null;
    @BindView(R.id.ll_insurance_bind)
    protected LinearLayout ll_insurance_bind = null;
    @BindView(R.id.ll_insurance_address1)
    protected LinearLayout ll_insurance_address1 = null;
    @BindView(R.id.ll_insurance_address1_list)
    protected LinearLayout ll_insurance_addresslist = null;

    @BindView(R.id.lv_address_province)
    protected LoopView lv_address_province = null;
    @BindView(R.id.lv_address_city)
    protected LoopView lv_address_city = null;
    @BindView(R.id.lv_address_area)
    protected LoopView lv_address_area = null;
    @BindView(R.id.tv_address1_sure)
    protected TextView tv_address1_sure = null;
    @BindView(R.id.tv_address1_cancel)
    protected TextView tv_address1_cancel = null;
    @BindView(R.id.tv_divice_name)
    protected TextView tv_divice_name = null;

    /**
     * Built only in onClick when the service link is tapped, as a VIEW intent for the URL stored
     * in that view's tag.
     */
    private Intent mIntent = null;

    /**
     * Created in onCreate with this activity as its view; every network request goes through it,
     * and its results come back through the show* methods below.
     */
    private LostInsuranceConstract.IPresenter mPresenter = null;
    /**
     * Makes the automatic bound-device request in onWindowFocusChanged run once, so later focus
     * changes, such as closing a dialog or the popup, do not reopen the device picker.
     */
    private boolean isOnce = false;

    /**
     * Names chosen on the three address wheels; they are joined for the address label and copied
     * into the submitted CarInsurance, and clearDefault resets them to empty when a device is
     * chosen.
     */
    private String province = "";
    private String city = "";
    private String area = "";


    /**
     * Key id of the confirmed device, empty until the popup's confirm button sets it; showBoxInfo
     * only queries insurance when this is non-empty.
     */
    private String boxKeyid = "";

    /**
     * Shown when an application is accepted or when an existing record's status text matches the
     * in-review string; dismissed in onDestroy.
     */
    private ReviewInsuranceDialog reviewInsuranceDialog = null;

    /**
     * IMEI of the confirmed device; it keys the saved-form map in setDefault and saveVal, it is
     * shown in tv_divice_name and it is sent with every insurance query and with the application.
     */
    private String boxImei = "";
    /**
     * Read once in onCreate from the logged-in user and left empty when there is none; it becomes
     * the creator id of the submitted application.
     */
    private String userid = "";

    /**
     * Address rows for the province, city and area wheels, kept index-aligned with namelist1..3,
     * so a wheel position picks both the displayed name and the row whose id loads the next level.
     */
    private ArrayList<AddressEntity> list1 = null;
    private ArrayList<AddressEntity> list2 = null;
    private ArrayList<AddressEntity> list3 = null;

    /**
     * Display names handed to the LoopViews, filled in the same loop as list1..3 so that index i
     * in both lists is the same database row.
     */
    private ArrayList<String> namelist1 = null;
    private ArrayList<String> namelist2 = null;
    private ArrayList<String> namelist3 = null;

    /**
     * Set by whichever picker row opened the shared list panel; the confirm button reads it to
     * choose which list to search for the selected item, and any other value makes confirm only
     * close the panel.
     */
    private int carInfoType = 0;// 1品牌  2子品牌  3车系  4 车型

    /**
     * The four levels of the car cascade; confirming a level sets it and nulls every deeper level,
     * so a series or style can never hang under a brand that is no longer chosen.
     */
    private CarBrandEntity parentBrandEntity = null;
    private CarBrandEntity childBrandEntity = null;
    private CarBrandEntity seriesEntity = null;
    private CarTypeEntity typeEntity = null;

    /**
     * The brand response is cached, so tapping the brand row again reuses it without a request;
     * the type response is replaced on each series-based fetch and read by the style confirm.
     */
    private ResponeDJCarEntity<ArrayList<CarBrandEntity>> responeDJCarBrandEntity = null;
    private ResponeDJCarEntity<ArrayList<CarTypeEntity>> responeDJCarTypeEntity = null;

    /**
     * Both adapters start with null data and are swapped into the single rv_brand_type_list
     * according to the level being picked.
     */
    private CarBrandAdapter carBrandAdapter = null;
    private CarTypeAdapter carTypeAdapter = null;

    private HzCarInfoEntity deviceEntity=null;

    /**
     * Content view of the device-choice popup made by the XPopwindowUtil singleton; it holds the
     * device list and the confirm button handled in onClick.
     */
    private View v_ppw = null;
    private XPopwindowUtil xPopwindowUtil = null;
    private RecyclerView rv_device_list=null;
    private InsuranceDeviceAdapter insuranceDeviceAdapter=null;
    private InsuranceSimpleDeviceAdapter insuranceSimpleDeviceAdapter=null;
    private TextView btn_device=null;

    /**
     * Used at the top of onClick to hide the soft keyboard before any click is handled.
     */
    private InputMethodManager inputMethodManager=null;

    /**
     * Set by showOrderList and reset to false whenever a new device is confirmed; while false, the
     * apply button stops before any field validation.
     */
    private boolean isDeviceHasService=false;

    /**
     * Gson type token for HashMap<String, InsuranceFormEntity>; it is created in onCreate, so
     * setDefault and saveVal rely on onCreate having run.
     */
    private Type type1=null;

    /**
     * Set true by showDealerInfo when the dealer requires a real-name check, and reset on each
     * device choice; while true, showQueryInsurance shows the input panel even when a record
     * exists.
     */
    private boolean isShiMingVerify=false;

    /**
     * Order matters here: ButterKnife must bind before any view field is used, and
     * AssetsDatabaseManager must be initialised before the address loaders call getManager.
     * EventBus registration is paired with the unregister in onDestroy. The address wheels are
     * filled only when the storage permission is already granted; otherwise a toast is shown and
     * the wheels stay empty. The device popup is built last, so its confirm button also routes
     * into onClick.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insurance_lost_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The anonymous TypeToken subclass keeps the generic map type at runtime, so Gson can
        // rebuild HashMap<String, InsuranceFormEntity> instead of a map of raw objects.
        type1= new TypeToken<HashMap<String, InsuranceFormEntity>>() {
        }.getType();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Must come before getAddressProvinceList below, which fetches the manager with
        // getManager.
        AssetsDatabaseManager.initManager(getApplication());
        mPresenter = new LostInsurancePresenter(this);
        reviewInsuranceDialog = new ReviewInsuranceDialog(this);
        nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View v) {
                // Saves the current form under the current IMEI before leaving, so reopening the
                // screen and choosing the same device restores it.
                saveVal();
                finish();
            }

            @Override
            public void onMiddleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Saves the form first, then asks again for the bound devices; a non-empty answer
                // in showUserBindDevices reopens the device popup so the user can switch devices.
                saveVal();
                if (mPresenter != null) {
                    if (UserInfoHelper.isLogin()&& UserInfoHelper.getLoginUserInfo()!=null
                            && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())) {
                        show_Loading_Window();
                        mPresenter.getUserBindDevices(UserInfoHelper.getLoginUserInfo().getId(), true);
                    }else {
                        Toast.makeText(LostInsuranceActivity.this,R.string.login_user_info_invail, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // One RecyclerView serves all four car levels; each picker row sets the matching adapter
        // before showing the panel.
        rv_brand_type_list.setLayoutManager(new LinearLayoutManager(LostInsuranceActivity.this));
        carBrandAdapter = new CarBrandAdapter(LostInsuranceActivity.this, null);
        carTypeAdapter = new CarTypeAdapter(LostInsuranceActivity.this, null);
        tv_insurance_applyfor.setOnClickListener(this);
        tv_service_other.setOnClickListener(this);
        ll_insurance_address1.setOnClickListener(this);
        // The address picker row starts hidden, so province, city and area stay as the wheels'
        // first entries (empty once a device is chosen) unless it is shown elsewhere.
        ll_insurance_address1.setVisibility(View.GONE);
        ll_insurance_car_brand.setOnClickListener(this);
        ll_insurance_son_brand.setOnClickListener(this);
        ll_insurance_series.setOnClickListener(this);
        ll_insurance_style.setOnClickListener(this);
        tv_brand_type_sure.setOnClickListener(this);
        tv_brand_type_cancel.setOnClickListener(this);
        tv_address1_sure.setOnClickListener(this);
        tv_address1_cancel.setOnClickListener(this);

        // Touching the input panel hides the address wheels; returning false lets the touch
        // continue, so the EditTexts inside still take focus.
        ll_insurance_input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (ll_insurance_addresslist.getVisibility() == View.VISIBLE) {
                    ll_insurance_addresslist.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // Focus moving in or out of the detail-address field also closes the wheel panel so the
        // two do not overlap.
        et_insurance_address2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (ll_insurance_addresslist.getVisibility() == View.VISIBLE) {
                    ll_insurance_addresslist.setVisibility(View.GONE);
                }
            }
        });

        if (UserInfoHelper.getLoginUserInfo() != null) {
            userid = UserInfoHelper.getLoginUserInfo().getId();
        }
        list1 = new ArrayList<AddressEntity>();
        list2 = new ArrayList<AddressEntity>();
        list3 = new ArrayList<AddressEntity>();

        namelist1 = new ArrayList<String>();
        namelist2 = new ArrayList<String>();
        namelist3 = new ArrayList<String>();

        // Without the storage permission this whole block is skipped, so the address lists and
        // wheels stay empty and the scroll listeners are never attached.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            // Rows with pid 0 are the top level; each level's rows carry their parent's id in pid,
            // so a province with id 5 loads its cities with pid=5.
            getAddressProvinceList(0);
            lv_address_province.setItems(namelist1);
            // The city lists are cleared before loading because getAddressCityList only appends;
            // the same holds for the area lists below.
            list2.clear();
            namelist2.clear();
            if (list1 != null && list1.size() > 0) {
                lv_address_province.setInitPosition(0);
                // The first province becomes the default selection, with a null name stored as an
                // empty string; its first city and that city's first area are then chosen the same
                // way.
                province = list1.get(0).getCname() == null ? "" : list1.get(0).getCname();
                getAddressCityList(list1.get(0).getId());
            }
            lv_address_city.setItems(namelist2);
            list3.clear();
            namelist3.clear();
            if (list2 != null && list2.size() > 0) {
                lv_address_city.setInitPosition(0);
                city = list2.get(0).getCname() == null ? "" : list2.get(0).getCname();
                getAddressAreaList(list2.get(0).getId());
            }
            lv_address_area.setItems(namelist3);
            if (list3 != null && list3.size() > 0) {
                lv_address_area.setInitPosition(0);
                area = list3.get(0).getCname() == null ? "" : list3.get(0).getCname();
            }
            // Acts only when scrollState is 0 and ignores the other states reported while the
            // wheel moves; the settled index then rebuilds the city and area wheels and resets
            // both to their first entries.
            lv_address_province.setOnItemScrollListener(new OnItemScrollListener() {
                @Override
                public void onItemScrollStateChanged(LoopView loopView, int currentPassItem, int oldScrollState, int scrollState, int totalScrollY) {
                    if (scrollState == 0) {
                        list2.clear();
                        namelist2.clear();
                        // currentPassItem indexes list1 directly, which works only because list1
                        // and the namelist1 shown on the wheel are index-aligned.
                        province = list1.get(currentPassItem).getCname() == "" ? "" : list1.get(currentPassItem).getCname();
                        if (list1 != null && list1.size() > 0) {
                            lv_address_city.setInitPosition(0);
                            getAddressCityList(list1.get(currentPassItem).getId());
                        } else {
                            city = "";
                            area = "";
                        }
                        // The city wheel is given namelist2 only after getAddressCityList has
                        // refilled it, so it shows the new province's cities.
                        lv_address_city.setItems(namelist2);
                        list3.clear();
                        namelist3.clear();
                        if (list2 != null && list2.size() > 0) {
                            getAddressAreaList(list2.get(0).getId());
                            // The city becomes the first of the new province's cities, matching
                            // the reset wheel position; with no cities, city and area are both
                            // emptied.
                            city = list2.get(0).getCname() == "" ? "" : list2.get(0).getCname();
                        } else {
                            city = "";
                            area = "";
                        }
                        lv_address_area.setItems(namelist3);
                        if (list3 != null && list3.size() > 0) {
                            lv_address_area.setInitPosition(0);
                            area = list3.get(0).getCname() == "" ? "" : list3.get(0).getCname();
                        } else {
                            area = "";
                        }
                        Log.e("tag", "loopview 1 idx=" + currentPassItem);
                        // Refreshes the label as a plain join, for example "A" + "B" + "C" gives
                        // "ABC", with no separator.
                        tv_insurance_address1.setText(province + city + area);
                    }
                }

                @Override
                public void onItemScrolling(LoopView loopView, int currentPassItem, int scrollState, int totalScrollY) {

                }
            });
            // Changing the city leaves the province alone; it reloads the areas for the chosen
            // city and resets the area to the first entry, or to empty when the city has none.
            lv_address_city.setOnItemScrollListener(new OnItemScrollListener() {
                @Override
                public void onItemScrollStateChanged(LoopView loopView, int currentPassItem, int oldScrollState, int scrollState, int totalScrollY) {
                    if (scrollState == 0) {
                        list3.clear();
                        namelist3.clear();
                        if (list2 != null && list2.size() > 0) {
                            getAddressAreaList(list2.get(currentPassItem).getId());
                            city = list2.get(currentPassItem).getCname() == "" ? "" : list2.get(currentPassItem).getCname();
                        }
                        lv_address_area.setItems(namelist3);
                        if (list3 != null && list3.size() > 0) {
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
            // The innermost wheel has no dependants, so a settled scroll only updates area and the
            // label.
            lv_address_area.setOnItemScrollListener(new OnItemScrollListener() {
                @Override
                public void onItemScrollStateChanged(LoopView loopView, int currentPassItem, int oldScrollState, int scrollState, int totalScrollY) {
                    if (scrollState == 0) {
                        Log.e("tag", "loopview 2 idx=" + currentPassItem);
                        area = list3.get(currentPassItem).getCname() == "" ? "" : list3.get(currentPassItem).getCname();
                        tv_insurance_address1.setText(province + city + area);
                    }
                }

                @Override
                public void onItemScrolling(LoopView loopView, int currentPassItem, int scrollState, int totalScrollY) {

                }
            });
            // Losing focus hides the wheel panel, the same as the touch and focus listeners on the
            // form.
            ll_insurance_addresslist.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus == false) {
                        ll_insurance_addresslist.setVisibility(View.GONE);
                    }
                }
            });

        } else {
            Toast.makeText(this, R.string.no_permision_write_strorage, Toast.LENGTH_LONG).show();
        }
        // The popup fills the screen; showUserBindDevices fills its list and shows it over the
        // decor view.
        xPopwindowUtil = XPopwindowUtil.getInstance();
        v_ppw = xPopwindowUtil.createWindow(LostInsuranceActivity.this, R.layout.choose_device_list_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rv_device_list=(RecyclerView)v_ppw.findViewById(R.id.rv_choose_device_list);
        rv_device_list.setLayoutManager(new LinearLayoutManager(LostInsuranceActivity.this));
        insuranceSimpleDeviceAdapter=new InsuranceSimpleDeviceAdapter(LostInsuranceActivity.this);
        insuranceDeviceAdapter=new InsuranceDeviceAdapter(LostInsuranceActivity.this);
        // The simple device adapter backs the popup list, and the confirm button reads its
        // selection through getSelectDevice.
        rv_device_list.setAdapter(insuranceSimpleDeviceAdapter);
        btn_device=(TextView)v_ppw.findViewById(R.id.tv_choose_device_sure);
        btn_device.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Makes the first bound-device request when the window first gains focus; isOnce is set before
     * the login check, so a logged-out user does not trigger a retry on later focus changes
     * either.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus == true) {
            if (isOnce == false && mPresenter != null) {
                isOnce = true;
                if (UserInfoHelper.isLogin()&& UserInfoHelper.getLoginUserInfo()!=null
                        && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())) {
                    show_Loading_Window();
                    mPresenter.getUserBindDevices(UserInfoHelper.getLoginUserInfo().getId(), true);
                }
            }
        }
    }

    /**
     * Status 0 means the application was accepted: the review dialog and a toast are shown and the
     * insurance record is queried again, so showQueryInsurance can switch to the result panel.
     * Statuses 1 to 23 each map to their own tip string. Any other status builds a failure text
     * from the server message, and a null entity or a failed request gets the generic
     * request-failed toast. The isFinishing guard keeps callbacks that arrive after the screen
     * closes from touching views.
     */
    @Override
    public void showApplyforInsurance(boolean isSuccess, ResponeInsuranceEntity<String> entity) {
        if (isFinishing() == true) {
            return;
        }
        // The loading window is hidden before branching and shown again only on status 0, for the
        // follow-up query.
        hide_Loading_Window();
        if (isSuccess == true) {
            if (entity != null) {
                if (entity.getStatus() == 0) {
                    if (reviewInsuranceDialog != null) {
                        reviewInsuranceDialog.show();
                    }
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_applyfor_success, Toast.LENGTH_LONG).show();
                    show_Loading_Window();
                    // Uses the same IMEI, key id and fixed type, name and company strings as the
                    // query made when a device is confirmed, so it finds the record just created.
                    mPresenter.queryInsurance(boxImei, boxKeyid, "保险", "盗抢险", "中国人保");
                } else if (entity.getStatus() == 1) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_tip_1, Toast.LENGTH_LONG).show();
                } else if (entity.getStatus() == 2) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_tip_2, Toast.LENGTH_LONG).show();
                } else if (entity.getStatus() == 3) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_tip_3, Toast.LENGTH_LONG).show();
                } else if (entity.getStatus() == 4) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_tip_4, Toast.LENGTH_LONG).show();
                } else if (entity.getStatus() == 5) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_tip_5, Toast.LENGTH_LONG).show();
                } else if (entity.getStatus() == 6) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_tip_6, Toast.LENGTH_LONG).show();
                } else if (entity.getStatus() == 7) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_tip_7, Toast.LENGTH_LONG).show();
                } else if (entity.getStatus() == 8) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_tip_8, Toast.LENGTH_LONG).show();
                } else if (entity.getStatus() == 9) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_tip_9, Toast.LENGTH_LONG).show();
                } else if (entity.getStatus() == 10) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_tip_10, Toast.LENGTH_LONG).show();
                } else if (entity.getStatus() == 11) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_tip_11, Toast.LENGTH_LONG).show();
                } else if (entity.getStatus() == 12) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_tip_12, Toast.LENGTH_LONG).show();
                } else if (entity.getStatus() == 13) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_tip_13, Toast.LENGTH_LONG).show();
                } else if (entity.getStatus() == 14) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_tip_14, Toast.LENGTH_LONG).show();
                } else if (entity.getStatus() == 15) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_tip_15, Toast.LENGTH_LONG).show();
                } else if (entity.getStatus() == 16) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_tip_16, Toast.LENGTH_LONG).show();
                } else if (entity.getStatus() == 17) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_tip_17, Toast.LENGTH_LONG).show();
                } else if (entity.getStatus() == 18) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_tip_18, Toast.LENGTH_LONG).show();
                } else if (entity.getStatus() == 19) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_tip_19, Toast.LENGTH_LONG).show();
                } else if (entity.getStatus() == 20) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_tip_20, Toast.LENGTH_LONG).show();
                } else if (entity.getStatus() == 21) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_tip_21, Toast.LENGTH_LONG).show();
                } else if (entity.getStatus() == 22) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_tip_22, Toast.LENGTH_LONG).show();
                } else if (entity.getStatus() == 23) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_tip_23, Toast.LENGTH_LONG).show();
                } else {
                    // Fallback for unlisted statuses: the general failure text, plus the reason
                    // text with its {0} placeholder replaced by the server message when there is
                    // one. For example, status 99 with message "x" shows the failure text followed
                    // by the reason containing "x".
                    StringBuilder result = new StringBuilder();
                    result.append(getString(R.string.insurance_applyfor_failed));
                    if (!TextUtils.isEmpty(entity.getMsg())) {
                        result.append(getString(R.string.insurance_applyfor_failed_resean).replace("{0}", entity.getMsg()));
                    }
                    Toast.makeText(LostInsuranceActivity.this, result.toString(), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(LostInsuranceActivity.this, R.string.reuest_failed, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(LostInsuranceActivity.this, R.string.reuest_failed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Chooses the visible panel from the query result. With status 0, no real-name requirement and
     * a non-deleted record, the result panel is shown, unless the record's status text equals the
     * cancelled string, which brings back the input panel. A deleted record shows a toast and then
     * the input panel, and every other successful answer shows the input panel. A failed request
     * or a null entity only shows a toast and leaves the panels as they were.
     */
    @Override
    public void showQueryInsurance(boolean isSuccess, ResponeInsuranceEntity<InsuranceResultEntity> entity) {
        if (isFinishing() == true) {
            return;
        }
        hide_Loading_Window();
        if (isSuccess == true) {
            if (entity != null) {
                // isShiMingVerify sends real-name dealers straight to the input panel even when a
                // record exists.
                if (entity.getStatus() == 0&&!isShiMingVerify) {
                    if (0 == entity.getStatus()&& entity.getData() != null&&entity.getData().getIsDeleted()==0) {
                        ll_insurance_bind.setVisibility(View.GONE);
                        ll_insurance_review.setVisibility(View.GONE);
                        ll_insurance_input.setVisibility(View.GONE);
                        ll_insurance_result.setVisibility(View.VISIBLE);
                        String status_doing = getString(R.string.insurance_review_doing);
                        String status_cancel = getString(R.string.insurance_review_cancel);
                        // Both status checks compare the server's status text against localized
                        // string resources, ignoring case, so the server must send exactly the
                        // text those resources hold.
                        if (status_doing.equalsIgnoreCase(entity.getData().getServiceStatus())) {
                            if (reviewInsuranceDialog != null) {
                                reviewInsuranceDialog.show();
                            }
                        }
                        // A cancelled application returns to the input panel so the user can apply
                        // again for this device.
                        if (status_cancel.equalsIgnoreCase(entity.getData().getServiceStatus())) {
                            ll_insurance_bind.setVisibility(View.GONE);
                            ll_insurance_review.setVisibility(View.GONE);
                            ll_insurance_input.setVisibility(View.VISIBLE);
                            ll_insurance_result.setVisibility(View.GONE);

                        }else {
                            // Each result field is written only when the server value is
                            // non-empty, otherwise it keeps its previous text, which clearDefault
                            // sets to the none string when a device is chosen.
                            if (!TextUtils.isEmpty(entity.getData().getServiceCompany())) {
                                tv_service_company.setText(entity.getData().getServiceCompany());
                            }
                            if (!TextUtils.isEmpty(entity.getData().getServiceType())) {
                                tv_service_type.setText(entity.getData().getServiceType());
                            }
                            if (!TextUtils.isEmpty(entity.getData().getServiceName())) {
                                tv_service_name.setText(entity.getData().getServiceName());
                            }
                            if (!TextUtils.isEmpty(entity.getData().getApplyTime())) {
                                tv_service_apply_time.setText(entity.getData().getApplyTime());
                            }
                            if (!TextUtils.isEmpty(entity.getData().getServiceStatus())) {
                                tv_service_status.setText(entity.getData().getServiceStatus());
                            }

                            // The link URL is kept as the view's tag; the insurance_applyfor_other
                            // branch of onClick reads it back to open the page.
                            if (!TextUtils.isEmpty(entity.getData().getServiceUrl())) {
                                tv_service_other.setVisibility(View.VISIBLE);
                                // Paint.setFlags replaces every paint flag with the underline flag
                                // alone, which is why anti-aliasing is switched back on in the
                                // next line.
                                tv_service_other.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                tv_service_other.getPaint().setAntiAlias(true);
                                tv_service_other.setTag(entity.getData().getServiceUrl());
                            } else {
                                tv_service_other.setVisibility(View.GONE);
                            }
                        }
                    }else {
                        if (0 == entity.getStatus() && entity.getData() != null&&entity.getData().getIsDeleted()==1) {
                            Toast.makeText(LostInsuranceActivity.this,R.string.insurance_last_apply_delete, Toast.LENGTH_LONG).show();
                        }
                        ll_insurance_bind.setVisibility(View.GONE);
                        ll_insurance_review.setVisibility(View.GONE);
                        ll_insurance_input.setVisibility(View.VISIBLE);
                        ll_insurance_result.setVisibility(View.GONE);
                    }
                } else {
                    ll_insurance_bind.setVisibility(View.GONE);
                    ll_insurance_review.setVisibility(View.GONE);
                    ll_insurance_input.setVisibility(View.VISIBLE);
                    ll_insurance_result.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(LostInsuranceActivity.this, R.string.reuest_failed, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(LostInsuranceActivity.this, R.string.reuest_failed, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Shows the device popup only for status 0 with a non-empty record page; a successful but
     * empty answer closes the loading window and shows nothing else.
     */
    @Override
    public void showUserBoxInfo(boolean isSuccess, BaseResponse<BasePagingQueryData<SimpleCarInfoEntity>> data) {
        if (isFinishing() == true) {
            return;
        }
        hide_Loading_Window();
        if (isSuccess == true) {
            if (data != null && data.getStatus() == 0 && data.getData() != null && data.getData().getRecords() != null
                    && data.getData().getRecords().size() > 0) {
                ArrayList<SimpleCarInfoEntity> list = data.getData().getRecords();
                insuranceDeviceAdapter.setDataSource(list);
                xPopwindowUtil.showLocation(getWindow().getDecorView(), 1.0f);
            }
        } else {
            hide_Loading_Window();
            Toast.makeText(LostInsuranceActivity.this, R.string.insurance_query_bind_box_failed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Caches the brand response for later taps on the brand row and opens the shared panel with
     * the brand adapter; a failed request, a non-"0" code or an empty list shows a toast instead.
     */
    @Override
    public void showCarBrandList(boolean isSuccess, ResponeDJCarEntity<ArrayList<CarBrandEntity>> data) {
        if (isFinishing() == true) {
            return;
        }
        hide_Loading_Window();
        if (isSuccess == true && data != null && "0".equals(data.getCode()) && data.getData() != null
                && data.getData().size() > 0) {
            responeDJCarBrandEntity = data;
            rl_brand_type_list.setVisibility(View.VISIBLE);
            rv_brand_type_list.setAdapter(carBrandAdapter);
            carBrandAdapter.setData(data.getData());
        } else {
            Toast.makeText(LostInsuranceActivity.this, R.string.insurance_get_brand_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as showCarBrandList for styles; the response is stored for the style-level
     * confirm, which searches it for the selected item.
     */
    @Override
    public void showCarTypeList(boolean isSuccess, ResponeDJCarEntity<ArrayList<CarTypeEntity>> data) {
        if (isFinishing() == true) {
            return;
        }
        hide_Loading_Window();
        if (isSuccess == true && data != null && "0".equals(data.getCode()) && data.getData() != null
                && data.getData().size() > 0) {
            responeDJCarTypeEntity = data;
            rl_brand_type_list.setVisibility(View.VISIBLE);
            rv_brand_type_list.setAdapter(carTypeAdapter);
            carTypeAdapter.setData(data.getData());
        } else {
            Toast.makeText(LostInsuranceActivity.this, R.string.insurance_get_type_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When a key id is already set and the answer has an IMEI, the IMEI is stored and the
     * insurance query is sent without hiding the loading window, since showQueryInsurance hides
     * it. Otherwise the bind panel alone is shown with a toast.
     */
    @Override
    public void showBoxInfo(boolean isSuccess, SimpleCarInfoEntity data) {
        if (isFinishing() == true) {
            return;
        }
        if (isSuccess == true && data!=null) {
            if (!TextUtils.isEmpty(boxKeyid)&& data != null && !TextUtils.isEmpty(data.getBoxImei())) {
                boxImei = data.getBoxImei();
                Log.e(Tag, "imei="+boxImei);

                mPresenter.queryInsurance(boxImei, boxKeyid, "保险", "盗抢险","中国人保");

            } else {
                hide_Loading_Window();
                ll_insurance_bind.setVisibility(View.VISIBLE);
                ll_insurance_review.setVisibility(View.GONE);
                ll_insurance_input.setVisibility(View.GONE);
                ll_insurance_result.setVisibility(View.GONE);
                Toast.makeText(LostInsuranceActivity.this, R.string.insurance_get_box_info_failed, Toast.LENGTH_SHORT).show();
            }
        } else {
            hide_Loading_Window();
            Toast.makeText(LostInsuranceActivity.this, R.string.insurance_get_box_info_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A non-empty order list marks the device as having a service, which is required before the
     * apply button will validate and submit; anything else clears the flag and shows a toast.
     */
    @Override
    public void showOrderList(boolean flag, ArrayList<HZOrderInfoEntity> list) {
        if (isFinishing() == true) {
            return;
        }
        hide_Loading_Window();
        if (flag==true&&list!=null&&list.size()>0){
            isDeviceHasService=true;
        }else {
            isDeviceHasService=false;
            Toast.makeText(LostInsuranceActivity.this,R.string.tip_device_no_service, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A non-empty device list fills the popup adapter and shows the popup; an empty list asks the
     * user to bind a device, and a failed request shows the bound-device query failure toast.
     */
    @Override
    public void showUserBindDevices(boolean isSuccess, ArrayList<HzCarInfoEntity> data) {
        if (isFinishing() == true) {
            return;
        }
        hide_Loading_Window();
        if (isSuccess == true) {
            if (data != null && data.size() > 0) {
                insuranceSimpleDeviceAdapter.setDataSource(data);
                xPopwindowUtil.showLocation(getWindow().getDecorView(), 1.0f);
            } else {
                Toast.makeText(LostInsuranceActivity.this, R.string.tip_need_bind_box, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(LostInsuranceActivity.this, R.string.insurance_query_bind_box_failed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Dismisses the review dialog and hides the popup so neither stays attached to the destroyed
     * window, then unregisters from EventBus to match the register in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (reviewInsuranceDialog != null) {
            reviewInsuranceDialog.dismiss();
        }
        if(xPopwindowUtil!=null){
            xPopwindowUtil.hide();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Single handler for every clickable view on the screen and in the popup, dispatched by view
     * id after the keyboard is hidden.
     */
    @Override
    public void onClick(View view) {
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0); // 强制隐藏键盘
        if (view.getId() == R.id.tv_insurance_applyfor) {
            // Saving before validation keeps what was typed even if a check below rejects the
            // form.
            saveVal();
            // replaceAll("\\s*", "") removes all whitespace, not just the ends; for example "138
            // 0000 1111" becomes "13800001111", and the value is checked in that form.
            String carDriverName = et_insurance_name.getText().toString().replaceAll("\\s*","");
            String mobile = et_insurance_phonenum.getText().toString().replaceAll("\\s*","");
            String carDriverIdnumber = et_insurance_useridcode.getText().toString().replaceAll("\\s*","");
            String address = et_insurance_address2.getText().toString().replaceAll("\\s*","");
            String carNumber = et_insurance_carcode.getText().toString().replaceAll("\\s*","");
            String carVin = et_insurance_vin.getText().toString().replaceAll("\\s*","");
            String carEngineNumber = et_insurance_enginecode.getText().toString().replaceAll("\\s*","");
            String carPriceStr = et_insurance_carprice.getText().toString().replaceAll("\\s*","");
            String carColor = et_insurance_carcolor.getText().toString().replaceAll("\\s*","");
            String carbrand = tv_insurance_car_brand.getText().toString().replaceAll("\\s*","");
            String carsonbrand = tv_insurance_son_brand.getText().toString().replaceAll("\\s*","");
            String carseries = tv_insurance_series.getText().toString().replaceAll("\\s*","");
            String cartype = tv_insurance_style.getText().toString().replaceAll("\\s*","");
            // The service check runs before any field check, so a device without a service is
            // rejected whatever the form holds.
            if (!isDeviceHasService){
                Toast.makeText(LostInsuranceActivity.this, R.string.tip_device_no_service, Toast.LENGTH_LONG).show();
                return;
            }
            // A price that fails to parse leaves 0.0f, but the empty and isFloatNum checks below
            // return before submission, so 0.0f is not sent for bad text; for example "12.5"
            // parses to 12.5f.
            float carPrice = 0.0f;
            try {
                carPrice = Float.valueOf(carPriceStr);
            } catch (Exception ex) {

            }
            // Checks run in screen order and stop at the first failure with its own toast: name,
            // phone, ID number, address, plate, VIN (letters check, then VIN format), engine
            // number, the four car levels, price and colour.
            if (TextUtils.isEmpty(carDriverName)) {
                Toast.makeText(LostInsuranceActivity.this, R.string.insurance_form_name_empty, Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(mobile)) {
                Toast.makeText(LostInsuranceActivity.this, R.string.insurance_form_phonenum_empty, Toast.LENGTH_LONG).show();
                return;
            }
            if (!TextUtil.isPhoneNumber(mobile)) {
                Toast.makeText(LostInsuranceActivity.this, R.string.insurance_form_phonenum_error, Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(carDriverIdnumber)) {
                Toast.makeText(LostInsuranceActivity.this, R.string.insurance_form_useridcode_empty, Toast.LENGTH_LONG).show();
                return;
            }
            if (!TextUtil.isCountryID(carDriverIdnumber)){
                Toast.makeText(LostInsuranceActivity.this, R.string.insurance_form_useridcode_error, Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(address)) {
                Toast.makeText(LostInsuranceActivity.this, R.string.insurance_form_address_empty, Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(carNumber)) {
                Toast.makeText(LostInsuranceActivity.this, R.string.insurance_form_carcode_empty, Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(carVin)) {
                Toast.makeText(LostInsuranceActivity.this, R.string.insurance_form_vin_empty, Toast.LENGTH_LONG).show();
                return;
            }
            if (!TextUtil.isLetter(carVin)){
                Toast.makeText(LostInsuranceActivity.this, R.string.insurance_form_vin_error, Toast.LENGTH_LONG).show();
                return;
            }
            if (!TextUtil.isVinCode(carVin)) {
                Toast.makeText(LostInsuranceActivity.this, R.string.insurance_form_vin_error1, Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(carEngineNumber)) {
                Toast.makeText(LostInsuranceActivity.this, R.string.insurance_form_enginecode_empty, Toast.LENGTH_LONG).show();
                return;
            }
            if (!TextUtil.isLetter(carEngineNumber)){
                Toast.makeText(LostInsuranceActivity.this, R.string.insurance_form_enginecode_error, Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(carbrand)){
                Toast.makeText(LostInsuranceActivity.this, R.string.insurance_brand_empty, Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(carsonbrand)){
                Toast.makeText(LostInsuranceActivity.this, R.string.insurance_son_brand_empty, Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(carseries)){
                Toast.makeText(LostInsuranceActivity.this, R.string.insurance_series_empty, Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(cartype)){
                Toast.makeText(LostInsuranceActivity.this, R.string.insurance_style_empty, Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(carPriceStr)) {
                Toast.makeText(LostInsuranceActivity.this, R.string.insurance_form_carprice_empty, Toast.LENGTH_LONG).show();
                return;
            }
            if (!TextUtil.isFloatNum(carPriceStr)){
                Toast.makeText(LostInsuranceActivity.this, R.string.insurance_form_carprice_error, Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(carColor)) {
                Toast.makeText(LostInsuranceActivity.this, R.string.insurance_form_carcolor_empty, Toast.LENGTH_LONG).show();
                return;
            }
            // Province, city and district come from the wheel fields, not from the address label,
            // so a label restored by setDefault is not what gets sent.
            CarInsurance entity = new CarInsurance();
            entity.setCreateUserId(userid.replaceAll("\\s*",""));
            entity.setBoxKeyid(boxKeyid.replaceAll("\\s*",""));
            entity.setCarDriverName(carDriverName.replaceAll("\\s*",""));
            entity.setMobile(mobile.replaceAll("\\s*",""));
            entity.setCarDriverIdnumber(carDriverIdnumber.replaceAll("\\s*",""));
            entity.setProvince(province.replaceAll("\\s*",""));
            entity.setCity(city.replaceAll("\\s*",""));
            entity.setDistincts(area.replaceAll("\\s*",""));
            entity.setAddress(address.replaceAll("\\s*",""));
            entity.setCarVin(carVin.replaceAll("\\s*",""));
            entity.setCarPrice(carPrice);
            entity.setCarColor(carColor.replaceAll("\\s*",""));
            entity.setCarEngineNumber(carEngineNumber.replaceAll("\\s*",""));
            entity.setCarNumber(carNumber.replaceAll("\\s*",""));
            entity.setBoxImei(boxImei.replaceAll("\\s*",""));
            entity.setCarBrand(carbrand);
            entity.setCarSonBrand(carsonbrand);
            entity.setCarSeries(carseries);
            entity.setCarStyle(cartype);

            // A single service entry with the same fixed type, name and company strings used by
            // the insurance queries, so a later query finds this application.
            ArrayList<TCarService> list=new ArrayList<TCarService>();
            TCarService entity1=new TCarService();
            entity1.setServiceType("保险");
            entity1.setServiceName("盗抢险");
            entity1.setServiceCompany("中国人保");
            list.add(entity1);
            entity.setCarServiceList(list);
            if (mPresenter != null) {
                mPresenter.applyforInsurance(entity);
            }
        } else if (view.getId() == R.id.insurance_applyfor_other) {
            // The tag is set only when showQueryInsurance received a service URL; without one the
            // tap does nothing.
            if (view.getTag() != null) {
                String url = (String) view.getTag();
                mIntent = new Intent();
                // Opens the URL with ACTION_VIEW, letting whichever installed app handles that URI
                // show the page.
                mIntent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                mIntent.setData(content_url);
                startActivity(mIntent);
            }
        } else if (view.getId() == R.id.ll_insurance_address1) {
            // Opens the wheel panel and refreshes the label from the current province, city and
            // area.
            ll_insurance_addresslist.setVisibility(View.VISIBLE);
            tv_insurance_address1.setText(province + city + area);
        } else if (view.getId() == R.id.ll_insurance_input) {
            ll_insurance_addresslist.setVisibility(View.GONE);
        } else if (view.getId() == R.id.tv_brand_type_sure) {
            // The panel closes first; each level then takes the first item whose isSelect flag is
            // set, from the list that level displayed.
            rl_brand_type_list.setVisibility(View.GONE);
            // Level 1 searches the cached brand response; confirming a brand clears sub-brand,
            // series and style, both as objects and as text.
            if (carInfoType == 1) {
                if (responeDJCarBrandEntity == null || responeDJCarBrandEntity.getData() == null
                        || responeDJCarBrandEntity.getData().size() == 0) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.no_data, Toast.LENGTH_SHORT).show();
                    return;
                }
                CarBrandEntity carBrandEntity = null;
                for (CarBrandEntity item : responeDJCarBrandEntity.getData()) {
                    if (item.isSelect()) {
                        carBrandEntity = item;
                        break;
                    }
                }
                if (carBrandEntity == null) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_brand_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                rl_brand_type_list.setVisibility(View.GONE);
                parentBrandEntity = carBrandEntity;
                childBrandEntity = null;
                seriesEntity = null;
                typeEntity = null;
                if (!TextUtils.isEmpty(parentBrandEntity.getName())) {
                    tv_insurance_car_brand.setText(parentBrandEntity.getName());
                } else {
                    tv_insurance_car_brand.setText(R.string.none);
                }
                // Emptying the lower labels makes the form validation ask for those levels again.
                tv_insurance_son_brand.setText("");
                tv_insurance_series.setText("");
                tv_insurance_style.setText("");
            } else if (carInfoType == 2) {
                if (parentBrandEntity == null || parentBrandEntity.getChilds() == null
                        || parentBrandEntity.getChilds().size() == 0) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.no_data, Toast.LENGTH_SHORT).show();
                    return;
                }
                CarBrandEntity carBrandEntity = null;
                for (CarBrandEntity item : parentBrandEntity.getChilds()) {
                    if (item.isSelect()) {
                        carBrandEntity = item;
                        break;
                    }
                }
                if (carBrandEntity == null) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_son_brand_empty, Toast.LENGTH_SHORT).show();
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
            } else if (carInfoType == 3) {
                if (childBrandEntity == null || childBrandEntity.getChilds() == null
                        || childBrandEntity.getChilds().size() == 0) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.no_data, Toast.LENGTH_SHORT).show();
                    return;
                }
                CarBrandEntity carBrandEntity = null;
                for (CarBrandEntity item : childBrandEntity.getChilds()) {
                    if (item.isSelect()) {
                        carBrandEntity = item;
                        break;
                    }
                }
                if (carBrandEntity == null) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_series_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                rl_brand_type_list.setVisibility(View.GONE);
                seriesEntity = carBrandEntity;
                typeEntity = null;
                if (!TextUtils.isEmpty(seriesEntity.getName())) {
                    tv_insurance_series.setText(seriesEntity.getName());
                } else {
                    tv_insurance_series.setText(R.string.none);
                }
                tv_insurance_style.setText("");
            }else if (carInfoType == 4) {
                if (responeDJCarTypeEntity == null || responeDJCarTypeEntity.getData() == null
                        || responeDJCarTypeEntity.getData().size() == 0) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.no_data, Toast.LENGTH_SHORT).show();
                    return;
                }
                CarTypeEntity carBrandEntity = null;
                for (CarTypeEntity item : responeDJCarTypeEntity.getData()) {
                    if (item.isSelect()) {
                        carBrandEntity = item;
                        break;
                    }
                }
                if (carBrandEntity == null) {
                    Toast.makeText(LostInsuranceActivity.this, R.string.insurance_style_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                rl_brand_type_list.setVisibility(View.GONE);
                typeEntity = carBrandEntity;
                if (!TextUtils.isEmpty(typeEntity.getName())) {
                    tv_insurance_style.setText(typeEntity.getName());
                } else {
                    tv_insurance_style.setText(R.string.none);
                }
            } else {
                return;
            }
        } else if (view.getId() == R.id.tv_brand_type_cancel) {
            rl_brand_type_list.setVisibility(View.GONE);
        } else if (view.getId() == R.id.ll_insurance_car_brand) {
            carInfoType = 1;
            if (responeDJCarBrandEntity == null || responeDJCarBrandEntity.getData() == null) {
                show_Loading_Window();
                mPresenter.getCarBrandList("dj.api.get.car.brandList", "true");
            } else {
                rv_brand_type_list.setAdapter(carBrandAdapter);
                carBrandAdapter.setData(responeDJCarBrandEntity.getData());
                rl_brand_type_list.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.ll_insurance_son_brand) {
            // The sub-brand row opens only after a brand is confirmed, listing that brand's
            // children.
            if (parentBrandEntity != null) {
                carInfoType = 2;
                rv_brand_type_list.setAdapter(carBrandAdapter);
                carBrandAdapter.setData(parentBrandEntity.getChilds());
                rl_brand_type_list.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(LostInsuranceActivity.this, R.string.car_mode_style_tip, Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.ll_insurance_series) {
            // The series row needs a confirmed sub-brand and lists its children.
            if (childBrandEntity != null) {
                carInfoType = 3;
                rv_brand_type_list.setAdapter(carBrandAdapter);
                carBrandAdapter.setData(childBrandEntity.getChilds());
                rl_brand_type_list.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(LostInsuranceActivity.this, R.string.car_mode_style_tip, Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.ll_insurance_style) {
            // carInfoType is set to 4 before the checks. The series used here is the child of the
            // sub-brand whose isSelect flag is set, which is stored as seriesEntity, and its id is
            // sent to the presenter to fetch the styles.
            carInfoType = 4;
            if (childBrandEntity==null||childBrandEntity.getChilds() == null || childBrandEntity.getChilds().size() == 0) {
                Toast.makeText(LostInsuranceActivity.this, R.string.car_mode_style_tip, Toast.LENGTH_SHORT).show();
                return;
            }
            CarBrandEntity carBrandEntity = null;
            for (CarBrandEntity item : childBrandEntity.getChilds()) {
                if (item.isSelect()) {
                    carBrandEntity = item;
                    break;
                }
            }
            if (carBrandEntity == null) {
                Toast.makeText(LostInsuranceActivity.this, R.string.insurance_series_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            seriesEntity=carBrandEntity;
            show_Loading_Window();
            mPresenter.getCarTypeList("dj.api.get.car.TypeList", seriesEntity.getId());
        } else if (view.getId() == R.id.tv_address1_sure) {
            ll_insurance_addresslist.setVisibility(View.GONE);
        } else if (view.getId() == R.id.tv_address1_cancel) {
            ll_insurance_addresslist.setVisibility(View.GONE);
        }else if (view.getId() == R.id.tv_choose_device_sure) {
            if(xPopwindowUtil!=null){
                xPopwindowUtil.hide();
            }
            HzCarInfoEntity entity=insuranceSimpleDeviceAdapter.getSelectDevice();
            if(entity!=null&&!TextUtils.isEmpty(entity.getBoxImei())&&!TextUtils.isEmpty(entity.getBoxKeyid())){
                deviceEntity=entity;
                boxImei=entity.getBoxImei();
                boxKeyid=entity.getBoxKeyid();
                tv_divice_name.setText(boxImei);
                clearDefault();
                setDefault();
                Log.e(Tag, "imei="+boxImei+"  boxKeyid="+boxKeyid);
                show_Loading_Window();
                isDeviceHasService=false;
                isShiMingVerify=false;
                if (!TextUtils.isEmpty(boxImei)){
                    mPresenter.queryDealerInfo(boxImei);
                }
                mPresenter.getBoxServiceList(UserInfoHelper.getLoginUserInfo().getId(), "", 0, 3, boxImei, boxKeyid);

                mPresenter.queryInsurance(boxImei, boxKeyid, "保险", "盗抢险","中国人保");
            }else {
                Toast.makeText(LostInsuranceActivity.this,R.string.select_insurance_device,Toast.LENGTH_SHORT).show();
            }
        }
    }



    /**
     * Clears list1 and namelist1, then appends every address row with the given pid, ordered by
     * id. Any exception is logged and leaves the lists as far as they were filled.
     */
    private void getAddressProvinceList(int pid) {
        namelist1.clear();
        list1.clear();
        AssetsDatabaseManager mg = AssetsDatabaseManager.getManager();
        try {
            // Gets the bundled database through the asset manager and closes it again after each
            // query, so each loader opens it afresh.
            SQLiteDatabase db = mg.getDatabase("AppData.db3");
            Cursor cursor = db.query("address", new String[]{"id", "cname", "pid"}, "pid=?", new String[]{"" + pid}, null, null, "id");
            while (cursor.moveToNext()) {
                AddressEntity entity = new AddressEntity();
                entity.setId(cursor.getInt(cursor.getColumnIndex("id")));
                entity.setCname(cursor.getString(cursor.getColumnIndex("cname")));
                entity.setPid(cursor.getInt(cursor.getColumnIndex("pid")));
                list1.add(entity);
                namelist1.add(cursor.getString(cursor.getColumnIndex("cname")));
            }
            cursor.close();
            mg.closeDatabase("AppData.db3");
        } catch (Exception ex) {
            Log.e(Tag, ex.getMessage());
        }
    }

    /**
     * Unlike the province loader, this only appends to list2 and namelist2, so callers clear both
     * before calling, as onCreate and the province listener do.
     */
    private void getAddressCityList(int pid) {
        AssetsDatabaseManager mg = AssetsDatabaseManager.getManager();
        try {
            SQLiteDatabase db = mg.getDatabase("AppData.db3");
            Cursor cursor = db.query("address", new String[]{"id", "cname", "pid"}, "pid=?", new String[]{"" + pid}, null, null, "id");
            while (cursor.moveToNext()) {
                AddressEntity entity = new AddressEntity();
                entity.setId(cursor.getInt(cursor.getColumnIndex("id")));
                entity.setCname(cursor.getString(cursor.getColumnIndex("cname")));
                entity.setPid(cursor.getInt(cursor.getColumnIndex("pid")));
                list2.add(entity);
                namelist2.add(cursor.getString(cursor.getColumnIndex("cname")));
            }
            cursor.close();
            mg.closeDatabase("AppData.db3");
        } catch (Exception ex) {
            Log.e(Tag, ex.getMessage());
        }
    }

    /**
     * Appends to list3 and namelist3 in the same way; callers clear them first, as onCreate and
     * both wheel listeners do.
     */
    private void getAddressAreaList(int pid) {
        AssetsDatabaseManager mg = AssetsDatabaseManager.getManager();
        try {
            SQLiteDatabase db = mg.getDatabase("AppData.db3");
            Cursor cursor = db.query("address", new String[]{"id", "cname", "pid"}, "pid=?", new String[]{"" + pid}, null, null, "id");
            while (cursor.moveToNext()) {
                AddressEntity entity = new AddressEntity();
                entity.setId(cursor.getInt(cursor.getColumnIndex("id")));
                entity.setCname(cursor.getString(cursor.getColumnIndex("cname")));
                entity.setPid(cursor.getInt(cursor.getColumnIndex("pid")));
                list3.add(entity);
                namelist3.add(cursor.getString(cursor.getColumnIndex("cname")));
            }
            cursor.close();
            mg.closeDatabase("AppData.db3");
        } catch (Exception ex) {
            Log.e(Tag, ex.getMessage());
        }
    }

    /**
     * Empties every form field, the address selection and the result fields. The brand cascade
     * objects keep their earlier values; only their labels are cleared.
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
    }

    /**
     * Restores the entry saved under the current IMEI. Nothing happens when the stored JSON is
     * empty, when there is no IMEI, when parsing fails (the map stays null) or when there is no
     * entry for this IMEI. carinfo1 to carinfo4 map to brand, series, sub-brand and style,
     * matching saveVal. Only the address label is restored; province, city and area stay as
     * clearDefault left them.
     */
    public void setDefault(){
        String json= SpUtil.getString("insurance_form","");
        HashMap<String, InsuranceFormEntity> map=null;
        if (!TextUtils.isEmpty(json)&&!TextUtils.isEmpty(boxImei)) {
            try {
                map=GsonUtils.getInstance().getGson().fromJson(json, type1);
            }catch (Exception ex){

            }
            if (map!=null){
                if (map.containsKey(boxImei)){
                    InsuranceFormEntity entity= map.get(boxImei);
                    if (entity!=null){
                        et_insurance_name.setText(entity.getUname());
                        et_insurance_phonenum.setText(entity.getPhonenum());
                        et_insurance_useridcode.setText(entity.getUcode());
                        tv_insurance_address1.setText(entity.getAddress1());
                        et_insurance_address2.setText(entity.getAddress2());
                        et_insurance_carcode.setText(entity.getCarcode());
                        et_insurance_vin.setText(entity.getCarvin());
                        et_insurance_enginecode.setText(entity.getEnginecode());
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
    }

    /**
     * Reads the whole stored map, replaces the entry for the current IMEI and writes the map back,
     * so each device keeps one entry that is overwritten on each save. With no IMEI nothing is
     * saved. If the stored JSON does not parse, a new map is used, and the rewritten JSON then
     * holds only this device's entry.
     */
    public void saveVal(){
        String json=SpUtil.getString("insurance_form","");
        HashMap<String, InsuranceFormEntity> map=null;
        if (!TextUtils.isEmpty(boxImei)) {
            if (!TextUtils.isEmpty(json)) {
                try {
                    map=GsonUtils.getInstance().getGson().fromJson(json, type1);
                }catch (Exception ex){

                }
            }
            if (map==null){
                map=new HashMap<String, InsuranceFormEntity>();
            }
            InsuranceFormEntity entity=new InsuranceFormEntity();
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
            map.put(boxImei,entity);
            String newjson=GsonUtils.getInstance().getGson().toJson(map);
            SpUtil.putString("insurance_form",newjson);
        }
    }

    /**
     * Only ever sets the real-name flag to true; the device confirm resets it. showQueryInsurance
     * reads the flag when its own result arrives, so the flag only affects that result if this
     * callback ran first.
     */
    @Override
    public void showDealerInfo(boolean isSuccess, DealerInfoEntity entity) {
        if(isFinishing()==true){
            return;
        }
        if (isSuccess==true&&entity!=null){
            if(entity.getCheckRealname()==1){
                isShiMingVerify=true;
            }
        }
    }
}
