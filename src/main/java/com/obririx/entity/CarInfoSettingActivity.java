/*
 * Lets the user view and edit one vehicle's profile and send it to the server. initData reads the
 * CarInfoEntity from the intent that initIntent builds, and fillData shows each field, using a
 * placeholder text for any field that is empty. Tapping a row opens a text-edit dialog or a date
 * picker. Their callbacks check the input, write it into the shared carInfoEntity and refresh the
 * matching TextView. Edits stay in memory until save checks the data, sends it as JSON, broadcasts
 * the entity with tag ON_CAR_INFO_SETTING_SUCCESS on success and closes the screen. Brand and
 * series change only through setCarBrand, which is also an event handler for tag ON_SET_CAR_BRAND.
 */
package com.obririx.entity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseActivity;
import com.obririx.page.activity.user.CarBrandModelSetActivity;
import com.obririx.page.widget.dialog.BaseDialogBuilder;
import com.obririx.utils.ConstantsUtils;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.ViewSettingUtil;
import com.obririx.utils.net.DataParseUtil;
import com.obririx.utils.net.Urls;
import com.obririx.utils.net.retrofit.RetrofitClient;
import com.obririx.utils.net.retrofit.RetrofitFactory;
import com.obririx.utils.net.retrofit.SimpleSubscriber;
import com.google.gson.Gson;
import com.milato.hzsmartapp.util.TextUtil;

import java.util.Calendar;
import java.util.Date;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 车辆资料修改页面
 */
public class CarInfoSettingActivity extends BaseActivity {

    /**
     * Plate number label, written by fillData and by the plate dialog once the text passes
     * ConstantsUtils.carNumberRule.
     */
    @BindView(R.id.tv_car_number)
    protected TextView carNumberTv;
    /**
     * 车辆号码类型
     */
    @BindView(R.id.tv_car_number_type)
    protected TextView carNumberTypeTv;
    /**
     * 车辆VIN
     */
    @BindView(R.id.tv_vin)
    protected TextView vinTv;
    /**
     * 发动机编号
     */
    @BindView(R.id.tv_engine_number)
    protected TextView engineNumberTv;
    /**
     * 行驶证编号
     */
    @BindView(R.id.tv_driving_license_number)
    protected TextView drivingLicenseTv;
    /**
     * 维护周期
     */
    @BindView(R.id.tv_maintenance_period)
    protected TextView maintenancePeriodTv;
    /**
     * 车辆保险购买日期
     */
    @BindView(R.id.tv_insurance_purchase_date)
    protected TextView insurancePurchaseDateTv;
    /**
     * 上次维护时间
     */
    @BindView(R.id.tv_last_maintain_date)
    protected TextView lastMaintainDateTv;
    /**
     * 保险公司
     */
    @BindView(R.id.tv_insurance_company)
    protected TextView insuranceCompanyTv;
    /**
     * 车辆品牌型号
     */
    @BindView(R.id.tv_brand_and_model)
    protected TextView carBrandTv;
    /**
     * 排量
     */
    @BindView(R.id.tv_car_displacement)
    protected TextView carDisplacementTv;
    /**
     * 年检周期
     */
    @BindView(R.id.tv_inspection_period)
    protected TextView inspectionPeriodTv;
    /**
     * 最近一次年检时间
     */
    @BindView(R.id.tv_annual_examination_date)
    protected TextView annualExaminationDateTv;
    /**
     * 车辆基础资料
     */
    private CarInfoEntity carInfoEntity;
    /***
     * 日期选择器
     */
    private DatePickerDialog datePickerDialog;

    /**
     * 通用修改属性的Dialog
     */
    private BaseDialogBuilder.BaseDialog dialog;

    /**
     * The entity is stored under the key "carInfoEntity", the same key initData reads back with
     * getSerializableExtra, so the two must change together.
     */
    public static Intent initIntent(Context context, CarInfoEntity carInfoEntity) {
        Intent intent = new Intent(context, CarInfoSettingActivity.class);
        intent.putExtra("carInfoEntity", carInfoEntity);
        return intent;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hz_car_info_setting_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
    }


