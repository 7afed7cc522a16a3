/*
 * Edits the brand and series of a car record passed in through the intent, and hands the updated
 * record back over the EventBus. initIntent puts the CarInfoEntity in as a Serializable extra
 * under the key carInfoEntity. initView reads it back and fills the two text fields. Save writes
 * the trimmed text into that same object before posting it.
 */
package com.obririx.page.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obririx.entity.CarInfoEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseActivity;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.ToastUtil;

import org.simple.eventbus.EventBus;

/**
 * 设置车辆品牌和车系：确定后以 ON_SET_CAR_BRAND 把带品牌车系的 CarInfoEntity 交回车辆信息页
 */
public class CarBrandModelSetActivity extends BaseActivity implements View.OnClickListener {

    private EditText brandEt;
    private EditText seriesEt;
    private CarInfoEntity carInfoEntity;

    /**
     * The extra key must match the one initView reads, and initView expects the entity to be
     * present.
     */
    public static Intent initIntent(Context context, CarInfoEntity carInfoEntity) {
        Intent intent = new Intent(context, CarBrandModelSetActivity.class);
        intent.putExtra("carInfoEntity", carInfoEntity);
        return intent;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hz_car_brand_model_set_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        DeviceTools.setLightStatusBar(this, true);
        carInfoEntity = (CarInfoEntity) getIntent().getSerializableExtra("carInfoEntity");
        brandEt = findViewById(R.id.et_car_brand);
        seriesEt = findViewById(R.id.et_car_series);
        // The fields are prefilled from the record, so saving unchanged text posts the same values
        // back.
        brandEt.setText(carInfoEntity.getCarBrand());
        seriesEt.setText(carInfoEntity.getCarSeries());
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                String brand = brandEt.getText().toString().trim();
                String series = seriesEt.getText().toString().trim();
                // Both trimmed values must be non-empty; whitespace-only input counts as empty,
                // and then nothing is posted and the screen stays open.
                if (TextUtils.isEmpty(brand) || TextUtils.isEmpty(series)) {
                    ToastUtil.toast(R.string.click_to_setting);
                    return;
                }
                carInfoEntity.setCarBrand(brand);
                carInfoEntity.setCarSeries(series);
                // The listener registered for ON_SET_CAR_BRAND receives the whole entity, not only
                // the two edited values.
                EventBus.getDefault().post(carInfoEntity, "ON_SET_CAR_BRAND");
                finish();
                break;
        }
    }
}
