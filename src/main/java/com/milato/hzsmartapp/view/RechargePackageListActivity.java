/*
 * Shows the recharge packages and purchasable service packages for one device that the user picks
 * from a popup list of bound devices. It also shows that device's SIM card summary: ICCID, current
 * package, validity date and card status. The activity is the view for
 * RechargePackageListPresenter: it calls presenter queries, and the answers arrive through the
 * IView callbacks, which often start the next query. Confirming a device starts queryBoxInfo and
 * getFristOrder. showBoxInfo fills in the ICCID and loads card info, while showFristOrder picks
 * which product list to fetch. Tapping a recharge package runs dealer and real-name checks before
 * rechargePackage, all reading the shared selectItem and selectPackageEntity fields.
 */
package com.milato.hzsmartapp.view;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.obririx.utils.sharepreference.SpUtil;
import com.google.gson.Gson;
import com.milato.hzsmartapp.adapter.AdapterCallback;
import com.milato.hzsmartapp.adapter.NewServicePackageAdapter;
import com.milato.hzsmartapp.adapter.RechargeDeviceAdapter;
import com.milato.hzsmartapp.adapter.RechargePackageListAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.common.Type;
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
 * Also handles clicks for the navigation bar items and for the confirm button inside the device
 * popup.
 */
public class RechargePackageListActivity extends BaseActivity implements RechargePackageListContract.IView, View.OnClickListener {
    String Tag = this.getClass().getSimpleName();

