/*
 * Builds the order confirmation screen for exchanging a product with the seller's score balance.
 * initData reads the product (required) and seller (optional) from the intent, fills the name,
 * first image and price, and marks whether the usable score covers the price. The address block
 * starts empty; tapping it opens SelectAddressActivity, whose chosen address comes back through
 * onActivityResult into showAddress, which also sets addressbean. The exchange button runs a chain
 * of checks, then shows a loading window and asks the presenter to place the order. The presenter
 * answers through showOrderResult, which hides the loading window and either moves to
 * ExchangeResultActivity or shows a failure toast.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.contract.ExchangeOrderContract;
import com.milato.hzsmartapp.entity.HZSalerInfoEntity;
import com.milato.hzsmartapp.entity.MallProductEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.UserAddressBean;
import com.milato.hzsmartapp.presenter.ExchangeOrderPresenter;
import com.milato.hzsmartapp.support.MallProductImgEntity;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.util.XGlideUtil;

import java.io.Serializable;

public class ExchangeOrderActivity extends BaseActivity implements View.OnClickListener, ExchangeOrderContract.IView
{
    /**
     * 顶部导航
     */
    private NaviView nv_top = null;

    /**
     * 商品图
     */
    private ImageView iv_product_img = null;
    /**
     * 商品名称
     */
    private TextView tv_product_name = null;
    /**
     * 商品实体
     */
    private MallProductEntity productentity = null;
    /**
     * 支付价格
     */
    private TextView tv_product_price = null;
    /**
     * 海豆不足提示
     */
    private TextView tv_bean_notenough = null;
    /**
     * 立即兑换
     */
    private TextView tv_exchange_now = null;
    /**
     * 收件人联系方式
     */
    private TextView tv_name_phone = null;
    /**
     * 收件人详细地址
     */
    private TextView tv_address_all = null;
    /**
     * 收件人地址为空时的提示和点击添加
     */
    private TextView tv_no_address = null;
    /**
     * 收件人地址区域，整个点击选择
     */
    private RelativeLayout rl_exchange_order_address = null;

    /**
     * 销售商实体
     */
    private HZSalerInfoEntity salerentity = null;
    /**
     * 用户地址
     */
    private UserAddressBean addressbean = null;

    /**
     * 跳转
     */
    private Intent mIntent = null;

    /**
     * P
     */
    private ExchangeOrderContract.IPresenter mPresenter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchange_order_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        initView();
        initData();
    }

    /**
     * 初始化界面控件
     */
    private void initView()
    {
        nv_top = findViewById(R.id.nv_exchange_order_top);
        iv_product_img = findViewById(R.id.iv_exchange_order_product_img);
        tv_product_name = findViewById(R.id.tv_exchange_order_product_name);
        tv_product_price = findViewById(R.id.tv_exchange_order_pay_price);
        tv_bean_notenough = findViewById(R.id.tv_exchange_order_pay_notenough);
        tv_exchange_now = findViewById(R.id.ll_exchange_order_now);
        tv_name_phone = findViewById(R.id.tv_exchange_order_address_name_phone);
        tv_address_all = findViewById(R.id.tv_exchange_order_address_all_address);
        tv_no_address = findViewById(R.id.tv_exchange_order_address_add);
        tv_no_address.setOnClickListener(this);
        rl_exchange_order_address = findViewById(R.id.rl_exchange_order_address);
        rl_exchange_order_address.setOnClickListener(this);
    }

    /**
     * 初始化数据以及监听事件
     */
    private void initData()
    {
        mPresenter = new ExchangeOrderPresenter(this);
        nv_top.setCallback(new NaviViewCallback()
        {
            @Override
            public void onLeftClick(View v)
            {
                finish();
            }

            @Override
            public void onMiddleClick(View v)
            {

            }

            @Override
            public void onRightClick(View v)
            {

            }
        });

        // The shortage hint starts hidden; the score comparison below decides whether it is shown.
        tv_bean_notenough.setVisibility(View.GONE);

        Serializable serializable = getIntent().getSerializableExtra("mallproduct");
        if (serializable != null && serializable instanceof MallProductEntity)
        {
            // Start in the "no address" state; showAddress(null) below also resets the texts and
            // addressbean.
            tv_name_phone.setVisibility(View.INVISIBLE);
            tv_address_all.setVisibility(View.INVISIBLE);
            tv_no_address.setVisibility(View.VISIBLE);

            productentity = (MallProductEntity)serializable;

            // A missing seller extra does not close the screen, unlike a missing product.
            Serializable salerSerializable = getIntent().getSerializableExtra("salerinfo");
            if (salerSerializable != null && salerSerializable instanceof HZSalerInfoEntity)
                salerentity = (HZSalerInfoEntity)salerSerializable;
            else
                salerentity = new HZSalerInfoEntity();

            tv_exchange_now.setOnClickListener(this);
            if (!TextUtils.isEmpty(productentity.getGoodsName()))
                tv_product_name.setText(productentity.getGoodsName());
            else
                tv_product_name.setText(R.string.none);
            // Only the first uploaded image is shown; an empty list, a null entry or an empty URL
            // falls back to the default drawable.
            if (productentity.getUploadFileList() != null && productentity.getUploadFileList().size() > 0)
            {
                MallProductImgEntity imgEntity = productentity.getUploadFileList().get(0);
                if (imgEntity != null && !TextUtils.isEmpty(imgEntity.getFileUrl()))
                    XGlideUtil.getInstance().loadImage(this, iv_product_img, imgEntity.getFileUrl(), R.drawable.img_default_3, R.drawable.img_default_3);
                else
                    iv_product_img.setImageResource(R.drawable.img_default_3);
            }
            else
                iv_product_img.setImageResource(R.drawable.img_default_3);

            // The displayed price is truncated to int, so 12.9 shows "12", while the score
            // comparison below still uses the unrounded value.
            if (productentity.getGoodsPrice() > 0)
                tv_product_price.setText(String.valueOf((int)productentity.getGoodsPrice()));
            else
                tv_product_price.setText(R.string.none);

            // Example: usable score 50 and price 49.5 shows the price and leaves the button
            // unselected; score 40 hides the price, shows the shortage hint and selects the
            // button. The same comparison is repeated in onClick before ordering.
            if (salerentity.getUsableScore() >= productentity.getGoodsPrice())
            {
                tv_product_price.setVisibility(View.VISIBLE);
                tv_bean_notenough.setVisibility(View.GONE);

                tv_exchange_now.setSelected(false);
            }
            else
            {
                tv_product_price.setVisibility(View.GONE);
                tv_bean_notenough.setVisibility(View.VISIBLE);

                tv_exchange_now.setSelected(true);
            }

            //初始化显示地址
            showAddress(null);

            tv_exchange_now.setOnClickListener(this);
        }
        else
        {
            Toast.makeText(this, R.string.product_info_error, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 260 must match the request code passed to startActivityForResult in onClick. A cancelled
        // pick or a result without a UserAddressBean leaves the current address unchanged.
        if (requestCode == 260 && resultCode == RESULT_OK)
        {
            Serializable serializable = data.getSerializableExtra("selectaddress");
            if (serializable != null && serializable instanceof UserAddressBean)
            {
                UserAddressBean bean = (UserAddressBean)serializable;
                showAddress(bean);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // The whole address area and the "add address" text both open the address picker.
        if (v.getId() == R.id.rl_exchange_order_address ||
                v.getId() == R.id.tv_exchange_order_address_add)
        {
            //选择地址
            mIntent = new Intent(this, SelectAddressActivity.class);
            startActivityForResult(mIntent, 260);
        }
        else if (v.getId() == R.id.ll_exchange_order_now)
        {
            // Checks run in a fixed order (login, seller, product id, address id, score), and only
            // the first failure is reported, each with its own toast.
            if (UserInfoHelper.isLogin() && UserInfoHelper.getLoginUserInfo() != null &&
                    !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId()))
            {
                if (salerentity == null)
                    Toast.makeText(ExchangeOrderActivity.this, R.string.exchange_order_tip2, Toast.LENGTH_SHORT).show();
                else if (productentity != null && !TextUtils.isEmpty(productentity.getId()))
                {
                    if (addressbean != null && !TextUtils.isEmpty(addressbean.getId()))
                    {
                        if (salerentity.getUsableScore() >= productentity.getGoodsPrice())
                        {
                            // The loading window opened here is closed in showOrderResult when the
                            // presenter responds.
                            show_Loading_Window();

                            String uid = UserInfoHelper.getLoginUserInfo().getId();
                            String pid = productentity.getId();
                            // A null product name is sent as an empty string.
                            String s = productentity.getGoodsName() == null ? "" : productentity.getGoodsName();
                            String aid = addressbean.getId();

                            // The product id goes before the user id in this call.
                            mPresenter.exchangeOrder(pid, uid, 1, s, "海豆兑换", aid);
                        }
                        else
                            Toast.makeText(ExchangeOrderActivity.this, R.string.exchange_order_tip4, Toast.LENGTH_SHORT).show();
                    }
                    else
                        Toast.makeText(ExchangeOrderActivity.this, R.string.exchange_order_tip5, Toast.LENGTH_SHORT).show();
                }
                else
                    Toast.makeText(ExchangeOrderActivity.this, R.string.exchange_order_tip3, Toast.LENGTH_SHORT).show();
            }
            else
                Toast.makeText(ExchangeOrderActivity.this, R.string.exchange_order_tip1, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示地址，不显示则传空
     *
     * @param bean 地址
     */
    private void showAddress(UserAddressBean bean)
    {
        // A non-null bean becomes the order address and switches the block to show name, phone and
        // full address; null clears addressbean, which blocks ordering until an address is chosen.
        if (bean != null)
        {
            addressbean = bean;
            tv_name_phone.setVisibility(View.VISIBLE);
            tv_address_all.setVisibility(View.VISIBLE);
            tv_no_address.setVisibility(View.GONE);

            // Name and mobile are joined by two spaces only when a name exists. For example, name
            // "A" and mobile "123" give "A  123", and an empty name gives "123".
            StringBuilder namephone = new StringBuilder();
            if (!TextUtils.isEmpty(bean.getName()))
            {
                namephone.append(bean.getName());
                namephone.append("  ");
            }
            else
                namephone.append("");
            if (!TextUtils.isEmpty(bean.getMobile()))
                namephone.append(bean.getMobile());
            else
                namephone.append("");
            tv_name_phone.setText(namephone.toString());

            // Province, city and district are each followed by two spaces when present, and empty
            // parts are skipped. For example, province "P", an empty city, district "D" and
            // address "X" give "P  D  X".
            StringBuilder alladdress = new StringBuilder();
            if (!TextUtils.isEmpty(bean.getProvince()))
            {
                alladdress.append(bean.getProvince());
                alladdress.append("  ");
            }
            else
                alladdress.append("");
            if (!TextUtils.isEmpty(bean.getCity()))
            {
                alladdress.append(bean.getCity());
                alladdress.append("  ");
            }
            else
                alladdress.append("");
            if (!TextUtils.isEmpty(bean.getDistincts()))
            {
                alladdress.append(bean.getDistincts());
                alladdress.append("  ");
            }
            else
                alladdress.append("");
            if (!TextUtils.isEmpty(bean.getAddress()))
                alladdress.append(bean.getAddress());
            else
                alladdress.append("");
            tv_address_all.setText(alladdress.toString());
        }
        else
        {
            addressbean = null;
            tv_name_phone.setVisibility(View.INVISIBLE);
            tv_address_all.setVisibility(View.INVISIBLE);
            tv_no_address.setVisibility(View.VISIBLE);

            tv_name_phone.setText("");
            tv_address_all.setText("");
        }
    }

    @Override
    public void showOrderResult(boolean flag, ResponeEntity entity)
    {
        // The response may arrive after the screen began closing, so the UI is touched only while
        // it is not finishing.
        if (!isFinishing())
        {
            hide_Loading_Window();

            // A failed request and a rejected order both show the same failure toast; only a
            // successful result opens the result screen and closes this one.
            if (flag)
            {
                if (entity.isResult())
                {
                    Toast.makeText(ExchangeOrderActivity.this, R.string.exchange_order_tip7, Toast.LENGTH_SHORT).show();

                    mIntent = new Intent(ExchangeOrderActivity.this, ExchangeResultActivity.class);
                    startActivity(mIntent);
                    finish();
                }
                else
                    Toast.makeText(ExchangeOrderActivity.this, R.string.exchange_order_tip6, Toast.LENGTH_SHORT).show();
            }
            else
                Toast.makeText(ExchangeOrderActivity.this, R.string.exchange_order_tip6, Toast.LENGTH_SHORT).show();
        }
    }
}
