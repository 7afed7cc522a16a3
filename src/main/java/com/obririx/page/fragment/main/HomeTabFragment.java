/*
 * Acts as a home menu whose three text entries each open a separate remote-feature activity. The
 * views are looked up in findViews, then given this fragment as their click listener in initView,
 * and onClick maps each view id to its activity.
 */
package com.obririx.page.fragment.main;

import android.view.View;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.remote.CarMonitorActivity;
import com.obririx.page.activity.remote.DeviceManagerActivity;
import com.obririx.page.activity.remote.LocationServiceActivity;
import com.obririx.page.fragment.BaseFragment;

public class HomeTabFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Filled in findViews, which has to run before initView sets their listeners.
     */
    TextView deviceManagerTv,locationServiceTv,carMonitorTv;

    @Override
    protected int getContentViewId() {
        return R.layout.hz_home_tab_fragment;
    }

    @Override
    protected void findViews(View view) {
        // The base lookup runs first, then the three menu entries are found in the layout.
        super.findViews(view);
        deviceManagerTv = (TextView) view.findViewById(R.id.tv_device_manager);
        locationServiceTv = (TextView) view.findViewById(R.id.tv_location_service);
        carMonitorTv = (TextView) view.findViewById(R.id.tv_car_monitor);
    }

    @Override
    protected void initView(View view) {
        // Keeps BaseFragment's setup, then routes all three entries to onClick.
        super.initView(view);
        deviceManagerTv.setOnClickListener(this);
        locationServiceTv.setOnClickListener(this);
        carMonitorTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each id opens its own activity through the BaseFragment helper. Other ids are ignored.
        switch (v.getId()) {
            case R.id.tv_car_monitor:
                startActivity(CarMonitorActivity.class);
                break;
            case R.id.tv_device_manager:
                startActivity(DeviceManagerActivity.class);
                break;
            case R.id.tv_location_service:
                startActivity(LocationServiceActivity.class);
                break;
        }
    }
}
