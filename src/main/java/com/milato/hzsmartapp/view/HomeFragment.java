/*
 * Builds the home screen: a rotating ad banner with its own checkbox indicators, a horizontal list
 * of recommended articles, and tiles that open feature screens. Data comes from the presenter
 * created in onCreate. Requests are sent in onActivityCreated and again on pull-to-refresh, and
 * the presenter answers through showBanner, showTopicList, onError or showOrderList, which stop
 * the refresh spinner and fill the views. initView must run before addIndicator, because
 * addIndicator uses ll_indicator, which initView looks up. Clicks store their view id and intent
 * in fields, so the EventBus socket-status handler can later repeat the last requested action.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.iot.ilop.demo.page.bean.DeviceInfoBean;
import com.obririx.entity.AlarmData;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.dvr.PhoneFilesListActivity;
import com.obririx.page.activity.remote.CarMonitorActivity;
import com.obririx.page.activity.remote.DeviceManagerActivity;
import com.obririx.page.activity.remote.LocationServiceActivity;
import com.obririx.page.activity.remote.WarningMessageActivity;
import com.obririx.socket.SocketClientDemo;
import com.obririx.socket.SocketUtil;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.UserInfoHelper;
import com.obririx.utils.net.RemoteLiveService;
import com.obririx.utils.sharepreference.SpUtil;
import com.milato.hzsmartapp.adapter.AdapterCallback;
import com.milato.hzsmartapp.adapter.RecommendAdapter;
import com.milato.hzsmartapp.base.BaseFragment;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.contract.HomeContract;
import com.milato.hzsmartapp.entity.ADEntity;
import com.milato.hzsmartapp.entity.AdvisoryEntity;
import com.milato.hzsmartapp.entity.HZOrderInfoEntity;
import com.milato.hzsmartapp.presenter.HomePresenter;
import com.milato.hzsmartapp.support.HwItemDecoration;
import com.milato.hzsmartapp.support.HwRefreshHeader;
import com.milato.hzsmartapp.util.GlideImageLoader;
import com.milato.hzsmartapp.util.UnitConverter;
import com.milato.hzsmartapp.util.XPopwindowUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 首页Fragment
 */
public class HomeFragment extends BaseFragment implements HomeContract.IView, View.OnClickListener, OnRefreshLoadMoreListener {

