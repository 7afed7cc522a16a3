/*
 * Runs the phone registration screen. The user first requests a verification code for a phone
 * number; the code returned by the server is kept in memory together with that phone. register
 * then compares the typed code locally before sending phone, MD5 password and app type.
 * getAuthCode starts a 60-second countdown on the request button through a Handler. A successful
 * code response starts a java.util.Timer in authCodeOverDue that blanks the stored code after
 * Constants.AUTH_CODE_OVERDUE. onDestroyView cancels that timer and sets isFinish so pending
 * countdown ticks stop touching the view.
 */
package com.obririx.page.fragment.login;

import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obririx.entity.UserEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.user.LoginActivity;
import com.obririx.page.activity.user.RegisterSuccessActivity;
import com.obririx.page.fragment.BaseFragment;
import com.obririx.page.widget.MultiFunctionEditText;
import com.obririx.utils.Constants;
import com.obririx.utils.ConstantsUtils;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.net.retrofit.RetrofitClient;
import com.obririx.utils.net.retrofit.RetrofitFactory;
import com.obririx.utils.net.retrofit.SimpleSubscriber;
import com.milato.hzsmartapp.common.Type;

import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;

/**
 * 注册
 */

public class RegisterFragment extends BaseFragment implements View.OnClickListener,
        MultiFunctionEditText.OnEditTextChangeListener {
    private MultiFunctionEditText phoneEditText;
    private MultiFunctionEditText authCodeEditText;
    private MultiFunctionEditText passwordEditText;
    private TextView registerTv;
    private TextView getAuthCodeTv;
    /**
     * The phone the current authCode was issued for. register rejects any other number, so editing
     * the phone after requesting a code forces a new request.
     */
    private String authCodePhone;
    /**
     * volatile because the Timer's background thread clears it while register reads it on the
     * thread handling clicks.
     */
    private volatile String authCode;
    /**
     * Seconds left on the request button. countDownId increases for each new countdown, so older
     * Handler loops see a mismatched id and stop.
     */
    private int countDown;
    private int countDownId;
    /**
     * At most one expiry timer is kept: authCodeOverDue cancels the previous timer and task before
     * scheduling a new one.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Set by onDestroyView and reset by initView. The countdown Runnable checks it before writing
     * to getAuthCodeTv.
     */
    private boolean isFinish = false;
    @Override
    protected int getContentViewId() {
        return R.layout.hz_register_fragment;
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        phoneEditText = view.findViewById(R.id.edit_text_phone);
        authCodeEditText = view.findViewById(R.id.edit_text_auth_code);
        passwordEditText = view.findViewById(R.id.edit_text_password);
        registerTv = view.findViewById(R.id.tv_register);
        getAuthCodeTv = view.findViewById(R.id.tv_get_auth_code);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        phoneEditText.setInputType(InputType.TYPE_CLASS_NUMBER)
                .setDisplay(false, true)
                .setEditTextDrawable(R.mipmap.hz_sign_in_icon_phone,0,0,0,DpPxUtils.dip2px(16f))
                .setOnEditTextChangeListener(this)
                .setEditTextHint(getString(R.string.input_phone));

        authCodeEditText.setInputType(InputType.TYPE_CLASS_NUMBER)
                .setDisplay(false, true)
                .setEditTextDrawable(R.mipmap.hz_sign_in_icon_code,0,0,0,DpPxUtils.dip2px(16f))
                .setEditTextHint(getString(R.string.auth_code))
                .setOnEditTextChangeListener(this);

        passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setDisplay(true, false)
                .setEditTextDrawable(R.mipmap.hz_sign_in_icon_password,0,0,0,DpPxUtils.dip2px(16f))
                .setEditTextHint(getString(R.string.input_password))
                .setEditTextInhibitInputSpace()
                .setOnEditTextChangeListener(this);

        // Reset so that a recreated view lets countdowns update the button again.
        isFinish = false;
        registerTv.setEnabled(false);
        registerTv.setOnClickListener(this);
        getAuthCodeTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_auth_code:
                // Both actions call openBoxNetwork on a LoginActivity host before doing their own
                // work, and before any validation.
                if (getActivity() instanceof LoginActivity){
                    ((LoginActivity) getActivity()).openBoxNetwork();
                }
                getAuthCode();
                break;
            case R.id.tv_register:
                if (getActivity() instanceof LoginActivity){
                    ((LoginActivity) getActivity()).openBoxNetwork();
                }
                register();
                break;
            default:
                break;
        }
    }

    public void clearInput() {
        if (phoneEditText != null) {
            phoneEditText.setText("");
        }
        if (authCodeEditText != null) {
            authCodeEditText.setText("");
        }
        if (passwordEditText != null) {
            passwordEditText.setText("");
        }
    }

    @Override
    public void afterTextChanged(MultiFunctionEditText view, Editable s) {
        // All three fields must be non-empty. Example: phone and password filled with an empty
        // code field keeps the button disabled.
        if (!TextUtils.isEmpty(phoneEditText.getText()) &&
                !TextUtils.isEmpty(passwordEditText.getText()) &&
                !TextUtils.isEmpty(authCodeEditText.getText())) {
            registerTv.setEnabled(true);
        } else {
            registerTv.setEnabled(false);
        }
        // Emptying the phone wipes only the password; the auth code field keeps its text.
        if (view.getId() == phoneEditText.getId() &&
                TextUtils.isEmpty(phoneEditText.getText())){
            if (!TextUtils.isEmpty(passwordEditText.getText())) {
                passwordEditText.setText("");
            }
        }
    }

    private void getAuthCode() {
        final String phone = phoneEditText.getText();
        // An invalid number shows a toast and starts neither a request nor a countdown.
        if (!ConstantsUtils.isPhoneNumber(phone)) {
            ToastUtil.toast(getString(R.string.phone_number_not_standard));
        } else {
            RetrofitFactory.getLoginService()
                    .getAuthCode(phone,"1")
                    .compose(RetrofitClient.schedulersTransformer())
                    .subscribe(new SimpleSubscriber<String>() {

                        @Override
                        public void onSuccess(String authCode) {
                            // Stores the code together with the phone it was requested for, then
                            // restarts the expiry timer from zero.
                            RegisterFragment.this.authCode = authCode;
                            authCodePhone = phone;
                            ToastUtil.toast(R.string.get_auth_code_success);
                            authCodeOverDue();
                        }

                        @Override
                        public boolean onFail(String msg) {
                            ToastUtil.toast(R.string.get_auth_code_fail);
                            // Setting countDown to 0 makes the next countdown tick decrement it to
                            // -1 and take the finishing branch. The Handler loop therefore ends by
                            // itself and rewrites the same restored label.
                            countDown = 0;
                            authCode = "";
                            authCodePhone = "";
                            if (timerTask != null){
                                timerTask.cancel();
                                timerTask = null;
                            }
                            if (timer != null){
                                timer.cancel();
                                timer = null;
                            }
                            getAuthCodeTv.setText(R.string.get_auth_code);
                            getAuthCodeTv.setEnabled(true);
                            return false;
                        }

                    });
            // The button is disabled and the countdown started in the same call that subscribes;
            // the failure callback may later undo both.
            getAuthCodeTv.setEnabled(false);
            countDown = 60;
            // Example: the first request gets id 1. If another countdown starts, countDownId
            // becomes 2 and the loop holding id 1 returns on its next tick without touching
            // anything.
            final int id = ++countDownId;
            // The no-argument Handler binds to the looper of the thread running onClick, so every
            // tick runs on that thread.
            final Handler handler = new Handler();
            // The first tick runs right away: countDown goes from 60 to 59 and shows "59s". Ticks
            // then repeat every 1000 ms until the one reaching 0 restores the label and re-enables
            // the button.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (id != countDownId) return;
                    countDown--;
                    // After onDestroyView a tick still decrements countDown but neither updates
                    // the view nor reposts, which ends the loop.
                    if (!isFinish) {
                        if (countDown <=0) {
                            getAuthCodeTv.setText(getString(R.string.get_auth_code));
                            getAuthCodeTv.setEnabled(true);
                        } else {
                            getAuthCodeTv.setText(countDown + "s");
                            handler.postDelayed(this,1000);
                        }
                    }
                }
            });
        }
    }

    /**
     * The task runs on the Timer's own thread and only blanks authCode, leaving authCodePhone set.
     * register then stops at the empty-code check.
     */
    private void authCodeOverDue(){
        if (timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                      authCode = "";
            }
        };
        timer.schedule(timerTask, Constants.AUTH_CODE_OVERDUE);//5分钟后验证码过期
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the Timer is cancelled, so a code that has not expired stays stored. isFinish stops
        // any running countdown.
        if (timer != null) {
            timer.cancel();
        }
        isFinish = true;
    }

    private void register(){
        String phone = phoneEditText.getText();
        if (!ConstantsUtils.isPhoneNumber(phone)) {
            ToastUtil.toast(getString(R.string.phone_number_not_standard));
            return;
        }
        // The checks run in a fixed order: phone format, phone equal to the one the code was
        // issued for, code still stored, typed code equal to it. Each failure shows its own toast
        // and sends no request.
        if (!phone.equals(authCodePhone)){
            ToastUtil.toast(getString(R.string.auth_code_fail));
            return;
        }
        String authCode = authCodeEditText.getText();
        // The stored code is empty before any request, after expiry, after a failed request and
        // after a successful registration.
        if (TextUtils.isEmpty(this.authCode)) {
            ToastUtil.toast(getString(R.string.auth_code_failure));
            return;
        }
        if (!authCode.equals(this.authCode)) {
            ToastUtil.toast(getString(R.string.wrong_auth_code));
            return;
        }

        // The password is hashed and the app type chosen exactly as in the login screen.
        String password = ConstantsUtils.md5Encrypt(passwordEditText.getText());
        LoadingUtil.showLoadingDialog();
        String apptype = Type.UserVipType.Standard.getVal();
        if (getActivity() instanceof LoginActivity) {
            if (((LoginActivity) getActivity()).isUserVip()) {
                apptype = Type.UserVipType.VVip.getVal();
            } else {
                apptype = Type.UserVipType.Standard.getVal();
            }
        }
        RetrofitFactory.getLoginService().register(phone,password,apptype)
                .compose(RetrofitClient.schedulersTransformer())
                .subscribe(new SimpleSubscriber<UserEntity>() {
                    @Override
                    public void onSuccess(UserEntity userEntity) {
                        // The stored code is cleared so it cannot be reused. The fragment then
                        // posts ON_REGISTER_SUCCESS with an empty payload and opens
                        // RegisterSuccessActivity.
                        if (getBaseResponse().isSuccess()) {
                            RegisterFragment.this.authCode = "";
                            EventBus.getDefault().post("", "ON_REGISTER_SUCCESS");
                            LoadingUtil.hideLoadingDialog();
                            startActivity(RegisterSuccessActivity.class);
                        }
                    }

                    @Override
                    public boolean onFail(String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.toast(msg);
                        } else {
                            ToastUtil.toast(R.string.login_failed);
                        }
                        LoadingUtil.hideLoadingDialog();
                        return true;
                    }
                });

    }
}
