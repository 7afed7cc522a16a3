/*
 * Lets the user pick one of their bound devices, remembers its device name as the IMEI under the
 * "lastimei" preference, checks that device's account through VideoSettingsManager, and starts
 * rescue calls with it. onCreate restores the saved IMEI and asks for READ_PHONE_STATE, and every
 * onResume runs queryUser, which switches between the device info card and the register-now card.
 * With no saved IMEI, the first window focus shows the progress dialog and asks SOSHelpPresenter
 * for the bound list. The presenter answers through the IView methods, and online states come back
 * later as EventBus events. Picking a row in BindDeviceAdapter stores the new IMEI and runs
 * queryUser again, and onDestroy releases the SDK and EventBus.
 */
package com.milato.hzsmartapp.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.iot.ilop.demo.page.bean.DeviceInfoBean;
import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.net.RemoteLiveService;
import com.obririx.utils.sharepreference.SpUtil;
import com.synedex.ecarvideocall.call.activity.ValidityCallBack;
import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;
import com.milato.hzsmartapp.adapter.AdapterCallback;
import com.milato.hzsmartapp.adapter.BindDeviceAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.contract.SOSHelpConstract;
import com.milato.hzsmartapp.entity.DeviceIotEntity;
import com.milato.hzsmartapp.entity.ExDeviceEntity;
import com.milato.hzsmartapp.entity.FYDeviceInfoEntity;
import com.milato.hzsmartapp.presenter.SOSHelpPresenter;
import com.milato.hzsmartapp.support.HzProgressDialog;
import com.milato.hzsmartapp.util.LogUtil;
import com.milato.hzsmartapp.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SOSHelpActivity extends BaseActivity implements View.OnClickListener, SOSHelpConstract.IView {
    /**
     * Log tag: the runtime simple class name, so a subclass would log under its own name.
     */
    String Tag = this.getClass().getSimpleName();
    private ConstraintLayout cl_life = null;
    private ConstraintLayout cl_road = null;
    private ConstraintLayout cl_query = null;
    /**
     * Device name of the selected device. Empty means none is chosen, and every SDK action and
     * navigation below checks this before using it. It is loaded in onCreate and replaced when the
     * user picks a row.
     */
    private String lastIMEI = "";
    /**
     * Request code passed with the READ_PHONE_STATE request in onCreate.
     */
    private final int PERMISSION_REQUESTCODE = 1002;
    private TextView tv_help_imei = null;
    private TextView tv_help_iccid = null;
    private HzProgressDialog mDialog = null;
    /**
     * Lets onWindowFocusChanged fetch the bound list at most once per activity instance, even
     * though focus changes many times.
     */
    private boolean isFrist = true;
    private TelephonyManager manager = null;
    private Intent mIntent = null;
    private LinearLayout ll_navi_back = null;
    private TextView tv_navi_register = null;
    private TextView tv_navi_charge = null;
    private ImageView iv_navi_more = null;
    /**
     * Created in initData; its results come back through showDeviceList, deviceListError, onError
     * and addDeviceInfo.
     */
    private SOSHelpConstract.IPresenter mPresenter = null;
    private LinearLayout ll_vip_charge = null;
    /**
     * Row last passed to the adapter callback; it may be null, and that case is handled there.
     */
    private ExDeviceEntity selectItem = null;
    private TextView tv_imei, tv_iccid;
    private View v_ppw = null;
    private BindDeviceAdapter mBindDeviceAdapter = null;
    protected RecyclerView bindlistRV;
    /**
     * Wrapped bound devices in presenter order. The index of an entry here is the adapter position
     * passed to notifyItemChanged in onDeviceStateGetSuccess.
     */
    private ArrayList<ExDeviceEntity> devicelist = new ArrayList<>();
    private boolean isVip = true;
    /**
     * Parses the validity time returned by getUserInfo in queryUser. Both formats are built in
     * onCreate, so they are null before that runs.
     */
    private SimpleDateFormat format1 = null;
    private SimpleDateFormat format2 = null;
    /**
     * Shown when the account query succeeds. ll_registnow below replaces it whenever a callback
     * reports code 151107.
     */
    private LinearLayout ll_deviceinfo = null;
    private LinearLayout ll_registnow = null;
    private TextView tv_regist_now = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there reads from it.
        setContentView(R.layout.road_service_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        // Needed for onDeviceStateGetSuccess to receive events; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format2 = new SimpleDateFormat("yyyy-MM-dd");
        // initView must run before initData, which attaches listeners and the adapter to the views
        // initView looks up.
        initView();
        initData();
        // Restored after initView, because the branch below writes into tv_help_imei.
        lastIMEI = SpUtil.getString("lastimei", "");
        if (TextUtils.isEmpty(lastIMEI)) {
            // soshelp_imei is a template whose "{0}" is filled in; with no saved device it shows
            // the select_device text, otherwise the device name, e.g. "ABC123" in place of {0}.
            String imei = getString(R.string.soshelp_imei);
            imei = imei.replace("{0}", getString(R.string.select_device));
            tv_help_imei.setText(imei);
        } else {
            String imei = getString(R.string.soshelp_imei);
            imei = imei.replace("{0}", lastIMEI);
            tv_help_imei.setText(imei);
        }

        // Only READ_PHONE_STATE is checked, and the request is sent only when the list is
        // non-empty, so a granted permission triggers no dialog. onCreate does not wait for the
        // answer.
        List<String> permissionLists = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionLists.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!permissionLists.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionLists.toArray(new String[permissionLists.size()]),
                    PERMISSION_REQUESTCODE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the register or payment screens opened
        // in onClick, so the cards follow the latest account state.
        queryUser();
    }

    /**
     * Does nothing while no device is chosen. Otherwise it re-inits the SDK, then asks for the
     * account of lastIMEI, and the callbacks set the charge button and the two cards.
     */
    private void queryUser() {
        if (!TextUtils.isEmpty(lastIMEI)) {
            VideoSettingsManager.getInstance().initSDK(this, true);
            VideoSettingsManager.getInstance().getUserInfo(this, lastIMEI, new ValidityCallBack() {
                @Override
                public void response(String code, String message) {
                    // Dismissed here because the dialog may still be up from a queryBind started
                    // before this query.
                    mDialog.dismiss();
                    ll_vip_charge.setVisibility(View.VISIBLE);
                    LogUtil.E(Tag, "validityTime=" + code + "  result=" + message);
                    Date now = new Date();
                    Date vipTime = null;
                    // This local shadows the field of the same name, so only this callback sees
                    // the parse result.
                    boolean isVip = false;
                    if (false == isVip) {
                        try {
                            vipTime = format1.parse(code);
                            isVip = true;
                        } catch (Exception e) {
                        }
                    }
                    // isVip is true only when code parsed with the yyyy-MM-dd HH:mm:ss pattern. A
                    // code in any other form throws, the exception is swallowed, and no toast
                    // shows.
                    if (isVip) {
                        // Only an expiry time in the past toasts the expired message.
                        if (now.getTime() > vipTime.getTime()) {
                            ToastUtil.getInstance().show(getApplicationContext(), R.string.vip_has_expired);
                        }
                    }
                    // Either way the device card shows.
                    ll_deviceinfo.setVisibility(View.VISIBLE);
                    ll_registnow.setVisibility(View.GONE);
                }

                @Override
                public void error(String errorcode, String errorMessage) {
                    // Errors other than those containing 151107 are only logged and leave the
                    // cards as they were.
                    mDialog.dismiss();
                    LogUtil.E(Tag, "errorcode=" + errorcode + "  errorMessage=" + errorMessage);
                    // Substring match, unlike the exact equalsIgnoreCase checks in onClick, so a
                    // code such as "E151107" also counts. The charge button goes INVISIBLE, which
                    // keeps its layout space, rather than GONE.
                    if (errorcode.contains("151107")) {
                        ll_deviceinfo.setVisibility(View.GONE);
                        ll_registnow.setVisibility(View.VISIBLE);
                        ll_vip_charge.setVisibility(View.INVISIBLE);
                        ToastUtil.getInstance().show(getApplicationContext(), R.string.sos_device_unregist);
                    }
                }
            });
        }
    }

    /**
     * Looks up the views and wires the navigation bar, the register link and the list's layout
     * manager; it holds no data.
     */
    private void initView() {
        ll_navi_back = (LinearLayout) findViewById(R.id.ll_naviview_left);
        ll_navi_back.setOnClickListener(this);
        ll_vip_charge = (LinearLayout) findViewById(R.id.ll_navi_charge);
        ll_vip_charge.setOnClickListener(this);
        iv_navi_more = (ImageView) findViewById(R.id.iv_naviview_right_img);
        iv_navi_more.setOnClickListener(this);
        cl_life = (ConstraintLayout) findViewById(R.id.cl_sosholp_life);
        cl_road = (ConstraintLayout) findViewById(R.id.cl_sosholp_road);
        cl_query = (ConstraintLayout) findViewById(R.id.cl_road_service);
        tv_imei = (TextView) findViewById(R.id.tv_soshelp_imei);
        tv_iccid = (TextView) findViewById(R.id.tv_soshelp_iccid);
        tv_help_imei = (TextView) findViewById(R.id.tv_soshelp_card_imei);
        tv_help_iccid = (TextView) findViewById(R.id.tv_soshelp_card_iccid);
        mDialog = new HzProgressDialog(this, R.style.HzProgressDialog);
        // The progress dialog cannot be closed by tapping outside it; only the dismiss calls in
        // this class and hideDialog close it.
        mDialog.setCanceledOnTouchOutside(false);
        ll_deviceinfo = (LinearLayout) findViewById(R.id.ll_soshelp_card_info);
        ll_registnow = (LinearLayout) findViewById(R.id.ll_soshelp_card_vip);
        tv_regist_now = (TextView) findViewById(R.id.tv_soshelp_card_regist);
        // setFlags replaces the paint's whole flag set with UNDERLINE_TEXT_FLAG, drawing the
        // register link underlined.
        tv_regist_now.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_regist_now.setOnClickListener(this);
        bindlistRV = (RecyclerView) findViewById(R.id.rv_bind_device_list);
        bindlistRV.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Hooks the three rescue tiles to onClick, creates the presenter, and attaches the adapter
     * whose row callback drives device selection.
     */
    private void initData() {
        cl_life.setOnClickListener(this);
        cl_road.setOnClickListener(this);
        cl_query.setOnClickListener(this);
        mPresenter = new SOSHelpPresenter(this);
        mBindDeviceAdapter = new BindDeviceAdapter(this);
        mBindDeviceAdapter.setCallback(new AdapterCallback<ExDeviceEntity>() {
            @Override
            public void onViewClick(int vid, ExDeviceEntity exDeviceEntity) {
                super.onViewClick(vid, exDeviceEntity);
                // The list is hidden before the checks, so it closes even when the chosen row
                // turns out to be unusable.
                bindlistRV.setVisibility(View.GONE);
                selectItem = exDeviceEntity;
                if (selectItem != null) {
                    // A row with no wrapped DeviceIotEntity cannot give an IMEI, so instead of
                    // saving it the IMEI line shows the unusual-card text.
                    if (selectItem.getEntity1() != null) {
                        String imei = getString(R.string.soshelp_imei);
                        imei = imei.replace("{0}", selectItem.getEntity1().getDeviceName());
                        tv_help_imei.setText(imei);
                        // The preference is written before queryUser, so the choice survives a
                        // restart even if the account query fails.
                        SpUtil.putString("lastimei", selectItem.getEntity1().getDeviceName());
                        lastIMEI = selectItem.getEntity1().getDeviceName();
                        queryUser();
                    } else {
                        ToastUtil.getInstance().show(getApplicationContext(), R.string.tip_card_unusual);
                        showCardInfo2();
                    }
                } else {
                    ToastUtil.getInstance().show(getApplicationContext(), R.string.tip_choose_device);
                    showCardInfo2();
                }
            }
        });
        bindlistRV.setAdapter(mBindDeviceAdapter);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only when no device was saved: the first focus gain shows the dialog and fetches the
        // bound list so the user can pick. isFrist is cleared first because showing the dialog
        // changes focus again, which would otherwise repeat the fetch.
        if (isFrist && TextUtils.isEmpty(lastIMEI)) {
            isFrist = false;
            mDialog.show();
            mPresenter.queryBind();
        }
    }

    /**
     * Dispatches on view id. Back finishes the screen, the charge and register entries open their
     * screens with lastIMEI, and the three rescue tiles start calls through the SDK.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_naviview_left) {
            finish();
        } else if (v.getId() == R.id.tv_navi_register) {
            if (!TextUtils.isEmpty(lastIMEI)) {
                mIntent = new Intent(this, SOSRegisterActivity.class);
                mIntent.putExtra("imei", lastIMEI);
                startActivity(mIntent);
            } else {
                ToastUtil.getInstance().show(this, R.string.select_device);
            }
        } else if (v.getId() == R.id.tv_navi_charge) {
            if (!TextUtils.isEmpty(lastIMEI)) {
                mIntent = new Intent(this, PaySOSVipActivity.class);
                mIntent.putExtra("imei", lastIMEI);
                startActivity(mIntent);
            } else {
                ToastUtil.getInstance().show(this, R.string.select_device);
            }
        } else if (v.getId() == R.id.iv_naviview_right_img) {
            // With no devices loaded, the more icon fetches them; once loaded, it only toggles the
            // list between VISIBLE and GONE.
            if (devicelist == null || devicelist.size() <= 0) {
                mDialog.show();
                mPresenter.queryBind();
            } else {
                if (bindlistRV.getVisibility() != View.VISIBLE) {
                    bindlistRV.setVisibility(View.VISIBLE);
                } else {
                    bindlistRV.setVisibility(View.GONE);
                }
            }
        } else if (v.getId() == R.id.tv_choose_device_sure) {
            // the confirm button of the device chooser does nothing here
        } else if (v.getId() == R.id.cl_sosholp_life) {
            // Each of the three rescue tiles follows the same steps and differs only in the int
            // passed to startEcarResuce: 2, 3 or 14. For an empty lastIMEI the isEmpty check here
            // and the "".equals checks in the other tiles give the same result.
            if (TextUtils.isEmpty(lastIMEI)) {
                Toast.makeText(this, R.string.select_device, Toast.LENGTH_SHORT).show();
            } else {
                VideoSettingsManager.getInstance().initSDK(this, true);
                VideoSettingsManager.getInstance().startEcarResuce(this, lastIMEI, 2, new ValidityCallBack() {
                    @Override
                    public void response(String code, String message) {
                        LogUtil.E(Tag, code + "  " + message + "  ");
                        // Codes are compared exactly, ignoring case. 100002 toasts the server's
                        // message, 151107 swaps in the register-now card, and any other code is
                        // only logged.
                        if ("100002".equalsIgnoreCase(code)) {
                            ToastUtil.getInstance().show(getApplicationContext(), message);
                        } else if ("151107".equalsIgnoreCase(code)) {
                            ll_deviceinfo.setVisibility(View.GONE);
                            ll_registnow.setVisibility(View.VISIBLE);
                            ToastUtil.getInstance().show(getApplicationContext(), R.string.sos_device_unregist);
                        }
                    }

                    @Override
                    public void error(String code, String message) {
                        LogUtil.E(Tag, code + "  " + message + "  ");
                        // Failures get the same 151107 handling as responses; any other error code
                        // is only logged.
                        if ("151107".equalsIgnoreCase(code)) {
                            ll_deviceinfo.setVisibility(View.GONE);
                            ll_registnow.setVisibility(View.VISIBLE);
                            ToastUtil.getInstance().show(getApplicationContext(), R.string.sos_device_unregist);
                        }
                    }
                });
            }
        } else if (v.getId() == R.id.cl_sosholp_road) {
            if ("".equals(lastIMEI)) {
                Toast.makeText(this, R.string.select_device, Toast.LENGTH_SHORT).show();
            } else {
                VideoSettingsManager.getInstance().initSDK(this, true);
                VideoSettingsManager.getInstance().startEcarResuce(this, lastIMEI, 3, new ValidityCallBack() {
                    @Override
                    public void response(String code, String message) {
                        LogUtil.E(Tag, code + "  " + message + "  ");
                        if ("100002".equalsIgnoreCase(code)) {
                            ToastUtil.getInstance().show(getApplicationContext(), message);
                        } else if ("151107".equalsIgnoreCase(code)) {
                            ll_deviceinfo.setVisibility(View.GONE);
                            ll_registnow.setVisibility(View.VISIBLE);
                            ToastUtil.getInstance().show(getApplicationContext(), R.string.sos_device_unregist);
                        }
                    }

                    @Override
                    public void error(String code, String message) {
                        LogUtil.E(Tag, code + "  " + message + "  ");
                        if ("151107".equalsIgnoreCase(code)) {
                            ll_deviceinfo.setVisibility(View.GONE);
                            ll_registnow.setVisibility(View.VISIBLE);
                            ToastUtil.getInstance().show(getApplicationContext(), R.string.sos_device_unregist);
                        }
                    }
                });
            }
        } else if (v.getId() == R.id.cl_road_service) {
            if ("".equals(lastIMEI)) {
                Toast.makeText(this, R.string.select_device, Toast.LENGTH_SHORT).show();
            } else {
                VideoSettingsManager.getInstance().initSDK(this, true);
                VideoSettingsManager.getInstance().startEcarResuce(this, lastIMEI, 14, new ValidityCallBack() {
                    @Override
                    public void response(String code, String message) {
                        LogUtil.E(Tag, code + "  " + message + "  ");
                        if ("100002".equalsIgnoreCase(code)) {
                            ToastUtil.getInstance().show(getApplicationContext(), message);
                        } else if ("151107".equalsIgnoreCase(code)) {
                            ll_deviceinfo.setVisibility(View.GONE);
                            ll_registnow.setVisibility(View.VISIBLE);
                            ToastUtil.getInstance().show(getApplicationContext(), R.string.sos_device_unregist);
                        }
                    }

                    @Override
                    public void error(String code, String message) {
                        LogUtil.E(Tag, code + "  " + message + "  ");
                        if ("151107".equalsIgnoreCase(code)) {
                            ll_deviceinfo.setVisibility(View.GONE);
                            ll_registnow.setVisibility(View.VISIBLE);
                            ToastUtil.getInstance().show(getApplicationContext(), R.string.sos_device_unregist);
                        }
                    }
                });
            }
        } else if (v.getId() == R.id.tv_soshelp_card_regist) {
            // No IMEI check here: whatever lastIMEI holds, possibly empty, is passed on to the
            // register screen.
            mIntent = new Intent(this, SOSRegisterActivity.class);
            mIntent.putExtra("imei", lastIMEI);
            startActivity(mIntent);
        } else if (v.getId() == R.id.ll_navi_charge) {
            if (!TextUtils.isEmpty(lastIMEI)) {
                mIntent = new Intent(this, PaySOSVipActivity.class);
                mIntent.putExtra("imei", lastIMEI);
                startActivity(mIntent);
            } else {
                ToastUtil.getInstance().show(this, R.string.select_device);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the SDK and closes its web socket. Unregistering stops state events reaching a
        // finished activity, and dismissing the dialog avoids a leaked window.
        super.onDestroy();
        VideoSettingsManager.getInstance().releaseSDK();
        VideoSettingsManager.getInstance().closeWebSocket();
        EventBus.getDefault().unregister(this);
        mDialog.dismiss();
    }

    /**
     * Presenter result. A null or empty list keeps the old devices but still shows the list view.
     * Otherwise the list is rebuilt in order, the row whose name matches lastIMEI (ignoring case)
     * is marked selected, and online status is requested for each real device.
     */
    @Override
    public void showDeviceList(ArrayList<DeviceIotEntity> list) {
        hideDialog();
        if (list != null && list.size() > 0) {
            // Cleared only once a non-empty result has arrived, so a failed or empty reply does
            // not wipe a list the user already has.
            devicelist.clear();
            for (DeviceIotEntity item :
                    list) {
                ExDeviceEntity entity = new ExDeviceEntity();
                entity.setEntity1(item);
                devicelist.add(entity);
                if (entity != null && entity.getEntity1() != null) {
                    if (lastIMEI.equalsIgnoreCase(entity.getEntity1().getDeviceName())) {
                        entity.setSelect(true);
                    }
                    // Devices whose thing type is VIRTUAL or VIRTUAL_SHADOW get no status request;
                    // the others are queried by iotId, and the answer arrives through
                    // onDeviceStateGetSuccess.
                    if (!"VIRTUAL".equalsIgnoreCase(entity.getEntity1().getThingType())
                            && !"VIRTUAL_SHADOW".equalsIgnoreCase(entity.getEntity1().getThingType())) {
                        DeviceInfoBean bean = new DeviceInfoBean();
                        bean.setIotId(entity.getEntity1().getIotId());
                        bean.setStatus(entity.getEntity1().getStatus());
                        RemoteLiveService.deviceOnlineState(bean);
                    }
                }
            }
            // The adapter is given the list once, after every entry is wrapped and marked.
            mBindDeviceAdapter.setDataSource(devicelist);
        }
        bindlistRV.setVisibility(View.VISIBLE);
    }

    /**
     * Handles events posted with tag ON_DEVICE_STATE_GET_SUCCESS. Every entry whose iotId matches,
     * ignoring case, takes the new status name and refreshes only its own row.
     */
    @Subscriber(tag = "ON_DEVICE_STATE_GET_SUCCESS")
    protected void onDeviceStateGetSuccess(DeviceInfoBean deviceInfoBean) {
        if (devicelist != null && devicelist.size() > 0 && deviceInfoBean != null) {
            for (int i = 0; i < devicelist.size(); i++) {
                ExDeviceEntity entity = devicelist.get(i);
                if (deviceInfoBean.getIotId().equalsIgnoreCase(entity.getEntity1().getIotId())) {
                    entity.getEntity1().setStatusName(deviceInfoBean.getStatusName());
                    mBindDeviceAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Only closes the dialog; devicelist and the list view stay as they were.
     */
    @Override
    public void deviceListError(int code) {
        hideDialog();
    }

    @Override
    public void onError(int code) {
        // Only code 1004 shows a toast; any other code just closes the dialog after a delay.
        hideDialogDelay();
        if (code == 1004) {
            ToastUtil.getInstance().show(this, R.string.operation_failed);
        }
    }

    @Override
    public void addDeviceInfo(FYDeviceInfoEntity entity) {
        // Passes the extra device info straight to the adapter; nothing is stored here.
        mBindDeviceAdapter.setAssistDataSource(entity);
    }

    private void showCardInfo2() {
        // Writes to the IMEI line, not the ICCID one: the consumption_recharge_iccid template with
        // {0} filled by tip_card_unusual2.
        tv_help_imei.setText(getString(R.string.consumption_recharge_iccid).replace("{0}", getString(R.string.tip_card_unusual2)));
    }

    private boolean isVip(boolean flag) {
        return false;
    }

    @Override
    public void hideDialog() {
        // Runs the base class handling, then also closes this activity's own HzProgressDialog,
        // which is shown before each queryBind.
        super.hideDialog();
        mDialog.dismiss();
    }
}
