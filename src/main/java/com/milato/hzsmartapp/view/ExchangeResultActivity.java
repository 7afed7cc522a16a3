/*
 * Shows a static exchange-result screen that does nothing but close through the top navigation's
 * left button.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.view.View;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;

public class ExchangeResultActivity extends BaseActivity
{
    /**
     * 顶部导航
     */
    private NaviView nv_top = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchange_result_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        initView();
        initData();
    }

    /**
     * 初始化界面控件
     */
    private void initView()
    {
        // The view id is used exactly as it is spelled in the layout.
        nv_top = findViewById(R.id.nv_axchange_result_top);
    }

    /**
     * 初始化数据以及点击事件
     */
    private void initData()
    {
        // Only the left button does something; middle and right taps are ignored.
        nv_top.setCallback(new NaviViewCallback()
        {
            @Override
            public void onLeftClick(View v)
            {
                finish();
            }

            @Override
            public void onMiddleClick(View v)
            {

            }

            @Override
            public void onRightClick(View v)
            {

            }
        });
    }

}
