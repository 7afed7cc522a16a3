/*
 * Shows the name, price and HTML description of a service package passed in the launching intent.
 * initData reads the package and sets up the back button, then fills each text view. It falls back
 * to the none string when a text is empty or the price is not positive. Without the package extra
 * it shows a hint and closes right away.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.entity.PackageEntity;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.util.NumUtil;

import java.io.Serializable;

/**
 * 功能描述:服务套餐详情
 */

public class ServicePackDetailActivity extends BaseActivity {

    private NaviView nv_top = null;
    private TextView tv_service_name = null;
    private TextView tv_service_price = null;
    private TextView tv_service_content = null;

    private PackageEntity entity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_pack_detail_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        initView();
        initData();
    }

    private void initView() {
        nv_top = (NaviView) findViewById(R.id.nv_service_pack_detail_top);
        tv_service_name = (TextView) findViewById(R.id.tv_buy_service_pack_name);
        tv_service_price = (TextView) findViewById(R.id.tv_buy_service_pack_total_price);
        tv_service_content = (TextView) findViewById(R.id.tv_service_pack_detail);
    }

    private void initData() {
        // The package is expected as a PackageEntity under the "buyservicepack" extra.
        Serializable obj = getIntent().getSerializableExtra("buyservicepack");
        if (obj != null) {
            entity = (PackageEntity) obj;
        } else {
            Toast.makeText(this, R.string.pay_tip_2, Toast.LENGTH_SHORT).show();
            finish();
            // Returning here keeps the code below from using the null entity while the activity
            // finishes.
            return;
        }
        nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onMiddleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });

        if (!TextUtils.isEmpty(entity.getGoodsName())) {
            tv_service_name.setText(entity.getGoodsName());
        } else {
            tv_service_name.setText(R.string.none);
        }

        // A price of 0 or below shows as none rather than as a formatted zero; positive values go
        // through NumUtil.float2String.
        if (entity.getGoodsPrice() > 0.0F) {
            tv_service_price.setText(NumUtil.getInstance().float2String(entity.getGoodsPrice()));
        } else {
            tv_service_price.setText(R.string.none);
        }


        if (!TextUtils.isEmpty(entity.getGoodsDetail())) {
            // The detail text is HTML markup, so it is rendered through Html.fromHtml rather than
            // set as plain text.
            tv_service_content.setText(Html.fromHtml(entity.getGoodsDetail()));
        } else {
            tv_service_content.setText(R.string.none);
        }
    }
}
