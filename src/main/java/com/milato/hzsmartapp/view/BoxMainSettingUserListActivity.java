/*
 * Lists the users bound to a box device, lets the owner set or change the box's safety password
 * over a socket, and lets a user unbind a row. On the first window focus, a REST chain runs: it
 * fetches the box detail by device name, then the bindings by box id, then each bound user's info,
 * then each avatar URL, adding one row per user. Each per-user success or failure calls
 * getOwnerAndSafePassword. That method acts only once the row count reaches bindUserTotal, which
 * is reduced on every failure. It then finds the owner and asks the box for the password. Socket
 * replies arrive through EventBus, update the owner row's cached password, and refresh the list
 * through BoxHandler.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.aliyun.iot.ilop.demo.page.bean.DeviceInfoBean;
import com.obririx.entity.BasePagingQueryData;
import com.obririx.entity.CarInfoEntity;
import com.obririx.entity.ResultEntity;
import com.obririx.entity.UserEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.widget.adapter.BoxBindUserListAdapter;
import com.obririx.page.widget.dialog.BaseDialogBuilder;
import com.obririx.socket.SocketClientDemo;
import com.obririx.socket.SocketUtil;
import com.obririx.utils.Constants;
import com.obririx.utils.ConstantsUtils;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.UserInfoHelper;
import com.obririx.utils.ViewSettingUtil;
import com.obririx.utils.net.retrofit.RetrofitClient;
import com.obririx.utils.net.retrofit.RetrofitFactory;
import com.obririx.utils.net.retrofit.SimpleSubscriber;
import com.obririx.utils.net.service.ServiceImpl;
import com.google.gson.Gson;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BoxMainSettingUserListActivity extends BaseActivity {
    //查询设备对应的表示列表完成
    private static final int HANDLER_QUERY_USER_LIST_BY_DVR_FINISH = 0;

    private NaviView nv_top = null;
    private RecyclerView rv_list = null;

    /**
     * 获取用户绑定列表dvrId
     */
    private String iotId;

    private BoxBindUserListAdapter userListAdapter;
    /**
     * The same list instance is handed to the adapter in initData, and every change to it here is
     * followed by notifyDataSetChanged.
     */
    private ArrayList<DeviceInfoBean> userList = new ArrayList<>();

    /**
     * Box lookup key read from the intent; when it is empty, getBindingUserList loads nothing.
     */
    private String deviceName;

    /**
     * Passed to the adapter before any rows exist.
     */
    private boolean isBind = false;

    /**
     * 盒子socket客户端
     */
    private SocketClientDemo socketClientDemo;

    /**
     * 接收到的用户表示数量
     */
    private int bindUserTotal = -1;

    /**
     * 解绑对象
     */
    private DeviceInfoBean selectDeviceInfo;

    /**
     * 主人对象
     */
    private DeviceInfoBean ownerDeviceInfo;

    /**
     * 确认解绑弹窗
     */
    private BaseDialogBuilder.BaseDialog checkUnbindDialog;

    /**
     * 修改安全密码弹窗
     */
    private BaseDialogBuilder.BaseDialog changeSafePasswordDialog;

    /**
     * 只获取一次数据
     */
    private boolean isFrist = false;

    /**
     * Created during activity construction, so it binds to the main thread's looper and its
     * refresh runs on the UI thread.
     */
    private BoxHandler boxHandler = new BoxHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.box_main_setting_user_list_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        // Enables the SOCKET_CONNECT_STATUS and ON_SOCKET_RECEIVE_MSG subscribers below; the
        // registration is removed in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        // initView must run first, because initData calls methods on nv_top and rv_list.
        initView();
        initData();
    }

    private void initView(){
        nv_top = (NaviView) findViewById(R.id.nv_box_setting_user_list_top);
        rv_list = (RecyclerView) findViewById(R.id.rv_box_setting_user_list);
    }

    private void initData(){
        // Missing extras leave iotId and deviceName null and isBind false.
        iotId = getIntent().getStringExtra("iotId");
        deviceName = getIntent().getStringExtra("deviceName");
        isBind = getIntent().getBooleanExtra("isBind",false);

        nv_top.setCallback(new NaviViewCallback() {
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

        // The socket must exist before any list load or password dialog, since those send commands
        // through socketClientDemo.
        initBoxSocket();

        // The confirmation dialog is built once and reused; the row to unbind is passed through
        // selectDeviceInfo.
        initCheckUnbindDialog();

        rv_list.setLayoutManager(new LinearLayoutManager(this));
        userListAdapter = new BoxBindUserListAdapter(this,userList);
        userListAdapter.setBind(isBind);
        userListAdapter.isFirstOnlyAnimation(true);
        userListAdapter.setOnItemClickListener(new BoxBindUserListAdapter.OnItemClickListener() {
            @Override
            public void onUnBoundClick(DeviceInfoBean deviceInfoBean) {
                // Stored so the dialog's confirm listener knows which binding to remove.
                selectDeviceInfo = deviceInfoBean;
                checkUnbindDialog.show();
            }

            @Override
            public void setSafePassword(DeviceInfoBean deviceInfoBean) {
                // Only the owner's row reacts. With no cached password it opens the two-field set
                // dialog; otherwise it opens the change dialog, which checks the old password.
                if (deviceInfoBean.isOwner()){
                    if (TextUtils.isEmpty(deviceInfoBean.getSafePassword())){
                        showSetSafePasswordDialog();
                    }else{
                        showChangeSafePasswordDialog();
                    }
                }
            }
        });

        rv_list.setAdapter(userListAdapter);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Window focus can return many times, for example after a dialog closes, so isFrist limits
        // the network load to the first gain of focus.
        if (hasFocus && !isFrist){
            isFrist = true;
            getBindingUserList();
        }
    }

    /**
     * 获取绑定用户列表
     */
    private void getBindingUserList(){
        // Without a device name, no request is made and no loading dialog is shown.
        if (TextUtils.isEmpty(deviceName))
            return;
        LoadingUtil.showLoadingDialog();
        // Resetting to -1 keeps getOwnerAndSafePassword from matching the list size until the real
        // record count is known.
        bindUserTotal = -1;
        RetrofitFactory.getCarInfoManagerService("http://iov.example")
                .getBoxDetailByDeviceName(deviceName,"")    //根据DVR  获取盒子详情
                .compose(RetrofitClient.schedulersTransformer())
                .subscribe(new SimpleSubscriber<CarInfoEntity>() {
                    @Override
                    public void onSuccess(CarInfoEntity carInfoEntity) {
                        // Each callback checks isFinishing so that no follow-up request or dialog
                        // change happens after the screen starts closing.
                        if (!isFinishing()){
                            if (carInfoEntity == null){
                                LoadingUtil.hideLoadingDialog();
                            }else{
                                RetrofitFactory.getCarInfoManagerService("http://iov.example")
                                        .getBoxListByBoxId(carInfoEntity.getBoxId(),1)
                                        .compose(RetrofitClient.schedulersTransformer())
                                        .subscribe(new SimpleSubscriber<BasePagingQueryData<CarInfoEntity>>() {
                                            @Override
                                            public void onSuccess(BasePagingQueryData<CarInfoEntity> basePagingQueryData) {
                                                if (!isFinishing()){
                                                    userList.clear();
                                                    // The target count is set before any getUserInfo
                                                    // call. The per-user callbacks are asynchronous, so
                                                    // they always compare against this count.
                                                    bindUserTotal = basePagingQueryData.getRecords().size();
                                                    for (int i = 0 ; i < basePagingQueryData.getRecords().size() ; i ++){
                                                        CarInfoEntity infoEntity = basePagingQueryData.getRecords().get(i);
                                                        //获取用户信息
                                                        getUserInfo(infoEntity);
                                                    }
                                                    // With zero records, no per-user request runs, so
                                                    // the loading dialog has to be hidden here.
                                                    if (bindUserTotal == 0){
                                                        LoadingUtil.hideLoadingDialog();
                                                    }
                                                }
                                            }

                                            @Override
                                            public boolean onFail(String error) {
                                                if (!isFinishing()){
                                                    LoadingUtil.hideLoadingDialog();
                                                }
                                                return true;
                                            }
                                        });
                            }
                        }
                    }

                    @Override
                    public boolean onFail(String error) {
                        if (!isFinishing()){
                            LoadingUtil.hideLoadingDialog();
                        }
                        return true;
                    }
                });
    }

    /**
     * 通过userId 查询用户信息
     * @param infoEntity
     */
    private void getUserInfo(final CarInfoEntity infoEntity){
        // Shown again for each user. The dialog is finally hidden by a failure path or by the
        // first socket reply.
        LoadingUtil.showLoadingDialog();
        RetrofitFactory.getLoginService().getUserInfoByUserId(infoEntity.getUserId())
                .compose(RetrofitClient.schedulersTransformer())
                .subscribe(new SimpleSubscriber<UserEntity>() {
                    @Override
                    public void onSuccess(UserEntity s) {
                        if (s == null){
                            // A missing user will never add a row, so the target count drops.
                            // Example: 3 records with one null user gives a target of 2, which is
                            // met once two rows are added.
                            bindUserTotal --;
                            getOwnerAndSafePassword();
                        }else{
                            // The binding's isAdmin flag is carried along so the row can be marked
                            // as owner.
                            getUserAvatar(infoEntity.getIsAdmin(),s);
                        }
                    }

                    @Override
                    public boolean onFail(String error) {
                        bindUserTotal --;
                        getOwnerAndSafePassword();
                        if (!isFinishing()){
                            LoadingUtil.hideLoadingDialog();
                            return false;
                        }else{
                            return true;
                        }
                    }
                });
    }

    /**
     * 获取用户头像地址并加入列表
     * @param userinfoEntity
     */
    private void getUserAvatar(final int isAdmin, final UserEntity userinfoEntity){
        LoadingUtil.showLoadingDialog();
        ServiceImpl.getFileUrl(userinfoEntity.getAvatarUrl(), new SimpleSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                // isAdmin of 1 marks the row as owner; any other value marks it as not owned.
                deviceInfoBean.setOwned(isAdmin == 1 ? 1 : 0);
                // Falls back to the phone number when the user has no nickname.
                deviceInfoBean.setIdentityAlias(TextUtils.isEmpty(userinfoEntity.getNickName()) ? userinfoEntity.getPhone() : userinfoEntity.getNickName());
                deviceInfoBean.setIdentityId(userinfoEntity.getIdentityId());
                deviceInfoBean.setAvatarUrl(s);
                // Every row carries this screen's iotId, which the unbind request uses later.
                deviceInfoBean.setIotId(iotId);
                userList.add(deviceInfoBean);

                // Called after every add, but only the call that brings the size up to
                // bindUserTotal passes the check.
                getOwnerAndSafePassword();
            }

            @Override
            public boolean onFail(String error) {
                LoadingUtil.hideLoadingDialog();
                // A failed avatar lookup drops this user from the expected count, the same way a
                // failed user lookup does.
                bindUserTotal --;
                getOwnerAndSafePassword();
                return true;
            }
        });
    }

    /**
     * 列表数据已经填充完毕， 找到主人的设备数据，并去查询安全密码
     */
    private void getOwnerAndSafePassword(){
        // Runs only when the rows received equal the expected count. Example: 4 records, one
        // avatar failure, target 3; the third added row triggers the owner lookup.
        if (userList.size() == bindUserTotal){
            // Cleared first, so a list with no owner row leaves it null and the password-reply
            // handler skips updating it.
            ownerDeviceInfo = null;
            for (DeviceInfoBean deviceInfoBean : userList){
                if (deviceInfoBean.isOwner()){
                    ownerDeviceInfo = deviceInfoBean;
                    break;
                }
            }

            //判断这个设备是否是当前登陆账号的
            if (ownerDeviceInfo != null){
                // Tells the adapter whether the logged-in account is the owner, by comparing
                // identity ids.
                userListAdapter.setUserIsOwner(ownerDeviceInfo.getIdentityId().equals(UserInfoHelper.getLoginUserInfo().getIdentityId()));
            }

            // The reply is handled under the same command name in onSocketReceiveMsg, which stores
            // it on ownerDeviceInfo.
            socketClientDemo.sendCommand("get_sys_admin_password");
        }
    }

    /**
     * 初始化盒子SOCKET
     */
    private void initBoxSocket() {
        // Reuses the shared client when it is connected; otherwise it asks SocketUtil for a new
        // connection.
        socketClientDemo = SocketUtil.getSocketClientDemo();
        if (socketClientDemo == null || !socketClientDemo.isConnected()){
            socketClientDemo = SocketUtil.connectSocketClient();
        }
    }


    /**
     * 设置安全密码
     */
    private void showSetSafePasswordDialog(){
        BaseDialogBuilder builder = new BaseDialogBuilder(this);
        View v = LayoutInflater.from(this).inflate(R.layout.hz_set_safe_password_dialog, null);
        final EditText safePasswordEditText = (EditText) v.findViewById(R.id.edit_text_safe_password);
        final EditText confirmSafePasswordEditText = (EditText) v.findViewById(R.id.edit_text_confirm_safe_password);
        v.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String safePassword = safePasswordEditText.getText().toString();
                // The format rule is checked before the match check, so a bad password reports the
                // rule error even when both fields agree.
                if (!ConstantsUtils.passwordRule(safePassword)){
                    ToastUtil.toast(getString(R.string.safe_password_error));
                    return;
                }
                String confirmSafePassword = confirmSafePasswordEditText.getText().toString();
                if (!safePassword.equals(confirmSafePassword)){
                    ToastUtil.toast(getString(R.string.confirm_safe_password_fail));
                    return;
                }

                //设置安全密码
                ArrayList<String> params = new ArrayList<>();
                params.add(safePassword);
                // Sent as a single-parameter command; the box's reply is handled under
                // set_sys_admin_password in onSocketReceiveMsg.
                socketClientDemo.sendCommand("set_sys_admin_password",params);

                builder.dismiss();

            }
        });

        builder.setContentView(v).build().show();
    }

    /**
     * 修改安全密码
     */
    private void showChangeSafePasswordDialog(){
        int[] inputType = new int[]{-1,-1,-1};
        String[] editTextStr = new String[]{"","",""};
        String[]  titleStr = new String[]{
                getString(R.string.input_safe_password),
                getString(R.string.change_owner_safe_password),
                getString(R.string.confirm_safe_password)
        };
        changeSafePasswordDialog = ViewSettingUtil.buildThreeEditTextDialog(this, getString(R.string.change_owner_safe_password), inputType, editTextStr, titleStr, 289, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog passes its three inputs as the clicked view's tag, in the order
                // current password, new password, confirmation.
                String[] viewStr = (String[]) view.getTag();
                String oldPassword = viewStr[0];
                String safePassword = viewStr[1];
                String confirmSafePassword = viewStr[2];
                // The current password is checked on the device against the value cached from the
                // last box reply, not sent to the box for checking.
                if (!oldPassword.equals(ownerDeviceInfo.getSafePassword())){
                    ToastUtil.toast(getString(R.string.password_fail));
                    return;
                }

                if (!ConstantsUtils.passwordRule(safePassword)){
                    ToastUtil.toast(getString(R.string.safe_password_error));
                    return;
                }

                if (!safePassword.equals(confirmSafePassword)){
                    ToastUtil.toast(getString(R.string.confirm_safe_password_fail));
                    return;
                }

                //设置安全密码
                ArrayList<String> params = new ArrayList<>();
                params.add(safePassword);
                socketClientDemo.sendCommand("set_sys_admin_password",params);

                changeSafePasswordDialog.dismiss();
            }
        }).build();
        changeSafePasswordDialog.show();
    }


    /**
     * 初始化解绑
     */
    private void initCheckUnbindDialog() {
        // Built once in initData. Its confirm action reads selectDeviceInfo, which is set just
        // before each show.
        checkUnbindDialog = new BaseDialogBuilder(BoxMainSettingUserListActivity.this)
                .setContentViewId(R.layout.hz_base_dialog)
                .setContent(getString(R.string.check_to_unbind))
                .setWidth(DpPxUtils.dip2px(290.0F))
                .setNegativeStr(getString(R.string.cancel))
                .setPositiveStr(getString(R.string.sure))
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //解绑
                        LoadingUtil.showLoadingDialog();
                        // Unbinds the selected row's identity from this box's iotId.
                        RetrofitFactory.getCarInfoManagerService()
                                .unbindBox(selectDeviceInfo.getIdentityId(),selectDeviceInfo.getIotId())
                                .compose(RetrofitClient.schedulersTransformer())
                                .subscribe(new SimpleSubscriber<Object>() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        LoadingUtil.hideLoadingDialog();
                                        ToastUtil.toast(R.string.unbound_success);
                                        // If the owner or the logged-in user is unbound, the
                                        // device is removed from the shared device list, other
                                        // screens are notified, and this screen closes; otherwise
                                        // only the row is removed.
                                        if (selectDeviceInfo.isOwner() || selectDeviceInfo.getIdentityId().equals(UserInfoHelper.getLoginUserInfo().getIdentityId())){
                                            for (DeviceInfoBean deviceInfoBean : Constants.deviceInfoBeanList) {
                                                if (iotId.equals(deviceInfoBean.getIotId())) {
                                                    // The break right after remove stops the loop from
                                                    // going on over the list it just changed.
                                                    Constants.deviceInfoBeanList.remove(deviceInfoBean);
                                                    EventBus.getDefault().post("","ON_DEVICE_UN_BIND");
                                                    finish();
                                                    break;
                                                }
                                            }
                                        }else {
                                            userList.remove(selectDeviceInfo);
                                            userListAdapter.notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public boolean onFail(String error) {
                                        LoadingUtil.hideLoadingDialog();
                                        return true;
                                    }
                                });
                        // Closed at once without waiting for the response; the loading dialog
                        // covers the request.
                        checkUnbindDialog.dismiss();
                    }
                })
                .build();
    }

    /**
     * A state of 0 keeps the screen open, and any other connection state closes it.
     */
    @Subscriber(tag = "SOCKET_CONNECT_STATUS")
    private void socketConnectStatus(int state){
        switch (state){
            case 0:
                break;
            default:
                finish();
                break;
        }
    }

    @Subscriber(tag = "ON_SOCKET_RECEIVE_MSG")
    private void onSocketReceiveMsg(String msg){
        // Any socket message hides the loading dialog, including the one left open by the
        // user-list chain.
        LoadingUtil.hideLoadingDialog();
        ResultEntity resultEntity = new Gson().fromJson(msg, ResultEntity.class);
        if (resultEntity == null){
            return;
        }

        String cmd = resultEntity.getCmd();
        switch (cmd){
            case "get_sys_admin_password":
                if (ownerDeviceInfo != null){
                    // String.valueOf turns a null result into "null". That case is stored as an
                    // empty password, so the owner row later opens the set dialog instead of the
                    // change dialog.
                    if ("null".equals(String.valueOf(resultEntity.getResult()))){
                        ownerDeviceInfo.setSafePassword("");
                    }else{
                        ownerDeviceInfo.setSafePassword(String.valueOf(resultEntity.getResult()));
                    }
                }
                // The adapter refresh goes through the handler so it runs on the UI thread.
                boxHandler.sendEmptyMessage(HANDLER_QUERY_USER_LIST_BY_DVR_FINISH);
                break;
            case "set_sys_admin_password":
                // The success toast is shown for every set reply, and the returned result replaces
                // the cached password.
                ToastUtil.toast(getString(R.string.change_success));
                if (ownerDeviceInfo != null){
                    if ("null".equals(String.valueOf(resultEntity.getResult()))){
                        ownerDeviceInfo.setSafePassword("");
                    }else{
                        ownerDeviceInfo.setSafePassword(String.valueOf(resultEntity.getResult()));
                    }
                }
                boxHandler.sendEmptyMessage(HANDLER_QUERY_USER_LIST_BY_DVR_FINISH);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loading dialog spans asynchronous calls that may still be open, so it is hidden
        // before the screen goes away.
        LoadingUtil.hideLoadingDialog();
        EventBus.getDefault().unregister(this);
    }

    private class BoxHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case HANDLER_QUERY_USER_LIST_BY_DVR_FINISH:
                    // Redraws rows after the owner's cached password changes.
                    userListAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
