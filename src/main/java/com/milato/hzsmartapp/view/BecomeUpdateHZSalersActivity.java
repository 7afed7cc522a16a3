/*
 * Reuses the seller application layout to resubmit an application in which only the name and phone
 * can be edited, with the phone checked by an SMS code through BecomeSalersPresenter. initView
 * hides the company and share code labels and rows. initData reads an HZSalerInfoEntity from the
 * "hzsalerinfo" intent extra; its company and promotion code are sent in place of the hidden
 * inputs. onClick does one of two things: it requests a code, which records the phone and starts a
 * timer that locks the send button, or it validates the form and submits it. The presenter replies
 * through showMsgCode, which stores the code a submit must match, and showRegistResult, which
 * opens ShowSalerCodeActivity on success.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.contract.BecomeSalersConstract;
import com.milato.hzsmartapp.entity.HZSalerInfoEntity;
import com.milato.hzsmartapp.presenter.BecomeSalersPresenter;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.util.TextUtil;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;

public class BecomeUpdateHZSalersActivity extends BaseActivity implements View.OnClickListener, BecomeSalersConstract.IView{
    private NaviView nv_top = null;
    private EditText et_name = null;
    private EditText et_companyname = null;
    private EditText et_sharecode = null;
    private TextView tv_companyname = null;
    private TextView tv_sharecode = null;
    private EditText et_verfycode = null;
    private EditText et_phonenum = null;
    private TextView tv_verfycode_send = null;
    private TextView tv_applyfor = null;
    private LinearLayout ll_companyname = null;
    private LinearLayout ll_sharecode = null;

    /**
     * Receives this activity as its view, so its replies arrive through the IView callbacks below.
     */
    private BecomeSalersPresenter mPresenter = null;
    private Intent mIntent = null;
    /**
     * Non-null only while a countdown runs; the last tick sets it to null and onDestroy cancels
     * it.
     */
    private Timer mTimer = null;
    /**
     * Code from the latest successful showMsgCode; each new send clears it, so only the newest
     * code can pass a submit.
     */
    private String verifyCode = "";
    /**
     * Phone number the last code was requested for; a submit must use this same number.
     */
    private String verifyPhone = "";
    /**
     * Seconds elapsed in the current countdown, counting up from 0 and set back to 0 at 60.
     */
    private int countdown = 0;

    /**
     * Seller record passed in by the caller; it stays null when the extra is missing or of another
     * type, and then company and code are sent as empty strings.
     */
    private HZSalerInfoEntity entity = null;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.become_hzsalers_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);

        initView();
        initData();
    }

    private void initView()
    {
        this.nv_top = (NaviView) this.findViewById(R.id.nv_become_hzsalers_top);
        this.et_name = (EditText) this.findViewById(R.id.et_become_hzsalers_name);
        this.et_companyname = (EditText) this.findViewById(R.id.et_become_hzsalers_companyname);
        this.et_sharecode = (EditText) this.findViewById(R.id.et_become_hzsalers_sharecode);
        this.et_verfycode = (EditText) this.findViewById(R.id.et_become_hzsalers_verfycode);
        this.et_phonenum = (EditText) this.findViewById(R.id.et_become_hzsalers_phonenum);
        this.tv_verfycode_send = (TextView) this.findViewById(R.id.et_become_hzsalers_phonenum_send);
        this.tv_applyfor = (TextView) this.findViewById(R.id.tv_become_hzsalers_submit);
        this.tv_companyname = (TextView) this.findViewById(R.id.tv_become_hzsalers_companyname);
        this.tv_sharecode = (TextView) this.findViewById(R.id.tv_become_hzsalers_sharecode);
        // Company and share code can't be edited on this screen, so their labels and input rows
        // are hidden and their values come from entity instead.
        this.tv_companyname.setVisibility(View.GONE);
        this.tv_sharecode.setVisibility(View.GONE);
        this.ll_companyname = (LinearLayout) this.findViewById(R.id.ll_become_hzsalers_companyname);
        this.ll_sharecode = (LinearLayout) this.findViewById(R.id.ll_become_hzsalers_sharecode);
        this.ll_companyname.setVisibility(View.GONE);
        this.ll_sharecode.setVisibility(View.GONE);
    }

    private void initData()
    {
        nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View v)
            {
                BecomeUpdateHZSalersActivity.this.finish();
            }

            @Override
            public void onMiddleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        this.tv_applyfor.setOnClickListener(this);
        this.tv_verfycode_send.setOnClickListener(this);

        this.mPresenter = new BecomeSalersPresenter(this);

        // getSerializableExtra returns null when the extra is absent, and the instanceof check
        // keeps an extra of another type from failing the cast.
        Serializable mSerializable = this.getIntent().getSerializableExtra("hzsalerinfo");
        if (mSerializable!=null && mSerializable instanceof HZSalerInfoEntity) {
            entity = (HZSalerInfoEntity) mSerializable;
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.tv_become_hzsalers_submit)
        {
            if (UserInfoHelper.isLogin())
            {
                final String name = this.et_name.getText().toString().trim();
                // Each value falls back to an empty string when entity is null or its field is
                // empty, so the presenter never receives null for company or code.
                final String company = (this.entity!=null && !TextUtils.isEmpty(entity.getCompany())) ? this.entity.getCompany() : "";
                final String code = (this.entity!=null && !TextUtils.isEmpty(entity.getPromotionCode())) ? this.entity.getPromotionCode() : "";
                // Spaces are removed to match how the send branch builds verifyPhone; for example,
                // "138 0000 0000" becomes "13800000000".
                final String phonenum = this.et_phonenum.getText().toString().replace(" ", "").trim();
                final String verfycode = this.et_verfycode.getText().toString().trim();

                // A login flag alone is not enough: a user record with a non-empty id is also
                // required, and either gap shows tip1.
                if (UserInfoHelper.getLoginUserInfo()!=null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId()))
                {
                    final String userid = UserInfoHelper.getLoginUserInfo().getId();

                    // Only the first failing check is reported, in this order: name present, phone
                    // present, phone format, code present, then code and phone match.
                    if (TextUtils.isEmpty(name))
                    {
                        Toast.makeText(this, R.string.become_hzsaler_regist_tip2, Toast.LENGTH_SHORT).show();
                    }
                    else if (TextUtils.isEmpty(phonenum))
                    {
                        Toast.makeText(this, R.string.become_hzsaler_regist_tip3, Toast.LENGTH_SHORT).show();
                    }
                    else if (!TextUtil.isPhoneNumber(phonenum))
                    {
                        Toast.makeText(this, R.string.become_hzsaler_regist_tip4, Toast.LENGTH_SHORT).show();
                    }
                    else if (TextUtils.isEmpty(verfycode))
                    {
                        Toast.makeText(this, R.string.become_hzsaler_regist_tip5, Toast.LENGTH_SHORT).show();
                    }
                    else if (!verfycode.equalsIgnoreCase(this.verifyCode) || !phonenum.equals(this.verifyPhone))
                    {
                        Toast.makeText(this, R.string.become_hzsaler_regist_tip6, Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // The loading window stays visible until showRegistResult hides it.
                        show_Loading_Window();
                        this.mPresenter.registBecomeSalers(userid, name, phonenum, company, code);
                    }
                }
                else
                {
                    Toast.makeText(this, R.string.become_hzsaler_regist_tip1, Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                Toast.makeText(this, R.string.become_hzsaler_regist_tip1, Toast.LENGTH_SHORT).show();
            }
        }
        else if (v.getId() == R.id.et_become_hzsalers_phonenum_send)
        {
            // Spaces are removed but the value is not trimmed, unlike the submit branch.
            String phonenum = this.et_phonenum.getText().toString().replace(" ", "");
            if (!TextUtils.isEmpty(phonenum))
            {
                if (TextUtil.isPhoneNumber(phonenum))
                {
                    // Clearing the old code ensures a submit can only match the code answered for
                    // this request.
                    this.verifyCode = "";
                    this.verifyPhone = phonenum;
                    this.mPresenter.getMsgCode(phonenum);

                    // ticks every second; the send button is enabled again after 60 ticks
                    BecomeUpdateHZSalersActivity.this.mTimer = new Timer();
                    // The button stays locked until the countdown finishes, which keeps a second
                    // timer from being started.
                    BecomeUpdateHZSalersActivity.this.tv_verfycode_send.setClickable(false);
                    BecomeUpdateHZSalersActivity.this.mTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The TimerTask runs on the timer's thread, so counter and label
                            // changes are posted to the UI thread.
                            BecomeUpdateHZSalersActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Ticks that arrive while finishing leave the views untouched.
                                    if (!BecomeUpdateHZSalersActivity.this.isFinishing())
                                    {
                                        BecomeUpdateHZSalersActivity.this.countdown++;

                                        if (BecomeUpdateHZSalersActivity.this.countdown >= 60)
                                        {
                                            BecomeUpdateHZSalersActivity.this.countdown = 0;
                                            if (mTimer!=null)
                                            {
                                                mTimer.cancel();
                                            }
                                            BecomeUpdateHZSalersActivity.this.mTimer = null;
                                            BecomeUpdateHZSalersActivity.this.tv_verfycode_send.setClickable(true);
                                            BecomeUpdateHZSalersActivity.this.tv_verfycode_send.setText(R.string.become_hzsaler_verificationcode_send);
                                        }
                                        else
                                        {
                                            // The first tick runs immediately because the start
                                            // delay is 0, so the label shows 1 through 59 in place
                                            // of {0} before the button is restored on the sixtieth
                                            // tick.
                                            BecomeUpdateHZSalersActivity.this.tv_verfycode_send.setText(BecomeUpdateHZSalersActivity.this.getString(R.string.default_unit_10).replace("{0}", String.valueOf(countdown)));
                                        }
                                    }
                                }
                            });
                        }
                    }, 0, 1000);

                    Toast.makeText(this, R.string.become_hzsaler_regist_tip8, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(this, R.string.become_hzsaler_regist_tip4, Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                Toast.makeText(this, R.string.become_hzsaler_regist_tip3, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showRegistResult(boolean isSuccess, HZSalerInfoEntity entity)
    {
        // The reply may arrive after the user has left; then nothing is done.
        if (!this.isFinishing())
        {
            hide_Loading_Window();
            if (isSuccess)
            {
                if (entity!=null)
                {
                    // The returned info is forwarded with isQuery set to false, and this form is
                    // finished so that back skips it; failure or a null entity both show tip2.
                    this.mIntent = new Intent(this, ShowSalerCodeActivity.class);
                    this.mIntent.putExtra("hzsalerinfo", entity);
                    this.mIntent.putExtra("isQuery", false);
                    startActivity(mIntent);
                    finish();
                }
                else
                {
                    Toast.makeText(this, R.string.become_hzsaler_tip2, Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                Toast.makeText(this, R.string.become_hzsaler_tip2, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showQuerySalerInfo(boolean isSuccess, HZSalerInfoEntity entity)
    {
        // No query is sent from this screen, so the callback only hides the loading window.
        hide_Loading_Window();
    }

    @Override
    public void showMsgCode(boolean isSuccess, String code)
    {
        if (this.isFinishing())
        {
            return;
        }

        if (isSuccess)
        {
            // A code is stored only on success, so after a failed request submits keep failing
            // until a later request succeeds.
            this.verifyCode = code;
            ToastUtil.toast(getString(R.string.get_auth_code_success));
        }
        else
        {
            ToastUtil.toast(getString(R.string.get_auth_code_fail));
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        hide_Loading_Window();

        // Cancelling here stops ticks from being posted after the activity is destroyed.
        if (this.mTimer!=null)
        {
            this.mTimer.cancel();
        }
    }
}
