/*
 * Shows whether a payment succeeded, based on the boolean extra "payResult" of the starting
 * intent, and hands that same flag back to the caller. onCreate binds the views before initData
 * reads the flag, picks which of the two panels is visible, and wires the top bar's back arrow.
 * Both the back arrow and the finish text set RESULT_OK or RESULT_CANCELED with a payResult extra,
 * then close the screen.
 */
package com.milato.hzsmartapp.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;

public class PayResultActivity extends BaseActivity implements View.OnClickListener {

    private NaviView nv_top = null;
    private LinearLayout ll_success;
    private LinearLayout ll_failed;
    private TextView tv_complete = null;
    /**
     * Copied from the intent once in initData and reused unchanged by both exit paths.
     */
    private boolean result = false;
    private Intent mIntent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this,true);
        initView();
        initData();
    }

    private void initView() {
        nv_top = (NaviView) findViewById(R.id.nv_pay_result_head);
        ll_success = (LinearLayout) findViewById(R.id.ll_pay_result_success);
        ll_failed = (LinearLayout) findViewById(R.id.ll_pay_result_failed);
        tv_complete = (TextView) findViewById(R.id.tv_pay_result_finish);
        tv_complete.setOnClickListener(this);
    }

    private void initData() {
        mIntent = getIntent();
        // A missing extra defaults to false, so the failure panel shows unless the caller passed
        // true.
        result = mIntent.getBooleanExtra("payResult",false);
        if (result) {
            ll_success.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the hidden panel's space in the layout, unlike GONE, so both states
            // keep the same layout size.
            ll_failed.setVisibility(View.INVISIBLE);
        } else {
            ll_success.setVisibility(View.INVISIBLE);
            ll_failed.setVisibility(View.VISIBLE);
        }
        nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View v) {
                // A fresh intent is built instead of reusing the launching one, so only payResult
                // goes back to the caller.
                mIntent = new Intent();
                mIntent.putExtra("payResult", result);
                if (result) {
                    setResult(Activity.RESULT_OK, mIntent);
                } else {
                    setResult(Activity.RESULT_CANCELED, mIntent);
                }
                finish();
            }

            @Override
            public void onMiddleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Repeats the back arrow's logic, so either way of leaving reports the same result code
        // and extra.
        if (v.getId() == R.id.tv_pay_result_finish) {
            mIntent = new Intent();
            mIntent.putExtra("payResult", result);
            if (result) {
                setResult(Activity.RESULT_OK, mIntent);
            } else {
                setResult(Activity.RESULT_CANCELED, mIntent);
            }
            finish();
        }
    }
}
