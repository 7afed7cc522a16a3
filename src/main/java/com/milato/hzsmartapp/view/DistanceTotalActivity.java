/*
 * Sets up a full-screen page with a light status bar and a fixed two-tab header for distance
 * history and distance ranking.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.milato.hzsmartapp.base.BaseActivity;

@Deprecated
public class DistanceTotalActivity extends BaseActivity {
    private TabLayout tl_head=null;

    private String[] titles = new String[2];


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.distance_total_layout);

        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this,true);
        setRootLayoutPadding();

        initView();
        initData();

    }

    private void initView() {
        tl_head=findViewById(R.id.tl_distance_total);
        // MODE_FIXED spreads the two tabs evenly across the width instead of letting them scroll.
        tl_head.setTabMode(TabLayout.MODE_FIXED);

        TabLayout.Tab tabHistory = tl_head.newTab();
        tabHistory.setText(R.string.distance_history);

        TabLayout.Tab tabRank = tl_head.newTab();
        tabRank.setText(R.string.distance_rank);

        // Added in this order, history sits at position 0 and ranking at position 1, and the first
        // tab added becomes the selected one.
        tl_head.addTab(tabHistory);
        tl_head.addTab(tabRank);

    }




    private void initData() {

    }
}
