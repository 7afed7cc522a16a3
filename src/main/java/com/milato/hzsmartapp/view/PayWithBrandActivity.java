/*
 * Shows an order's subject, amount and code with the current time, and pays it through Alipay or
 * WeChat depending on the "payStyle" extra. onCreate closes the screen unless the starting intent
 * carries both an "orderInfo" entity and a known payStyle; only then are views bound and handlers
 * built, so onClick relies on initData having run. An Alipay payment runs payRunnable on a new
 * thread and posts the SDK's answer to mHandler, which opens PayResultActivity. A WeChat payment
 * sends a PayReq built from the order's JSON, and mIWXAPI.handleIntent routes WeChat's reply to
 * onResp. Both paths set the shared result flag on success, which the back arrow reports to the
 * caller.
 */
package com.milato.hzsmartapp.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.entity.PayOrderEntity;
import com.milato.hzsmartapp.entity.PayResult;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public class PayWithBrandActivity extends BaseActivity implements View.OnClickListener, IWXAPIEventHandler {

    String Tag = this.getClass().getSimpleName();

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    private TextView tv_package_name;
    private TextView tv_package_price;
    private TextView tv_package_time;
    private TextView tv_package_code;
    private DecimalFormat format = null;
    private PayOrderEntity entity = null;
    private Intent mIntent = null;
    private Intent jumpIntent = null;
    private TextView tv_order_pay = null;
    private Runnable payRunnable = null;
    private Handler mHandler = null;
    private NaviView nv_top = null;
    private Date date = null;
    private SimpleDateFormat dateFormat = null;
    private boolean result = false;
    /**
     * Stays UNKNONW unless the intent supplies a value; onCreate treats UNKNONW as a reason to
     * close.
     */
    private int payStyle = Type.PayStyle.UNKNONW.getVal();
    private IWXAPI mIWXAPI = null;
    private ApplicationInfo mApplicationInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.package_order_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        jumpIntent = getIntent();
        if (jumpIntent.getSerializableExtra("orderInfo") != null) {
            entity = (PayOrderEntity) jumpIntent.getSerializableExtra("orderInfo");
            payStyle = jumpIntent.getIntExtra("payStyle", Type.PayStyle.UNKNONW.getVal());
            // If either extra is missing, the screen closes before any view is bound, so no click
            // listener or handler is ever installed.
            if (payStyle != Type.PayStyle.UNKNONW.getVal()) {
                initView();
                initData();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    private void initView() {
        tv_order_pay = (TextView) findViewById(R.id.tv_pay_money_order);
        tv_order_pay.setOnClickListener(this);
        tv_package_name = (TextView) findViewById(R.id.tv_package_data_name);
        tv_package_price = (TextView) findViewById(R.id.tv_package_data_price);
        tv_package_time = (TextView) findViewById(R.id.tv_package_data_time);
        tv_package_code = (TextView) findViewById(R.id.tv_package_data_code);
        nv_top = (NaviView) findViewById(R.id.nv_package_order_top);
    }

    private void initData() {
        try {
            mApplicationInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
        } catch (Exception e) {
        }
        date = new Date();
        // Hyphens also separate the hour, minute and second fields in this pattern.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        // At least one integer digit and exactly two decimals: an amount of 5 shows as 5.00 and
        // 0.5 as 0.50.
        format = new DecimalFormat("#0.00");
        payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 is synchronous and waits for the user to finish in Alipay, which is why
                // this runs on its own thread instead of the main thread.
                PayTask alipay = new PayTask(PayWithBrandActivity.this);
                Map<String, String> result = alipay.payV2(entity.getEncryptStr(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The raw result map travels as msg.obj so the UI work below runs on the handler's
                // thread, not on the payment thread.
                mHandler.sendMessage(msg);
            }
        };
        // Built with no Looper argument while onCreate runs, so it is bound to the main thread,
        // where the toasts and startActivity must happen.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if ("9000".equalsIgnoreCase(resultInfo)) {
                    result = true;
                    ToastUtil.getInstance().show(PayWithBrandActivity.this, R.string.pay_money_success);
                    // This screen stays open beneath the result screen; because result is already
                    // true, a later back arrow here returns RESULT_OK.
                    mIntent = new Intent(PayWithBrandActivity.this, PayResultActivity.class);
                    mIntent.putExtra("payResult", true);
                    startActivity(mIntent);
                } else {
                    ToastUtil.getInstance().show(PayWithBrandActivity.this, R.string.pay_money_failed);
                    mIntent = new Intent(PayWithBrandActivity.this, PayResultActivity.class);
                    mIntent.putExtra("payResult", false);
                    startActivity(mIntent);
                }
            }
        };
        tv_package_name.setText(entity.getOrderSubject());
        tv_package_price.setText(format.format(entity.getOrderTotalAmount()));
        // Shows the time this screen was built, not a time taken from the order.
        tv_package_time.setText(dateFormat.format(date));
        tv_package_code.setText(entity.getOrderId());
        nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View v) {
                mIntent = new Intent();
                // result is true once Alipay or WeChat has answered that the order is paid.
                mIntent.putExtra("payResult", result);
                if (result) {
                    setResult(Activity.RESULT_OK, mIntent);
                } else {
                    setResult(Activity.RESULT_CANCELED, mIntent);
                }
                finish();
            }

            @Override
            public void onMiddleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // Registers the app id with the WeChat client through a separate API instance created
        // without an app id.
        WXAPIFactory.createWXAPI(this, null).registerApp("YOUR_WX_APP_ID");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay_money_order:
                if (payStyle == Type.PayStyle.ZFB.getVal()) {
                    // Each tap starts a new thread running the same payRunnable.
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else if (payStyle == Type.PayStyle.WX.getVal()) {
                    // mIWXAPI is created here on a WeChat tap, or in onNewIntent if it is still
                    // null there.
                    mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                    // Passes the launching intent to the WeChat dispatcher, so a WeChat reply
                    // carried by it reaches onReq or onResp.
                    mIWXAPI.handleIntent(getIntent(), this);
                    String appid = "";
                    String partnerid = "";
                    String orderpackage = "";
                    String sign = "";
                    String prepayid = "";
                    String noncestr = "";
                    // Read as an int and turned into text for PayReq, whose timeStamp field is a
                    // String.
                    int timestamp = 0;
                    try {
                        // Keys are read in order; a parse error or the first missing key stops
                        // reading, leaving that field and all later ones at their empty or zero
                        // defaults, and the request is still sent.
                        JSONObject jsonObject = new JSONObject(entity.getEncryptStr());
                        orderpackage = jsonObject.getString("package");
                        appid = jsonObject.getString("appid");
                        sign = jsonObject.getString("sign");
                        partnerid = jsonObject.getString("partnerid");
                        prepayid = jsonObject.getString("prepayid");
                        noncestr = jsonObject.getString("noncestr");
                        timestamp = jsonObject.getInt("timestamp");
                    } catch (Exception e) {
                    }
                    PayReq request = new PayReq();
                    request.appId = appid;
                    request.partnerId = partnerid;
                    request.prepayId = prepayid;
                    request.packageValue = orderpackage;
                    request.nonceStr = noncestr;
                    request.timeStamp = String.valueOf(timestamp);
                    request.sign = sign;
                    // The reply does not return here; WeChat brings it back later through an
                    // intent handled in onNewIntent.
                    mIWXAPI.sendReq(request);
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Creates the API on demand when no WeChat tap has happened yet in this instance, so
        // handleIntent never runs on null.
        if (mIWXAPI == null) {
            mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        }
        mIWXAPI.handleIntent(intent, (IWXAPIEventHandler) this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Every request type falls through to default, so requests from WeChat are ignored.
        switch (baseReq.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // This local shadows the field, which is why the success case writes this.result.
        int result = 0;
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 0 成功  -1 支付失败  -2 支付取消
            result = baseResp.errCode;
            switch (result) {
                // Success only sets the flag and shows a toast; the screen stays open so the back
                // arrow can report RESULT_OK.
                case 0:
                    this.result = true;
                    ToastUtil.getInstance().show(PayWithBrandActivity.this, R.string.pay_result_success);
                    break;
                case -1:
                    // Failure and cancel close the screen without setResult, so the caller
                    // receives RESULT_CANCELED with no data; other codes are ignored.
                    finish();
                    ToastUtil.getInstance().show(PayWithBrandActivity.this, R.string.pay_result_failed);
                    break;
                case -2:
                    finish();
                    ToastUtil.getInstance().show(PayWithBrandActivity.this, R.string.pay_result_cancel);
                    break;
            }
        }
    }
}
