/*
 * Shows the user's orders in a paged, pull-to-refresh list and lets an order be linked to one of
 * the user's devices. The first page is requested once the window first gains focus; refresh and
 * load-more go through OrderListPresenter, and showOrderList keeps the last loaded page in
 * crtpage. Tapping an order stores it and opens a device picker popup, first asking
 * RechargePackageListPresenter for the bound devices if the picker is empty; each device then
 * triggers a second query whose answer is merged into the picker. Confirming the picker sends the
 * bind request, and showOrderBindDeviceResult either updates that order in place or reloads page
 * 1.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.adapter.AdapterCallback;
import com.milato.hzsmartapp.adapter.OrderListAdapter;
import com.milato.hzsmartapp.adapter.RechargeDeviceAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.contract.OrderListContract;
import com.milato.hzsmartapp.contract.RechargePackageListContract;
import com.milato.hzsmartapp.entity.BoxDeviceInfoEntity;
import com.milato.hzsmartapp.entity.DealerInfoEntity;
import com.milato.hzsmartapp.entity.DeviceIotEntity;
import com.milato.hzsmartapp.entity.ExDeviceEntity;
import com.milato.hzsmartapp.entity.FYDeviceInfoEntity;
import com.milato.hzsmartapp.entity.HZOrderInfoEntity;
import com.milato.hzsmartapp.entity.HzCarInfoEntity;
import com.milato.hzsmartapp.entity.PackageEntity;
import com.milato.hzsmartapp.entity.PayOrderEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.entity.UserPackageBean;
import com.milato.hzsmartapp.entity.XLUserInfoEntity;
import com.milato.hzsmartapp.presenter.OrderListPresenter;
import com.milato.hzsmartapp.presenter.RechargePackageListPresenter;
import com.milato.hzsmartapp.support.HwItemDecoration;
import com.milato.hzsmartapp.support.HwRefreshHeader;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.util.ToastUtil;
import com.milato.hzsmartapp.util.XPopwindowUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class OrderListActivity extends BaseActivity implements OrderListContract.IView,RechargePackageListContract.IView, View.OnClickListener {

    private NaviView nv_top = null;
    private SmartRefreshLayout srl_list = null;
    private RecyclerView rv_list = null;
    /**
     * Stays false until the first page has been requested from onWindowFocusChanged, then stays
     * true so later focus changes do not reload.
     */
    private boolean isFirst = false;
    private OrderListContract.IPresenter mPresenter1 = null;
    private RechargePackageListContract.IPresenter mPresenter2 = null;
    /**
     * Number of the last page shown; 0 means none yet, and every request asks for crtpage + 1.
     */
    private int crtpage = 0;
    private final int pagesize = 10;
    /**
     * Passed as the filter argument on every order request; this class never changes it.
     */
    private String iccidStr = "";
    private OrderListAdapter orderListAdapter = null;
    private View v_ppw = null;
    private XPopwindowUtil xPopwindowUtil = null;
    private RechargeDeviceAdapter deviceAdapter = null;
    private RecyclerView rv_device_list = null;
    private TextView btn_device = null;
    /**
     * Device picked when the picker was confirmed; read again in showOrderBindDeviceResult to get
     * the bound ICCID.
     */
    private ExDeviceEntity selectItem = null;
    /**
     * Order whose button was last tapped; it gets the new card ICCID after a successful bind.
     */
    private HZOrderInfoEntity myOrderEntity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_list_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this,true);
        initView();
        // initData uses the views looked up by initView, so the order of these two calls matters.
        initData();
    }

    private void initView(){
        nv_top = findViewById(R.id.nv_order_list_top);
        srl_list = findViewById(R.id.srl_order_list_content);
        rv_list = findViewById(R.id.rv_order_list_content);
    }

    private void initData(){
        mPresenter1 = new OrderListPresenter(this);
        mPresenter2 = new RechargePackageListPresenter(this);

        nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onMiddleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        srl_list.setEnableRefresh(true);
        srl_list.setEnableLoadMore(true);
        srl_list.setRefreshHeader(new HwRefreshHeader(this));

        srl_list.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener(){
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each handler needs a logged-in user with a non-empty id; without one it only
                // stops both spinners so the list is not left spinning.
                if(UserInfoHelper.isLogin() && UserInfoHelper.getLoginUserInfo()!=null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())){
                    mPresenter1.getOrderList(UserInfoHelper.getLoginUserInfo().getId(),crtpage+1,pagesize,iccidStr,0);
                }else{
                    srl_list.finishLoadMore();
                    srl_list.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if(UserInfoHelper.isLogin() && UserInfoHelper.getLoginUserInfo()!=null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())){
                    // Resetting to 0 makes showOrderList treat the answer as the first page and
                    // replace the list instead of appending.
                    crtpage = 0;
                    mPresenter1.getOrderList(UserInfoHelper.getLoginUserInfo().getId(),crtpage+1,pagesize,iccidStr,0);
                }else{
                    srl_list.finishLoadMore();
                    srl_list.finishRefresh();
                }
            }
        });

        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.addItemDecoration(new HwItemDecoration(25,0,0,0, LinearLayoutManager.VERTICAL));
        // Starts with no data; rows arrive through setDataSource in showOrderList.
        orderListAdapter = new OrderListAdapter(this,null);
        orderListAdapter.setCallback(new AdapterCallback<HZOrderInfoEntity>(){
            @Override
            public void onViewClick(int vid, int position, HZOrderInfoEntity hzOrderInfoEntity) {
                super.onViewClick(vid, position, hzOrderInfoEntity);
                myOrderEntity = hzOrderInfoEntity;
                // The picker is filled once by showDeviceList, so later taps reuse it without a
                // new query. deviceAdapter is created further down in initData, but it is read
                // only when a row is tapped.
                if(deviceAdapter.getItemCount() > 0){
                    xPopwindowUtil.showLocation(OrderListActivity.this.getWindow().getDecorView(), 1f);
                }else{
                    show_Loading_Window();
                    mPresenter2.queryBind();
                }
            }
        });
        rv_list.setAdapter(orderListAdapter);

        xPopwindowUtil = XPopwindowUtil.getInstance();
        // The picker popup is built once here and shown again for each order tapped.
        v_ppw = xPopwindowUtil.createWindow(this,R.layout.choose_device_list_layout, -1, -1);
        rv_device_list = v_ppw.findViewById(R.id.rv_choose_device_list);
        rv_device_list.setLayoutManager(new LinearLayoutManager(this));
        btn_device = v_ppw.findViewById(R.id.tv_choose_device_sure);
        btn_device.setOnClickListener(this);
        deviceAdapter = new RechargeDeviceAdapter(this);
        rv_device_list.setAdapter(deviceAdapter);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Initial load happens on the first window focus with a valid user, not in onCreate;
        // isFirst stops later focus gains from reloading.
        if(hasFocus && !isFirst && UserInfoHelper.isLogin() && UserInfoHelper.getLoginUserInfo()!=null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())){
            isFirst = true;
            crtpage = 0;
            mPresenter1.getOrderList(UserInfoHelper.getLoginUserInfo().getId(),crtpage+1,pagesize,iccidStr,0);
        }
    }

    @Override
    public void showOrderList(boolean isUse, ArrayList<HZOrderInfoEntity> list) {
        // Answers that arrive after the activity has started finishing are ignored.
        if(isFinishing()){
            return;
        }

        srl_list.finishLoadMore();
        srl_list.finishRefresh();

        // When isUse is false the list is left as it is and only the spinners stop.
        if(isUse){
            // Example: from 0, a 10-item answer replaces the list and sets crtpage to 1. The next
            // load-more asks for page 2, and a 10-item answer makes it 2. An empty answer is still
            // passed to addDataSource but leaves crtpage alone, so the same page is asked for
            // again. An empty first page keeps crtpage at 0.
            if(crtpage == 0){
                orderListAdapter.setDataSource(list);
                // 首页已加载，下次加载更多请求第二页
                if(list!=null && list.size()>0){
                    crtpage = 1;
                }
            }else{
                if(list!=null && list.size()>0){
                    // The callback carries no page number, so any non-empty answer is counted as
                    // page crtpage + 1.
                    crtpage++;
                }
                orderListAdapter.addDataSource(list);
            }
        }

    }

    @Override
    public void showUserBindDevices(boolean isUse, ArrayList<HzCarInfoEntity> list) {

    }

    @Override
    public void showBoxInfo(boolean isUse, BoxDeviceInfoEntity entity) {

    }

    @Override
    public void showFristOrder(boolean isUse, ArrayList<HZOrderInfoEntity> list) {

    }

    @Override
    public void showNewProductList(boolean isUse, ArrayList<PackageEntity> list) {

    }

    @Override
    public void showDealerInfo(boolean isUse, DealerInfoEntity entity) {

    }

    @Override
    public void showXLUserInfo(boolean isUse, ResponeXLEntity<XLUserInfoEntity> userEntity) {

    }

    @Override
    public void showOrderBindDeviceResult(boolean isSuccess, boolean isBind) {
        if(isFinishing()){
            return;
        }
        hide_Loading_Window();
        // When binding succeeded and the chosen device has an ICCID, the order is updated in place
        // and redrawn. Otherwise page 1 is reloaded and replaces the list.
        if(isSuccess && isBind && selectItem!=null && selectItem.getEntity2()!=null && selectItem.getEntity2().getIccid()!=null && myOrderEntity!=null){
            myOrderEntity.setCardIccid(selectItem.getEntity2().getIccid());
            orderListAdapter.notifyDataSetChanged();
        }else{
            crtpage = 0;
            // The reload replaces the whole list because crtpage was reset just above.
            mPresenter1.getOrderList(UserInfoHelper.getLoginUserInfo().getId(),crtpage+1,pagesize,iccidStr,0);
        }
    }

    @Override
    public void showPackageList(ArrayList<PackageEntity> list) {

    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void makeOrderSuccess(PayOrderEntity entity) {

    }

    @Override
    public void makeOrderFailed(int code) {

    }

    @Override
    public void showDeviceList(ArrayList<DeviceIotEntity> list) {
        if(isFinishing()){
            return;
        }
        hide_Loading_Window();
        if(list!=null && list.size()>0){
            // Each device is wrapped with setEntity1 and then queried by its IoT id. Those answers
            // arrive later in addDeviceInfo, after the picker is already shown. A null or empty
            // list only hides the loading window.
            ArrayList<ExDeviceEntity> devicelist = new ArrayList<>();
            for(DeviceIotEntity item1 : list){
                ExDeviceEntity entity = new ExDeviceEntity();
                entity.setEntity1(item1);
                devicelist.add(entity);
                mPresenter2.queryFYDevice(item1.getIotId());
            }
            deviceAdapter.setDataSource(devicelist);
            xPopwindowUtil.showLocation(this.getWindow().getDecorView(), 1f);
        }
    }

    @Override
    public void deviceListError(int code) {

    }

    @Override
    public void addDeviceInfo(FYDeviceInfoEntity entity) {
        if(isFinishing()){
            return;
        }
        // Called once per device answer; each one is passed to the picker through
        // setAssistDataSource.
        hide_Loading_Window();
        deviceAdapter.setAssistDataSource(entity);
    }

    @Override
    public void showCardInfo(UserPackageBean bean) {

    }

    @Override
    public void showCardInfoFailed() {

    }

    @Override
    public void receivePackage(boolean isSuccess, String code) {

    }

    @Override
    public void receivePackageFailed(int string_code) {

    }

    @Override
    public void showPackageList(boolean isGiving, boolean isCharge, ArrayList<PackageEntity> packageList) {

    }

    @Override
    public void onClick(View v) {
        // The popup is closed before the selection is checked, whatever the outcome.
        if(v.getId() == R.id.tv_choose_device_sure){
            xPopwindowUtil.hide();
            selectItem = deviceAdapter.getSelectItem();
            if(selectItem!=null && myOrderEntity!=null){
                // Binding needs the device's ICCID and the order's goods and order ids; without
                // them a card warning is shown. When no device is selected or no order has been
                // tapped, the choose-device tip is shown instead.
                if(selectItem.getEntity2()!=null && selectItem.getEntity2().getIccid()!=null && myOrderEntity.getGoodsId()!=null && myOrderEntity.getOrderId()!=null){
                    show_Loading_Window();
                    mPresenter1.orderBindDevice(myOrderEntity.getId(), myOrderEntity.getGoodsId(), myOrderEntity.getOrderId(), selectItem.getEntity2().getIccid());
                }else{
                    ToastUtil.getInstance().show(this,R.string.tip_card_unusual);
                }
            }else{
                ToastUtil.getInstance().show(this,R.string.tip_choose_device);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker popup is closed as the activity is destroyed; the null check covers a destroy
        // before initData created it.
        if(xPopwindowUtil!=null){
            xPopwindowUtil.hide();
        }
    }
}
