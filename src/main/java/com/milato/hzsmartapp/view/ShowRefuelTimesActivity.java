/*
 * Shows a chart of monthly refuel counts for a chosen year for the vehicle given by the imei and
 * vin extras. refuelYearList asks the presenter for the selected year on every resume,
 * pull-to-refresh and year change, and showHistory or onError then end the refresh and loading
 * window. showHistory rebuilds datamap, keyed by zero-based month. It hands the chart one value
 * per month from January up to the current month, or to December for past years. When the chart
 * reports a selected index, showRefuelData shows that month's count and the count for the year.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.contract.ShowRefuelContract;
import com.milato.hzsmartapp.entity.OBDMonthEntity;
import com.milato.hzsmartapp.presenter.ShowRefuelPresenter;
import com.milato.hzsmartapp.support.HwRefreshHeader;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.support.OnChartViewListener;
import com.milato.hzsmartapp.support.ReFuelChartView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

/**
 * 功能描述:油耗分析-加油次数
 */

public class ShowRefuelTimesActivity extends BaseActivity implements ShowRefuelContract.IView, View.OnClickListener {

    private NaviView nv_title = null;
    private ReFuelChartView hlcv_refuel = null;
    private RelativeLayout rl_year_left = null;
    private RelativeLayout rl_year_right = null;
    private TextView tv_select_year    = null;
    private TextView    tv_month_times      = null;
    private TextView    tv_year_times       = null;

