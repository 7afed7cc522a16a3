/*
 * Shows one vehicle's monthly driving distance for a chosen year, as a strip chart plus a year
 * total and a selected-month figure. The vehicle's imei and vin come from the fragment arguments.
 * The arrow buttons step the year between 2012 and the current year, and pull-to-refresh
 * re-requests the held year; both go through presenter.getHistoryWithYear, which answers with
 * showHistory or onError. showHistory rebuilds datamap, keyed by zero-based month, then builds
 * historylist with one value per shown month from January onward for the chart. The chart's
 * selection callback reads datamap back to fill in the month figure.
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
import com.milato.hzsmartapp.contract.MileageHistoryConstract;
import com.milato.hzsmartapp.entity.MileageOilYearEntity;
import com.milato.hzsmartapp.presenter.MileageHistoryPresenter;
import com.milato.hzsmartapp.support.HwRefreshHeader;
import com.milato.hzsmartapp.support.HwStripChartView;
import com.milato.hzsmartapp.support.OnChartViewListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

/**
 * year starts at the current calendar year and is the year every request and refresh uses. datamap
 * holds at most one record per zero-based month key 0..11, and historylist is the per-month series
 * handed to the chart.
 */
public class MileageHistoryFragment extends BaseFragment implements View.OnClickListener, MileageHistoryConstract.IView {

    //代表当前页面的上下文矢量
    private View mView = null;
    //代表查看前一年历史记录按钮
    private RelativeLayout ll_left_arrow = null;
    //代表查看下一年历史记录按钮
    private RelativeLayout ll_right_arrow = null;
    //时间实例
    private Calendar mCalendar = null;
    //代表当前年份TextView
    private TextView tv_year = null;
    //下拉刷新组件
    private SmartRefreshLayout srl_container = null;
    //历史里程记录页面表现层
    private MileageHistoryConstract.IPresenter mPresenter = null;
    //行驶里程历史记录月度表格组件
    private HwStripChartView hscv_history = null;
    //当前年份整数
    private int year = 0;
    //当前月份整数
    private int month = 0;
    //当前选择车辆的IMEI号
    private String imei = "";
    //当前选择车辆的车架号
    private String vin = "";
    //数据传递载体
    private Bundle bundle = null;
    //代表今年的行驶里程数据
    private TextView tv_year_mileage = null;
    //代表本月的行驶里程数据
    private TextView tv_month_mileage = null;
    //格式化工具
    private DecimalFormat format = null;
    //历史记录里程中的月度最大值
    private float maxMonthMileage = 0f;
    //历史记录数据历史
    private HashMap<Integer, MileageOilYearEntity> datamap = null;
    //展示给用户的数据记录
    private ArrayList<Float> historylist = null;

