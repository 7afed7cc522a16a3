/*
 * Runs the phone-and-password login screen. initView sets up both inputs and registers this
 * fragment as their text-change listener. afterTextChanged keeps the login button enabled only
 * while both fields hold text, and onClick sends a tap either to the forgot-password screen or to
 * login. login checks the phone number, hashes the password with MD5, picks an app type from the
 * hosting LoginActivity and sends the request. Results leave the fragment as EventBus posts or
 * toasts, and initView relies on the fields that findViews assigns.
 */
package com.obririx.page.fragment.login;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obririx.entity.LoginEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.user.ForgetPasswordActivity;
import com.obririx.page.activity.user.LoginActivity;
import com.obririx.page.fragment.BaseFragment;
import com.obririx.page.widget.MultiFunctionEditText;
import com.obririx.utils.ConstantsUtils;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.UserInfoHelper;
import com.obririx.utils.net.retrofit.RetrofitClient;
import com.obririx.utils.net.retrofit.RetrofitFactory;
import com.obririx.utils.net.retrofit.SimpleSubscriber;
import com.obririx.utils.sharepreference.SpUtil;
import com.milato.hzsmartapp.common.Type;

import org.simple.eventbus.EventBus;

/**
 * 登录
 */

public class LoginFragment extends BaseFragment implements View.OnClickListener,
        MultiFunctionEditText.OnEditTextChangeListener {
    /**
     * Assigned in findViews. Only clearInput checks these for null; initView, afterTextChanged and
     * login dereference them directly.
     */
    private MultiFunctionEditText phoneEditText;
    private MultiFunctionEditText passwordEditText;
    private TextView loginTv;
    private TextView forgetPasswordTv;

    @Override
    protected int getContentViewId() {
        return R.layout.hz_login_fragment;
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        phoneEditText = view.findViewById(R.id.edit_text_phone);
        passwordEditText = view.findViewById(R.id.edit_text_password);
        loginTv = view.findViewById(R.id.tv_login);
        forgetPasswordTv = view.findViewById(R.id.tv_forget_password);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        phoneEditText.setInputType(InputType.TYPE_CLASS_NUMBER)
                .setDisplay(false, true)
                .setEditTextDrawable(R.mipmap.hz_sign_in_icon_phone, 0, 0, 0, DpPxUtils.dip2px(16f))
                .setOnEditTextChangeListener(this)
                .setEditTextHint(getString(R.string.input_phone));

        // Both fields report edits to afterTextChanged through this fragment. Only the password
        // field also gets setEditTextInhibitInputSpace.
        passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setDisplay(true, false)
                .setEditTextDrawable(R.mipmap.hz_sign_in_icon_password, 0, 0, 0, DpPxUtils.dip2px(16f))
                .setEditTextHint(getString(R.string.input_password))
                .setEditTextInhibitInputSpace()
                .setOnEditTextChangeListener(this);

        // Starts disabled because both fields begin empty. afterTextChanged is the only place that
        // enables it.
        loginTv.setEnabled(false);
        loginTv.setOnClickListener(this);
        forgetPasswordTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget_password:
                startActivity(ForgetPasswordActivity.class);
                break;
            case R.id.tv_login:
                // The VIP type is cleared and openBoxNetwork is called before login validates
                // anything, so an invalid phone number still leaves the VIP type cleared.
                UserInfoHelper.clearUserVIPType();
                if (getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).openBoxNetwork();
                }
                login();
                break;
            default:
                break;
        }
    }

    @Override
    public void afterTextChanged(MultiFunctionEditText view, Editable s) {
        // Re-evaluated after every edit in either field. Example: phone "138" with an empty
        // password disables the button; typing one password character enables it.
        if (!TextUtils.isEmpty(phoneEditText.getText()) &&
                !TextUtils.isEmpty(passwordEditText.getText())) {
            loginTv.setEnabled(true);
        } else {
            loginTv.setEnabled(false);
        }
        // Emptying the phone field also wipes the password, so a new number starts with a fresh
        // password. The button was already disabled by the check above because the phone is empty.
        if (view.getId() == phoneEditText.getId() &&
                TextUtils.isEmpty(phoneEditText.getText())) {
            if (!TextUtils.isEmpty(passwordEditText.getText())) {
                passwordEditText.setText("");
            }
        }
    }

    private void login() {
        String phone = phoneEditText.getText();
        // A rejected number only shows a toast: no request is sent and no loading dialog appears.
        if (!ConstantsUtils.isPhoneNumber(phone)) {
            ToastUtil.toast(getString(R.string.phone_number_not_standard));
        } else {
            // The request carries the MD5 digest of the password rather than the typed text.
            String password = ConstantsUtils.md5Encrypt(passwordEditText.getText());
            LoadingUtil.showLoadingDialog();
            // Defaults to Standard. It changes only when the host is LoginActivity, where
            // isUserVip() selects VVip or Standard.
            String apptype = Type.UserVipType.Standard.getVal();
            if (getActivity() instanceof LoginActivity) {
                if (((LoginActivity) getActivity()).isUserVip()) {
                    apptype = Type.UserVipType.VVip.getVal();
                } else {
                    apptype = Type.UserVipType.Standard.getVal();
                }
            }
            // The literal "phone" is sent as the login type, matching the login_type value stored
            // on success.
            RetrofitFactory.getLoginService()
                    .login("phone", phone, password, apptype)
                    .compose(RetrofitClient.schedulersTransformer())
                    .subscribe(new SimpleSubscriber<LoginEntity>() {

                        @Override
                        public void onSuccess(LoginEntity loginEntity) {
                            LoadingUtil.hideLoadingDialog();
                            // An unsuccessful base response and a null entity are handled alike:
                            // both post false under TAG_LOGIN_STATUS and show no toast.
                            if (getBaseResponse().isSuccess() && loginEntity != null) {

                                // Stored before ON_LOGIN is posted. An empty app type in the
                                // response leaves any existing user_vip_type entry untouched.
                                SpUtil.putString("login_type", "phone");
                                if (!TextUtils.isEmpty(loginEntity.getAppType())) {
                                    SpUtil.putString("user_vip_type", loginEntity.getAppType());
                                }
                                // The auth code from the response travels only as the ON_LOGIN
                                // event payload; this fragment does not keep it.
                                EventBus.getDefault().post(loginEntity.getAuthCode(),
                                        "ON_LOGIN");

                            } else {
                                EventBus.getDefault().post(false,
                                        "TAG_LOGIN_STATUS");
                            }

                        }

                        @Override
                        public boolean onFail(String msg) {
                            // Shows the server message when one is present, and the generic
                            // login_failed text otherwise.
                            LoadingUtil.hideLoadingDialog();
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtil.toast(msg);
                            } else {
                                ToastUtil.toast(R.string.login_failed);
                            }
                            return true;
                        }


                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            // super.onError always runs, but the dialog and toast are skipped once
                            // the fragment is detached.
                            if (!isDetached()) {
                                LoadingUtil.hideLoadingDialog();
                                ToastUtil.toast(R.string.login_failed);
                            }
                        }
                    });

        }
    }

    /**
     * The null checks let callers invoke this before findViews has assigned the fields.
     */
    public void clearInput() {
        if (phoneEditText != null) {
            phoneEditText.setText("");
        }
        if (passwordEditText != null) {
            passwordEditText.setText("");
        }
    }
}
