/*
 * Lets the logged-in user attach a phone number. One button requests an SMS code and the other
 * checks the typed code locally before saving the number to the account. getAuthCode stores the
 * code the server returns, together with the phone number it was sent to and the time it arrived,
 * and starts a 60-second countdown on the button. bindPhone compares the typed values against that
 * stored state, so submitting can only succeed after a successful code request.
 */
package com.obririx.page.activity.user;

import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.obririx.entity.UserEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseActivity;
import com.obririx.page.widget.MultiFunctionEditText;
import com.obririx.utils.ConstantsUtils;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.UserInfoHelper;
import com.obririx.utils.net.retrofit.RetrofitClient;
import com.obririx.utils.net.retrofit.RetrofitFactory;
import com.obririx.utils.net.retrofit.SimpleSubscriber;
import com.obririx.utils.net.service.ServiceImpl;

import org.simple.eventbus.EventBus;

/**
 * 绑定手机：发送短信验证码，核对后把号码存到用户信息，成功时以 ON_BINDING_PHONE_SUCCESS 交回号码
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener,
        MultiFunctionEditText.OnEditTextChangeListener {

    // 验证码有效期 5 分钟
    private static final long AUTH_CODE_VALID_TIME = 5 * 60 * 1000;

    private MultiFunctionEditText phoneEditText;
    private MultiFunctionEditText authCodeEditText;
    private TextView getAuthCodeTv;
    private TextView submitTv;
    /**
     * Empty until a code request succeeds; bindPhone treats an empty value as no code.
     */
    private String authCode = "";
    /**
     * The number the stored code was sent to; changing the phone field after a request makes the
     * code fail the check.
     */
    private String authCodePhone = "";
    /**
     * Epoch milliseconds when the code arrived; it is set in the success callback, not when the
     * request is sent.
     */
    private long authCodeTime;
    /**
     * Seconds left on the resend button, counted down by the Handler runnable.
     */
    private int countDown;

    @Override
    protected int getContentViewId() {
        return R.layout.hz_bind_phone_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        DeviceTools.setLightStatusBar(this, true);
        phoneEditText = findViewById(R.id.edit_text_phone);
        authCodeEditText = findViewById(R.id.edit_text_auth_code);
        getAuthCodeTv = findViewById(R.id.tv_get_auth_code);
        submitTv = findViewById(R.id.tv_submit);
        phoneEditText.setInputType(InputType.TYPE_CLASS_NUMBER)
                .setDisplay(false, true)
                .setOnEditTextChangeListener(this)
                .setEditTextHint(getString(R.string.input_phone));
        authCodeEditText.setInputType(InputType.TYPE_CLASS_NUMBER)
                .setDisplay(false, true)
                .setOnEditTextChangeListener(this)
                .setEditTextHint(getString(R.string.auth_code));
        // Stays disabled until afterTextChanged sees both fields non-empty.
        submitTv.setEnabled(false);
        findViewById(R.id.iv_back).setOnClickListener(this);
        getAuthCodeTv.setOnClickListener(this);
        submitTv.setOnClickListener(this);
    }

    @Override
    public void afterTextChanged(MultiFunctionEditText view, Editable s) {
        // Runs for edits in either field, since both fields register this listener.
        submitTv.setEnabled(!phoneEditText.getText().isEmpty() && !authCodeEditText.getText().isEmpty());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_auth_code:
                getAuthCode();
                break;
            case R.id.tv_submit:
                bindPhone();
                break;
        }
    }

    private void getAuthCode() {
        final String phone = phoneEditText.getText();
        if (!ConstantsUtils.isPhoneNumber(phone)) {
            ToastUtil.toast(getString(R.string.phone_number_not_standard));
            return;
        }
        RetrofitFactory.getLoginService().getAuthCode(phone, "1")
                .compose(RetrofitClient.<String>schedulersTransformer())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onSuccess(String code) {
                        // A later successful request replaces the code, phone and time together,
                        // so only the latest code is accepted.
                        authCode = code;
                        authCodePhone = phone;
                        authCodeTime = System.currentTimeMillis();
                        ToastUtil.toast(getString(R.string.get_auth_code_success));
                    }

                    @Override
                    public boolean onFail(String msg) {
                        ToastUtil.toast(getString(R.string.get_auth_code_fail));
                        return false;
                    }
                });
        // The countdown starts as soon as the request is sent, whatever its outcome, so a failed
        // request also locks the button.
        getAuthCodeTv.setEnabled(false);
        countDown = 60;
        // A Handler on the current thread's looper; the runnable reposts itself once a second.
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The first run happens at once and takes 60 to 59, so the button first shows 59s
                // and is enabled again when countDown reaches 0, about 59 seconds later.
                countDown--;
                // Once the activity is finishing, the runnable stops rescheduling, and the button
                // is left as it is.
                if (!isFinishing()) {
                    if (countDown > 0) {
                        getAuthCodeTv.setText(countDown + "s");
                        handler.postDelayed(this, 1000);
                    } else {
                        getAuthCodeTv.setText(getString(R.string.get_auth_code));
                        getAuthCodeTv.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * 验证码须是发给这个号码、5 分钟内的那一个
     */
    private void bindPhone() {
        final String phone = phoneEditText.getText();
        // Example: a code requested for a number at time t passes with the same code and number at
        // t+4 min, but fails at t+5 min, because the difference must be strictly below 300000 ms.
        boolean isValid = !authCode.isEmpty() && authCode.equals(authCodeEditText.getText())
                && phone.equals(authCodePhone)
                && System.currentTimeMillis() - authCodeTime < AUTH_CODE_VALID_TIME;
        if (!isValid) {
            ToastUtil.toast(getString(R.string.wrong_auth_code));
            return;
        }
        // The server call saves the number; only its success posts the phone number on the event
        // bus and closes the screen.
        ServiceImpl.bindPhone(phone, UserInfoHelper.getLoginUserInfo().getId(), new SimpleSubscriber<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                ToastUtil.toast(getString(R.string.bind_phone_success));
                EventBus.getDefault().post(phone, "ON_BINDING_PHONE_SUCCESS");
                finish();
            }

            @Override
            public boolean onFail(String msg) {
                // The failure message is shown as it comes, without a fallback text.
                ToastUtil.toast(msg);
                return false;
            }
        });
    }
}
