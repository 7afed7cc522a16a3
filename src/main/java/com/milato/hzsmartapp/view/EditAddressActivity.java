/*
 * Lets a logged-in user enter a new delivery address or edit an existing one: name, phone, a
 * province/city/area picked from three linked wheel pickers, and a street line. The presenter
 * delivers region rows through the showAddress*List callbacks, which refill paired entity and name
 * lists that back the wheels, and scrolling one wheel reloads the wheels below it. Wheel picks
 * stay in province/city/area until the confirm button copies them into
 * provinceVal/cityVal/areaVal, which are what a submit sends. Submitting calls updateAddress when
 * an address with an id arrived under "updateaddress", otherwise addAddress, and the result
 * callbacks close the screen with RESULT_OK on success.
 */
package com.milato.hzsmartapp.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.contract.EditAddressContract;
import com.milato.hzsmartapp.entity.AddressEntity;
import com.milato.hzsmartapp.entity.UserAddressBean;
import com.milato.hzsmartapp.presenter.EditAddressPresenter;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.util.AssetsDatabaseManager;
import com.milato.hzsmartapp.util.TextUtil;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemScrollListener;

import java.io.Serializable;
import java.util.ArrayList;

public class EditAddressActivity extends BaseActivity implements View.OnClickListener, EditAddressContract.IView
{
    private Intent mIntent = null;
    private NaviView nv_top = null;
    private EditText et_name = null;
    private EditText et_phone = null;
    private LinearLayout ll_address1 = null;
    private TextView tv_address1 = null;
    private EditText et_address2 = null;
    private InputMethodManager inputMethodManager = null;
    private RelativeLayout rl_addresslist = null;
    private LoopView lv_address_province = null;
    private LoopView lv_address_city = null;
    private LoopView lv_address_area = null;
    private TextView tv_address1_sure = null;
    private TextView tv_address1_cancel = null;
    private EditAddressContract.IPresenter mPresenter = null;
    /**
     * Province, city and area entities for the three wheels; each is kept index-aligned with
     * namelist1..3, which hold the same rows' names for display, so one wheel position indexes
     * both lists.
     */
    private ArrayList<AddressEntity> list1 = null;
    private ArrayList<AddressEntity> list2 = null;
    private ArrayList<AddressEntity> list3 = null;
    private ArrayList<String> namelist1 = null;
    private ArrayList<String> namelist2 = null;
    private ArrayList<String> namelist3 = null;
    /**
     * Committed values sent on submit; set only by the confirm button or by setDefaultVal when
     * editing.
     */
    private String provinceVal = ""; //省
    private String cityVal = ""; //市
    private String areaVal = ""; //地区
    /**
     * The wheels' current picks, which count for nothing until the confirm button commits them.
     */
    private String province = ""; //选中的省
    private String city ="";   //选中的市
    private String area = "";   //选中地区
    /**
     * Address being edited; a non-null bean with a non-empty id selects the update path.
     */
    private UserAddressBean bean = null;
    /**
     * Set only by a successful save callback; decides the result code when leaving through the
     * left nav button.
     */
    private boolean isChange = false;
    /**
     * True from a submit until a result callback arrives; while true, the right nav button ignores
     * clicks.
     */
    private boolean islimit = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_address_info_layout);
        //设置全透明状态栏
        DeviceTools.setFullScreen(this);
        //deal status bar text color
        DeviceTools.setLightStatusBar(this, true);

        // initView must run first because initData dereferences every view field it assigns.
        initView();
        initData();

    }

    private void initView() {
        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        nv_top = (NaviView) findViewById(R.id.nv_add_address_top);
        et_name = (EditText) findViewById(R.id.et_add_address_name);
        et_phone = (EditText) findViewById(R.id.et_add_address_phone);
        ll_address1 = (LinearLayout) findViewById(R.id.ll_add_address_address1);
        tv_address1 = (TextView) findViewById(R.id.tv_add_address_address1);
        et_address2 = (EditText) findViewById(R.id.et_add_address_address2);
        rl_addresslist = (RelativeLayout) findViewById(R.id.rl_insurance_address1_list);
        lv_address_province = (LoopView) findViewById(R.id.lv_address_province);
        lv_address_city = (LoopView) findViewById(R.id.lv_address_city);
        lv_address_area = (LoopView) findViewById(R.id.lv_address_area);
        tv_address1_sure = (TextView) findViewById(R.id.tv_address1_sure);
        tv_address1_cancel = (TextView) findViewById(R.id.tv_address1_cancel);
    }

    private void initData() {
        AssetsDatabaseManager.initManager(getApplication());  //一定要有一个上下文读取数据库
        //创建Presenter
        mPresenter = new EditAddressPresenter(this);
        nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View v) {
                // Reports RESULT_OK only if isChange was set by an earlier successful save, else
                // RESULT_CANCELED.
                EditAddressActivity.this.setResult(isChange ? RESULT_OK : RESULT_CANCELED);
                finish();
            }

            @Override
            public void onMiddleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                if(!islimit){
                    // The "\\s*" pattern removes whitespace anywhere, not only at the ends, so "a
                    // b" becomes "ab" and a field of only spaces becomes empty and fails the
                    // checks below.
                    String name = et_name.getText().toString().replaceAll("\\s*","");  //过滤空格和制表符及换行
                    String phone = et_phone.getText().toString().replaceAll("\\s*","");
                    String address2 = et_address2.getText().toString().replaceAll("\\s*","");

                    // Without a logged-in user with a non-empty id, only address_tip_1 is shown
                    // and no field is validated.
                    if(UserInfoHelper.isLogin() && UserInfoHelper.getLoginUserInfo() != null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())){
                        String uid = UserInfoHelper.getLoginUserInfo().getId();

                        // Checks run in a fixed order and stop at the first failure: name, phone,
                        // street line, then province and city, then phone format; area may be
                        // empty.
                        if (TextUtils.isEmpty(name)) {
                            Toast.makeText(EditAddressActivity.this, R.string.address_tip_2, Toast.LENGTH_SHORT).show();
                        } else {
                            if (TextUtils.isEmpty(phone)) {
                                Toast.makeText(EditAddressActivity.this, R.string.address_tip_3, Toast.LENGTH_SHORT).show();
                            } else {
                                if (TextUtils.isEmpty(address2)) {
                                    Toast.makeText(EditAddressActivity.this, R.string.address_tip_6, Toast.LENGTH_SHORT).show();
                                } else {
                                    // Tests the committed provinceVal/cityVal, so scrolling the
                                    // wheels without pressing confirm does not satisfy this check.
                                    if (TextUtils.isEmpty(provinceVal) || TextUtils.isEmpty(cityVal)) {
                                        Toast.makeText(EditAddressActivity.this, R.string.address_tip_5, Toast.LENGTH_SHORT).show();
                                    } else {
                                        if (!TextUtil.isPhoneNumber(phone)) {
                                            Toast.makeText(EditAddressActivity.this, R.string.address_tip_4, Toast.LENGTH_SHORT).show();
                                        } else {
                                            // block repeated submits until the result callback arrives
                                            islimit = true;
                                            // The loading window opened here is closed by either
                                            // result callback or by onDestroy.
                                            show_Loading_Window();
                                            // A bean without an id falls through to addAddress, so
                                            // it is saved as a new address.
                                            if (bean != null && !TextUtils.isEmpty(bean.getId())) {
                                                // uid is passed both as the first and the last
                                                // argument; the label string and 0 are fixed for
                                                // every save, and the argument order must match the
                                                // presenter's.
                                                mPresenter.updateAddress(bean.getId(), uid, name, phone, provinceVal, cityVal, areaVal, address2, "收货地址", 0, uid);
                                            } else {
                                                mPresenter.addAddress(uid, name, phone, provinceVal, cityVal, areaVal, address2, "收货地址", 0, uid);
                                            }
                                        }

                                    }

                                }

                            }
                        }
                    }else{
                        Toast.makeText(EditAddressActivity.this, R.string.address_tip_1, Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });
        lv_address_province.setItemsVisibleCount(3);  //设置显示个数
        lv_address_city.setItemsVisibleCount(3);
        lv_address_area.setItemsVisibleCount(3);

        // Created before any presenter call, because the show callbacks clear and refill these
        // same instances and the wheels are given the name lists.
        list1 = new ArrayList<AddressEntity>();
        list2 = new ArrayList<AddressEntity>();
        list3 = new ArrayList<AddressEntity>();
        namelist1 = new ArrayList<String>();
        namelist2 = new ArrayList<String>();
        namelist3 = new ArrayList<String>();

        //检查权限
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            //初始化显示数据
            mPresenter.getAddressProvinceList(0);
            //省
            lv_address_province.setItems(namelist1);
            // list1, list2 and list3 are read right after each presenter request, so the wheels
            // start filled only if the matching show callback has run before that request returns;
            // otherwise the later lists stay empty here.
            list2.clear();
            namelist2.clear();
            // Selects the first province by default and requests its cities; the same step follows
            // for the first city and its areas.
            if(list1!=null && list1.size()>0){
                lv_address_province.setInitPosition(0);
                // A null name is stored as "", though showAddressProvinceList already skips rows
                // with empty names.
                province = list1.get(0).getCname() == null ? "" : list1.get(0).getCname();
                mPresenter.getAddressCityList(list1.get(0).getId()); //市
            }
            // 获取市
            lv_address_city.setItems(namelist2);
            list3.clear();
            namelist3.clear();
            if(list2!=null && list2.size()>0){

                lv_address_city.setInitPosition(0);
                city = list2.get(0).getCname() == null ? "" : list2.get(0).getCname();
                mPresenter.getAddressAreaList(list2.get(0).getId());  //地区
            }
            //获取地区
            lv_address_area.setItems(namelist3);
            if(list3!=null && list3.size()>0){
                lv_address_area.setInitPosition(0);
                area = list3.get(0).getCname() == null ? "" : list3.get(0).getCname();
            }


            lv_address_province.setOnItemScrollListener(new OnItemScrollListener() {
                @Override
                public void onItemScrollStateChanged(LoopView loopView, int currentPassItem, int oldScrollState, int scrollState, int totalScrollY) {
                    // Only the state-0 report triggers the cascade; every other state is ignored.
                    if(scrollState == 0 ){
                        list2.clear();
                        namelist2.clear();
                        // Because list1 and namelist1 are aligned, the wheel position picks the
                        // matching province entity.
                        province = list1.get(currentPassItem).getCname()=="" ? "" : list1.get(currentPassItem).getCname();
                        if(list1!=null && list1.size()>0){
                            // Resets the city wheel to row 0 and loads the new province's cities,
                            // then the area block below loads the areas of that first city.
                            // Example: stopping at position 2 fills list2 from list1[2], sets city
                            // to list2[0], fills list3 from list2[0] and sets area to list3[0].
                            lv_address_city.setInitPosition(0);
                            mPresenter.getAddressCityList(list1.get(currentPassItem).getId());

                        }else{
                            city ="";
                            area="";
                        }
                        lv_address_city.setItems(namelist2);
                        list3.clear();
                        namelist3.clear();
                        // If the new province has no cities, city and area become "", so a confirm
                        // would commit an empty city and the submit check would show
                        // address_tip_5.
                        if(list2!=null && list2.size()>0){

                            mPresenter.getAddressAreaList(list2.get(0).getId());
                            city = list2.get(0).getCname()=="" ? "" : list2.get(0).getCname();
                        }else{
                            city = "";
                            area ="";
                        }
                        lv_address_area.setItems(namelist3);
                        if(list3!=null && list3.size()>0){
                            lv_address_area.setInitPosition(0);
                            area  = list3.get(0).getCname()==""? "" : list3.get(0).getCname();
                        }else{
                            area="";
                        }

                        Log.e("tag","loopview 1 idx="+currentPassItem);
                    }
                }

                @Override
                public void onItemScrolling(LoopView loopView, int currentPassItem, int scrollState, int totalScrollY) {

                }
            });

            lv_address_city.setOnItemScrollListener(new OnItemScrollListener() {
                @Override
                public void onItemScrollStateChanged(LoopView loopView, int currentPassItem, int oldScrollState, int scrollState, int totalScrollY) {
                    // Reloads only the area wheel for the stopped city; the province and the city
                    // wheel's own position are left as they are.
                    if(scrollState == 0 ){

                        list3.clear();
                        namelist3.clear();
                        if(list2!=null && list2.size()>0){

                            mPresenter.getAddressAreaList(list2.get(currentPassItem).getId());
                            city = list2.get(currentPassItem).getCname()=="" ? "" : list2.get(currentPassItem).getCname();
                        }
                        lv_address_area.setItems(namelist3);
                        // Resets the area wheel to row 0; a city with no areas leaves area as "",
                        // which a submit still accepts because areaVal is not checked.
                        if(list3!=null && list3.size()>0){
                            lv_address_area.setInitPosition(0);
                            area = list3.get(0).getCname()==""? "" : list3.get(0).getCname();
                        }else{
                            area = "";
                        }
                        Log.e("tag","loopview 2 idx="+currentPassItem);
                    }
                }

                @Override
                public void onItemScrolling(LoopView loopView, int currentPassItem, int scrollState, int totalScrollY) {

                }
            });

            lv_address_area.setOnItemScrollListener(new OnItemScrollListener() {
                @Override
                public void onItemScrollStateChanged(LoopView loopView, int currentPassItem, int oldScrollState, int scrollState, int totalScrollY) {
                    if(scrollState == 0){
                        Log.e("tag","loopview 2 idx="+currentPassItem);
                        // The area wheel only updates the pick; nothing below it needs reloading.
                        area = list3.get(currentPassItem).getCname()==""? "" : list3.get(currentPassItem).getCname();
                    }
                }

                @Override
                public void onItemScrolling(LoopView loopView, int currentPassItem, int scrollState, int totalScrollY) {

                }
            });


            // Losing focus hides the picker panel like cancel, without committing the picks.
            rl_addresslist.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if(!hasFocus){
                        rl_addresslist.setVisibility(View.GONE);
                    }
                }
            });


        }else{
            // Without the permission the wheels are neither filled nor given listeners, yet the
            // panel still opens and confirm would commit empty strings.
            Toast.makeText(EditAddressActivity.this, R.string.no_permision_write_strorage, Toast.LENGTH_LONG).show();
        }

        ll_address1.setOnClickListener(this);
        tv_address1_sure.setOnClickListener(this);
        tv_address1_cancel.setOnClickListener(this);

        // Edit mode: a UserAddressBean under "updateaddress" changes the nav text and prefills the
        // form. This runs after the wheel setup, so the committed values come from the bean while
        // the wheels still show their first rows.
        Serializable serializable = getIntent().getSerializableExtra("updateaddress");
        if(serializable!=null && serializable instanceof UserAddressBean){
             nv_top.setLeftText(getString(R.string.update_new_address));
             bean = (UserAddressBean) serializable;
             setDefaultVal(bean);
        }
    }

    @Override
    public void onClick(View v) {
        // The soft keyboard is hidden for each of the three clickable views before acting.
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        if (v.getId() == R.id.ll_add_address_address1) {
            rl_addresslist.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.tv_address1_sure) {
            rl_addresslist.setVisibility(View.GONE);
            // Commits the wheel picks, turning null into "". The label joins the parts with two
            // spaces, so an empty area leaves trailing spaces after the city.
            provinceVal = province ==null ? "" : province;
            cityVal = city ==null ? "" : city;
            areaVal = area ==null ? "" : area;
            tv_address1.setText(provinceVal + "  " + cityVal + "  " + areaVal);

        } else if (v.getId() == R.id.tv_address1_cancel) {
            // Cancel keeps the previously committed values and label.
            rl_addresslist.setVisibility(View.GONE);
        }
    }


    /**
     * Skips null entries and entries with empty names so list1 and namelist1 stay index-aligned;
     * clearing first makes each call replace rather than append, and a null list leaves both
     * empty.
     */
    @Override
    public void showAddressProvinceList(ArrayList<AddressEntity> list) {
        list1.clear();
        namelist1.clear();
        if(list !=null) {
            for (AddressEntity entity : list) {
                if (entity != null && !TextUtils.isEmpty(entity.getCname())) {
                    list1.add(entity);
                    namelist1.add(entity.getCname());
                }
            }
        }
    }

    /**
     * Same filtering as the province callback; clearing first drops the previous province's cities
     * before the new ones are added.
     */
    @Override
    public void showAddressCityList(ArrayList<AddressEntity> list) {
        list2.clear();
        namelist2.clear();
        if(list !=null) {
            for (AddressEntity entity : list) {
                if (entity != null && !TextUtils.isEmpty(entity.getCname())) {
                    list2.add(entity);
                    namelist2.add(entity.getCname());
                }
            }
        }
    }

    /**
     * Same filtering again; clearing first drops the previous city's areas.
     */
    @Override
    public void showAddressAreaList(ArrayList<AddressEntity> list) {
        list3.clear();
        namelist3.clear();
        if(list !=null) {
            for (AddressEntity entity : list) {
                if (entity != null && !TextUtils.isEmpty(entity.getCname())) {
                    list3.add(entity);
                    namelist3.add(entity.getCname());
                }
            }
        }
    }

    /**
     * Ignored once the activity is finishing. On success it marks isChange and closes with
     * RESULT_OK; on failure the screen stays open, and resetting islimit lets the user submit
     * again.
     */
    @Override
    public void showAddAddressResult(boolean success) {
        if(!isFinishing()){
            hide_Loading_Window();
            if(success){
                isChange = true;
                Toast.makeText(EditAddressActivity.this,R.string.address_tip_12,Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }else{
                Toast.makeText(EditAddressActivity.this,R.string.address_tip_13,Toast.LENGTH_SHORT).show();
            }
            islimit = false;
        }
    }

    /**
     * Mirrors the add callback for the update path, with its own messages.
     */
    @Override
    public void showUpdateAddressResult(boolean success) {
        if(!isFinishing()){
            hide_Loading_Window();
            if(success){
                isChange = true;
                Toast.makeText(EditAddressActivity.this,R.string.address_tip_14,Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }else{
                Toast.makeText(EditAddressActivity.this,R.string.address_tip_15,Toast.LENGTH_SHORT).show();
            }
            islimit = false;
        }
    }


    /**
     * Every null bean field becomes "", so the form and committed values never hold null; the area
     * comes from getDistincts. Committing the values here lets an unchanged edit pass the province
     * and city check without opening the picker.
     */
    private void setDefaultVal(UserAddressBean bean){
        if(bean != null){
            if(bean.getName() != null){
                et_name.setText(bean.getName());
            }else{
                et_name.setText("");
            }
            if(bean.getMobile() != null){
                et_phone.setText(bean.getMobile());
            }else{
                et_phone.setText("");
            }
            if(bean.getProvince() != null ){
                provinceVal = bean.getProvince();
            }else{
                provinceVal = "";
            }
            if(bean.getCity() != null ){
                cityVal = bean.getCity();
            }else{
                cityVal = "";
            }
            if(bean.getDistincts() != null ){
                areaVal = bean.getDistincts();
            }else{
                areaVal = "";
            }
            tv_address1.setText(provinceVal + "  " + cityVal + "  " + areaVal);

            if(bean.getAddress() != null){
                et_address2.setText(bean.getAddress());
            }else{
                et_address2.setText("");
            }
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading window if the screen is destroyed while a save is still pending.
        hide_Loading_Window();
    }
}
