/*
 * Lets a user reset a password by phone. It requests a verification code, checks the typed phone,
 * code and two new passwords on the device, then sends the phone and the MD5 of the new password
 * to the login service. Requesting a code starts a 60-second button countdown on a main-thread
 * handler. A successful reply stores the code and phone and arms a Timer that blanks the code
 * after five minutes. Submit is enabled only while all four fields hold text. Each submit or code
 * request first asks the bound AppService to enable forwarding, which needs the binding made in
 * initView to have connected.
 */
package com.obririx.page.activity.user;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseActivity;
import com.obririx.page.widget.MultiFunctionEditText;
import com.obririx.utils.ConstantsUtils;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.net.retrofit.RetrofitClient;
import com.obririx.utils.net.retrofit.RetrofitFactory;
import com.obririx.utils.net.retrofit.SimpleSubscriber;
import com.google.gson.Gson;
import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.component.AppService;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class ForgetPasswordActivity extends BaseActivity implements MultiFunctionEditText.OnEditTextChangeListener{
    @BindView(R.id.edit_text_phone)
    protected MultiFunctionEditText phoneEditText;
    @BindView(R.id.edit_text_auth_code)
    protected MultiFunctionEditText authCodeEditText;
    @BindView(R.id.edit_text_password)
    protected MultiFunctionEditText passwordEditText;
    @BindView(R.id.edit_text_confirm_password)
    protected MultiFunctionEditText confirmPasswordEditText;
    @BindView(R.id.tv_get_auth_code)
    protected TextView getAuthCodeTv;
    @BindView(R.id.tv_submit)
    protected TextView submitTv;

    /**
     * Code returned by the server on the last successful request; it is blanked on failure or by
     * the five-minute timer, and compared with the typed code on submit.
     */
    private String authCode;
    /**
     * Phone the stored code was sent to; submit refuses any other phone, so changing the phone
     * after requesting a code forces a new request.
     */
    private String authCodePhone;//手机号绑定
    /**
     * Seconds left on the resend countdown; set to 60 per request and decremented by the handler
     * runnable.
     */
    private int countDown;
    /**
     * Generation counter for countdowns: each request takes a new value, and a runnable whose
     * captured value no longer matches stops, so only the latest countdown ticks.
     */
    private int countDownId;
    private Timer timer;
    private TimerTask timerTask;

    @Override
    protected int getContentViewId() {
        return R.layout.hz_forget_password_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this,true);
        DeviceTools.hideNavigationBar(this);
        // All four fields report edits to afterTextChanged, which drives the submit button's
        // enabled state.
        phoneEditText.setInputType(InputType.TYPE_CLASS_NUMBER).setDisplay(false,true)
                .setEditTextDrawable(R.mipmap.hz_sign_in_icon_phone,0,0,0,DpPxUtils.dip2px(16f))
                .setOnEditTextChangeListener(this).setEditTextHint(getString(R.string.input_phone));
        authCodeEditText.setInputType(InputType.TYPE_CLASS_NUMBER).setDisplay(false,true)
                .setEditTextDrawable(R.mipmap.hz_sign_in_icon_code,0,0,0,DpPxUtils.dip2px(16f))
                .setEditTextHint(getString(R.string.auth_code)).setOnEditTextChangeListener(this);
        passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD).setDisplay( true,false)
                .setEditTextDrawable(R.mipmap.hz_sign_in_icon_password,0,0,0,DpPxUtils.dip2px(16f))
                .setEditTextHint(getString(R.string.input_new_password)).setEditTextInhibitInputSpace().setOnEditTextChangeListener(this);
        confirmPasswordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD).setDisplay( true,false)
                .setEditTextDrawable(R.mipmap.hz_sign_in_icon_password,0,0,0,DpPxUtils.dip2px(16f))
                .setEditTextHint(getString(R.string.confirm_new_password)).setEditTextInhibitInputSpace().setOnEditTextChangeListener(this);
        // Starts disabled because the fields start empty; afterTextChanged enables it later.
        submitTv.setEnabled(false);

        // mService stays null until onServiceConnected runs, so openBoxNetwork sends nothing
        // before the binding completes.
        mConnection = new ServiceConnection() {
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                AppService.MyBinder myBinder = (AppService.MyBinder)iBinder;
                mService = myBinder.getService();
            }

            public void onServiceDisconnected(ComponentName componentName) {
            }
        };
        mIntent = new Intent(this, AppService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running; the binding is
        // released in onDestroy.
        bindService(mIntent, mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void afterTextChanged(MultiFunctionEditText editText, Editable s) {
        // Runs after an edit in any of the four fields and checks all of them, so clearing any one
        // disables submit again.
        if (!TextUtils.isEmpty(phoneEditText.getText()) && !TextUtils.isEmpty(passwordEditText.getText())
                && !TextUtils.isEmpty(authCodeEditText.getText()) && !TextUtils.isEmpty(confirmPasswordEditText.getText())) {
            submitTv.setEnabled(true);
        } else {
            submitTv.setEnabled(false);
        }
    }

    @OnClick({R.id.iv_back,R.id.tv_submit,R.id.tv_get_auth_code})
    protected  void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                openBoxNetwork();  // 按下提交时，马上通知盒子打开外网
                submitChangePassword();
                break;
            case R.id.tv_get_auth_code:
                openBoxNetwork();  // 按下发送验证码时，马上通知盒子打开外网
                getAuthCode();
                break;
        }
    }

    /**
     *
     * @Description:发送验证码
     */
    private void getAuthCode(){
        String phone=phoneEditText.getText();
        if(!ConstantsUtils.isPhoneNumber(phone)){
            ToastUtil.toast(getString(R.string.phone_number_not_standard));
        }else{
            // The request is sent and the countdown below starts at once, without waiting for the
            // reply; a failure resets both.
            RetrofitFactory.getLoginService().getAuthCode(phone, "2")
                    .compose(RetrofitClient.schedulersTransformer())
                    .subscribe(new SimpleSubscriber<String>() {
                        @Override
                        public void onSuccess(String code) {
                            authCode = code;
                            authCodePhone = phone;
                            ToastUtil.toast(getString(R.string.get_auth_code_success));
                            authCodeOverDue();
                        }

                        @Override
                        public boolean onFail(String msg) {
                            ToastUtil.toast(getString(R.string.get_auth_code_fail));
                            // Zeroing the count makes the running countdown's next tick drop below
                            // one and take its reset branch, so it stops rescheduling itself.
                            countDown = 0;
                            authCode="";
                            authCodePhone="";
                            // Cancels any expiry timer from an earlier successful request, since
                            // its code has just been cleared.
                            if (timerTask != null) {
                                timerTask.cancel();
                                timerTask = null;
                            }
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            getAuthCodeTv.setText(getString(R.string.get_auth_code));
                            getAuthCodeTv.setEnabled(true);
                            return false;
                        }
                    });
            getAuthCodeTv.setEnabled(false);
            countDown = 60;
            // Example: a second request while the first countdown shows 40s raises the id, the old
            // runnable returns on its next tick, and the new one restarts from 60.
            final int id = ++countDownId;
            final Handler handler = new Handler();
            // The first run happens at once and shows 59s. One tick per second then counts down,
            // and the tick that reaches 0 restores the label and re-enables the button about 59
            // seconds later.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (id != countDownId) return;
                    countDown--;
                    // Once the activity is finishing, the runnable stops rescheduling itself.
                    if (!ForgetPasswordActivity.this.isFinishing()) {
                        if(countDown>0){
                            getAuthCodeTv.setText(countDown+"s");
                            handler.postDelayed(this, 1000);
                        }else{
                            getAuthCodeTv.setText(getString(R.string.get_auth_code));
                            getAuthCodeTv.setEnabled(true);
                        }
                    }
                }
            });
        }
    }
    /**
     *
     * @Description:验证码过期处理,5分钟有效期
     */
    private void authCodeOverDue(){
        // Cancelling the previous timer restarts the five-minute window, so a code received later
        // is not blanked early by an earlier schedule.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer=new Timer();
        timerTask=new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread; an empty code makes submit report the code as
                // expired.
                authCode="";
            }
        };
        // 5 * 60 * 1000 = 300000 ms.
        timer.schedule(timerTask, 5*60*1000L);
    }
    /**
     *
     * @Description:提交验证码修改密码
     */
    private void submitChangePassword(){
        final String phone=phoneEditText.getText();
        // Checks run in order: phone format, phone matches the one that got the code, code not
        // expired, code matches, then the two passwords match. The first failure shows its message
        // and stops.
        if(!ConstantsUtils.isPhoneNumber(phone)){
            ToastUtil.toast(getString(R.string.phone_number_not_standard));
        }else if(!phone.equals(authCodePhone)){
            ToastUtil.toast(getString(R.string.auth_code_fail));
        }else{
            String code=authCodeEditText.getText();
            if(TextUtils.isEmpty(authCode)){
                ToastUtil.toast(getString(R.string.auth_code_failure));
            }else if(!code.equals(authCode)){
                ToastUtil.toast(getString(R.string.wrong_auth_code));
            }else{
                //两次密码一致
                String password=ConstantsUtils.md5Encrypt(passwordEditText.getText());
                String confirmPassword=ConstantsUtils.md5Encrypt(confirmPasswordEditText.getText());
                // Comparing the MD5 digests matches comparing the typed texts, since equal inputs
                // give equal digests.
                if(!password.equals(confirmPassword)){
                    ToastUtil.toast(getString(R.string.confirm_password_fail));
                }else{
                    LoadingUtil.showLoadingDialog();
                    // The digest, not the typed text, is sent as the new password.
                    RetrofitFactory.getLoginService().changePassword(phone, password)
                            .compose(RetrofitClient.schedulersTransformer())
                            .subscribe(new SimpleSubscriber<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    LoadingUtil.hideLoadingDialog();
                                    ToastUtil.toast(getString(R.string.change_success));
                                    // On success the screen closes; on failure it stays open with
                                    // the fields intact for another try.
                                    finish();
                                }

                                @Override
                                public boolean onFail(String msg) {
                                    LoadingUtil.hideLoadingDialog();
                                    ToastUtil.toast(getString(R.string.change_fail));
                                    return false;
                                }
                            });
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mConnection is set in initView, so this releases the binding made there.
        if (mConnection != null) {
            // Unbind from the service.
            unbindService(mConnection);
        }

        // Cancels a pending expiry so its task does not run after the activity is gone.
        if(timer!=null) timer.cancel();
    }

    private ServiceConnection mConnection=null;
    private AppService mService=null;
    private Intent mIntent=null;

    /**
     * Asks the service to enable forwarding only when the config switch is on and the service is
     * connected. Otherwise it does nothing, and the caller proceeds anyway.
     */
    public void openBoxNetwork(){
        if (Config.LIMIT_BOX_NETWORK_SWITCH) {
            if (mService != null) {
                Gson gson = new Gson();
                HashMap<String,String> gsonMap = new HashMap<>();
                // Gson turns the map into a JSON object with the cmd and value keys, which is sent
                // as a string.
                gsonMap.put("cmd", "net");
                gsonMap.put("value", "enable_forward");
                mService.send(gson.toJson(gsonMap));
            }
        }
    }
}
