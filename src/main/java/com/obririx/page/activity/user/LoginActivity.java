/*
 * Hosts the login and register tabs and runs third-party sign-in through WeChat or an Ali account.
 * A button tap first calls openBoxNetwork, which may send a command to the bound AppService, and
 * then starts the SDK auth. The resulting open id, nickname and avatar go to the backend login
 * call, and the auth code it returns is handed to onLogin. onLogin signs in through LoginBusiness
 * with the MyOALoginAdapter, and on success updateIdentityId registers the IoT identity and
 * requests user info. Progress flows through EventBus tags: ON_GET_USER_INFO_SUCCESS opens
 * MainActivity and finishes this screen, while TAG_LOGIN_STATUS hides the loading dialog and shows
 * a toast on failure.
 */
package com.obririx.page.activity.user;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.OnClick;

import com.ali.auth.third.core.MemberSDK;
import com.ali.auth.third.core.callback.LoginCallback;
import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.LoginService;
import com.ali.auth.third.ui.context.CallbackContext;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.aep.sdk.login.ILoginAdapter;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.obririx.MyApplication;
import com.obririx.entity.LoginEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseTabActivity;
import com.obririx.page.fragment.login.LoginFragment;
import com.obririx.page.fragment.login.RegisterFragment;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.LogUtil;
import com.obririx.utils.MyOALoginAdapter;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.UserInfoHelper;
import com.obririx.utils.ViewSettingUtil;
import com.obririx.utils.net.DataParseUtil;
import com.obririx.utils.net.retrofit.RetrofitClient;
import com.obririx.utils.net.retrofit.RetrofitFactory;
import com.obririx.utils.net.retrofit.SimpleSubscriber;
import com.obririx.utils.sharepreference.SpUtil;
import com.google.gson.Gson;
import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.component.AppService;
import com.milato.hzsmartapp.support.RegistLoginStyleDialog;
import com.milato.hzsmartapp.view.MainActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 用户注册、登录 Activity
 */
public class LoginActivity extends BaseTabActivity {

    /**
     * Created in initFragmentList and kept so that a tab change can clear the input of both forms.
     */
    private LoginFragment loginFragment;
    private RegisterFragment registerFragment;
    private ServiceConnection mConnection = null;
    /**
     * Set in onServiceConnected and null until the bind completes; while it is null,
     * openBoxNetwork sends nothing.
     */
    private AppService mService = null;
    private Intent mIntent = null;
    private RegistLoginStyleDialog mRegistLoginStyleDialog = null;
    /**
     * The last choice reported by the style dialog's callback. onLoginWXSuccess reads it to pick
     * the app type, and false means Standard.
     */
    private boolean isUserVip = false;
    /**
     * Set once the window first gains focus while the style dialog is not showing.
     */
    private boolean isFirst = false;

