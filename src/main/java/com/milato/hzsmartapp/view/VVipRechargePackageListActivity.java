/*
 * Runs the renewal and recharge screen: the user picks one of their bound devices, sees its SIM
 * card state, and chooses a renewal or new service package for it. The first window focus asks the
 * presenter for bound devices. showUserBindDevices fills the device popup, and its confirm button
 * asks for box info and the first order. showBoxInfo attaches the ICCID and loads card info and
 * orders, while showFristOrder leads to showNewProductList, which fills the renewal list. Tapping
 * pay on a renewal item goes through dealer info and an optional real-name check in showXLUserInfo
 * before rechargePackage runs. Most steps share the selected device in selectItem.
 */
package com.milato.hzsmartapp.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.google.gson.Gson;
import com.milato.hzsmartapp.adapter.AdapterCallback;
import com.milato.hzsmartapp.adapter.NewServicePackageAdapter;
import com.milato.hzsmartapp.adapter.RechargeDeviceAdapter;
import com.milato.hzsmartapp.adapter.RechargePackageListAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.component.AppService;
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
import com.milato.hzsmartapp.presenter.RechargePackageListPresenter;
import com.milato.hzsmartapp.support.HwItemDecoration;
import com.milato.hzsmartapp.support.HwRefreshHeader;
import com.milato.hzsmartapp.support.HzProgressDialog;
import com.milato.hzsmartapp.util.ToastUtil;
import com.milato.hzsmartapp.util.UnitConverter;
import com.milato.hzsmartapp.util.XPopwindowUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 续费充值Activity
 */
public class VVipRechargePackageListActivity extends BaseActivity implements RechargePackageListContract.IView, View.OnClickListener {

    String Tag = getClass().getSimpleName();
    private RecyclerView rv_package_list = null;
    private RecyclerView rv_new_package = null;
    private RechargePackageListAdapter rpAdapter = null;
    private TextView tv_vip_package_describe = null;
    private SmartRefreshLayout srl_load = null;
    private HzProgressDialog mDialog = null;
    private LinearLayout ll_naviview_left = null;
    private LinearLayout ll_naviview_orderlist = null;
    private LinearLayout ll_naviview_devicelist = null;
    private LinearLayout ll_package_list_container = null;

