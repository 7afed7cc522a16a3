/*
 * Buys a product reached through a share link. onCreate redirects to LoadingActivity when the user
 * is not logged in, has no user id, or MainActivity is not running. Before redirecting it records
 * the link's productid and shareid in GlobalVal.shareInfo and sets GlobalVal.isShowShare.
 * Otherwise the screen takes the ids from the intent's link, or from GlobalVal.shareInfo when
 * there is none. It asks ServicePackPresenter for the product once the window first gains focus,
 * and showProductInfo fills in the product or shows a tip. Tapping pay places an order through the
 * presenter, and ShowOrder hands the order to PayWithBrandActivity.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.common.GlobalVal;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.contract.ServicePackContract;
import com.milato.hzsmartapp.entity.PackageEntity;
import com.milato.hzsmartapp.entity.PayOrderEntity;
import com.milato.hzsmartapp.entity.PayResult;
import com.milato.hzsmartapp.presenter.ServicePackPresenter;
import com.milato.hzsmartapp.support.AppUtils;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.util.NumUtil;
import com.milato.hzsmartapp.util.ToastUtil;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 购买分享的商品 界面逻辑
 */
public class BuyShareProductActivity extends BaseActivity implements View.OnClickListener, ServicePackContract.IView {

    private String Tag = getClass().getSimpleName();

