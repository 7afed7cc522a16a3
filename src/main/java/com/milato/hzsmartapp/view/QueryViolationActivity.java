/*
 * Lets the user choose one of their bound devices and then calls startEcarResuce on
 * VideoSettingsManager with that device's name. On the first window focus, or when the top bar's
 * right button is tapped while the list is empty, the presenter's queryBind is called. Its result
 * arrives in showDeviceList, which wraps each device, asks for extra details per device and opens
 * the chooser popup. addDeviceInfo hands those details to the adapter. Confirming in the popup
 * sets lastIMEI, and the submit button requires lastIMEI before it calls the video SDK.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.sharepreference.SpUtil;
import com.synedex.ecarvideocall.call.activity.ValidityCallBack;
import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;
import com.milato.hzsmartapp.adapter.RechargeDeviceAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.contract.SOSHelpConstract;
import com.milato.hzsmartapp.entity.DeviceIotEntity;
import com.milato.hzsmartapp.entity.ExDeviceEntity;
import com.milato.hzsmartapp.entity.FYDeviceInfoEntity;
import com.milato.hzsmartapp.presenter.SOSHelpPresenter;
import com.milato.hzsmartapp.support.HzProgressDialog;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.util.ToastUtil;
import com.milato.hzsmartapp.util.XPopwindowUtil;

import java.util.ArrayList;

public class QueryViolationActivity extends BaseActivity implements View.OnClickListener,SOSHelpConstract.IView{

    String Tag = getClass().getSimpleName();

    /**
     * Stays empty until a device with an ICCID is confirmed in the chooser; initData,
     * onWindowFocusChanged and the submit button all branch on whether it is empty.
     */
    private String lastIMEI = "";
    private TextView tv_help_imei = null;
    private TextView tv_help_iccid = null;
    private HzProgressDialog mDialog = null;
    /**
     * Makes the automatic device query in onWindowFocusChanged run at most once, since focus
     * returns each time the dialog or popup closes.
     */
    private boolean isFrist = true;
    private SOSHelpConstract.IPresenter mPresenter =null;
    private ExDeviceEntity selectItem = null;
    private View v_ppw = null;
    private XPopwindowUtil xPopwindowUtil = null;
    private RechargeDeviceAdapter deviceAdapter = null;
    private RecyclerView rv_device_list = null;
    private TextView btn_device = null;
    /**
     * Reused across queries: it is cleared and refilled only when a non-empty result arrives, and
     * its size decides whether the right button reopens the popup or queries again.
     */
    private ArrayList<ExDeviceEntity> devicelist = new ArrayList<>();

    private NaviView nv_top = null;
    private TextView tv_submit = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query_violation_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this,true);

        initView();
        initData();
    }

    private void initView(){
        nv_top = (NaviView) findViewById(R.id.nv_query_violatio_top);
        tv_help_imei = (TextView) findViewById(R.id.iv_query_violatio_imei);
        mDialog = new HzProgressDialog(this,R.style.HzProgressDialog);
        mDialog.setCanceledOnTouchOutside(false);
        tv_submit = (TextView)findViewById(R.id.tv_query_violatio_submit);
        tv_submit.setOnClickListener(this);

        //选择设备
        xPopwindowUtil = XPopwindowUtil.getInstance();
        // The popup view is created once and only shown or hidden later, so its list and confirm
        // button are looked up inside it rather than in the activity layout.
        v_ppw = xPopwindowUtil.createWindow(this,R.layout.choose_device_list_layout,-1,-1);
        rv_device_list = (RecyclerView)v_ppw.findViewById(R.id.rv_choose_device_list);
        rv_device_list.setLayoutManager(new LinearLayoutManager(this));
        btn_device = (TextView)v_ppw.findViewById(R.id.tv_choose_device_sure);
        btn_device.setOnClickListener(this);
    }

    private void initData(){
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
                // A cached non-empty list reopens the chooser at once; otherwise the binding list
                // is fetched again, and showDeviceList opens the chooser when the result returns.
                if(devicelist != null && devicelist.size() > 0){
                    xPopwindowUtil.showLocation(getWindow().getDecorView(),1.0f);
                }else {
                    mDialog.show();
                    mPresenter.queryBind();
                }

            }

        });
        // The {0} placeholder in the label string is filled with either the select-device prompt
        // or the last chosen device name.
        if(TextUtils.isEmpty(lastIMEI)){
            String imei = getString(R.string.soshelp_imei);
            imei = imei.replace("{0}",getString(R.string.select_device));
            tv_help_imei.setText(imei);
        }else {
            String imei = getString(R.string.soshelp_imei);
            imei = imei.replace("{0}",lastIMEI);
            tv_help_imei.setText(imei);
        }
        // Created after the callback is set, but before any focus event or tap can reach
        // queryBind, which depends on mPresenter.
        mPresenter = new SOSHelpPresenter(this);
        deviceAdapter = new RechargeDeviceAdapter(this);
        rv_device_list.setAdapter(deviceAdapter);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only the first focus gain with no device chosen starts the query.
        if(isFrist && TextUtils.isEmpty(lastIMEI)){
            isFrist = false;
            mDialog.show();
            mPresenter.queryBind();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the video SDK and its socket, which submit may have set up, and also closes the
        // dialog and popup tied to this activity.
        VideoSettingsManager.getInstance().releaseSDK();
        VideoSettingsManager.getInstance().closeWebSocket();
        mDialog.dismiss();
        xPopwindowUtil.hide();

    }

    @Override
    public void showDeviceList(ArrayList<DeviceIotEntity> list) {
        hideDialog();

        // A null or empty result leaves the previous list and adapter data untouched, but the
        // popup below is still shown.
        if(list != null && list.size() > 0){
            devicelist.clear();
            for(DeviceIotEntity item : list){
                ExDeviceEntity entity = new ExDeviceEntity();
                entity.setEntity1(item);
                devicelist.add(entity);
                // One extra request per device, so three bound devices cause three queryFYDevice
                // calls; each answer is passed to the adapter separately through addDeviceInfo.
                mPresenter.queryFYDevice(item.getIotId());
            }
            deviceAdapter.setDataSource(devicelist);
        }
        xPopwindowUtil.showLocation(getWindow().getDecorView(),1.0f);
    }

    @Override
    public void deviceListError(int code) {
        hideDialog();
    }

    @Override
    public void onError(int code) {
        hideDialogDelay();
        // Only code 1004 shows a failure toast; every other code only calls hideDialogDelay.
        if(code == 1004){
            ToastUtil.getInstance().show(this,R.string.operation_failed);
        }
    }

    @Override
    public void addDeviceInfo(FYDeviceInfoEntity entity) {
        deviceAdapter.setAssistDataSource(entity);
    }


    private void showCardInfo2(){
        tv_help_imei.setText(getString(R.string.consumption_recharge_iccid).replace("{0}",getString(R.string.tip_card_unusual2)));
    }

    @Override
    public void hideDialog() {
        super.hideDialog();
        mDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The same listener serves the popup's confirm button and the submit button, and the view
        // id tells them apart.
        if(v.getId() == R.id.tv_choose_device_sure){
            xPopwindowUtil.hide();
            selectItem = deviceAdapter.getSelectItem();
            if(selectItem != null){
                // A device is accepted only if its extra details (entity2) have arrived and carry
                // an ICCID; otherwise the label shows the abnormal-card text and lastIMEI keeps
                // its earlier value.
                if(selectItem.getEntity2() != null && selectItem.getEntity2().getIccid() != null ){
                    String imei = getString(R.string.soshelp_imei);
                    imei = imei.replace("{0}",selectItem.getEntity1().getDeviceName());
                    tv_help_imei.setText(imei);
                    // The name is saved under the key lastimei and also kept in lastIMEI, which
                    // the submit branch reads.
                    SpUtil.putString("lastimei",selectItem.getEntity1().getDeviceName());
                    lastIMEI = selectItem.getEntity1().getDeviceName();
                }else {

                    ToastUtil.getInstance().show(this,R.string.tip_card_unusual);
                    showCardInfo2();

                }

            }else {
                ToastUtil.getInstance().show(this,R.string.tip_choose_device);
                showCardInfo2();
            }
        }else if(v.getId() == R.id.tv_query_violatio_submit){
            // Submit does nothing but show a prompt until a device has been confirmed.
            if(TextUtils.isEmpty(lastIMEI)){
                ToastUtil.getInstance().show(this,R.string.select_device);
            }else {
                // The SDK is initialised on every submit tap before the session call; onDestroy
                // releases it.
                VideoSettingsManager.getInstance().initSDK(this,true);
                VideoSettingsManager.getInstance().startEcarResuce(this, lastIMEI,14 ,new ValidityCallBack() {
                    @Override
                    public void response(String validityTime, String result) {

                    }

                    @Override
                    public void error(String errorcode, String errorMessage) {

                    }
                });
            }

        }
    }
}