    private static final int MAX_RETRY_CODE = 3;
    /**
     * Reset to 0 after each successful LoginBusiness login.
     */
    private int retryCode = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.hz_login_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);

        ViewSettingUtil.setTabWidth(tableLayout, DpPxUtils.dip2px(54), DpPxUtils.dip2px(32));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching tabs wipes the fields of both fragments and dismisses the keyboard, so
                // input typed on one tab is not left behind.
                loginFragment.clearInput();
                registerFragment.clearInput();
                hideSoftInput();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //绑定 AppService
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder iBinder) {
                // The cast expects AppService to hand back its MyBinder. The service reference is
                // kept for openBoxNetwork.
                AppService.MyBinder myBinder = (AppService.MyBinder) iBinder;
                mService = myBinder.getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        mIntent = new Intent(this, AppService.class);
        // BIND_AUTO_CREATE creates the service if it is not running yet; the binding is released
        // in onDestroy.
        bindService(mIntent, mConnection, BIND_AUTO_CREATE);

        mRegistLoginStyleDialog = new RegistLoginStyleDialog(this);
        // The callback only records the chosen style; onLoginWXSuccess uses it later when it
        // builds the app type.
        mRegistLoginStyleDialog.setCallback(new RegistLoginStyleDialog.Callback() {
            @Override
            public void onClickStyle(boolean isVip) {
                isUserVip = isVip;
            }
        });
    }

    @Override
    protected void initTitleList() {
        super.initTitleList();
        // The title order must match the fragment order in initFragmentList: index 0 is login and
        // index 1 is register, and onRegisterSuccess relies on that.
        titleList.add(getString(R.string.login));
        titleList.add(getString(R.string.register));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only acts until the first focus gain that happens while the style dialog is not showing;
        // once isFirst is set, this branch is skipped.
        if (hasFocus && !isFirst) {
            if (mRegistLoginStyleDialog != null && !mRegistLoginStyleDialog.isShowing()) {
                isFirst = true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            if (mRegistLoginStyleDialog != null && !mRegistLoginStyleDialog.isShowing()) {
            }
        }
    }

    @Override
    protected void initFragmentList() {
        super.initFragmentList();
        loginFragment = new LoginFragment();
        fragmentList.add(loginFragment);

        registerFragment = new RegisterFragment();
        fragmentList.add(registerFragment);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity without being consumed by a child view hide the keyboard
        // on ACTION_DOWN, but only if some view holds focus.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                hideSoftInput();
            }
        }
        return super.onTouchEvent(event);
    }

    private void hideSoftInput(){
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        if (imm != null) {
            // Uses the decor view's token, so the keyboard hides whichever field held focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Every activity result is forwarded to the Ali auth SDK's CallbackContext so that its auth
     * flow can complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //阿里账号生命周期方法调用
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Both paths call openBoxNetwork before starting auth. The WeChat path only sends the request
     * here; its result is handled later in onLoginWXSuccess.
     */
    @OnClick({R.id.tv_login_by_wechat, R.id.tv_login_by_taobao})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_by_wechat:
                openBoxNetwork();
                //微信登录
                loginByWeChat();
                break;

            case R.id.tv_login_by_taobao:
                //阿里账号登录
                openBoxNetwork();
                loginByALi();
                break;
        }
    }

    /**
     * 阿里账号登录
     */
    private void loginByALi() {
        //显示加载弹窗
        LoadingUtil.showLoadingDialog();
        // The loading dialog stays up on success and is hidden later by the thirdLogin failure
        // path or by the login status events.
        LoginService loginService = MemberSDK.getService(LoginService.class);
        loginService.auth(new LoginCallback() {
            @Override
            public void onSuccess(Session session) {
                String openid = session.openId;
                String name = session.nick;
                String imgurl = session.avatarUrl;
                // Uses the five-argument thirdLogin, so no app type is sent and the stored
                // user_vip_type is left unchanged.
                thirdLogin("ali", openid, name, "0", imgurl);
            }

            @Override
            public void onFailure(int code, String message) {
                //隐藏加载弹窗
                LoadingUtil.hideLoadingDialog();
            }
        });
    }

    /**
     * 微信登录
     */
    private void loginByWeChat() {
        //显示加载弹窗
        LoadingUtil.showLoadingDialog();
        IWXAPI api = MyApplication.getInstance().getIWXAPI();
        // The loading dialog stays up after sending. The auth data comes back through the
        // ON_WECHAT_LOGIN_SUCCESS event handled by onLoginWXSuccess.
        final SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope asks for access to the user's profile data.
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }

    /**
     * 微信登陆后的授权回调
     * @param json
     */
    @Subscriber(tag = "ON_WECHAT_LOGIN_SUCCESS")
    private void onLoginWXSuccess(String json) {
        try {
            // Expects the keys openid, nickname and headimgurl. getString throws JSONException if
            // any of them is missing, and that lands in the catch below.
            JSONObject jsonObject = new JSONObject(json);
            String openId = jsonObject.getString("openid");
            String nickName = jsonObject.getString("nickname");
            String avatarUrl = jsonObject.getString("headimgurl");
            // The initial value is overwritten by the branch below: when isUserVip is true the
            // VVip value is sent, otherwise Standard.
            String apptype = Type.UserVipType.Standard.getVal();
            if (isUserVip) {
                apptype = Type.UserVipType.VVip.getVal();
            } else {
                apptype = Type.UserVipType.Standard.getVal();
            }

            thirdLogin("wechat", openId, nickName, "0", avatarUrl, apptype);
        } catch (JSONException e) {
            e.printStackTrace();
            //隐藏加载弹窗
            LoadingUtil.hideLoadingDialog();
            ToastUtil.toast("获取用户数据失败");
        }
    }

    /**
     * Backend login without an app type. On success it saves the login type and passes the
     * returned auth code to onLogin; on failure it only hides the loading dialog and returns true
     * to SimpleSubscriber.
     */
    @Deprecated
    private void thirdLogin(final String loginType, String openId, String nickName, String gender, String avatarUrl) {
        RetrofitFactory.getLoginService().login(loginType, openId, nickName, gender, avatarUrl)
                .compose(RetrofitClient.schedulersTransformer())
                .subscribe(new SimpleSubscriber<LoginEntity>() {
                    @Override
                    public void onSuccess(LoginEntity loginEntity) {
                        // updateIdentityId reads login_type back, with "phone" as its default,
                        // when it registers the identity.
                        SpUtil.putString("login_type", loginType);
                        LogUtil.e("LoginActivity",  "thirdLogin---onSuccess");
                        onLogin(loginEntity.getAuthCode());
                    }

                    @Override
                    public boolean onFail(String msg) {
                        //隐藏加载弹窗
                        LogUtil.e("LoginActivity",  "thirdLogin----onFail");

                        LoadingUtil.hideLoadingDialog();
                        return true;
                    }
                });
    }

    /**
     * The same backend login with an app type added. On success it also stores user_vip_type from
     * the server's answer before continuing to onLogin.
     */
    private void thirdLogin(final String loginType, String openId, String nickName, String gender, String avatarUrl, String appType) {
        RetrofitFactory.getLoginService().login(loginType, openId, nickName, gender, avatarUrl, appType)
                .compose(RetrofitClient.schedulersTransformer())
                .subscribe(new SimpleSubscriber<LoginEntity>() {
                    @Override
                    public void onSuccess(LoginEntity loginEntity) {
                        SpUtil.putString("login_type", loginType);
                        LogUtil.e("LoginActivity",  "thirdLogin---onSuccess");
                        if (null != loginEntity) {
                            // Matching ignores case. Any app type other than Standard or VVip, for
                            // example an empty string, is stored as Standard.
                            if (Type.UserVipType.Standard.getVal().equalsIgnoreCase(loginEntity.getAppType())) {
                                SpUtil.putString("user_vip_type", Type.UserVipType.Standard.getVal());
                            } else if (Type.UserVipType.VVip.getVal().equalsIgnoreCase(loginEntity.getAppType())) {
                                SpUtil.putString("user_vip_type", Type.UserVipType.VVip.getVal());
                            } else {
                                SpUtil.putString("user_vip_type", Type.UserVipType.Standard.getVal());
                            }
                        }

                        // The auth code from the backend drives the SDK login in onLogin, which
                        // shows the loading dialog again.
                        onLogin(loginEntity.getAuthCode());
                    }

                    @Override
                    public boolean onFail(String msg) {
                        //隐藏加载弹窗
                        LogUtil.e("LoginActivity",  "thirdLogin----onFail");

                        LoadingUtil.hideLoadingDialog();
                        return true;
                    }
                });
    }

    /**
     * 注册成功回调
     * @param message
     */
    @Subscriber(tag = "ON_REGISTER_SUCCESS")
    private void onRegisterSuccess(String message) {
        // Returns to the login tab at index 0 after a registration.
        viewPager.setCurrentItem(0);
    }

    /**
     * 登录，调用登录逻辑
     * @param authCode
     */
    @Subscriber(tag = "ON_LOGIN")
    private void onLogin(String authCode) {
        LoadingUtil.showLoadingDialog();

        ILoginAdapter loginAdapter = LoginBusiness.getLoginAdapter();
        LogUtil.e("LoginActivity",  "onLogin");
        if (loginAdapter instanceof MyOALoginAdapter){
            ((MyOALoginAdapter) loginAdapter).setAuthCode(authCode);
            // setAuthCode has to run before LoginBusiness.login so that the adapter holds the code
            // when the login starts.
            LoginBusiness.login(new ILoginCallback() {
                @Override
                public void onLoginSuccess() {
                    //登录成功，刷新IdentityId
                    EventBus.getDefault().post(true, "TAG_LOGIN_STATUS");
                    // Success is posted first, so showLoginStatus hides the loading dialog before
                    // the identity update. The later user info event is what closes the screen.
                    updateIdentityId();
                    // Clears the retry counter after each successful login.
                    retryCode = 0;
                    LogUtil.e("LoginActivity",  "onLogin--onLoginSuccess");
                }

                @Override
                public void onLoginFailed(int i, String s) {
                    LogUtil.e("LoginActivity",  "onLogin--onLoginFailed");
                    EventBus.getDefault().post(false, "TAG_LOGIN_STATUS");
                }
            });
        } else {
            LogUtil.e("LoginActivity",  "onLogin--else---onLoginFailed");

            EventBus.getDefault().post(false, "TAG_LOGIN_STATUS");
        }
    }

    /**
     * Fetches the IoT credential, then sends its identity, the saved login type and the SDK user's
     * openId to the backend. Both the success and the failure of that request go on to
     * UserInfoHelper.getUserInfo, so user info is still loaded when the update fails. Only a
     * failed credential fetch posts a login failure.
     */
    private void updateIdentityId() {
        DataParseUtil.getIoTCredentialData(new DataParseUtil.OnGetIoTCredentialDataListener() {
            @Override
            public void getSuccess(final IoTCredentialData data) {
                //获取成功
                String loginType = SpUtil.getString("login_type", "phone");
                // LoginBusiness.getUserInfo() supplies the openId of the session that was just
                // signed in.
                RetrofitFactory.getLoginService().updateIdentityId(data.identity, loginType, LoginBusiness.getUserInfo().openId)
                        .compose(RetrofitClient.<String>schedulersTransformer())
                        .subscribe(new SimpleSubscriber<String>() {

                            @Override
                            public void onSuccess(String result) {
                                //更新identityId成功回调方法
                                LogUtil.e( "updateIdentityId:" + result);
                                //更新IdentityId成功后，获取用户信息
                                UserInfoHelper.getUserInfo(data.identity);
                            }

                            @Override
                            public boolean onFail(String msg) {
                                LogUtil.e( "updateIdentityId:" + data.identity);

                                UserInfoHelper.getUserInfo(data.identity);
                                return false;
                            }
                        });


            }

            @Override
            public void onFailed() {
                //隐藏加载弹窗
                EventBus.getDefault().post(false, "TAG_LOGIN_STATUS");
            }
        });
    }

    @Subscriber(tag = "ON_GET_USER_INFO_SUCCESS")
    private void onGetUserInfoSuccess(String userInfo) {
        //隐藏加载弹窗
        LoadingUtil.hideLoadingDialog();
        // Final step of the login chain: it opens MainActivity and finishes this activity, so Back
        // does not lead to the login screen.
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // mConnection is assigned in initView just before bindService, so it is non-null whenever
        // a bind was made.
        if (null != mConnection) {
            //注销服务
            unbindService(mConnection);
        }
        if (mRegistLoginStyleDialog != null && mRegistLoginStyleDialog.isShowing()) {
            mRegistLoginStyleDialog.dismiss();
        }
    }

    /**
     * 打开盒子网络，便于请求数据
     */
    public void openBoxNetwork() {
        // Does nothing while the config switch is off or the service is not yet bound. Otherwise
        // it sends the service a JSON command whose cmd is "net" and whose value is
        // "enable_forward".
        if (Config.LIMIT_BOX_NETWORK_SWITCH && (mService != null)) {
            Gson gson = new Gson();
            HashMap<String, String> params = new HashMap<>();
            params.put("cmd", "net");
            params.put("value", "enable_forward");
            mService.send(gson.toJson(params));
        }
    }

    /**
     * Both outcomes hide the loading dialog; only false adds the login-failed toast.
     */
    @Subscriber(tag = "TAG_LOGIN_STATUS")
    public void showLoginStatus(boolean flag){
        if(!flag) {
            LoadingUtil.hideLoadingDialog();
            ToastUtil.toast(R.string.login_failed);
        }else{
            LoadingUtil.hideLoadingDialog();
        }

    }

    /**
     * Creates the dialog lazily if initView has not run yet. That new instance gets no callback,
     * so its choice does not update isUserVip.
     */
    public RegistLoginStyleDialog getRegistLoginStyleDialog() {
        if (mRegistLoginStyleDialog == null) {
            mRegistLoginStyleDialog = new RegistLoginStyleDialog(this);
        }
        return mRegistLoginStyleDialog;
    }

    public boolean isUserVip() {
        return isUserVip;
    }

}
