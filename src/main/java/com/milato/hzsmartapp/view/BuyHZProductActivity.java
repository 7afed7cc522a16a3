/*
 * Shows the package passed in the "buyservicepack" extra, lets the user choose Alipay or WeChat,
 * and asks ServicePackPresenter to create an order. The order comes back through ShowOrder, which
 * stores it and opens PayWithBrandActivity with the order and the chosen pay style. The "iccid"
 * extra is sent along with the order request. mHandler turns an Alipay result map, as posted by
 * payRunnable, into PayResultActivity with a true or false flag. onResp handles WeChat pay
 * responses with toasts.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.contract.ServicePackContract;
import com.milato.hzsmartapp.entity.PackageEntity;
import com.milato.hzsmartapp.entity.PayOrderEntity;
import com.milato.hzsmartapp.entity.PayResult;
import com.milato.hzsmartapp.presenter.ServicePackPresenter;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.util.NumUtil;
import com.milato.hzsmartapp.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.Map;

/**
 * 嗨镇产品购买
 */
public class BuyHZProductActivity extends BaseActivity implements View.OnClickListener, ServicePackContract.IView, IWXAPIEventHandler {

    /**
     * Reused for every screen this activity launches, so it only ever holds the most recent
     * Intent.
     */
    private Intent mIntent = null;
    private NaviView nv_top = null;
    /**
     * Package being bought, read once in initData; onClick and the display code dereference it
     * without a null check.
     */
    private PackageEntity entity = null;
    private LinearLayout ll_zfb, ll_wx = null;
    /**
     * These act as an either-or pair only because onClick on their rows sets one and clears the
     * other; onClick and ShowOrder both read them to pick the pay type.
     */
    private CheckBox cb_zfb, cb_wx = null;
    private TextView tv_pay = null;
    private TextView tv_service_pack_name = null;//服务包名称
    private TextView tv_service_pack_limit = null;//服务包期限
    private TextView tv_service_pack_price = null;//服务包价格
    /**
     * Reads orderEntity, so it needs ShowOrder to have stored a successful order first, or
     * getEncryptStr throws on null.
     */
    private Runnable payRunnable = null;
    private Handler mHandler = null;
    /**
     * Set as msg.what by payRunnable before the result is sent to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Set by ShowOrder only when the order request succeeds with a non-null entity.
     */
    private PayOrderEntity orderEntity = null;
    private IWXAPI mIWXAPI = null;
    private ServicePackContract.IPresenter mPresenter = null;
    /**
     * 分享添加字段iccid，shareCode
     */
    private String shareCode = "";//分享用户的id