    private SmartRefreshLayout  srl_refuel  = null;
    private ShowRefuelContract.IPresenter mPresenter  = null;
    private Calendar                      mCalendar   = null;
    /**
     * Selected year; starts at the current year and is kept between 2012 and the current year by
     * the arrow handlers.
     */
    private int                           year        = 0;
    private int month = 0;
    private String imei = "";
    private String vin = "";
    private Bundle bundle = null;
    /**
     * Maps month index 0..11 (January is 0) to that month's entity; clearHistory seeds all twelve
     * keys with null before each fill.
     */
    private HashMap<Integer, OBDMonthEntity> datamap        = null;
    /**
     * Chart values with index 0 for January and one entry per month up to the last month shown.
     */
    private ArrayList<Float>                 oillist        = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_refuel_times_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        initView();
        initData();
    }

    private void initView() {
        nv_title = (NaviView) findViewById(R.id.nv_show_refuel_title);
        srl_refuel = (SmartRefreshLayout) findViewById(R.id.srl_refuel_container);
        hlcv_refuel = (ReFuelChartView) findViewById(R.id.hlcv_refuel);
        rl_year_left = (RelativeLayout) findViewById(R.id.rl_arrow_left_obd);
        rl_year_right = (RelativeLayout) findViewById(R.id.rl_arrow_right_obd);
        tv_select_year = (TextView) findViewById(R.id.tv_obd_time_year);
        tv_month_times = (TextView) findViewById(R.id.tv_mileage_current_month);
        tv_year_times = (TextView) findViewById(R.id.tv_mileage_current_year);
    }

    private void initData() {
        mCalendar = Calendar.getInstance();
        datamap = new HashMap<>();
        oillist = new ArrayList<>();
        year = mCalendar.get(Calendar.YEAR);
        bundle = getIntent().getExtras();
        if (bundle != null) {
            imei = bundle.getString("imei");
            vin = bundle.getString("vin");
        }

        // The year label resource holds a {0} placeholder that is replaced with the year number.
        tv_select_year.setText(getString(R.string.year).replace("{0}", String.valueOf(year)));

        srl_refuel.setRefreshHeader(new HwRefreshHeader(this));
        srl_refuel.setEnableRefresh(true);
        srl_refuel.setEnableLoadMore(false);
        srl_refuel.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refuelYearList();
            }
        });

        rl_year_left.setOnClickListener(this);
        rl_year_right.setOnClickListener(this);

        mPresenter = new ShowRefuelPresenter(this);

        nv_title.setCallback(new NaviViewCallback() {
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

        hlcv_refuel.setOnChartViewListener(new OnChartViewListener() {
            @Override
            public void changeItem(int index) {
                // The chart index lines up with the datamap key because oillist starts at January.
                showRefuelData(index);
            }
        });
    }

    /**
     * 设置每月数据
     */
    private void showRefuelData(int month) {
        OBDMonthEntity entity = datamap.get(month);
        if (entity != null) {
            tv_month_times.setText(String.valueOf(entity.getCurrentRecordAddoilTimes()));
        } else {
            tv_month_times.setText("0");
        }
        // The year figure comes from the current month's entity for the current year and from
        // December for past years; e.g. in May (Calendar.MONTH 4) key 4 is read.
        if (year == mCalendar.get(Calendar.YEAR)) {
            entity = datamap.get(mCalendar.get(Calendar.MONTH));
        } else {
            entity = datamap.get(11);
        }
        if (entity != null) {
            tv_year_times.setText(String.valueOf(entity.getAddoilTimes()));
        } else {
            tv_year_times.setText("0");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the data is fetched again whenever the user comes back to
        // the screen.
        refuelYearList();
    }

    @Override
    public void showHistory(ArrayList<OBDMonthEntity> result) {
        hide_Loading_Window_Delay();
        srl_refuel.finishRefresh();
        // Clearing first makes months missing from the new result read as null rather than keeping
        // data from the year shown before.
        clearHistory();
        if (result != null) {
            if (result.size() > 0) {
                for (OBDMonthEntity entity : result) {
                    // getStaticMonth is 1-based; subtracting one gives the Calendar-style key,
                    // e.g. month 3 goes to key 2.
                    datamap.put(entity.getStaticMonth() - 1, entity);
                }
                oillist.clear();
                int m = 11;
                //判断是否是今年
                if (year == mCalendar.get(Calendar.YEAR))
                    m = mCalendar.get(Calendar.MONTH);
                OBDMonthEntity entity = null;
                // Walks from the last month down to January, putting 0 for months without data,
                // and the reverse then gives January-first order; e.g. with April current (MONTH
                // 3) the chart gets four values, January to April, and a past year gets twelve.
                for (int i = m; i >= 0; i--) {
                    entity = datamap.get(i);
                    if (entity != null) {
                        oillist.add(Float.valueOf(entity.getCurrentRecordAddoilTimes()));
                    } else {
                        oillist.add(Float.valueOf(0.0f));
                    }
                }
                Collections.reverse(oillist);
                hlcv_refuel.setDataSource(oillist);
            } else {
                oillist.clear();
                // An empty result still gives the chart zeros for the same months, so the axis
                // covers the same range as with data.
                int m = 11;
                //判断是否是今年
                if (year == mCalendar.get(Calendar.YEAR))
                    m = mCalendar.get(Calendar.MONTH);
                for (int i = m; i >= 0; i--) {
                    oillist.add(Float.valueOf(0.0f));
                }
                hlcv_refuel.setDataSource(oillist);
            }
        }else {
            // A null result resets the chart and shows the latest month's figures, which read 0
            // because clearHistory left every key null.
            showRefuelData(year == mCalendar.get(Calendar.YEAR) ? mCalendar.get(Calendar.MONTH) : 11);
            hlcv_refuel.reset();
        }
    }

    @Override
    public void onError(int flag) {
        hide_Loading_Window_Delay();
        srl_refuel.finishRefresh();
        Toast.makeText(this, R.string.failed_to_get_data, Toast.LENGTH_SHORT).show();
        // datamap is not cleared here; only the chart is reset.
        hlcv_refuel.reset();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_arrow_left_obd) {
            // 2012 is the earliest year allowed; a step below it shows the time_limit hint
            // instead.
            if (year > 2012) {
                show_Loading_Window();
                year--;
                tv_select_year.setText(getString(R.string.year).replace("{0}", String.valueOf(year)));
                refuelYearList();
            } else {
                Toast.makeText(this, R.string.time_limit, Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.rl_arrow_right_obd) {
            int currentYear = mCalendar.get(Calendar.YEAR);
            // Years after the current one are refused, so no request is made for a future year.
            if (year < currentYear) {
                show_Loading_Window();
                year++;
                tv_select_year.setText(getString(R.string.year).replace("{0}", String.valueOf(year)));
                refuelYearList();
            } else {
                Toast.makeText(this, R.string.time_limit, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void clearHistory() {
        if (datamap != null) {
            datamap.clear();
            for (int i = 0; i < 12; i++) {
                // All twelve keys exist but map to null, so lookups for months without data return
                // null.
                datamap.put(i, null);
            }
        } else {
            datamap = new HashMap<>();
        }
    }

    public void refuelYearList() {
        // Uses the current year, imei and vin fields; results arrive through showHistory or
        // onError.
        mPresenter.queryRefuelList(year, imei, vin);
    }
}
