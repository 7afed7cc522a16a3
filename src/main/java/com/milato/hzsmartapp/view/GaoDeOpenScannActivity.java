package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.ToastUtil;
import com.milato.hzsmartapp.base.BaseActivity;

/**
 * 高德扫码提示界面: reached once the DVR is connected and its time synchronised. The user opens
 * the Gaode map app and scans the code that the DVR shows to bind it there.
 */
public class GaoDeOpenScannActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gaode_open_scann_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_open_gaode_map).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_open_gaode_map) {
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.autonavi.minimap");
            if (intent != null) {
                startActivity(intent);
                finish();
            } else {
                ToastUtil.toast(R.string.uninstall_gaode_map);
            }
        }
    }
}