    /**
     * Guards the initial bound-device load in onWindowFocusChanged. It is cleared only once a
     * logged-in user id exists, so focus gains before login try the load again.
     */
    private boolean isFrist = true;
    /**
     * Takes every request from this screen; the answers come back through the IView callbacks
     * below.
     */
    private RechargePackageListContract.IPresenter mPresenter = null;
    private Intent mIntent = null;
    private TextView tv_device_iccid = null;
    private TextView tv_package_name = null;
    private TextView tv_package_time = null;
    private TextView tv_card_status = null;
    private TextView tv_vvip_title = null;
    /**
     * Root view of the device chooser popup, created once in initView; showLocation shows it, and
     * showBoxInfo and onDestroy hide it.
     */
    private View v_ppw = null;
    private XPopwindowUtil xPopwindowUtil = null;
    private RechargeDeviceAdapter deviceAdapter = null;
    private RecyclerView rv_device_list = null;
    private TextView btn_device = null;
    /**
     * Device chosen in the popup. entity1 holds the device name and box key id, and entity2 holds
     * the ICCID once box info has arrived. Most requests and showCardInfo3/4 read it.
     */
    private ExDeviceEntity selectItem = null;
    private SimpleDateFormat dateFormat = null;
    /**
     * mService stays null until onServiceConnected runs, so a pay tap before binding completes
     * skips the network command.
     */
    private ServiceConnection mConnection = null;
    private AppService mService = null;
    private NewServicePackageAdapter newServicePackageAdapter = null;
    /**
     * Latest package list and order list. Each callback that sets one checks the other, so the
     * package description is filled by whichever arrives second.
     */
    private ArrayList<PackageEntity> packageEntityList = null;
    private ArrayList<HZOrderInfoEntity> hZOrderInfoEntityList = null;
    private TextView tv_package_title = null;
    /**
     * Set on any click in the renewal list and read later by rechargePackage, after the dealer and
     * real-name checks have finished.
     */
    private PackageEntity selectPackageEntity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because its findViewById calls need the content
        // view; initView must run before initData, which attaches adapters and listeners to those
        // views.
        setContentView(R.layout.vvip_recharge_package_list_layout);
        DeviceTools.setFullScreen(VVipRechargePackageListActivity.this);
        DeviceTools.setLightStatusBar(VVipRechargePackageListActivity.this, true);
        initView();
        initData();
    }

    private void initView() {
        rv_package_list = (RecyclerView) findViewById(R.id.rv_recharge_package_list);
        rv_package_list.setLayoutManager(new LinearLayoutManager(this));
        // Puts 18dp of spacing between items in a vertical list; the same decoration is used for
        // the new-package list below.
        rv_package_list.addItemDecoration(new HwItemDecoration(0, UnitConverter.dpToPx(VVipRechargePackageListActivity.this, 18), 0, 0, LinearLayoutManager.VERTICAL));
        // Leaves scrolling to the enclosing parent, so the two lists move together with the rest
        // of the page.
        rv_package_list.setNestedScrollingEnabled(false);
        rv_new_package = (RecyclerView)findViewById(R.id.rv_recharge_new_package);
        rv_new_package.setLayoutManager(new LinearLayoutManager(this));
        rv_new_package.addItemDecoration(new HwItemDecoration(0, UnitConverter.dpToPx(VVipRechargePackageListActivity.this, 18), 0, 0, LinearLayoutManager.VERTICAL));
        rv_new_package.setNestedScrollingEnabled(false);
        tv_vvip_title = (TextView)findViewById(R.id.tv_naviview_left_txt);
        tv_vvip_title.setText(R.string.service_query);
        tv_vip_package_describe = (TextView)findViewById(R.id.tv_vip_package_describe);
        ll_naviview_left = (LinearLayout)findViewById(R.id.ll_naviview_left);
        ll_naviview_left.setOnClickListener(this);
        ll_naviview_orderlist = (LinearLayout)findViewById(R.id.ll_new_navi_order_list);
        ll_naviview_orderlist.setOnClickListener(this);
        ll_naviview_devicelist = (LinearLayout)findViewById(R.id.ll_new_navi_device_list);
        ll_naviview_devicelist.setOnClickListener(this);
        srl_load = (SmartRefreshLayout)findViewById(R.id.srl_recharge_root);
        mDialog = new HzProgressDialog(this, R.style.HzProgressDialog);
        // Keeps the progress dialog up when the user touches outside it, so a request cannot be
        // left running without its indicator.
        mDialog.setCanceledOnTouchOutside(false);
        xPopwindowUtil = XPopwindowUtil.getInstance();
        // The popup's views are looked up through v_ppw, not the activity, because they live in
        // the popup's own layout.
        v_ppw = xPopwindowUtil.createWindow(VVipRechargePackageListActivity.this, R.layout.choose_device_list_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rv_device_list = (RecyclerView)v_ppw.findViewById(R.id.rv_choose_device_list);
        rv_device_list.setLayoutManager(new LinearLayoutManager(VVipRechargePackageListActivity.this));
        btn_device = (TextView)v_ppw.findViewById(R.id.tv_choose_device_sure);
        // A tap on the confirm button reaches onClick under tv_choose_device_sure, which starts
        // loading data for the chosen device.
        btn_device.setOnClickListener(this);
        tv_device_iccid = (TextView)findViewById(R.id.tv_recharge_package_iccid);
        tv_package_name = (TextView)findViewById(R.id.tv_recharge_package_current_name);
        tv_package_time = (TextView)findViewById(R.id.tv_recharge_package_vaild_time);
        tv_card_status = (TextView)findViewById(R.id.tv_recharge_package_card_status);
        ll_package_list_container = (LinearLayout)findViewById(R.id.ll_recharge_package_order);
        tv_package_title = (TextView)findViewById(R.id.tv_renewal_recharge);
        // The renewal title and list stay hidden until showFristOrder gets a non-empty order list.
        tv_package_title.setVisibility(View.GONE);
        rv_package_list.setVisibility(View.GONE);
    }

    private void initData() {
        mConnection = new ServiceConnection()
        {
            @Override
            public void onServiceConnected(ComponentName name, IBinder iBinder) {
                // The cast assumes AppService returns its MyBinder from onBind; mService is then
                // used for the network command sent on pay taps.
                AppService.MyBinder myService = (AppService.MyBinder) iBinder;
                mService = myService.getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        Intent intent = new Intent(this, AppService.class);
        // BIND_AUTO_CREATE starts the service if it is not running. The binding is released in
        // onDestroy.
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        mPresenter = new RechargePackageListPresenter(this);
        rpAdapter = new RechargePackageListAdapter(this);
        // Year-month-day pattern used by showCardInfo4 to show when the package ends.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        rpAdapter.setAdapterCallback(new AdapterCallback<PackageEntity>() {
            @Override
            public void onViewClick(int vid, PackageEntity item) {
                super.onViewClick(vid, item);
                // Stored for every click id, not only the pay button, so rechargePackage acts on
                // the last item tapped.
                selectPackageEntity = item;
                if (vid == R.id.tv_recharge_package_pay_money){
                    // When the Config switch is on and the service is bound, sends a JSON object
                    // with cmd "net" and value "enable_forward" to the service before the purchase
                    // flow starts.
                    if (Config.LIMIT_BOX_NETWORK_SWITCH && mService != null){
                        Gson gson = new Gson();
                        HashMap<String, String> message = new HashMap<String, String>();
                        message.put("cmd", "net");
                        message.put("value", "enable_forward");
                        mService.send(gson.toJson(message));
                    }
                    if (selectItem != null
                            && selectItem.getEntity1() != null
                            && selectItem.getEntity1().getDeviceName() != null){
                        // The purchase continues in showDealerInfo. Without a device name nothing
                        // is sent and the tap only records selectPackageEntity.
                        mPresenter.queryDealerInfo(selectItem.getEntity1().getDeviceName());
                    }
                }
            }
        });
        rv_package_list.setAdapter(rpAdapter);
        //new package
        newServicePackageAdapter = new NewServicePackageAdapter(VVipRechargePackageListActivity.this, null, false);
        newServicePackageAdapter.setCallback(new AdapterCallback<PackageEntity>() {
            @Override
            public void onViewClick(int vid, PackageEntity item) {
                super.onViewClick(vid, item);
                if (vid == R.id.tv_exchange_package_item_buy){
                    //Jump to buy service package
                    mIntent = new Intent(VVipRechargePackageListActivity.this, BuyServicePackActivity.class);
                    mIntent.putExtra("buyservicepack", item);
                    // Sends the selected ICCID when one is known, else an empty string, so the buy
                    // screen always gets the extra.
                    if (selectItem != null
                            && selectItem.getEntity2() != null
                            && selectItem.getEntity2().getIccid() != null){
                        mIntent.putExtra("iccid", selectItem.getEntity2().getIccid());
                    } else {
                        mIntent.putExtra("iccid", "");
                    }
                    startActivity(mIntent);
                } else if (vid == R.id.cl_exchange_package_item){
                    // Tapping the item body opens the details screen with only the package, no
                    // ICCID.
                    mIntent = new Intent(VVipRechargePackageListActivity.this, ServicePackDetailActivity.class);
                    mIntent.putExtra("buyservicepack", item);
                    startActivity(mIntent);
                }
            }
        });
        rv_new_package.setAdapter(newServicePackageAdapter);
        srl_load.setRefreshHeader(new HwRefreshHeader(VVipRechargePackageListActivity.this));
        // Only pull-to-refresh is enabled, so onLoadMore is never triggered.
        srl_load.setEnableLoadMore(false);
        srl_load.setEnableRefresh(true);
        srl_load.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // When a device with an ICCID is selected, refresh reloads card info, the package
                // list and the first page of ten orders for it. Otherwise it starts over from the
                // bound-device list.
                if (selectItem != null
                        && selectItem.getEntity1() != null
                        && selectItem.getEntity2() != null
                        && selectItem.getEntity2().getIccid() != null){
                    mPresenter.getCradInfo(selectItem.getEntity2().getIccid());
                    mPresenter.getPackageList(0, "3");
                    mPresenter.getOrderList("", 1, 10, selectItem.getEntity2().getIccid(), 0, "3");
                } else {
                    if (UserInfoHelper.getLoginUserInfo() != null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())) {
                        mPresenter.getUserBindDevices(UserInfoHelper.getLoginUserInfo().getId(), true);
                    }
                }
            }
        });
        deviceAdapter = new RechargeDeviceAdapter(VVipRechargePackageListActivity.this);
        rv_device_list.setAdapter(deviceAdapter);
        // Shows the "no device chosen" placeholders until a device is picked.
        showCardInfo1();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        // Waits for the first focus so the window is attached before the progress dialog and the
        // device popup are shown over it.
        if (isFrist && hasFocus){
            if (UserInfoHelper.getLoginUserInfo() != null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())){
                isFrist = false;
                mDialog.show();
                mPresenter.getUserBindDevices(UserInfoHelper.getLoginUserInfo().getId(), true);
            }
        }
    }

    @Override
    public void showPackageList(ArrayList<PackageEntity> list) {
        // Each view callback returns early once the activity is finishing, so late presenter
        // answers do not touch views being torn down.
        if (isFinishing()){
            return;
        }
        srl_load.finishRefresh();
        hideDialogDelay();
        rpAdapter.setDataSource(list);
    }

    @Override
    public void onError(int errorefno) {
        if (isFinishing()){
            return;
        }
        srl_load.finishRefresh();
        hideDialogDelay();
        // Only error code 1004 shows a toast; other codes just end the refresh and the dialog.
        if (errorefno == 1004){
            ToastUtil.getInstance().show(VVipRechargePackageListActivity.this, R.string.operation_failed);
        }
    }

    @Override
    public void makeOrderSuccess(PayOrderEntity res) {

    }

    @Override
    public void makeOrderFailed(int errreno) {
        if (isFinishing()){
            return;
        }
        // Calls onError first to stop the refresh and dialog, then shows the order failure toast,
        // so code 1004 shows two toasts in a row.
        onError(errreno);
        ToastUtil.getInstance().show(VVipRechargePackageListActivity.this, R.string.make_order_failed);
    }

    @Override
    public void showDeviceList(ArrayList<DeviceIotEntity> list) {
        if (isFinishing()){
            return;
        }
        srl_load.finishRefresh();
        hideDialog();
        if (list != null && list.size() > 0) {
            // Wraps each IoT device as entity1 of a new ExDeviceEntity and fires one queryFYDevice
            // per device. Each answer later reaches addDeviceInfo, after the popup is already
            // shown.
            ArrayList<ExDeviceEntity> devicelist = new ArrayList<ExDeviceEntity>();
            for (DeviceIotEntity item1 : list){
                ExDeviceEntity item = new ExDeviceEntity();
                item.setEntity1(item1);
                devicelist.add(item);
                mPresenter.queryFYDevice(item1.getIotId());
            }
            deviceAdapter.setDataSource(devicelist);
            xPopwindowUtil.showLocation(getWindow().getDecorView(), 1.0f);
        } else {
            // An empty or null list leaves the popup hidden and only shows a toast.
            Toast.makeText(VVipRechargePackageListActivity.this, R.string.device_bind_list_empty, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void deviceListError(int errrono) {
        if (isFinishing()){
            return;
        }
        srl_load.finishRefresh();
        hideDialog();
        Toast.makeText(VVipRechargePackageListActivity.this, R.string.device_bind_list_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void addDeviceInfo(FYDeviceInfoEntity entity) {
        if (isFinishing()){
            return;
        }
        // Passes each per-device answer to the adapter, which already holds the list built in
        // showDeviceList.
        deviceAdapter.setAssistDataSource(entity);
    }

    @Override
    public void showCardInfo(UserPackageBean res) {
        if (isFinishing()){
            return;
        }
        srl_load.finishRefresh();
        hideDialogDelay();
        // A null result is shown as "no package" for the selected ICCID.
        if (res != null){
            showCardInfo4(res);
        } else {
            showCardInfo3();
        }
    }

    @Override
    public void showCardInfoFailed() {
        // Shows "no package" the same way as a null result, without ending the refresh or hiding
        // the dialog.
        showCardInfo3();
    }

    @Override
    public void receivePackage(boolean isSuccess, String errcode) {
        if (isFinishing()){
            return;
        }
        if (isSuccess){
            // After a package is claimed, card info is reloaded for the selected ICCID, or the
            // flow starts over from bound devices when no ICCID is known.
            if (selectItem != null
                    && selectItem.getEntity1() != null
                    && selectItem.getEntity2() != null
                    && selectItem.getEntity2().getIccid() != null){
                mPresenter.getCradInfo(selectItem.getEntity2().getIccid());
            } else {
                if (UserInfoHelper.getLoginUserInfo() != null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())) {
                    mPresenter.getUserBindDevices(UserInfoHelper.getLoginUserInfo().getId(), true);
                }
            }
        } else {
            hideDialog();
            // Error code "999", in any letter case, shows receive_again; every other failure shows
            // the generic message.
            if ("999".equalsIgnoreCase(errcode)){
                ToastUtil.getInstance().show(VVipRechargePackageListActivity.this, R.string.receive_again);
            } else {
                ToastUtil.getInstance().show(VVipRechargePackageListActivity.this, R.string.operation_failed);
            }
        }
    }

    @Override
    public void receivePackageFailed(int errno) {

    }

    @Override
    public void showPackageList(boolean isCacle, boolean isRecharge, ArrayList<PackageEntity> pplist) {
        if (isFinishing()){
            return;
        }
        hide_Loading_Window();
        packageEntityList = pplist;
        srl_load.finishRefresh();
        newServicePackageAdapter.setDataSource(pplist);
        // When isRecharge is set and both lists are present, finds packages whose id matches the
        // first order's goods id, ignoring case, and shows their detail. A later match overwrites
        // an earlier one. Example: goods id "a1" with package ids "A1" and "b2" shows the detail
        // of "A1". Here the detail is set as plain text.
        if (isRecharge && hZOrderInfoEntityList != null && hZOrderInfoEntityList.size()>0 && packageEntityList != null && packageEntityList.size() > 0){
            HZOrderInfoEntity hzorder = hZOrderInfoEntityList.get(0);
            for (PackageEntity item : packageEntityList){
                if (hzorder.getGoodsId() != null && hzorder.getGoodsId().equalsIgnoreCase(item.getId())){
                    if (item.getGoodsDetail() != null){
                        tv_vip_package_describe.setText(item.getGoodsDetail());
                    }
                }
            }
        }
    }

    @Override
    public void showOrderList(boolean isRecharge, ArrayList<HZOrderInfoEntity> pplist) {
        if (isFinishing()){
            return;
        }
        // The list is stored even when null, which turns off the description match in
        // showPackageList until a later order list arrives.
        hZOrderInfoEntityList = pplist;
        if (isRecharge && hZOrderInfoEntityList != null && hZOrderInfoEntityList.size()>0 && packageEntityList != null && packageEntityList.size() > 0){
            HZOrderInfoEntity hzorder = hZOrderInfoEntityList.get(0);
            for (PackageEntity item : packageEntityList){
                if (hzorder.getGoodsId() != null && hzorder.getGoodsId().equalsIgnoreCase(item.getId())){
                    if (item.getGoodsDetail() != null){
                        // Here the detail is parsed as HTML before it is shown.
                        tv_vip_package_describe.setText(Html.fromHtml(item.getGoodsDetail()));
                    }
                }
            }
        }
    }

    @Override
    public void showDialog() {
        if (isFinishing()){
            return;
        }
        // Runs the base class dialog handling and this screen's own progress dialog together;
        // hideDialog mirrors this.
        super.showDialog();
        mDialog.show();
    }

    @Override
    public void hideDialog() {
        if (isFinishing()){
            return;
        }
        super.hideDialog();
        mDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_choose_device_sure){
            if (newServicePackageAdapter != null){
                // Clears both package lists so data from the previously selected device is not
                // shown while the new one loads.
                newServicePackageAdapter.setDataSource(null);
            }
            if (rpAdapter != null){
                rpAdapter.setDataSource(null);
            }
            selectItem = deviceAdapter.getSelectItem();
            // Box info and first order are requested only when the chosen device has a box key id.
            // Otherwise nothing is requested and the popup stays open, because only showBoxInfo
            // hides it.
            if (selectItem != null
                    && selectItem.getEntity1() != null
                    && !TextUtils.isEmpty(selectItem.getEntity1().getBoxKeyid())) {
                tv_vip_package_describe.setText("");
                mPresenter.queryBoxInfo(selectItem.getEntity1().getBoxKeyid());
            }
            if (selectItem != null
                    && selectItem.getEntity1() != null
                    && !TextUtils.isEmpty(selectItem.getEntity1().getBoxKeyid())){
                show_Loading_Window();
                // The loading window opened here is closed by showFristOrder or
                // showNewProductList, depending on which ends the chain.
                mPresenter.getFristOrder("", UserInfoHelper.getLoginUserInfo().getId(), selectItem.getEntity1().getDeviceName(), selectItem.getEntity1().getBoxKeyid(), 0, 3, 1);
            }
        } else if (v.getId() == R.id.ll_naviview_left){
            finish();
        } else if(v.getId() == R.id.ll_new_navi_order_list){
            mIntent = new Intent(VVipRechargePackageListActivity.this, OrderListActivity.class);
            startActivity(mIntent);
        } else if(v.getId() == R.id.ll_new_navi_device_list){
            // Reopens the popup with the devices already loaded; the list is fetched only when the
            // adapter is empty.
            if (deviceAdapter.getItemCount() > 0){
                xPopwindowUtil.showLocation(getWindow().getDecorView(), 1.0f);
            } else {
                mDialog.show();
                if (UserInfoHelper.getLoginUserInfo() != null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())) {
                    mPresenter.getUserBindDevices(UserInfoHelper.getLoginUserInfo().getId(), true);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the popup so it is not left attached to the window of a destroyed activity;
        // unbindService pairs with bindService in initData.
        xPopwindowUtil.hide();
        if (mConnection != null){
            unbindService(mConnection);
        }
    }

    private void showCardInfo1(){
        // Each showCardInfo variant fills the same four rows by putting a value into the "{0}"
        // slot of a string template. This one is for the state before any device is chosen.
        tv_device_iccid.setText(getString(R.string.consumption_recharge_iccid).replace("{0}", getString(R.string.no_choose_device)));
        tv_package_name.setText(getString(R.string.no_choose_device));
        tv_package_time.setText(getString(R.string.consumption_recharge_validity_period).replace("{0}", ""));
        tv_card_status.setText(getString(R.string.consumption_recharge_card_status).replace("{0}", ""));
    }

    private void showCardInfo2(){
        // Used when the device is known but no ICCID could be found for it.
        tv_device_iccid.setText(getString(R.string.consumption_recharge_iccid).replace("{0}", getString(R.string.tip_card_unusual2)));
        tv_package_name.setText(getString(R.string.no_choose_device));
        tv_package_time.setText(getString(R.string.consumption_recharge_validity_period).replace("{0}", ""));
        tv_card_status.setText(getString(R.string.consumption_recharge_card_status).replace("{0}", ""));
    }

    private void showCardInfo3(){
        // Requires selectItem and its entity2 to be set, since the ICCID row reads them directly;
        // the package name shows no_package.
        tv_device_iccid.setText(getString(R.string.consumption_recharge_iccid).replace("{0}", selectItem.getEntity2().getIccid()));
        tv_package_name.setText(getString(R.string.no_package));
        tv_package_time.setText(getString(R.string.consumption_recharge_validity_period).replace("{0}", ""));
        tv_card_status.setText(getString(R.string.consumption_recharge_card_status).replace("{0}", ""));
    }

    private void showCardInfo4(UserPackageBean res){
        tv_device_iccid.setText(getString(R.string.consumption_recharge_iccid).replace("{0}", selectItem.getEntity2().getIccid()));
        tv_package_name.setText(res.getCurrentGoods());
        // getEndUseTime is read as milliseconds since the epoch and formatted with dateFormat in
        // the device's default time zone.
        Date d = new Date(res.getEndUseTime());
        String packageEndDate = dateFormat.format(d);
        tv_package_time.setText(getString(R.string.consumption_recharge_validity_period).replace("{0}", packageEndDate));
        // Status 1 shows the normal text, 0 shows the downtime text, and any other value leaves
        // the status empty.
        if (res.getStatus() == 1){
            tv_card_status.setText(getString(R.string.consumption_recharge_card_status).replace("{0}", getString(R.string.normal)));
        } else  if (res.getStatus() == 0){
            tv_card_status.setText(getString(R.string.consumption_recharge_card_status).replace("{0}", getString(R.string.downtime)));
        } else {
            tv_card_status.setText(getString(R.string.consumption_recharge_card_status).replace("{0}", ""));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 258 with RESULT_OK and a true payResult extra reloads card info for
        // the selected ICCID.
        if (requestCode == 258 && resultCode == RESULT_OK){
            boolean payResult = data.getBooleanExtra("payResult", false);
            if (payResult){
                mDialog.show();
                mPresenter.getCradInfo(selectItem.getEntity2().getIccid());
            }
        }
    }

    @Override
    public void showUserBindDevices(boolean isSuccess, ArrayList<HzCarInfoEntity> boxlist) {
        if (isFinishing()){
            return;
        }
        srl_load.finishRefresh();
        hideDialog();
        if (boxlist != null && boxlist.size() > 0) {
            ArrayList<ExDeviceEntity> devicelist = new ArrayList<ExDeviceEntity>();
            // Builds each entry from the box IMEI, used as the device name, and the box key id. No
            // ICCID is set yet; the confirm step fills it through queryBoxInfo and showBoxInfo.
            for (HzCarInfoEntity item1 : boxlist){
                ExDeviceEntity item = new ExDeviceEntity();
                DeviceIotEntity item2 = new DeviceIotEntity();
                item2.setDeviceName(item1.getBoxImei());
                item2.setBoxKeyid(item1.getBoxKeyid());
                item.setEntity1(item2);
                devicelist.add(item);
            }
            deviceAdapter.setDataSource(devicelist);
            xPopwindowUtil.showLocation(getWindow().getDecorView(), 1.0f);
        } else {
            Toast.makeText(VVipRechargePackageListActivity.this, R.string.device_bind_list_empty, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showBoxInfo(boolean isSuccess, BoxDeviceInfoEntity res) {
        if (isFinishing()){
            return;
        }
        if (isSuccess && res != null){
            // Passes the box ICCID and IMEI to the adapter and then reads the selection again, so
            // its entity2 now carries the ICCID used below.
            FYDeviceInfoEntity entity = new FYDeviceInfoEntity();
            entity.setIccid(res.getBoxIccid());
            entity.setImei(res.getBoxImei());
            deviceAdapter.setAssistDataSourceByIMEI(entity);
            xPopwindowUtil.hide();
            selectItem = deviceAdapter.getSelectItem();
            if (selectItem != null){
                if (selectItem.getEntity2() != null && selectItem.getEntity2().getIccid() != null){
                    mDialog.show();
                    mPresenter.getCradInfo(selectItem.getEntity2().getIccid());
                    // Loads card info and the first page of ten orders for the ICCID, which lets
                    // showOrderList fill the description.
                    mPresenter.getOrderList(null, 1, 10, selectItem.getEntity2().getIccid(), 0, "3");
                } else {
                    ToastUtil.getInstance().show(VVipRechargePackageListActivity.this, R.string.tip_card_unusual);
                    showCardInfo2();
                }
            } else {
                ToastUtil.getInstance().show(VVipRechargePackageListActivity.this, R.string.tip_choose_device);
                showCardInfo2();
            }
        } else {
            // A failed or empty box lookup only shows a toast; the popup stays open so the user
            // can choose again.
            ToastUtil.getInstance().show(VVipRechargePackageListActivity.this, R.string.tip_card_unusual);
        }
    }

    @Override
    public void showFristOrder(boolean isSuccess, ArrayList<HZOrderInfoEntity> rp) {
        if (isFinishing()){
            return;
        }
        if (isSuccess){
            // A non-empty first-order list shows the renewal section and asks for products for the
            // device name. An empty list hides the section. Every path that does not send a
            // further request closes the loading window.
            if (rp != null && rp.size() != 0){
                rv_package_list.setVisibility(View.VISIBLE);
                tv_package_title.setVisibility(View.VISIBLE);
                if (selectItem != null
                        && selectItem.getEntity1() != null
                        && !TextUtils.isEmpty(selectItem.getEntity1().getBoxKeyid())){
                    mPresenter.getNewProductList(0, "1,2,3", 2, selectItem.getEntity1().getDeviceName(), 0);
                } else {
                    hide_Loading_Window();
                }
            } else {
                rv_package_list.setVisibility(View.GONE);
                tv_package_title.setVisibility(View.GONE);
                hide_Loading_Window();
            }
        } else {
            hide_Loading_Window();
        }
    }

    @Override
    public void showNewProductList(boolean isSuccess, ArrayList<PackageEntity> entity) {
        if (isFinishing()){
            return;
        }
        hide_Loading_Window();
        srl_load.finishRefresh();
        hideDialogDelay();
        // Splits products by goodsBagType: type 3 goes to hzlist and all others to hzlist1, and
        // only hzlist1 fills the renewal list. Example: types 1, 3 and 2 put the type 1 and type 2
        // items in the list.
        ArrayList<PackageEntity> hzlist = new ArrayList<PackageEntity>();
        ArrayList<PackageEntity> hzlist1 = new ArrayList<PackageEntity>();
        if (entity != null && entity.size() > 0){
            for (PackageEntity item : entity){
                if (item.getGoodsBagType() == 3){
                    hzlist.add(item);
                } else {
                    hzlist1.add(item);
                }
            }
        }
        rpAdapter.setDataSource(hzlist1);
    }

    @Override
    public void showDealerInfo(boolean isSuccess, DealerInfoEntity res) {
        if (isFinishing()){
            return;
        }
        if (isSuccess){
            if (res != null){
                // A checkRealname of 1 requires the real-name lookup before buying. Any other
                // value, or a null result, goes straight to rechargePackage.
                if (res.getCheckRealname() == 1){
                    if (UserInfoHelper.getLoginUserInfo() != null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())) {
                        mPresenter.requestXLUserInfo(UserInfoHelper.getLoginUserInfo().getId());
                    } else {
                        Toast.makeText(VVipRechargePackageListActivity.this, R.string.login_info_excption, Toast.LENGTH_LONG).show();
                        hide_Loading_Window();
                    }
                } else {
                    rechargePackage();
                }
            } else {
                rechargePackage();
            }
        } else {
            Toast.makeText(VVipRechargePackageListActivity.this, R.string.tip_card_dealer_info_failed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Needs a logged-in user, a selected device with an ICCID and a non-null selectPackageEntity,
     * which the pay tap sets before this chain starts. goodsBagType 1 claims the package directly,
     * with the answer in receivePackage. Other types open the purchase screen with the package and
     * ICCID.
     */
    private void rechargePackage(){
        if (UserInfoHelper.isLogin()){
            if (selectItem != null){
                if (selectItem.getEntity2() != null && selectItem.getEntity2().getIccid() != null){
                    if (selectPackageEntity.getGoodsBagType() == 1){
                        showDialog();
                        mPresenter.getHZFreePackage(UserInfoHelper.getLoginUserInfo().getId(), selectPackageEntity.getId(), selectItem.getEntity2().getIccid());
                    } else {
                        mIntent = new Intent(VVipRechargePackageListActivity.this, BuyHZProductActivity.class);
                        mIntent.putExtra("buyservicepack", selectPackageEntity);
                        mIntent.putExtra("iccid", selectItem.getEntity2().getIccid());
                        startActivity(mIntent);
                    }
                } else {
                    ToastUtil.getInstance().show(VVipRechargePackageListActivity.this, R.string.device_no_iccid);
                }
            } else {
                ToastUtil.getInstance().show(VVipRechargePackageListActivity.this, R.string.tip_choose_device);
            }
        } else {
            ToastUtil.getInstance().show(VVipRechargePackageListActivity.this, R.string.relogin_for_buy);
        }
    }

    @Override
    public void showXLUserInfo(boolean isSuccess, ResponeXLEntity<XLUserInfoEntity> res) {
        if (isFinishing()){
            return;
        }
        // Example: an empty real name with a front picture but no back picture opens the auth
        // screen; a non-empty real name continues to rechargePackage whatever the pictures are.
        if (isSuccess && res != null && res.getData() != null){
            // The auth screen opens when the real name is empty and a side of the ID card is
            // missing. Otherwise purchase continues.
            if (TextUtils.isEmpty(res.getData().getRealName()) && (TextUtils.isEmpty(res.getData().getCardPicturefUrl()) || TextUtils.isEmpty(res.getData().getCardPicturebUrl()))) {
                hide_Loading_Window();
                Intent mintent = new Intent(VVipRechargePackageListActivity.this, AuthUserInfoActivity.class);
                startActivity(mintent);
            } else {
                rechargePackage();
            }
        } else {
            // A failed lookup or missing data stops the purchase with a toast and closes the
            // loading window.
            Toast.makeText(VVipRechargePackageListActivity.this, R.string.get_user_info_failed, Toast.LENGTH_LONG).show();
            hide_Loading_Window();
        }
    }
}