    //生命周期函数
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //基类
        super.onCreate(savedInstanceState);
        //初始化时间实例
        mCalendar = Calendar.getInstance();
        //初始化格式化工具
        format = new DecimalFormat("#0.0");
        //获取年
        year = mCalendar.get(Calendar.YEAR);
        //获取月
        month = mCalendar.get(Calendar.MONTH);
        //获取传递数据
        bundle = getArguments();
        // Without arguments imei and vin stay empty strings; Bundle.getString returns null for a
        // missing key, so a bundle lacking them sets null.
        if(bundle != null) {
            //获取IMEI
            imei = bundle.getString("imei");
            //获取VIN
            vin = bundle.getString("vin");
        }
        //新建历史表格数据历史记录对象
        datamap = new HashMap<>();
        //新建发给视图呈现的数据列表
        historylist = new ArrayList<>();
    }

    //生命周期函数
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //让布局文件生效
        mView = inflater.inflate(R.layout.mileage_history_layout, container, false);
        //初始化布局内容
        initView();
        //初始化内容
        initData();
        //返回呈现矢量
        return mView;
    }

    //初始化布局内容
    private void initView() {
        //左边控制按钮
        ll_left_arrow = mView.findViewById(R.id.rl_arrow_left_obd);
        //为左边控制按钮注册行为监听器
        ll_left_arrow.setOnClickListener(this);
        //右边控制按钮
        ll_right_arrow = mView.findViewById(R.id.rl_arrow_right_obd);
        //为右边控制按钮注册行为监听器
        ll_right_arrow.setOnClickListener(this);
        //展示年份的text view
        tv_year = mView.findViewById(R.id.tv_obd_time_year);
        //车辆行驶历史数据记录容器
        srl_container = mView.findViewById(R.id.srl_mileage_history_container);
        //今年行驶里程数据
        tv_year_mileage = mView.findViewById(R.id.tv_mileage_current_year);
        //当月行驶里程数据
        tv_month_mileage = mView.findViewById(R.id.tv_mileage_current_month);
        //里程历史记录表格组件
        hscv_history = mView.findViewById(R.id.hscv_mileage_history);
    }

    //初始化内容
    private void initData() {
        //创建并初始化页面表现层
        mPresenter = new MileageHistoryPresenter(this);
        //初始化展示年
        tv_year.setText(getString(R.string.year).replace("{0}", String.valueOf(year)));
        //添加华为风格下拉刷新
        srl_container.setRefreshHeader(new HwRefreshHeader(getActivity()));
        //允许下拉刷新
        srl_container.setEnableRefresh(true);
        //关闭上拉加载更多
        srl_container.setEnableLoadMore(false);
        //设置行为监听器，主要用于下拉刷新，按当前选择的年份重新请求
        srl_container.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {}

            // Refresh reloads the year currently displayed, not the calendar year; unlike the
            // arrows it shows no loading window, since the refresh header already shows progress.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉，刷新历史里程记录
                mPresenter.getHistoryWithYear(year, imei, vin);
            }
        });

        //行驶里程历史表组件元素生效回调
        hscv_history.setOnChartViewListener(new OnChartViewListener() {
            // The index is used as a zero-based month, matching both the datamap keys (staticMonth
            // - 1) and the January-first order of historylist, so index 2 reads the record whose
            // staticMonth is 3.
            @Override
            public void changeItem(int index) {
                //按照当前选择的月份元素展示当月行驶里程
                //数据与页面同步
                MileageOilYearEntity data = datamap.get(index);
                // After clearHistory every month key exists with a null value, so a month without
                // a record shows 0.0. The "#0.0" pattern keeps one decimal, so 1234.56 is shown as
                // 1234.6.
                if(data != null) {
                    //填充所选月份的数值
                    String lastmileage = format.format(data.getCurrentRecordTotalKm());
                    tv_month_mileage.setText(lastmileage);
                }else {
                    String lastmileage = format.format(0.0);
                    tv_month_mileage.setText(lastmileage);
                }
            }
        });
    }

    //行为监听器
    @Override
    public void onClick(View view) {
        //左边控制按钮
        if(view.getId() == R.id.rl_arrow_left_obd) {
            //限制里程计信息最早只能查询到2012年
            if(year > 2012) {
                //显示进度环动画
                ((BaseActivity)getActivity()).show_Loading_Window();
                //年份自减
                year--;
                //更改TextView显示年份
                tv_year.setText(getString(R.string.year).replace("{0}", String.valueOf(year)));
                //请求历史数据
                getHistory();
            }else {
                //展示限制文本信息
                Toast.makeText(getActivity(), R.string.time_limit, Toast.LENGTH_SHORT).show();
            }
        } else if(view.getId() == R.id.rl_arrow_right_obd) {
            //右边控制按钮
            //获取今天的年份
            int cyear = mCalendar.get(Calendar.YEAR);
            //只允许加载到今年
            if(year < cyear) {
                //显示进度环动画
                ((BaseActivity)getActivity()).show_Loading_Window();
                //年份自增
                year++;
                //更改TextView显示年份
                tv_year.setText(getString(R.string.year).replace("{0}", String.valueOf(year)));
                //请求历史数据
                getHistory();
            }else {
                //展示限制文本信息
                Toast.makeText(getActivity(), R.string.time_limit, Toast.LENGTH_SHORT).show();
            }
        }
    }

    //展示历史记录
    @Override
    public void showHistory(ArrayList<MileageOilYearEntity> list) {
        //当前Activity处于活跃状态中
        if((getActivity() != null && !getActivity().isDestroyed())) {
            //结束进度环动画
            ((BaseActivity)getActivity()).hide_Loading_Window_Delay();
            //结束刷新
            srl_container.finishRefresh();
            //清空数据
            clearHistory();
            //清空最大值
            maxMonthMileage = 0f;
            //判断是否有数据返回
            if(list != null) {
                // The year figure is read from the first entry's getTotalKm and the month figure
                // from the last entry's getCurrentRecordTotalKm, so the list order decides which
                // month is shown first.
                if(list.size() > 0) {
                    //有历史记录
                    //集合长度
                    int len = list.size();
                    //填充年度行驶里程
                    String yearmileage = format.format(list.get(0).getTotalKm());
                    tv_year_mileage.setText(yearmileage);
                    //填充月度行驶里程
                    String lastmileage = format.format(list.get(len - 1).getCurrentRecordTotalKm());
                    // The loop below also finds the largest monthly value, which the chart gets as
                    // its scale through setMaxItem.
                    tv_month_mileage.setText(lastmileage);

                    //数据经过盘点，数据存储到历史记录数据之中
                    for(MileageOilYearEntity item : list) {
                        //测试一下是否是月数据最大值
                        if(item.getCurrentRecordTotalKm() > maxMonthMileage) {
                            //更新数据
                            maxMonthMileage = item.getCurrentRecordTotalKm();
                        }
                        //存储到datamap中
                        datamap.put(item.getStaticMonth() - 1, item);
                    }
                    //传递月度参考最大值给组件
                    hscv_history.setMaxItem(maxMonthMileage);
                    //清空展示面板数据记录集合
                    historylist.clear();
                    //盘点数据
                    int i = 11;
                    // For a past year the series covers all twelve months (11 down to 0). For the
                    // current year it starts at Calendar.MONTH, which is zero-based, so at month
                    // index 4 the chart gets five values. Records stored for later months stay in
                    // datamap and in the maximum but are not drawn.
                    if(year == mCalendar.get(Calendar.YEAR)) {
                        //今年只记录到本月的数据
                        i = mCalendar.get(Calendar.MONTH);
                    }
                    // The series is filled from the last shown month back to January and reversed
                    // afterwards. For a past year whose only record has staticMonth 3, the result
                    // is twelve values with that record's distance at index 2 and 0 everywhere
                    // else.
                    for(;i >= 0;--i) {
                        MileageOilYearEntity item = datamap.get(i);
                        if(item != null) {
                            //存入数据
                            historylist.add(item.getCurrentRecordTotalKm());
                        }else {
                            //数据为空
                            //填充默认没有数据填充值(0)
                            historylist.add(0f);
                        }
                    }
                    //倒序好，还原数据
                    Collections.reverse(historylist);
                    //传递数据给表格组件
                    hscv_history.setDataSource(historylist);
                }else {
                    //无历史记录
                    //传递月度参考最大值给组件
                    hscv_history.setMaxItem(maxMonthMileage);
                    //清空展示面板数据记录集合
                    historylist.clear();
                    //盘点数据
                    int i = 11;
                    // With an empty list the chart still gets one zero per shown month, using the
                    // same month count as above, and a maximum of 0.
                    if(year == mCalendar.get(Calendar.YEAR)) {
                        //今年只记录到本月的数据
                        i = mCalendar.get(Calendar.MONTH);
                    }
                    for(;i >= 0;--i) {
                        //数据为空
                        //填充默认没有数据填充值(0)
                        historylist.add(0f);
                    }
                    //传递数据给表格组件
                    hscv_history.setDataSource(historylist);
                    //填充年度行驶里程
                    String yearmileage = format.format(0.0);
                    tv_year_mileage.setText(yearmileage);
                    //填充月度行驶里程
                    String lastmileage = format.format(0.0);
                    tv_month_mileage.setText(lastmileage);
                }
            }else {
                //无数据
                //填充年度行驶里程
                String yearmileage = format.format(0.0);
                // A null list zeroes both figures and resets the chart without rebuilding
                // historylist; datamap was already cleared, so selecting a month shows 0.0.
                tv_year_mileage.setText(yearmileage);
                //填充月度行驶里程
                String lastmileage = format.format(0.0);
                tv_month_mileage.setText(lastmileage);
                //数据复位
                hscv_history.reset();
            }
        }
    }

    //请求错误监听器
    @Override
    public void onError(int code) {
        ((BaseActivity)getActivity()).hide_Loading_Window_Delay();
        //刷新停止
        srl_container.finishRefresh();
        //显示错误提示信息
        Toast.makeText(getActivity(), R.string.failed_to_get_data, Toast.LENGTH_SHORT).show();
        //数据复位
        hscv_history.reset();
    }

    //生命周期函数
    @Override
    public void onDestroy() {
        //基类
        super.onDestroy();
        //刷新停止
        srl_container.finishRefresh();
        //析构表现层
        mPresenter.onDestory();
    }

    //获取历史数据
    public void getHistory() {
        // Requests the held year, so callers change year before calling; the result arrives later
        // in showHistory or onError.
        showHository(year);
    }

    //展示历史记录
    public void showHository(int year) {
        //里程计历史请求
        mPresenter.getHistoryWithYear(year, imei, vin);
    }

    //清空历史数据
    private void clearHistory() {
        // The map is cleared, then refilled with null for keys 0..11, so it always holds twelve
        // entries and any month lookup finds a key.
        if(datamap != null) {
            datamap.clear();
            for(int i=0;i<12;++i) {
                datamap.put(i, null);
            }
        }else {
            // A missing map is recreated empty, without the twelve null keys.
            datamap = new HashMap<>();
        }
    }
}