    private View mRootView = null; //显示的view
    private Banner banner_home = null; //广告轮播
    /**
     * List handed to banner_home.setImages; addIndicator builds one indicator per entry, so its
     * size must match the banner's page count for page positions to line up with indicators.
     */
    private ArrayList<String> images = null; //轮播数据源
    /**
     * One CheckBox per banner page; changeIndicatorCheck checks only the box whose index equals
     * the selected page.
     */
    private ArrayList<CheckBox> mIndicator = null; //指示器集合
    /**
     * A single LayoutParams object shared by every indicator box; addIndicator sets its margins on
     * each pass.
     */
    private LinearLayout.LayoutParams mParams = null;
    private LinearLayout ll_indicator = null; //轮播指示器父布局
    private HomeContract.IPresenter mHomePresenter = null; //首页业务逻辑
    private ConstraintLayout cl_assistant = null; //车辆助手
    private ConstraintLayout cl_location_service = null; //地理围栏
    private ConstraintLayout cl_car_monitor = null; //车辆监控
    private ConstraintLayout cl_device_manager = null; //设备管理
    private ConstraintLayout findCarCl = null; //寻找车辆
    private ConstraintLayout phoneFileCl = null; //手机文件
    private ConstraintLayout cl_sos_help = null; //SOS救援
    private ConstraintLayout cl_insuance_service = null; //丢车保障
    private ScrollView sv_move = null; //滑动布局
    private ConstraintLayout cl_tmall_iot = null; //天猫精灵+小车精灵
    /**
     * Shared by every click path and by socketConnectStatus, which starts whatever intent was
     * stored last, so each new click overwrites the action that would be repeated.
     */
    private Intent mIntent = null; //意图
    private RecyclerView rv_recommend = null; //首页精选
    private RecommendAdapter mRecommendAdapter = null; //适配器
    private SmartRefreshLayout srl_load = null; //刷新
    private ImageView iv_bellmsg = null; //顶部铃铛消息
    /**
     * Set to true by isConnectBox when a connection had to be started; socketConnectStatus acts
     * only while it is true and clears it afterwards.
     */
    private boolean isClickByUser = false;
    /**
     * Id of the view clicked last, written at the start of onClick; socketConnectStatus uses it to
     * choose between rerunning findCar and starting mIntent.
     */
    private int clickViewId = 0;
    private XPopwindowUtil insuranceWin = null;
    private View insuranceWinView = null;
    private TextView tv_insurance_win_sure = null; //确定
    /**
     * Ads kept in the same order as the banner images, so the page index passed to OnBannerClick
     * selects the matching ad; it stays null until the first non-empty showBanner.
     */
    private ArrayList<ADEntity> mUrlList = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter and the collections are created here because onCreateView, which runs
        // after onCreate, already reads images and mIndicator.
        mHomePresenter = new HomePresenter(this);
        images = new ArrayList<>();
        mIndicator = new ArrayList<>();
        mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.home_layout, container, false);
        setRootLayoutPadding(mRootView, true);
        initView(); //初始化

        //先删除,再添加
        addIndicator();

        /**订阅**/
        EventBus.getDefault().register(this);

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in onCreateView, so socketConnectStatus only receives
        // events while the fragment has a view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        /**请求Banner图**/
        mHomePresenter.requestHomeBanner();

        /**请求推荐列表**/
        mHomePresenter.requestRecommend("", 1, 10);
    }

    /**
     * 初始化
     */
    private void initView() {
        ll_indicator = (LinearLayout) mRootView.findViewById(R.id.ll_home_indicator);
        banner_home = (Banner) mRootView.findViewById(R.id.banner_home_top);

        //车辆助手
        cl_assistant = (ConstraintLayout) mRootView.findViewById(R.id.cl_main_car_service);
        cl_assistant.setOnClickListener(this);

        //地理围栏
        cl_location_service = (ConstraintLayout) mRootView.findViewById(R.id.cl_main_location_service);
        cl_location_service.setOnClickListener(this);

        //车辆监测
        cl_car_monitor = (ConstraintLayout) mRootView.findViewById(R.id.cl_main_monitor_car);
        cl_car_monitor.setOnClickListener(this);

        //设备管理
        cl_device_manager = (ConstraintLayout) mRootView.findViewById(R.id.cl_main_device_manage);
        cl_device_manager.setOnClickListener(this);

        //寻找车辆
        findCarCl = mRootView.findViewById(R.id.cl_main_find_car);
        findCarCl.setOnClickListener(this);

        //手机文件
        phoneFileCl = mRootView.findViewById(R.id.cl_main_phone_file);
        phoneFileCl.setOnClickListener(this);

        //Sos救援
        cl_sos_help = (ConstraintLayout) mRootView.findViewById(R.id.cl_main_sos_help);
        cl_sos_help.setOnClickListener(this);

        //丢车保障
        cl_insuance_service = (ConstraintLayout) mRootView.findViewById(R.id.cl_main_insurance_service);
        cl_insuance_service.setOnClickListener(this);


        srl_load = (SmartRefreshLayout) mRootView.findViewById(R.id.srl_home_load);
        // Only pull-to-refresh is used; load more stays off, which matches the empty onLoadMore.
        srl_load.setEnableLoadMore(false);
        srl_load.setEnableRefresh(true);
        srl_load.setRefreshHeader(new HwRefreshHeader(getActivity()));
        srl_load.setOnRefreshLoadMoreListener(this);

        //推荐列表
        rv_recommend = (RecyclerView) mRootView.findViewById(R.id.rv_main_hz_recommend);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_recommend.setLayoutManager(mLayoutManager);
        rv_recommend.addItemDecoration(new HwItemDecoration(0, 0, UnitConverter.dpToPx(getContext(), 6), 0, LinearLayoutManager.HORIZONTAL));

        mRecommendAdapter = new RecommendAdapter(getContext());
        // A tapped recommendation opens AdvisoryActivity with the whole entity passed as the
        // "advisoryItem" extra.
        mRecommendAdapter.setOnAdapterListenner(new AdapterCallback<AdvisoryEntity>() {
            @Override
            public void onItemClick(int postion, AdvisoryEntity advisoryEntity) {
                super.onItemClick(postion, advisoryEntity);
                mIntent = new Intent(getActivity(), AdvisoryActivity.class);
                mIntent.putExtra("advisoryItem", advisoryEntity);
                startActivity(mIntent);
            }
        });
        rv_recommend.setAdapter(mRecommendAdapter);


        //设置样式
        banner_home.setBannerStyle(BannerConfig.NOT_INDICATOR);
        //设置图片加载器
        banner_home.setImageLoader(new GlideImageLoader());
        //设置切换动画
        banner_home.setBannerAnimation(Transformer.DepthPage);
        //设置图片集合
        banner_home.setImages(images);
        //设置是否自动轮播（不设置则默认自动）
        banner_home.isAutoPlay(true);
        //设置轮播时间
        banner_home.setDelayTime(5000);
        //Banner点击后续操作
        banner_home.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // The index is checked against mUrlList because the list is null until showBanner
                // stores ads, and a click can arrive before that.
                if (mUrlList != null && i >= 0 && i < mUrlList.size()) {
                    ADEntity mADEntity = mUrlList.get(i);
                    if (!TextUtils.isEmpty(mADEntity.getLinkUrl())) {
                        String url = mADEntity.getLinkUrl().toLowerCase();
                        // The link is lowercased only for this test, and "http" may appear
                        // anywhere in it, so both http and https links pass. A link starting with
                        // "HTTPS" passes, and the original, un-lowered string is what goes to the
                        // browser. Any other link is ignored.
                        if (url.indexOf("http") > -1) {
                            mIntent = new Intent(getActivity(), BrowseWebActivity.class);
                            mIntent.putExtra("weburl", mADEntity.getLinkUrl());
                            startActivity(mIntent);
                        }
                    }
                }
            }
        });


        //监听页面切换
        banner_home.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator row in step with the banner, whether the page changes by
                // auto-play or by swiping.
                changeIndicatorCheck(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        banner_home.start(); //开启轮播
        // On a first view the indicator list is still empty here, so nothing is checked until
        // addIndicator and showBanner fill it.
        changeIndicatorCheck(0); //刷新指示器

        //铃铛消息
        iv_bellmsg = mRootView.findViewById(R.id.iv_main_top_bell);
        iv_bellmsg.setOnClickListener(this);

        //滑动布局
        sv_move = mRootView.findViewById(R.id.sv_main_container);

        //挂失引导
        insuranceWin = XPopwindowUtil.getInstance();
        // Builds the full-screen guide popup once; it is shown by showOrderList and closed by its
        // confirm button in onClick or in onDestroy.
        insuranceWinView = insuranceWin.createWindow(getActivity(), R.layout.limit_insurance_win_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        insuranceWin.setOutsideTouch(true);
        tv_insurance_win_sure = insuranceWinView.findViewById(R.id.tv_limit_insurance_win_sure);
        tv_insurance_win_sure.setOnClickListener(this);
    }

    /**
     * 添加指示器
     */
    private void addIndicator() {
        // Clearing first stops indicators from piling up, since this runs again on every
        // showBanner.
        ll_indicator.removeAllViews();
        mIndicator.clear();


        for (int i = 0; i < images.size(); i++) {
            CheckBox mCheckBox = new CheckBox(getContext());
            mCheckBox.setBackgroundResource(R.drawable.home_indicator_selector);
            // The size is converted from dp using the system density: at density 3.0 the box is 30
            // px wide and 24 px high.
            mCheckBox.setWidth((int) (Resources.getSystem().getDisplayMetrics().density * 10));
            mCheckBox.setHeight((int) (Resources.getSystem().getDisplayMetrics().density * 8));
            // A transparent button drawable hides the standard check mark, so only the selector
            // background shows the checked state.
            mCheckBox.setButtonDrawable(R.color.transparent);
            // These margins are raw pixels, not dp, so the gap does not scale with density.
            mParams.setMargins(2, 0, 2, 0);
            ll_indicator.addView(mCheckBox, mParams);
            mIndicator.add(mCheckBox);
        }
    }

    /**
     * 切换指示器
     */
    private void changeIndicatorCheck(int position) {
        // Exactly one box ends up checked when position is in range. With 3 boxes and position 1
        // the states are false, true, false; an out-of-range position leaves every box unchecked.
        if (mIndicator != null) {
            for (int i = 0; i < mIndicator.size(); i++) {
                if (position == i) {
                    mIndicator.get(i).setChecked(true);
                } else {
                    mIndicator.get(i).setChecked(false);
                }
            }
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only while the fragment is started and is paused in onStop.
        banner_home.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner_home.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter; the guide popup is hidden so it is not left on screen after the
        // fragment is gone.
        mHomePresenter.onDestory();
        if (insuranceWin != null) {
            insuranceWin.hide();
        }
    }


    @Override
    public void showBanner(ArrayList<ADEntity> mUrlList) {
        // The spinner is stopped before any checks, so a null or empty result still ends the
        // refresh; such a result leaves the current banner and mUrlList as they were.
        srl_load.finishRefresh();
        if (mUrlList != null && mUrlList.size() > 0) {
            // A fresh list replaces the old ads, so click indexes always refer to the latest set.
            this.mUrlList = new ArrayList<>();
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < mUrlList.size(); i++) {
                if (mUrlList.get(i) != null && mUrlList.get(i).getUploadFile() != null) {
                    // Null entries and entries without an upload file are skipped in both lists, so
                    // image i is ad i.
                    this.mUrlList.add(mUrlList.get(i));
                    list.add(mUrlList.get(i).getUploadFile().getFileUrl());
                }
            }

            // The response can arrive after the activity has been closed, so the views are only
            // updated while it is alive.
            if (getActivity() != null && !getActivity().isDestroyed()) {
                banner_home.update(list);
                // Indicators are rebuilt for the new page count, and the first one is checked to
                // match the banner's starting page.
                addIndicator();
                changeIndicatorCheck(0);
            }
        }

    }

    @Override
    public void showTopicList(ArrayList<AdvisoryEntity> mResult) {
        srl_load.finishRefresh();
        if (mResult != null) {
            // Reverses the presenter's list in place before showing it: [a, b, c] is displayed as
            // c, b, a. A null result leaves the adapter unchanged.
            Collections.reverse(mResult);
            mRecommendAdapter.setDataSource(mResult);
        }
    }

    @Override
    public void onError(int code) {
        // The error code is not used; the only effect is stopping the refresh spinner.
        srl_load.finishRefresh();

    }

    @Override
    public void showOrderList(boolean isSuccess, ArrayList<HZOrderInfoEntity> mList) {
        // Guards against the order query answering after the fragment was detached.
        if (isDetached()) {
            return;
        }
        if (isSuccess) {
            // A non-empty order list opens the insurance screen directly. A successful but empty
            // result shows the guide popup over the window's decor view, and a failed query only
            // shows a toast.
            if (mList != null && mList.size() > 0) {
                mIntent = new Intent(getActivity(), LostInsuranceActivity.class);
                startActivity(mIntent);
            } else {
                insuranceWin.showLocation(getActivity().getWindow().getDecorView(), 1f);
            }
        } else {
            Toast.makeText(getActivity(), R.string.limit_insurance_tip1, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClick(View v) {
        // Recorded before branching, so a later socket-status event knows which action to repeat.
        clickViewId = v.getId();
        if (v.getId() == R.id.cl_main_car_service) {
            mIntent = new Intent(getActivity(), CarAssistantActivity.class);
            startActivity(mIntent);
        } else if (v.getId() == R.id.cl_main_location_service) { //地理围栏

            mIntent = new Intent(getActivity(), LocationServiceActivity.class);
            startActivity(mIntent);

        } else if (v.getId() == R.id.cl_main_monitor_car) { // 车辆监测

            mIntent = new Intent(getActivity(), CarMonitorActivity.class);
            startActivity(mIntent);

        } else if (v.getId() == R.id.cl_main_device_manage) {

            mIntent = new Intent(getActivity(), DeviceManagerActivity.class);
            startActivity(mIntent);

        } else if (v.getId() == R.id.cl_main_find_car) { //寻找车辆
            //获取设备列表
            findCar();
        } else if (v.getId() == R.id.cl_main_phone_file) {
            //手机文件
             mIntent=new Intent(getActivity(), PhoneFilesListActivity.class);
             startActivity(mIntent);
        } else if (v.getId() == R.id.iv_main_top_bell) { //铃铛
            mIntent = new Intent(getActivity(), RealTimeMsgActivity.class);
            startActivity(mIntent);
        } else if (v.getId() == R.id.cl_main_sos_help) { //SOS救援
            mIntent = new Intent(getActivity(), SOSHelpActivity.class);
            startActivity(mIntent);
        } else if (v.getId() == R.id.cl_main_insurance_service) { //丢车保障
            // The membership type is read from preferences, defaults to Standard, and is compared
            // ignoring case. Standard users also need a login with a non-empty user id, VVip users
            // get a separate screen, and any other value does nothing.
            String mType = SpUtil.getString("user_vip_type", Type.UserVipType.Standard.getVal());
            if (Type.UserVipType.Standard.getVal().equalsIgnoreCase(mType)) {
                //普通版
                //判断是否登录
                if (UserInfoHelper.isLogin() && UserInfoHelper.getLoginUserInfo() != null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())) {
                    mIntent = new Intent(getActivity(), LostInsuranceActivity.class);
                    startActivity(mIntent);
                } else {
                    Toast.makeText(getActivity(), R.string.login_user_info_invail, Toast.LENGTH_SHORT).show();
                }
            } else if (Type.UserVipType.VVip.getVal().equalsIgnoreCase(mType)) {
                //VVip
                mIntent = new Intent(getActivity(), VVipInsuranceActivity.class);
                startActivity(mIntent);
            }
        } else if (v.getId() == R.id.tv_limit_insurance_win_sure) {
            // Confirm button inside the guide popup; it only closes the popup.
            if (insuranceWin != null) {
                insuranceWin.hide();
            }
        }
    }

    /**
     * 寻找车辆
     */
    private void findCar() {
        // Every branch below hides this dialog: both device-list outcomes, both event outcomes,
        // and the empty-list case.
        LoadingUtil.showLoadingDialog();
        RemoteLiveService.getDeviceListByUser(new RemoteLiveService.OnGetDeviceListByUserListener() {
            @Override
            public void getDeviceSuccess(ArrayList<DeviceInfoBean> deviceInfoBeanArrayList) {
                if (!deviceInfoBeanArrayList.isEmpty()) {
                    String iotId = "";
                    // Prefers the device whose id equals the stored "iot_id". The loop does not
                    // stop early, so the last match wins.
                    for (int i = 0; i < deviceInfoBeanArrayList.size(); i++) {
                        DeviceInfoBean deviceInfoBean = deviceInfoBeanArrayList.get(i);
                        if (deviceInfoBean.getIotId().equals(SpUtil.getString("iot_id"))) {
                            iotId = deviceInfoBean.getIotId();
                        }
                    }
                    // With no stored match, the first device is used: if the stored id is not in
                    // [A, B], A is chosen.
                    if (TextUtils.isEmpty(iotId)) {
                        iotId = deviceInfoBeanArrayList.get(0).getIotId();
                    }
                    // A copy that the inner callback can capture, because iotId is reassigned
                    // above and so cannot be used there.
                    String finalIotId = iotId;
                    RemoteLiveService.getPowerOffEvent(iotId, new RemoteLiveService.OnGetEventListener() {
                        @Override
                        public void onGetEventSuccess(AlarmData alarmData) {
                            if (alarmData != null) {
                                SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                // The alarm time is turned into a Date as epoch milliseconds and
                                // formatted in the device's default time zone.
                                String time = sp.format(new Date(alarmData.getTime()));
                                // -1 marks a coordinate that is missing; each coordinate is parsed
                                // from its string only when the GPS block exists and the string is
                                // non-empty.
                                double lat = -1, lon = -1;
                                if (alarmData.getGps() != null && !TextUtils.isEmpty(alarmData.getGps().getLat())) {
                                    lat = Double.valueOf(alarmData.getGps().getLat());
                                }
                                if (alarmData.getGps() != null && !TextUtils.isEmpty(alarmData.getGps().getLng())) {
                                    lon = Double.valueOf(alarmData.getGps().getLng());
                                }
                                startActivity(WarningMessageActivity.initIntent(getActivity(), finalIotId, alarmData.getDeviceName(), time, alarmData, "", lat, lon, getString(R.string.main_find_car)));
                            } else {
                                ToastUtil.toast(getString(R.string.data_incomplete));
                            }
                            LoadingUtil.hideLoadingDialog();
                        }

                        @Override
                        public void onGetEventFail() {
                            ToastUtil.toast(R.string.failed_to_get_data);
                            LoadingUtil.hideLoadingDialog();
                        }
                    });
                } else {
                    ToastUtil.toast(R.string.device_empty_title);
                    LoadingUtil.hideLoadingDialog();
                }
            }

            @Override
            public void getDeviceFail() {
                ToastUtil.toast(R.string.failed_to_get_data);
                LoadingUtil.hideLoadingDialog();
            }
        });

    }

    /**
     * 检查设备连接状态
     */
    private boolean isConnectBox() {
        // Returns true when the socket client exists and is connected. Otherwise it starts a
        // connection, shows a loading dialog, sets isClickByUser so socketConnectStatus can finish
        // the action later, and returns false.
        boolean isSuccess = true;
        SocketClientDemo mSocketClientDemo = SocketUtil.getSocketClientDemo();
        if (mSocketClientDemo == null || !mSocketClientDemo.isConnected()) {
            SocketUtil.connectSocketClient();
            LoadingUtil.showLoadingDialog();
            isSuccess = false;
            isClickByUser = true;

        }
        return isSuccess;
    }

    /**
     * Handles socket status events sent with this tag. A value of 0 means a network failure and
     * only shows a toast. Any other value repeats the pending action: findCar when the last click
     * was find-car, otherwise the stored mIntent.
     */
    @Subscriber(tag = "SOCKET_CONNECT_STATUS")
    private void socketConnectStatus(int what) {
        if (isClickByUser) {
            LoadingUtil.hideLoadingDialog();
            switch (what) {
                case 0:
                    //网络异常
                    ToastUtil.toast(R.string.network_unavailable);
                    break;
                default:
                    if (clickViewId == R.id.cl_main_find_car) {
                        findCar();
                    } else {
                        startActivity(mIntent);
                    }
                    break;
            }
            // Cleared so later status events, not caused by a click, are ignored.
            isClickByUser = false;
        }
    }


    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Cancels the presenter's outstanding requests, then sends the same two requests as
        // onActivityCreated.
        mHomePresenter.cancelHttp();
        /**请求Banner图**/
        mHomePresenter.requestHomeBanner();

        /**请求推荐列表**/
        mHomePresenter.requestRecommend("", 1, 10);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Scrolls back to the top whenever the hidden state changes, on both hide and show.
        if (sv_move != null) {
            sv_move.fullScroll(ScrollView.FOCUS_UP);
        }
    }

}
