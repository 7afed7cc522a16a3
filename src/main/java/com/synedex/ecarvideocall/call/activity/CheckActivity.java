/*
 * Shows a check screen that leads into a direct rescue video call. On create it reads the stored
 * device info and, if an IMEI is present, sends a direct login and shows a progress dialog.
 * httpListener chains the replies: 3041 triggers the second login, and 3021 either starts
 * RescueLiveActivity when the membership is valid or fills the error panel. CheckReceiver listens
 * for close-video broadcasts and either finishes the screen or switches the panel into a retry
 * state. In that state, the cancel button in onClick calls startVideo() again. The error panel
 * llBeforeAdd starts invisible and is revealed by these paths.
 */
package com.synedex.ecarvideocall.call.activity;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synedex.ecarvideocall.call.Bean.DeviceBean;
import com.synedex.ecarvideocall.call.Bean.YeMaUserBean;
import com.synedex.ecarvideocall.call.R;
import com.synedex.ecarvideocall.call.handlecall.HttpListener;
import com.synedex.ecarvideocall.call.log.LogUtil;
import com.synedex.ecarvideocall.call.utils.HttpUtils;
import com.synedex.ecarvideocall.call.utils.PreferenceUtil;
import com.synedex.ecarvideocall.call.utils.SystemTools;
import com.synedex.ecarvideocall.call.utils.TimeUtil;
import com.synedex.ecarvideocall.call.widgets.UpdataDialog;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 *拨打视频注册界面
 */
