/*
 * Collects a phone number and a car series for the device whose IMEI arrives in the launching
 * intent, and submits them to a video-call SDK as an SOS service registration. Two text watchers
 * call changeValue after every edit. The submit button is enabled and blue only while both trimmed
 * fields are non-empty, and each field's clear icon shows only while that field has text. On
 * submit, onClick checks the phone format and the phone-state permission, then shows a progress
 * dialog that the SDK callback dismisses on success or failure.
 */
package com.milato.hzsmartapp.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.synedex.ecarvideocall.call.activity.ValidityCallBack;
import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.support.HzProgressDialog;
import com.milato.hzsmartapp.util.TextUtil;
import com.milato.hzsmartapp.util.ToastUtil;

/**
 * 功能描述:SOS服务注册页面
 */

public class SOSRegisterActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_page_close = null;
    private ImageView iv_phone_num_clear = null;
    private ImageView iv_car_series_clear = null;
    private EditText et_input_series = null;
    private EditText et_input_phone = null;
    private TextView tv_submit = null;
    private TextView tv_imei = null;
    /**
     * IMEI taken from the "imei" intent extra; it is shown in the header text and passed unchanged
     * to the registration call.
     */
    private String imei = "";
    /**
     * Progress dialog shown while registration runs; initView stops touches outside it from
     * dismissing it, so the SDK callback is what closes it.
     */
    private HzProgressDialog mDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sos_register_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        // initView must run before initData, because initData writes the IMEI text into tv_imei,
        // which is only looked up in initView.
        initView();
        initData();
    }

    private void initView() {
        iv_page_close = (ImageView) findViewById(R.id.iv_register_close);
        iv_page_close.setOnClickListener(this);

        iv_phone_num_clear = (ImageView) findViewById(R.id.iv_clear_phone_num);
        iv_phone_num_clear.setOnClickListener(this);

        iv_car_series_clear = (ImageView) findViewById(R.id.iv_clear_car_series);
        iv_car_series_clear.setOnClickListener(this);

        et_input_series = (EditText) findViewById(R.id.et_input_car_series);
        et_input_series.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including clears from the clear icon, so the button state
                // and icon visibility always follow the text; INVISIBLE rather than GONE keeps the
                // icon's space so the field does not shift.
                String s = editable.toString();
                changeValue();
                if (s.length() > 0) {
                    iv_car_series_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_car_series_clear.setVisibility(View.INVISIBLE);
                }
            }
        });

        et_input_phone = (EditText) findViewById(R.id.et_input_phone_num);
        et_input_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same logic as the series watcher; because changeValue reads both fields, an edit
                // in either one re-evaluates the submit button.
                String s = editable.toString();
                changeValue();
                if (s.length() > 0) {
                    iv_phone_num_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_phone_num_clear.setVisibility(View.INVISIBLE);
                }
            }
        });

        tv_submit = (TextView) findViewById(R.id.tv_sosregister_submit);
        tv_submit.setOnClickListener(this);
        tv_imei = (TextView) findViewById(R.id.iv_register_imei);

        mDialog = new HzProgressDialog(this,R.style.HzProgressDialog);
        mDialog.setCanceledOnTouchOutside(false);
    }

    private void initData() {
        imei = getIntent().getStringExtra("imei");
        String imeiStr = getString(R.string.soshelp_imei);
        // The string resource holds a {0} placeholder that is replaced literally with the IMEI
        // before display.
        imeiStr = imeiStr.replace("{0}", imei);
        tv_imei.setText(imeiStr);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_register_close) {
            finish();
        } else if (view.getId() == R.id.iv_clear_phone_num) {
            // Clearing the Editable fires the field's TextWatcher, which hides this icon and
            // disables submit through changeValue.
            et_input_phone.getText().clear();
        } else if (view.getId() == R.id.iv_clear_car_series) {
            et_input_series.getText().clear();
        } else if (view.getId() == R.id.tv_sosregister_submit) {
            String phone = et_input_phone.getText().toString().trim();
            String series = et_input_series.getText().toString().trim();
            // Empty trimmed values show the sos_register_tip2 hint instead of submitting; the
            // phone format check runs only once both values are present.
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(series)) {
                if (!TextUtil.isPhoneNumber(phone)) {
                    ToastUtil.getInstance().show(this, R.string.phone_num_error_type);
                } else {
                    // When READ_PHONE_STATE is not yet granted, this tap only asks for it with
                    // request code 101 and does not register; registration starts only on a tap
                    // made while the permission is already granted.
                    if (ContextCompat.checkSelfPermission(SOSRegisterActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(SOSRegisterActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 101);
                    }else{
                        mDialog.show();
                        // The SDK is initialised right before every registration attempt, so each
                        // submit runs initSDK again.
                        VideoSettingsManager.getInstance().initSDK(this, true);
                        // The fixed string arguments are passed through unchanged together with
                        // the IMEI, phone and series; both callback methods dismiss the dialog
                        // before showing the result toast.
                        VideoSettingsManager.getInstance().startEcarCall(this, imei, phone, series, "9", "94", "2510 ", "776", "YOUR_ECAR_APP_KEY", false, new ValidityCallBack() {
                            @Override
                            public void response(String result, String s1) {
                                //注册成功
                                mDialog.dismiss();
                                ToastUtil.getInstance().show(SOSRegisterActivity.this, R.string.register_success);
                            }

                            @Override
                            public void error(String s, String s1) {
                                //注册失败
                                mDialog.dismiss();
                                ToastUtil.getInstance().show(SOSRegisterActivity.this, R.string.register_fail);
                            }
                        });
                    }
                }
            } else {
                ToastUtil.getInstance().show(this, R.string.sos_register_tip2);
            }
        }
    }

    /**
     * Enables submit only when both trimmed fields are non-empty; e.g. phone "  " with series "A"
     * gives gray and disabled, since trim turns the phone into an empty string.
     */
    private void changeValue() {
        if (TextUtils.isEmpty(et_input_phone.getText().toString().trim()) || TextUtils.isEmpty(et_input_series.getText().toString().trim())) {
            tv_submit.setBackgroundResource(R.drawable.sosregister_submit_gray);
            tv_submit.setEnabled(false);
        } else {
            tv_submit.setBackgroundResource(R.drawable.sosregister_submit_blue);
            tv_submit.setEnabled(true);
        }
    }
}
