/*
 * Hosts two tabs, mileage history and mileage ranking, paged by a MyTitlePagerAdapter and linked
 * to a TabLayout. onCreate reads the imei and vin extras, using "" when either is missing, and
 * hands both to both fragments in one Bundle. Data is not requested in onCreate: the first
 * window-focus event shows the loading window and calls the history fragment's getHistory and the
 * rank fragment's requestList once, guarded by isFrist.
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

public class TotalMileageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 存放历史里程的对象
     */
    private BaseFragment mileageHistoryFragment = null;

    /**
     * 存放里程排名的对象
     */
    private BaseFragment mileageRankFragment = null;

    /**
     * 存放fragment的list对象
     */
    private ArrayList<BaseFragment> list = null;
    /**
     * 存放viewpager的对象
     */
    private HzNoScrollViewpager vp_fragment = null;
    /**
     * 存放标题的对象
     */
    private String[] title = null;
    /**
     * 存放适配器的对象
     */
    private MyTitlePagerAdapter myPagerAdapter = null;

    /**
     * 存放titlelayout的对象
     */
    private TabLayout tl_titles = null;

    /**
     * 存放导航条的对象
     */
    private NaviView nv_top = null;

    /**
     * 存放是否为第一次加载
     */
    private boolean isFrist = true;

    /**
     *存放传递imei值的对象
     */
    private String imei = "";

    /**
     *存放传递vin值的对象
     */
    private String vin = "";

    /**
     * 生命周期方法
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.total_mileage_layout);//设置view
        DeviceTools.setFullScreen(this);//设置全屏
        DeviceTools.setLightStatusBar(this, true);//设置状态为浅色模式
        // Pads the root layout, since the full-screen mode set just above lets content reach the
        // status bar area.
        setRootLayoutPadding();//设置padding
        imei = getIntent().getStringExtra("imei");
        vin = getIntent().getStringExtra("vin");
        // Missing extras become empty strings, so both fragments always get non-null imei and vin
        // arguments.
        if(imei==null){
            imei = "";
        }
        if(vin==null){
            vin = "";
        }
        initView();//初始化view
        initData();//初始化数据
    }

    /**
     * 初始化view
     */
    private void initView() {
        vp_fragment = (HzNoScrollViewpager) findViewById(R.id.vp_obd_mileage_page);//初始化viewpager
        tl_titles = (TabLayout) findViewById(R.id.tl_total_mileage_titles);//初始化titles
        nv_top = (NaviView) findViewById(R.id.nv_total_mileage_top);
        nv_top.setCallback(new NaviViewCallback() {
            /**
             * 左点击事件
             * @param view
             */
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
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The same Bundle object is given to both fragments as their arguments.
        Bundle bundle  = new Bundle();
        bundle.putString("imei",imei);
        bundle.putString("vin",vin);

        mileageHistoryFragment = new MileageHistoryFragment();//初始化历史里程
        mileageHistoryFragment.setArguments(bundle);
        mileageRankFragment = new MileageRankFragment();//初始化里程排行
        mileageRankFragment.setArguments(bundle);
        list = new ArrayList<>();//初始化list
        list.add(mileageHistoryFragment);
        list.add(mileageRankFragment);
        /*确定标题**/
        title = new String[2];
        title[0] = getString(R.string.distance_history);
        title[1] = getString(R.string.distance_rank);
        myPagerAdapter = new MyTitlePagerAdapter(getSupportFragmentManager(), list, title);//初始化adapter
        vp_fragment.setAdapter(myPagerAdapter);//设置适配器
        // Builds the tabs from the adapter's page titles and keeps tab selection and the pager in
        // step.
        tl_titles.setupWithViewPager(vp_fragment);//设置关联到title中
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // onWindowFocusChanged fires on every focus gain and loss, so the flag makes the first
        // load run only once. The casts rely on initData having created these exact fragment
        // types.
        if(isFrist){
            /*第一次时显示loading并去请求**/
            isFrist = false;
            show_Loading_Window();
            ((MileageHistoryFragment)mileageHistoryFragment).getHistory();
            ((MileageRankFragment)mileageRankFragment).requestList();
        }
    }

    @Override
    public void onClick(View view) {

    }
}