public class CheckActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = "RegisterActivity";
    private Button btConfirm;
    private Button btCancel;
    private TextView tvErrorType;
    private TextView tvReminder;
    private TextView tvReconnect;
    private TextView tvTitle;
    private Button btReconnect;
    private TextView tvExpire;
    private TextView tvServiceName;
    private PercentRelativeLayout llBeforeAdd;
    private PercentRelativeLayout llReconnect;
    private RelativeLayout rlBack;
    private ImageView ivErrorReminder;
    /**
     * Each run of timeCountRunnable takes one off this count. Starting at 10, the tenth run
     * reaches 0 and posts message 2 to reveal the panel.
     */
    private int curse = 10; // 倒计时
    private CheckReceiver checkReceiver;
    /**
     * Message 2 reveals the panel and hides the cancel button. Messages 1008, 1011, 1013 and 1020
     * show long toasts for no device, expired code, too-frequent requests and timeout. Other codes
     * are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    llBeforeAdd.setVisibility(View.VISIBLE);
                    btCancel.setVisibility(View.GONE);
                    break;
                case 1008:
                    Toast.makeText(getApplicationContext(), "当前没有设备可用,请绑定设备", Toast.LENGTH_LONG).show();
                    break;
                case 1011:
                    Toast.makeText(getApplicationContext(), "验证码失效，请重新获取", Toast.LENGTH_LONG).show();
                    break;
                case 1013:
                    Toast.makeText(getApplicationContext(), "请求太过频繁，请稍后重试", Toast.LENGTH_LONG).show();
                    break;
                case 1020:
                    Toast.makeText(getApplicationContext(), "网络请求超时", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };
    private String strName;
    private String strPhone;
    private String strImei = "";
    private Context context;
    private boolean isFirstError = true;
    /**
     * Stays 0 until CheckReceiver sets it to 1002 or 90. While it is 0 the cancel button just
     * closes the screen; otherwise it redials.
     */
    private Integer closeEventType= 0;
    private YeMaUserBean yemaUserBean;
    /**
     * IMEI from the stored DEVICE_INFO object, reused later as the first argument of the second
     * login step.
     */
    private String imei ;

    // 倒计时结束时显示提示界面
    Runnable timeCountRunnable = new Runnable() {
        @Override
        public void run() {
            curse--;
            if (curse == 0) {
                handler.sendEmptyMessage(2);
            } else {
                handler.sendEmptyMessage(1);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_renew);
        context = this;
        initViews();
        // Registered on the context saved above; onDestroy unregisters it through the same
        // context.
        registerReceiver();


        // When nothing is stored, or the IMEI is null, no login is sent and the panel stays
        // invisible.
        DeviceBean mDeviceBean = (DeviceBean) PreferenceUtil.getInstance().getObjectFromString("DEVICE_INFO");
        imei = mDeviceBean != null ? mDeviceBean.getImei() : null;
        //直接登录
        if(mDeviceBean!=null&&imei!=null){
            // The reply arrives on httpListener, as code 3041 in onSuccess or through onFailer.
            HttpUtils.userDirectLogin(context, imei,mDeviceBean.getMobile(),
            mDeviceBean.getCarCode(), mDeviceBean.getDeviceType() ,
            mDeviceBean.getSpCode(),   mDeviceBean.getBusinessCode() ,
             mDeviceBean.getProductId(), httpListener);
        }

        if(mDeviceBean!=null&&imei!=null){
            // The progress dialog is shown only when a login was sent; the httpListener callbacks
            // dismiss it.
            UpdataDialog.newInstance().show(context);
        }

    }




    private void initViews() {
        rlBack = (RelativeLayout) findViewById(R.id.rl_backward);
        llBeforeAdd = (PercentRelativeLayout) findViewById(R.id.ll_before_set_contact);
        llReconnect = (PercentRelativeLayout) findViewById(R.id.ll_reconnect);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        btConfirm = (Button) findViewById(R.id.bt_confirm);
        btCancel = (Button) findViewById(R.id.bt_cancel);
        btReconnect = (Button) findViewById(R.id.bt_reconnect);
        tvErrorType = (TextView) findViewById(R.id.tv_error_type);
        tvReminder=((TextView)findViewById(R.id.tv_reminder));
        tvReconnect=((TextView)findViewById(R.id.tv_reconnect));
        tvExpire=((TextView)findViewById(R.id.tv_expiretime));
        tvServiceName=((TextView)findViewById(R.id.tv_service_name));
        ivErrorReminder=((ImageView)findViewById(R.id.iv_error_reminder));

        rlBack.setOnClickListener(this);
        btConfirm.setOnClickListener(this);
        btCancel.setOnClickListener(this);
        btReconnect.setOnClickListener(this);
        // INVISIBLE keeps the panel's layout space until a later path sets it visible.
        llBeforeAdd.setVisibility(View.INVISIBLE);

    }

    private void registerReceiver() {
        checkReceiver = new CheckReceiver();
        IntentFilter checkFilter = new IntentFilter();
        checkFilter.addAction("com.synedex.video.CloseVideoEvent");
        // Only the close-video action is registered, which is the one CheckReceiver reads its type
        // extra from.
        context.registerReceiver(checkReceiver, checkFilter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_confirm) {
            finish();
        }else if (v.getId() == R.id.rl_backward) {
            finish();
        }else if (v.getId() == R.id.bt_cancel) {

            // With no retry state set, cancel closes the screen. After a 1002 or 90 broadcast it
            // redials when the network is available and otherwise shows a disconnect toast.
            if(closeEventType==0){
                finish();
            }else {
                if(SystemTools.isNetworkAvailable(context)){
                    startVideo();
                }else{
                    Toast.makeText(context, com.synedex.ecarvideocall.call.R.string.network_disconnect, Toast.LENGTH_SHORT).show();
                }
            }



        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 90 from the started call activity shows the busy-agents panel. The
        // pattern links any run of five or more digits in the reminder as a tel: link.
        if (resultCode == 90) {
            llBeforeAdd.setVisibility(View.VISIBLE);
            tvErrorType.setText("服务高峰期，坐席繁忙");
            String str = "请稍后重新拨打";
            tvReminder.setTextSize(14);
            tvReminder.setText(Html.fromHtml(str));
            ivErrorReminder.setBackgroundResource(R.drawable.no_waitor);
            Pattern pattern = Pattern.compile("\\d{5,}");
            Linkify.addLinks(tvReminder, pattern, "tel:");
        }

    }


    /**
     * 通过URI获取联系人信息
     * @param uri
     * @return
     */
    private String[] getPhoneContacts(Uri uri) {
        // Index 0 holds the display name and index 1 the phone number. The method returns null
        // when the contact query gives no cursor.
        String[] contact = new String[2];
        // 得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        // 取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            // 取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            // 取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // Selects phone rows by the contact id read from the first row, and keeps only the
            // first number.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
            if (phone != null) {
                phone.moveToFirst();
                contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            phone.close();
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    private void goHome() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(checkReceiver!=null&&context!=null){
            context.unregisterReceiver(checkReceiver);
        }
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    // ------------------------------------------- HTTP回调 ----------------------------------------
    public HttpListener httpListener=new HttpListener() {


        @Override
        public void onSuccess(String resposneCode,String result) {
            // Any success reply closes the progress dialog first.
            UpdataDialog.newInstance().dismiss();


            // 3041 is the reply to the direct login. When its success field is "true", the second
            // login step is sent with the stored IMEI and this device's IMEI, and its reply comes
            // back as 3021 on the same listener.
            if (resposneCode == "3041") {
                LogUtil.e("LoginActivity",result);
                JSONObject obj = JSON.parseObject(result);
                if(obj!=null) {
                    if (obj.getString("success").equals("true")) {
                        HttpUtils.userLogin(imei,SystemTools.getDeviceImeiNumber(context),false,httpListener);
                    }
                }

            }else if (resposneCode == "3021") {
                UpdataDialog.newInstance().dismiss();
                JSONObject objLogin = JSON.parseObject(result);
                if (objLogin != null) {
                    if ("true".equals(objLogin.getString("success"))) {
                        objLogin.getString("data");
                        // The call starts only when the raw reply contains "serviceItem" and the
                        // data's serviceValidity passes TimeUtil.isMembershipAvailable. Otherwise
                        // the screen is left unchanged.
                        if (result.contains("serviceItem") && TimeUtil.isMembershipAvailable(objLogin.getJSONObject("data").getString("serviceValidity"))) {
                            startVideo();
                        }
                    } else if ("false".equals(objLogin.getString("success"))) {
                        String errorMessage = objLogin.getString("errorMesaage");
                        UpdataDialog.newInstance().dismiss();
                        String errorCode = objLogin.getString("errorCode");
                        // Each of the codes 151108, 151105 and 151106 shows the account-error
                        // panel. 151106 uses a larger text size and no line break.
                        if(StringUtils.isNotEmpty(errorCode)) {
                            if (errorCode.equals("151108")) {
                                llBeforeAdd.setVisibility(View.VISIBLE);
                                tvErrorType.setText("账号信息异常");
                                String str = "设备信息异常，请先添加设备后重试<br>重试失败，请致电<font color='#334eff'>4000000000</font color>";
                                tvReminder.setTextSize(14);
                                tvReminder.setText(Html.fromHtml(str));
                            }
                            if (errorCode.equals("151105")) {
                                llBeforeAdd.setVisibility(View.VISIBLE);
                                tvErrorType.setText("账号信息异常");
                                String str = "设备信息异常，请先添加设备后重试<br>重试失败，请致电<font color='#334eff'>4000000000</font color>";
                                tvReminder.setTextSize(14);
                                tvReminder.setText(Html.fromHtml(str));
                            }
                            if (errorCode.equals("151106")) {
                                llBeforeAdd.setVisibility(View.VISIBLE);
                                tvErrorType.setText("账号信息异常");
                                String str = "设备信息异常，请先添加设备后重试重试失败，请致电<font color='#334eff'>4000000000</font color>";
                                tvReminder.setTextSize(16);
                                tvReminder.setText(Html.fromHtml(str));
                            }
                        }if (errorMessage != null) {
                            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "登录失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                }
            }

        }

        @Override
        public void onFailer(String resposneCode,String errorCode, String error) {
            // Every failure shows a generic error panel with customer-service text and hides the
            // service name, expiry and confirm button. Digit runs of five or more become tel:
            // links.
            llBeforeAdd.setVisibility(View.VISIBLE);
            tvServiceName.setVisibility(View.GONE);
            tvExpire.setVisibility(View.GONE);
            btConfirm.setVisibility(View.GONE);
            tvErrorType.setText("执行异常");
            String str = "请致 4000000000 电联系客服";
            tvReminder.setTextSize(14);
            tvReminder.setText(Html.fromHtml(str));
            ivErrorReminder.setBackgroundResource(R.drawable.loading_failed);
            Pattern pattern = Pattern.compile("\\d{5,}");
            Linkify.addLinks(tvReminder, pattern, "tel:");
            UpdataDialog.newInstance().dismiss();
            // Only codes 3022 and 3040 also show the reconnect layout; other codes get the generic
            // panel alone.
            switch (resposneCode) {
                case "3022":
                    llReconnect.setVisibility(View.VISIBLE);
                    break;
                case "3040":
                    llReconnect.setVisibility(View.VISIBLE);
                    break;


            }
        }
    };


    class CheckReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to 1001, which finishes the screen. Types 1002 (unstable
            // network) and 90 (busy agents) set the retry state and relabel cancel as redial. Any
            // other type is ignored.
            Integer closeVideoType = intent.getIntExtra("com.synedex.video.CloseVideoType",1001);
            if(Integer.valueOf(closeVideoType).equals(1001)) {
                CheckActivity.this.finish();
            }else if(Integer.valueOf(closeVideoType).equals(1002)){
                closeEventType = 1002;
                btCancel.setText("重新拨打");
                tvErrorType.setText("网络不稳定导致服务连接异常\n请尝试重新拨打");
                ivErrorReminder.setBackgroundResource(R.drawable.timeout);
                llBeforeAdd.setVisibility(View.VISIBLE);
                tvServiceName.setVisibility(View.GONE);
                tvExpire.setVisibility(View.GONE);
                btConfirm.setVisibility(View.GONE);
                tvReminder.setVisibility(View.INVISIBLE);
            }else if(Integer.valueOf(closeVideoType).equals(90)){
                closeEventType = 90;
                btCancel.setText("重新拨打");
                tvErrorType.setText("服务高峰期，坐席繁忙\n请稍后重新拨打");
                ivErrorReminder.setBackgroundResource(R.drawable.no_waitor);
                llBeforeAdd.setVisibility(View.VISIBLE);
                tvServiceName.setVisibility(View.GONE);
                tvExpire.setVisibility(View.GONE);
                btConfirm.setVisibility(View.GONE);
                tvReminder.setVisibility(View.INVISIBLE);



            }
        }
    }
    private void startVideo() {

        Intent intent = new Intent();
        // sosType is fixed at 2, so the first branch is always taken; every branch names the same
        // class anyway.
        int sosType = 2;
        String form = "videoLifeRescue";
        String sosReqType = "1";
        if (sosType == 2) {
            intent.setClass(context, RescueLiveActivity.class);
        } else if (sosType == 11) {
            intent.setClass(context, RescueLiveActivity.class);
        } else if (sosType == 13) {
            intent.setClass(context, RescueLiveActivity.class);
        } else if (sosType == 3) {
            intent.setClass(context, RescueLiveActivity.class);
        }
        // These extras tell the call screen that this is a direct life-rescue request of type 2
        // with request type "1".
        intent.putExtra("ECARCALL_FORM", form);
        intent.putExtra("ECARCALL_SOS_TYPE", sosType);
        intent.putExtra("ECARCALL_SOS_REQTYPE", sosReqType);
        intent.putExtra("ECARCALL_SOS_DIRECT", true);
        // CLEAR_TOP reuses an existing RescueLiveActivity in the task and removes
        // the activities above it rather than stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 1001; a result code of 90 coming back is handled in onActivityResult.
        this.startActivityForResult(intent, 1001);


    }

}
