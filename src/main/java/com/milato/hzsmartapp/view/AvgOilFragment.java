/*
 * Shows one vehicle's fuel figure for each month of a selected year as a line chart, plus a text
 * value for one chosen month. The year starts at the current year. The arrow buttons change it and
 * pull-to-refresh reloads it, and each path asks the presenter for that year using the imei and
 * vin from the arguments. The presenter answers through showOilChart or onError, which stop the
 * progress indicators and redraw. showOilChart fills datamap by zero-based month, and the chart's
 * item listener reads the same map, so both rely on that one indexing.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.base.BaseFragment;
import com.milato.hzsmartapp.contract.AvgOilConstract;
import com.milato.hzsmartapp.entity.MileageOilYearEntity;
import com.milato.hzsmartapp.presenter.AvgOilPresenter;
import com.milato.hzsmartapp.support.HwLinearChartView;
import com.milato.hzsmartapp.support.HwRefreshHeader;
import com.milato.hzsmartapp.support.OnChartViewListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

public class AvgOilFragment extends BaseFragment implements View.OnClickListener, AvgOilConstract.IView {

    private View mView = null;
    private RelativeLayout ll_left_arrow = null;
    private RelativeLayout ll_right_arrow = null;
    /**
     * Captured once in onCreate, so the current year and month it reports stay fixed for the life
     * of the fragment.
     */
    private Calendar mCalendar = null;
    private TextView tv_year = null;
    private SmartRefreshLayout srl_container = null;
    private AvgOilConstract.IPresenter mPresenter = null;
    private HwLinearChartView hlcv_oil = null;
    /**
     * Year being shown and requested; onClick keeps it between 2012 and the year held by
     * mCalendar.
     */
    private int year = 0;
    private int month = 0;
    private String imei = "";
    private String vin = "";
    private Bundle bundle = null;
    private TextView tv_avg_mileage = null;
    private DecimalFormat format = null;
    /**
     * Highest value in the last non-empty response, passed to the chart as its maximum; reset to 0
     * on every response.
     */
    private float maxMonthMileage = 0;
    /**
     * Keyed by staticMonth - 1, the same zero-based scale as Calendar.MONTH used when building
     * oillist and as the chart item index; clearHistory refills keys 0 to 11 with null before each
     * response.
     */
    private HashMap<Integer, MileageOilYearEntity> datamap = null;
    /**
     * Chart series in ascending month order, holding one value per month displayed.
     */
    private ArrayList<Float> oillist = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCalendar = Calendar.getInstance();
        // One digit after the point and at least one before it, so 0 prints as "0.0".
        format = new DecimalFormat("#0.0");
        year = mCalendar.get(Calendar.YEAR);
        month = mCalendar.get(Calendar.MONTH);
        bundle = getArguments();
        // Without arguments, imei and vin keep their empty defaults.
        if (bundle != null) {
            imei = bundle.getString("imei");
            vin = bundle.getString("vin");
        }

        datamap = new HashMap<>();
        oillist = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.avg_mileage_layout, container, false);
        initView();
        initData();
        return mView;
    }

    private void initView() {
        ll_left_arrow = mView.findViewById(R.id.rl_arrow_left_obd);
        ll_left_arrow.setOnClickListener(this);
        ll_right_arrow = mView.findViewById(R.id.rl_arrow_right_obd);
        ll_right_arrow.setOnClickListener(this);
        tv_year = mView.findViewById(R.id.tv_obd_time_year);
        srl_container = mView.findViewById(R.id.srl_avg_oil_container);
        tv_avg_mileage = mView.findViewById(R.id.tv_avg_mileage_current_year);
        hlcv_oil = mView.findViewById(R.id.hlcv_avg_oil);
    }

    private void initData() {
        mPresenter = new AvgOilPresenter(this);
        // The year string resource holds a "{0}" placeholder that is replaced with the year
        // number.
        tv_year.setText(getString(R.string.year).replace("{0}", String.valueOf(year)));
        srl_container.setRefreshHeader(new HwRefreshHeader(getActivity()));
        srl_container.setEnableRefresh(true);
        srl_container.setEnableLoadMore(false);
        srl_container.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads the year currently shown; this is the same request that requestAvgOil
                // makes.
                mPresenter.avgOilListWithYear(imei, vin, year);
            }
        });
        hlcv_oil.setOnChartViewListener(new OnChartViewListener() {
            @Override
            public void changeItem(int index) {
                // The chart index is used directly as the map key, so index 2 finds the entity
                // whose staticMonth is 3; months with no data (null after clearHistory) show 0.0.
                MileageOilYearEntity entity = datamap.get(index);
                if (entity != null) {
                    String lastmileage = format.format(entity.getCurrentRecordOilWearHundredKm());
                    tv_avg_mileage.setText(lastmileage);
                } else {
                    String lastmileage = format.format(0);
                    tv_avg_mileage.setText(lastmileage);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_arrow_left_obd) {
            // The left arrow steps back one year and stops at 2012; at 2012 it shows a limit toast
            // instead.
            if (year > 2012) {
                ((BaseActivity) getActivity()).show_Loading_Window();
                year--;
                tv_year.setText(getString(R.string.year).replace("{0}", String.valueOf(year)));
                requestAvgOil();
            } else {
                Toast.makeText(getActivity(), R.string.time_limit, Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.rl_arrow_right_obd) {
            // The right arrow cannot go past the year in mCalendar, which was fixed at creation.
            int currentYear = mCalendar.get(Calendar.YEAR);
            if (year < currentYear) {
                ((BaseActivity) getActivity()).show_Loading_Window();
                year++;
                tv_year.setText(getString(R.string.year).replace("{0}", String.valueOf(year)));
                requestAvgOil();
            } else {
                Toast.makeText(getActivity(), R.string.time_limit, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showOilChart(ArrayList<MileageOilYearEntity> list) {
        ((BaseActivity) getActivity()).hide_Loading_Window_Delay();
        srl_container.finishRefresh();
        // Clears the previous year's entries, so months missing from this response read as null
        // instead of old data.
        clearHistory();
        maxMonthMileage = 0;
        if (list != null) {
            if (list.size() > 0) {
                int len = list.size();
                // The headline figure comes from the last element in delivery order, which is not
                // necessarily the latest month.
                String lastmileage = format.format(list.get(len - 1).getCurrentRecordOilWearHundredKm());
                tv_avg_mileage.setText(lastmileage);
                for (MileageOilYearEntity entity : list) {
                    if (entity.getCurrentRecordOilWearHundredKm() > maxMonthMileage) {
                        maxMonthMileage = entity.getCurrentRecordOilWearHundredKm();
                    }
                    // A later entity with the same staticMonth replaces an earlier one in the map,
                    // although both took part in the maximum.
                    datamap.put(entity.getStaticMonth() - 1, entity);
                }
                hlcv_oil.setMaxItem(maxMonthMileage);
                oillist.clear();
                // one value per month, up to the current month when showing the current year
                int m = 11;
                if (year == mCalendar.get(Calendar.YEAR)) {
                    m = mCalendar.get(Calendar.MONTH);
                }
                // Walking from m down to 0 and then reversing puts month 0 first; when
                // Calendar.MONTH is 4, the list holds five values for months 0 to 4, with 0f where
                // no entity exists.
                for (; m >= 0; m--) {
                    MileageOilYearEntity entity = datamap.get(m);
                    if (entity != null) {
                        oillist.add(entity.getCurrentRecordOilWearHundredKm());
                    } else {
                        oillist.add(0f);
                    }
                }
                Collections.reverse(oillist);
                hlcv_oil.setDataSource(oillist);
            } else {
                // An empty response still draws a zero line over the same month range, with a
                // maximum of 0.
                hlcv_oil.setMaxItem(maxMonthMileage);
                oillist.clear();
                int m = 11;
                if (year == mCalendar.get(Calendar.YEAR)) {
                    m = mCalendar.get(Calendar.MONTH);
                }
                for (; m >= 0; m--) {
                    oillist.add(0f);
                }
                hlcv_oil.setDataSource(oillist);
                String lastmileage = format.format(0);
                tv_avg_mileage.setText(lastmileage);
            }
        } else {
            // A null response shows 0.0 and resets the chart rather than drawing zeros.
            String lastmileage = format.format(0);
            tv_avg_mileage.setText(lastmileage);
            hlcv_oil.reset();
        }
    }

    @Override
    public void onError(int code) {
        ((BaseActivity) getActivity()).hide_Loading_Window_Delay();
        srl_container.finishRefresh();
        Toast.makeText(getActivity(), R.string.failed_to_get_data, Toast.LENGTH_SHORT).show();
        // Only the chart is reset; the text figure and datamap keep their previous values.
        hlcv_oil.reset();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        srl_container.finishRefresh();
        // The refresh header is stopped first, then the presenter's onDestory is called.
        mPresenter.onDestory();
    }

    public void requestAvgOil() {
        // Uses the field year; avgOilListWithYear's parameter shadows it, so that method can
        // request any year without changing the label.
        avgOilListWithYear(year);
    }

    public void avgOilListWithYear(int year) {
        mPresenter.avgOilListWithYear(imei, vin, year);
    }

    private void clearHistory() {
        if (datamap != null) {
            datamap.clear();
            // Keys 0 to 11 are stored with null values, so get returns null for months without
            // data. A new map is created only if datamap is null, which happens only before
            // onCreate has run.
            for (int i = 0; i < 12; i++) {
                datamap.put(i, null);
            }
        } else {
            datamap = new HashMap<>();
        }
    }
}