    /**
     * Sent as the third argument of getPackOrder; initData turns a missing extra into "" so the
     * request never carries null.
     */
    private String iccid = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before initView looks up views, and initView must
        // run before initData writes into them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_service_pack_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        initView();
        initData();
    }

    private void initView() {
        nv_top = (NaviView) findViewById(R.id.nv_buy_service_pack_top);
        ll_zfb = (LinearLayout) findViewById(R.id.ll_pay_brand_zfb);
        ll_wx = (LinearLayout) findViewById(R.id.ll_pay_brand_wx);
        cb_zfb = (CheckBox) findViewById(R.id.cb_pay_brand_zfb);
        cb_wx = (CheckBox) findViewById(R.id.cb_pay_brand_wx);
        tv_pay = (TextView) findViewById(R.id.tv_buy_service_pack);
        tv_service_pack_name = (TextView) findViewById(R.id.tv_buy_service_pack_name);
        tv_service_pack_price = (TextView) findViewById(R.id.tv_buy_service_pack_total_price);
        tv_service_pack_limit = (TextView) findViewById(R.id.tv_buy_service_pack_limit_time);
    }


    private void initData() {
        // Results of the order request made through this presenter come back in ShowOrder.
        mPresenter = new ServicePackPresenter(this);
        shareCode = "";
        this.iccid = this.getIntent().getStringExtra("iccid");
        if (iccid == null) {
            iccid = "";
        }

        // The term text set further down is written into this view while it stays hidden, unless
        // its visibility is changed elsewhere.
        tv_service_pack_limit.setVisibility(View.GONE);//隐藏期限
        Serializable obj = getIntent().getSerializableExtra("buyservicepack");
        // Without a package the activity shows a toast and finishes; the return skips the listener
        // wiring, so no payment can start.
        if (obj != null) {
            entity = (PackageEntity) obj;
        } else {
            Toast.makeText(this, R.string.pay_tip_2, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
            }

            @Override
            public void onMiddleClick(View v) {
            }
        });


        ll_zfb.setOnClickListener(this);
        ll_wx.setOnClickListener(this);
        tv_pay.setOnClickListener(this);


        // Only unit 3 with period 3 gets the fixed three-year text; for example, unit 3 with
        // period 1 falls through to the none string.
        if (entity.getGoodsValidPeriodUnit() == 3 && entity.getGoodsValidPeriod() == 3) {
            //3年的套餐显示固定文案
            tv_service_pack_limit.setText(R.string.service_pack_three_years);
        } else {
            tv_service_pack_limit.setText(R.string.none);
        }

        // Only a positive price is formatted with float2String; zero or a negative price shows the
        // none string.
        if (entity.getGoodsPrice() > 0) {
            tv_service_pack_price.setText(NumUtil.getInstance().float2String(entity.getGoodsPrice()));
        } else {
            tv_service_pack_price.setText(R.string.none);
        }
        if (!TextUtils.isEmpty(entity.getGoodsName())) {
            tv_service_pack_name.setText(entity.getGoodsName());
        } else {
            tv_service_pack_name.setText(R.string.none);
        }
        // payV2 is given the order's encrypted string and the result map is posted to mHandler
        // tagged SDK_PAY_FLAG.
        payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyHZProductActivity.this);
                Map<String, String> result = alipay.payV2(orderEntity.getEncryptStr(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // Status "9000" is treated as success and any other status, including null, as failure;
        // both branches open PayResultActivity and differ only in the boolean "payResult" extra
        // and the toast.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // This cast relies on msg.obj being the Map<String, String> that payRunnable
                // posts.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResultStatus();
                if (TextUtils.equals(resultInfo, "9000")) {
                    ToastUtil.getInstance().show(BuyHZProductActivity.this, R.string.pay_money_success);//支付成功
                    mIntent = new Intent(BuyHZProductActivity.this, PayResultActivity.class);
                    mIntent.putExtra("payResult", true);
                    startActivity(mIntent);
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    // "6001"代表用户中途取消
                    // "6002"代表网络连接出错
                    ToastUtil.getInstance().show(BuyHZProductActivity.this, R.string.pay_money_failed);//支付失败
                    mIntent = new Intent(BuyHZProductActivity.this, PayResultActivity.class);
                    mIntent.putExtra("payResult", false);
                    startActivity(mIntent);
                }
            }
        };
        //获取IWXAPI实例并注册到微信（需提供AppId）
        WXAPIFactory.createWXAPI(this, null).registerApp("YOUR_WX_APP_ID");

    }


    @Override
    public void onClick(View v) {
        // Choosing a row checks its box and clears the other, so selection through rows leaves
        // exactly one method checked.
        if (v.getId() == R.id.ll_pay_brand_zfb) {
            //支付宝
            cb_zfb.setChecked(true);
            cb_wx.setChecked(false);
        } else if (v.getId() == R.id.ll_pay_brand_wx) {
            //微信支付
            cb_zfb.setChecked(false);
            cb_wx.setChecked(true);
        } else if (v.getId() == R.id.tv_buy_service_pack) {
            //支付
            if (UserInfoHelper.isLogin()) {
                //登陆状态
                if (null != UserInfoHelper.getLoginUserInfo() && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())) {
                    // With neither box checked, a toast asks for a method and no request is sent;
                    // if both are checked, the Alipay branch wins because it is tested first.
                    if (cb_zfb.isChecked() || cb_wx.isChecked()) {
                        // This loading window is hidden again in ShowOrder once the presenter
                        // answers.
                        show_Loading_Window();
                        String payType = "zfb";
                        if (cb_zfb.isChecked()) {
                            payType = "zfb";
                        } else if (cb_wx.isChecked()) {
                            payType = "wx";
                        }

                        // Falls back to "" when the package has no name, so the request never
                        // carries null here.
                        String orderName = "";
                        if (!TextUtils.isEmpty(entity.getGoodsName())) {
                            orderName = entity.getGoodsName();
                        }

                        // Passes package id, user id, iccid, pay type, an empty string, order
                        // name, shareCode and 2; the outcome arrives asynchronously in ShowOrder.
                        mPresenter.getPackOrder(entity.getId(), UserInfoHelper.getLoginUserInfo().getId(), this.iccid, payType, "", orderName, shareCode, 2);

                    } else {
                        Toast.makeText(this, R.string.pay_tip_1, Toast.LENGTH_SHORT).show();
                        //请选择支付方式
                    }
                }
            }
        }
    }

    @Override
    public void ShowOrder(boolean isSuccess, PayOrderEntity entity) {
        // If the activity is already finishing when the answer arrives, the method returns before
        // touching views or launching anything.
        if (isFinishing()) {
            return;
        }
        hide_Loading_Window();
        // Both the success flag and a non-null order are required. The checkboxes are read again
        // at this point, so the style sent is whatever is checked now; if neither is checked,
        // nothing is launched.
        if (isSuccess && entity != null) {
            orderEntity = entity;
            if (cb_zfb.isChecked()) {
                mIntent = new Intent(BuyHZProductActivity.this, PayWithBrandActivity.class);
                mIntent.putExtra("orderInfo", entity);
                //支付宝
                mIntent.putExtra("payStyle", Type.PayStyle.ZFB.getVal());
                startActivityForResult(mIntent, 258);
            } else if (cb_wx.isChecked()) {
                //微信
                mIntent = new Intent(BuyHZProductActivity.this, PayWithBrandActivity.class);
                mIntent.putExtra("orderInfo", entity);
                //微信
                mIntent.putExtra("payStyle", Type.PayStyle.WX.getVal());
                startActivityForResult(mIntent, 258);
            }
        } else {
            //订单获取失败
            Toast.makeText(this, R.string.pay_tip_3, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Nothing is done with product info on this screen.
     */
    @Override
    public void showProductInfo(boolean success, PackageEntity data) {

    }


    // 微信sdk实现接口回调的方法

    @Override
    public void onReq(BaseReq baseReq) {
        // Every branch only breaks, so incoming WeChat requests are ignored.
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {

        // Only pay responses are handled: -2 and -1 finish the activity and show a toast, 0 shows
        // the success toast but keeps the screen open, and any other code is ignored.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {//微信返回结果
            // 0 成功，-1 失败，-2 取消
            int code = baseResp.errCode;
            switch (code) {
                case -2:
                    // finish only schedules the activity to close, so the toast on the next line
                    // can still use it as context.
                    finish();
                    ToastUtil.getInstance().show(this, R.string.pay_result_cancel);
                    //支付取消
                    break;
                case -1:
                    finish();
                    ToastUtil.getInstance().show(this, R.string.pay_result_failed);
                    //支付失败
                    break;
                case 0:
                    //支付成功
                    ToastUtil.getInstance().show(this, R.string.pay_result_success);
                    break;
                default:
                    break;
            }
        }

    }
}
