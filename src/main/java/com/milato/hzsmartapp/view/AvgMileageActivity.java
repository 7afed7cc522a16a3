/*
 * Hosts two fragments, a current-month page and a ranking page, in a tab strip over a
 * HzNoScrollViewpager. Both get the imei and vin passed to this activity. The first time the
 * window gains focus, a loading window is shown and each fragment's request is started once.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.milato.hzsmartapp.adapter.MyTitlePagerAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.base.BaseFragment;
import com.milato.hzsmartapp.support.HzNoScrollViewpager;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;

import java.util.ArrayList;

public class AvgMileageActivity extends BaseActivity implements View.OnClickListener {

    private BaseFragment avgOilFragment = null;
    private BaseFragment avgOilRankFragment = null;

    private ArrayList<BaseFragment> list = null;
    private HzNoScrollViewpager vp_fragment = null;
    private String[] title = null;
    private MyTitlePagerAdapter myPagerAdapter = null;
    private TabLayout tl_titles = null;

    private NaviView nv_top = null;

    /**
     * Keeps the fragment requests in onWindowFocusChanged to the first focus gain, so later focus
     * changes do not reload.
     */
    private boolean isFrist = true;

    private String imei = "";
    private String vin = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.total_mileage_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        setRootLayoutPadding();

        // Missing extras become empty strings, so both fragments always receive non-null imei and
        // vin values.
        imei = getIntent().getStringExtra("imei");
        vin = getIntent().getStringExtra("vin");
        if (imei == null) {
            imei = "";
        }
        if (vin == null) {
            vin = "";
        }
        initView();
        initData();
    }

    private void initView() {
        vp_fragment = (HzNoScrollViewpager) findViewById(R.id.vp_obd_mileage_page);
        tl_titles = (TabLayout) findViewById(R.id.tl_total_mileage_titles);
        nv_top = (NaviView) findViewById(R.id.nv_total_mileage_top);

        nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View v) {
                AvgMileageActivity.this.finish();
            }

            @Override
            public void onMiddleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    private void initData() {
        // One Bundle is shared as the arguments of both fragments.
        Bundle bundle = new Bundle();
        bundle.putString("imei", imei);
        bundle.putString("vin", vin);

        avgOilFragment = new AvgOilFragment();
        avgOilFragment.setArguments(bundle);
        avgOilRankFragment = new AvgOilRankFragment();
        avgOilRankFragment.setArguments(bundle);

        list = new ArrayList<>();
        list.add(avgOilFragment);
        list.add(avgOilRankFragment);
        title = new String[2];
        title[0] = getString(R.string.current_month_avg_oil);
        title[1] = getString(R.string.rank_month_avg_oil);
        // The adapter pairs list entries and titles by index, so the two must stay in the same
        // order.
        myPagerAdapter = new MyTitlePagerAdapter(getSupportFragmentManager(), list, title);
        vp_fragment.setAdapter(myPagerAdapter);
        tl_titles.setupWithViewPager(vp_fragment);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (isFrist) {
            isFrist = false;
            show_Loading_Window();
            ((AvgOilFragment) avgOilFragment).requestAvgOil();
            ((AvgOilRankFragment) avgOilRankFragment).requestList();
        }
    }
}