    /**
     * Open the datePickerDialog
     *
     * @param viewId date view ID
     * @param date   date String
     */
    private void showDatePickerDialog(final int viewId, String date) {
        // Starts from today. It moves to the given date only when the text is non-empty and
        // parseToDate returns a non-null Date for the yyyy-MM-dd pattern, so the picker otherwise
        // opens on the current date.
        final Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(date)) {
            Date d = DataParseUtil.parseToDate(date, "yyyy-MM-dd");
            if (d != null) {
                calendar.setTime(d);
            }
        }
        // A new dialog is built on every call and kept in datePickerDialog. viewId is final so the
        // listener can send the chosen date to the right field.
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year, int mouth, int day) {
                calendar.set(year, mouth, day);
                // DatePicker months are zero-based, hence the +1. Parts are not zero-padded, so 5
                // March 2021 (mouth = 2) gives "2021-3-5".
                String timeStamp = year + "-" + (mouth + 1) + "-" + day;

                // Only the three date rows have a case. Each one writes the text into
                // carInfoEntity and shows it on screen, and nothing is sent until save.
                switch (viewId) {
                    case R.id.fl_insurance_purchase_date://车辆保险购买日期
                        //数据保存
                        carInfoEntity.setCarInsureBuyTime(timeStamp);
                        putText(insurancePurchaseDateTv, timeStamp, getString(R.string.click_to_setting));
                        break;
                    case R.id.fl_last_maintain_date://上次保养日期
                        //数据保存
                        carInfoEntity.setCarCheckoutTime(timeStamp);
                        putText(lastMaintainDateTv, timeStamp, getString(R.string.click_to_setting));
                        break;
                    case R.id.fl_annual_examination_date://上次年检日期
                        carInfoEntity.setCarInspectAnnuallyEndTime(timeStamp);
                        putText(annualExaminationDateTv, timeStamp, getString(R.string.click_to_setting));
                        break;
                    default:
                        break;
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();

    }

    @Override
    protected void initData() {
        super.initData();
        // Must run before fillData, which uses carInfoEntity with no null check, so the activity
        // has to be started with an intent from initIntent.
        carInfoEntity = (CarInfoEntity) getIntent().getSerializableExtra("carInfoEntity");
        fillData();
    }

    /**
     * 数据填充
     */
    private void fillData() {
        // The argument here is the activity's own entity, so the copy steps in setCarBrand change
        // nothing and only the brand label is refreshed.
        setCarBrand(carInfoEntity);
        putText(carNumberTv, carInfoEntity.getCarNumber(), getString(R.string.click_to_setting));
        putText(carNumberTypeTv, carInfoEntity.getCarType(), getString(R.string.click_to_setting));
        putText(vinTv, carInfoEntity.getCarVin(), getString(R.string.click_to_setting));
        putText(engineNumberTv, carInfoEntity.getCarEngineNumber(), getString(R.string.click_to_setting));
        putText(drivingLicenseTv, carInfoEntity.getCarDriverIdnumber(), getString(R.string.click_to_setting));
        // The maintenance row has its own placeholder, the same one the maintenance dialog uses
        // when the value entered is empty.
        putText(maintenancePeriodTv, carInfoEntity.getCarTakeCareKm(), getString(R.string.maintenance_period_hint));
        putText(insurancePurchaseDateTv, carInfoEntity.getCarInsureBuyTime(), getString(R.string.click_to_setting));
        putText(lastMaintainDateTv, carInfoEntity.getCarCheckoutTime(), getString(R.string.click_to_setting));
        putText(insuranceCompanyTv, carInfoEntity.getCarInsureCompany(), getString(R.string.click_to_setting));
        putText(annualExaminationDateTv, carInfoEntity.getCarInspectAnnuallyEndTime(), getString(R.string.click_to_setting));
        putText(carDisplacementTv, String.valueOf(carInfoEntity.getCarDisplacement()), getString(R.string.click_to_setting));
    }

    /**
     * 填充数据，如果没有数据，则填充默认文字
     *
     * @param tv            TextView
     * @param content       数据内容
     * @param defaultString 默认文字
     */
    private void putText(TextView tv, String content, String defaultString) {
        // TextUtils.isEmpty treats null and "" alike, so a field shows defaultString until it has
        // real text.
        tv.setText(!TextUtils.isEmpty(content) ? content : defaultString);
    }

    /**
     * One handler serves every editable row plus back and save. The clicked view's id chooses
     * between a text dialog, a date picker, another screen, finishing or saving.
     */
    @OnClick({R.id.iv_back, R.id.fl_car_number, R.id.fl_car_number_type, R.id.fl_brand_and_model
            , R.id.fl_car_displacement, R.id.fl_vin, R.id.fl_engine_number
            , R.id.fl_driving_license_number, R.id.fl_maintenance_period, R.id.fl_last_maintain_date
            , R.id.fl_insurance_purchase_date, R.id.fl_annual_examination_date
            , R.id.fl_insurance_company, R.id.tv_save})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.fl_car_number_type:// 号牌种类

                // A null value becomes "" before the dialog opens, as in the text rows below. The
                // third argument is the dialog title.
                showEditDialog(R.id.fl_car_number_type, carInfoEntity.getCarType() == null ? "" : carInfoEntity.getCarType()
                        , getString(R.string.car_number_type));

                break;
            case R.id.fl_brand_and_model://设置车辆型号
                //设置车型
                startActivity(CarBrandModelSetActivity.initIntent(this, carInfoEntity));
                break;
            case R.id.fl_car_displacement://排气量
                //设置排气量
                showEditDialog(R.id.fl_car_displacement, String.valueOf(carInfoEntity.getCarDisplacement())
                        , getString(R.string.my_car_oil_user_hint));

                break;
            case R.id.fl_car_number://车牌号
                //设置车牌号
                showEditDialog(R.id.fl_car_number, carInfoEntity.getCarNumber() == null ? "" : carInfoEntity.getCarNumber()
                        , getString(R.string.car_number));
                break;
            case R.id.fl_vin://车辆VIN
                //设置车辆VIN
                showEditDialog(R.id.fl_vin, carInfoEntity.getCarVin() == null ? "" : carInfoEntity.getCarVin()
                        , getString(R.string.vin));
                break;
            case R.id.fl_engine_number://发动机编号
                //设置发动机编号
                showEditDialog(R.id.fl_engine_number, carInfoEntity.getCarEngineNumber() == null ? "" : carInfoEntity.getCarEngineNumber()
                        , getString(R.string.engine_number));
                break;
            case R.id.fl_driving_license_number://行驶证编号
                //设置行驶证编号
                showEditDialog(R.id.fl_driving_license_number, carInfoEntity.getCarDriverIdnumber() == null ? "" : carInfoEntity.getCarDriverIdnumber()
                        , getString(R.string.driving_license_number));
                break;
            case R.id.fl_maintenance_period://维护周期
                //设置维护周期
                showEditDialog(R.id.fl_maintenance_period, carInfoEntity.getCarTakeCareKm() == null ? "" : carInfoEntity.getCarTakeCareKm()
                        , getString(R.string.maintenance_period));
                break;
            case R.id.fl_insurance_company://保险公司
                //设置保险公司
                showEditDialog(R.id.fl_insurance_company, carInfoEntity.getCarInsureCompany() == null ? "" : carInfoEntity.getCarInsureCompany()
                        , getString(R.string.insurance_company));
                break;
            case R.id.fl_insurance_purchase_date://车辆保险购买日期
                //选择日期
                showDatePickerDialog(R.id.fl_insurance_purchase_date, TextUtils.isEmpty(carInfoEntity.getCarInsureBuyTime())
                        ? "xxxx-xx-xx" : carInfoEntity.getCarInsureBuyTime());
                break;
            case R.id.fl_last_maintain_date://获取上一次维护时间
                //选择上次维护时间
                showDatePickerDialog(R.id.fl_last_maintain_date, TextUtils.isEmpty(carInfoEntity.getCarCheckoutTime())
                        ? "xxxx-xx-xx" : carInfoEntity.getCarCheckoutTime());
                break;
            case R.id.fl_annual_examination_date://获取最后一次年检时间
                //选择最后一次年检时间
                showDatePickerDialog(R.id.fl_annual_examination_date, TextUtils.isEmpty(carInfoEntity.getCarInspectAnnuallyEndTime())
                        ? "xxxx-xx-xx" : carInfoEntity.getCarInspectAnnuallyEndTime());
                break;
            case R.id.tv_save://保存按钮
                // Edits made in the dialogs and date pickers are sent to the server only here.
                save();
                break;
            default:
                showEditDialog(view.getId(), "", "");
                break;
        }
    }

    /**
     * 提交车辆资料
     */
    private void save() {

        // Stops before any network call when isDataComplete fails, leaving the screen open with
        // the edits kept.
        if (!carInfoEntity.isDataComplete()) {
            ToastUtil.toast(getString(R.string.car_info_vin_empty));
            return;
        }
        Gson gson = new Gson();
        // Serializes only the inner data object with Gson, then parses it back into a JSONObject
        // so that keys can be added and removed before sending.
        String content = gson.toJson(carInfoEntity.getDataInfo(), CarInfoEntity.CarInfoData.class);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(content);
            // boxKeyid is not part of the serialized data, so it is added by hand from the
            // entity's box id.
            jsonObject.put("boxKeyid", carInfoEntity.getBoxId());

            // has() is checked first because getString throws JSONException for a missing key,
            // which would skip the request. A non-empty id is kept in the body.
            if (jsonObject.has("id")) {
                // id为空时移除该字段
                if (TextUtils.isEmpty(jsonObject.getString("id")))
                    jsonObject.remove("id");
            }

            // String.valueOf on the JSONObject gives its compact JSON text, sent with the JSON
            // media type.
            RequestBody bodyjson = RequestBody.create(Urls.MediaType.JSON_TYPE, String.valueOf(jsonObject));

            // The loading dialog appears only after the body is built. A JSONException earlier
            // skips it, so the catch block has no dialog to hide.
            LoadingUtil.showLoadingDialog();
            RetrofitFactory.getCarInfoManagerService().changeCarInfo(bodyjson)
                    .compose(RetrofitClient.schedulersTransformer())
                    .subscribe(new SimpleSubscriber<CarInfoEntity>() {

                        @Override
                        public void onSuccess(CarInfoEntity data) {
                            // The response data is not used. What gets broadcast is the local
                            // carInfoEntity holding the user's edits.
                            LoadingUtil.hideLoadingDialog();
                            ToastUtil.toast(getString(R.string.change_success));
                            // Posted before finish so subscribers to this tag receive the edited
                            // entity.
                            EventBus.getDefault().post(carInfoEntity, "ON_CAR_INFO_SETTING_SUCCESS");
                            finish();
                        }

                        @Override
                        public boolean onFail(String msg) {
                            // On failure only the loading dialog is hidden. The entity keeps its
                            // edits, so save can be tapped again.
                            LoadingUtil.hideLoadingDialog();
                            return true;
                        }
                    });
        } catch (JSONException e) {
            // A JSON error is only printed. No toast is shown and the screen stays open.
            e.printStackTrace();
        }

    }

    /**
     * Settings - Number plate,engine number）
     *
     * @param id         R.id.[view ID]
     * @param text       the default text
     * @param hintString the dialog title
     */
    private void showEditDialog(final int id, String text, String hintString) {
        // The dialog is rebuilt on every call, with text as its starting value and hintString as
        // its title. The listener reads the dialog field when clicked, and by then that field
        // holds the dialog assigned below.
        BaseDialogBuilder builder = ViewSettingUtil.buildAnEditTextDialog(this, 1, text
                , hintString, 289, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The entered text arrives as the clicked view's tag, cast to String.
                        String str = (String) view.getTag();
                        // When a rule check fails, the code shows a toast and returns before the
                        // dismiss at the end, so the dialog stays open for correction.
                        // Displacement errors close it instead.
                        switch (id) {
                            case R.id.fl_car_number://车牌号
                                //车牌合法性判断
                                if (!ConstantsUtils.carNumberRule(str)) {
                                    ToastUtil.toast(getString(R.string.car_number_not_conform_rule));
                                    return;
                                }
                                //数据保存
                                carInfoEntity.setCarNumber(str);
                                putText(carNumberTv, str, getString(R.string.click_to_setting));
                                break;
                            case R.id.fl_car_number_type://号牌种类
                                carInfoEntity.setCarType(str);
                                putText(carNumberTypeTv, str, getString(R.string.click_to_setting));
                                break;
                            case R.id.fl_engine_number://发动机编号
                                if (!ConstantsUtils.engineRule(str)) {
                                    ToastUtil.toast(getString(R.string.car_engine_error));
                                    return;
                                }
                                carInfoEntity.setCarEngineNumber(str);
                                putText(engineNumberTv, str, getString(R.string.click_to_setting));
                                break;
                            case R.id.fl_vin://车辆VIN
                                //VIN合法性判断
                                if (!ConstantsUtils.carVinRule(str)) {
                                    ToastUtil.toast(getString(R.string.car_info_vin_not_conform_rule));
                                    return;
                                }
                                carInfoEntity.setCarVin(str);
                                putText(vinTv, str, getString(R.string.click_to_setting));
                                break;
                            case R.id.fl_driving_license_number://行驶证编号
                                carInfoEntity.setCarDriverIdnumber(str);
                                putText(drivingLicenseTv, str, getString(R.string.click_to_setting));
                                break;
                            case R.id.fl_insurance_company://保险公司
                                carInfoEntity.setCarInsureCompany(str);
                                putText(insuranceCompanyTv, str, getString(R.string.click_to_setting));
                                break;
                            case R.id.fl_maintenance_period://保养周期
                                //保养周期合法性判断
                                if (!ConstantsUtils.maintenanceRule(str)) {
                                    ToastUtil.toast(getString(R.string.car_maintenance_error));
                                    return;
                                }
                                carInfoEntity.setCarTakeCareKm(str);
                                putText(maintenancePeriodTv, str, getString(R.string.maintenance_period_hint));
                                break;
                            case R.id.fl_car_displacement://排气量
                                // Text that is not a number is rejected before parsing. The dialog
                                // is closed first, unlike the other rule checks.
                                if (!TextUtil.isFloatNum(str)) {
                                    dialog.dismiss();
                                    ToastUtil.toast(R.string.float_format_error);
                                    return;
                                }
                                // Starts at 1, so if Float.valueOf throws, the value stays 1 and
                                // passes the check below.
                                float carDisplacement = 1;
                                try {
                                    carDisplacement = Float.valueOf(str);
                                } catch (Exception e) {
                                }
                                // Zero and negative values are rejected. Only values greater
                                // than zero are saved.
                                if (carDisplacement <= 0) {
                                    dialog.dismiss();
                                    ToastUtil.toast(R.string.more_than_zero);
                                    return;
                                }
                                //数据保存
                                carInfoEntity.setCarDisplacement(carDisplacement);
                                putText(carDisplacementTv, String.valueOf(carDisplacement), getString(R.string.click_to_setting));
                                break;
                            default:
                                break;
                        }
                        // Reached after a valid value is stored, or for an id with no case.
                        dialog.dismiss();
                    }
                });
        // Assigned before show so the listener, which reads this field, dismisses the dialog built
        // in this call.
        dialog = builder.build();
        dialog.show();
    }

    /**
     * 修改车型或车系
     */
    @Subscriber(tag = "ON_SET_CAR_BRAND")
    private void setCarBrand(CarInfoEntity carInfoEntity) {
        // As the ON_SET_CAR_BRAND handler it copies only brand and series from the incoming
        // entity. All other edits on this screen are kept.
        this.carInfoEntity.setCarBrand(carInfoEntity.getCarBrand());
        this.carInfoEntity.setCarSeries(carInfoEntity.getCarSeries());
        // Brand and series are joined with no separator. A null part counts as empty, so the
        // default text is used when both are missing.
        putText(carBrandTv, (this.carInfoEntity.getCarBrand() == null ? "" : this.carInfoEntity.getCarBrand())
                + (this.carInfoEntity.getCarSeries() == null ? "" : this.carInfoEntity.getCarSeries()), getString(R.string.click_to_setting));
    }
}