    private RecyclerView rv_package_list = null;
    private RecyclerView rv_new_package = null;
    /**
     * Holds the recharge packages, meaning every product from showNewProductList whose
     * goodsBagType is not 3.
     */
    private RechargePackageListAdapter rpAdapter = null;
    private SmartRefreshLayout srl_load = null;
    private HzProgressDialog mDialog = null;
    private LinearLayout ll_naviview_left = null;
    private LinearLayout ll_naviview_orderlist = null;
    private LinearLayout ll_naviview_devicelist = null;
    private LinearLayout ll_package_list_container = null;
    /**
     * Makes onWindowFocusChanged load the bound devices only once, although focus changes many
     * times.
     */
    private boolean isFrist = true;
    private RechargePackageListContract.IPresenter mPresenter = null;
    private Intent mIntent = null;
    private TextView tv_device_iccid = null;
    private TextView tv_package_name = null;
    private TextView tv_package_time = null;
    private TextView tv_card_status = null;
    private View v_ppw = null;
    private XPopwindowUtil xPopwindowUtil = null;
    private RechargeDeviceAdapter deviceAdapter = null;
    private RecyclerView rv_device_list = null;
    private TextView btn_device = null;
    /**
     * Device confirmed in the popup. Its entity1 carries the device name and box key id, and the
     * ICCID is read from entity2, which the device adapter attaches after showBoxInfo. Most flows
     * check this field and its parts for null before use.
     */
    private ExDeviceEntity selectItem = null;
    private SimpleDateFormat dateFormat = null;
    private ServiceConnection mConnection = null;
    /**
     * Stays null until onServiceConnected runs, so the pay click checks it before sending
     * anything.
     */
    private AppService mService = null;
    /**
     * Holds the service packages offered for purchase, those with goodsBagType 3.
     */
    private NewServicePackageAdapter newServicePackageAdapter = null;
    /**
     * Set on every click in the recharge list. rechargePackage reads it only after the
     * asynchronous dealer and real-name checks, so it must still hold the tapped package by then.
     */
    private PackageEntity selectPackageEntity = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData attaches adapters to the lists found
        // there and showCardInfo1 writes into the text views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_package_list_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        initView();
        initData();
    }

    private void initView() {
        rv_package_list = (RecyclerView) findViewById(R.id.rv_recharge_package_list);
        rv_package_list.setLayoutManager(new LinearLayoutManager(this));
        // Adds 18 dp, converted to pixels for this screen, as the vertical gap between package
        // items.
        rv_package_list.addItemDecoration(new HwItemDecoration(0, UnitConverter.dpToPx(this, 18), 0, 0, LinearLayoutManager.VERTICAL));
        // Turns off nested scrolling so this list does not scroll separately from the enclosing
        // refresh layout; the new package list below gets the same setup.
        rv_package_list.setNestedScrollingEnabled(false);
        rv_new_package = (RecyclerView) findViewById(R.id.rv_recharge_new_package);
        rv_new_package.setLayoutManager(new LinearLayoutManager(this));
        rv_new_package.addItemDecoration(new HwItemDecoration(0, UnitConverter.dpToPx(this, 18), 0, 0, LinearLayoutManager.VERTICAL));
        rv_new_package.setNestedScrollingEnabled(false);
        ll_naviview_left = (LinearLayout) findViewById(R.id.ll_naviview_left);
        ll_naviview_left.setOnClickListener(this);
        ll_naviview_orderlist = (LinearLayout) findViewById(R.id.ll_new_navi_order_list);
        // Only the order list button is forced visible here; the device list button keeps the
        // visibility set in the layout.
        ll_naviview_orderlist.setVisibility(View.VISIBLE);
        ll_naviview_orderlist.setOnClickListener(this);
        ll_naviview_devicelist = (LinearLayout) findViewById(R.id.ll_new_navi_device_list);
        ll_naviview_devicelist.setOnClickListener(this);
        srl_load = (SmartRefreshLayout) findViewById(R.id.srl_recharge_root);
        mDialog = new HzProgressDialog(this, R.style.HzProgressDialog);
        mDialog.setCanceledOnTouchOutside(false);
        xPopwindowUtil = XPopwindowUtil.getInstance();
        // The popup is built once and reused. Its content view supplies the device list and the
        // confirm button, whose click is routed to onClick with the id tv_choose_device_sure.
        v_ppw = xPopwindowUtil.createWindow(this, R.layout.choose_device_list_layout, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        rv_device_list = (RecyclerView) v_ppw.findViewById(R.id.rv_choose_device_list);
        rv_device_list.setLayoutManager(new LinearLayoutManager(this));
        btn_device = (TextView) v_ppw.findViewById(R.id.tv_choose_device_sure);
        btn_device.setOnClickListener(this);
        tv_device_iccid = (TextView) findViewById(R.id.tv_recharge_package_iccid);
        tv_package_name = (TextView) findViewById(R.id.tv_recharge_package_current_name);
        tv_package_time = (TextView) findViewById(R.id.tv_recharge_package_vaild_time);
        tv_card_status = (TextView) findViewById(R.id.tv_recharge_package_card_status);
        ll_package_list_container = (LinearLayout) findViewById(R.id.ll_recharge_package_order);
    }

    private void initData(){
        String vipStyle = SpUtil.getString("user_vip_type", "");
        // Users whose stored vip type matches VVip, ignoring case, never see the recharge package
        // container.
        if (Type.UserVipType.VVip.getVal().equalsIgnoreCase(vipStyle)) {
            ll_package_list_container.setVisibility(View.GONE);
        }
        // The connection only stores the service instance; a disconnect leaves mService as it was.
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                AppService.MyBinder binder = (AppService.MyBinder) service;
                mService = binder.getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        Intent intent = new Intent(this, AppService.class);
        // BIND_AUTO_CREATE creates the service if it is not running. The binding is released in
        // onDestroy.
        bindService(intent, mConnection, BIND_AUTO_CREATE);
        mPresenter = new RechargePackageListPresenter(this);
        rpAdapter = new RechargePackageListAdapter(this);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        rpAdapter.setAdapterCallback(new AdapterCallback<PackageEntity>() {
            @Override
            public void onViewClick(int vid, PackageEntity entity) {
                super.onViewClick(vid, entity);
                // Stored before the view id is checked, so any click in the recharge list updates
                // the selected package.
                selectPackageEntity = entity;
                if (vid == R.id.tv_recharge_package_pay_money) {
                    // When the box network switch limit is on and the service is bound, sends a
                    // JSON object with cmd "net" and value "enable_forward" to the service before
                    // payment starts.
                    if (Config.LIMIT_BOX_NETWORK_SWITCH&&mService != null) {
                        Gson gson = new Gson();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("cmd", "net");
                        map.put("value", "enable_forward");
                        mService.send(gson.toJson(map));
                    }
                    // The dealer query, keyed by device name, starts the pay chain:
                    // showDealerInfo, then requestXLUserInfo when required, then showXLUserInfo,
                    // and finally rechargePackage. Without a selected device name the tap does
                    // nothing more.
                    if (selectItem!=null&&selectItem.getEntity1() != null &&selectItem.getEntity1().getDeviceName()!=null) {
                        mPresenter.queryDealerInfo(selectItem.getEntity1().getDeviceName());
                    }
                }
            }
        });
        rv_package_list.setAdapter(rpAdapter);
        newServicePackageAdapter = new NewServicePackageAdapter(this, null, false);
        newServicePackageAdapter.setCallback(new AdapterCallback<PackageEntity>() {
            @Override
            public void onViewClick(int vid, PackageEntity entity) {
                super.onViewClick(vid, entity);
                if (vid == R.id.tv_exchange_package_item_buy) {
                    mIntent = new Intent(RechargePackageListActivity.this, BuyHZProductActivity.class);
                    mIntent.putExtra("buyservicepack", entity);
                    // The buy screen opens only when the selected device has an ICCID. Otherwise
                    // an empty ICCID is put on the intent, but the intent is never started and
                    // only a toast appears.
                    if (selectItem!=null&&selectItem.getEntity2()!=null&&selectItem.getEntity2().getIccid() != null) {
                        mIntent.putExtra("iccid", selectItem.getEntity2().getIccid());
                        startActivity(mIntent);
                    } else {
                        mIntent.putExtra("iccid", "");
                        Toast.makeText(RechargePackageListActivity.this, R.string.no_device_imei_iccid, Toast.LENGTH_SHORT).show();
                    }
                } else if (vid == R.id.cl_exchange_package_item) {
                    mIntent = new Intent(RechargePackageListActivity.this, ServicePackDetailActivity.class);
                    mIntent.putExtra("buyservicepack", entity);
                    startActivity(mIntent);
                }
            }
        });
        rv_new_package.setAdapter(newServicePackageAdapter);
        srl_load.setRefreshHeader(new HwRefreshHeader(this));
        // Only pull-to-refresh is active, which is why onLoadMore is empty.
        srl_load.setEnableLoadMore(false);
        srl_load.setEnableRefresh(true);
        srl_load.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With a device and ICCID selected, refresh reloads only the card info. Otherwise
                // it reloads the bound devices, which reopens the popup through
                // showUserBindDevices when the list is not empty.
                if (selectItem != null && selectItem.getEntity1() != null&&selectItem.getEntity2()!=null&&selectItem.getEntity2().getIccid()!=null) {
                    mPresenter.getCradInfo(selectItem.getEntity2().getIccid());
                } else {
                    if (UserInfoHelper.getLoginUserInfo()!=null&&!TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())){
                        mPresenter.getUserBindDevices(UserInfoHelper.getLoginUserInfo().getId(), true);
                    }
                }
            }
        });
        deviceAdapter = new RechargeDeviceAdapter(this);
        rv_device_list.setAdapter(deviceAdapter);
        // Starts with the "no device chosen" placeholders until a device is confirmed.
        showCardInfo1();
    }

    /**
     * 首次获得焦点时查询绑定设备
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag is cleared before the query, so later focus changes, such as closing the popup
        // or returning from another screen, do not query again.
        if (isFrist) {
            isFrist = false;
            if (UserInfoHelper.getLoginUserInfo()!=null&&!TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())){
                mPresenter.getUserBindDevices(UserInfoHelper.getLoginUserInfo().getId(), true);
            }
        }
    }


    @Override
    public void showPackageList(ArrayList<PackageEntity> packageEntities) {
        // Each presenter callback first checks isFinishing, so a reply that arrives after the user
        // leaves does not touch views or dialogs of a closing activity.
        if (!RechargePackageListActivity.this.isFinishing()) {
            srl_load.finishRefresh();
            hideDialogDelay();
            rpAdapter.setDataSource(packageEntities);
        }
    }

    @Override
    public void onError(int errCode) {
        if (!RechargePackageListActivity.this.isFinishing()) {
            srl_load.finishRefresh();
            hideDialogDelay();
            // Only error code 1004 shows a toast; other codes just stop the refresh spinner and
            // the dialog.
            if (errCode == 1004) {
                ToastUtil.getInstance().show(this, R.string.operation_failed);
            }
        }
    }

    @Override
    public void makeOrderSuccess(PayOrderEntity payOrderEntity) {

    }

    @Override
    public void makeOrderFailed(int errCode) {
        if (!RechargePackageListActivity.this.isFinishing()) {
            // Reuses onError for cleanup, so code 1004 shows the operation-failed toast followed
            // by the make-order-failed toast.
            onError(errCode);
            ToastUtil.getInstance().show(this, R.string.make_order_failed);
        }
    }

    @Override
    public void showDeviceList(ArrayList<DeviceIotEntity> deviceIotEntities) {
        if (!RechargePackageListActivity.this.isFinishing()) {
            srl_load.finishRefresh();
            hideDialog();
            // Each device is wrapped with only entity1 set, and queryFYDevice runs once per
            // device. Those replies arrive later through addDeviceInfo and are merged into the
            // adapter that this list has just filled.
            if (deviceIotEntities != null && deviceIotEntities.size() > 0) {
                ArrayList<ExDeviceEntity> devicelist = new ArrayList<>();
                for (DeviceIotEntity item1 : deviceIotEntities) {
                    ExDeviceEntity entity = new ExDeviceEntity();
                    entity.setEntity1(item1);
                    devicelist.add(entity);
                    mPresenter.queryFYDevice(item1.getIotId());
                }
                deviceAdapter.setDataSource(devicelist);
                xPopwindowUtil.showLocation(getWindow().getDecorView(), 1.0f);
            } else {
                Toast.makeText(this, R.string.device_bind_list_empty, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void deviceListError(int errCode) {
        if (!RechargePackageListActivity.this.isFinishing()) {
            srl_load.finishRefresh();
            hideDialog();
            Toast.makeText(this, R.string.device_bind_list_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void addDeviceInfo(FYDeviceInfoEntity fyDeviceInfoEntity) {
        if (!RechargePackageListActivity.this.isFinishing()) {
            // Hands the per-device info to the adapter, which pairs it with an already listed
            // device.
            deviceAdapter.setAssistDataSource(fyDeviceInfoEntity);
        }
    }

    @Override
    public void showCardInfo(UserPackageBean userPackageBean) {
        if (!RechargePackageListActivity.this.isFinishing()){
            srl_load.finishRefresh();
            hideDialogDelay();
            // A null result means the card has no package, so the no-package view is shown instead
            // of the details.
            if (userPackageBean != null) {
                showCardInfo4(userPackageBean);
            } else {
                showCardInfo3();
            }
        }
    }

    @Override
    public void showCardInfoFailed() {
        // A failed card query shows the same no-package state as a null result.
        showCardInfo3();
    }
    @Override
    public void receivePackage(boolean success, String code) {
        if (!RechargePackageListActivity.this.isFinishing()) {
            // After a successful claim, this follows the same choice as pull-to-refresh: reload
            // card info for the selected ICCID, or reload the bound devices.
            if (success) {
                if (selectItem != null && selectItem.getEntity1() != null&& selectItem.getEntity2() != null&&selectItem.getEntity2().getIccid()!=null) {
                    mPresenter.getCradInfo(selectItem.getEntity2().getIccid());
                } else {
                    if (UserInfoHelper.getLoginUserInfo()!=null&&!TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())){
                        mPresenter.getUserBindDevices(UserInfoHelper.getLoginUserInfo().getId(), true);
                    }
                }
            } else {
                hideDialog();
                // Code "999" shows the receive-again message; any other failure code shows the
                // generic failure toast.
                if ("999".equalsIgnoreCase(code)) {
                    ToastUtil.getInstance().show(this, R.string.receive_again);
                } else {
                    ToastUtil.getInstance().show(this, R.string.operation_failed);
                }
            }
        }
    }

    @Override
    public void receivePackageFailed(int code) {

    }

    @Override
    public void showPackageList(boolean isSuccess, boolean shouldRefresh, ArrayList<PackageEntity> packageEntityList) {
        if (!RechargePackageListActivity.this.isFinishing()) {
            hide_Loading_Window();
            srl_load.finishRefresh();
            // Replaces the service package list with the given list as is.
            newServicePackageAdapter.setDataSource(packageEntityList);
        }
    }

    @Override
    public void showOrderList(boolean isSuccess, ArrayList<HZOrderInfoEntity> orderInfoEntityList) {

    }

    @Override
    public void showDialog() {
        if (!RechargePackageListActivity.this.isFinishing()) {
            // Runs the base class dialog handling and also shows this activity's own progress
            // dialog; hideDialog mirrors this.
            super.showDialog();
            mDialog.show();
        }
    }

    @Override
    public void hideDialog() {
        if (!RechargePackageListActivity.this.isFinishing()) {
            super.hideDialog();
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_choose_device_sure) {
            if (newServicePackageAdapter != null) {
                // Both package lists are cleared first, so packages of the previously chosen
                // device do not stay on screen while the new queries run.
                newServicePackageAdapter.setDataSource(null);
            }
            if (rpAdapter != null) {
                rpAdapter.setDataSource(null);
            }
            // Reads the adapter's current selection. Both queries below need a non-empty box key
            // id, so a device without one leaves the lists empty.
            selectItem = deviceAdapter.getSelectItem();
            // queryBoxInfo leads to showBoxInfo, which attaches the ICCID and closes the popup.
            if (selectItem != null&&selectItem.getEntity1()!=null&&!TextUtils.isEmpty(selectItem.getEntity1().getBoxKeyid())){
                mPresenter.queryBoxInfo(selectItem.getEntity1().getBoxKeyid());
            }
            if (selectItem != null&&selectItem.getEntity1()!=null&&!TextUtils.isEmpty(selectItem.getEntity1().getBoxKeyid())){
                show_Loading_Window();
                // The order query answers through showFristOrder, which picks which product list
                // to load. The loading window stays open until that chain ends.
                mPresenter.getFristOrder("",UserInfoHelper.getLoginUserInfo().getId(),selectItem.getEntity1().getDeviceName(),selectItem.getEntity1().getBoxKeyid(),0,2,1);
            }
        } else if (v.getId() == R.id.ll_naviview_left) {
            finish();
        } else if (v.getId() == R.id.ll_new_navi_order_list) {
            mIntent = new Intent(this, OrderListActivity.class);
            startActivity(mIntent);
        } else if (v.getId() == R.id.ll_new_navi_device_list) {
            // Reopens the popup when devices are already loaded; otherwise shows the dialog and
            // loads them, and showUserBindDevices opens the popup.
            if (deviceAdapter.getItemCount() > 0) {
                xPopwindowUtil.showLocation(getWindow().getDecorView(), 1.0f);
            } else {
                mDialog.show();
                if (UserInfoHelper.getLoginUserInfo()!=null&&!TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())){
                    mPresenter.getUserBindDevices(UserInfoHelper.getLoginUserInfo().getId(), true);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the shared popup before leaving. The connection set in initData is then unbound.
        xPopwindowUtil.hide();
        if (mConnection!=null){
            unbindService(mConnection);
        }
    }

    private void showCardInfo1() {
        // Each label template holds a "{0}" placeholder that is replaced by text. This state, with
        // no device chosen, fills the ICCID slot with the no-device text and clears the validity
        // and status slots.
        tv_device_iccid.setText(getString(R.string.consumption_recharge_iccid).replace("{0}", getString(R.string.no_choose_device)));
        tv_package_name.setText(getString(R.string.no_choose_device));
        tv_package_time.setText(getString(R.string.consumption_recharge_validity_period).replace("{0}", ""));
        tv_card_status.setText(getString(R.string.consumption_recharge_card_status).replace("{0}", ""));
    }

    private void showCardInfo2() {
        // State for a chosen device with no usable ICCID, for example when box info has no ICCID.
        tv_device_iccid.setText(getString(R.string.consumption_recharge_iccid).replace("{0}", getString(R.string.tip_card_unusual2)));
        tv_package_name.setText(getString(R.string.no_choose_device));
        tv_package_time.setText(getString(R.string.consumption_recharge_validity_period).replace("{0}", ""));
        tv_card_status.setText(getString(R.string.consumption_recharge_card_status).replace("{0}", ""));
    }

    private void showCardInfo3() {
        // State for a known ICCID with no package. It reads selectItem.getEntity2(), so a selected
        // device with entity2 set is required before calling it.
        tv_device_iccid.setText(getString(R.string.consumption_recharge_iccid).replace("{0}", selectItem.getEntity2().getIccid()));
        tv_package_name.setText(getString(R.string.no_package));
        tv_package_time.setText(getString(R.string.consumption_recharge_validity_period).replace("{0}", ""));
        tv_card_status.setText(getString(R.string.consumption_recharge_card_status).replace("{0}", ""));
    }

    private void showCardInfo4(UserPackageBean userPackageBean) {
        tv_device_iccid.setText(getString(R.string.consumption_recharge_iccid).replace("{0}", selectItem.getEntity2().getIccid()));
        tv_package_name.setText(userPackageBean.getCurrentGoods());
        // The end time goes to Date as milliseconds since the epoch and is printed as
        // year-month-day with dateFormat.
        Date date = new Date(userPackageBean.getEndUseTime());
        String showtime = dateFormat.format(date);
        tv_package_time.setText(getString(R.string.consumption_recharge_validity_period).replace("{0}", showtime));
        // Status 1 shows normal and 0 shows downtime; any other value leaves the status slot
        // empty.
        if (userPackageBean.getStatus() == 1) {
            tv_card_status.setText(getString(R.string.consumption_recharge_card_status).replace("{0}", getString(R.string.normal)));
        } else if (userPackageBean.getStatus() == 0) {
            tv_card_status.setText(getString(R.string.consumption_recharge_card_status).replace("{0}", getString(R.string.downtime)));
        } else {
            tv_card_status.setText(getString(R.string.consumption_recharge_card_status).replace("{0}", ""));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 258, the card info is reloaded only when the result is OK and payResult
        // is true. This needs selectItem with entity2 already set.
        if (requestCode == 258 && resultCode == RESULT_OK) {
            boolean result = data.getBooleanExtra("payResult", false);
            if (result) {
                mDialog.show();
                mPresenter.getCradInfo(selectItem.getEntity2().getIccid());
            }
        }
    }

    @Override
    public void showUserBindDevices(boolean success, ArrayList<HzCarInfoEntity> hzCarInfoEntities) {
        if (!RechargePackageListActivity.this.isFinishing()){
            srl_load.finishRefresh();
            hideDialog();
            if (success) {
                if (hzCarInfoEntities != null && hzCarInfoEntities.size() > 0) {
                    ArrayList<ExDeviceEntity> devicelist = new ArrayList<>();
                    // Bound cars become devices whose device name is the box IMEI and whose key is
                    // the box key id. Unlike showDeviceList, no per-device query runs, so entity2
                    // stays empty until showBoxInfo fills it by IMEI.
                    for (HzCarInfoEntity item1 : hzCarInfoEntities) {
                        ExDeviceEntity entity = new ExDeviceEntity();
                        DeviceIotEntity entity1 = new DeviceIotEntity();
                        entity1.setDeviceName(item1.getBoxImei());
                        entity1.setBoxKeyid(item1.getBoxKeyid());
                        entity.setEntity1(entity1);
                        devicelist.add(entity);
                    }
                    deviceAdapter.setDataSource(devicelist);
                    xPopwindowUtil.showLocation(getWindow().getDecorView(), 1.0f);
                } else {
                    Toast.makeText(this, R.string.device_bind_list_empty, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, R.string.device_bind_list_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showBoxInfo(boolean success, BoxDeviceInfoEntity boxDeviceInfoEntity) {
        if (!RechargePackageListActivity.this.isFinishing()){
            if (success&&boxDeviceInfoEntity!=null){
                // Turns the box info into the entity the adapter pairs by IMEI, which is how the
                // selected device gets its ICCID in entity2.
                FYDeviceInfoEntity fyDeviceInfoEntity = new FYDeviceInfoEntity();
                fyDeviceInfoEntity.setIccid(boxDeviceInfoEntity.getBoxIccid());
                fyDeviceInfoEntity.setImei(boxDeviceInfoEntity.getBoxImei());
                deviceAdapter.setAssistDataSourceByIMEI(fyDeviceInfoEntity);
                xPopwindowUtil.hide();
                // The selection is read again because the adapter has just attached entity2; the
                // copy taken in onClick is replaced.
                selectItem = deviceAdapter.getSelectItem();
                if (selectItem != null) {
                    if (selectItem.getEntity2() != null&&selectItem.getEntity2().getIccid() != null) {
                        mDialog.show();
                        // Card info is requested with the dialog shown, and showCardInfo or
                        // showCardInfoFailed updates the summary.
                        mPresenter.getCradInfo(selectItem.getEntity2().getIccid());
                    } else {
                        ToastUtil.getInstance().show(this,R.string.tip_card_unusual);
                        showCardInfo2();
                    }
                }else {
                    ToastUtil.getInstance().show(this,R.string.tip_choose_device);
                    showCardInfo2();
                }
            }else {
                // On a failed or empty box query only the toast appears; the popup stays open and
                // the summary is left unchanged.
                ToastUtil.getInstance().show(this,R.string.tip_card_unusual);
            }
        }
    }

    @Override
    public void showFristOrder(boolean success, ArrayList<HZOrderInfoEntity> hzOrderInfoEntities) {
        if (!RechargePackageListActivity.this.isFinishing()) {
            if (success) {
                // The third argument of getNewProductList depends on the orders: 1 when the device
                // has no earlier orders and 2 when it has some. The other arguments are the same
                // in both cases.
                if (hzOrderInfoEntities == null || hzOrderInfoEntities.size() == 0) {
                    if (selectItem != null && selectItem.getEntity1() != null&&!TextUtils.isEmpty(selectItem.getEntity1().getBoxKeyid())) {
                        mPresenter.getNewProductList(0, "1,2,3", 1,selectItem.getEntity1().getDeviceName(),0);
                    }else {
                        hide_Loading_Window();
                    }
                } else {
                    if (selectItem != null && selectItem.getEntity1() != null&&!TextUtils.isEmpty(selectItem.getEntity1().getBoxKeyid())) {
                        mPresenter.getNewProductList(0, "1,2,3", 2,selectItem.getEntity1().getDeviceName(),0);
                    }else {
                        hide_Loading_Window();
                    }
                }
            }else {
                hide_Loading_Window();
            }
        }
    }

    @Override
    public void showNewProductList(boolean success, ArrayList<PackageEntity> packageEntityList) {
        if (!RechargePackageListActivity.this.isFinishing()) {
            hide_Loading_Window();
            srl_load.finishRefresh();
            hideDialogDelay();
            // Products with goodsBagType 3 go to the service package list and all others go to the
            // recharge list. For example, types 1, 3, 2 put 1 and 2 in the recharge list and 3 in
            // the service list. A null or empty reply sets both lists to empty.
            ArrayList<PackageEntity> buylist = new ArrayList<>();
            ArrayList<PackageEntity> rechargelist = new ArrayList<>();
            if (packageEntityList != null && packageEntityList.size() > 0) {
                for (PackageEntity item : packageEntityList) {
                    if (item.getGoodsBagType() == 3) {
                        buylist.add(item);
                    } else {
                        rechargelist.add(item);
                    }
                }
            }
            newServicePackageAdapter.setDataSource(buylist);
            rpAdapter.setDataSource(rechargelist);
        }
    }

    @Override
    public void showDealerInfo(boolean isSuccess, DealerInfoEntity dealerInfoEntity) {
        if (!RechargePackageListActivity.this.isFinishing()){
            if (isSuccess){
                if (dealerInfoEntity!=null){
                    // A checkRealname value of 1 needs the user's real-name info first. Any other
                    // value, or a null dealer, goes straight to rechargePackage.
                    if (dealerInfoEntity.getCheckRealname()==1){
                        if (UserInfoHelper.getLoginUserInfo()!=null&&!TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())){
                            mPresenter.requestXLUserInfo(UserInfoHelper.getLoginUserInfo().getId());
                        }else {
                            // Without a logged-in user id the chain stops here with a toast, and
                            // the loading window is closed.
                            Toast.makeText(this,R.string.login_info_excption,Toast.LENGTH_LONG).show();
                            hide_Loading_Window();
                        }

                    }else {
                        rechargePackage();
                    }
                }else {
                    rechargePackage();
                }
            }else {
                // A failed dealer query ends the pay flow with a toast only.
                Toast.makeText(this,R.string.tip_card_dealer_info_failed,Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Final step of the pay chain. It needs a logged-in user, a selected device with an ICCID, and
     * selectPackageEntity set by the earlier list click.
     */
    private void rechargePackage(){
        if (UserInfoHelper.isLogin()) {
            if (selectItem != null) {
                if (selectItem.getEntity2() != null&&selectItem.getEntity2().getIccid() != null) {
                    // Packages with goodsBagType 1 are claimed directly through getHZFreePackage,
                    // and the reply comes back in receivePackage. Any other type opens the buy
                    // screen with the package and ICCID.
                    if (selectPackageEntity.getGoodsBagType() == 1) {
                        showDialog();
                        mPresenter.getHZFreePackage(UserInfoHelper.getLoginUserInfo().getId(), selectPackageEntity.getId(), selectItem.getEntity2().getIccid());
                    }else {
                        mIntent = new Intent(this,BuyHZProductActivity.class);
                        mIntent.putExtra("buyservicepack", selectPackageEntity);
                        mIntent.putExtra("iccid", selectItem.getEntity2().getIccid());
                        startActivity(mIntent);
                    }
                } else {
                    ToastUtil.getInstance().show(RechargePackageListActivity.this, R.string.device_no_iccid);
                }

            } else {
                ToastUtil.getInstance().show(RechargePackageListActivity.this, R.string.tip_choose_device);
            }
        }else {
            ToastUtil.getInstance().show(this, R.string.relogin_for_buy);
        }
    }

    /**
     * The user is sent to AuthUserInfoActivity when realName is empty and a side of the ID card is
     * missing; otherwise the recharge goes ahead. A failed or empty response ends the flow with a
     * toast.
     */
    @Override
    public void showXLUserInfo(boolean success, ResponeXLEntity<XLUserInfoEntity> responeXLEntity) {
        if (!RechargePackageListActivity.this.isFinishing()){
            if (success&&responeXLEntity!=null&&responeXLEntity.getData()!=null){
                // For example, an empty real name with a front picture but no back picture opens
                // the auth screen, while a non-empty real name goes on to recharge whatever the
                // pictures hold.
                if (TextUtils.isEmpty(responeXLEntity.getData().getRealName())&&
                        (TextUtils.isEmpty(responeXLEntity.getData().getCardPicturefUrl())||
                                TextUtils.isEmpty(responeXLEntity.getData().getCardPicturebUrl()))){
                    hide_Loading_Window();
                    Intent mintent = new Intent(this, AuthUserInfoActivity.class);
                    startActivity(mintent);
                }else {
                    rechargePackage();
                }
            }else {
                Toast.makeText(this,R.string.get_user_info_failed,Toast.LENGTH_LONG).show();
                hide_Loading_Window();
            }
        }
    }
}
