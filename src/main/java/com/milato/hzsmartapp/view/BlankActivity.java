/*
 * Shows an empty page with only a navigation bar; its left button closes the activity, and the
 * middle and right buttons do nothing.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.view.View;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;

public class BlankActivity extends BaseActivity {
    private NaviView nv_top = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        setContentView(R.layout.blank_layout);

        initView();
    }

    private void initView()
    {
        // The bar is looked up after setContentView, which must run first or findViewById would
        // not find it.
        this.nv_top = (NaviView) this.findViewById(R.id.nv_blank_top);
        this.nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View v) {
                // Finishing returns to whichever screen started this one.
                BlankActivity.this.finish();
            }

            @Override
            public void onMiddleClick(View v) {
                
            }

            @Override
            public void onRightClick(View v) {
                
            }
        });
    }
}
