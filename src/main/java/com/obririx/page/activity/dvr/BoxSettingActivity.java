/*
 * Settings screen for a connected box. On start it opens or reuses a socket client, sends a batch
 * of get_* commands and fills its views from the replies, while it also loads the box's bound
 * users over HTTP. Every socket reply arrives as a JSON string on the ON_SOCKET_RECEIVE_MSG event
 * and is parsed into a ResultEntity; most replies become a BoxHandler message whose what code
 * picks the view to update. User actions on switches, dialogs and the seek bar send set_* commands
 * and show a loading dialog, which the next reply hides. Firmware updates combine the box's
 * reported version with a server version list from BoxMainPresenter; when the newest code is above
 * the current one, a dialog sends an ota command through the bound AppService, and progress
 * returns through BoxUpdateObservable.
 */
package com.obririx.page.activity.dvr;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.iot.ilop.demo.page.bean.DeviceInfoBean;
import com.obririx.entity.BasePagingQueryData;
import com.obririx.entity.BoxVersionEntity;
import com.obririx.entity.CarInfoEntity;
import com.obririx.entity.ResultEntity;
import com.obririx.entity.UserEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseActivity;
import com.obririx.page.widget.adapter.BoxBindUserListAdapter;
import com.obririx.page.widget.dialog.BaseDialogBuilder;
import com.obririx.socket.SocketClientDemo;
import com.obririx.socket.SocketUtil;
import com.obririx.utils.Constants;
import com.obririx.utils.ConstantsUtils;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.ItemDecorationUtil;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.UserInfoHelper;
import com.obririx.utils.ViewSettingUtil;
import com.obririx.utils.net.retrofit.RetrofitClient;
import com.obririx.utils.net.retrofit.RetrofitFactory;
import com.obririx.utils.net.retrofit.SimpleSubscriber;
import com.obririx.utils.net.service.ServiceImpl;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.google.gson.Gson;
import com.milato.hzsmartapp.component.AppService;
import com.milato.hzsmartapp.contract.BoxMainConstract;
import com.milato.hzsmartapp.entity.NewBoxVersionEntity;
import com.milato.hzsmartapp.entity.SimpleWifiBean;
import com.milato.hzsmartapp.observer.BoxUpdateObservable;
import com.milato.hzsmartapp.presenter.BoxMainPresenter;
import com.milato.hzsmartapp.util.TextUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BoxSettingActivity extends BaseActivity implements BoxMainConstract.IView, Observer {

    /**
     * Message codes for BoxHandler. Each one names the view update that onSocketReceiveMsg queues
     * for a socket reply; code 0 redraws the user list once the admin password reply has been
     * stored on the owner entry.
     */
    private static final int HANDLER_GET_BOX_VOL = 1;
    private static final int HANDLER_GET_BOX_WIFI_STATE = 2;
    private static final int HANDLER_GET_BOX_UART_STATE = 3;
    private static final int HANDLER_GET_BOX_IDENTIFICATION_CODE = 4;
    private static final int HANDLER_GET_BOX_EDOGE_MODE = 5;
    private static final int HANDLER_GET_BOX_FM_FREQ = 6;
    private static final int HANDLER_GET_BOX_FM_ENABLE = 7;
    private static final int HANDLER_SPEED_UP_WARN_ENABLE = 8;
    private static final int HANDLER_GET_RAPID_BRAKE_WARN_ENABLE = 9;
    private static final int HANDLER_GET_TRAFFIC_INFO = 10;
    private static final int HANDLER_GET_BOX_VERSION = 11;
    private static final int HANDLER_QUERY_USER_LIST_BY_DVR_FINISH = 0;
    @BindView(R.id.tv_link_type)
    protected TextView linkTypeTv;
    @BindView(R.id.tv_hotspot_info)
    protected TextView hotspotInfoTv;
    @BindView(R.id.tv_mobile_data_info)
    protected TextView mobileDataInfoTv;
    @BindView(R.id.tv_identification_code)
    protected TextView identificationCodeTv;
    @BindView(R.id.tv_e_dog_set)
    protected TextView eDogSetTv;
    @BindView(R.id.tv_fm_freq)
    protected TextView fmFreqTv;
    @BindView(R.id.tv_version_info)
    protected TextView versionInfoTv;
    @BindView(R.id.iv_fm_set_switch_slider)
    protected ImageView fmSetSwitchSliderIv;
    @BindView(R.id.iv_rapidly_accelerate_switch_slider)
    protected ImageView rapidlyAccelerateSwitchSliderIv;
    @BindView(R.id.iv_sharp_slowdown_switch_slider)
    protected ImageView sharpSlowdownSwitchSliderIv;
    @BindView(R.id.fl_fm_set_switch)
    protected FrameLayout fmSetSwitchFll;
    @BindView(R.id.fl_rapidly_accelerate_switch)
    protected FrameLayout rapidlyAccelerateSwitchFll;
    @BindView(R.id.fl_sharp_slowdown_switch)
    protected FrameLayout sharpSlowdownSwitchFll;
    @BindView(R.id.rv_user_list)
    protected RecyclerView userListRv;
    @BindView(R.id.seek_bar_vol)
    protected SeekBar volSeekBar;
    @BindView(R.id.fl_box_setting_voice)
    protected FrameLayout fl_setting_voice;

    @BindView(R.id.tv_update_version)
    protected TextView tv_update_start;
    @BindView(R.id.tv_update_progress)
    protected TextView tv_update_progress;
    @BindView(R.id.tv_set_device_voice)
    protected TextView tv_show_voice_type;

    /**
     * Shared socket client for every box command. It is assigned in initBoxSocket from initData,
     * so that must run before any handler that calls sendCommand.
     */
    private SocketClientDemo socketClientDemo;
    /**
     * Owner row picked from userList in getOwnerAndSafePassword. The admin password reply is
     * stored on it, and the change-password dialog checks the old password against that stored
     * value.
     */
    private DeviceInfoBean ownerDeviceInfo;
    private boolean isBind = false;
    /**
     * Dialogs are kept as fields so the click handlers inside them can dismiss them. The e-dog and
     * unbind dialogs are built once in initView; the SSID, FM and change-password dialogs are
     * rebuilt on each use; the confirm-update dialog is built lazily and reused.
     */
    private BaseDialogBuilder.BaseDialog eDogModeListDialog;
    private BaseDialogBuilder.BaseDialog changeSSIDInfoDialog;
    private BaseDialogBuilder.BaseDialog checkUnbindDialog;
    private BaseDialogBuilder.BaseDialog changeFmFreqDialog;
    private BaseDialogBuilder.BaseDialog changeSafePasswordDialog;
    private BaseDialogBuilder.BaseDialog checkToUpdateDialog;
    /**
     * Row whose unbind button was tapped; the positive action of the unbind dialog always acts on
     * this entry.
     */
    private DeviceInfoBean selectDeviceInfo;
    private LayoutInflater mInflater = null;
    /**
     * Volume scale of the box. It is the seek bar maximum, and get_volume replies are treated as
     * 0..100 and rescaled to it: 60 becomes 60 * 15 / 100 = 9.
     */
    private int boxMaxVol = 15;
    /**
     * Current hotspot name and password, parsed from the get_ssid reply. The SSID dialog pre-fills
     * with them and rejects a change that keeps both.
     */
    private String SSIDName;
    private String SSIDPassword;
    /**
     * Created during field initialisation on the thread that builds the activity, so the handler
     * uses that thread's looper and applies view updates there.
     */
    private BoxHandler boxHandler = new BoxHandler();
    /**
     * Labels for the e-dog modes, index-aligned with eDogModeValues.
     */
    List<String> eDogModeList;
    /**
     * Last frequency text reported by the box; the FM dialog shows it as its hint.
     */
    private String fmFreq;
    /**
     * Switch states as last reported by the box. A tap sends the inverse as 0 or 1, and the reply
     * overwrites the flag.
     */
    private boolean isFmEnable;
    private boolean isRapidlyAccelerateEnable;
    private boolean isSharpSlowdownEnable;
    private BoxBindUserListAdapter userListAdapter;
    private String iotId;
    private String deviceName;
    /**
     * IMEI and ICCID start empty so the identification text is drawn only after both replies have
     * arrived.
     */
    private String IMEICode = "";
    private String ICCIDCode = "";
    /**
     * Frequency the user last submitted. The set_fm_freq reply is compared with it numerically.
     */
    private String inputFmFreq = "";

    private ArrayList<DeviceInfoBean> userList = new ArrayList<>();
    /**
     * Expected number of user rows. It is -1 while loading, so it can never equal userList.size().
     * It is then set to the record count and reduced by one for each user whose details or avatar
     * fail, so the list is complete when size and total match.
     */
    private int bindUserTotal = -1;
    /**
     * Protocol values for the e-dog modes, in the order of eDogModeList: position 0 sends 1, and
     * position 3 (close) sends 0.
     */
    int[] eDogModeValues = {1, 2, 3, 0};
    private View mVoiceView = null;
    private Dialog mVoiceDialog = null;


    /**
     * Launch intent without isBind; any reader of that extra then gets its false default.
     */
    public static Intent initIntent(Context mContext, String iotId, String deviceName) {
        Intent intent = new Intent(mContext, BoxSettingActivity.class);
        intent.putExtra("iotId", iotId);
        intent.putExtra("deviceName", deviceName);
        return intent;
    }

    /**
     * Same as the two-argument form, plus the isBind flag that is passed on to the user list
     * adapter.
     */
    public static Intent initIntent(Context mContext, String iotId, String deviceName, boolean isBind) {
        Intent intent = new Intent(mContext, BoxSettingActivity.class);
        intent.putExtra("iotId", iotId);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("isBind", isBind);
        return intent;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hz_box_setting_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        // Order matters: mInflater and listener must exist before initVoiceDialog, which inflates
        // its view with the first and attaches the second to its three items.
        mInflater = LayoutInflater.from(this);
        listener = new MyClickListener();
        initUserListRv();
        initVolSeekBar();
        initEDogeModeListDialog();
        initCheckUnbindDialog();
        initVoiceDialog();
        // The presenter must exist before tv_update_version is tapped, because that click calls
        // getNewVersion on it.
        this.mPresnent = new BoxMainPresenter(this);
        // Only builds the update dialog here; showUpdateBox shows it later when a newer version is
        // found.
        showUpdateVersionDialog();
        // Registered so download progress reaches update(); onDestroy removes it again.
        BoxUpdateObservable.getInstance().addObserver(this);
        // 绑定AppService服务
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {

            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // mAppService stays null until this callback runs. Until then the OTA button
                // checks for null and sends nothing.
                AppService.MyBinder myBinder = (AppService.MyBinder) binder;
                mAppService = myBinder.getService();
            }
        };
        Intent intent = new Intent(this, AppService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the matching unbindService
        // call is in onDestroy.
        bindService(intent, mConnection, BIND_AUTO_CREATE);
    }

    /**
     * Sets up the bound-user list over the shared userList. The network callbacks fill that list,
     * and the adapter renders it through the same reference.
     */
    private void initUserListRv() {
        userListRv.setLayoutManager(new LinearLayoutManager(this));
        userListRv.addItemDecoration(ItemDecorationUtil.getHorDivider(ContextCompat.getColor(this, R.color.gray_f0f0f0), 1));
        userListRv.setFocusableInTouchMode(false);
        userListRv.setFocusable(false);
        userListAdapter = new BoxBindUserListAdapter(this, userList);
        isBind = getIntent().getBooleanExtra("isBind", false);
        userListAdapter.setBind(isBind);
        userListAdapter.isFirstOnlyAnimation(true);
        userListAdapter.setOnItemClickListener(new BoxBindUserListAdapter.OnItemClickListener() {
            @Override
            public void onUnBoundClick(DeviceInfoBean item) {
                selectDeviceInfo = item;
                checkUnbindDialog.show();
            }

            @Override
            public void setSafePassword(DeviceInfoBean item) {
                // Only owner rows react here. An empty stored password opens the set dialog; any
                // other value opens the change dialog, which asks for the old password.
                if (item.isOwner()) {
                    if (TextUtils.isEmpty(item.getSafePassword())) {
                        showSetSafePasswordDialog();
                    } else {
                        showChangeSafePasswordDialog();
                    }
                }
            }
        });
        userListRv.setAdapter(userListAdapter);
    }

    /**
     * Builds a fresh two-field dialog on each call. The password must pass
     * ConstantsUtils.passwordRule and match its confirmation before set_sys_admin_password is
     * sent; that reply then toasts success and stores the value on the owner row.
     */
    private void showSetSafePasswordDialog() {
        BaseDialogBuilder builder = new BaseDialogBuilder(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.hz_set_safe_password_dialog, null);
        EditText safePasswordEditText = (EditText) contentView.findViewById(R.id.edit_text_safe_password);
        EditText confirmSafePasswordEditText = (EditText) contentView.findViewById(R.id.edit_text_confirm_safe_password);
        contentView.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String safePassword = safePasswordEditText.getText().toString();
                if (!ConstantsUtils.passwordRule(safePassword)) {
                    ToastUtil.toast(getString(R.string.safe_password_error));
                    return;
                }
                String confirmSafePassword = confirmSafePasswordEditText.getText().toString();
                if (!safePassword.equals(confirmSafePassword)) {
                    ToastUtil.toast(getString(R.string.confirm_safe_password_fail));
                    return;
                }
                ArrayList<String> params = new ArrayList<>();
                params.add(safePassword);
                socketClientDemo.sendCommand("set_sys_admin_password", params);
                builder.dismiss();
            }
        });
        builder.setContentView(contentView).build().show();
    }

    private void showChangeSafePasswordDialog() {
        int[] inputType = new int[]{-1, -1, -1};
        String[] editTextStr = new String[]{"", "", ""};
        String[] titleStr = new String[]{getString(R.string.input_safe_password), getString(R.string.change_owner_safe_password), getString(R.string.confirm_safe_password)};
        changeSafePasswordDialog = ViewSettingUtil.buildThreeEditTextDialog(this, getString(R.string.change_owner_safe_password), inputType, editTextStr, titleStr,
                289, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag of the clicked view carries the three entered strings in field
                        // order: old, new, confirm.
                        String[] tags = (String[]) v.getTag();
                        String oldPassword = tags[0];
                        String safePassword = tags[1];
                        String confirmSafePassword = tags[2];
                        // The old password is checked locally against the value cached from
                        // get_sys_admin_password, not by the box.
                        if (!oldPassword.equals(ownerDeviceInfo.getSafePassword())) {
                            ToastUtil.toast(getString(R.string.password_fail));
                            return;
                        }
                        if (!ConstantsUtils.passwordRule(safePassword)) {
                            ToastUtil.toast(getString(R.string.safe_password_error));
                            return;
                        }
                        if (!safePassword.equals(confirmSafePassword)) {
                            ToastUtil.toast(getString(R.string.confirm_safe_password_fail));
                            return;
                        }
                        ArrayList<String> params = new ArrayList<>();
                        params.add(safePassword);
                        socketClientDemo.sendCommand("set_sys_admin_password", params);
                        changeSafePasswordDialog.dismiss();
                    }
                }).build();
        changeSafePasswordDialog.show();
    }

    private void initCheckUnbindDialog() {
        // Built once. Its positive action uses selectDeviceInfo, so onUnBoundClick sets that field
        // before it shows the dialog.
        checkUnbindDialog = new BaseDialogBuilder(this)
                .setContentViewId(R.layout.hz_base_dialog)
                .setContent(getString(R.string.check_to_unbind))
                .setWidth(DpPxUtils.dip2px(290))
                .setNegativeStr(getString(R.string.cancel))
                .setPositiveStr(getString(R.string.sure))
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoadingUtil.showLoadingDialog();
                        RetrofitFactory.getCarInfoManagerService().unbindBox(selectDeviceInfo.getIdentityId(), selectDeviceInfo.getIotId())
                                .compose(RetrofitClient.schedulersTransformer())
                                .subscribe(new SimpleSubscriber<Object>() {
                                    @Override
                                    public boolean onFail(String error) {
                                        LoadingUtil.hideLoadingDialog();
                                        return true;
                                    }

                                    @Override
                                    public void onSuccess(Object carInfoEntity) {
                                        LoadingUtil.hideLoadingDialog();
                                        ToastUtil.toast(R.string.unbound_success);
                                        // If the removed user is the owner or the logged-in user,
                                        // the device leaves the global list, ON_DEVICE_UN_BIND is
                                        // posted and the screen closes. Returning right after
                                        // remove stops the for-each loop from touching the changed
                                        // list.
                                        if (selectDeviceInfo.isOwner() || selectDeviceInfo.getIdentityId().equals(UserInfoHelper.getLoginUserInfo().getIdentityId())) {
                                            for (DeviceInfoBean deviceInfoBean : Constants.deviceInfoBeanList) {
                                                if (iotId.equals(deviceInfoBean.getIotId())) {
                                                    Constants.deviceInfoBeanList.remove(deviceInfoBean);
                                                    EventBus.getDefault().post("", "ON_DEVICE_UN_BIND");
                                                    finish();
                                                    return;
                                                }
                                            }
                                        } else {
                                            // Otherwise only that user's row disappears from this
                                            // screen.
                                            userList.remove(selectDeviceInfo);
                                            userListAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                        // The dialog closes as soon as the request starts; the loading dialog
                        // covers the wait for the result.
                        checkUnbindDialog.dismiss();
                    }
                })
                .build();
    }

    private void initVolSeekBar() {
        // The seek bar ranges over 0..boxMaxVol. Only the release of the thumb sends set_volume,
        // with the raw progress of 0..15, and the reply is compared with the bar's progress.
        volSeekBar.setMax(boxMaxVol);
        volSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ArrayList<String> params = new ArrayList<>();
                params.add(String.valueOf(seekBar.getProgress()));
                socketClientDemo.sendCommand("set_volume", params);
                LoadingUtil.showLoadingDialog();
            }
        });
    }

    private void initEDogeModeListDialog() {
        // Positions in this list map to eDogModeValues. A set_edog_mode reply is handled like
        // get_edog_mode and relabels the row.
        eDogModeList = Arrays.asList(getString(R.string.e_dog_mode_open_e_eyes),
                getString(R.string.e_dog_mode_show_traffic),
                getString(R.string.e_dog_mode_open_e_eyes_and_show_traffic),
                getString(R.string.e_dog_mode_close));
        eDogModeListDialog = ViewSettingUtil.initDialog(this, eDogModeList, new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                ArrayList<String> params = new ArrayList<>();
                params.add(String.valueOf(eDogModeValues[position]));
                socketClientDemo.sendCommand("set_edog_mode", params);
                eDogModeListDialog.dismiss();
                LoadingUtil.showLoadingDialog();
            }
        });
    }

    /**
     * Rebuilt on each tap so the fields show the latest SSIDName and SSIDPassword. Checks run in
     * order and the first failure toasts and stops: length at least 8, ssidPasswordRule,
     * confirmation match, not identical to the current pair, then the TextUtil limits on name and
     * password.
     */
    private void initSSIDChangeDialog() {
        int[] inputType = new int[]{InputType.TYPE_CLASS_TEXT, -1, -1};
        String[] editTextStr = new String[]{SSIDName, SSIDPassword, SSIDPassword};
        String[] titleStr = new String[]{getString(R.string.change_ssid_name), getString(R.string.change_password), getString(R.string.confirm_password)};
        changeSSIDInfoDialog = ViewSettingUtil.buildThreeEditTextDialog(this, inputType, editTextStr, titleStr, 289, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] tags = (String[]) v.getTag();
                String ssidName = tags[0];
                String changePassword = tags[1];
                String confirmPassword = tags[2];
                if (changePassword.length() < 8) {
                    ToastUtil.toast(getString(R.string.insufficient_password_length));
                    return;
                }
                if (!ConstantsUtils.ssidPasswordRule(changePassword)) {
                    ToastUtil.toast(getString(R.string.ssid_password_not_comply_rule));
                    return;
                }
                if (!changePassword.equals(confirmPassword)) {
                    ToastUtil.toast(getString(R.string.password_inconformity));
                    return;
                }
                if (ssidName.equals(SSIDName) && changePassword.equals(SSIDPassword)) {
                    ToastUtil.toast(getString(R.string.same_name_psw));
                    return;
                }

                if (!TextUtil.verifyWifiName(ssidName)) {
                    ToastUtil.toast(getString(R.string.wifi_name_limit));
                    return;
                }

                if (!TextUtil.verifyWifiPsw(confirmPassword)) {
                    ToastUtil.toast(getString(R.string.wifi_psw_limit));
                    return;
                }

                ArrayList<String> params = new ArrayList<>();
                params.add(ssidName);
                params.add(changePassword);

                // The new pair is posted on BOX_WIFI_CHANGE_AND_DVR before the command goes out,
                // so subscribers get it whatever the box replies. The set_ssid_pwd reply closes
                // this screen.
                SimpleWifiBean simpleWifiBean = new SimpleWifiBean();
                simpleWifiBean.setName(ssidName);
                simpleWifiBean.setPsw(changePassword);
                EventBus.getDefault().post(simpleWifiBean, "BOX_WIFI_CHANGE_AND_DVR");

                socketClientDemo.sendCommand("set_ssid_pwd", params);
                changeSSIDInfoDialog.dismiss();
                LoadingUtil.showLoadingDialog();
            }
        }).build();
        changeSSIDInfoDialog.show();
    }

    private void initFmChangeDialog() {
        // A new dialog on each tap. The hint shows the current frequency, and input is capped at 6
        // characters, enough for 107.95.
        BaseDialogBuilder baseDialogBuilder = new BaseDialogBuilder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.hz_change_fm_freq, null);
        EditText changeFmFreqEd = (EditText) dialogView.findViewById(R.id.ed_change_fm_freq);
        changeFmFreqEd.setHint(fmFreq);
        changeFmFreqEd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        dialogView.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String changeFmFreq = changeFmFreqEd.getText().toString();
                // Empty input only toasts that nothing changed; no command is sent.
                if (TextUtils.isEmpty(changeFmFreq)) {
                    ToastUtil.toast(getString(R.string.fm_not_change));
                } else {
                    double freq;
                    // Text that does not parse gets the same out-of-range toast as a number
                    // outside 87..108. For example, 98.5 is sent, while 120 and abc are rejected.
                    try {
                        freq = Double.parseDouble(changeFmFreq);
                    } catch (NumberFormatException e) {
                        ToastUtil.toast(getString(R.string.fm_over_range));
                        return;
                    }
                    if (freq < 87 || freq > 108) {
                        ToastUtil.toast(getString(R.string.fm_over_range));
                    } else {
                        ArrayList<String> params = new ArrayList<>();
                        params.add(changeFmFreq);
                        // Kept so the set_fm_freq reply can be compared with what was sent.
                        inputFmFreq = changeFmFreq;
                        socketClientDemo.sendCommand("set_fm_freq", params);
                        changeFmFreqDialog.dismiss();
                        LoadingUtil.showLoadingDialog();
                    }
                }
            }
        });
        changeFmFreqDialog = baseDialogBuilder.setContentView(dialogView).setWidth(DpPxUtils.dip2px(289)).build();
        changeFmFreqDialog.show();
    }

    private void showCheckToUpdateDialog() {
        // Built on the first call and reused after that. Confirming sends cmd_confirm_update with
        // no parameters.
        if (checkToUpdateDialog == null) {
            BaseDialogBuilder builder = new BaseDialogBuilder(this);
            builder.setContentViewId(R.layout.hz_base_dialog)
                    .setContent(getString(R.string.check_to_update))
                    .setPositiveStr(getString(R.string.sure))
                    .setNegativeStr(getString(R.string.cancel))
                    .setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            socketClientDemo.sendCommand("cmd_confirm_update");
                            checkToUpdateDialog.dismiss();
                        }
                    })
                    .setWidth(DpPxUtils.dip2px(290));
            checkToUpdateDialog = builder.build();
        }
        checkToUpdateDialog.show();
    }

    private void initVoiceDialog() {
        // One dialog is reused for every tap on the voice row. Outside touches do not close it, so
        // it closes when the user picks an item in MyClickListener.
        mVoiceDialog = new Dialog(this, R.style.DialogTheme);
        mVoiceDialog.setCanceledOnTouchOutside(false);
        mVoiceView = mInflater.inflate(R.layout.set_sound_change_layout, null, false);
        mVoiceDialog.setContentView(mVoiceView);
        mVoiceView.findViewById(R.id.tv_set_sound_item_1).setOnClickListener(listener);
        mVoiceView.findViewById(R.id.tv_set_sound_item_2).setOnClickListener(listener);
        mVoiceView.findViewById(R.id.tv_set_sound_item_3).setOnClickListener(listener);
    }


    /**
     * Update dialog and its button. They are built once in showUpdateVersionDialog and shown by
     * showUpdateBox when a newer version exists.
     */
    private Dialog mBoxUpdateDialog = null;
    private TextView tv_update_box_version = null;
    private ImageView iv_update_box_close = null;

    private void showUpdateVersionDialog() {
        // Builds the dialog only if the dialog or its button is missing. The dismiss listener
        // resets the button to its start label and enables it again, so the next show starts clean
        // after a download disabled it.
        if (mBoxUpdateDialog == null || tv_update_box_version == null) {
            mBoxUpdateDialog = new Dialog(this, R.style.DialogTheme);
            View mView = LayoutInflater.from(this).inflate(R.layout.update_box_version_layout, null);
            mBoxUpdateDialog.setCanceledOnTouchOutside(false);
            mBoxUpdateDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mBoxUpdateDialog.setContentView(mView);
            mBoxUpdateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    tv_update_box_version.setText(R.string.start_update_version);
                    tv_update_box_version.setEnabled(true);
                }
            });

            tv_update_box_version = (TextView) mView.findViewById(R.id.tv_update_box_version_btn);
            tv_update_box_version.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends {cmd: ota, value: url of selectVersionEntity} through AppService.
                    // Nothing happens if no version was selected or the service is not bound yet.
                    // Otherwise the button shows 0 progress and stays disabled until the dialog is
                    // dismissed.
                    if (mBoxUpdateDialog != null && mBoxUpdateDialog.isShowing()) {
                        if (selectVersionEntity != null) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("cmd", "ota");
                                jsonObject.put("value", selectVersionEntity.getUrl());
                                if (mAppService != null) {
                                    mAppService.send(jsonObject.toString());
                                    // The {0} placeholder in the progress string takes the
                                    // percentage; it starts at 0 here.
                                    String progress = getString(R.string.box_download_version_progress).replace("{0}", "0");
                                    tv_update_box_version.setText(progress);
                                    tv_update_box_version.setEnabled(false);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
            iv_update_box_close = (ImageView) mView.findViewById(R.id.update_box_version_close);
            iv_update_box_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mBoxUpdateDialog != null && mBoxUpdateDialog.isShowing()) {
                        mBoxUpdateDialog.dismiss();
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The socket must be ready before the batch of get_* requests. Each reply is routed by cmd
        // in onSocketReceiveMsg, and the first reply to arrive hides this loading dialog.
        initBoxSocket();
        socketClientDemo.sendCommand("get_volume");
        socketClientDemo.sendCommand("get_ssid");
        socketClientDemo.sendCommand("get_uart_state");
        socketClientDemo.sendCommand("get_imei");
        socketClientDemo.sendCommand("get_iccid");
        socketClientDemo.sendCommand("get_edog_mode");
        socketClientDemo.sendCommand("get_fm_freq");
        socketClientDemo.sendCommand("get_fm_enable");
        socketClientDemo.sendCommand("get_rapid_speed_up_warn_enable");
        socketClientDemo.sendCommand("get_rapid_brake_warn_enable");
        socketClientDemo.sendCommand("get_net_type");
        socketClientDemo.sendCommand("get_traffic_info");
        socketClientDemo.sendCommand("get_box_version");
        socketClientDemo.sendCommand("get_genius_voice_type");
        LoadingUtil.showLoadingDialog();
        // Extras are read after the commands are sent. getBindingUserList needs deviceName and
        // skips its whole HTTP chain when it is empty.
        iotId = getIntent().getStringExtra("iotId");
        deviceName = getIntent().getStringExtra("deviceName");
        isBind = getIntent().getBooleanExtra("isBind", false);
        getBindingUserList();
    }


    /**
     * ButterKnife routes clicks on the listed ids here.
     */
    @OnClick({R.id.iv_back, R.id.tv_update_version,
            R.id.fl_fm_set_switch,
            R.id.fl_rapidly_accelerate_switch,
            R.id.fl_sharp_slowdown_switch,
            R.id.tv_fm_freq,
            R.id.tv_hotspot_info,
            R.id.tv_e_dog_set,
            R.id.fl_box_setting_voice})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_hotspot_info:
                initSSIDChangeDialog();
                break;
            case R.id.tv_e_dog_set:
                eDogModeListDialog.show();
                break;
            case R.id.tv_fm_freq:
                initFmChangeDialog();
                break;
            case R.id.fl_fm_set_switch:
                // The FM switch only sends the inverted value. The view flips when the enable_fm
                // reply updates isFmEnable.
                int fmEnable = isFmEnable ? 0 : 1;
                ArrayList<String> params = new ArrayList<>();
                params.add(String.valueOf(fmEnable));
                socketClientDemo.sendCommand("enable_fm", params);
                LoadingUtil.showLoadingDialog();
                break;
            case R.id.fl_rapidly_accelerate_switch:
                int rapidlyAccelerateEnable = isRapidlyAccelerateEnable ? 0 : 1;
                // The warning switches flip their view at once. The reply then sets the stored
                // flag and redraws the switch from the box's actual value.
                ViewSettingUtil.toggle(!isRapidlyAccelerateEnable, rapidlyAccelerateSwitchFll, rapidlyAccelerateSwitchSliderIv);
                ArrayList<String> rapidlyParams = new ArrayList<>();
                rapidlyParams.add(String.valueOf(rapidlyAccelerateEnable));
                socketClientDemo.sendCommand("rapid_speed_up_warn_enable", rapidlyParams);
                LoadingUtil.showLoadingDialog();
                break;
            case R.id.fl_sharp_slowdown_switch:
                int sharpSlowdownEnable = isSharpSlowdownEnable ? 0 : 1;
                ViewSettingUtil.toggle(!isSharpSlowdownEnable, sharpSlowdownSwitchFll, sharpSlowdownSwitchSliderIv);
                ArrayList<String> sharpSlowdownParams = new ArrayList<>();
                sharpSlowdownParams.add(String.valueOf(sharpSlowdownEnable));
                socketClientDemo.sendCommand("rapid_brake_warn_enable", sharpSlowdownParams);
                LoadingUtil.showLoadingDialog();
                break;
            case R.id.tv_update_version:
                // Both version inputs are cleared, so showUpdateBox does nothing until fresh
                // copies of both arrive. Whichever of the server list and the get_box_version
                // reply lands second triggers the comparison.
                versionlist = null;
                boxVersionEntity = null;
                mPresnent.getNewVersion();
                socketClientDemo.sendCommand("get_box_version");
                break;
            case R.id.fl_box_setting_voice:
                if (mVoiceDialog != null && !mVoiceDialog.isShowing()) {
                    mVoiceDialog.show();
                }
                break;
        }
    }

    /**
     * Loads in three stages: the box record by device name, then the records for its box id, then
     * each user's profile and avatar. bindUserTotal is reset to -1 first so no callback can see
     * the list as complete before the record count is known.
     */
    private void getBindingUserList() {
        if (!TextUtils.isEmpty(deviceName)) {
            LoadingUtil.showLoadingDialog();
            bindUserTotal = -1;
            RetrofitFactory.getCarInfoManagerService("http://vehicle.example")
                    .getBoxDetailByDeviceName(deviceName, "")
                    .compose(RetrofitClient.schedulersTransformer())
                    .subscribe(new SimpleSubscriber<CarInfoEntity>() {
                        @Override
                        public boolean onFail(String error) {
                            LoadingUtil.hideLoadingDialog();
                            return true;
                        }

                        @Override
                        public void onSuccess(CarInfoEntity carInfoEntity) {
                            // 第二步获取分享列表
                            if (carInfoEntity != null) {
                                RetrofitFactory.getCarInfoManagerService("http://vehicle.example")
                                        .getBoxListByBoxId(carInfoEntity.getBoxId(), 1)
                                        .compose(RetrofitClient.schedulersTransformer())
                                        .subscribe(new SimpleSubscriber<BasePagingQueryData<CarInfoEntity>>() {
                                            @Override
                                            public boolean onFail(String error) {
                                                LoadingUtil.hideLoadingDialog();
                                                return true;
                                            }

                                            @Override
                                            public void onSuccess(BasePagingQueryData<CarInfoEntity> data) {
                                                // The list is cleared only when records arrive, and
                                                // the total is set before any per-user request
                                                // starts, so each completion compares against the
                                                // right count. With zero records the total is 0, no
                                                // per-user request runs, and getOwnerAndSafePassword
                                                // is not reached from here.
                                                userList.clear();
                                                bindUserTotal = data.getRecords().size();
                                                for (int i = 0; i < data.getRecords().size(); i++) {
                                                    CarInfoEntity infoEntity = data.getRecords().get(i);
                                                    getUserInfo(infoEntity);
                                                }
                                            }
                                        });
                            }
                        }
                    });
        }
    }

    /**
     * Each record ends in exactly one outcome. On failure or a null user the total drops by one;
     * otherwise getUserAvatar runs, and it either adds a row or reduces the total.
     */
    private void getUserInfo(final CarInfoEntity infoEntity) {
        LoadingUtil.showLoadingDialog();
        // 根据userId获取用户信息
        RetrofitFactory.getLoginService().getUserInfoByUserId(infoEntity.getUserId()).compose(RetrofitClient.schedulersTransformer()).subscribe(new SimpleSubscriber<UserEntity>() {
            @Override
            public boolean onFail(String error) {
                LoadingUtil.hideLoadingDialog();
                bindUserTotal--;
                getOwnerAndSafePassword();
                return false;
            }

            @Override
            public void onSuccess(UserEntity userEntity) {
                if (userEntity == null) {
                    bindUserTotal--;
                    getOwnerAndSafePassword();
                } else {
                    getUserAvatar(infoEntity.getIsAdmin(), userEntity);
                }
            }
        });
    }

    /**
     * Resolves the avatar path to a URL before building the row. An isAdmin of 1 marks the owner,
     * and the alias falls back to the phone number when the nickname is empty.
     */
    private void getUserAvatar(final int isAdmin, final UserEntity userEntity) {
        LoadingUtil.showLoadingDialog();
        ServiceImpl.getFileUrl(userEntity.getAvatarUrl(), new SimpleSubscriber<String>() {

            @Override
            public boolean onFail(String error) {
                bindUserTotal--;
                getOwnerAndSafePassword();
                return true;
            }

            @Override
            public void onSuccess(String avatarUrl) {
                DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                deviceInfoBean.setOwned(isAdmin == 1 ? 1 : 0);
                deviceInfoBean.setIdentityAlias(TextUtils.isEmpty(userEntity.getNickName()) ? userEntity.getPhone() : userEntity.getNickName());
                deviceInfoBean.setIdentityId(userEntity.getIdentityId());
                deviceInfoBean.setAvatarUrl(avatarUrl);
                // Every row gets this screen's iotId, which the unbind request sends together with
                // the identity id.
                deviceInfoBean.setIotId(iotId);
                userList.add(deviceInfoBean);
                getOwnerAndSafePassword();
            }
        });
    }

    /**
     * Runs after every per-user outcome and is a no-op until size equals the adjusted total. For
     * example, with 3 records and one avatar failing, the total becomes 2 and the second added row
     * triggers it. It then finds the first owner row, tells the adapter whether the logged-in user
     * is that owner, and asks the box for the admin password.
     */
    private void getOwnerAndSafePassword() {
        if (userList.size() == bindUserTotal) { // 所有用户信息和头像已获取完
            ownerDeviceInfo = null;
            for (DeviceInfoBean infoBean : userList) {
                if (infoBean.isOwner()) {
                    ownerDeviceInfo = infoBean;
                    break;
                }
            }
            if (ownerDeviceInfo != null) {
                userListAdapter.setUserIsOwner(ownerDeviceInfo.getIdentityId().equals(UserInfoHelper.getLoginUserInfo().getIdentityId()));
            }
            socketClientDemo.sendCommand("get_sys_admin_password");
        }
    }


    @Subscriber(tag = "ON_SOCKET_RECEIVE_MSG")
    private void onSocketReceiveMsg(String msg) {
        LoadingUtil.hideLoadingDialog();
        ResultEntity result = new Gson().fromJson(msg, ResultEntity.class);
        if (result != null) {
            switch (result.getCmd()) {
                case "get_volume":
                    // Rescales 0..100 to the seek bar range and truncates: 60 gives 9, and 50
                    // gives 7.5, cast to 7.
                    int vol = (int) (Float.parseFloat(String.valueOf(result.getResult())) * boxMaxVol / 100);
                    boxHandler.sendMessage(boxHandler.obtainMessage(HANDLER_GET_BOX_VOL, vol));
                    break;
                case "set_volume":
                    // The set reply carries the value the box now uses. If it differs from the
                    // bar, the toast reports failure with that value and the bar moves to it.
                    int vols = (int) Float.parseFloat(String.valueOf(result.getResult()));
                    if (vols != volSeekBar.getProgress()) {
                        ToastUtil.toast(getString(R.string.box_volume_set_fail) + vols);
                        boxHandler.sendMessage(boxHandler.obtainMessage(HANDLER_GET_BOX_VOL, vols));
                    } else {
                        ToastUtil.toast(getString(R.string.box_volume_set_success) + vols);
                    }
                    break;
                case "get_ssid":
                    boxHandler.sendMessage(boxHandler.obtainMessage(HANDLER_GET_BOX_WIFI_STATE, result.getResult()));
                    break;
                case "set_ssid_pwd":
                    // A hotspot change closes the screen as soon as the box answers.
                    finish();
                    break;
                case "get_imei":
                    IMEICode = String.valueOf(result.getResult());
                    // Both identifiers share one update message. The handler draws only once both
                    // are non-empty, so the order of the two replies does not matter.
                    boxHandler.sendEmptyMessage(HANDLER_GET_BOX_IDENTIFICATION_CODE);
                    break;
                case "get_iccid":
                    ICCIDCode = String.valueOf(result.getResult());
                    boxHandler.sendEmptyMessage(HANDLER_GET_BOX_IDENTIFICATION_CODE);
                    break;
                case "set_edog_mode":
                case "get_edog_mode":
                    // Values can print with a decimal point, hence parseFloat before the int cast.
                    // The mode is matched against eDogModeValues, so 3 gives the third label; an
                    // unknown value leaves the label empty.
                    int eDogMode = (int) Float.parseFloat(String.valueOf(result.getResult()));
                    String eDogModeStr = "";
                    for (int i = 0; i < eDogModeList.size(); i++) {
                        if (eDogMode == eDogModeValues[i]) {
                            eDogModeStr = eDogModeList.get(i);
                        }
                    }
                    boxHandler.sendMessage(boxHandler.obtainMessage(HANDLER_GET_BOX_EDOGE_MODE, eDogModeStr));
                    break;
                case "set_fm_freq":
                    // A sent value that differs numerically from the reply toasts a failure; 98.50
                    // and 98.5 count as equal. This case falls through to get_fm_freq, so the
                    // label shows the box's value either way.
                    if (Double.parseDouble(inputFmFreq) != Double.parseDouble(String.valueOf(result.getResult()))) {
                        ToastUtil.toast(getString(R.string.fm_freq_change_fail));
                    }
                case "get_fm_freq":
                    boxHandler.sendMessage(boxHandler.obtainMessage(HANDLER_GET_BOX_FM_FREQ, result.getResult()));
                    break;
                case "get_fm_enable":
                case "enable_fm":
                    int fmEnable = (int) Float.parseFloat(String.valueOf(result.getResult()));
                    // Set and get replies share this handling: 1 means enabled, and any other
                    // value means disabled.
                    boxHandler.sendMessage(boxHandler.obtainMessage(HANDLER_GET_BOX_FM_ENABLE, fmEnable == 1));
                    break;
                case "rapid_speed_up_warn_enable":
                case "get_rapid_speed_up_warn_enable":
                    int rapidEnable = (int) Float.parseFloat(String.valueOf(result.getResult()));
                    boxHandler.sendMessage(boxHandler.obtainMessage(HANDLER_SPEED_UP_WARN_ENABLE, rapidEnable == 1));
                    break;
                case "rapid_brake_warn_enable":
                case "get_rapid_brake_warn_enable":
                    int slowdownEnable = (int) Float.parseFloat(String.valueOf(result.getResult()));
                    boxHandler.sendMessage(boxHandler.obtainMessage(HANDLER_GET_RAPID_BRAKE_WARN_ENABLE, slowdownEnable == 1));
                    break;
                case "get_net_type":
                    int netType = (int) Float.parseFloat(String.valueOf(result.getResult()));
                    // Any non-zero net type counts as connected mobile data.
                    boxHandler.sendMessage(boxHandler.obtainMessage(HANDLER_GET_BOX_UART_STATE, netType != 0));
                    break;
                case "get_traffic_info":
                    // Parsed as double, then cast to long so any fraction is dropped, then
                    // formatted by DpPxUtils.formatFileSize.
                    long traffic = (long) Double.parseDouble(String.valueOf(result.getResult()));
                    String trafficStr = DpPxUtils.formatFileSize(traffic);
                    boxHandler.sendMessage(boxHandler.obtainMessage(HANDLER_GET_TRAFFIC_INFO, trafficStr));
                    break;
                case "set_sys_admin_password":
                    // Falls through so the new password is stored on the owner row the same way a
                    // get reply is.
                    ToastUtil.toast(getString(R.string.change_success));
                case "get_sys_admin_password":
                    if (ownerDeviceInfo != null) {
                        // A null result prints as the string null and is stored as empty, so the
                        // owner row then offers the set-password dialog instead of the change one.
                        if ("null".equals(String.valueOf(result.getResult()))) {
                            ownerDeviceInfo.setSafePassword("");
                        } else {
                            ownerDeviceInfo.setSafePassword(String.valueOf(result.getResult()));
                        }
                    }
                    // Sent even when there is no owner row, so the list is always redrawn once
                    // loading ends.
                    boxHandler.sendEmptyMessage(HANDLER_QUERY_USER_LIST_BY_DVR_FINISH);
                    break;
                case "get_box_version":
                    // Assigned here so the field already holds the reply when the handler runs
                    // showUpdateBox.
                    boxVersionEntity = new Gson().fromJson(String.valueOf(result.getResult()), BoxVersionEntity.class);
                    Message msgVersion = new Message();
                    msgVersion.obj = result.getResult();
                    msgVersion.what = HANDLER_GET_BOX_VERSION;
                    boxHandler.sendMessage(msgVersion);
                    break;
                case "cmd_ota_download_progress":
                    // Ignored here; update() drives the progress text.
                    break;
                case "set_genius_voice_type":
                    // Falls through so the voice label is redrawn from the returned type.
                    ToastUtil.toast(R.string.set_sound_type_success);
                case "get_genius_voice_type":
                    if (result.getResult() != null) {
                        // Types 0, 1 and 2 match the three choices in MyClickListener; any other
                        // value, or no result, shows -. Unlike most cases, this one sets the view
                        // directly instead of going through BoxHandler.
                        int voiceType = (int) Float.parseFloat(String.valueOf(result.getResult()));
                        if (voiceType == 0) {
                            tv_show_voice_type.setText(R.string.set_sound_close_voice_genius);
                        } else if (voiceType == 1) {
                            tv_show_voice_type.setText(R.string.set_sound_open_only_voice);
                        } else if (voiceType == 2) {
                            tv_show_voice_type.setText(R.string.set_sound_open_voice_genius);
                        } else {
                            tv_show_voice_type.setText("-");
                        }
                    } else {
                        tv_show_voice_type.setText("-");
                    }
                    break;
                default:
                    break;

            }
        }
    }

    private void initBoxSocket() {
        // Reuses the client held by SocketUtil when it is connected; otherwise asks SocketUtil for
        // a new connection.
        socketClientDemo = SocketUtil.getSocketClientDemo();
        if (socketClientDemo == null || !socketClientDemo.isConnected()) {
            socketClientDemo = SocketUtil.connectSocketClient();
        }
    }

    @Subscriber(tag = "SOCKET_CONNECT_STATUS")
    private void socketConnectStatus(int what) {
        // Status 0 keeps the screen open; any other value closes it.
        switch (what) {
            case 0:
                break;
            default:
                finish();
                break;
        }
    }


    /**
     * Applies queued updates to the views on the handler's thread. It also keeps the cached state
     * (SSID pair, FM frequency, switch flags) in step with what is drawn.
     */
    private class BoxHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_GET_BOX_VOL:
                    Integer vol = (Integer) msg.obj;
                    volSeekBar.setProgress(vol);
                    break;
                case HANDLER_GET_BOX_WIFI_STATE:
                    // The reply format is name,password: MyBox,12345678 yields both parts, and
                    // without a comma the password is empty.
                    String[] hotspostInfo = String.valueOf(msg.obj).split(",");
                    SSIDName = hotspostInfo[0];
                    SSIDPassword = hotspostInfo.length > 1 ? hotspostInfo[1] : "";
                    hotspotInfoTv.setText(hotspostInfo[0]);
                    break;
                case HANDLER_GET_BOX_UART_STATE:
                    String linkState = getString(R.string.mobile_data_not_connect);
                    // The flag arrives as a Boolean object and is read back through its string
                    // form.
                    if (Boolean.parseBoolean(String.valueOf(msg.obj))) {
                        linkState = getString(R.string.mobile_data_connect);
                    }
                    linkTypeTv.setText(linkState);
                    break;
                case HANDLER_GET_BOX_IDENTIFICATION_CODE:
                    if (!TextUtils.isEmpty(IMEICode) && !TextUtils.isEmpty(ICCIDCode)) {
                        identificationCodeTv.setText("IMEI:" + IMEICode + "\n" + "ICCID:" + ICCIDCode);
                    }
                    break;
                case HANDLER_GET_BOX_EDOGE_MODE:
                    eDogSetTv.setText(String.valueOf(msg.obj));
                    break;
                case HANDLER_GET_BOX_FM_FREQ:
                    fmFreq = String.valueOf(msg.obj);
                    // Caches the text for the FM dialog hint and appends it in parentheses with
                    // MHz to the label.
                    fmFreqTv.setText(getString(R.string.fm_set) + "(" + msg.obj + "MHz)");
                    break;
                case HANDLER_GET_BOX_FM_ENABLE:
                    isFmEnable = Boolean.parseBoolean(String.valueOf(msg.obj));
                    // The switch is drawn from the flag, so any earlier optimistic flip by a tap
                    // handler is corrected here.
                    ViewSettingUtil.toggle(isFmEnable, fmSetSwitchFll, fmSetSwitchSliderIv);
                    break;
                case HANDLER_SPEED_UP_WARN_ENABLE:
                    isRapidlyAccelerateEnable = Boolean.parseBoolean(String.valueOf(msg.obj));
                    ViewSettingUtil.toggle(isRapidlyAccelerateEnable, rapidlyAccelerateSwitchFll, rapidlyAccelerateSwitchSliderIv);
                    break;
                case HANDLER_GET_RAPID_BRAKE_WARN_ENABLE:
                    isSharpSlowdownEnable = Boolean.parseBoolean(String.valueOf(msg.obj));
                    ViewSettingUtil.toggle(isSharpSlowdownEnable, sharpSlowdownSwitchFll, sharpSlowdownSwitchSliderIv);
                    break;
                case HANDLER_GET_TRAFFIC_INFO:
                    mobileDataInfoTv.setText(String.valueOf(msg.obj));
                    break;
                case HANDLER_QUERY_USER_LIST_BY_DVR_FINISH:
                    userListAdapter.notifyDataSetChanged();
                    break;
                case HANDLER_GET_BOX_VERSION:
                    try {
                        // A parse failure is ignored, and the value assigned earlier stays in
                        // place.
                        boxVersionEntity = new Gson().fromJson(String.valueOf(msg.obj), BoxVersionEntity.class);
                    } catch (Exception e) {

                    }
                    if (boxVersionEntity != null) {
                        versionInfoTv.setText("" + boxVersionEntity.getCurVersion());
                    }
                    // Called on every version reply; the comparison runs only when the server list
                    // is also present.
                    showUpdateBox();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses dialogs that are still showing, unbinds AppService, clears the reference so
        // later checks see no service, and stops observing download progress.
        super.onDestroy();
        if (mBoxUpdateDialog != null && mBoxUpdateDialog.isShowing()) {
            mBoxUpdateDialog.dismiss();
        }
        if (mVoiceDialog != null && mVoiceDialog.isShowing()) {
            mVoiceDialog.dismiss();
        }
        if (mConnection != null) {
            unbindService(mConnection);
            mAppService = null;
        }
        BoxUpdateObservable.getInstance().deleteObserver(this);
    }


    /**
     * mPresnent fetches the server version list, boxVersionEntity holds the box's reported
     * version, and selectVersionEntity is the entry the OTA button sends.
     */
    private BoxMainConstract.IPresenter mPresnent = null;
    private BoxVersionEntity boxVersionEntity = null;
    private ArrayList<NewBoxVersionEntity> versionlist = null;
    private NewBoxVersionEntity selectVersionEntity = null;

    @Override
    public void showUpdateVersion(ArrayList<NewBoxVersionEntity> list) {
        versionlist = list;
        showUpdateBox();
    }

    private void showUpdateBox() {
        // Picks the version to install and shows the update dialog only when the newest server
        // code exceeds the box's current code.
        selectVersionEntity = null;
        if (versionlist != null && boxVersionEntity != null && versionlist.size() > 0) {
            try {
                NewBoxVersionEntity maxVersion = null;
                // One pass finds the highest code and also the entry whose code equals the current
                // version text.
                for (NewBoxVersionEntity entity : versionlist) {
                    if (maxVersion == null) {
                        maxVersion = entity;
                    } else {
                        if (entity.getCode() > maxVersion.getCode()) {
                            maxVersion = entity;
                        }
                    }
                    if (boxVersionEntity.getCurVersion().equalsIgnoreCase("" + entity.getCode())) {
                        selectVersionEntity = entity;
                    }
                }

                // With no entry matching the current version, the newest one is used. A matching
                // entry is kept only if its to value reaches the newest code: with codes 5, 6 (to
                // 7) and 8 and current version 6, 7 < 8, so 8 is chosen.
                if (selectVersionEntity == null) {
                    selectVersionEntity = maxVersion;
                } else {
                    if (selectVersionEntity.getTo() < maxVersion.getCode()) {
                        selectVersionEntity = maxVersion;
                    }
                }

                if (boxVersionEntity != null && boxVersionEntity.getCurVersion() != null && maxVersion != null) {
                    // While the socket is down there is neither a dialog nor a toast.
                    if (socketClientDemo != null && socketClientDemo.isConnected()) {
                        int code1 = 0;
                        int code2 = 0;
                        try {
                            // A current version that is not an integer sets both codes to 0, which
                            // ends in the latest-version toast. Current 6 with newest 8 shows the
                            // dialog; current 8 with newest 8 toasts.
                            code1 = Integer.parseInt(boxVersionEntity.getCurVersion());
                            code2 = maxVersion.getCode();
                        } catch (Exception e) {
                            code1 = 0;
                            code2 = 0;
                        }
                        if (code1 > 0 && code2 > 0 && code2 > code1) {
                            if (mBoxUpdateDialog != null) {
                                mBoxUpdateDialog.show();
                            }
                        } else {
                            ToastUtil.toast(R.string.app_version_latest);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    //通用绑定对象
    private AppService mAppService = null;
    //通用绑定使用
    private ServiceConnection mConnection = null;

    private Gson gson = new Gson();
    //自定义点击监听
    private MyClickListener listener = null;

    /**
     * 下载进度消息观察者
     *
     * @param o
     * @param arg
     */
    @Override
    public void update(Observable o, Object arg) {
        // Only String arguments from BoxUpdateObservable are used, and they go straight to
        // showProgress.
        if (o instanceof BoxUpdateObservable) {
            BoxUpdateObservable observable = (BoxUpdateObservable) o;
            if (arg instanceof String) {
                String msg = (String) arg;
                showProgress(msg);
            }
        }
    }

    public void showProgress(String msg) {
        // Takes the last space-separated token as the percentage, so progress 45 gives 45, and
        // puts it into both progress strings. The dialog button changes only while the dialog is
        // showing, and any message containing 100 toasts and closes it; the page label updates
        // either way. Exceptions are swallowed, so a malformed message stops at the failing step.
        if (!TextUtils.isEmpty(msg)) {
            try {
                String progress = getString(R.string.box_download_version_progress);
                String downloaded = getString(R.string.box_downloaded_progress);
                String[] m = msg.split(" ");
                progress = progress.replace("{0}", m[m.length - 1]);
                downloaded = downloaded.replace("{0}", m[m.length - 1]);
                if (mBoxUpdateDialog != null && mBoxUpdateDialog.isShowing()) {
                    tv_update_box_version.setText(progress);
                    if (msg.indexOf("100") > -1) {
                        ToastUtil.toast(R.string.box_download_version_tip, Toast.LENGTH_LONG);
                        mBoxUpdateDialog.dismiss();
                    }
                }
                tv_update_progress.setText(downloaded);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Handles the three voice items. Each sends set_genius_voice_type with 0, 1 or 2, closes the
     * dialog and shows loading until the reply relabels the voice row.
     */
    class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_set_sound_item_1) {
                ArrayList<String> list = new ArrayList<>();
                list.add("0");
                socketClientDemo.sendCommand("set_genius_voice_type", list);
                if (mVoiceDialog != null && mVoiceDialog.isShowing()) {
                    mVoiceDialog.dismiss();
                }
                LoadingUtil.showLoadingDialog();
            } else if (view.getId() == R.id.tv_set_sound_item_2) {
                ArrayList<String> list = new ArrayList<>();
                list.add("1");
                socketClientDemo.sendCommand("set_genius_voice_type", list);
                if (mVoiceDialog != null && mVoiceDialog.isShowing()) {
                    mVoiceDialog.dismiss();
                }
                LoadingUtil.showLoadingDialog();
            } else if (view.getId() == R.id.tv_set_sound_item_3) {
                ArrayList<String> list = new ArrayList<>();
                list.add("2");
                socketClientDemo.sendCommand("set_genius_voice_type", list);
                if (mVoiceDialog != null && mVoiceDialog.isShowing()) {
                    mVoiceDialog.dismiss();
                }
                LoadingUtil.showLoadingDialog();
            }
        }
    }
}