    private Intent mIntent = null;
    private NaviView nv_top = null;
    private RelativeLayout rl_packinfo = null;
    private LinearLayout ll_buystyle = null;
    private LinearLayout ll_nodata = null;
    private TextView tv_tip_txt = null;
    private LinearLayout ll_zfb = null;
    private LinearLayout ll_wx = null;
    private CheckBox cb_zfb = null;
    private CheckBox cb_wx = null;
    private TextView tv_pay = null;
    private TextView tv_service_pack_name = null;
    private TextView tv_service_pack_limit = null;
    private TextView tv_service_pack_price = null;
    /**
     * Calls Alipay's PayTask.payV2 with orderEntity's encrypted string and posts the returned map
     * to mHandler as an SDK_PAY_FLAG message, so orderEntity must already be set by ShowOrder
     * before this runs.
     */
    private Runnable payRunnable = null;//支付接口调用
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Stays null until ShowOrder gets a successful order; payRunnable reads it.
     */
    private PayOrderEntity orderEntity = null;//下单接口返回的数据
    /**
     * Set to true on the first focus gain that has a product id, so the product query runs only
     * once for this Activity instance.
     */
    private boolean isFrist = false;//是否第一次从后台切到前台或着启动app
    private ServicePackContract.IPresenter mPresenter = null;
    /**
     * Both ids are filled either by Parsing from the launching link or copied from
     * GlobalVal.shareInfo in initData; an empty productId means no product can be shown.
     */
    private String shareCode = "";//分享码
    private String productId = "";//商品id
    /**
     * Null until showProductInfo receives a product, and the pay click does nothing while it is
     * null.
     */
    private PackageEntity packageEntity = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean mainFlag = AppUtils.getInstance().isActivityRunning(this, MainActivity.class.getName());//判断MainActivity是不是在运行着呢
        // Any one of these leads to the redirect: not logged in, no login info, an empty user id,
        // or MainActivity not running. The ids are saved into GlobalVal.shareInfo first so
        // initData can recover them later from that map when this screen is opened again without
        // link data.
        if (!UserInfoHelper.isLogin() || (UserInfoHelper.getLoginUserInfo() == null || TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())) || !mainFlag) {
            //进入滞留分享的界面
            //启动前先根据url记录下productId和shareId
            GlobalVal.isShowShare = true;//保存滞留界面的标识(滞留分享的界面)
            mIntent = getIntent();//获取传递过来的intent信息
            Uri uri = mIntent.getData();
            if (uri != null) {
                String urlStr = uri.toString();//分享码、商品id
                Parsing(urlStr);//处理分享链接
            }
            mIntent = new Intent(this, LoadingActivity.class);
            startActivity(mIntent);
            // Finishing and returning here skips setContentView and initData, so no views or
            // presenter exist on this path.
            finish();
            return;
        }

        setContentView(R.layout.buy_share_service_pack_layout);
        DeviceTools.setFullScreen(this);//透视状态的设置
        DeviceTools.setLightStatusBar(this, true);//设置了透视，状态栏的字体就看不清了
        initView();
        initData();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The query waits for window focus and an id. When productId is empty, initData has
        // already shown the no-product tip, so no request is sent.
        if (hasFocus && !isFrist && !TextUtils.isEmpty(productId)) {
            isFrist = true;
            //第一次进入
            show_Loading_Window();
            mPresenter.getProductInfo(productId);
        }
    }

    /**
     * 查询UI控建对象
     */
    private void initView() {
        nv_top = (NaviView) findViewById(R.id.nv_buy_service_pack_top);
        rl_packinfo = (RelativeLayout) findViewById(R.id.rl_buy_service_pack_info);
        ll_buystyle = (LinearLayout) findViewById(R.id.ll_buy_service_pack_style);
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata_share_service_pack_tip);
        tv_tip_txt = (TextView) findViewById(R.id.tv_no_share_service_pack_tip);
        ll_zfb = (LinearLayout) findViewById(R.id.ll_pay_brand_zfb);
        ll_wx = (LinearLayout) findViewById(R.id.ll_pay_brand_wx);
        cb_zfb = (CheckBox) findViewById(R.id.cb_pay_brand_zfb);
        cb_wx = (CheckBox) findViewById(R.id.cb_pay_brand_wx);
        tv_pay = (TextView) findViewById(R.id.tv_buy_service_pack);
        tv_service_pack_name = (TextView) findViewById(R.id.tv_buy_service_pack_name);
        tv_service_pack_price = (TextView) findViewById(R.id.tv_buy_service_pack_total_price);
        tv_service_pack_limit = (TextView) findViewById(R.id.tv_buy_service_pack_limit_time);
    }

    /**
     * 初始化
     */
    private void initData() {

        mPresenter = new ServicePackPresenter(this);
        tv_pay.setOnClickListener(this);
        nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View v) {
                //返回主页面
                finish();
            }

            @Override
            public void onMiddleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // Builds the Alipay call on demand; it only reads orderEntity when run, not when created.
        payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyShareProductActivity.this);
                Map<String, String> result = alipay.payV2(orderEntity.getEncryptStr(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // Treats every message as a pay result map. Both outcomes open PayResultActivity, with the
        // boolean extra "payResult" telling it which toast was shown.
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    ToastUtil.getInstance().show(BuyShareProductActivity.this, R.string.pay_money_success);
                    mIntent = new Intent(BuyShareProductActivity.this, PayResultActivity.class);
                    mIntent.putExtra("payResult", true);
                    startActivity(mIntent);
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    ToastUtil.getInstance().show(BuyShareProductActivity.this, R.string.pay_money_failed);
                    mIntent = new Intent(BuyShareProductActivity.this, PayResultActivity.class);
                    mIntent.putExtra("payResult", false);
                    startActivity(mIntent);
                }
            }
        };
        WXAPIFactory.createWXAPI(this, null).registerApp("YOUR_WX_APP_ID");
        // Link data takes priority over the saved share info, and Parsing also overwrites
        // GlobalVal.shareInfo with the new ids.
        mIntent = getIntent();//获取传递过来的intent信息
        Uri uri = mIntent.getData();
        if (uri != null) {
            String urlStr = uri.toString();//分享码、商品id
            Parsing(urlStr);//处理分享链接
        } else {
            productId = GlobalVal.shareInfo.get("productid");
            shareCode = GlobalVal.shareInfo.get("shareid");
        }
        // A missing product id hides the product and payment areas and shows share_product_tip_1
        // in their place.
        if (TextUtils.isEmpty(productId)) {
            rl_packinfo.setVisibility(View.INVISIBLE);
            ll_buystyle.setVisibility(View.INVISIBLE);
            tv_tip_txt.setText(R.string.share_product_tip_1);
            ll_nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 分解链接中的参数信息
     *
     * @param urlStr
     */
    private void Parsing(String urlStr) {
        if (!TextUtils.isEmpty(urlStr)) {
            String[] firstCuts = urlStr.split("\\?");
            for (String str : firstCuts) {
                if (str.toLowerCase().indexOf("productid") > -1) {
                    //此子串是参与和需要的数据
                    String[] secondStrs = str.split("&");
                    for (String str1 : secondStrs) {
                        // Only the text between the first and second "=" is kept, so "shareid=a=b"
                        // yields "a". Pairs without "=" are skipped by the length check.
                        String[] thirdStrs = str1.split("=");
                        if (thirdStrs.length >= 2) {
                            if ("productid".equalsIgnoreCase(thirdStrs[0])) {
                                productId = thirdStrs[1];
                                //保存商品id
                                GlobalVal.shareInfo.put("productid", thirdStrs[1]);
                            } else if ("shareid".equalsIgnoreCase(thirdStrs[0])) {
                                shareCode = thirdStrs[1];
                                //保存分享码
                                GlobalVal.shareInfo.put("shareid", thirdStrs[1]);
                            }
                        }
                    }
                    // Stops after the first segment that mentions productid, so later "?" segments
                    // are ignored.
                    break;
                }
            }
        }
    }

    /**
     * ui交互
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The two pay-brand rows act as a radio pair: choosing one unchecks the other. Their
        // listeners are attached only once a product is shown.
        if (v.getId() == R.id.ll_pay_brand_zfb) {
            cb_zfb.setChecked(true);
            cb_wx.setChecked(false);
        } else if (v.getId() == R.id.ll_pay_brand_wx) {
            cb_zfb.setChecked(false);
            cb_wx.setChecked(true);
        } else if (v.getId() == R.id.tv_buy_service_pack) {
            //立即支付
            if (UserInfoHelper.isLogin() && UserInfoHelper.getLoginUserInfo() != null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())) {
                if (packageEntity != null) {
                    if (!cb_zfb.isChecked() && !cb_wx.isChecked()) {
                        //请先选择支付方式
                        Toast.makeText(this, R.string.pay_tip_1, Toast.LENGTH_SHORT).show();
                    } else {
                        show_Loading_Window();
                        // Starts as "zfb", and the checks below switch it to "wx" only when the
                        // WeChat box is the checked one.
                        String payStyle = "zfb";
                        if (cb_zfb.isChecked()) {
                            payStyle = "zfb";
                        } else if (cb_wx.isChecked()) {
                            payStyle = "wx";
                        }
                        String productName = "";
                        if (!TextUtils.isEmpty(packageEntity.getGoodsName())) {
                            productName = packageEntity.getGoodsName();
                        }
                        //传参:服务包id、用户id、支付方式、优惠活动、订单商品名称/内容、分享码、业务类型
                        mPresenter.getPackOrder(packageEntity.getId(), UserInfoHelper.getLoginUserInfo().getId(), payStyle, "", productName, shareCode,3);
                    }
                }
            }
        }
    }

    /**
     * 返回下单接口 的调用结果
     *
     * @param flag
     * @param payOrderEntity
     */
    @Override
    public void ShowOrder(boolean flag, PayOrderEntity payOrderEntity) {
        // Results arriving while the screen is closing are dropped, so no window or Activity is
        // started from a dying screen.
        if (!isFinishing()) {
            hide_Loading_Window();
            if (flag && payOrderEntity != null) {
                orderEntity = payOrderEntity;
                if (cb_zfb.isChecked()) {
                    mIntent = new Intent(this, PayWithBrandActivity.class);
                    mIntent.putExtra("orderInfo", payOrderEntity);
                    mIntent.putExtra("payStyle", Type.PayStyle.ZFB.getVal());
                    // Both brands open the same PayWithBrandActivity with request code 258; only
                    // the payStyle extra taken from Type.PayStyle differs.
                    startActivityForResult(mIntent, 258);
                } else if (cb_wx.isChecked()) {
                    mIntent = new Intent(this, PayWithBrandActivity.class);
                    mIntent.putExtra("orderInfo", payOrderEntity);
                    mIntent.putExtra("payStyle", Type.PayStyle.WX.getVal());
                    startActivityForResult(mIntent, 258);
                }
            } else {
                //下单失败
                Toast.makeText(this, R.string.pay_tip_3, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showProductInfo(boolean flag, PackageEntity entity) {
        if (!isFinishing()) {
            hide_Loading_Window();
            if (flag && entity != null) {
                //数据查询成功，填充数据
                this.packageEntity = entity;
                // isDeleted 0 shows the product and 1 shows share_product_tip_2. Any other value
                // leaves the views exactly as they were.
                if (entity.getIsDeleted() == 0) {
                    //显示商品
                    rl_packinfo.setVisibility(View.VISIBLE);
                    ll_buystyle.setVisibility(View.VISIBLE);
                    ll_nodata.setVisibility(View.GONE);
                    ll_zfb.setOnClickListener(this);
                    ll_wx.setOnClickListener(this);
                    tv_pay.setOnClickListener(this);
                    // Only a unit of 3 with a period of 3 counts as three years; every other
                    // combination shows "none".
                    if (entity.getGoodsValidPeriodUnit() == 3 && entity.getGoodsValidPeriod() == 3) {
                        //三年
                        tv_service_pack_limit.setText(R.string.service_pack_three_years);
                    } else {
                        //其它时间设置成无
                        tv_service_pack_limit.setText(R.string.none);
                    }
                    // A price of zero or less shows "none" rather than a formatted amount.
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

                } else if (entity.getIsDeleted() == 1) {
                    //商品是删除状态，不能购买
                    rl_packinfo.setVisibility(View.INVISIBLE);
                    ll_buystyle.setVisibility(View.INVISIBLE);
                    tv_tip_txt.setText(R.string.share_product_tip_2);
                    ll_nodata.setVisibility(View.VISIBLE);
                }
            } else {
                //查询无数据(没有或是其它)
                rl_packinfo.setVisibility(View.INVISIBLE);
                ll_buystyle.setVisibility(View.INVISIBLE);
                tv_tip_txt.setText(R.string.share_product_tip_1);
                ll_nodata.setVisibility(View.VISIBLE);
            }
        }
    }
}
