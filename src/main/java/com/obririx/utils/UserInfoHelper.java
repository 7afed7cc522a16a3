/*
 * Keeps the logged-in user as a JSON string in SpUtil under user_info, mirrored in a static field
 * that saveUserInfo sets and getLoginUserInfo fills lazily. getUserInfo fetches the user by
 * identity id, saves it, and hides the loading dialog either way. Logout branches on the stored
 * login_type. Phone and wechat clear local state at once, while ali clears it only after the Alibc
 * SDK reports success. Clearing empties the stored data, finishes all activities and opens
 * LoginActivity.
 */
package com.obririx.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ali.auth.third.login.callback.LogoutCallback;
import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.obririx.MyApplication;
import com.obririx.entity.UserEntity;
import com.obririx.page.activity.user.LoginActivity;
import com.obririx.utils.net.retrofit.RetrofitClient;
import com.obririx.utils.net.retrofit.RetrofitFactory;
import com.obririx.utils.net.retrofit.SimpleSubscriber;
import com.obririx.utils.sharepreference.SpUtil;
import com.google.gson.Gson;

import org.simple.eventbus.EventBus;

public class UserInfoHelper {

    private static UserEntity loginUserInfo;

    public static void saveUserInfo(UserEntity userEntity) {
        // The cache is set before the data is persisted, so readers in this process see the new
        // user before the EventBus message goes out.
        loginUserInfo = userEntity;

        Gson gson = new Gson();
        String userInfo = gson.toJson(userEntity);
        SpUtil.putString("user_info", userInfo);

        // Subscribers tagged ON_GET_USER_INFO_SUCCESS are notified with an empty payload after the
        // data is stored.
        EventBus.getDefault().post("", "ON_GET_USER_INFO_SUCCESS");
    }

    public static UserEntity getLoginUserInfo() {
        if (loginUserInfo != null) {
            return loginUserInfo;
        }

        Gson gson = new Gson();
        String userInfo = SpUtil.getString("user_info");
        // With nothing stored, Gson yields null, so callers get null when no one is logged in.
        loginUserInfo = gson.fromJson(userInfo, UserEntity.class);
        return loginUserInfo;
    }

    public static boolean isLogin() {
        // Reads storage rather than the cache; normalLogout writes an empty string, which makes
        // this return false.
        return !TextUtils.isEmpty(SpUtil.getString("user_info"));
    }

    public static void getUserInfo(String identityId) {
        // The identity id is stored before the request, so it is kept even if the fetch fails.
        SpUtil.putString("user_identity_id", identityId);
        RetrofitFactory.getLoginService().getUserInfo(identityId)
                .compose(RetrofitClient.schedulersTransformer())
                .subscribe(new SimpleSubscriber<UserEntity>() {
                    @Override
                    public void onSuccess(UserEntity userEntity) {
                        saveUserInfo(userEntity);
                        LoadingUtil.hideLoadingDialog();
                    }

                    @Override
                    public boolean onFail(String error) {
                        LoadingUtil.hideLoadingDialog();
                        return true;
                    }
                });
    }

    public static void logout(final Activity activity){
        // Any login_type other than phone, ali or wechat leaves the user logged in and shows no
        // message.
        String loginType = SpUtil.getString("login_type");
        if ("phone".equals(loginType)){
            normalLogout(activity);
        }else if ("ali".equals(loginType)){
            AlibcLogin alibcLogin = AlibcLogin.getInstance();
            alibcLogin.logout(activity, new LogoutCallback() {
                @Override
                public void onSuccess() {
                    ToastUtil.toast("logout success");
                    UserInfoHelper.normalLogout(activity);
                }

                @Override
                public void onFailure(int code, String msg) {
                    // On failure only a toast appears, and the stored user data stays.
                    ToastUtil.toast("logout failure");
                }
            });
        }else if ("wechat".equals(loginType)){
            normalLogout(activity);
        }
    }

    private static void normalLogout(final Activity activity){
        // Clears the cache first, then the stored VIP type and user data. It then finishes the
        // activity stack through AppManager and launches LoginActivity from the given activity.
        loginUserInfo = null;
        clearUserVIPType();
        SpUtil.putString("user_info", "");
        AppManager.getAppManager().finishAllActivity();
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public static void clearUserVIPType(){
        SpUtil.putString("user_vip_type", "");
    }

    public static void logoutByService(){
        String loginType = SpUtil.getString("login_type");
        // Takes the current Activity from AppManager, so this can run where no Activity was passed
        // in.
        final Activity activity = AppManager.getAppManager().currentActivity();
        if (activity != null){
            if ("phone".equals(loginType)){
                normalLogout(activity);
            }else if ("ali".equals(loginType)){
                AlibcLogin alibcLogin = AlibcLogin.getInstance();
                alibcLogin.logout(activity, new LogoutCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.toast("logout success");
                        UserInfoHelper.normalLogout(activity);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtil.toast("logout failure");
                    }
                });
            }else if ("wechat".equals(loginType)){
                normalLogout(activity);
            }
        }else{
            // With no current Activity, only the login screen is opened. Launching from the
            // application context requires FLAG_ACTIVITY_NEW_TASK.
            Intent mIntent = new Intent(MyApplication.getInstance(), LoginActivity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getInstance().startActivity(mIntent);
        }
    }
}
